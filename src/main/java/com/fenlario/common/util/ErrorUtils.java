/*
 * Turns an error code, optionally combined with a vertical, into display text by building a string
 * resource name from a format and resolving it at run time through the context's resources. A null
 * argument or a name with no matching resource gives the empty string, never null.
 */
package com.fenlario.common.util;

import android.content.Context;
import android.content.res.Resources;

import com.fenlario.common.Vertical;
import com.fenlario.common.logging.Logger;

import java.util.Locale;

public class ErrorUtils {

    public static final String EMPTY_STRING = "";
    @SuppressWarnings("PMD.LiteralsFirstInComparisons")
    private static final String ERROR_CODE_FORMAT = "error_message_%s";
    private static final String ERROR_CODE_FORMAT_VERTICAL = "error_message_%s_%s";
    public static final String TAG = "ErrorUtils";

    public static String getErrorStringForErrorCode(Context context, String errorCode) {
        String genericErrorName = EMPTY_STRING;
        if(null != context && null != errorCode) {
            try {
                // getIdentifier returns 0 when no such resource exists, and getString(0) then
                // throws Resources.NotFoundException, which the catch below turns into a logged
                // miss; for example, code "42" looks up error_message_42.
                int intVal = context.getResources().getIdentifier(String.format(ERROR_CODE_FORMAT, errorCode), "string", context.getPackageName());
                genericErrorName = context.getString(intVal);
            } catch (Resources.NotFoundException e) {
                Logger.e(TAG, "String for error code " + errorCode + " was not found");
            }
        }
        return genericErrorName;
    }

    public static String getErrorStringForErrorCodeAndVertical(Context context, String errorCode, Vertical vertical) {
        String genericErrorName = EMPTY_STRING;
        if((null != context) && (null != errorCode) && (null != vertical)) {
            try {
                // The vertical's enum name is lowercased with the default locale before use, so a
                // constant named FOO with code "42" looks up error_message_42_foo.
                String verticalName = vertical.name().toLowerCase(Locale.getDefault());
                String errorString = String.format(Locale.getDefault(), ERROR_CODE_FORMAT_VERTICAL, errorCode, verticalName);
                int intVal = context.getResources().getIdentifier(errorString, "string", context.getPackageName());
                genericErrorName = context.getString(intVal);
            } catch (Resources.NotFoundException e) {
                Logger.e(TAG, "String for error code " + errorCode + " and vertical " + vertical + " was not found");
            }
        }
        return genericErrorName;
    }
}
