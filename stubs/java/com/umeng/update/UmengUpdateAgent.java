/*
 * Stand-in for Umeng's update SDK (com.umeng.update), which is not served. The update check has
 * no update server here, so it never offers an update; a check the user asked for says so.
 */
package com.umeng.update;

import android.content.Context;
import android.widget.Toast;

public class UmengUpdateAgent {

    /** Shown after a check the user asked for, as there is never a newer version. */
    public static final String NO_UPDATE = "当前已是最新版本";

    private UmengUpdateAgent() {
    }

    /** Automatic check (e.g. at start-up): never finds an update. */
    public static void update(Context context) {
    }

    /** Check asked for by the user: never finds an update, and tells the user so. */
    public static void forceUpdate(Context context) {
        Toast.makeText(context, NO_UPDATE, Toast.LENGTH_SHORT).show();
    }
}
