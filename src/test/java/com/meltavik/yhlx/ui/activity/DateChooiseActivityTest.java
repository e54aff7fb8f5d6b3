/*
 * Books tours through DateChooiseActivity, using the BookingSteps helpers to open a product, pick
 * calendar days and traveller counts, and tap subscribe. The first test starts logged out, so
 * subscribing goes through LoginActivity and then a supplier-confirmation notice. The second
 * switches to a second package, moves to a day priced differently and pays through the sheet. The
 * third checks each refusal before an order is placed. The first two end on the resulting order
 * detail; the third ends on toasts and on no screen having been started.
 */
package com.meltavik.yhlx.ui.activity;

import static com.meltavik.yhlx.AppTestSupport.next;
import static com.meltavik.yhlx.AppTestSupport.server;
import static com.meltavik.yhlx.AppTestSupport.settle;
import static com.meltavik.yhlx.AppTestSupport.startApp;
import static com.meltavik.yhlx.AppTestSupport.waitFor;
import static com.meltavik.yhlx.ui.activity.BookingSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.meltavik.yhlx.R;
import com.meltavik.yhlx.helper.calendar.CheckableLayout;
import com.meltavik.yhlx.ui.widget.CheckableButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DateChooiseActivityTest {

    /** Logged out, a supplier-confirmed tour; login on the way, then the confirmation notice. */
    @Test
    public void booksATourLoggingInOnTheWayAndAwaitsSupplierConfirmation() {
        MainActivity main = startApp();
        // The user exists on the server beforehand, so the login typed later succeeds.
        server().addUser("13707070001", "123456");
        ActivityController<DateChooiseActivity> controller = openBooking(main, OSAKA);
        DateChooiseActivity date = controller.get();
        // The first bookable day's cell shows its price and a 余N label for the seats left.
        CheckableLayout day = firstBookableDay(date.date_cc);
        assertEquals("￥5299", price(day));
        assertTrue(seats(day), seats(day).matches("余\\d+"));

        day.performClick();
        // Two adults at ￥5299 give 5299.00 as the unit price and 2 × 5299 = ￥10598.00 as the
        // total.
        add(date.adult_adl, 2);
        assertEquals("5299.00", date.adult_adl.price_tv.getText().toString());
        assertEquals("￥10598.00", date.price_tv.getText().toString());

        tapSubscribe(date);
        // The pause and resume match the login screen covering and then uncovering the booking
        // screen. The notice dialog is only awaited after the resume.
        controller.pause();
        LoginActivity login = next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_userInput)).setText("13707070001");
        ((EditText) login.findViewById(R.id.login_passwordInput)).setText("123456");
        login.findViewById(R.id.login_loginBtn).performClick();
        waitFor(login::isFinishing);
        controller.resume();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("该产品需供应商二次确认后才能付款", shadowOf(notice).getMessage().toString());
        // Confirming the notice finishes the booking screen and opens the order detail. The order
        // there still waits for payment, and its pay button is hidden.
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(date.isFinishing());
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        settle();
        assertEquals("大阪京都6日跟团游", detailValue(detail, "产品名称"));
        assertEquals("需要", detailValue(detail, "二次确认"));
        assertEquals("成人2", detailValue(detail, "购买人数"));
        assertTrue(detailValue(detail, "支付状态").startsWith("待付款"));
        assertEquals("10598.00", detailValue(detail, "总金额"));
        assertEquals(View.GONE, detail.orderDetailPayBtn.getVisibility());
    }

    /** An instantly confirmed tour in its second package, paid at once through the sheet. */
    @Test
    public void paysAChosenPackageAndDateAtOnce() {
        MainActivity main = startApp();
        loginAs(main, "13707070002");
        DateChooiseActivity date = openBooking(main, TOKYO).get();
        // priceButtons holds the package buttons in order; index 1 is the second package, 豪华双人间.
        CheckableButton deluxe = date.priceButtons.get(1);
        assertEquals("豪华双人间", deluxe.getText().toString());
        deluxe.performClick();
        settle();
        // The deluxe package's own calendar: its prices and seats, every other day.
        CheckableLayout first = firstBookableDay(date.date_cc);
        // Days in this package's calendar are priced either ￥4999 or ￥5299, so either price may
        // come first.
        assertTrue(price(first), price(first).equals("￥4999") || price(first).equals("￥5299"));
        assertTrue(seats(first), seats(first).matches("余\\d+"));
        // Counts chosen on one day, then another day priced otherwise (weekday against weekend):
        // the total follows the day's prices.
        first.performClick();
        add(date.adult_adl, 2);
        add(date.child_adl, 1);
        // The child unit price is 3599.00 on every day, which total() relies on.
        assertEquals("3599.00", date.child_adl.price_tv.getText().toString());
        assertEquals(total(first), date.price_tv.getText().toString());
        String firstPrice = price(first);
        CheckableLayout day = null;
        // Searches at most three months, moving forward only when no bookable day in the shown
        // month has a price different from the first chosen day's.
        for (int month = 0; day == null && month < 3; month++) {
            for (CheckableLayout d : bookableDays(date.date_cc)) {
                if (day == null && !price(d).equals(firstPrice)) day = d;
            }
            if (day == null) nextMonth(date.date_cc);
        }
        day.performClick();
        // Choosing another day keeps the counts and reprices them. The adult unit price becomes
        // that day's price without the ￥ sign, with .00 added.
        assertEquals(price(day).substring(1) + ".00", date.adult_adl.price_tv.getText().toString());
        String total = total(day);
        assertEquals(total, date.price_tv.getText().toString());

        tapSubscribe(date);
        // Passing true makes the payment sheet succeed, which gives the 支付成功 toast before the
        // booking screen finishes.
        payWithSheet(true);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        waitFor(date::isFinishing);
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        settle();
        assertEquals("豪华双人间", detailValue(detail, "套餐"));
        assertEquals("成人2,儿童1", detailValue(detail, "购买人数"));
        // The detail screen shows the total without the currency sign.
        assertEquals(total.substring(1), detailValue(detail, "总金额"));
        assertTrue(detailValue(detail, "支付状态").startsWith("付款成功"));
        // A paid order offers the button for entering traveller details.
        assertEquals(View.VISIBLE, detail.orderDetailPerfectInfoBtn.getVisibility());
    }

    /** 2 adults at the day's price and a child at 3599, as the total shows it. */
    private static String total(CheckableLayout day) {
        // For example, a ￥4999 day gives 2 × 4999 + 3599 = 13597, formatted as ￥13597.00.
        return String.format("￥%d.00", 2 * Integer.parseInt(price(day).substring(1)) + 3599);
    }

    /** The checks before ordering: travellers, a date (dropped when the package changes), the package's minimum, the seats. */
    @Test
    public void refusesWithoutTravellersDateOrThePackageMinimum() {
        MainActivity main = startApp();
        DateChooiseActivity date = openBooking(main, PHUKET).get();
        // With no counts at all, the count check comes before the date check.
        tapSubscribe(date);
        assertEquals("必须选择人数", ShadowToast.getTextOfLatestToast());

        add(date.adult_adl, 1);
        tapSubscribe(date);
        assertEquals("请选择日期或套餐", ShadowToast.getTextOfLatestToast());

        // Picking a day and then switching to 泳池别墅 drops the chosen day. So the date message comes
        // back, and the adult price shows - -.
        firstBookableDay(date.date_cc).performClick();
        date.priceButtons.get(1).performClick();   // 泳池别墅: another calendar, at least 2 people
        settle();
        assertEquals("- -", date.adult_adl.price_tv.getText().toString());
        tapSubscribe(date);
        assertEquals("请选择日期或套餐", ShadowToast.getTextOfLatestToast());

        CheckableLayout day = firstBookableDay(date.date_cc);
        // Dropping the leading 余 gives the number of seats left; for example, 余8 gives 8.
        int seats = Integer.parseInt(seats(day).substring(1));
        day.performClick();
        tapSubscribe(date);
        // One adult is below this package's minimum of 2.
        assertEquals("最小购买数量为2", ShadowToast.getTextOfLatestToast());

        // The day's seats left cap each count.
        add(date.adult_adl, seats);
        assertEquals("购买数量已到上限", ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(seats), date.adult_adl.count_tv.getText().toString());
        // No screen is left pending after the refusals, so none of the taps placed an order.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
