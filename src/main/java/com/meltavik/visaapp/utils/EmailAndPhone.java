package com.meltavik.visaapp.utils;

import com.meltavik.yhlx.utils.Utils;

/**
 * 手机号、邮箱格式校验，规则用 Utils 中的正则。
 * 与 Utils.isMobliePhone / isEmail 不同，空串和 null 都不算合格：注册页只要求手机、邮箱填对其一。
 */
public class EmailAndPhone {

	public static boolean isMobileNO(String mobiles) {
		return mobiles != null && mobiles.matches(Utils.ISCELLPHONE);
	}

	public static boolean isEmail(String email) {
		return email != null && email.matches(Utils.ISEMAIL);
	}
}
