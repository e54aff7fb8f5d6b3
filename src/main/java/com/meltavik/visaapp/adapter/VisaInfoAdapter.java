/*
 * Adds one extra row after the applicants. getCount reports one more than the data size, getItem
 * returns null for that last position, and a null item is drawn as the add row.
 */
package com.meltavik.visaapp.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.meltavik.visaapp.info.MaMeberInfo;
import com.meltavik.yhlx.adapter.CommonAdapter;
import com.taltaza.board.adapter2.ViewHolder;

import java.util.List;

/**
 * 签证填表信息列表：订单下每位已填表的申请人一行（护照姓名），最后一行 "添加申请人" 用来新填一份。
 * 点击已有的行读回该申请人的表，点最后一行打开空表（见 VisaInfoListFragment）。
 * getHeight 给出所有行的总高度，调用方据此设置列表高度。
 */
public class VisaInfoAdapter extends CommonAdapter<MaMeberInfo> {

	public VisaInfoAdapter(List<MaMeberInfo> list, Activity activity) {
		super(activity, list, android.R.layout.simple_list_item_1);
	}

	@Override
	public int getCount() {
		// With two applicants this returns 3, and position 2 is the add row; an empty list still
		// shows that one row.
		return super.getCount() + 1;
	}

	/** null for the last row, "添加申请人" */
	@Override
	public MaMeberInfo getItem(int position) {
		return position < super.getCount() ? super.getItem(position) : null;
	}

	@Override
	public void convert(ViewHolder helper, MaMeberInfo item) {
		TextView text = helper.getView(android.R.id.text1);
		if (item != null) {
			String name = item.getPassport();
			// An applicant without a passport name gets a numbered label instead; for example,
			// position 0 shows 申请人1.
			text.setText(name == null || "".equals(name) ? "申请人" + (helper.getPosition() + 1) : name);
		} else {
			text.setText("+ 添加申请人");
		}
	}

	/** 换成新的申请人列表并刷新 */
	public void setNotifyChange(List<MaMeberInfo> list) {
		mDatas = list;
		notifyDataSetChanged();
	}
}
