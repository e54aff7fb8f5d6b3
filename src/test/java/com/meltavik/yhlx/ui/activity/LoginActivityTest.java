package com.meltavik.yhlx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meltavik.yhlx.AppTestSupport;
import com.meltavik.yhlx.app.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void logsInWithPhoneAndPassword() {
        MainActivity main = AppTestSupport.startApp();
        LoginActivity login = AppTestSupport.login(main);
        assertTrue(login.isFinishing());
        assertEquals("13800000000", MainApplication.getInstance().getUserInfo().getPhone_num());
    }
}
