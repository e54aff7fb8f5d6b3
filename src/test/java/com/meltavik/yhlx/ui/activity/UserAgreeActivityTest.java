/*
 * Opens the user agreement from the register screen's link, checks its title and web content, and
 * confirms that leaving it returns to registration.
 */
package com.meltavik.yhlx.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.meltavik.yhlx.AccountTestSupport;
import com.meltavik.yhlx.AppTestSupport;
import com.meltavik.yhlx.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserAgreeActivityTest {

    @Rule
    public final TestRule freshStart = AccountTestSupport.freshStart();

    @Test
    public void readsTheAgreementFromTheRegisterScreen() {
        RegisterUserActivity register = RegisterUserActivityTest.openFromLogin(R.id.login_registerBtn, RegisterUserActivity.class);
        register.findViewById(R.id.register_userAgreementTv).performClick();
        UserAgreeActivity agree = AppTestSupport.next(UserAgreeActivity.class);
        assertTrue(AppTestSupport.texts(agree.getWindow().getDecorView()).contains("用户服务协议"));
        // The agreement body goes into the WebView as data, so its text is read from the shadow's
        // last loadDataWithBaseURL call rather than from the views.
        assertTrue(shadowOf(agree.login_showUserAgreeWv).getLastLoadDataWithBaseURL().data.contains("协议总则"));

        agree.findViewById(R.id.userAgreeConfirmBtn).performClick();
        assertTrue(agree.isFinishing());
        // Confirming closes only the agreement, and the register screen beneath stays open.
        assertFalse(register.isFinishing());
    }
}
