/*
 * Response that, after the base parsing, copies every key of the parsed JSON object l into data as
 * a Boolean.
 */
package com.taltaza.board.request;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class KeyValueResponse extends com.umeng.socialize.net.base.d {

    public Map<String, Object> data;

    public KeyValueResponse(JSONObject json) {
        super(json);
    }

    @Override
    public void a() {
        super.a();
        // data stays null when l is null, so readers must check it before use.
        if (this.l != null) {
            this.data = new HashMap<String, Object>();
            Iterator<String> iterator = this.l.keys();
            Boolean value = false;
            while (iterator.hasNext()) {
                String key = iterator.next();
                // optBoolean gives true for true or the string "true" in any case, false
                // otherwise; {"a":true,"b":1} yields a=true, b=false.
                value = this.l.optBoolean(key, false);

                this.data.put(key, value);
            }
        }
    }
}
