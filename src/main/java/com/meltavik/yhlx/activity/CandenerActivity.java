/*
 * Shows a calendar of selectable dates built from a JSON description passed in the intent, and
 * returns the tapped date to the caller. parseJson picks between a list of single dates and a
 * continuous range, creates the calendar view and adds it to the root layout. onCreate attaches
 * the click listener only after that, and only if a calendar was created. Tapping a cell sends the
 * date back with result code 200 and closes the screen.
 */
package com.meltavik.yhlx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.helper.calendar.CalendarCard;
import com.meltavik.yhlx.view.CardGridItem;
import com.meltavik.yhlx.view.OnCellItemClick;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 可供选择的日期的界面.
 * 
 */
public class CandenerActivity extends BaseActivity {
	/**
	 * Null until parseJson builds a calendar. It stays null when the JSON is empty or malformed,
	 * has an unknown time_type, or yields no future dates.
	 */
	private CalendarCard mCalendarCard;
	private RelativeLayout calender_root;

	// 将日期转换成月份
	SimpleDateFormat format1 = new SimpleDateFormat("yyyy MM");
	SimpleDateFormat format2 = new SimpleDateFormat("MMM yyyy", Locale.US);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calender);

		calender_root = (RelativeLayout) findViewById(R.id.calender_root);
		// Both extras are read as strings; a missing json extra is treated like an empty one by
		// parseJson.
		String title = getIntent().getStringExtra("title");
		String candenerJson = getIntent().getStringExtra("json");
		parseJson(candenerJson);

		// The listener can only be attached after parseJson, since the calendar exists only once
		// parsing has run.
		if (mCalendarCard != null) {
			mCalendarCard.setOnCellItemClick(new OnCellItemClick() {
				@Override
				public void onCellClick(View v, CardGridItem item) {

					 // Formats the cell's date in the device locale with Chinese year, month and
					 // day markers; this is the text the caller receives under "time".
					 String date = new SimpleDateFormat("yyyy年MM月dd日",
							 Locale.getDefault()).format(item.getDate().getTime());
					 Intent data=new Intent();
					 data.putExtra("time", date);
					 // Callers must check for result code 200. Pressing the back button finishes
					 // without setting a result, so the caller gets the default cancelled code.
					 setResult(200, data);
					 finish();
				}
			});
		}

		findViewById(R.id.st_back_btn).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				});
		TextView titleView = (TextView) findViewById(R.id.st_title);
		titleView.setText(title);

	}

	private void parseJson(String json) {
		if (!TextUtils.isEmpty(json)) {
			try {
				JSONObject timeObj = new JSONObject(json);
				// time_type selects the mode: "calendar" for a list of single dates and "period"
				// for a range. Any other value adds no calendar.
				String time_type = timeObj.optString("time_type");

				if ("calendar".equals(time_type)) {
					// 如果有time_list数据.
					JSONArray timeList = timeObj.optJSONArray("time_list");
					if (timeList != null) {
						// LinkedHashMap keeps the JSON array order, so the first key is the first
						// future entry as listed, not necessarily the earliest one.
						Map<String, String> dates = new LinkedHashMap<String, String>();// 当前可选的时间.

						// Timestamps in the JSON are in seconds, so the current time is divided by
						// 1000 before comparing.
						long now = System.currentTimeMillis() / 1000;// 小于现在时间的数据都不显示
						for (int i = 0; i < timeList.length(); i++) {
							JSONObject itemTimeObj = timeList.optJSONObject(i);
							String date = itemTimeObj.optString("date");
							String price = itemTimeObj.optString("price");
							long timestamp = Long.parseLong(date);
							// Appending "000" turns seconds into milliseconds as a string, so
							// "1500" becomes "1500000". An entry at exactly the current second is
							// kept. A repeated date keeps its first position but takes the later
							// price.
							if (timestamp >= now) {
								dates.put(date + "000", price);// 补上三位毫秒数
							}
						}

						if (dates.size() > 0) {
							mCalendarCard = new CalendarCard(this, dates);
							mCalendarCard
									.setBackgroundResource(R.drawable.bg_calendar);
							RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT,
									ViewGroup.LayoutParams.WRAP_CONTENT);
							// These margins are in pixels, not dp.
							params.setMargins(10, 10, 10, 10);
							params.addRule(RelativeLayout.CENTER_IN_PARENT);
							calender_root.addView(mCalendarCard, params);

							// 默认显示第一个日期
							Calendar display = Calendar.getInstance();
							display.setTimeInMillis(Long.valueOf(dates.keySet()
									.iterator().next()));
							mCalendarCard.setDateDisplay(display, 0);
						} else {
							Toast.makeText(getApplicationContext(), "没有可选的日期",
									Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(getApplicationContext(), "没有可选的日期.",
								Toast.LENGTH_SHORT).show();
					}

				} else if ("period".equals(time_type)) {
					// 区间
					String time_start = timeObj.optString("time_start");
					// 起始时间从当前时间开始
					String time_start2 = System.currentTimeMillis() / 1000 + "";
					String time_end = timeObj.optString("time_end");
					long now = System.currentTimeMillis() / 1000;// 小于现在时间的数据都不显示
					long timestamp = Long.parseLong(time_end);
					// When the range has already ended, the user is told so, but the calendar
					// below is still created.
					if (timestamp < now) {
						// 当前可选择的时间为0.
						Toast.makeText(getApplicationContext(), "当前没有可选的日期.", Toast.LENGTH_SHORT).show();
					}
					// One price applies to every day in the range.
					String price = timeObj.optString("price");
					System.out.println("可选时间段:" + time_start + "-" + time_end);
					
					mCalendarCard = new CalendarCard(this,
							time_start2 + "000",
							time_end + "000",price);
					mCalendarCard.setBackgroundResource(R.drawable.bg_calendar);
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					params.setMargins(10, 10, 10, 10);
					params.addRule(RelativeLayout.CENTER_IN_PARENT);
					calender_root.addView(mCalendarCard, params);

					// 默认显示第一个日期
					Calendar display = Calendar.getInstance();
					display.setTimeInMillis(Long.valueOf(time_start2 + "000"));
					mCalendarCard.setDateDisplay(display, 1);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else {
			Toast.makeText(getApplicationContext(), "没有可选的日期!", Toast.LENGTH_SHORT).show();
		}
	}

}
