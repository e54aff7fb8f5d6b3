/*
 * Exercises registration from the 我的 tab through the login screen into RegisterUserActivity,
 * against a test server that records the last SMS code sent to each phone. requestCode clears old
 * toasts, taps 获取验证码 and waits until a toast appears, so the assertions after it read the server's
 * answer. The first test registers with the real code and ends logged in with that phone. The
 * second test walks through the refusals in turn: no code requested, a number already registered,
 * the agreement unticked, and a wrong code.
 */
package com.meltavik.yhlx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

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

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RegisterUserActivityTest {

    @Rule
    public final TestRule freshStart = AccountTestSupport.freshStart();

    /** From the 我的 tab: 登录, then the login screen's button (注册, 忘记密码 or the quick login). */
    static <T extends Activity> T openFromLogin(int button, Class<T> screen) {
        MainActivity main = AppTestSupport.startApp();
        main.viewPager.setCurrentItem(2);
        main.findViewById(R.id.login_btn).performClick();
        AppTestSupport.next(LoginActivity.class).findViewById(button).performClick();
        return AppTestSupport.next(screen);
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Types the phone, taps 获取验证码 and waits for the answer's message. */
    static void requestCode(RegisterUserActivity screen, String phone) {
        // The reset matters because waitFor below ends on any toast, so a toast left from an
        // earlier step would stop the wait before the answer arrives.
        ShadowToast.reset();
        type(screen, R.id.register_userNameEt, phone);
        screen.register_getValidateCodeBtn.performClick();
        AppTestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
    }

    @Test
    public void registersWithSmsCodeAndEndsLoggedIn() {
        RegisterUserActivity register = openFromLogin(R.id.login_registerBtn, RegisterUserActivity.class);
        requestCode(register, "13705000001");
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // Ten simulated seconds after sending, the button stays disabled. Its label is expected at
        // 64 or 65 秒, which allows for the clock landing on either side of a tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(register.register_getValidateCodeBtn.isEnabled());
        assertTrue(register.register_getValidateCodeBtn.getText().toString().matches("6[45]秒"));

        // The code is taken from the server's record of the SMS sent to this phone, so the test
        // never fixes its value.
        type(register, R.id.register_validateCodeEt, AppTestSupport.server().lastSmsCode("13705000001"));
        type(register, R.id.register_passwordEt, "abc12345");
        register.register_agreeCb.setChecked(true);
        register.register_registerBtn.performClick();
        AppTestSupport.waitFor(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13705000001", MainApplication.getInstance().getUserInfo().getPhone_num());
    }

    @Test
    public void refusesWithoutCodeAgreementOrRightCode() {
        RegisterUserActivity register = openFromLogin(R.id.login_registerBtn, RegisterUserActivity.class);
        type(register, R.id.register_validateCodeEt, "123456");
        type(register, R.id.register_passwordEt, "abc12345");
        register.register_agreeCb.setChecked(true);
        // A code is typed here but none was requested, so the tap must show no toast at all.
        register.register_registerBtn.performClick();
        AppTestSupport.settle();
        assertNull("no code was asked for, so nothing is sent", ShadowToast.getLatestToast());

        requestCode(register, "13800000000");
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        // Idling 76 seconds outlasts the countdown, after which the button is enabled again and
        // reads 重新获取.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(76));
        assertTrue(register.register_getValidateCodeBtn.isEnabled());
        assertEquals("重新获取", register.register_getValidateCodeBtn.getText().toString());

        requestCode(register, "13705000009");
        // With a code requested, unticking the agreement is still refused, with its own toast.
        register.register_agreeCb.setChecked(false);
        register.register_registerBtn.performClick();
        assertEquals("请先阅读并同意《用户服务协议》", ShadowToast.getTextOfLatestToast());
        AppTestSupport.settle();

        register.register_agreeCb.setChecked(true);
        String code = AppTestSupport.server().lastSmsCode("13705000009");
        // The typed code always differs from the real one: if the server sent 000000 it types
        // 111111, otherwise it types 000000.
        type(register, R.id.register_validateCodeEt, code.equals("000000") ? "111111" : "000000");
        register.register_registerBtn.performClick();
        // The test waits for this exact text because the answer is asynchronous. After it, the
        // screen must still be open and no user may be stored.
        AppTestSupport.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
        assertNull(MainApplication.getInstance().getUserInfo());
    }
}
