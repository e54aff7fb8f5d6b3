/*
 * Lists fund records in the shared shopping-cart row layout, showing name, add time, add date and
 * integration value. Cells that the layout uses for other screens are hidden. A state value is
 * kept as in OrderAdapter, but getInfosByState returns the list unchanged, so every record is
 * shown whatever the state; getCurrentState only hands the state back. resetInfos swaps the list
 * and redraws.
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
import com.meltavik.yhlx.info.FundInfo;

import java.util.List;

public class FundAdapter extends BaseAdapter {

	public static final int NOSTART = 0;
	public static final int HASSTART = 1;
	public static final int EXPIRED = 2;

	private List<FundInfo> infos;
	private List<FundInfo> showInfos;
	private Context context;

	private int currentState = NOSTART;

	public FundAdapter(Context context, List<FundInfo> mInfos, int state) {
		this.context = context;
		this.infos = mInfos;
		currentState = state;
		showInfos = getInfosByState();
	}

	/**
	 * Returns the same list object that was passed in, so showInfos and infos are one list, and
	 * later changes to it appear after a redraw.
	 */
	private List<FundInfo> getInfosByState() {
		return infos;
	}

	@Override
	public int getCount() {
		return showInfos.size();
	}

	@Override
	public Object getItem(int arg0) {
		return showInfos.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// Ids are positions in the shown list.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {

		ViewHolder holder;
		// Views are looked up only when a new row is inflated. Reused rows get their holder back
		// from the tag.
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
			holder.date = (TextView) convertView.findViewById(R.id.iscl_date);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		FundInfo info = showInfos.get(position);

		holder.address.setText(info.getT_name());
		holder.time.setText(info.getAddtime());
		holder.date.setText(info.getAddDate());
		holder.price.setText(info.getIntegration());

		// Visibility is set on every bind, not only at inflation, so a reused row always shows the
		// date and hides the other four cells.
		holder.date.setVisibility(View.VISIBLE);
		holder.taocan.setVisibility(View.GONE);
		holder.persons.setVisibility(View.GONE);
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
		TextView date;
		CheckBox box;
	}

	public void resetInfos(List<FundInfo> list) {
		infos = list;
		showInfos = getInfosByState();
		notifyDataSetChanged();
	}

	public int getCurrentState() {
		return currentState;
	}
}
