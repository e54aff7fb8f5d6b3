/*
 * Appends log lines to a text file through one shared instance that is created when the class
 * loads, and creating it deletes and recreates the file so each process starts a fresh log. Level
 * methods check the flags copied from DebugFlags at class load, plus the optional when condition,
 * then hand the line to write. write opens the writer again if it is missing and flushes after
 * every line. close releases the writer, but a later call to write reopens it in append mode, so
 * logging can go on after close.
 */
package com.meltavik.yhlx.utils.log.debug;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class FileLogger implements Logger
{
    /**
     * A relative path, which java.io.File resolves against the process's working directory; the
     * constructor deletes whatever file is already there.
     */
    public final static String LOG_FILE_PATH = "storage/sdcard0/meltavik_log.txt";

    private final static String TAG_VERBOSE = "v----";
    private final static String TAG_DEBUG = "d====";
    private final static String TAG_INFO = "i>>>>";
    private final static String TAG_WARN = "w####";
    private final static String TAG_ERROR = "e****";

    private final static String INDENT_SHORT = "  ";
    private final static String INDENT_LONG = "    ";

    private static boolean verboseEnabled = DebugFlags.isVerboseEnabled();
    private static boolean debugEnabled = DebugFlags.isDebugEnabled();
    private static boolean infoEnabled = DebugFlags.isInfoEnabled();
    private static boolean warnEnabled = DebugFlags.isWarnEnabled();
    private static boolean errorEnabled = DebugFlags.isErrorEnabled();

    /**
     * Eager singleton, built during class initialization after the flag fields above, because
     * static fields initialize in textual order.
     */
    private final static FileLogger INSTANCE = new FileLogger();

    private File logFile = null;
    private FileWriter writer = null;

    private FileLogger()
    {
        try
        {
            // Any IOException below leaves logFile set but writer null, and write then retries
            // opening the writer on each call.
            logFile = new File(LOG_FILE_PATH);

            // start every run with an empty log file
            if (logFile.exists())
            {
                logFile.delete();
            }
            logFile.createNewFile();

            // Append mode; the file was just recreated, so writing starts from empty.
            writer = new FileWriter(logFile, true);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    private void write(String level, String tag, String message)
    {
        if (null == logFile)
        {
            return;
        }

        // Reopens the writer after close() or a failed constructor; if opening still fails, the
        // message is dropped.
        if (writer == null)
        {
            try
            {
                writer = new FileWriter(logFile, true);
            }
            catch(Exception e)
            {
                e.printStackTrace();
                return;
            }
        }

        try
        {
            // Same layout as the console line, ending in CRLF: "1500  e****:Db,  fail\r\n" when
            // getTimeMs gives 1500.
            String result = cn.cytebex.tool.Util.Time.getTimeMs() +
                    INDENT_SHORT + level + ":" + tag + "," + INDENT_SHORT + message + "\r\n";

            writer.append(result);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                // Flushing after each line, even when append failed, pushes every message into the
                // file at once instead of leaving it in the writer's buffer.
                writer.flush();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    public static FileLogger getInstance()
    {
        return INSTANCE;
    }

    @Override
    public void close()
    {
        if (writer != null)
        {
            try
            {
                // Setting the writer to null lets the next write open a fresh one in append mode.
                writer.close();
                writer = null;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void verbose(String tag, String message)
    {
        if (verboseEnabled)
        {
            write(TAG_VERBOSE, tag, message);
        }
    }

    @Override
    public void verbose(boolean when, String tag, String message)
    {
        if (when && verboseEnabled)
        {
            write(TAG_VERBOSE, tag, message);
        }
    }

    @Override
    public void debug(String tag, String message)
    {
        if (debugEnabled)
        {
            write(TAG_DEBUG, tag, message);
        }
    }

    @Override
    public void debug(boolean when, String tag, String message)
    {
        if (when && debugEnabled)
        {
            write(TAG_DEBUG, tag, message);
        }
    }

    @Override
    public void info(String tag, String message)
    {
        if (infoEnabled)
        {
            write(TAG_INFO, tag, message);
        }
    }

    @Override
    public void info(boolean when, String tag, String message)
    {
        if (when && infoEnabled)
        {
            write(TAG_INFO, tag, message);
        }
    }

    @Override
    public void warn(String tag, String message)
    {
        if (warnEnabled)
        {
            write(TAG_WARN, tag, message);
        }
    }

    @Override
    public void warn(boolean when, String tag, String message)
    {
        if (when && warnEnabled)
        {
            write(TAG_WARN, tag, message);
        }
    }

    @Override
    public void error(String tag, String message)
    {
        if (errorEnabled)
        {
            write(TAG_ERROR, tag, message);
        }
    }

    @Override
    public void error(boolean when, String tag, String message)
    {
        if (when && errorEnabled)
        {
            write(TAG_ERROR, tag, message);
        }
    }
}
