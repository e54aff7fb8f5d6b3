package com.meltavik.yhlx.helper.view.indicator;

import android.view.View;

/**
 * 标签切换过渡回调：lets a tab view follow how far it is selected.
 */
public interface OnTransitionListener {

	/**
	 * @param view     the tab view
	 * @param position the tab's position
	 * @param offset   1 when the tab is fully selected, 0 when it is fully unselected
	 */
	void onTransition(View view, int position, float offset);
}
