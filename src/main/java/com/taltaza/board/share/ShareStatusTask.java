/*
 * Requests a status integer from ShareClient and hands it, with the helper's config, to an
 * ActionListener that was first told onStart; non-200 values are also passed to o with a null
 * media.
 */
package com.taltaza.board.share;

import android.content.Context;

import com.taltaza.board.callback.ActionListener;
import com.umeng.socialize.common.q;
import com.umeng.socialize.utils.o;

class ShareStatusTask extends q {
    final ShareHelper outer;
    private final ActionListener listener;
    private final ShareClient store;
    private final Context context;

    ShareStatusTask(ShareHelper outer, ActionListener listener, ShareClient store, Context context) {
        this.outer = outer;
        this.listener = listener;
        this.store = store;
        this.context = context;
    }

    @Override
    protected void a() {
        super.a();
        if(listener != null) {
            listener.onStart();
        }
    }

    protected void a(Integer status) {
        super.a(status);
        // status is unboxed here, so requestStatus must not return null; for example 200 skips the
        // o call and goes straight to the listener.
        if(200 != status.intValue()) {
            o.a(context, null, status);
        }
        if(listener != null) {
            listener.onComplete(status, outer.config);
        }
    }

    @Override
    protected void a(Object result) {
        a((Integer) result);
    }

    @Override
    protected Object b() {
        return fetchCount();
    }

    protected Integer fetchCount() {
        return store.requestStatus(context);
    }
}
