/*
 * Holds one work-history entry as text fields. The constructor fills every field except id, which
 * is the only field that can change after construction, through setId.
 */
package com.meltavik.visaapp.info;

/**
 * 签证表的一段工作经历，上传（must_work_add/edit.php）与读回（must_work_read.php）都用它，
 * 字段名即接口的参数名。时间是秒级时间戳的文本。
 */
public class UpMyWorkInfo {
	/**
	 * order_id is taken here, but this class has no getter for it.
	 */
	public UpMyWorkInfo(String order_id, String work_start, String work_end,
			String word_name, String work_address, String work_job,
			String work_content) {
		super();
		this.order_id = order_id;
		this.work_start = work_start;
		this.work_end = work_end;
		this.word_name = word_name;
		this.work_address = work_address;
		this.work_job = work_job;
		this.work_content = work_content;
	}

	/**
	 * Null until setId is called, since the constructor does not take it.
	 */
	private String id;
	//订单ID
	private String order_id;
	//开始日期
	private String work_start;
	//结束日期
	private String work_end;
	//单位名称
	private String word_name;
	//单位地址
	private String work_address;
	//职位
	private String work_job;
	//工作内容
	private String work_content;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getWork_start() {
		return work_start;
	}
	public String getWork_end() {
		return work_end;
	}
	public String getWord_name() {
		return word_name;
	}
	public String getWork_address() {
		return work_address;
	}
	public String getWork_job() {
		return work_job;
	}
	public String getWork_content() {
		return work_content;
	}
}
