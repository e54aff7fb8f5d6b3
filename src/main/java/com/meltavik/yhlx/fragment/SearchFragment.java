/*
 * Runs a keyword search against the welcome API and keeps a history of up to 20 past keywords,
 * shown in a grid. onCreateView loads the saved history and binds it to Myadapter; the search
 * button or a tap on a history cell calls search, which sends the keyword with the model. A
 * "country" or "city" result replaces the screen with a MainHomeFragment built from the response,
 * while a non-empty "goods_list" result goes back and passes the data to the activity's listener.
 * Each of these hits moves the keyword to the front of the history and saves it.
 */
package com.meltavik.yhlx.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.activity.MainActivity;
import com.meltavik.yhlx.utils.HttpManager;
import com.meltavik.yhlx.utils.ResponseHandler;
import com.meltavik.yhlx.utils.Utils;

import java.util.LinkedList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchFragment extends BaseFragment implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private EditText searchInputView;
	/**
	 * Replaced by the saved list in initCities; Myadapter reads this field on every call, so the
	 * in-place changes made by search are what the grid reads.
	 */
	private LinkedList<String> cityList = new LinkedList<String>();
	private GridView gridview;
	private View view;
	private String model;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (null != bundle) {
			// model stays null when no arguments are given and is sent that way with every search.
			model = bundle.getString("model");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (null == view) {
			view = inflater.inflate(R.layout.search, null);
			searchInputView = (EditText) view.findViewById(R.id.search_input);
			view.findViewById(R.id.search_btn).setOnClickListener(this);
			gridview = (GridView) view.findViewById(R.id.search_grid);
			gridview.setOnItemClickListener(this);
			// History is loaded only when the view is first inflated.
			initCities();
		}
		ViewGroup viewgroup = (ViewGroup) view.getParent();
		if (viewgroup != null) {
			viewgroup.removeView(view);
		}
		return view;
	}

	private void initCities() {
		// The adapter is created after the field is reassigned, so the grid shows the saved
		// entries.
		cityList = Utils.getSearchCities(getActivity());
				Myadapter adapter = new Myadapter();
				gridview.setAdapter(adapter);
	}

	@Override
	public void displayTab() {
		switchTitle(1, "搜索");
		setTabShow(false, false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_btn:
			// Trimmed, so blank input gives the prompt toast and sends no request.
			String keywords = searchInputView.getText().toString().trim();
			if (TextUtils.isEmpty(keywords)) {
				Toast.makeText(getActivity(), "请输入关键字", Toast.LENGTH_SHORT)
						.show();
			} else {
				search(keywords);
			}
			break;
		case R.id.st_back_btn:
			super.onClick(v);
			break;
		default:
			break;
		}
	}

	private void search(final String keywords) {
		// The keyboard is closed before the request starts.
		closeInputMethod();
		RequestParams requestParams = new RequestParams();
		requestParams.put("act", "search");
		requestParams.put("key_words", keywords);
		requestParams.put("model", model);
		HttpManager.get("http://api.example/api/welcome.php", requestParams,
				new ResponseHandler(getActivity(), true) {

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
						Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT)
								.show();
						super.onFailure(statusCode, headers, responseBody,
								error);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						// Unlike the failure path, the base onSuccess runs before the response is
						// parsed.
						super.onSuccess(statusCode, headers, responseBody);
						String result = new String(responseBody);
						System.out.println("Search:" + result);
						try {
							JSONObject jsonObject = new JSONObject(result);
							if ("fail".equals(jsonObject
									.optString("rsp"))) {
								Toast.makeText(
										getActivity(),
										jsonObject.optString("data"),
										Toast.LENGTH_SHORT).show();
							} else if ("succ".equals(jsonObject
									.optString("rsp"))) {
								JSONObject jsonData = jsonObject
										.optJSONObject("data");
								if (null != jsonData) {
									String type = jsonData.optString("area_type");
									// Other area_type values, including a missing one, fall
									// through to the "no results" toast.
									if ("country".equals(type) || "city".equals(type)) {
										// History is capped at 20. Any duplicate is removed first,
										// and the oldest entry is dropped only if the list is still
										// full.
										if(cityList.contains(keywords)){
											cityList.remove(keywords);
										}
										// Example: a history of 20 without the keyword drops its
										// last entry and gains the keyword at the front, staying
										// at 20; if the keyword was present, removing it leaves 19
										// and nothing else is dropped.
										if(cityList.size() == 20){
											cityList.removeLast();
										}
										cityList.addFirst(keywords);
										Utils.saveSearchCities(getActivity(), cityList);
										// The whole "data" object is passed to the new fragment as
										// a JSON string under "json".
										Fragment  fragment = new MainHomeFragment();
										Bundle bundle = new Bundle();
										bundle.putString("json", jsonData.toString());
										fragment.setArguments(bundle);
										MainActivity activity = (MainActivity) getActivity();
										activity.replaceFragment(fragment);
									}else if("goods_list".equals(type)){
										JSONArray jsonArray =jsonData.optJSONArray("goods_list");
										// A missing or empty goods_list leaves the history
										// unchanged.
										if(null == jsonArray || jsonArray.length() == 0){
											Toast.makeText(getActivity(), "没有结果",
													Toast.LENGTH_SHORT).show();
										}else{
											// Same history update as the country and city branch.
											if(cityList.contains(keywords)){
												cityList.remove(keywords);
											}
											if(cityList.size() == 20){
												cityList.removeLast();
											}
											cityList.addFirst(keywords);
											Utils.saveSearchCities(getActivity(), cityList);
											// The fragment goes back before the listener is told;
											// the bundle carries the keyword as city_name and the
											// data object as "json".
											SearchFragment.this .backtoFragment();
											MainActivity activity = (MainActivity) getActivity();
											// With no listener set the history is still saved, but
											// the result data is not passed on.
											if (null != activity.listener) {
												Bundle bundle = new Bundle();
												bundle.putString("city_name", keywords);
												bundle.putString("json", jsonObject.optJSONObject("data")
														.toString());
												activity.listener.onDataChanged(bundle);
											}
										}
									}else{
										Toast.makeText(getActivity(), "没有结果",
												Toast.LENGTH_SHORT).show();
									}
									
								}
							} else {
								Toast.makeText(getActivity(),
										"请求失败", Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							// Parse errors are printed, and a failure toast is shown.
							e.printStackTrace();
							Toast.makeText(getActivity(),
									"请求失败", Toast.LENGTH_SHORT).show();
						}
					}

				}, 5000);
	}

	/**
	 * Grid adapter over cityList; each item id is its position.
	 */
	class Myadapter extends BaseAdapter {
		@Override
		public int getCount() {
			return cityList.size();
		}

		@Override
		public Object getItem(int position) {
			return cityList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled cells are reused and only their text is rebound.
			if (convertView == null) {
				convertView = LayoutInflater.from(getActivity()).inflate(
						R.layout.item_more_gd, null);
			}
			TextView textview = (TextView) convertView
					.findViewById(R.id.item_textview);
			textview.setText(cityList.get(position));
			return convertView;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Tapping an entry fills the input and repeats that search, so a successful result moves
		// the entry to the front.
		String city = cityList.get(position);
		searchInputView.setText(city);
		search(city);
	}
}
