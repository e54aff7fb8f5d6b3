/*
 * Prints log lines to System.out for runs on a plain JVM. Each level method checks its static
 * flag, taken once from OutLogByLevel when the class initializes. The flag overloads also need the
 * caller's flg to be true before handing off to outPrintLog. Lines use the same layout and level
 * markers as FileLog. The instance holds no state and close does nothing.
 */
package cn.cytebex.tool.debug;

import cn.cytebex.tool.Util;

public class JavaSystemPrintLog implements LogInterface
{
    private static final String dType = "d====";
    private static final String iType = "i>>>>";
    private static final String vType = "v----";
    private static final String wType = "w####";
    private static final String eType = "e****";
    private static final String TWO_SPACE = "  ";
    private static final String FOUR_SPACE = "    ";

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

    /**
     * The level flags are fixed when the class loads, so they don't change at run time; a
     * different DebugState.LEVEL needs a rebuild.
     */
    public void v(String TAG, String msg)
    {
        if (vFlg)
            outPrintLog(vType, TAG, msg);
    }

    public void v(boolean flg, String TAG, String msg)
    {
        if (flg && vFlg)
            outPrintLog(vType, TAG, msg);
    }

    public void d(String TAG, String msg)
    {
        if (dFlg)
            outPrintLog(dType, TAG, msg);
    }

    public void d(boolean flg, String TAG, String msg)
    {
        if (flg && dFlg)
            outPrintLog(dType, TAG, msg);
    }

    public void i(String TAG, String msg)
    {
        if (iFlg)
            outPrintLog(iType, TAG, msg);
    }

    public void i(boolean flg, String TAG, String msg)
    {
        if (flg && iFlg)
            outPrintLog(iType, TAG, msg);
    }

    public void w(String TAG, String msg)
    {
        if (wFlg)
            outPrintLog(wType, TAG, msg);
    }

    public void w(boolean flg, String TAG, String msg)
    {
        if (flg && wFlg)
            outPrintLog(wType, TAG, msg);
    }

    public void e(String TAG, String msg)
    {
        if (eFlg)
            outPrintLog(eType, TAG, msg);
    }

    public void e(boolean flg, String TAG, String msg)
    {
        if (flg && eFlg)
            outPrintLog(eType, TAG, msg);
    }

    public void close()
    {
        // DoNothing
    }

    /**
     * The whole line is built first and written with one println, which adds the line ending, so
     * no "\r\n" is appended here. For e("Net", "timeout") the text after the time is "  e****:Net,
     * timeout".
     */
    private void outPrintLog(String type, String TAG, String msg)
    {
        // 格式: 时间 + 两个空格 + 类型:发送者, + 两个空格 + log内容
        StringBuilder sb = new StringBuilder();
        sb.append(Util.Time.getTimeMs());
        sb.append(TWO_SPACE);
        sb.append(type);
        sb.append(":");
        sb.append(TAG);
        sb.append(",");
        sb.append(TWO_SPACE);
        sb.append(msg);

        System.out.println(sb.toString());
    }
}
