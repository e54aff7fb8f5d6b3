/*
 * Wraps a VisaMaterialListBean as the data part of a BaseBean response and passes the short
 * toString(Object) form down to it.
 */
package com.meltavik.yhlx.bean;

import com.meltavik.yhlx.base.BaseBean;

public class VisaMaterialDataBean extends BaseBean {
    /*data": 	成功时返回的数据部分，具体包含的内容和格式根据接口具体内容而定*/
    private VisaMaterialListBean data;

    public VisaMaterialListBean getData() {
        return data;
    }

    public void setData(VisaMaterialListBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "VisaMaterialDataBean{" +
                "data=" + data +
                '}';
    }


    /**
     * data must be non-null, or the delegated call throws NullPointerException; obj is forwarded
     * without being read.
     */
    public String toString(Object obj) {
        return "VisaMaterialDataBean{" +
                "data=" + data.toString(obj) +
                '}';
    }
}
