/*
 * Lets the user change their address. The shared form supplies the input and spinner, initViews
 * sets the address hint and title, and onSaveClick validates and submits. The request goes out
 * with the user id and token from MainApplication. Its reply comes back through onResult, which
 * either shows success and closes the screen or shows the server's message.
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

public class ModifyAddrActivity extends MineCommonActivity {
    private static final String TAG = "activity.ModifyAddrActivity";
    private static final boolean D = true;
    private static final boolean V = true;
    private static final Logger logger = LogTool.getLogger();
    private UiMessenger activityLogger2;
    private String address = null;
    @BindString(R.string.mine_modify_addr_titile)
    String title;
    @BindString(R.string.mine_please_input_your_new_addr)
    String addrHint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        super.initViews();
        // addrHint and title are already set here, because bind ran in the parent's onCreate
        // before initViews.
        this.mineCommonEt2.setHint(addrHint);
        mineCommonTopBar.setText(title);
    }


    @Override
    public void initListeners() {
        super.initListeners();
        activityLogger2 = LogTool.getUiLogger(this);
    }

    @Override
    public void onSaveClick() {
        super.onSaveClick();
        address = getFirstInputText();
        // An empty or all-space entry gives null and only shows a toast. No request is sent and
        // the spinner is not started.
        if (address == null) {
            ToastUtil.showResource(this, R.string.mine_your_new_addr_is_null);
        } else {
            progress_wheel.spin();
            submitAddress(address);
        }
    }

    /**
     * 上传新的Address
     */
    private void submitAddress(String addr) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", MainApplication.getInstance().getUserIdValue());
        params.put("address", addr);
        params.put("token", MainApplication.getInstance().getToken());
        logger.verbose(D, TAG, "address=" + addr);
        AllDao.getInstance().postRequest(ApiUrls.changeAddressUrl, params, ModifyAddrActivity.this, BaseBean.class);
    }

    @Override
    public void onResult(int resultCode, Object result) {
        super.onResult(resultCode, result);
        logger.verbose(D, TAG, "getResult() -> Object=" + result);
        // Only code 256 is handled further. Any other code shows a request error and stops, after
        // super has already stopped the spinner.
        if (resultCode != 256) {
            NetWorkDataStatusHandler.showRequestError(this, resultCode);
            return;
        }
        if (result instanceof BaseBean) {
            BaseBean baseBean = (BaseBean) result;
            logger.verbose(D, TAG, "getResult()-> baseBean" + baseBean);
            if (baseBean.getStatus() == AppConfig.DEFAULT_ITEMS) {
                ToastUtil.showResource(this, R.string.mine_modify_addr_success);
                finish();
            } else {
                ToastUtil.show(this, baseBean.getMessage());
            }
        }
        // With code 256, a null result gets the failure toast, and a non-null result that is not a
        // BaseBean gets no message at all.
        if (result == null) {
            ToastUtil.showResource(context, R.string.mine_modify_add_fail);
        }
    }
}
