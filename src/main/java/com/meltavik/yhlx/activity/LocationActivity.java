/*
 * Shows three daily deal cards (today, tomorrow, the day after) and a row of hot search keywords,
 * all built once in onCreate from a JSON string passed in the launching intent under "json". A
 * CountDownTimer counts down to the end of the current day and writes the same remaining time into
 * all three cards, each with a different day prefix. The search button and each keyword view send
 * the same kind of search GET request, and SearchHandler receives the result. On a successful
 * search it opens MainActivity with the response data and finishes this screen. Only the today
 * card can open a detail screen, and only in the evening hours checked in onClick.
 */
package com.meltavik.yhlx.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.taltaza.board.image.ImageLoader;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.utils.HttpManager;
import com.meltavik.yhlx.utils.ResponseHandler;
import com.meltavik.yhlx.view.SelectableRoundedImageView;
import com.meltavik.yhlx.weight.Configure;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationActivity extends BaseActivity implements View.OnClickListener {
	private EditText searchEd;
	private LinearLayout locationHots;

	// 控件
	private SelectableRoundedImageView today_img, tomorrow_img, aftertomorrow_img;

	/**
	 * The three groups follow a shared pattern: title, countdown text and price, each for today,
	 * tomorrow and the day after.
	 */
	private TextView todayTitle, tomorrowTitle, aftertomorrowTitle, todayTime, tomorrowTime, aftertomorrowTime,
			todayPrice, tomorrowPrice, aftertomorrowPrice;
	// 数据
	private String today_goods_id, tomorrow_goods_id, aftertomorrow_goods_id;
	/**
	 * Held so onDestroy can cancel it; it stays null when no JSON was passed.
	 */
	private CountDownTimer countDownTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.location);
		locationHots = (LinearLayout) findViewById(R.id.location_hots);

		findViewById(R.id.location_search_img).setOnClickListener(this);
		searchEd = ((EditText) findViewById(R.id.location_search_ed));

		View today_parent_view = findViewById(R.id.location_today_parent);
		View tomorrow_parent_view = findViewById(R.id.location_tomorrow_parent);
		View aftertomorrow_parent_view = findViewById(R.id.location_aftertomorrow_parent);
		today_img = ((SelectableRoundedImageView) findViewById(R.id.location_today_img));
		tomorrow_img = ((SelectableRoundedImageView) findViewById(R.id.location_tomorrow_img));
		aftertomorrow_img = ((SelectableRoundedImageView) findViewById(R.id.location_aftertomorrow_img));
		todayTitle = ((TextView) findViewById(R.id.location_today_title));
		tomorrowTitle = ((TextView) findViewById(R.id.location_tomorrow_title));
		aftertomorrowTitle = ((TextView) findViewById(R.id.location_aftertomorrow_title));
		todayTime = ((TextView) findViewById(R.id.location_today_time));
		tomorrowTime = ((TextView) findViewById(R.id.location_tomorrow_time));
		aftertomorrowTime = ((TextView) findViewById(R.id.location_aftertomorrow_time));
		todayPrice = ((TextView) findViewById(R.id.location_today_price));
		tomorrowPrice = ((TextView) findViewById(R.id.location_tomorrow_price));
		aftertomorrowPrice = ((TextView) findViewById(R.id.location_aftertomorrow_price));

		today_img.setOnClickListener(this);
		tomorrow_img.setOnClickListener(this);
		aftertomorrow_img.setOnClickListener(this);

		ViewGroup.LayoutParams params = today_img.getLayoutParams();
		// Each card image is the screen width minus 40dp, which gives a 20dp margin per side if
		// the layout centres it.
		int width = Configure.getScreenWidth(this) - Configure.dip2px(this, 40);
		params.width = width;
		today_img.setLayoutParams(params);
		today_img.setCornerRadiiDP(10, 10, 10, 10);

		// The same LayoutParams instance is applied to all three images, so they all get the same
		// width.
		tomorrow_img.setLayoutParams(params);
		tomorrow_img.setCornerRadiiDP(10, 10, 10, 10);

		aftertomorrow_img.setLayoutParams(params);
		aftertomorrow_img.setCornerRadiiDP(10, 10, 10, 10);

		String json = getIntent().getStringExtra("json");
		// When the extra is missing or empty, nothing is filled in and no timer is started, but
		// the cards keep their layout defaults.
		if (!TextUtils.isEmpty(json)) {
			try {
				JSONObject dataObj = new JSONObject(json);
				JSONObject todayObj = dataObj.optJSONObject("hot_item_today");
				JSONObject tomorrowObj = dataObj.optJSONObject("hot_item_tomorrow");
				JSONObject aftertomorrowObj = dataObj.optJSONObject("hot_item_aftertomorrow");
				// A deal object with fewer than two keys counts as empty, and its whole card is
				// hidden with INVISIBLE so the layout keeps its space.
				if (todayObj == null || todayObj.length() < 2) {
					today_parent_view.setVisibility(View.INVISIBLE);
				} else {
					today_goods_id = todayObj.optString("goods_id");
					String today_title = todayObj.optString("title");
					String today_thumb = todayObj.optString("thumb");
					String low_price = todayObj.optString("low_price");
					todayTitle.setText(today_title);
					ImageLoader.getInstance().displayImage(today_thumb, today_img);
					todayPrice.setText("¥" + low_price);
				}

				if (tomorrowObj == null || tomorrowObj.length() < 2) {
					tomorrow_parent_view.setVisibility(View.INVISIBLE);
				} else {
					tomorrow_goods_id = tomorrowObj.optString("goods_id");
					String tomorrow_title = tomorrowObj.optString("title");
					String tomorrow_thumb = tomorrowObj.optString("thumb");
					String tomorrow_price = tomorrowObj.optString("low_price");
					tomorrowTitle.setText(tomorrow_title);
					ImageLoader.getInstance().displayImage(tomorrow_thumb, tomorrow_img);
					tomorrowPrice.setText("¥" + tomorrow_price);

				}

				if (aftertomorrowObj == null || aftertomorrowObj.length() < 2) {
					aftertomorrow_parent_view.setVisibility(View.INVISIBLE);
				} else {
					aftertomorrow_goods_id = aftertomorrowObj.optString("goods_id");
					String aftertomorrow_title = aftertomorrowObj.optString("title");
					String aftertomorrow_thumb = aftertomorrowObj.optString("thumb");
					String aftertomorrow_price = aftertomorrowObj.optString("low_price");
					aftertomorrowTitle.setText(aftertomorrow_title);
					ImageLoader.getInstance().displayImage(aftertomorrow_thumb, aftertomorrow_img);
					aftertomorrowPrice.setText("¥" + aftertomorrow_price);
				}

				// 倒计时 动态显示时间
				long notNative = getLastTimeOfDay() - new Date().getTime();

				// Ticks once per second; onFinish does nothing, so the labels keep the last value
				// written once midnight passes.
				countDownTimer = new CountDownTimer(notNative, 1000) {
					public void onTick(long millisUntilFinished) {
						// Splits the remaining time into whole hours, minutes and seconds. For
						// example, 5,025,000 ms gives 5025 s, hour = 1, min = 83 - 60 = 23 and
						// seconds = 5025 - 3600 - 1380 = 45.
						long hour = millisUntilFinished / 1000 / 60 / 60;
						long min = millisUntilFinished / 1000 / 60 - 60 * hour;
						long secondes = millisUntilFinished / 1000 - 60 * hour * 60 - min * 60;
						// Only the day prefix differs between the three labels, so every card ends
						// at the same time of day.
						todayTime.setText("0天 " + hour + "时 " + min + "分 " + secondes + "秒");
						tomorrowTime.setText("1天 " + hour + "时 " + min + "分 " + secondes + "秒");
						aftertomorrowTime.setText("2天 " + hour + "时 " + min + "分 " + secondes + "秒");
					}

					public void onFinish() {
					}
				}.start();

				JSONArray keyArr = dataObj.optJSONArray("hot_search_keywords");
				if (keyArr != null) {
					for (int i = 0; i < keyArr.length(); i++) {
						JSONObject keyObj = keyArr.optJSONObject(i);
						keyObj.optString("id");
						String name = keyObj.optString("name");
						TextView text = new TextView(this);
						text.setTextColor(Color.WHITE);
						text.setText(name);
						text.setOnClickListener(new HotClickListener(name));
						// A width of 0 with weight 1 makes the keywords share the row's width
						// equally, however many there are.
						locationHots.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops onTick from writing to the views of an activity that is already
		// destroyed.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.location_search_img:
			closeInputMethod();
			// The text is trimmed, so input made only of spaces counts as empty.
			String key = searchEd.getText().toString().trim();
			if (TextUtils.isEmpty(key)) {
				Toast.makeText(getApplicationContext(), "请输入关键字", Toast.LENGTH_SHORT).show();
				return;
			}

			RequestParams headers = new RequestParams();
			headers.put("act", "search");
			headers.put("key_words", key);
			// The search is sent as a GET with act=search and the keyword. SearchHandler is built
			// with its dialog flag set to true.
			HttpManager.get("http://www.travel.example/api/welcome.php", headers, new SearchHandler(this, true), 3000);
			break;

		case R.id.location_today_img:
			// Hours are in 24-hour local time. Before 20 shows "come at 20:00", after 22 shows
			// "sold out", and hours 20 to 22 open the detail. For example, 19 shows the first
			// toast, 22 opens the detail and 23 shows the sold-out toast.
			int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
			if (hour < 20) {
				Toast.makeText(this, "请20点准时前来抢购，不见不散！", Toast.LENGTH_LONG).show();
			} else if (hour > 22) {
				Toast.makeText(this, "产品已抢完，下次早点来哦！", Toast.LENGTH_LONG).show();
			} else {
				goDetail(todayTitle, today_goods_id);
			}
			break;
		case R.id.location_tomorrow_img:
			Toast.makeText(this, "明天再来！", Toast.LENGTH_LONG).show();
			break;
		case R.id.location_aftertomorrow_img:
			Toast.makeText(this, "后天再来！", Toast.LENGTH_LONG).show();
			break;
		}
	}

	/**
	 * The title is read back from the TextView that onCreate filled. The fixed "Tourline" model
	 * value is passed along with the id.
	 */
	private void goDetail(TextView chineseNameText, String goods_id) {
		String chinessName = chineseNameText.getText().toString().trim();
		Intent intent = new Intent(this, LocalDetail.class);
		intent.putExtra("title", chinessName);
		intent.putExtra("goods_id", goods_id);
		intent.putExtra("model", "Tourline");
		startActivity(intent);
	}

	private void closeInputMethod() {
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// The window token comes from the focused view, so when nothing has focus the keyboard is
		// left as it is.
		if (getCurrentFocus() != null) {
			inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	// 搜索onSuccess回调
	private class SearchHandler extends ResponseHandler {

		public SearchHandler(Context context, boolean showDialog) {
			super(context, showDialog);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			Toast.makeText(getApplicationContext(), "搜索失败", Toast.LENGTH_SHORT).show();
			super.onFailure(statusCode, headers, responseBody, error);
		}

		/**
		 * A "fail" rsp shows the server's data text. A "succ" rsp moves to MainActivity with the
		 * data object serialized to a string. Any other value, or unparsable JSON, shows a generic
		 * failure. In every case super.onSuccess still runs afterwards.
		 */
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			String result = new String(responseBody);
			try {
				JSONObject obj = new JSONObject(result);
				if ("fail".equals(obj.optString("rsp"))) {
					Toast.makeText(getApplicationContext(), obj.optString("data"), Toast.LENGTH_SHORT).show();
				} else if ("succ".equals(obj.optString("rsp"))) {
					Intent intent = new Intent(LocationActivity.this, MainActivity.class);
					intent.putExtra("json", obj.optJSONObject("data").toString());
					startActivity(intent);
					// finish removes this screen, so back navigation from the results does not
					// come back to it.
					finish();
				} else {
					Toast.makeText(getApplicationContext(), "搜索失败", Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				Toast.makeText(getApplicationContext(), "搜索失败", Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
			super.onSuccess(statusCode, headers, responseBody);
		}
	}

	/**
	 * 每日热点
	 * 
	 */
	private class HotClickListener implements View.OnClickListener {

		/**
		 * Not final: onClick may overwrite it, so the replacement term is what later clicks on the
		 * same view send.
		 */
		private String name;

		public HotClickListener(String name) {
			this.name = name;
		}

		@Override
		public void onClick(View v) {
			RequestParams headers = new RequestParams();
			headers.put("act", "search");
			// One display keyword is swapped for a different search term before the request is
			// built.
			if ("澳洲".equals(name)) {
				name = "澳大利亚";
			}
			headers.put("key_words", name);
			HttpManager.get("http://www.travel.example/api/welcome.php", headers, new SearchHandler(LocationActivity.this, true), 3000);

		}

	}

	/**
	 * SimpleDateFormat is lenient by default, so "24:00:00" rolls over to 00:00 of the next day.
	 * The result is the epoch millis of the coming midnight in the default time zone. Any
	 * exception, including a null Date from a failed parse, leaves -1.
	 */
	public static long getLastTimeOfDay() {
		long lastTime = -1;
		try {
			String date = getCurrentDate("yyyy-MM-dd");
			lastTime = getDateByFormat(date + " 24:00:00", "yyyy-MM-dd HH:mm:ss").getTime();
		} catch (Exception e) {

		}
		return lastTime;
	}

	/**
	 * A new formatter is created on each call. It returns null when the text does not match the
	 * pattern.
	 */
	public static Date getDateByFormat(String date, String format) {
		SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(format);
		Date mDate = null;
		try {
			mDate = mSimpleDateFormat.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return mDate;
	}

	/**
	 * It formats the current time with the given pattern, or returns null if formatting throws.
	 */
	public static String getCurrentDate(String format) {
		String curDateTime = null;
		try {
			SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(format);
			Calendar c = new GregorianCalendar();
			curDateTime = mSimpleDateFormat.format(c.getTime());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return curDateTime;
	}

}
