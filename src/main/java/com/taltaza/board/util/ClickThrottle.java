/*
 * Reports a call as throttled when it comes less than 1000 ms after the last accepted call, for
 * all callers in the process; a throttled call does not reset the timer.
 */
package com.taltaza.board.util;

public class ClickThrottle {

	private static long lastCallTime = 0;

	public synchronized static boolean isThrottled() {
		boolean throttled;
		long now = System.currentTimeMillis();
		if ((now - lastCallTime) < 1000) {
			throttled = true;
		} else {
			lastCallTime = now;
			throttled = false;
		}
		
		return throttled;
	}
}
