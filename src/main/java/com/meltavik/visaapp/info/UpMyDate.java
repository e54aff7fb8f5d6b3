/*
 * Holds one applicant's visa order form as plain strings, one field per form entry, tied to an
 * order and a member ID. Values come in through the 31-argument constructor or one setter at a
 * time, and are read back through matching getters. Nothing is parsed, validated or converted, so
 * dates, day counts and phone numbers stay in whatever text form the caller supplied. Many field
 * names share their spelling with the query parameter fragments in Constants, such as sex,
 * birthday and passportnum.
 */
package com.meltavik.visaapp.info;

public class UpMyDate {
	private String order_id;//	订单ID
	private String member_id;//	会员ID
	private String passport;//	证件类型
	private String sex;//性别
	private String birthday;//	出生日期
	private String  passportnum;//	护照号码
	private String  p_start_time;//	签发日期
	private String  passport_add;//	签发地点
	private String  validity;//	有效期
	private String  place_birth;//	出生地点
	/**
	 * go_time, back_time and stop_pay are stored independently; nothing here checks that the day
	 * count matches the span between the two dates.
	 */
	private String  go_time;//	拟前往中国时间
	private String   back_time;//	拟返回时间
	private String   stop_pay;//预计停留天数
	private String  current_add;//目前居住国家
	private String  current_type;//	类型
	private String  home_phone;//	住宅电话
	private String  phone;//	手机
	private String  email;//	电子邮件
	private String  lang;//	通晓语言
	private String   work_school;//	职业 毕业学校
	private String   work_unit;//	工作单位
	private String   work_add;//	工作单位地址
	private String   work_phone;//	单位电话
	private String   work_fax;//	单位传真
	private String  work_in_time;//	来华后工作单位
	private String   office;//	职务
	private String   personnel_phone;//	单位联系人电话
	private String   personnel_name;//	单位联系人姓名
	private String  education;// 教育文凭
	private String   work_exp;//	工作成就
    /**
     * Has no label of its own; it is filled by the constructor's last argument, liveTime, or by
     * setLivetime.
     */
    private String livetime;

	public String getCurrent_have() {
		return current_have;
	}

	public void setCurrent_have(String current_have) {
		this.current_have = current_have;
	}

	/**
	 * Declared after its accessors and left out of the constructor, so only setCurrent_have ever
	 * fills it.
	 */
	private String current_have;//	来华前在何处

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Separate from order_id and member_id, and set by no constructor, so it stays null until
	 * setId is called.
	 */
	private String id;

	public String getLivetime() {
		return livetime;
	}

	public void setLivetime(String livetime) {
		this.livetime = livetime;
	}

	/**
	 * Leaves every field null, so a form can be filled one setter at a time; any getter called
	 * before its setter returns null.
	 */
	public UpMyDate(){
		
	}
	/**
	 * Argument order follows the field declarations from order_id to work_exp, with liveTime last.
	 * All 31 parameters are Strings, so two swapped arguments still compile and put data in the
	 * wrong field. Only the order_id through work_exp fields and livetime are set; current_have
	 * and id are not among the arguments.
	 */
	public UpMyDate(String order_id, String member_id, String passport,
			String sex, String birthday, String passportnum, String p_start_time, String passport_add, String validity, String place_birth,
			String go_time, String back_time, String stop_pay, String current_add, String current_type,
			String home_phone, String phone, String email, String lang,
			String work_school, String work_unit, String work_add, String work_phone, String work_fax,
			String work_in_time, String office, String personnel_phone, String personnel_name,
			String education, String work_exp,String liveTime) {
		super();
		this.order_id = order_id;
		this.member_id = member_id;
		this.passport = passport;
		this.sex = sex;
		this.birthday = birthday;
		this.passportnum = passportnum;
		this.p_start_time=p_start_time;
		this.passport_add = passport_add;
		this.validity = validity;
		this.place_birth = place_birth;
		this.go_time = go_time;
		this.back_time = back_time;
		this.stop_pay = stop_pay;
		this.current_add = current_add;
		this.current_type = current_type;
		this.home_phone = home_phone;
		this.phone = phone;
		this.email = email;
		this.lang = lang;
		this.work_school = work_school;
		this.work_unit = work_unit;
		this.work_add = work_add;
		this.work_phone = work_phone;
		this.work_fax = work_fax;
		this.work_in_time = work_in_time;
		this.office = office;
		this.personnel_phone = personnel_phone;
		this.personnel_name = personnel_name;
		this.education = education;
		this.work_exp = work_exp;
		// The parameter is spelled liveTime while the field is livetime; the two differ only in
		// case.
		this.livetime=liveTime;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getMember_id() {
		return member_id;
	}

	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}

	public String getPassport() {
		return passport;
	}

	public void setPassport(String passport) {
		this.passport = passport;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	/**
	 * Returns the birthday exactly as stored, with no date parsing, so any format check belongs to
	 * the caller.
	 */
	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getPassportnum() {
		return passportnum;
	}

	public void setPassportnum(String passportnum) {
		this.passportnum = passportnum;
	}

	public String getP_start_time() {
		return p_start_time;
	}

	public void setP_start_time(String p_start_time) {
		this.p_start_time = p_start_time;
	}

	public String getPassport_add() {
		return passport_add;
	}

	public void setPassport_add(String passport_add) {
		this.passport_add = passport_add;
	}

	/**
	 * Returns the stored text unchanged; the class does not compare it with p_start_time or check
	 * its format.
	 */
	public String getValidity() {
		return validity;
	}

	public void setValidity(String validity) {
		this.validity = validity;
	}

	public String getPlace_birth() {
		return place_birth;
	}

	public void setPlace_birth(String place_birth) {
		this.place_birth = place_birth;
	}

	public String getGo_time() {
		return go_time;
	}

	public void setGo_time(String go_time) {
		this.go_time = go_time;
	}

	public String getBack_time() {
		return back_time;
	}

	public void setBack_time(String back_time) {
		this.back_time = back_time;
	}

	/**
	 * Holds the expected number of days of stay as text, so a caller who needs a number must parse
	 * it and handle text that is not a number.
	 */
	public String getStop_pay() {
		return stop_pay;
	}

	public void setStop_pay(String stop_pay) {
		this.stop_pay = stop_pay;
	}

	public String getCurrent_add() {
		return current_add;
	}

	public void setCurrent_add(String current_add) {
		this.current_add = current_add;
	}

	public String getCurrent_type() {
		return current_type;
	}

	public void setCurrent_type(String current_type) {
		this.current_type = current_type;
	}

	public String getHome_phone() {
		return home_phone;
	}

	public void setHome_phone(String home_phone) {
		this.home_phone = home_phone;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getLang() {
		return lang;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public String getWork_school() {
		return work_school;
	}

	public void setWork_school(String work_school) {
		this.work_school = work_school;
	}

	public String getWork_unit() {
		return work_unit;
	}

	public void setWork_unit(String work_unit) {
		this.work_unit = work_unit;
	}

	public String getWork_add() {
		return work_add;
	}

	public void setWork_add(String work_add) {
		this.work_add = work_add;
	}

	public String getWork_phone() {
		return work_phone;
	}

	public void setWork_phone(String work_phone) {
		this.work_phone = work_phone;
	}

	public String getWork_fax() {
		return work_fax;
	}

	public void setWork_fax(String work_fax) {
		this.work_fax = work_fax;
	}

	public String getWork_in_time() {
		return work_in_time;
	}

	public void setWork_in_time(String work_in_time) {
		this.work_in_time = work_in_time;
	}

	public String getOffice() {
		return office;
	}

	public void setOffice(String office) {
		this.office = office;
	}

	public String getPersonnel_phone() {
		return personnel_phone;
	}

	public void setPersonnel_phone(String personnel_phone) {
		this.personnel_phone = personnel_phone;
	}

	public String getPersonnel_name() {
		return personnel_name;
	}

	public void setPersonnel_name(String personnel_name) {
		this.personnel_name = personnel_name;
	}

	public String getEducation() {
		return education;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public String getWork_exp() {
		return work_exp;
	}

	public void setWork_exp(String work_exp) {
		this.work_exp = work_exp;
	}
	
	
}
