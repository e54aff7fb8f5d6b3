package com.meltavik.yhlx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltavik.yhlx.AppTestSupport;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.fragment.MainHomeFragment;
import com.meltavik.yhlx.fragment.MainTourAroundFragment;
import com.meltavik.yhlx.view.CalendarCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The older app generation (com.meltavik.yhlx.activity): nothing in the current app opens it. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {

    @Test
    public void oldScreensOpenWithTheirLayouts() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertTrue(AppTestSupport.texts(splash.getWindow().getDecorView()).contains("当地玩乐"));
        splash.findViewById(R.id.splash_yue).performClick();
        YueActivity yue = AppTestSupport.next(YueActivity.class);
        assertEquals("旅约", ((TextView) yue.findViewById(R.id.st_title)).getText().toString());

        // The old main frame shares activity_main with the current one and shows only its own part.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.findViewById(R.id.home_clude).isShown());
        assertTrue(main.findViewById(R.id.share_tab).isShown());
        assertFalse(main.findViewById(R.id.tab_indicator).isShown());
        assertTrue(current(main) instanceof MainHomeFragment);
        main.findViewById(R.id.sbt_tour).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(main) instanceof MainTourAroundFragment);

        // Want-go needs the old login, whose own form shows in the shared activity_login.
        main.findViewById(R.id.sbt_wanggo).performClick();
        LoginActivity login = AppTestSupport.next(LoginActivity.class);
        assertTrue(login.findViewById(R.id.al_userNnme).isShown());
        assertFalse(login.findViewById(R.id.login_userInput).isShown());
        login.findViewById(R.id.al_login).performClick();
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void calendarReturnsAChosenFutureDay() {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        long tomorrowSeconds = tomorrow.getTimeInMillis() / 1000;
        long lastWeekSeconds = tomorrowSeconds - 8 * 24 * 3600;
        Intent intent = new Intent().putExtra("title", "选择出发日期").putExtra("json",
                "{\"time_type\":\"calendar\",\"time_list\":[{\"date\":\"" + tomorrowSeconds
                        + "\",\"price\":\"300\"},{\"date\":\"" + lastWeekSeconds + "\",\"price\":\"200\"}]}");
        CandenerActivity candener = Robolectric.buildActivity(CandenerActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), CandenerActivity.class)).setup().get();
        CalendarCard card = (CalendarCard) ((ViewGroup) candener.findViewById(R.id.calender_root)).getChildAt(0);

        View day = cellOf(card, tomorrow.get(Calendar.DAY_OF_MONTH));
        assertEquals("¥300", ((TextView) ((LinearLayout) day).getChildAt(1)).getText().toString());
        day.performClick();
        assertTrue(candener.isFinishing());
        assertEquals(200, shadowOf(candener).getResultCode());
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(tomorrow.getTime()),
                shadowOf(candener).getResultIntent().getStringExtra("time"));
    }

    private static Object current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    /** The cell of the card showing this day of the month on show. */
    private static View cellOf(CalendarCard card, int day) {
        for (int row = 2; row < card.getChildCount(); row++) {
            ViewGroup week = (ViewGroup) card.getChildAt(row);
            for (int i = 0; i < week.getChildCount(); i++) {
                ViewGroup cell = (ViewGroup) week.getChildAt(i);
                if (String.valueOf(day).equals(((TextView) cell.getChildAt(0)).getText().toString())) {
                    return cell;
                }
            }
        }
        throw new AssertionError("no cell for day " + day);
    }
}
