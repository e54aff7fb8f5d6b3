/*
 * Loads app keys and secrets for ShareConfig's key and stores them on the config.
 * fetchPlatformInfo first initializes a PlatformMap for the key if it is not yet set up, then
 * sends a KeySecretRequest. The typed a overload copies the returned maps onto the owner, makes QQ
 * reuse the QZone entries, passes both maps with the context to o, and gives the listener the
 * status and key map; a null response yields status -102.
 */
package com.taltaza.board.share;

import android.content.Context;

import com.taltaza.board.callback.MapCallback;
import com.taltaza.board.request.KeySecretRequest;
import com.taltaza.board.request.PlatformInfoResponse;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.common.q;
import com.umeng.socialize.net.base.a;
import com.umeng.socialize.utils.o;

class PlatformInfoTask extends q {
    final ShareConfig owner;
    private final MapCallback listener;
    private final Context context;

    PlatformInfoTask(ShareConfig owner, MapCallback listener, Context context) {
        this.owner = owner;
        this.listener = listener;
        this.context = context;
    }

    @Override
    protected void a() {
        super.a();
    }

    protected void a(PlatformInfoResponse response) {
        if (response != null) {
            owner.appSecrets = response.appSecrets;
            owner.appKeys = response.appKeys;
            // QQ shares the QZone key and secret
            String qq = SHARE_MEDIA.QQ.toString();
            String qzone = SHARE_MEDIA.QZONE.toString();
            // Both maps are changed in place, so the response's maps must be non-null and
            // modifiable; a missing QZone entry puts null under QQ.
            owner.appSecrets.put(qq, owner.appSecrets.get(qzone));
            owner.appKeys.put(qq, owner.appKeys.get(qzone));
            o
                    .a(
                            context,
                            owner.appKeys);
            o
                    .b(
                            context,
                            owner.appSecrets);
            if(listener != null) {
                listener.onComplete(response.n, owner.appKeys);
            }
        } else {
            // This branch calls listener without a check, so listener must be non-null here.
            listener.onComplete(-102, null);
        }
    }

    @Override
    protected void a(Object result) {
        a((PlatformInfoResponse) result);
    }

    @Override
    protected Object b() {
        return fetchPlatformInfo();
    }

    protected PlatformInfoResponse fetchPlatformInfo() {
        PlatformMap smPlatformMap = new PlatformMap(owner.key);
        if (!smPlatformMap.isInitialized(context)) {
            smPlatformMap.initialize(context);
        }
        return (PlatformInfoResponse) new a()
                .a(new KeySecretRequest(context, owner.key));
    }
}
