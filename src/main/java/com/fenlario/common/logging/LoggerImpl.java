/*
 * Forwards tagged messages and throwables to android.util.Log at verbose, debug, info, warn and
 * error levels and returns Log's byte count, but only when logging was enabled at construction;
 * otherwise each call writes nothing and returns 0.
 */
package com.fenlario.common.logging;

import android.util.Log;

import com.fenlario.common.PropertyManager;

public class LoggerImpl implements Logger {

    /**
     * Read once in the constructor and never changed, so a later change to the property does not
     * reach this instance; it gates warn and error as well as debug.
     */
    private boolean debugEnabled;


    public LoggerImpl(final PropertyManager propertyManager) {
        debugEnabled = propertyManager.isLoggingEnabled();
    }

    @Override
    public int verbose(final String tag, final String msg) {
        return (debugEnabled) ? Log.v(tag, msg) : 0;
    }

    @Override
    public int debug(final String tag, final String msg) {
        return (debugEnabled) ? Log.d(tag, msg) : 0;
    }

    @Override
    public int info(final String tag, final String msg) {
        return (debugEnabled) ? Log.i(tag, msg) : 0;
    }

    @Override
    public int warn(final String tag, final String msg) {
        return (debugEnabled) ? Log.w(tag, msg) : 0;
    }

    @Override
    public int warn(final String tag, final String msg, final Throwable e) {
        return (debugEnabled) ? Log.w(tag, msg, e) : 0;
    }

    @Override
    public int warn(final String tag, Throwable throwable) {
        return (debugEnabled) ? Log.w(tag, throwable) : 0;
    }

    @Override
    public int error(final String tag, final String msg) {
        return (debugEnabled) ? Log.e(tag, msg) : 0;
    }

    @Override
    public int error(final String tag, final String msg, final Throwable e) {
        return (debugEnabled) ? Log.e(tag, msg, e) : 0;
    }
}
