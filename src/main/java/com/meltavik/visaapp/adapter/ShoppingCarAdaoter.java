/*
 * Lists cart entries, each with a checkbox, visa name, amount, postage and deduction fees.
 * Checking or unchecking a removable row adds or subtracts its three amounts from running totals
 * held in the adapter, then broadcasts them, formatted to two decimals, with the action "money".
 * isCheckMap records checked state by position, so a recycled row is rebuilt with its saved state
 * without changing the totals. getCheckMap exposes that map, and rows whose entry cannot be
 * removed hide the checkbox.
 */
package com.meltavik.visaapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltavik.visaapp.info.FlowInfo;
import com.meltavik.yhlx.R;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车Adapter
 *
 */
public class ShoppingCarAdaoter extends BaseAdapter{
	 /**
	  * Formats with two decimals and at least one integer digit; for example, 0.5 becomes "0.50".
	  */
	 DecimalFormat df = new DecimalFormat("#0.00");
	
	private List<FlowInfo> flowList;
	private Context context;
	Intent intent;
	/**
	 * Checked state per position, and also the baseline the listener compares against, so it has
	 * to match what the checkbox shows.
	 */
	private Map<Integer, Boolean> isCheckMap = new HashMap<Integer, Boolean>();
	/**
	 * Running sums of amount, postage and deduction over checked rows; they change only in the
	 * checkbox listener.
	 */
	double moneyNum,sendNum,diNum;
	
	/**
	 * 构造方法，赋值购物车列表<br/>
	 * @param context context:上下文<br/>
	 * @param flowList flowList:购物车列表<br/>
	 */
	public ShoppingCarAdaoter(Context context,List<FlowInfo> flowList){
		this.context=context;
		this.flowList=flowList;
		configCheckMap(false);
		intent=new Intent();
	}
	
	/**
	 * 设置所有checkbox的选中状态<br/>
	 * @param ischeck ischeck:false或true<br/>
	 */
	public void configCheckMap(boolean ischeck) {
		// flowList must be non-null here; this only rewrites the map and leaves the totals
		// untouched.
		for (int i = 0; i < flowList.size(); i++) {
			isCheckMap.put(i, ischeck);
		}
	}
	
	@Override
	public int getCount() {
		return flowList==null?0:flowList.size();
	}

	@Override
	public Object getItem(int position) {
		// Unlike getItemId, this returns the FlowInfo itself.
		return flowList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder hodler;
		
		ViewGroup layout;
		if (convertView==null) {
			// Rows are not rebound through a stored holder, so views are found again on every
			// call.
			convertView=LayoutInflater.from(context).inflate(R.layout.item_shopping_car_lv_visa, null);
			layout = (ViewGroup)convertView;  
		}else {
			layout = (ViewGroup)convertView;  
		}
		
		
		
		FlowInfo myFlowListInfo=flowList.get(position);
		
		boolean canRemove = myFlowListInfo.isCanRemove();
		
		final CheckBox cbCheck = (CheckBox) layout.findViewById(R.id.iscl_ischecked);
		final TextView send=(TextView)layout.findViewById(R.id.iscl_send_num);
		final TextView dikou=(TextView)layout.findViewById(R.id.iscl_di_num);
		TextView country=(TextView) layout.findViewById(R.id.iscl_country);
		TextView counterVisa=(TextView) layout.findViewById(R.id.iscl_country_visa);
		TextView money=(TextView) layout.findViewById(R.id.iscl_money_tv);
		LinearLayout layouts=(LinearLayout) layout.findViewById(R.id.iscl_lay_content);
		
		// 选中状态变化时累计金额并广播
		cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				// Returns early when the map already holds the new state, so a setChecked that
				// restores a row's saved state leaves the totals alone.
				if(Boolean.TRUE.equals(isCheckMap.get(position)) == isChecked) {
					return;
				}
				if(isChecked) {
					// Amounts are strings parsed as doubles; for example, checking a row of 100,
					// 20 and 5 on zero totals broadcasts money "100.00", sMoney "20.00" and dMoney
					// "5.00".
					moneyNum+=Double.parseDouble(flowList.get(position).getAumount());
					sendNum+=Double.parseDouble(flowList.get(position).getSfeiyong());
					diNum+=Double.parseDouble(flowList.get(position).getDfeiyong());
					
					String allMoney=df.format(moneyNum);
					String sMoney=df.format(sendNum);
					String dMoney=df.format(diNum);
					
					intent.putExtra("money",""+allMoney);
					intent.putExtra("sMoney", sMoney);
					intent.putExtra("dMoney", dMoney);
					intent.setAction("money");
					context.sendBroadcast(intent);
				} else {
					// Unchecking subtracts the same three values, so unchecking that row brings
					// all three totals back to 0.00.
					moneyNum-=Double.parseDouble(flowList.get(position).getAumount());
					
					sendNum-=Double.parseDouble(flowList.get(position).getSfeiyong());
					diNum-=Double.parseDouble(flowList.get(position).getDfeiyong());
					String sMoney=df.format(sendNum);
					String dMoney=df.format(diNum);
					String allMoney=df.format(moneyNum);
					
					intent.putExtra("money",""+allMoney);
					intent.setAction("money");
					intent.putExtra("sMoney", sMoney);
					intent.putExtra("dMoney", dMoney);
					context.sendBroadcast(intent);
				}
				// Stored after the totals change, so the map matches the checkbox for the next
				// guard check.
				isCheckMap.put(position, isChecked);
			}
		});

		// The listener is replaced before setChecked is called below, so a recycled checkbox
		// reports to this position and the guard checks this position's saved state, not that of
		// the row it showed before.
		if(canRemove == false){
			cbCheck.setVisibility(View.GONE);
			cbCheck.setChecked(false);
			counterVisa.setText(myFlowListInfo.getVname());
			money.setText(myFlowListInfo.getAumount());
			send.setText(myFlowListInfo.getSfeiyong());
			dikou.setText(myFlowListInfo.getDfeiyong());
		}else{
			cbCheck.setVisibility(View.VISIBLE);
			// A position not yet in the map, such as one added by setChangeNotify, starts
			// unchecked.
			if(isCheckMap.get(position) == null){
				isCheckMap.put(position, false);
			}
			cbCheck.setChecked(isCheckMap.get(position));
			
			hodler=new ViewHolder();
			hodler.ischeck=cbCheck;
			hodler.country=country;
			hodler.counterVisa=counterVisa;
			hodler.money=money;
			hodler.send=send;
			hodler.dikou=dikou;
			hodler.layout=layouts;
			// Texts for removable rows are set through the holder.
			hodler.counterVisa.setText(flowList.get(position).getVname());
			hodler.money.setText(flowList.get(position).getAumount());
			hodler.send.setText(flowList.get(position).getSfeiyong());
			hodler.dikou.setText(flowList.get(position).getDfeiyong());
			// The holder is stored only for removable rows, so non-removable rows keep any tag
			// they already had.
			convertView.setTag(hodler);
		}
		
		
		
		return convertView;
	}
	
	/**
	 * 删除购物车中某项数据<br/>
	 * @param position position:某一项在购物车中的位置<br/>
	 */
	public void remove(int position) {
		// Only removes the entry from the list; isCheckMap, the totals and the view are left as
		// they are.
		flowList.remove(position);
	}

	/**
	 * 获取各项选择框的选中状态<br/>
	 * @return isCheckMap:位置与选中状态的集合<br/>
	 */
	public Map<Integer, Boolean> getCheckMap() {
		// Returns the adapter's own map, so changes made by the caller affect the listener's
		// guard.
		return isCheckMap;
	}
	
	/**
	 * 更新购物车列表数据
	 * @param flowList flowList:新的购物车列表<br/>
	 */
	public void setChangeNotify(List<FlowInfo> flowList){
		// Neither rebuilds isCheckMap nor resets the totals; new positions get false when first
		// shown.
		this.flowList=flowList;
		notifyDataSetChanged();
	}
	
	
	
	class ViewHolder {
		CheckBox ischeck;//是否选中
		TextView country;//国家
		TextView counterVisa;// 国家与签证名
		TextView send;//邮寄费用
		TextView money; //订单总额
		TextView dikou;//抵扣费用
		LinearLayout layout;//某一项整体布局
	}

}
