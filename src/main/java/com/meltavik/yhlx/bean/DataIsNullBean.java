package com.meltavik.yhlx.bean;

import com.meltavik.yhlx.base.BaseBean;

/**
 * 使用说明：只关心 status/message 的请求（删除订单、想去、保存出行人）返回结果封装类。
 * data 的内容不被读取，只看它是否为 null，所以用 Object 接住任何 JSON 值。
 */
public class DataIsNullBean extends BaseBean {

    private Object data;

    public Object getData() {
        return data;
    }
}
