/*
 * Lists entries fetched for the member id. onCreate sends the request, and the response handler
 * either toasts a server message or passes the JSON array to parseJson, which refills infos and
 * hands it to WangGoListAdapter. Tapping a row opens a detail fragment chosen by that row's model
 * value.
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
import com.meltavik.yhlx.adapter.WangGoListAdapter;
import com.meltavik.yhlx.info.WantInfo;
import com.meltavik.yhlx.utils.HttpManager;
import com.meltavik.yhlx.utils.ResponseHandler;
import com.meltavik.yhlx.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainWantGoFragment extends BaseFragment2 implements View.OnClickListener,AdapterView.OnItemClickListener {

	private View view ;
	private ListView goListview ;
	private WangGoListAdapter wangGoListAdapter ;
	/**
	 * Set from the "from" argument, and stays -1 when there are no arguments; displayTab treats
	 * only 1 differently.
	 */
	private int from = -1 ;
	/**
	 * Rows in list order; onItemClick indexes into it by position, so it must match what the
	 * adapter shows.
	 */
	private List<WantInfo>  infos =  new  ArrayList<WantInfo>() ;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments() ;
		if (bundle != null) {
			from = bundle.getInt("from") ;
		}

		loadData() ;
	}

	private void loadData() {
		String memberId = Utils.getMemberId(getActivity()) ;
		RequestParams params = new RequestParams("memberid",memberId) ;

		HttpManager.get("http://www.travel.example/api/wanttogo_list.php", params, new ResponseHandler(getActivity(), true) {
			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				// The fragment may already be detached when the reply arrives, so without an
				// activity the toast is skipped.
				if (getActivity() != null) {
					Toast.makeText(getActivity(), "请求失败",Toast.LENGTH_SHORT).show();
				}
				super.onFailure(statusCode, headers, responseBody, error);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				String result = new String(responseBody) ;
				System.out.println(result);
				// A body starting with "{" is a server message whose data field is toasted;
				// anything else is parsed as the row array.
				if (result.startsWith("{")) {
					try {
						JSONObject object = new JSONObject(result);
						Toast.makeText(getActivity(), object.optString("data"),Toast.LENGTH_SHORT).show();
					} catch (JSONException e) {
						Toast.makeText(getActivity(), "请求失败",Toast.LENGTH_SHORT).show();
						e.printStackTrace();
					}
				} else {
					parseJson(result) ;
				}
			}
		},5000);

	}

	private void parseJson(String result) {
		JSONArray jsonArray;
		try {
			// A malformed body throws before infos.clear, so the previous rows stay listed and a
			// failure toast appears.
			jsonArray = new JSONArray(result);
			if (jsonArray != null) {
				infos.clear();
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object = jsonArray.optJSONObject(i) ;
					String wid = object.optString("wid") ;
					String t_name = object.optString("t_name") ;
					String ppe_adult = object.optString("ppe_adult") ;
					String model = object.optString("model") ;
					WantInfo info = new WantInfo(wid, t_name, ppe_adult, model) ;
					infos.add(info) ;
				}
				// Calls the adapter created in onCreateView, so the view must exist before the
				// reply is parsed.
				wangGoListAdapter.notifyDataSetChanged(infos);
			}
		} catch (JSONException e) {
			if (getActivity() != null) {
				Toast.makeText(getActivity(), "请求失败",Toast.LENGTH_SHORT).show();
			}
			e.printStackTrace();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    // Cached like the other tab fragments; a returning fragment keeps its list and adapter and
	    // only detaches the view from its old parent.
	    if (view == null) {
            view = inflater.inflate(R.layout.main_wang_go_fragment,container,false) ;
            goListview = (ListView) view.findViewById(R.id.mwgf_wang_Listview);
            wangGoListAdapter = new WangGoListAdapter(getActivity()) ;
            goListview.setAdapter(wangGoListAdapter);
            goListview.setOnItemClickListener(this);

        }
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}

		return  view ;
	}


	@Override
	public void onClick(View arg0) {

		switch (arg0.getId()) {
		case R.id.st_back_btn:
			getActivity().finish() ;
			break;

		default:
			break;
		}

	}

	@Override
	public void displayTab() {
		if (from == 1) {
			setTabShow(false,false);
		}else {
			setTabShow(false,true);
		}
		switchTitle(1, "想去") ;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		WantInfo info = infos.get(i) ;
		Bundle bundle = new Bundle() ;
		bundle.putString("goods_name", info.getName());
		bundle.putString("goods_id", info.getWid()) ;
		bundle.putString("model", info.getModel()) ;
		// Only the Tourline and Beautiful models open a screen, LocalFoodFragment or
		// LocalPlaceFragment, each given goods_name, wid as goods_id, and model; any other model
		// ignores the tap.
		if ("Tourline".equals(info.getModel())) {
			Fragment fragment = new LocalFoodFragment() ;
			fragment.setArguments(bundle);
			startFragment(fragment);
		}else if ("Beautiful".equals(info.getModel())) {
			Fragment fragment = new LocalPlaceFragment() ;
			fragment.setArguments(bundle);
			startFragment(fragment);
		}

	}
}
