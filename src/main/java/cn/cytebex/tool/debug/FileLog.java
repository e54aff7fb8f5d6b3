/*
 * Writes log lines to a text file on external storage through one shared instance. That instance
 * is built while the class initializes: it deletes any existing file at FileDir, creates an empty
 * one and opens an appending FileWriter, so each process start begins a fresh log. The v/d/i/w/e
 * methods filter by static flags taken once from OutLogByLevel, then pass to outLogFoFile, which
 * formats one line, appends it and flushes. close releases the writer, but the next write reopens
 * it in append mode.
 */
package cn.cytebex.tool.debug;

import cn.cytebex.tool.Util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 使用和LogCat一样的输出，但是保存在内存卡中而不是系统日志中
 * 
 * 
 */
public class FileLog implements LogInterface
{
    public static final String FileDir = "storage/sdcard0/acme_log.txt";

    private static final String dType = "d====";
    private static final String iType = "i>>>>";
    private static final String vType = "v----";
    private static final String wType = "w####";
    private static final String eType = "e****";
    private static final String TWO_SPACE = "  ";
    private static final String FOUR_SPACE = TWO_SPACE + TWO_SPACE;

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

    // 单例模式
    private final static FileLog single = new FileLog();

    public static FileLog getInstance()
    {
        return single;
    }

    private File file = null;
    private FileWriter fw = null;

    /**
     * If delete, createNewFile or opening the writer fails, the exception is only printed; fw
     * stays null and outLogFoFile tries to open it again on each later call.
     */
    private FileLog()
    {
        try
        {
            file = new File(FileDir);
            if (file.exists())
            {
                file.delete();
            }
            file.createNewFile();
            fw = new FileWriter(file, true);
        }
        catch (IOException e1)
        {
            e1.printStackTrace();
        }
    }

    public void v(String TAG, String msg)
    {
        // With DebugState.LEVEL at RELEASE every level flag is false, so none of these methods
        // writes anything.
        if (vFlg)
            outLogFoFile(vType, TAG, msg);
    }

    public void v(boolean flg, String TAG, String msg)
    {
        // flg lets a caller switch off one call site; a line is written only when both flg and the
        // level flag are true.
        if (flg && vFlg)
            outLogFoFile(vType, TAG, msg);
    }

    public void d(String TAG, String msg)
    {
        if (dFlg)
            outLogFoFile(dType, TAG, msg);
    }

    public void d(boolean flg, String TAG, String msg)
    {
        if (flg && dFlg)
            outLogFoFile(dType, TAG, msg);
    }

    public void i(String TAG, String msg)
    {
        if (iFlg)
            outLogFoFile(iType, TAG, msg);
    }

    public void i(boolean flg, String TAG, String msg)
    {
        if (flg && iFlg)
            outLogFoFile(iType, TAG, msg);
    }

    public void w(String TAG, String msg)
    {
        if (wFlg)
            outLogFoFile(wType, TAG, msg);
    }

    public void w(boolean flg, String TAG, String msg)
    {
        if (flg && wFlg)
            outLogFoFile(wType, TAG, msg);
    }

    public void e(String TAG, String msg)
    {
        if (eFlg)
            outLogFoFile(eType, TAG, msg);
    }

    public void e(boolean flg, String TAG, String msg)
    {
        if (flg && eFlg)
            outLogFoFile(eType, TAG, msg);
    }

    /**
     * Synchronized with outLogFoFile, so the writer is never closed in the middle of an append.
     */
    public synchronized void close()
    {
        if (fw != null)
        {
            try
            {
                fw.close();
                fw = null;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * 输出日志
     * 
     * @param type
     * @param msg
     */
    private synchronized void outLogFoFile(String type, String TAG, String msg)
    {
        if (file == null)
            return;
        // Reopens in append mode after close or a failed constructor, so lines already in the file
        // are kept.
        if (fw == null)
        {
            try
            {
                fw = new FileWriter(file, true);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        if (fw == null)
            return;
        // 格式: 时间 + 两个空格 + 类型:发送者, + 两个空格 + log内容
        StringBuilder sb = new StringBuilder();
        // For d("MyTag", "hello") the line is the time text, two spaces, then "d====:MyTag,
        // hello" and a CRLF.
        sb.append(Util.Time.getTimeMs());
        sb.append(TWO_SPACE);
        sb.append(type);
        sb.append(":");
        sb.append(TAG);
        sb.append(",");
        sb.append(TWO_SPACE);
        sb.append(msg);
        sb.append("\r\n");

        try
        {
            fw.append(sb.toString());
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                // Flushing after every line puts each entry in the file at once, even if close is
                // never called.
                fw.flush();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
