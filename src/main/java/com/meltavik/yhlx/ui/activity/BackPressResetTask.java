package com.meltavik.yhlx.ui.activity;

import java.util.TimerTask;

/**
 * Clears the static MainActivity.isExit when the timer fires. This runs on the Timer thread.
 */
class BackPressResetTask extends TimerTask {

	final MainActivity activity;

	BackPressResetTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		MainActivity.isExit = false;
	}
}
