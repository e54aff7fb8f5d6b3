/*
 * Date helpers that format, parse, shift and compare java.util.Date values, mostly by wrapping
 * them in a Joda DateTime in the default time zone. Formatting goes through formatDate(Date,
 * String), which the timestamp and date-time variants and isTomorrow reuse. Parsing goes through
 * SimpleDateFormat and yields null on failure. getFirstDayOfMonth and getLastDayOfMonth build a
 * yyyy-MM-dd string and parse it back. The add* methods return a new Date and pass a null input
 * through as null, and the getCurrent* methods read the clock afresh on each call, so two calls
 * can fall on either side of a boundary.
 */
package com.taltaza.board.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;

public class DateUtils {
    public static String getCurrentYear() {
        DateTime now = new DateTime();
        return now.toString("yyyy");
    }

    /**
     * The Long is unboxed, so a null timestamp throws NullPointerException; the value is
     * milliseconds since the epoch and is shown as yyyy-MM-dd.
     */
    public static String formatTimestamp(Long timeStamp) {
        Date date = new Date(timeStamp);
        return formatDate(date);
    }

    public static String formatTimestamp(Long timeStamp, String pattern) {
        Date date = new Date(timeStamp);
        return formatDate(date, pattern);
    }

    public static final String formatDate(Date date) {
        return formatDate(date, "yyyy-MM-dd");
    }

    /**
     * A null date yields null rather than throwing; the pattern follows Joda's pattern syntax and
     * is applied in the default zone.
     */
    public static final String formatDate(Date date, String pattern) {
        if (date == null) {
            return null;
        }
        DateTime dateTime = new DateTime(date);
        return dateTime.toString(pattern);
    }

    /**
     * Any parse failure, including a null source, is swallowed and gives null, so callers must
     * check the result; SimpleDateFormat is lenient by default, so month 13 rolls into the next
     * year instead of failing.
     */
    public static Date parseDate(String source) {
        Date targetDate = null;
        try {
            targetDate = new SimpleDateFormat(
                    "yyyy-MM-dd").parse(source);
        } catch (Exception e) {}
        return targetDate;
    }

    public static final Date parseDate(String source, String format) {
        // A new formatter is built per call because SimpleDateFormat instances are not thread safe
        // and must not be shared.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date targetDate = null;
        try {
            targetDate = sdf.parse(source);
        } catch (Exception e) {
        }
        return targetDate;
    }

    public static Date addYears(Date date, int years) {
        if (date == null) {
            return null;
        }
        DateTime dateTime = new DateTime(date);
        dateTime = dateTime.plusYears(years);
        return dateTime.toDate();
    }

    public static final Date addDuration(Date baseDate, int days, int hours,
            int minutes, int seconds) {
        if (baseDate == null) {
            return null;
        }

        DateTime dateTime = new DateTime(baseDate);
        // Fields are added in the order days, hours, minutes, seconds, and negative values move
        // backwards; isTomorrow uses (1, 0, 0, 0) to get the same time one day later.
        dateTime = dateTime.plusDays(days).plusHours(hours)
                .plusMinutes(minutes).plusSeconds(seconds);

        return dateTime.toDate();
    }

    public static boolean isLeapYear(int year) {
        boolean isLeap = false;
        // Century years are leap only when divisible by 400, so 1900 gives false and 2000 gives
        // true; other years need divisibility by 4, so 1996 gives true.
        if (year % 100 == 0) {
            isLeap = year % 400 == 0;
        } else {
            isLeap = year % 4 == 0;
        }
        return isLeap;
    }

    /**
     * type: 0 year, 1 month, 2 day, 3 hour, 4 minute, 5 second
     */
    public static boolean isBefore(Date src, Date dest, int type) {
        if (src == null || dest == null) {
            return false;
        }
        // Both dates are rendered as yyyyMMddHHmmss, and the first 4, 6, 8, 10, 12 or 14 digits
        // are compared as numbers, so type sets the precision and finer fields are ignored. For
        // example, 10:00 and 23:59 on the same day are not before each other with type 2 but are
        // with type 3. Null input or an unknown type gives false.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String srcTime = sdf.format(src);
        String destTime = sdf.format(dest);
        switch (type) {
        case 0:
            return Long.parseLong(srcTime.substring(0, 4)) < Long
                    .parseLong(destTime.substring(0, 4));
        case 1:
            return Long.parseLong(srcTime.substring(0, 6)) < Long
                    .parseLong(destTime.substring(0, 6));
        case 2:
            return Long.parseLong(srcTime.substring(0, 8)) < Long
                    .parseLong(destTime.substring(0, 8));
        case 3:
            return Long.parseLong(srcTime.substring(0, 10)) < Long
                    .parseLong(destTime.substring(0, 10));
        case 4:
            return Long.parseLong(srcTime.substring(0, 12)) < Long
                    .parseLong(destTime.substring(0, 12));
        case 5:
            return Long.parseLong(srcTime.substring(0, 14)) < Long
                    .parseLong(destTime.substring(0, 14));
        default:
            return false;
        }
    }

    public static String getCurrentMonth() {
        DateTime now = new DateTime();
        return now.toString("MM");
    }

    public static final String formatDateTime(Date date) {
        return formatDate(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static Calendar parseCalendar(String source) {
        Calendar targetCalendar = null;
        // Joda parses source as an ISO-8601 string and throws IllegalArgumentException if it
        // cannot; the CHINA locale only affects locale-dependent Calendar fields such as the first
        // day of the week.
        DateTime dateTime = new DateTime(source);
        targetCalendar = dateTime.toCalendar(Locale.CHINA);
        return targetCalendar;
    }

    public static Date addMonths(Date date, int months) {
        if (date == null) {
            return null;
        }
        DateTime dateTime = new DateTime(date);
        dateTime = dateTime.plusMonths(months);
        return dateTime.toDate();
    }

    public static String getCurrentDay() {
        DateTime now = new DateTime();
        return now.toString("dd");
    }

    public static String formatUnixTime(String unixTime) {
        if (unixTime == null) {
            return null;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-M-dd");
        // The string is read as whole seconds and widened to long before multiplying by 1000; a
        // non-number throws NumberFormatException, and the month prints without a leading zero.
        long time = Integer.parseInt(unixTime);
        Date date = new Date(time * 1000);
        return simpleDateFormat.format(date);
    }

    public static Date addWeeks(Date date, int weeks) {
        if (date == null) {
            return null;
        }
        DateTime dateTime = new DateTime(date);
        dateTime = dateTime.plusWeeks(weeks);
        return dateTime.toDate();
    }

    public static boolean isTomorrow(Date value) {
        if (value == null) {
            return false;
        }
        Date tomorrow = addDuration(new Date(), 1, 0, 0, 0);
        // Only the calendar day matters: now plus one day and value are both reduced to yyyy-MM-dd
        // strings, so any time on that day matches.
        return formatDate(tomorrow).equals(formatDate(value));
    }

    public static String getCurrentHour() {
        DateTime now = new DateTime();
        return now.toString("HH");
    }

    public static Date getFirstDayOfMonth(Date date) {
        if (date == null) {
            return null;
        }
        // The year and month are kept and the day is forced to 01, then parsed back, so the result
        // is midnight at the start of that day in the default zone.
        String result = formatDate(date, "yyyy-MM");
        result += "-01";
        return parseDate(result);
    }

    public static final Date addDays(Date date, int days) {
        if (date == null) {
            return null;
        }
        DateTime dateTime = new DateTime(date);
        dateTime = dateTime.plusDays(days);
        return dateTime.toDate();
    }

    public static String getCurrentMinute() {
        DateTime now = new DateTime();
        return now.toString("mm");
    }

    public static Date getLastDayOfMonth(Date date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String result = formatDate(date, "yyyy-MM");
        // getActualMaximum gives the real month length, such as 29 for February in a leap year or
        // 30 for April; parsing the rebuilt string gives midnight on that day.
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        result += "-" + lastDay;
        return parseDate(result);
    }

    public static final Date addHours(Date date, int hours) {
        if (date == null) {
            return null;
        }
        DateTime dateTime = new DateTime(date);
        dateTime = dateTime.plusHours(hours);
        return dateTime.toDate();
    }

    public static String getCurrentSecond() {
        DateTime now = new DateTime();
        return now.toString("ss");
    }

    public static String formatTimeAgo(Date date) {
        if (date == null) {
            return "";
        }

        // Elapsed time is floored to whole minutes and raised to at least 1, so a date within the
        // last minute or in the future shows one minute. From 60 minutes the label switches to
        // hours, from 24 hours to days, above 168 hours to whole weeks (200 hours gives 1 week),
        // and above 720 hours to a fixed one-month label.
        Long time = System.currentTimeMillis() - date.getTime();
        Long minutes = time / 60000;
        if (minutes < 1) {
            minutes = 1L;
        }
        if (minutes >= 60L) {
            Long hours = minutes / 60;
            if (hours.longValue() >= 24L) {
                if (hours.longValue() > 720L) {
                    return "1月前";
                }
                if ((hours.longValue() > 168L) && (hours.longValue() <= 720L)) {
                    return hours.longValue() / 168 + "周前";
                }
                return hours.longValue() / 24 + "天前";
            }
            return hours + "小时前";
        }

        return minutes + "分钟前";
    }

    public static final Date addMinutes(Date date, int minutes) {
        if (date == null) {
            return null;
        }
        DateTime dateTime = new DateTime(date);
        dateTime = dateTime.plusMinutes(minutes);
        return dateTime.toDate();
    }

    public static String getCurrentDateTime() {
        DateTime now = new DateTime();
        return now.toString("yyyy-MM-dd HH:mm:ss");
    }

    public static String getDayOfWeekText(Date date) {
        // The day name is Joda's text in the default locale; Joda treats a null Date as the
        // current instant, so null yields today's name.
        DateTime dateTime = new DateTime(date);
        return dateTime.dayOfWeek().getAsText();
    }

    public static final Date addSeconds(Date date, int seconds) {
        if (date == null) {
            return null;
        }
        DateTime dateTime = new DateTime(date);
        dateTime = dateTime.plusSeconds(seconds);
        return dateTime.toDate();
    }

    public static String getCurrentDateShort() {
        DateTime now = new DateTime();
        // The day is unpadded, unlike getCurrentDateTime, so the ninth prints as "-9".
        return now.toString("yyyy-MM-d");
    }

}
