/*
 * Holds one visa application option as strings, covering ids and names, required materials, fees,
 * timing and flags. Setters store values as given, null included, and getters return them without
 * parsing or checking. Callers must therefore convert numbers and times and interpret the flags
 * themselves. The accessors are not in field order, so look fields up by name rather than by
 * position.
 */
package com.meltavik.visaapp.info;

public class InfoMationInfo {
	    
	/*1.申请人信息表*/
	private String vid;
	/**
	 * vid and vname are kept apart, and nothing here keeps a name in step with its id.
	 */
	private String vname;
	private String cid;//用户id
	private String did;//国籍
	private String tid;//申请类别
	/**
	 * mmaterial, omaterial, ozmaterial and smaterial are four independent strings, and whatever
	 * structure a value has is left to the caller to parse.
	 */
	private String mmaterial;//所需材料
	private String omaterial;//补充材料
	private String ozmaterial;//自己准备的材料
	private String servicecharge;//收费标准     服务费
	private String tratime;//行程时间
	private String pretime;//可下载时间
	private String remain_number;//剩余使馆
	/**
	 * interview, invitation, urgent, insure and pay are strings, not booleans, so callers must
	 * compare them against the exact values the data uses. A null value means the field was never
	 * set.
	 */
	private String interview;//是否需要面试
	private String invitation;//是否需要邀请函
	
	
	/**
	 * invitation, protect and eac each form a group of a points field, a pointd field and, further
	 * down, a price field. The class neither links the three nor checks that both points values
	 * are present or in order.
	 */
	private String invitation_points;
	private String invitation_pointd;
	private String protect_points;
	private String protect_pointd;
	private String eac_points;
	private String eac_pointd;
	
	/**
	 * enter_number is text, so arithmetic on it needs parsing and a plan for null or non-numeric
	 * values.
	 */
	private String enter_number;//可寄回的早进签证个数
	private String invitation_price;
	private String protect_price;
	private String eac_price;
	private String urgent;//是否可加急
	private String insure;//是否买保险
	private String pay;//是否支付了定金
	
	private String addtime;//时间
	private String status;//审核状态
	private String smaterial;//签证所需材料
	
	public String getVid() {
		return vid;
	}
	public void setVid(String vid) {
		this.vid = vid;
	}
	public String getVname() {
		return vname;
	}
	public void setVname(String vname) {
		this.vname = vname;
	}
	public String getCid() {
		return cid;
	}
	public void setCid(String cid) {
		this.cid = cid;
	}
	public String getDid() {
		return did;
	}
	public void setDid(String did) {
		this.did = did;
	}
	public String getTid() {
		return tid;
	}
	public void setTid(String tid) {
		this.tid = tid;
	}
	public String getMmaterial() {
		return mmaterial;
	}
	public void setMmaterial(String mmaterial) {
		this.mmaterial = mmaterial;
	}
	public String getOmaterial() {
		return omaterial;
	}
	public void setOmaterial(String omaterial) {
		this.omaterial = omaterial;
	}
	public String getOzmaterial() {
		return ozmaterial;
	}
	public void setOzmaterial(String ozmaterial) {
		this.ozmaterial = ozmaterial;
	}
	public String getServicecharge() {
		return servicecharge;
	}
	public void setServicecharge(String servicecharge) {
		this.servicecharge = servicecharge;
	}
	public String getTratime() {
		return tratime;
	}
	public void setTratime(String tratime) {
		this.tratime = tratime;
	}
	public String getPretime() {
		return pretime;
	}
	public void setPretime(String pretime) {
		this.pretime = pretime;
	}
	public String getRemain_number() {
		return remain_number;
	}
	public void setRemain_number(String remain_number) {
		this.remain_number = remain_number;
	}
	public String getInterview() {
		return interview;
	}
	public void setInterview(String interview) {
		this.interview = interview;
	}
	public String getInvitation() {
		return invitation;
	}
	public void setInvitation(String invitation) {
		this.invitation = invitation;
	}
	public String getEnter_number() {
		return enter_number;
	}
	public void setEnter_number(String enter_number) {
		this.enter_number = enter_number;
	}
	/**
	 * The prices are text, so adding the three together needs each one parsed first, and an empty
	 * string would fail a numeric parse.
	 */
	public String getInvitation_price() {
		return invitation_price;
	}
	public void setInvitation_price(String invitation_price) {
		this.invitation_price = invitation_price;
	}
	
	
	public String getProtect_price() {
		return protect_price;
	}

	public void setProtect_price(String protect_price) {
		this.protect_price = protect_price;
	}

	public String getEac_price() {
		return eac_price;
	}
	public void setEac_price(String eac_price) {
		this.eac_price = eac_price;
	}
	public String getUrgent() {
		return urgent;
	}
	public void setUrgent(String urgent) {
		this.urgent = urgent;
	}
	public String getInsure() {
		return insure;
	}
	public void setInsure(String insure) {
		this.insure = insure;
	}
	public String getPay() {
		return pay;
	}
	public void setPay(String pay) {
		this.pay = pay;
	}
	public String getAddtime() {
		return addtime;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	/**
	 * status is returned exactly as stored, and no state values are defined or checked here.
	 */
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	
	public String getSmaterial() {
		return smaterial;
	}
	public void setSmaterial(String smaterial) {
		this.smaterial = smaterial;
	}
	/**
	 * The points and pointd accessors for all three groups come here at the end, away from their
	 * price accessors.
	 */
	public String getInvitation_points() {
		return invitation_points;
	}
	public void setInvitation_points(String invitation_points) {
		this.invitation_points = invitation_points;
	}
	public String getInvitation_pointd() {
		return invitation_pointd;
	}
	public void setInvitation_pointd(String invitation_pointd) {
		this.invitation_pointd = invitation_pointd;
	}
	public String getProtect_points() {
		return protect_points;
	}
	public void setProtect_points(String protect_points) {
		this.protect_points = protect_points;
	}
	public String getProtect_pointd() {
		return protect_pointd;
	}
	public void setProtect_pointd(String protect_pointd) {
		this.protect_pointd = protect_pointd;
	}
	public String getEac_points() {
		return eac_points;
	}
	public void setEac_points(String eac_points) {
		this.eac_points = eac_points;
	}
	public String getEac_pointd() {
		return eac_pointd;
	}
	public void setEac_pointd(String eac_pointd) {
		this.eac_pointd = eac_pointd;
	}
}
