/*
 * Lets a clicked TextView open a date selector dialog, and converts between yyyy-MM-dd strings and
 * second-based timestamps. The instance must be set as the click listener of the TextView it was
 * built with. The dialog's saved date becomes that view's text. The two static helpers use the
 * device's default time zone.
 */
package com.meltavik.visaapp.choose;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.summerxia.dateselector.widget.DateTimeSelectorDialogBuilder;
import com.meltavik.visaapp.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class ChooseTime implements View.OnClickListener {
	private Context context;
	TextView views;
	private DateTimeSelectorDialogBuilder dialogBuilder;

	public ChooseTime(Context context, TextView tv) {
		views = tv;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		// Clicks from any other view are ignored. The builder is created on the first click and
		// reused afterwards, so its save listener is attached only once.
		if (views == v) {
			ToastUtils.tMustshow(context, "xuanze");
			if (dialogBuilder == null) {
				dialogBuilder = DateTimeSelectorDialogBuilder.getInstance(this.context);
				dialogBuilder.setOnSaveListener(new DateTimeSelectorDialogBuilder.OnSaveListener() {
					@Override
					public void onSaveSelectedDate(String selectedDate) {
						views.setText(selectedDate);// 回调得到用户选择的日期
					}
				});
			}
			dialogBuilder.show();
		}
	}

	/**
	 * 將字符串转为时间戳
	 *
	 * @param time1 yyyy-MM-dd 格式的日期
	 * @return 秒级时间戳，解析失败时为 null
	 */
	public static String paserMiaotime(String time1) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String time2 = null;
		try {
			Date date = sdf.parse(time1);
			long tmp = date.getTime();
			// Date.getTime is in milliseconds, so dividing by 1000 gives seconds. With a UTC
			// default zone, "1970-01-02" gives 86400000 ms and returns "86400".
			long Times = tmp / 1000;
			time2 = String.valueOf(Times);
			System.out.println(time2);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return time2;
	}

	/**
	 * 将时间戳转为时间字符串
	 *
	 * @param times 秒级时间戳
	 * @return yyyy-MM-dd 格式的日期
	 */
	public static String paserTime(long times) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		// This is the reverse of paserMiaotime: 86400 becomes 86400000 ms and formats as
		// "1970-01-02" in a UTC zone.
		long lcc_time = times * 1000;
		String time1 = format.format(new Date(lcc_time));
		System.out.println(time1);
		return time1;
	}

}
