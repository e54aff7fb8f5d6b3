/*
 * Run environments that LogTool switches on to pick its logger and messenger.
 */
package com.meltavik.yhlx.utils.log.debug;

public enum DebugEnv
{
	DEVELOPER,
	JAVA_TEST,
	TEST_PROF,
	TESE_PART,
	USER;
}
