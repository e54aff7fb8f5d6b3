/*
 * GET request of type 20 that expects a PlatformInfoResponse; its path is /share/keysecret/ plus
 * o.a of the context and a slash, and it sends the base parameters unchanged.
 */
package com.taltaza.board.request;

import android.content.Context;

import com.umeng.socialize.net.base.SocializeRequest;

import java.util.Map;

public class KeySecretRequest extends SocializeRequest {

    private static final String path = "/share/keysecret/";
    private static final int type = 20;

    public KeySecretRequest(Context context, com.umeng.socialize.bean.j entity) {
        super(context, "", PlatformInfoResponse.class, entity, 20, SocializeRequest.RequestMethod.GET);
        // The context goes into d_2 because a() needs it to build the path.
        this.d_2 = context;
    }

    @Override
    protected String a() {

        return "/share/keysecret/" + com.umeng.socialize.utils.o.a(this.d_2) + "/";
    }

    @Override
    protected Map<String, Object> a(Map<String, Object> params) {

        return params;
    }
}
