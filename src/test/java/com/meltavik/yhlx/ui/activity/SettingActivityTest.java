/*
 * Checks SettingActivity, opened from the 我的 tab. The push switch in the header list must turn the
 * push agent on or off, write the "pushOnOffKey" preference, and show the saved state when
 * settings open again. The 检查更新 row must show no dialog on one tap. A run of quick taps must open
 * a developer dialog with the base URL, version name and build time. openSettings and tapRow are
 * package-visible helpers.
 */
package com.meltavik.yhlx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.ListView;

import com.meltavik.yhlx.AppTestSupport;
import com.meltavik.yhlx.R;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /** 我的 → 设置. */
    static SettingActivity openSettings(MainActivity main) {
        main.viewPager.setCurrentItem(2);
        main.findViewById(R.id.setting_rl).performClick();
        SettingActivity setting = AppTestSupport.next(SettingActivity.class);
        AppTestSupport.settle();
        return setting;
    }

    /** Taps row `position` of the settings list (意见反馈 0, 检查更新 1). */
    static void tapRow(SettingActivity setting, int position) {
        ListView list = setting.settingLV;
        // The row's view, position and adapter id are passed as a real tap would supply them.
        // settle then lets the click's work finish before any assertion.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        AppTestSupport.settle();
    }

    private static PushAgent pushAgent() {
        return PushAgent.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void pushSwitchIsKeptAndShownAgain() {
        MainActivity main = AppTestSupport.startApp();
        SettingActivity setting = openSettings(main);
        CheckBox push = (CheckBox) setting.headLV.getChildAt(0).findViewById(R.id.settingHeadCb);
        // Push starts switched on: the box is ticked and the agent is enabled.
        assertTrue(push.isChecked());
        assertTrue(pushAgent().isEnabled());

        push.performClick();
        assertFalse(pushAgent().isEnabled());
        // The read falls back to true, so getting false proves that false was actually written.
        assertFalse(setting.getSharedPreferences("settingSharedPreferences", Context.MODE_PRIVATE)
                .getBoolean("pushOnOffKey", true));

        setting.findViewById(R.id.back_iv).performClick();
        assertTrue(setting.isFinishing());
        // A new SettingActivity must rebuild the box from the saved value, showing it unticked.
        SettingActivity again = openSettings(main);
        CheckBox shown = (CheckBox) again.headLV.getChildAt(0).findViewById(R.id.settingHeadCb);
        assertFalse(shown.isChecked());
        assertFalse(pushAgent().isEnabled());
    }

    @Test
    public void checkUpdateTellsNoUpdateAndQuickTapsShowDeveloperInfo() {
        MainActivity main = AppTestSupport.startApp();
        SettingActivity setting = openSettings(main);
        // The second text of row 1 is the version label.
        assertEquals("当前版本 1.0", AppTestSupport.texts(setting.settingLV.getChildAt(1)).get(1));

        tapRow(setting, 1);
        // One tap shows no dialog, which means no update was offered.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The first tap starts the count; seven more quick ones open the developer dialog.
        for (int i = 0; i < 7; i++) {
            tapRow(setting, 1);
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        String info = shadowOf(dialog).getMessage().toString();
        // The message must begin with a base URL line equal to the test server's URL, followed by
        // a newline.
        assertTrue(info, info.startsWith("BaseUrl = " + AppTestSupport.server().getBaseUrl() + "\n"));
        assertTrue(info, info.contains("versonName = 1.0"));
        assertTrue(info, info.contains("build time = "));
    }
}
