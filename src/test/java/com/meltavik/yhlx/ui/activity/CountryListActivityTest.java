/*
 * Walks the destination picker that starts at the travel tab's 当地预定 tile: the country list with
 * its hot-city grid and A–Z side bar, a country's city list, then the product list for one city or
 * for the whole country. It finishes by checking that the same tile opens the last choice
 * directly. The @Config qualifier sets a 3000dp-tall screen, so long lists lay out far more rows
 * at once than a phone screen would.
 */
package com.meltavik.yhlx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.meltavik.yhlx.AppTestSupport;
import com.meltavik.yhlx.DiscoverTestSupport;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.ui.fragment.TravelFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class CountryListActivityTest {

    @Test
    public void picksCountryThenCityBrowsesItsProductsAndRemembersIt() {
        MainActivity main = AppTestSupport.startApp();
        View localReserve = localReserveTile(main);
        localReserve.performClick();
        CountryListActivity countries = AppTestSupport.next(CountryListActivity.class);
        AppTestSupport.settle();
        assertTrue(AppTestSupport.texts(countries.hotCityGrid).containsAll(Arrays.asList("法国", "日本", "泰国")));

        // The A–Z bar: touching T shows the letter for a moment.
        touch(countries.city_letter_lv, "ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf('T') + 1);
        assertEquals("T", countries.overlayText.getText().toString());
        assertEquals(View.VISIBLE, countries.overlayText.getVisibility());
        // After 1500 ms of looper time, the letter overlay has been hidden again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.GONE, countries.overlayText.getVisibility());

        // Tapping 泰国 opens its city list. That screen's top-bar save button reads 全部城市 and is used
        // later to browse the whole country.
        DiscoverTestSupport.tap(countries.city_lv, "泰国");
        CityListActivity cities = AppTestSupport.next(CityListActivity.class);
        AppTestSupport.settle();
        assertEquals("全部城市", cities.top_bar_rl.saveButton.getText().toString());
        DiscoverTestSupport.tap(cities.city_lv, "曼谷");
        CityInfoActivity bangkok = AppTestSupport.next(CityInfoActivity.class);
        AppTestSupport.settle();
        assertEquals("曼谷", bangkok.title_tv.getText().toString());
        List<String> shown = AppTestSupport.texts(bangkok.listview);
        assertTrue(shown.contains("曼谷芭提雅6日跟团游"));
        // Only Bangkok's products are listed for the city, so the Phuket tour must be absent.
        assertFalse(shown.contains("普吉岛5日自由行"));

        // The whole country instead of one city.
        cities.top_bar_rl.saveButton.performClick();
        CityInfoActivity thailand = AppTestSupport.next(CityInfoActivity.class);
        AppTestSupport.settle();
        assertTrue(AppTestSupport.texts(thailand.listview).containsAll(
                Arrays.asList("曼谷芭提雅6日跟团游", "普吉岛5日自由行", "清迈古城一日游")));

        // 当地预定 now opens the remembered destination directly.
        localReserve.performClick();
        // The second click starts CityInfoActivity with the remembered choice instead of the
        // country list. Here cityORcountry is "1", which goes with the country 泰国, whose id is
        // "2".
        Intent remembered = DiscoverTestSupport.opened(CityInfoActivity.class);
        assertEquals("2", remembered.getStringExtra("city_id"));
        assertEquals("泰国", remembered.getStringExtra("city_name"));
        assertEquals("1", remembered.getStringExtra("cityORcountry"));
    }

    private static View localReserveTile(MainActivity main) {
        // This builds the same first row as the insurance flow. The returned tile is kept and
        // clicked twice.
        TravelFragment travel = (TravelFragment) main.fragments.get(0);
        return travel.listview.getAdapter().getView(0, null, travel.listview).findViewById(R.id.local_reserve_ll);
    }

    /** Touches the side bar on the slot of the given entry (0 is 热门, 1 is A). */
    private static void touch(View bar, int slot) {
        // The bar is split into 27 equal slots (热门 plus 26 letters), and the touch lands in the
        // middle of one. For example, slot 20 on a bar 540 px high gives 540 × 20.5 / 27 = 410 px.
        float y = bar.getHeight() * (slot + 0.5f) / 27;
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point and time make one complete touch on the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
    }
}
