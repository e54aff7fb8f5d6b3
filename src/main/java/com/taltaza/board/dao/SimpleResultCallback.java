/*
 * Parses an upload response into resultClass and hands it to the caller with REQUEST_CODE_A; on
 * failure it passes null with REQUEST_CODE_B.
 */
package com.taltaza.board.dao;

import com.taltaza.board.callback2.ResultCallback;
import com.taltaza.board.common.Callback2;
import com.taltaza.board.common.GsonHelper;
import com.taltaza.board.constant.AppConstants;
import com.squareup.okhttp.Request;

class SimpleResultCallback extends Callback2<String> {

    final ResultCallback callback;
    final Class resultClass;
    final AllDao owner;

    SimpleResultCallback(AllDao owner, ResultCallback callback, final Class resultClass) {
        this.owner = owner;
        this.callback = callback;
        this.resultClass = resultClass;
    }

    @Override
    public void onSuccess(String result) {
        AllDao.LOGGER.verbose("AllDao", resultClass.getSimpleName() + " result : " + result);
        // Any status the server returns is passed on as success, and a parse exception is not
        // caught here.
        callback.onResult(AppConstants.REQUEST_CODE_A, GsonHelper.getInstance().fromJson(result, resultClass));
    }

    @Override
    public void onFailure(Request request, Exception e) {
        // Neither the request nor the exception is logged.
        callback.onResult(AppConstants.REQUEST_CODE_B, null);
    }
}
