/*
 * Declares what an activity-level injection graph hands out. Each method is a provision accessor
 * that returns one dependency, and the nested Builder only builds and takes no inputs. Through
 * IFeatureSubcomponent it also yields the FeatureSubcomponent builder, so a feature graph can be
 * created from this one. It does not extend FeatureSubcomponent: many of the same types are
 * declared again here, sometimes under other method names, so a dependency meant for both graphs
 * must be added to each interface. Accessors resolve by return type plus qualifier, so a method's
 * name has no effect on which binding it returns.
 */
package com.fenlario.common.di.subcomponent;

import android.content.Context;

import com.fenlario.api.UserAgent;
import com.fenlario.cars.model.validation.CarsSearchModelValidator;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.activity.IHwDeepLinkingHelper;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.api.IHwImageLoader;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.common.branch.api.IHwBranchHelper;
import com.fenlario.common.button.api.IHwButtonHelper;
import com.fenlario.common.cache.MemoryLruImageCache;
import com.fenlario.common.cardio.api.IHwCardIO;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.deviceprint.api.IHwDevicePrint;
import com.fenlario.common.egtokenlogging.api.IEGTokenizationLogger;
import com.fenlario.common.facebook.api.IHwFacebook;
import com.fenlario.common.gms.api.IHwGoogleApiClient;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.evdedex.integration.api.IHwEvdeDexHelper;
import com.fenlario.common.amazonaws.api.IAmazonWebServiceManager;
import com.fenlario.common.location.api.IHwLocationManager;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.map.IHwMapHelper;
import com.fenlario.common.networkimage.IHwCoilImageLoader;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.notification.INotificationHelper;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.onboarding.IOnboardingInMemoryStorage;
import com.fenlario.common.radius.api.IHwRadiusHelper;
import com.fenlario.common.recaptcha.api.IHwRecaptchaHelper;
import com.fenlario.common.recentsearch.IRecentSearchManager;
import com.fenlario.common.smartlock.api.IHwGoogleAuthWrapper;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.common.tealium.api.ITealiumHelper;
import com.fenlario.common.timeout.IResultTimeoutListener;
import com.fenlario.common.timeout.IResultTimeoutScheduler;
import com.fenlario.common.traveler.ITravelerPaymentDataAccessLayer;
import com.fenlario.common.tune.api.IHwTuneTracking;
import com.fenlario.common.tune.api.ITuneTracking;
import com.fenlario.common.usher.api.IUsherHelper;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.common.validation.Validator;
import com.fenlario.common.validation.account.TravelerValidator;
import com.fenlario.common.validation.creditcard.CreditCardValidator;
import com.fenlario.common.validation.creditcard.SecurityCodeValidator;
import com.fenlario.flights.model.search.validation.FlightSearchModelValidator;
import com.fenlario.hotels.validation.HotelSearchModelValidator;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.CustomerCredential;
import com.fenlario.model.user.ICustomerProfile;
import com.fenlario.repository.IRepositoryHotelDeals;

import javax.inject.Named;

public interface ActivitySubcomponent extends IFeatureSubcomponent {
    /**
     * The builder takes no arguments, so no per-activity values can be passed in when the graph is
     * built.
     */
    interface Builder {
        ActivitySubcomponent build();
    }

    Logger getLogger();
    /**
     * Returns IHwActivityHelper; the separate IHwBaseActivityHelper comes from
     * sdkHwBaseActivityHelper, and the two are distinct keys.
     */
    IHwActivityHelper appHwActivityHelper();
    /**
     * Both IHwTuneTracking here and ITuneTracking from sdkTuneTracking are exposed;
     * FeatureSubcomponent offers only ITuneTracking.
     */
    IHwTuneTracking appHwTuneTracking();
    IHwMapHelper getHwMapWrapper();
    IHwLocationManager getHwLocationManager();
    /**
     * Three image types are exposed side by side: this LRU cache, IHwImageLoader and
     * IHwCoilImageLoader; FeatureSubcomponent omits the last.
     */
    MemoryLruImageCache getMemoryLruImageCache();
    IHwImageLoader getHwImageLoader();
    IHwCoilImageLoader getImageLoader();
    /**
     * The qualifier must match the one on the binding; an unqualified Validator<BookingModel> does
     * not satisfy this accessor.
     */
    @Named("couponValidator")
    Validator<BookingModel> getCouponValidator();
    IRepositoryHotelDeals getRepositoryAccess();
    INotificationHelper getNotificationHelper();
    IAmazonWebServiceManager getAmazonWebServiceManager();
    IHwRadiusHelper getHwRadiusHelper();
    IHwEvdeDexHelper getHwEvdeDexHelper();
    IHwLeanplum getHwLeanplum();
    IHwOmnitureHelper getHwOmnitureHelper();
    IHwCardIO getHwCardIO();
    IHwDevicePrint getHwDevicePrint();
    IHomePageInMemoryStorage getHomePageInMemoryStorage();
    UserAgent getUserAgent();
    IDataAccessLayer getDataAccessLayer();
    ITravelerPaymentDataAccessLayer getTravelerPaymentDataAccessLayer();
    IRecentSearchManager getRecentSearchManager();
    LocaleUtils getLocaleUtils();
    /**
     * This is the same ICustomerProfile key that FeatureSubcomponent returns from
     * getCustomerProfile; the sdk prefix changes only the method name.
     */
    ICustomerProfile sdkCustomerProfile();
    IHwBaseActivityHelper sdkHwBaseActivityHelper();
    ITuneTracking sdkTuneTracking();
    Context getApplicationContext();
    IDeviceInfo getDeviceInfo();
    IOnboardingInMemoryStorage getOnboardingInMemoryStorage();
    /**
     * A primitive boolean provision, told apart from any other boolean binding only by this
     * qualifier.
     */
    @Named("GooglePlayService")
    boolean isGooglePlayServiceAvailability();
    RequestMetadata getRequestMetadata();
    IHwGoogleAuthWrapper getGoogleAuthWrapper();
    CustomerCredential getCustomerCredential();
    /**
     * The validators from here through CarsSearchModelValidator are exposed only by this
     * interface, not by FeatureSubcomponent.
     */
    TravelerValidator getTravelerValidator();
    HotelSearchModelValidator getHotelSearchModelValidator();
    CreditCardValidator getCreditCardValidator();
    SecurityCodeValidator getSecurityCodeValidator();
    FlightSearchModelValidator getFlightSearchModelValidator();
    CarsSearchModelValidator getCarsSearchModelValidator();
    /**
     * FeatureSubcomponent also exposes this listener, but not the scheduler below.
     */
    IResultTimeoutListener getResultTimeoutListenerImpl();
    IResultTimeoutScheduler getResultTimeoutScheduler();
    /**
     * ISplunkLogger, ITealiumHelper, IEGTokenizationLogger and IHwDeepLinkingHelper in this tail
     * have no counterpart in FeatureSubcomponent; the other types here do.
     */
    ISplunkLogger getHwSplunkLogger();
    IUsherHelper getUsherHelper();
    MarketingParameters getMarketingParameters();
    IHwRecaptchaHelper getRecaptchaHelper();
    ITealiumHelper getTealiumHelper();
    IEGTokenizationLogger getEGTokenizationLogger();
    IHwCrashlytics getHwCrashlytics();
    IHwButtonHelper getHwButtonHelper();
    IHwFacebook getHwFacebook();
    IHwBranchHelper getHwBranchHelper();
    IHwDeepLinkingHelper getHwDeepLinkingHelper();
    IHwFloatingNotificationManager getHwFloatingNotificationManager();
    IHwGoogleApiClient getHwGoogleApiClient();
}
