package com.meltavik.visaapp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meltavik.visaapp.info.MaMeberInfo;

import java.util.List;

/**
 * 签证填表信息列表：订单下每位已填表的申请人一行（护照姓名），最后一行 "添加申请人" 用来新填一份。
 * 点击已有的行读回该申请人的表，点最后一行打开空表（见 VisaInfoListFragment）。
 * getHeight 给出所有行的总高度，调用方据此设置列表高度。
 */
public class VisaInfoAdapter extends BaseAdapter {
	private List<MaMeberInfo> list;
	private Activity activity;
	private int height = 0;

	public VisaInfoAdapter(List<MaMeberInfo> list, Activity activity) {
		this.list = list;
		this.activity = activity;
		setHeight();
	}

	/** 所有行的总高度（像素） */
	public int getHeight() {
		return height;
	}

	private void setHeight() {
		View view = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, null);
		int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		view.measure(spec, spec);
		height = view.getMeasuredHeight() * getCount();
	}

	@Override
	public int getCount() {
		return (list == null ? 0 : list.size()) + 1;
	}

	@Override
	public Object getItem(int position) {
		return position;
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
		TextView text = (TextView) convertView.findViewById(android.R.id.text1);
		if (list != null && position < list.size()) {
			String name = list.get(position).getPassport();
			text.setText(name == null || "".equals(name) ? "申请人" + (position + 1) : name);
		} else {
			text.setText("+ 添加申请人");
		}
		return convertView;
	}

	/** 换成新的申请人列表并刷新，总高度随之重算 */
	public void setNotifyChange(List<MaMeberInfo> list) {
		this.list = list;
		setHeight();
		notifyDataSetChanged();
	}
}
