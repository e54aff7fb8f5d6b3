/*
 * Picks logging back ends from DebugConfig.env: getLogger chooses the Logger, getUiLogger chooses
 * the UiMessenger, and getTracker wraps getLogger's choice for one Activity.
 */
package com.meltavik.yhlx.utils.log.debug;

import android.app.Activity;
import android.content.Context;

public class LogTool
{
	private final static String TAG = "LogTool";

	public static Logger getLogger()
	{
		Logger logger = null;

		// DEVELOPER and TEST_PROF get Logcat, JAVA_TEST gets the console, TESE_PART gets the
		// shared file logger, and USER or any other value gets no output; every case but the file
		// one returns a new object per call.
		switch (DebugConfig.env)
		{
		case DEVELOPER:
			logger = new LogcatLogger();
			break;
		case JAVA_TEST:
			logger = new ConsoleLogger();
			break;
		case TEST_PROF:
			logger = new LogcatLogger();
			break;
		case TESE_PART:
			logger = FileLogger.getInstance();
			break;
		case USER:
			logger = new NoOpLogger();
			break;
		default:
			logger = new NoOpLogger();
			break;
		}

		return logger;
	}

	public static UiMessenger getUiLogger(Context ctx)
	{
		UiMessenger messenger = null;

		switch (DebugConfig.env)
		{
		// Only DEVELOPER shows toasts and dialogs; a null ctx still yields a UiLogger, but a
		// disabled one.
		case DEVELOPER:
			messenger = new UiLogger(ctx);
			break;
		case JAVA_TEST:
			messenger = new NoOpUiLogger();
			break;
		case TEST_PROF:
			messenger = new NoOpUiLogger();
			break;
		case TESE_PART:
			messenger = new NoOpUiLogger();
			break;
		case USER:
			messenger = new NoOpUiLogger();
			break;
		default:
			messenger = new NoOpUiLogger();
			break;
		}

		return messenger;
	}

	/**
	 * A Tracker for one screen, writing to the logger of the current env.
	 */
	public static Tracker getTracker(Activity activity)
	{
		return new Tracker(activity, getLogger());
	}
}
