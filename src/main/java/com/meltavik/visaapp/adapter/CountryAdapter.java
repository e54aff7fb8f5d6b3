package com.meltavik.visaapp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meltavik.visaapp.info.CountryDetailInfo;

import java.util.List;

/**
 * 国家详情页的签证列表：每行是签证名称和办理时间。
 * 列表放在可滚动的页面里，getHeight 给出所有行的总高度，调用方据此设置列表高度。
 */
public class CountryAdapter extends BaseAdapter {
	private Activity activity;
	private List<CountryDetailInfo> list;
	private int height = 0;

	public CountryAdapter(Activity activity, List<CountryDetailInfo> list) {
		this.activity = activity;
		this.list = list;
		setHeight();
	}

	/** 所有行的总高度（像素），按一行的测量高度乘以行数 */
	public int getHeight() {
		return height;
	}

	private void setHeight() {
		View view = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_2, null);
		int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		view.measure(spec, spec);
		height = view.getMeasuredHeight() * getCount();
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		CountryDetailInfo info = list.get(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(info.getVname());
		String time = info.getTratime();
		((TextView) convertView.findViewById(android.R.id.text2)).setText(time == null ? "" : "办理时间：" + time);
		return convertView;
	}

	/** 换成新的签证列表并刷新，总高度随之重算 */
	public void setNoTifyChange(List<CountryDetailInfo> list) {
		this.list = list;
		setHeight();
		notifyDataSetChanged();
	}
}
