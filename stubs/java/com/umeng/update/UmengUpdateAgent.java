/*
 * Stand-in for Umeng's update SDK (com.umeng.update), which is not served. The update check has
 * no update server here, so it never offers an update.
 */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

    private UmengUpdateAgent() {
    }

    /** Automatic check (e.g. at start-up): never finds an update. */
    public static void update(Context context) {
    }

    /** Check asked for by the user: never finds an update. */
    public static void forceUpdate(Context context) {
    }
}
