/*
 * Common contract for the log back ends: each of five levels has a plain method and one taking a
 * per-call flag, and close releases whatever the back end holds.
 */
package cn.cytebex.tool.debug;

public interface LogInterface
{
    public void v(String TAG, String msg);

    public void v(boolean flg, String TAG, String msg);

    public void d(String TAG, String msg);

    public void d(boolean flg, String TAG, String msg);

    public void i(String TAG, String msg);

    public void i(boolean flg, String TAG, String msg);

    public void w(String TAG, String msg);

    public void w(boolean flg, String TAG, String msg);

    public void e(String TAG, String msg);

    public void e(boolean flg, String TAG, String msg);

    public void close();
}
