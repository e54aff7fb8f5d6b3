/*
 * Lets a signed-in user view and submit the contact details (name, phone, postcode, address) of
 * one visa order. onCreate inflates the layout, binds the views, then runs initViews, initData3
 * and initListeners in that order. initListeners reads the order id from the intent and posts a
 * request for any details already saved. Both the load and the save requests post through AllDao
 * with this activity as the callback. onResult then picks its branch by the response type: it
 * either prefills the fields or reports the save outcome and closes the screen. orderId is shared
 * by both requests and is set before either one is sent.
 */
package com.meltavik.yhlx.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taltaza.board.common.ApiUrls;
import com.taltaza.board.constant.AppConfig;
import com.taltaza.board.constant.AppConstants;
import com.taltaza.board.dao.AllDao;
import com.taltaza.board.util.ToastUtil;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.app.MainApplication;
import com.meltavik.yhlx.base.BaseActivity;
import com.meltavik.yhlx.bean.OrderSaveUserInfoBean;
import com.meltavik.yhlx.bean.VisaOrderUserInfoBean;
import com.meltavik.yhlx.bean.VisaPerfectUserInfoBean;
import com.meltavik.yhlx.ui.widget.TopBarLayout;
import com.meltavik.yhlx.utils.log.debug.Logger;
import com.meltavik.yhlx.utils.log.debug.LogTool;
import com.meltavik.yhlx.utils.log.debug.UiMessenger;

import java.util.HashMap;
import java.util.Map;

public class VisaContactsActivity extends BaseActivity {
    /**
     * LOG
     */
    private static final boolean DEBUG_FLAG = true;
    private static final boolean LOG_ENABLED = true;
    private static final String TAG = "activity.VisaContactsActivity";
    private static final Logger logger = LogTool.getLogger();
    private UiMessenger debugTracer;

    @Bind(R.id.visaContactsTopBar)
    TopBarLayout visaContactsTopBar;
    @Bind(R.id.visaContactsNameEt)
    EditText visaContactsNameEt;
    @Bind(R.id.visaContactsPhoneNumeEt)
    EditText visaContactsPhoneNumeEt;
    @Bind(R.id.visaContactsPostCodeEt)
    EditText visaContactsPostCodeEt;
    @Bind(R.id.visaContactsAddrEt)
    EditText visaContactsAddrEt;

    /**
     * Set from the launching intent in initListeners and sent as order_id by both the load and the
     * save requests.
     */
    private String orderId;

    /**
     * Sends the user id, token, order id and the four trimmed contact values as form fields to
     * saveUserInfoUrl, expecting an OrderSaveUserInfoBean that onResult handles.
     */
    private void submitUserInfo(VisaOrderUserInfoBean userInfoBean) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MainApplication.getInstance().getUserIdValue());
        map.put("token", MainApplication.getInstance().getToken());
        map.put("order_id", orderId);
        map.put("real_name", userInfoBean.getRealname());
        map.put("phone", userInfoBean.getPhone());
        map.put("postcode", userInfoBean.getPostcode());
        map.put("address", userInfoBean.getAddress());
        // The log works on a copy, so removing the token there leaves the token in the map that is
        // actually posted.
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        logger.verbose(true, TAG, "userInfoBean=" + userInfoBean + "\t map=" + logMap);
        AllDao.getInstance().postRequest(ApiUrls.saveUserInfoUrl, map, VisaContactsActivity.this, OrderSaveUserInfoBean.class);
    }

    /**
     * Only non-empty server values overwrite a field, so a blank value from the server never
     * clears what the user typed. A null bean changes nothing.
     */
    private void fillUserInfo(VisaOrderUserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            if (!TextUtils.isEmpty(userInfoBean.getRealname())) {
                visaContactsNameEt.setText(userInfoBean.getRealname());
            }

            if (!TextUtils.isEmpty(userInfoBean.getPhone())) {
                visaContactsPhoneNumeEt.setText(userInfoBean.getPhone());
            }

            if (!TextUtils.isEmpty(userInfoBean.getPostcode())) {
                visaContactsPostCodeEt.setText(userInfoBean.getPostcode());
            }

            if (!TextUtils.isEmpty(userInfoBean.getAddress())) {
                visaContactsAddrEt.setText(userInfoBean.getAddress());
            }
        }
    }

    private void loadPerfectUserInfo() {
        Map<String, String> map = new HashMap<>();
        String userId = MainApplication.getInstance().getUserIdValue();
        // With no user id available, no request is sent and the fields stay as the layout left
        // them.
        if (userId != null) {
            map.put("user_id", userId);
            map.put("token", MainApplication.getInstance().getToken());
            map.put("order_id", orderId);
            Map<String, String> logMap = new HashMap<>(map);
            logMap.remove("token");
            logger.verbose(true, TAG, "map=" + logMap);
            AllDao.getInstance().postRequest(ApiUrls.userInfoUrl, map, this, VisaPerfectUserInfoBean.class);
        }
    }

    /**
     * A null from collectUserInfo means a field was missing; the toast has already been shown, so
     * nothing is sent.
     */
    private void onSubmitClick() {
        VisaOrderUserInfoBean userInfoBean = collectUserInfo();
        if (userInfoBean != null) {
            submitUserInfo(userInfoBean);
        }
    }

    private void showIncompleteInfoToast() {
        ToastUtil.showResource(this, R.string.visa_your_info_is_not_fill_completion);
    }

    /**
     * Trims each field first, so input made only of spaces counts as empty. If any of the four
     * fields is empty, it shows the incomplete-info toast and returns null; otherwise it returns a
     * filled bean.
     */
    public VisaOrderUserInfoBean collectUserInfo() {
        VisaOrderUserInfoBean userInfoBean = new VisaOrderUserInfoBean();
        String realname = visaContactsNameEt.getText().toString().trim();
        String phone = visaContactsPhoneNumeEt.getText().toString().trim();
        String postcode = visaContactsPostCodeEt.getText().toString().trim();
        String address = visaContactsAddrEt.getText().toString().trim();

        if (TextUtils.isEmpty(realname) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(postcode) || TextUtils.isEmpty(address)) {
            showIncompleteInfoToast();
            userInfoBean = null;
        } else {
            userInfoBean.setRealname(realname);
            userInfoBean.setPhone(phone);
            userInfoBean.setPostcode(postcode);
            userInfoBean.setAddress(address);
        }

        return userInfoBean;
    }

    /*---------------------------------------------网络回调相关 -------------------------------------*/

    @Override
    public void onResult(int requestCode, Object object) {
        super.onResult(requestCode, object);

        logger.verbose(true, TAG, "getResult object=" + object);
        // Only responses with REQUEST_CODE_A are handled. The runtime type of the object then
        // picks the branch, and a type matching neither bean is only logged.
        if (requestCode == AppConstants.REQUEST_CODE_A) {
            if (object instanceof VisaPerfectUserInfoBean) {
                VisaPerfectUserInfoBean perfectUserInfoBean = (VisaPerfectUserInfoBean) object;
                logger.verbose(true, TAG, "mPerfectUserInfoBean=" + perfectUserInfoBean);
                // The fields are prefilled only when the status equals AppConfig.DEFAULT_ITEMS;
                // any other status leaves them untouched.
                if (perfectUserInfoBean.getStatus() == AppConfig.DEFAULT_ITEMS) {
                    fillUserInfo(perfectUserInfoBean.getData());
                }
            } else {
                logger.verbose(true, TAG, "VisaPerfectUserInfoBean instanceof false");
            }

            if (object instanceof OrderSaveUserInfoBean) {
                OrderSaveUserInfoBean saveUserInfoBean = (OrderSaveUserInfoBean) object;
                logger.verbose(true, TAG, "saveUserInfoBean=" + saveUserInfoBean);
                // On success the screen closes. On failure the server message is formatted into
                // the failure text, and the screen stays open so the user can resubmit.
                if (saveUserInfoBean.getStatus() == AppConfig.DEFAULT_ITEMS) {
                    ToastUtil.show(context, this.getString(R.string.visa_submit_info_succ));
                    finish();
                } else {
                    String result = saveUserInfoBean.getMessage();
                    ToastUtil.show(context, this.getString(R.string.visa_submit_info_fail, result));
                }
            }
        }

    }

    @Override
    public void initViews() {

        // The top bar's save button is shown and relabelled as the submit action; its clicks reach
        // onClick through initData3.
        visaContactsTopBar.showSaveButton();
        visaContactsTopBar.setSaveBtnText(getString(R.string.submit));
        visaContactsTopBar.setText(getString(R.string.visa_contacts_data));
    }

    @Override
    public void initData3() {

        // Routes the top bar's save button to this activity's onClick, where the save_btn case
        // starts the submit.
        visaContactsTopBar.saveButton.setOnClickListener(this);
    }

    @Override
    public void initListeners() {
        debugTracer = LogTool.getUiLogger(this);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Expects the launching intent to carry extras containing an order_id string.
        orderId = bundle.getString("order_id");

        // Runs last in the init sequence, so the views are already bound when the response fills
        // them.
        loadPerfectUserInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // save_btn is the top bar's save button registered in initData3.
            case R.id.save_btn:
                onSubmitClick();
                break;
        }
    }

    /*------------------------------------------ 生命周期回调相关 ------------------------------------------*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visa_contacts);
        // Binding must follow setContentView so the ids resolve against the inflated layout. The
        // init methods come after, because they use the bound views.
        ButterKnife.bind(this);
        initViews();
        initData3();
        initListeners();
    }

}
