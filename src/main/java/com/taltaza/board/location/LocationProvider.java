/*
 * Supplies a device location on demand through a LocationService, trying the cached fix first,
 * then the provider's last known location, then live updates. start stores the context, creates
 * the update listener and makes a first lookup. getLocation repeats the lookup only while no
 * location is held, choosing fine or coarse accuracy by what c.a returns for each location
 * permission name. A service must be set before start, since the lookup calls it directly, and
 * updates flow back through the inner listener into the location field until stop unregisters it.
 */
package com.taltaza.board.location;

import android.app.Activity;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

public class LocationProvider implements LocationSource {

    private static final String TAG = LocationProvider.class.getName();

    private Context context;

    private String provider;

    private Location location;

    private LocationUpdateListener listener = null;

    private void requestLocation(Context context, int policy) {

        // The policy is a Criteria accuracy constant from getLocation; the best enabled provider
        // replaces the stored one only when found, so a provider from setProvider or an earlier
        // lookup stays as the fallback.
        Criteria criteria = new Criteria();
        criteria.setAccuracy(policy);
        String best = service.bestProvider(criteria, true);
        if (best != null) {
            provider = best;
        }

        Log.d(TAG, "Get location from " + provider);
        // Any IllegalArgumentException from these service calls is swallowed, leaving location
        // unchanged.
        try {
            // With no provider name at all nothing is queried and location stays null.
            if (!TextUtils.isEmpty(provider)) {
                Location lastKnownLocation = service.lastKnownLocation(provider);
                if (lastKnownLocation != null) {
                    location = lastKnownLocation;
                } else if (service.isProviderEnabled(provider) && listener != null) {
                    // An Activity is required because LocationService posts the registration onto
                    // its UI thread.
                    if (context instanceof Activity) {
                        // A 1 ms minimum interval and 0 m minimum distance ask for every update
                        // the provider delivers.
                        service.requestUpdates((Activity) context, provider, 1L, 0.0F, listener);
                    }
                }
            }
        } catch (IllegalArgumentException ignored) {
        }
    }

    // 释放资源
    public void stop() {
        // Before start, or without a service, there is nothing to remove; the stored location is
        // kept after stopping.
        if (service != null && listener != null) {
            service.removeUpdates(listener);
        }
    }

    // 开始获取位置信息
    public void start(Context context) {
        this.context = context;
        // A new listener replaces any earlier one without unregistering it, so stop must come
        // first to detach a previous listener.
        listener = new LocationUpdateListener();
        // The returned value is discarded; the call only fills location or registers for updates.
        getLocation();
    }


    private LocationService service;

    /**
     * Called by the inner listener on each update, overwriting any earlier fix.
     */
    protected void setLocation(Location location) {
        this.location = location;
    }

    public void setService(LocationService service) {
        this.service = service;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    @Override
    public Location getLocation() {

        // Once a fix is held it is returned as is and never re-queried here; only the listener
        // replaces it. If c.a is false for both permission names, null is returned.
        if (location == null) {
            if (com.umeng.socialize.utils.c.a(context, "android.permission.ACCESS_FINE_LOCATION")) {
                requestLocation(context, Criteria.ACCURACY_FINE);
            } else if (com.umeng.socialize.utils.c.a(context, "android.permission.ACCESS_COARSE_LOCATION")) {
                requestLocation(context, Criteria.ACCURACY_COARSE);
            }
        }

        return location;
    }

    protected LocationService getService() {
        return service;
    }

    /**
     * 位置更新时记下新位置
     */
    class LocationUpdateListener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            setLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
