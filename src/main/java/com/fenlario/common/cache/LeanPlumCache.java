package com.fenlario.common.cache;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.leanplum.api.IHwLeanplumFileConfigurationCallback;
import com.fenlario.common.leanplum.api.IHwLeanplumServiceCallback;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.common.tealium.api.ITealiumHelper;
import com.fenlario.common.util.SharedPrefsUtils;
import com.fenlario.model.user.ICustomerProfile;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the Leanplum variables between launches and hands the variables and the home page and
 * onboarding configuration files to the registered callbacks. With no Leanplum app keys in the
 * configuration the SDK is not started: the variables are the app's own defaults in
 * LeanPlumVariables (with the overrides made on the debug screen) and the configuration files
 * are the ones the app ships in its assets. The values are kept in the preferences file that the
 * launch service also uses.
 */
public final class LeanPlumCache {
    private static final String TAG = "LeanPlumCache";
    private static final String PREFS_FILE = "cachedleanplum";
    private static final String VARIABLE_KEY_PREFIX = "lpvar_";

    /** Force update types, as LeanPlumVariables.SOFT_UPDATE and HARD_UPDATE. */
    public static final int NO_UPDATE = 0;

    private static Application sApplication;
    private static IHwLeanplumFileConfigurationCallback sConfigurationCallback;
    private static boolean sVariablesReceived;
    private static final List<IHwLeanplumServiceCallback> sCallbacks = new ArrayList<>();

    private LeanPlumCache() {
    }

    /**
     * Applies the cached variables. When started, the variables and configuration files are then
     * delivered to every registered callback, and to each one that registers later.
     */
    public static synchronized void init(IHwLeanplum hwLeanplum, Application application, IDeviceInfo deviceInfo,
                                         ICustomerProfile customerProfile, ITealiumHelper tealiumHelper,
                                         ISplunkLogger splunkLogger, boolean start,
                                         IHwLeanplumFileConfigurationCallback configurationCallback) {
        sApplication = application;
        sConfigurationCallback = configurationCallback;
        applyCachedVariables();
        if (start) {
            sVariablesReceived = true;
            for (IHwLeanplumServiceCallback callback : new ArrayList<>(sCallbacks)) {
                deliver(callback);
            }
        }
    }

    public static synchronized void regLeanplumCallback(IHwLeanplumServiceCallback callback) {
        if (callback != null && !sCallbacks.contains(callback)) {
            sCallbacks.add(callback);
            if (sVariablesReceived) {
                deliver(callback);
            }
        }
    }

    public static synchronized void unRegLeanplumCallback(IHwLeanplumServiceCallback callback) {
        sCallbacks.remove(callback);
    }

    private static void deliver(IHwLeanplumServiceCallback callback) {
        callback.onLeanplumVarChanged(0, sConfigurationCallback);
        String homeFile = LeanPlumVariables.HOME_PAGE_CONFIG_OVERRIDE
                ? IHwLeanplum.HOME_SCREEN_CONFIG_OVERRIDE_FILE_NAME : IHwLeanplum.HOME_SCREEN_CONFIG_FILE_NAME;
        InputStream home = openAsset(homeFile);
        if (home != null) {
            callback.onLeanplumHomeConfigFileReceived(home, sConfigurationCallback);
        }
        InputStream onboarding = openAsset(getOnBoardingScreenConfigFileName());
        if (onboarding != null) {
            callback.onLeanplumOnboardingConfigFileReceived(onboarding, sConfigurationCallback);
        }
    }

    private static InputStream openAsset(String fileName) {
        try {
            return sApplication.getAssets().open(fileName);
        } catch (IOException e) {
            Logger.i(TAG, "no configuration file " + fileName);
            return null;
        }
    }

    /**
     * Stores the received variables so the next launch starts with them.
     */
    public static synchronized void saveCachedVariables(IHwLeanplumFileConfigurationCallback callback) {
        SharedPreferences.Editor editor = prefs().edit();
        for (Field field : LeanPlumVariables.class.getFields()) {
            if (field.getModifiers() == (Modifier.PUBLIC | Modifier.STATIC)) {
                try {
                    Object value = field.get(null);
                    if (value != null) {
                        editor.putString(VARIABLE_KEY_PREFIX + field.getName(), String.valueOf(value));
                    }
                } catch (IllegalAccessException e) {
                    Logger.e(TAG, e.getMessage());
                }
            }
        }
        editor.apply();
    }

    /**
     * Applies the stored variables, raises the force update dialog when the installed version is
     * below a threshold, and tells the callback.
     */
    public static synchronized void rawLeanPlumVariablesChanged(IHwLeanplumFileConfigurationCallback callback) {
        applyCachedVariables();
        if (callback != null) {
            int updateType = getForceUpdateType(sApplication, getVersionCode(sApplication));
            if (updateType != NO_UPDATE) {
                callback.showForceUpdateDialog(updateType);
            }
            callback.rawVariablesChanged();
        }
    }

    /**
     * A variable set on the debug screen is kept like a received one.
     */
    public static synchronized void localLeanPlumVariableChanged(Field field) {
        try {
            Object value = field.get(null);
            prefs().edit().putString(VARIABLE_KEY_PREFIX + field.getName(), String.valueOf(value)).apply();
        } catch (IllegalAccessException e) {
            Logger.e(TAG, e.getMessage());
        }
    }

    /**
     * HARD_UPDATE when force update is on and the version is below the hard threshold;
     * SOFT_UPDATE when it is below the soft threshold, unless the user chose "later" for that
     * same threshold; NO_UPDATE otherwise.
     */
    public static int getForceUpdateType(Context context, int versionCode) {
        if (!LeanPlumVariables.FORCE_UPDATE_ON) {
            return NO_UPDATE;
        }
        if (versionCode < LeanPlumVariables.FORCE_UPDATE_HARD_VERSION_THRESHOLD) {
            return LeanPlumVariables.HARD_UPDATE;
        }
        if (versionCode < LeanPlumVariables.FORCE_UPDATE_SOFT_VERSION_THRESHOLD) {
            SharedPreferences hwPrefs = SharedPrefsUtils.getHwSharedPreferences(context, Context.MODE_PRIVATE);
            boolean chosenLater = hwPrefs.getBoolean("hasChosenForceUpdateLater", false)
                    && hwPrefs.getInt("lastSoftUpdateVersionThresholdKey", -1) == LeanPlumVariables.FORCE_UPDATE_SOFT_VERSION_THRESHOLD;
            return chosenLater ? NO_UPDATE : LeanPlumVariables.SOFT_UPDATE;
        }
        return NO_UPDATE;
    }

    private static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * No icon file is received, so callers fall back to the bundled asset.
     */
    public static Bitmap getForceUpdateIcon() {
        return null;
    }

    public static String getOnBoardingScreenConfigFileName() {
        return IHwLeanplum.ONBOARDING_SCREEN_DEFAULT_CONFIG_FILE_NAME;
    }

    private static SharedPreferences prefs() {
        return sApplication.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Copies each stored value into the LeanPlumVariables field of the same name and type.
     */
    private static void applyCachedVariables() {
        SharedPreferences prefs = prefs();
        for (Field field : LeanPlumVariables.class.getFields()) {
            String value = prefs.getString(VARIABLE_KEY_PREFIX + field.getName(), null);
            if (value == null || field.getModifiers() != (Modifier.PUBLIC | Modifier.STATIC)) {
                continue;
            }
            try {
                Class<?> type = field.getType();
                if (type == boolean.class) {
                    field.setBoolean(null, Boolean.parseBoolean(value));
                } else if (type == int.class) {
                    field.setInt(null, Integer.parseInt(value));
                } else if (type == float.class) {
                    field.setFloat(null, Float.parseFloat(value));
                } else if (type == String.class) {
                    field.set(null, value);
                }
            } catch (IllegalAccessException | NumberFormatException e) {
                Logger.e(TAG, field.getName() + ": " + e.getMessage());
            }
        }
    }
}
