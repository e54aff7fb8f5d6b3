/*
 * Drives a logged-out user from a travel product's 想去 button, through the login dialog, to the
 * phone-and-SMS quick login, then checks the account that results. Each step acts on the screen
 * the previous step opened, so the order of clicks is the flow itself.
 */
package com.meltavik.yhlx.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.view.View;

import com.meltavik.yhlx.AccountTestSupport;
import com.meltavik.yhlx.AppTestSupport;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.app.MainApplication;
import com.meltavik.yhlx.ui.fragment.TravelFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TrendsLoginActivityTest {

    @Rule
    public final TestRule freshStart = AccountTestSupport.freshStart();

    @Test
    public void logsInWithPhoneAndSmsCodeOnly() {
        // Logged out, 想去 on a product asks to log in; that login screen offers the quick login.
        MainActivity main = AppTestSupport.startApp();
        ((TravelFragment) main.fragments.get(0)).listview.performItemClick(null, 1, 1);
        ProductInfoActivity product = AppTestSupport.next(ProductInfoActivity.class);
        AppTestSupport.settle();
        product.findViewById(R.id.want_go_iv).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        LoginActivity login = AppTestSupport.next(LoginActivity.class);
        assertEquals(View.VISIBLE, login.trendsLoginBtn.getVisibility());
        login.trendsLoginBtn.performClick();
        TrendsLoginActivity trends = AppTestSupport.next(TrendsLoginActivity.class);

        // The quick-login screen hides the password row, so the phone number and SMS code are its
        // only inputs.
        assertEquals(View.GONE, trends.register_passwordRL.getVisibility());
        RegisterUserActivityTest.requestCode(trends, "13705000003");
        // The code typed is whatever the server last sent to this number, so it has to be read
        // after requestCode.
        RegisterUserActivityTest.type(trends, R.id.register_validateCodeEt, AppTestSupport.server().lastSmsCode("13705000003"));
        trends.register_registerBtn.performClick();
        // Registration finishes asynchronously, so waiting for the screen to close keeps the toast
        // and user checks from running too early.
        AppTestSupport.waitFor(trends::isFinishing);
        assertEquals("下单成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13705000003", MainApplication.getInstance().getUserInfo().getPhone_num());
    }
}
