/*
 * Lists acceptance centres from DistrictlistInfo, showing each centre's name and its explanation
 * rendered from HTML, and marks one row as chosen. The chosen index is stored in default
 * SharedPreferences under "positions". setPosition writes it, and getView reads it again for every
 * row, so the choice survives new adapter instances and restarts. When nothing is stored, -1 is
 * read, which matches no row.
 */
package com.meltavik.visaapp.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.visaapp.info.DistrictlistInfo;
import com.meltavik.yhlx.R;

import java.util.List;

public class HandleCenterAdapter extends BaseAdapter {
    Context context;
    List<DistrictlistInfo> list;
    TextView address;
    TextView other;
    private int positions;
	public HandleCenterAdapter(Context context,List<DistrictlistInfo> list) {
		this.context=context;
		this.list=list;
	}
	@Override
	public int getCount() {
		// The list must be non-null; unlike the other adapters there is no null guard.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	public void setPosition(int position){
		this.positions=position;
		SharedPreferences preferences=PreferenceManager.getDefaultSharedPreferences(context);
		// commit writes synchronously, and this is the value getView reads back. setPosition does
		// not redraw, so rows show the new choice the next time getView runs.
		preferences.edit().putInt("positions", position).commit();
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Read on every call rather than cached, so a value stored by any instance is picked up.
		positions=PreferenceManager.getDefaultSharedPreferences(context).getInt("positions", -1);
		ViewHolder holder;
		if(view==null){
			holder=new ViewHolder();	
			view=LayoutInflater.from(context).inflate(R.layout.item_activity_choose_lv_visa, null);
			holder.address=(TextView) view.findViewById(R.id.iac_address);
			holder.other=(TextView) view.findViewById(R.id.iac_other);
			holder.detailAddress=(TextView) view.findViewById(R.id.iac_detail_address);
			holder.detailOhter=(TextView) view.findViewById(R.id.iac_detail_other);
			holder.choose=(ImageView) view.findViewById(R.id.iac_choose);
			view.setTag(holder);
		}else{
			holder=(ViewHolder) view.getTag(); 
		}
			holder.other.setText("受理");
			holder.detailAddress.setText(list.get(position).getCdname());
			// Html.fromHtml turns markup in the explanation into styled text instead of showing
			// raw tags.
			holder.detailOhter.setText(Html.fromHtml(list.get(position).getCdexplain()));
		// Both branches set the selected state, so a recycled view never keeps a mark from the row
		// it showed before.
		if(positions==position){
			holder.choose.setSelected(true);
		}else{
			holder.choose.setSelected(false);
		}
		return view;
	}
	class ViewHolder{
		TextView address;
		TextView other;
		TextView detailAddress;
		TextView detailOhter;
		ImageView choose;
	}

}
