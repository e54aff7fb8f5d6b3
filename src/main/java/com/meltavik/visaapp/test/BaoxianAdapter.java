/*
 * Binds each insurance option to a single built-in text row showing its name.
 */
package com.meltavik.visaapp.test;

import android.app.Activity;
import android.widget.TextView;

import com.meltavik.visaapp.info.InsurelistInfo;
import com.meltavik.yhlx.adapter.CommonAdapter;
import com.taltaza.board.adapter2.ViewHolder;

import java.util.List;

/**
 * 签证详情页保险下拉框的列表：每行一种保险的名称。
 * getHeight 给出所有行的总高度，作为下拉弹窗的高度。
 */
public class BaoxianAdapter extends CommonAdapter<InsurelistInfo> {

	public BaoxianAdapter(List<InsurelistInfo> list, Activity activity) {
		super(activity, list, android.R.layout.simple_list_item_1);
	}

	@Override
	public void convert(ViewHolder helper, InsurelistInfo item) {
		TextView name = helper.getView(android.R.id.text1);
		// Each item must be non-null, because the name is read straight from it.
		name.setText(item.getIn_name());
	}

	/** 换成新的保险列表并刷新 */
	public void setnotifychenge(List<InsurelistInfo> list) {
		// The caller's list is kept by reference, so later changes to it show after the next
		// refresh.
		mDatas = list;
		notifyDataSetChanged();
	}
}
