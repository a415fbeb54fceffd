/*
 * Formats a location fix (latitude, longitude, accuracy and a UTC timestamp) into one
 * pipe-separated log line.
 */
package com.fenlario.hotels.common;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class LogHelper
{
    private LogHelper()
    {

    }

    public static String formatLogLocation(final String prefix, final double latitude, final double longitude,
                    final float accuracy, final long verboseTime)
    {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The long is read as epoch milliseconds and printed in UTC, so 0 gives
        // 1970-01-01T00:00:00.
        final String dateString = sdf.format(verboseTime);

        return String.format("%s | lat = %f,  long = %f | accuracy = %f | Time = %s", prefix, latitude, longitude,
                        accuracy, dateString);
    }
}
