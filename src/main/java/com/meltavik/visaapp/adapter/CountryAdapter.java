/*
 * Binds each visa to the two text lines of a built-in list row: the visa name on top and its
 * processing time below.
 */
package com.meltavik.visaapp.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.meltavik.visaapp.info.CountryDetailInfo;
import com.meltavik.yhlx.adapter.CommonAdapter;
import com.taltaza.board.adapter2.ViewHolder;

import java.util.List;

/**
 * 国家详情页的签证列表：每行是签证名称和办理时间。
 * 列表放在可滚动的页面里，getHeight 给出所有行的总高度，调用方据此设置列表高度。
 */
public class CountryAdapter extends CommonAdapter<CountryDetailInfo> {

	public CountryAdapter(Activity activity, List<CountryDetailInfo> list) {
		super(activity, list, android.R.layout.simple_list_item_2);
	}

	@Override
	public void convert(ViewHolder helper, CountryDetailInfo item) {
		TextView name = helper.getView(android.R.id.text1);
		TextView time = helper.getView(android.R.id.text2);
		name.setText(item.getVname());
		// A null time leaves the second line blank instead of showing the label on its own.
		time.setText(item.getTratime() == null ? "" : "办理时间：" + item.getTratime());
	}

	/** 换成新的签证列表并刷新 */
	public void setNoTifyChange(List<CountryDetailInfo> list) {
		// The caller's list is kept by reference, so later changes to it show after the next
		// refresh.
		mDatas = list;
		notifyDataSetChanged();
	}
}
