/*
 * Prints log lines to standard output, and each level method passes only when its flag is true,
 * plus the caller's condition for the when overloads. The five flags are copied from DebugFlags
 * once, when the class is loaded, so DebugConfig.level must be set before the first use; later
 * changes are not seen. Every enabled call funnels into print, which builds one line per message.
 */
package com.meltavik.yhlx.utils.log.debug;

public class ConsoleLogger implements Logger
{
	/**
	 * Level markers put at the front of each line; FileLogger uses the same strings, so both
	 * outputs read alike.
	 */
	private final static String TAG_VERBOSE = "v----";
	private final static String TAG_DEBUG = "d====";
	private final static String TAG_INFO  = "i>>>>";
	private final static String TAG_WARN  = "w####";
	private final static String TAG_ERROR = "e****";
	
	private final static String INDENT_SHORT = "  ";
	private final static String INDENT_LONG  = "    ";
	
	private static boolean verboseEnabled = DebugFlags.isVerboseEnabled();
	private static boolean debugEnabled = DebugFlags.isDebugEnabled();
	private static boolean infoEnabled = DebugFlags.isInfoEnabled();
	private static boolean warnEnabled = DebugFlags.isWarnEnabled();
	private static boolean errorEnabled = DebugFlags.isErrorEnabled();
	
	/**
	 * Builds time, two spaces, level, colon, tag, comma, two spaces, then the message; with
	 * getTimeMs giving 1500, debug("Net", "ok") prints "1500  d====:Net,  ok".
	 */
	private void print(String level, String tag, String message)
	{
		String result = cn.cytebex.tool.Util.Time.getTimeMs() +
			INDENT_SHORT + level + ":"
		  + tag
		  + ","
		  + INDENT_SHORT
		  + message;
		
		System.out.println(result);
	}
	
	@Override
	public void close()
	{
	}

	@Override
	public void verbose(String tag, String message)
	{
		if (verboseEnabled)
		{
			print(TAG_VERBOSE, tag, message);
		}
	}

	@Override
	public void verbose(boolean when, String tag, String message)
	{
		// Both must hold, so a false when suppresses the line even at an enabled level.
		if (when && verboseEnabled)
		{
			print(TAG_VERBOSE, tag, message);
		}
	}

	@Override
	public void debug(String tag, String message)
	{
		if (debugEnabled)
		{
			print(TAG_DEBUG, tag, message);
		}
	}

	@Override
	public void debug(boolean when, String tag, String message)
	{
		if (when && debugEnabled)
		{
			print(TAG_DEBUG, tag, message);
		}
	}

	@Override
	public void info(String tag, String message)
	{
		if (infoEnabled)
		{
			print(TAG_INFO, tag, message);
		}
	}

	@Override
	public void info(boolean when, String tag, String message)
	{
		if (when && infoEnabled)
		{
			print(TAG_INFO, tag, message);
		}
	}

	@Override
	public void warn(String tag, String message)
	{
		if (warnEnabled)
		{
			print(TAG_WARN, tag, message);
		}
	}

	@Override
	public void warn(boolean when, String tag, String message)
	{
		if (when && warnEnabled)
		{
			print(TAG_WARN, tag, message);
		}
	}

	@Override
	public void error(String tag, String message)
	{
		if (errorEnabled)
		{
			print(TAG_ERROR, tag, message);
		}
	}

	@Override
	public void error(boolean when, String tag, String message)
	{
		if (when && errorEnabled)
		{
			print(TAG_ERROR, tag, message);
		}
	}
}
