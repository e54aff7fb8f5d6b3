/*
 * Builds a city-themed pager screen. onCreateContentView sets the layout, binds the views through
 * ButterKnife, then runs initData, initViews and initListeners in that order. The top bar takes
 * its title from the hosting activity's "city_name" intent extra and gets a save button labelled
 * as a filter. The horizontal tag list gets a ThemeClassAdapter built with this fragment. The tag
 * fragment list starts out empty in initData.
 */
package com.meltavik.yhlx.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taltaza.board.adapter2.HolderAdapter;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.base.BaseFragment2;
import com.meltavik.yhlx.bean.ClassInfoBean;
import com.meltavik.yhlx.bean.GoodsDataBean;
import com.meltavik.yhlx.ui.widget.HorizontalListView;
import com.meltavik.yhlx.ui.widget.TopBarLayout;

import java.util.ArrayList;

public class ThemeFragment extends BaseFragment2 {
	@Bind(R.id.tag_hl)
	public HorizontalListView tag_hl;
	@Bind(R.id.viewpager)
	public ViewPager viewpager;
	@Bind(R.id.top_bar_rl)
	public TopBarLayout top_bar_rl;
	private HolderAdapter<ClassInfoBean> tagAdapter;
	private String selectedTagId = "0";
	private ArrayList<CityTagFragment> tagFragments;
	private String cityCode;
	private String cityName;
	private GoodsDataBean goodsData;

	@Override
	protected void onCreateContentView(Bundle savedInstanceState) {
		super.onCreateContentView(savedInstanceState);
		// FindFragment's activity_city_tag has another top bar and no tag_hl
		setContentLayout(R.layout.activity_city_tag_pager);
		// Binding must follow setContentLayout, because the views are looked up inside the content
		// view that call sets.
		ButterKnife.bind(this, getContentView());
		initData();
		initViews();
		initListeners();
	}

	@Override
	public void initData() {
		tagFragments = new ArrayList<CityTagFragment>();
	}

	@Override
	public void initViews() {
		top_bar_rl.setText(getActivity().getIntent().getExtras()
				.getString("city_name"));
		top_bar_rl.showSaveButton();
		top_bar_rl.setSaveBtnText("筛选");
		tagAdapter = new ThemeClassAdapter(this, getActivity(),R.layout.layout_city_hot_item);
		tag_hl.setAdapter(tagAdapter);
	}

	@Override
	public void initListeners() {
	}
}
