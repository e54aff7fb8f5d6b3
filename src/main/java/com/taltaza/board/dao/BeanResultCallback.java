/*
 * Turns a form-post response into a ResultCallback call: it parses the text into resultClass,
 * reads its status and reports success, a server error message or a failure code.
 */
package com.taltaza.board.dao;

import com.taltaza.board.callback2.ResultCallback;
import com.taltaza.board.common.Callback2;
import com.taltaza.board.common.GsonHelper;
import com.taltaza.board.constant.AppConstants;
import com.squareup.okhttp.Request;
import com.meltavik.yhlx.base.BaseBean;

class BeanResultCallback extends Callback2<String> {

    final ResultCallback callback;
    final Class resultClass;
    final String url;
    final AllDao owner;

    BeanResultCallback(AllDao allDao, ResultCallback callback, Class resultClass, String url) {
        this.owner = allDao;
        this.callback = callback;
        this.resultClass = resultClass;
        this.url = url;
    }

    @Override
    public void onSuccess(String result) {
        AllDao.LOGGER.verbose("AllDao", resultClass.getSimpleName() + "  postAsyn() result : " + result);
        try {
            // resultClass must parse into a BaseBean subtype; otherwise the cast throws and the
            // catch reports REQUEST_CODE_B.
            BaseBean bb = (BaseBean) GsonHelper.getInstance().fromJson(result, resultClass);
            if (bb.getStatus() == 200) {
                // Parses the text a second time, so the caller receives a fresh object rather than
                // bb.
                callback.onResult(AppConstants.REQUEST_CODE_A, GsonHelper.getInstance().fromJson(result, resultClass));
            } else {
                callback.onResult(AppConstants.REQUEST_CODE_C, bb.getMessage());
                AllDao.LOGGER.error("AllDao", "status != 200 url = " + url + "\t result=" + result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Also reached if parsing yields null or callback.onResult itself throws; in that case
            // the callback receives a second call.
            callback.onResult(AppConstants.REQUEST_CODE_B, null);
        }
    }

    @Override
    public void onFailure(Request request, Exception e) {
        callback.onResult(AppConstants.REQUEST_CODE_B, null);
        AllDao.LOGGER.verbose("AllDao", resultClass.getSimpleName() + " onError()  request = " + request + "\n e = " + e);
    }
}
