/*
 * Holds one travel order's details: ids, payment fields, prices, product period, traveller figures
 * and display text. Almost every value is a String, even counts and prices, while integral,
 * deductible and usernum are PeopleTypeBean objects. Each getter and setter reads or writes a
 * single field, and toString concatenates them; nothing is parsed or checked. Unlike
 * TravelInfoBean, this class does not implement Serializable.
 */
package com.meltavik.yhlx.bean;

/**
 * 使用说明：出行订单详情bean类
 */
public class TravelOrderDetailBean {
    /**
     * The ids are Strings, so comparing two orders needs equals rather than ==, and "07" differs
     * from "7".
     */
    private String id;
    private String p_id;
    private String s_id;
    private String memberid;
    /**
     * Payment fields are kept as raw text; this class gives pay_type or o_status values no
     * meaning, so callers compare the text itself.
     */
    private String pay_type;
    private String o_status;
    /**
     * or_number, w_numbers and pe_number are text, so any leading zeros are kept.
     */
    private String or_number;
    private String w_numbers;
    private String pay_fs;
    private String pay_account;
    private String pay_o_number;
    private String paytime;
    private String model;
    private String pattr;
    private String pe_number;
    private String ppa_name;
    /**
     * p_num and the price fields are Strings, so arithmetic needs parsing first; e.g. total_price
     * "199.00" becomes BigDecimal 199.00, while null or non-numeric text makes Integer.parseInt or
     * new BigDecimal throw.
     */
    private String p_num;
    private String p_o_price;
    private String total_price;
    private String pro_price;
    /**
     * pro_start and pro_end are stored as given; nothing here checks that start comes before end.
     */
    private String pro_start;
    private String pro_end;
    private String pre_price;
    private String pre_type;
    /**
     * These three fields hold PeopleTypeBean objects and stay null until set, so using the results
     * of their getters without a null check can throw.
     */
    private PeopleTypeBean integral;
    private PeopleTypeBean deductible;
    private String consumption;
    private PeopleTypeBean usernum;
    /**
     * addtime, go_time and paytime are plain text; parse them before comparing dates.
     */
    private String addtime;
    private String ppa_id;
    private String go_time;
    /**
     * mdtitle and travels_img are stored exactly as given, with no format check on either.
     */
    private String mdtitle;
    private String travels_img;
    /**
     * t_pconfirm and source3 are opaque strings here; compare them with equals.
     */
    private String t_pconfirm;
    private String source3;

    private String telphone;

    /**
     * Getters return the field values directly; for the PeopleTypeBean fields that is the same
     * object, so changes made through it show in this order.
     */
    public String getAddtime() {
        return addtime;
    }

    public String getConsumption() {
        return consumption;
    }

    public PeopleTypeBean getDeductible() {
        return deductible;
    }

    public String getGo_time() {
        return go_time;
    }

    public String getId() {
        return id;
    }

    public PeopleTypeBean getIntegral() {
        return integral;
    }

    public String getMdtitle() {
        return mdtitle;
    }

    public String getMemberid() {
        return memberid;
    }

    public String getModel() {
        return model;
    }

    public String getO_status() {
        return o_status;
    }

    public String getOr_number() {
        return or_number;
    }

    public String getP_id() {
        return p_id;
    }

    public String getP_num() {
        return p_num;
    }

    public String getP_o_price() {
        return p_o_price;
    }

    public String getPattr() {
        return pattr;
    }

    public String getPay_account() {
        return pay_account;
    }

    public String getPay_fs() {
        return pay_fs;
    }

    public String getPay_o_number() {
        return pay_o_number;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getPaytime() {
        return paytime;
    }

    public String getPe_number() {
        return pe_number;
    }

    public String getPpa_id() {
        return ppa_id;
    }

    public String getPpa_name() {
        return ppa_name;
    }

    public String getPre_price() {
        return pre_price;
    }

    public String getPre_type() {
        return pre_type;
    }

    public String getPro_end() {
        return pro_end;
    }

    public String getPro_price() {
        return pro_price;
    }

    public String getPro_start() {
        return pro_start;
    }

    public String getS_id() {
        return s_id;
    }

    public String getSource3() {
        return source3;
    }

    public String getT_pconfirm() {
        return t_pconfirm;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getTravels_img() {
        return travels_img;
    }

    /**
     * Returns null if setUsernum was never called.
     */
    public PeopleTypeBean getUsernum() {
        return usernum;
    }

    public String getW_numbers() {
        return w_numbers;
    }

    /**
     * Setters assign the argument as given, null included, with no trimming or format check.
     */
    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setConsumption(String consumption) {
        this.consumption = consumption;
    }

    /**
     * Stores the reference, not a copy, so the caller and this bean share one PeopleTypeBean.
     */
    public void setDeductible(PeopleTypeBean deductible) {
        this.deductible = deductible;
    }

    public void setGo_time(String go_time) {
        this.go_time = go_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntegral(PeopleTypeBean integral) {
        this.integral = integral;
    }

    public void setMdtitle(String mdtitle) {
        this.mdtitle = mdtitle;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setO_status(String o_status) {
        this.o_status = o_status;
    }

    public void setOr_number(String or_number) {
        this.or_number = or_number;
    }

    public void setP_id(String p_id) {
        this.p_id = p_id;
    }

    public void setP_num(String p_num) {
        this.p_num = p_num;
    }

    public void setP_o_price(String p_o_price) {
        this.p_o_price = p_o_price;
    }

    public void setPattr(String pattr) {
        this.pattr = pattr;
    }

    public void setPay_account(String pay_account) {
        this.pay_account = pay_account;
    }

    public void setPay_fs(String pay_fs) {
        this.pay_fs = pay_fs;
    }

    public void setPay_o_number(String pay_o_number) {
        this.pay_o_number = pay_o_number;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public void setPe_number(String pe_number) {
        this.pe_number = pe_number;
    }

    public void setPpa_id(String ppa_id) {
        this.ppa_id = ppa_id;
    }

    public void setPpa_name(String ppa_name) {
        this.ppa_name = ppa_name;
    }

    public void setPre_price(String pre_price) {
        this.pre_price = pre_price;
    }

    public void setPre_type(String pre_type) {
        this.pre_type = pre_type;
    }

    public void setPro_end(String pro_end) {
        this.pro_end = pro_end;
    }

    public void setPro_price(String pro_price) {
        this.pro_price = pro_price;
    }

    public void setPro_start(String pro_start) {
        this.pro_start = pro_start;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    public void setSource3(String source3) {
        this.source3 = source3;
    }

    public void setT_pconfirm(String t_pconfirm) {
        this.t_pconfirm = t_pconfirm;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public void setTravels_img(String travels_img) {
        this.travels_img = travels_img;
    }

    public void setUsernum(PeopleTypeBean usernum) {
        this.usernum = usernum;
    }

    public void setW_numbers(String w_numbers) {
        this.w_numbers = w_numbers;
    }

    /**
     * Quotes each String field and prints the three PeopleTypeBean fields through their own
     * toString, without quotes; a null one prints as null.
     */
    @Override
    public String toString() {
        return "TravelOrderDetailBean{" +
                "id='" + id + '\'' +
                ", p_id='" + p_id + '\'' +
                ", s_id='" + s_id + '\'' +
                ", memberid='" + memberid + '\'' +
                ", pay_type='" + pay_type + '\'' +
                ", o_status='" + o_status + '\'' +
                ", or_number='" + or_number + '\'' +
                ", w_numbers='" + w_numbers + '\'' +
                ", pay_fs='" + pay_fs + '\'' +
                ", pay_account='" + pay_account + '\'' +
                ", pay_o_number='" + pay_o_number + '\'' +
                ", paytime='" + paytime + '\'' +
                ", model='" + model + '\'' +
                ", pattr='" + pattr + '\'' +
                ", pe_number='" + pe_number + '\'' +
                ", ppa_name='" + ppa_name + '\'' +
                ", p_num='" + p_num + '\'' +
                ", p_o_price='" + p_o_price + '\'' +
                ", total_price='" + total_price + '\'' +
                ", pro_price='" + pro_price + '\'' +
                ", pro_start='" + pro_start + '\'' +
                ", pro_end='" + pro_end + '\'' +
                ", pre_price='" + pre_price + '\'' +
                ", pre_type='" + pre_type + '\'' +
                ", integral=" + integral +
                ", deductible=" + deductible +
                ", consumption='" + consumption + '\'' +
                ", usernum=" + usernum +
                ", addtime='" + addtime + '\'' +
                ", ppa_id='" + ppa_id + '\'' +
                ", go_time='" + go_time + '\'' +
                ", mdtitle='" + mdtitle + '\'' +
                ", travels_img='" + travels_img + '\'' +
                ", t_pconfirm='" + t_pconfirm + '\'' +
                ", source3='" + source3 + '\'' +
                '}';
    }
}
