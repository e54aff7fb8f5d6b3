package com.meltavik.yhlx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.meltavik.yhlx.AppTestSupport;
import com.meltavik.yhlx.ui.widget.HorizontalListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The older city page (nothing in the app opens it): categories strip and hot products of a city. */
@RunWith(RobolectricTestRunner.class)
public class CityActivityTest {

    @Test
    public void showsTheCitysCategoriesAndProductsAndOpensACategory() {
        AppTestSupport.startApp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CityActivity.class).putExtra("city_id", "101");
        CityActivity city = Robolectric.buildActivity(CityActivity.class, intent).setup().get();
        AppTestSupport.waitFor(() -> city.listview.getAdapter().getCount() > 0);

        assertEquals(Arrays.asList("跟团游", "自由行", "当地游"), AppTestSupport.texts(city.tag_hl));
        List<String> products = AppTestSupport.texts(city.listview);
        assertTrue(products.toString(), products.stream().anyMatch(t -> t.startsWith("市场价￥")));

        tap(city.tag_hl, "自由行");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CityInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("class_id"));
        assertEquals("101", opened.getStringExtra("city_id"));
        assertEquals("自由行", opened.getStringExtra("city_name"));
    }

    /** Taps the strip's item showing text with a real touch (down, up, then the double-tap wait). */
    static void tap(HorizontalListView strip, String text) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            View child = strip.getChildAt(i);
            if (AppTestSupport.texts(child).contains(text)) {
                touch(strip, child.getLeft() + child.getWidth() / 2f, child.getHeight() / 2f, 0);
                return;
            }
        }
        throw new AssertionError("no item " + text + " in " + AppTestSupport.texts(strip));
    }

    /** A touch at (x, y) that moves dx before it lifts; dx 0 is a tap. */
    static void touch(View view, float x, float y, float dx) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; dx != 0 && step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, x + dx * step / 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x + dx, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AppTestSupport.settle();
    }
}
