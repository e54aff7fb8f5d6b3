/*
 * Adds no fields; toString gives, e.g., OrderSaveUserInfoBean{BaseBean{status=200, message='ok'}}.
 */
package com.meltavik.yhlx.bean;

import com.meltavik.yhlx.base.BaseBean;

/**
 * 使用说明：签证订单保存联系人信息请求返回结果封装类，只用到 status/message
 */
public class OrderSaveUserInfoBean extends BaseBean {

    @Override
    public String toString() {
        return "OrderSaveUserInfoBean{" + super.toString() +
                '}';
    }
}
