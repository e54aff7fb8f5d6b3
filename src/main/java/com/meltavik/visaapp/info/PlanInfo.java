/*
 * Holds one order's details: its ids, payment, visa choice, counts of extra services, and the
 * details for mailing documents back, all as strings. Setters store each argument unchanged, null
 * included, and getters return it, so the caller must parse any numeric or time value. The fields
 * match FlowInfo minus sfeiyong, dfeiyong and canRemove. Neither class copies into the other, so
 * moving data between them means calling each accessor pair.
 */
package com.meltavik.visaapp.info;

/**
 * No constructor is declared, so only the default one exists and every field starts null.
 */
public class PlanInfo {
	/*1.订单ID*/
	private String order_id;
	/*2.订单编号*/
	private String order_sn;
	/*3.用户ID*/
	private String member_id;
	/*4.公司id*/
	private String co_id;
	/*5.教育ID*/
	private String edu_id;
	/*6.职业id*/
	private String pid;
	/*7.签证申请单ID*/
	private String as_id;
	/*8.支付方式*/
	private String pay_type;
	/*9.缴费状态*/
	private String pay_status;
	/*10.应缴金额*/
	private String aumount;
	/*11.缴费时间*/
	private String pay_time;
	/*12.签证类型id*/
	private String did;
	/*13.签证邀请id*/
	private String visa;
	/*14.签证类型*/
	private String visa_type;
	/*15.签证邀请函类型名字*/
	private String visa_name;
	/*16.订单国籍*/
	private String country;
	/*17.订单所在洲*/
	private String continent;
	/*18.签证个数*/
	private String number;
	/*19.保险id*/
	private String protect;
	/*20.保险个数*/
	private String protect_num;
	/*21.快速通道ID*/
	private String emb_aumount;
	/*22.快速通道收费个数*/
	private String emb_aumount_num;
	/*23.优先送签*/
	private String premium;
	/*24.优先送签个数*/
	private String premium_num;
	/*25.优先送签名字*/
	private String premiun_name;
	/*下面的信息是用户信息和物品信息的信息*/
	/*1.姓名*/
	private String name;
	/*2.电话*/
	private String mobile;
	/*3.地址*/
	private String addr;
	/*4.寄送方式*/
	private String plan;
	/*5.快递单号*/
	private String kuaidi;
	/*6.寄回时间*/
	private String addtime;
	/*7.邮编*/
	private String youbian;
	/*8.订单国家名称*/
	private String vname;
	/**
	 * vname comes first among the accessors even though its field is declared last; the order of
	 * the accessors carries no meaning.
	 */
	public String getVname() {
		return vname;
	}
	public void setVname(String vname) {
		this.vname = vname;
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
	/**
	 * aumount is text, so summing it requires parsing and a choice for null, empty or non-numeric
	 * values.
	 */
	public String getAumount() {
		return aumount;
	}
	public void setAumount(String aumount) {
		this.aumount = aumount;
	}
	public String getPay_time() {
		return pay_time;
	}
	public void setPay_time(String pay_time) {
		this.pay_time = pay_time;
	}
	/**
	 * did, visa and visa_type are independent strings, and nothing here checks that a type or name
	 * agrees with its id.
	 */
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
	/**
	 * protect, emb_aumount and premium each pair with a _num count. The pairs are set separately,
	 * and nothing keeps a count in step with its partner.
	 */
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
	/**
	 * The getter and setter keep the premiun spelling of the field, so references to this property
	 * must use that spelling.
	 */
	public String getPremiun_name() {
		return premiun_name;
	}
	public void setPremiun_name(String premiun_name) {
		this.premiun_name = premiun_name;
	}
	/**
	 * The mailing fields start here. They share the object with the order fields, but nothing
	 * links their values.
	 */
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
	/**
	 * addtime is free text with no assumed date format.
	 */
	public String getAddtime() {
		return addtime;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public String getYoubian() {
		return youbian;
	}
	public void setYoubian(String youbian) {
		this.youbian = youbian;
	}
	/**
	 * kuaidi stays null until it is set, and this getter returns null in that case.
	 */
	public String getKuaidi() {
		return kuaidi;
	}
	/**
	 * Each setter replaces the stored value outright, so a later call overwrites an earlier one
	 * and no history is kept.
	 */
	public void setKuaidi(String kuaidi) {
		this.kuaidi = kuaidi;
	}

}
