/*
 * Holds one visa order's details as plain text fields, each read and written through its own
 * getter and setter, with no checks, conversion or logic that ties one field to another. Every
 * field, including amounts, counts and times, is a String that starts as null and changes only
 * through its setter, so callers parse numbers themselves and must handle null. The class keeps no
 * other state and needs no order of calls, and toString gives a one-line dump of only part of the
 * fields.
 */
package com.meltavik.yhlx.bean;

/**
 * 签证订单详情
 */
public class VisaOrderDetailBean {
    /**
     * Kept apart from order_sn, and no code here derives one from the other, so a caller that
     * needs both must set both.
     */
    private String order_id;
    private String order_sn;
    /**
     * pay_fs, pay_status and order_status are opaque strings, and nothing here limits them to a
     * set of values or keeps them consistent with each other.
     */
    private String pay_fs;
    private String pay_status;
    /**
     * A field of this class alone: VisaPayInfoBean has a pay_o_number field too, but nothing here
     * copies values between the two.
     */
    private String pay_o_number;
    /**
     * paytime and pay_time are two independent fields with near-identical names. setPaytime never
     * touches pay_time, nor the reverse, and toString prints both.
     */
    private String paytime;
    private String order_status;
    /**
     * The amount is kept as text, so sums or comparisons need parsing first, e.g. new
     * BigDecimal(getAumount()), which throws on a null or non-numeric value.
     */
    private String aumount;
    private String pay_time;
    /**
     * Text like the counts below, and no code here relates it to protect_num or any other count.
     */
    private String number;
    private String protect;// 基本保护
    /**
     * Counts such as protect_num, emb_aumount_num and premium_num are Strings too, so "2" and "02"
     * are unequal as text though they parse to the same number.
     */
    private String protect_num;// 基本保护份数
    private String emb_aumount;// 加急费用
    private String emb_aumount_num;//  加急费用份数
    private String premium;// 高级保护
    private String premium_num;// 高级保护份数
    /**
     * Spelled premiun, unlike premium above, and its accessors keep that spelling: getPremiun_name
     * and getPremiun_id.
     */
    private String premiun_name;
    private String premiun_id;
    private String name;
    private String mobile;
    private String plan;// 出发地
    private String addtime;
    private String youbian;
    private String kuaidi;
    private String kd_stauts;
    private String remark;
    private String source3;// 签证类型
    private String district_name;//签证地区
    private String as_id;
    private String addr;
    private String co_id;
    private String continent;//洲地区
    private String did;
    private String edu_id;
    private String invitation_num;//邀请函份数
    private String invitation;//邀请函
    /**
     * country, continent, district_name and source3 are separate strings, and nothing here checks
     * that they agree with each other.
     */
    private String country;// 签证国家
    private String pid;
    private String telphone;
    private String interview;//面试
    private String member_id;
    private String visa;
    private String visa_name;//签证名称
    /**
     * pointd_all and points_all are separate fields with separate accessors. Neither is computed
     * from the other, and neither appears in toString.
     */
    private String pointd_all;
    private String points_all;
    private String visa_type;

    /**
     * Getters return the stored reference as it is, or null when the setter was never called. None
     * of them trims, parses or defaults a value.
     */
    public String getAddr() {
        return addr;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getAs_id() {
        return as_id;
    }

    public String getAumount() {
        return aumount;
    }

    public String getCo_id() {
        return co_id;
    }

    public String getContinent() {
        return continent;
    }

    public String getCountry() {
        return country;
    }

    public String getDid() {
        return did;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getEdu_id() {
        return edu_id;
    }

    public String getEmb_aumount() {
        return emb_aumount;
    }

    public String getEmb_aumount_num() {
        return emb_aumount_num;
    }

    public String getInterview() {
        return interview;
    }

    public String getInvitation() {
        return invitation;
    }

    public String getInvitation_num() {
        return invitation_num;
    }

    /**
     * Accessor names copy the field spelling exactly, underscores included, so renaming a field
     * means editing its getter and setter by hand.
     */
    public String getKd_stauts() {
        return kd_stauts;
    }

    public String getKuaidi() {
        return kuaidi;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getPay_fs() {
        return pay_fs;
    }

    public String getPay_o_number() {
        return pay_o_number;
    }

    public String getPay_status() {
        return pay_status;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getPaytime() {
        return paytime;
    }

    public String getPid() {
        return pid;
    }

    public String getPlan() {
        return plan;
    }

    public String getPointd_all() {
        return pointd_all;
    }

    public String getPoints_all() {
        return points_all;
    }

    public String getPremium() {
        return premium;
    }

    public String getPremium_num() {
        return premium_num;
    }

    public String getPremiun_id() {
        return premiun_id;
    }

    public String getPremiun_name() {
        return premiun_name;
    }

    public String getProtect() {
        return protect;
    }

    public String getProtect_num() {
        return protect_num;
    }

    public String getRemark() {
        return remark;
    }

    public String getSource3() {
        return source3;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getVisa() {
        return visa;
    }

    public String getVisa_name() {
        return visa_name;
    }

    public String getVisa_type() {
        return visa_type;
    }

    public String getYoubian() {
        return youbian;
    }

    /**
     * Setters store the argument unchanged, null and empty strings included, and overwrite any
     * earlier value without validation.
     */
    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setAs_id(String as_id) {
        this.as_id = as_id;
    }

    /**
     * The text is stored as passed, so decimal places and separators are whatever the caller
     * supplies.
     */
    public void setAumount(String aumount) {
        this.aumount = aumount;
    }

    public void setCo_id(String co_id) {
        this.co_id = co_id;
    }

    public void setContinent(String continent) {
        this.continent = continent;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public void setEdu_id(String edu_id) {
        this.edu_id = edu_id;
    }

    public void setEmb_aumount(String emb_aumount) {
        this.emb_aumount = emb_aumount;
    }

    public void setEmb_aumount_num(String emb_aumount_num) {
        this.emb_aumount_num = emb_aumount_num;
    }

    public void setInterview(String interview) {
        this.interview = interview;
    }

    public void setInvitation(String invitation) {
        this.invitation = invitation;
    }

    public void setInvitation_num(String invitation_num) {
        this.invitation_num = invitation_num;
    }

    public void setKd_stauts(String kd_stauts) {
        this.kd_stauts = kd_stauts;
    }

    public void setKuaidi(String kuaidi) {
        this.kuaidi = kuaidi;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public void setPay_fs(String pay_fs) {
        this.pay_fs = pay_fs;
    }

    public void setPay_o_number(String pay_o_number) {
        this.pay_o_number = pay_o_number;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public void setPointd_all(String pointd_all) {
        this.pointd_all = pointd_all;
    }

    public void setPoints_all(String points_all) {
        this.points_all = points_all;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public void setPremium_num(String premium_num) {
        this.premium_num = premium_num;
    }

    public void setPremiun_id(String premiun_id) {
        this.premiun_id = premiun_id;
    }

    public void setPremiun_name(String premiun_name) {
        this.premiun_name = premiun_name;
    }

    public void setProtect(String protect) {
        this.protect = protect;
    }

    public void setProtect_num(String protect_num) {
        this.protect_num = protect_num;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSource3(String source3) {
        this.source3 = source3;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public void setVisa(String visa) {
        this.visa = visa;
    }

    public void setVisa_name(String visa_name) {
        this.visa_name = visa_name;
    }

    public void setVisa_type(String visa_type) {
        this.visa_type = visa_type;
    }

    public void setYoubian(String youbian) {
        this.youbian = youbian;
    }

    /**
     * Lists the fields from order_id through source3 in declaration order, each as name='value'.
     * The fields declared after source3, from district_name to visa_type, are left out and can
     * only be seen through their getters.
     */
    @Override
    public String toString() {
        // A null field prints as the text null inside the quotes, e.g. an unset remark gives
        // remark='null', which looks the same as a remark holding the string "null".
        return "VisaOrderDetailBean{" +
                "order_id='" + order_id + '\'' +
                ", order_sn='" + order_sn + '\'' +
                ", pay_fs='" + pay_fs + '\'' +
                ", pay_status='" + pay_status + '\'' +
                ", pay_o_number='" + pay_o_number + '\'' +
                ", paytime='" + paytime + '\'' +
                ", order_status='" + order_status + '\'' +
                ", aumount='" + aumount + '\'' +
                ", pay_time='" + pay_time + '\'' +
                ", number='" + number + '\'' +
                ", protect='" + protect + '\'' +
                ", protect_num='" + protect_num + '\'' +
                ", emb_aumount='" + emb_aumount + '\'' +
                ", emb_aumount_num='" + emb_aumount_num + '\'' +
                ", premium='" + premium + '\'' +
                ", premium_num='" + premium_num + '\'' +
                ", premiun_name='" + premiun_name + '\'' +
                ", premiun_id='" + premiun_id + '\'' +
                ", name='" + name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", plan='" + plan + '\'' +
                ", addtime='" + addtime + '\'' +
                ", youbian='" + youbian + '\'' +
                ", kuaidi='" + kuaidi + '\'' +
                ", kd_stauts='" + kd_stauts + '\'' +
                ", remark='" + remark + '\'' +
                ", source3='" + source3 + '\'' +
                '}';
    }
}
