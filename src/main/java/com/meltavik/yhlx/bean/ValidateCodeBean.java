/*
 * Result of a verification code check; it adds nothing to BaseBean, and toString always returns
 * ValidateCodeBean{} whatever the inherited fields hold.
 */
package com.meltavik.yhlx.bean;

import com.meltavik.yhlx.base.BaseBean;

/**
 * 使用说明：验证码校验请求返回结果封装类
 */
public class ValidateCodeBean extends BaseBean {

    @Override
    public String toString() {
        return "ValidateCodeBean{" +
                '}';
    }
}
