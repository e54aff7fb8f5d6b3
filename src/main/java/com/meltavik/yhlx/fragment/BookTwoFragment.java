/*
 * Shows the packages offered for one item and lets the user pick one to continue booking. onCreate
 * reads goods_name, goods_id and model from the arguments and requests the package list. The
 * response callback refills the shared list and tells the adapter built in onCreateView to redraw.
 * Tapping a row passes that row's package_id, with the three argument values, to
 * BookChooseDayFragment. displayTab puts goods_name in the title.
 */
package com.meltavik.yhlx.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.adapter.BookAdapter;
import com.meltavik.yhlx.info.BookTwoInfo;
import com.meltavik.yhlx.utils.HttpManager;
import com.meltavik.yhlx.utils.ResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookTwoFragment extends BaseFragment implements AdapterView.OnItemClickListener {

	private View view;
	private ListView listview;
	/**
	 * Backs the adapter and is read by onItemClick, so a tapped position maps to the same entry
	 * its row shows; only the response callback changes its contents.
	 */
	private List<BookTwoInfo> list = new ArrayList<BookTwoInfo>();
	private BookAdapter adapter;
	
	private String goods_name,goods_id, model;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle data = getArguments();
		// Without arguments no request is sent and the three fields stay null, which displayTab
		// and onItemClick then pass on as they are.
		if(data!=null){
			goods_name = data.getString("goods_name");
			goods_id = data.getString("goods_id");
			model = data.getString("model");
			loadData();
		}
	}
	
	private void loadData(){
		RequestParams rp = new RequestParams();
		rp.put("model", model);
		rp.put("act", "get_package_list");
		rp.put("goods_id", goods_id);
		HttpManager.get("http://api.travelapp.example/api/flow.php", rp, new ResponseHandler(getActivity(), true) {
			
			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] content, Throwable error) {
				Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
				super.onFailure(statusCode, headers, content, error);
			}
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] content) {
				String result = new String(content);
				try {
					JSONObject jso = new JSONObject(result);
					String rsp = jso.optString("rsp");
					// The server marks each reply in rsp. fail carries a message in data that is
					// shown as is, and succ carries the payload. Any other value, including a
					// missing rsp that optString reads as an empty string, gets the fixed failure
					// toast.
					if("fail".equals(rsp)){
						String result_message = jso.optString("data");
						Toast.makeText(getActivity(), result_message, Toast.LENGTH_SHORT).show();
					}else if("succ".equals(rsp)){
						JSONObject json_data = jso.optJSONObject("data");
						if(json_data!=null){
							JSONArray package_list = json_data.optJSONArray("package_list");
							if(package_list!=null){
								// Clearing first means a later response replaces the rows instead
								// of appending to them.
								list.clear();
								for(int i=0;i!=package_list.length();i++){
									JSONObject json_info = package_list.optJSONObject(i);
									String package_id = json_info.optString("package_id");
									String package_name = json_info.optString("name");
									String low_price = json_info.optString("low_price");
									// Missing keys become empty strings through optString. For
									// example, an entry with package_id 7, name A and low_price 99
									// yields a BookTwoInfo of 7, A and 99, and 7 is the id later
									// forwarded when that row is tapped.
									BookTwoInfo info = new BookTwoInfo(package_id,package_name,low_price);
									list.add(info);
								}
								adapter.notifyDataSetChanged(list);
							}
						}
					}else{
						Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
				// The base handler runs after the body has been handled, on every branch including
				// the JSON error.
				super.onSuccess(statusCode, headers, content);
			}
		}, 5000);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.book_twoday_fragment, null);
		listview = (ListView) view.findViewById(R.id.boodtwolist);
		adapter = new BookAdapter(getActivity().getApplicationContext(), list);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(this);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String package_id = list.get(position).getId();
		Bundle data = new Bundle();
		data.putString("package_id", package_id);
		data.putString("goods_name", goods_name);
		data.putString("goods_id", goods_id);
		data.putString("model", model);
		Fragment fragment = new BookChooseDayFragment();
		fragment.setArguments(data);
		startFragment(fragment);
	}
	
	@Override
	public void displayTab() {
		setTabShow(false, false);
		switchTitle(1, goods_name);
	}
}
