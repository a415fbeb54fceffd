/*
 * Stores and applies a user's CCPA advertising opt-out, and routes Facebook login calls for
 * HwFacebookLoginWrapper. The opt-out is kept in the app's shared preferences as a boolean plus
 * the time it was written. setCCPAFlag writes both values, isCCPAFlagSet reads them back and
 * honors the flag only within one year of writing, and setCCPAOptOut pushes that result to the
 * Facebook SDK, the crash reporter and another SDK's preferences file. createLoginWrapper hands
 * this instance to the wrapper, which calls back into registerCallback and
 * logInWithReadPermissions to reach LoginManager.
 */
package com.fenlario.common.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.facebook.api.IHwFacebook;
import com.fenlario.common.facebook.api.IHwFacebookLoginListener;
import com.fenlario.common.facebook.api.IHwFacebookLoginWrapper;
import com.fenlario.common.util.SharedPrefsUtils;

import java.io.File;
import java.util.Collection;
import java.util.Date;

public class HwFacebook implements IHwFacebook {
    /**
     * 365 days in milliseconds is 31,536,000,000; the long literal keeps the product from
     * overflowing int, whose maximum is 2,147,483,647.
     */
    private static final long ONE_YEAR_IN_MSECS = 365L * 24 * 60 * 60 * 1000;

    /**
     * Returns the stored flag only when its timestamp is nonzero, earlier than now and less than a
     * year old; e.g. written at T and checked at T+400 days gives false. A missing timestamp reads
     * as 0 and also gives false.
     */
    @Override
    public boolean isCCPAFlagSet(Context appContext, String optedOutFlag, String dateOptedOutFlag) {
        SharedPreferences hwPrefs = SharedPrefsUtils.getHwSharedPreferences(appContext.getApplicationContext(), Context.MODE_PRIVATE);
        boolean isOptOut = hwPrefs.getBoolean(optedOutFlag, false);
        long optOutTime = hwPrefs.getLong(dateOptedOutFlag, 0);

        boolean returnVal = false;

        if (optOutTime != 0) {
            Date optOutDate = new Date(optOutTime);
            Date currentDate = new Date();
            // the opt-out is honoured for one year after it was recorded
            Date expiredDate = new Date(optOutDate.getTime() + ONE_YEAR_IN_MSECS);
            if (currentDate.after(optOutDate) && expiredDate.after(currentDate)) {
                returnVal = isOptOut;
            }
        }
        return returnVal;
    }

    /**
     * Writes the flag and the current time together, so each call restarts the one-year window;
     * commit is synchronous and its result is ignored.
     */
    @Override
    public void setCCPAFlag(Context appContext, String optedOutFlag, String dateOptedOutFlag, boolean isOptOut) {
        SharedPreferences hwPrefs = SharedPrefsUtils.getHwSharedPreferences(appContext.getApplicationContext(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = hwPrefs.edit();
        editor.putBoolean(optedOutFlag, isOptOut);
        editor.putLong(dateOptedOutFlag, System.currentTimeMillis());
        editor.commit();
    }

    /**
     * Derives the effective opt-out once and applies it to each consumer below, so an expired or
     * absent record turns every limit off.
     */
    @Override
    public void setCCPAOptOut(Context context, String optedOutFlag, String dateOptedOutFlag, IHwCrashlytics IHwCrashlytics) {
        final boolean isOptOut = isCCPAFlagSet(context,optedOutFlag,dateOptedOutFlag);

        // Facebook
        FacebookSdk.setAdvertiserIDCollectionEnabled(!isOptOut); //will prevent advertise ID collection
        FacebookSdk.setLimitEventAndDataUsage(context, isOptOut);


        //set crashlytics
        IHwCrashlytics.setBool("limit_ad_tracking_enabled", isOptOut);

        // Twitter
        String twtSharedPrefFile = "TwitterAdvertisingInfoPreferences.xml";

        // Finds the first preferences file whose name contains the target name, strips its
        // four-character extension to get the preferences name, and sets the same limit key; any
        // exception is swallowed, so the SDK settings above still stand.
        try {
            File data = new File(context.getApplicationInfo().dataDir, "shared_prefs");
            if (data.exists() && data.isDirectory()) {
                String[] twtFiles = data.list();
                for (int idx=0; idx<twtFiles.length; idx++) {
                    if (twtFiles[idx].contains(twtSharedPrefFile)) {
                        String filename = twtFiles[idx];
                        // strip the ".xml" extension to get the preferences name
                        SharedPreferences twtSharedPref = context.getSharedPreferences(filename.substring(0, filename.length() - 4), Context.MODE_PRIVATE);
                        SharedPreferences.Editor twtEditor = twtSharedPref.edit();
                        twtEditor.putBoolean("limit_ad_tracking_enabled", isOptOut);
                        twtEditor.commit();
                        break;
                    }
                }
            }
        } catch (Exception ignored) {}
    }

    @Override
    public IHwFacebookLoginWrapper createLoginWrapper(Activity currentActivity, IHwFacebookLoginListener hwFacebookLoginListener) {
        return new HwFacebookLoginWrapper(this, currentActivity, hwFacebookLoginListener);
    }

    public void logInWithReadPermissions(Activity currentActivity, Collection<String> permissions, IHwFacebookLoginListener hwFacebookLoginListener) {
        LoginManager.getInstance().logInWithReadPermissions(currentActivity, permissions);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> facebookCallbackManager) {
        LoginManager.getInstance().registerCallback(callbackManager, facebookCallbackManager);
    }

}
