/*
 * Builds nine app-wide services from the Application and from one another. Several results feed
 * other methods here: the ISplunkLogger goes to the data access layer and the activity helper, the
 * Context goes to the repository and the image loader, and the IHwActivityHelper goes to the
 * EvdeDex helper. Each method is static and marked @AppScope. Every method except the Context one
 * constructs a new object each time it runs, so any reuse is left to whatever calls them.
 */
package com.fenlario.hotels.di.module;

import android.app.Application;
import android.content.Context;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.egtokenlogging.api.IEGTokenizationLogger;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.evdedex.integration.HwEvdeDexHelper;
import com.fenlario.common.evdedex.integration.api.IHwEvdeDexHelper;
import com.fenlario.common.networkimage.HwCoilImageLoader;
import com.fenlario.common.networkimage.IHwCoilImageLoader;
import com.fenlario.common.notification.INotificationHelper;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.omniture.integration.HwOmnitureHelper;
import com.fenlario.common.recentsearch.IRecentSearchManager;
import com.fenlario.common.repository.access.impl.RepositoryAccess;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.di.scopes.AppScope;
import com.fenlario.hotels.HwActivityHelper;
import com.fenlario.model.user.ICustomerProfile;
import com.fenlario.repository.IRepositoryHotelDeals;
import com.fenlario.splunk.EGTokenizationLogger;
import com.fenlario.splunk.HwSplunkLoggerNew;
import com.fenlario.user.util.UserUtils;

import fenlario.com.hwdatalayer.access.impl.DataAccessLayer;

public class HwAppModule {

    @AppScope
    static Context provideContext(Application application) {
        // Hands out the Application's application context rather than the Application itself, so
        // methods taking a Context get one that outlives any single activity.
        return application.getApplicationContext();
    }

    @AppScope
    static IDataAccessLayer provideDataAccessLayer(
            Application application,
            RequestMetadata requestMetadata,
            IHwCrashlytics IHwCrashlytics,
            ISplunkLogger splunkLogger
    ) {
        return new DataAccessLayer(application, requestMetadata, IHwCrashlytics, splunkLogger);
    }

    @AppScope
    static ISplunkLogger provideHwSplunkLogger(Application application, IDeviceInfo deviceInfo) {
        return new HwSplunkLoggerNew(application, deviceInfo);
    }

    @AppScope
    static IEGTokenizationLogger provideEgTokenizationLogger() {
        return new EGTokenizationLogger();
    }

    @AppScope
    static IHwActivityHelper provideHwActivityHelper(
            Application application,
            IRecentSearchManager recentSearchManager,
            IHomePageInMemoryStorage homePageInMemoryStorage,
            ISplunkLogger splunkLogger
    ) {
        return new HwActivityHelper(application,
                recentSearchManager, homePageInMemoryStorage, splunkLogger);
    }

    @AppScope
    static IHwOmnitureHelper provideHwTrackingHelper(
            Application application,
            ICustomerProfile customerProfile,
            IHwLeanplum hwLeanplum,
            IDeviceInfo deviceInfo) {
        return new HwOmnitureHelper(application, customerProfile, hwLeanplum, deviceInfo);
    }

    /**
     * The user's OAuth token is looked up on each request, so the one app-wide repository follows
     * sign-in, sign-out and token refreshes.
     */
    @AppScope
    static IRepositoryHotelDeals provideRepositoryAccess(RequestMetadata requestMetadata, Context context) {
        // The lambda captures the Context and calls UserUtils.getOAuthTokenForUser only when
        // RepositoryAccess invokes it, never while this method runs, so building the repository
        // reads no token.
        return new RepositoryAccess(requestMetadata, () -> UserUtils.getOAuthTokenForUser(context));
    }

    @AppScope
    static IHwCoilImageLoader provideImageLoader(Context context){
        return new HwCoilImageLoader(context);
    }

    @AppScope
    static IHwEvdeDexHelper provideEvdeDexHelper(
            IHwActivityHelper activityHelper, INotificationHelper notificationHelper) {
        // The activity helper taken here has the type that provideHwActivityHelper returns, so
        // changes to that helper's construction reach this one.
        return new HwEvdeDexHelper(activityHelper, notificationHelper);
    }
}
