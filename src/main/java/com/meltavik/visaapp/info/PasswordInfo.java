/*
 * Holds two strings, rsp and data, which are stored and returned unchanged and stay null until
 * set.
 */
package com.meltavik.visaapp.info;

public class PasswordInfo {

	private String rsp;
	private String data;
	public String getRsp() {
		return rsp;
	}
	public void setRsp(String rsp) {
		this.rsp = rsp;
	}
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	} 
	
}
