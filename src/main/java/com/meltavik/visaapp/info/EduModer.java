/*
 * Groups references to the Android views of one education entry, so the code that builds the form
 * can store them once and later read or fill the two date labels and four text inputs through one
 * object.
 */
package com.meltavik.visaapp.info;

import android.widget.EditText;
import android.widget.TextView;

public class EduModer {
	/**
	 * The two dates are held as TextView while the other four are EditText, so the date views are
	 * not typed as editable inputs. The getters hand back the live views, so any change made
	 * through them shows on screen.
	 */
	private TextView eduStartTimeEt;//开始日期
	private TextView eduEndTimeEt;//结束日期
	private EditText eduXueXiaoNameEt;//学校名称
	private EditText eduadressEt;//详细地址
	private EditText eduXueWeiEt;//学位
	private EditText eduZhuanYeEt;//专业
	
	public TextView getEduStartTimeEt() {
		return eduStartTimeEt;
	}
	public void setEduStartTimeEt(TextView eduStartTimeEt) {
		this.eduStartTimeEt = eduStartTimeEt;
	}
	public TextView getEduEndTimeEt() {
		return eduEndTimeEt;
	}
	public void setEduEndTimeEt(TextView eduEndTimeEt) {
		this.eduEndTimeEt = eduEndTimeEt;
	}
	public EditText getEduXueXiaoNameEt() {
		return eduXueXiaoNameEt;
	}
	public void setEduXueXiaoNameEt(EditText eduXueXiaoNameEt) {
		this.eduXueXiaoNameEt = eduXueXiaoNameEt;
	}
	public EditText getEduadressEt() {
		return eduadressEt;
	}
	public void setEduadressEt(EditText eduadressEt) {
		this.eduadressEt = eduadressEt;
	}
	public EditText getEduXueWeiEt() {
		return eduXueWeiEt;
	}
	public void setEduXueWeiEt(EditText eduXueWeiEt) {
		this.eduXueWeiEt = eduXueWeiEt;
	}
	public EditText getEduZhuanYeEt() {
		return eduZhuanYeEt;
	}
	public void setEduZhuanYeEt(EditText eduZhuanYeEt) {
		this.eduZhuanYeEt = eduZhuanYeEt;
	}
	
	
}
