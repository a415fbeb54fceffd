/*
 * Declares the narrower injection graph for feature code: a set of provision accessors and a
 * Builder whose build() takes no inputs. Its builder is reached through IFeatureSubcomponent,
 * which ActivitySubcomponent extends. Every type here is also exposed by ActivitySubcomponent,
 * some under other method names, so the two interfaces must be kept in step by hand.
 */
package com.fenlario.common.di.subcomponent;

import android.content.Context;

import com.fenlario.api.UserAgent;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.api.IHwImageLoader;
import com.fenlario.common.branch.api.IHwBranchHelper;
import com.fenlario.common.button.api.IHwButtonHelper;
import com.fenlario.common.cache.MemoryLruImageCache;
import com.fenlario.common.cardio.api.IHwCardIO;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.deviceprint.api.IHwDevicePrint;
import com.fenlario.common.facebook.api.IHwFacebook;
import com.fenlario.common.gms.api.IHwGoogleApiClient;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.location.api.IHwLocationManager;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.notification.INotificationHelper;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.recaptcha.api.IHwRecaptchaHelper;
import com.fenlario.common.smartlock.api.IHwGoogleAuthWrapper;
import com.fenlario.common.timeout.IResultTimeoutListener;
import com.fenlario.common.tune.api.ITuneTracking;
import com.fenlario.common.usher.api.IUsherHelper;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.CustomerCredential;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Named;

public interface FeatureSubcomponent {
    /**
     * Separate from ActivitySubcomponent.Builder; build() returns only this narrower graph.
     */
    interface Builder {
        FeatureSubcomponent build();
    }

    Logger getLogger();
    /**
     * ActivitySubcomponent exposes this same type as sdkHwBaseActivityHelper.
     */
    IHwBaseActivityHelper getHwBaseActivityHelper();
    /**
     * Only ITuneTracking is offered here, not IHwTuneTracking.
     */
    ITuneTracking getTuneTracking();
    IHwLocationManager getHwLocationManager();
    MemoryLruImageCache getMemoryLruImageCache();
    IHwImageLoader getHwImageLoader();
    IHwLeanplum getHwLeanplum();
    IHwOmnitureHelper getHwOmnitureHelper();
    IHwCardIO getHwCardIO();
    IHwDevicePrint getHwDevicePrint();
    UserAgent getUserAgent();
    IDataAccessLayer getDataAccessLayer();
    LocaleUtils getLocaleUtils();
    /**
     * Matches sdkCustomerProfile in ActivitySubcomponent.
     */
    ICustomerProfile getCustomerProfile();
    IDeviceInfo getDeviceInfo();
    IHwGoogleAuthWrapper getGoogleAuthWrapper();
    CustomerCredential getCustomerCredential();
    IResultTimeoutListener getResultTimeoutListenerImpl();
    IUsherHelper getUsherHelper();
    MarketingParameters getMarketingParameters();
    IHwRecaptchaHelper getRecaptchaHelper();
    IHwCrashlytics getHwCrashlytics();
    IHwButtonHelper getHwButtonHelper();
    IHwFacebook getHwFacebook();
    IHwBranchHelper getHwBranchHelper();
    IHwFloatingNotificationManager getHwFloatingNotificationManager();
    IHwGoogleApiClient getHwGoogleApiClient();

    Context getApplicationContext();

    /**
     * The qualifier must match the binding's, as on the ActivitySubcomponent accessor of the same
     * name.
     */
    @Named("GooglePlayService")
    boolean isGooglePlayServiceAvailability();

    /**
     * Its place apart from the other accessors has no effect, because provision methods resolve by
     * type and qualifier, not by position.
     */
    INotificationHelper getNotificationHelper();

}
