/*
 * Lazily created singleton around one shared Gson instance. fromJson and toJson print the stack
 * trace and return null instead of throwing when Gson fails.
 */
package com.taltaza.board.common;

import com.google.gson.Gson;

public class GsonHelper {
    private static Gson gson;
    private static GsonHelper instance;


    private GsonHelper() {}

    public static GsonHelper getInstance() {
        if (instance == null) {
            instance = new GsonHelper();
        }
        // gson is only created here, so fromJson and toJson must be called on an instance obtained
        // through getInstance.
        if (gson == null) {
            gson = new Gson();
        }
        return instance;
    }

    public Object fromJson(String json, Class<?> clazz) {
        Object obj = null;
        try {
            obj = gson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public String toJson(Object obj) {
        String json = null;
        try {
            json = gson.toJson(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}
