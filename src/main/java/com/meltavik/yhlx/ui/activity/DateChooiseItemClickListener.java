/*
 * Toggles the package price button at one position and refreshes the price rows of
 * DateChooiseActivity. Checking a button first unchecks every button in priceButtons. It then
 * stores that package's ppa_id as setmealId and re-runs initListeners so the calendar and prices
 * follow the chosen package. Unchecking only clears setmealSelected. The four rows and the total
 * show prices only when both setmealSelected and dateSelected hold and calendarDataBean is set.
 * Otherwise every row shows "- -" and the total shows "￥0.00".
 */
package com.meltavik.yhlx.ui.activity;

import android.view.View;

import com.taltaza.board.util.SizeFormatter;
import com.meltavik.yhlx.ui.widget.CheckableButton;

class DateChooiseItemClickListener implements View.OnClickListener {

	final DateChooiseActivity activity;
	final int position;

	DateChooiseItemClickListener(DateChooiseActivity activity,int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		CheckableButton checkableButton = (CheckableButton) v;
		if(checkableButton.isChecked()){
			checkableButton.setChecked(false);
			activity.setmealSelected = false;
		}else {
			for(CheckableButton btn: activity.priceButtons){
				btn.setChecked(false);
			}
			checkableButton.setChecked(true);
			activity.setmealSelected = true;
			// 按所选套餐重新取日历和价格，下单也用这个套餐
			activity.setmealId = String.valueOf(activity.goodsDetailBean.getData().getGoods_price().get(position).getPpa_id());
			activity.initListeners();
		}
		// This is set on uncheck as well, so selectedPosition keeps the last clicked index even
		// when no package is selected.
		activity.selectedPosition = position;

		if(activity.setmealSelected && activity.dateSelected){
			if(activity.calendarDataBean != null) {
				activity.child_adl.setPrice(SizeFormatter.formatTwoDecimals(activity.calendarDataBean.getChild_price()));
				activity.adult_adl.setPrice(SizeFormatter.formatTwoDecimals(activity.calendarDataBean.getPrice()));
				activity.baby_adl.setPrice(SizeFormatter.formatTwoDecimals(activity.calendarDataBean.getBaby_price()));
				activity.room_adl.setPrice(SizeFormatter.formatTwoDecimals(activity.goodsDetailBean.getData().getGoods_price().get(activity.selectedPosition).getPpa_room_price()));
				activity.minimumCount = activity.goodsDetailBean.getData().getGoods_price().get(activity.selectedPosition).getPpa_minmun();
				activity.price_tv.setText("￥" + SizeFormatter.formatTwoDecimals(activity.adultPrice + activity.childPrice + activity.babyPrice + activity.roomPrice));
			}
		}else {
			activity.child_adl.setPrice("- -");
			activity.adult_adl.setPrice("- -");
			activity.baby_adl.setPrice("- -");
			activity.room_adl.setPrice("- -");
			activity.price_tv.setText("￥0.00");
		}
	}
}
