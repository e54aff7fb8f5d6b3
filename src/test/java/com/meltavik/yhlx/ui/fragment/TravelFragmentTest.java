/*
 * Robolectric tests of the home tab, the first entry of MainActivity.fragments. They start the app
 * against the test backend and check the tab's content against the same fixture,
 * /backend/data.json, read directly from the test resources. They also check the banner pager's
 * timed paging and the Intent that each header tile, product row and footer grid cell starts,
 * which opened(...) returns. The tests read the header and footer through the list adapter's first
 * and last positions.
 */
package com.meltavik.yhlx.ui.fragment;

import static com.meltavik.yhlx.DiscoverTestSupport.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meltavik.yhlx.AppTestSupport;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.ui.activity.CityInfoActivity;
import com.meltavik.yhlx.ui.activity.CommonWebViewActivity;
import com.meltavik.yhlx.ui.activity.CountryListActivity;
import com.meltavik.yhlx.ui.activity.MainActivity;
import com.meltavik.yhlx.ui.activity.ProductInfoActivity;
import com.meltavik.yhlx.ui.activity.SearchActivity;
import com.meltavik.yhlx.ui.activity.VisaCountryListActivity;
import com.taltaza.board.common.ApiUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TravelFragmentTest {

    /**
     * ListView only builds views for rows that fit on screen, so the 3000dp-tall qualifier lets
     * the header, every product row and the footer exist as views for texts() to read.
     */
    @Test
    @Config(qualifiers = "w360dp-h3000dp")
    public void homeTabShowsTheServersBannersProductsDestinationsAndThemes() throws Exception {
        JsonObject data = JsonParser.parseReader(new InputStreamReader(
                getClass().getResourceAsStream("/backend/data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        // Only products flagged hot are expected in the list; the other products in the fixture
        // are ignored.
        List<String> hotProducts = new ArrayList<>();
        for (JsonElement p : data.getAsJsonArray("products")) {
            if (p.getAsJsonObject().get("hot").getAsBoolean()) {
                hotProducts.add(p.getAsJsonObject().get("name").getAsString());
            }
        }
        // Hot cities are gathered in fixture order across all countries; only the first four of
        // them are required to appear.
        List<String> hotCities = new ArrayList<>();
        for (JsonElement c : data.getAsJsonArray("countries")) {
            for (JsonElement city : c.getAsJsonObject().getAsJsonArray("cities")) {
                if (city.getAsJsonObject().get("hot").getAsBoolean()) {
                    hotCities.add(city.getAsJsonObject().get("cname").getAsString());
                }
            }
        }

        MainActivity main = AppTestSupport.startApp();
        TravelFragment travel = (TravelFragment) main.fragments.get(0);
        List<String> shown = AppTestSupport.texts(travel.getView());

        ListView list = travel.listview;
        // The adapter holds a header at position 0 and a footer at the last position around the
        // product rows, so 5 hot products give a count of 7.
        assertEquals(hotProducts.size(), list.getAdapter().getCount() - 2);
        assertTrue(shown.containsAll(hotProducts));
        assertTrue(shown.containsAll(hotCities.subList(0, 4)));
        assertTrue(shown.contains(data.getAsJsonArray("tags").get(0).getAsJsonObject().get("tag_name").getAsString()));
        // One indicator dot is expected in R.id.viewgroup for each banner the fixture holds.
        assertEquals(data.getAsJsonArray("banners").size(),
                ((android.view.ViewGroup) travel.getView().findViewById(R.id.viewgroup)).getChildCount());
    }

    @Test
    public void requestWithWrongSignatureIsRefusedWithItsMessage() {
        AppTestSupport.server();
        // The finally block empties the shared client's interceptors so that the tampering does
        // not reach later tests in the same run.
        AppTestSupport.tamperSignatures();
        try {
            MainActivity main = AppTestSupport.startApp();
            TravelFragment travel = (TravelFragment) main.fragments.get(0);
            // A refused request leaves only the header and footer rows, with no product rows.
            assertEquals(2, travel.listview.getAdapter().getCount());
            assertEquals("签名错误", ShadowToast.getTextOfLatestToast());
        } finally {
            AppTestSupport.httpClient().interceptors().clear();
        }
    }

    @Test
    public void bannersTurnByThemselvesWithTheirDot() {
        MainActivity main = AppTestSupport.startApp();
        View home = main.fragments.get(0).getView();
        ViewPager banner = home.findViewById(R.id.viewpager);
        ViewGroup dots = home.findViewById(R.id.viewgroup);
        int page = banner.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(page + 1, banner.getCurrentItem());
        // The dot index wraps while the pager index keeps growing: with 3 dots, going from page 2
        // to page 3 selects dot 0.
        ImageView dot = (ImageView) dots.getChildAt((page + 1) % dots.getChildCount());
        assertEquals(R.drawable.dot_icon_down, shadowOf(dot.getDrawable()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(page + 2, banner.getCurrentItem());
    }

    @Test
    public void eachTileOpensItsScreen() {
        MainActivity main = AppTestSupport.startApp();
        ListView list = ((TravelFragment) main.fragments.get(0)).listview;
        ListAdapter rows = list.getAdapter();
        // The header and footer are built straight from the adapter, so their tiles can be clicked
        // whether or not the list laid them out.
        View header = rows.getView(0, null, list);
        View footer = rows.getView(rows.getCount() - 1, null, list);

        header.findViewById(R.id.search_iv).performClick();
        opened(SearchActivity.class);
        header.findViewById(R.id.local_reserve_ll).performClick();
        assertEquals("city", opened(CountryListActivity.class).getStringExtra("themeOrCity"));
        header.findViewById(R.id.local_visa_ll).performClick();
        opened(VisaCountryListActivity.class);
        assertWebPage(header, R.id.customized_ll, "定制游", ApiUrls.customTravelUrl);
        assertWebPage(header, R.id.insurance_ll, "保险", AppTestSupport.server().getBaseUrl() + "home/Page/insureTips.html");
        assertWebPage(header, R.id.air_ticket_comparison_ll, "比机票", "http://flights.travel.example/zh-CN?souce=android");
        assertWebPage(header, R.id.hotel_comparison_ll, "比酒店", "https://brands.datahc.com/?languageCode=CS");

        // Position 1 is the first product row after the header; its goods_id and model come from
        // the fixture.
        list.performItemClick(null, 1, 0);
        Intent product = opened(ProductInfoActivity.class);
        assertEquals("1", product.getStringExtra("goods_id"));
        assertEquals("tour", product.getStringExtra("model"));

        AdapterView<?> cities = footer.findViewById(R.id.termini_gv);
        cities.performItemClick(null, 0, 0);
        Intent city = opened(CityInfoActivity.class);
        assertEquals("101", city.getStringExtra("city_id"));
        assertEquals("东京", city.getStringExtra("city_name"));
        // The chosen destination is remembered: 当地预定 now opens it directly.
        header.findViewById(R.id.local_reserve_ll).performClick();
        assertEquals("101", opened(CityInfoActivity.class).getStringExtra("city_id"));

        AdapterView<?> themes = footer.findViewById(R.id.theme_gv);
        themes.performItemClick(null, 0, 0);
        Intent theme = opened(CityInfoActivity.class);
        assertEquals("2", theme.getStringExtra("categoryId"));
        assertEquals("亲子", theme.getStringExtra("city_name"));
        // Only theme taps are checked for page_type 10; the city tap above is not checked for it.
        assertEquals(10, theme.getIntExtra("page_type", 0));
        // The theme section's title image opens a listing for a different theme than the first
        // grid cell.
        footer.findViewById(R.id.theme_title_iv).performClick();
        assertEquals("海岛", opened(CityInfoActivity.class).getStringExtra("city_name"));
    }

    /**
     * Clicks one header tile and expects a CommonWebViewActivity whose name and url extras equal
     * the given title and address.
     */
    private static void assertWebPage(View header, int tile, String title, String url) {
        header.findViewById(tile).performClick();
        Intent page = opened(CommonWebViewActivity.class);
        assertEquals(title, page.getStringExtra("name"));
        assertEquals(url, page.getStringExtra("url"));
    }
}
