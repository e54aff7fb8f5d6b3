package com.taltaza.board.constant;

/**
 * Values of the "status" field of a server answer.
 */
public class StatusCode {

    /** 请求成功 */
    public static final int SUCCESS = 200;
}
