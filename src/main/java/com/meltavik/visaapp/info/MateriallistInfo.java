package com.meltavik.visaapp.info;

/**
 * 材料清单的一项（material_visa.php 的 mlist / olist / ozlist）。
 * m_type："0" 在线填写，"1" 邮寄样本，"2" 上传图片。
 */
public class MateriallistInfo {
	/*材料ID*/
	private String mid;
	/*材料名称*/
	private String mname;
	/*材料说明（HTML）*/
	private String mcontent;
	/*提供方式*/
	private String m_type;

	public String getMid() {
		return mid;
	}
	public String getMname() {
		return mname;
	}
	public String getMcontent() {
		return mcontent;
	}
	public String getM_type() {
		return m_type;
	}
}
