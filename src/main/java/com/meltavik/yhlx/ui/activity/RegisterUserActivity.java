/*
 * Drives the phone sign-up screen: the user requests an SMS validation code, then submits the
 * code, a password and agreement, and both server replies come back through onResult. onCreate
 * binds the views. initData2 then picks the title, button text, register URL and code type, and
 * initListeners creates the form validator and applies the texts. That order matters because the
 * click paths read formValidator and codeType. A successful code reply sets codeSent, which
 * registerUser requires before it posts. A successful register reply stores the user data and
 * closes the screen.
 */
package com.meltavik.yhlx.ui.activity;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltaza.board.common.ApiUrls;
import com.taltaza.board.common.UserInfoHelper;
import com.taltaza.board.constant.AppConfig;
import com.taltaza.board.constant.AppConstants;
import com.taltaza.board.dao.AllDao;
import com.taltaza.board.handler.NetWorkDataStatusHandler;
import com.taltaza.board.handler.UserNamePasswordHandler;
import com.taltaza.board.util.ActivityNavigator;
import com.taltaza.board.util.ToastUtil;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.base.BaseActivity;
import com.meltavik.yhlx.bean.UserInfoBean;
import com.meltavik.yhlx.bean.ValidateCodeBean;
import com.meltavik.yhlx.ui.widget.TopBarLayout;
import com.meltavik.yhlx.utils.log.debug.Logger;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.UiMessenger;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册或者重置密码页面
 * 
 */
public class RegisterUserActivity extends BaseActivity {
	@Bind(R.id.register_userNameEt)
	EditText register_userNameEt;
	@Bind(R.id.register_getValidateCodeBtn)
	Button register_getValidateCodeBtn;
	@Bind(R.id.register_validateCodeEt)
	EditText register_validateCodeEt;
	@Bind(R.id.register_passwordEt)
	EditText register_passwordEt;
	@Bind(R.id.register_agreeCb)
	CheckBox register_agreeCb;
	@Bind(R.id.register_topBar)
	TopBarLayout register_topBar;
	@Bind(R.id.register_PasswordEyeCb)
	CheckBox register_PasswordEyeCb;

	@Bind(R.id.register_userAgreementLL)
	LinearLayout        register_userAgreementLL;
	@Bind(R.id.alreadMemberRL)
	RelativeLayout      alreadMemberRL;
	@Bind(R.id.register_registerBtn)
	Button              register_registerBtn;
	@Bind(R.id.register_passwordLineView)
	View                register_passwordLineView;
	@Bind(R.id.register_passwordRL)
	RelativeLayout      register_passwordRL;
	private static final String LOG_TAG = "ui.activity.RegisterUserActivity";
	private static final boolean ENABLE_LOG = true;
	private static final boolean ENABLE_TRACE = ENABLE_LOG && true;
	protected static final Logger logger = LogTool.getLogger();
	protected UiMessenger loadingDialog;
	protected String mobile;
	protected String validateCode;
	protected String password;
	private boolean codeSent = false;
	protected UserNamePasswordHandler formValidator;
	protected UserInfoBean userInfo = null;

	protected String topBarTitle = null;
	protected String registerUrl = null;
	protected String registerButtonText = null;
	protected String codeType = null;
	@BindString(R.string.login_register)
	String register;
	@BindString(R.string.reset_password)
	String reset_password;
	@BindString(R.string.immediately_order)
	String immediately_order;

	/**
	 * Single entry point for the three buttons bound in the ViewBinder. The view id picks the
	 * action, and any other id does nothing.
	 */
	@OnClick({R.id.register_getValidateCodeBtn, R.id.register_registerBtn, R.id.register_alreadyMemberLoginBtn})
	public void OnClick(View view) {
		switch (view.getId()) {
			case R.id.register_getValidateCodeBtn:
				requestValidateCode();
				break;
			case R.id.register_registerBtn:
				registerUser();
				break;

			case R.id.register_alreadyMemberLoginBtn:
				goToLogin();
				break;
			default:
				break;
		}
	}

	/**
	 * 查看用户协议
	 */
	public void userAgreeOnClick(View view) {
		ActivityNavigator.startActivity(this, UserAgreeActivity.class);
	}

	private void requestValidateCode() {
		if (this.checkMobileInput()) {
			// The countdown starts and the button is disabled before the request goes out, so a
			// second tap cannot fire while the first is pending. The timer takes
			// AppConfig.MAX_FILE_SIZE as its length and ticks every 1000 ms.
			new ValidateCodeCountDownTimer(this, AppConfig.MAX_FILE_SIZE, 1000L).start();
			this.register_getValidateCodeBtn.setEnabled(false);
			Map<String, String> map = new HashMap<>();
			map.put("mobile", this.mobile);
			map.put("code_type", this.codeType);
			// The reply arrives in onResult as a ValidateCodeBean.
			AllDao.getInstance().postRequest(ApiUrls.sendCodeUrl, map, this, ValidateCodeBean.class);
		}
	}

	/**
	 * The trimmed number is stored in mobile only when the validator accepts it, so mobile keeps
	 * the last accepted value.
	 */
	private boolean checkMobileInput() {
		String textValue = this.register_userNameEt.getText().toString().trim();
		boolean result = this.formValidator.checkUserName(textValue);
		if (result) {
			this.mobile = textValue;
		}
		return result;
	}

	private void registerUser() {
		// Short-circuit order matters. Nothing is checked until a code was sent successfully, and
		// each later check (code, password, agreement) runs only if the ones before it passed. If
		// codeSent is false, only the verbose log in the else branch runs. The passing checks also
		// copy the trimmed inputs into validateCode and password for the map below.
		if (this.codeSent && this.checkValidateCodeInput() && this.checkPasswordInput() && this.checkUserAgreement()) {
			Map map = new HashMap();
			map.put("mobile", this.mobile);
			// codeType is set in initData2 and must be non-null here. When it equals
			// AppConfig.CHANNEL_TYPE, the password is left out of the request.
			if (!this.codeType.equals(AppConfig.CHANNEL_TYPE)) {
				map.put("password", this.password);
			}

			map.put("code", this.validateCode);
			map.put("code_type", this.codeType);
			// 日志中不输出密码和验证码
			Map logMap = new HashMap(map);
			logMap.remove("password");
			logMap.remove("code");
			logger.verbose(true, "ui.activity.RegisterUserActivity", "registerBtnOnClick()-> map = " + logMap);
			// The reply arrives in onResult as a UserInfoBean.
			AllDao.getInstance().postRequest(this.registerUrl, map, this, UserInfoBean.class);
		} else {
			logger.verbose(true, "ui.activity.RegisterUserActivity", "registerBtnOnClick enter else");
		}
	}

	private boolean checkValidateCodeInput() {
		this.validateCode = this.register_validateCodeEt.getText().toString().trim();
		return this.formValidator.checkValidateCode(this.validateCode);
	}

	private void goToLogin() {
		// Opens login with trends_login set to false, then finishes this screen so it does not
		// stay on the back stack.
		Bundle bundle = new Bundle();
		bundle.putBoolean("trends_login", false);
		ActivityNavigator.startActivityWithBundle(this, LoginActivity.class, bundle);
		this.finish();
	}

	@Override
	public void onResult(int action, Object response) {
		super.onResult(action, response);
		// Only action REQUEST_CODE_A is handled. Both requests answer through this callback, so the
		// bean type decides which handler runs.
		if (action == AppConstants.REQUEST_CODE_A) {
			if (response instanceof ValidateCodeBean) {
				this.handleValidateCodeResult(response);
			}

			if (response instanceof UserInfoBean) {
				this.handleRegisterResult(action, response);
			}
		}

	}

	private boolean handleValidateCodeResult(Object response) {
		boolean result = true;
		new ValidateCodeBean();
		ValidateCodeBean validateCodeBean = (ValidateCodeBean) response;
		// A status equal to AppConfig.DEFAULT_ITEMS counts as success, and only then is codeSent
		// set, which unlocks registerUser. On failure the server message is appended to the
		// failure text and the result is false, though onResult does not read it.
		if (validateCodeBean.getStatus() == AppConfig.DEFAULT_ITEMS) {
			ToastUtil.showResource(this, R.string.send_validate_code_success);
			this.codeSent = true;
		} else {
			ToastUtil.show(this, this.context.getString(R.string.send_validate_code_fail) + " : " + validateCodeBean.getMessage());
			result = false;
		}

		return result;
	}

	protected boolean handleRegisterResult(int action, Object response) {
		this.userInfo = (UserInfoBean) response;
		logger.verbose(true, "ui.activity.RegisterUserActivity", "dealResultForRegister mUserInfoBean=" + this.userInfo);
		int itemTotal = this.userInfo.getStatus();
		// Uses the same success test as the code reply. On success the returned data is saved
		// through UserInfoHelper and the activity finishes. Otherwise the status code and message
		// go to NetWorkDataStatusHandler. The method returns true in both cases.
		if (itemTotal == AppConfig.DEFAULT_ITEMS) {
			ToastUtil.showResource(this.context, R.string.register_login_success);
			UserInfoHelper.getInstance().updateUserData2(this.userInfo.getData());
			this.finish();
		} else {
			NetWorkDataStatusHandler.showErrorMessage(this, itemTotal, this.userInfo.getMessage());
		}

		return true;
	}

	/**
	 * Runs from onCreate before initListeners, which applies topBarTitle and registerButtonText.
	 * register is already filled because ButterKnife.bind ran first.
	 */
	protected void initData2() {
		this.topBarTitle = register;
		this.registerUrl = ApiUrls.registUrl;
		this.registerButtonText = register;
		this.codeType = AppConfig.CHANNEL_ID;
	}

	@Override
	public void initViews() {
	}

	@Override
	public void initData3() {
	}

	@Override
	public void initListeners() {
		// formValidator is created here, so the click handlers that call it work only after
		// initListeners has run.
		this.formValidator = new UserNamePasswordHandler(this);
		this.loadingDialog = LogTool.getUiLogger(this);
		this.register_topBar.setText(this.topBarTitle);
		this.register_registerBtn.setText(this.registerButtonText);
	}

	protected boolean checkUserAgreement() {
		boolean result = true;
		if (!this.register_agreeCb.isChecked()) {
			String msg = context.getString(R.string.register_user_agreement);
			// The agreement name is inserted into the format string's placeholder to build the
			// warning.
			msg = String.format(context.getString(R.string.you_must_check_user_agreement_to_register), msg);
			ToastUtil.show(context, msg);
			result = false;
		}

		return result;
	}

	@OnClick({R.id.register_PasswordEyeCb})
	void eyeSwitchOnClick() {
		// An unchecked eye masks the password; a checked one shows it as plain text.
		if (!this.register_PasswordEyeCb.isChecked()) {
			this.register_passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
		} else {
			this.register_passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		}

		logger.verbose("ui.activity.RegisterUserActivity", "getSelectionStart() = " + this.register_passwordEt.getSelectionStart() + "\t getSelectionEnd = " + this.register_passwordEt.getSelectionEnd());
		// Moves the cursor to the end of the trimmed text. For "abc " the trimmed length is 3, so
		// the cursor lands before the trailing space. The value never exceeds the real text
		// length.
		this.register_passwordEt.setSelection(this.register_passwordEt.getText().toString().trim().length());
	}

	protected boolean checkPasswordInput() {
		boolean result = false;
		// Only an accepted password is stored; a rejected one leaves the previous value in
		// password.
		String textValue = this.register_passwordEt.getText().toString().trim();
		if (this.formValidator.checkPassword(textValue)) {
			result = true;
			this.password = textValue;
		}

		return result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before ButterKnife.bind, since every binding is required.
		setContentView(R.layout.activity_register_user);
		ButterKnife.bind(this);
		this.initData2();
		this.initViews();
		this.initData3();
		this.initListeners();
	}
}
