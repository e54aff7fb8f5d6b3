/*
 * Shows a city's local-guide menu as a two-page paged scroll view of category buttons. The city id
 * and name come from the fragment arguments in onCreate and are also copied into static fields on
 * Utils. onCreateView builds the pages once and reuses the same view afterwards. A tap on a
 * category button opens a LocalTourFragment whose arguments carry a category id plus the city id
 * and name. The city-detail id opens CityDetailFragment, and the city-map id fetches a map image
 * URL over HTTP, loads the image and shows it in a centred popup.
 */
package com.meltavik.yhlx.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.cytebex.tool.debug.LogInterface;
import cn.cytebex.tool.debug.LogTool;
import cn.cytebex.tool.debug.ShowInterface;

import com.loopj.android.http.RequestParams;
import com.taltaza.board.image.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.utils.HttpManager;
import com.meltavik.yhlx.utils.ResponseHandler;
import com.meltavik.yhlx.utils.Utils;
import com.meltavik.yhlx.view.PopupMapShow;
import com.meltavik.yhlx.weight.DefinedScrollView;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens to its own buttons; the back-button ids are handed on to BaseFragment.onClick.
 */
public class HomeSelectLocal extends BaseFragment implements View.OnClickListener{
	
	private static final String TAG = "fragment,HomeSelectLocal";
	private static final boolean DEBUG=true;
	private static final boolean DEBUG_TOAST=true;
	
	private ShowInterface mShow;
	private LogInterface mLog=LogTool.getLogType();
	private View view;
	/**
	 * Six drawable fields that only SelectMenu assigns, one for each of the first six mEnjoy
	 * entries.
	 */
	Drawable drawableTop0;
	Drawable drawableTop1;
	Drawable drawableTop2;
	Drawable drawableTop3;
	Drawable drawableTop4;
	Drawable drawableTop5;
	private Button topLeft;
	private Button topRight;
	private Button centerLeft;
	private Button centerRight;
	private Button belowLeft;
	private Button belowRight;
	
	private Button topLeft2;
	private Button topRight2;
	private Button centerLeft2;
	private Button centerRight2;
	private Button below2;
	
	private Button st_back_btn2;
	
	/**
	 * Set only from the arguments bundle, so it stays null when the fragment was created without
	 * arguments; every click then passes null on in the new bundles.
	 */
	private String city_name;
	private String city_id;
	
	private LayoutInflater inflater;
	private DefinedScrollView scrollView;
	private LinearLayout mLinearLayout;
	private LinearLayout.LayoutParams param;
	/**
	 * SelectMenu indexes entries 0 to 5, so the array needs at least six buttons before that
	 * method runs.
	 */
	Button []mEnjoy;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// getArguments() returns null when no bundle was set, which is why the copy below is
		// guarded.
		Bundle data=getArguments();
		mShow=LogTool.getShowType(getActivity());
		if(data!=null){
			city_id=data.getString("city_id");
			city_name=data.getString("city_name");
			// Utils fields are static, so these values are shared with any other code reading
			// Utils and are overwritten by the next fragment that sets them; Utils.type becomes 1
			// only when arguments were present.
			Utils.cityId=city_id;
			Utils.cityName=city_name;
			Utils.type = 1;
		}
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is cached in a field, so later calls (for example when returning from
		// the back stack) reuse the same pages and listeners instead of rebuilding them.
		if(view == null){
			view=inflater.inflate(R.layout.home_local_fragment,container,false);
			findViews(view);
			// The back button is looked up in the activity's layout, not in this fragment's view,
			// so the activity must contain R.id.st_back_btn2 or setListens fails on a null field.
			st_back_btn2=(Button)getActivity().findViewById(R.id.st_back_btn2);
			getActivity().findViewById(R.id.st_back_btn2).setOnClickListener(this);
			setListens();
		}
		// A view can have only one parent; a cached view still attached to its old container must
		// be detached, or adding it to the new container throws IllegalStateException.
		ViewGroup parent = (ViewGroup)view.getParent();
        if(parent!=null){
        	parent.removeView(view);
        }
		return view;
	}
	
	/**
	 * Registers only the six first-page buttons and the back button; the second-page buttons get
	 * their listener from the page callback in findViews.
	 */
	private void setListens(){
		topLeft.setOnClickListener(this);
		topRight.setOnClickListener(this);
		centerLeft.setOnClickListener(this);
		centerRight.setOnClickListener(this);
		belowLeft.setOnClickListener(this);
		belowRight.setOnClickListener(this);
		st_back_btn2.setOnClickListener(this);
	}
	private void findViews(View view) {
		
		// Each page is wrapped in its own LinearLayout and added to the scroll view in order, so
		// home_local_select is page one and home_local_select2 is page two.
		scrollView=(DefinedScrollView)view.findViewById(R.id.htl2_scrollview);
		
		param =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
				LinearLayout.LayoutParams.MATCH_PARENT);
		inflater = getActivity().getLayoutInflater();
		View childViews=LayoutInflater.from(getActivity()).inflate(R.layout.home_local_select, null);
		
		mLinearLayout=new LinearLayout(getActivity());
		mLinearLayout.addView(childViews,param);
		scrollView.addView(mLinearLayout);
		
		// A fresh LayoutParams object is created for the second page rather than reusing the first
		// one.
		param =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
				LinearLayout.LayoutParams.MATCH_PARENT);
		inflater = getActivity().getLayoutInflater();
		View view3Page=LayoutInflater.from(getActivity()).inflate(R.layout.home_local_select2, null);
		
		mLinearLayout=new LinearLayout(getActivity());
		mLinearLayout.addView(view3Page,param);
		scrollView.addView(mLinearLayout);
		
		// Page-one buttons are looked up in childViews and page-two buttons in view3Page, because
		// each id exists only in its own inflated layout.
		topLeft=(Button)childViews.findViewById(R.id.hls_top_left);
		topRight=(Button)childViews.findViewById(R.id.hls_top_right);
		centerLeft=(Button)childViews.findViewById(R.id.hls_center_left);
		centerRight=(Button)childViews.findViewById(R.id.hls_center_right);
		belowLeft=(Button)childViews.findViewById(R.id.hls_belowr_left);
		belowRight=(Button)childViews.findViewById(R.id.hls_belowr_right);
		
		topLeft2=(Button)view3Page.findViewById(R.id.hls2_top_left);
		topRight2=(Button)view3Page.findViewById(R.id.hls2_top_right);
		centerLeft2=(Button)view3Page.findViewById(R.id.hls2_center_left);
		centerRight2=(Button)view3Page.findViewById(R.id.hls2_center_right);
		below2=(Button)view3Page.findViewById(R.id.hls2_belowr);
		
		// On every page change, all eleven buttons are given this fragment as listener again,
		// whatever the page number; until the first callback fires, the page-two buttons have no
		// listener.
		scrollView.setPageListener(new DefinedScrollView.PageListener() {

			@Override
			public void page(int page) {
				topLeft.setOnClickListener(HomeSelectLocal.this);
				topRight.setOnClickListener(HomeSelectLocal.this);
				centerLeft.setOnClickListener(HomeSelectLocal.this);
				centerRight.setOnClickListener(HomeSelectLocal.this);
				belowLeft.setOnClickListener(HomeSelectLocal.this);
				belowRight.setOnClickListener(HomeSelectLocal.this);
				
				topLeft2.setOnClickListener(HomeSelectLocal.this);
				topRight2.setOnClickListener(HomeSelectLocal.this);
				centerLeft2.setOnClickListener(HomeSelectLocal.this);
				centerRight2.setOnClickListener(HomeSelectLocal.this);
				below2.setOnClickListener(HomeSelectLocal.this);
			}
			
		});
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
	}
	
	/**
	 * For each of the six entries, loads a drawable, sets its bounds to its minimum width and
	 * height, and places it above the button text.
	 */
	private void SelectMenu(){
		drawableTop0=getResources().getDrawable(R.drawable.bg_tixing);
		drawableTop0.setBounds(0, 0, drawableTop0.getMinimumWidth(), drawableTop0.getMinimumHeight());
		mEnjoy[0].setCompoundDrawablesWithIntrinsicBounds(null, drawableTop0, null, null);

		drawableTop1=getResources().getDrawable(R.drawable.bg_dianhuaka);
		drawableTop1.setBounds(0, 0, drawableTop1.getMinimumWidth(), drawableTop1.getMinimumHeight());
		mEnjoy[1].setCompoundDrawablesWithIntrinsicBounds(null, drawableTop1, null, null);

		drawableTop2=getResources().getDrawable(R.drawable.bg_yuyanbangzhu);
		drawableTop2.setBounds(0, 0, drawableTop2.getMinimumWidth(), drawableTop2.getMinimumHeight());
		mEnjoy[2].setCompoundDrawablesWithIntrinsicBounds(null, drawableTop2, null, null);
		
		drawableTop3=getResources().getDrawable(R.drawable.bg_huilv);
		drawableTop3.setBounds(0, 0, drawableTop3.getMinimumWidth(), drawableTop3.getMinimumHeight());
		mEnjoy[3].setCompoundDrawablesWithIntrinsicBounds(null, drawableTop3, null, null);
		
		drawableTop4=getResources().getDrawable(R.drawable.bg_jiemubiao);
		drawableTop4.setBounds(0, 0, drawableTop4.getMinimumWidth(), drawableTop4.getMinimumHeight());
		mEnjoy[4].setCompoundDrawablesWithIntrinsicBounds(null, drawableTop4, null, null);
		
		drawableTop5=getResources().getDrawable(R.drawable.bg_dangdfengsu);
		drawableTop5.setBounds(0, 0, drawableTop5.getMinimumWidth(), drawableTop5.getMinimumHeight());
		mEnjoy[5].setCompoundDrawablesWithIntrinsicBounds(null, drawableTop5, null, null);
	}
	
	@Override
	public void onClick(View v) {
		// Each category button maps to a fixed cate_id: page one gives 8, 9, 26, 27, 24 and 28,
		// and page two gives 29, 30, 31, 25 and 32. Only ids 8 and 24 add a "model" value
		// ("Tourline" and "Beautiful"). For example, tapping hls_center_left opens
		// LocalTourFragment with cate_id "26" and the current city_id and city_name.
		switch(v.getId()){
		case R.id.hls_top_left:
			Bundle bundle=new Bundle();
			bundle.putString("cate_id", "8");
			bundle.putString("city_id", city_id);
			bundle.putString("city_name", city_name);
			bundle.putString("model", "Tourline");
			
			Fragment fragment=new LocalTourFragment();
			fragment.setArguments(bundle);
			
			startFragment(fragment);
			
			break;
		case R.id.hls_top_right:
			Bundle bundle2=new Bundle();
			bundle2.putString("cate_id", "9");
			bundle2.putString("city_id", city_id);
			bundle2.putString("city_name", city_name);
			
			Fragment fragment2=new LocalTourFragment();
			fragment2.setArguments(bundle2);
			
			startFragment(fragment2);
			break;
		case R.id.hls_center_left://住宿
			Bundle bundle3=new Bundle();
			bundle3.putString("cate_id", "26");
			bundle3.putString("city_id", city_id);
			bundle3.putString("city_name", city_name);
			mLog.v(DEBUG, TAG, "onClick()-> 住宿 city_id="+city_id+"\t city_name="+city_name);
			
			Fragment fragment3=new LocalTourFragment();
			fragment3.setArguments(bundle3);
			
			startFragment(fragment3);
			break;
		case R.id.hls_center_right://美食
			Bundle bundle4=new Bundle();
			bundle4.putString("cate_id", "27");
			bundle4.putString("city_id", city_id);
			bundle4.putString("city_name", city_name);
			mLog.v(DEBUG, TAG, "onClick()-> 美食 city_id="+city_id+"\t city_name="+city_name);
			
			Fragment fragment4=new LocalTourFragment();
			fragment4.setArguments(bundle4);
			
			startFragment(fragment4);
			break;
		case R.id.hls_belowr_left:
			Bundle bundlePlace=new Bundle();
			bundlePlace.putString("cate_id", "24");
			bundlePlace.putString("city_id", city_id);
			bundlePlace.putString("city_name", city_name);
			bundlePlace.putString("model", "Beautiful");
			
			Fragment fragmentPalce=new LocalTourFragment();
			fragmentPalce.setArguments(bundlePlace);
			
			startFragment(fragmentPalce);
			break;
		case R.id.hls_belowr_right:
			Bundle bundle5=new Bundle();
			bundle5.putString("cate_id", "28");
			bundle5.putString("city_id", city_id);
			bundle5.putString("city_name", city_name);
			
			Fragment fragment5=new LocalTourFragment();
			fragment5.setArguments(bundle5);
			
			startFragment(fragment5);
			break;//以上第一页
			
		case R.id.hls2_top_left:
			Bundle bundleTable=new Bundle();
			bundleTable.putString("cate_id", "29");
			bundleTable.putString("city_id", city_id);
			bundleTable.putString("city_name", city_name);
			
			Fragment fragmentTable=new LocalTourFragment();
			fragmentTable.setArguments(bundleTable);
			
			startFragment(fragmentTable);
			break;
		case R.id.hls2_top_right:
			Bundle bundleHome=new Bundle();
			bundleHome.putString("cate_id", "30");
			bundleHome.putString("city_id", city_id);
			bundleHome.putString("city_name", city_name);
			
			Fragment fragmentHome=new LocalTourFragment();
			fragmentHome.setArguments(bundleHome);
			
			startFragment(fragmentHome);
			break;
		case R.id.hls2_center_left:
			Bundle bundleConstom=new Bundle();
			bundleConstom.putString("cate_id", "31");
			bundleConstom.putString("city_id", city_id);
			bundleConstom.putString("city_name", city_name);
			
			Fragment fragmentConstom=new LocalTourFragment();
			fragmentConstom.setArguments(bundleConstom);
			
			startFragment(fragmentConstom);
			break;
		case R.id.hls2_center_right:
			Bundle bundleWay=new Bundle();
			bundleWay.putString("cate_id", "25");
			bundleWay.putString("city_id", city_id);
			bundleWay.putString("city_name", city_name);
			
			Fragment fragmentWay=new LocalTourFragment();
			fragmentWay.setArguments(bundleWay);
			
			startFragment(fragmentWay);
			break;
		case R.id.hls2_belowr:
			Bundle bundlePhoto=new Bundle();
			bundlePhoto.putString("cate_id", "32");
			bundlePhoto.putString("city_id", city_id);
			bundlePhoto.putString("city_name", city_name);
			
			Fragment fragmentPhoto=new LocalTourFragment();
			fragmentPhoto.setArguments(bundlePhoto);
			
			startFragment(fragmentPhoto);
			break;//以上第二页
		// Both back ids fall through to the base class handler, which decides how to go back.
		case R.id.st_back_btn2:
		case R.id.st_back_btn3:
			super.onClick(v);
			break;
			
		// The detail page receives only city_id, not city_name.
		case R.id.st_right_Show33://城市详情
			Fragment f=new CityDetailFragment();
			Bundle data=new Bundle();
			data.putString("city_id", city_id);
			f.setArguments(data);
			startFragment(f);
			break;
			
		case R.id.st_right_Show3://城市地图
			loadCityMap();
			break;
		}
	}
	
	/**
	 * Does nothing when city_id is null or empty, because TextUtils.isEmpty covers both cases;
	 * otherwise it sends city_id as a query parameter with the GET request.
	 */
	private void loadCityMap() {
		if(!TextUtils.isEmpty(city_id)){
			RequestParams params =new RequestParams("city_id",city_id);
			HttpManager.get("http://www.travel.example/api/city.php?act=get_map", params, new ResponseHandler(getActivity(),true){
				@Override
				public void onSuccess(int statusCode, Header[] headers,
						byte[] responseBody) {
					// Decodes the body with the platform default charset before parsing it as
					// JSON.
					String result=new String(responseBody);
					try {
						JSONObject obj = new JSONObject(result);
						// A map is shown only when "rsp" equals "succ"; any other reply, or a
						// missing "rsp", ends silently.
						if("succ".equals(obj.optString("rsp"))){
							String cityMap=obj.optJSONObject("data").optString("city_map");
							// The image loads asynchronously; the popup appears later, from
							// MapLoadListener.onLoadingComplete, not from this response callback.
							ImageLoader.getInstance().loadImage(cityMap, new MapLoadListener());
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// The parent handler runs after parsing whatever the result, including after a
					// JSONException has been printed.
					super.onSuccess(statusCode, headers, responseBody);
				}
			}, 3000);
		}
	}


	/**
	 * Only a completed load has any effect; cancelled, failed and started loads are ignored, so a
	 * failed image shows nothing to the user.
	 */
	private class MapLoadListener implements ImageLoadingListener{

		@Override
		public void onLoadingCancelled(String arg0, View arg1) {
			
		}

		@Override
		public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
			// A null bitmap produces no popup.
			if(arg2!=null){
				Drawable bd=new BitmapDrawable(arg2);
				// PopupMapShow wraps the map drawable, and init() returns the PopupWindow that is
				// shown centred in the window holding scrollView, with zero x and y offset.
				PopupWindow popup = new PopupMapShow(getActivity(), bd).init();
				popup.showAtLocation(scrollView, Gravity.CENTER, 0, 0);
			}
		}

		@Override
		public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
			
		}

		@Override
		public void onLoadingStarted(String arg0, View arg1) {
			
		}
		
	}


	/**
	 * Passes city_name from the arguments to the title switch; it is null if the fragment was
	 * created without arguments.
	 */
	@Override
	public void displayTab() {
		setTabShow(false,true);
		//切换标题
		switchTitle(3,city_name);
	}
}
