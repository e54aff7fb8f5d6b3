/*
 * Shows the cities of one country by reusing the country list screen with a different request URL
 * and a country_id parameter taken from the launching intent. A pick, either a city row or the
 * top-bar button that selects the whole country, is handled according to the themeOrCity extra.
 * For "theme" the choice is stored on the application object and the user returns to MainActivity.
 * For "city" CityInfoActivity is opened and the choice is also written to preferences.
 */
package com.meltavik.yhlx.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.taltaza.board.common.ApiUrls;
import com.taltaza.board.util.ActivityNavigator;
import com.taltaza.board.util.Logger;
import com.taltaza.board.util.PreferenceHelper;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.app.MainApplication;

 /**
  * 城市列表
  * */

public class CityListActivity extends CountryListActivity {

	/**
	 * Country passed in by CountryListActivity; the save button treats this whole country as the
	 * selection.
	 */
	private String countryId = "";
	private String countryName = "";
	private String countryType = "";
	@Override
	public void initViews() {
		super.initViews();
		top_bar_rl.setText("城市列表");
		top_bar_rl.showSaveButton();
		top_bar_rl.setSaveBtnText("全部城市");
		hotCityGrid.setOnItemClickListener(new CityListItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.save_btn:
			// Only "theme" and "city" do anything here; a missing themeOrCity extra makes
			// getString return null, and this comparison then throws.
			if (getIntent().getExtras().getString("themeOrCity").equals("theme")) {
				saveSelection(countryId, countryName, countryType);
				ActivityNavigator.backTo(CityListActivity.this, MainActivity.class, null);
			} else if (getIntent().getExtras().getString("themeOrCity").equals("city")) {
				Bundle bundle = new Bundle();
				bundle.putString("city_id", countryId);
				bundle.putString("city_name", countryName);
				bundle.putString("cityORcountry", countryType);
				Logger.info(" country_id : " + countryId);
				Logger.info(" country_name : " + countryName);
				Logger.info(" type : " + countryType);
				
				ActivityNavigator.open(CityListActivity.this, CityInfoActivity.class, bundle);
				new PreferenceHelper(this, PreferenceHelper.cityIdKey).setCityId(countryId);
				new PreferenceHelper(this, PreferenceHelper.typeKey).setCityId(countryType);
				new PreferenceHelper(this, PreferenceHelper.cityNameKey)
				.setCityName(countryName);
			} 
			break;
		default:
			break;
		}
	}

	/**
	 * Stores the id, name and type on the application singleton through setNickname, setDeviceId
	 * and setSessionKey, in that argument order; both pick paths call it with those three values.
	 */
	final void saveSelection(String name, String deviceName, String sessionKey) {
		MainApplication.getInstance().setNickname(name);
		MainApplication.getInstance().setDeviceId(deviceName);
		MainApplication.getInstance().setSessionKey(sessionKey);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The extras and request setup must be in place before super.onCreate, because the
		// parent's onCreate sends the network request from requestUrl and requestParams.
		countryId =  getIntent().getExtras().getString("country_id");
		countryName = getIntent().getExtras().getString("country_name");
		countryType = getIntent().getExtras().getString("type");
		requestParams.put("country_id", countryId);
		setRequestUrl(ApiUrls.cityUrl);
		super.onCreate(savedInstanceState);
		// This is the second initViews call, since the parent's onCreate has already run it once,
		// so setupAdapters adds another header and fresh adapters and city_lv ends up with two
		// header views.
		initViews();
		top_bar_rl.saveButton.setOnClickListener(this);
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (parent.getId()) {
		case R.id.city_lv:
			// Positions 0 and 1 are the two header views, so row 2 maps to city index 0 and row 5
			// maps to index 3.
			if (position >= 2) {
				if (getIntent().getExtras().getString("themeOrCity").equals("theme")) {
					saveSelection("" + cityAdapter.getCities().get(position - 2).getId(),
							cityAdapter.getCities().get(position - 2).getCname(), cityAdapter.getCities().get(position - 2).getType());
					ActivityNavigator.backTo(CityListActivity.this, MainActivity.class, null);
				} else if (getIntent().getExtras().getString("themeOrCity").equals("city")) {
					Bundle bundle = new Bundle();
					bundle.putString("city_id", "" + cityAdapter.getCities().get(position - 2).getId());
					bundle.putString("city_name", cityAdapter.getCities().get(position - 2).getCname());
					bundle.putString("cityORcountry", cityAdapter.getCities().get(position - 2).getType());
					ActivityNavigator.open(CityListActivity.this, CityInfoActivity.class, bundle);
					new PreferenceHelper(this, PreferenceHelper.typeKey)
					.setCityId(cityAdapter.getCities().get(position - 2).getType());
					
					new PreferenceHelper(this, PreferenceHelper.cityIdKey)
					.setCityId(""+cityAdapter.getCities().get(position - 2).getId());
					new PreferenceHelper(this, PreferenceHelper.cityNameKey)
					.setCityName(cityAdapter.getCities().get(position - 2).getCname());
				}
			}
			break;
		default:
			break;
		}
	}
}
