/*
 * Stand-in for the Umeng push SDK's PushAgent (com.umeng.message), which is not served. It keeps
 * the push switch, a device token and the device's aliases in memory so the app's PushManager
 * runs; no message is ever received (there is no push network here).
 */
package com.umeng.message;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;

    private final Set<String> aliases = new HashSet<String>();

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

    /**
     * Adds the alias; true when it was set.
     */
    public synchronized boolean addAlias(String alias, String aliasType) {
        if (TextUtils.isEmpty(alias) || TextUtils.isEmpty(aliasType)) {
            return false;
        }
        aliases.add(aliasType + "\n" + alias);
        return true;
    }

    /**
     * Whether this alias is set now (the stand-in keeps them in memory; tests read them here).
     */
    public synchronized boolean hasAlias(String alias, String aliasType) {
        return aliases.contains(aliasType + "\n" + alias);
    }

    /**
     * Removes the alias; true when it had been set.
     */
    public synchronized boolean removeAlias(String alias, String aliasType) {
        return aliases.remove(aliasType + "\n" + alias);
    }
}
