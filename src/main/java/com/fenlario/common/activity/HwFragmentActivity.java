/*
 * Extends HwBaseActivity with tracking through mHwLeanplum after sign-in, sign-out and account
 * creation, and exposes a shared ActivitySubcomponent. setActivitySubcomponent keeps the component
 * in a static field that every instance shares, builds a feature subcomponent from it and hands
 * that to HwBaseActivity, so it must run before getActivitySubcomponent returns anything but null.
 * Each overridden flow calls the superclass first and records its event afterwards, so if the
 * superclass call throws, the event is skipped.
 */
package com.fenlario.common.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;

import com.fenlario.api.UserAgent;
import com.fenlario.api.response.IResponse;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.cache.MemoryLruImageCache;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.rx.HwSubscriber;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.timeout.IResultTimeoutListener;
import com.fenlario.common.tune.api.IHwTuneTracking;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.model.user.CustomerCredential;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Inject;

public abstract class HwFragmentActivity extends HwBaseActivity {

    private static final String TAG = HwFragmentActivity.class.getName();

    /**
     * Being static, one component serves every instance and lasts as long as the process; it is
     * null until setActivitySubcomponent runs.
     */
    private static ActivitySubcomponent mActivitySubcomponent;

    @Inject
    protected IDeviceInfo mDeviceInfo;

    @Inject
    protected UserAgent mUserAgent;

    @Inject
    protected CustomerCredential mCustomerCredential;

    @Inject
    protected IHwOmnitureHelper mTrackingHelper;

    @Inject
    protected IDataAccessLayer mDataAccessLayer;

    @Inject
    protected MemoryLruImageCache mMemoryLruImageCache;

    @Inject
    protected IHwCrashlytics mHwCrashlytics;

    @Inject
    protected LocaleUtils mLocaleUtils;

    @Inject
    protected IHwFloatingNotificationManager mNotificationManager;

    @Inject
    protected ICustomerProfile mCustomerProfile;

    @Inject
    protected IHwLeanplum mHwLeanplum;

    @Inject
    protected IResultTimeoutListener mTimeOutListener;

    @Inject
    protected IHwTuneTracking mTuneTracking;

    public static void setActivitySubcomponent(ActivitySubcomponent component) {
        mActivitySubcomponent = component;
        // A null component throws NullPointerException here, after the static field has already
        // been replaced with null.
        HwBaseActivity.setFeatureSubcomponent(mActivitySubcomponent.getFeatureSubcomponentBuilder().build());
    }

    public ActivitySubcomponent getActivitySubcomponent() {
        return mActivitySubcomponent;
    }

    public ICustomerProfile getCustomerProfile() {
        return mCustomerProfile;
    }

    @Override
    protected void callSignInListeners(IResponse response, boolean isSignInFailed) {
        super.callSignInListeners(response, isSignInFailed);
        // Sets the attribute after the superclass is done, whether or not sign-in failed, since
        // isSignInFailed is not checked here.
        mHwLeanplum.setUserSignInAttribute();
    }

    @Override
    protected void clearLoginInfo() {
        super.clearLoginInfo();
        mHwLeanplum.trackEvent("User_Signed_Out");
    }

    @Override
    public void launchCreateAccountActivity(boolean launchCheckoutOnSuccess, boolean launchPassCheckoutOnSuccess) {
        super.launchCreateAccountActivity(launchCheckoutOnSuccess, launchPassCheckoutOnSuccess);
        // The event is tracked once the superclass call returns, whatever the two flags are.
        mHwLeanplum.trackEvent("User_Created_Account");
    }

    @Override
    public void signIn(CustomerCredential credential, HwSubscriber<IResponse> subscriber, boolean updateCrashlytics, String errorMsg) {
        super.signIn(credential, subscriber, updateCrashlytics, errorMsg);
        // Tracked once super.signIn returns, without looking at the subscriber, updateCrashlytics
        // or errorMsg.
        mHwLeanplum.trackEvent("User_Signed_In");
    }

    /**
     * Starts the intent on top of its parent screens (from the manifest), for a screen that was
     * opened without them, such as from a deep link.
     */
    public void nextIntentWithParentStack(Intent intent) {
        // The built stack ends with the given intent, so that screen opens on top of its parents.
        TaskStackBuilder.create(this).addNextIntentWithParentStack(intent).startActivities();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
