/*
 * Runs a login request through ShareClient for the given context and f value and reports the
 * outcome to a MapCallback: the response's n status and data on success, or status -103 with no
 * data when the request returns null.
 */
package com.taltaza.board.share;

import android.content.Context;

import com.taltaza.board.callback.MapCallback;
import com.taltaza.board.request.LoginResponse;
import com.umeng.socialize.bean.f;
import com.umeng.socialize.common.q;

class LoginTask extends q {
    final ShareHelper outer;
    private final MapCallback listener;
    private final ShareClient store;
    private final Context context;
    private final f info;

    LoginTask(ShareHelper outer, MapCallback listener, ShareClient store, Context context, f info) {
        this.outer = outer;
        this.listener = listener;
        this.store = store;
        this.context = context;
        this.info = info;
    }

    @Override
    protected void a() {
        super.a();
        // Cancellation goes to the listener, so listener must be non-null for this task.
        listener.onCancel();
    }

    protected void a(LoginResponse response) {
        super.a(response);
        if(response != null) {
            listener.onComplete(response.n, response.data);
        } else {
            listener.onComplete(-103, null);
        }
    }

    @Override
    protected void a(Object result) {
        a((LoginResponse) result);
    }

    @Override
    protected Object b() {
        return fetchLogin();
    }

    protected LoginResponse fetchLogin() {
        return store.requestLogin(context, info);
    }
}
