/*
 * Lists the orders that match one time state, chosen at construction, in the shared shopping-cart
 * row layout. Each row shows the route name, date, package name, traveller counts and total price.
 * getInfosByState compares each order's addtime, in seconds, with the clock at the moment it runs,
 * and showInfos holds the result. resetInfos runs the filter again on a new list with the current
 * time.
 */
package com.meltavik.yhlx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.info.OrderInfo;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends BaseAdapter {

	public static final int NOSTART = 0;
	public static final int HASSTART = 1;
	public static final int EXPIRED = 2;

	private List<OrderInfo> infos;
	private List<OrderInfo> showInfos;
	private Context context;

	private int currentState = NOSTART;

	public OrderAdapter(Context context, List<OrderInfo> mInfos, int state) {
		this.context = context;
		this.infos = mInfos;
		currentState = state;
		showInfos = getInfosByState();
	}

	private List<OrderInfo> getInfosByState() {
		// 根据state获取对应的info
		List<OrderInfo> tempInfos = new ArrayList<OrderInfo>();
		// Seconds, to match addtime. The clock is read once, so all orders are compared with the
		// same instant.
		long currentTime = System.currentTimeMillis() / 1000;
		System.out.println(currentTime);
		for (OrderInfo info : infos) {
			long addTime = 0;
			// An empty addtime counts as 0, which is below any current time, so such orders appear
			// only under EXPIRED. A null or non-numeric value makes Long.valueOf throw.
			if(!"".equals(info.getAddtime())){
				addTime = Long.valueOf(info.getAddtime());
			}
			// With the clock at 1000, addtime "1500" is kept under NOSTART, "1000" under HASSTART
			// and "900" under EXPIRED. HASSTART needs an exact match to the second.
			if (currentState == NOSTART && currentTime < addTime) {
				tempInfos.add(info);
			} else if (currentState == HASSTART && currentTime == addTime) {
				tempInfos.add(info);
			} else if (currentState == EXPIRED && currentTime > addTime) {
				tempInfos.add(info);
			}
		}
		// A new list is built on each call, so showInfos never shares storage with infos.
		return tempInfos;
	}

	@Override
	public int getCount() {
		return showInfos.size();
	}

	@Override
	public OrderInfo getItem(int arg0) {
		return showInfos.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {

		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_shop_cart_lv, null);

			holder = new ViewHolder();

			holder.dangdi = (TextView) convertView
					.findViewById(R.id.iscl_current_address);
			holder.time = (TextView) convertView.findViewById(R.id.iscl_time);
			holder.address = (TextView) convertView
					.findViewById(R.id.iscl_address);
			holder.taocan = (TextView) convertView
					.findViewById(R.id.iscl_taocan);
			holder.persons = (TextView) convertView
					.findViewById(R.id.iscl_persons);
			holder.price = (TextView) convertView.findViewById(R.id.iscl_price);
			holder.box = (CheckBox) convertView.findViewById(R.id.iscl_cbox);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		OrderInfo info = showInfos.get(position);

		holder.address.setText(info.getT_name());
		holder.time.setText(info.getDateTime());
		holder.taocan.setText(info.getPpa_name());
		// The three counts are joined into one line, for example "成人2 儿童1 婴儿0".
		holder.persons.setText("成人" + info.getAdult() + " 儿童" + info.getChild()
				+ " 婴儿" + info.getBaby());
		holder.price.setText("￥" + info.getTotal_price());
		info.getOr_number();

		// The unused cells are hidden on every bind, so reused rows stay consistent.
		holder.dangdi.setVisibility(View.GONE);
		holder.box.setVisibility(View.GONE);
		return convertView;
	}

	class ViewHolder {
		TextView dangdi;
		TextView time;
		TextView address;
		TextView taocan;
		TextView persons;
		TextView price;
		CheckBox box;
	}

	public void resetInfos(List<OrderInfo> list) {
		infos = list;
		showInfos = getInfosByState();
		notifyDataSetChanged();
	}

	public int getCurrentState() {
		return currentState;
	}
}
