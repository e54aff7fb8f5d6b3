/*
 * Checks the home screen: the three tabs with their fragments and indicator selection, recreation
 * that does not kill the process, and the double back press that exits the app.
 */
package com.meltavik.yhlx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.KeyEvent;

import com.meltavik.yhlx.AppTestSupport;
import com.meltavik.yhlx.ui.fragment.FindFragment;
import com.meltavik.yhlx.ui.fragment.TravelFragment;
import com.meltavik.yhlx.ui.fragment.UserFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startOpensTheThreeTabs() {
        MainActivity main = AppTestSupport.startApp();
        assertEquals(Arrays.asList("旅行", "主题游", "我的"), AppTestSupport.texts(main.indicator));
        assertTrue(main.fragments.get(0) instanceof TravelFragment);
        assertTrue(main.fragments.get(1) instanceof FindFragment);
        assertTrue(main.fragments.get(2) instanceof UserFragment);

        // Clicking the third indicator moves the pager to item 2 and moves the selected state off
        // the first indicator.
        main.indicator.getChildAt(2).performClick();
        assertEquals(2, main.viewPager.getCurrentItem());
        assertTrue(main.indicator.getChildAt(2).isSelected());
        assertFalse(main.indicator.getChildAt(0).isSelected());
    }

    @Test
    public void recreatingTheHomeScreenKeepsTheProcess() {
        MainActivity main = AppTestSupport.startApp();
        main.recreate();
        AppTestSupport.settle();
        // ShadowProcess records kill requests, and recreating the screen must make none.
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = AppTestSupport.startApp();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only warns with a toast.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        SecurityManager previous = System.getSecurityManager();
        // The second press calls System.exit. This SecurityManager turns that exit into an
        // exception carrying the status, so the test JVM keeps running and can check that the
        // status is 0.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            // Every other permission is allowed, so nothing else in the run is blocked.
            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("the second back press did not exit");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // The previous manager is restored even when an assertion above fails.
            System.setSecurityManager(previous);
        }
        // Because the exit threw, anything after it did not run, so finish must have been called
        // before System.exit.
        assertTrue(main.isFinishing());
    }
}
