/*
 * Read-only holder: id and passport have getters but no setters or constructor.
 */
package com.meltavik.visaapp.info;

/**
 * 订单下已填写签证表的一位申请人（ma_memeberlist.php），id 用来读回他的表单。
 */
public class MaMeberInfo {
	private String id;
	/*护照姓名*/
	private String passport;

	public String getId() {
		return id;
	}
	public String getPassport() {
		return passport;
	}
}
