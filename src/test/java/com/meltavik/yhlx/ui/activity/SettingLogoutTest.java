/*
 * Logs a user in against the test server, then logs out through 设置 → 退出登录 and its confirmation
 * dialog. Besides clearing the stored user and hiding the logout button, it checks the push alias
 * for the user id under "user_id". The alias must appear after login and go after logout, and the
 * 我的 page must show 登录 again instead of the username.
 */
package com.meltavik.yhlx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import com.meltavik.yhlx.AccountTestSupport;
import com.meltavik.yhlx.AppTestSupport;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.app.MainApplication;
import com.meltavik.yhlx.ui.fragment.UserFragment;
import com.umeng.message.PushAgent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** 设置 → 退出登录 (the account side of SettingActivity). */
@RunWith(RobolectricTestRunner.class)
public class SettingLogoutTest {

    @Rule
    public final TestRule freshStart = AccountTestSupport.freshStart();

    @Test
    public void logsOutAfterConfirming() {
        AppTestSupport.server().addUser("13705000008", "abc12345");
        MainActivity main = AppTestSupport.startApp();
        AppTestSupport.login(main, "13705000008", "abc12345");
        String id = MainApplication.getInstance().getUserIdValue();
        // The alias is waited for rather than asserted at once, so logging out starts only after
        // it exists.
        AppTestSupport.waitFor(() -> PushAgent.getInstance(main).hasAlias(id, "user_id"));
        AccountTestSupport.backTo(main);
        main.findViewById(R.id.setting_rl).performClick();
        SettingActivity setting = AppTestSupport.next(SettingActivity.class);

        assertEquals(View.VISIBLE, setting.logoutButton.getVisibility());
        setting.logoutButton.performClick();
        // The latest dialog is read as a general dialog and cast, and its title must be the logout
        // question.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("确定退出登录吗？", shadowOf(confirm).getTitle().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.settle();
        assertNull(MainApplication.getInstance().getUserInfo());
        assertEquals(View.GONE, setting.logoutButton.getVisibility());
        // Removing the alias is waited for as well, since it need not be done when settle returns.
        AppTestSupport.waitFor(() -> !PushAgent.getInstance(main).hasAlias(id, "user_id"));

        AccountTestSupport.backTo(main);
        assertTrue(((UserFragment) main.fragments.get(2)).login_btn.isShown());
        assertFalse(((UserFragment) main.fragments.get(2)).username_tv.isShown());
    }
}
