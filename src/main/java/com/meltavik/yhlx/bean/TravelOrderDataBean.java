/*
 * Order query response: BaseBean fields plus one TravelOrderDetailBean under data; toString prints
 * only data, quoted, through the detail bean's own toString.
 */
package com.meltavik.yhlx.bean;

import com.meltavik.yhlx.base.BaseBean;

/**
 * 使用说明：出行订单搜库返回数据中的data封装bean类
 */
public class TravelOrderDataBean extends BaseBean{
    private TravelOrderDetailBean data;

    public TravelOrderDetailBean getData() {
        return data;
    }

    public void setData(TravelOrderDetailBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "TravelOrderDataBean{" +
                "data='" + data + '\'' +
                '}';
    }
}
