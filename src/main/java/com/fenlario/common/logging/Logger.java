/*
 * Wraps android.util.Log behind one static switch: while it is off, every logging call returns 0
 * without writing; while it is on, the call's result from Log is returned unchanged. The switch is
 * a static field shared by all callers and set either by init or by constructing any Logger, so
 * the last setting wins process-wide. Helpers also shorten class names into tag strings.
 */
package com.fenlario.common.logging;

import android.util.Log;

import java.io.IOException;

/**
 * Logger -- logging class that only writes to logcat when logging has been enabled.
 * Empty or null messages are logged as "Unknown message".
 */
public class Logger {
    /**
     * Same value as Log.DEBUG, so it can be passed as the priority to isLoggable.
     */
    static int DEBUG = 3;
    private static final int MAX_LOG_TAG_LENGTH = 23;
    /**
     * Starts false, so nothing is written until init or the constructor turns it on.
     */
    private static boolean mIsLogcatEnabled;


    /**
     * Only sets the shared static flag, since the instance holds no state of its own; a null
     * argument throws NullPointerException when it is unboxed in init.
     */
    public Logger(Boolean isLogcatEnabled) {
        init(isLogcatEnabled);
    }

    public static int d(String tag, String message) {
        int retval = 0;
        // The placeholder replaces a null or empty message before the enabled check. Every
        // message-taking method below repeats this; w(tag, exception) and wtf take no message and
        // skip it.
        if (null == message || message.isEmpty()) {
            message = "Unknown message";
        }
        if(mIsLogcatEnabled) {
            retval = Log.d(tag, message);
        }
        return retval;
    }

    public static int e(String tag, String message) {
        int retval = 0;
        if (null == message || message.isEmpty()) {
            message = "Unknown message";
        }
        if(mIsLogcatEnabled) {
            retval = Log.e(tag, message);
        }
        return retval;
    }

    public static int i(String tag, String message) {
        int retval = 0;
        if (null == message || message.isEmpty()) {
            message = "Unknown message";
        }
        if(mIsLogcatEnabled) {
            retval = Log.i(tag, message);
        }
        return retval;
    }

    public static String makeLogTag(Class cls) {
        // Uses getSimpleName, so an anonymous class yields an empty tag.
        return makeLogTag(cls.getSimpleName());
    }

    public static int v(String tag, String message) {
        int retval = 0;
        if (null == message || message.isEmpty()) {
            message = "Unknown message";
        }
        if(mIsLogcatEnabled) {
            retval = Log.v(tag, message);
        }
        return retval;
    }

    public static int w(String tag, String message) {
        int retval = 0;
        if (null == message || message.isEmpty()) {
            message = "Unknown message";
        }
        if(mIsLogcatEnabled) {
            retval = Log.w(tag, message);
        }
        return retval;
    }

    public static String makeLogTag(String str) {
        // Tags longer than MAX_LOG_TAG_LENGTH are cut to 22 characters: a 30-character name keeps
        // its first 22, while a name of exactly 23 is returned whole. A null string throws
        // NullPointerException.
        if (str.length() > MAX_LOG_TAG_LENGTH) {
            return str.substring(0, MAX_LOG_TAG_LENGTH - 1);
        }

        return str;
    }

    public static int d(String tag, String message, Throwable exception) {
        int retval = 0;
        if (null == message || message.isEmpty()) {
            message = "Unknown message";
        }
        if(mIsLogcatEnabled) {
            retval = Log.d(tag, message, exception);
        }
        return retval;
    }

    public static int e(String tag, String message, Throwable exception) {
        int retval = 0;
        if (null == message || message.isEmpty()) {
            message = "Unknown message";
        }
        if(mIsLogcatEnabled) {
            retval = Log.e(tag, message, exception);
        }
        return retval;
    }

    public static int i(String tag, String message, Throwable exception) {
        int retval = 0;
        if (null == message || message.isEmpty()) {
            message = "Unknown message";
        }
        if(mIsLogcatEnabled) {
            retval = Log.i(tag, message, exception);
        }
        return retval;
    }

    public static int v(String tag, String message, Throwable exception) {
        int retval = 0;
        if (null == message || message.isEmpty()) {
            message = "Unknown message";
        }
        if(mIsLogcatEnabled) {
            retval = Log.v(tag, message, exception);
        }
        return retval;
    }

    public static int w(String tag, String message, Throwable exception) {
        int retval = 0;
        if (null == message || message.isEmpty()) {
            message = "Unknown message";
        }
        if(mIsLogcatEnabled) {
            retval = Log.w(tag, message, exception);
        }
        return retval;
    }

    public static int w(String tag, Throwable exception) {
        int retval = 0;
        if(mIsLogcatEnabled) {
            retval = Log.w(tag, exception);
        }
        return retval;
    }

    public static void init(Boolean isLogcatEnabled){
        mIsLogcatEnabled = isLogcatEnabled;
    }

    public static boolean isLoggable(String tag, int priority){
        // Both checks must pass: the shared switch must be on, and Log's own per-tag level check
        // must also succeed.
        return mIsLogcatEnabled && Log.isLoggable(tag,priority);
    }

    public static int wtf(String tag, IOException ex){
        int retval = 0;
        if(mIsLogcatEnabled) {
            retval = Log.wtf(tag, ex);
        }
        return retval;
    }
}
