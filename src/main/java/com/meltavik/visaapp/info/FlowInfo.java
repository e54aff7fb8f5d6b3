/*
 * Holds one order's details together with its mailing details, all as strings except the canRemove
 * flag. Nothing is parsed, checked or derived: each setter stores its argument as given, null
 * included, and each getter returns it. Amounts, counts, times and ids must therefore be converted
 * and validated by whoever uses them. The fields match PlanInfo apart from sfeiyong, dfeiyong and
 * canRemove, and neither class converts to the other.
 */
package com.meltavik.visaapp.info;

public class FlowInfo {
	/**
	 * order_id and order_sn are separate fields, and setting one does not change or check the
	 * other.
	 */
	private String order_id;
	private String order_sn;
	private String member_id;
	private String co_id;
	private String edu_id;
	private String pid;
	private String as_id;
	private String pay_type;
	private String pay_status;
	/**
	 * aumount is text, so a sum over several orders must parse it and decide what to do when it is
	 * null, empty or not a number.
	 */
	private String aumount;
	private String pay_time;
	private String did;
	private String visa;
	private String visa_type;
	private String visa_name;
	private String country;
	private String continent;
	/**
	 * number is also text, and nothing here ties it to the counts in the _num fields below.
	 */
	private String number;
	/**
	 * protect, emb_aumount and premium each pair with a _num field. The pairs are set
	 * independently, and nothing keeps a count at zero when its partner is empty.
	 */
	private String protect;
	private String protect_num;
	private String emb_aumount;
	private String emb_aumount_num;
	private String premium;
	private String premium_num;
	/**
	 * premiun_name keeps this spelling in its getter and setter as well, so code that refers to
	 * the property must use the same spelling.
	 */
	private String premiun_name;
	/**
	 * sfeiyong and dfeiyong are held only in this class and not in PlanInfo.
	 */
	private String sfeiyong;
	private String dfeiyong;
	private String vname;
	/**
	 * canRemove starts true for each new instance, so an entry counts as removable until
	 * setCanRemove(false) is called.
	 */
	private boolean canRemove=true;

	
	public String getSfeiyong() {
		return sfeiyong;
	}

	public void setSfeiyong(String sfeiyong) {
		this.sfeiyong = sfeiyong;
	}

	public String getDfeiyong() {
		return dfeiyong;
	}

	public void setDfeiyong(String dfeiyong) {
		this.dfeiyong = dfeiyong;
	}

	public String getVname() {
		return vname;
	}

	public void setVname(String vname) {
		this.vname = vname;
	}

	public boolean isCanRemove() {
		return canRemove;
	}

	public void setCanRemove(boolean canRemove) {
		this.canRemove = canRemove;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getOrder_sn() {
		return order_sn;
	}

	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
	}

	public String getMember_id() {
		return member_id;
	}

	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}

	public String getCo_id() {
		return co_id;
	}

	public void setCo_id(String co_id) {
		this.co_id = co_id;
	}

	public String getEdu_id() {
		return edu_id;
	}

	public void setEdu_id(String edu_id) {
		this.edu_id = edu_id;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getAs_id() {
		return as_id;
	}

	public void setAs_id(String as_id) {
		this.as_id = as_id;
	}

	public String getPay_type() {
		return pay_type;
	}

	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}

	public String getPay_status() {
		return pay_status;
	}

	public void setPay_status(String pay_status) {
		this.pay_status = pay_status;
	}

	public String getAumount() {
		return aumount;
	}

	public void setAumount(String aumount) {
		// Any string is accepted here, including null, with no format check.
		this.aumount = aumount;
	}

	public String getPay_time() {
		return pay_time;
	}

	public void setPay_time(String pay_time) {
		this.pay_time = pay_time;
	}

	public String getDid() {
		return did;
	}

	public void setDid(String did) {
		this.did = did;
	}

	public String getVisa() {
		return visa;
	}

	public void setVisa(String visa) {
		this.visa = visa;
	}

	public String getVisa_type() {
		return visa_type;
	}

	public void setVisa_type(String visa_type) {
		this.visa_type = visa_type;
	}

	public String getVisa_name() {
		return visa_name;
	}

	public void setVisa_name(String visa_name) {
		this.visa_name = visa_name;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getContinent() {
		return continent;
	}

	public void setContinent(String continent) {
		this.continent = continent;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getProtect() {
		return protect;
	}

	public void setProtect(String protect) {
		this.protect = protect;
	}

	public String getProtect_num() {
		return protect_num;
	}

	public void setProtect_num(String protect_num) {
		this.protect_num = protect_num;
	}

	public String getEmb_aumount() {
		return emb_aumount;
	}

	public void setEmb_aumount(String emb_aumount) {
		this.emb_aumount = emb_aumount;
	}

	public String getEmb_aumount_num() {
		return emb_aumount_num;
	}

	public void setEmb_aumount_num(String emb_aumount_num) {
		this.emb_aumount_num = emb_aumount_num;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getPremium_num() {
		return premium_num;
	}

	public void setPremium_num(String premium_num) {
		this.premium_num = premium_num;
	}

	public String getPremiun_name() {
		return premiun_name;
	}

	public void setPremiun_name(String premiun_name) {
		this.premiun_name = premiun_name;
	}


	/*以下为邮寄信息表的字段*/
	private String name;//姓名
	/**
	 * The mailing fields below are stored beside the order fields, with no link between them
	 * beyond sharing the same object.
	 */
	private String mobile;//电话
	private String addr;//寄回地址
	private String plan;//寄回方式
	private String addtime;//添加时间
	private String youbian;//邮编
	private String kuaidi;//快递单号
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getAddr() {
		return addr;
	}
	public void setAddr(String addr) {
		this.addr = addr;
	}
	public String getPlan() {
		return plan;
	}
	public void setPlan(String plan) {
		this.plan = plan;
	}
	public String getAddtime() {
		return addtime;
	}
	public void setAddtime(String addtime) {
		// addtime is free text, and no date format is assumed or checked.
		this.addtime = addtime;
	}
	public String getYoubian() {
		return youbian;
	}
	public void setYoubian(String youbian) {
		this.youbian = youbian;
	}
	public String getKuaidi() {
		return kuaidi;
	}
	public void setKuaidi(String kuaidi) {
		// There is no equals or hashCode, so two instances with the same values are still
		// different objects in sets and maps.
		this.kuaidi = kuaidi;
	}
	
}
