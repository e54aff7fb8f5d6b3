package com.taltaza.board.location;

import android.location.LocationListener;

/**
 * Asks the service's LocationManager for location updates; LocationService posts it to the UI
 * thread, which the LocationManager calls the listener on.
 */
class UpdateRunnable implements Runnable {

    final LocationService service;
    final String provider;
    final long minTime;
    final float minDistance;
    final LocationListener listener;

    UpdateRunnable(LocationService service, String provider, long minTime, float minDistance, LocationListener listener) {
        this.service = service;
        this.provider = provider;
        this.minTime = minTime;
        this.minDistance = minDistance;
        this.listener = listener;
    }

    @Override
    public void run() {
        service.manager.requestLocationUpdates(provider, minTime, minDistance, listener);
    }
}
