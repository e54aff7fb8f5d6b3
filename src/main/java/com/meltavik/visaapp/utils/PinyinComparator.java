/*
 * Orders CourtyInfo objects by comparing the PingYinUtil.getPingYin conversions of their Cname
 * values as plain Strings; an argument of any other type fails the cast with ClassCastException.
 */
package com.meltavik.visaapp.utils;

import com.meltavik.visaapp.info.CourtyInfo;

import java.util.Comparator;

public class PinyinComparator implements Comparator<Object> {

	public int compare( Object o1, Object o2){
		CourtyInfo s1 = (CourtyInfo) o1;
		CourtyInfo s2 = (CourtyInfo) o2;
		String str1 = PingYinUtil.getPingYin( s1.getCname() );
		String str2 = PingYinUtil.getPingYin( s2.getCname() );
		return str1.compareTo(str2);
	}
}
