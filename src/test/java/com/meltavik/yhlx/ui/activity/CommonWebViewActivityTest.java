/*
 * Drives the insurance entry on the travel tab's first list row into CommonWebViewActivity. It
 * checks the screen's title, the page the WebView loads, the progress bar driven by the chrome
 * client's progress callbacks, links opening in the same view, and the back key walking history
 * before it leaves the screen. It then checks the contact screen's page the same way. Each page
 * check fetches the loaded URL over HTTP, so the assertions are on the served content and not only
 * on the URL string.
 */
package com.meltavik.yhlx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.meltavik.yhlx.AppTestSupport;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.ui.fragment.TravelFragment;
import com.taltaza.board.common.ApiUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CommonWebViewActivityTest {

    @Test
    public void opensTheAppsOwnPagesFromTheServerAndBackWalksThePageHistory() throws Exception {
        MainActivity main = AppTestSupport.startApp();
        TravelFragment travel = (TravelFragment) main.fragments.get(0);
        // getView(0, null, ...) builds a fresh first row outside the list's layout, and clicking
        // its insurance tile is what starts the web screen.
        travel.listview.getAdapter().getView(0, null, travel.listview).findViewById(R.id.insurance_ll).performClick();
        CommonWebViewActivity insurance = AppTestSupport.next(CommonWebViewActivity.class);
        assertEquals("保险", ((TextView) insurance.top_bar_rl.findViewById(R.id.title_tv)).getText().toString());
        ShadowWebView web = shadowOf(insurance.trip_wv);
        assertTrue(fetch(web.getLastLoadedUrl()).contains("基础境外旅行险"));

        // The progress bar follows the page and goes once it has loaded.
        web.getWebChromeClient().onProgressChanged(insurance.trip_wv, 40);
        assertEquals(View.VISIBLE, insurance.progress_bar.getVisibility());
        web.getWebChromeClient().onProgressChanged(insurance.trip_wv, 100);
        // At progress 40 the bar is still visible. The 200 ms of main-looper time lets any delayed
        // hide run before GONE is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, insurance.progress_bar.getVisibility());

        // A link opens in the same view; back returns through the pages, then out of the screen.
        String link = ApiUrls.customTravelUrl;
        // A true return means the client handled the link itself and loaded it in trip_wv, which
        // the last-loaded-URL check confirms.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(insurance.trip_wv, link));
        assertEquals(link, web.getLastLoadedUrl());
        // canGoBack is set on the shadow by hand. With history, back calls goBack exactly once and
        // the activity stays open; with none, the back press finishes it.
        web.setCanGoBack(true);
        insurance.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(insurance.isFinishing());
        web.setCanGoBack(false);
        // Both ACTION_DOWN and ACTION_UP are dispatched here, unlike the direct onKeyDown call
        // above, so the press completes whether the activity acts on key down or on key up.
        insurance.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        insurance.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(insurance.isFinishing());

        // Item 2 of the pager is the 我的 tab, and its contact row opens ContactsUsActivity.
        main.viewPager.setCurrentItem(2);
        main.findViewById(R.id.contact_us_rl).performClick();
        ContactsUsActivity contact = AppTestSupport.next(ContactsUsActivity.class);
        assertEquals("联系我们", ((TextView) contact.writeMaterialTopBar.findViewById(R.id.title_tv)).getText().toString());
        assertTrue(fetch(shadowOf(contact.writeMaterialWebView).getLastLoadedUrl()).contains("400-800-1234"));
    }

    /** The page the replacement server gives for this URL. */
    private static String fetch(String url) throws Exception {
        // Any status other than 200 fails at once, so a wrong or unreachable URL is reported here
        // and not as a missing substring.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            // The body is decoded as UTF-8 so that the Chinese text checks can match.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
