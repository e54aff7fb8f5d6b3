/*
 * Turns Chinese text into toneless lowercase pinyin, one character at a time, so names can be
 * sorted.
 */
package com.meltavik.visaapp.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音，供国家名按拼音排序（PinyinComparator）。
 */
public class PingYinUtil {

	/**
	 * 每个汉字换成它第一个读音的小写无声调拼音，其他字符原样保留，例如 "法国" 得 "faguo"。
	 * null 当作空串。
	 */
	public static String getPingYin(String inputString) {
		if (inputString == null) {
			return "";
		}
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		StringBuilder output = new StringBuilder();
		for (char c : inputString.toCharArray()) {
			String[] pinyins = null;
			try {
				// Returns null for characters pinyin4j does not treat as Chinese, such as letters
				// or digits. Those go to the else branch and keep their case, so "A国" gives
				// "Aguo".
				pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				e.printStackTrace();
			}
			if (pinyins != null && pinyins.length > 0) {
				// For a character with several readings, only the first one the library lists is
				// kept.
				output.append(pinyins[0]);
			} else {
				output.append(c);
			}
		}
		return output.toString();
	}
}
