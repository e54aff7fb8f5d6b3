/*
 * Stand-in for the Umeng push SDK (com.umeng.message), which is not served. The app's
 * UmengAddOrDeleteAliasTask calls the SDK's push agent under its obfuscated name `t`:
 * a(alias, type) adds an alias for this device and c(alias, type) removes it. There is no
 * push network here, so the aliases are only kept in memory. PushAgent is the public name.
 */
package com.umeng.message;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public class t {

    private final Set<String> aliases = new HashSet<String>();

    protected t() {
    }

    /**
     * Adds the alias; true when it was set.
     */
    public synchronized boolean a(String alias, String aliasType) {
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
    public synchronized boolean c(String alias, String aliasType) {
        return aliases.remove(aliasType + "\n" + alias);
    }
}
