/*
 * Single-method contract for starting authorization from a context and share info, with the
 * outcome reported through a ShareListener.
 */
package com.taltaza.board.callback;

import android.content.Context;

public interface Authorizer {

    void authorize(Context context, com.umeng.socialize.bean.j shareInfo, ShareListener callback);
}
