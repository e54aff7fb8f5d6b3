/*
 * Header for the visa detail page. The constructor receives one VisaDetailDataBean, inflates six
 * text views, and fills each from a field of the bean. The views must exist before bindData runs,
 * which is why the constructor calls initViews first.
 */
package com.meltavik.yhlx.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.bean.VisaDetailDataBean;

/**
 * 签证详情头部控件
 * 
 *
 */
public class VisaDetailHeadView extends RelativeLayout {
	private Context context;
	private TextView translateTimeView;// 出单时间
	private TextView validityTimeView;// 有效时间
	private TextView remainTimeView;// 最大停留
	private TextView invitationView; // 有无邀请函
	private TextView enterTimeView; // 入境次数
	private TextView districtNameView;// 国家名称
	/**
	 * Set only by the constructor. It must not be null, because bindData reads it without a check.
	 */
	private VisaDetailDataBean detailData;// 显示数据

	public VisaDetailHeadView(Context context,VisaDetailDataBean detailData) {
		super(context);
		this.context = context;
		this.detailData = detailData;
		initViews();
		bindData();
	}

	private void initViews() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.visa_detail_head_view, this, true);
		translateTimeView = (TextView) view.findViewById(R.id.visaHeadTranslateTime);
		validityTimeView = (TextView) view.findViewById(R.id.visaHeadValidityTime);
		remainTimeView = (TextView) view.findViewById(R.id.visaHeadRemainTime);
		invitationView = (TextView) view.findViewById(R.id.visaHeadInvitation);
		enterTimeView = (TextView) view.findViewById(R.id.visaHeadEnterTime);
		districtNameView = (TextView) view.findViewById(R.id.visaDistrictName);
	}
	
	/**
	 * Each value is passed as a format argument to a string resource template, so the resource
	 * decides the surrounding wording. Calling this again redraws the same data, since detailData
	 * cannot be replaced.
	 */
	public void bindData(){
		translateTimeView.setText(context.getString(R.string.visa_transact_time,detailData.getTransact_time()));
		validityTimeView.setText(context.getString(R.string.visa_validity_time,detailData.getValidity_time()));
		remainTimeView.setText(context.getString(R.string.visa_max_remain_time,detailData.getRemain_time()));
		invitationView.setText(context.getString(R.string.visa_invitation, detailData.getInvitation()));
		enterTimeView.setText(context.getString(R.string.visa_enter_number, detailData.getEnter_number()));
		districtNameView.setText(context.getString(R.string.visa_district,detailData.getDistrict_name()));
	}
	
}
