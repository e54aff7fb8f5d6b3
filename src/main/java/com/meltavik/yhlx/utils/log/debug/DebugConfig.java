package com.meltavik.yhlx.utils.log.debug;

/**
 * 调试总开关: which log levels are on (level, read by DebugFlags) and which Logger and
 * UiMessenger LogTool hands out (env). The app is built as a release, as AppConfig.RELEASE_FLAG
 * says, so both start at their release values and every logger is silent.
 * <p>
 * Not final, so a developer build or a test may switch them, but only before the first logger is
 * made: the loggers read the level flags once, when their class initializes.
 */
public class DebugConfig
{
	public static DebugLevel level = DebugLevel.RELEASE;

	public static DebugEnv env = DebugEnv.USER;
}
