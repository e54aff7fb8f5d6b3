/*
 * Turns the shared MineCommonActivity form into a feedback screen. initViews relabels the
 * inherited top bar and fields into an advice box and a contact box. The save button triggers
 * onSaveClick, which reads both inputs, builds a form map and posts it with this activity as the
 * callback and BaseBean as the expected type. onResult then stops the progress wheel and shows a
 * thank-you toast, the server's message or a request error.
 */
package com.meltavik.yhlx.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindString;

import com.taltaza.board.common.ApiUrls;
import com.taltaza.board.constant.AppConfig;
import com.taltaza.board.constant.AppConstants;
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

public class AdviceFeedbackActivity extends MineCommonActivity {
    private static final String TAG = "activity.AdviceFeedbackActivity";
    private static final boolean DEBUG = true;
    private static final boolean VERBOSE = true;
    private static final Logger logger = LogTool.getLogger();

    /**
     * Filled by AdviceFeedbackActivity$$ViewBinder; initViews writes these into the top bar and
     * labels, so binding must happen before initViews runs.
     */
    @BindString(R.string.setting_input_your_advice_suggest)
    String inputAdvice;
    @BindString(R.string.setting_input_your_contact_info)
    String inputContact;
    @BindString(R.string.submit)
    String submit;
    @BindString(R.string.setting_advice_feedback)
    String adviceFeedback;


    /**
     * Inputs read on the most recent save click.
     */
    private String feedbackContent;
    private String feedbackContact;
    private UiMessenger logHelper;

    @Override
    public void onSaveClick() {
        super.onSaveClick();
        // The first input holds the advice and the second the contact. Only a null advice blocks
        // the post; a null contact just leaves user_contact out of the map.
        feedbackContent = getFirstInputText();
        feedbackContact = getSecondInputText();

        if (feedbackContent == null) {
            ToastUtil.showResource(this, R.string.setting_your_not_input_feedback);
        } else {
            Map<String, String> map = new HashMap<>();
            // user_id is added only when the application holds one, so the post still goes out
            // when no user id is stored.
            if (MainApplication.getInstance().getUserIdValue() != null) {
                map.put("user_id", MainApplication.getInstance().getUserIdValue());
            }
            map.put("content", feedbackContent);
            if (feedbackContact != null) {
                map.put("user_contact", feedbackContact);
            }
            // The wheel is shown before the post. onResult calls progress_wheel.stopSpinning() on every
            // status.
            progress_wheel.setVisibility(View.VISIBLE);
            AllDao.getInstance().postRequest(ApiUrls.feedbackUrl, map, this, BaseBean.class);
        }
    }

    @Override
    public void onResult(int status, Object result) {
        super.onResult(status, result);
        progress_wheel.stopSpinning();
        // A success toast needs both this request code and a BaseBean result; REQUEST_CODE_A with
        // any other result type shows nothing.
        if (status == AppConstants.REQUEST_CODE_A) {
            if (result instanceof BaseBean) {
                BaseBean baseBean = (BaseBean) result;
                logger.verbose(true, TAG, "baseBean=" + baseBean);
                // A body status equal to AppConfig.DEFAULT_ITEMS counts as accepted; any other
                // status shows the server's own message text.
                if (baseBean.getStatus() == AppConfig.DEFAULT_ITEMS) {
                    ToastUtil.showResource(this, R.string.setting_submit_success_thank_you_feedback);
                } else {
                    ToastUtil.show(this, baseBean.getMessage());
                }
            }
        } else {
            NetWorkDataStatusHandler.showRequestError(this, status);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        mineCommonTopBar.setText(adviceFeedback);
        mineCommonTopBar.setSaveBtnText(submit);
        mineCommonTv1.setVisibility(View.VISIBLE);
        mineCommonTv1.setText(inputAdvice);
        // LayoutParams.height is in raw pixels, so the advice box is 160 px tall at any screen
        // density. Gravity.TOP makes its text start at the top of that box.
        ViewGroup.LayoutParams layoutParams2 = mineCommonEt2.getLayoutParams();
        layoutParams2.height = 160;
        mineCommonEt2.setLayoutParams(layoutParams2);
        mineCommonEt2.setGravity(Gravity.TOP);

        mineCommonTv3.setVisibility(View.VISIBLE);
        mineCommonTv3.setText(inputContact);
        mineCommonEt4.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void initData3() {
        super.initData3();
        logHelper = LogTool.getUiLogger(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
