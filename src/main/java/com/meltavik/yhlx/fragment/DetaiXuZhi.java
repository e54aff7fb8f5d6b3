/*
 * Shows the booking notice for one item: cancellation, usage and tips text fetched with the
 * goods_id and model arguments. onCreate sends the request, and on a succ reply the callback fills
 * the three TextViews that onCreateView looked up. The layout is inflated only once. A button in
 * the layout opens PromiseFragment, and the back button is handed to the base class's click
 * handling.
 */
package com.meltavik.yhlx.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.utils.HttpManager;
import com.meltavik.yhlx.utils.ResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class DetaiXuZhi extends BaseFragment {

	private View view;
	private TextView cancelView,useView,tipsView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle data = getArguments();
		// With no arguments nothing is fetched, and the three texts keep whatever the layout
		// defines.
		if(data!=null){
			String goods_id = data.getString("goods_id");
			String model = data.getString("model");
			loadData(goods_id,model);
		}
	}

	private void loadData(String goods_id,String model){
		RequestParams rp = new RequestParams();
		rp.put("act", "get_notice");
		rp.put("model", model);
		rp.put("goods_id", goods_id);
		HttpManager.get("http://api.travelapp.example/api/goods.php", rp, new ResponseHandler(getActivity(), true) {
			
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
					// fail shows the server's message, succ fills the texts, and any other rsp
					// gets the fixed failure toast.
					if("fail".equals(rsp)){
						String msg = jso.optString("data");
						Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
					}else if("succ".equals(rsp)){
						JSONObject data = jso.optJSONObject("data");
						if(data!=null){
							JSONObject goods_notice = data.optJSONObject("goods_notice");
							// The texts are set only when both data and its goods_notice object
							// are present. Otherwise they are left unchanged and no message is
							// shown.
							if(goods_notice!=null){
								String cancel = goods_notice.optString("cancel");
								String use = goods_notice.optString("use");
								String tips = goods_notice.optString("tips");
								cancelView.setText(cancel);
								useView.setText(use);
								tipsView.setText(tips);
							}
						}
					}else{
						Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
				super.onSuccess(statusCode, headers, content);
			}
		}, 5000);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (view == null) {
			view = inflater.inflate(R.layout.detail_tourist_xuzhi, container, false);
			cancelView = (TextView) view.findViewById(R.id.xuzhi_cancel);
			useView = (TextView) view.findViewById(R.id.xuzhi_use);
			tipsView = (TextView) view.findViewById(R.id.xuzhi_tips);
			
			// The fragment itself is the listener, and onClick dispatches on the view id; any id
			// it does not list is ignored.
			view.findViewById(R.id.txz_chengnuo).setOnClickListener(this);
		}

		// A reused view may still be attached to its previous container, and adding a view that
		// already has a parent throws, so it is detached first.
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}

		return view;
	}

	@Override
	public void displayTab() {
		setTabShow(false, false);
		switchTitle(1, "须知");
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txz_chengnuo:
			Fragment fragment = new PromiseFragment();
			startFragment(fragment);
			break;
		// Delegating lets the base class perform its own handling for this id.
		case R.id.st_back_btn:
			super.onClick(v);
			break;
		}
	}
}
