/*
 * Holds one insurance option's id, name, price, content and times as strings, which are stored and
 * returned without checks.
 */
package com.meltavik.visaapp.info;

public class InsurelistInfo {

	private String in_id;//保险ID
	private String in_name;//保险名字
	private String in_price;//保险价格
	private String in_content;//保险内容
	private String addtime;//保险添加时间
	/**
	 * in_points and in_pointd are text, so comparing them needs parsing, and nothing here checks
	 * that one comes before the other.
	 */
	private String in_points;//保险开始日期
	private String in_pointd;//保险结束日期
	
	public String getIn_id() {
		return in_id;
	}
	public void setIn_id(String in_id) {
		this.in_id = in_id;
	}
	public String getIn_name() {
		return in_name;
	}
	public void setIn_name(String in_name) {
		this.in_name = in_name;
	}
	public String getIn_price() {
		return in_price;
	}
	/**
	 * Any string is accepted, including null, so code that totals prices must handle a missing or
	 * non-numeric value.
	 */
	public void setIn_price(String in_price) {
		this.in_price = in_price;
	}
	public String getIn_points() {
		return in_points;
	}
	public void setIn_points(String in_points) {
		this.in_points = in_points;
	}
	public String getIn_pointd() {
		return in_pointd;
	}
	public void setIn_pointd(String in_pointd) {
		this.in_pointd = in_pointd;
	}
	public String getIn_content() {
		return in_content;
	}
	public void setIn_content(String in_content) {
		this.in_content = in_content;
	}
	public String getAddtime() {
		return addtime;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	
	
}
