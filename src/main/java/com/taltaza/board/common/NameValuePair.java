/*
 * One form field; value may be null, and MultipartUploader sends a null value as an empty string.
 */
package com.taltaza.board.common;

/**
 * 表单里的一个字段：名字和值.
 */
public class NameValuePair {
    public String name;
    public String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
