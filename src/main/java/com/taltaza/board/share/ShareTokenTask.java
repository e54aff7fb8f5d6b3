/*
 * Asks ShareClient for a token for one media and key, and reports the response's n status and data
 * to a FriendCallback, or -102 with no data when nothing comes back. The listener hears onStart
 * first and may be null at every step.
 */
package com.taltaza.board.share;

import android.content.Context;
import android.util.Log;

import com.taltaza.board.callback.FriendCallback;
import com.taltaza.board.request.ShareTokenResponse;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.common.q;
import com.umeng.socialize.exception.SocializeException;

class ShareTokenTask extends q {
    final ShareHelper outer;
    private final FriendCallback listener;
    private final ShareClient store;
    private final Context context;
    private final SHARE_MEDIA media;
    private final String key;

    ShareTokenTask(ShareHelper outer, FriendCallback listener, ShareClient store, Context context, SHARE_MEDIA media, String key) {
        this.outer = outer;
        this.listener = listener;
        this.store = store;
        this.context = context;
        this.media = media;
        this.key = key;
    }

    @Override
    protected void a() {
        super.a();
        if(listener != null) {
            listener.onStart();
        }
    }

    protected void a(ShareTokenResponse response) {
        super.a(response);
        if(listener != null) {
            if(response != null) {
                listener.onComplete(response.n, response.data);
            } else {
                listener.onComplete(-102, null);
            }
        }
    }

    @Override
    protected void a(Object result) {
        a((ShareTokenResponse) result);
    }

    @Override
    protected Object b() {
        return fetchToken();
    }

    /**
     * A NullPointerException or SocializeException from the request is logged under
     * ShareHelper.TAG and becomes a null response, which the typed a overload reports as -102; any
     * other exception still propagates.
     */
    protected ShareTokenResponse fetchToken() {
        ShareTokenResponse response = null;
        try {
            response = store.requestToken(context, media, key);
        } catch (NullPointerException e) {
            Log.e(ShareHelper.TAG, e.toString());
        } catch (SocializeException e) {
            Log.e(ShareHelper.TAG, e.toString());
        }
        return response;
    }
}
