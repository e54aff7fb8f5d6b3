/*
 * Loads the cart on a pool thread and hands the result to the main thread through handler. The
 * worker replaces flowList and sends a message. The handler then binds a new adapter, toggles the
 * empty hint and broadcasts the item count under the action "showNum". member_id is read in
 * onCreate, before onCreateView starts the load.
 */
package com.meltavik.visaapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meltavik.visaapp.adapter.ShoppingCarAdaoter;
import com.meltavik.visaapp.info.FlowInfo;
import com.meltavik.visaapp.utils.ListUtills;
import com.meltavik.visaapp.utils.ThreadPoolManager;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车标签页：列出当前用户加入购物车的签证订单（flow.php），并把件数广播给主界面的角标。
 * 勾选、删除与预订在 MainShoppingCartActivity 中进行。
 */
public class MainShopCartFragment extends BaseFragment2 {
	private ListView listView;
	private TextView emptyTv;
	private List<FlowInfo> flowList = new ArrayList<FlowInfo>();
	private String member_id;

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The load can finish after the fragment has left its activity, or before a view
			// exists; in both cases the update is dropped.
			if (getActivity() == null || listView == null) {
				return;
			}
			listView.setAdapter(new ShoppingCarAdaoter(getActivity(), flowList));
			emptyTv.setVisibility(flowList.isEmpty() ? View.VISIBLE : View.GONE);
			Intent intent = new Intent();
			// The count is sent as text; for example, three items give "3".
			intent.putExtra("showNum", flowList.size() + "");
			intent.setAction("showNum");
			getActivity().sendBroadcast(intent);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		member_id = Utils.getMemberId(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.main_shop_cart_fragment_visa, container, false);
		listView = (ListView) view.findViewById(R.id.msc_shopping_car);
		emptyTv = (TextView) view.findViewById(R.id.msc_empty);
		titleInit(view, 1, 0, 1, 1);
		title.setText("购物车");
		hideBelowTabs(true);
		// Binds whatever list is held now, so a recreated view shows the last loaded cart until
		// the new load returns.
		listView.setAdapter(new ShoppingCarAdaoter(getActivity(), flowList));
		emptyTv.setVisibility(flowList.isEmpty() ? View.VISIBLE : View.GONE);
		getShopDate();
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		sendBroadCastToMian(3);
	}

	/** 后台读取购物车；读不到时列表保持原样 */
	private void getShopDate() {
		ThreadPoolManager.getInstance().addTask(new Runnable() {
			@Override
			public void run() {
				Map<String, String> map = new HashMap<String, String>();
				map.put("member_id", member_id);
				String json = ListUtills.getFlowDate(map);
				if (json != null) {
					Type listType = new TypeToken<ArrayList<FlowInfo>>() {
					}.getType();
					// Gson maps the JSON array to FlowInfo objects. A null result keeps the old
					// list and sends no message, so the count is not broadcast again.
					List<FlowInfo> list = new Gson().fromJson(json, listType);
					if (list != null) {
						// Replaced before the message is sent, so handler sees the new list.
						flowList = list;
						handler.sendEmptyMessage(0);
					}
				}
			}
		});
	}
}
