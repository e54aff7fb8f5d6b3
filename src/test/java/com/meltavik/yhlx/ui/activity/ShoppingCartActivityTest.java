/*
 * Creates three orders for one user, one each for TOKYO, BANGKOK and an OSAKA tour that awaits the
 * supplier's second confirmation, and then works on them in ShoppingCartActivity. It deletes the
 * newest order by long press and confirmation. It then ticks the other two one at a time, checking
 * the running total and the select-all label, and pays them together, after which a reopened cart
 * must be empty. longPress sends real touch events and advances the main looper past the
 * long-press timeout in between.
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
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CheckBox;
import android.widget.ListView;

import com.meltavik.yhlx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCartActivityTest {

    /** The cart holds unpaid orders; one is deleted by long press, the confirmed ones are paid together. */
    @Test
    public void deletesByLongPressAndPaysConfirmedOrdersTogether() {
        MainActivity main = startApp();
        loginAs(main, "13707070004");
        bookAndPay(main, TOKYO, 1, false);
        bookAndPay(main, BANGKOK, 1, false);
        bookAwaitingConfirmation(main);

        ShoppingCartActivity cart = openCart(main);
        // Rows are newest first, so row 0 is the Osaka tour booked last.
        assertEquals(3, cart.adapter.getCount());
        // Newest first: the tour awaiting the supplier can't be ticked.
        assertEquals(Arrays.asList("大阪京都6日跟团游", "¥10598.00", "(二次确认)"), texts(cart.listview.getChildAt(0)));
        // The awaiting tour's box is INVISIBLE, so it can't be ticked, while its row keeps its
        // space.
        assertEquals(View.INVISIBLE, checkBox(cart, 0).getVisibility());
        assertEquals(Arrays.asList("曼谷芭提雅6日跟团游", "¥2999.00"), texts(cart.listview.getChildAt(1)));
        assertEquals("全选", cart.checkable_tv.getText().toString());

        // Deleting row 0 removes the tour, leaving Bangkok at row 0 and Tokyo at row 1.
        longPress(cart.listview, 0);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否立即删除该订单", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("删除订单成功.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, cart.adapter.getCount());

        // Tokyo's price is read from its row rather than written in; substring(1) drops the
        // leading ¥ so it can be parsed.
        String tokyo = texts(cart.listview.getChildAt(1)).get(1).substring(1);
        checkBox(cart, 0).performClick();
        assertEquals("总计:¥2999.00", cart.price_tv.getText().toString());
        checkBox(cart, 1).performClick();
        // The total adds both prices with two decimals; for instance, if Tokyo read 3999.00 the
        // label would be 总计:¥6998.00.
        assertEquals(String.format("总计:¥%.2f", 2999 + Float.parseFloat(tokyo)), cart.price_tv.getText().toString());
        // With every tickable row ticked, the label turns to 反选 and the select-all box becomes
        // checked.
        assertEquals("反选", cart.checkable_tv.getText().toString());
        assertTrue(cart.selector_cb.isChecked());

        pay(true, () -> cart.subscribe_btn.performClick());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Paid orders leave the cart, and the deleted one is gone from the server.
        assertEquals(0, openCart(main).adapter.getCount());
    }

    private static void bookAwaitingConfirmation(MainActivity main) {
        // Books OSAKA for 2 adults on the first bookable day. The dialog shown after subscribing
        // is accepted, which leads on to the order detail.
        DateChooiseActivity date = openBooking(main, OSAKA).get();
        firstBookableDay(date.date_cc).performClick();
        add(date.adult_adl, 2);
        tapSubscribe(date);
        // The booking answer is asynchronous, so the wait lasts until a dialog exists and is
        // showing.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        next(OrderDetailActivity.class);
        settle();
    }

    private static ShoppingCartActivity openCart(MainActivity main) {
        main.viewPager.setCurrentItem(2);
        main.findViewById(R.id.shopping_cart_rl).performClick();
        ShoppingCartActivity cart = next(ShoppingCartActivity.class);
        settle();
        return cart;
    }

    private static CheckBox checkBox(ShoppingCartActivity cart, int row) {
        return (CheckBox) cart.listview.getChildAt(row).findViewById(R.id.selector_cb);
    }

    /** Presses on a row's text and holds it past the long-press time. */
    private static void longPress(ListView list, int row) {
        View child = list.getChildAt(row);
        // The touch lands three quarters across the row, on its text, and at its vertical centre.
        // getTop is relative to the list, matching the list's touch coordinates.
        float x = child.getWidth() * 0.75f;
        float y = child.getTop() + child.getHeight() / 2f;
        // Both events share this down time, so they form one gesture.
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idling 200 ms past the long-press timeout lets the pending long-press fire before the
        // finger is lifted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }
}
