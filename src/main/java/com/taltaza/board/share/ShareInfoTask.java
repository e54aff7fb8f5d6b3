/*
 * Fetches share information from ShareClient for the given f value and names, then reports it
 * through a ShareCallback along with the helper's config. The listener gets onStart first. Any
 * result whose a() status is not 200 is also passed, with the context and media, to o before the
 * listener hears of it.
 */
package com.taltaza.board.share;

import android.content.Context;

import com.taltaza.board.callback.ShareCallback;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.e;
import com.umeng.socialize.bean.f;
import com.umeng.socialize.common.q;
import com.umeng.socialize.utils.o;

class ShareInfoTask extends q {
    final ShareHelper outer;
    private final ShareCallback listener;
    private final ShareClient store;
    private final Context context;
    private final f info;
    private final String[] names;
    private final SHARE_MEDIA media;

    ShareInfoTask(ShareHelper outer, ShareCallback listener, ShareClient store, Context context, f info, String[] names, SHARE_MEDIA media) {
        this.outer = outer;
        this.listener = listener;
        this.store = store;
        this.context = context;
        this.info = info;
        this.names = names;
        this.media = media;
    }

    @Override
    protected void a() {
        super.a();
        if(listener != null) {
            listener.onStart();
        }
    }

    protected void a(e infoResult) {
        super.a(infoResult);
        // infoResult is used without a null check, so fetchShareInfo must not return null; its
        // status is read through a().
        if (200 != infoResult.a()) {
            o.a(context, media, infoResult.a());
        }
        if(listener != null) {
            listener.onShareComplete(infoResult, infoResult.a(), outer.config);
        }
    }

    @Override
    protected void a(Object result) {
        a((e) result);
    }

    @Override
    protected Object b() {
        return fetchShareInfo();
    }

    protected e fetchShareInfo() {
        return store.requestShareInfo(context, info, names);
    }
}
