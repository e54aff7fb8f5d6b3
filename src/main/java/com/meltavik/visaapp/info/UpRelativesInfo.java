/*
 * Holds one relative as mutable text fields. There is no constructor with arguments, so a caller
 * creates the object empty and sets each field. order_id has a setter but no getter, and id stays
 * null until setId is called.
 */
package com.meltavik.visaapp.info;

/**
 * 签证表的一位亲属（父亲、母亲、配偶、子女、兄弟姐妹），上传（must_relatives_add/edit.php）
 * 与读回（must_relatives_read.php）都用它，字段名即接口的参数名。
 * 生日、护照有效期是秒级时间戳的文本。
 */
public class UpRelativesInfo {
	/**
	 * Null for a relative that has no id yet; setId supplies it.
	 */
	private String id;
	//订单ID
	private String order_id;
	//关系：父亲、母亲、配偶、子、女、兄、弟、姐、妹，"无" 表示没有配偶
	private String relationship;
	private String name;
	private String borthday;
	//出生地
	private String bor_add;
	//现居地
	private String now_add;
	//职业
	private String r_job;
	//护照号
	private String r_passport;
	//护照有效期
	private String r_validity;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public String getRelationship() {
		return relationship;
	}
	public void setRelationship(String relationship) {
		this.relationship = relationship;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getBorthday() {
		return borthday;
	}
	public void setBorthday(String borthday) {
		this.borthday = borthday;
	}
	public String getBor_add() {
		return bor_add;
	}
	public void setBor_add(String bor_add) {
		this.bor_add = bor_add;
	}
	public String getNow_add() {
		return now_add;
	}
	public void setNow_add(String now_add) {
		this.now_add = now_add;
	}
	public String getR_job() {
		return r_job;
	}
	public void setR_job(String r_job) {
		this.r_job = r_job;
	}
	public String getR_passport() {
		return r_passport;
	}
	public void setR_passport(String r_passport) {
		this.r_passport = r_passport;
	}
	public String getR_validity() {
		return r_validity;
	}
	public void setR_validity(String r_validity) {
		this.r_validity = r_validity;
	}
}
