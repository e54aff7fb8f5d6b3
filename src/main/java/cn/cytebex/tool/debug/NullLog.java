/*
 * Log back end whose methods all do nothing. LogTool returns it for the USER environment and for
 * any unmatched one, so callers can log without null checks.
 */
package cn.cytebex.tool.debug;

public class NullLog implements LogInterface
{
    public void v(String TAG, String msg)
    {
        // DoNothing
    }

    public void v(boolean flg, String TAG, String msg)
    {
        // DoNothing
    }

    public void d(String TAG, String msg)
    {
        // DoNothing
    }

    public void d(boolean flg, String TAG, String msg)
    {
        // DoNothing
    }

    public void i(String TAG, String msg)
    {
        // DoNothing
    }

    public void i(boolean flg, String TAG, String msg)
    {
        // DoNothing
    }

    public void w(String TAG, String msg)
    {
        // DoNothing
    }

    public void w(boolean flg, String TAG, String msg)
    {
        // DoNothing
    }

    public void e(String TAG, String msg)
    {
        // DoNothing
    }

    public void e(boolean flg, String TAG, String msg)
    {
        // DoNothing
    }

    /**
     * Holds no resource, so close may be called any number of times with no effect.
     */
    public void close()
    {
        // DoNothing
    }
}
