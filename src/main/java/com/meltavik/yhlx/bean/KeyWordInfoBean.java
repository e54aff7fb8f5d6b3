/*
 * Holds one search keyword with its counters and timestamps. It has plain accessors only and does
 * no validation.
 */
package com.meltavik.yhlx.bean;

import java.io.Serializable;

/**
 * 搜索关键字实体类
 */
public class KeyWordInfoBean implements Serializable {

    /**
     * Both timestamps stay raw Strings; nothing here parses or orders them.
     */
    private String addtime;
    /**
     * The int fields (clicknum, id, sort) read as 0 until set, so 0 cannot be told apart from a
     * value that was never filled in.
     */
    private int clicknum;
    private int id;
    private String keyword;
    private int sort;
    private String updatetime;

    public String getAddtime() {
        return addtime;
    }

    public int getClicknum() {
        return clicknum;
    }

    public int getId() {
        return id;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getSort() {
        return sort;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setClicknum(int clicknum) {
        this.clicknum = clicknum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }
}
