/*
 * GET request of type 3 that expects a UserInfoResponse; its path is /user/profile/get/, then o.a
 * of the context, then the static p.g value, each followed by a slash, and it adds no parameters.
 */
package com.taltaza.board.request;

import android.content.Context;

import com.umeng.socialize.net.base.SocializeRequest;

import java.util.Map;

public class ProfileRequest extends SocializeRequest {

    private static final String path = "/user/profile/get/";

    private static final int type = 3;

    public ProfileRequest(Context context, com.umeng.socialize.bean.j entity) {

        super(context, "", UserInfoResponse.class, entity, 3, SocializeRequest.RequestMethod.GET);

        this.d_2 = context;
    }

    @Override
    protected String a() {

        // If p.g is null, string concatenation puts the text null into the path.
        return "/user/profile/get/" + com.umeng.socialize.utils.o.a(this.d_2) + "/" + com.umeng.socialize.common.p.g + "/";
    }

    @Override
    protected Map<String, Object> a(Map<String, Object> params) {
        return params;
    }
}
