/*
 * Shows the login screen. It reads a user name and password, checks them locally and posts them to
 * the login endpoint. When the reply is a UserInfoBean with the success status, it saves the user
 * data and closes. Views are bound in onCreate, then initListeners reads the launching intent
 * before initViews applies what it read. Button taps arrive through OnClick, which dispatches by
 * view id to login or to one of three navigation methods. userName and password are held in fields
 * between login and requestLogin, and the network reply returns later through onResult.
 */
package com.meltavik.yhlx.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltaza.board.common.ApiUrls;
import com.taltaza.board.common.UserInfoHelper;
import com.taltaza.board.constant.AppConfig;
import com.taltaza.board.constant.AppConstants;
import com.taltaza.board.dao.AllDao;
import com.taltaza.board.handler.UserNamePasswordHandler;
import com.taltaza.board.util.ActivityNavigator;
import com.taltaza.board.util.PhoneValidator;
import com.taltaza.board.util.ToastUtil;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.base.BaseActivity;
import com.meltavik.yhlx.bean.UserInfoBean;
import com.meltavik.yhlx.ui.widget.TopBarLayout;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.Logger;
import com.meltavik.yhlx.utils.log.debug.UiMessenger;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {
    private static final String TAG = "ui.activity.LoginActivity";
    private static final boolean D = true;
    private static final boolean V = true;
    private static final Logger logger = LogTool.getLogger();
    private UiMessenger activityLogger;
    //输入账号
    @Bind(R.id.login_userInput)
    EditText login_userInput;
    //输入密码
    @Bind(R.id.login_passwordInput)
    EditText login_passwordInput;
    //注册
    @Bind(R.id.login_registerBtn)
    Button login_registerBtn;
    //登录
    @Bind(R.id.login_loginBtn)
    Button login_loginBtn;
    //忘记密码
    @Bind(R.id.login_forgetPassword)
    TextView login_forgetPassword;
    @Bind(R.id.loign_topBar)
    TopBarLayout loign_topBrar;
    private String userName = null;
    private String password = null;
    private UserInfoBean userInfo;
    @Bind(R.id.trendsLoginBtn)
    Button trendsLoginBtn;//朋友圈登录入口
    /**
     * Defaults to showing the trends login button. initListeners may overwrite it from the
     * intent's trends_login extra before initViews applies it.
     */
    private boolean trendsLoginVisible = true;

    @OnClick({R.id.login_loginBtn, R.id.login_registerBtn, R.id.trendsLoginBtn, R.id.login_forgetPassword})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.trendsLoginBtn:
                goTrendsLogin();
                break;
            case R.id.login_registerBtn:
                goRegister();
                break;
            case R.id.login_loginBtn:
                login();
                break;
            case R.id.login_forgetPassword:
                goForgetPassword();
                break;
        }
    }

    /**
     * Each navigation method starts the next screen and then finishes this one, so pressing back
     * there does not return to login.
     */
    private void goRegister() {
        ActivityNavigator.startActivity(LoginActivity.this, RegisterUserActivity.class);
        finish();
    }

    private void goForgetPassword() {
        ActivityNavigator.startActivity(LoginActivity.this, ForgetAndResetPasswordActivity.class);
        finish();
    }

    private void login() {
        // The user name is taken as typed while the password is trimmed. A password of " abc "
        // reaches the checker as "abc", but spaces around a name such as " bob " are kept.
        userName = login_userInput.getText().toString();
        password = login_passwordInput.getText().toString().trim();

        UserNamePasswordHandler handler = new UserNamePasswordHandler(this);
        // The handler does the check. When it returns false, nothing is sent and only a log line
        // records the rejected name.
        boolean result = handler.checkUserNameAndPassword(userName, password);

        if (!result) {
            //用户名和密码不合法
            logger.verbose(D, TAG, "loginBtnAction() username or password incorrect\t userName=" + userName);
            return;
        }

        //begin login
        requestLogin();
    }

    private void goTrendsLogin() {
        ActivityNavigator.startActivity(context, TrendsLoginActivity.class);
        finish();
    }

    private void requestLogin() {
        // The server keys are userName and passWord. This activity is passed as the callback, so
        // the reply, parsed as a UserInfoBean, is delivered later to onResult.
        Map<String, String> params = new HashMap<>();
        params.put("userName", userName);
        params.put("passWord", password);
        AllDao.getInstance().postRequest(ApiUrls.loginUrl, params, this, UserInfoBean.class);
    }

    @Override
    public void onResult(int resultCode, Object result) {
        super.onResult(resultCode, result);
        // Only code REQUEST_CODE_A with a UserInfoBean is acted on. Any other code or result type
        // is passed to the base class and otherwise ignored.
        if (resultCode == AppConstants.REQUEST_CODE_A && result instanceof UserInfoBean) {
            userInfo = (UserInfoBean) result;
            int status = userInfo.getStatus();
            logger.verbose(D, TAG, "login success, mUserInfoBean=" + userInfo);

            // Any other status leaves the screen open with no message, even though the bean is
            // kept in userInfo.
            if (status == AppConfig.DEFAULT_ITEMS) {
                //保存用户信息
                ToastUtil.showResource(context, R.string.login_success);
                UserInfoHelper.getInstance().updateUserData2(userInfo.getData());
                finish();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must happen before initListeners and initViews, because both of them touch bound
        // views.
        ButterKnife.bind(this);
        // initListeners runs first because it sets trendsLoginVisible from the intent, and
        // initViews then reads that flag to show or hide the trends button.
        initListeners();
        initViews();
    }

    @Override
    public void initViews() {
        loign_topBrar.setText(context.getString(R.string.login_login));
        if (trendsLoginVisible) {
            trendsLoginBtn.setVisibility(View.VISIBLE);
        } else {
            trendsLoginBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData3() {

    }

    @Override
    public void initListeners() {
        activityLogger = LogTool.getUiLogger(this);
        Intent intent = getIntent();
        logger.verbose(D, TAG, "intent=" + intent + "\t phone=" + intent.getStringExtra("phoneNum"));
        if (intent != null) {
            String phone = intent.getStringExtra("phoneNum");
            // A phone extra is copied into the name field only when the validator returns 534 for
            // it. Any other result, or no extra, leaves the field as it is.
            if (phone != null && PhoneValidator.getPhoneStatus(phone) == 534) {
                this.login_userInput.setText(phone);
            }
            trendsLoginVisible = intent.getBooleanExtra("trends_login", true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
