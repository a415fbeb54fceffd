/*
 * Wraps SharedPreferences for the library behind a lazily created singleton, opening the brand's
 * file on each call through the application context from Infra. Every read takes a default that is
 * returned when the key is absent, and every write is applied in the background.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdedex.infra.Infra;

/**
 * The library's key-value store: one SharedPreferences file per brand (account) id, or
 * "appLevelPreferences" for values of the whole app. The get/set*Value names and the
 * get/put* names are the same operations.
 */
public class PreferencesStore {

    private static PreferencesStore instance;

    /**
     * Synchronized, so threads that call it for the first time together still share one instance.
     */
    public static synchronized PreferencesStore getInstance() {
        if (instance == null) {
            instance = new PreferencesStore();
        }
        return instance;
    }

    private SharedPreferences prefs(String brandId) {
        // The file name is lp_ followed by the id, so the app-level store is
        // lp_appLevelPreferences and a null id opens lp_null.
        return Infra.instance.getApplicationContext()
                .getSharedPreferences("lp_" + brandId, Context.MODE_PRIVATE);
    }

    public String getString(String key, String brandId, String defaultValue) {
        return prefs(brandId).getString(key, defaultValue);
    }

    public String getStringValue(String key, String brandId, String defaultValue) {
        return getString(key, brandId, defaultValue);
    }

    public void putString(String key, String brandId, String value) {
        // apply updates the in-memory values at once and writes the file asynchronously, so a
        // later read sees the new value even before it is on disk.
        prefs(brandId).edit().putString(key, value).apply();
    }

    public void setStringValue(String key, String brandId, String value) {
        putString(key, brandId, value);
    }

    public boolean getBooleanValue(String key, String brandId, boolean defaultValue) {
        return prefs(brandId).getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, String brandId, boolean value) {
        prefs(brandId).edit().putBoolean(key, value).apply();
    }

    public void setBooleanValue(String key, String brandId, boolean value) {
        putBoolean(key, brandId, value);
    }

    public long getLong(String key, String brandId, long defaultValue) {
        return prefs(brandId).getLong(key, defaultValue);
    }

    public long getLongValue(String key, String brandId, long defaultValue) {
        return getLong(key, brandId, defaultValue);
    }

    public void putLong(String key, String brandId, long value) {
        prefs(brandId).edit().putLong(key, value).apply();
    }

    public void setLongValue(String key, String brandId, long value) {
        putLong(key, brandId, value);
    }

    public int getInt(String key, String brandId, int defaultValue) {
        return prefs(brandId).getInt(key, defaultValue);
    }

    public void putInt(String key, String brandId, int value) {
        prefs(brandId).edit().putInt(key, value).apply();
    }

    public boolean contains(String key, String brandId) {
        return prefs(brandId).contains(key);
    }

    /**
     * After removal, reads of the key return the caller's default and contains gives false.
     */
    public void remove(String key, String brandId) {
        prefs(brandId).edit().remove(key).apply();
    }
}
