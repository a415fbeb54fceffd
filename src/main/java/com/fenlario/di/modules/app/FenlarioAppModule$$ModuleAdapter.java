/*
 * Registers a Dagger 1 provider binding for each provides method of FenlarioAppModule and resolves
 * each method's parameters by string key. getBindings puts every adapter into the BindingsGroup.
 * The linker then calls each adapter's attach to look up the bindings for its parameters, and
 * getDependencies to report them for graph checks. Finally, get calls the module method with the
 * resolved values. The adapters share only the module instance they were built with, and every
 * dependency is named by a key string alone, so each requested key must match a registered key
 * exactly. Every adapter passes true as its singleton flag, so a widely used type such as Logger
 * is built once per graph and reused by all its dependents.
 */
package com.fenlario.di.modules.app;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.fenlario.car.model.search.CarSearchModel;
import com.fenlario.car.model.search.CarSearchResultModel;
import com.fenlario.cars.common.api.service.MobileCarApiRequestService;
import com.fenlario.common.DeviceInfo;
import com.fenlario.common.PropertyManager;
import com.fenlario.common.api.service.MobileApiRequestService;
import com.fenlario.common.api.service.mktg.MobileMktgApiRequestService;
import com.fenlario.common.api.service.request.RequestMetadata;
import com.fenlario.common.api.service.user.MobileUserApiRequestService;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.model.CustomerCredential;
import com.fenlario.common.notification.utils.NotificationUtils;
import com.fenlario.common.timeout.ResultTimeoutScheduler;
import com.fenlario.common.util.APIUtils;
import com.fenlario.dataObjects.RequestHeader;
import com.fenlario.dataObjects.ViewDisplayData;
import com.fenlario.dataObjects.user.UserAgent;
import com.fenlario.dataengine.DataProcessor;
import com.fenlario.hotels.common.api.service.MobileHotelApiRequestService;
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
import com.fenlario.hotels.model.booking.BookingModel;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.hotels.model.booking.PostPurchaseDataObject;
import com.fenlario.hotels.model.profile.CustomerProfile;
import com.fenlario.hotels.model.reviews.HotelReviewsDataObject;
import com.fenlario.hotels.model.search.HotelSearchModel;
import com.fenlario.hotels.validation.booking.CreditCardExpirationDateValidator;
import com.fenlario.hotels.validation.booking.CreditCardValidator;
import com.fenlario.hotels.validation.booking.SecurityCodeValidator;
import com.fenlario.hotels.validation.booking.TravelerValidator;
import com.fenlario.hotels.validation.signin.CredentialValidator;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.mktg.adx.AdxHelper;
import com.fenlario.mytrips.model.summary.MyTripsSummaryDataObject;
import com.fenlario.omniture.TrackingHelper;
import com.fenlario.search.model.PersistentFilterModel;
import com.fenlario.search.model.SearchResultModel;
import com.fenlario.user.CustomerProfileListener;
import com.fenlario.validation.Validator;

import java.util.Set;

import javax.inject.Provider;

/**
 * Module adapter that registers the provider bindings of {@link FenlarioAppModule}.
 */
public final class FenlarioAppModule$$ModuleAdapter extends ModuleAdapter<FenlarioAppModule> {
    /**
     * Empty, so this module asks the graph to inject no static fields of any class.
     */
    private static final Class<?>[] STATIC_INJECTIONS = {};
    /**
     * The members/ prefix makes this a members-injection key rather than a provide key. The graph
     * is expected to inject an existing App instance's members, not to construct an App.
     */
    private static final String[] INJECTS = {
            "members/com.fenlario.hotels.App",
    };
    /**
     * No other module is pulled in from here. The qualified Context key requested by several
     * adapters below is not among the keys contributed in getBindings, so the graph must obtain it
     * from another module.
     */
    private static final Class<?>[] INCLUDES = {
    };

    /**
     * Takes no arguments and creates no bindings. The module instance only arrives later, when
     * getBindings is called.
     */
    public FenlarioAppModule$$ModuleAdapter() {
        // Arguments in constructor order: the module class, the injectable entry keys, the static
        // injections, overrides as false, the includes, then complete and library both as true.
        // With overrides false, these bindings do not replace same-key bindings from other
        // modules.
        super(FenlarioAppModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
    }

    /**
     * Every adapter gets the same module reference, so all provides methods run on one module
     * object and can share its fields. Lookup is by key, so the order of these calls does not
     * decide which binding a dependent receives.
     */
    @Override public void getBindings(BindingsGroup bindingsGroup, FenlarioAppModule module) {
        // Each key is a fully qualified type name with no qualifier. A dependent must request
        // exactly this string, which the adapters below repeat literally in their attach methods.
        bindingsGroup.contributeProvidesBinding("com.fenlario.dataObjects.user.UserAgent", new ProvideUserAgentProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.common.DeviceInfo", new ProvideDeviceInfoProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.common.api.service.request.RequestMetadata", new ProvideRequestMetadataProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.dataObjects.RequestHeader", new ProvideRequestHeaderProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.dataObjects.ViewDisplayData", new ProvidesViewDisplayDataProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.common.PropertyManager", new ProvidePropertyManagerProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.search.model.PersistentFilterModel", new ProvidePersistentFilterModelProvidesAdapter(module));
        // Logger is the most requested key in this module. Its adapter in turn needs
        // PropertyManager, so most dependency chains end at PropertyManager.
        bindingsGroup.contributeProvidesBinding("com.fenlario.common.logging.Logger", new ProvideLoggerProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.hotels.common.util.MapUtils", new ProvideMapUtilsProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.hotels.common.util.FileUtils", new ProvideFileUtilsProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.hotels.common.util.LocaleUtils", new ProvideLocaleUtilsProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.mktg.MarketingParameters", new ProvideMarketingParametersProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.hotels.common.util.DiscountCodeUtils", new ProvideDiscountCodeUtilsProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.mktg.adx.AdxHelper", new ProvideAdxHelperProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.hotels.validation.signin.CredentialValidator", new ProvideCredentialValidatorProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.android.volley.RequestQueue", new ProvideRequestQueueProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.android.volley.toolbox.ImageLoader", new ProvideImageLoaderProvidesAdapter(module));
        // The key is the qualifier annotation, a slash, then the full generic type. The
        // bookingValidator registration further down uses the same Validator<BookingModel> type,
        // and only the @Named value tells the two apart.
        bindingsGroup.contributeProvidesBinding("@javax.inject.Named(value=couponValidator)/com.fenlario.validation.Validator<com.fenlario.hotels.model.booking.BookingModel>", new ProvideCouponValidatorProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.hotels.common.util.AmenityUtils", new ProvideAmenityUtilsProvidesAdapter(module));
        // This Validator and the CarSearchModel one below differ in their type argument. Their
        // keys are already distinct strings, so no qualifier is needed.
        bindingsGroup.contributeProvidesBinding("com.fenlario.validation.Validator<com.fenlario.hotels.model.search.HotelSearchModel>", new ProvideHotelSearchModelValidatorProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.validation.Validator<com.fenlario.car.model.search.CarSearchModel>", new ProvideCarSearchModelValidatorProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.hotels.model.search.HotelSearchModel", new ProvideHotelSearchModelProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.car.model.search.CarSearchModel", new ProvideCarSearchModelProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.hotels.validation.booking.CreditCardValidator", new ProvideCreditCardValidatorProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.hotels.validation.booking.CreditCardExpirationDateValidator", new ProvideCreditCardExpirationDateValidatorProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.hotels.validation.booking.TravelerValidator", new ProvideTravelerValidatorProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.hotels.model.booking.PostPurchaseDataObject", new ProvidePostPurchaseDataObjectProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.hotels.model.reviews.HotelReviewsDataObject", new ProvideHotelReviewsDataObjectProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.mytrips.model.summary.MyTripsSummaryDataObject", new ProvideMyTripSummaryDataObjectProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.hotels.common.omniture.OmnitureUtils", new ProvideOmnitureUtilsProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.hotels.validation.booking.SecurityCodeValidator", new ProvideSecurityCodeValidatorProvidesAdapter(module));
        // Pairs with the couponValidator key. A request for plain Validator<BookingModel> with no
        // qualifier would match neither of the two keys.
        bindingsGroup.contributeProvidesBinding("@javax.inject.Named(value=bookingValidator)/com.fenlario.validation.Validator<com.fenlario.hotels.model.booking.BookingModel>", new ProvideHotelBookingModelValidatorProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.common.timeout.ResultTimeoutScheduler", new ProvideResultTimeoutSchedulerProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.hotels.common.util.ViewUtils", new ProvidesViewUtilsProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.hotels.common.util.PaymentMappingUtils", new ProvidesPaymentMethodMapperProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.common.notification.utils.NotificationUtils", new ProvidesNotificationUtilsProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.hotels.common.util.SharedPrefsUtils", new ProvideSharedPrefsUtilsProvidesAdapter(module));
        // The key names HotelBookingModel even though the adapter and method names speak of a
        // booking data object. Dependents must use the type name shown in the key.
        bindingsGroup.contributeProvidesBinding("com.fenlario.hotels.model.booking.HotelBookingModel", new ProvideBookingDataObjectProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.car.model.search.CarSearchResultModel", new ProvideCarSearchResultDataObjectProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.search.model.SearchResultModel", new ProvideSearchDataObjectProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.omniture.TrackingHelper", new ProvideTrackingHelperProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.hotels.model.profile.CustomerProfile", new ProvideCustomerProfileProvidesAdapter(module));
        // Registered under the bare java.lang.Boolean key with no qualifier. Any dependent in this
        // graph that asks for an unqualified Boolean receives the result of
        // provideGooglePlayServiceAvailability.
        bindingsGroup.contributeProvidesBinding("java.lang.Boolean", new ProvideGooglePlayServiceAvailabilityProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.common.model.CustomerCredential", new ProvideCustomerCredentialProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.user.CustomerProfileListener", new ProvideCustomerProfileListenerProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.dataengine.DataProcessor", new ProvideDataProcessorProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.hotels.common.util.HotelSolutionUtils", new ProvideHotelSolutionUtilsProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.hotels.common.util.ErrorUtils", new ProvideErrorUtilsProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.common.util.APIUtils", new ProvideApiUtilsProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.hotels.common.timeout.ResultTimeoutListenerImpl", new ProvideResultTimeoutListenerProvidesAdapter(module));
        // The three API services after this one (car, user and marketing) need no binding
        // contributed here beyond those already listed. The general MobileApiRequestService,
        // however, is built from this hotel service.
        bindingsGroup.contributeProvidesBinding("com.fenlario.hotels.common.api.service.MobileHotelApiRequestService", new ProvideMobileHotelApiRequestServiceProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.cars.common.api.service.MobileCarApiRequestService", new ProvideMobileCarApiRequestServiceProvidesAdapter(module));
        // Its only dependency is the hotel service registered just above. Requesting the general
        // service therefore builds the hotel service and all eleven of its dependencies first.
        bindingsGroup.contributeProvidesBinding("com.fenlario.common.api.service.MobileApiRequestService", new ProvideMobileApiRequestServiceProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.common.api.service.user.MobileUserApiRequestService", new ProvideMobileUserApiRequestServiceProvidesAdapter(module));
        bindingsGroup.contributeProvidesBinding("com.fenlario.common.api.service.mktg.MobileMktgApiRequestService", new ProvideMobileMktgApiRequestServiceProvidesAdapter(module));
    }

    /**
     * Creates the binding for {@link com.fenlario.dataObjects.user.UserAgent} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideUserAgent}.
     */
    public static final class ProvideUserAgentProvidesAdapter extends ProvidesBinding<UserAgent> implements Provider<UserAgent> {
        /**
         * Module instance whose provideUserAgent runs in get(). It is fixed at construction and is
         * the same object every other adapter in getBindings receives.
         */
        private final FenlarioAppModule module;
        /**
         * Assigned only in attach. Until linking has run it is null, so get() and
         * getDependencies() both depend on attach having been called first.
         */
        private Binding<Logger> logger;

        /**
         * Built once per module in getBindings. It receives no dependency bindings here; those are
         * looked up later in attach.
         */
        public ProvideUserAgentProvidesAdapter(FenlarioAppModule module) {
            // The first string is the provide key and must equal the key used in getBindings. The
            // true flag marks the binding singleton, so the linker caches the first UserAgent. The
            // module class and method name only label the binding in linker messages.
            super("com.fenlario.dataObjects.user.UserAgent", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideUserAgent");
            this.module = module;
            c(true);
        }

        /**
         * Looks up each dependency by key. FenlarioAppModule.class is recorded as the requester in
         * linker error reports, and the adapter's own class loader is used to find bindings for
         * the requested key.
         */
        @Override
        public void attach(Linker linker) {
            // Requests the key that ProvideLoggerProvidesAdapter is registered under. The cast is
            // unchecked, so only the key string ties this field to the Logger type.
            logger = (Binding<Logger>) linker.requestBinding("com.fenlario.common.logging.Logger", FenlarioAppModule.class, getClass().getClassLoader());
        }

        /**
         * Adds logger to the first set so the graph can confirm the key is bound and can trace
         * cycles through it. The members set stays untouched because this binding injects no
         * members of its own.
         */
        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(logger);
        }

        /**
         * First request trace: logger.get() reaches the Logger adapter, which calls provideLogger
         * with the cached PropertyManager. That Logger is then passed to provideUserAgent. Through
         * the linker's singleton handling, later requests return the cached UserAgent without
         * reaching this method again.
         */
        @Override
        public UserAgent get() {
            return module.provideUserAgent(logger.get());
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.common.DeviceInfo} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideDeviceInfo()}.
     */
    public static final class ProvideDeviceInfoProvidesAdapter extends ProvidesBinding<DeviceInfo> implements Provider<DeviceInfo> {
        /**
         * Only get() uses this reference. There are no dependency fields because provideDeviceInfo
         * takes no parameters.
         */
        private final FenlarioAppModule module;

        public ProvideDeviceInfoProvidesAdapter(FenlarioAppModule module) {
            // Singleton under the DeviceInfo key. Both the RequestMetadata and TrackingHelper
            // adapters request this key, so they share one DeviceInfo.
            super("com.fenlario.common.DeviceInfo", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideDeviceInfo");
            this.module = module;
            c(true);
        }

        /**
         * Calls the no-argument provider directly. attach and getDependencies are not overridden
         * because nothing has to be resolved before this call.
         */
        @Override
        public DeviceInfo get() {
            return module.provideDeviceInfo();
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.common.api.service.request.RequestMetadata} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideRequestMetadata(com.fenlario.dataObjects.user.UserAgent,
     * com.fenlario.common.DeviceInfo, com.fenlario.dataObjects.RequestHeader)}.
     */
    public static final class ProvideRequestMetadataProvidesAdapter extends ProvidesBinding<RequestMetadata> implements Provider<RequestMetadata> {
        /**
         * The module whose provideRequestMetadata combines the three bindings below.
         */
        private final FenlarioAppModule module;
        /**
         * Resolved in attach from the UserAgent key. Building it also builds Logger and
         * PropertyManager, which UserAgent depends on.
         */
        private Binding<UserAgent> userAgent;
        /**
         * Resolved from the DeviceInfo key; this is the same cached instance that TrackingHelper
         * receives.
         */
        private Binding<DeviceInfo> deviceInfo;
        /**
         * Resolved from the RequestHeader key, whose provider takes no arguments.
         */
        private Binding<RequestHeader> requestHeader;

        public ProvideRequestMetadataProvidesAdapter(FenlarioAppModule module) {
            // Singleton RequestMetadata. The hotel, car, user and marketing API service adapters
            // all request this key, so they receive one shared instance.
            super("com.fenlario.common.api.service.request.RequestMetadata", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideRequestMetadata");
            this.module = module;
            c(true);
        }

        @Override
        public void attach(Linker linker) {
            // Requesting UserAgent makes the linker also link UserAgent's own dependency on
            // Logger, and through it PropertyManager.
            userAgent = (Binding<UserAgent>) linker.requestBinding("com.fenlario.dataObjects.user.UserAgent", FenlarioAppModule.class, getClass().getClassLoader());
            deviceInfo = (Binding<DeviceInfo>) linker.requestBinding("com.fenlario.common.DeviceInfo", FenlarioAppModule.class, getClass().getClassLoader());
            // All three lookups pass FenlarioAppModule.class as the requester and this adapter's
            // class loader, as the sibling adapters do.
            requestHeader = (Binding<RequestHeader>) linker.requestBinding("com.fenlario.dataObjects.RequestHeader", FenlarioAppModule.class, getClass().getClassLoader());
        }

        /**
         * Lists all three fields. If a field were left out, graph checks would not see that
         * dependency even though get() still calls it.
         */
        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(userAgent);
            getBindings.add(deviceInfo);
            getBindings.add(requestHeader);
        }

        /**
         * Java evaluates the arguments left to right. The first call therefore builds
         * PropertyManager, then Logger, then UserAgent, then DeviceInfo, then RequestHeader, and
         * only then calls provideRequestMetadata with the last three.
         */
        @Override
        public RequestMetadata get() {
            return module.provideRequestMetadata(userAgent.get(), deviceInfo.get(), requestHeader.get());
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.dataObjects.RequestHeader} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideRequestHeader()}.
     */
    public static final class ProvideRequestHeaderProvidesAdapter extends ProvidesBinding<RequestHeader> implements Provider<RequestHeader> {
        /**
         * Used only by get(); provideRequestHeader takes no parameters.
         */
        private final FenlarioAppModule module;

        public ProvideRequestHeaderProvidesAdapter(FenlarioAppModule module) {
            // Singleton RequestHeader. In this module its only requester is the RequestMetadata
            // adapter.
            super("com.fenlario.dataObjects.RequestHeader", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideRequestHeader");
            this.module = module;
            c(true);
        }

        /**
         * Returns whatever provideRequestHeader builds. With no dependencies, this binding links
         * without requesting any other key.
         */
        @Override
        public RequestHeader get() {
            return module.provideRequestHeader();
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.dataObjects.ViewDisplayData} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#providesViewDisplayData()}.
     */
    public static final class ProvidesViewDisplayDataProvidesAdapter extends ProvidesBinding<ViewDisplayData> implements Provider<ViewDisplayData> {
        /**
         * Module reference for providesViewDisplayData. The method name begins with "provides",
         * and get() calls exactly that name.
         */
        private final FenlarioAppModule module;

        public ProvidesViewDisplayDataProvidesAdapter(FenlarioAppModule module) {
            // The method-name string only labels the binding in linker messages. The direct call
            // in get() is what actually runs.
            super("com.fenlario.dataObjects.ViewDisplayData", true, "com.fenlario.di.modules.app.FenlarioAppModule", "providesViewDisplayData");
            this.module = module;
            c(true);
        }

        /**
         * No dependencies, so this get() can run as soon as the module exists. As a singleton,
         * every dependent shares the one ViewDisplayData it returns.
         */
        @Override
        public ViewDisplayData get() {
            return module.providesViewDisplayData();
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.common.PropertyManager} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#providePropertyManager()}.
     */
    public static final class ProvidePropertyManagerProvidesAdapter extends ProvidesBinding<PropertyManager> implements Provider<PropertyManager> {
        /**
         * Module reference for providePropertyManager, which has no parameters.
         */
        private final FenlarioAppModule module;

        public ProvidePropertyManagerProvidesAdapter(FenlarioAppModule module) {
            // Singleton PropertyManager. Logger and all four API service adapters request this
            // key, making it the deepest shared dependency in this module.
            super("com.fenlario.common.PropertyManager", true, "com.fenlario.di.modules.app.FenlarioAppModule", "providePropertyManager");
            this.module = module;
            c(true);
        }

        /**
         * Root of the Logger chain: the first Logger request, from any dependent, triggers this
         * call before provideLogger runs.
         */
        @Override
        public PropertyManager get() {
            return module.providePropertyManager();
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.search.model.PersistentFilterModel} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#providePersistentFilterModel()}.
     */
    public static final class ProvidePersistentFilterModelProvidesAdapter extends ProvidesBinding<PersistentFilterModel> implements Provider<PersistentFilterModel> {
        /**
         * Module reference for providePersistentFilterModel.
         */
        private final FenlarioAppModule module;

        public ProvidePersistentFilterModelProvidesAdapter(FenlarioAppModule module) {
            // Singleton, so every injection point receives the same PersistentFilterModel object
            // and sees changes made to it through any other.
            super("com.fenlario.search.model.PersistentFilterModel", true, "com.fenlario.di.modules.app.FenlarioAppModule", "providePersistentFilterModel");
            this.module = module;
            c(true);
        }

        /**
         * Called with no arguments. Because the binding is cached, this method runs once per graph
         * when reached through the linker.
         */
        @Override
        public PersistentFilterModel get() {
            return module.providePersistentFilterModel();
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.common.logging.Logger} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideLogger(com.fenlario.common.PropertyManager)}.
     */
    public static final class ProvideLoggerProvidesAdapter extends ProvidesBinding<Logger> implements Provider<Logger> {
        /**
         * Module whose provideLogger receives the resolved PropertyManager.
         */
        private final FenlarioAppModule module;
        /**
         * Filled by attach from the PropertyManager key; null until then.
         */
        private Binding<PropertyManager> propertyManager;

        public ProvideLoggerProvidesAdapter(FenlarioAppModule module) {
            // Singleton Logger, requested by most adapters in this file. Caching it means one
            // Logger instance is handed to the user agent, utilities, tracking helper, data
            // processor and the API services alike.
            super("com.fenlario.common.logging.Logger", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideLogger");
            this.module = module;
            c(true);
        }

        @Override
        public void attach(Linker linker) {
            // PropertyManager has no dependencies, so linking Logger ends here.
            propertyManager = (Binding<PropertyManager>) linker.requestBinding("com.fenlario.common.PropertyManager", FenlarioAppModule.class, getClass().getClassLoader());
        }

        /**
         * Reports the single PropertyManager dependency for graph checks; no members are injected.
         */
        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(propertyManager);
        }

        /**
         * Example: if TrackingHelper is requested first, its Logger argument arrives here.
         * provideLogger runs once with the cached PropertyManager, and every later Logger request
         * reuses that result.
         */
        @Override
        public Logger get() {
            return module.provideLogger(propertyManager.get());
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.hotels.common.util.MapUtils} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideMapUtils()}.
     */
    public static final class ProvideMapUtilsProvidesAdapter extends ProvidesBinding<MapUtils> implements Provider<MapUtils> {
        /**
         * Module reference for provideMapUtils, which takes no parameters.
         */
        private final FenlarioAppModule module;

        public ProvideMapUtilsProvidesAdapter(FenlarioAppModule module) {
            // Singleton MapUtils. In this module it is requested only by the NotificationUtils
            // adapter.
            super("com.fenlario.hotels.common.util.MapUtils", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideMapUtils");
            this.module = module;
            c(true);
        }

        /**
         * Plain call with nothing to resolve first.
         */
        @Override
        public MapUtils get() {
            return module.provideMapUtils();
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.hotels.common.util.FileUtils} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideFileUtils(com.fenlario.common.logging.Logger)}.
     */
    public static final class ProvideFileUtilsProvidesAdapter extends ProvidesBinding<FileUtils> implements Provider<FileUtils> {
        /**
         * Module whose provideFileUtils takes the Logger.
         */
        private final FenlarioAppModule module;
        /**
         * Logger binding; attach sets it.
         */
        private Binding<Logger> logger;

        public ProvideFileUtilsProvidesAdapter(FenlarioAppModule module) {
            // Singleton FileUtils. ViewUtils depends on it, so linking ViewUtils, and anything
            // that needs ViewUtils, also links this binding.
            super("com.fenlario.hotels.common.util.FileUtils", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideFileUtils");
            this.module = module;
            c(true);
        }

        @Override
        public void attach(Linker linker) {
            // Requests the shared Logger key; the cast is unchecked and relies on the key naming
            // Logger.
            logger = (Binding<Logger>) linker.requestBinding("com.fenlario.common.logging.Logger", FenlarioAppModule.class, getClass().getClassLoader());
        }

        /**
         * Declares Logger as this binding's only dependency.
         */
        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(logger);
        }

        /**
         * Resolves Logger, building PropertyManager first if neither exists yet, and passes it to
         * provideFileUtils.
         */
        @Override
        public FileUtils get() {
            return module.provideFileUtils(logger.get());
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.hotels.common.util.LocaleUtils} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideLocaleUtils(android.content.Context,
     * com.fenlario.hotels.common.util.SharedPrefsUtils, com.fenlario.common.logging.Logger)}.
     */
    public static final class ProvideLocaleUtilsProvidesAdapter extends ProvidesBinding<LocaleUtils> implements Provider<LocaleUtils> {
        /**
         * Module whose provideLocaleUtils takes a Context, SharedPrefsUtils and Logger, in that
         * order.
         */
        private final FenlarioAppModule module;
        /**
         * Context binding resolved from a qualified key, not from the bare android.content.Context
         * type.
         */
        private Binding<Context> context;
        /**
         * SharedPrefsUtils binding; the same cached instance goes to AdxHelper, ViewUtils and
         * CustomerProfileListener.
         */
        private Binding<SharedPrefsUtils> sharedPrefsUtils;
        /**
         * Logger binding, shared with the other Logger dependents.
         */
        private Binding<Logger> logger;

        public ProvideLocaleUtilsProvidesAdapter(FenlarioAppModule module) {
            // Singleton LocaleUtils; the TrackingHelper adapter requests this key.
            super("com.fenlario.hotels.common.util.LocaleUtils", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideLocaleUtils");
            this.module = module;
            c(true);
        }

        @Override
        public void attach(Linker linker) {
            // The key is the qualifier annotation in InjectingApplication, a slash, and the
            // Context type. A request for plain android.content.Context would not match this key.
            // The key is not contributed in getBindings here, so linking fails unless another
            // module in the graph binds it.
            context = (Binding<Context>) linker.requestBinding("@com.welvevex.android.dagger.InjectingApplication$InjectingApplicationModule$Application()/android.content.Context", FenlarioAppModule.class, getClass().getClassLoader());
            // SharedPrefsUtils has no dependencies of its own.
            sharedPrefsUtils = (Binding<SharedPrefsUtils>) linker.requestBinding("com.fenlario.hotels.common.util.SharedPrefsUtils", FenlarioAppModule.class, getClass().getClassLoader());
            // Logger pulls in PropertyManager when it is first linked.
            logger = (Binding<Logger>) linker.requestBinding("com.fenlario.common.logging.Logger", FenlarioAppModule.class, getClass().getClassLoader());
        }

        /**
         * Lists all three dependencies, in the order that get() resolves them.
         */
        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(context);
            getBindings.add(sharedPrefsUtils);
            getBindings.add(logger);
        }

        /**
         * Argument order must match provideLocaleUtils' parameters. The three types differ, so a
         * wrong order would not compile.
         */
        @Override
        public LocaleUtils get() {
            return module.provideLocaleUtils(context.get(), sharedPrefsUtils.get(), logger.get());
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.mktg.MarketingParameters} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideMarketingParameters(com.fenlario.common.logging.Logger)}.
     */
    public static final class ProvideMarketingParametersProvidesAdapter extends ProvidesBinding<MarketingParameters> implements Provider<MarketingParameters> {
        /**
         * Module whose provideMarketingParameters takes the Logger.
         */
        private final FenlarioAppModule module;
        /**
         * Logger binding set by attach.
         */
        private Binding<Logger> logger;

        public ProvideMarketingParametersProvidesAdapter(FenlarioAppModule module) {
            // Singleton MarketingParameters. AdxHelper and the hotel and car API service adapters
            // request this key and share one instance.
            super("com.fenlario.mktg.MarketingParameters", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideMarketingParameters");
            this.module = module;
            c(true);
        }

        @Override
        public void attach(Linker linker) {
            // Same Logger key string as every other Logger lookup here; a typo would request a
            // different, unbound key.
            logger = (Binding<Logger>) linker.requestBinding("com.fenlario.common.logging.Logger", FenlarioAppModule.class, getClass().getClassLoader());
        }

        /**
         * One dependency to report.
         */
        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(logger);
        }

        /**
         * Creates the MarketingParameters once, with the cached Logger; later requests get the
         * same object.
         */
        @Override
        public MarketingParameters get() {
            return module.provideMarketingParameters(logger.get());
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.hotels.common.util.DiscountCodeUtils} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideDiscountCodeUtils(com.fenlario.common.logging.Logger)}.
     */
    public static final class ProvideDiscountCodeUtilsProvidesAdapter extends ProvidesBinding<DiscountCodeUtils> implements Provider<DiscountCodeUtils> {
        /**
         * Module whose provideDiscountCodeUtils takes the Logger.
         */
        private final FenlarioAppModule module;
        /**
         * Logger binding set by attach.
         */
        private Binding<Logger> logger;

        public ProvideDiscountCodeUtilsProvidesAdapter(FenlarioAppModule module) {
            // Singleton DiscountCodeUtils. No other adapter in this module requests it; it is
            // reached only by injection points elsewhere in the graph.
            super("com.fenlario.hotels.common.util.DiscountCodeUtils", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideDiscountCodeUtils");
            this.module = module;
            c(true);
        }

        @Override
        public void attach(Linker linker) {
            // Requests the shared Logger key.
            logger = (Binding<Logger>) linker.requestBinding("com.fenlario.common.logging.Logger", FenlarioAppModule.class, getClass().getClassLoader());
        }

        /**
         * Reports Logger as the only dependency.
         */
        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(logger);
        }

        /**
         * Passes the resolved Logger to provideDiscountCodeUtils.
         */
        @Override
        public DiscountCodeUtils get() {
            return module.provideDiscountCodeUtils(logger.get());
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.mktg.adx.AdxHelper} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideAdxHelper(com.fenlario.hotels.common.util.SharedPrefsUtils,
     * com.fenlario.omniture.TrackingHelper, com.fenlario.mktg.MarketingParameters,
     * com.fenlario.common.logging.Logger)}.
     */
    public static final class ProvideAdxHelperProvidesAdapter extends ProvidesBinding<AdxHelper> implements Provider<AdxHelper> {
        /**
         * Module whose provideAdxHelper takes four arguments, in the order of the fields below.
         */
        private final FenlarioAppModule module;
        /**
         * SharedPrefsUtils binding, shared singleton.
         */
        private Binding<SharedPrefsUtils> sharedPrefsUtils;
        /**
         * TrackingHelper binding. This is the deepest dependency of AdxHelper, because
         * TrackingHelper needs six bindings of its own.
         */
        private Binding<TrackingHelper> trackingHelper;
        /**
         * MarketingParameters binding, which itself needs Logger.
         */
        private Binding<MarketingParameters> marketingParameters;
        /**
         * Logger binding.
         */
        private Binding<Logger> logger;

        public ProvideAdxHelperProvidesAdapter(FenlarioAppModule module) {
            // Singleton AdxHelper keyed by its type alone.
            super("com.fenlario.mktg.adx.AdxHelper", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideAdxHelper");
            this.module = module;
            c(true);
        }

        @Override
        public void attach(Linker linker) {
            // The four lookups can run in any order; each only records a binding, and nothing is
            // constructed until get().
            sharedPrefsUtils = (Binding<SharedPrefsUtils>) linker.requestBinding("com.fenlario.hotels.common.util.SharedPrefsUtils", FenlarioAppModule.class, getClass().getClassLoader());
            // Linking TrackingHelper brings in CustomerProfile, ErrorUtils, ViewUtils,
            // LocaleUtils, Logger and DeviceInfo, and through them SharedPrefsUtils, FileUtils,
            // PropertyManager and the qualified Context.
            trackingHelper = (Binding<TrackingHelper>) linker.requestBinding("com.fenlario.omniture.TrackingHelper", FenlarioAppModule.class, getClass().getClassLoader());
            marketingParameters = (Binding<MarketingParameters>) linker.requestBinding("com.fenlario.mktg.MarketingParameters", FenlarioAppModule.class, getClass().getClassLoader());
            logger = (Binding<Logger>) linker.requestBinding("com.fenlario.common.logging.Logger", FenlarioAppModule.class, getClass().getClassLoader());
        }

        /**
         * Reports only the four direct dependencies. Indirect ones such as CustomerProfile are
         * reported by their own adapters.
         */
        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(sharedPrefsUtils);
            getBindings.add(trackingHelper);
            getBindings.add(marketingParameters);
            getBindings.add(logger);
        }

        /**
         * First call trace: sharedPrefsUtils.get() builds SharedPrefsUtils. Then
         * trackingHelper.get() builds the TrackingHelper chain, which reuses that same
         * SharedPrefsUtils through ViewUtils and LocaleUtils. Then MarketingParameters and Logger
         * are resolved, and all four are passed to provideAdxHelper.
         */
        @Override
        public AdxHelper get() {
            return module.provideAdxHelper(sharedPrefsUtils.get(), trackingHelper.get(), marketingParameters.get(), logger.get());
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.hotels.validation.signin.CredentialValidator} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideCredentialValidator()}.
     */
    public static final class ProvideCredentialValidatorProvidesAdapter extends ProvidesBinding<CredentialValidator> implements Provider<CredentialValidator> {
        /**
         * Module reference for provideCredentialValidator.
         */
        private final FenlarioAppModule module;

        public ProvideCredentialValidatorProvidesAdapter(FenlarioAppModule module) {
            // Singleton CredentialValidator, so every injection point shares one validator.
            super("com.fenlario.hotels.validation.signin.CredentialValidator", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideCredentialValidator");
            this.module = module;
            c(true);
        }

        /**
         * No dependencies; returns the module's validator directly.
         */
        @Override
        public CredentialValidator get() {
            return module.provideCredentialValidator();
        }
    }

    /**
     * Creates the binding for {@link com.android.volley.RequestQueue} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideRequestQueue(android.content.Context)}.
     */
    public static final class ProvideRequestQueueProvidesAdapter extends ProvidesBinding<RequestQueue> implements Provider<RequestQueue> {
        /**
         * Module whose provideRequestQueue takes the application Context.
         */
        private final FenlarioAppModule module;
        /**
         * Context binding resolved from the qualified application key.
         */
        private Binding<Context> context;

        public ProvideRequestQueueProvidesAdapter(FenlarioAppModule module) {
            // Singleton RequestQueue. ImageLoader depends on it, so both work with the same queue.
            super("com.android.volley.RequestQueue", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideRequestQueue");
            this.module = module;
            c(true);
        }

        @Override
        public void attach(Linker linker) {
            // Same qualified Context key used by LocaleUtils, NotificationUtils and the other
            // Context dependents. Requesting plain Context would miss this binding.
            context = (Binding<Context>) linker.requestBinding("@com.welvevex.android.dagger.InjectingApplication$InjectingApplicationModule$Application()/android.content.Context", FenlarioAppModule.class, getClass().getClassLoader());
        }

        /**
         * Reports Context as the only dependency.
         */
        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(context);
        }

        /**
         * Passes the resolved Context to provideRequestQueue; this runs once because the binding
         * is cached.
         */
        @Override
        public RequestQueue get() {
            return module.provideRequestQueue(context.get());
        }
    }

    /**
     * Creates the binding for {@link com.android.volley.toolbox.ImageLoader} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideImageLoader(android.content.Context,
     * com.android.volley.RequestQueue)}.
     */
    public static final class ProvideImageLoaderProvidesAdapter extends ProvidesBinding<ImageLoader> implements Provider<ImageLoader> {
        /**
         * Module whose provideImageLoader takes a Context and a RequestQueue.
         */
        private final FenlarioAppModule module;
        /**
         * Qualified Context binding.
         */
        private Binding<Context> context;
        /**
         * RequestQueue binding. It is the cached singleton, so images load through the same queue
         * other dependents use.
         */
        private Binding<RequestQueue> requestQueue;

        public ProvideImageLoaderProvidesAdapter(FenlarioAppModule module) {
            // Singleton ImageLoader under the Volley ImageLoader type key.
            super("com.android.volley.toolbox.ImageLoader", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideImageLoader");
            this.module = module;
            c(true);
        }

        @Override
        public void attach(Linker linker) {
            // Qualified application Context key.
            context = (Binding<Context>) linker.requestBinding("@com.welvevex.android.dagger.InjectingApplication$InjectingApplicationModule$Application()/android.content.Context", FenlarioAppModule.class, getClass().getClassLoader());
            // RequestQueue's own adapter also needs Context, so the same Context binding feeds
            // both.
            requestQueue = (Binding<RequestQueue>) linker.requestBinding("com.android.volley.RequestQueue", FenlarioAppModule.class, getClass().getClassLoader());
        }

        /**
         * Reports both dependencies.
         */
        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(context);
            getBindings.add(requestQueue);
        }

        /**
         * Resolves Context, then RequestQueue (which reuses that Context), and calls
         * provideImageLoader with both.
         */
        @Override
        public ImageLoader get() {
            return module.provideImageLoader(context.get(), requestQueue.get());
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.validation.Validator<com.fenlario.hotels.model.booking.BookingModel>} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideCouponValidator()}.
     */
    public static final class ProvideCouponValidatorProvidesAdapter extends ProvidesBinding<Validator<BookingModel>> implements Provider<Validator<BookingModel>> {
        /**
         * Module reference for provideCouponValidator.
         */
        private final FenlarioAppModule module;

        public ProvideCouponValidatorProvidesAdapter(FenlarioAppModule module) {
            // The key carries @Named(value=couponValidator). Dependents must request this
            // qualified string to get this validator rather than the booking validator of the same
            // type.
            super("@javax.inject.Named(value=couponValidator)/com.fenlario.validation.Validator<com.fenlario.hotels.model.booking.BookingModel>", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideCouponValidator");
            this.module = module;
            c(true);
        }

        /**
         * No dependencies. The hotel, car, user and marketing service adapters all receive this
         * one cached validator.
         */
        @Override
        public Validator<BookingModel> get() {
            return module.provideCouponValidator();
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.hotels.common.util.AmenityUtils} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideAmenityUtils()}.
     */
    public static final class ProvideAmenityUtilsProvidesAdapter extends ProvidesBinding<AmenityUtils> implements Provider<AmenityUtils> {
        /**
         * Module reference for provideAmenityUtils.
         */
        private final FenlarioAppModule module;

        public ProvideAmenityUtilsProvidesAdapter(FenlarioAppModule module) {
            // Singleton AmenityUtils under its plain type key.
            super("com.fenlario.hotels.common.util.AmenityUtils", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideAmenityUtils");
            this.module = module;
            c(true);
        }

        /**
         * Returns the module's AmenityUtils with nothing to resolve first.
         */
        @Override
        public AmenityUtils get() {
            return module.provideAmenityUtils();
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.validation.Validator<com.fenlario.hotels.model.search.HotelSearchModel>} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideHotelSearchModelValidator()}.
     */
    public static final class ProvideHotelSearchModelValidatorProvidesAdapter extends ProvidesBinding<Validator<HotelSearchModel>> implements Provider<Validator<HotelSearchModel>> {
        /**
         * Module reference for provideHotelSearchModelValidator.
         */
        private final FenlarioAppModule module;

        public ProvideHotelSearchModelValidatorProvidesAdapter(FenlarioAppModule module) {
            // The generic type argument makes this key distinct from the other Validator keys
            // without a qualifier. The hotel API service adapter requests it.
            super("com.fenlario.validation.Validator<com.fenlario.hotels.model.search.HotelSearchModel>", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideHotelSearchModelValidator");
            this.module = module;
            c(true);
        }

        /**
         * No dependencies; the validator is built once and shared.
         */
        @Override
        public Validator<HotelSearchModel> get() {
            return module.provideHotelSearchModelValidator();
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.validation.Validator<com.fenlario.car.model.search.CarSearchModel>} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideCarSearchModelValidator()}.
     */
    public static final class ProvideCarSearchModelValidatorProvidesAdapter extends ProvidesBinding<Validator<CarSearchModel>> implements Provider<Validator<CarSearchModel>> {
        /**
         * Module reference for provideCarSearchModelValidator.
         */
        private final FenlarioAppModule module;

        public ProvideCarSearchModelValidatorProvidesAdapter(FenlarioAppModule module) {
            // Keyed by Validator<CarSearchModel>. No adapter in this module requests it, so it is
            // reached only by injection points elsewhere.
            super("com.fenlario.validation.Validator<com.fenlario.car.model.search.CarSearchModel>", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideCarSearchModelValidator");
            this.module = module;
            c(true);
        }

        /**
         * Returns the module's car search validator directly.
         */
        @Override
        public Validator<CarSearchModel> get() {
            return module.provideCarSearchModelValidator();
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.hotels.model.search.HotelSearchModel} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideHotelSearchModel()}.
     */
    public static final class ProvideHotelSearchModelProvidesAdapter extends ProvidesBinding<HotelSearchModel> implements Provider<HotelSearchModel> {
        /**
         * Module reference for provideHotelSearchModel.
         */
        private final FenlarioAppModule module;

        public ProvideHotelSearchModelProvidesAdapter(FenlarioAppModule module) {
            // Singleton, so every class injected with HotelSearchModel holds the same object and
            // sees edits made through the others.
            super("com.fenlario.hotels.model.search.HotelSearchModel", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideHotelSearchModel");
            this.module = module;
            c(true);
        }

        /**
         * Built once with no dependencies.
         */
        @Override
        public HotelSearchModel get() {
            return module.provideHotelSearchModel();
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.car.model.search.CarSearchModel} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideCarSearchModel()}.
     */
    public static final class ProvideCarSearchModelProvidesAdapter extends ProvidesBinding<CarSearchModel> implements Provider<CarSearchModel> {
        /**
         * Module reference for provideCarSearchModel.
         */
        private final FenlarioAppModule module;

        public ProvideCarSearchModelProvidesAdapter(FenlarioAppModule module) {
            // Singleton CarSearchModel shared by all its injection points, like the hotel search
            // model.
            super("com.fenlario.car.model.search.CarSearchModel", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideCarSearchModel");
            this.module = module;
            c(true);
        }

        /**
         * Returns the module's car search model with no prior lookups.
         */
        @Override
        public CarSearchModel get() {
            return module.provideCarSearchModel();
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.hotels.validation.booking.CreditCardValidator} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideCreditCardValidator()}.
     */
    public static final class ProvideCreditCardValidatorProvidesAdapter extends ProvidesBinding<CreditCardValidator> implements Provider<CreditCardValidator> {
        /**
         * Module reference for provideCreditCardValidator.
         */
        private final FenlarioAppModule module;

        public ProvideCreditCardValidatorProvidesAdapter(FenlarioAppModule module) {
            // Singleton. The booking validator adapter requests this key, so the booking validator
            // and any direct injection points share one CreditCardValidator.
            super("com.fenlario.hotels.validation.booking.CreditCardValidator", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideCreditCardValidator");
            this.module = module;
            c(true);
        }

        /**
         * No dependencies to resolve.
         */
        @Override
        public CreditCardValidator get() {
            return module.provideCreditCardValidator();
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.hotels.validation.booking.CreditCardExpirationDateValidator} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideCreditCardExpirationDateValidator()}.
     */
    public static final class ProvideCreditCardExpirationDateValidatorProvidesAdapter extends ProvidesBinding<CreditCardExpirationDateValidator> implements Provider<CreditCardExpirationDateValidator> {
        /**
         * Module reference for provideCreditCardExpirationDateValidator.
         */
        private final FenlarioAppModule module;

        public ProvideCreditCardExpirationDateValidatorProvidesAdapter(FenlarioAppModule module) {
            // Singleton under its own type key. No adapter here depends on it.
            super("com.fenlario.hotels.validation.booking.CreditCardExpirationDateValidator", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideCreditCardExpirationDateValidator");
            this.module = module;
            c(true);
        }

        /**
         * Returns the module's expiration-date validator.
         */
        @Override
        public CreditCardExpirationDateValidator get() {
            return module.provideCreditCardExpirationDateValidator();
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.hotels.validation.booking.TravelerValidator} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideTravelerValidator()}.
     */
    public static final class ProvideTravelerValidatorProvidesAdapter extends ProvidesBinding<TravelerValidator> implements Provider<TravelerValidator> {
        /**
         * Module reference for provideTravelerValidator.
         */
        private final FenlarioAppModule module;

        public ProvideTravelerValidatorProvidesAdapter(FenlarioAppModule module) {
            // Singleton. It is the second input to the bookingValidator binding.
            super("com.fenlario.hotels.validation.booking.TravelerValidator", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideTravelerValidator");
            this.module = module;
            c(true);
        }

        /**
         * No dependencies to resolve.
         */
        @Override
        public TravelerValidator get() {
            return module.provideTravelerValidator();
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.hotels.model.booking.PostPurchaseDataObject} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#providePostPurchaseDataObject()}.
     */
    public static final class ProvidePostPurchaseDataObjectProvidesAdapter extends ProvidesBinding<PostPurchaseDataObject> implements Provider<PostPurchaseDataObject> {
        /**
         * Module reference for providePostPurchaseDataObject.
         */
        private final FenlarioAppModule module;

        public ProvidePostPurchaseDataObjectProvidesAdapter(FenlarioAppModule module) {
            // Singleton, so the post-purchase data object is one shared instance across the graph.
            super("com.fenlario.hotels.model.booking.PostPurchaseDataObject", true, "com.fenlario.di.modules.app.FenlarioAppModule", "providePostPurchaseDataObject");
            this.module = module;
            c(true);
        }

        /**
         * Built once with no dependencies.
         */
        @Override
        public PostPurchaseDataObject get() {
            return module.providePostPurchaseDataObject();
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.hotels.model.reviews.HotelReviewsDataObject} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideHotelReviewsDataObject()}.
     */
    public static final class ProvideHotelReviewsDataObjectProvidesAdapter extends ProvidesBinding<HotelReviewsDataObject> implements Provider<HotelReviewsDataObject> {
        /**
         * Module reference for provideHotelReviewsDataObject.
         */
        private final FenlarioAppModule module;

        public ProvideHotelReviewsDataObjectProvidesAdapter(FenlarioAppModule module) {
            // Singleton HotelReviewsDataObject under its type key.
            super("com.fenlario.hotels.model.reviews.HotelReviewsDataObject", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideHotelReviewsDataObject");
            this.module = module;
            c(true);
        }

        /**
         * Returns the module's reviews object; nothing else is linked first.
         */
        @Override
        public HotelReviewsDataObject get() {
            return module.provideHotelReviewsDataObject();
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.mytrips.model.summary.MyTripsSummaryDataObject} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideMyTripSummaryDataObject()}.
     */
    public static final class ProvideMyTripSummaryDataObjectProvidesAdapter extends ProvidesBinding<MyTripsSummaryDataObject> implements Provider<MyTripsSummaryDataObject> {
        /**
         * Module reference for provideMyTripSummaryDataObject. The method name uses "MyTrip" while
         * the type uses "MyTrips"; get() calls the method by its own name.
         */
        private final FenlarioAppModule module;

        public ProvideMyTripSummaryDataObjectProvidesAdapter(FenlarioAppModule module) {
            // Keyed by the MyTripsSummaryDataObject type. The method-name string is only a label.
            super("com.fenlario.mytrips.model.summary.MyTripsSummaryDataObject", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideMyTripSummaryDataObject");
            this.module = module;
            c(true);
        }

        /**
         * No dependencies; one shared instance per graph.
         */
        @Override
        public MyTripsSummaryDataObject get() {
            return module.provideMyTripSummaryDataObject();
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.hotels.common.omniture.OmnitureUtils} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideOmnitureUtils()}.
     */
    public static final class ProvideOmnitureUtilsProvidesAdapter extends ProvidesBinding<OmnitureUtils> implements Provider<OmnitureUtils> {
        /**
         * Module reference for provideOmnitureUtils.
         */
        private final FenlarioAppModule module;

        public ProvideOmnitureUtilsProvidesAdapter(FenlarioAppModule module) {
            // Singleton OmnitureUtils under its type key.
            super("com.fenlario.hotels.common.omniture.OmnitureUtils", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideOmnitureUtils");
            this.module = module;
            c(true);
        }

        /**
         * Returns the module's instance with nothing to resolve first.
         */
        @Override
        public OmnitureUtils get() {
            return module.provideOmnitureUtils();
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.hotels.validation.booking.SecurityCodeValidator} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideSecurityCodeValidator()}.
     */
    public static final class ProvideSecurityCodeValidatorProvidesAdapter extends ProvidesBinding<SecurityCodeValidator> implements Provider<SecurityCodeValidator> {
        /**
         * Module reference for provideSecurityCodeValidator.
         */
        private final FenlarioAppModule module;

        public ProvideSecurityCodeValidatorProvidesAdapter(FenlarioAppModule module) {
            // Singleton under its own type key. It is not among the inputs of the booking
            // validator binding.
            super("com.fenlario.hotels.validation.booking.SecurityCodeValidator", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideSecurityCodeValidator");
            this.module = module;
            c(true);
        }

        /**
         * No dependencies to resolve.
         */
        @Override
        public SecurityCodeValidator get() {
            return module.provideSecurityCodeValidator();
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.validation.Validator<com.fenlario.hotels.model.booking.BookingModel>} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideHotelBookingModelValidator(com.fenlario.hotels.validation.booking.CreditCardValidator,
     * com.fenlario.hotels.validation.booking.TravelerValidator)}.
     */
    public static final class ProvideHotelBookingModelValidatorProvidesAdapter extends ProvidesBinding<Validator<BookingModel>> implements Provider<Validator<BookingModel>> {
        /**
         * Module whose provideHotelBookingModelValidator combines two validators.
         */
        private final FenlarioAppModule module;
        /**
         * CreditCardValidator binding, the cached instance also available to direct injection
         * points.
         */
        private Binding<CreditCardValidator> creditCardValidator;
        /**
         * TravelerValidator binding.
         */
        private Binding<TravelerValidator> travelerValidator;

        public ProvideHotelBookingModelValidatorProvidesAdapter(FenlarioAppModule module) {
            // Qualified with @Named(value=bookingValidator). Only this qualifier separates it from
            // the couponValidator binding of the same generic type.
            super("@javax.inject.Named(value=bookingValidator)/com.fenlario.validation.Validator<com.fenlario.hotels.model.booking.BookingModel>", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideHotelBookingModelValidator");
            this.module = module;
            c(true);
        }

        @Override
        public void attach(Linker linker) {
            // Both keys are unqualified type names, and each is registered by its own adapter.
            creditCardValidator = (Binding<CreditCardValidator>) linker.requestBinding("com.fenlario.hotels.validation.booking.CreditCardValidator", FenlarioAppModule.class, getClass().getClassLoader());
            travelerValidator = (Binding<TravelerValidator>) linker.requestBinding("com.fenlario.hotels.validation.booking.TravelerValidator", FenlarioAppModule.class, getClass().getClassLoader());
        }

        /**
         * Reports both validators for graph checks.
         */
        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(creditCardValidator);
            getBindings.add(travelerValidator);
        }

        /**
         * Calls provideHotelBookingModelValidator with the credit-card validator first and the
         * traveler validator second. The hotel API service adapter receives the result through the
         * bookingValidator key.
         */
        @Override
        public Validator<BookingModel> get() {
            return module.provideHotelBookingModelValidator(creditCardValidator.get(), travelerValidator.get());
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.common.timeout.ResultTimeoutScheduler} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideResultTimeoutScheduler()}.
     */
    public static final class ProvideResultTimeoutSchedulerProvidesAdapter extends ProvidesBinding<ResultTimeoutScheduler> implements Provider<ResultTimeoutScheduler> {
        /**
         * Module reference for provideResultTimeoutScheduler.
         */
        private final FenlarioAppModule module;

        public ProvideResultTimeoutSchedulerProvidesAdapter(FenlarioAppModule module) {
            // Singleton scheduler. All four API service adapters request this key, so they
            // schedule through one shared object.
            super("com.fenlario.common.timeout.ResultTimeoutScheduler", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideResultTimeoutScheduler");
            this.module = module;
            c(true);
        }

        /**
         * No dependencies; built once.
         */
        @Override
        public ResultTimeoutScheduler get() {
            return module.provideResultTimeoutScheduler();
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.hotels.common.util.ViewUtils} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#providesViewUtils(com.fenlario.hotels.common.util.SharedPrefsUtils,
     * com.fenlario.hotels.common.util.FileUtils)}.
     */
    public static final class ProvidesViewUtilsProvidesAdapter extends ProvidesBinding<ViewUtils> implements Provider<ViewUtils> {
        /**
         * Module whose providesViewUtils takes SharedPrefsUtils and FileUtils.
         */
        private final FenlarioAppModule module;
        /**
         * SharedPrefsUtils binding.
         */
        private Binding<SharedPrefsUtils> sharedPrefsUtils;
        /**
         * FileUtils binding, which itself depends on Logger.
         */
        private Binding<FileUtils> fileUtils;

        public ProvidesViewUtilsProvidesAdapter(FenlarioAppModule module) {
            // Singleton ViewUtils. PaymentMappingUtils, TrackingHelper and CustomerProfile all
            // request this key.
            super("com.fenlario.hotels.common.util.ViewUtils", true, "com.fenlario.di.modules.app.FenlarioAppModule", "providesViewUtils");
            this.module = module;
            c(true);
        }

        @Override
        public void attach(Linker linker) {
            // SharedPrefsUtils has no dependencies.
            sharedPrefsUtils = (Binding<SharedPrefsUtils>) linker.requestBinding("com.fenlario.hotels.common.util.SharedPrefsUtils", FenlarioAppModule.class, getClass().getClassLoader());
            // Linking FileUtils also links Logger and PropertyManager.
            fileUtils = (Binding<FileUtils>) linker.requestBinding("com.fenlario.hotels.common.util.FileUtils", FenlarioAppModule.class, getClass().getClassLoader());
        }

        /**
         * Reports both direct dependencies.
         */
        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(sharedPrefsUtils);
            getBindings.add(fileUtils);
        }

        /**
         * First call builds SharedPrefsUtils, then PropertyManager, Logger and FileUtils in that
         * order, and passes the first and last to providesViewUtils.
         */
        @Override
        public ViewUtils get() {
            return module.providesViewUtils(sharedPrefsUtils.get(), fileUtils.get());
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.hotels.common.util.PaymentMappingUtils} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#providesPaymentMethodMapper(com.fenlario.hotels.common.util.ViewUtils)}.
     */
    public static final class ProvidesPaymentMethodMapperProvidesAdapter extends ProvidesBinding<PaymentMappingUtils> implements Provider<PaymentMappingUtils> {
        /**
         * Module whose providesPaymentMethodMapper returns a PaymentMappingUtils. The adapter is
         * named after the method, not the type.
         */
        private final FenlarioAppModule module;
        /**
         * ViewUtils binding.
         */
        private Binding<ViewUtils> viewUtils;

        public ProvidesPaymentMethodMapperProvidesAdapter(FenlarioAppModule module) {
            // The key is the PaymentMappingUtils type. Dependents request that type, not the
            // method's "PaymentMethodMapper" wording.
            super("com.fenlario.hotels.common.util.PaymentMappingUtils", true, "com.fenlario.di.modules.app.FenlarioAppModule", "providesPaymentMethodMapper");
            this.module = module;
            c(true);
        }

        @Override
        public void attach(Linker linker) {
            // Requests the ViewUtils key, which also links SharedPrefsUtils and FileUtils.
            viewUtils = (Binding<ViewUtils>) linker.requestBinding("com.fenlario.hotels.common.util.ViewUtils", FenlarioAppModule.class, getClass().getClassLoader());
        }

        /**
         * One dependency to report.
         */
        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(viewUtils);
        }

        /**
         * Passes the cached ViewUtils to providesPaymentMethodMapper.
         */
        @Override
        public PaymentMappingUtils get() {
            return module.providesPaymentMethodMapper(viewUtils.get());
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.common.notification.utils.NotificationUtils} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#providesNotificationUtils(android.content.Context, com.fenlario.hotels.common.util.MapUtils,
     * com.fenlario.common.logging.Logger)}.
     */
    public static final class ProvidesNotificationUtilsProvidesAdapter extends ProvidesBinding<NotificationUtils> implements Provider<NotificationUtils> {
        /**
         * Module whose providesNotificationUtils takes a Context, MapUtils and Logger.
         */
        private final FenlarioAppModule module;
        /**
         * Qualified application Context binding.
         */
        private Binding<Context> context;
        /**
         * MapUtils binding; this adapter is its only requester in this module.
         */
        private Binding<MapUtils> mapUtils;
        /**
         * Logger binding.
         */
        private Binding<Logger> logger;

        public ProvidesNotificationUtilsProvidesAdapter(FenlarioAppModule module) {
            // Singleton NotificationUtils under its type key.
            super("com.fenlario.common.notification.utils.NotificationUtils", true, "com.fenlario.di.modules.app.FenlarioAppModule", "providesNotificationUtils");
            this.module = module;
            c(true);
        }

        @Override
        public void attach(Linker linker) {
            // Uses the qualified application Context key, as the other Context dependents do.
            context = (Binding<Context>) linker.requestBinding("@com.welvevex.android.dagger.InjectingApplication$InjectingApplicationModule$Application()/android.content.Context", FenlarioAppModule.class, getClass().getClassLoader());
            // MapUtils has no dependencies.
            mapUtils = (Binding<MapUtils>) linker.requestBinding("com.fenlario.hotels.common.util.MapUtils", FenlarioAppModule.class, getClass().getClassLoader());
            // Logger brings in PropertyManager if it has not been linked yet.
            logger = (Binding<Logger>) linker.requestBinding("com.fenlario.common.logging.Logger", FenlarioAppModule.class, getClass().getClassLoader());
        }

        /**
         * Reports all three dependencies.
         */
        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(context);
            getBindings.add(mapUtils);
            getBindings.add(logger);
        }

        /**
         * Resolves Context, MapUtils, then Logger, and passes them in that order to
         * providesNotificationUtils.
         */
        @Override
        public NotificationUtils get() {
            return module.providesNotificationUtils(context.get(), mapUtils.get(), logger.get());
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.hotels.common.util.SharedPrefsUtils} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideSharedPrefsUtils()}.
     */
    public static final class ProvideSharedPrefsUtilsProvidesAdapter extends ProvidesBinding<SharedPrefsUtils> implements Provider<SharedPrefsUtils> {
        /**
         * Module reference for provideSharedPrefsUtils.
         */
        private final FenlarioAppModule module;

        public ProvideSharedPrefsUtilsProvidesAdapter(FenlarioAppModule module) {
            // Singleton. LocaleUtils, AdxHelper, ViewUtils and CustomerProfileListener all request
            // this key and share one SharedPrefsUtils.
            super("com.fenlario.hotels.common.util.SharedPrefsUtils", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideSharedPrefsUtils");
            this.module = module;
            c(true);
        }

        /**
         * No parameters. The provider reaches preferences without a Context being passed here.
         */
        @Override
        public SharedPrefsUtils get() {
            return module.provideSharedPrefsUtils();
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.hotels.model.booking.HotelBookingModel} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideBookingDataObject()}.
     */
    public static final class ProvideBookingDataObjectProvidesAdapter extends ProvidesBinding<HotelBookingModel> implements Provider<HotelBookingModel> {
        /**
         * Module reference for provideBookingDataObject.
         */
        private final FenlarioAppModule module;

        public ProvideBookingDataObjectProvidesAdapter(FenlarioAppModule module) {
            // The key is HotelBookingModel, even though the adapter and method speak of a booking
            // data object.
            super("com.fenlario.hotels.model.booking.HotelBookingModel", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideBookingDataObject");
            this.module = module;
            c(true);
        }

        /**
         * Built once; every injection point shares the same HotelBookingModel.
         */
        @Override
        public HotelBookingModel get() {
            return module.provideBookingDataObject();
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.car.model.search.CarSearchResultModel} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideCarSearchResultDataObject()}.
     */
    public static final class ProvideCarSearchResultDataObjectProvidesAdapter extends ProvidesBinding<CarSearchResultModel> implements Provider<CarSearchResultModel> {
        /**
         * Module reference for provideCarSearchResultDataObject.
         */
        private final FenlarioAppModule module;

        public ProvideCarSearchResultDataObjectProvidesAdapter(FenlarioAppModule module) {
            // Keyed by CarSearchResultModel; the method name is only a label.
            super("com.fenlario.car.model.search.CarSearchResultModel", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideCarSearchResultDataObject");
            this.module = module;
            c(true);
        }

        /**
         * No dependencies; returns one shared result model.
         */
        @Override
        public CarSearchResultModel get() {
            return module.provideCarSearchResultDataObject();
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.search.model.SearchResultModel} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideSearchDataObject()}.
     */
    public static final class ProvideSearchDataObjectProvidesAdapter extends ProvidesBinding<SearchResultModel> implements Provider<SearchResultModel> {
        /**
         * Module reference for provideSearchDataObject.
         */
        private final FenlarioAppModule module;

        public ProvideSearchDataObjectProvidesAdapter(FenlarioAppModule module) {
            // Keyed by SearchResultModel. The hotel and car API service adapters both request this
            // key, so both services hold the same result model.
            super("com.fenlario.search.model.SearchResultModel", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideSearchDataObject");
            this.module = module;
            c(true);
        }

        /**
         * Built once with no dependencies.
         */
        @Override
        public SearchResultModel get() {
            return module.provideSearchDataObject();
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.omniture.TrackingHelper} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideTrackingHelper(com.fenlario.hotels.model.profile.CustomerProfile,
     * com.fenlario.hotels.common.util.ErrorUtils, com.fenlario.hotels.common.util.ViewUtils,
     * com.fenlario.hotels.common.util.LocaleUtils, com.fenlario.common.logging.Logger,
     * com.fenlario.common.DeviceInfo)}.
     */
    public static final class ProvideTrackingHelperProvidesAdapter extends ProvidesBinding<TrackingHelper> implements Provider<TrackingHelper> {
        /**
         * Module whose provideTrackingHelper takes six arguments, in the order of the fields
         * below.
         */
        private final FenlarioAppModule module;
        /**
         * CustomerProfile binding, which itself needs ViewUtils.
         */
        private Binding<CustomerProfile> customerProfile;
        /**
         * ErrorUtils binding, which needs Logger.
         */
        private Binding<ErrorUtils> errorUtils;
        /**
         * ViewUtils binding, the same cached instance that CustomerProfile receives.
         */
        private Binding<ViewUtils> viewUtils;
        /**
         * LocaleUtils binding, which needs Context, SharedPrefsUtils and Logger.
         */
        private Binding<LocaleUtils> localeUtils;
        /**
         * Logger binding.
         */
        private Binding<Logger> logger;
        /**
         * DeviceInfo binding, shared with RequestMetadata.
         */
        private Binding<DeviceInfo> deviceInfo;

        public ProvideTrackingHelperProvidesAdapter(FenlarioAppModule module) {
            // Singleton TrackingHelper. AdxHelper requests this key, so building AdxHelper also
            // builds this helper.
            super("com.fenlario.omniture.TrackingHelper", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideTrackingHelper");
            this.module = module;
            c(true);
        }

        @Override
        public void attach(Linker linker) {
            // Each of the six lookups only records a binding. Construction waits until get().
            customerProfile = (Binding<CustomerProfile>) linker.requestBinding("com.fenlario.hotels.model.profile.CustomerProfile", FenlarioAppModule.class, getClass().getClassLoader());
            errorUtils = (Binding<ErrorUtils>) linker.requestBinding("com.fenlario.hotels.common.util.ErrorUtils", FenlarioAppModule.class, getClass().getClassLoader());
            viewUtils = (Binding<ViewUtils>) linker.requestBinding("com.fenlario.hotels.common.util.ViewUtils", FenlarioAppModule.class, getClass().getClassLoader());
            localeUtils = (Binding<LocaleUtils>) linker.requestBinding("com.fenlario.hotels.common.util.LocaleUtils", FenlarioAppModule.class, getClass().getClassLoader());
            // Logger is requested directly here, and also indirectly through ErrorUtils and
            // LocaleUtils. Caching means all three receive one instance.
            logger = (Binding<Logger>) linker.requestBinding("com.fenlario.common.logging.Logger", FenlarioAppModule.class, getClass().getClassLoader());
            deviceInfo = (Binding<DeviceInfo>) linker.requestBinding("com.fenlario.common.DeviceInfo", FenlarioAppModule.class, getClass().getClassLoader());
        }

        /**
         * Reports the six direct dependencies. Indirect ones such as FileUtils and the qualified
         * Context are reported by the adapters that need them.
         */
        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(customerProfile);
            getBindings.add(errorUtils);
            getBindings.add(viewUtils);
            getBindings.add(localeUtils);
            getBindings.add(logger);
            getBindings.add(deviceInfo);
        }

        /**
         * Left-to-right trace on first call: CustomerProfile builds ViewUtils (and with it
         * SharedPrefsUtils, PropertyManager, Logger and FileUtils). ErrorUtils then reuses Logger,
         * ViewUtils is already cached, and LocaleUtils resolves Context and reuses
         * SharedPrefsUtils and Logger. Logger and DeviceInfo come last, and the six values go to
         * provideTrackingHelper.
         */
        @Override
        public TrackingHelper get() {
            return module.provideTrackingHelper(customerProfile.get(), errorUtils.get(), viewUtils.get(), localeUtils.get(), logger.get(), deviceInfo.get());
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.hotels.model.profile.CustomerProfile} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideCustomerProfile(com.fenlario.hotels.common.util.ViewUtils)}.
     */
    public static final class ProvideCustomerProfileProvidesAdapter extends ProvidesBinding<CustomerProfile> implements Provider<CustomerProfile> {
        /**
         * Module whose provideCustomerProfile takes ViewUtils.
         */
        private final FenlarioAppModule module;
        /**
         * ViewUtils binding.
         */
        private Binding<ViewUtils> viewUtils;

        public ProvideCustomerProfileProvidesAdapter(FenlarioAppModule module) {
            // Singleton CustomerProfile. TrackingHelper, CustomerProfileListener and the timeout
            // listener all request this key and share one profile object.
            super("com.fenlario.hotels.model.profile.CustomerProfile", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideCustomerProfile");
            this.module = module;
            c(true);
        }

        @Override
        public void attach(Linker linker) {
            // Linking ViewUtils also links SharedPrefsUtils, FileUtils, Logger and
            // PropertyManager.
            viewUtils = (Binding<ViewUtils>) linker.requestBinding("com.fenlario.hotels.common.util.ViewUtils", FenlarioAppModule.class, getClass().getClassLoader());
        }

        /**
         * Reports ViewUtils as the only direct dependency.
         */
        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(viewUtils);
        }

        /**
         * Passes the cached ViewUtils to provideCustomerProfile; this runs once per graph through
         * the linker.
         */
        @Override
        public CustomerProfile get() {
            return module.provideCustomerProfile(viewUtils.get());
        }
    }

    /**
     * Creates the binding for {@link java.lang.Boolean} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideGooglePlayServiceAvailability(android.content.Context)}.
     */
    public static final class ProvideGooglePlayServiceAvailabilityProvidesAdapter extends ProvidesBinding<Boolean> implements Provider<Boolean> {
        /**
         * Module whose provideGooglePlayServiceAvailability takes the application Context.
         */
        private final FenlarioAppModule module;
        /**
         * Qualified Context binding.
         */
        private Binding<Context> context;

        public ProvideGooglePlayServiceAvailabilityProvidesAdapter(FenlarioAppModule module) {
            // The provide key is the plain java.lang.Boolean type, so this Boolean answers every
            // unqualified Boolean request in the graph.
            super("java.lang.Boolean", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideGooglePlayServiceAvailability");
            this.module = module;
            c(true);
        }

        @Override
        public void attach(Linker linker) {
            // Requests the qualified application Context key.
            context = (Binding<Context>) linker.requestBinding("@com.welvevex.android.dagger.InjectingApplication$InjectingApplicationModule$Application()/android.content.Context", FenlarioAppModule.class, getClass().getClassLoader());
        }

        /**
         * Reports Context as the only dependency.
         */
        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(context);
        }

        /**
         * Calls the provider once with the Context. As a singleton, the Boolean is computed on
         * first request and reused, rather than checked again on each request.
         */
        @Override
        public Boolean get() {
            return module.provideGooglePlayServiceAvailability(context.get());
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.common.model.CustomerCredential} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideCustomerCredential()}.
     */
    public static final class ProvideCustomerCredentialProvidesAdapter extends ProvidesBinding<CustomerCredential> implements Provider<CustomerCredential> {
        /**
         * Module reference for provideCustomerCredential.
         */
        private final FenlarioAppModule module;

        public ProvideCustomerCredentialProvidesAdapter(FenlarioAppModule module) {
            // Singleton, so one CustomerCredential object is shared by every injection point.
            super("com.fenlario.common.model.CustomerCredential", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideCustomerCredential");
            this.module = module;
            c(true);
        }

        /**
         * No dependencies; returns the module's credential object.
         */
        @Override
        public CustomerCredential get() {
            return module.provideCustomerCredential();
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.user.CustomerProfileListener} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideCustomerProfileListener(android.content.Context, com.fenlario.hotels.model.profile.CustomerProfile,
     * com.fenlario.hotels.common.util.SharedPrefsUtils)}.
     */
    public static final class ProvideCustomerProfileListenerProvidesAdapter extends ProvidesBinding<CustomerProfileListener> implements Provider<CustomerProfileListener> {
        /**
         * Module whose provideCustomerProfileListener takes a Context, CustomerProfile and
         * SharedPrefsUtils.
         */
        private final FenlarioAppModule module;
        /**
         * Qualified application Context binding.
         */
        private Binding<Context> context;
        /**
         * CustomerProfile binding, the same cached profile that TrackingHelper and the timeout
         * listener use.
         */
        private Binding<CustomerProfile> customerProfile;
        /**
         * SharedPrefsUtils binding.
         */
        private Binding<SharedPrefsUtils> sharedPrefsUtils;

        public ProvideCustomerProfileListenerProvidesAdapter(FenlarioAppModule module) {
            // Singleton CustomerProfileListener under its type key.
            super("com.fenlario.user.CustomerProfileListener", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideCustomerProfileListener");
            this.module = module;
            c(true);
        }

        @Override
        public void attach(Linker linker) {
            // Qualified Context key, as in the other Context dependents.
            context = (Binding<Context>) linker.requestBinding("@com.welvevex.android.dagger.InjectingApplication$InjectingApplicationModule$Application()/android.content.Context", FenlarioAppModule.class, getClass().getClassLoader());
            // Linking CustomerProfile also links ViewUtils and the chain behind it.
            customerProfile = (Binding<CustomerProfile>) linker.requestBinding("com.fenlario.hotels.model.profile.CustomerProfile", FenlarioAppModule.class, getClass().getClassLoader());
            // SharedPrefsUtils is shared with ViewUtils, so it is already linked if
            // CustomerProfile was linked first.
            sharedPrefsUtils = (Binding<SharedPrefsUtils>) linker.requestBinding("com.fenlario.hotels.common.util.SharedPrefsUtils", FenlarioAppModule.class, getClass().getClassLoader());
        }

        /**
         * Reports all three direct dependencies.
         */
        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(context);
            getBindings.add(customerProfile);
            getBindings.add(sharedPrefsUtils);
        }

        /**
         * Resolves Context, then CustomerProfile (building ViewUtils and its chain if needed),
         * then SharedPrefsUtils, and passes them in that order.
         */
        @Override
        public CustomerProfileListener get() {
            return module.provideCustomerProfileListener(context.get(), customerProfile.get(), sharedPrefsUtils.get());
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.dataengine.DataProcessor} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideDataProcessor(com.fenlario.common.logging.Logger)}.
     */
    public static final class ProvideDataProcessorProvidesAdapter extends ProvidesBinding<DataProcessor> implements Provider<DataProcessor> {
        /**
         * Module whose provideDataProcessor takes the Logger.
         */
        private final FenlarioAppModule module;
        /**
         * Logger binding.
         */
        private Binding<Logger> logger;

        public ProvideDataProcessorProvidesAdapter(FenlarioAppModule module) {
            // Singleton DataProcessor. All four API service adapters request this key and share
            // one processor.
            super("com.fenlario.dataengine.DataProcessor", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideDataProcessor");
            this.module = module;
            c(true);
        }

        @Override
        public void attach(Linker linker) {
            // Requests the shared Logger key.
            logger = (Binding<Logger>) linker.requestBinding("com.fenlario.common.logging.Logger", FenlarioAppModule.class, getClass().getClassLoader());
        }

        /**
         * One dependency to report.
         */
        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(logger);
        }

        /**
         * Passes the cached Logger to provideDataProcessor.
         */
        @Override
        public DataProcessor get() {
            return module.provideDataProcessor(logger.get());
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.hotels.common.util.HotelSolutionUtils} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideHotelSolutionUtils()}.
     */
    public static final class ProvideHotelSolutionUtilsProvidesAdapter extends ProvidesBinding<HotelSolutionUtils> implements Provider<HotelSolutionUtils> {
        /**
         * Module reference for provideHotelSolutionUtils.
         */
        private final FenlarioAppModule module;

        public ProvideHotelSolutionUtilsProvidesAdapter(FenlarioAppModule module) {
            // Singleton HotelSolutionUtils under its type key.
            super("com.fenlario.hotels.common.util.HotelSolutionUtils", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideHotelSolutionUtils");
            this.module = module;
            c(true);
        }

        /**
         * No dependencies to resolve.
         */
        @Override
        public HotelSolutionUtils get() {
            return module.provideHotelSolutionUtils();
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.hotels.common.util.ErrorUtils} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideErrorUtils(com.fenlario.common.logging.Logger)}.
     */
    public static final class ProvideErrorUtilsProvidesAdapter extends ProvidesBinding<ErrorUtils> implements Provider<ErrorUtils> {
        /**
         * Module whose provideErrorUtils takes the Logger.
         */
        private final FenlarioAppModule module;
        /**
         * Logger binding.
         */
        private Binding<Logger> logger;

        public ProvideErrorUtilsProvidesAdapter(FenlarioAppModule module) {
            // Singleton ErrorUtils; TrackingHelper requests this key.
            super("com.fenlario.hotels.common.util.ErrorUtils", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideErrorUtils");
            this.module = module;
            c(true);
        }

        @Override
        public void attach(Linker linker) {
            // Requests the shared Logger key.
            logger = (Binding<Logger>) linker.requestBinding("com.fenlario.common.logging.Logger", FenlarioAppModule.class, getClass().getClassLoader());
        }

        /**
         * Reports Logger as the only dependency.
         */
        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(logger);
        }

        /**
         * Passes the cached Logger to provideErrorUtils.
         */
        @Override
        public ErrorUtils get() {
            return module.provideErrorUtils(logger.get());
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.common.util.APIUtils} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideApiUtils()}.
     */
    public static final class ProvideApiUtilsProvidesAdapter extends ProvidesBinding<APIUtils> implements Provider<APIUtils> {
        /**
         * Module reference for provideApiUtils.
         */
        private final FenlarioAppModule module;

        public ProvideApiUtilsProvidesAdapter(FenlarioAppModule module) {
            // Singleton APIUtils. It is the first argument of all four API service providers.
            super("com.fenlario.common.util.APIUtils", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideApiUtils");
            this.module = module;
            c(true);
        }

        /**
         * No dependencies; built once and shared.
         */
        @Override
        public APIUtils get() {
            return module.provideApiUtils();
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.hotels.common.timeout.ResultTimeoutListenerImpl} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideResultTimeoutListener(com.fenlario.hotels.model.profile.CustomerProfile)}.
     */
    public static final class ProvideResultTimeoutListenerProvidesAdapter extends ProvidesBinding<ResultTimeoutListenerImpl> implements Provider<ResultTimeoutListenerImpl> {
        /**
         * Module whose provideResultTimeoutListener takes the CustomerProfile.
         */
        private final FenlarioAppModule module;
        /**
         * CustomerProfile binding.
         */
        private Binding<CustomerProfile> customerProfile;

        public ProvideResultTimeoutListenerProvidesAdapter(FenlarioAppModule module) {
            // The key is the concrete ResultTimeoutListenerImpl class. A request for any other
            // listener type would not match it.
            super("com.fenlario.hotels.common.timeout.ResultTimeoutListenerImpl", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideResultTimeoutListener");
            this.module = module;
            c(true);
        }

        @Override
        public void attach(Linker linker) {
            // Linking CustomerProfile also links ViewUtils and its chain.
            customerProfile = (Binding<CustomerProfile>) linker.requestBinding("com.fenlario.hotels.model.profile.CustomerProfile", FenlarioAppModule.class, getClass().getClassLoader());
        }

        /**
         * Reports CustomerProfile as the only direct dependency.
         */
        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(customerProfile);
        }

        /**
         * Passes the shared CustomerProfile to provideResultTimeoutListener.
         */
        @Override
        public ResultTimeoutListenerImpl get() {
            return module.provideResultTimeoutListener(customerProfile.get());
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.hotels.common.api.service.MobileHotelApiRequestService} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideMobileHotelApiRequestService(com.fenlario.common.util.APIUtils,
     * com.fenlario.validation.Validator<com.fenlario.hotels.model.booking.BookingModel>,
     * com.fenlario.dataengine.DataProcessor, com.fenlario.common.logging.Logger,
     * com.fenlario.common.PropertyManager, com.fenlario.common.api.service.request.RequestMetadata,
     * com.fenlario.common.timeout.ResultTimeoutScheduler,
     * com.fenlario.validation.Validator<com.fenlario.hotels.model.booking.BookingModel>,
     * com.fenlario.validation.Validator<com.fenlario.hotels.model.search.HotelSearchModel>,
     * com.fenlario.mktg.MarketingParameters, com.fenlario.search.model.SearchResultModel)}.
     */
    public static final class ProvideMobileHotelApiRequestServiceProvidesAdapter extends ProvidesBinding<MobileHotelApiRequestService> implements Provider<MobileHotelApiRequestService> {
        /**
         * Module whose provideMobileHotelApiRequestService takes eleven arguments, in the order of
         * the fields below.
         */
        private final FenlarioAppModule module;
        /**
         * APIUtils binding.
         */
        private Binding<APIUtils> apiUtils;
        /**
         * Validator bound under the couponValidator qualifier.
         */
        private Binding<Validator<BookingModel>> couponValidator;
        /**
         * DataProcessor binding.
         */
        private Binding<DataProcessor> dataProcessor;
        /**
         * Logger binding.
         */
        private Binding<Logger> logger;
        /**
         * PropertyManager binding.
         */
        private Binding<PropertyManager> propertyManager;
        /**
         * RequestMetadata binding, which needs UserAgent, DeviceInfo and RequestHeader.
         */
        private Binding<RequestMetadata> requestMetadata;
        /**
         * ResultTimeoutScheduler binding.
         */
        private Binding<ResultTimeoutScheduler> resultTimeoutScheduler;
        /**
         * Validator bound under the bookingValidator qualifier. It has the same generic type as
         * couponValidator.
         */
        private Binding<Validator<BookingModel>> bookingValidator;
        /**
         * Hotel search Validator binding.
         */
        private Binding<Validator<HotelSearchModel>> hotelSearchValidator;
        /**
         * MarketingParameters binding.
         */
        private Binding<MarketingParameters> marketingParameters;
        /**
         * SearchResultModel binding, shared with the car service.
         */
        private Binding<SearchResultModel> searchResultModel;

        public ProvideMobileHotelApiRequestServiceProvidesAdapter(FenlarioAppModule module) {
            // Singleton hotel service. The general MobileApiRequestService adapter depends on this
            // key.
            super("com.fenlario.hotels.common.api.service.MobileHotelApiRequestService", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideMobileHotelApiRequestService");
            this.module = module;
            c(true);
        }

        @Override
        public void attach(Linker linker) {
            // Each lookup here uses a distinct key string, even where two fields share a Java
            // type.
            apiUtils = (Binding<APIUtils>) linker.requestBinding("com.fenlario.common.util.APIUtils", FenlarioAppModule.class, getClass().getClassLoader());
            // Qualified couponValidator key. If it were swapped with the bookingValidator key,
            // each field would still compile but would hold the other validator.
            couponValidator = (Binding<Validator<BookingModel>>) linker.requestBinding("@javax.inject.Named(value=couponValidator)/com.fenlario.validation.Validator<com.fenlario.hotels.model.booking.BookingModel>", FenlarioAppModule.class, getClass().getClassLoader());
            dataProcessor = (Binding<DataProcessor>) linker.requestBinding("com.fenlario.dataengine.DataProcessor", FenlarioAppModule.class, getClass().getClassLoader());
            logger = (Binding<Logger>) linker.requestBinding("com.fenlario.common.logging.Logger", FenlarioAppModule.class, getClass().getClassLoader());
            propertyManager = (Binding<PropertyManager>) linker.requestBinding("com.fenlario.common.PropertyManager", FenlarioAppModule.class, getClass().getClassLoader());
            requestMetadata = (Binding<RequestMetadata>) linker.requestBinding("com.fenlario.common.api.service.request.RequestMetadata", FenlarioAppModule.class, getClass().getClassLoader());
            resultTimeoutScheduler = (Binding<ResultTimeoutScheduler>) linker.requestBinding("com.fenlario.common.timeout.ResultTimeoutScheduler", FenlarioAppModule.class, getClass().getClassLoader());
            // Qualified bookingValidator key, which pulls in CreditCardValidator and
            // TravelerValidator.
            bookingValidator = (Binding<Validator<BookingModel>>) linker.requestBinding("@javax.inject.Named(value=bookingValidator)/com.fenlario.validation.Validator<com.fenlario.hotels.model.booking.BookingModel>", FenlarioAppModule.class, getClass().getClassLoader());
            hotelSearchValidator = (Binding<Validator<HotelSearchModel>>) linker.requestBinding("com.fenlario.validation.Validator<com.fenlario.hotels.model.search.HotelSearchModel>", FenlarioAppModule.class, getClass().getClassLoader());
            marketingParameters = (Binding<MarketingParameters>) linker.requestBinding("com.fenlario.mktg.MarketingParameters", FenlarioAppModule.class, getClass().getClassLoader());
            searchResultModel = (Binding<SearchResultModel>) linker.requestBinding("com.fenlario.search.model.SearchResultModel", FenlarioAppModule.class, getClass().getClassLoader());
        }

        /**
         * Reports all eleven direct dependencies for graph checks.
         */
        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(apiUtils);
            getBindings.add(couponValidator);
            getBindings.add(dataProcessor);
            getBindings.add(logger);
            getBindings.add(propertyManager);
            getBindings.add(requestMetadata);
            getBindings.add(resultTimeoutScheduler);
            getBindings.add(bookingValidator);
            getBindings.add(hotelSearchValidator);
            getBindings.add(marketingParameters);
            getBindings.add(searchResultModel);
        }

        /**
         * The two Validator<BookingModel> arguments sit second and eighth. They share a type, so
         * only their positions and the keys behind their fields keep coupon and booking checks
         * apart. Reordering them would compile and silently pass the wrong validator.
         */
        @Override
        public MobileHotelApiRequestService get() {
            return module.provideMobileHotelApiRequestService(apiUtils.get(), couponValidator.get(), dataProcessor.get(), logger.get(), propertyManager.get(), requestMetadata.get(), resultTimeoutScheduler.get(), bookingValidator.get(), hotelSearchValidator.get(), marketingParameters.get(), searchResultModel.get());
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.cars.common.api.service.MobileCarApiRequestService} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideMobileCarApiRequestService(com.fenlario.common.util.APIUtils,
     * com.fenlario.validation.Validator<com.fenlario.hotels.model.booking.BookingModel>,
     * com.fenlario.dataengine.DataProcessor, com.fenlario.common.logging.Logger,
     * com.fenlario.common.PropertyManager, com.fenlario.common.api.service.request.RequestMetadata,
     * com.fenlario.common.timeout.ResultTimeoutScheduler, com.fenlario.mktg.MarketingParameters,
     * com.fenlario.search.model.SearchResultModel)}.
     */
    public static final class ProvideMobileCarApiRequestServiceProvidesAdapter extends ProvidesBinding<MobileCarApiRequestService> implements Provider<MobileCarApiRequestService> {
        /**
         * Module whose provideMobileCarApiRequestService takes nine arguments, in the order of the
         * fields below.
         */
        private final FenlarioAppModule module;
        /**
         * APIUtils binding.
         */
        private Binding<APIUtils> apiUtils;
        /**
         * Coupon validator, resolved from the couponValidator-qualified key even though this is
         * the car service.
         */
        private Binding<Validator<BookingModel>> couponValidator;
        /**
         * DataProcessor binding.
         */
        private Binding<DataProcessor> dataProcessor;
        /**
         * Logger binding.
         */
        private Binding<Logger> logger;
        /**
         * PropertyManager binding.
         */
        private Binding<PropertyManager> propertyManager;
        /**
         * RequestMetadata binding shared with the other services.
         */
        private Binding<RequestMetadata> requestMetadata;
        /**
         * ResultTimeoutScheduler binding.
         */
        private Binding<ResultTimeoutScheduler> resultTimeoutScheduler;
        /**
         * MarketingParameters binding.
         */
        private Binding<MarketingParameters> marketingParameters;
        /**
         * SearchResultModel binding. This is the same instance the hotel service receives.
         */
        private Binding<SearchResultModel> searchResultModel;

        public ProvideMobileCarApiRequestServiceProvidesAdapter(FenlarioAppModule module) {
            // Singleton car service under its type key.
            super("com.fenlario.cars.common.api.service.MobileCarApiRequestService", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideMobileCarApiRequestService");
            this.module = module;
            c(true);
        }

        @Override
        public void attach(Linker linker) {
            apiUtils = (Binding<APIUtils>) linker.requestBinding("com.fenlario.common.util.APIUtils", FenlarioAppModule.class, getClass().getClassLoader());
            // Uses the couponValidator qualifier; this service requests no bookingValidator.
            couponValidator = (Binding<Validator<BookingModel>>) linker.requestBinding("@javax.inject.Named(value=couponValidator)/com.fenlario.validation.Validator<com.fenlario.hotels.model.booking.BookingModel>", FenlarioAppModule.class, getClass().getClassLoader());
            dataProcessor = (Binding<DataProcessor>) linker.requestBinding("com.fenlario.dataengine.DataProcessor", FenlarioAppModule.class, getClass().getClassLoader());
            logger = (Binding<Logger>) linker.requestBinding("com.fenlario.common.logging.Logger", FenlarioAppModule.class, getClass().getClassLoader());
            propertyManager = (Binding<PropertyManager>) linker.requestBinding("com.fenlario.common.PropertyManager", FenlarioAppModule.class, getClass().getClassLoader());
            requestMetadata = (Binding<RequestMetadata>) linker.requestBinding("com.fenlario.common.api.service.request.RequestMetadata", FenlarioAppModule.class, getClass().getClassLoader());
            resultTimeoutScheduler = (Binding<ResultTimeoutScheduler>) linker.requestBinding("com.fenlario.common.timeout.ResultTimeoutScheduler", FenlarioAppModule.class, getClass().getClassLoader());
            marketingParameters = (Binding<MarketingParameters>) linker.requestBinding("com.fenlario.mktg.MarketingParameters", FenlarioAppModule.class, getClass().getClassLoader());
            searchResultModel = (Binding<SearchResultModel>) linker.requestBinding("com.fenlario.search.model.SearchResultModel", FenlarioAppModule.class, getClass().getClassLoader());
        }

        /**
         * Reports the nine direct dependencies.
         */
        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(apiUtils);
            getBindings.add(couponValidator);
            getBindings.add(dataProcessor);
            getBindings.add(logger);
            getBindings.add(propertyManager);
            getBindings.add(requestMetadata);
            getBindings.add(resultTimeoutScheduler);
            getBindings.add(marketingParameters);
            getBindings.add(searchResultModel);
        }

        /**
         * The first seven arguments match the hotel service's first seven. The car service then
         * takes MarketingParameters and SearchResultModel and has no booking or search validators.
         */
        @Override
        public MobileCarApiRequestService get() {
            return module.provideMobileCarApiRequestService(apiUtils.get(), couponValidator.get(), dataProcessor.get(), logger.get(), propertyManager.get(), requestMetadata.get(), resultTimeoutScheduler.get(), marketingParameters.get(), searchResultModel.get());
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.common.api.service.MobileApiRequestService} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideMobileApiRequestService(com.fenlario.hotels.common.api.service.MobileHotelApiRequestService)}.
     */
    public static final class ProvideMobileApiRequestServiceProvidesAdapter extends ProvidesBinding<MobileApiRequestService> implements Provider<MobileApiRequestService> {
        /**
         * Module whose provideMobileApiRequestService takes the hotel service.
         */
        private final FenlarioAppModule module;
        /**
         * Hotel API service binding.
         */
        private Binding<MobileHotelApiRequestService> hotelApiRequestService;

        public ProvideMobileApiRequestServiceProvidesAdapter(FenlarioAppModule module) {
            // Singleton general API service keyed by MobileApiRequestService.
            super("com.fenlario.common.api.service.MobileApiRequestService", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideMobileApiRequestService");
            this.module = module;
            c(true);
        }

        @Override
        public void attach(Linker linker) {
            // Requests the hotel service key, so linking this binding also links every dependency
            // of the hotel service.
            hotelApiRequestService = (Binding<MobileHotelApiRequestService>) linker.requestBinding("com.fenlario.hotels.common.api.service.MobileHotelApiRequestService", FenlarioAppModule.class, getClass().getClassLoader());
        }

        /**
         * Reports only the hotel service; its eleven dependencies are reported by its own adapter.
         */
        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(hotelApiRequestService);
        }

        /**
         * Passes the cached hotel service to provideMobileApiRequestService. Resolving this
         * binding first therefore builds the whole hotel service chain.
         */
        @Override
        public MobileApiRequestService get() {
            return module.provideMobileApiRequestService(hotelApiRequestService.get());
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.common.api.service.user.MobileUserApiRequestService} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideMobileUserApiRequestService(com.fenlario.common.util.APIUtils,
     * com.fenlario.validation.Validator<com.fenlario.hotels.model.booking.BookingModel>,
     * com.fenlario.dataengine.DataProcessor, com.fenlario.common.logging.Logger,
     * com.fenlario.common.PropertyManager, com.fenlario.common.api.service.request.RequestMetadata,
     * com.fenlario.common.timeout.ResultTimeoutScheduler)}.
     */
    public static final class ProvideMobileUserApiRequestServiceProvidesAdapter extends ProvidesBinding<MobileUserApiRequestService> implements Provider<MobileUserApiRequestService> {
        /**
         * Module whose provideMobileUserApiRequestService takes seven arguments, in the order of
         * the fields below.
         */
        private final FenlarioAppModule module;
        /**
         * APIUtils binding.
         */
        private Binding<APIUtils> apiUtils;
        /**
         * Coupon-qualified validator binding.
         */
        private Binding<Validator<BookingModel>> couponValidator;
        /**
         * DataProcessor binding.
         */
        private Binding<DataProcessor> dataProcessor;
        /**
         * Logger binding.
         */
        private Binding<Logger> logger;
        /**
         * PropertyManager binding.
         */
        private Binding<PropertyManager> propertyManager;
        /**
         * RequestMetadata binding.
         */
        private Binding<RequestMetadata> requestMetadata;
        /**
         * ResultTimeoutScheduler binding.
         */
        private Binding<ResultTimeoutScheduler> resultTimeoutScheduler;

        public ProvideMobileUserApiRequestServiceProvidesAdapter(FenlarioAppModule module) {
            // Singleton user API service under its type key.
            super("com.fenlario.common.api.service.user.MobileUserApiRequestService", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideMobileUserApiRequestService");
            this.module = module;
            c(true);
        }

        @Override
        public void attach(Linker linker) {
            apiUtils = (Binding<APIUtils>) linker.requestBinding("com.fenlario.common.util.APIUtils", FenlarioAppModule.class, getClass().getClassLoader());
            // Same qualified couponValidator key as the hotel and car services, so all of them
            // share one validator.
            couponValidator = (Binding<Validator<BookingModel>>) linker.requestBinding("@javax.inject.Named(value=couponValidator)/com.fenlario.validation.Validator<com.fenlario.hotels.model.booking.BookingModel>", FenlarioAppModule.class, getClass().getClassLoader());
            dataProcessor = (Binding<DataProcessor>) linker.requestBinding("com.fenlario.dataengine.DataProcessor", FenlarioAppModule.class, getClass().getClassLoader());
            logger = (Binding<Logger>) linker.requestBinding("com.fenlario.common.logging.Logger", FenlarioAppModule.class, getClass().getClassLoader());
            propertyManager = (Binding<PropertyManager>) linker.requestBinding("com.fenlario.common.PropertyManager", FenlarioAppModule.class, getClass().getClassLoader());
            requestMetadata = (Binding<RequestMetadata>) linker.requestBinding("com.fenlario.common.api.service.request.RequestMetadata", FenlarioAppModule.class, getClass().getClassLoader());
            resultTimeoutScheduler = (Binding<ResultTimeoutScheduler>) linker.requestBinding("com.fenlario.common.timeout.ResultTimeoutScheduler", FenlarioAppModule.class, getClass().getClassLoader());
        }

        /**
         * Reports the seven direct dependencies.
         */
        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(apiUtils);
            getBindings.add(couponValidator);
            getBindings.add(dataProcessor);
            getBindings.add(logger);
            getBindings.add(propertyManager);
            getBindings.add(requestMetadata);
            getBindings.add(resultTimeoutScheduler);
        }

        /**
         * These seven arguments are the same leading seven the hotel and car services take, in the
         * same order.
         */
        @Override
        public MobileUserApiRequestService get() {
            return module.provideMobileUserApiRequestService(apiUtils.get(), couponValidator.get(), dataProcessor.get(), logger.get(), propertyManager.get(), requestMetadata.get(), resultTimeoutScheduler.get());
        }
    }

    /**
     * Creates the binding for {@link com.fenlario.common.api.service.mktg.MobileMktgApiRequestService} for {@link
     * com.fenlario.di.modules.app.FenlarioAppModule#provideMobileMktgApiRequestService(com.fenlario.common.util.APIUtils,
     * com.fenlario.validation.Validator<com.fenlario.hotels.model.booking.BookingModel>,
     * com.fenlario.dataengine.DataProcessor, com.fenlario.common.logging.Logger,
     * com.fenlario.common.PropertyManager, com.fenlario.common.api.service.request.RequestMetadata,
     * com.fenlario.common.timeout.ResultTimeoutScheduler)}.
     */
    public static final class ProvideMobileMktgApiRequestServiceProvidesAdapter extends ProvidesBinding<MobileMktgApiRequestService> implements Provider<MobileMktgApiRequestService> {
        /**
         * Module whose provideMobileMktgApiRequestService takes seven arguments, in the order of
         * the fields below.
         */
        private final FenlarioAppModule module;
        /**
         * APIUtils binding.
         */
        private Binding<APIUtils> apiUtils;
        /**
         * Coupon-qualified validator binding.
         */
        private Binding<Validator<BookingModel>> couponValidator;
        /**
         * DataProcessor binding.
         */
        private Binding<DataProcessor> dataProcessor;
        /**
         * Logger binding.
         */
        private Binding<Logger> logger;
        /**
         * PropertyManager binding.
         */
        private Binding<PropertyManager> propertyManager;
        /**
         * RequestMetadata binding.
         */
        private Binding<RequestMetadata> requestMetadata;
        /**
         * ResultTimeoutScheduler binding.
         */
        private Binding<ResultTimeoutScheduler> resultTimeoutScheduler;

        public ProvideMobileMktgApiRequestServiceProvidesAdapter(FenlarioAppModule module) {
            // Singleton marketing API service under its type key.
            super("com.fenlario.common.api.service.mktg.MobileMktgApiRequestService", true, "com.fenlario.di.modules.app.FenlarioAppModule", "provideMobileMktgApiRequestService");
            this.module = module;
            c(true);
        }

        @Override
        public void attach(Linker linker) {
            apiUtils = (Binding<APIUtils>) linker.requestBinding("com.fenlario.common.util.APIUtils", FenlarioAppModule.class, getClass().getClassLoader());
            // Qualified couponValidator key, shared with the other three services.
            couponValidator = (Binding<Validator<BookingModel>>) linker.requestBinding("@javax.inject.Named(value=couponValidator)/com.fenlario.validation.Validator<com.fenlario.hotels.model.booking.BookingModel>", FenlarioAppModule.class, getClass().getClassLoader());
            dataProcessor = (Binding<DataProcessor>) linker.requestBinding("com.fenlario.dataengine.DataProcessor", FenlarioAppModule.class, getClass().getClassLoader());
            logger = (Binding<Logger>) linker.requestBinding("com.fenlario.common.logging.Logger", FenlarioAppModule.class, getClass().getClassLoader());
            propertyManager = (Binding<PropertyManager>) linker.requestBinding("com.fenlario.common.PropertyManager", FenlarioAppModule.class, getClass().getClassLoader());
            requestMetadata = (Binding<RequestMetadata>) linker.requestBinding("com.fenlario.common.api.service.request.RequestMetadata", FenlarioAppModule.class, getClass().getClassLoader());
            resultTimeoutScheduler = (Binding<ResultTimeoutScheduler>) linker.requestBinding("com.fenlario.common.timeout.ResultTimeoutScheduler", FenlarioAppModule.class, getClass().getClassLoader());
        }

        /**
         * Reports the seven direct dependencies, matching the user service's set.
         */
        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(apiUtils);
            getBindings.add(couponValidator);
            getBindings.add(dataProcessor);
            getBindings.add(logger);
            getBindings.add(propertyManager);
            getBindings.add(requestMetadata);
            getBindings.add(resultTimeoutScheduler);
        }

        /**
         * Passes the same seven cached values the user service receives, so both services share
         * every collaborator.
         */
        @Override
        public MobileMktgApiRequestService get() {
            return module.provideMobileMktgApiRequestService(apiUtils.get(), couponValidator.get(), dataProcessor.get(), logger.get(), propertyManager.get(), requestMetadata.get(), resultTimeoutScheduler.get());
        }
    }
}
