/*
 * Adds one field, data, to the status and message that come from BaseBean.
 */
package com.meltavik.yhlx.bean;

import com.meltavik.yhlx.base.BaseBean;

/**
 * 使用说明：商品行程图文页请求返回结果封装类，data 为要显示的 HTML 文本
 */
public class WebViewBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
