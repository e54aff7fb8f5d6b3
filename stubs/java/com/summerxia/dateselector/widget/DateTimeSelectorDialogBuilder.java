/*
 * Stand-in for com.summerxia.dateselector (a date selector dialog), which is not served. It hands
 * on to Android's DatePickerDialog and reports the chosen date as "yyyy-MM-dd", the format the
 * app parses back. Small replacement written from the app's callers.
 */
package com.summerxia.dateselector.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Locale;

public class DateTimeSelectorDialogBuilder {

    public interface OnSaveListener {
        /**
         * @param selectedDate yyyy-MM-dd
         */
        void onSaveSelectedDate(String selectedDate);
    }

    private final Context context;
    private OnSaveListener onSaveListener;
    /** 上次选的日期, 下次打开时从这里开始; 起初是今天 */
    private final Calendar selected = Calendar.getInstance();

    private DateTimeSelectorDialogBuilder(Context context) {
        this.context = context;
    }

    public static DateTimeSelectorDialogBuilder getInstance(Context context) {
        return new DateTimeSelectorDialogBuilder(context);
    }

    public DateTimeSelectorDialogBuilder setOnSaveListener(OnSaveListener listener) {
        this.onSaveListener = listener;
        return this;
    }

    public void show() {
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                selected.set(year, monthOfYear, dayOfMonth);
                if (onSaveListener != null) {
                    onSaveListener.onSaveSelectedDate(String.format(Locale.US, "%04d-%02d-%02d",
                            year, monthOfYear + 1, dayOfMonth));
                }
            }
        }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH)).show();
    }
}
