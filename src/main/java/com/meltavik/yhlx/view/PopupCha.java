/*
 * Builds the single-room supplement explanation as a full-screen, focusable PopupWindow: the
 * inflated card sits centred, with margins, in a dimmed FrameLayout that fills the popup. init()
 * only builds the popup; showing it is left to the caller.
 */
package com.meltavik.yhlx.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.meltavik.yhlx.R;

/**
 * 单房差说明: a popup over a dimmed screen explaining the single-room supplement. A tap or Back
 * closes it.
 */
public class PopupCha {

	private final Activity activity;

	public PopupCha(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Builds the popup; the caller shows it (showAtLocation).
	 */
	public PopupWindow init() {
		View content = activity.getLayoutInflater().inflate(R.layout.popup_old_cha, null);
		FrameLayout frame = new FrameLayout(activity);
		// 0x99000000 is ARGB black at partial alpha, which makes the dim behind the card.
		frame.setBackgroundColor(0x99000000);
		int margin = activity.getResources().getDimensionPixelSize(R.dimen.old_popup_margin);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		params.setMargins(margin, margin, margin, margin);
		frame.addView(content, params);
		// The third argument makes the popup focusable; together with the background set next,
		// this lets Back close it.
		final PopupWindow popup = new PopupWindow(frame, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);
		popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Tapping the dimmed frame dismisses the popup.
		frame.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popup.dismiss();
			}
		});
		return popup;
	}
}
