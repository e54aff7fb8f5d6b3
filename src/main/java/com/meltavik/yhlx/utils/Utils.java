/*
 * Provides static helpers: bitmap downscaling; a private preferences file named "config" holding
 * the member id, user id, a login flag and a comma-joined list of search cities; conversions
 * between second-based timestamps and formatted date text; and regex checks for phone numbers and
 * email addresses. Each preference helper goes through the application context, and each write
 * uses commit, which blocks until the value is saved.
 */
package com.meltavik.yhlx.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    public static final String ISEMAIL = "^([a-zA-Z0-9_-])+(\\.[a-zA-Z0-9_-]+)*@([a-zA-Z0-9_-])+((\\.[a-zA-Z0-9_-]{2,}){1,2})$";
    /**
     * Used with matches(), this accepts an optional leading 0 and then an 11-digit number such as
     * "13812345678". Spaces, dashes and a "+" prefix are all rejected.
     */
    public static final String ISCELLPHONE = "0?(13[0-9]|15[012356789]|18[0236789]|14[57])[0-9]{8}";
    private static final String PREFERENCE_NAME = "config";
    /**
     * These are global mutable values that any class can reassign. They are not saved to
     * preferences, so they return to their initial values when the process restarts.
     */
    public static int type = 0;
    public static String cityId = "";
    public static String cityName = "";
    public static String countryId = "";
    public static String countryName = "";

    /**
     * Decodes only the image bounds first to read its height, then decodes again with a
     * whole-number sample size aimed at about 200 pixels of height. For example, 1000 pixels tall
     * gives be = 5, while anything under 400 tall gives be = 1 and is decoded at full size. An
     * unreadable path leaves bitmap null, and getWidth then throws NullPointerException.
     */
    public static Bitmap AbbreviationsIcon(String srcPath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, opts);

        opts.inJustDecodeBounds = false;// 这里一定要将其设置回false,因为之前我们将其设置成了true
        float hh = 200f;
        int be = (int) (opts.outHeight / hh);
        if (be <= 0)
            be = 1;
        opts.inSampleSize = be;
        Bitmap bitmap = null;
        bitmap = BitmapFactory.decodeFile(srcPath, opts);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        System.out.println(w + "   " + h);
        return bitmap;
    }


    /**
     * Scales only when the bitmap is taller than i: the width is divided by the integer h / i
     * while the height becomes exactly i. For example, 500x450 with i = 200 gives scale 2 and a
     * 250x200 result, so the aspect ratio can shift. With i = 0, h / i throws ArithmeticException.
     */
    public static Bitmap AbbreviationsIcon(Bitmap bitmap, int i) {
        int h = bitmap.getHeight();
        if (h > i) {
            int scale = h / i;
            int w = bitmap.getWidth() / scale;
            System.out.println(w + "    scale :" + scale);
            return Bitmap.createScaledBitmap(bitmap, w, i, false);
        }
        return bitmap;
    }

    public static void saveMemberId(Context context, String memberId) {
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME,
                Activity.MODE_PRIVATE);
        preferences.edit().putString("member_id", memberId).commit();
    }

    /**
     * Of the getters here, only this one accepts a null context. It returns the empty string in
     * that case, just as it does when no id was saved.
     */
    public static String getMemberId(Context context) {
        if (context == null) {
            return "";
        } else {
            SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME,
                    Activity.MODE_PRIVATE);
            return preferences.getString("member_id", "");
        }
    }

    public static void saveUserId(Context context, String userId) {
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME,
                Activity.MODE_PRIVATE);
        preferences.edit().putString("user_id", userId).commit();
    }

    public static String getUserId(Context context) {
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME,
                Activity.MODE_PRIVATE);
        return preferences.getString("user_id", "");
    }

    /**
     * Returns false until setLogin has stored a value.
     */
    public static boolean isLogin(Context context) {
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME,
                Activity.MODE_PRIVATE);
        return preferences.getBoolean("is_login", false);
    }

    public static void setLogin(Context context, boolean isLogin) {
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME,
                Activity.MODE_PRIVATE);
        preferences.edit().putBoolean("is_login", isLogin).commit();
    }

    @SuppressLint("SimpleDateFormat")
    public static String getTimeStamp(String date) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        // 毫秒转换为秒
        return String.valueOf(sdf.parse(date).getTime() / 1000);
    }

    @SuppressLint("SimpleDateFormat")
    public static String getDateByTimeStamp(String timeStamp) {
        String result = "";
        try {
            Long timeTamp = Long.parseLong(timeStamp);
            Date now = new Date(timeTamp * 1000);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            result = sdf.format(now);
        } catch (Exception ex) {
        }
        return result;
    }

    /**
     * Uses the same seconds-based conversion and empty-string fallback as getDateByTimeStamp, but
     * keeps only the month and day.
     */
    public static String getBirthdayByTimeStamp(String timeStamp) {
        String result = "";
        try {
            Long timeTamp = Long.parseLong(timeStamp);
            Date now = new Date(timeTamp * 1000);
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
            result = sdf.format(now);
        } catch (Exception ex) {
        }
        return result;
    }

    @SuppressLint("SimpleDateFormat")
    public static String getMonthByTimeStamp(String timeStamp) {
        String result = "";
        try {
            Long timeTamp = Long.parseLong(timeStamp);
            Date now = new Date(timeTamp * 1000);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
            result = sdf.format(now);
        } catch (Exception ex) {
        }
        return result;
    }

    @SuppressLint("SimpleDateFormat")
    public static String getTimeByTimeStamp(String timeStamp) {
        Long timeTamp = Long.parseLong(timeStamp);
        Date now = new Date(timeTamp * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(now);
    }

    /**
     * This overload takes milliseconds, not seconds. Passing a seconds value therefore gives a
     * time only weeks after the epoch.
     */
    public static String getTimeByTimeStamp(long timeStamp) {
        Date now = new Date(timeStamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        return sdf.format(now);
    }

    public static String getDateTimeByTimeStamp(String timeStamp) {
        Long timeTamp = Long.parseLong(timeStamp);
        Date now = new Date(timeTamp * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(now);
    }

    /**
     * Falls back to a built-in list of six names when nothing has been saved. split drops the
     * empty element after the trailing comma that saveSearchCities writes, so a saved list reads
     * back with the same names in the same order.
     */
    public static LinkedList<String> getSearchCities(Context context) {
        LinkedList<String> cities = new LinkedList<String>();
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME,
                Activity.MODE_PRIVATE);
        String cityString = preferences.getString("cities", "台湾,韩国,泰国,美国,瑞士,澳洲");
        String[] arr = cityString.split(",");
        for (String c : arr) {
            cities.add(c);
        }
        return cities;
    }

    /**
     * Appends a comma after every name, so [a, b] is stored as "a,b,". Each call replaces the
     * whole stored list, and a name that contains a comma is split apart when read back.
     */
    public static void saveSearchCities(Context context, List<String> cities) {
        StringBuilder builder = new StringBuilder();
        for (String city : cities) {
            builder.append(city + ",");
        }
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME,
                Activity.MODE_PRIVATE);
        preferences.edit().putString("cities", builder.toString()).commit();
    }

    /**
     * An empty string counts as valid, so this returns false only for non-empty text that fails
     * ISCELLPHONE. A null argument is not equal to "" and reaches matcher, which throws
     * NullPointerException.
     */
    public static boolean isMobliePhone(String str1) {
        boolean isPhone;
        if (!"".equals(str1)) {
            Pattern p = Pattern
                    .compile(Utils.ISCELLPHONE);
            Matcher m = p.matcher(str1);
            isPhone = m.matches();
            if (!isPhone) {
                return false;
            }
        }
        return true;
    }

    /**
     * 正则表达式验证邮箱
     */
    public static boolean isEmail(String str2) {
        // Follows the same rules as isMobliePhone: an empty string passes, other text is checked
        // against ISEMAIL, and null throws NullPointerException at matcher.
        boolean isEmail;
        if (!"".equals(str2)) {
            Pattern p = Pattern
                    .compile(Utils.ISEMAIL);
            Matcher m = p.matcher(str2);
            isEmail = m.matches();
            if (!isEmail) {
                return false;
            }
        }
        return true;
    }

}
