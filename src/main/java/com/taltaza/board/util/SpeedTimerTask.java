/*
 * Timer task that samples the monitor's received kilobytes and posts them in arg1, with what set
 * to 1, to the monitor's handler.
 */
package com.taltaza.board.util;

import android.os.Message;

import java.util.TimerTask;

class SpeedTimerTask extends TimerTask {

    final TrafficMonitor monitor;

    SpeedTimerTask(TrafficMonitor t) {
        monitor = t;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        message.arg1 = monitor.getSpeedKb();
        monitor.handler.sendMessage(message);
    }

}
