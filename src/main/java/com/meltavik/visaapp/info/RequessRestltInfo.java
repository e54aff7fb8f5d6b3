/*
 * Carries two status strings, succ and fail, in package-private fields behind public accessors;
 * both start null.
 */
package com.meltavik.visaapp.info;

public class RequessRestltInfo {

	/**
	 * 请求状态
	 */
	String succ;//请求成功
	String fail;//请求失败

	public String getFail() {
		return fail;
	}

	public void setFail(String fail) {
		this.fail = fail;
	}

	public String getSucc() {
		return succ;
	}

	public void setSucc(String succ) {
		this.succ = succ;
	}

}
