/*
 * Reports an upload response to the caller: the parsed resultClass object with REQUEST_CODE_A on
 * success, or null with REQUEST_CODE_B after printing the stack trace.
 */
package com.taltaza.board.dao;

import com.taltaza.board.callback2.ResultCallback;
import com.taltaza.board.common.Callback2;
import com.taltaza.board.common.GsonHelper;
import com.taltaza.board.constant.AppConstants;
import com.squareup.okhttp.Request;

class ErrorLoggingCallback extends Callback2<String> {

    final ResultCallback callback;
    final Class resultClass;
    final AllDao owner;

    ErrorLoggingCallback(AllDao allDao, ResultCallback callback, final Class resultClass) {
        this.owner = allDao;
        this.callback = callback;
        this.resultClass = resultClass;
    }

    @Override
    public void onSuccess(String result) {
        AllDao.LOGGER.verbose("AllDao", resultClass.getSimpleName() + " result : " + result);
        // No status check is made, and a parse exception is not caught in this method.
        callback.onResult(AppConstants.REQUEST_CODE_A, GsonHelper.getInstance().fromJson(result, resultClass));
    }

    @Override
    public void onFailure(Request request, Exception e) {
        // The trace is printed before the caller is notified.
        e.printStackTrace();
        callback.onResult(AppConstants.REQUEST_CODE_B, null);
    }
}
