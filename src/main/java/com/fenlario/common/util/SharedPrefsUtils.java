/*
 * Reads and writes single keys in one preferences file, "hwSharedPrefs", always opened through the
 * application context with the mode the caller passes. Each write method gets a fresh editor from
 * getHwSharedPreferencesEditor, makes one change and saves it. All but updateSharedPrefsLong save
 * with commit, which writes to disk on the calling thread; updateSharedPrefsLong uses apply, which
 * updates memory at once and writes to disk in the background.
 */
package com.fenlario.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Provides utility functions to shared preferences
 */
public class SharedPrefsUtils
{
    public static final String SHARED_PREFS_FILE = "hwSharedPrefs";

    public static void clearSharedPref(Context context, String name, int mode)
    {
        SharedPreferences.Editor prefsEditor = getHwSharedPreferencesEditor(context, mode);
        // Removing a key that is not present leaves the file unchanged.
        prefsEditor.remove(name);
        prefsEditor.commit();
    }

    public static SharedPreferences.Editor getHwSharedPreferencesEditor(Context context, int mode)
    {
        // This method and getHwSharedPreferences both resolve the file through the application
        // context, so they reach the same file whatever context is passed.
        context = context.getApplicationContext();
        SharedPreferences sharedPrefs = context.getSharedPreferences(SHARED_PREFS_FILE, mode);
        return sharedPrefs.edit();
    }

    public static void updateSharedPrefsBoolean(Context context, String name, boolean value, int mode)
    {
        SharedPreferences.Editor prefsEditor = getHwSharedPreferencesEditor(context, mode);
        prefsEditor.putBoolean(name, value);
        prefsEditor.commit();
    }

    public static void updateSharedPrefsInt(Context context, String name, int value, int mode)
    {
        SharedPreferences.Editor prefsEditor = getHwSharedPreferencesEditor(context, mode);
        prefsEditor.putInt(name, value);
        prefsEditor.commit();
    }

    public static void updateSharedPrefsLong(Context context, String name, long value, int mode)
    {
        SharedPreferences.Editor prefsEditor = getHwSharedPreferencesEditor(context, mode);
        prefsEditor.putLong(name, value);
        prefsEditor.apply();
    }

    public static void updateSharedPrefsString(Context context, String name, String value, int mode)
    {
        SharedPreferences.Editor prefsEditor = getHwSharedPreferencesEditor(context, mode);
        prefsEditor.putString(name, value);
        prefsEditor.commit();
    }

    public static void clearSharedPref(Context context, int mode)
    {
        SharedPreferences.Editor prefsEditor = getHwSharedPreferencesEditor(context, mode);
        // Removes every key in this file, not only those written by this class.
        prefsEditor.clear();
        prefsEditor.commit();
    }

    public static SharedPreferences getHwSharedPreferences(Context context, int mode)
    {
        context = context.getApplicationContext();
        return context.getSharedPreferences(SHARED_PREFS_FILE, mode);
    }

}
