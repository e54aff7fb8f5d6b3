/*
 * Inflates one static layout and binds no data or listeners. displayTab only passes false to
 * setTabShow and sets the page title, as the other detail pages here do.
 */
package com.meltavik.yhlx.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltavik.yhlx.R;

/**
 * 服务承诺: a fixed text opened from the booking notes.
 */
public class PromiseFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_old_promise, container, false);
	}

	@Override
	public void displayTab() {
		setTabShow(false, false);
		switchTitle(1, "服务承诺");
	}
}
