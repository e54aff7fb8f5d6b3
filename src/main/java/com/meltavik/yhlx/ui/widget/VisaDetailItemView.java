/*
 * Row of the visa detail page for one traveller group. It shows the group's name and price, an
 * insurance section, and a materials preview entry. bindData fills the row from a
 * VisaDetailDataCrowdInfoBean: it hides the insurance section when there are no options, and binds
 * the preview tap to that same bean. The counter views and the insurance widgets are public so
 * that the owning screen can wire them up.
 */
package com.meltavik.yhlx.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.bean.VisaDetailDataCrowdInfoBean;
import com.meltavik.yhlx.bean.VisaDetailDataInsureInfoBean;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.Logger;
import com.meltavik.yhlx.utils.log.debug.UiMessenger;

import java.util.List;

/**
 * 签证详情中每个人群的签证信息条目
 * 
 *
 */
public class VisaDetailItemView extends RelativeLayout {
	private static final Logger logger = LogTool.getLogger();
	private static final String TAG = "ui.widget.VisaDetailItemView";
	private static final boolean ENABLE_LOG = true;
	private static final boolean ENABLE_DEBUG = true;
	Context context;
	private TextView crowdNameView;//电子签证人群名称
	/**
	 * Counter for the number of visas; the instance found in the inflated layout replaces the one
	 * created first in initView.
	 */
	public PlusInputMinusView crowdPlusMinus;// 电子签证加减数量
	private TextView visaPriceView;//电子签证价格
	private RelativeLayout insureLayout;// 保险部分
	/**
	 * Receives the insurance options in bindData and shows them when tapped.
	 */
	public PopDialogButton insureButton;//保险详情，点击后弹出保险列表
	public TextView insureContent;// 保险内容
	public PlusInputMinusView insurePlusMinus;// 保险部分加减数量
	public RelativeLayout previewMaterialsLayout;// 预览材料部分

	private UiMessenger logHelper;

	public VisaDetailItemView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public VisaDetailItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public VisaDetailItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	/**
	 * Inflates the row layout into this view. The plus-minus views looked up there replace the
	 * instances created at the top, so callers get the inflated ones.
	 */
	private void initView() {
		crowdPlusMinus = new PlusInputMinusView(context);
		insurePlusMinus = new PlusInputMinusView(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.visa_detail_item_view, this,true);
		crowdNameView = (TextView) view.findViewById(R.id.visaItemCrowdName);
		crowdPlusMinus = (PlusInputMinusView) view.findViewById(R.id.visaItemCrowdPlusMinus);
		visaPriceView = (TextView) view.findViewById(R.id.visaITemVisaPriceContent);
		insureLayout = (RelativeLayout) view.findViewById(R.id.visaItemInsureRL);
		insureButton = (PopDialogButton) view.findViewById(R.id.visaItemInsurePopDialogBtn);
		insureContent = (TextView) view.findViewById(R.id.visaItemInsureConent);
		insurePlusMinus = (PlusInputMinusView) view.findViewById(R.id.visaItemInsurePlusMinus);

		previewMaterialsLayout = (RelativeLayout) view.findViewById(R.id.visaItemPreviewMaterialsRL);

		logHelper = LogTool.getUiLogger(context);
	}
	
	/**
	 * Each call installs a new listener bound to this crowd entry, replacing any earlier one.
	 */
	private void setPreviewMaterialsOnClick(VisaDetailDataCrowdInfoBean crowdInfoBean) {
		previewMaterialsLayout.setOnClickListener(new VisaDetailPreviewClickListener(this, crowdInfoBean));
	}
	
	/**
	 * A null entry leaves all views unchanged, including any earlier listener.
	 */
	public void bindData(VisaDetailDataCrowdInfoBean crowdInfoBean) {
		if (crowdInfoBean == null) {
			return;
		}
		crowdNameView.setText(crowdInfoBean.getCrowd_name());
		// The price is passed as a format argument to the visa_RMB_num template.
		visaPriceView.setText(context.getString(R.string.visa_RMB_num,crowdInfoBean.getEac_price()));
		List<VisaDetailDataInsureInfoBean> insureInfoArrayList = crowdInfoBean.getInsure_info();
		// A null or empty insurance list hides the whole insurance section; otherwise the list
		// goes to the pop-up button.
		if (insureInfoArrayList == null || insureInfoArrayList.size() == 0) {
			insureLayout.setVisibility(GONE);
		} else {
			insureButton.setInsureList(insureInfoArrayList);
		}
		setPreviewMaterialsOnClick(crowdInfoBean);
	}
	
}
