package com.meltavik.yhlx.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

/**
 * 地图大图: a full-screen popup showing one picture (a country, city or trip map) on a dark
 * background. A tap anywhere or Back closes it.
 */
public class PopupMapShow {

	private final Activity activity;
	private final Drawable map;

	public PopupMapShow(Activity activity, Drawable map) {
		this.activity = activity;
		this.map = map;
	}

	/**
	 * Builds the popup; the caller shows it (showAtLocation).
	 */
	public PopupWindow init() {
		ImageView mapView = new ImageView(activity);
		mapView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		mapView.setImageDrawable(map);
		mapView.setBackgroundColor(0xcc000000);
		final PopupWindow popup = new PopupWindow(mapView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);
		// A background lets Back and an outside touch close the popup.
		popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		mapView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popup.dismiss();
			}
		});
		return popup;
	}
}
