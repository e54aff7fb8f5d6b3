/*
 * Top navigation bar holding a back button, a title and an optional save button. It is inflated
 * into this RelativeLayout at construction. Tapping back closes the hosting activity. The other
 * methods toggle visibility or change text, and the bar and save button are public fields for
 * direct use by callers.
 */
package com.meltavik.yhlx.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavik.yhlx.R;

/**
 * 自定义顶部导航栏
 * 
 */

public class TopBarLayout extends RelativeLayout implements View.OnClickListener {

	private Context context;

	private ImageView backButton;
	private TextView titleView;
	/**
	 * Public so that callers can style the bar and attach their own handler to the save button.
	 */
	public RelativeLayout topBar;
	public TextView saveButton;

	public TopBarLayout(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public TopBarLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public TopBarLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	private void initView() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.layout_top_bar, this, true);
		topBar = (RelativeLayout) view.findViewById(R.id.top_bar_rl);
		backButton = (ImageView) view.findViewById(R.id.back_iv);
		titleView = (TextView) view.findViewById(R.id.title_tv);
		saveButton = (TextView) view.findViewById(R.id.save_btn);
		// Only the back button uses this class as its click handler.
		backButton.setOnClickListener(this);
	}

	/**
	 * INVISIBLE keeps the button's space in the layout, unlike GONE, so the neighbouring views do
	 * not shift.
	 */
	public void hideBackButton() {
		backButton.setVisibility(View.INVISIBLE);
	}

	public void showSaveButton() {
		saveButton.setVisibility(View.VISIBLE);
	}

	/**
	 * The view's context must be an Activity; any other context makes this cast throw
	 * ClassCastException.
	 */
	@Override
	public void onClick(View v) {
		Activity activity = (Activity) context;
		activity.finish();
	}

	public void setSaveBtnText(String text) {
		// A null text is ignored and the current label stays.
		if (text != null) {
			saveButton.setText(text);
		}
	}

	public void setText(String text) {
		// A null title is ignored and the current title stays.
		if (text != null) {
			titleView.setText(text);
		}
	}

}
