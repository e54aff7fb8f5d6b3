/*
 * Shows a product's plan as a vertical timeline: each Plan row has a time, text and category icon,
 * plus connector views above and below it. The list starts empty and is filled through
 * notifyDataSetChanged(List). The first row hides its top connector and the last row hides its
 * bottom one, so the line runs between the items only.
 */
package com.meltavik.yhlx.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.info.Plan;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailAdapter extends BaseAdapter {
	
	private List<Plan> list =new ArrayList<Plan>();
	private Context context;
	/**
	 * Indexed in the same order as the names setIcon checks: eat, bed, car, place, plane.
	 */
	public static final int [] imgsIds={
		R.drawable.icon_eat,R.drawable.icon_bed,R.drawable.icon_car,R.drawable.icon_place,R.drawable.icon_plane
	};
	public ProductDetailAdapter(Context context) {
		this.context=context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Plan plan=list.get(position);
		Holder holder;
		if(convertView==null){
			holder=new Holder();
			convertView=LayoutInflater.from(context).inflate(R.layout.item_dj_lv, null);
			holder.img=(ImageView) convertView.findViewById(R.id.item_product_img);
			holder.time=(TextView) convertView.findViewById(R.id.item_product_time);
			holder.content=(TextView) convertView.findViewById(R.id.item_product_content);
			holder.top=convertView.findViewById(R.id.item_product_head);
			holder.foot=convertView.findViewById(R.id.item_product_foot);
			holder.right=convertView.findViewById(R.id.item_product_right);
			convertView.setTag(holder);
		}else{
			holder=(Holder) convertView.getTag();
		}
		// The first row is checked first, so a one-item list hides its top connector but keeps its
		// foot visible. In a three-item list, row 0 hides the top, row 2 hides the foot, and row 1
		// shows both.
		if(position==0){
			holder.top.setVisibility(View.GONE);
			holder.foot.setVisibility(View.VISIBLE);
		}else if(position==list.size()-1){
			holder.top.setVisibility(View.VISIBLE);
			holder.foot.setVisibility(View.GONE);
		}else{
			holder.top.setVisibility(View.VISIBLE);
			holder.foot.setVisibility(View.VISIBLE);
		}
		// A Plan with no place id gets an INVISIBLE right-hand view, which keeps its space so text
		// stays aligned with the other rows.
		if (TextUtils.isEmpty(plan.getPlace_id())) {
			holder.right.setVisibility(View.INVISIBLE);
		}else {
			holder.right.setVisibility(View.VISIBLE);
		}
		
		holder.time.setText(plan.getTime());
		holder.content.setText(plan.getContent());
		setIcon(plan.getIcon(), holder.img);
		
		return convertView;
	}
	
	/**
	 * Maps the icon file name from the plan data to a bundled drawable by exact string match
	 * against the five known names.
	 */
	private void setIcon(String icon,ImageView img){
		if("icon_eat.png".equals(icon)){
			img.setImageResource(imgsIds[0]);
		}else if("icon_bed.png".equals(icon)){
			img.setImageResource(imgsIds[1]);
		}else if("icon_car.png".equals(icon)){
			img.setImageResource(imgsIds[2]);
		}else if("icon_place.png".equals(icon)){
			img.setImageResource(imgsIds[3]);
		}else if("icon_plane.png".equals(icon)){
			img.setImageResource(imgsIds[4]);
		}
	}
	
	/**
	 * Replaces the list reference, not its contents, then redraws every visible row.
	 */
	public void notifyDataSetChanged(List<Plan> list){
		this.list=list;
		notifyDataSetChanged();
	}

	static class Holder{
		public ImageView img;
		public TextView time;
		public TextView content;
		public View top;
		public View foot;
		public View right;
	}
}
