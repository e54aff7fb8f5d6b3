/*
 * On creation this screen inflates its layout, fills a local list with two fixed entries and binds
 * the adapter field to the list view it finds by id.
 */
package com.meltavik.visaapp;

import android.os.Bundle;
import android.widget.ListView;

import com.meltavik.visaapp.adapter.VisaInfoAdapter;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class VisaInfoManage extends BaseActivity{
	private ListView InfoLv;
	private VisaInfoAdapter adapter;
	private List<String> list;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_visa_info_manage_visa);
		list = new ArrayList<String>();
		list.add("\u0421\ufffd\ufffd");
		list.add("\u0421\ufffd\ufffd");
		// This lookup has to follow setContentView, because findViewById searches the layout
		// inflated there.
		InfoLv = (ListView) findViewById(R.id.fvim_info_lv);
		InfoLv.setAdapter(adapter);
	}

}
