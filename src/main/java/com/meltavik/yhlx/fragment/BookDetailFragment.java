/*
 * Shows one order's details and its list of booked people, and lets an edited list be submitted.
 * onCreate reads the arguments and posts the order_id to order_info.php. The response fills the
 * header text views, turns each member into a People in list, and hands that list to
 * DetailAdapter. Because loading starts before the view may exist, both onCreateView and the
 * response call init, which sizes the ListView to its rows. commit serializes the adapter's people
 * to JSON, posts it to order_info_edit.php, and on success either goes back or opens
 * OrderFragment, depending on jump.
 */
package com.meltavik.yhlx.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.adapter.DetailAdapter;
import com.meltavik.yhlx.info.People;
import com.meltavik.yhlx.utils.HttpManager;
import com.meltavik.yhlx.utils.ResponseHandler;
import com.meltavik.yhlx.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookDetailFragment extends BaseFragment {
	private TextView t_nameView,titleView;
	private TextView ppa_nameView;
	private TextView timeView;
	private TextView child_countView;
	private TextView adult_countView;
	private TextView baby_countView;
	private TextView priceView;
	
	private ListView listview;
	private DetailAdapter adapter;
	
	private List<People> list = new ArrayList<People>();
	private View view;
	/**
	 * Passed to the adapter together with the list; when false, the submit button is made
	 * invisible.
	 */
	private boolean canEdit = true;
	private boolean canRefund = false;
	/**
	 * When true, the order's t_name also replaces the title text.
	 */
	private boolean fromCart;
	/**
	 * Only "0" sends the user back after a successful submit; any other value, including null when
	 * the argument is missing, opens OrderFragment.
	 */
	private String jump = "";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		adapter = new DetailAdapter(getActivity());
		
		Bundle bundle = getArguments();
		// With no arguments nothing is loaded, and the flags keep their defaults.
		if(bundle != null){
			String order_id = bundle.getString("order_id");
			this.canEdit = bundle.getBoolean("canEdit",true);
			this.canRefund = bundle.getBoolean("canRefund",false);//默认false,不显示退款按钮
			this.fromCart = bundle.getBoolean("fromCart",false);
			this.jump = bundle.getString("jump");
			loadData(order_id);

		}
	}
	
	/**
	 * 
	 * 读取订单详情信息
	 * @param order_id
	 */
	private void loadData(String order_id) {
		
		// The request carries just the single orderid parameter.
		RequestParams params = new RequestParams("orderid", order_id);
		HttpManager.post("https://www.travel.example/api/order_info.php", params, new ResponseHandler(getActivity(),true) {

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				Toast.makeText(getActivity(), "请求失败.." + statusCode, Toast.LENGTH_SHORT).show();
				error.printStackTrace();
				super.onFailure(statusCode, headers, responseBody, error);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,byte[] responseBody) {
				String result = new String(responseBody);
				System.out.println("info detail : " + result );
				try {
					JSONObject obj = new JSONObject(result);
					// Only rsp "fail" counts as an error; any other value, including a missing
					// rsp, is parsed as order data.
					if("fail".equals(obj.optString("rsp"))){
						Toast.makeText(getActivity(), obj.optString("data"), Toast.LENGTH_SHORT).show();
					}else{
						JSONObject order_info = obj.optJSONObject("orderinfo");
						JSONArray memberlist = obj.optJSONArray("memberlist");
						if(order_info != null){
							t_nameView.setText(order_info.optString("t_name"));
							if(fromCart){
								titleView.setText(order_info.optString("t_name"));
							}
							
							ppa_nameView.setText(order_info.optString("ppa_name"));
							timeView.setText(Utils.getDateByTimeStamp(order_info.optString("cftime")));
							
							// Counts are shown with a 人 suffix and the total with a ¥ prefix,
							// using optString, so a missing key shows as an empty string before
							// the suffix.
							adult_countView.setText(order_info.optString("adult") + "人");
							child_countView.setText(order_info.optString("child") + "人");
							baby_countView.setText(order_info.optString("baby") + "人");
							priceView.setText("¥" + order_info.optString("total_price"));
						}
						
						if(memberlist != null){
							if(memberlist.length() <= 0){
								//预定人列表为空
							}
						}
						
						// The null check in the loop condition skips members when memberlist is
						// absent; each entry becomes one People appended to list.
						for (int i = 0; memberlist != null && i < memberlist.length(); i++) {
							JSONObject mem = memberlist.optJSONObject(i);
							int id = mem.optInt("id");
							int  u_type = mem.optInt("u_type");
							String cname = mem.optString("cname");
							String ename = mem.optString("ename");
							String country = mem.optString("country");
							int pap = mem.optInt("pap");
							String pap_number = mem.optString("pap_number");
							int sex = mem.optInt("sex");
							String phone = mem.optString("phone");
							mem.optString("addtime");
							
							
							People p = new People(id, u_type, cname, ename, country, pap, pap_number, sex, phone);
							list.add(p);
						}

						// The adapter gets the list together with canEdit, so its rows know
						// whether editing is allowed.
						adapter.notifyDataSetChanged(list,canEdit);
						// The ListView height depends on the row count, so it is resized only once
						// the layout exists.
						if(view != null){
							init();
						}

						
						
					}
					
				} catch (JSONException e) {
					Toast.makeText(getActivity(), "解析失败", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
				
				super.onSuccess(statusCode, headers, responseBody);
			}
		}, 5000);
	}
	

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept in the field and reused whenever the fragment's view is
		// created again.
		if(view == null){
			view = inflater.inflate(R.layout.book_detail_fragment, null);
			
			t_nameView = (TextView) view.findViewById(R.id.detail_t_name);
			ppa_nameView = (TextView) view.findViewById(R.id.detail_ppa_name);
			timeView = (TextView) view.findViewById(R.id.detail_time);
			adult_countView = (TextView) view.findViewById(R.id.detail_adult_count);
			child_countView = (TextView) view.findViewById(R.id.detail_child_count);
			baby_countView = (TextView) view.findViewById(R.id.detail_baby_count);
			priceView = (TextView) view.findViewById(R.id.detail_price);
			
			titleView = (TextView) view.findViewById(R.id.setting_item_title);
			titleView.setText("订单详情");
			
			view.findViewById(R.id.setting_item_back).setOnClickListener(this);
			view.findViewById(R.id.setting_item_submit).setOnClickListener(this);
			init();
			
			// INVISIBLE keeps the button's space in the layout, unlike GONE.
			if(!canEdit){
				view.findViewById(R.id.setting_item_submit).setVisibility(View.INVISIBLE);
			}
			
			if(canRefund){
				view.findViewById(R.id.setting_item_refund).setVisibility(View.VISIBLE);
				view.findViewById(R.id.setting_item_refund).setOnClickListener(this);
			}else{
				view.findViewById(R.id.setting_item_refund).setVisibility(View.GONE);
			}
		}
		// A view can have only one parent, so it is detached from the old container before being
		// returned; adding it again would otherwise throw.
		ViewGroup parent = (ViewGroup) view.getParent();
		if(parent != null){
			parent.removeView(view);
		}
		return view;
	}
	
	/**
	 * Sets the ListView to the full height of its rows so that every row shows at once.
	 */
	private void init() {
		this.listview = (ListView) view.findViewById(R.id.detaillist);
		//按条目高度之和设置列表高度
		int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listview);
            // measure(0, 0) passes UNSPECIFIED for both sizes, so each row reports its natural
            // height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listview.getLayoutParams();
        // For example, 3 rows of 80 px with a 2 px divider give 240 + 2 × 2 = 244; with no rows,
        // the height is 0.
        params.height = totalHeight + (listview.getDividerHeight() * Math.max(adapter.getCount() - 1, 0));
        ((ViewGroup.MarginLayoutParams) params).setMargins(0, 10, 0, 10);
        listview.setLayoutParams(params);
        listview.setAdapter(adapter);
	}



	@Override
	public void displayTab() {
		// Hides both shared bars and all three title variants, so only this fragment's own title
		// view is shown.
		this.setTabShow(false, false);
		this.switchTitle(0, "订单详情");
	}
	
	/**
	 * Overriding onClick means the shared st_back_btn ids wired in onResume no longer go back
	 * here; only setting_item_back does.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.setting_item_back:
				this.backtoFragment();
				break;
			case R.id.setting_item_refund://退款
				Toast.makeText(getActivity(), "退款", Toast.LENGTH_LONG).show();
				
				break;
			case R.id.setting_item_submit://编辑之后的提交
				commit();
				break;
		}
	}
	
	/**
	 * 往服务器传递数据
	 * 
	 * 传递预定人员的信息
	 */
	private void commit(){
		
		RequestParams params = new RequestParams();
		// The people come from the adapter, so they include any edits, and Gson turns them into a
		// JSON array sent as "str".
		List<People> lsPeople = adapter.getPeopleList();
		Gson gson = new Gson();
		String peopleInfos = gson.toJson(lsPeople);
		System.out.println("peopleInfos : " + peopleInfos );
		params.put("str", peopleInfos);
		HttpManager.post("https://www.travel.example/api/order_info_edit.php", params, new ResponseHandler(getActivity(),true) {

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				Toast.makeText(getActivity(), "请求失败.." + statusCode, Toast.LENGTH_SHORT).show();
				error.printStackTrace();
				super.onFailure(statusCode, headers, responseBody, error);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,byte[] responseBody) {
				String result = new String(responseBody);
				System.out.println("info detail2 : " + result);
				try {
					JSONObject obj = new JSONObject(result);
					if("fail".equals(obj.optString("rsp"))){
						Toast.makeText(getActivity(), obj.optString("data"), Toast.LENGTH_SHORT).show();
					}else{
						Toast.makeText(getActivity(), "提交成功", Toast.LENGTH_SHORT).show();
						
						/*返回*/
						if("0".equals(jump)){
							backtoFragment();
						}else{
							Fragment fragment = new OrderFragment();
							replaceFragment(fragment);
						}
					}
					
				} catch (JSONException e) {
					Toast.makeText(getActivity(), "解析失败", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
				
				super.onSuccess(statusCode, headers, responseBody);
			}
		}, 5000);
		
	}
}
