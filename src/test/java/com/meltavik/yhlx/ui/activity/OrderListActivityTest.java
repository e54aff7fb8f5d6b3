/*
 * Leaves a Bangkok booking unpaid, finds it on the order list opened from the 我的 tab, opens it and
 * pays it from the detail screen. It checks the row's texts and how the pay and traveller-info
 * buttons swap once the order is paid.
 */
package com.meltavik.yhlx.ui.activity;

import static com.meltavik.yhlx.AppTestSupport.next;
import static com.meltavik.yhlx.AppTestSupport.settle;
import static com.meltavik.yhlx.AppTestSupport.startApp;
import static com.meltavik.yhlx.AppTestSupport.texts;
import static com.meltavik.yhlx.AppTestSupport.waitFor;
import static com.meltavik.yhlx.ui.activity.BookingSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.meltavik.yhlx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {

    /** An order left unpaid (the payment service answers unpaid) is listed, opened and paid. */
    @Test
    public void listsMyOrdersAndPaysAnUnpaidOne() {
        MainActivity main = startApp();
        loginAs(main, "13707070003");
        // Passing false makes the payment service answer unpaid, so the order stays 待付款. Its
        // number is kept to match the list row and the reopened detail.
        OrderDetailActivity unpaid = bookAndPay(main, BANGKOK, 1, false);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(detailValue(unpaid, "支付状态").startsWith("待付款"));
        String number = detailValue(unpaid, "订单号");

        main.viewPager.setCurrentItem(2);
        main.findViewById(R.id.order_rl).performClick();
        OrderListActivity list = next(OrderListActivity.class);
        settle();
        // This user has only the one order, so it is the first row. Its texts read as name,
        // number, amount and status, in that order.
        View row = list.listview.getChildAt(0);
        assertEquals(Arrays.asList("曼谷芭提雅6日跟团游", number, "¥2999.00", "(待付款)"), texts(row));

        list.listview.performItemClick(row, 0, 0);
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        settle();
        assertEquals(number, detailValue(detail, "订单号"));
        assertEquals(View.VISIBLE, detail.orderDetailPayBtn.getVisibility());
        assertEquals(View.INVISIBLE, detail.orderDetailPerfectInfoBtn.getVisibility());
        // pay(true, ...) performs the click with a paid answer. The status updates on the open
        // detail screen, so the test waits for it.
        pay(true, () -> detail.orderDetailPayBtn.performClick());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> detailValue(detail, "支付状态").startsWith("付款成功"));
        assertEquals(View.GONE, detail.orderDetailPayBtn.getVisibility());
        assertEquals(View.VISIBLE, detail.orderDetailPerfectInfoBtn.getVisibility());
    }
}
