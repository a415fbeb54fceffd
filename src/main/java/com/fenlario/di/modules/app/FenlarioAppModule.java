/*
 * Builds the objects shared across the whole app, one method per type, each marked @Singleton so a
 * graph honoring that scope creates it once and hands the same instance to every consumer. Context
 * comes from two places: the field set by the constructor, read only by the UserAgent and
 * DeviceInfo methods, and an @Application Context parameter declared by the other methods that
 * need one. Most parameters are types returned by sibling methods, so requests fan in along
 * chains: PropertyManager feeds Logger, Logger feeds many utilities, and those feed
 * CustomerProfile, TrackingHelper and the four API request services built at the bottom.
 */
package com.fenlario.di.modules.app;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.welvevex.android.dagger.InjectingApplication.InjectingApplicationModule.Application;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.fenlario.car.model.search.CarSearchModel;
import com.fenlario.car.model.search.CarSearchResultModel;
import com.fenlario.cars.common.api.service.MobileCarApiRequestService;
import com.fenlario.cars.common.api.service.MobileCarApiRequestServiceImpl;
import com.fenlario.cars.dataobjects.CarSearchResultDataObject;
import com.fenlario.cars.model.search.CarSearchModelImpl;
import com.fenlario.cars.validation.search.CarsSearchModelValidator;
import com.fenlario.common.DeviceInfo;
import com.fenlario.common.PropertyManager;
import com.fenlario.common.api.service.MobileApiRequestService;
import com.fenlario.common.api.service.mktg.MobileMktgApiRequestService;
import com.fenlario.common.api.service.mktg.MobileMktgApiRequestServiceImpl;
import com.fenlario.common.api.service.request.RequestMetadata;
import com.fenlario.common.api.service.user.MobileUserApiRequestService;
import com.fenlario.common.api.service.user.MobileUserApiRequestServiceImpl;
import com.fenlario.common.cache.LruBitmapCache;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.logging.LoggerImpl;
import com.fenlario.common.model.CustomerCredential;
import com.fenlario.common.notification.utils.NotificationUtils;
import com.fenlario.common.timeout.ResultTimeoutScheduler;
import com.fenlario.common.util.APIUtils;
import com.fenlario.dataObjects.RequestHeader;
import com.fenlario.dataObjects.SearchDataObject;
import com.fenlario.dataObjects.ViewDisplayData;
import com.fenlario.dataObjects.user.UserAgent;
import com.fenlario.dataengine.DataProcessor;
import com.fenlario.hotels.common.api.service.MobileHotelApiRequestService;
import com.fenlario.hotels.common.api.service.MobileHotelApiRequestServiceImpl;
import com.fenlario.hotels.common.omniture.OmnitureUtils;
import com.fenlario.hotels.common.timeout.ResultTimeoutListenerImpl;
import com.fenlario.hotels.common.util.AmenityUtils;
import com.fenlario.hotels.common.util.DiscountCodeUtils;
import com.fenlario.hotels.common.util.ErrorUtils;
import com.fenlario.hotels.common.util.FileUtils;
import com.fenlario.hotels.common.util.HotelSolutionUtils;
import com.fenlario.hotels.common.util.LocaleUtils;
import com.fenlario.hotels.common.util.MapUtils;
import com.fenlario.hotels.common.util.PaymentMappingUtils;
import com.fenlario.hotels.common.util.SharedPrefsUtils;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.model.booking.BookingDataObject;
import com.fenlario.hotels.model.booking.BookingModel;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.hotels.model.booking.PostPurchaseDataObject;
import com.fenlario.hotels.model.profile.CustomerProfile;
import com.fenlario.hotels.model.reviews.HotelReviewsDataObject;
import com.fenlario.hotels.model.search.HotelSearchModel;
import com.fenlario.hotels.model.search.HotelSearchModelImpl;
import com.fenlario.hotels.validation.booking.CreditCardExpirationDateValidator;
import com.fenlario.hotels.validation.booking.CreditCardValidator;
import com.fenlario.hotels.validation.booking.HotelBookingModelValidator;
import com.fenlario.hotels.validation.booking.SecurityCodeValidator;
import com.fenlario.hotels.validation.booking.TravelerValidator;
import com.fenlario.hotels.validation.search.HotelSearchModelValidator;
import com.fenlario.hotels.validation.signin.CredentialValidator;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.mktg.adx.AdxHelper;
import com.fenlario.mytrips.model.summary.MyTripsSummaryDataObject;
import com.fenlario.omniture.TrackingHelper;
import com.fenlario.search.model.PersistentFilterModel;
import com.fenlario.search.model.SearchResultModel;
import com.fenlario.user.CustomerProfileListener;
import com.fenlario.validation.CouponValidator;
import com.fenlario.validation.Validator;

import javax.inject.Named;
import javax.inject.Singleton;

/*
 * Provides the application-wide singleton dependencies.
 */
public class FenlarioAppModule
{

    /**
     * No null check is made; whatever Context arrives here is passed on unchanged to UserAgent and
     * DeviceInfo when those are first resolved.
     */
    public FenlarioAppModule(Context context)
    {
        this.context = context;
    }

    private Context context;

    /**
     * Needs Logger, so resolving UserAgent first resolves PropertyManager and then Logger.
     */
    @Singleton
    UserAgent provideUserAgent(Logger logger)
    {
        return new UserAgent(context, logger);
    }

    @Singleton
    DeviceInfo provideDeviceInfo()
    {
        return new DeviceInfo(context);
    }

    /**
     * Combines three singletons, so every RequestMetadata holder shares the same UserAgent,
     * DeviceInfo and RequestHeader instances; RequestHeader has no dependencies of its own and can
     * be built at any point in the chain.
     */
    @Singleton
    RequestMetadata provideRequestMetadata(UserAgent userAgent, DeviceInfo deviceInfo, RequestHeader requestHeader)
    {
        return new RequestMetadata(userAgent, deviceInfo, requestHeader);
    }

    @Singleton
    RequestHeader provideRequestHeader()
    {
        return new RequestHeader();
    }

    @Singleton
    ViewDisplayData provideViewDisplayData()
    {
        return new ViewDisplayData();
    }

    @Singleton
    PropertyManager providePropertyManager()
    {
        PropertyManager propertyManager = new PropertyManager();
        // a() runs on the new instance before it is returned, so Logger, the request services and
        // every other holder only ever see a PropertyManager that has been through that call;
        // dropping the call would hand them one that has not.
        propertyManager.a();

        return propertyManager;
    }

    @Singleton
    PersistentFilterModel providePersistentFilterModel()
    {
        return new PersistentFilterModel();
    }

    /**
     * Logger is the dependency most methods below take, which makes PropertyManager the first
     * object built in most chains, e.g. asking for FileUtils resolves PropertyManager, then
     * Logger, then FileUtils.
     */
    @Singleton
    Logger provideLogger(PropertyManager propertyManager)
    {
        return new LoggerImpl(propertyManager);
    }

    @Singleton
    MapUtils provideMapUtils()
    {
        return new MapUtils();
    }

    @Singleton
    FileUtils provideFileUtils(Logger logger)
    {
        return new FileUtils(logger);
    }

    @Singleton
    LocaleUtils provideLocaleUtils(@Application Context context, SharedPrefsUtils prefsUtils, Logger logger)
    {
        return new LocaleUtils(context, prefsUtils, logger);
    }

    /**
     * One MarketingParameters instance reaches AdxHelper and both the hotel and car request
     * services, so any state it holds is seen by all three.
     */
    @Singleton
    MarketingParameters provideMarketingParameters(Logger logger)
    {
        return new MarketingParameters(logger);
    }

    @Singleton
    DiscountCodeUtils provideDiscountCodeUtils(Logger logger)
    {
        return new DiscountCodeUtils(logger);
    }

    /**
     * Cannot be built until TrackingHelper exists, which drags in the whole CustomerProfile,
     * ErrorUtils and LocaleUtils chain below.
     */
    @Singleton
    AdxHelper provideAdxHelper(SharedPrefsUtils sharedPrefsUtils, TrackingHelper trackingHelper, MarketingParameters marketingParameters, Logger logger)
    {
        return new AdxHelper(sharedPrefsUtils, trackingHelper, marketingParameters, logger);
    }

    @Singleton
    CredentialValidator provideCredentialValidator()
    {
        return new CredentialValidator();
    }

    /**
     * One Volley queue for the app; ImageLoader below receives this same instance, so its image
     * requests share the queue with any other user of it.
     */
    @Singleton
    RequestQueue provideRequestQueue(@Application Context context)
    {
        return Volley.newRequestQueue(context);
    }

    @Singleton
    ImageLoader provideImageLoader(@Application Context context, RequestQueue requestQueue)
    {
        // The LruBitmapCache is created here, inside a singleton provider, so the app gets exactly
        // one bitmap cache, built from the @Application Context.
        return new ImageLoader(requestQueue, new LruBitmapCache(context));
    }

    @Singleton
    @Named("couponValidator")
    Validator<BookingModel> provideCouponValidator()
    {
        return new CouponValidator();
    }

    @Singleton
    AmenityUtils provideAmenityUtils()
    {
        return new AmenityUtils();
    }

    @Singleton
    Validator<HotelSearchModel> provideHotelSearchValidator()
    {
        return new HotelSearchModelValidator();
    }

    @Singleton
    Validator<CarSearchModel> provideCarSearchValidator()
    {
        return new CarsSearchModelValidator();
    }

    @Singleton
    HotelSearchModel provideHotelSearchModel()
    {
        return new HotelSearchModelImpl();
    }

    /**
     * As with the hotel search model, one instance is shared, so any search state it holds is the
     * same object for every class that receives it.
     */
    @Singleton
    CarSearchModel provideCarSearchModel()
    {
        return new CarSearchModelImpl();
    }

    @Singleton
    CreditCardValidator provideCreditCardValidator()
    {
        return new CreditCardValidator();
    }

    @Singleton
    CreditCardExpirationDateValidator provideCreditCardExpirationDateValidator()
    {
        return new CreditCardExpirationDateValidator();
    }

    @Singleton
    TravelerValidator provideTravelerValidator()
    {
        return new TravelerValidator();
    }

    @Singleton
    PostPurchaseDataObject providePostPurchaseDataObject()
    {
        return new PostPurchaseDataObject();
    }

    @Singleton
    HotelReviewsDataObject provideHotelReviewsDataObject()
    {
        return new HotelReviewsDataObject();
    }

    @Singleton
    MyTripsSummaryDataObject provideMyTripsSummaryDataObject()
    {
        return new MyTripsSummaryDataObject();
    }

    @Singleton
    OmnitureUtils provideOmnitureUtils()
    {
        return new OmnitureUtils();
    }

    @Singleton
    SecurityCodeValidator provideSecurityCodeValidator()
    {
        return new SecurityCodeValidator();
    }

    /**
     * Built from the CreditCardValidator and TravelerValidator singletons, so it checks with the
     * same instances that are injected directly elsewhere.
     */
    @Singleton
    @Named("bookingValidator")
    Validator<BookingModel> provideBookingValidator (CreditCardValidator creditCardValidator, TravelerValidator travelerValidator)
    {
        return new HotelBookingModelValidator(creditCardValidator, travelerValidator);
    }

    @Singleton
    ResultTimeoutScheduler provideResultTimeoutScheduler()
    {
        // This single scheduler instance is passed to all four request services below, so they
        // share it.
        return new ResultTimeoutScheduler(2);
    }

    @Singleton
    ViewUtils provideViewUtils(SharedPrefsUtils sharedPrefsUtils, FileUtils fileUtils)
    {
        // Pulls in SharedPrefsUtils and FileUtils, and through FileUtils also Logger and
        // PropertyManager; PaymentMappingUtils, CustomerProfile and TrackingHelper each depend on
        // this instance.
        return new ViewUtils(sharedPrefsUtils, fileUtils);
    }

    @Singleton
    PaymentMappingUtils providePaymentMappingUtils(ViewUtils viewUtils)
    {
        return new PaymentMappingUtils(viewUtils);
    }

    @Singleton
    NotificationUtils provideNotificationUtils(@Application Context context, MapUtils mapUtils, Logger logger)
    {
        return new NotificationUtils(context, mapUtils, logger);
    }

    /**
     * Takes no dependencies, yet LocaleUtils, AdxHelper, ViewUtils and CustomerProfileListener all
     * receive this one instance.
     */
    @Singleton
    SharedPrefsUtils provideSharedPrefsUtils()
    {
        return new SharedPrefsUtils();
    }

    @Singleton
    HotelBookingModel provideHotelBookingModel()
    {
        // Binds the HotelBookingModel interface to BookingDataObject; as a singleton, whatever
        // state it holds is shared by every class that receives it, and the same applies to the
        // two result models below.
        return new BookingDataObject();
    }

    @Singleton
    CarSearchResultModel provideCarSearchResultModel()
    {
        return new CarSearchResultDataObject();
    }

    @Singleton
    SearchResultModel provideSearchResultModel()
    {
        // Both the hotel and car request services receive this one SearchResultModel.
        return new SearchDataObject();
    }

    @Singleton
    TrackingHelper provideTrackingHelper(CustomerProfile customerProfile, ErrorUtils errorUtils, ViewUtils viewUtils, LocaleUtils localeUtils, Logger logger, DeviceInfo deviceInfo)
    {
        // Widest fan-in here: resolving TrackingHelper pulls CustomerProfile (via ViewUtils,
        // SharedPrefsUtils, FileUtils), ErrorUtils, LocaleUtils, Logger and DeviceInfo, all of
        // which must exist first.
        return new TrackingHelper(customerProfile, errorUtils, viewUtils, localeUtils, logger, deviceInfo);
    }

    @Singleton
    CustomerProfile provideCustomerProfile(ViewUtils viewUtils)
    {
        // The same CustomerProfile instance goes to TrackingHelper, CustomerProfileListener and
        // ResultTimeoutListenerImpl.
        return new CustomerProfile(viewUtils);
    }

    @Singleton
    boolean provideGooglePlayServicesAvailable(@Application Context context)
    {
        // True only when the status equals ConnectionResult.SUCCESS; any other status yields
        // false. As a singleton the answer is fixed at first request, so a later install or update
        // of Google Play services is not reflected.
        return GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    @Singleton
    CustomerCredential provideCustomerCredential()
    {
        return new CustomerCredential();
    }

    @Singleton
    CustomerProfileListener provideCustomerProfileListener(@Application Context context, CustomerProfile customerProfile, SharedPrefsUtils sharedPrefsUtils)
    {
        return new CustomerProfileListener(context, customerProfile, sharedPrefsUtils);
    }

    @Singleton
    DataProcessor provideDataProcessor(Logger logger)
    {
        return new DataProcessor(logger);
    }

    @Singleton
    HotelSolutionUtils provideHotelSolutionUtils()
    {
        return new HotelSolutionUtils();
    }

    @Singleton
    ErrorUtils provideErrorUtils(Logger logger)
    {
        return new ErrorUtils(logger);
    }

    @Singleton
    APIUtils provideAPIUtils()
    {
        return new APIUtils();
    }

    @Singleton
    ResultTimeoutListenerImpl provideResultTimeoutListener(CustomerProfile customerProfile)
    {
        return new ResultTimeoutListenerImpl<>(customerProfile);
    }

    @Singleton
    MobileHotelApiRequestService provideMobileHotelApiRequestService(APIUtils apiUtils, @Named("couponValidator") Validator<BookingModel> couponValidator, DataProcessor dataProcessor, Logger logger, PropertyManager propertyManager,
                                                                        RequestMetadata requestMetadata, ResultTimeoutScheduler resultTimeoutScheduler,
                                                                        @Named("bookingValidator") Validator<BookingModel> bookingValidator, Validator<HotelSearchModel> hotelSearchModelValidator,
                                                                        MarketingParameters marketingParameters, SearchResultModel searchResultModel)
    {
        // bookingValidator and hotelSearchModelValidator go through c and b because both erase to
        // Validator, the same erased type as the a overload used for couponValidator, so extra a
        // overloads for them could not coexist; passing bookingValidator to a would compile and
        // select the couponValidator overload. The other a calls pick their overloads from the
        // argument's static type, and the result of the final no-argument b() is cast to the
        // interface, throwing ClassCastException if it does not implement it.
        MobileHotelApiRequestService mobileHotelApiRequestService = (MobileHotelApiRequestService) new MobileHotelApiRequestServiceImpl.Builder()
                .c(bookingValidator).b(hotelSearchModelValidator)
                .a(marketingParameters).a(searchResultModel)
                .a(apiUtils).a(couponValidator).a(dataProcessor).a(logger)
                .a(propertyManager).a(requestMetadata).a(resultTimeoutScheduler).b();

        return mobileHotelApiRequestService;
    }

    @Singleton
    MobileCarApiRequestService provideMobileCarApiRequestService(APIUtils apiUtils, @Named("couponValidator") Validator<BookingModel> couponValidator, DataProcessor dataProcessor, Logger logger, PropertyManager propertyManager,
                                                                 RequestMetadata requestMetadata, ResultTimeoutScheduler resultTimeoutScheduler, MarketingParameters marketingParameters, SearchResultModel searchResultModel)
    {
        // Same builder pattern as the hotel service minus both extra validators; each a call picks
        // its overload from the argument's static type, and the cast follows the closing b().
        MobileCarApiRequestService mobileCarApiRequestService = (MobileCarApiRequestService) new MobileCarApiRequestServiceImpl.Builder()
                .a(marketingParameters).a(searchResultModel).a(apiUtils).a(couponValidator)
                .a(dataProcessor).a(logger).a(propertyManager).a(requestMetadata).a(resultTimeoutScheduler).b();

        return mobileCarApiRequestService;
    }

    @Singleton
    MobileApiRequestService provideMobileApiRequestService(MobileHotelApiRequestService mobileHotelApiRequestService)
    {
        // Returns the hotel service itself, so a request for MobileApiRequestService yields the
        // same singleton as one for MobileHotelApiRequestService, and resolving it builds the full
        // hotel chain above.
        return mobileHotelApiRequestService;
    }

    @Singleton
    MobileUserApiRequestService provideMobileUserApiRequestService(APIUtils apiUtils, @Named("couponValidator") Validator<BookingModel> couponValidator, DataProcessor dataProcessor, Logger logger, PropertyManager propertyManager,
                                                                   RequestMetadata requestMetadata, ResultTimeoutScheduler resultTimeoutScheduler)
    {
        // Takes the same seven shared dependencies as the hotel and car services, so it receives
        // the same APIUtils, couponValidator, DataProcessor, Logger, PropertyManager,
        // RequestMetadata and scheduler instances they do.
        MobileUserApiRequestService mobileUserApiRequestService = (MobileUserApiRequestService) new MobileUserApiRequestServiceImpl.Builder()
                .a(apiUtils).a(couponValidator).a(dataProcessor).a(logger).a(propertyManager).a(requestMetadata)
                .a(resultTimeoutScheduler).b();

        return mobileUserApiRequestService;
    }

    @Singleton
    MobileMktgApiRequestService provideMobileMktgApiRequestService(APIUtils apiUtils, @Named("couponValidator") Validator<BookingModel> couponValidator, DataProcessor dataProcessor, Logger logger, PropertyManager propertyManager,
                                                                   RequestMetadata requestMetadata, ResultTimeoutScheduler resultTimeoutScheduler)
    {
        // Same chain as the user service; only the builder class and the interface in the cast
        // differ.
        MobileMktgApiRequestService mobileMktgApiRequestService = (MobileMktgApiRequestService) new MobileMktgApiRequestServiceImpl.Builder()
                .a(apiUtils).a(couponValidator).a(dataProcessor).a(logger).a(propertyManager).a(requestMetadata)
                .a(resultTimeoutScheduler).b();

        return mobileMktgApiRequestService;
    }
}
