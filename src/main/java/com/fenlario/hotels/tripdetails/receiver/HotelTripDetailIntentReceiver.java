/*
 * A deprecated broadcast receiver whose onReceive only injects its IHwActivityHelper field through
 * AndroidInjection and otherwise ignores the received intent.
 */
package com.fenlario.hotels.tripdetails.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenlario.common.activity.IHwActivityHelper;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

@Deprecated
public class HotelTripDetailIntentReceiver extends BroadcastReceiver {

    @Inject
    IHwActivityHelper mActivityHelper;

    @Override
    public void onReceive(Context context, Intent intent) {
        AndroidInjection.inject(this, context);
    }
}
