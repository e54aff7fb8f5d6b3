/*
 * Wraps a GoodsListBean, the page of goods with its filters and paging values, as the data of a
 * BaseBean subclass, reachable as a public field or through accessors.
 */
package com.meltavik.yhlx.bean;

import com.meltavik.yhlx.base.BaseBean;

public class GoodsDataBean extends BaseBean{
    public GoodsListBean data;

    public GoodsListBean getData() {
        return data;
    }

    public void setData(GoodsListBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GoodsDataBean{" +
                "data=" + data +
                '}';
    }
}
