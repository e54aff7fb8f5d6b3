/*
 * Shows the signed-in member's orders in a list and opens an order's detail screen when a row is
 * tapped. onCreate reads the member id and builds the adapter over an empty list. onCreateView
 * binds the list and title bar, then calls getDate, which fetches and parses the orders on a
 * background thread and posts them to the handler. The handler swaps the new list into the field
 * and the adapter together, so onItemClick reads rows from the same list the adapter shows.
 */
package com.meltavik.visaapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.meltavik.visaapp.adapter.OrderCategoryAdapter;
import com.meltavik.visaapp.info.PlanInfo;
import com.meltavik.visaapp.utils.ListUtills;
import com.meltavik.visaapp.utils.ToastUtils;
import com.meltavik.yhlx.DataApplication;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 最新的订单等原信息
 **/
public class MainProgressFragment  extends BaseFragment2 implements AdapterView.OnItemClickListener, View.OnClickListener{

	private OrderCategoryAdapter orderCategoryAdapter;
	private ListView orderListView;
	/**
	 * Stays null until onCreate fills it; getDate sends it as the "member_id" request parameter.
	 */
	private String member_id = null;
	/**
	 * onItemClick indexes this list by row position, which matches only while the handler has
	 * given the adapter this same list.
	 */
	List<PlanInfo> mPlanInfosList;
	
	/**
	 * The no-argument Handler constructor binds to the looper of the thread that builds the
	 * fragment, normally the main thread, so handleMessage may update the adapter.
	 */
	Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			// The message carries the list parsed in getDate. It is stored in the field here, on the
			// handler's thread, so the field and the adapter change together.
			mPlanInfosList = (List<PlanInfo>) msg.obj;
			orderCategoryAdapter.setNotifiChange(mPlanInfosList);
		};
	};
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//获取到用户id
		member_id = Utils.getMemberId(getActivity());
		//隐藏下方菜单下方菜单
		hideBelowTabs(true);
		// The list must exist before the adapter is built, because the adapter receives this
		// reference. getDate later parses a new list, which the handler stores in the field and
		// passes to the adapter.
		mPlanInfosList = new ArrayList<PlanInfo>();
		orderCategoryAdapter = new OrderCategoryAdapter(this.mPlanInfosList, getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.main_progress_fragment_visa, container, false);
		findViews(view);
		
		orderListView.setAdapter(orderCategoryAdapter);
		orderListView.setOnItemClickListener(this);
		
		showView(view);		
		
		//从服务器读取订单列表，解析json数据
		getDate();
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		Intent intent = new Intent();
		intent.setAction("istabshow");
		sendBroadCastToMian(2);
	}
	
	private void showView(View view) {
		titleInit(view, 1,0 , 0, 1);
		title.setText("订单");
		// Back clicks reach onClick, which acts only on the view id stb_back.
		back.setOnClickListener(this);
	}

	private void findViews(View view){
		orderListView = (ListView) view.findViewById(R.id.mpf_order_lv);
	}


	// 点击订单，转向订单详情fragment
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// No header views are added to the list, so arg2 indexes mPlanInfosList directly; tapping
		// the first row reads element 0.
		String title = mPlanInfosList.get(arg2).getVname();
		String orderId = mPlanInfosList.get(arg2).getOrder_id();
		//将订单id存储进入全局变量
		DataApplication.setPutEditOrderId(orderId);
		ToastUtils.testshow(getActivity(), orderId);
		Bundle bundle = new Bundle();
		//传入标题
		bundle.putString("title", title);
		// The receiving fragment must read these same key strings.
		bundle.putString("order_id",orderId );
		bundle.putString("vid",mPlanInfosList.get(arg2).getVisa() );
		DetailOrderFragment detailOrderFragment = new DetailOrderFragment();
		detailOrderFragment.setArguments(bundle);
		StartToFragment(this, detailOrderFragment);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.stb_back:
			backtoFragment();
			break;

		default:
			break;
		}
		
	}

	/**
	 * The request runs on a new thread because it blocks. If it returns null, nothing is posted
	 * and the list keeps its current contents, which is empty on first load.
	 */
	private void getDate(){
		new Thread(new Runnable() {
			@Override
			public void run() {
				Map<String, String> map = new HashMap<String, String>();
				map.put("member_id", member_id);
				String json = ListUtills.getPlan(map);
				if (json != null ) {
					Gson gson = new Gson();
					new PlanInfo();
					// The anonymous TypeToken subclass keeps the generic type ArrayList<PlanInfo>,
					// so Gson builds PlanInfo elements rather than generic maps.
					Type type = new TypeToken<ArrayList<PlanInfo>>(){}.getType();
					try {
						List<PlanInfo> list = gson.fromJson(json, type);
						// Message code 0 carries the list in obj. sendToTarget hands it to the
						// handler's thread, which keeps the list field off this worker.
						handler.obtainMessage(0, list).sendToTarget();
					} catch (JsonParseException e) {
						// A parse failure is only printed, no message is sent, and the screen
						// keeps the previous list.
						e.printStackTrace();
					}
				}
			}
		}).start();
	}
}
