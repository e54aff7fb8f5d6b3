/*
 * Builds the tag strip and pager of this screen from one goods-list request made at creation. The
 * first result's first filter group supplies the tags. Each tag becomes a header view in tag_ll
 * and a CityTagFragment page with the tag's tid as category_id. onPageSelected highlights the
 * matching header and scrolls it toward the centre of tag_hsv, and header clicks go to
 * TagClickListener. The city label is refreshed from MainApplication in onResume, and tapping it
 * opens CountryListActivity with themeOrCity set to "theme".
 */
package com.meltavik.yhlx.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taltaza.board.adapter.CityTagPagerAdapter;
import com.taltaza.board.common.ApiUrls;
import com.taltaza.board.constant.AppConstants;
import com.taltaza.board.dao.AllDao;
import com.taltaza.board.util.ScreenUtils;
import com.taltaza.board.util.ToastUtil;
import com.taltaza.board.util.ViewUtils;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.app.MainApplication;
import com.meltavik.yhlx.base.BaseFragment;
import com.meltavik.yhlx.bean.GoodsDataBean;
import com.meltavik.yhlx.bean.GoodsListBean;
import com.meltavik.yhlx.ui.activity.CountryListActivity;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.Logger;
import com.taltaza.board.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindFragment extends BaseFragment implements
		ViewPager.OnPageChangeListener{
	
	private static final String TAG = "fragment.FindFragment";
	
	private static final Logger logger = LogTool.getLogger();
	
	@Bind(R.id.viewpager)
	public ViewPager viewpager;
	@Bind(R.id.top_bar_rl)
	public RelativeLayout top_bar_rl;
	@Bind(R.id.tag_hsv)
	public HorizontalScrollView tag_hsv;
	@Bind(R.id.city_chooise_tv)
	public TextView city_chooise_tv;
	@Bind(R.id.tag_ll)
	public LinearLayout tag_ll;
	
	/**
	 * Holds one CityTagFragment per filter tag in tag order, so pager position i matches header
	 * child i in tag_ll.
	 */
	private ArrayList<CityTagFragment> fragments;
	private GoodsDataBean goodsData;
	
	private int page =1;
	private String cityId = "";
	private String classId = "";
	private String categoryId = "0";
	private String cityOrCountry = "";
	
	/**
	 * Ensures header views are added to tag_ll only for the first result, so a repeated result
	 * does not duplicate the strip.
	 */
	private boolean firstLoad = true;
	
	/**
	 * Index i here, header child i in tag_ll and page i in the pager refer to the same tag.
	 */
	List<GoodsListBean.FilterTagBean> filterTags;
	
	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		
		setLayout(R.layout.activity_city_tag);
		
		ButterKnife.bind(this, getRootView());
		
		initViews();
		initData();
		initListeners();
	}

	@Override
	public void initViews() {

	}
	
	@Override
	public void initData() {
		fragments = new ArrayList<>();
		filterTags = new ArrayList<>();
		
		// This requests page 1 with an empty city and category 0. The result handler reads only
		// the filter list from the response.
		loadGoods();
	}
	
	@Override
	public void initListeners() {
		viewpager.addOnPageChangeListener(this);
		// Taps on the city label reach the onClick override below.
		city_chooise_tv.setOnClickListener(this);
	}
	
	@Override
	public void onResult(int code, Object obj) {
		super.onResult(code, obj);
		
		if(code == AppConstants.REQUEST_CODE_A){
			goodsData = (GoodsDataBean) obj;
			
			if(goodsData.getData() == null){
				ToastUtil.show(getActivity(), errorMessage);
			}else {
				// With no filter list the handler returns before any page is built, leaving the
				// pager without an adapter.
				if(goodsData.getData().getFilterlist() == null) return;
				
				if(firstLoad) {
					// Only the first filter group's tags are used, and the first tag starts
					// selected to match page 0.
					filterTags.addAll(goodsData.getData().getFilterlist().get(0).getTag_array());
					filterTags.get(0).setIsSelect(true);
					for (int i = 0; i < filterTags.size(); i++) {
						View view = ViewUtils.inflate(getActivity(), R.layout.item_city_header);
						
						LinearLayout root_ll = (LinearLayout) view.findViewById(R.id.root_ll);
						TextView label_tv = (TextView) view.findViewById(R.id.label_tv);
						label_tv.setText(filterTags.get(i).getTag_name());
						
						if (i == 0) {
							root_ll.setSelected(true);
							label_tv.setSelected(true);
						} else {
							root_ll.setSelected(false);
							label_tv.setSelected(false);
						}
						
						// The header's index is stored as its view tag so the shared click
						// listener can tell which tag was tapped.
						root_ll.setTag(i);
						root_ll.setOnClickListener(new TagClickListener(this));
						
						tag_ll.addView(view);
					}
				}
				firstLoad = false;
				
				for (int i = 0; i < filterTags.size(); i++) {
					// Each page gets the tag's tid as category_id, the current cityId and an empty
					// class_id. CityTagFragment.initData reads these arguments.
					CityTagFragment fragment = new CityTagFragment();
					Bundle args = new Bundle();
					args.putString("category_id", filterTags.get(i).getTid()+"");
					args.putString("city_id", cityId);
					args.putString("class_id","");
					fragment.setArguments(args);
					
					fragments.add(fragment);
				}
				
				viewpager.setAdapter(new CityTagPagerAdapter(getChildFragmentManager(), fragments));
				// Up to 3 pages on each side of the current one are kept alive, so nearby tags
				// keep their loaded lists while swiping.
				viewpager.setOffscreenPageLimit(3);
				viewpager.setCurrentItem(0);
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		switch (v.getId()){
			case R.id.city_chooise_tv:
				Bundle bundle = new Bundle();
				bundle.putString("themeOrCity", "theme");
				ActivityNavigator.startWithBundle(getActivity(), CountryListActivity.class, bundle);
				break;
		}
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	
	}
	
	@Override
	public void onPageSelected(int position) {
		// This relies on tag_ll child i being the header for filterTags index i, which holds
		// because headers are added in tag order.
		for (int i = 0; i < filterTags.size(); i++) {
			View view = tag_ll.getChildAt(i);
			
			LinearLayout root_ll = (LinearLayout) view.findViewById(R.id.root_ll);
			TextView label_tv = (TextView) view.findViewById(R.id.label_tv);
			
			if(position == i){
				root_ll.setSelected(true);
				label_tv.setSelected(true);
			}else{
				root_ll.setSelected(false);
				label_tv.setSelected(false);
			}
		}
		scrollTagIntoView(position);
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
	
	}
	
	private void loadGoods(){
		Map<String, String> params = new HashMap<>();
		params.put("city_id", cityId);
		params.put("class_id", classId);
		params.put("pagenum", "" + page);
		params.put("category_id", categoryId + "");
		params.put("cityORcountry", cityOrCountry);
		params.put("subject_id", "2");
		// Logs the request parameters at verbose level under TAG.
		logger.verbose(TAG, "params = " + params);

		AllDao.getInstance().postRequest(ApiUrls.goodListUrl, params, this, GoodsDataBean.class);
	}
	
	private void scrollTagIntoView(int position){
		//屏幕宽度
		int size_screen_width = ScreenUtils.getScreenWidth(getActivity());
		
		View childView = tag_ll.getChildAt(position);
		//当前View距离左侧距离
		int xInScrollView = childView.getLeft();
		
		//使当前View居中的滚动位置
		int centerX = xInScrollView - size_screen_width / 2 + childView.getWidth() / 2;
		
		// For example, a 1080-wide screen with a header at left 900 and width 200 gives 900 - 540
		// + 100 = 460.
		tag_hsv.smoothScrollTo(centerX, 0);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// An empty getDeviceIdValue() shows "全部", otherwise the stored value. This is set in onResume
		// so the label updates on return from CountryListActivity.
		city_chooise_tv.setText(MainApplication.getInstance().getDeviceIdValue().equals("") ? "全部" : MainApplication.getInstance().getDeviceIdValue());
	}
}
