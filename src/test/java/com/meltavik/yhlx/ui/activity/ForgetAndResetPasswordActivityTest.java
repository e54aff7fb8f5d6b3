/*
 * Resets a password through ForgetAndResetPasswordActivity, reached from the login screen's forgot
 * link, and then logs in with the new password. The reset screen shares the registration screen's
 * layout and is driven with RegisterUserActivityTest's helpers. The freshStart rule from
 * AccountTestSupport wraps the test.
 */
package com.meltavik.yhlx.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.meltavik.yhlx.AccountTestSupport;
import com.meltavik.yhlx.AppTestSupport;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.app.MainApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgetAndResetPasswordActivityTest {

    @Rule
    public final TestRule freshStart = AccountTestSupport.freshStart();

    @Test
    public void resetsPasswordThenLogsInWithTheNewOne() {
        AppTestSupport.server().addUser("13705000002", "old12345");
        ForgetAndResetPasswordActivity reset = RegisterUserActivityTest.openFromLogin(
                R.id.login_forgetPassword, ForgetAndResetPasswordActivity.class);
        // On the reset flow, the user-agreement row of the shared register layout is hidden.
        assertEquals(View.INVISIBLE, reset.register_userAgreementLL.getVisibility());
        RegisterUserActivityTest.requestCode(reset, "13705000002");
        // The code typed in is the last SMS code the server sent to that phone, so the code
        // request above must come first.
        RegisterUserActivityTest.type(reset, R.id.register_validateCodeEt, AppTestSupport.server().lastSmsCode("13705000002"));
        RegisterUserActivityTest.type(reset, R.id.register_passwordEt, "new12345");
        reset.register_registerBtn.performClick();
        AppTestSupport.waitFor(reset::isFinishing);
        assertEquals("密码重置成功，请登录", ShadowToast.getTextOfLatestToast());

        LoginActivity login = AppTestSupport.next(LoginActivity.class);
        // After the reset, the login screen opens with the phone number already filled in.
        assertEquals("13705000002", login.login_userInput.getText().toString());
        login.login_passwordInput.setText("new12345");
        login.login_loginBtn.performClick();
        AppTestSupport.waitFor(login::isFinishing);
        assertEquals("13705000002", MainApplication.getInstance().getUserInfo().getPhone_num());
    }
}
