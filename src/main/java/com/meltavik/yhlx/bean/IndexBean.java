package com.meltavik.yhlx.bean;

import com.meltavik.yhlx.base.BaseBean;

/**
 * 首页数据返回bean类（indexUrl）
 */
public class IndexBean extends BaseBean {

    /**
     * Null when the server sent no data; TravelFragment checks it before use.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }
}
