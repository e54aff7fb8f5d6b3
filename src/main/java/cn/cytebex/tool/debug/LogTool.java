/*
 * Chooses the log and display back ends from the compile-time DebugState.ENV. With ENV set to
 * USER, both methods return no-op objects.
 */
package cn.cytebex.tool.debug;

import android.content.Context;

/**
 * log工具，用于返回一个log接口，具体可见<code>{@link LogInterface}</code>
 *
 */
public class LogTool
{
    private final static String TAG = "LogTool";

    public static LogInterface getLogType()
    {
        LogInterface li;
        // Each call makes a new object except in TESE_PART, where all callers share the FileLog
        // instance, so closing it affects every holder.
        switch (DebugState.ENV)
        {
        case DEVELOPER:
            li = new AdbLog();
            break;
        case JAVA_TEST:
            li = new JavaSystemPrintLog();
            break;
        case TEST_PROF:
            li = new AdbLog();
            break;
        case TESE_PART:
            li = FileLog.getInstance();
            break;
        case USER:
            li = new NullLog();
            break;
        default:
            li = new NullLog();
            break;
        }
        return li;
    }

    public static ShowInterface getShowType(Context context)
    {
        ShowInterface si;
        // Only DEVELOPER yields a real DebugShow; a null context there still gives an instance
        // that ignores every call.
        switch (DebugState.ENV)
        {
        case DEVELOPER:
            si = new DebugShow(context);
            break;
        case JAVA_TEST:
            si = new NullShow();
            break;
        case TEST_PROF:
            si = new NullShow();
            break;
        case TESE_PART:
            si = new NullShow();
            break;
        case USER:
            si = new NullShow();
            break;
        default:
            si = new NullShow();
            break;
        }
        return si;
    }
}
