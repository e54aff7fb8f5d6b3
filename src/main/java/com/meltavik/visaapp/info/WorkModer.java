/*
 * Groups the six Android views that make up one work history entry (start and end date views and
 * four text inputs for unit name, unit address, post and business) so they can be stored and
 * passed around as one object. It holds references to the views, not their text, so text read
 * through it is whatever the views show at the moment of reading.
 */
package com.meltavik.visaapp.info;

import android.widget.EditText;
import android.widget.TextView;

public class WorkModer {
	/*
	 * 开始时间
	 */
	private TextView workStarttimeEt;
	/*
	 * 结束时间
	 */
	private TextView workEndtimeEt;
	/*
	 *单位名字
	 */
	EditText      workDanWeEti;
	/*
	 * 单位地址
	 */
	EditText workDanaddress;
	/*
	 * 职务
	 */
	EditText workZhiwEt;
	/*
	 * 业务
	 */
	EditText workYewu;

	/**
	 * Leaves all six view references null; each getter returns null until its setter or the full
	 * constructor has run.
	 */
	public WorkModer() {
		super();
	}

	public WorkModer(TextView workStarttimeEt, TextView workEndtimeEt,
			EditText workDanWeEti, EditText workDanaddress, EditText workZhiwEt,
			EditText workYewu) {
		super();
		this.workStarttimeEt = workStarttimeEt;
		this.workEndtimeEt = workEndtimeEt;
		this.workDanWeEti = workDanWeEti;
		this.workDanaddress = workDanaddress;
		this.workZhiwEt = workZhiwEt;
		this.workYewu = workYewu;
	}

	public TextView getWorkStarttimeEt() {
		return workStarttimeEt;
	}

	public void setWorkStarttimeEt(TextView workStarttimeEt) {
		this.workStarttimeEt = workStarttimeEt;
	}

	public TextView getWorkEndtimeEt() {
		return workEndtimeEt;
	}

	public void setWorkEndtimeEt(TextView workEndtimeEt) {
		this.workEndtimeEt = workEndtimeEt;
	}

	public EditText getWorkDanWeEti() {
		return workDanWeEti;
	}

	public void setWorkDanWeEti(EditText workDanWeEti) {
		this.workDanWeEti = workDanWeEti;
	}

	public EditText getWorkDanaddress() {
		return workDanaddress;
	}

	public void setWorkDanaddress(EditText workDanaddress) {
		this.workDanaddress = workDanaddress;
	}

	public EditText getWorkZhiwEt() {
		return workZhiwEt;
	}

	public void setWorkZhiwEt(EditText workZhiwEt) {
		this.workZhiwEt = workZhiwEt;
	}

	public EditText getWorkYewu() {
		return workYewu;
	}

	public void setWorkYewu(EditText workYewu) {
		this.workYewu = workYewu;
	}
}
