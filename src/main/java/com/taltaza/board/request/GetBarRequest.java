/*
 * GET request of type 1 that expects a BarResponse. Its path embeds o.a of the context, and its
 * parameters carry the entity's dc value, the page number, and two more entity values when they
 * are non-empty.
 */
package com.taltaza.board.request;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.socialize.net.base.SocializeRequest;

import java.util.Map;

public class GetBarRequest extends SocializeRequest {

    private static final String path = "/bar/get/";

    private static final int type = 1;


    private int page = 0;

    public GetBarRequest(Context context, com.umeng.socialize.bean.j entity, int page) {

        super(context, "", BarResponse.class, entity, 1, SocializeRequest.RequestMethod.GET);

        // The context and entity are stored in the inherited fields d_2 and e_2, which both a()
        // methods read.
        this.d_2 = context;
        this.e_2 = entity;
        this.page = page;

        com.umeng.socialize.net.utils.a.a(com.umeng.socialize.utils.o.a(this.d_2));
    }

    @Override
    protected String a() {

        // For example, if o.a returns X, the path is /bar/get/X/.
        return "/bar/get/" + com.umeng.socialize.utils.o.a(this.d_2) + "/";
    }

    @Override
    protected Map<String, Object> a(Map<String, Object> params) {

        // dc and the page are always sent; the page is whatever the constructor received.
        params.put("dc", e_2.c);
        params.put(com.umeng.socialize.net.utils.e.E, page);

        // Optional entity values are added only when non-empty, so null or an empty string leaves
        // the key out entirely.
        if (!TextUtils.isEmpty(this.e_2.b())) {
            params.put(com.umeng.socialize.net.utils.e.G, this.e_2.b());
        }

        if (!TextUtils.isEmpty(this.e_2.d)) {
            params.put(com.umeng.socialize.net.utils.e.F, this.e_2.d);
        }

        return params;
    }
}
