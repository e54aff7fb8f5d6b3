package com.taltaza.board.callback2;

/**
 * The dao callbacks pass AppConstants.REQUEST_CODE_A, B or C as code.
 */
public interface ResultCallback {
    /**
     * 回调结果的接口
     *
     * @param code 返回码
     * @param result 结果数据, 可能为 null.
     */
    void onResult(int code, Object result);
}
