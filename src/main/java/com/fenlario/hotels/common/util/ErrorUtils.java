/*
 * Looks up user-facing error text by building a string resource name from an error code,
 * optionally suffixed with a vertical's name. It returns an empty string when an input is null or
 * no such resource exists.
 */
package com.fenlario.hotels.common.util;

import android.content.Context;
import android.content.res.Resources;

import com.fenlario.common.Vertical;
import com.fenlario.common.logging.Logger;

public class ErrorUtils
{

    private Logger logger;

    public ErrorUtils(Logger logger)
    {
        this.logger = logger;
    }

    public String getErrorMessage(Context context, String errorCode)
    {
        String errorMessage = "";

        if (context != null && errorCode != null)
        {
            try
            {
                // For code 105 the name is error_message_105. An unknown name gives id 0, and
                // getString(0) then throws the NotFoundException caught below, leaving the message
                // empty.
                int errorResId = context.getResources().getIdentifier(String.format("error_message_%s", errorCode), "string", context.getPackageName());
                errorMessage = context.getString(errorResId);
            }
            catch (Resources.NotFoundException ex)
            {
                logger.e("ErrorUtils", "String for error code " + errorCode + " was not found");
            }
        }

        return errorMessage;
    }

    public String getVerticalErrorMessage(Context context, String errorCode, Vertical vertical)
    {
        String errorMessage = "";

        if (context != null && errorCode != null && vertical != null)
        {

            try
            {
                // Same lookup, with the vertical's enum name lowercased in the default locale as a
                // suffix, as in error_message_105_<name>.
                int errorResId = context.getResources().getIdentifier(String.format("error_message_%s_%s", errorCode, vertical.name().toLowerCase()), "string",
                        context.getPackageName());
                errorMessage = context.getString(errorResId);
            }
            catch (Resources.NotFoundException ex)
            {
                logger.e("ErrorUtils", "String for error code " + errorCode + " and vertical " + vertical + " was not found");
            }
        }

        return errorMessage;
    }

}
