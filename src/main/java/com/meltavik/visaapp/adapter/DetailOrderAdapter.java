/*
 * Lists order items, each with an OrderInfo's project name on the left and the infoList string at
 * the same index on the right. Which of the right text, money flag and image are visible depends
 * on the order's state code. The row count follows infoList, so orderList must hold at least as
 * many entries. The constructor measures one row plus 5 dp of spacing per order for getHeight, and
 * setNotifyChange swaps the right-hand texts and redraws.
 */
package com.meltavik.visaapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavik.visaapp.info.OrderInfo;
import com.taltaza.board.util.DensityUtils;
import com.meltavik.yhlx.R;

import java.util.List;

public class DetailOrderAdapter extends BaseAdapter {
    private Context context;
    private List<OrderInfo> orderList;
    private List<String> infoList;
    int height=0;
	public DetailOrderAdapter(Context context,List<OrderInfo> orderList,List<String> info) {
		this.context=context;
		this.orderList=orderList;
		this.infoList=info;
		// With a null orderList, height stays 0.
		if(orderList!=null){
			setListHeight();
		}
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	private void setListHeight(){
		View view=LayoutInflater.from(context).inflate(R.layout.item_detail_order_visa, null);
		int w = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
		view.measure(w, h);
		int height =view.getMeasuredHeight();
		int dp =DensityUtils.dp2px(context, 5);
		 // Example: 4 orders, a 100 px row and 5 dp converting to 10 px give 4 * 100 + 4 * 10 =
		 // 440.
		 setHeight(orderList.size()*(height)+orderList.size()*dp);
		
	}
	
	@Override
	public int getCount() {
		// Zero when either list is null; otherwise infoList sets the count while orderList is
		// still indexed by the same position.
		return (infoList==null||orderList==null)?0:infoList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	/**
	 * Shared between getView and showView, so showView must only run after getView has assigned
	 * the holder for the current row.
	 */
	ViewHolder holder;
	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		if(view==null){
			holder=new ViewHolder();
			view=LayoutInflater.from(context).inflate(R.layout.item_detail_order_visa, null);
			holder.projectNameTv=(TextView) view.findViewById(R.id.ido_left_tv);
			holder.rightshow=(TextView) view.findViewById(R.id.ido_right_tv);
			holder.moneyFlag=(TextView) view.findViewById(R.id.ido_money_flag);
			holder.imageView=(ImageView) view.findViewById(R.id.ido_iv);
			holder.relativeLayout=(RelativeLayout) view.findViewById(R.id.ido_relaout_show);
			view.setTag(holder);
		}else{
			holder=(ViewHolder) view.getTag();
		}
		
	
		holder.rightshow.setText(infoList.get(position));
		OrderInfo info = orderList.get(position);
		holder.projectNameTv.setText(info.getProjectName());
		holder.relativeLayout.setVisibility(View.VISIBLE);
		// getState must be non-null. State "0" shows only the right text, "1" adds the money flag,
		// "3" shows only the image and "4" hides all three. "2" or any other code leaves their
		// visibility as it already was.
		if(info.getState().equals("0")){
		
			showView(0);
			
		}
		if(info.getState().equals("1")){
			showView(1);
		}
		if(info.getState().equals("2")){
		}
		if(info.getState().equals("3")){
			showView(3);
		}
		if(info.getState().equals("4")){
			showView(4);
		}
		
		return view;
	}

	private void showView(int state) {
		// Everything is hidden first, so each state only has to turn on what it needs, and a
		// recycled row loses the previous row's settings.
		holder.moneyFlag.setVisibility(View.GONE);
		holder.rightshow.setVisibility(View.GONE);
		holder.imageView.setVisibility(View.GONE);
		if(0==state){
			holder.rightshow.setVisibility(View.VISIBLE);
		}
		if(1==state){
			holder.rightshow.setVisibility(View.VISIBLE);
			holder.moneyFlag.setVisibility(View.VISIBLE);
		}
		if(3==state){
			holder.imageView.setVisibility(View.VISIBLE);
		}
		
	}
	class ViewHolder{
		TextView projectNameTv;
		TextView rightshow;
		TextView moneyFlag;
		ImageView imageView;
		RelativeLayout relativeLayout;
	}

	public void setNotifyChange(List<String> mInfo) {
		this.infoList=mInfo;
		notifyDataSetChanged();
	}
	
}
