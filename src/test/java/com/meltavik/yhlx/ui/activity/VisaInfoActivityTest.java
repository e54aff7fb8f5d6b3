/*
 * Exercises the visa flow from the home tab: country, consular district, the visa screen's
 * per-applicant counters, and payment that ends on an order detail. The static helpers
 * openCountry, openVisa, click, row, tap, count and orderAndPay are shared with
 * VisaPerfectInfoActivityTest, which starts its orders through orderAndPay. Every helper calls
 * AppTestSupport.settle before reading views, because the screens fill in from asynchronous loads.
 * Login state and PayTask's paid flag both outlast a single test, so @Before and @After reset
 * them.
 */
package com.meltavik.yhlx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.meltavik.yhlx.AppTestSupport;
import com.meltavik.yhlx.R;
import com.taltaza.board.common.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Visas from the home tab's 签证 tile: find one, see its documents, order and pay. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class VisaInfoActivityTest {

    @Before
    public void loggedOut() {
        // UserInfoHelper is a singleton over the first test's database, so a login would carry over.
        UserInfoHelper.getInstance().deleteUserData2();
    }

    @After
    public void unpay() {
        // PayTask.setPaid is static, so a paid flag left by orderAndPay would otherwise carry into
        // the next test's payment.
        PayTask.setPaid(false);
    }

    @Test
    public void findsAVisaByCountryDistrictAndType() {
        MainActivity main = AppTestSupport.startApp();
        VisaDistrictActivity districts = openCountry(main, "日本");
        // The expected list interleaves each district header, its residence note and its visas, in
        // the order the rows are shown.
        List<String> shown = AppTestSupport.texts(districts.visaExpandableLv);
        // The server's flat list comes grouped by consular district, each with its visas.
        assertEquals(Arrays.asList("北京领区", "北京、天津、河北、山西、内蒙古等地户籍", "日本单次旅游签证",
                "上海领区", "上海、江苏、浙江、安徽、江西户籍", "日本单次旅游签证", "日本三年多次签证"), shown);

        click(districts.visaExpandableLv, "日本三年多次签证");
        VisaInfoActivity visa = AppTestSupport.next(VisaInfoActivity.class);
        AppTestSupport.settle();
        List<String> info = AppTestSupport.texts(visa.getWindow().getDecorView());
        // Passing info.toString() as the message prints every text found when containsAll fails.
        // The total is still zero because no applicant has been added yet.
        assertTrue(info.toString(), info.containsAll(Arrays.asList("日本三年多次签证", "所属领区：上海领区",
                "办理时间：8个工作日", "入境次数：多次", "在职人员", "单价 : ¥899", "全面境外旅行险", "总计 : ¥0.00")));
    }

    @Test
    public void showsTheRequiredDocumentsAndTheirSamples() {
        VisaInfoActivity visa = openVisa(AppTestSupport.startApp(), "泰国", "泰国旅游签证");
        // res_rl in the 在职人员 row opens the required-documents preview for that applicant category.
        row(visa, "在职人员").findViewById(R.id.res_rl).performClick();
        NeedMaterialPreviewActivity preview = AppTestSupport.next(NeedMaterialPreviewActivity.class);
        AppTestSupport.settle();
        assertEquals(Arrays.asList("护照原件邮寄", "白底照片邮寄", "身份证上传扫描件", "签证申请表线上填写"),
                AppTestSupport.texts(preview.materPrevListView));
        // Required documents carry the red mark; those with a sample show the arrow and open it.
        View passport = preview.materPrevListView.getChildAt(0);
        // Child 3 is the fourth row, 签证申请表线上填写, which is the document shown without the required
        // mark or the sample arrow.
        View form = preview.materPrevListView.getChildAt(3);
        assertEquals(View.VISIBLE, passport.findViewById(R.id.materialPreviewStar).getVisibility());
        assertEquals(View.VISIBLE, passport.findViewById(R.id.materialPreviewArrow).getVisibility());
        assertEquals(View.INVISIBLE, form.findViewById(R.id.materialPreviewStar).getVisibility());
        assertEquals(View.INVISIBLE, form.findViewById(R.id.materialPreviewArrow).getVisibility());

        // Selecting a document without a sample keeps the image hidden; selecting one with a
        // sample shows it, and tapping that image then reveals materPrevRL.
        click(preview.materPrevListView, "签证申请表线上填写");
        assertEquals(View.GONE, preview.materPrevImageView.getVisibility());
        click(preview.materPrevListView, "护照原件邮寄");
        assertEquals(View.VISIBLE, preview.materPrevImageView.getVisibility());
        assertEquals(View.GONE, preview.materPrevRL.getVisibility());
        preview.materPrevImageView.performClick();
        assertEquals(View.VISIBLE, preview.materPrevRL.getVisibility());
    }

    @Test
    public void refusesEmptyOrdersAndExtraInsuranceAndKeepsACancelledPaymentUnpaid() {
        MainActivity main = AppTestSupport.startApp();
        AppTestSupport.login(main);
        VisaInfoActivity visa = openVisa(main, "泰国", "泰国旅游签证");
        visa.subscribe_btn.performClick();
        // With every counter at zero, subscribing only shows a toast.
        assertEquals("至少选择一种签证", ShadowToast.getTextOfLatestToast());

        tap(visa, "在职人员", R.id.insurance_add_btn);
        // Insurance can't exceed the number of applicants, so with zero adults the very first add
        // is refused.
        assertEquals("保险数量不能超过最大人数", ShadowToast.getTextOfLatestToast());
        tap(visa, "在职人员", R.id.adult_add_btn);
        tap(visa, "在职人员", R.id.insurance_add_btn);
        tap(visa, "在职人员", R.id.insurance_add_btn);
        // One adult allows one insurance, so the second add is refused and the count stays at 1.
        assertEquals("1", count(visa, "在职人员", R.id.insurance_count_tv));
        // Fewer applicants take the insurance down with them.
        tap(visa, "在职人员", R.id.adult_sub_btn);
        assertEquals("0", count(visa, "在职人员", R.id.insurance_count_tv));
        // No applicants and no insurance leave the total at zero.
        assertEquals("总计 : ¥0.0", visa.price_tv.getText().toString());
        visa.subscribe_btn.performClick();
        assertEquals("至少选择一种签证", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity returns null, which shows that the refused order launched no
        // screen.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);

        // Alipay answers "cancelled" unless paid: the order stays unpaid and can't be completed yet.
        tap(visa, "学生", R.id.adult_add_btn);
        visa.subscribe_btn.performClick();
        // peekNextStartedActivity looks without consuming the intent, so it is still there for
        // AppTestSupport.next afterwards.
        AppTestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        OrderDetailActivity order = AppTestSupport.next(OrderDetailActivity.class);
        AppTestSupport.settle();
        // An order for one 学生 applicant comes out at 249.00.
        assertTrue(AppTestSupport.texts(order.getWindow().getDecorView()).contains("249.00"));
        assertEquals(View.VISIBLE, order.findViewById(R.id.orderDetailPayBtn).getVisibility());
        // An unpaid order offers the pay button and hides the 完善信息 button.
        assertEquals(View.INVISIBLE, order.findViewById(R.id.orderDetailPerfectInfoBtn).getVisibility());
    }

    @Test
    public void ordersAndPaysAfterLoggingInAndEndsOnTheOrder() {
        MainActivity main = AppTestSupport.startApp();
        OrderDetailActivity order = orderAndPay(main, true);
        List<String> shown = AppTestSupport.texts(order.getWindow().getDecorView());
        // The server prices the order as the screen did: 2 × ¥299 + 1 × ¥30.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("泰国旅游签证", "598.00", "30.00",
                "基础境外旅行险", "628.00")));
        assertTrue(shown.toString(), shown.contains("付款成功\n有问题请联系客服400-800-1234"));
        // A paid order shows the 完善信息 button that VisaPerfectInfoActivityTest presses.
        assertEquals(View.VISIBLE, order.findViewById(R.id.orderDetailPerfectInfoBtn).getVisibility());
    }

    /**
     * From the start screen: 泰国旅游签证 for two employed applicants with one basic insurance
     * (2 × ¥299 + ¥30), paid through the Alipay stand-in; returns the order detail it ends on.
     * With loginOnTheWay the user is logged out and logs in from the visa screen's dialog.
     */
    static OrderDetailActivity orderAndPay(MainActivity main, boolean loginOnTheWay) {
        // When the user logs in first, subscribing goes straight to payment and no login dialog
        // appears.
        if (!loginOnTheWay) {
            AppTestSupport.login(main);
        }
        VisaInfoActivity visa = openVisa(main, "泰国", "泰国旅游签证");
        tap(visa, "在职人员", R.id.adult_add_btn);
        tap(visa, "在职人员", R.id.adult_add_btn);
        tap(visa, "在职人员", R.id.insurance_add_btn);
        // 2 × 299 + 1 × 30 = 628, which the screen shows with one decimal place.
        assertEquals("总计 : ¥628.0", visa.price_tv.getText().toString());

        if (loginOnTheWay) {
            visa.subscribe_btn.performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("您尚未登录,请登录后操作", shadowOf(dialog).getMessage().toString());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The positive button dismisses the dialog before the login screen opens.
            assertFalse(dialog.isShowing());
            LoginActivity login = AppTestSupport.next(LoginActivity.class);
            ((TextView) login.findViewById(R.id.login_userInput)).setText("13800000000");
            ((TextView) login.findViewById(R.id.login_passwordInput)).setText("123456");
            login.findViewById(R.id.login_loginBtn).performClick();
            AppTestSupport.waitFor(login::isFinishing);
            // Back on the visa screen, the choice is still there.
            assertEquals("总计 : ¥628.0", visa.price_tv.getText().toString());
        }
        // The flag is set just before subscribing so this payment succeeds; @After clears it
        // again.
        PayTask.setPaid(true);
        visa.subscribe_btn.performClick();
        // As in the cancelled case, peeking waits for the order screen without taking its intent.
        AppTestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        OrderDetailActivity order = AppTestSupport.next(OrderDetailActivity.class);
        AppTestSupport.settle();
        return order;
    }

    static VisaDistrictActivity openCountry(MainActivity main, String country) {
        // Switches to page 0, the home tab that holds the local_visa_ll tile clicked next.
        main.viewPager.setCurrentItem(0);
        main.findViewById(R.id.local_visa_ll).performClick();
        VisaCountryListActivity countries = AppTestSupport.next(VisaCountryListActivity.class);
        AppTestSupport.settle();
        // Countries are matched by their text in hotCityGrid, so only countries shown in that grid
        // can be opened this way.
        click(countries.hotCityGrid, country);
        VisaDistrictActivity districts = AppTestSupport.next(VisaDistrictActivity.class);
        AppTestSupport.settle();
        return districts;
    }

    static VisaInfoActivity openVisa(MainActivity main, String country, String visaName) {
        VisaDistrictActivity districts = openCountry(main, country);
        // click takes the first shown row with that text, so a visa offered in two districts, such
        // as 日本单次旅游签证, opens the first district's entry.
        click(districts.visaExpandableLv, visaName);
        VisaInfoActivity visa = AppTestSupport.next(VisaInfoActivity.class);
        AppTestSupport.settle();
        return visa;
    }

    /** Taps the (first) shown item of the list or grid whose texts include text. */
    static void click(AbsListView list, String text) {
        // Settling first lets pending loads add their rows before the scan. The scan covers only
        // laid-out children, not every adapter item.
        AppTestSupport.settle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (AppTestSupport.texts(child).contains(text)) {
                // getChildAt indexes the laid-out rows, so the adapter position adds the first
                // visible position: for example, child 2 with first visible position 3 gives
                // position 5.
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(child, position, list.getItemIdAtPosition(position));
                AppTestSupport.settle();
                return;
            }
        }
        // Listing every shown text in the failure message tells which items were present.
        throw new AssertionError("no item " + text + " in " + AppTestSupport.texts(list));
    }

    /** The applicant-category row of the visa screen named crowd (rows are rebuilt on each change). */
    static View row(VisaInfoActivity visa, String crowd) {
        // Settles first so that a counter change has rebuilt the rows; a view kept from an earlier
        // call may no longer be in the list.
        AppTestSupport.settle();
        ViewGroup list = visa.listview;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // Children without adult_tv return null and are skipped, and contentEquals compares
            // the CharSequence text directly.
            TextView name = child.findViewById(R.id.adult_tv);
            if (name != null && crowd.contentEquals(name.getText())) {
                return child;
            }
        }
        throw new AssertionError("no row " + crowd);
    }

    static void tap(VisaInfoActivity visa, String crowd, int button) {
        View view = row(visa, crowd).findViewById(button);
        // A missing button fails here as an assertion rather than as a NullPointerException on the
        // click.
        assertNotNull(view);
        view.performClick();
    }

    static String count(VisaInfoActivity visa, String crowd, int id) {
        // Returns the counter text as shown, for example "1" after one insurance add.
        return ((TextView) row(visa, crowd).findViewById(id)).getText().toString();
    }
}
