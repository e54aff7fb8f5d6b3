package com.meltavik.yhlx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.meltavik.yhlx.AppTestSupport;
import com.meltavik.yhlx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The older tag pager of a city (nothing in the app opens it): one page of products per tag. */
@RunWith(RobolectricTestRunner.class)
public class CityTagActivityTest {

    @Test
    public void tagsScrollAndATappedTagTurnsToItsPage() {
        AppTestSupport.startApp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CityTagActivity.class)
                .putExtra("city_id", "101").putExtra("class_id", "0").putExtra("city_name", "东京");
        CityTagActivity tags = Robolectric.buildActivity(CityTagActivity.class, intent).setup().get();
        AppTestSupport.waitFor(() -> tags.tag_hl.getChildCount() > 0);

        assertEquals("东京", ((android.widget.TextView) tags.top_bar_rl.findViewById(R.id.title_tv)).getText().toString());
        List<String> shown = AppTestSupport.texts(tags.tag_hl);
        assertEquals("全部", shown.get(0));
        assertFalse(shown.toString(), shown.contains("文化"));
        assertTrue(selected(tags, "全部"));

        // Dragging the strip left brings the last tag in; tapping it turns the pager to its page.
        CityActivityTest.touch(tags.tag_hl, 300, 20, -600);
        CityActivityTest.tap(tags.tag_hl, "文化");
        assertEquals(6, tags.viewpager.getCurrentItem());
        assertTrue(selected(tags, "文化"));
        assertEquals(tags.tag_hl.getWidth(), tags.tag_hl.getChildAt(tags.tag_hl.getChildCount() - 1).getRight());
    }

    private static boolean selected(CityTagActivity tags, String text) {
        for (int i = 0; i < tags.tag_hl.getChildCount(); i++) {
            View child = tags.tag_hl.getChildAt(i);
            if (AppTestSupport.texts(child).contains(text)) {
                return child.findViewById(R.id.root_rl).isSelected();
            }
        }
        throw new AssertionError("no tag " + text);
    }
}
