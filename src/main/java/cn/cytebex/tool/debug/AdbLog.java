package cn.cytebex.tool.debug;

import android.util.Log;

/**
 * 输出到系统日志(LogCat). Like the other loggers, a priority is written only when DebugState.LEVEL
 * allows it, and the overloads with a flag also need the flag to be true. Every tag gets the
 * author prefix DebugState.LOG_PREFIX.
 */
public class AdbLog implements LogInterface
{
    /** 输出限制位，对等级小于输出等级的不输出信息 */
    private static boolean vFlg = OutLogByLevel.isOutV();
    /** 输出限制位，对等级小于输出等级的不输出信息 */
    private static boolean dFlg = OutLogByLevel.isOutD();
    /** 输出限制位，对等级小于输出等级的不输出信息 */
    private static boolean iFlg = OutLogByLevel.isOutI();
    /** 输出限制位，对等级小于输出等级的不输出信息 */
    private static boolean wFlg = OutLogByLevel.isOutW();
    /** 输出限制位，对等级小于输出等级的不输出信息 */
    private static boolean eFlg = OutLogByLevel.isOutE();

    public void v(String TAG, String msg)
    {
        if (vFlg)
            Log.v(DebugState.LOG_PREFIX + TAG, msg);
    }

    public void v(boolean flg, String TAG, String msg)
    {
        if (flg)
            v(TAG, msg);
    }

    public void d(String TAG, String msg)
    {
        if (dFlg)
            Log.d(DebugState.LOG_PREFIX + TAG, msg);
    }

    public void d(boolean flg, String TAG, String msg)
    {
        if (flg)
            d(TAG, msg);
    }

    public void i(String TAG, String msg)
    {
        if (iFlg)
            Log.i(DebugState.LOG_PREFIX + TAG, msg);
    }

    public void i(boolean flg, String TAG, String msg)
    {
        if (flg)
            i(TAG, msg);
    }

    public void w(String TAG, String msg)
    {
        if (wFlg)
            Log.w(DebugState.LOG_PREFIX + TAG, msg);
    }

    public void w(boolean flg, String TAG, String msg)
    {
        if (flg)
            w(TAG, msg);
    }

    public void e(String TAG, String msg)
    {
        if (eFlg)
            Log.e(DebugState.LOG_PREFIX + TAG, msg);
    }

    public void e(boolean flg, String TAG, String msg)
    {
        if (flg)
            e(TAG, msg);
    }

    /**
     * LogCat is not owned by this logger, so there is nothing to release.
     */
    public void close()
    {
        // DoNothing
    }
}
