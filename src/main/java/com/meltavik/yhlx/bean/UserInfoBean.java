/*
 * Response of the user info request: BaseBean status and message plus a UserInfoDataBean under
 * data, which is public and also reachable through getData and setData.
 */
package com.meltavik.yhlx.bean;

import com.meltavik.yhlx.base.BaseBean;

/**
 * 使用说明：信息设置页面请求后返回结果，封装类
 */
public class UserInfoBean extends BaseBean {
    public UserInfoDataBean data;

    public UserInfoDataBean getData() {
        return data;
    }

    public void setData(UserInfoDataBean data) {
        this.data = data;
    }


    @Override
    public String toString() {
        super.toString();
        return "UserInfoBean{" +
                "status=" + status +
                ", message='" + message + '\'' +
                "data=" + data +
                '}';
    }
}
