/*
 * Measures this app's received network bytes and, while monitoring, reports once per second how
 * many kilobytes arrived since the previous sample. startMonitoring sets the baseline and
 * schedules a SpeedTimerTask on a Timer thread. Each run calls getSpeedKb and posts the value to
 * the handler. A single shared instance holds the baseline and the timer.
 */
package com.taltaza.board.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.os.Handler;

import java.util.Timer;

public class TrafficMonitor {
    Handler handler;

    private TrafficMonitor(Context context, Handler h) {
        this.context = context;
        handler = h;
    }

    private long lastRxBytes = 0;

    private Timer timer = null;

    /**
     * Only the first call's context and handler are kept; arguments to later calls are ignored.
     */
    public static TrafficMonitor getInstance(Context context, Handler h) {
        if (instance == null) {
            instance = new TrafficMonitor(context, h);
        }
        return instance;
    }

    private static TrafficMonitor instance;
    private Context context;

    private long getRxBytes() {
        int uid = this.getAppUid();
        if (uid < 0) {
            return 0;
        }
        long rxBytes = TrafficStats.getUidRxBytes(uid);
        // Falls back to the device-wide received-byte count when per-UID counts are unsupported; a
        // failed UID lookup reports 0.
        return (rxBytes == TrafficStats.UNSUPPORTED) ? TrafficStats.getTotalRxBytes() : rxBytes;
    }

    private int getAppUid() {
        int uid = -1;
        try {
            uid = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).uid;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return uid;
    }


    public int getSpeedKb() {
        long bytes = getRxBytes();
        long speed = bytes-lastRxBytes;
        lastRxBytes = bytes;
        // Rounds to the nearest kilobyte, so a delta of 3584 bytes gives floor(3.5 + 0.5) = 4;
        // updating the baseline first makes each call measure only since the previous one.
        return (int)Math.floor(speed/(double)1024 + 0.5);
    }

    public void startMonitoring() {
        // The baseline is reset so the first tick covers only one second, and any earlier timer is
        // cancelled so just one runs; the first sample comes after 1000 ms, then every 1000 ms.
        lastRxBytes = getRxBytes();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (this.timer == null) {
            this.timer = new Timer();
            this.timer.schedule(new SpeedTimerTask(this), 1000, 1000);
        }
    }

    public void stopMonitoring() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

}
