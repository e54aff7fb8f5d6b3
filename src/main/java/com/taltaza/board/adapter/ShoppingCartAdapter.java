/*
 * List adapter for cart order items, each with a checkbox, image, price and status text. It keeps
 * a running total of checked prices and a count of items whose confirm value is 2; selectAll, the
 * row checkbox listener and the refreshing add and remove methods report the total, and the
 * all-checked state where computed, through the callback given at construction.
 */
package com.taltaza.board.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltaza.board.common.ViewFinder;
import com.taltaza.board.util.DensityUtils;
import com.taltaza.board.util.ImageOptions;
import com.taltaza.board.util.ImageSizeUtils;
import com.taltaza.board.util.ViewUtils;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.base.BaseListAdapter;
import com.meltavik.yhlx.bean.OrderDataInfoBean;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartAdapter extends BaseListAdapter {
	
	List<OrderDataInfoBean> cartItems = new ArrayList<OrderDataInfoBean>();//订单列表
	private Context context;
	/**
	 * Running sum of checked item prices; it is adjusted step by step, and only selectAll rebuilds
	 * it from scratch.
	 */
	float totalPrice = 0;
	/**
	 * Number of items with confirm value 2, recounted only by updateSummary and read by the row
	 * checkbox listener.
	 */
	int confirmedCount = 0;
	CartSummaryCallback callback;

	public ShoppingCartAdapter(Context context, CartSummaryCallback callback) {
		super();
		this.context = context;
		this.callback = callback;
	}

	/**
	 * Recounts confirm-2 items and how many are checked, then reports all-checked when the two
	 * match, including when there are none (0 equals 0). It reports totalPrice as it stands,
	 * without recomputing it.
	 */
	private void updateSummary(){
        confirmedCount = 0;
        int checkedChildCount = 0;
	    for(int i = 0; i < cartItems.size(); i++) {
	    	OrderDataInfoBean info = cartItems.get(i);
	        if(info.getConfirm() == 2) {
	            confirmedCount++;
	            if(info.isChecked()) {
	                checkedChildCount++;
	            }
	        }
	    }
        if(confirmedCount == checkedChildCount) { //选中全部
            callback.onAllCheckedChanged(true);
        } else {
            callback.onAllCheckedChanged(false);
        }
		//更新总额
		callback.onTotalChanged(totalPrice, cartItems);
	}
	public List<OrderDataInfoBean> getCartItems() {
		return cartItems;
	}

	/**
	 * Removes by index and refreshes rows only; unlike removeItemAndRefresh it leaves totalPrice,
	 * confirmedCount and the callback untouched.
	 */
	public void removeItem(int position) {
		if(cartItems != null) {
			cartItems.remove(position);
			notifyDataSetChanged();
		}
	}

	public void addItems(List<OrderDataInfoBean> items) {
		cartItems.addAll(items);
		notifyDataSetChanged();
		updateSummary();
	}

	/**
	 * Every item's flag is set, but only confirm-2 items add to the total; e.g. items priced 100
	 * (confirm 2) and 50 (confirm 1) give 100. Only the total is reported, not the all-checked
	 * state.
	 */
	public void selectAll(boolean checked) {
		totalPrice = 0;
		for(int i=0; i<cartItems.size(); i++) {
			cartItems.get(i).setIsChecked(checked);
            if(checked && cartItems.get(i).getConfirm() == 2) {
                totalPrice += Float.valueOf(cartItems.get(i).getTotal_price());
            }
		}
		notifyDataSetChanged();
		callback.onTotalChanged(totalPrice, cartItems);
	}
	
	public void removeItemAndRefresh(int id) {
		// The argument is a list index; the removed item's price leaves the total only if it was
		// checked and has confirm value 2.
		OrderDataInfoBean removed = cartItems.remove(id);
		if(removed.isChecked() && removed.getConfirm() == 2) {
			totalPrice -= Float.valueOf(removed.getTotal_price());
		}
		notifyDataSetChanged();
		updateSummary();
	}

	@Override
	public int getCount() {
		return cartItems.size();
	}

	@Override
	public Object getItem(int position) {
		return cartItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused without a holder: the views are looked up again and a new
		// checkbox listener is bound with the current position on every call.
		if (convertView == null) {
			convertView = ViewUtils.inflate(context, R.layout.layout_shopping_cart_item);
		}
		OrderDataInfoBean item = cartItems.get(position);
        CheckBox selectorCB = (CheckBox) ViewFinder.findView(convertView, R.id.selector_cb);
        selectorCB.setOnClickListener(new CartCheckListener(this, position));
		ImageView productIv = (ImageView) ViewFinder.findView(convertView, R.id.product_iv);
		TextView priceTv = (TextView) ViewFinder.findView(convertView, R.id.price_tv);
		TextView productNameTv = (TextView) ViewFinder.findView(convertView, R.id.product_name_tv);
		TextView sencondConfirmTv = (TextView) ViewFinder.findView(convertView, R.id.sencond_confirm_tv);
		if(item.isChecked()) {
			selectorCB.setChecked(true);
		}else {
			selectorCB.setChecked(false);
		}
		
		String secondTip = "";
		// Type 1 orders with confirm 0 or 2, and all type 2 orders, show the checkbox and a pay
		// status (0 unpaid, 1 paid, 5 refund requested, 6 refunded); type 1 with confirm 1, 3 or 4
		// hides it and shows a second-confirmation note. Other values keep the recycled row's
		// visibility and leave the note empty.
		switch (item.getOrder_tabel_type()) {
		case 1:
			
			//确认状态
			switch (item.getConfirm()) {
			case 0:
			case 2:
				//显示复选框，隐藏二次确认
				selectorCB.setVisibility(View.VISIBLE);
				sencondConfirmTv.setVisibility(View.INVISIBLE);
				
				//支付状态
				switch (item.getPay_type()) {
				case 0:
					secondTip = "未付款";
					break;
				case 1:
					secondTip = "已付款";
					break;
				case 5:
					secondTip = "申请退款";
					break;
				case 6:
					secondTip = "退款成功";
					break;
				default:
					break;
				}
				break;
			case 1:
				//隐藏复选框，显示二次确认
				selectorCB.setVisibility(View.INVISIBLE);
				sencondConfirmTv.setVisibility(View.VISIBLE);
				
				secondTip = "(二次确认)";
				break;
			case 3:
				//隐藏复选框，显示二次确认
				selectorCB.setVisibility(View.INVISIBLE);
				sencondConfirmTv.setVisibility(View.VISIBLE);
				
				secondTip = "(二次确认失败)";
				break;
			case 4:
				//隐藏复选框，显示二次确认
				selectorCB.setVisibility(View.INVISIBLE);
				sencondConfirmTv.setVisibility(View.VISIBLE);
				
				secondTip = "(二次确认成功)";
				break;
			}
				
			break;
		case 2:
			//显示复选框，隐藏二次确认
			selectorCB.setVisibility(View.VISIBLE);
			sencondConfirmTv.setVisibility(View.INVISIBLE);
			
			switch (item.getPay_type()) {
			case 0:
				secondTip = "未付款";
				break;
			case 1:
				secondTip = "已付款";
				break;
			case 5:
				secondTip = "申请退款";
				break;
			case 6:
				secondTip = "退款成功";
				break;
			default:
				break;
			}	
			break;
		default:
			break;
		}
		// After the status text, the product thumbnail is requested at 100 by 60 dp converted to
		// pixels, with cached options.
		sencondConfirmTv.setText(secondTip);
		// 加载网络图片
		imageLoader.displayImage(ImageSizeUtils.buildThumbnailUrl(
				item.getGoods_img(), DensityUtils.dp2px(context, 100.0F),
				DensityUtils.dp2px(context, 60.0F)), productIv,
				ImageOptions.cachedOptions());
		priceTv.setText("¥" + item.getTotal_price());
		productNameTv.setText(item.getGoods_name());
		return convertView;
	}

}
