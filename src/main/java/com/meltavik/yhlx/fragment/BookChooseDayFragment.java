/*
 * Runs the booking screen for one travel package. In onCreate it fetches the package details by
 * package_id: description texts, visa and insurance add-ons, and the departure-calendar JSON.
 * Picking a day in CandenerActivity returns a date, which triggers a second request that fills the
 * per-person prices, default counts and the minimum head count. The plus and minus buttons then
 * change counts and nudge the total by one unit price at a time, and the total text view is the
 * running state they all share. Submitting checks login, the chosen date and the minimum head
 * count, then posts the order and opens SettlementFragment with the server's reply.
 */
package com.meltavik.yhlx.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.activity.CandenerActivity;
import com.meltavik.yhlx.activity.LoginActivity;
import com.meltavik.yhlx.activity.MainActivity;
import com.meltavik.yhlx.utils.HttpManager;
import com.meltavik.yhlx.utils.ResponseHandler;
import com.meltavik.yhlx.utils.Utils;
import com.meltavik.yhlx.view.PopupCha;

import java.text.ParseException;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every count, unit price and the total live only as text in their TextViews, and all arithmetic
 * parses that text back to int, so each of those views must hold a whole number at all times.
 */
@SuppressLint("SimpleDateFormat")
public class BookChooseDayFragment extends BaseFragment implements
		View.OnClickListener {

	private TextView chooseday;
	private TextView package_name_view;
	private TextView package_price1_view;
	private TextView package_price2_view;
	private TextView package_price3_view;
	private TextView price_adult_view;
	private TextView price_child_view;
	private TextView price_baby_view;
	private TextView price_room_view;
	private TextView price_qianzheng_view;
	private TextView price_baoxian_view;
	private TextView multi_adult_view;
	private TextView multi_child_view;
	private TextView multi_baby_view;
	private TextView count_adult_view;
	private TextView count_child_view;
	private TextView count_baby_view;
	private TextView count_room_view;
	private TextView count_qianzheng_view;
	private TextView count_baoxian_view;
	private TextView total_price_view;
	private View view;
	/**
	 * Set from the fragment arguments and sent with the order, together with package_id and model.
	 */
	private String goods_id;
	private String goods_name;
	/**
	 * Raw JSON of available_departure_time, handed to the calendar screen as its "json" extra; it
	 * stays null if the detail response lacks that key.
	 */
	private String candenerJson;
	private TextView name_baoxian_view;
	private LinearLayout line_biaoxian;
	private LinearLayout line_qianzheng;
	private TextView txt_qianzheng;
	/**
	 * Visa and insurance goods ids from the detail response, sent with the order only when their
	 * counts are not "0".
	 */
	private String qianzhengId;
	private String baoxianId;
	private String model;
	private String package_id;

	/**
	 * Departure time derived from the chosen date; empty until a date is picked, and submit
	 * refuses to proceed while it is empty.
	 */
	private String timestamp;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle data = getArguments();
		// Without arguments no ids are set and no detail request is made.
		if (data != null) {
			package_id = data.getString("package_id");
			goods_id = data.getString("goods_id");
			goods_name = data.getString("goods_name");
			model = data.getString("model");
			loadDataDetail();
		}
	}

	/**
	 * 获取套餐详情
	 */
	private void loadDataDetail() {
		RequestParams params = new RequestParams();
		params.put("model", model);
		params.put("act", "get_package_info");
		params.put("package_id", package_id);
		System.out.println("package_id : " + package_id);
		HttpManager.get("http://www.travel-shop.example/api/flow.php", params, new ResponseHandler(getActivity(),
				true) {
			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT)
						.show();
				super.onFailure(statusCode, headers, responseBody, error);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				// The body is decoded with the platform default charset.
				String result = new String(responseBody);
				System.out.println(result);
				try {
					JSONObject obj = new JSONObject(result);
					// A "fail" reply shows the server's own message from "data", "succ" is parsed,
					// and any other rsp value gets the generic request-failed toast.
					if ("fail".equals(obj.optString("rsp"))) {
						Toast.makeText(getActivity(), obj.optString("data"),
								Toast.LENGTH_SHORT).show();
					} else if ("succ".equals(obj.optString("rsp"))) {
						JSONObject dataObj = obj.optJSONObject("data");
						if (dataObj != null) {
							// package_info
							JSONObject infoObj = dataObj
									.optJSONObject("package_info");
							if (infoObj != null) {
								String name = infoObj.optString("name");
								String price1 = infoObj
										.optString("price_include");
								String price2 = infoObj
										.optString("price_not_include");
								String price3 = infoObj
										.optString("price_policy");
								package_name_view.setText(name);
								// Html.fromHtml strips the markup so the three policy texts show
								// as plain text after their labels.
								price1 = Html.fromHtml(price1).toString();
								price2 = Html.fromHtml(price2).toString();
								price3 = Html.fromHtml(price3).toString();
								package_price1_view.setText("费用包含:"
										+ price1);
								package_price2_view.setText("费用不含:"
										+ price2);
								package_price3_view.setText("价格政策:"
										+ price3);
							}
							// early_offer_discount
							JSONObject earlyObj = dataObj
									.optJSONObject("early_offer_discount");
							if (earlyObj != null) {
								int is_or_not = earlyObj.optInt("is_or_not");
								String end_date = earlyObj
										.optString("end_date");
								int discount_adult = earlyObj
										.optInt("discount_adult");
								int discount_child = earlyObj
										.optInt("discount_child");
								int discount_baby = earlyObj
										.optInt("discount_baby");
							}
							// available_departure_time
							JSONObject timeObj = dataObj
									.optJSONObject("available_departure_time");
							if (timeObj != null) {
								candenerJson = timeObj.toString();
							}
							// related_goods
							JSONObject relatedObj = dataObj
									.optJSONObject("related_goods");
							// qianzheng
							JSONObject qianzhengObj = relatedObj == null ? null : relatedObj
									.optJSONObject("qianzheng");
							if (qianzhengObj != null) {
							// Unlike optString, getString throws JSONException on a missing key,
							// which lands in the catch below and shows the failure toast.
							qianzhengId = qianzhengObj.getString("goods_id");
							String qianzhengName = qianzhengObj
									.getString("goods_name");
							String qianzhengPrice = qianzhengObj
									.getString("goods_price");
							price_qianzheng_view.setText(qianzhengPrice);
							txt_qianzheng.setText("签证(" + qianzhengName + ")");
							// An empty goods id means the add-on is not offered, so its whole row
							// is hidden.
							if ("".equals(qianzhengId)) {
								line_qianzheng.setVisibility(View.GONE);
							}
							}
							// baoxian
							JSONObject baoxianObj = relatedObj == null ? null : relatedObj
									.optJSONObject("baoxian");
							if (baoxianObj != null) {
							baoxianId = baoxianObj.getString("goods_id");
							String baoxianName = baoxianObj
									.getString("goods_name");
							String baoxianPrice = baoxianObj
									.getString("goods_price");
							price_baoxian_view.setText(baoxianPrice);
							name_baoxian_view.setText("保险("+ baoxianName+ ")");
							if ("".equals(baoxianId)) {
								line_biaoxian.setVisibility(View.GONE);
							}
							}
						}
					} else {
						Toast.makeText(getActivity(), "请求失败",
								Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT)
							.show();
					e.printStackTrace();
				}
				// The superclass callback runs after handling in every case, including after a
				// JSON error.
				super.onSuccess(statusCode, headers, responseBody);
			}
		}, 3000);
	}

	/**
	 * Minimum number of people for the package, taken from lowest_order_num in the price reply; it
	 * stays 0, meaning no minimum, until a date has been priced.
	 */
	private int nPeople = 0;
	private void loadDataByTime() {
		RequestParams params = new RequestParams();
		params.put("model", model);
		params.put("act", "get_package_price");
		params.put("package_id", package_id);
		params.put("departure_time", timestamp);
		HttpManager.get("http://www.travel-shop.example/api/flow.php", params, new ResponseHandler(getActivity(),
				true) {
			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT)
						.show();
				super.onFailure(statusCode, headers, responseBody, error);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				String result = new String(responseBody);
				System.out.println("BookChooseDayFragment:" + result);
				try {
					JSONObject obj = new JSONObject(result);
					if ("fail".equals(obj.optString("rsp"))) {
						Toast.makeText(getActivity(), obj.optString("data"),
								Toast.LENGTH_SHORT).show();
					} else if ("succ".equals(obj.optString("rsp"))) {
						JSONObject dataObj = obj.optJSONObject("data");
						if (dataObj != null) {
							JSONObject pObj = dataObj
									.optJSONObject("package_price");
							if (pObj != null) {
								
								// The local optString turns a missing or empty value into "0", so
								// the parseInt calls below always get digits for absent fields.
								String is_disong = optString(pObj, "is_disong");
								String di_adult = optString(pObj,"di_adult");
								String di_child = optString(pObj,"di_child");
								String di_baby = optString(pObj,"di_baby");
								String song_adult = optString(pObj,"song_adult");
								String song_child = optString(pObj,"song_child");
								String song_baby = optString(pObj,"song_baby");
								String price_adult = optString(pObj,"price_adult");
								String price_child = optString(pObj, "price_child");
								String price_baby = optString(pObj, "price_baby");
								String num_adult = optString(pObj, "num_adult");
								String num_child = optString(pObj, "num_child");
								String num_baby = optString(pObj, "num_baby");
								String price_room = optString(pObj, "price_room");

								
								price_adult_view.setText(price_adult);
								price_child_view.setText(price_child);
								price_baby_view.setText(price_baby);
								price_room_view.setText(price_room);
								// When is_disong is "0" the three offer labels are hidden; any
								// other value shows them with text built from the matching di_ and
								// song_ values.
								if(is_disong.equals("0")){
									multi_adult_view.setVisibility(View.GONE);
									multi_child_view.setVisibility(View.GONE);
									multi_baby_view.setVisibility(View.GONE);
								}else{
									multi_adult_view.setVisibility(View.VISIBLE);
									multi_child_view.setVisibility(View.VISIBLE);
									multi_baby_view.setVisibility(View.VISIBLE);
									multi_adult_view.setText("抵"+di_adult+"送"+song_adult);
									multi_child_view.setText("抵"+di_child+"送"+song_child);
									multi_baby_view.setText("抵"+di_baby+"送"+song_baby);
								}
								// The counts here are the server's defaults and replace whatever
								// people counts the user had set.
								count_adult_view.setText(num_adult);
								count_child_view.setText(num_child);
								count_baby_view.setText(num_baby);
								// 更新总价格
								int adultTotalPrice = Integer.parseInt(price_adult)* Integer.parseInt(num_adult);
								int childTotalPrice = Integer.parseInt(price_child)* Integer.parseInt(num_child);
								int babyTotalPrice = Integer.parseInt(price_baby)* Integer.parseInt(num_baby);
								// Room, visa and insurance counts are read from the views, so user
								// choices made before the date change carry over; the room price
								// view was just set above.
								int totalPrice = adultTotalPrice+ childTotalPrice+ babyTotalPrice
										+ extraPrice(count_room_view, price_room_view)
										+ extraPrice(count_qianzheng_view, price_qianzheng_view)
										+ extraPrice(count_baoxian_view, price_baoxian_view);
								total_price_view.setText("" + totalPrice);
								
								// A missing lowest_order_num becomes "0", which lets checkPayInfo
								// pass any head count.
								nPeople=Integer.parseInt(optString(pObj, "lowest_order_num"));
							}
						}
					} else {
						Toast.makeText(getActivity(), "请求失败",
								Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT)
					.show();
					e.printStackTrace();
				}
				super.onSuccess(statusCode, headers, responseBody);
			}
			
			private String optString(JSONObject pObj,String key){
				String result = pObj.optString(key);
				if(TextUtils.isEmpty(result)) result = "0";
				return result;
			}
		}, 5000);
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is cached and reused when onCreateView runs again, so the view lookups
		// and listener wiring happen only once.
		if (view == null) {
			view = inflater
					.inflate(R.layout.book_choose_time_fragment, null);

			chooseday = (TextView) view.findViewById(R.id.chooseday);
			chooseday.setOnClickListener(this);
			view.findViewById(R.id.sbb_payment).setOnClickListener(this);
			package_name_view = (TextView) view.findViewById(R.id.package_name);
			package_price1_view = (TextView) view
					.findViewById(R.id.package_price1);
			package_price2_view = (TextView) view
					.findViewById(R.id.package_price2);
			package_price3_view = (TextView) view
					.findViewById(R.id.package_price3);
			price_adult_view = (TextView) view.findViewById(R.id.price_adult);
			price_child_view = (TextView) view.findViewById(R.id.price_child);
			price_baby_view = (TextView) view.findViewById(R.id.price_baby);
			price_room_view = (TextView) view.findViewById(R.id.price_room);
			price_qianzheng_view = (TextView) view
					.findViewById(R.id.price_qianzheng);
			price_baoxian_view = (TextView) view
					.findViewById(R.id.price_baoxian);
			multi_adult_view = (TextView) view.findViewById(R.id.multi_adult);
			multi_child_view = (TextView) view.findViewById(R.id.multi_child);
			multi_baby_view = (TextView) view.findViewById(R.id.multi_baby);
			view.findViewById(R.id.minus_adult).setOnClickListener(this);
			view.findViewById(R.id.minus_child).setOnClickListener(this);
			view.findViewById(R.id.minus_baby).setOnClickListener(this);
			view.findViewById(R.id.minus_room).setOnClickListener(this);
			view.findViewById(R.id.minus_qianzheng).setOnClickListener(this);
			view.findViewById(R.id.minus_baoxian).setOnClickListener(this);
			count_adult_view = (TextView) view.findViewById(R.id.count_adult);
			count_child_view = (TextView) view.findViewById(R.id.count_child);
			count_baby_view = (TextView) view.findViewById(R.id.count_baby);
			count_room_view = (TextView) view.findViewById(R.id.count_room);
			count_qianzheng_view = (TextView) view.findViewById(R.id.count_qianzheng);
			count_baoxian_view = (TextView) view.findViewById(R.id.count_baoxian);
			line_biaoxian = (LinearLayout) view.findViewById(R.id.line_biaoxian);
			line_qianzheng = (LinearLayout) view
					.findViewById(R.id.line_qianzheng);
			txt_qianzheng = (TextView) view.findViewById(R.id.txt_qianzheng);
			view.findViewById(R.id.plus_adult).setOnClickListener(this);
			view.findViewById(R.id.plus_child).setOnClickListener(this);
			view.findViewById(R.id.plus_baby).setOnClickListener(this);
			view.findViewById(R.id.plus_room).setOnClickListener(this);
			view.findViewById(R.id.plus_qianzheng).setOnClickListener(this);
			view.findViewById(R.id.plus_baoxian).setOnClickListener(this);
			view.findViewById(R.id.danfangcha).setOnClickListener(this);
			name_baoxian_view = (TextView) view
					.findViewById(R.id.name_baoxian);
			Button btn_submit = (Button) view.findViewById(R.id.sbb_payment);
			btn_submit.setText("确定");
			btn_submit.setOnClickListener(this);
			package_name_view.setOnClickListener(this);
			total_price_view = (TextView) view.findViewById(R.id.sbb_total_price);
			// Works out the first total from the layout's initial texts, before any server data
			// has arrived.
			initToatalPrice();
		}
		// A cached view may still be attached to its old container, and a View can have only one
		// parent, so it is detached before being returned.
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
		return view;
	}

	/**
	 * Sums price × count over all six rows (adults, children, babies, room, visa, insurance) and
	 * writes the sum to the total view.
	 */
	private void initToatalPrice() {
		int adultToatlPrice = getIntByTextView(price_adult_view)
				* getIntByTextView(count_adult_view);
		int childToatlPrice = getIntByTextView(price_child_view)
				* getIntByTextView(count_child_view);
		int babyToatlPrice = getIntByTextView(price_baby_view)
				* getIntByTextView(count_baby_view);
		int roomToatlPrice = getIntByTextView(price_room_view)
				* getIntByTextView(count_room_view);
		int qianzhengToatlPrice = getIntByTextView(price_qianzheng_view)
				* getIntByTextView(count_qianzheng_view);
		int baoxianToatlPrice = getIntByTextView(price_baoxian_view)
				* getIntByTextView(count_baoxian_view);

		int totalPrice = adultToatlPrice + childToatlPrice + babyToatlPrice
				+ roomToatlPrice + qianzhengToatlPrice + baoxianToatlPrice;

		total_price_view.setText("" + totalPrice);
	}

	/**
	 * Integer.parseInt throws NumberFormatException for text that is not a whole number, empty
	 * text included.
	 */
	private int getIntByTextView(TextView view) {
		return Integer.parseInt(view.getText().toString().trim());
	}

	/**
	 * Returns 0 without parsing the price when the count is 0; otherwise count × price, e.g. 2 ×
	 * 300 = 600.
	 */
	private int extraPrice(TextView count_view, TextView price_view) {
		int count = getIntByTextView(count_view);
		return count == 0 ? 0 : count * getIntByTextView(price_view);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.package_name:
			backtoFragment();
			break;
		case R.id.chooseday:
			// Opens the calendar with the package name and departure JSON; the picked date comes
			// back through onActivityResult.
			Intent intent = new Intent(getActivity(), CandenerActivity.class);
			intent.putExtra("title", goods_name);
			intent.putExtra("json", candenerJson);
			startActivityForResult(intent, 100);
			break;
		// The people rows pass the other two counts so the last remaining person can't be removed.
		case R.id.minus_adult:
			minusCount(count_adult_view, count_child_view, count_baby_view,
					price_adult_view);
			break;
		case R.id.plus_adult:
			plusCount(count_adult_view, price_adult_view);
			break;
		case R.id.minus_child:
			minusCount(count_child_view, count_baby_view, count_adult_view,
					price_child_view);
			break;
		case R.id.plus_child:
			plusCount(count_child_view, price_child_view);
			break;
		case R.id.minus_baby:
			minusCount(count_baby_view, count_adult_view, count_child_view,
					price_baby_view);
			break;
		case R.id.plus_baby:
			plusCount(count_baby_view, price_baby_view);
			break;
		case R.id.danfangcha:
			// Shows the popup centred over this fragment's root view.
			PopupCha popupCha = new PopupCha(getActivity());
			popupCha.init().showAtLocation(view, Gravity.CENTER, 0, 0);
			break;
		// Room, visa and insurance rows may drop to zero freely, so they use the two-argument
		// minusCount.
		case R.id.minus_room:
			minusCount(count_room_view, price_room_view);
			break;
		case R.id.plus_room:
			plusCount(count_room_view, price_room_view);
			break;
		case R.id.minus_qianzheng:
			minusCount(count_qianzheng_view, price_qianzheng_view);
			break;
		case R.id.plus_qianzheng:
			plusCount(count_qianzheng_view, price_qianzheng_view);
			break;
		case R.id.minus_baoxian:
			minusCount(count_baoxian_view, price_baoxian_view);
			break;
		case R.id.plus_baoxian:
			plusCount(count_baoxian_view, price_baoxian_view);
			break;
		// Checks run in this order: logged in, a date chosen, then the minimum head count; a
		// failed check shows a toast and sends nothing.
		case R.id.sbb_payment:
			if(Utils.isLogin(getActivity())){
				if(TextUtils.isEmpty(timestamp)){
					Toast.makeText(getActivity(), "请选择出发时间", Toast.LENGTH_SHORT).show();
					break;
				}
				if(!checkPayInfo()){
					Toast.makeText(getActivity(), "您当前选择的套餐至少需要"+nPeople+"人", Toast.LENGTH_SHORT).show();
					break;
				}
				RequestParams params = getSubmitParams();
				// The reply is handled by SubmitHandler.
				HttpManager.get("http://www.travel-shop.example/api/flow.php", params, new SubmitHandler(getActivity(), true),6*1000);
			}else{
				// A user who is not logged in is sent to the login screen instead, and the order
				// is not sent.
				startActivity(new Intent(getActivity(), LoginActivity.class));
			}
			break;
		case R.id.st_back_btn:
			// The back button is delegated to the base fragment's handler.
			super.onClick(v);
			break;

		default:
			break;
		}
	}

	/**
	 * Builds the order request; the counts are sent exactly as their views display them.
	 */
	private RequestParams getSubmitParams() {
		RequestParams params = new RequestParams();
		params.put("act", "to_count");
		params.put("model", model);
		params.put("member_id", Utils.getMemberId(getActivity()));
		params.put("goods_id", goods_id);
		params.put("package_id", package_id);
		params.put("departure_time", timestamp);
		params.put("num_adult", count_adult_view.getText().toString());
		params.put("num_child", count_child_view.getText().toString());
		params.put("num_baby", count_baby_view.getText().toString());
		params.put("num_room", count_room_view.getText().toString());
		String countQianzheng = count_qianzheng_view.getText().toString();
		// The add-on id is sent only when that add-on is chosen, e.g. a visa count of "2" sends
		// qianzheng_id and num_qianzheng=2, while "0" sends only num_qianzheng=0.
		if(!"0".equals(countQianzheng)){
			params.put("qianzheng_id", qianzhengId);
		}
		params.put("num_qianzheng", countQianzheng);
		String countBaoxian = count_baoxian_view.getText().toString();
		if(!"0".equals(countBaoxian)){
			params.put("baoxian_id", baoxianId);
		}
		params.put("num_baoxian", countBaoxian);
		return params;
	}

	// ---------内部方法------------
	private void plusCount(TextView count_view, TextView price_view) {
		int count = Integer.parseInt(count_view.getText().toString().trim());
		count++;
		count_view.setText("" + count);
		int price = Integer.parseInt(price_view.getText().toString().trim());
		changePrice(price);
	}

	/**
	 * Refuses to go below zero; otherwise takes one from the count and one unit price from the
	 * total.
	 */
	private void minusCount(TextView count_view, TextView price_view) {
		int count = Integer.parseInt(count_view.getText().toString().trim());
		if (count == 0) {
			Toast.makeText(getActivity(), "不能小于0", Toast.LENGTH_SHORT).show();
		} else {
			count--;
			count_view.setText("" + count);
			int price = Integer
					.parseInt(price_view.getText().toString().trim());
			changePrice(-price);
		}
	}

	/**
	 * count_view1 is the row being decreased and the other two are the remaining people rows. With
	 * adult 1, child 0 and baby 0, decreasing adults is refused; with adult 1 and child 1, adults
	 * drop to 0 and one adult price leaves the total.
	 */
	private void minusCount(TextView count_view1, TextView count_view2,
			TextView count_view3, TextView priceView) {
		int count1 = Integer.parseInt(count_view1.getText().toString().trim());
		int count2 = Integer.parseInt(count_view2.getText().toString().trim());
		int count3 = Integer.parseInt(count_view3.getText().toString().trim());
		if (count1 == 0) {
			Toast.makeText(getActivity(), "不能小于0", Toast.LENGTH_SHORT).show();
		} else if (count1 == 1 && count2 == 0 && count3 == 0) {
			Toast.makeText(getActivity(), "请至少选择一个人", Toast.LENGTH_SHORT)
					.show();
		} else {
			count1--;
			count_view1.setText("" + count1);
			int price = Integer
					.parseInt(priceView.getText().toString().trim());
			changePrice(-price);
		}
	}
	
	/**
	 * Passes when adults + children + babies reach nPeople, e.g. 1 + 1 + 0 = 2 against a minimum
	 * of 3 fails.
	 */
	private boolean checkPayInfo() {
		int count1 = Integer.parseInt(count_adult_view.getText().toString().trim());
		int count2 = Integer.parseInt(count_child_view.getText().toString().trim());
		int count3 = Integer.parseInt(count_baby_view.getText().toString().trim());
		if ((count1 + count2 + count3) < nPeople) {
			return false;
		}
		return true;
	}

	/**
	 * Incremental update: reads the displayed total, adds the signed change and writes it back, so
	 * the total stays right only while every change goes through here or through a full recompute.
	 */
	private void changePrice(int priceChange) {
		int total_price = Integer.parseInt(total_price_view.getText()
				.toString().trim());
		total_price += priceChange;
		total_price_view.setText(total_price + "");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any returned Intent is handled whatever the request or result code. Its "time" text is
		// shown, converted by Utils.getTimeStamp and used to reload prices.
		if (data != null) {
			String time = data.getStringExtra("time");
			chooseday.setText(time);
			try {
				timestamp = Utils.getTimeStamp(time);
				System.out.println("current choose time is : "+timestamp);
				loadDataByTime();
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void displayTab() {
		setTabShow(false, false);
		// Passes the package name as the title to switchTitle.
		switchTitle(1, goods_name);
	}

	/**
	 * Handles the order reply. On "succ" it increments the shop number when hosted in
	 * MainActivity, then opens SettlementFragment with the model and the returned data as a JSON
	 * string.
	 */
	private class SubmitHandler extends ResponseHandler {

		public SubmitHandler(Context context, boolean showDialog) {
			super(context, showDialog);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT)
					.show();
			super.onFailure(statusCode, headers, responseBody, error);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			String result = new String(responseBody);
			try {
				JSONObject obj = new JSONObject(result);
				if ("fail".equals(obj.optString("rsp"))) {
					Toast.makeText(getActivity(),
							obj.optString("data"),
							Toast.LENGTH_SHORT).show();
				} else if ("succ".equals(obj.optString("rsp"))) {
					JSONObject dataObj = obj.optJSONObject("data");
					// The shop number is incremented on every success, even when the reply carries
					// no data and no settlement screen opens.
					if(getActivity() instanceof MainActivity){
						MainActivity activity = (MainActivity) getActivity();
						activity.addShopNumber();
					}
					if(dataObj != null){
						System.out.println("order info :"+dataObj.toString());
						Fragment fragment = new SettlementFragment();
						Bundle data = new Bundle();
						data.putString("model", model);
						data.putString("json", dataObj.toString());
						// SettlementFragment receives the order details as the "json" argument
						// string and the request model as "model".
						fragment.setArguments(data);
						startFragment(fragment);
					}

				} else {
					Toast.makeText(getActivity(), "请求失败",
							Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT)
				.show();
				e.printStackTrace();
			}
			// As in the other handlers, the superclass callback runs after handling in every case.
			super.onSuccess(statusCode, headers, responseBody);
		}
	}
}
