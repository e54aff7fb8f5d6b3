package com.meltavik.visaapp.test;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meltavik.visaapp.info.InsurelistInfo;

import java.util.List;

/**
 * 签证详情页保险下拉框的列表：每行一种保险的名称。
 * getHeight 给出所有行的总高度，作为下拉弹窗的高度。
 */
public class BaoxianAdapter extends BaseAdapter {
	private List<InsurelistInfo> list;
	private Activity activity;

	public BaoxianAdapter(List<InsurelistInfo> list, Activity activity) {
		this.list = list;
		this.activity = activity;
	}

	/** 所有行的总高度（像素），按一行的测量高度乘以行数 */
	public int getHeight() {
		View view = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, null);
		int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		view.measure(spec, spec);
		return view.getMeasuredHeight() * getCount();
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
			convertView = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView.findViewById(android.R.id.text1)).setText(list.get(position).getIn_name());
		return convertView;
	}

	/** 换成新的保险列表并刷新 */
	public void setnotifychenge(List<InsurelistInfo> list) {
		this.list = list;
		notifyDataSetChanged();
	}
}
