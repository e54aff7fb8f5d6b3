/*
 * Product layout that shows day plans in the list inherited from ProductBaseLayout, through a
 * TimeLineAdapter, and adjusts that list after each data update.
 */
package com.meltavik.yhlx.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.taltaza.board.adapter2.HolderAdapter;
import com.taltaza.board.util.ViewUtils;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.bean.DayPlanInfoBean;
import com.meltavik.yhlx.bean.GoodsDetailBean;

/**
 * 带时间线的产品页面布局
 * 
 */

public class TimeLineLayout extends ProductBaseLayout {

	private Context context3;
	private HolderAdapter<DayPlanInfoBean> adapter;

	public TimeLineLayout(Context context) {
		super(context);
		// context3 is set before initView, which needs it to build the adapter.
		this.context3 = context;
		initView();
	}
	
	public TimeLineLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context3 = context;
		initView();
	}
	
	public TimeLineLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context3 = context;
		initView();
	}
	
	/**
	 * The base class sets up its views first, because listView comes from there; only then is the
	 * adapter attached.
	 */
	@Override
	public void initView() {
		super.initView();
		adapter = new TimeLineAdapter(this, context3, R.layout.item_timeline);

		listView.setAdapter(adapter);
	}

	/**
	 * Once the base class has applied the data, ViewUtils adjusts the list view's height to the
	 * new content.
	 */
	@Override
	public void setData(GoodsDetailBean data) {
		super.setData(data);
		ViewUtils.adjustListViewHeight(listView);
	}

}
