/*
 * Bridges a platform-key lookup to authorization. When the lookup reports a key map through
 * onComplete, the key for the chosen media is copied into the ShareApi parameters with the
 * matching secret from ShareConfig, and authorize starts with the listener built in the
 * constructor. If neither the map nor the config holds a key for the media, the caller's listener
 * gets an error instead, and a cancel is forwarded to that listener when one is set.
 */
package com.taltaza.board.share;

import android.app.Activity;
import android.os.Bundle;

import com.taltaza.board.auth.ShareApi;
import com.taltaza.board.callback.ActionListener;
import com.taltaza.board.callback.AuthListener;
import com.taltaza.board.callback.MapCallback;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.exception.SocializeException;

import java.util.Map;

class AuthCallback implements MapCallback {
    final ShareConfig owner;
    Activity activity;
    AuthListener callback;
    AuthListener listener;
    ShareApi shareApi;
    SHARE_MEDIA media;
    Bundle extras;

    public AuthCallback(ShareConfig owner, Activity ac, SHARE_MEDIA m, AuthListener callback, ShareApi shareApi) {
        this.owner = owner;
        media = m;
        listener = callback;
        this.shareApi = shareApi;
        activity = ac;
        // Built after every other field is set; this is what authorize receives, while listener
        // keeps the caller's own AuthListener.
        this.callback = createCallback();
    }

    private AuthListener createCallback() {
        return new AuthCompleteListener(this);
    }

    protected ActionListener createProgressListener() {
        return new AuthProgressListener(this);
    }

    @Override
    public void onComplete(int status, Map<String, Object> info) {
        boolean contains = false;
        String key = media.toString();
        if (info != null && info.containsKey(key)) {
            contains = true;
        }
        // A key in the lookup result wins; otherwise authorization still runs when the config
        // already has a key for this media, leaving params as they were.
        if (contains || owner.hasAppKey(media)) {
            if (contains) {
                String appkey = info.get(key).toString();
                // Falls back to an empty secret when no secret map is loaded, but a loaded map
                // without this key still yields null.
                String appSecret = "";
                if(owner.appSecrets != null) {
                    appSecret = owner.appSecrets.get(key);
                }
                shareApi.params.put("appKey", appkey);
                shareApi.params
                        .put("appSecret", appSecret);
                // The shared key is set only once, by the first config to reach this point.
                if (ShareApi.sharedKey == null) {
                    ShareApi.sharedKey = owner.key;
                }
            }
            shareApi.authorize(activity, callback);
        } else {
            if (listener != null) {
                listener.onError(
                        new SocializeException("no appkey on " + key), media);
            }
        }
    }

    @Override
    public void onCancel() {
        if(listener != null) {
            listener.onCancel(media);
        }

    }
}
