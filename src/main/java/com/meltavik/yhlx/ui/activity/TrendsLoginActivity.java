/*
 * Reuses the inherited registration screen as the login step before ordering. The title and button
 * text become immediately_order, the password row is hidden, and the password check always passes.
 * A reply whose status equals AppConfig.DEFAULT_ITEMS shows a success toast, stores the returned
 * user data, and closes the screen. Any other status shows the server's error message and clears
 * the code field.
 */
package com.meltavik.yhlx.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.taltaza.board.common.ApiUrls;
import com.taltaza.board.common.UserInfoHelper;
import com.taltaza.board.constant.AppConfig;
import com.taltaza.board.handler.NetWorkDataStatusHandler;
import com.taltaza.board.util.ToastUtil;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.bean.UserInfoBean;

/**
 * 下单登录：复用注册流程，隐藏密码输入
 */
public class TrendsLoginActivity extends ForgetAndResetPasswordActivity {

    private static final String TAG = "ui.activity.TrendsLoginActivity";
    private static final boolean debugEnabled = true;
    private static final boolean verboseEnabled = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData2() {
        // Calls super first so that the assignments below override the parent's values.
        super.initData2();
        topBarTitle = immediately_order;
        registerButtonText = immediately_order;
        codeType = AppConfig.CHANNEL_TYPE;
        registerUrl = ApiUrls.registerUrl;
    }


    @Override
    public void initViews() {
        super.initViews();
        // Hides both the password row and its divider line, which matches checkPasswordInput
        // always returning true.
        register_passwordLineView.setVisibility(View.GONE);
        register_passwordRL.setVisibility(View.GONE);
    }


    @Override
    protected boolean checkPasswordInput() {
        return true;
    }

    /**
     * Casts the result without checking, so any other type throws ClassCastException. Returns true
     * in both branches.
     */
    @Override
    protected boolean handleRegisterResult(int requestId, Object jo) {
        userInfo = (UserInfoBean) jo;
        logger.verbose(verboseEnabled, TAG, "\"dealResultForRegister()->userInfoBean=\" + mUserInfoBean");

        int status = userInfo.getStatus();
        if (status == AppConfig.DEFAULT_ITEMS) {
            ToastUtil.showResource(context, R.string.immediately_order_succ);
            UserInfoHelper.getInstance().updateUserData2(userInfo.getData());
            finish();
        }else {
            NetWorkDataStatusHandler.showErrorMessage(this,status, userInfo.getMessage());
            // Clears the entered code so the user has to type a new one before trying again.
            register_validateCodeEt.setText("");
        }

        return true;
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }
}
