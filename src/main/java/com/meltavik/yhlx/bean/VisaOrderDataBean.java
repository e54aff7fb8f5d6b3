/*
 * Wraps a VisaOrderDetailBean as the data part of a BaseBean response; toString shows only data
 * and does not call super.toString().
 */
package com.meltavik.yhlx.bean;

import com.meltavik.yhlx.base.BaseBean;

/**
 * @Description:    返回的签证订单信息
 */
public class VisaOrderDataBean extends BaseBean{
		
	    /*data": 	成功时返回的数据部分，具体包含的内容和格式根据接口具体内容而定*/
		private VisaOrderDetailBean data;

		public VisaOrderDetailBean getData() {
			return data;
		}

		public void setData(VisaOrderDetailBean data) {
			this.data = data;
		}

		@Override
		public String toString() {
			return "VisaOrderDataBean{" +
					"data=" + data +
					'}';
		}
	
}
