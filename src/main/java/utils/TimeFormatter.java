package utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats the times and dates of the conversation screen: with the brand's pattern when it has
 * one, else in the device's style; in the brand's time zone when it names one.
 */
public class TimeFormatter {

    /**
     * The given pattern, or else the locale's date and time in the given styles.
     */
    public static DateFormat createDateFormat(String pattern, int dateStyle, int timeStyle) {
        if (!TextUtils.isEmpty(pattern)) {
            return new SimpleDateFormat(pattern, Locale.getDefault());
        }
        return DateFormat.getDateTimeInstance(dateStyle, timeStyle);
    }

    private static DateFormat format(String pattern, int style, boolean time) {
        if (!TextUtils.isEmpty(pattern)) {
            return new SimpleDateFormat(pattern, Locale.getDefault());
        }
        return time ? DateFormat.getTimeInstance(style) : DateFormat.getDateInstance(style);
    }

    public static String formatTime(String pattern, int style, long millis, String timeZoneId) {
        DateFormat format = format(pattern, style, true);
        if (!TextUtils.isEmpty(timeZoneId)) {
            format.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        }
        return format.format(new Date(millis));
    }

    public static String formatDate(String pattern, int style, long millis) {
        return format(pattern, style, false).format(new Date(millis));
    }

    private static boolean sameDay(long millis, int daysFromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, daysFromToday);
        Calendar other = Calendar.getInstance();
        other.setTimeInMillis(millis);
        return day.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isToday(long millis) {
        return sameDay(millis, 0);
    }

    public static boolean isTomorrow(long millis) {
        return sameDay(millis, 1);
    }
}
