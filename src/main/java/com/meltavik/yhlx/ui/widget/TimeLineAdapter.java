/*
 * HolderAdapter for the day-plan rows of a TimeLineLayout's list, inflating the given layout
 * resource and holding a reference to its owning layout.
 */
package com.meltavik.yhlx.ui.widget;

import android.content.Context;

import com.taltaza.board.adapter2.HolderAdapter;
import com.taltaza.board.adapter2.ViewHolder;
import com.meltavik.yhlx.bean.DayPlanInfoBean;

class TimeLineAdapter extends HolderAdapter<DayPlanInfoBean> {
	final TimeLineLayout timeLineLayout;

	TimeLineAdapter(TimeLineLayout timeLineLayout, Context context, int layout) {
		super(context, layout);
		this.timeLineLayout = timeLineLayout;
	}

	@Override
	protected void bindView(ViewHolder holder, DayPlanInfoBean data) {
	}
}
