/*
 * Maps DebugState.LEVEL to whether each log level is printed; the log back ends read these once
 * into static flags. FRONT, SERVER, NORMAL_DEBUG and TEST_PERSON allow all five levels. TEST_MIN
 * drops only v, and TEST_MASS keeps only w and e. RELEASE_PRE and RELEASE fall to default and
 * allow none.
 */
package cn.cytebex.tool.debug;

/**
 * 根据Debug等级进行日志输出的过滤
 * 
 *
 */
class OutLogByLevel
{
    public static boolean isOutV()
    {
        switch (DebugState.LEVEL)
        {
        case FRONT:
        case SERVER:
        case NORMAL_DEBUG:
        case TEST_PERSON:
            return true;
        default:
            return false;
        }
    }

    public static boolean isOutD()
    {
        switch (DebugState.LEVEL)
        {
        case FRONT:
        case SERVER:
        case NORMAL_DEBUG:
        case TEST_PERSON:
        case TEST_MIN:
            return true;
        default:
            return false;
        }
    }

    /**
     * Same cases as isOutD, so d and i are always on or off together.
     */
    public static boolean isOutI()
    {
        switch (DebugState.LEVEL)
        {
        case FRONT:
        case SERVER:
        case NORMAL_DEBUG:
        case TEST_PERSON:
        case TEST_MIN:
            return true;
        default:
            return false;
        }
    }

    public static boolean isOutW()
    {
        switch (DebugState.LEVEL)
        {
        case FRONT:
        case SERVER:
        case NORMAL_DEBUG:
        case TEST_PERSON:
        case TEST_MIN:
        case TEST_MASS:
            return true;
        default:
            return false;
        }
    }

    /**
     * Same cases as isOutW, so e is printed wherever w is.
     */
    public static boolean isOutE()
    {
        switch (DebugState.LEVEL)
        {
        case FRONT:
        case SERVER:
        case NORMAL_DEBUG:
        case TEST_PERSON:
        case TEST_MIN:
        case TEST_MASS:
            return true;
        default:
            return false;
        }
    }
}
