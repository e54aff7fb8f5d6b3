/*
 * Maps DebugConfig.level to an on or off switch for each of the five log levels, which the loggers
 * read once when they load. Moving later in the DebugLevel order turns levels off from the least
 * severe upward: verbose stops after TEST_PERSON, debug and info after TEST_MIN, and warn and
 * error after TEST_MASS, while RELEASE_PRE and RELEASE disable all five.
 */
package com.meltavik.yhlx.utils.log.debug;

class DebugFlags
{
	public static boolean isVerboseEnabled()
	{
		boolean enabled = false;
		
		// Only FRONT through TEST_PERSON allow verbose output; the default keeps any unlisted
		// level off.
		switch ( DebugConfig.level )
		{
		case FRONT:
		case SERVER:
		case NORMAL_DEBUG:
		case TEST_PERSON:
			enabled = true;
			break;
			
		case TEST_MIN:
			enabled = false;
			break;
			
		case TEST_MASS:
			enabled = false;
			break;
			
		case RELEASE_PRE:
			enabled = false;
			break;
			
		case RELEASE:
			enabled = false;
			break;
		default:
			enabled = false;
			break;
		}
		
		return enabled;
	}
	
	public static boolean isDebugEnabled()
	{
		boolean enabled = false;
		
		switch ( DebugConfig.level )
		{
		case FRONT:
		case SERVER:
		case NORMAL_DEBUG:
		case TEST_PERSON:
			// SEE DOWN THIS LINE
		case TEST_MIN:
			// Reached by fall-through from FRONT, SERVER, NORMAL_DEBUG and TEST_PERSON as well as
			// from TEST_MIN, so all five share this enabled branch.
			enabled = true;
			break;
			
		case TEST_MASS:
			enabled = false;
			break;
			
		case RELEASE_PRE:
			enabled = false;
			break;
			
		case RELEASE:
			enabled = false;
			break;
		default:
			enabled = false;
			break;
		}
		
		return enabled;
	}
	
	public static boolean isInfoEnabled()
	{
		boolean enabled = false;
		
		switch ( DebugConfig.level )
		{
		case FRONT:
		case SERVER:
		case NORMAL_DEBUG:
		case TEST_PERSON:
			// SEE DOWN THIS LINE
		case TEST_MIN:
			enabled = true;
			break;
			
		case TEST_MASS:
			enabled = false;
			break;
			
		case RELEASE_PRE:
			enabled = false;
			break;
			
		case RELEASE:
			enabled = false;
			break;
		default:
			enabled = false;
			break;
		}
		
		return enabled;
	}
	
	public static boolean isWarnEnabled()
	{
		boolean enabled = false;
		
		switch ( DebugConfig.level )
		{
		case FRONT:
		case SERVER:
		case NORMAL_DEBUG:
		case TEST_PERSON:
			// SEE DOWN THIS LINE
		case TEST_MIN:
			// SEE DOWN THIS LINE
		case TEST_MASS:
			// Every level up to TEST_MASS falls through to here, so warnings survive mass testing
			// and stop only at RELEASE_PRE.
			enabled = true;
			break;
			
		case RELEASE_PRE:
			enabled = false;
			break;
			
		case RELEASE:
			enabled = false;
			break;
		default:
			enabled = false;
			break;
		}
		
		return enabled;
	}
	
	public static boolean isErrorEnabled()
	{
		boolean enabled = false;
		
		switch ( DebugConfig.level )
		{
		case FRONT:
		case SERVER:
		case NORMAL_DEBUG:
		case TEST_PERSON:
			// SEE DOWN THIS LINE
		case TEST_MIN:
			// SEE DOWN THIS LINE
		case TEST_MASS:
			enabled = true;
			break;
			
		case RELEASE_PRE:
			enabled = false;
			break;
			
		case RELEASE:
			enabled = false;
			break;
		default:
			enabled = false;
			break;
		}
		
		return enabled;
	}
}
