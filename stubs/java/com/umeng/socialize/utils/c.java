/*
 * Stand-in for a utility class of the Umeng social SDK (com.umeng.socialize.utils), which is not
 * served; the app calls it under its obfuscated name `c`. com.taltaza.board.location asks
 * c.a(context, permission) whether the app holds a permission before it uses the LocationManager.
 */
package com.umeng.socialize.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class c {

    private c() {
    }

    /** Whether the app holds the named permission. */
    public static boolean a(Context context, String permission) {
        return context != null
                && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
