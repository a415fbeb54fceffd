/*
 * Contract through which the data layer and presenter reach the hosting screen. Lifecycle events
 * report activity state, and the methods start social sign-up, navigate, or end the screen with or
 * without a result.
 */
package com.fenlario.common.createaccount.activity.api;

import android.app.Activity;

import com.fenlario.common.hwevents.HwEvent;
import com.fenlario.common.hwevents.HwEventArgs;
import com.fenlario.common.hwevents.IHwEvent;

public interface ICreateAccountNavigator {
    /**
     * As interface fields these events are static and shared. CreateAccountDataLayer subscribes to
     * activityDestroy to tear itself down.
     */
    IHwEvent<HwEventArgs> activityStart = new HwEvent<>();
    IHwEvent<HwEventArgs> activityResume = new HwEvent<>();
    IHwEvent<HwEventArgs> activityPause = new HwEvent<>();
    IHwEvent<HwEventArgs> activityStop = new HwEvent<>();
    IHwEvent<HwEventArgs> activitySaveInstanceState = new HwEvent<>();
    IHwEvent<HwEventArgs> activityDestroy = new HwEvent<>();

    boolean isFinishing();
    Activity getContext();

    void executeCreateAccountWithGoogle();
    void executeCreateAccountWithFacebook();

    void launchSignInActivity();
    void launchPrivacyLinkView();

    void finishWithDisplayNotification(boolean createAccountSuccess);
    void close();
    void finishWithResult(int result);
}
