/*
 * Lets the user change their nickname with the shared form screen. initViews sets the nickname
 * hint and title, and onSaveClick validates the first input and posts it with the user id and
 * token. onResult turns the reply into a toast and, on success, closes the screen. Validation is
 * the empty check in getFirstInputText, and the parent's onResult stops the spinner started on
 * submit.
 */
package com.meltavik.yhlx.ui.activity;

import android.os.Bundle;

import butterknife.BindString;

import com.taltaza.board.common.ApiUrls;
import com.taltaza.board.constant.AppConfig;
import com.taltaza.board.dao.AllDao;
import com.taltaza.board.handler.NetWorkDataStatusHandler;
import com.taltaza.board.util.ToastUtil;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.app.MainApplication;
import com.meltavik.yhlx.base.BaseBean;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.Logger;
import com.meltavik.yhlx.utils.log.debug.UiMessenger;

import java.util.HashMap;
import java.util.Map;

public class ModifyNickNameActivity extends MineCommonActivity {
    private static final String TAG = "activity.ModifyNickNameActivity";
    private static final boolean D = true;
    private static final boolean V = true;
    private static final Logger logger = LogTool.getLogger();
    @BindString(R.string.mine_modify_nickname_title)
    String title;
    @BindString(R.string.mine_please_input_your_new_nickname)
    String nickNameHint;
    private String nickName = null;
    private UiMessenger activityLogger3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        super.initViews();
        this.mineCommonEt2.setHint(nickNameHint);
        mineCommonTopBar.setText(title);
    }


    @Override
    public void initListeners() {
        super.initListeners();
        activityLogger3 = LogTool.getUiLogger(ModifyNickNameActivity.this);
    }

    @Override
    public void onSaveClick() {
        super.onSaveClick();
        // toastIf is called with a constant true on each save tap, before the input is checked.
        activityLogger3.toastIf(true, "saveBtnOnClick");
        nickName = getFirstInputText();
        // Input that is empty after trimming shows a toast and sends nothing.
        if (nickName == null) {
            ToastUtil.showResource(this, R.string.mine_your_nickname_content_is_null);
        } else {
            progress_wheel.spin();
            submitNickName(nickName);
        }
    }

    private void submitNickName(String nickName) {
        // The server keys are user_id, nickname and token. The reply is parsed as a BaseBean and
        // delivered to onResult on this activity.
        Map<String, String> nickNameParam = new HashMap<>();
        nickNameParam.put("user_id", MainApplication.getInstance().getUserIdValue());
        nickNameParam.put("nickname", nickName);
        nickNameParam.put("token", MainApplication.getInstance().getToken());
        AllDao.getInstance().postRequest(ApiUrls.changeNicknameUrl, nickNameParam, ModifyNickNameActivity.this, BaseBean.class);
    }

    @Override
    public void onResult(int resultCode, Object result) {
        super.onResult(resultCode, result);
        // Any code other than 256 shows a request error and returns. With 256, a null or
        // non-BaseBean result produces no message.
        if (resultCode != 256) {
            NetWorkDataStatusHandler.showRequestError(this, resultCode);
            return;
        }
        if (result instanceof BaseBean) {
            BaseBean baseBean = (BaseBean) result;
            logger.verbose(D, TAG, "baseBean=" + baseBean);
            if (baseBean.getStatus() == AppConfig.DEFAULT_ITEMS) {
                ToastUtil.showResource(this, R.string.mine_modify_nickname_success);
                finish();

            } else {
                ToastUtil.show(this, baseBean.getMessage());
            }
        }
    }
}
