/*
 * Receives Firebase push messages and token updates after onCreate has injected the EvdeDex
 * helper. Each message takes at most one route. It goes to the Leanplum base handler when its data
 * has an lp_message key. Otherwise it goes to the EvdeDex helper when payload and message are both
 * non-null and the live-person flag is on. All other messages are dropped.
 */
package com.fenlario.hotels;

import com.google.firebase.messaging.RemoteMessage;
import com.fenlario.common.Configuration;
import com.fenlario.common.EnvironmentEnum;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.evdedex.integration.api.IHwEvdeDexHelper;
import com.fenlario.common.logging.Logger;
import com.leanplum.LeanplumPushFirebaseMessagingService;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * Forwards pushes to Leanplum or EvdeDex. Both messages and token updates are dropped in the
 * SPOOFER environment.
 */
public class HwFirebaseMessagingService extends LeanplumPushFirebaseMessagingService {
    private final String TAG = Logger.makeLogTag(HwFirebaseMessagingService.class);
    
    @Inject
    IHwEvdeDexHelper mHwEvdeDexHelper;

    @Override
    public void onCreate() {
        // Fills mHwEvdeDexHelper before the base class starts; without this the field stays null
        // and the EvdeDex route in onMessageReceived would throw.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        //ignore push messages in Spoofer app.
        if (Configuration.currentEnvironment
                .environmentEnum == EnvironmentEnum.SPOOFER) {
            Logger.d(TAG, "onMessageReceived, ignored in spoofer");
            return;
        }

        Logger.d(TAG, "onMessageReceived");

        // A null message or data map ends here, so the checks below can call getData without
        // guards of their own.
        if (remoteMessage == null || remoteMessage.getData() == null) {
            return;
        }

        // The Leanplum test runs first, so a message carrying lp_message as well as payload and
        // message goes only to the base handler.
        if (isLeanplumMessage(remoteMessage)) {
            super.onMessageReceived(remoteMessage);
        } else if (isEvdeDexMessage(remoteMessage) && LeanPlumVariables.ENABLE_LIVE_PERSON_MESSAGING){
            mHwEvdeDexHelper.handlPushMessage(getApplicationContext(), remoteMessage.getData(), R.drawable.ic_notification);
        }

    }

    @Override
    public void onNewToken(String deviceToken) {

        //ignore token updates in Spoofer app.
        if (Configuration.currentEnvironment
                .environmentEnum == EnvironmentEnum.SPOOFER) {
            Logger.d(TAG, "onNewToken ignored in spoofer");
            return;
        }
        Logger.d(TAG, "onNewToken");
        // The base class gets every token, including null. Only the EvdeDex registration is
        // guarded.
        super.onNewToken(deviceToken);
        if (mHwEvdeDexHelper != null && deviceToken != null && LeanPlumVariables.ENABLE_LIVE_PERSON_MESSAGING) {
            Logger.d(TAG, "onNewToken");
            mHwEvdeDexHelper.registerLPPusher(getPackageName(), deviceToken);
        }
    }

    private boolean isEvdeDexMessage(RemoteMessage remoteMessage){
        Logger.d(TAG, "isEvdeDexMessage");
        // Both keys must be present and map to non-null values. For example, data holding only
        // payload, or holding message mapped to null, returns false.
        return (remoteMessage.getData().containsKey("payload") && remoteMessage.getData().get("payload") != null)
                && (remoteMessage.getData().containsKey("message") && remoteMessage.getData().get("message")!= null);
    }
    private boolean isLeanplumMessage(RemoteMessage remoteMessage){
        // Only the key's presence counts; its value may be null or empty.
        return remoteMessage.getData().containsKey("lp_message");

    }

}
