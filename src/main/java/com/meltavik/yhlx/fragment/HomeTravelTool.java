/*
 * Shows a two-page grid of twelve travel-tool buttons inside a DefinedScrollView, a custom scroll
 * view that reports page changes through a listener, and routes each tap to a screen. onCreate
 * copies the city passed in the arguments into static fields on Utils and sets Utils.type to 1.
 * Later, onClick reads those fields to decide which location keys LocalTourFragment receives.
 * onCreateView inflates the layout once and caches it, and findViews builds both pages and the
 * click wiring. onClick dispatches on the tapped view id to a web view, the visa or login
 * activity, LocalTourFragment with a category id, or EmbassyFragment with a type string.
 */
package com.meltavik.yhlx.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.meltavik.visaapp.activity.MainActivity;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.activity.LoginActivity;
import com.meltavik.yhlx.ui.activity.CommonWebViewActivity;
import com.meltavik.yhlx.utils.Utils;
import com.meltavik.yhlx.weight.DefinedScrollView;

/**
 * Implements OnClickListener so that a single onClick, switching on the view id, serves every
 * button on both pages.
 */
public class HomeTravelTool extends BaseFragment2 implements View.OnClickListener {

	/**
	 * Cached root view: each onCreateView returns the same instance, so the pages and their
	 * listeners are built only once per fragment object.
	 */
	private View view;
	private DefinedScrollView scrollView;
	Button[] mEnjoy;
	/**
	 * Reassigned by findViews for each page it builds.
	 */
	private LayoutInflater inflater;
	private LinearLayout mLinearLayout;
	private LinearLayout.LayoutParams param;

	/**
	 * Buttons of the first page (item_travel).
	 */
	private Button topLeft;
	private Button topRight;
	private Button centerLeft;
	private Button centerRight;
	private Button belowLeft;
	private Button belowRight;
	/**
	 * Buttons of the second page (item_travel2); their ids carry a "2" suffix.
	 */
	private Button topLeft2;
	private Button topRight2;
	private Button centerLeft2;
	private Button centerRight2;
	private Button belowLeft2;
	private Button belowRight2;

	private String city_id;
	private String city_name;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments the Utils fields keep whatever an earlier screen stored.
		Bundle args = getArguments();
		if (args != null) {
			city_id = args.getString("city_id");
			city_name = args.getString("city_name");

			// Utils.type = 1 selects the city branch in onClick, so the LocalTourFragment opened
			// from here gets city_id and city_name instead of country keys.
			Utils.cityId = city_id;
			Utils.cityName = city_name;
			Utils.type = 1;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// When the fragment comes back from the back stack, onCreateView runs again, and the
		// existing view is reused instead of being inflated a second time.
		if (view == null) {
			view = inflater.inflate(R.layout.home_travel_tools, container,
					false);
			findViews(view);
			setListens();
		}
		// A reused view may still be attached to its previous container, and adding a child that
		// already has a parent throws IllegalStateException, so it is detached first.
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
		return view;
	}

	/**
	 * Only first-page buttons get a listener here; second-page buttons get theirs when the scroll
	 * view first reports a page.
	 */
	private void setListens() {
		topLeft.setOnClickListener(this);
		topRight.setOnClickListener(this);
		centerLeft.setOnClickListener(this);
		centerRight.setOnClickListener(this);
		belowLeft.setOnClickListener(this);
		belowRight.setOnClickListener(this);
	}

	/**
	 * Builds the pages in order, each inflated page wrapped in its own LinearLayout and added to
	 * the scroll view, so page 0 is item_travel and page 1 is item_travel2.
	 */
	private void findViews(View view) {
		scrollView = (DefinedScrollView) view.findViewById(R.id.htt_scrollview);

		param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		inflater = getActivity().getLayoutInflater();
		// Inflated with a null root, so the layout's own root params are ignored; param supplies
		// FILL_PARENT in both directions instead.
		View view3Page = LayoutInflater.from(getActivity()).inflate(
				R.layout.item_travel, null);
		mLinearLayout = new LinearLayout(getActivity());
		mLinearLayout.addView(view3Page, param);
		scrollView.addView(mLinearLayout);
		param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		inflater = getActivity().getLayoutInflater();
		View view4Page = LayoutInflater.from(getActivity()).inflate(
				R.layout.item_travel2, null);

		mLinearLayout = new LinearLayout(getActivity());
		mLinearLayout.addView(view4Page, param);
		scrollView.addView(mLinearLayout);

		// Buttons are looked up in each page view, not in the fragment root, because the pages
		// were inflated separately.
		topLeft = (Button) view3Page.findViewById(R.id.hej_top_left);
		topRight = (Button) view3Page.findViewById(R.id.hej_top_right);
		centerLeft = (Button) view3Page.findViewById(R.id.hej_center_left);
		centerRight = (Button) view3Page.findViewById(R.id.hej_center_right);
		belowLeft = (Button) view3Page.findViewById(R.id.hej_belowr_left);
		belowRight = (Button) view3Page.findViewById(R.id.hej_belowr_right);
		topLeft2 = (Button) view4Page.findViewById(R.id.hej_top_left2);
		topRight2 = (Button) view4Page.findViewById(R.id.hej_top_right2);
		centerLeft2 = (Button) view4Page.findViewById(R.id.hej_center_left2);
		centerRight2 = (Button) view4Page.findViewById(R.id.hej_center_right2);
		belowLeft2 = (Button) view4Page.findViewById(R.id.hej_belowr_left2);
		belowRight2 = (Button) view4Page.findViewById(R.id.hej_belowr_right2);
		// 设置pageListener
		scrollView.setPageListener(new DefinedScrollView.PageListener() {
			// Runs on every page report and registers all twelve buttons; setOnClickListener
			// replaces any earlier listener, so repeated calls leave each button with one
			// listener.
			@Override
			public void page(int i) {
				topLeft.setOnClickListener(HomeTravelTool.this);
				topRight.setOnClickListener(HomeTravelTool.this);
				centerLeft.setOnClickListener(HomeTravelTool.this);
				centerRight.setOnClickListener(HomeTravelTool.this);
				belowLeft.setOnClickListener(HomeTravelTool.this);
				belowRight.setOnClickListener(HomeTravelTool.this);
				topLeft2.setOnClickListener(HomeTravelTool.this);
				topRight2.setOnClickListener(HomeTravelTool.this);
				centerLeft2.setOnClickListener(HomeTravelTool.this);
				centerRight2.setOnClickListener(HomeTravelTool.this);
				belowLeft2.setOnClickListener(HomeTravelTool.this);
				belowRight2.setOnClickListener(HomeTravelTool.this);
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.hej_top_left:
		// 自由行-机票
		{
			// CommonWebViewActivity receives the page to load through the "url" extra.
			Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
			intent.putExtra("url", "http://flights.travel-app.example/zh-CN");
			startActivity(intent);
		}
			break;
		case R.id.hej_top_right:
		// 签证
		{
			Intent visaIntent = null;
			// Logged-in users go to MainActivity with state 4, others to LoginActivity; either way
			// the host activity then finishes, so back does not return to it.
			if (Utils.isLogin(getActivity())) {
				visaIntent = new Intent(getActivity(), MainActivity.class);
				visaIntent.putExtra("state", 4);
			} else {
				visaIntent = new Intent(getActivity(), LoginActivity.class);
			}
			startActivity(visaIntent);
			getActivity().finish();
		}
			break;
		case R.id.hej_center_left:
		// 城市向导
		{
			// The "cate_id" value differs per tile ("40" here, "37" and "38" below). Utils.type 0
			// sends country keys; any other value sends city keys, e.g. after onCreate stored city
			// arguments, type is 1 and the city pair is sent.
			Bundle args = new Bundle();
			args.putString("cate_id", "40");

			if (Utils.type == 0) {
				args.putString("country_id", Utils.countryId);
				args.putString("country_name", Utils.countryName);
			} else {
				args.putString("city_id", Utils.cityId);
				args.putString("city_name", Utils.cityName);
			}
			Fragment lf = new LocalTourFragment();
			lf.setArguments(args);
			startFragment(lf);
		}
			break;
		case R.id.hej_center_right:
		// 购物天堂
		{
			Bundle args = new Bundle();
			args.putString("cate_id", "37");
			if (Utils.type == 0) {
				args.putString("country_id", Utils.countryId);
				args.putString("country_name", Utils.countryName);
			} else {
				args.putString("city_id", Utils.cityId);
				args.putString("city_name", Utils.cityName);
			}
			Fragment lf = new LocalTourFragment();
			lf.setArguments(args);
			startFragment(lf);
		}
			break;
		case R.id.hej_belowr_left:
		// 使领馆支持
		{
			// 展示使领馆支持
			Bundle bundle = new Bundle();
			// Each EmbassyFragment tile differs only in the "type" string: support, call, advice,
			// help, rate, festival or customs.
			bundle.putString("type", "support");
			EmbassyFragment emb = new EmbassyFragment();
			emb.setArguments(bundle);
			startFragment(emb);
		}
			break;
		case R.id.hej_belowr_right:
		// 领馆紧急电话
		{
			// 展示使领馆支持 紧急电话
			Bundle bundle = new Bundle();
			bundle.putString("type", "call");
			EmbassyFragment emb = new EmbassyFragment();
			emb.setArguments(bundle);
			startFragment(emb);
		}
			break;
		case R.id.hej_top_left2:
		// 安全提醒
		{
			Bundle bundle = new Bundle();
			bundle.putString("type", "advice");
			EmbassyFragment emb = new EmbassyFragment();
			emb.setArguments(bundle);
			startFragment(emb);
		}
			break;
		case R.id.hej_top_right2:
		// 电话卡
		{
			Bundle args = new Bundle();
			args.putString("cate_id", "38");
			if (Utils.type == 0) {
				args.putString("country_id", Utils.countryId);
				args.putString("country_name", Utils.countryName);
			} else {
				args.putString("city_id", Utils.cityId);
				args.putString("city_name", Utils.cityName);
			}
			Fragment lf = new LocalTourFragment();
			lf.setArguments(args);
			startFragment(lf);
		}
			break;
		case R.id.hej_center_left2:
		// 语言帮助
		{
			Bundle bundle = new Bundle();
			bundle.putString("type", "help");
			EmbassyFragment emb = new EmbassyFragment();
			emb.setArguments(bundle);
			startFragment(emb);
		}
			break;
		case R.id.hej_center_right2:
		// 汇率
		{
			Bundle bundle = new Bundle();
			bundle.putString("type", "rate");
			EmbassyFragment emb = new EmbassyFragment();
			emb.setArguments(bundle);
			startFragment(emb);
		}
			break;
		case R.id.hej_belowr_left2:
		// 节目表
		{
			Bundle bundle = new Bundle();
			bundle.putString("type", "festival");
			EmbassyFragment emb = new EmbassyFragment();
			emb.setArguments(bundle);
			startFragment(emb);
		}
			break;
		case R.id.hej_belowr_right2:
		// 海关政策
		{
			Bundle bundle = new Bundle();
			bundle.putString("type", "customs");
			EmbassyFragment emb = new EmbassyFragment();
			emb.setArguments(bundle);
			startFragment(emb);
		}
			break;
		case R.id.travel_3page: {
			// Shows a short "coming soon" toast through the application context.
			Toast.makeText(getActivity().getApplicationContext(), "敬请期待", Toast.LENGTH_SHORT)
					.show();
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Passes (true, true) to the inherited setTabShow and title index 0 with empty text to
	 * switchTitle.
	 */
	@Override
	public void displayTab() {
		setTabShow(true, true);
        switchTitle(0, "");
	}
}
