/*
 * Shows and edits one visa order. onCreate needs an "order_id" argument; without it the fragment
 * toasts and backs out, and detailOrderAdapter stays null so onCreateView returns the bare layout.
 * Otherwise the adapter is built over ListUtills' order list and an empty planInfo list.
 * onCreateView starts getPlanInfoData, whose worker thread appends the plan fields and signals
 * handler to refresh the list and record the order number. The save button validates the contact
 * form before orderEdit posts it, and the material and bill entries open other fragments with
 * order_id.
 */
package com.meltavik.visaapp.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.meltavik.visaapp.adapter.DetailOrderAdapter;
import com.meltavik.visaapp.info.OrderInfo;
import com.meltavik.visaapp.info.PlanInfo;
import com.meltavik.visaapp.utils.EmailAndPhone;
import com.meltavik.visaapp.utils.ListUtills;
import com.meltavik.visaapp.utils.LogUtiles;
import com.meltavik.visaapp.utils.ToastUtils;
import com.meltavik.yhlx.DataApplication;
import com.meltavik.yhlx.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailOrderFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, View.OnClickListener {
	private ListView Listview;
	/**
	 * Plan values in a fixed order: number, emb_aumount, premium, aumount, plan. Only the worker
	 * thread in getPlanInfoData appends to it.
	 */
	private List<String> planInfo;
	private TextView upmaterial, bill, mianshi;
	private TextView thistitle ;
	private DetailOrderAdapter detailOrderAdapter;
	private EditText contactEt, addressEt, phoneNumEt, youbianEt,
	kuaidiNumEt;
	String contactName, address, phoneNum, youbian, danHao;
	String visatypt = null;
	String order_id = null;
	private Button  saveBtn,tuikuanBtn;
	private ListUtills listUtills;
	private List<OrderInfo> orderList;
	private PlanInfo mInfo;//一个订单的基本信息
	String vId ;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			visatypt = bundle.getString("title");
			order_id = bundle.getString("order_id");
			vId=bundle.getString("vid");
		}
		// backtoFragment is called from onCreate here, and the null adapter left behind is what
		// onCreateView checks.
		if (order_id == null) {
			ToastUtils.tMustshow(getActivity(),"未传入订单");
			backtoFragment();
		} else {
			listUtills = new ListUtills();
			orderList = new ArrayList<OrderInfo>();
			// The empty list made on the previous line is replaced by the one getOrderList
			// returns.
			orderList = listUtills.getOrderList();
			planInfo = new ArrayList<String>();
			detailOrderAdapter = new DetailOrderAdapter(getActivity(),
					orderList, planInfo);
		}

	}

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_detail_order_visa,
				container, false);
		// Reached only when order_id was missing; no views are wired.
		if (detailOrderAdapter == null) {
			return view;
		}

		findViews(view);
		hideBelowTabs(true);
		// On the first view, mInfo is still null here, so the list is collapsed to zero height
		// until handler calls setListView again.
		setListView();
		// planInfo is not cleared before this fetch, so each view creation appends five more
		// entries to the same list.
		getPlanInfoData();
		Listview.setAdapter(detailOrderAdapter);
		detailOrderAdapter.notifyDataSetChanged();
		titleInit(view, 1, 0, 0, 1);
		title.setText("签证订单详情");
		thistitle.setText(visatypt);
		back.setOnClickListener(this);
		return view;
	}

	/**
	 * The height is zero while no plan object exists; afterwards it is whatever
	 * detailOrderAdapter.getHeight() reports.
	 */
	private void setListView() {
		if(mInfo==null){
			LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) Listview
					.getLayoutParams();
			linearParams.height = 0;
			Listview.setLayoutParams(linearParams);
		}else{	
		LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) Listview
				.getLayoutParams();
		linearParams.height = detailOrderAdapter.getHeight();
		Listview.setLayoutParams(linearParams);
		}}

	private void findViews(View view) {
		Listview = (ListView) view.findViewById(R.id.fdo_listview);
		upmaterial = (TextView) view.findViewById(R.id.fdo_up_mater);
		bill = (TextView) view.findViewById(R.id.fdo_bill);
		mianshi = (TextView) view.findViewById(R.id.fdo_mianshi);

		contactEt = (EditText) view.findViewById(R.id.fdo_contact);
		addressEt = (EditText) view.findViewById(R.id.fdo_address);
		phoneNumEt = (EditText) view.findViewById(R.id.fdo_phone_num);
		youbianEt = (EditText) view.findViewById(R.id.fdo_youbian);
		kuaidiNumEt = (EditText) view
				.findViewById(R.id.fdo_phone_kuaididanhao);
		thistitle=(TextView)view.findViewById(R.id.ido_title);
		saveBtn= (Button) view.findViewById(R.id.fdo_save);
		tuikuanBtn=(Button)view.findViewById(R.id.fdo_tuikuan);
		saveBtn.setOnClickListener(this); 
		tuikuanBtn.setOnClickListener(this);
		Listview.setOnItemClickListener(this);
		upmaterial.setOnClickListener(this);
		bill.setOnClickListener(this);
		mianshi.setOnClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only rows 6 and 7 respond; they map to startFragment codes 6 and 10, and every other row
		// is ignored.
		switch (position) {
		case 6:
			startFragment(6, this);
			break;
		case 7:
			startFragment(10, this);
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fdo_save:// 校验联系信息后提交订单修改
			personInfo();
			break;
		case R.id.fdo_up_mater://跳到资料上传列表
			Bundle bundle = new Bundle();
			// State 0, vid and order_id are the arguments MaterialBillFragment receives from this
			// screen.
			bundle.putInt("state", 0);
			bundle.putString("vid", vId);
			bundle.putString("order_id", order_id);
			ToastUtils.testshow(getActivity(), vId);
			Fragment fragment = new MaterialBillFragment();
			fragment.setArguments(bundle);
			StartToFragment(this, fragment);
			break;
		case R.id.fdo_bill:
			Fragment fragments = new FileListFragment();
			Bundle bundles = new Bundle();
			bundles.putString("order_id", order_id);
			fragments.setArguments(bundles);
			StartToFragment(this, fragments);
			break;
		case R.id.stb_back:
			backtoFragment();
			break;
		default:
			break;
		}
	}

	/**
	 * Reads all six fields, then checks them in a fixed order: contact, address, phone present,
	 * phone format via EmailAndPhone.isMobileNO, postcode, tracking number. The first failing
	 * check shows its toast and nothing is sent. For example, with contact and address filled but
	 * phone empty, only the phone toast appears. orderEdit runs only when every check passes.
	 */
	private void personInfo() {
		contactName = contactEt.getText().toString();
		address = addressEt.getText().toString();
		phoneNum = phoneNumEt.getText().toString();
		youbian = youbianEt.getText().toString();
		danHao = kuaidiNumEt.getText().toString();
		if (!TextUtils.isEmpty(contactName)) {
			if (!TextUtils.isEmpty(address)) {
				if (!TextUtils.isEmpty(phoneNum)) {
					if (EmailAndPhone.isMobileNO(phoneNum)) {
						if (!TextUtils.isEmpty(youbian)) {
							if (!TextUtils.isEmpty(danHao)) {
								orderEdit();
							} else {
								ToastUtils.tMustshow(getActivity(),
										"请填写您的快递单号");
							}
						} else {
							ToastUtils.tMustshow(getActivity(),
									"请填写邮编");
						}
					} else {
						ToastUtils.tMustshow(getActivity(),
								"请正确输入手机号");
					}
				} else {
					ToastUtils.tMustshow(getActivity(),
							"请填写您的手机号");
				}
			} else {
				ToastUtils
						.tMustshow(getActivity(), "请填写当前地址");
			}
		} else {
			ToastUtils.tMustshow(getActivity(), "请填写联系人");
		}
	}

	private void getPlanInfoData() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Map<String, String> map = new HashMap<String, String>();
				map.put("order_id", order_id);
				// mInfo is set to an empty PlanInfo before the request, so after a null response
				// it is non-null even though handler is never signalled.
				mInfo = new PlanInfo();
				String resultInfo = ListUtills.getOrderInfo(map);
				System.out.println("orderInfo : "+ resultInfo);
				if (resultInfo != null) {
					Gson gson = new Gson();
					mInfo = gson.fromJson(resultInfo, PlanInfo.class);
					planInfo.add(mInfo.getNumber());// 订单号
					planInfo.add(mInfo.getEmb_aumount());
					planInfo.add(mInfo.getPremium());// 保费
					planInfo.add(mInfo.getAumount());
					planInfo.add(mInfo.getPlan()); 
					// Any message triggers the same refresh in handler; the value 0 carries no
					// meaning.
					handler.sendEmptyMessage(0);
				}
			}
		}).start();
	}

	/**
	 * Posts order_id with the validated contact, address, postcode and tracking values. The save
	 * counts as successful only on status 200 with a JSON body containing a "succ" key. Other 200
	 * bodies and parse errors show the save-failed toast, a non-200 status shows the timeout
	 * toast, and onFailure shows save-failed.
	 */
	private void orderEdit() {
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("order_id", order_id);
		params.put("name", contactName);
		params.put("mobile", phoneNum);
		params.put("addr", address);
		params.put("youbian", youbian);
		params.put("kuaidi", danHao);
		client.post("https://www.visadesk.example/visa/api//order_edit.php", params,
				new AsyncHttpResponseHandler() {
					@Deprecated
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						if (statusCode == 200) {
							String json = new String(responseBody);// 得到的json格式的资料
							try {
								JSONObject object = new JSONObject(json);
								// Only the presence of the key is checked, not its value.
								if (object.has("succ")) {
									ToastUtils
											.tMustshow(getActivity(), "提交成功");
								} else {
									ToastUtils.tMustshow(getActivity(), "保存失败");
								}
							} catch (JSONException e) {
								e.printStackTrace();
								LogUtiles.logError(e.toString());
								ToastUtils.tMustshow(getActivity(), "保存失败");
							}
						} else {
							ToastUtils.tMustshow(getActivity(), "链接超时请重试");
						}

					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
						ToastUtils.tMustshow(getActivity(), "保存失败");
					}
				});
	}
	/**
	 * Refreshes the adapter with planInfo and resizes the list. It then copies the order number
	 * into DataApplication.personNym when one was parsed.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (planInfo != null) {
				detailOrderAdapter.setNotifyChange(planInfo);
				setListView();
			}
			if (mInfo != null && mInfo.getNumber() != null) {
				DataApplication.personNym = mInfo.getNumber();
			}
		};
	};
}
