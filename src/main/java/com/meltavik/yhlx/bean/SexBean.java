/*
 * Result of a change-sex request; it adds no fields and only wraps BaseBean's toString text in a
 * SexBean label.
 */
package com.meltavik.yhlx.bean;

import com.meltavik.yhlx.base.BaseBean;

/**
 * 使用说明：修改性别请求返回结果封装对象类
 */
public class SexBean extends BaseBean {

    @Override
    public String toString() {
        return "SexBean{" + super.toString()+
               '}';
    }
}
