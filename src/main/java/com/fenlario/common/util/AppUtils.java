package com.fenlario.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

/**
 * Utility class for helper methods around app states, like "should I show X now?"
 */
public class AppUtils
{
    /**
     * Checks to see if rate app was seen recently.
     * @param context current context
     * @param time minimum elapsed time in milliseconds
     * @return true if rate app was not seen 'recently'
     */
    public static boolean rateAppWasNotSeenRecently(Context context, long time)
    {
        // The guard needs a recorded vertical: if none was ever stored this returns false, so it
        // never returns true before the first record.
        SharedPreferences sharedPreferences = SharedPrefsUtils.getHwSharedPreferences(context, 0);
        String vertical = sharedPreferences.getString("rateAppGuardVertical", null);
        if (vertical == null)
        return false;

        // If we've seen rate app in the current vertical dont show again.
        if (vertical.equals(context.getClass().getSimpleName()))
        return false;

        long rateAppTimeCurrent = Calendar.getInstance().getTimeInMillis();
        // A missing time defaults to 0, making elapsed the full epoch time, so any reasonable
        // threshold passes.
        long rateAppTimePrevious = sharedPreferences.getLong("rateAppGuardTime", 0);
        long elapsedTime = rateAppTimeCurrent - rateAppTimePrevious;

        // Strictly greater: with time 86400000 (one day), 90000000 ms elapsed gives true and
        // exactly 86400000 gives false. A clock set back gives a negative elapsed time and false.
        return elapsedTime > time ? true : false;
    }
}
