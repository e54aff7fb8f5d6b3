/*
 * Robolectric tests of the account tab, the third entry of MainActivity.fragments, each run under
 * the freshStart rule. One logs in and stales the stored profile, then checks that the tab shows
 * the server's nickname and writes it back to MainApplication. The other checks that, while logged
 * out, each account row starts LoginActivity.
 */
package com.meltavik.yhlx.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meltavik.yhlx.AccountTestSupport;
import com.meltavik.yhlx.AppTestSupport;
import com.meltavik.yhlx.app.MainApplication;
import com.meltavik.yhlx.bean.UserInfoDataBean;
import com.meltavik.yhlx.ui.activity.LoginActivity;
import com.meltavik.yhlx.ui.activity.MainActivity;
import com.taltaza.board.common.UserInfoHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {

    @Rule
    public final TestRule freshStart = AccountTestSupport.freshStart();

    @Test
    public void showsTheProfileRefreshedFromTheServer() {
        // The account must exist on the test backend before login() can succeed.
        AppTestSupport.server().addUser("13705000004", "abc12345");
        MainActivity main = AppTestSupport.startApp();
        AppTestSupport.login(main, "13705000004", "abc12345");
        // The stored copy goes stale; the tab shows it, then the server's member info.
        UserInfoDataBean stored = MainApplication.getInstance().getUserInfo();
        // The nickname is overwritten locally so that the value asserted below can only have come
        // from the server; the expected name carries the phone number's last four digits.
        stored.setNickname("旧昵称");
        UserInfoHelper.getInstance().updateUserData2(stored);

        AccountTestSupport.backTo(main);
        UserFragment user = (UserFragment) main.fragments.get(2);
        assertEquals("游客0004", user.username_tv.getText().toString());
        assertEquals("游客0004", MainApplication.getInstance().getUserInfo().getNickname());
        assertTrue(user.username_tv.isShown());
    }

    @Test
    public void loggedOutRowsAskToLogIn() {
        MainActivity main = AppTestSupport.startApp();
        // Switching to tab 2 makes its views visible, which isShown() needs.
        main.viewPager.setCurrentItem(2);
        UserFragment user = (UserFragment) main.fragments.get(2);
        assertTrue(user.login_btn.isShown());
        user.user_logo_rl.performClick(); // opens nothing: the next screen started is order_rl's
        user.order_rl.performClick();
        // next() checks the activity each tap started, so every logged-out row has to lead to
        // LoginActivity.
        AppTestSupport.next(LoginActivity.class);
        user.shopping_cart_rl.performClick();
        AppTestSupport.next(LoginActivity.class);
        user.want_go_rl.performClick();
        AppTestSupport.next(LoginActivity.class);
    }
}
