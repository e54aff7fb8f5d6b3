package com.taltaza.board.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Start of every line the console and file loggers write: the current time to the millisecond.
 */
public class LogPrefix {

	private LogPrefix() {
	}

	/**
	 * For example "2016-03-01 12:30:05.123". A new format per call, since SimpleDateFormat is not
	 * thread-safe and loggers are called from any thread.
	 */
	public static String get() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
	}
}
