/*
 * Stand-in for the Umeng push SDK's PushAgent (com.umeng.message), which is not served. It keeps
 * the push switch and a device token in memory so the app's PushManager runs;
 * no message is ever received (there is no push network here).
 */
package com.umeng.message;

import android.content.Context;

import java.util.UUID;

public class PushAgent extends t {

    private static PushAgent instance;

    private boolean enabled = false;
    private String registrationId = "";

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** Called in every activity's onCreate by the real SDK to count app starts; nothing to do here. */
    public void onAppStart() {
    }

    public synchronized void enable() {
        enabled = true;
    }

    public synchronized void disable() {
        enabled = false;
    }

    public synchronized boolean isEnabled() {
        return enabled;
    }

    public void setDebugMode(boolean debugMode) {
    }

    /**
     * Registers this device: it gets a device token (made locally, once per process).
     */
    public synchronized void register() {
        if (registrationId.length() == 0) {
            registrationId = UUID.randomUUID().toString().replace("-", "");
        }
    }

    /** The device token, or "" before register(). */
    public synchronized String getRegistrationId() {
        return registrationId;
    }
}
