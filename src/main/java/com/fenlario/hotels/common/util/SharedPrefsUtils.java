/*
 * Reads and writes one named SharedPreferences file for the app. Each save or remove call opens a
 * fresh editor, changes a single key and commits it. The flag is passed straight through as the
 * preferences mode.
 */
package com.fenlario.hotels.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Singleton;

@Singleton
public class SharedPrefsUtils {
	/**
	 * Every method uses this one file name, so keys from all callers share a single namespace.
	 */
	private static final String PREFNAME = "hwSharedPrefs";

	public SharedPreferences getPrefs(final Context context, final int flag) {
		return context.getSharedPreferences(PREFNAME, flag);
	}

	public SharedPreferences.Editor getEditor(final Context context, final int flag) {
		return context.getSharedPreferences(PREFNAME, flag).edit();
	}

	public void saveBoolean(final Context context, final String key, final boolean value,
							final int flag) {
		SharedPreferences.Editor editor = getEditor(context, flag);
		editor.putBoolean(key,value);
		// commit writes synchronously before returning, so calls block the calling thread until
		// the write finishes.
		editor.commit();
	}

	public void saveString(final Context context, final String key, final String value,
						   final int flag) {
		SharedPreferences.Editor editor = getEditor(context, flag);
		editor.putString(key,value);
		editor.commit();
	}

	public void saveInt(final Context context, final String key, final int value,
						final int flag) {
		SharedPreferences.Editor editor = getEditor(context, flag);
		editor.putInt(key,value);
		editor.commit();
	}

	public void removePref(final Context context, final String key, final int flag) {
		SharedPreferences.Editor editor = getEditor(context, flag);
		// Removing a key that is not present leaves the stored values unchanged.
		editor.remove(key);
		editor.commit();
	}
}
