/*
 * Shows the detail and order screen for one visa: a fragment that first fills its fields from
 * cached values, then fetches fresh visa data on a worker thread and lets the user set counts for
 * three priced rows. The worker thread stores the parsed data in fields and posts message 0 to the
 * handler, which updates the views on the main thread and recomputes totals through GetAmount.
 * Plus and minus clicks change the three counts and call GetAmount each time. The pay button first
 * adds an order on another worker thread, whose reply posts message 1 to open settlement or
 * message 2 to show a failure toast.
 */
package com.meltavik.visaapp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meltavik.visaapp.fragment.BaseFragment;
import com.meltavik.visaapp.fragment.HandlerCenterFragment;
import com.meltavik.visaapp.fragment.MaterialBillFragment;
import com.meltavik.visaapp.info.DistrictlistInfo;
import com.meltavik.visaapp.info.InfoMationInfo;
import com.meltavik.visaapp.info.InsurelistInfo;
import com.meltavik.visaapp.test.BaoxianAdapter;
import com.taltaza.board.util.NetworkChecker;
import com.meltavik.visaapp.utils.ListUtills;
import com.meltavik.visaapp.utils.LogUtiles;
import com.meltavik.yhlx.DataApplication;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.activity.LoginActivity;
import com.meltavik.yhlx.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A fragment despite its name; its own onClick handles the choose, insurance, back and material
 * buttons, while the count buttons use the separate listens listener.
 */
@SuppressLint("ResourceAsColor")
public class DetailVisaActivity extends BaseFragment implements OnClickListener {
	private Button eduAddBtn;
	private LinearLayout eduInfo;

	private InfoMationInfo mationInfo;

	private LinearLayout layout_shiguan;
	/*
	 * 下拉列表
	 */
	BaoxianAdapter adapter;

	/**
	 * Starts empty and is replaced by the list parsed in getVisaDate, so the adapter must be
	 * handed the new list after each load.
	 */
	private List<InsurelistInfo> baoXianList;

	private TextView activityChoose, banliTimeTv, youXiaoTimeTv,
			singleTingLiuTime, mianShiIsOrNot, YQHXuQiu, rujinCiShu, baoxianTv,
			baoqianYQH, servicecharge, topAdd, topReduce, topnum, centerAdd,
			centerReduce, centerNum, belowAdd, belowReduce, belowNum,
			protectPrice, eacPrice, inPrice, top_sendNum, topDinum,
			below_SendNum, belowDiNum;

	private int index = -1;

	private List<DistrictlistInfo> LingQuList;

	private LinearLayout row;

	/**
	 * Counts for the three rows, changed only by the plus and minus buttons and never below zero;
	 * the top and below counts also drive the points in GetAmount.
	 */
	private int topIndex = 0, centerIndex = 0, belowIndex = 0;

	PopupWindow mPopupWindow;

	/**
	 * Taken from the "did" argument and sent unchanged as the did field when an order is added.
	 */
	private String dId = null;
	String id;
	String vId;

	String titleStr;

	String addressChoose = null;

	/**
	 * Order number from the add-order reply; it stays null until an order succeeds, after which
	 * the pay button goes straight to settlement without adding another order.
	 */
	String ordersn = null;
	String member_id = null;

	/**
	 * Totals last computed by GetAmount: amount is the price total, while send and dikouAmount are
	 * the points and the deduction.
	 */
	int amount = 0;
	int send;
	int dikouAmount;
	/**
	 * Unit prices read back from the views in GetAmount and reused by getOrderAddDate for the fee
	 * fields.
	 */
	int baoqianPrice;
	int easPrice;
	int baoxianPrice;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getArguments();

		mationInfo = new InfoMationInfo();

		baoXianList = new ArrayList<InsurelistInfo>();

		member_id = Utils.getMemberId(getActivity());

		// The country and visa ids are taken only when both are set; otherwise id and vId stay
		// null.
		if (DataApplication.getConuryId() != null
				&& DataApplication.getVisaId() != null) {
			id = DataApplication.getConuryId();
			vId = DataApplication.getVisaId();
		}

		if (bundle != null) {
			addressChoose = bundle.getString("choose");

			dId = bundle.getString("did");
		}

		// The adapter starts on the empty list; the handler gives it the loaded list later.
		adapter = new BaoxianAdapter(baoXianList, getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.activity_detail_visa, container,
				false);

		// findViews must run before listens and showViews, since both use the views it looks up;
		// baoxianTv is looked up here instead, but still before listens attaches its click
		// handler.
		findViews(view);

		baoxianTv = (TextView) view.findViewById(R.id.adv_baoxian);
		listens();

		if (addressChoose != null) {
			activityChoose.setText(addressChoose);
		}

		hideBelowTabs(false);
		// The fetch runs on a worker thread and reports through the main-thread handler, so its
		// results reach the views only after this method returns; until then the cached values set
		// in showViews are shown.
		getVisaDate(id, vId);

		titleInit(view, 1, 0, 0, 0);

		showViews();

		return view;
	}

	private void listens() {

		topAdd.setOnClickListener(listens);
		topReduce.setOnClickListener(listens);
		centerAdd.setOnClickListener(listens);
		centerReduce.setOnClickListener(listens);
		belowAdd.setOnClickListener(listens);
		belowReduce.setOnClickListener(listens);

		baoxianTv.setOnClickListener(this);
	}

	/**
	 * Fills the screen from DataApplication.mationInfo, the data kept from the last completed
	 * load, so fields are not blank while the fetch runs.
	 */
	private void showViews() {

		rightShow.setText("材料");
		title.setText(DataApplication.vname);

		back.setOnClickListener(this);
		rightShow.setOnClickListener(this);

		if (DataApplication.mationInfo.getTratime() != null) {
			banliTimeTv.setText(DataApplication.mationInfo.getTratime());
		}

		if (DataApplication.mationInfo.getPretime() != null) {
			youXiaoTimeTv.setText(DataApplication.mationInfo.getPretime());
		}

		if (DataApplication.mationInfo.getRemain_number() != null) {
			singleTingLiuTime.setText(DataApplication.mationInfo
					.getRemain_number());
		}

		if (DataApplication.mationInfo.getInterview() != null) {
			mianShiIsOrNot.setText(DataApplication.mationInfo.getInterview());
		}

		if (DataApplication.mationInfo.getInvitation() != null) {
			YQHXuQiu.setText(DataApplication.mationInfo.getInvitation());
		}

		if (DataApplication.mationInfo.getEnter_number() != null) {
			rujinCiShu.setText(DataApplication.mationInfo.getEnter_number());
		}

		if (DataApplication.mationInfo.getServicecharge() != null) {
			servicecharge.setText(DataApplication.mationInfo.getServicecharge());
		}

		if (DataApplication.mationInfo.getProtect_price() != null) {
			protectPrice.setText(DataApplication.mationInfo.getProtect_price());
		}

		if (DataApplication.mationInfo.getEac_price() != null) {
			eacPrice.setText(DataApplication.mationInfo.getEac_price());
		}

		// The four points fields are copied without checking each value for null, unlike the
		// fields above.
		if (DataApplication.mationInfo != null) {
			top_sendNum.setText(DataApplication.mationInfo
					.getInvitation_points());
			topDinum.setText(DataApplication.mationInfo.getInvitation_pointd());
			below_SendNum.setText(DataApplication.mationInfo
					.getEac_points());
			belowDiNum.setText(DataApplication.mationInfo.getEac_pointd());
		}

		// When options are present, DataApplication.position, set by the last insurance pick,
		// chooses which option's name and price are shown.
		if (baoXianList == null || baoXianList.size() == 0) {

		} else {
			inPrice.setText(baoXianList.get(DataApplication.position)
					.getIn_price());
			baoxianTv.setText(baoXianList.get(DataApplication.position)
					.getIn_name());
		}
	}

	private void findViews(View view) {
		baoqianYQH = (TextView) view.findViewById(R.id.adv_bq_yqh);
		row = (LinearLayout) view.findViewById(R.id.adv_row_baox);
		activityChoose = (TextView) view.findViewById(R.id.adv_chioose);
		banliTimeTv = (TextView) view.findViewById(R.id.adv_timeTv);
		youXiaoTimeTv = (TextView) view.findViewById(R.id.adv_youxiaoqi);
		singleTingLiuTime = (TextView) view
				.findViewById(R.id.adv_tingliu_time_tv);
		mianShiIsOrNot = (TextView) view.findViewById(R.id.adv_isorno);
		YQHXuQiu = (TextView) view.findViewById(R.id.adv_yaoqing);
		rujinCiShu = (TextView) view.findViewById(R.id.adv_rujing_numTv);
		servicecharge = (TextView) view.findViewById(R.id.adv_servicecharge);

		topAdd = (TextView) view.findViewById(R.id.adv_top_add);
		topReduce = (TextView) view.findViewById(R.id.adv_top_reduce);
		topnum = (TextView) view.findViewById(R.id.adv_top_num);

		centerAdd = (TextView) view.findViewById(R.id.adv_center_add);
		centerReduce = (TextView) view.findViewById(R.id.adv_center_reduce);
		centerNum = (TextView) view.findViewById(R.id.adv_center_num);

		belowAdd = (TextView) view.findViewById(R.id.adv_below_add);
		belowReduce = (TextView) view.findViewById(R.id.adv_below_reduce);
		belowNum = (TextView) view.findViewById(R.id.adv_below_num);

		protectPrice = (TextView) view.findViewById(R.id.adv_protect_price);
		eacPrice = (TextView) view.findViewById(R.id.adv_eac_price);
		inPrice = (TextView) view.findViewById(R.id.adv_in_price);

		top_sendNum = (TextView) view.findViewById(R.id.adv_top_send_num);
		topDinum = (TextView) view.findViewById(R.id.adv_top_di_num);

		below_SendNum = (TextView) view.findViewById(R.id.adv_below_send_num);
		belowDiNum = (TextView) view.findViewById(R.id.adv_below_di_num);

		layout_shiguan = (LinearLayout) view.findViewById(R.id.line_shiguan);

		// The points and deduction views start from send and dikouAmount, which are zero until
		// GetAmount first runs.
		payInit(0, view);
		payMoney.setText(send + "");
		dikouMoney.setText(dikouAmount + "");

		payMentInit(view, new OnClickListener() {

			@Override
			public void onClick(View v) {

				// A logged-in user gets totals recomputed first, so the prices and amounts used
				// below are current. If an order number already exists, settlement opens directly;
				// otherwise getOrderAddDate adds the order and its reply opens settlement through
				// handler message 1.
				if (Utils.isLogin(getActivity())) {
					// 如果用户选择了 就跳转到订单详情页面
					GetAmount();

					if (ordersn != null) {
						Intent intent = new Intent(getActivity(),
								SettlementActivity.class);
						intent.putExtra("amount", String.valueOf(amount));
						intent.putExtra("send", payMoney.getText().toString());
						intent.putExtra("di", dikouMoney.getText().toString());
						intent.putExtra("ordersn", ordersn);
						startActivity(intent);
					} else {
						getOrderAddDate();
					}

				} else {
					// Users who are not logged in go to the login screen with jump set to false
					// instead of paying.
					Intent intent = new Intent(getActivity(),
							LoginActivity.class);
					intent.putExtra("jump", false); // 判断 登陆成功后跳转的类
					startActivity(intent);
				}

			}
		});

		activityChoose.setOnClickListener(this);

	}

	// 获取 费用 总金额
	private void GetAmount() {
		// 获取 保签 单价
		baoqianPrice = Float.valueOf(protectPrice.getText().toString()).intValue();
		// 获取 eac 单价
		easPrice = Float.valueOf(eacPrice.getText().toString()).intValue();
		// 获取 保险 单价
		baoxianPrice = Float.valueOf(inPrice.getText().toString()).intValue();

		// The total is unit price times count for each of the three rows. For example, prices 300,
		// 200 and 50 with counts 2, 1 and 0 give 600 + 200 + 0 = 800. The prices are read back
		// from the views as decimals ("300.00" counts as 300) and kept as whole numbers.
		int baoqianAmount = baoqianPrice
				* Integer.parseInt(topnum.getText().toString());
		int easAmount = easPrice
				* Integer.parseInt(centerNum.getText().toString());
		int baoxianAmount = baoxianPrice
				* Integer.parseInt(belowNum.getText().toString());

		amount = baoqianAmount + easAmount + baoxianAmount;
		amountTv.setText(String.valueOf(amount));

		// Points come from the per-unit figures of the top and below rows times their counts; the
		// center row earns none. For example, 10 and 5 points per unit with counts 2 and 1 give
		// 10*2 + 5*1 = 25. When either points view is empty, points and deduction are both zero.
		int send1, dikou;
		if (top_sendNum.getText().toString() == null
				|| "".equals(top_sendNum.getText().toString())
				|| below_SendNum.getText().toString() == null
				|| "".equals(below_SendNum.getText().toString())) {

			send1 = (topIndex * 0) + (topIndex * 0);
			dikou = 0;

		} else {
			send1 = (Integer.valueOf(top_sendNum.getText().toString()) * topIndex)
					+ (Integer.valueOf(below_SendNum.getText().toString()) * belowIndex);

			dikou = (Integer.valueOf(topDinum.getText().toString()) * topIndex)
					+ (Integer.valueOf(belowDiNum.getText().toString()) * belowIndex);
		}

		// Stored in fields so the pay click and handler message 1 send the same figures that are
		// shown.
		send = send1;
		dikouAmount = dikou;

		payMoney.setText(send + "");
		dikouMoney.setText(dikou + "");
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.adv_chioose:

			// The district list is filled by getVisaDate; until it holds entries, the choice
			// screen is not opened and a toast is shown instead.
			if (DataApplication.LingQuList == null
					|| DataApplication.LingQuList.size() == 0) {
				Toast.makeText(getActivity(), "暂无数据..", Toast.LENGTH_SHORT)
						.show();
			} else {
				StartToFragment(this, new HandlerCenterFragment());
			}

			break;

		case R.id.adv_baoxian:

			popWindowsShows();

			break;

		case R.id.stb_back:

			backtoFragment();

			break;

		case R.id.stb_right_btn:

			// Opens the material list for this visa with state 1 and the fromDetail flag set.
			Bundle fromDetailBundle = new Bundle();
			fromDetailBundle.putInt("state", 1);
			fromDetailBundle.putString("vid", vId);
			fromDetailBundle.putBoolean("fromDetail", true);

			MaterialBillFragment materialBillFragment = new MaterialBillFragment();
			materialBillFragment.setArguments(fromDetailBundle);

			StartToFragment(this, materialBillFragment);

			break;
		}
	}

	AdapterView.OnItemClickListener baoxianListens = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View itemView, int position,
				long rowId) {

			// The pick is saved in DataApplication.position so showViews shows the same option
			// when this screen is built again.
			DataApplication.position = position;

			baoxianTv.setText(baoXianList.get(position).getIn_name());
			inPrice.setText(baoXianList.get(position).getIn_price());
			// Totals are recomputed from the new price before the popup closes.
			GetAmount();
			mPopupWindow.dismiss();
		}
	};

	View.OnClickListener listens = new OnClickListener() {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.adv_top_reduce:

				// Each minus button is ignored at zero, so counts never go negative; plus buttons
				// have no upper bound. Each change writes the count to its view before GetAmount,
				// which reads the count back from that view.
				if (topIndex != 0) {
					topIndex--;
					topnum.setText(String.valueOf(topIndex));
					GetAmount();
				}

				break;

			case R.id.adv_top_add:

				topIndex++;
				topnum.setText(String.valueOf(topIndex));

				GetAmount();

				break;

			case R.id.adv_center_reduce:

				if (centerIndex != 0) {
					centerIndex--;
					centerNum.setText(String.valueOf(centerIndex));
					GetAmount();
				}

				break;

			case R.id.adv_center_add:

				centerIndex++;
				centerNum.setText(String.valueOf(centerIndex));
				GetAmount();

				break;

			case R.id.adv_below_reduce:

				if (belowIndex != 0) {
					belowIndex--;
					belowNum.setText(String.valueOf(belowIndex));
					GetAmount();
				}

				break;

			case R.id.adv_below_add:

				belowIndex++;
				belowNum.setText(String.valueOf(belowIndex));
				GetAmount();

				break;

			default:
				break;
			}
		}

	};

	/*
	 * 下拉列表
	 */
	private void popWindowsShows() {

		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.pop_listview_visa, null);
		ListView listView = (ListView) view.findViewById(R.id.fmb_bill_List);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(baoxianListens);
		adapter.notifyDataSetChanged();
		// The popup height comes from the adapter and its width is one third of the display width.
		int poph = adapter.getHeight();

		int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		row.measure(w, h);
		@SuppressWarnings("unused")
		int hei = row.getMeasuredWidth();
		WindowManager wm = getActivity().getWindowManager();
		int width = wm.getDefaultDisplay().getWidth();
		mPopupWindow = new PopupWindow(view, width / 3, poph, true);
		mPopupWindow.setContentView(view);
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

		// Shown just under the insurance field, offset by 5 and 1 pixels.
		mPopupWindow.showAsDropDown(baoxianTv, 5, 1);

	}

	/**
	 * Created along with the fragment, so it handles messages on that thread's looper; worker
	 * threads post 0 after a visa load, 1 after an order is added and 2 when adding fails.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 0:

				// Hands the adapter the list parsed by the worker thread and stores the new data
				// in DataApplication so showViews can show it next time.
				adapter.setnotifychenge(baoXianList);
				DataApplication.mationInfo = mationInfo;
				banliTimeTv.setText(mationInfo.getTratime());
				youXiaoTimeTv.setText(mationInfo.getPretime());
				singleTingLiuTime.setText(mationInfo.getRemain_number());

				// An interview value of "0" picks the not-needed interview text and the first
				// caption; any other value, null included, picks the other pair.
				if ("0".equals(mationInfo.getInterview())) {
					mianShiIsOrNot.setText("不需要");
					baoqianYQH.setText("保签邀请函人均");
				} else {
					mianShiIsOrNot.setText("需要");
					baoqianYQH.setText("邀请函人均");
				}

				YQHXuQiu.setText(mationInfo.getInvitation());
				rujinCiShu.setText(mationInfo.getEnter_number());
				servicecharge.setText(mationInfo.getServicecharge());
				protectPrice.setText(mationInfo.getProtect_price());
				eacPrice.setText(mationInfo.getEac_price());

				top_sendNum.setText(mationInfo.getInvitation_points());
				topDinum.setText(mationInfo.getInvitation_pointd());
				below_SendNum.setText(mationInfo.getEac_points());
				belowDiNum.setText(mationInfo.getEac_pointd());

				// Each load resets the insurance choice to the first entry when the list has
				// at least one entry.
				if (baoXianList != null && !baoXianList.isEmpty()) {
					inPrice.setText(baoXianList.get(0).getIn_price());
					baoxianTv.setText(baoXianList.get(0).getIn_name());
				}

				// The layout_shiguan row is hidden when the protect price is zero or below and
				// shown otherwise.
				if (Float.parseFloat((mationInfo.getProtect_price())) <= 0) {
					layout_shiguan.setVisibility(View.GONE);
				} else {
					layout_shiguan.setVisibility(View.VISIBLE);
				}

				// Recomputes totals so the amount and points match the newly loaded prices.
				GetAmount();
				break;

			case 1:
				// 如果用户选择了 就跳转到订单详情页面
				if (ordersn != null) {
					Intent intent = new Intent(getActivity(),
							SettlementActivity.class);
					intent.putExtra("ordersn", ordersn);
					intent.putExtra("amount", String.valueOf(amount));
					intent.putExtra("send", payMoney.getText().toString());
					intent.putExtra("di", dikouMoney.getText().toString());
					startActivity(intent);
				}
				break;

			case 2:
				Toast.makeText(getActivity(), "付款失败", Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

	/**
	 * 获取签证详情 数据
	 * */
	private void getVisaDate(final String id, final String vId) {
		// Runs the network call off the main thread; results go into fields and reach the views
		// only through handler message 0.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Map<String, String> map = new HashMap<String, String>();
				map.put("id", id);
				map.put("vid", vId);
				String json = ListUtills.getVasa(map);
				if (json != null) {
					Log.e("", json);
					// Keeps only the text from the first opening brace to the last closing brace,
					// dropping anything around the JSON object; if no such pair exists, the text
					// is parsed as it came.
					int start = json.indexOf("{");
					int end = json.lastIndexOf("}");
					if (start >= 0 && end > start) {
						json = json.substring(start, end + 1);
					}
					JSONObject jsonObject;
					try {
						jsonObject = new JSONObject(json);

						// Each section is optional, and a missing one leaves its previous value in
						// place. A parse error is logged and message 0 is not sent, so the screen
						// keeps its cached values.
						if (jsonObject.has("information")) {
							JSONObject object = jsonObject
									.getJSONObject("information");
							Gson gson = new Gson();
							mationInfo = gson.fromJson(object.toString(),
									InfoMationInfo.class);
						}

						if (jsonObject.has("insurelist")) {
							JSONArray array = jsonObject
									.getJSONArray("insurelist");
							Gson gson = new Gson();
							Type listType = new TypeToken<ArrayList<InsurelistInfo>>() {
							}.getType();
							baoXianList = gson.fromJson(array.toString(),
									listType);
						}

						if (jsonObject.has("districtlist")) {
							JSONArray array = jsonObject
									.getJSONArray("districtlist");
							Gson gson = new Gson();
							Type listType = new TypeToken<ArrayList<DistrictlistInfo>>() {
							}.getType();
							// The district list goes straight into DataApplication, where the
							// choose click reads it.
							DataApplication.LingQuList = gson.fromJson(array
									.toString(), listType);
						}
						handler.sendEmptyMessage(0);
					} catch (JSONException e) {
						e.printStackTrace();
						LogUtiles.logError(e.toString());
					}
				}
			}
		}).start();
	}

	/**
	 * 订单加入数据接口 添加购物车
	 */
	private void getOrderAddDate() {
		// Without a network connection only a toast is shown and no order is sent.
		if (!NetworkChecker.isNetworkAvailable(getActivity())) {
			Toast.makeText(getActivity(), "当前网络未连接！请检查网络后重试",
					Toast.LENGTH_SHORT).show();
		} else {
			new Thread(new Runnable() {
				@Override
				public void run() {
					// 比较加号点击次数

					int[] arr = { topIndex, centerIndex, belowIndex };

					// number is the largest of the three counts, or 1 when all are zero; for
					// counts 2, 0 and 3 it is 3.
					int max = arr[0];
					for (int i = 0; i < arr.length; i++) {
						if (arr[i] > max) {
							max = arr[i];
						}
					}

					Map<String, String> map = new HashMap<String, String>();
					map.put("member_id", member_id);
					map.put("vid", vId);

					if (max == 0) {
						map.put("number", 1 + "");
					} else {
						map.put("number", String.valueOf(max));
					}

					// ynumber is sent as the top count even when it is zero, while snumber and
					// bnumber are sent as 1 when their count is zero. Each fee is the unit price
					// times the real count, so a zero count gives a zero fee.
					if (topIndex == 0) {
						map.put("ynumber", String.valueOf(topIndex));
					} else {
						map.put("ynumber", String.valueOf(topIndex));
					}
					map.put("yfeiyong",
							String.valueOf(baoqianPrice * topIndex));

					if (centerIndex == 0) {
						map.put("snumber", 1 + "");
					} else {
						map.put("snumber", String.valueOf(centerIndex));
					}
					map.put("sfeiyong",
							String.valueOf(easPrice * centerIndex));

					if (belowIndex == 0) {
						map.put("bnumber", 1 + "");
					} else {
						map.put("bnumber", String.valueOf(belowIndex));
					}
					map.put("bfeiyong",
							String.valueOf(baoxianPrice * belowIndex));

					// The insurance name shown on screen and the amount from the last GetAmount
					// are sent along with the counts.
					map.put("premiun_name", baoxianTv.getText().toString());
					map.put("count", String.valueOf(amount));
					map.put("did", dId);

					Log.e("购物车参数", "member_id="+member_id+"vid"+vId);

					String json = ListUtills.getOrderAdd(map);


					if (json != null) {
						JSONObject jsonObject;
						try {

							Log.e("加入购物车", "" + json);

							jsonObject = new JSONObject(json);

							// A reply with succ and orderid stores the order number and posts
							// message 1; a reply with fail, or one that is not valid JSON, posts
							// message 2. A null reply, or succ without orderid, posts nothing.
							if (jsonObject.has("succ")) {
								jsonObject.getString("succ");

								if (jsonObject.has("orderid")) {
									ordersn = jsonObject.getString("orderid");
									handler.sendEmptyMessage(1);
								}

							} else if (jsonObject.has("fail")) {

								handler.sendEmptyMessage(2);
							}

						} catch (JSONException e) {
							e.printStackTrace();
							handler.sendEmptyMessage(2);
						}
					}
				}
			}).start();
		}
	}
}
