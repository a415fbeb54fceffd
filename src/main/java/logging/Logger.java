/*
 * Forwards every log call straight to android.util.Log with no level filtering. Alias methods
 * delegate to one base method per level. The flow, key and category variants prefix the message
 * with that label and a colon. The throwable variants pass the throwable to Log.e so its stack
 * trace is printed.
 */
package logging;

import android.util.Log;

/**
 * The messaging library's logger: every level goes to android.util.Log under the caller's tag.
 * The short names (d, i, w, e) and the long ones (debug, info, warn/warning, error) are the same levels.
 */
public class Logger {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void d(String tag, String message) {
        debug(tag, message);
    }

    public static void debugWithKey(String tag, String key, String message) {
        Log.d(tag, key + ": " + message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    /**
     * Logs the same prefixed text as logFlow, but at verbose level rather than debug.
     */
    public static void TRACE_FLOW(String tag, String flow, String message) {
        Log.v(tag, flow + ": " + message);
    }

    /**
     * Same level as info(tag, message), with the flow label as a prefix.
     */
    public static void info(String tag, String flow, String message) {
        Log.i(tag, flow + ": " + message);
    }

    public static void i(String tag, String message) {
        info(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warning(String tag, String message) {
        warn(tag, message);
    }

    public static void w(String tag, String message) {
        warn(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, Throwable error) {
        // Uses the throwable's string form as the message; String.valueOf turns a null error into
        // "null" instead of throwing.
        Log.e(tag, String.valueOf(error), error);
    }

    public static void e(String tag, Throwable error) {
        error(tag, error);
    }

    public static void errorWithCause(String tag, String message, Throwable cause) {
        Log.e(tag, message, cause);
    }

    public static void errorWithException(String tag, String message, Throwable cause) {
        errorWithCause(tag, message, cause);
    }

    public static void logException(String tag, Throwable error) {
        error(tag, error);
    }

    public static void logFlow(String tag, String flow, String message) {
        Log.d(tag, flow + ": " + message);
    }

    public static void logWithCategory(String tag, String category, String message) {
        Log.d(tag, category + ": " + message);
    }
}
