package com.meltavik.visaapp.info;

/**
 * 登录返回的 data 对象（member_id、userid），由 Gson 解析。
 */
public class LoginInfo {
	private String member_id;
	private String userid;
}
