/*
 * A plain data holder for one visa item: ids, a name, material texts, charges and times, counts,
 * option flags, points and prices, payment, add time and status. Every field is a String,
 * including those named as prices, numbers and times. Callers must therefore parse values
 * themselves and handle null for anything never set. There is no constructor besides the default
 * one, so all fields start null. Accessors do no checking or conversion; each reads or writes only
 * its own field.
 */
package com.meltavik.visaapp.info;

public class CountryDetailInfo {

	/**
	 * vid, cid, did and tid are kept as strings, so comparing them needs equals rather than ==.
	 */
	private String vid;
	private String vname;
	private String cid;
	private String did;
	private String tid;
	private String mmaterial;
	private String omaterial;
	private String ozmaterial;
	private String smaterial;//工作所需材料
	private String servicecharge;
	private String tratime;
	private String pretime;
	/**
	 * Kept as text; any count arithmetic must parse it first and must allow for null or
	 * non-numeric values.
	 */
	private String remain_number;
	private String interview;
	private String invitation;
	private String enter_number;
	private String invitation_price;
	private String insure;//保险
	private String urgent;
	/**
	 * invitation, protect and eac each have a _points, a _pointd and a _price field, declared in
	 * mixed order. Their accessor names keep the underscores, for example getInvitation_points, so
	 * renaming a field means renaming its accessor pair too.
	 */
	private String invitation_pointd;
	private String protect_points;
	private String protect_pointd;
	private String eac_points;
	private String eac_pointd;
	private String invitation_points;
	
	
	private String eac_price;
	private String protect_price;
	private String pay;
	/**
	 * Stored as given, with no format enforced, so ordering by this field compares text rather
	 * than time.
	 */
	private String addtime;
	private String status;
	
	
	/**
	 * Accessors appear in a different order from the fields; match them by name, not by position.
	 */
	public String getSmaterial() {
		return smaterial;
	}
	public void setSmaterial(String smaterial) {
		this.smaterial = smaterial;
	}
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
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getAddtime() {
		return addtime;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public String getPay() {
		return pay;
	}
	public void setPay(String pay) {
		this.pay = pay;
	}
	public String getInsure() {
		return insure;
	}
	public void setInsure(String insure) {
		this.insure = insure;
	}
	public String getUrgent() {
		return urgent;
	}
	public void setUrgent(String urgent) {
		this.urgent = urgent;
	}
	public String getEac_price() {
		return eac_price;
	}
	public void setEac_price(String eac_price) {
		this.eac_price = eac_price;
	}
	public String getProtect_price() {
		return protect_price;
	}
	public void setProtect_price(String protect_price) {
		this.protect_price = protect_price;
	}
	public String getInvitation_price() {
		return invitation_price;
	}
	public void setInvitation_price(String invitation_price) {
		this.invitation_price = invitation_price;
	}
	public String getEnter_number() {
		return enter_number;
	}
	public void setEnter_number(String enter_number) {
		this.enter_number = enter_number;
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
	public String getRemain_number() {
		return remain_number;
	}
	public void setRemain_number(String remain_number) {
		this.remain_number = remain_number;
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
	public String getServicecharge() {
		return servicecharge;
	}
	public void setServicecharge(String servicecharge) {
		this.servicecharge = servicecharge;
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
	/**
	 * Each getter returns the stored reference unchanged, so an unset field comes back as null
	 * rather than an empty string.
	 */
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
	
	
}
