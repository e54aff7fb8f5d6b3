/*
 * Product page header with a trip area and a second tappable area. setData stores the product
 * model, id, phone, keyword and an HTML description, and renders the description. The stored
 * values are read later by the click handler and the dialog. Both areas share one click handler
 * that picks the target screen by view id. showCallDialog builds a confirm dialog whose cancel
 * button closes it through the dialog field.
 */
package com.meltavik.yhlx.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltaza.board.dialog.MaterialDialogBuilder;
import com.taltaza.board.util.ActivityNavigator;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.ui.activity.ProductWebViewActivity;
import com.meltavik.yhlx.ui.activity.SearchResultActivity;

/**
 * 产品页自定义布局，包含行程、咨询两个按钮
 * 
 */

public class SimpleTravelLayout extends LinearLayout implements View.OnClickListener {
	private RelativeLayout tripLayout;
	private RelativeLayout callLayout;
	private TextView infoTextView;
	public Context context;
	MaterialDialogBuilder dialog;
	/**
	 * model and goodsId start empty, so the trip area does nothing until setData supplies both.
	 */
	private String model="";
	//产品id
	private String goodsId="";
	//电话号码
	String phone = "";
	private String info="";
	private String keyword = "";
	
	public SimpleTravelLayout(Context context) {
		super(context);
		this.context = context;
		initView();
	}
	
	public SimpleTravelLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}
	
	public SimpleTravelLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}
	
	/**
	 * Inflates the header into this LinearLayout (attachToRoot is true), then makes this view the
	 * click handler for both areas.
	 */
	private void initView() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.layout_product_header, this, true);
		tripLayout = (RelativeLayout) view.findViewById(R.id.trip_rl);
		callLayout = (RelativeLayout) view.findViewById(R.id.call_rl);
		infoTextView = (TextView) view.findViewById(R.id.product_info_tv);
		tripLayout.setOnClickListener(this);
		callLayout.setOnClickListener(this);
	}
	
	/**
	 * Builds the dialog with placeholder title and message, then sets the prompt title and a
	 * message that includes phone. The dialog field has to be assigned here, because
	 * TravelDialogClickListener dismisses the dialog through it.
	 */
	private void showCallDialog() {
		dialog = new MaterialDialogBuilder(context)
		.setTitle("MaterialDialog").setMessage("Hello world!")
		.setPositiveButton("确定", new DialogConfirmClickListener(this))
		.setNegativeButton("取消", new TravelDialogClickListener(this));
		dialog.show();
		dialog.setTitle("提示");
		dialog.show();
		dialog.setMessage("是否拨打电话:" + phone + "");
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		// Opens the product web page with goods_id and model, but only when both are non-empty.
		// Otherwise the tap is ignored.
		case R.id.trip_rl:
			//跳转到行程，网页
			if(!model.equals("")&&!goodsId.equals("")) {
				Bundle bundle = new Bundle();
				bundle.putString("goods_id", goodsId);
				bundle.putString("model", model);
				ActivityNavigator.startActivity(context, ProductWebViewActivity.class, bundle);
			}
			break;
		// Opens search results, passing the same keyword under both keyWord and city_name. Before
		// setData is called, that keyword is empty.
		case R.id.call_rl: 
			Bundle bundle = new Bundle();
			bundle.putString("keyWord", keyword);
			bundle.putString("city_name", keyword);
			ActivityNavigator.startActivity(context, SearchResultActivity.class,bundle);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Stores the values read by later taps and by the dialog. info is rendered as HTML, so for
	 * example "<b>7 days</b>" is shown in bold.
	 */
	public void setData(String model,String id,String phone,String info,String keyword){
		this.model=model;
		this.goodsId=id;
		this.phone=phone;
		this.info=info;
		this.keyword = keyword;
		infoTextView.setText(Html.fromHtml(info));
	}

}
