/*
 * Stages that DebugFlags maps to log switches, with FRONT logging most and RELEASE logging none.
 */
package com.meltavik.yhlx.utils.log.debug;

public enum DebugLevel
{
	FRONT,
	SERVER,
	NORMAL_DEBUG,
	TEST_PERSON,
	TEST_MIN,
	TEST_MASS,
	RELEASE_PRE,
	RELEASE;
}
