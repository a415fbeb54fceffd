/*
 * Builds and wires the dependency graph for the hotel trip details activity and for the fragments
 * and dialogs it hosts, drawing every outside service from an ActivitySubcomponent handed in
 * through the builder. A caller gets a builder from builder(), supplies the activity and the
 * subcomponent, calls build, and then calls inject on the activity. The constructor runs
 * initialize once to set up the provider fields, and inject pushes values into the activity's
 * base-class fields and then its own fields. Fragments are injected through the dispatching
 * injector given to the activity, which maps ten fragment classes to providers of fresh builders
 * for the inner subcomponent classes. One trip-details data layer, and the activity acting as
 * navigator, are memoized per component instance and shared by the activity and the confirmation
 * fragment.
 */
package com.fenlario.hotels.tripdetails.di.component;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.HwBaseActivity_MembersInjector;
import com.fenlario.common.activity.HwFragmentActivity_MembersInjector;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.common.fragment.EnvironmentDialog;
import com.fenlario.common.fragment.EnvironmentDialog_MembersInjector;
import com.fenlario.common.fragment.ForceAPIErrorDialog;
import com.fenlario.common.fragment.ForceAPIErrorDialog_MembersInjector;
import com.fenlario.common.fragment.ForceHTTPErrorDialog;
import com.fenlario.common.fragment.ForceHTTPErrorDialog_MembersInjector;
import com.fenlario.common.fragment.ForceUpdateDialogFragment;
import com.fenlario.common.fragment.ForceUpdateDialogFragment_MembersInjector;
import com.fenlario.common.fragment.HwAlertDialogFragment;
import com.fenlario.common.fragment.HwAlertDialogFragment_MembersInjector;
import com.fenlario.common.fragment.HwDialogFragment;
import com.fenlario.common.fragment.HwDialogFragment_MembersInjector;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.fragment.HwMapFragment_MembersInjector;
import com.fenlario.common.fragment.HwPhoneDialogFragment;
import com.fenlario.common.fragment.HwPhoneDialogFragment_MembersInjector;
import com.fenlario.common.fragment.di.subcomponent.EnvironmentDialogSubComponent;
import com.fenlario.common.fragment.di.subcomponent.ForceAPIErrorDialogSubComponent;
import com.fenlario.common.fragment.di.subcomponent.ForceHTTPErrorDialogSubComponent;
import com.fenlario.common.fragment.di.subcomponent.ForceUpdateDialogFragmentSubComponent;
import com.fenlario.common.fragment.di.subcomponent.HwAlertDialogFragmentSubComponent;
import com.fenlario.common.fragment.di.subcomponent.HwDialogFragmentSubComponent;
import com.fenlario.common.fragment.di.subcomponent.HwPhoneDialogFragmentSubComponent;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.hotels.accessibility.di.subcomponent.AccessibilityFragmentSubComponent;
import com.fenlario.hotels.accessibility.fragment.AccessibilityFragment;
import com.fenlario.hotels.accessibility.fragment.AccessibilityFragment_MembersInjector;
import com.fenlario.hotels.accessibility.fragment.HwAccessibilityFragment_MembersInjector;
import com.fenlario.hotels.confirmation.api.IHotelConfirmationMixedModePresenter;
import com.fenlario.hotels.confirmation.api.IHotelConfirmationNavigator;
import com.fenlario.hotels.confirmation.di.module.HotelConfirmationMixedModePresenterComponent;
import com.fenlario.hotels.confirmation.di.subcomponent.HotelConfirmationMixedModeFragmentMVPSubComponent;
import com.fenlario.hotels.confirmation.fragment.HotelConfirmationMixedModeFragmentMVP;
import com.fenlario.hotels.confirmation.fragment.HotelConfirmationMixedModeFragmentMVP_MembersInjector;
import com.fenlario.hotels.confirmation.presenter.HotelConfirmationMixedModePresenter;
import com.fenlario.hotels.confirmation.presenter.HotelConfirmationMixedModePresenter_Factory;
import com.fenlario.hotels.confirmation.presenter.HotelConfirmationMixedModePresenter_MembersInjector;
import com.fenlario.hotels.gallery.api.IHotelImageGalleryMixedModePresenter;
import com.fenlario.hotels.gallery.api.IHotelImageGalleryMixedModeView;
import com.fenlario.hotels.gallery.di.subcomponent.HotelImageGalleryMixedModeFragmentSubComponent;
import com.fenlario.hotels.gallery.di.subcomponent.HotelImageGalleryMixedModePresenterSubComponent;
import com.fenlario.hotels.gallery.fragment.HotelImageGalleryMixedModeFragment;
import com.fenlario.hotels.gallery.fragment.HotelImageGalleryMixedModeFragment_MembersInjector;
import com.fenlario.hotels.gallery.presenter.HotelImageGalleryMixedModePresenter;
import com.fenlario.hotels.gallery.presenter.HotelImageGalleryMixedModePresenter_Factory;
import com.fenlario.hotels.tripdetails.activity.HotelTripDetailsMixedModeActivityMVP;
import com.fenlario.hotels.tripdetails.activity.HotelTripDetailsMixedModeActivityMVP_MembersInjector;
import com.fenlario.hotels.tripdetails.api.IHotelConfirmationAndTripsDataLayer;
import com.fenlario.hotels.tripdetails.di.subcomponent.HotelTripDetailsMixedModeDataLayerSubComponent;
import com.fenlario.hotels.tripdetails.model.HotelTripDetailsMixedModeDataLayer;
import com.fenlario.hotels.tripdetails.model.HotelTripDetailsMixedModeDataLayer_Factory;
import com.fenlario.hotels.tripdetails.model.HotelTripDetailsMixedModeDataLayer_MembersInjector;
import com.fenlario.model.user.ICustomerProfile;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Every inner subcomponent class except the static forwarding providers and the top-level builder
 * is a non-static inner class, so it reads activitySubcomponent and the provider fields of the
 * component instance that created it. Builders handed out by this component therefore always
 * produce graphs tied to this activity's subcomponent.
 */
public final class DaggerHotelTripDetailsActivityComponent
        implements HotelTripDetailsActivityComponent {
    /**
     * Source of every outside dependency. It is read at injection time, not at construction, so
     * each inject call sees whatever the subcomponent returns at that moment.
     */
    private final ActivitySubcomponent activitySubcomponent;

    /**
     * The four forwarding providers below query the subcomponent on every get and do not cache.
     * They are kept as fields because the data-layer factory and the confirmation presenter
     * factory take providers rather than values.
     */
    private Provider<Context> getApplicationContextProvider;

    private Provider<ICustomerProfile> sdkCustomerProfileProvider;

    private Provider<IDeviceInfo> getDeviceInfoProvider;

    private Provider<IDataAccessLayer> getDataAccessLayerProvider;

    /**
     * Handed to the data-layer factory in initialize; each get returns a new builder for the
     * data-layer subcomponent, which fills three fields on a HotelTripDetailsMixedModeDataLayer.
     */
    private Provider<HotelTripDetailsMixedModeDataLayerSubComponent.Builder>
            hotelTripDetailsMixedModeDataLayerSubComponentBuilderProvider;

    /**
     * Unscoped factory: each get would build a new data layer. It is read only through the
     * memoized wrapper below, which makes one data layer per component.
     */
    private Provider<HotelTripDetailsMixedModeDataLayer> hotelTripDetailsMixedModeDataLayerProvider;

    /**
     * Memoized view of the data layer under its interface type. The activity and the confirmation
     * fragment both read this field, so they receive the same object.
     */
    private Provider<IHotelConfirmationAndTripsDataLayer>
            bindHotelConfirmationMixedModeDataLayerProvider;

    /**
     * Returns the exact activity object passed to the builder.
     */
    private Provider<HotelTripDetailsMixedModeActivityMVP> activityProvider;

    /**
     * Memoized over activityProvider, so the navigator given to the confirmation fragment is the
     * activity object itself.
     */
    private Provider<IHotelConfirmationNavigator> bindHotelConfirmationNavigatorProvider;

    /**
     * Passed as the first argument to the confirmation presenter factory; each get yields a new
     * presenter-component builder.
     */
    private Provider<HotelConfirmationMixedModePresenterComponent.Builder>
            hotelConfirmationMixedModePresenterComponentBuilderProvider;

    /**
     * Consumed only by the confirmation presenter factory inside
     * HotelConfirmationFragmentSubComponentImpl.
     */
    private Provider<LocaleUtils> getLocaleUtilsProvider;

    private Provider<IHwFloatingNotificationManager> getHwFloatingNotificationManagerProvider;

    /**
     * This provider and the nine after it become the values of the fragment-class map used by the
     * dispatching injector; each get returns a new builder, so every injected fragment gets its
     * own subcomponent.
     */
    private Provider<HotelConfirmationMixedModeFragmentMVPSubComponent.Builder>
            hotelConfirmationMixedModeFragmentMVPSubComponentBuilderProvider;

    private Provider<AccessibilityFragmentSubComponent.Builder>
            accessibilityFragmentSubComponentBuilderProvider;

    /**
     * Not part of the fragment map; it is passed to the gallery presenter factory inside
     * HotelImageGallerySubComponentImpl.
     */
    private Provider<HotelImageGalleryMixedModePresenterSubComponent.Builder>
            hotelImageGalleryMixedModePresenterSubComponentBuilderProvider;

    private Provider<HotelImageGalleryMixedModeFragmentSubComponent.Builder>
            hotelImageGalleryMixedModeFragmentSubComponentBuilderProvider;

    private Provider<HwDialogFragmentSubComponent.Builder> hwDialogFragmentSubComponentBuilderProvider;

    private Provider<HwAlertDialogFragmentSubComponent.Builder>
            hwAlertDialogFragmentSubComponentBuilderProvider;

    private Provider<EnvironmentDialogSubComponent.Builder>
            environmentDialogSubComponentBuilderProvider;

    private Provider<ForceAPIErrorDialogSubComponent.Builder>
            forceAPIErrorDialogSubComponentBuilderProvider;

    private Provider<ForceHTTPErrorDialogSubComponent.Builder>
            forceHTTPErrorDialogSubComponentBuilderProvider;

    private Provider<HwPhoneDialogFragmentSubComponent.Builder>
            hwPhoneDialogFragmentSubComponentBuilderProvider;

    private Provider<ForceUpdateDialogFragmentSubComponent.Builder>
            forceUpdateDialogFragmentSubComponentBuilderProvider;

    /**
     * Reachable only through ActivityComponentBuilder.build, which has already rejected a null
     * activity or subcomponent, so both parameters are non-null here.
     */
    private DaggerHotelTripDetailsActivityComponent(
            ActivitySubcomponent activitySubcomponentParam,
            HotelTripDetailsMixedModeActivityMVP activityParam) {
        this.activitySubcomponent = activitySubcomponentParam;
        // initialize must run before any inject call, because every inject path reads the provider
        // fields it assigns.
        initialize(activitySubcomponentParam, activityParam);
    }

    /**
     * Each call returns a new, empty builder; builders share no state.
     */
    public static HotelTripDetailsActivityComponent.Builder builder() {
        return new ActivityComponentBuilder();
    }

    /**
     * Assignment order matters: the forwarding providers and the data-layer builder provider must
     * be set before the data-layer factory that captures them, and activityProvider before the
     * navigator wrapper. The fragment builder providers are only read later, when inject builds
     * the class map. The raw casts below trigger unchecked warnings, which the annotation
     * silences.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
            final ActivitySubcomponent activitySubcomponentParam,
            final HotelTripDetailsMixedModeActivityMVP activityParam) {
        // Only wraps the subcomponent; the context itself is fetched each time the provider's get
        // runs.
        this.getApplicationContextProvider =
                new ApplicationContextProvider(activitySubcomponentParam);
        // Anonymous non-static provider, so the builder it creates is an inner instance tied to
        // this component. Nothing is built until get is called.
        this.hotelTripDetailsMixedModeDataLayerSubComponentBuilderProvider =
                new Provider<HotelTripDetailsMixedModeDataLayerSubComponent.Builder>() {
                    @Override
                    public HotelTripDetailsMixedModeDataLayerSubComponent.Builder get() {
                        return new HotelTripDetailsDataLayerSubComponentBuilder();
                    }
                };
        this.sdkCustomerProfileProvider = new CustomerProfileProvider(activitySubcomponentParam);
        this.getDeviceInfoProvider = new DeviceInfoProvider(activitySubcomponentParam);
        this.getDataAccessLayerProvider = new DataAccessLayerProvider(activitySubcomponentParam);
        // The factory only stores the five providers; no data layer exists until a get call
        // reaches it through the memoized wrapper.
        this.hotelTripDetailsMixedModeDataLayerProvider =
                HotelTripDetailsMixedModeDataLayer_Factory.create(
                        getApplicationContextProvider,
                        hotelTripDetailsMixedModeDataLayerSubComponentBuilderProvider,
                        sdkCustomerProfileProvider,
                        getDeviceInfoProvider,
                        getDataAccessLayerProvider);
        // DoubleCheck.provider creates the object on the first get, caches it under a lock, and
        // returns that same object on every later get. The raw cast is needed because a Provider
        // of the concrete data layer is not a Provider of its interface under Java generics.
        this.bindHotelConfirmationMixedModeDataLayerProvider =
                DoubleCheck.provider((Provider) hotelTripDetailsMixedModeDataLayerProvider);
        // InstanceFactory.create wraps an existing object instead of constructing one; it refuses
        // null, which the builder has already ruled out.
        this.activityProvider = InstanceFactory.create(activityParam);
        // Memoizing an instance factory changes nothing about identity: get always returns the
        // activity passed in, now typed as the confirmation navigator.
        this.bindHotelConfirmationNavigatorProvider = DoubleCheck.provider((Provider) activityProvider);
        this.hotelConfirmationMixedModePresenterComponentBuilderProvider =
                new Provider<HotelConfirmationMixedModePresenterComponent.Builder>() {
                    @Override
                    public HotelConfirmationMixedModePresenterComponent.Builder get() {
                        return new HotelConfirmationPresenterComponentBuilder();
                    }
                };
        // These two forwarding providers exist only for the confirmation presenter factory; the
        // activity and fragment injectors call the subcomponent directly instead.
        this.getLocaleUtilsProvider = new LocaleUtilsProvider(activitySubcomponentParam);
        this.getHwFloatingNotificationManagerProvider =
                new FloatingNotificationManagerProvider(activitySubcomponentParam);
        // From here on, each provider's get creates a new builder. A builder is seeded with one
        // fragment and built once, so the fragment instances never share a subcomponent.
        this.hotelConfirmationMixedModeFragmentMVPSubComponentBuilderProvider =
                new Provider<HotelConfirmationMixedModeFragmentMVPSubComponent.Builder>() {
                    @Override
                    public HotelConfirmationMixedModeFragmentMVPSubComponent.Builder get() {
                        return new HotelConfirmationFragmentSubComponentBuilder();
                    }
                };
        this.accessibilityFragmentSubComponentBuilderProvider =
                new Provider<AccessibilityFragmentSubComponent.Builder>() {
                    @Override
                    public AccessibilityFragmentSubComponent.Builder get() {
                        return new AccessibilityFragmentSubComponentBuilder();
                    }
                };
        // Provides builders for the gallery presenter subcomponent; used by the gallery presenter
        // factory, not placed in the fragment map.
        this.hotelImageGalleryMixedModePresenterSubComponentBuilderProvider =
                new Provider<HotelImageGalleryMixedModePresenterSubComponent.Builder>() {
                    @Override
                    public HotelImageGalleryMixedModePresenterSubComponent.Builder get() {
                        return new HotelImageGalleryPresenterSubComponentBuilder();
                    }
                };
        this.hotelImageGalleryMixedModeFragmentSubComponentBuilderProvider =
                new Provider<HotelImageGalleryMixedModeFragmentSubComponent.Builder>() {
                    @Override
                    public HotelImageGalleryMixedModeFragmentSubComponent.Builder get() {
                        return new HotelImageGallerySubComponentBuilder();
                    }
                };
        this.hwDialogFragmentSubComponentBuilderProvider =
                new Provider<HwDialogFragmentSubComponent.Builder>() {
                    @Override
                    public HwDialogFragmentSubComponent.Builder get() {
                        return new HwDialogSubComponentBuilder();
                    }
                };
        this.hwAlertDialogFragmentSubComponentBuilderProvider =
                new Provider<HwAlertDialogFragmentSubComponent.Builder>() {
                    @Override
                    public HwAlertDialogFragmentSubComponent.Builder get() {
                        return new HwAlertDialogSubComponentBuilder();
                    }
                };
        this.environmentDialogSubComponentBuilderProvider =
                new Provider<EnvironmentDialogSubComponent.Builder>() {
                    @Override
                    public EnvironmentDialogSubComponent.Builder get() {
                        return new EnvironmentDialogSubComponentBuilder();
                    }
                };
        this.forceAPIErrorDialogSubComponentBuilderProvider =
                new Provider<ForceAPIErrorDialogSubComponent.Builder>() {
                    @Override
                    public ForceAPIErrorDialogSubComponent.Builder get() {
                        return new ForceAPIErrorDialogSubComponentBuilder();
                    }
                };
        this.forceHTTPErrorDialogSubComponentBuilderProvider =
                new Provider<ForceHTTPErrorDialogSubComponent.Builder>() {
                    @Override
                    public ForceHTTPErrorDialogSubComponent.Builder get() {
                        return new ForceHTTPErrorDialogSubComponentBuilder();
                    }
                };
        this.hwPhoneDialogFragmentSubComponentBuilderProvider =
                new Provider<HwPhoneDialogFragmentSubComponent.Builder>() {
                    @Override
                    public HwPhoneDialogFragmentSubComponent.Builder get() {
                        return new HwPhoneDialogSubComponentBuilder();
                    }
                };
        this.forceUpdateDialogFragmentSubComponentBuilderProvider =
                new Provider<ForceUpdateDialogFragmentSubComponent.Builder>() {
                    @Override
                    public ForceUpdateDialogFragmentSubComponent.Builder get() {
                        return new ForceUpdateDialogSubComponentBuilder();
                    }
                };
    }

    /**
     * The returned instance is discarded. Calling inject twice rebuilds the dispatching injector
     * but reuses the memoized data layer.
     */
    @Override
    public void inject(HotelTripDetailsMixedModeActivityMVP activity) {
        injectHotelTripDetailsMixedModeActivityMVP(activity);
    }

    /**
     * Fields are set in superclass-first order: HwBaseActivity, then HwFragmentActivity, then the
     * activity's own. Each value is fetched from the subcomponent at the moment it is set. If any
     * non-nullable value comes back null, checkNotNull throws a NullPointerException, and the
     * fields already set before that point stay set.
     */
    private HotelTripDetailsMixedModeActivityMVP injectHotelTripDetailsMixedModeActivityMVP(
            HotelTripDetailsMixedModeActivityMVP instance) {
        // A new dispatching injector is built per call from the current class map, so fragments
        // attached later are injected through these ten registrations.
        HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
                instance, getDispatchingAndroidInjectorOfObject());
        // Each checkNotNull wraps a subcomponent call whose result is required; a null result
        // throws a NullPointerException carrying the message shown instead of leaving a null
        // field.
        HwBaseActivity_MembersInjector.injectMTrackingHelper(
                instance,
                Preconditions.checkNotNull(
                        activitySubcomponent.getHwOmnitureHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMDeviceInfo(
                instance,
                Preconditions.checkNotNull(
                        activitySubcomponent.getDeviceInfo(),
                        "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMUserAgent(
                instance,
                Preconditions.checkNotNull(
                        activitySubcomponent.getUserAgent(),
                        "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMCustomerCredential(
                instance,
                Preconditions.checkNotNull(
                        activitySubcomponent.getCustomerCredential(),
                        "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMDataAccessLayer(
                instance,
                Preconditions.checkNotNull(
                        activitySubcomponent.getDataAccessLayer(),
                        "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMMemoryLruImageCache(
                instance,
                Preconditions.checkNotNull(
                        activitySubcomponent.getMemoryLruImageCache(),
                        "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMHwCrashlytics(
                instance,
                Preconditions.checkNotNull(
                        activitySubcomponent.getHwCrashlytics(),
                        "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMLocaleUtils(
                instance,
                Preconditions.checkNotNull(
                        activitySubcomponent.getLocaleUtils(),
                        "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMNotificationManager(
                instance,
                Preconditions.checkNotNull(
                        activitySubcomponent.getHwFloatingNotificationManager(),
                        "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMCustomerProfile(
                instance,
                Preconditions.checkNotNull(
                        activitySubcomponent.sdkCustomerProfile(),
                        "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMHwLeanplum(
                instance,
                Preconditions.checkNotNull(
                        activitySubcomponent.getHwLeanplum(),
                        "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMTimeOutListener(
                instance,
                Preconditions.checkNotNull(
                        activitySubcomponent.getResultTimeoutListenerImpl(),
                        "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMNotificationHelper(
                instance,
                Preconditions.checkNotNull(
                        activitySubcomponent.getNotificationHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMActivityHelper(
                instance,
                Preconditions.checkNotNull(
                        activitySubcomponent.sdkHwBaseActivityHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        // The base-activity field takes its value from sdkTuneTracking, while the
        // HwFragmentActivity field of the same name below takes it from appHwTuneTracking; the two
        // come from different subcomponent methods.
        HwBaseActivity_MembersInjector.injectMTuneTracking(
                instance,
                Preconditions.checkNotNull(
                        activitySubcomponent.sdkTuneTracking(),
                        "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMTealiumHelper(
                instance,
                Preconditions.checkNotNull(
                        activitySubcomponent.getTealiumHelper(),
                        "Cannot return null from a non-@Nullable component method"));

        // Most values here are the same ones set above, requested again through separate
        // subcomponent calls. Whether the two fields hold the same object depends on what the
        // subcomponent returns on repeated calls.
        HwFragmentActivity_MembersInjector.injectMTrackingHelper(
                instance,
                Preconditions.checkNotNull(
                        activitySubcomponent.getHwOmnitureHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMTuneTracking(
                instance,
                Preconditions.checkNotNull(
                        activitySubcomponent.appHwTuneTracking(),
                        "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMCustomerProfile(
                instance,
                Preconditions.checkNotNull(
                        activitySubcomponent.sdkCustomerProfile(),
                        "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMDeviceInfo(
                instance,
                Preconditions.checkNotNull(
                        activitySubcomponent.getDeviceInfo(),
                        "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMUserAgent(
                instance,
                Preconditions.checkNotNull(
                        activitySubcomponent.getUserAgent(),
                        "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMCustomerCredential(
                instance,
                Preconditions.checkNotNull(
                        activitySubcomponent.getCustomerCredential(),
                        "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMDataAccessLayer(
                instance,
                Preconditions.checkNotNull(
                        activitySubcomponent.getDataAccessLayer(),
                        "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMMemoryLruImageCache(
                instance,
                Preconditions.checkNotNull(
                        activitySubcomponent.getMemoryLruImageCache(),
                        "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMHwCrashlytics(
                instance,
                Preconditions.checkNotNull(
                        activitySubcomponent.getHwCrashlytics(),
                        "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMHwLeanplum(
                instance,
                Preconditions.checkNotNull(
                        activitySubcomponent.getHwLeanplum(),
                        "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMLocaleUtils(
                instance,
                Preconditions.checkNotNull(
                        activitySubcomponent.getLocaleUtils(),
                        "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMTimeOutListener(
                instance,
                Preconditions.checkNotNull(
                        activitySubcomponent.getResultTimeoutListenerImpl(),
                        "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMNotificationManager(
                instance,
                Preconditions.checkNotNull(
                        activitySubcomponent.getHwFloatingNotificationManager(),
                        "Cannot return null from a non-@Nullable component method"));

        // The first get creates the data layer through the factory and caches it; if the
        // confirmation fragment was injected first, this returns the object it already created.
        HotelTripDetailsMixedModeActivityMVP_MembersInjector
                .injectMHotelTripDetailsMixedModeDataLayer(
                        instance, bindHotelConfirmationMixedModeDataLayerProvider.get());
        // The activity's own fields come last, after both base classes have been filled.
        HotelTripDetailsMixedModeActivityMVP_MembersInjector.injectMMapHelper(
                instance,
                Preconditions.checkNotNull(
                        activitySubcomponent.getHwMapWrapper(),
                        "Cannot return null from a non-@Nullable component method"));
        HotelTripDetailsMixedModeActivityMVP_MembersInjector.injectMHomePageInMemoryStorage(
                instance,
                Preconditions.checkNotNull(
                        activitySubcomponent.getHomePageInMemoryStorage(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The second argument is an empty map, so lookups rely only on the class-keyed map; a fragment
     * whose class has no entry cannot be injected through this injector.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
        return DispatchingAndroidInjector_Factory.newInstance(
                getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
                ImmutableMap.of());
    }

    /**
     * Ten entries, matching the expected size given to the builder; ImmutableMap.Builder.build
     * throws IllegalArgumentException if a class key were added twice. The raw casts let the
     * differently typed builder providers share one value type. The gallery presenter,
     * confirmation presenter and data-layer builders are not keys here; they reach their targets
     * through factories.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
            getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
        return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(10)
                .put(
                        HotelConfirmationMixedModeFragmentMVP.class,
                        (Provider) hotelConfirmationMixedModeFragmentMVPSubComponentBuilderProvider)
                .put(AccessibilityFragment.class, (Provider) accessibilityFragmentSubComponentBuilderProvider)
                .put(
                        HotelImageGalleryMixedModeFragment.class,
                        (Provider) hotelImageGalleryMixedModeFragmentSubComponentBuilderProvider)
                .put(HwDialogFragment.class, (Provider) hwDialogFragmentSubComponentBuilderProvider)
                .put(HwAlertDialogFragment.class, (Provider) hwAlertDialogFragmentSubComponentBuilderProvider)
                .put(EnvironmentDialog.class, (Provider) environmentDialogSubComponentBuilderProvider)
                .put(
                        ForceAPIErrorDialog.class,
                        (Provider) forceAPIErrorDialogSubComponentBuilderProvider)
                .put(
                        ForceHTTPErrorDialog.class,
                        (Provider) forceHTTPErrorDialogSubComponentBuilderProvider)
                .put(HwPhoneDialogFragment.class, (Provider) hwPhoneDialogFragmentSubComponentBuilderProvider)
                .put(
                        ForceUpdateDialogFragment.class,
                        (Provider) forceUpdateDialogFragmentSubComponentBuilderProvider)
                .build();
    }

    /**
     * Collects the two required inputs; neither setter can store null, and build refuses to
     * proceed until both have been set.
     */
    private static final class ActivityComponentBuilder
            implements HotelTripDetailsActivityComponent.Builder {
        private ActivitySubcomponent subcomponent;

        private HotelTripDetailsMixedModeActivityMVP mvp;

        @Override
        public HotelTripDetailsActivityComponent build() {
            // The activity is checked first, so if both inputs are missing the
            // IllegalStateException names the activity class, not the subcomponent.
            Preconditions.checkBuilderRequirement(this.mvp, HotelTripDetailsMixedModeActivityMVP.class);
            Preconditions.checkBuilderRequirement(this.subcomponent, ActivitySubcomponent.class);
            // Each build creates a separate component with its own memoized data layer; building
            // twice from one builder gives two graphs that share nothing but the inputs.
            return new DaggerHotelTripDetailsActivityComponent(this.subcomponent, this.mvp);
        }

        @Override
        public ActivityComponentBuilder activity(HotelTripDetailsMixedModeActivityMVP mvp) {
            this.mvp = Preconditions.checkNotNull(mvp);
            return this;
        }

        @Override
        public ActivityComponentBuilder appSubcomponent(ActivitySubcomponent subcomponent) {
            this.subcomponent = Preconditions.checkNotNull(subcomponent);
            return this;
        }
    }

    /**
     * Forwards to the subcomponent on every get, with no caching, so each caller of get may
     * receive whatever the subcomponent returns at that time. Static, holding only its own
     * reference to the subcomponent.
     */
    private static class ApplicationContextProvider implements Provider<Context> {
        private final ActivitySubcomponent subcomponent;

        ApplicationContextProvider(ActivitySubcomponent subcomponent) {
            this.subcomponent = subcomponent;
        }

        @Override
        public Context get() {
            // A null from the subcomponent becomes a NullPointerException with the message shown
            // rather than a null context passed into the data-layer factory.
            return Preconditions.checkNotNull(
                    subcomponent.getApplicationContext(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwarding provider for the customer profile; used by both the data-layer factory and the
     * confirmation presenter factory.
     */
    private static class CustomerProfileProvider implements Provider<ICustomerProfile> {
        private final ActivitySubcomponent subcomponent;

        CustomerProfileProvider(ActivitySubcomponent subcomponent) {
            this.subcomponent = subcomponent;
        }

        @Override
        public ICustomerProfile get() {
            return Preconditions.checkNotNull(
                    subcomponent.sdkCustomerProfile(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwarding provider for device info, queried afresh on each get; shared by the same two
     * factories as the profile provider.
     */
    private static class DeviceInfoProvider implements Provider<IDeviceInfo> {
        private final ActivitySubcomponent subcomponent;

        DeviceInfoProvider(ActivitySubcomponent subcomponent) {
            this.subcomponent = subcomponent;
        }

        @Override
        public IDeviceInfo get() {
            return Preconditions.checkNotNull(
                    subcomponent.getDeviceInfo(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwarding provider for the data access layer; each get asks the subcomponent again and
     * rejects a null result.
     */
    private static class DataAccessLayerProvider implements Provider<IDataAccessLayer> {
        private final ActivitySubcomponent subcomponent;

        DataAccessLayerProvider(ActivitySubcomponent subcomponent) {
            this.subcomponent = subcomponent;
        }

        @Override
        public IDataAccessLayer get() {
            return Preconditions.checkNotNull(
                    subcomponent.getDataAccessLayer(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwarding provider for locale utilities, read only by the confirmation presenter factory.
     */
    private static class LocaleUtilsProvider implements Provider<LocaleUtils> {
        private final ActivitySubcomponent subcomponent;

        LocaleUtilsProvider(ActivitySubcomponent subcomponent) {
            this.subcomponent = subcomponent;
        }

        @Override
        public LocaleUtils get() {
            return Preconditions.checkNotNull(
                    subcomponent.getLocaleUtils(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwarding provider for the floating notification manager, also read only by the
     * confirmation presenter factory.
     */
    private static class FloatingNotificationManagerProvider
            implements Provider<IHwFloatingNotificationManager> {
        private final ActivitySubcomponent subcomponent;

        FloatingNotificationManagerProvider(ActivitySubcomponent subcomponent) {
            this.subcomponent = subcomponent;
        }

        @Override
        public IHwFloatingNotificationManager get() {
            return Preconditions.checkNotNull(
                    subcomponent.getHwFloatingNotificationManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Builder for a plain HwDialogFragment: seedInstance must be called before build, otherwise
     * checkBuilderRequirement throws IllegalStateException naming HwDialogFragment.
     */
    private final class HwDialogSubComponentBuilder extends HwDialogFragmentSubComponent.Builder {
        private HwDialogFragment fragment;

        @Override
        public HwDialogFragmentSubComponent build() {
            Preconditions.checkBuilderRequirement(fragment, HwDialogFragment.class);
            return new HwDialogSubComponentImpl(fragment);
        }

        @Override
        public void seedInstance(HwDialogFragment instance) {
            // A null fragment is rejected here, before build is reached.
            this.fragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * The constructor accepts the seeded fragment but keeps nothing from it; all state comes from
     * the outer component's subcomponent.
     */
    private final class HwDialogSubComponentImpl implements HwDialogFragmentSubComponent {
        private HwDialogSubComponentImpl(HwDialogFragment fragmentParam) {}

        @Override
        public void inject(HwDialogFragment fragment) {
            injectFragment(fragment);
        }

        /**
         * Sets only the tracking-helper field defined on HwDialogFragment.
         */
        private HwDialogFragment injectFragment(HwDialogFragment instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Same seeding rule as the plain dialog builder, applied to HwAlertDialogFragment.
     */
    private final class HwAlertDialogSubComponentBuilder
            extends HwAlertDialogFragmentSubComponent.Builder {
        private HwAlertDialogFragment fragment;

        @Override
        public HwAlertDialogFragmentSubComponent build() {
            Preconditions.checkBuilderRequirement(fragment, HwAlertDialogFragment.class);
            return new HwAlertDialogSubComponentImpl(fragment);
        }

        @Override
        public void seedInstance(HwAlertDialogFragment instance) {
            this.fragment = Preconditions.checkNotNull(instance);
        }
    }

    private final class HwAlertDialogSubComponentImpl implements HwAlertDialogFragmentSubComponent {
        private HwAlertDialogSubComponentImpl(HwAlertDialogFragment fragmentParam) {}

        @Override
        public void inject(HwAlertDialogFragment fragment) {
            injectFragment(fragment);
        }

        /**
         * The tracking helper is set twice, first through HwDialogFragment's injector and then
         * through HwAlertDialogFragment's, each with its own subcomponent call; superclass fields
         * go first.
         */
        private HwAlertDialogFragment injectFragment(HwAlertDialogFragment instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            HwAlertDialogFragment_MembersInjector.injectMTrackingHelper(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Builder for EnvironmentDialog; build fails with IllegalStateException if no dialog was
     * seeded.
     */
    private final class EnvironmentDialogSubComponentBuilder
            extends EnvironmentDialogSubComponent.Builder {
        private EnvironmentDialog dialog;

        @Override
        public EnvironmentDialogSubComponent build() {
            Preconditions.checkBuilderRequirement(dialog, EnvironmentDialog.class);
            return new EnvironmentDialogSubComponentImpl(dialog);
        }

        @Override
        public void seedInstance(EnvironmentDialog instance) {
            this.dialog = Preconditions.checkNotNull(instance);
        }
    }

    private final class EnvironmentDialogSubComponentImpl implements EnvironmentDialogSubComponent {
        private EnvironmentDialogSubComponentImpl(EnvironmentDialog dialogParam) {}

        @Override
        public void inject(EnvironmentDialog dialog) {
            injectEnvironmentDialog(dialog);
        }

        /**
         * Like the alert dialog, the tracking helper is set at both the HwDialogFragment level and
         * the EnvironmentDialog level, base class first.
         */
        private EnvironmentDialog injectEnvironmentDialog(EnvironmentDialog instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            EnvironmentDialog_MembersInjector.injectMTrackingHelper(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Builder for ForceAPIErrorDialog with the same seed-then-build requirement.
     */
    private final class ForceAPIErrorDialogSubComponentBuilder
            extends ForceAPIErrorDialogSubComponent.Builder {
        private ForceAPIErrorDialog dialog;

        @Override
        public ForceAPIErrorDialogSubComponent build() {
            Preconditions.checkBuilderRequirement(dialog, ForceAPIErrorDialog.class);
            return new ForceAPIErrorDialogSubComponentImpl(dialog);
        }

        @Override
        public void seedInstance(ForceAPIErrorDialog instance) {
            this.dialog = Preconditions.checkNotNull(instance);
        }
    }

    private final class ForceAPIErrorDialogSubComponentImpl
            implements ForceAPIErrorDialogSubComponent {
        private ForceAPIErrorDialogSubComponentImpl(ForceAPIErrorDialog dialogParam) {}

        @Override
        public void inject(ForceAPIErrorDialog dialog) {
            injectForceAPIErrorDialog(dialog);
        }

        /**
         * Sets the base dialog's tracking helper, then the dialog's own device-info field; a null
         * from either subcomponent call stops injection with a NullPointerException.
         */
        private ForceAPIErrorDialog injectForceAPIErrorDialog(ForceAPIErrorDialog instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            ForceAPIErrorDialog_MembersInjector.injectMDeviceInfo(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getDeviceInfo(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Builder for ForceHTTPErrorDialog with the same seed-then-build requirement.
     */
    private final class ForceHTTPErrorDialogSubComponentBuilder
            extends ForceHTTPErrorDialogSubComponent.Builder {
        private ForceHTTPErrorDialog dialog;

        @Override
        public ForceHTTPErrorDialogSubComponent build() {
            Preconditions.checkBuilderRequirement(dialog, ForceHTTPErrorDialog.class);
            return new ForceHTTPErrorDialogSubComponentImpl(dialog);
        }

        @Override
        public void seedInstance(ForceHTTPErrorDialog instance) {
            this.dialog = Preconditions.checkNotNull(instance);
        }
    }

    private final class ForceHTTPErrorDialogSubComponentImpl
            implements ForceHTTPErrorDialogSubComponent {
        private ForceHTTPErrorDialogSubComponentImpl(ForceHTTPErrorDialog dialogParam) {}

        @Override
        public void inject(ForceHTTPErrorDialog dialog) {
            injectForceHTTPErrorDialog(dialog);
        }

        /**
         * Mirrors the API error dialog: base tracking helper first, then device info on the
         * dialog's own field.
         */
        private ForceHTTPErrorDialog injectForceHTTPErrorDialog(ForceHTTPErrorDialog instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            ForceHTTPErrorDialog_MembersInjector.injectMDeviceInfo(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getDeviceInfo(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Builder for HwPhoneDialogFragment; seedInstance rejects null and build rejects a missing
     * seed.
     */
    private final class HwPhoneDialogSubComponentBuilder
            extends HwPhoneDialogFragmentSubComponent.Builder {
        private HwPhoneDialogFragment fragment;

        @Override
        public HwPhoneDialogFragmentSubComponent build() {
            Preconditions.checkBuilderRequirement(fragment, HwPhoneDialogFragment.class);
            return new HwPhoneDialogSubComponentImpl(fragment);
        }

        @Override
        public void seedInstance(HwPhoneDialogFragment instance) {
            this.fragment = Preconditions.checkNotNull(instance);
        }
    }

    private final class HwPhoneDialogSubComponentImpl
            implements HwPhoneDialogFragmentSubComponent {
        private HwPhoneDialogSubComponentImpl(HwPhoneDialogFragment fragmentParam) {}

        @Override
        public void inject(HwPhoneDialogFragment fragment) {
            injectFragment(fragment);
        }

        /**
         * Tracking helper set at the HwDialogFragment level and again at the HwPhoneDialogFragment
         * level, each from a separate subcomponent call.
         */
        private HwPhoneDialogFragment injectFragment(HwPhoneDialogFragment instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            HwPhoneDialogFragment_MembersInjector.injectMTrackingHelper(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Builder for ForceUpdateDialogFragment with the same seed-then-build requirement.
     */
    private final class ForceUpdateDialogSubComponentBuilder
            extends ForceUpdateDialogFragmentSubComponent.Builder {
        private ForceUpdateDialogFragment fragment;

        @Override
        public ForceUpdateDialogFragmentSubComponent build() {
            Preconditions.checkBuilderRequirement(fragment, ForceUpdateDialogFragment.class);
            return new ForceUpdateDialogSubComponentImpl(fragment);
        }

        @Override
        public void seedInstance(ForceUpdateDialogFragment instance) {
            this.fragment = Preconditions.checkNotNull(instance);
        }
    }

    private final class ForceUpdateDialogSubComponentImpl
            implements ForceUpdateDialogFragmentSubComponent {
        private ForceUpdateDialogSubComponentImpl(ForceUpdateDialogFragment fragmentParam) {}

        @Override
        public void inject(ForceUpdateDialogFragment fragment) {
            injectForceUpdateDialogFragment(fragment);
        }

        /**
         * Unlike the other dialogs, no HwDialogFragment-level injector runs here; only the
         * fragment's own injector sets its tracking helper and one further subcomponent value.
         */
        private ForceUpdateDialogFragment injectForceUpdateDialogFragment(
                ForceUpdateDialogFragment instance) {
            ForceUpdateDialogFragment_MembersInjector.injectMTrackingHelper(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            ForceUpdateDialogFragment_MembersInjector.injectMHwLeanplum(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getHwLeanplum(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Builder for the gallery fragment; the seeded fragment becomes both the injection target and
     * the view handed to its presenter.
     */
    private final class HotelImageGallerySubComponentBuilder
            extends HotelImageGalleryMixedModeFragmentSubComponent.Builder {
        private HotelImageGalleryMixedModeFragment fragment;

        @Override
        public HotelImageGalleryMixedModeFragmentSubComponent build() {
            Preconditions.checkBuilderRequirement(fragment, HotelImageGalleryMixedModeFragment.class);
            return new HotelImageGallerySubComponentImpl(fragment);
        }

        @Override
        public void seedInstance(HotelImageGalleryMixedModeFragment instance) {
            this.fragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Needs no seed: each build returns a new presenter subcomponent with no state.
     */
    private final class HotelImageGalleryPresenterSubComponentBuilder
            implements HotelImageGalleryMixedModePresenterSubComponent.Builder {
        @Override
        public HotelImageGalleryMixedModePresenterSubComponent build() {
            return new HotelImageGalleryPresenterSubComponentImpl();
        }
    }

    /**
     * Holds no fields and takes no input; its inject method leaves the presenter as it is.
     */
    private final class HotelImageGalleryPresenterSubComponentImpl
            implements HotelImageGalleryMixedModePresenterSubComponent {
        private HotelImageGalleryPresenterSubComponentImpl() {}

        @Override
        public void inject(HotelImageGalleryMixedModePresenter presenter) {}
    }

    /**
     * Per-fragment graph for the gallery. Because a new subcomponent is built for each fragment
     * injection, each gallery fragment gets its own view binding and its own presenter.
     */
    private final class HotelImageGallerySubComponentImpl
            implements HotelImageGalleryMixedModeFragmentSubComponent {
        /**
         * Returns the seeded fragment.
         */
        private Provider<HotelImageGalleryMixedModeFragment> fragmentProvider;

        /**
         * Memoized over fragmentProvider, so the view is always the seeded fragment typed as the
         * gallery view interface.
         */
        private Provider<IHotelImageGalleryMixedModeView> viewProvider;

        /**
         * Unscoped presenter factory; read only through presenterApiProvider.
         */
        private Provider<HotelImageGalleryMixedModePresenter> presenterProvider;

        /**
         * Memoized: one presenter per subcomponent, created on the first get.
         */
        private Provider<IHotelImageGalleryMixedModePresenter> presenterApiProvider;

        private HotelImageGallerySubComponentImpl(HotelImageGalleryMixedModeFragment fragmentParam) {
            initialize(fragmentParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(HotelImageGalleryMixedModeFragment fragmentParam) {
            // fragmentProvider must be set before viewProvider, and viewProvider before the
            // presenter factory that captures it.
            this.fragmentProvider = InstanceFactory.create(fragmentParam);
            this.viewProvider = DoubleCheck.provider((Provider) fragmentProvider);
            // The factory receives the outer component's gallery presenter builder provider and
            // this subcomponent's view provider; no presenter exists until get is called.
            this.presenterProvider =
                    HotelImageGalleryMixedModePresenter_Factory.create(
                            DaggerHotelTripDetailsActivityComponent.this
                                    .hotelImageGalleryMixedModePresenterSubComponentBuilderProvider,
                            viewProvider);
            this.presenterApiProvider = DoubleCheck.provider((Provider) presenterProvider);
        }

        @Override
        public void inject(HotelImageGalleryMixedModeFragment fragment) {
            injectHotelImageGalleryMixedModeFragment(fragment);
        }

        /**
         * HwFragment fields are filled first, then the gallery fragment's own; the presenter is
         * requested last.
         */
        private HotelImageGalleryMixedModeFragment injectHotelImageGalleryMixedModeFragment(
                HotelImageGalleryMixedModeFragment instance) {
            HwFragment_MembersInjector.injectMTrackingHelper(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMCustomerProfile(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.sdkCustomerProfile(),
                            "Cannot return null from a non-@Nullable component method"));
            // This value is passed straight through with no null check, unlike the values around
            // it.
            HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(
                    instance, activitySubcomponent.isGooglePlayServiceAvailability());
            HwFragment_MembersInjector.injectMDeviceInfo(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getDeviceInfo(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMMarketingParameters(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getMarketingParameters(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMHwCrashlytics(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getHwCrashlytics(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMHwLeanplum(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getHwLeanplum(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMActivityHelper(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.sdkHwBaseActivityHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            HotelImageGalleryMixedModeFragment_MembersInjector.injectMImageLoader(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getHwImageLoader(),
                            "Cannot return null from a non-@Nullable component method"));
            // The first get builds the presenter with this subcomponent's seeded fragment as its
            // view and caches it; a second inject through the same subcomponent would receive the
            // same presenter.
            HotelImageGalleryMixedModeFragment_MembersInjector.injectMPresenter(
                    instance, presenterApiProvider.get());
            return instance;
        }
    }

    /**
     * Needs no seed; each build returns a new, stateless data-layer subcomponent.
     */
    private final class HotelTripDetailsDataLayerSubComponentBuilder
            implements HotelTripDetailsMixedModeDataLayerSubComponent.Builder {
        @Override
        public HotelTripDetailsMixedModeDataLayerSubComponent build() {
            return new HotelTripDetailsDataLayerSubComponentImpl();
        }
    }

    /**
     * Lets a data layer fill three of its fields from the outer component's subcomponent; the same
     * three kinds of value also reach the data-layer factory through the forwarding providers.
     */
    private final class HotelTripDetailsDataLayerSubComponentImpl
            implements HotelTripDetailsMixedModeDataLayerSubComponent {
        private HotelTripDetailsDataLayerSubComponentImpl() {}

        @Override
        public void inject(HotelTripDetailsMixedModeDataLayer layer) {
            injectHotelTripDetailsMixedModeDataLayer(layer);
        }

        /**
         * Customer profile, device info and data access layer are set in that order; a null from
         * any of them throws before the remaining fields are set.
         */
        private HotelTripDetailsMixedModeDataLayer injectHotelTripDetailsMixedModeDataLayer(
                HotelTripDetailsMixedModeDataLayer instance) {
            HotelTripDetailsMixedModeDataLayer_MembersInjector.injectMCustomerProfile(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.sdkCustomerProfile(),
                            "Cannot return null from a non-@Nullable component method"));
            HotelTripDetailsMixedModeDataLayer_MembersInjector.injectMDeviceInfo(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getDeviceInfo(),
                            "Cannot return null from a non-@Nullable component method"));
            HotelTripDetailsMixedModeDataLayer_MembersInjector.injectMDataAccessLayer(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getDataAccessLayer(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Needs no seed; each build returns a new, stateless presenter component.
     */
    private final class HotelConfirmationPresenterComponentBuilder
            implements HotelConfirmationMixedModePresenterComponent.Builder {
        @Override
        public HotelConfirmationMixedModePresenterComponent build() {
            return new HotelConfirmationPresenterComponentImpl();
        }
    }

    /**
     * Fills five fields on a confirmation presenter, reading each value from the outer component's
     * subcomponent.
     */
    private final class HotelConfirmationPresenterComponentImpl
            implements HotelConfirmationMixedModePresenterComponent {
        private HotelConfirmationPresenterComponentImpl() {}

        @Override
        public void inject(HotelConfirmationMixedModePresenter presenter) {
            injectHotelConfirmationMixedModePresenter(presenter);
        }

        /**
         * Sets locale utilities, customer profile, data access layer, device info and notification
         * manager in that order; the confirmation presenter factory receives providers for these
         * same five values.
         */
        private HotelConfirmationMixedModePresenter injectHotelConfirmationMixedModePresenter(
                HotelConfirmationMixedModePresenter instance) {
            HotelConfirmationMixedModePresenter_MembersInjector.injectMLocaleUtils(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getLocaleUtils(),
                            "Cannot return null from a non-@Nullable component method"));
            HotelConfirmationMixedModePresenter_MembersInjector.injectMCustomerProfile(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.sdkCustomerProfile(),
                            "Cannot return null from a non-@Nullable component method"));
            HotelConfirmationMixedModePresenter_MembersInjector.injectMDataAccessLayer(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getDataAccessLayer(),
                            "Cannot return null from a non-@Nullable component method"));
            HotelConfirmationMixedModePresenter_MembersInjector.injectMDeviceInfo(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getDeviceInfo(),
                            "Cannot return null from a non-@Nullable component method"));
            HotelConfirmationMixedModePresenter_MembersInjector.injectMNotificationManager(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getHwFloatingNotificationManager(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Builder for the confirmation fragment; build throws IllegalStateException if seedInstance
     * was never called.
     */
    private final class HotelConfirmationFragmentSubComponentBuilder
            extends HotelConfirmationMixedModeFragmentMVPSubComponent.Builder {
        private HotelConfirmationMixedModeFragmentMVP mvp;

        @Override
        public HotelConfirmationMixedModeFragmentMVPSubComponent build() {
            Preconditions.checkBuilderRequirement(mvp, HotelConfirmationMixedModeFragmentMVP.class);
            return new HotelConfirmationFragmentSubComponentImpl(mvp);
        }

        @Override
        public void seedInstance(HotelConfirmationMixedModeFragmentMVP instance) {
            this.mvp = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Per-fragment graph for the confirmation screen. The presenter is memoized per subcomponent,
     * while the data layer and navigator come from the outer component's memoized providers, so
     * they are shared with the activity.
     */
    private final class HotelConfirmationFragmentSubComponentImpl
            implements HotelConfirmationMixedModeFragmentMVPSubComponent {
        /**
         * Unscoped presenter factory; read only through presenterApiProvider.
         */
        private Provider<HotelConfirmationMixedModePresenter> presenterProvider;

        /**
         * Memoized: one confirmation presenter per subcomponent.
         */
        private Provider<IHotelConfirmationMixedModePresenter> presenterApiProvider;

        private HotelConfirmationFragmentSubComponentImpl(
                HotelConfirmationMixedModeFragmentMVP mvpParam) {
            initialize(mvpParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(HotelConfirmationMixedModeFragmentMVP mvpParam) {
            // Six providers are captured: the presenter-component builder provider first, then the
            // locale, profile, data access, device info and notification manager forwarding
            // providers from the outer component.
            this.presenterProvider =
                    HotelConfirmationMixedModePresenter_Factory.create(
                            DaggerHotelTripDetailsActivityComponent.this
                                    .hotelConfirmationMixedModePresenterComponentBuilderProvider,
                            DaggerHotelTripDetailsActivityComponent.this.getLocaleUtilsProvider,
                            DaggerHotelTripDetailsActivityComponent.this.sdkCustomerProfileProvider,
                            DaggerHotelTripDetailsActivityComponent.this.getDataAccessLayerProvider,
                            DaggerHotelTripDetailsActivityComponent.this.getDeviceInfoProvider,
                            DaggerHotelTripDetailsActivityComponent.this
                                    .getHwFloatingNotificationManagerProvider);
            this.presenterApiProvider = DoubleCheck.provider((Provider) presenterProvider);
        }

        @Override
        public void inject(HotelConfirmationMixedModeFragmentMVP mvp) {
            injectHotelConfirmationMixedModeFragmentMVP(mvp);
        }

        /**
         * Order is HwFragment fields, then the HwMapFragment map helper, then the fragment's own
         * fields; the presenter is requested only after the data layer and navigator are set.
         */
        private HotelConfirmationMixedModeFragmentMVP injectHotelConfirmationMixedModeFragmentMVP(
                HotelConfirmationMixedModeFragmentMVP instance) {
            HwFragment_MembersInjector.injectMTrackingHelper(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMCustomerProfile(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.sdkCustomerProfile(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(
                    instance, activitySubcomponent.isGooglePlayServiceAvailability());
            HwFragment_MembersInjector.injectMDeviceInfo(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getDeviceInfo(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMMarketingParameters(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getMarketingParameters(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMHwCrashlytics(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getHwCrashlytics(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMHwLeanplum(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getHwLeanplum(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMActivityHelper(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.sdkHwBaseActivityHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            HwMapFragment_MembersInjector.injectMMapHelper(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getHwMapWrapper(),
                            "Cannot return null from a non-@Nullable component method"));
            HotelConfirmationMixedModeFragmentMVP_MembersInjector.injectMImageLoader(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getHwImageLoader(),
                            "Cannot return null from a non-@Nullable component method"));
            HotelConfirmationMixedModeFragmentMVP_MembersInjector.injectMNotificationManager(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getHwFloatingNotificationManager(),
                            "Cannot return null from a non-@Nullable component method"));
            HotelConfirmationMixedModeFragmentMVP_MembersInjector.injectMDataAccessLayer(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getDataAccessLayer(),
                            "Cannot return null from a non-@Nullable component method"));
            // Reads the outer memoized provider, so this is the same data layer the activity
            // receives; if this fragment is injected before the activity, this call creates it.
            HotelConfirmationMixedModeFragmentMVP_MembersInjector
                    .injectMHotelConfirmationAndTripsDataLayer(
                            instance,
                            DaggerHotelTripDetailsActivityComponent.this
                                    .bindHotelConfirmationMixedModeDataLayerProvider.get());
            // Always resolves to the activity object given to the outer builder.
            HotelConfirmationMixedModeFragmentMVP_MembersInjector
                    .injectMHotelConfirmationNavigator(
                            instance,
                            DaggerHotelTripDetailsActivityComponent.this
                                    .bindHotelConfirmationNavigatorProvider.get());
            // The first get builds and caches the presenter; later gets on this subcomponent
            // return it.
            HotelConfirmationMixedModeFragmentMVP_MembersInjector.injectMPresenter(
                    instance, presenterApiProvider.get());
            HotelConfirmationMixedModeFragmentMVP_MembersInjector.injectMLocaleUtils(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getLocaleUtils(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Builder for AccessibilityFragment with the same seed-then-build requirement as the others.
     */
    private final class AccessibilityFragmentSubComponentBuilder
            extends AccessibilityFragmentSubComponent.Builder {
        private AccessibilityFragment fragment;

        @Override
        public AccessibilityFragmentSubComponent build() {
            Preconditions.checkBuilderRequirement(fragment, AccessibilityFragment.class);
            return new AccessibilityFragmentSubComponentImpl(fragment);
        }

        @Override
        public void seedInstance(AccessibilityFragment instance) {
            this.fragment = Preconditions.checkNotNull(instance);
        }
    }

    private final class AccessibilityFragmentSubComponentImpl
            implements AccessibilityFragmentSubComponent {
        private AccessibilityFragmentSubComponentImpl(AccessibilityFragment fragmentParam) {}

        @Override
        public void inject(AccessibilityFragment fragment) {
            injectAccessibilityFragment(fragment);
        }

        /**
         * HwFragment fields are set first, and then one subcomponent value is set at three class
         * levels, HwFragment, HwAccessibilityFragment and AccessibilityFragment, through three
         * separate subcomponent calls.
         */
        private AccessibilityFragment injectAccessibilityFragment(AccessibilityFragment instance) {
            HwFragment_MembersInjector.injectMTrackingHelper(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMCustomerProfile(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.sdkCustomerProfile(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(
                    instance, activitySubcomponent.isGooglePlayServiceAvailability());
            HwFragment_MembersInjector.injectMDeviceInfo(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getDeviceInfo(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMMarketingParameters(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getMarketingParameters(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMHwCrashlytics(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getHwCrashlytics(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMHwLeanplum(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getHwLeanplum(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMActivityHelper(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.sdkHwBaseActivityHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            // Each class level receives the value through its own injector, superclass before
            // subclass.
            HwAccessibilityFragment_MembersInjector.injectMHwLeanplum(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getHwLeanplum(),
                            "Cannot return null from a non-@Nullable component method"));
            AccessibilityFragment_MembersInjector.injectMHwLeanplum(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getHwLeanplum(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }
}
