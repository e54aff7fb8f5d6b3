/*
 * Drives the product screen on a simulated device. openHotProduct taps a row of the home page's
 * travel list and returns the ProductInfoActivity that opens, once pending work has settled. The
 * first test checks the product's texts, the itinerary HTML behind the trip row and the search
 * that 咨询 opens. The second checks that the supplier's number reaches the call dialog from the
 * product and from a web page, where assertDials confirms the dialog and the ACTION_CALL intent
 * that its positive button starts.
 */
package com.meltavik.yhlx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.meltavik.yhlx.AppTestSupport;
import com.meltavik.yhlx.DiscoverTestSupport;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.ui.fragment.TravelFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class ProductInfoActivityTest {

    @Test
    public void showsTheProductAndItsDayByDayItinerary() {
        ProductInfoActivity product = openHotProduct(AppTestSupport.startApp(), 1);
        List<String> shown = AppTestSupport.texts(product.content_ll);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("东京5日自由行", "3999", "市场价:4599", "即时确认")));
        // 已有N人购买 counts every user's orders, so earlier tests' orders may be in it.
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.matches("上海    已有\\d+人购买")));
        assertEquals("浅草寺、银座、富士山一日游",
                ((TextView) product.findViewById(R.id.product_info_tv)).getText().toString().trim());

        product.findViewById(R.id.trip_rl).performClick();
        ProductWebViewActivity trip = AppTestSupport.next(ProductWebViewActivity.class);
        AppTestSupport.settle();
        assertEquals("线路详情", ((TextView) trip.top_bar_rl.findViewById(R.id.title_tv)).getText().toString());
        // The itinerary is read back from the HTML given to loadDataWithBaseURL, so the test
        // checks the web view's content without rendering it.
        String itinerary = shadowOf(trip.trip_wv).getLastLoadDataWithBaseURL().data;
        assertTrue(itinerary.contains("第1天 上海-东京"));
        assertTrue(itinerary.contains("第5天 东京-上海"));

        // 咨询 lists the products found for the start city.
        product.findViewById(R.id.call_rl).performClick();
        assertEquals("上海", DiscoverTestSupport.opened(SearchResultActivity.class).getStringExtra("keyWord"));
    }

    @Test
    public void phonesTheSupplierFromTheProductAndFromAWebPage() {
        MainActivity main = AppTestSupport.startApp();
        ProductInfoActivity product = openHotProduct(main, 1);
        product.selector_call_iv.performClick();
        assertDials("400-800-1234");

        // Index 0 of the main activity's fragments is the travel page. Its adapter builds a fresh
        // view of row 0, and customized_ll is clicked on that view, so the row does not need to be
        // attached to the list.
        TravelFragment travel = (TravelFragment) main.fragments.get(0);
        travel.listview.getAdapter().getView(0, null, travel.listview).findViewById(R.id.customized_ll).performClick();
        CommonWebViewActivity page = AppTestSupport.next(CommonWebViewActivity.class);
        // The page's script calls jscall.a(phone).
        ((CommonWebViewJsBridge) shadowOf(page.trip_wv).getJavascriptInterface("jscall")).a("400-800-5678");
        assertDials("400-800-5678");
    }

    /** The call dialog shows the number, and 呼叫 dials it. */
    private static void assertDials(String phone) {
        // getLatestAlertDialog gives the most recently created dialog, so the checks apply to the
        // one opened by the click just before.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提示", shadowOf(dialog).getTitle().toString());
        assertEquals(phone, shadowOf(dialog).getMessage().toString());
        // After 呼叫 the dialog must be gone. The application's next started activity must then be a
        // direct call to exactly the number shown.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + phone, call.getDataString());
    }

    /** Opens the position-th hot product of the home page (1 is the first). */
    static ProductInfoActivity openHotProduct(MainActivity main, int position) {
        // Switching to page 0 first makes the helper work whichever tab the app was left on.
        main.viewPager.setCurrentItem(0);
        ((TravelFragment) main.fragments.get(0)).listview.performItemClick(null, position, 0);
        ProductInfoActivity product = AppTestSupport.next(ProductInfoActivity.class);
        AppTestSupport.settle();
        return product;
    }
}
