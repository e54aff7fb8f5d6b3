/*
 * Validates login and registration input and tells the user what is wrong. Each check returns true
 * only when the value passes, and most failures show a toast through the Context given to the
 * constructor. Phone-number and password-length rules come from validators that return numeric
 * status codes, which the checks map to messages.
 */
package com.taltaza.board.handler;

import android.content.Context;
import android.text.TextUtils;

import com.taltaza.board.util.LengthValidator;
import com.taltaza.board.util.PhoneValidator;
import com.taltaza.board.util.ToastUtil;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.Logger;

import java.util.regex.Pattern;

/**
 * 用户名和密码统一处理部分
 */
public class UserNamePasswordHandler {

    private static final String TAG = "helper.handler.UserNamePasswordHandler";
    private static final Logger logger = LogTool.getLogger();
    private static final boolean LOG_ENABLED = true;

    private Context context;


    public UserNamePasswordHandler(Context context) {
        this.context = context;
    }

    private boolean isDigitsOnly(String code) {

        // The pattern also matches an empty string, so callers must rule out empty input first, as
        // checkValidateCode does. The pattern is compiled again on each call.
        String regex = "[0-9]*";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(code).matches();
    }

    /**
     * 验证用户名
     */
    public boolean checkUserName(String userName) {
        boolean flag = false;
        if (null == userName || userName.equals("") || userName.length() == 0) {// 用户名为空
            ToastUtil.showResource(context, R.string.please_input_user_name);
            return flag;
        } else {
            // Only status 534 passes. Status 535 shows an invalid-number toast, and any other
            // status is logged and fails without a toast.
            switch (PhoneValidator.getPhoneStatus(userName)) {
                case 534:// 用户名为电话号码，且正确
                    flag = true;
                    break;
                case 535:// 用户名为电话号码，但不正确
                    ToastUtil.showResource(context, R.string.your_phone_num_incorrect);
                    break;
                default:
                    logger.error(LOG_ENABLED, TAG, "handlerUserName jump default");
                    break;
            }
        }
        return flag;
    }

    /**
     * 验证用户名和密码是否符合要求
     */
    public boolean checkUserNameAndPassword(String userName, String password) {
        // The && short-circuits, so when the user name fails the password is not checked and at
        // most one toast appears.
        return checkUserName(userName) && checkPassword(password);
    }

    /**
     * 验证密码
     */
    public boolean checkPassword(String password) {
        boolean flag = false;
        LengthValidator lengthValidator = new LengthValidator();
        if (TextUtils.isEmpty(password)) {// 密码为空
            ToastUtil.showResource(context, R.string.please_input_password);
        } else {
            // Status 544 is the only passing length. An unexpected status is logged, and the
            // password is rejected without a toast.
            switch (lengthValidator.validateLength(password)) {
                case 536:// 密码长度太短
                    ToastUtil.showResource(context, R.string.your_password_too_short);
                    break;
                case 537:// 密码长度太长
                    ToastUtil.showResource(context, R.string.your_password_too_long);
                    break;
                case 544:// 密码长度合法
                    flag = true;
                    break;
                default:
                    logger.error(LOG_ENABLED, TAG, "handlerPassword jump default");
                    break;
            }
        }
        return flag;
    }


    /**
     * 验证码校验
     */
    public boolean checkValidateCode(String validateCode) {
        boolean flag = false;
        if (TextUtils.isEmpty(validateCode)) {
            ToastUtil.showResource(context, R.string.please_input_validate_code);
        } else if (isDigitsOnly(validateCode)) {
            flag = true;
        } else {
            ToastUtil.showResource(context, R.string.validate_code_format_error);
        }
        return flag;
    }

}
