/*
 * Sends log lines to Android's Log at the matching priority and prefixes every tag with a fixed
 * marker shared by all its lines. The level flags are copied from DebugFlags once at class load.
 * Each when overload logs only if both its argument and the flag are true. close has nothing to
 * release.
 */
package com.meltavik.yhlx.utils.log.debug;

import android.util.Log;

public class LogcatLogger implements Logger
{
	/**
	 * Put in front of each tag, so tag "Net" becomes "exampleDev, Net" in logcat.
	 */
	private final static String TAG_PREFIX = "exampleDev" + ", ";
	
	/**
	 * Fixed at class load, so a LogcatLogger created after DebugConfig.level changes still uses
	 * the values read then.
	 */
	private static boolean verboseEnabled = DebugFlags.isVerboseEnabled();
	private static boolean debugEnabled = DebugFlags.isDebugEnabled();
	private static boolean infoEnabled = DebugFlags.isInfoEnabled();
	private static boolean warnEnabled = DebugFlags.isWarnEnabled();
	private static boolean errorEnabled = DebugFlags.isErrorEnabled();
	
	public LogcatLogger()
	{
	}
	
	@Override
	public void close()
	{
	}

	@Override
	public void verbose(String tag, String message)
	{
		if ( verboseEnabled )
		{
			Log.v(TAG_PREFIX + tag, message);
		}
	}

	@Override
	public void verbose(boolean when, String tag, String message)
	{
		if (when && verboseEnabled)
		{
			Log.v(TAG_PREFIX + tag, message);
		}
	}

	@Override
	public void debug(String tag, String message)
	{
		if ( debugEnabled )
		{
			Log.d(TAG_PREFIX + tag, message);
		}
	}

	@Override
	public void debug(boolean when, String tag, String message)
	{
		if (when && debugEnabled)
		{
			Log.d(TAG_PREFIX + tag, message);
		}
	}

	@Override
	public void info(String tag, String message)
	{
		if ( infoEnabled )
		{
			Log.i(TAG_PREFIX + tag, message);
		}
	}

	@Override
	public void info(boolean when, String tag, String message)
	{
		if (when && infoEnabled)
		{
			Log.i(TAG_PREFIX + tag, message);
		}
	}

	@Override
	public void warn(String tag, String message)
	{
		if ( warnEnabled )
		{
			Log.w(TAG_PREFIX + tag, message);
		}
	}

	@Override
	public void warn(boolean when, String tag, String message)
	{
		if (when && warnEnabled)
		{
			Log.w(TAG_PREFIX + tag, message);
		}
	}

	@Override
	public void error(String tag, String message)
	{
		if ( errorEnabled )
		{
			Log.e(TAG_PREFIX + tag, message);
		}
	}

	@Override
	public void error(boolean when, String tag, String message)
	{
		if (when && errorEnabled)
		{
			Log.e(TAG_PREFIX + tag, message);
		}
	}
}
