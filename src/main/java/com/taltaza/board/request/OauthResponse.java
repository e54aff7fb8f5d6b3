/*
 * Response that, after the base parsing, pulls two optional strings out of l: user_id under the
 * tencent object and expires_in under the sina object. Each section is parsed separately, so a
 * missing or malformed one leaves only its own field null.
 */
package com.taltaza.board.request;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OauthResponse extends com.umeng.socialize.net.base.d {

    public String tencentUserId;
    public String sinaExpiresIn;

    public OauthResponse(JSONObject json) {
        super(json);
    }

    private void parseTencent() {
        if (this.l != null) {
            try {
                // getJSONObject throws JSONException when tencent is absent or not an object; the
                // catch then leaves tencentUserId unset.
                JSONObject tencent = this.l.getJSONObject("tencent");
                if (tencent != null) {
                    String userId = tencent.optString("user_id");
                    // optString yields an empty string for a missing user_id, so the field is set
                    // only for a non-empty value.
                    if (!TextUtils.isEmpty(userId)) {
                        this.tencentUserId = userId;
                    }
                }
            } catch (JSONException ignored) {
            }
        }

    }

    private void parseSina() {
        // Any Exception is caught here, not only JSONException, leaving sinaExpiresIn null on
        // failure.
        try {
            if (this.l != null) {
                JSONObject sina = this.l.getJSONObject("sina");
                if (sina != null) {
                    // optString converts a numeric value to text, so 3600 in the JSON becomes
                    // "3600".
                    String expiresIn = sina.optString("expires_in");
                    if (!TextUtils.isEmpty(expiresIn)) {
                        this.sinaExpiresIn = expiresIn;
                    }
                }
            }
        } catch (Exception ignored) {
        }

    }

    @Override
    public void a() {
        super.a();
        // The two parses are independent; a failure in one does not stop the other.
        this.parseTencent();
        this.parseSina();
    }
}
