/*
 * Lists the members recorded for the current order and opens FileVisaInfoFragment to edit one or
 * add one. onCreate takes the order id from the global value and starts getMamemberDate. That
 * method fetches JSON on a background thread, stops on an "rsp" of "fail", parses the rest into
 * mMameList and signals the handler with code 0. The handler then passes mMameList to the adapter.
 * Row taps either pass an existing member's id forward or clear the read id for a new entry.
 */
package com.meltavik.visaapp.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meltavik.visaapp.adapter.VisaInfoAdapter;
import com.meltavik.visaapp.info.MaMeberInfo;
import com.meltavik.visaapp.utils.ListUtills;
import com.meltavik.visaapp.utils.LogUtiles;
import com.meltavik.visaapp.utils.ToastUtils;
import com.meltavik.yhlx.DataApplication;
import com.meltavik.yhlx.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签证信息管理界面
 **/
public class VisaInfoListFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener{

	/**
	 * Set only when a global order id exists; getMamemberDate sends it as "order_id".
	 */
	String order_id;
	private VisaInfoAdapter visaInfoAdapter;
	private Button editInfoBtn;
	private ListView listView;
	
	private  List<MaMeberInfo> mMameList;

	/**
	 * Only code 0 refreshes the adapter. Code 1, sent for a "fail" response, falls to default, so
	 * the list stays as it was.
	 */
	Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				visaInfoAdapter.setNotifyChange(mMameList);
				Log.e("长度", ""+mMameList.size());
				break;

			default:
				break;
			}
		};
	};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//隐藏下方菜单下方菜单
		hideBelowTabs(true);
		// The order id comes from the global value stored when an order is tapped. Without it, no
		// fetch runs and the list stays empty.
		// The worker replaces mMameList with the parsed list and hands it over through what 0,
		// so the empty list below only fills the adapter until then.
		mMameList = new ArrayList<MaMeberInfo>();
		visaInfoAdapter	= new VisaInfoAdapter(mMameList, this.getActivity());
		if (DataApplication.getPutEditOrderId() != null ) {
			order_id = DataApplication.getPutEditOrderId();
			getMamemberDate();
		}else {
			ToastUtils.tMustshow(getActivity(), "订单为空");
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_visa_info_manage_visa, container,false);
		findView(view);
		//绑定监听
		setListens();
		// The height is read from the adapter once, while the view is built; the handler does not
		// call this again after data arrives.
		setListviewHeight();
		listView.setAdapter(visaInfoAdapter);
		
		titleInit(view, 1,0, 0,0);
		title.setText("签证填表信息");
		rightShow.setText("保密制度");
		// The right button stays hidden, so its click path in onClick runs only if something makes
		// it visible.
		rightShow.setVisibility(View.GONE);
		rightShow.setTextSize(13);
		
		rightShow.setOnClickListener(this);
		return view;
	}
	
	private void setListens() {
		listView.setOnItemClickListener(this);
	}
	
	private void setListviewHeight() {
		// The cast requires the ListView's parent to be a LinearLayout; any other parent makes
		// this throw ClassCastException.
		LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) listView.getLayoutParams(); 
		linearParams.height = visaInfoAdapter.getHeight();
		listView.setLayoutParams(linearParams); 
	}

	private void findView(View view) {
		listView = (ListView) view.findViewById(R.id.fvim_info_lv);
		view.findViewById(R.id.stb_back).setOnClickListener(this);
	}
	
	
	
	/**
	 * 列表点击事件，选中已有数据时传递其id，否则新建一条
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		//如果填表的联系人为0是
		if (mMameList.size() == 0 && mMameList.size() < position) {
			// Here the next screen gets a null read id and no arguments, unlike the branch below,
			// which sets both.
			DataApplication.setReadId(null);
			StartToFragment(this, new FileVisaInfoFragment());
		}
		//如果联系人列表不为空
		else if (mMameList != null) {
			// With an empty list, position 0 fails the first test because 0 < 0 is false and
			// arrives here; 0 > 0 is also false, so it too takes the new-entry path.
			if (mMameList.size()>position) {
				//传递id 到下一页
				String id = mMameList.get(position).getId();
				Bundle bundle = new Bundle();
				bundle.putString("id", id);
				// The id goes both in the bundle and in the global value, so the next screen can
				// find it either way.
				DataApplication.setReadId(mMameList.get(position).getId());
				FileVisaInfoFragment fileVisaInfoFragment = new FileVisaInfoFragment();
				fileVisaInfoFragment.setArguments(bundle);
				StartToFragment(this, fileVisaInfoFragment);
			}
			else {
				DataApplication.setReadId(null);
				StartToFragment(this, new FileVisaInfoFragment());
			}
		}
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.stb_back:
			backtoFragment();
			break;
		case R.id.stb_right_btn:
			//跳转到保密制度
			startFragment(11, this);
			break;
		default:
			break;
		}
	}

	private void getMamemberDate(){
		new Thread(new Runnable() {
			@Override
			public void run() {
				Map<String, String> map = new HashMap<String, String>();
				map.put("order_id", order_id);
				String json = ListUtills.getMaMemeber(map);
				if (json != null ) {
					Log.e("信息列表", json);
					//判断返回的json是否有rsp，有的话且为fail，直接跳出
					try {
						JSONObject jsonObject = new JSONObject(json);
						// A list response is a JSON array, and the JSONObject constructor throws
						// on it. The catch below logs that and parsing continues, so only an
						// object response can stop here.
						if (jsonObject.has("rsp")) {
							String string = jsonObject.getString("rsp");
							if ("fail".equals(string)) {
								handler.sendEmptyMessage(1);
								return;
							}
						}
					} catch (JSONException e1) {
						LogUtiles.logError(e1.toString());
						e1.printStackTrace();
					}
					Gson gson = new Gson();
					
					Type type = new TypeToken<ArrayList<MaMeberInfo>>(){}.getType();
					// The field is replaced on this worker before code 0 is sent, so the handler
					// reads the parsed list.
					mMameList = gson.fromJson(json, type);
					handler.sendEmptyMessage(0);
				}
			}
		}).start();
	}
}
