/*
 * Shows one product's summary page and routes the user to its related screens. onCreate reads
 * goods_name, goods_id and model from the arguments and requests the summary at once. The response
 * handler passes the "data" object to parseJSON, which fills the views bound in onCreateView,
 * stores the trip type t_tpmb and the picture URL, and may start a countdown that onDestroy
 * cancels. onClick forwards goods_id and model to the detail, notice, Q&A, review and booking
 * fragments, picks the detail screen by t_tpmb, and handles the title bar's back, map and share
 * icons that displayTab makes visible. Subclasses rebind the protected views and extend parseJSON.
 */
package com.meltavik.yhlx.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.cytebex.tool.debug.LogInterface;
import cn.cytebex.tool.debug.LogTool;
import cn.cytebex.tool.debug.ShowInterface;

import com.loopj.android.http.RequestParams;
import com.taltaza.board.image.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.activity.LoginActivity;
import com.meltavik.yhlx.utils.AndroidShare;
import com.meltavik.yhlx.utils.HttpManager;
import com.meltavik.yhlx.utils.ResponseHandler;
import com.meltavik.yhlx.utils.Utils;
import com.meltavik.yhlx.view.PopupMapShow;
import com.meltavik.yhlx.view.SelectableRoundedImageView;
import com.meltavik.yhlx.weight.Configure;

import java.util.Date;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 当地美食界面
 * 
 */
public class LocalFoodFragment extends BaseFragment implements OnClickListener {
	private static final String TAG = "com.meltavik.sellingapp.fragment,LocalFoodFragment";
	private static final boolean DEBUG_TOAST = false;
	private static final boolean DEBUG = true;

	private LogInterface mLog = LogTool.getLogType();
	private ShowInterface mShow;
	protected View view;
	protected String goods_name;
	protected String goods_id;
	protected String model;
	protected ImageView picView;
	protected TextView descView;
	protected TextView multiView;// 已订多人
	protected TextView lastView;// 特卖数
	protected TextView endtimeView;// 特卖时间
	protected TextView pointView;
	protected TextView commentView;
	/**
	 * Pixel width read in onCreate, which runs before onCreateView, so it is already set when the
	 * picture is sized.
	 */
	protected int screenWidth;
	protected TextView playtimeView;

	// 头像
	protected SelectableRoundedImageView headimgView;

	// 早早币
	protected TextView sbb_discountView;
	protected TextView sbb_priceView;
	/**
	 * Picture URL set by parseJSON and passed to the share dialog, so it stays null if sharing is
	 * opened before the summary arrives.
	 */
	private String goods_pic;
	/**
	 * Trip type set by parseJSON; onClick uses it to choose the detail fragment. The default of 0
	 * means a detail tap before the summary loads opens the one-day screen.
	 */
	private int t_tpmb = 0;
	/**
	 * Drives the per-second end-time display; kept in a field so onDestroy can stop it from
	 * writing to the view after teardown.
	 */
	private CountDownTimer countDownTimer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle data = getArguments();
		mLog.i(DEBUG, TAG, "enter onCreate()");
		screenWidth = Configure.getScreenWidth(getActivity());
		mShow = LogTool.getShowType(getActivity());

		if (data != null) {
			goods_name = data.getString("goods_name");
			goods_id = data.getString("goods_id");
			model = data.getString("model");
			mLog.v(DEBUG, TAG, "onCreate(), goods_name=" + goods_name);

			// The summary is requested only when arguments exist; without them nothing is fetched
			// and the views keep their layout defaults.
			loadData();
		}
	}

	@Override
	public void onDestroy() {
		// Cancelling here stops further onTick calls once the fragment is destroyed.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		super.onDestroy();
	}

	/**
	 * Requests the summary with act=get_summary plus model and goods_id. Both callbacks run their
	 * own handling first and then call the ResponseHandler base methods.
	 */
	private void loadData() {
		RequestParams params = new RequestParams();

		params.put("act", "get_summary");
		params.put("model", model);
		params.put("goods_id", goods_id);

		HttpManager.get("http://www.travel-shop.example/api/goods.php", params, new ResponseHandler(getActivity(), true) {

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
					Throwable error) {
				Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
				super.onFailure(statusCode, headers, responseBody, error);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				String result = new String(responseBody);
				System.out.println(result);
				mLog.v(DEBUG, TAG, " loadData() -> onSuccess() -> result=" + result);
				try {
					JSONObject obj = new JSONObject(result);
					// "fail" shows the server's message from data. "succ" with a data object goes
					// to parseJSON, while "succ" without one does nothing. Any other rsp, or a
					// body that is not JSON, shows the generic failure toast.
					if ("fail".equals(obj.optString("rsp"))) {
						Toast.makeText(getActivity(), obj.optString("data"), Toast.LENGTH_SHORT)
								.show();
					} else if ("succ".equals(obj.optString("rsp"))) {
						JSONObject dataObj = obj.optJSONObject("data");
						if (dataObj != null) {
							parseJSON(dataObj);
						}
					} else {
						Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
				super.onSuccess(statusCode, headers, responseBody);
			}

		}, 5000);
	}

	/**
	 * The inflated view is cached in a field and built only the first time, so bound views and
	 * loaded text survive returning from the back stack.
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (view == null) {
			view = inflater.inflate(R.layout.local_food_fragment, null);
			view.findViewById(R.id.sbb_payment).setOnClickListener(this);

			picView = (ImageView) view.findViewById(R.id.localimage);
			LayoutParams param = picView.getLayoutParams();
			param.width = screenWidth;
			// Keeps the picture at a 720:470 ratio; for example a 1080 px screen gives 1080 * 470
			// / 720 = 705 px high.
			param.height = param.width * 470 / 720;
			picView.setLayoutParams(param);

			descView = (TextView) view.findViewById(R.id.food_center_desc);
			multiView = (TextView) view.findViewById(R.id.food_center_multi);
			lastView = (TextView) view.findViewById(R.id.food_center_last);
			playtimeView = (TextView) view.findViewById(R.id.food_center_play_time);
			endtimeView = (TextView) view.findViewById(R.id.food_center_end_time);
			pointView = (TextView) view.findViewById(R.id.local_point);
			commentView = (TextView) view.findViewById(R.id.local_comment);

			// 头像
			headimgView = (SelectableRoundedImageView) view.findViewById(R.id.local_head_img);

			headimgView.setBorderColor(0xFFFFFFFF);
			headimgView.setBorderWidthDP(2);
			headimgView.setOval(true);

			// 早早币
			sbb_discountView = (TextView) view.findViewById(R.id.sbb_discount);
			sbb_priceView = (TextView) view.findViewById(R.id.sbb_total_price);

			OnClickListener listener = this;
			view.findViewById(R.id.local_food_notice).setOnClickListener(listener);
			view.findViewById(R.id.local_food_detail).setOnClickListener(listener);
			view.findViewById(R.id.local_food_question).setOnClickListener(listener);
			view.findViewById(R.id.local_food_mouth).setOnClickListener(listener);

		}
		// A cached view may still be attached to the container it had before; it is detached so
		// the caller can add it again without Android rejecting a child that already has a parent.
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
		return view;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.local_food_detail:

			Bundle pData = new Bundle();

			pData.putString("model", model);

			mShow.showToast(DEBUG_TOAST, "t_tpmb=" + t_tpmb + "\t goods_id=" + goods_id);

			pData.putString("goods_id", goods_id);

			mLog.v(DEBUG, TAG, "OnClick() ->goods_id= " + goods_id + "\t model=" + model);

			// Values other than 0, 1 or 2 only log an error, and no screen opens.
			if (0 == t_tpmb) {
				//0就是一日游,
				Fragment productDetail = new ProductDetail();
				productDetail.setArguments(pData);
				startFragment(productDetail);
			} else if (1 == t_tpmb) {
				//1是多日游
				Fragment productDetail = new ProductDetailByDay();
				productDetail.setArguments(pData);
				startFragment(productDetail);
			} else if(2 == t_tpmb) {
				//2是自由组合
				Fragment productDetail = new ProductDetailByFreeEditor();
				productDetail.setArguments(pData);
				startFragment(productDetail);
			}else {
				mLog.e(DEBUG, TAG, "OnClick()-> t_tpmb=" + t_tpmb);
			}

			break;
		case R.id.local_food_notice:
			DetaiXuZhi xuZhi = new DetaiXuZhi();
			Bundle xuData = new Bundle();
			xuData.putString("goods_id", goods_id);
			xuData.putString("model", model);
			xuZhi.setArguments(xuData);
			startFragment(xuZhi);
			break;
		case R.id.local_food_question:
			Fragment question = new QuestionFragment();
			Bundle QAData = new Bundle();
			QAData.putString("goods_id", goods_id);
			QAData.putString("model", model);
			question.setArguments(QAData);
			startFragment(question);
			break;
		case R.id.local_food_mouth:
			Fragment mouth = new MouthFragment();
			Bundle mouthData = new Bundle();
			mouthData.putString("goods_id", goods_id);
			mouthData.putString("model", model);
			mouth.setArguments(mouthData);
			startFragment(mouth);
			break;
		case R.id.sbb_payment:
			// When not logged in, only the login screen opens; the booking fragment is not opened,
			// so the user must tap again after logging in.
			if (Utils.isLogin(getActivity()) == false) {
				Intent intent = new Intent(getActivity(), LoginActivity.class);
				startActivity(intent);
			} else {
				Fragment fragment = new BookTwoFragment();
				Bundle data = new Bundle();
				data.putString("goods_name", goods_name);
				data.putString("goods_id", goods_id);
				data.putString("model", model);
				fragment.setArguments(data);
				startFragment(fragment);
			}
			break;
		case R.id.st_back_btn3:
			// Inside an activity whose class name contains MainActivity, back is left to
			// BaseFragment. Inside one containing LocalDetail, the whole activity finishes. Any
			// other host ignores the tap.
			String name = getActivity().getLocalClassName();
			if (name.contains("MainActivity")) {
				super.onClick(v);
			} else if (name.contains("LocalDetail")) {
				getActivity().finish();
			}
			break;
		case R.id.st_right_Show3:
			loadMap();
			break;
		case R.id.st_right_Show33:
			// Shares the name and picture last stored by parseJSON.
			AndroidShare as = new AndroidShare(getActivity(), goods_name, goods_pic);
			as.show();
			break;
		default:
			break;
		}
	}

	@Override
	public void displayTab() {
		setTabShow(false, false);
		switchTitle(3, goods_name);
		ImageView searchView = (ImageView) getActivity().findViewById(R.id.st_right_Show3);
		searchView.setVisibility(View.VISIBLE);
		searchView.setImageResource(R.drawable.ico_world);

		ImageView rightView = (ImageView) getActivity().findViewById(R.id.st_right_Show33);
		rightView.setVisibility(View.VISIBLE);
		rightView.setImageResource(R.drawable.icon_share);
	}

	/**
	 * optString returns "" for absent keys, so missing fields still produce text: with no
	 * t_playtime the line reads "游时约小时". setTextView skips views that are not bound, so the method
	 * tolerates subclasses that leave some views unset.
	 */
	protected void parseJSON(JSONObject dataObj) {
		dataObj.optString("page_more");
		if (dataObj != null) {
			JSONObject goodsObj = dataObj.optJSONObject("goods_summary");
			if (goodsObj != null) {
				goods_name = goodsObj.optString("goods_name");
				String goods_desc = goodsObj.optString("goods_highlight");
				goods_pic = goodsObj.optString("goods_pic");
				String goods_point = goodsObj.optString("goods_point");
				String playtime = goodsObj.optString("t_playtime");
				String comment_content = goodsObj.optString("comment_content");
				String comment_member_pic = goodsObj.optString("comment_member_pic");
				String order_num = goodsObj.optString("order_num");
				String look_num = goodsObj.optString("look_num");
				String last_num = goodsObj.optString("last_num");
				String end_time = goodsObj.optString("end_time");

				String low_price = goodsObj.optString("low_price");
				String di_num = goodsObj.optString("di_num");
				String song_num = goodsObj.optString("song_num");

				try {
					// A missing key yields "0". A non-numeric value throws in parseInt and is
					// caught, resetting the type to 0.
					String t_tpmb_tmp = goodsObj.optString("t_tpmb","0");
					t_tpmb = Integer.parseInt(t_tpmb_tmp);
					mShow.showToast(DEBUG_TOAST, goods_name + "\t t_tpmb=" + t_tpmb);
				} catch (Exception e) {
					e.printStackTrace();
					t_tpmb = 0;
				}

				ImageLoader.getInstance().displayImage(goods_pic, picView);
				setTextView(descView, goods_desc);
				// An empty score or "0" is shown as 100分; any other value is shown with 分
				// appended.
				if (TextUtils.isEmpty(goods_point) || "0".equals(goods_point)) {
					setTextView(pointView, "100分");
				} else {
					setTextView(pointView, goods_point + "分");
				}
				setTextView(playtimeView, "游时约" + playtime + "小时");
				if (TextUtils.isEmpty(comment_content)) {
					setTextView(commentView, "这是一次非常棒的旅行,玩的很高兴,下次还会再来!");
				} else {
					setTextView(commentView, comment_content);
				}

				setTextView(multiView, order_num + "人已订  " + look_num + "人在看");
				// Empty means there is no sale quota, so the line is removed from the layout
				// instead of showing "特卖仅剩名额".
				if (TextUtils.isEmpty(last_num)) {
					if (lastView != null) {
						lastView.setVisibility(View.GONE);
					}
				} else {
					if (lastView != null) {
						lastView.setVisibility(View.VISIBLE);
					}
					setTextView(lastView, "特卖仅剩" + last_num + "名额");
				}

				if (TextUtils.isEmpty(end_time)) {
					if (endtimeView != null) {
						endtimeView.setVisibility(View.GONE);
					}
				} else {
					if (endtimeView != null) {
						endtimeView.setVisibility(View.VISIBLE);
					}

					// end_time is treated as epoch milliseconds and compared with the current
					// time. A past end shows 已过时; otherwise a countdown runs for the remaining
					// span, ticking every second.
					long endTime = Long.valueOf(end_time);
					long currentTime = new Date().getTime();
					if (endTime < currentTime) {
						endtimeView.setText("已过时");
					} else {
						// 设置倒计时
						long millisUntilFinished = endTime - currentTime;
						countDownTimer = new CountDownTimer(millisUntilFinished, 1000) {

							@Override
							public void onTick(long millisUntilFinished) {
								// Splits the remaining time into days, hours, minutes and seconds.
								// For example, 90061000 ms gives day 1, hour 25 - 24 = 1, min 1501
								// - 1440 - 60 = 1, and s 90061 - 86400 - 3600 - 60 = 1, displayed
								// as "1天 1时 1分 1秒".
								long day = millisUntilFinished / (60 * 60 * 1000 * 24);
								long hour = millisUntilFinished / (60 * 60 * 1000) - day * 24;
								long min = ((millisUntilFinished / (60 * 1000)) - day * 24 * 60 - hour * 60);
								long s = (millisUntilFinished / 1000 - day * 24 * 60 * 60 - hour * 60
										* 60 - min * 60);

								endtimeView.setText(day + "天 " + hour + "时 " + min + "分 " + s + "秒");
							}

							// Nothing is written on finish, so the text keeps the last tick's
							// value.
							@Override
							public void onFinish() {
							}
						}.start();
					}
				}

				setTextView(sbb_priceView, low_price);
				// For example, song_num 10 and di_num 5 display as "送10抵5".
				setTextView(sbb_discountView, "送" + song_num + "抵" + di_num);

				// 头像
				ImageLoader.getInstance().displayImage(comment_member_pic, headimgView);

			}
		}
	}

	/**
	 * Parses the string as HTML twice. The first pass turns escaped markup such as "&lt;b&gt;"
	 * into literal tags, and the second pass renders those tags. A null view is silently skipped.
	 */
	private void setTextView(TextView view, String s) {
		if (view != null) {
			Spanned temp = Html.fromHtml(s);
			view.setText(Html.fromHtml(temp.toString()));
		}
	}

	/**
	 * Requests the trip map for the same model and goods_id. Only a "succ" reply leads to loading
	 * the image; other replies and parse errors show nothing.
	 */
	private void loadMap() {
		RequestParams params = new RequestParams();

		params.put("act", "get_trip_map");
		params.put("model", model);
		params.put("goods_id", goods_id);

		HttpManager.get("http://www.travel-shop.example/api/goods.php", params, new ResponseHandler(getActivity(), true) {

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				String result = new String(responseBody);
				try {
					JSONObject obj = new JSONObject(result);
					if ("succ".equals(obj.optString("rsp"))) {
						JSONObject dataObj = obj.optJSONObject("data");
						// The URL is loaded as a bitmap into MapLoadListener rather than into a
						// view, so the popup opens only after the download completes.
						String cityMap = dataObj.optString("trip_map");
						ImageLoader.getInstance().loadImage(cityMap, new MapLoadListener());
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				super.onSuccess(statusCode, headers, responseBody);
			}

		}, 3000);
	}

	/**
	 * Only a completed load with a bitmap does anything. Cancelled or failed loads are ignored, so
	 * the map tap then gives no feedback.
	 */
	private class MapLoadListener implements ImageLoadingListener {

		@Override
		public void onLoadingCancelled(String imageUri, View view) {
		}

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				Drawable bd = new BitmapDrawable(loadedImage);
				PopupWindow popup = new PopupMapShow(getActivity(), bd).init();
				// picView serves only as the anchor whose window hosts the popup; the offsets are
				// zero, so the popup is centred on screen.
				popup.showAtLocation(picView, Gravity.CENTER, 0, 0);
			}
		}

		@Override
		public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		}

		@Override
		public void onLoadingStarted(String imageUri, View view) {
		}
	}

}
