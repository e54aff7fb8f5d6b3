/*
 * Wraps Android's LocationManager so that a missing manager means no location: queries return null
 * or false and registration calls do nothing until init has obtained the manager. init fetches the
 * system service only when c.a returns true for either location permission name. Update
 * registration is posted to the given Activity's UI thread through an UpdateRunnable.
 */
package com.taltaza.board.location;

import android.app.Activity;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

public class LocationService {

    /**
     * Stays null until init succeeds; every method checks it before use.
     */
    LocationManager manager = null;

    public LocationService() {
    }

    public Location lastKnownLocation(String provider) {

        return manager == null ? null : manager.getLastKnownLocation(provider);
    }

    public String bestProvider(Criteria criteria, boolean enabledOnly) {

        return manager == null ? null : manager.getBestProvider(criteria, enabledOnly);
    }

    public void requestUpdates(Activity activity, String provider, long minTime, float minDistance, LocationListener listener) {

        // runOnUiThread runs the UpdateRunnable immediately when already on the UI thread and
        // queues it otherwise.
        if (manager != null)
            activity.runOnUiThread(new UpdateRunnable(this, provider, minTime, minDistance, listener));
    }

    // 初始化LocationManager
    public void init(Context context) {
        // If c.a is false for both names, manager is left as it was, so a manager from an earlier
        // init is kept.
        if (com.umeng.socialize.utils.c.a(context, "android.permission.ACCESS_FINE_LOCATION")
                || com.umeng.socialize.utils.c.a(context, "android.permission.ACCESS_COARSE_LOCATION")) {
            manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
    }

    public void removeUpdates(LocationListener listener) {

        if (manager != null) {
            manager.removeUpdates(listener);
        }
    }

    public boolean isProviderEnabled(String provider) {

        return manager == null ? false : manager.isProviderEnabled(provider);
    }
}
