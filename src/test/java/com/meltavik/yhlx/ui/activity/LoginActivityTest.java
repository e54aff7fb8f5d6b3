/*
 * Checks LoginActivity opened from the home screen. A valid phone and password log in, register a
 * push alias and show the user on the 我的 tab. Each bad input instead gives its own toast, keeps
 * the screen open and leaves no user set.
 */
package com.meltavik.yhlx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.meltavik.yhlx.AccountTestSupport;
import com.meltavik.yhlx.AppTestSupport;
import com.meltavik.yhlx.app.MainApplication;
import com.meltavik.yhlx.ui.fragment.UserFragment;
import com.umeng.message.PushAgent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public final TestRule freshStart = AccountTestSupport.freshStart();

    @Test
    public void logsInWithPhoneAndPassword() {
        MainActivity main = AppTestSupport.startApp();
        LoginActivity login = AppTestSupport.login(main);
        assertTrue(login.isFinishing());
        assertEquals("13800000000", MainApplication.getInstance().getUserInfo().getPhone_num());
        // Login registers alias "1" of type user_id with the push agent. The test waits for it
        // because the registration may complete after the login screen has closed.
        AppTestSupport.waitFor(() -> PushAgent.getInstance(main).hasAlias("1", "user_id"));

        AccountTestSupport.backTo(main);
        UserFragment user = (UserFragment) main.fragments.get(2);
        // Back on the home screen, the 我的 tab shows the nickname and hides the login button.
        assertEquals("小游", user.username_tv.getText().toString());
        assertFalse(user.login_btn.isShown());
    }

    @Test
    public void refusesBadPhoneShortOrWrongPassword() {
        MainActivity main = AppTestSupport.startApp();
        // The cases run from an empty phone, to 10 digits, to a 5-character password, to a wrong
        // password, each with its own message.
        assertRefused(main, "", "123456", "请输入手机号");
        assertRefused(main, "1380000000", "123456", "手机号格式不正确");
        assertRefused(main, "13800000000", "12345", "密码不能少于6位");
        assertRefused(main, "13800000000", "654321", "密码错误");
    }

    private static void assertRefused(MainActivity main, String phone, String password, String message) {
        // The toasts are reset so a toast left by the previous case cannot satisfy this one.
        ShadowToast.reset();
        LoginActivity login = AppTestSupport.login(main, phone, password);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(MainApplication.getInstance().getUserInfo());
    }
}
