/*
 * Home screen for a selected area. It reads a JSON description of the area from the fragment
 * arguments, writes it into the shared Utils location fields and shows the country map as the
 * background of a tappable view. For a country the map URL comes straight from the arguments. For
 * a city it stores the city state, asks loadCountry for the parent country's map and at once opens
 * HomeSelectLocal for that city. onResume starts the map download each time it runs, so a
 * country_map filled in later by loadCountry is only shown on a later resume.
 */
package com.meltavik.yhlx.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.loopj.android.http.RequestParams;
import com.taltaza.board.image.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.utils.HttpManager;
import com.meltavik.yhlx.utils.ResponseHandler;
import com.meltavik.yhlx.utils.Utils;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主界面的第一个子项，加载首页
 */
public class MainHomeFragment extends BaseFragment2 implements View.OnClickListener {
	Button taibei;
	Button taizhong;
	Button penghu;
	//国家信息布局以及背景图片ID
	private View countryMapView;
	private ImageView iv;
	private View view;
	/**
	 * Current country id, passed on to the map and detail screens; it is also overwritten by the
	 * loadCountry response.
	 */
	private String country_id;
	private String country_map;	//背景图片
	@Override
	public void onCreate(Bundle saveInstanceState) {
		super.onCreate(saveInstanceState);
		Bundle bundle=getArguments();
		if(bundle != null)
		{
			String json=bundle.getString("json");
			// Missing or empty JSON leaves all state unset, so no map is loaded and country_id
			// stays null.
			if(!TextUtils.isEmpty(json))
			{
				try {
					JSONObject obj=new JSONObject(json);
					String area_type=obj.optString("area_type");
					if("country".equals(area_type))
					{
						country_id=obj.optString("country_id");
						Utils.countryId = country_id;
						Utils.countryName = obj.optString("country_name");
						// Type 0 marks a country selection for the other fragments that read
						// Utils.
						Utils.type = 0;
						country_map=obj.optString("country_map");
						//旅游背景
						String travel_bg = obj.optString("travel_bg");
						//便利背景
						String tools_bg = obj.optString("tools_bg");
					}
					else if("city".equals(area_type))
					{
						String city_id=obj.optString("city_id");
						country_id=obj.optString("country_id");
						String city_name=obj.optString("city_name");
						String city_map=obj.optString("city_map");
						Utils.type = 1;	//表示当前城市已经保存为最新选择
						Utils.cityId = city_id;
						Utils.cityName = city_name;
						// loadCountry reads the country_id assigned just above, so the assignment
						// must come first; the city screen opens without waiting for the response.
						loadCountry();
						goCityHome(city_id,city_name);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
	private void loadCountry()
    {
    	RequestParams params=new RequestParams();
    	params.put("act", "get_map");
		params.put("country_id", country_id);
		String url="http://www.travel.example/api/country.php";
		// The request passes false for the dialog flag and uses a 3000 ms timeout. A "succ"
		// response updates country_id and country_map, which only take effect on the next
		// onResume.
		HttpManager.get(url, params, new ResponseHandler(getActivity(), false){
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				super.onSuccess(statusCode, headers, responseBody);
				String re=new String(responseBody);
				try {
					JSONObject obj=new JSONObject(re);
					if("succ".equals(obj.optString("rsp")))
					{
						JSONObject dataObj=obj.optJSONObject("data");
						country_id=dataObj.optString("country_id");
						country_map=dataObj.optString("country_map");
						//旅游背景
						String travel_bg = dataObj.optString("travel_bg");
						//便利背景
						String tools_bg = dataObj.optString("tools_bg");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, 3 * 1000);
    }
	@Override
	public void onResume() {
		super.onResume();
		// Starts the download of whatever map URL is current on every resume; MapLoadListener
		// applies the result.
		ImageLoader.getInstance().loadImage(country_map, new MapLoadListener());
	}
	/**
	 * 进入城市的详细信息界面
	 * @param city_id
	 * @param city_name
	 */
	private void goCityHome(String city_id,String city_name)
	{
		HomeSelectLocal f=new HomeSelectLocal();
		Bundle bundle=new Bundle();
		bundle.putString("city_id", city_id);
		bundle.putString("city_name", city_name);
		f.setArguments(bundle);
		startFragment(f);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle saveInstanceState) {
		if(view==null)
		{
			// Inflated once with attachToRoot false and cached; the container adds it when the
			// fragment is shown.
			view=inflater.inflate(R.layout.main_home_fragment, container, false);
			//找到各个按钮控件
			findViews(view);
			//设置监听
			setListens();
		}
		// The cached view may still have a parent from an earlier display and must be detached
		// before it is returned again.
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
		return view;
	}
	private void setListens() {
		taibei.setOnClickListener(this);
		taizhong.setOnClickListener(this);
		penghu.setOnClickListener(this);
		iv.setOnClickListener(this);
	}
	private void findViews(View view) {
		countryMapView = view.findViewById(R.id.country_map);
		taibei=(Button) view.findViewById(R.id.taibei);
		taizhong=(Button) view.findViewById(R.id.taizhong);
		penghu=(Button) view.findViewById(R.id.penghu);
		//点击国家地图进入更多城市
		view.findViewById(R.id.country_map).setOnClickListener(this);
		iv=(ImageView) view.findViewById(R.id.hlf_local_detail_iv);
	}
	@SuppressLint("Recycle")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.country_map:
			// The country map opens MoreCityFragment, and the detail image opens
			// CountryDetailFragment; both get the current country_id.
			Fragment f=new MoreCityFragment();
			Bundle bundle=new Bundle();
			bundle.putString("country_id",country_id);
			f.setArguments(bundle);
			startFragment(f);
			break;
		case R.id.hlf_local_detail_iv://图片详情
			Fragment detailFragment = new CountryDetailFragment();
			Bundle b = new Bundle();
			b.putString("country_id", country_id);
			detailFragment.setArguments(b);
			startFragment(detailFragment);
			break;
		}
	}
	@Override
	public void displayTab() {
		setTabShow(true, true);
		switchTitle(0, "");
	}
	//加载国家地图
	private class MapLoadListener implements ImageLoadingListener {
		@Override
		public void onLoadingStarted(String imageUri, View view) {}
		@Override
		public void onLoadingFailed(String imageUri, View view, FailReason failReason) {}
		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			// The bitmap can arrive before onCreateView has found the map view, in which case it
			// is dropped.
			if (countryMapView != null && loadedImage != null) {
				Drawable  bd = new BitmapDrawable(loadedImage);
				countryMapView.setBackgroundDrawable(bd);
			}
		}
		@Override
		public void onLoadingCancelled(String imageUri, View view) {}
	}
}
