package cn.cytebex.tool;

import android.content.Context;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 工具类: 时间字符串和简单的提示
 */
public class Util
{
    private Util()
    {
    }

    /**
     * Shows msg as a short toast. A null context shows nothing.
     */
    public static void Toast(Context context, String msg)
    {
        if (context != null)
        {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 时间相关
     */
    public static class Time
    {
        private Time()
        {
        }

        /**
         * The current time to the millisecond, e.g. "2015-03-08 14:05:09.123", for log lines.
         */
        public static String getTimeMs()
        {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        }
    }
}
