/*
 * Robolectric tests of the filter popup on a city's product list. openTokyo taps 东京 in the home
 * footer grid, and openFilter taps filter_tv and fetches the newest PopupWindow. pick then taps
 * tags in the popup's groups, and ensure_tv confirms the choice and reloads the list. settle()
 * follows each step so that the resulting loads have finished before anything is asserted. The
 * class-wide tall qualifier lets the popup's group rows and the product list lay out every row as
 * a child.
 */
package com.meltavik.yhlx.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.meltavik.yhlx.AppTestSupport;
import com.meltavik.yhlx.DiscoverTestSupport;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.ui.activity.CityInfoActivity;
import com.meltavik.yhlx.ui.activity.MainActivity;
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
public class FilterPWTest {

    @Test
    public void listReloadsWithTheChosenClassAndThemeTags() {
        CityInfoActivity tokyo = openTokyo();
        // Both products are listed before filtering, so their later difference comes from the
        // filter.
        assertTrue(shown(tokyo).containsAll(Arrays.asList("东京5日自由行", "东京迪士尼一日游")));

        PopupWindow filter = openFilter(tokyo);
        pick(filter, 0, "美食");
        pick(filter, 1, "自由行");
        // Picking a specific tag clears the group's 全部 cell, and the check reads the selection
        // state from the cell's city_hot_text view.
        assertTrue(cell(filter, 0, "美食").isSelected());
        assertFalse(cell(filter, 0, "全部").isSelected());
        filter.getContentView().findViewById(R.id.ensure_tv).performClick();
        AppTestSupport.settle();
        // Confirming must close the popup as well as reload the list.
        assertFalse(filter.isShowing());
        assertTrue(shown(tokyo).contains("东京5日自由行"));
        assertFalse(shown(tokyo).contains("东京迪士尼一日游"));
    }

    @Test
    public void tagsMatchingNothingShowTheNoProductPrompt() {
        CityInfoActivity tokyo = openTokyo();
        PopupWindow filter = openFilter(tokyo);
        // No Tokyo product carries this tag, so the reload comes back empty.
        pick(filter, 0, "海岛");
        filter.getContentView().findViewById(R.id.ensure_tv).performClick();
        AppTestSupport.settle();
        assertEquals("暂无产品", ShadowToast.getTextOfLatestToast());
        // An empty result hides the list and shows its empty view instead.
        assertEquals(View.GONE, tokyo.listview.getVisibility());
        assertEquals(View.VISIBLE, tokyo.listview.getEmptyView().getVisibility());
    }

    private static CityInfoActivity openTokyo() {
        MainActivity main = AppTestSupport.startApp();
        TravelFragment travel = (TravelFragment) main.fragments.get(0);
        // The footer is the adapter's last row, built directly and not taken from the list's
        // children.
        View footer = travel.listview.getAdapter().getView(travel.listview.getAdapter().getCount() - 1, null, travel.listview);
        DiscoverTestSupport.tap((AdapterView<?>) footer.findViewById(R.id.termini_gv), "东京");
        CityInfoActivity tokyo = AppTestSupport.next(CityInfoActivity.class);
        AppTestSupport.settle();
        return tokyo;
    }

    private static PopupWindow openFilter(CityInfoActivity screen) {
        screen.filter_tv.performClick();
        AppTestSupport.settle();
        // The shadow application keeps the most recently shown popup, which is the filter just
        // opened.
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(filter.isShowing());
        return filter;
    }

    /** Taps a tag of the group-th filter group (0 主题, several; 1 类型, one). */
    private static void pick(PopupWindow filter, int group, String tag) {
        DiscoverTestSupport.tap(tags(filter, group), tag);
        AppTestSupport.settle();
    }

    private static View cell(PopupWindow filter, int group, String tag) {
        AdapterView<?> grid = tags(filter, group);
        // Only grid cells that were laid out as children are searched; a missing tag fails with an
        // AssertionError that names it.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (AppTestSupport.texts(grid.getChildAt(i)).contains(tag)) {
                return grid.getChildAt(i).findViewById(R.id.city_hot_text);
            }
        }
        throw new AssertionError(tag);
    }

    private static AdapterView<?> tags(PopupWindow filter, int group) {
        ListView groups = filter.getContentView().findViewById(R.id.listview);
        // The group index is used as a child index, which matches the row position only while the
        // list is scrolled to its top.
        return groups.getChildAt(group).findViewById(R.id.tag_gv);
    }

    private static List<String> shown(CityInfoActivity screen) {
        return AppTestSupport.texts(screen.listview);
    }
}
