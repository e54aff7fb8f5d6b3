/*
 * Background task that shares one piece of content with a link to a single SHARE_MEDIA platform
 * for a ShareManager. a() calls the listener's onStart; b() returns the Integer from
 * shareInBackground; a(Object) casts its result to Integer and hands it to onPostExecute, which
 * reports the code to the listener with the owner's shareInfo. The listener is optional.
 */
package com.taltaza.board.share;

import android.content.Context;

import com.taltaza.board.callback.ShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.UMShareMsg;

class ShareTask2 extends com.umeng.socialize.common.q {

    /**
     * May be null; each callback checks it before calling.
     */
    private final ShareListener listener;

    private final SHARE_MEDIA media;

    private final String content;

    private final String link;

    private final Context context;

    final ShareManager owner;

    ShareTask2(ShareManager owner, ShareListener listener, SHARE_MEDIA media, String content, String link, Context context) {

        this.owner = owner;
        this.listener = listener;
        this.media = media;
        this.content = content;
        this.link = link;
        this.context = context;
    }

    @Override
    protected void a() {

        super.a();
        if (this.listener != null) {
            this.listener.onStart();
        }

    }

    /**
     * Not an override of the base; reached only through a(Object).
     */
    protected void onPostExecute(Integer code) {

        super.a(code);

        // For any code other than 200, o.a receives the context and the code before the listener
        // is told.
        if (200 != code) {
            com.umeng.socialize.utils.o.a(this.context, null, code);
        }

        if (this.listener != null) {
            // The platform reported is the one given at construction, and shareInfo is read from
            // the owner at completion time.
            this.listener.onShareComplete(this.media, code, this.owner.shareInfo);
        }

    }

    @Override
    protected void a(Object result) {

        // b() supplies this result, and shareInBackground always returns an Integer.
        onPostExecute((Integer) result);
    }

    @Override
    protected Object b() {

        return this.shareInBackground();
    }

    /**
     * Sends only when ShareManager.isAvailable is true for the owner and context; otherwise it
     * returns -104 without sending.
     */
    protected Integer shareInBackground() {

        // A single target pairs the platform's toString with the content text.
        com.umeng.socialize.bean.f[] targets = new com.umeng.socialize.bean.f[]{new com.umeng.socialize.bean.f(this.media.toString(), this.content)};
        UMShareMsg message = new UMShareMsg();
        // The link is the only value set on the message.
        message.d = this.link;

        // -104 when sharing is not available for this context
        return ShareManager.isAvailable(this.owner, this.context) ?
                ShareManager.sendShare(this.owner, this.context, targets, message).a()
                : -104;
    }
}
