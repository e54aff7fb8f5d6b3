/*
 * Tests the theme tab, the second page of the main screen's indicator. Tags along tag_ll map to
 * viewpager pages of CityTagFragment, each page lists tours with paging and pull to refresh, and
 * the destination chooser narrows those tours. openThemeTab, page and shown reach the fragment,
 * one tag's page, and that page's listed titles.
 */
package com.meltavik.yhlx.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.meltavik.yhlx.AppTestSupport;
import com.meltavik.yhlx.DiscoverTestSupport;
import com.meltavik.yhlx.ui.activity.CityListActivity;
import com.meltavik.yhlx.ui.activity.CountryListActivity;
import com.meltavik.yhlx.ui.activity.MainActivity;
import com.taltaza.board.adapter.CityTagPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class FindFragmentTest {

    @Test
    public void browsesThemeToursByTagWithRefreshAndNextPage() {
        FindFragment find = openThemeTab();
        assertEquals(Arrays.asList("全部", "海岛", "亲子", "美食", "赏樱", "购物", "文化"),
                AppTestSupport.texts(find.tag_ll));
        // With no destination chosen, the chooser reads 全部.
        assertEquals("全部", find.city_chooise_tv.getText().toString());

        CityTagFragment all = page(find, 0);
        assertTrue(shown(all).contains("普吉岛5日自由行"));
        // The first page of 全部 stops before 东京迪士尼一日游, and scrolling to the end loads the next
        // page.
        assertFalse(shown(all).contains("东京迪士尼一日游"));
        DiscoverTestSupport.scrollToEnd(all.listview);
        assertTrue(shown(all).containsAll(Arrays.asList("普吉岛5日自由行", "东京迪士尼一日游")));
        DiscoverTestSupport.pull(all.swipeRefreshLayout);
        // A refresh goes back to the first page only, dropping the rows that paging had added.
        assertFalse(shown(all).contains("东京迪士尼一日游"));
        assertFalse(all.swipeRefreshLayout.isRefreshing());

        find.tag_ll.getChildAt(1).performClick();
        AppTestSupport.settle();
        // Tapping tag 1 moves the pager to page 1 and moves the selection from tag 0 to tag 1.
        assertEquals(1, find.viewpager.getCurrentItem());
        assertTrue(find.tag_ll.getChildAt(1).isSelected());
        assertFalse(find.tag_ll.getChildAt(0).isSelected());
        List<String> island = shown(page(find, 1));
        assertTrue(island.containsAll(Arrays.asList("普吉岛5日自由行", "悉尼8日跟团游")));
        assertFalse(island.contains("东京5日自由行"));
    }

    @Test
    public void themeToursAreLimitedToTheChosenDestination() {
        FindFragment find = openThemeTab();
        MainActivity main = (MainActivity) find.getActivity();
        find.city_chooise_tv.performClick();
        CountryListActivity countries = AppTestSupport.next(CountryListActivity.class);
        AppTestSupport.settle();
        DiscoverTestSupport.tap(countries.hotCityGrid, "日本");
        CityListActivity cities = AppTestSupport.next(CityListActivity.class);
        AppTestSupport.settle();
        DiscoverTestSupport.tap(cities.city_lv, "东京");
        Intent back = DiscoverTestSupport.opened(MainActivity.class);
        // Choosing a city returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP, checked by masking
        // the flags, and closes the city list.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(cities.isFinishing());

        // The main screen comes back to the front.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pausing and resuming main drive it through the lifecycle of a return to the front, and
        // the chooser text and the list are read only afterwards.
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnResume(main);
        AppTestSupport.settle();
        assertEquals("东京", find.city_chooise_tv.getText().toString());
        List<String> tokyo = shown(page(find, 0));
        assertTrue(tokyo.containsAll(Arrays.asList("东京5日自由行", "东京迪士尼一日游")));
        // After choosing 东京, page 0 shows only Tokyo tours and the Osaka tour is gone.
        assertFalse(tokyo.contains("大阪京都6日跟团游"));
    }

    private static FindFragment openThemeTab() {
        MainActivity main = AppTestSupport.startApp();
        // Indicator child 1 is the theme tab, whose fragment sits at index 1 of fragments.
        main.indicator.getChildAt(1).performClick();
        AppTestSupport.settle();
        return (FindFragment) main.fragments.get(1);
    }

    private static CityTagFragment page(FindFragment find, int index) {
        // Reads the page's fragment from the pager's adapter by index.
        return (CityTagFragment) ((CityTagPagerAdapter) find.viewpager.getAdapter()).getItem(index);
    }

    private static List<String> shown(CityTagFragment page) {
        // Returns the texts of the page's laid-out rows; the tall screen in @Config leaves room
        // for more of them.
        return AppTestSupport.texts(page.listview);
    }
}
