package com.meltavik.yhlx.ui.activity;

import static com.meltavik.yhlx.AppTestSupport.next;
import static com.meltavik.yhlx.AppTestSupport.settle;
import static com.meltavik.yhlx.AppTestSupport.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.meltavik.yhlx.AppTestSupport;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.bean.OrderDetailItemInfoBean;
import com.meltavik.yhlx.helper.calendar.CalendarCard;
import com.meltavik.yhlx.helper.calendar.CheckableLayout;
import com.meltavik.yhlx.ui.fragment.TravelFragment;
import com.meltavik.yhlx.ui.widget.AddAndSubLayout;
import com.taltaza.board.util.ClickThrottle;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Steps shared by the booking, order, cart and traveller tests: they drive the real screens. */
final class BookingSteps {

    /** Hot products on the home tab, in the server's order (list position = index + 1). */
    static final int TOKYO = 1;      // 东京5日自由行, pay_confirm 2, two packages
    static final int OSAKA = 2;      // 大阪京都6日跟团游, pay_confirm 1, at least 2 people
    static final int BANGKOK = 3;    // 曼谷芭提雅6日跟团游, pay_confirm 2
    static final int PHUKET = 4;     // 普吉岛5日自由行, pay_confirm 2, second package at least 2 people

    private BookingSteps() {
    }

    /** Logs in with an account of the test's own, so orders of other tests don't show. */
    static void loginAs(MainActivity main, String mobile) {
        AppTestSupport.server().addUser(mobile, "123456");
        AppTestSupport.login(main, mobile, "123456");
    }

    /** Home tab hot product → ProductInfoActivity → 预定; returns the date screen's controller. */
    static ActivityController<DateChooiseActivity> openBooking(MainActivity main, int hotProduct) {
        main.viewPager.setCurrentItem(0);
        TravelFragment travel = (TravelFragment) main.fragments.get(0);
        travel.listview.performItemClick(null, hotProduct, hotProduct);
        ProductInfoActivity info = next(ProductInfoActivity.class);
        settle();
        info.findViewById(R.id.subscribe_btn).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("预定 opened nothing", intent);
        ActivityController<DateChooiseActivity> date = Robolectric.buildActivity(DateChooiseActivity.class, intent).setup();
        settle();
        return date;
    }

    /** The bookable (enabled) day cells of the month on show. */
    static List<CheckableLayout> bookableDays(CalendarCard card) {
        List<CheckableLayout> days = new ArrayList<>();
        collect(card, days);
        return days;
    }

    private static void collect(View view, List<CheckableLayout> into) {
        if (view instanceof CheckableLayout) {
            if (view.isEnabled()) into.add((CheckableLayout) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** The first bookable day, going to the next month when the one on show has none. */
    static CheckableLayout firstBookableDay(CalendarCard card) {
        for (int month = 0; month < 3; month++) {
            List<CheckableLayout> days = bookableDays(card);
            if (!days.isEmpty()) return days.get(0);
            nextMonth(card);
        }
        throw new AssertionError("no bookable day in the calendar");
    }

    static void nextMonth(CalendarCard card) {
        ((ViewGroup) card.getChildAt(0)).getChildAt(2).performClick();
    }

    /** A day cell's price ("￥3999") or seats ("余20") line. */
    static String price(CheckableLayout day) {
        return ((TextView) day.getChildAt(1)).getText().toString();
    }

    static String seats(CheckableLayout day) {
        return ((TextView) day.getChildAt(2)).getText().toString();
    }

    /**
     * Taps 去支付. The screen ignores a second tap within a second (ClickThrottle, wall clock);
     * a user pauses longer than that between taps, so the throttle's last tap is cleared first.
     */
    static void tapSubscribe(DateChooiseActivity date) {
        try {
            Field last = ClickThrottle.class.getDeclaredField("lastCallTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        date.subscribe_btn.performClick();
    }

    static void add(AddAndSubLayout counter, int times) {
        for (int i = 0; i < times; i++) {
            counter.add_btn.performClick();
        }
    }

    /**
     * Books a pay_confirm-2 product for the first bookable day and answers the payment sheet;
     * the Alipay stand-in pays only when paid is true. Returns the order detail the app opens.
     */
    static OrderDetailActivity bookAndPay(MainActivity main, int hotProduct, int adults, boolean paid) {
        DateChooiseActivity date = openBooking(main, hotProduct).get();
        firstBookableDay(date.date_cc).performClick();
        add(date.adult_adl, adults);
        tapSubscribe(date);
        payWithSheet(paid);
        waitFor(date::isFinishing);
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        settle();
        return detail;
    }

    /** Taps 支付宝支付 on the payment sheet that just opened. */
    static void payWithSheet(boolean paid) {
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no payment sheet", sheet);
        pay(paid, () -> sheet.getContentView().findViewById(R.id.anypay_ll).performClick());
    }

    /** Runs a tap that starts an Alipay payment, with the stand-in paying or not, and waits for its answer. */
    static void pay(boolean paid, Runnable tap) {
        PayTask.setPaid(paid);
        try {
            ShadowToast.reset();
            tap.run();
            waitFor(() -> {
                String toast = ShadowToast.getTextOfLatestToast();
                return "支付成功".equals(toast) || "支付失败".equals(toast);
            });
        } finally {
            PayTask.setPaid(false);
        }
    }

    /** The value of a row of the order detail list (rows below the fold included). */
    static String detailValue(OrderDetailActivity detail, String key) {
        ListAdapter rows = detail.orderDetailListView.getAdapter();
        for (int i = 0; rows != null && i < rows.getCount(); i++) {
            OrderDetailItemInfoBean row = (OrderDetailItemInfoBean) rows.getItem(i);
            if (row.getKey().equals(key)) return row.getValue();
        }
        return null;
    }
}
