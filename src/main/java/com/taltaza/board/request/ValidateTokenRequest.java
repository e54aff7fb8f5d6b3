/*
 * GET request of type 24 that sends a comma-separated platforms list together with the uid from
 * p.g, and expects a KeyValueResponse whose map holds one Boolean per returned key.
 */
package com.taltaza.board.request;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.net.base.SocializeRequest;

import java.util.Map;

public class ValidateTokenRequest extends SocializeRequest {

    private static final String path = "/share/validate_token/";

    private static final int type = 24;

    private SHARE_MEDIA[] platforms;

    public ValidateTokenRequest(Context context, com.umeng.socialize.bean.j entity, SHARE_MEDIA[] platforms) {

        super(context, "", KeyValueResponse.class, entity, 24, SocializeRequest.RequestMethod.GET);
        this.platforms = platforms;
    }

    @Override
    protected String a() {


        return "/share/validate_token/" + com.umeng.socialize.utils.o.a(this.d_2) + "/";
    }

    @Override
    protected Map<String, Object> a(Map<String, Object> params) {


        StringBuilder builder = new StringBuilder();

        // A null or empty array still sends platforms, with an empty value, instead of omitting
        // the key.
        if (platforms != null && platforms.length > 0) {
            for (SHARE_MEDIA platform : platforms) {

                // GENERIC is skipped; for example A, GENERIC, B gives "A,B" from each constant's
                // toString.
                if (platform != SHARE_MEDIA.GENERIC) {
                    builder.append(platform.toString()).append(",");
                }
            }

            // drop the trailing comma
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
        }

        params.put("platforms", builder.toString());
        // uid is sent from the static p.g regardless of the entity.
        params.put("uid", com.umeng.socialize.common.p.g);

        return params;
    }
}
