/*
 * A mutable pair of text fields. state is a string code such as "1", not a number.
 */
package com.meltavik.visaapp.info;

/**
 * 订单详情的一行：项目名和显示状态（"0" 文字，"1" 文字加金额符号，"3" 图片，"4" 全部隐藏）。
 */
public class OrderInfo {
	private String projectName;
	private String state;

	public String getProjectName() {
		return projectName;
	}
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
}
