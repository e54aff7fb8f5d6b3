/*
 * Groups the widgets of one repeated form block so they travel as one object. It holds five
 * EditTexts, two TextViews, two radio buttons with their RadioGroup, and a relationship string.
 * There is no constructor besides the default one, so every field starts null and must be set
 * through its setter. Field declarations are mixed in among the accessors; their order has no
 * effect.
 */
package com.meltavik.visaapp.info;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * 子女配偶细分
 **/
public class ChildrenModel {
	private EditText znNameEt;
	public EditText getZnNameEt() {
		return znNameEt;
	}

	public void setZnNameEt(EditText znNameEt) {
		this.znNameEt = znNameEt;
	}

	public TextView getZnBirthdayEt() {
		return znBirthdayEt;
	}

	public void setZnBirthdayEt(TextView znBirthdayEt) {
		this.znBirthdayEt = znBirthdayEt;
	}

	public EditText getZnBirthaddressEt() {
		return znBirthaddressEt;
	}

	public void setZnBirthaddressEt(EditText znBirthaddressEt) {
		this.znBirthaddressEt = znBirthaddressEt;
	}

	public EditText getZnZhiyeEt() {
		return znZhiyeEt;
	}

	public void setZnZhiyeEt(EditText znZhiyeEt) {
		this.znZhiyeEt = znZhiyeEt;
	}

	public EditText getZnCurrentAddressEt() {
		return znCurrentAddressEt;
	}

	public void setZnCurrentAddressEt(EditText znCurrentAddressEt) {
		this.znCurrentAddressEt = znCurrentAddressEt;
	}

	public EditText getZnhuzhaohaoEt() {
		return znhuzhaohaoEt;
	}

	public void setZnhuzhaohaoEt(EditText znhuzhaohaoEt) {
		this.znhuzhaohaoEt = znhuzhaohaoEt;
	}

	public TextView getZnyouxiaoqiEt() {
		return znyouxiaoqiEt;
	}

	public void setZnyouxiaoqiEt(TextView znyouxiaoqiEt) {
		this.znyouxiaoqiEt = znyouxiaoqiEt;
	}

	/**
	 * znBirthdayEt and znyouxiaoqiEt are TextViews despite the Et suffix, so their getters expose
	 * only the TextView API.
	 */
	private TextView znBirthdayEt;
	private EditText znBirthaddressEt;
	private EditText znZhiyeEt;
	private EditText znCurrentAddressEt;
	private EditText znhuzhaohaoEt;
	private TextView znyouxiaoqiEt;

	public RadioButton getzRb() {
		return zRb;
	}

	public void setzRb(RadioButton zRb) {
		this.zRb = zRb;
	}

	public RadioButton getnRb() {
		return nRb;
	}

	public void setnRb(RadioButton nRb) {
		this.nRb = nRb;
	}

	public RadioGroup getGroup() {
		return group;
	}

	public void setGroup(RadioGroup group) {
		this.group = group;
	}

	/**
	 * zRb and nRb share one declaration; each has its own getter and setter.
	 */
	private RadioButton zRb, nRb;
	private RadioGroup group;

	// 细分的关系
	private String zNrelationship;

	public String getzNrelationship() {
		return zNrelationship;
	}

	/**
	 * Nothing here ties this string to the checked radio button; callers must set it themselves.
	 */
	public void setzNrelationship(String zNrelationship) {
		this.zNrelationship = zNrelationship;
	}

}
