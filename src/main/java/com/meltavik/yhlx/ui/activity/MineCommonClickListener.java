package com.meltavik.yhlx.ui.activity;

import android.view.View;

class MineCommonClickListener implements View.OnClickListener {

	final MineCommonActivity activity;

	MineCommonClickListener(MineCommonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onSaveClick();
	}
}
