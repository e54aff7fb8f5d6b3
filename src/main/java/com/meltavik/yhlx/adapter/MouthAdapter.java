/*
 * Displays a list of user comments, each with a round avatar, the member name, a day-level date,
 * and one line joining the score and the text. The list starts empty and is replaced through
 * notifyDataSetChanged(List). getView recycles rows through Holder and loads avatars with the
 * shared ImageLoader.
 */
package com.meltavik.yhlx.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltaza.board.image.ImageLoader;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.info.Comment;
import com.meltavik.yhlx.view.SelectableRoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MouthAdapter extends BaseAdapter {
	
	private List<Comment> list = new ArrayList<Comment>();
	private Context context;
	
	public MouthAdapter(Context context) {
		this.context = context;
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
		// Ids are plain positions.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(R.layout.mouth_item, null);
			
			holder.img = (SelectableRoundedImageView) convertView.findViewById(R.id.mouth_item_img);
			holder.multi = (TextView) convertView.findViewById(R.id.mouth_item_multi);
			holder.name = (TextView) convertView.findViewById(R.id.mouth_item_name);
			holder.time = (TextView) convertView.findViewById(R.id.mouth_item_time);
			
			// Border and oval shape are set once when the row is inflated, since recycled rows
			// keep them.
			holder.img.setBorderColor(Color.WHITE);
			holder.img.setBorderWidthDP(2);
			holder.img.setOval(true);
			
			convertView.setTag(holder);
		}else{
			holder = (Holder) convertView.getTag();
		}
		Comment c = list.get(position);
		
		ImageLoader.getInstance().displayImage(c.getMember_pic(), holder.img);
		holder.name.setText(c.getMember_name());
		holder.time.setText(getDate(c.getAddtime()));
		
		// Only the score prefix is styled. For a point of 4 and the content "Good", multi is "4分
		// Good", and the spans from 0 to 2 make "4分" white and 1.2 times larger.
		String point = c.getPoint()+"分";
		String multi = point +" "+c.getContent();
		SpannableStringBuilder style = new SpannableStringBuilder(multi);
		style.setSpan(new ForegroundColorSpan(Color.WHITE), 0, point.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		style.setSpan(new  RelativeSizeSpan(1.2f),0, point.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);                       
		holder.multi.setText(style);
		return convertView;
	}
	
	static class Holder{
		public SelectableRoundedImageView img;
		public TextView multi;
		public TextView name;
		public TextView time;
	}
	
	/**
	 * Takes the given list by reference and redraws; the previous list is dropped.
	 */
	public void notifyDataSetChanged(List<Comment> list2) {
		this.list = list2;
		notifyDataSetChanged();
	}
	
	@SuppressLint("SimpleDateFormat")
	private String getDate(String timestamp){
		Long time = Long.parseLong(timestamp)*1000;
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String string = format.format(new Date(time));
		return string;
	}
}
