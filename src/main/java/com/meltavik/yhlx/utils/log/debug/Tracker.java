package com.meltavik.yhlx.utils.log.debug;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Follows what the user does on one screen and writes it to the logger LogTool hands out, under
 * the screen's class name. LogTool.getTracker makes one per screen.
 */
public class Tracker
{
	private final Logger logger;
	private final String tag;
	private final Map<String, Integer> counts = new HashMap<String, Integer>();

	Tracker(Activity activity, Logger logger)
	{
		this.logger = logger;
		this.tag = activity.getClass().getSimpleName();
	}

	/**
	 * Logs a step of the user's path when "when" is true.
	 */
	public void trace(boolean when, String message)
	{
		logger.debug(when, tag, message);
	}

	/**
	 * Counts an event and logs how often it has happened on this screen, e.g. "retry 3".
	 */
	public void record(String event)
	{
		Integer count = counts.get(event);
		count = count == null ? 1 : count + 1;
		counts.put(event, count);
		logger.info(tag, event + " " + count);
	}

	/**
	 * Logs a message as it is.
	 */
	public void print(String message)
	{
		logger.verbose(tag, message);
	}
}
