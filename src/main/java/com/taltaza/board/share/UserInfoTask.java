/*
 * Fetches the current user's info from ShareClient and reports the response's n status and
 * userInfo to a ResultCallback, or -102 when no response is available. When the helper's settings
 * ask for user-center sync and userInfo is present, fetchUserInfo first reconciles per-platform
 * state with it in syncUserCenter. A failure there is logged and does not change the response
 * returned.
 */
package com.taltaza.board.share;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.taltaza.board.callback.ResultCallback;
import com.taltaza.board.request.UserInfoResponse;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.g;
import com.umeng.socialize.common.q;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.utils.j;
import com.umeng.socialize.utils.k;

import java.util.Map;

class UserInfoTask extends q {
    final ShareHelper outer;
    private final ResultCallback listener;
    private final ShareClient store;
    private final Context context;

    UserInfoTask(ShareHelper outer, ResultCallback listener, ShareClient store, Context context) {
        this.outer = outer;
        this.listener = listener;
        this.store = store;
        this.context = context;
    }

    private void syncUserCenter(Context context, com.umeng.socialize.bean.k uinfo) {
        if (uinfo.a != null) {
            SHARE_MEDIA media = null;
            // ums holds the map from k.a(context); each account with a non-empty f() and a
            // recognized platform removes its entry, so only unmatched platforms are left for the
            // cleanup below.
            Map<SHARE_MEDIA, String> ums = k.a(context);
            for (g loginAccount : uinfo.a) {
                // The try sits inside the loop, so one bad account is logged and skipped while the
                // rest are still processed.
                try {
                    if (!TextUtils.isEmpty(loginAccount.f())) {
                        media = SHARE_MEDIA.convertToEmun(loginAccount
                                .b());
                        // An account whose b() names no known platform gives a null media and is
                        // skipped by both checks.
                        if (media != null && !k.a(context, media)) {
                            k.b(context, media, loginAccount.f());
                        }
                        if (media != null && ums.containsKey(media)) {
                            ums.remove(media);
                        }
                    }
                } catch (Exception e) {
                    Log.w(ShareHelper.TAG, "Sync user center failed..", e);
                }
            }
            // platforms left over are no longer bound on the server, so clear them locally
            if (ums.size() > 0) {
                for (SHARE_MEDIA sh : ums.keySet()) {
                    k.g(context, sh);
                    k.d(context, sh);
                }
            }
        }
        // j.a receives the platform name of uinfo.c when j.c(context) is false, or when it is true
        // and j.b(context) differs from a non-null media; for example, with j.b returning QQ and
        // uinfo.c naming SINA, SINA's name is written, while QQ on both sides writes nothing.
        if (uinfo.c != null) {
            SHARE_MEDIA media = SHARE_MEDIA.convertToEmun(uinfo.c.b());
            boolean sync = false;
            if (j.c(context)) {
                SHARE_MEDIA usm = j.b(context);
                if (media != null && media != usm) {
                    sync = true;
                }
            } else {
                sync = true;
            }
            if (sync) {
                j.a(context, media.toString());
            }
        }
    }

    @Override
    protected void a() {
        super.a();
        if(listener != null) {
            listener.onStart();
        }
    }

    protected void a(UserInfoResponse response) {
        super.a(response);
        if(listener != null) {
            if(response != null) {
                listener.onComplete(response.n, response.userInfo);
            } else {
                listener.onComplete(-102, null);
            }
        }
    }

    @Override
    protected void a(Object result) {
        a((UserInfoResponse) result);
    }

    @Override
    protected Object b() {
        return fetchUserInfo();
    }

    protected UserInfoResponse fetchUserInfo() {
        UserInfoResponse response = null;
        try {
            response = store.requestUserInfo(context);
            if (response != null) {
                try {
                    // The sync has its own catch, so a sync failure is logged while the fetched
                    // response is still returned.
                    if (response.userInfo != null && outer.getSettings().isSyncUserCenter()) {
                        syncUserCenter(context, response.userInfo);
                    }
                } catch (Exception e) {
                    Log.w(ShareHelper.TAG, "Sync user center failed..", e);
                }
            }
        } catch (SocializeException e) {
            Log.e(ShareHelper.TAG, e.toString());
        }
        return response;
    }
}
