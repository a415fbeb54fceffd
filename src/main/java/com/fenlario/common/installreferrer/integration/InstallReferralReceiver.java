/*
 * Receives install referral broadcasts, injects its dependencies on each call, then hands the same
 * context and intent to Tune tracking and then to the Branch helper, logging each step.
 */
package com.fenlario.common.installreferrer.integration;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenlario.common.branch.api.IHwBranchHelper;
import com.fenlario.common.button.api.IHwButtonHelper;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.tune.api.IHwTuneTracking;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * BroadcastReceiver that forwards install referral intents to Tune and Branch.
 */

public class InstallReferralReceiver extends BroadcastReceiver {

    public static final String TAG = "InstallReferralReceiver";

    /**
     * Null until onReceive injects them; Android creates the receiver itself, so field injection
     * is used instead of a constructor.
     */
    @Inject
    IHwTuneTracking mHwTuneTracking;

    @Inject
    IHwBranchHelper mHwBranchHelper;

    @Inject
    IHwButtonHelper mHwButtonHelper;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Must come first, or the calls below hit null fields.
        AndroidInjection.inject(this, context); // Perform injection before we get access to instances

        Logger.d(TAG, "onReceive:: Intent: " + intent);
        Logger.d(TAG, "forwarding intent to TuneTracker BroadcastReceiver");
        mHwTuneTracking.onReceive(context, intent);    // Tune Install Tracking
        Logger.d(TAG, "forwarding intent to Branch InstallListener BroadcastReceiver");
        mHwBranchHelper.onReceive(context, intent); // Branch Install Tracking
    }
}
