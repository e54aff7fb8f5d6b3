/*
 * Builds the travel home page: a product list whose inflated header holds a looping ad banner and
 * shortcut entries, and whose footer holds hot-city and theme grids. initContentView binds the
 * views, starts the spinner and posts the index request with this fragment as callback, then
 * builds the header, the footer and the list. onResult fills the banner and its dots, the
 * products, the themes and the cities from the IndexBean, then stops the spinner. Taps open other
 * activities with bundles, and a hot-city tap stores the city in preferences that the
 * local-reserve entry reads later. onPause and onResume stop and restart banner scrolling.
 */
package com.meltavik.yhlx.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taltaza.board.adapter2.HolderAdapter;
import com.taltaza.board.common.ApiUrls;
import com.taltaza.board.constant.AppConstants;
import com.taltaza.board.dao.AllDao;
import com.taltaza.board.util.ActivityNavigator;
import com.taltaza.board.util.DensityUtils;
import com.taltaza.board.util.ImageOptions;
import com.taltaza.board.util.ImageSizeUtils;
import com.taltaza.board.util.PreferenceHelper;
import com.taltaza.board.util.ScreenUtils;
import com.taltaza.board.util.ToastUtil;
import com.taltaza.board.util.ViewUtils;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.base.BaseFragment;
import com.meltavik.yhlx.bean.AdvertisingBean;
import com.meltavik.yhlx.bean.DataBean;
import com.meltavik.yhlx.bean.HotProductBean;
import com.meltavik.yhlx.bean.IndexBean;
import com.meltavik.yhlx.helper.autoscoll.AutoScrollViewPager;
import com.meltavik.yhlx.helper.autoscoll.BannerPagerAdapter;
import com.meltavik.yhlx.ui.activity.CityInfoActivity;
import com.meltavik.yhlx.ui.activity.CommonWebViewActivity;
import com.meltavik.yhlx.ui.activity.CountryListActivity;
import com.meltavik.yhlx.ui.activity.ProductInfoActivity;
import com.meltavik.yhlx.ui.activity.SearchActivity;
import com.meltavik.yhlx.ui.activity.VisaCountryListActivity;
import com.meltavik.yhlx.ui.widget.MyGridView;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the page listener for the banner pager and as the item listener for the product list and
 * both footer grids; onItemClick tells them apart by the adapter view's id.
 */
public class TravelFragment extends BaseFragment implements
		OnPageChangeListener, AdapterView.OnItemClickListener {
	private static final String logTag = "fragment.TravelFragment";
	private static Logger logger = LogTool.getLogger();
	private ImageView searchIv;// 搜索图标
	@Bind(R.id.listview)
	public ListView listview;// 整体列表
	@Bind(R.id.progress_wheel)
	public ProgressWheel progress_wheel;
	private View headerView;// 头部视图
	private View footerView;// 底部视图
	private LinearLayout localReserveLl;// 当地预定布局
	private ImageView themeTitleIv;
	private AutoScrollViewPager bannerPager;// 广告轮播图
	private ViewGroup dotContainer;// 轮播指示点容器
	private TextView headerTitleTv;// 头部标题
	private MyGridView terminiGrid;// 终点站网格视图
	private MyGridView themeGrid;// 主题游网格视图
	private LinearLayout airTicketLl;// 机票布局
	private LinearLayout hotelLl;// 酒店布局
	private LinearLayout customizedLl;
	private LinearLayout localVisaLl;// 签证布局
	private LinearLayout insuranceLl;
	private int screenWidth;// 屏幕宽度
	/**
	 * Stays null until the first IndexBean arrives in onResult, which is why the click handlers
	 * check it before reading subjects or products.
	 */
	private IndexBean indexBean;// 全部数据
	/**
	 * Height in pixels of the banner, also passed as the requested thumbnail height for the banner
	 * images.
	 */
	private int bannerHeight;// banner高度
	private ArrayList<ImageView> dotViews;
	/**
	 * Created empty in initData before the request is sent, so onResult can append to it; its size
	 * sets the dot count and the page-to-dot mapping.
	 */
	private List<AdvertisingBean> advertisings;
	private TextView themeTitleTv;// 主题游标题
	private TextView terminiTv;// 终点站标题
	private TextView themeTv;// 主题游标题
	private HolderAdapter<DataBean.HotCityInfoBean> terminiAdapter;
	private HolderAdapter<DataBean.SubjectInfoBean> themeAdapter;
	private HolderAdapter<HotProductBean> productAdapter;

	/**
	 * Inflates the list header and looks up its entry views and the banner. Must run before
	 * initViews, which attaches this header, and before initListeners, which sets listeners on
	 * these views.
	 */
	private void initHeader() {
		headerView = ViewUtils.inflate(getActivity(),
				R.layout.layout_travel_header);
		localReserveLl = (LinearLayout) headerView
				.findViewById(R.id.local_reserve_ll);
		localVisaLl = (LinearLayout) headerView
				.findViewById(R.id.local_visa_ll);
		airTicketLl = (LinearLayout) headerView
				.findViewById(R.id.air_ticket_comparison_ll);
		hotelLl = (LinearLayout) headerView.findViewById(R.id.hotel_comparison_ll);
		customizedLl = (LinearLayout) headerView
				.findViewById(R.id.customized_ll);
		insuranceLl = (LinearLayout) headerView.findViewById(R.id.insurance_ll);
		headerTitleTv = (TextView) headerView.findViewById(R.id.title_tv);
		searchIv = (ImageView) headerView.findViewById(R.id.search_iv);
		bannerPager = (AutoScrollViewPager) headerView
				.findViewById(R.id.viewpager);

		screenWidth = ScreenUtils.getScreenWidth(getActivity());
		// 设置广告轮播图高度是宽的一半
		bannerHeight = screenWidth / 1 * 1 / 2;
		RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
				screenWidth, bannerHeight);
		bannerPager.setLayoutParams(layoutParams1);

		dotContainer = (ViewGroup) headerView.findViewById(R.id.viewgroup);

	}

	/**
	 * 加载图片
	 *
	 * @param picUrl
	 *            图片Url
	 * @param imageIV
	 *            imageView
	 * @param scaleRatio
	 *            图片的宽高比
	 */
	final void loadImage(String picUrl, ImageView imageIV, float scaleRatio) {
		// Only half of the 30dp value is subtracted, because the division applies to dp2px before
		// the subtraction. At a 1080px width where 30dp is 90px, tSize is 1080 - 45 = 1035.
		float tSize = ScreenUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(getActivity(), 30.0F) / 2;
		int twidth = (int) tSize;
		// The thumbnail height is the width divided by the aspect ratio, so with ratio 2.2 the
		// example above asks for 1035 x 470.
		imageLoader.displayImage(
				ImageSizeUtils.buildThumbnailUrl(picUrl, twidth,
						(int) (tSize / scaleRatio)), imageIV,
				ImageOptions.colorStubOptions());
	}

	/**
	 * Resets every dot's image to the normal icon, then marks only index i; i must lie between 0
	 * and dotViews.size() - 1.
	 */
	private void selectDot(int i) {
		for (int j = 0; j < dotViews.size(); j++) {
			dotViews.get(j).setImageResource(R.drawable.dot_icon);
		}
		dotViews.get(i).setImageResource(R.drawable.dot_icon_down);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		// Maps the looping pager's position onto an ad index: position 50 with 3 ads selects dot
		// 2. This listener is added only after ads exist, so the size is not zero here.
		selectDot(arg0 % advertisings.size());
	}

	/**
	 * Inflates the list footer holding the hot-city and theme grids and gives each grid its
	 * adapter; the adapters stay empty until onResult replaces their contents.
	 */
	private void initFooter() {
		footerView = ViewUtils.inflate(getActivity(),
				R.layout.layout_travel_footer);
		terminiGrid = (MyGridView) footerView.findViewById(R.id.termini_gv);
		themeGrid = (MyGridView) footerView.findViewById(R.id.theme_gv);
		themeTitleIv = (ImageView) footerView.findViewById(R.id.theme_title_iv);
		themeTv = (TextView) footerView.findViewById(R.id.theme_tv);
		terminiTv = (TextView) footerView.findViewById(R.id.termini_tv);
		themeTitleTv = (TextView) footerView.findViewById(R.id.theme_title_tv);
		terminiAdapter = new HotCityAdapter(this,getActivity(), R.layout.item_imageview);
		themeAdapter = new SubjectAdapter(this,getActivity(),R.layout.item_imageview);
		terminiGrid.setAdapter(terminiAdapter);
		themeGrid.setAdapter(themeAdapter);
	}

	/**
	 * Adds one dot per ad to the container, with 10px margins on both sides, and keeps the dots in
	 * dotViews for selectDot. With a single ad the row is hidden, since there is nothing to switch
	 * between.
	 */
	private void createDots() {
		dotViews = new ArrayList<ImageView>();
		for (int j = 0; j < advertisings.size(); j++) {
			ImageView dotIV = new ImageView(getActivity());
			dotIV.setBackgroundResource(R.drawable.dot_icon_down);
			LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
					new android.view.ViewGroup.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
			mLayoutParams.leftMargin = 10;
			mLayoutParams.rightMargin = 10;
			dotContainer.addView(dotIV, mLayoutParams);
			dotViews.add(dotIV);
		}
		if (advertisings.size() <= 1) {
			dotContainer.setVisibility(View.GONE);
		}
	}

	/** 处理返回结果 */
	@Override
	public void onResult(int rsCode, Object rs) {
		super.onResult(rsCode, rs);
		// Only code REQUEST_CODE_A carrying an IndexBean fills the page.
		if (rsCode == AppConstants.REQUEST_CODE_A && rs instanceof IndexBean) {
			// Kept in the field so the later click handlers can look up the products and subjects
			// behind each position.
			indexBean = (IndexBean) rs;
			// A response without data shows the error tip and stops the spinner, leaving the list
			// as it was.
			if (indexBean.getData() == null) {
				ToastUtil.show(getActivity(), errorTip);
				progress_wheel.stopSpinning();
				return;
			} else {
				if (indexBean.getData().getAdvertising()!=null&&indexBean.getData().getAdvertising().size() > 0){
					// Ads are appended to the list that both the dots and the banner adapter read.
					// Each picture URL is then rewritten to a thumbnail sized to the banner.
					advertisings.addAll(indexBean.getData().getAdvertising());
					// 设置图片url
					for(int i=0; i<advertisings.size(); i++){
						advertisings.get(i).setPicurl(ImageSizeUtils.buildThumbnailUrl(advertisings.get(i).getPicurl(),
								screenWidth, bannerHeight));
					}
					// Dots are created before the pager gets its adapter and listener, so
					// selectDot has views to mark when the first page is selected.
					createDots();
					bannerPager.setAdapter(new BannerPagerAdapter(getActivity(),advertisings).setInfiniteLoop(true));
					bannerPager.addOnPageChangeListener(this);
					bannerPager.setInterval(1999);
					// Auto-scroll starts once the ads are in; onPause stops it and onResume starts it again.
					bannerPager.startAutoScroll();
					// Starting at 50 on the looping adapter shows dot 50 % size: dot 2 with 3 or 4
					// ads, and dot 0 with 5.
					bannerPager.setCurrentItem(50);
				}
					//替换数据
					productAdapter.replaceAll(indexBean.getData().getHotProduct());
					if (indexBean.getData().getSubject() != null
							&& indexBean.getData().getSubject().size() > 0) {
						themeTv.setVisibility(View.VISIBLE);
						// Subject 0 is shown separately as the large title image, so the grid gets
						// subjects 1 to 4, or as many as there are.
						themeAdapter.replaceAll(indexBean.getData().getSubject().subList(1, Math.min(5, indexBean.getData().getSubject().size())));
						themeTitleTv.setText(indexBean.getData().getSubject().get(0).getTag_name());
						// Requested at aspect ratio 2.2; loadImage derives the thumbnail size from
						// it.
						loadImage(indexBean.getData().getSubject().get(0).getPic(), themeTitleIv, 2.2f);
					}
					if (indexBean.getData().getHot_citys() != null
							&& indexBean.getData().getHot_citys().size() > 0) {
						// The grid shows the first four hot cities, or as many as there are.
						terminiAdapter.replaceAll(indexBean.getData().getHot_citys().subList(0, Math.min(4, indexBean.getData().getHot_citys().size())));
					terminiTv.setVisibility(View.VISIBLE);
					}
			}
		}
		// Result code B puts a placeholder drawable behind the banner instead of filling the page.
		if (rsCode == AppConstants.REQUEST_CODE_B) {
			// 没有数据
			bannerPager.setBackgroundResource(R.drawable.loading_s);
		}
		// Runs for every result code, not only REQUEST_CODE_A and REQUEST_CODE_B.
		progress_wheel.stopSpinning();
	}

	@Override
	protected void initContentView(Bundle savedInstanceState) {
		// The steps run in a fixed order. Binding supplies progress_wheel and listview, and
		// initData then starts the spinner and the request. The header and footer are inflated
		// before initViews attaches them, and listeners come last because they need the header and
		// footer views.
		super.initContentView(savedInstanceState);
		setContentLayout(R.layout.fragment_travel);
		ButterKnife.bind(this, getContentView());
		initData();
		initHeader();
		initFooter();
		initViews();
		initListeners();
	}

	@Override
	public void initData() {
		progress_wheel.setBarColor(getActivity().getResources().getColor(R.color.progress_bg));
		progress_wheel.spin();
		advertisings = new ArrayList<AdvertisingBean>();
		// Sends the index request with no parameters and this fragment as the callback, so the
		// response arrives in onResult with IndexBean as the expected type.
		AllDao.getInstance().postRequest(ApiUrls.indexUrl, new HashMap(), this, IndexBean.class);
	}

	@Override
	public void initViews() {
		// The header and footer are added before setAdapter, which ListView requires on older
		// platform versions. The header takes position 0, which onItemClick accounts for.
		listview.addHeaderView(headerView);
		listview.addFooterView(footerView);
		productAdapter = new HotProductAdapter(this,getActivity(), R.layout.item_product);
		listview.setAdapter(productAdapter);
	}

	@Override
	public void initListeners() {
		localReserveLl.setOnClickListener(this);
		localVisaLl.setOnClickListener(this);
		airTicketLl.setOnClickListener(this);
		hotelLl.setOnClickListener(this);
		listview.setOnItemClickListener(this);
		searchIv.setOnClickListener(this);
		customizedLl.setOnClickListener(this);
		terminiGrid.setOnItemClickListener(this);
		themeGrid.setOnItemClickListener(this);
		themeTitleIv.setOnClickListener(this);
		insuranceLl.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.search_iv:
			ActivityNavigator.start(getActivity(),
					SearchActivity.class);
			break;
		case R.id.theme_title_iv:
			// The title image can be tapped before any data has loaded, so the first subject is
			// used only when the response holds one; the bundle matches the one the theme grid
			// builds.
			if (indexBean != null && indexBean.getData() != null && indexBean.getData().getSubject() != null
					&& indexBean.getData().getSubject().size() > 0) {
				Bundle themeBundle = new Bundle();
				themeBundle.putString("categoryId",
						"" + indexBean.getData().getSubject().get(0).getTid());
				themeBundle.putString("subjectId", "2");
				themeBundle.putString("city_name", indexBean.getData()
						.getSubject().get(0).getTag_name());
				themeBundle.putInt("page_type", 10);
				ActivityNavigator.startWithBundle(getActivity(),
						CityInfoActivity.class, themeBundle);
			}
			break;
		case R.id.local_reserve_ll:
			// These values are the ones saved by a hot-city tap in onItemClick. The type was
			// stored with setCityId under typeKey, so it is read back with getCityId.
			String city_id = new PreferenceHelper(getActivity(), PreferenceHelper.cityIdKey).getCityId();
			String city_name = new PreferenceHelper(getActivity(), PreferenceHelper.cityNameKey).getCityName();
			String city_type = new PreferenceHelper(getActivity(), PreferenceHelper.typeKey).getCityId();
			// Without a saved city id and name, the user picks from the country list instead,
			// which opens in city mode.
			if (city_id != null && city_name != null) {
				Bundle reserveBundle = new Bundle();
				reserveBundle.putString("city_id", city_id);
				reserveBundle.putString("city_name", city_name);
				reserveBundle.putString("cityORcountry", city_type);
				ActivityNavigator.startWithBundle(getActivity(), CityInfoActivity.class,
						reserveBundle);
			} else {
				Bundle bundle = new Bundle();
				bundle.putString("themeOrCity", "city");
				ActivityNavigator.startWithBundle(getActivity(),
						CountryListActivity.class, bundle);
			}
			break;
		case R.id.local_visa_ll:
			ActivityNavigator.start(getActivity(),
					VisaCountryListActivity.class);
			break;
		case R.id.customized_ll:
			Bundle customBundle = new Bundle();
			customBundle.putString("name", "定制游");
			customBundle.putString("url", ApiUrls.customTravelUrl);
			ActivityNavigator.startWithBundle(getActivity(),
					CommonWebViewActivity.class, customBundle);
			break;
		case R.id.insurance_ll:
			Bundle insuranceBundle = new Bundle();
			insuranceBundle.putString("name", "保险");
			insuranceBundle.putString("url",
					ApiUrls.getBaseUrl() + "home/Page/insureTips.html");
			ActivityNavigator.startWithBundle(getActivity(),
					CommonWebViewActivity.class, insuranceBundle);
			break;
		case R.id.air_ticket_comparison_ll:
			Bundle airBundle = new Bundle();
			airBundle.putString("name", "比机票");
			airBundle.putString("url", "http://flights.travel.example/zh-CN?souce=android");
			ActivityNavigator.startWithBundle(getActivity(), CommonWebViewActivity.class, airBundle);
			break;
		case R.id.hotel_comparison_ll:
			Bundle hotelBundle = new Bundle();
			hotelBundle.putString("name", "比酒店");
			hotelBundle.putString("url", "https://brands.datahc.com/?languageCode=CS");
			ActivityNavigator.startWithBundle(getActivity(), CommonWebViewActivity.class, hotelBundle);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		switch (adapterView.getId()) {
		case R.id.listview:
			// position 0 is the header view, positions past the products are the footer
			if (indexBean != null && indexBean.getData() != null && position > 0
					&& position <= indexBean.getData().getHotProduct().size()) {
				Bundle bundle3 = new Bundle();
				bundle3.putString(
						"goods_id",
						""
								+ indexBean.getData().getHotProduct()
										.get(position - 1).getGoods_id());
				bundle3.putString(
						"model",
						indexBean.getData().getHotProduct()
								.get(position - 1).getModel());
				ActivityNavigator.startWithBundle(getActivity(),
						ProductInfoActivity.class, bundle3);
			}
			break;
		case R.id.termini_gv:
			// The grids have no header, so position indexes the adapter directly.
			Bundle cityBundle = new Bundle();
			cityBundle.putString("city_id", ""
					+ terminiAdapter.getItem(position).getId());
			cityBundle.putString("city_name", terminiAdapter.getItem(position).getCname());
			cityBundle.putString("cityORcountry",
					terminiAdapter.getItem(position).getType());
			ActivityNavigator.startWithBundle(getActivity(),
					CityInfoActivity.class, cityBundle);
			// After the city page opens, its id, type and name are saved, so a later tap on the
			// local-reserve entry opens this city without going through the country list.
			new PreferenceHelper(getActivity(), PreferenceHelper.cityIdKey)
					.setCityId("" + terminiAdapter.getItem(position).getId());
			new PreferenceHelper(getActivity(), PreferenceHelper.typeKey)
					.setCityId(terminiAdapter.getItem(position).getType());
			new PreferenceHelper(getActivity(), PreferenceHelper.cityNameKey)
					.setCityName(terminiAdapter.getItem(position).getCname());
			break;
		case R.id.theme_gv:
			Bundle themeBundle = new Bundle();
			themeBundle.putString("categoryId", ""
					+ themeAdapter.getItem(position).getTid());
			themeBundle.putString("subjectId", "2");
			themeBundle.putString("city_name",
					themeAdapter.getItem(position).getTag_name());
			themeBundle.putInt("page_type", 10);
			ActivityNavigator.startWithBundle(getActivity(),
					CityInfoActivity.class, themeBundle);
			break;
		default:
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// bannerPager is assigned in initHeader, so the check covers a pause before the header
		// exists.
		if (bannerPager != null) {
			bannerPager.stopAutoScroll();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Resuming restarts scrolling even when no ads have loaded yet.
		if (bannerPager != null) {
			bannerPager.startAutoScroll();
		}
	}

}
