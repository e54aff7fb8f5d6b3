/*
 * Defines close plus, for each level from verbose through error, a plain method and a when-guarded
 * variant; the printing implementations log the guarded one only if when is true.
 */
package com.meltavik.yhlx.utils.log.debug;

public interface Logger
{
	void close();
	
	void verbose(String tag, String message);
	
    void verbose(boolean when, String tag, String message);

	void debug(String tag, String message);

	void debug(boolean when, String tag, String message);

	void info(String tag, String message);
	
	void info(boolean when, String tag, String message);

	void warn(String tag, String message);

	void warn(boolean when, String tag, String message);

	void error(String tag, String message);
	
	void error(boolean when, String tag, String message);
}
