/*
 * Shows a summary list of orders, one row per PlanInfo, with order number, country and visa name,
 * total amount and progress, each set as text straight from the PlanInfo getters. Rows are
 * recycled through a tag-held holder, and setNotifiChange replaces the list and redraws.
 */
package com.meltavik.visaapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meltavik.visaapp.info.PlanInfo;
import com.meltavik.yhlx.R;

import java.util.List;

/**
 * 订单分类汇总列表Adapter
 *
 */
public class OrderCategoryAdapter extends BaseAdapter{

	private List<PlanInfo> orderList;//订单汇总列表
	private Context context;//上下文
	
	/**
	 * 构造方法，订单列表赋值<br/>
	 * @param orderList orderList:订单汇总列表<br/>
	 * @param context context:上下文对象<br/>
	 */
	public OrderCategoryAdapter(List<PlanInfo> orderList,Context context){
		this.orderList=orderList;
		this.context=context;
	}
	
	
	@Override
	public int getCount() {
		// A null list counts as empty.
		return orderList==null?0:orderList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the PlanInfo.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHoler holer;
		// Views are looked up once when a row is inflated, and recycled rows take them from the
		// tag.
		if (convertView==null) {
			convertView=LayoutInflater.from(context).inflate(R.layout.item_order_lv_visa, null);
			holer=new ViewHoler();
			holer.orderNum=(TextView) convertView.findViewById(R.id.iol_order_num);
			holer.countryVisa=(TextView) convertView.findViewById(R.id.iol_country_visa);
			holer.money=(TextView) convertView.findViewById(R.id.iol_moent_tv);
			holer.isSend=(TextView) convertView.findViewById(R.id.iol_issend);
			convertView.setTag(holer);
		}else {
			holer=(ViewHoler) convertView.getTag();
		}
		// Every field is overwritten on each bind, so a recycled row keeps nothing from its
		// previous order.
		holer.orderNum.setText(orderList.get(position).getOrder_sn());
		holer.countryVisa.setText(orderList.get(position).getVname());
		holer.money.setText(orderList.get(position).getAumount());
		holer.isSend.setText(orderList.get(position).getPlan());
		return convertView;
	}

	
	/**
	 * 更新订单汇总列表
	 * @param orderList orderList:更新后的订单列表
	 */
	public void setNotifiChange(List<PlanInfo> orderList){
		this.orderList=orderList;
		notifyDataSetChanged();
	}
	
	class ViewHoler{
		TextView orderNum;//订单号
		TextView countryVisa;//国家与签证名
		TextView money;	//订单总额
		TextView isSend;//订单进度
	}

}
