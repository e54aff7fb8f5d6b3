/*
 * Posts a share for ShareConfig's key and a media as a ShareResponse request and reports the
 * resulting status, with the config key, to an ActionListener. postShare turns the response into
 * its n status, or -102 when no response arrives. The typed a overload then calls k.g and k.d for
 * the media on 200, or passes the status to o otherwise.
 */
package com.taltaza.board.share;

import android.content.Context;

import com.taltaza.board.callback.ActionListener;
import com.taltaza.board.request.ShareResponse;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.common.q;
import com.umeng.socialize.net.base.a;
import com.umeng.socialize.net.base.d;
import com.umeng.socialize.utils.k;
import com.umeng.socialize.utils.o;

class ShareTask extends q {
    final ShareConfig owner;
    private final ActionListener listener;
    private final Context context;
    private final SHARE_MEDIA media;

    ShareTask(ShareConfig owner, ActionListener listener, Context context, SHARE_MEDIA media) {
        this.owner = owner;
        this.listener = listener;
        this.context = context;
        this.media = media;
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

        // Comparing the Integer with 200 unboxes it; postShare returns a non-null value on both of
        // its paths.
        if (status == 200) {
            k.g(context,
                    media);
            k.d(context,
                    media);

        } else {
            o.a(context, media, status);
        }
        if(listener != null) {
            listener.onComplete(status.intValue(), owner.key);
        }
    }

    @Override
    protected void a(Object result) {
        a((Integer) result);
    }

    @Override
    protected Object b() {
        return postShare();
    }

    protected Integer postShare() {
        d postResponse = new a().a(
                new ShareResponse(context,
                        owner.key, media));

        return postResponse != null ? Integer.valueOf(postResponse.n) : Integer.valueOf(-102);
    }
}
