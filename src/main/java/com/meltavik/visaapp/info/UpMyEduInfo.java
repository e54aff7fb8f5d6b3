/*
 * Holds one education history entry for an order as strings: the start and end dates, school name
 * and address, qualification, study content and two identifiers. An instance is built with the
 * eight-argument constructor and can be changed afterwards through setters; no value is checked or
 * converted.
 */
package com.meltavik.visaapp.info;

public class UpMyEduInfo {
	/**
	 * Takes id last, not first. edu_id is not a parameter, so it stays null until setEdu_id is
	 * called. With no no-argument constructor, every instance starts from these eight values, and
	 * any of them may be null.
	 */
	public UpMyEduInfo(String order_id, String edu_start, String edu_end,
			       String edu_name, String edu_address, String edu_xl,
			       String edu_content,String id) {
		super();
		this.order_id = order_id;
		this.edu_start = edu_start;
		this.edu_end = edu_end;
		this.edu_name = edu_name;
		this.edu_address = edu_address;
		this.edu_xl = edu_xl;
		this.edu_content = edu_content;
		this.id=id;
	}
	public String getId() {
		return id;
	}


	public void setId(String id) {
		this.id = id;
	}


	/**
	 * id and edu_id are separate fields with separate accessors; only id is filled at
	 * construction.
	 */
	private String id;
	/*
	 * 学历ID
	 */
	private String edu_id;
	//订单ID
	private String order_id;
	//开始日期
	private String edu_start;
	//结束日期
	private String edu_end;
	//学校名称
	private String edu_name;
	//学校地址
	private String edu_address;
	//学历专业
	private String edu_xl;
	//学习内容
	private String edu_content;
	public String getEdu_id() {
		return edu_id;
	}
	public void setEdu_id(String edu_id) {
		this.edu_id = edu_id;
	}
	public String getOrder_id() {
		return order_id;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public String getEdu_start() {
		return edu_start;
	}
	public void setEdu_start(String edu_start) {
		this.edu_start = edu_start;
	}
	public String getEdu_end() {
		return edu_end;
	}
	public void setEdu_end(String edu_end) {
		this.edu_end = edu_end;
	}
	public String getEdu_name() {
		return edu_name;
	}
	public void setEdu_name(String edu_name) {
		this.edu_name = edu_name;
	}
	public String getEdu_address() {
		return edu_address;
	}
	public void setEdu_address(String edu_address) {
		this.edu_address = edu_address;
	}
	public String getEdu_xl() {
		return edu_xl;
	}
	public void setEdu_xl(String edu_xl) {
		this.edu_xl = edu_xl;
	}
	public String getEdu_content() {
		return edu_content;
	}
	public void setEdu_content(String edu_content) {
		this.edu_content = edu_content;
	}
}
