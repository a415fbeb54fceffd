/*
 * Crash-reporting contract covering plain and tagged log lines, a user ID set through init,
 * recorded exceptions and custom keys.
 */
package com.fenlario.common.crashlytics.api;

public interface IHwCrashlytics {
    void log(String message);
    void log(int priority, String tag, String msg);
    void init(String signInId);
    void logException(Throwable throwable);
    void setBool(String key, boolean value);
    void setString(String key, String value);
}
