package com.fenlario.common.crashlytics;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;

public class HwCrashlytics implements IHwCrashlytics {
    Application mApplication;
    private FirebaseCrashlytics mFirebaseCrashlytics;

    /**
     * The default FirebaseApp must be initialized before FirebaseCrashlytics.getInstance, which
     * needs it.
     */
    public HwCrashlytics(Application application) {
        mApplication = application;
        FirebaseApp.initializeApp(application);
        mFirebaseCrashlytics = FirebaseCrashlytics.getInstance();
        // Enables collection at runtime, overriding any manifest setting.
        mFirebaseCrashlytics.setCrashlyticsCollectionEnabled(true);
    }


    @Override
    public void log(String message) {
        mFirebaseCrashlytics.log(message);
    }

    @Override
    public void log(int priority, String tag, String msg) {
        // The priority argument is not used, and every message is written as "E/tag: msg".
        mFirebaseCrashlytics.log("E" + "/" + tag + ": " + msg);
    }

    // Set the user ID for this application. The user's ID will be associated with reports sent to Firebase
    @Override
    public void init(String signInId) {
        // An empty or null id is passed through unchanged.
        mFirebaseCrashlytics.setUserId(signInId);
    }

    // This is the same as FirebaseCrashlytics.recordException method.
    @Override
    public void logException(Throwable throwable) {
        mFirebaseCrashlytics.recordException(throwable);
    }

    // This is the same as FirebaseCrashlytics.setCustomKey( key, value )
    @Override
    public void setBool(String key, boolean value) {
        mFirebaseCrashlytics.setCustomKey(key, value);
    }

    // This is the same as FirebaseCrashlytics.setCustomKey( key, value )
    @Override
    public void setString(String key, String value) {
        mFirebaseCrashlytics.setCustomKey(key, value);
    }


}
