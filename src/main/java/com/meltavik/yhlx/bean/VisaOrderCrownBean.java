/*
 * Wraps a VisaOrderCrownListBean as the data part of a BaseBean response; toString prints only
 * data and does not call super.toString().
 */
package com.meltavik.yhlx.bean;

import com.meltavik.yhlx.base.BaseBean;

/**
 * @Description:        返回的签证类型信息
 */
public class VisaOrderCrownBean extends BaseBean{
	
    /*data": 	成功时返回的数据部分，具体包含的内容和格式根据接口具体内容而定*/
    private VisaOrderCrownListBean data;

    public VisaOrderCrownListBean getData() {
        return data;
    }

    public void setData(VisaOrderCrownListBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "VisaOrderCrownBean{" +
                "data=" + data +
                '}';
    }
	
}
