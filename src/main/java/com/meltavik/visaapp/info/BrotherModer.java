/*
 * Groups the widgets of one repeated form block so they travel as one object. It holds seven text
 * fields, four radio buttons with their RadioGroup, and a chosen relationship string. Two of the
 * text fields are declared as TextView despite their Et suffix. The class only stores references
 * and never reads or changes widget state.
 */
package com.meltavik.visaapp.info;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

public class BrotherModer {

	private EditText BnameEt;
	/**
	 * Declared as TextView, not EditText, so callers get only the TextView API through its getter.
	 */
	private TextView BbirthdayEt;
	private EditText BbirtaddressEt;
	private EditText BzhiyeEt;
	private EditText BcurrentAddressEt;
	private EditText BhuzhaohaoEt;
	private TextView ByouxiaoqiEt;
	
	/**
	 * The four buttons are held separately from the group, so reading a choice through the group
	 * and through a button are both possible.
	 */
	private RadioButton xRb, dRb,jRb,mRb;
	private RadioGroup group;

	//细分的关系
	private String xrelationship;
	
	
	/**
	 * Leaves every field null; each must then be filled through its setter before use.
	 */
	public BrotherModer() {
		super();
	
	}
	
	/**
	 * Sets every widget reference but not xrelationship, which stays null until setXrelationship
	 * is called.
	 */
	public BrotherModer(EditText bnameEt, TextView bbirthdayEt,
			EditText bbirtaddressEt, EditText bzhiyeEt,
			EditText bcurrentAddressEt, EditText bhuzhaohaoEt,
			TextView byouxiaoqiEt, RadioButton xRb, RadioButton dRb,
			RadioButton jRb, RadioButton mRb, RadioGroup group) {
		super();
		BnameEt = bnameEt;
		BbirthdayEt = bbirthdayEt;
		BbirtaddressEt = bbirtaddressEt;
		BzhiyeEt = bzhiyeEt;
		BcurrentAddressEt = bcurrentAddressEt;
		BhuzhaohaoEt = bhuzhaohaoEt;
		ByouxiaoqiEt = byouxiaoqiEt;
		this.xRb = xRb;
		this.dRb = dRb;
		this.jRb = jRb;
		this.mRb = mRb;
		this.group = group;

	}

	public TextView getBbirthdayEt() {
		return BbirthdayEt;
	}

	public void setBbirthdayEt(TextView bbirthdayEt) {
		BbirthdayEt = bbirthdayEt;
	}

	public TextView getByouxiaoqiEt() {
		return ByouxiaoqiEt;
	}

	public void setByouxiaoqiEt(TextView byouxiaoqiEt) {
		ByouxiaoqiEt = byouxiaoqiEt;
	}

	public EditText getBnameEt() {
		return BnameEt;
	}

	public void setBnameEt(EditText bnameEt) {
		BnameEt = bnameEt;
	}

	public EditText getBbirtaddressEt() {
		return BbirtaddressEt;
	}

	public void setBbirtaddressEt(EditText bbirtaddressEt) {
		BbirtaddressEt = bbirtaddressEt;
	}

	public EditText getBzhiyeEt() {
		return BzhiyeEt;
	}

	public void setBzhiyeEt(EditText bzhiyeEt) {
		BzhiyeEt = bzhiyeEt;
	}

	public EditText getBcurrentAddressEt() {
		return BcurrentAddressEt;
	}

	public void setBcurrentAddressEt(EditText bcurrentAddressEt) {
		BcurrentAddressEt = bcurrentAddressEt;
	}

	public EditText getBhuzhaohaoEt() {
		return BhuzhaohaoEt;
	}

	public void setBhuzhaohaoEt(EditText bhuzhaohaoEt) {
		BhuzhaohaoEt = bhuzhaohaoEt;
	}

	public RadioButton getxRb() {
		return xRb;
	}

	public void setxRb(RadioButton xRb) {
		this.xRb = xRb;
	}

	public RadioButton getdRb() {
		return dRb;
	}

	public void setdRb(RadioButton dRb) {
		this.dRb = dRb;
	}

	public RadioButton getjRb() {
		return jRb;
	}

	public void setjRb(RadioButton jRb) {
		this.jRb = jRb;
	}

	public RadioButton getmRb() {
		return mRb;
	}

	public void setmRb(RadioButton mRb) {
		this.mRb = mRb;
	}

	public RadioGroup getGroup() {
		return group;
	}

	public void setGroup(RadioGroup group) {
		this.group = group;
	}
	
	public String getXrelationship() {
		return xrelationship;
	}
	public void setXrelationship(String xrelationship) {
		this.xrelationship = xrelationship;
	}
}
