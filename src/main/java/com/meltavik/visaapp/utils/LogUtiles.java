/*
 * Writes text at Android error level, tagged "debug" by logE and "error" by logError.
 */
package com.meltavik.visaapp.utils;

import android.util.Log;

public class LogUtiles {
	public static void logE( String log ){
		Log.e("debug", log);
	}
	public static void logError( String log ){
		Log.e("error", log);
	}
}
