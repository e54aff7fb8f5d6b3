package com.meltavik.yhlx.utils.log.debug;

/**
 * Satisfies Logger with empty methods, so code given this logger by LogTool, in USER or any
 * unmatched environment, can log without checks while nothing is printed or stored, and close has
 * nothing to release.
 */
public class NoOpLogger implements Logger
{
	@Override
	public void close()
	{
	}

	@Override
	public void verbose(String tag, String message)
	{
	}

	@Override
	public void verbose(boolean when, String tag, String message)
	{
	}

	@Override
	public void debug(String tag, String message)
	{
	}

	@Override
	public void debug(boolean when, String tag, String message)
	{
	}

	@Override
	public void info(String tag, String message)
	{
	}

	@Override
	public void info(boolean when, String tag, String message)
	{
	}

	@Override
	public void warn(String tag, String message)
	{
	}

	@Override
	public void warn(boolean when, String tag, String message)
	{
	}

	@Override
	public void error(String tag, String message)
	{
	}

	@Override
	public void error(boolean when, String tag, String message)
	{
	}
}
