/*
 * Reuses the registration form to reset a password. initData2 replaces the title, code type,
 * submit URL and button text; initViews hides the agreement and already-a-member rows and widens
 * the button. handleRegisterResult treats a status equal to AppConfig.DEFAULT_ITEMS as success: it
 * toasts, opens login with the phone number and finishes. Any other status shows the error and
 * clears the code and password fields. checkUserAgreement always returns true, so the agreement
 * never blocks the reset.
 */
package com.meltavik.yhlx.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.taltaza.board.common.ApiUrls;
import com.taltaza.board.constant.AppConfig;
import com.taltaza.board.handler.NetWorkDataStatusHandler;
import com.taltaza.board.util.ToastUtil;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.bean.UserInfoBean;

public class ForgetAndResetPasswordActivity extends RegisterUserActivity {
    private static final String TAG = "ui.activity.ForgetAndResetPasswordActivity";


    private static final boolean allowPasswordReset = true;
    private static final boolean showAgreement = true;


    @Override
    protected void initData2() {
        // The title and the button text both use reset_password.
        topBarTitle = reset_password;
        codeType = AppConfig.CHANNEL_NAME;
        registerUrl = ApiUrls.forgetPasswordUrl;
        registerButtonText = reset_password;
    }

    @Override
    public void initViews() {
        super.initViews();
        register_userAgreementLL.setVisibility(View.INVISIBLE);
        alreadMemberRL.setVisibility(View.INVISIBLE);
        //update reset password button
        LinearLayout.LayoutParams deleteParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so the 25-pixel side margins do not scale with screen density.
        deleteParam.setMargins(25, 0, 25, 0);
        register_registerBtn.setLayoutParams(deleteParam);
    }

    @Override
    protected boolean handleRegisterResult(int requestCode, Object object) {
        // The cast requires a UserInfoBean; any other reply type throws ClassCastException.
        userInfo = (UserInfoBean) object;
        logger.verbose(true, TAG,
                "\"dealResultForRegister()->userInfoBean=\" + mUserInfoBean");
        int status = userInfo.getStatus();
        if (status == AppConfig.DEFAULT_ITEMS) {
            ToastUtil.showResource(context, R.string.reset_password_success);
            final Intent it = new Intent();
            it.putExtra("phoneNum", mobile);
            it.setClass(this, LoginActivity.class);
            // If LoginActivity is already in the task, the activities above it are closed and it
            // receives this intent.
            it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(it);

            finish();
        } else {
            NetWorkDataStatusHandler.showErrorMessage(this, status, userInfo.getMessage());
            register_validateCodeEt.setText("");
            register_passwordEt.setText("");
        }
        // Returns true in both branches.
        return true;
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    protected boolean checkUserAgreement() {
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
