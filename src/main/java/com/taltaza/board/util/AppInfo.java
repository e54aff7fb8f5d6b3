/*
 * Reads facts about the running app's own package and about the device from Android system
 * services. Each method wraps its lookup in a try block and falls back to a default when it fails:
 * -1 for the version code, and an empty string for the version name, build time and device id.
 */
package com.taltaza.board.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import java.text.DateFormat;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class AppInfo {
    public static int getVersionCode(Context context) {
        int versionCode = -1;

        try {
            PackageManager pm = context.getPackageManager();
            // Flags value 0 asks only for the basic PackageInfo; versionCode stays -1 only if this
            // lookup throws.
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionName(Context context) {
        String versionName = "";

        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;

            // Only the null case changes anything here: a null versionName is replaced by an empty
            // string, so this method never returns null.
            if (versionName != null && versionName.length() >= 0) {
            } else {
                versionName = "";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getBuildTime(Context context) {
        String buildTime = "";

        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    0);
            // The build time comes from the stored modification time of the classes.dex entry
            // inside the installed APK file at sourceDir, not from any build setting.
            ZipFile zf = new ZipFile(ai.sourceDir);
            ZipEntry ze = zf.getEntry("classes.dex");
            long time = ze.getTime();
            // DateFormat.getInstance() gives a short date and time style in the default locale. If
            // the APK has no classes.dex entry, ze is null, getTime throws, and the empty string
            // is returned.
            buildTime = DateFormat.getInstance().format(new Date(time));
            zf.close();
        } catch (Exception e) {
            // the build time stays as far as it could be read
        }
        return buildTime;
    }

    public static String getDeviceId2(Context context) {
        String deviceId = "";

        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Any exception here, such as a SecurityException when the phone state permission is
            // missing, leaves the empty string; a null from getDeviceId itself is returned as is.
            deviceId = tm.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceId;
    }
}
