/*
 * Converts a date string from one SimpleDateFormat pattern to another. It returns null for null or
 * empty input, or for text the source pattern cannot parse.
 */
package com.fenlario.hotels.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateTimeFormatUtils
{
    private DateTimeFormatUtils()
    {
        // Static utility class, not instantiated
    }

    public static String reformatDate(String sourceDate, String sourceFormat, String newFormat)
    {
        CharSequence newDate = null;

        if (sourceDate != null && sourceDate.length() > 0)
        {

            // Both formatters use the default locale, so month and day names follow the device
            // setting. A new instance per call means no formatter is shared between threads.
            SimpleDateFormat dateParser = new SimpleDateFormat(sourceFormat);

            try
            {
                Date inputDate = dateParser.parse(sourceDate);

                if (inputDate != null)
                {
                    SimpleDateFormat formatter = new SimpleDateFormat(newFormat);

                    newDate = formatter.format(inputDate);
                }

            }
            catch (ParseException e)
            {
                newDate = null;
            }

        }

        return (String) newDate;
    }

}
