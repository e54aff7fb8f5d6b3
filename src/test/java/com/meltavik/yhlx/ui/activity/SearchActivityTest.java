/*
 * Covers the search screen, reached from the search icon in the first row of the travel list, and
 * the SearchResultActivity it opens with the keyword in the "keyWord" extra. Within one
 * MainActivity, the first test goes through the hot keyword chips, the refusal of blank input, and
 * the history list. The history must last between visits, move a searched keyword to the top and
 * empty on clear. The second test pages a broad keyword's results until the footer disappears. The
 * third checks that a search refused for its signature still stops the progress wheel.
 */
package com.meltavik.yhlx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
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
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class SearchActivityTest {

    @Test
    public void searchesByKeywordOrHotChipRefusingAnEmptyOneAndKeepsHistoryUntilCleared() {
        MainActivity main = AppTestSupport.startApp();
        SearchActivity search = openSearch(main);
        // The chip order is checked exactly, because getChildAt(3) below relies on 巴黎 being the
        // fourth chip. With no history yet, the history block is hidden.
        assertEquals(Arrays.asList("东京", "普吉岛", "赏樱", "巴黎", "亲子"), AppTestSupport.texts(search.flow_layout));
        assertEquals(View.GONE, search.search_history_ll.getVisibility());

        // Whitespace counts as empty: two spaces give the toast, and the null next-started
        // activity shows that nothing was opened.
        search.search_et.setText("  ");
        search.search_iv.performClick();
        assertEquals("搜索的数据不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        search.search_et.setText("东京");
        search.search_iv.performClick();
        SearchResultActivity result = AppTestSupport.next(SearchResultActivity.class);
        AppTestSupport.settle();
        assertEquals("搜索结果", ((TextView) result.top_bar_rl.findViewById(R.id.title_tv)).getText().toString());
        List<String> found = AppTestSupport.texts(result.listview);
        assertTrue(found.containsAll(Arrays.asList("东京5日自由行", "东京迪士尼一日游")));
        // Results are filtered by the keyword, so a Paris product must not appear for 东京.
        assertFalse(found.contains("巴黎7日自由行"));

        // Chip 3 is 巴黎. Tapping it searches straight away and puts it at the top of the history,
        // ahead of 东京.
        search.flow_layout.getChildAt(3).performClick();
        assertEquals("巴黎", AppTestSupport.next(SearchResultActivity.class).getIntent().getStringExtra("keyWord"));
        assertEquals(Arrays.asList("巴黎", "东京"), AppTestSupport.texts(search.history_listview));

        // The history is kept for the next visit, and a tap on it searches again.
        SearchActivity again = openSearch(main);
        assertEquals(Arrays.asList("巴黎", "东京"), AppTestSupport.texts(again.history_listview));
        // A tapped history entry searches again and moves back to the top, so the order becomes 东京
        // then 巴黎.
        DiscoverTestSupport.tap(again.history_listview, "东京");
        assertEquals("东京", AppTestSupport.next(SearchResultActivity.class).getIntent().getStringExtra("keyWord"));
        assertEquals(Arrays.asList("东京", "巴黎"), AppTestSupport.texts(again.history_listview));

        // Enter in the box searches for what is typed; a keyword inside another entry leaves it whole.
        again.search_et.setText("京");
        // Only the ACTION_DOWN of Enter is sent, and that alone must trigger the search.
        again.search_et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("京", AppTestSupport.next(SearchResultActivity.class).getIntent().getStringExtra("keyWord"));
        assertEquals(Arrays.asList("京", "东京", "巴黎"), AppTestSupport.texts(again.history_listview));

        again.clear_search_history_tv.performClick();
        // After clearing, the history block is hidden now and also when the screen is opened
        // again.
        assertEquals(View.GONE, again.search_history_ll.getVisibility());
        assertEquals(View.GONE, openSearch(main).search_history_ll.getVisibility());
    }

    @Test
    public void resultsPageOnToTheLastPage() {
        SearchActivity search = openSearch(AppTestSupport.startApp());
        // 游 matches six products. The first page shows five, one scroll to the end loads the sixth
        // and drops the footer, and a further scroll adds nothing.
        search.search_et.setText("游");
        search.search_iv.performClick();
        SearchResultActivity result = AppTestSupport.next(SearchResultActivity.class);
        AppTestSupport.settle();
        assertEquals(5, products(result));
        DiscoverTestSupport.scrollToEnd(result.listview);
        assertEquals(6, products(result));
        assertEquals(0, result.listview.getFooterViewsCount());
        DiscoverTestSupport.scrollToEnd(result.listview);
        assertEquals(6, products(result));

        DiscoverTestSupport.tap(result.listview, "东京迪士尼一日游");
        Intent product = DiscoverTestSupport.opened(ProductInfoActivity.class);
        // The product id travels as a string extra, "9" for this product.
        assertEquals("9", product.getStringExtra("goods_id"));
    }

    @Test
    public void aRefusedSearchStopsTheSpinner() {
        SearchActivity search = openSearch(AppTestSupport.startApp());
        // With signatures tampered, the search comes back as 签名错误. The wheel must stop even on
        // this failure.
        AppTestSupport.tamperSignatures();
        try {
            search.search_et.setText("东京");
            search.search_iv.performClick();
            SearchResultActivity result = AppTestSupport.next(SearchResultActivity.class);
            AppTestSupport.settle();
            assertEquals("签名错误", ShadowToast.getTextOfLatestToast());
            assertFalse(result.progress_wheel.isSpinning());
        } finally {
            // Clearing every interceptor on the shared HTTP client in finally keeps later tests
            // unaffected, even when an assertion above fails.
            AppTestSupport.httpClient().interceptors().clear();
        }
    }

    private static SearchActivity openSearch(MainActivity main) {
        TravelFragment travel = (TravelFragment) main.fragments.get(0);
        // A fresh view of row 0 is built from the adapter, and its search icon is clicked without
        // being on screen.
        travel.listview.getAdapter().getView(0, null, travel.listview).findViewById(R.id.search_iv).performClick();
        SearchActivity search = AppTestSupport.next(SearchActivity.class);
        AppTestSupport.settle();
        return search;
    }

    private static int products(SearchResultActivity result) {
        // The adapter count includes footer rows, so subtracting them leaves only products; for
        // example 6 rows with 1 footer gives 5.
        return result.listview.getAdapter().getCount() - result.listview.getFooterViewsCount();
    }
}
