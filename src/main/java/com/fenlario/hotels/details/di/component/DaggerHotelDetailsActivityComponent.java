/*
 * Builds the object graph for the hotel details activity with Dagger and fills the activity's
 * fields from it. ActivityComponentBuilder takes the activity and an app-level
 * ActivitySubcomponent. The private constructor turns them into providers, and inject reads those
 * providers and the ActivitySubcomponent getters to set every field. Most values are fetched fresh
 * from the ActivitySubcomponent on each injection and null-checked. The details data layer and the
 * map presenter are cached once per component, so the activity, its details fragment and the
 * details presenter share one instance of each. Fragments shown by the activity reach their own
 * nested components through a DispatchingAndroidInjector keyed by fragment class, and every nested
 * component is a non-static inner class that reads the outer activitySubcomponent field and
 * providers.
 */
package com.fenlario.hotels.details.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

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
import com.fenlario.common.fragment.HwPhoneDialogFragment;
import com.fenlario.common.fragment.HwPhoneDialogFragment_MembersInjector;
import com.fenlario.common.fragment.di.subcomponent.EnvironmentDialogSubComponent;
import com.fenlario.common.fragment.di.subcomponent.ForceAPIErrorDialogSubComponent;
import com.fenlario.common.fragment.di.subcomponent.ForceHTTPErrorDialogSubComponent;
import com.fenlario.common.fragment.di.subcomponent.ForceUpdateDialogFragmentSubComponent;
import com.fenlario.common.fragment.di.subcomponent.HwAlertDialogFragmentSubComponent;
import com.fenlario.common.fragment.di.subcomponent.HwDialogFragmentSubComponent;
import com.fenlario.common.fragment.di.subcomponent.HwPhoneDialogFragmentSubComponent;
import com.fenlario.common.map.IHwMapHelper;
import com.fenlario.common.tune.api.IHwTuneTracking;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.hotels.accessibility.di.subcomponent.AccessibilityFragmentSubComponent;
import com.fenlario.hotels.accessibility.fragment.AccessibilityFragment;
import com.fenlario.hotels.accessibility.fragment.AccessibilityFragment_MembersInjector;
import com.fenlario.hotels.accessibility.fragment.HwAccessibilityFragment_MembersInjector;
import com.fenlario.hotels.details.activity.HotelDetailsMixedModeActivity;
import com.fenlario.hotels.details.activity.HotelDetailsMixedModeActivity_MembersInjector;
import com.fenlario.hotels.details.api.IHotelDetailsMapPresenter;
import com.fenlario.hotels.details.api.IHotelDetailsMixedModeDataLayer;
import com.fenlario.hotels.details.api.IHotelDetailsMixedModePresenter;
import com.fenlario.hotels.details.di.subcomponent.HotelDetailsMixedModeDataLayerSubComponent;
import com.fenlario.hotels.details.di.subcomponent.HotelDetailsMixedModeFragmentSubComponent;
import com.fenlario.hotels.details.di.subcomponent.HotelDetailsMixedModePresenterSubComponent;
import com.fenlario.hotels.details.fragment.HotelDetailsMixedModeFragment;
import com.fenlario.hotels.details.fragment.HotelDetailsMixedModeFragment_MembersInjector;
import com.fenlario.hotels.details.map.di.module.HotelDetailsMapModule;
import com.fenlario.hotels.details.map.di.module.HotelDetailsMapModule_ProvideHotelDetailsMapPresenter$hotel_details_map_releaseFactory;
import com.fenlario.hotels.details.model.HotelDetailsMixedModeDataLayer;
import com.fenlario.hotels.details.model.HotelDetailsMixedModeDataLayer_Factory;
import com.fenlario.hotels.details.model.HotelDetailsMixedModeDataLayer_MembersInjector;
import com.fenlario.hotels.details.presenter.HotelDetailsMixedModePresenter;
import com.fenlario.hotels.details.presenter.HotelDetailsMixedModePresenter_Factory;
import com.fenlario.hotels.details.presenter.HotelDetailsMixedModePresenter_MembersInjector;
import com.fenlario.hotels.gallery.api.IHotelImageGalleryMixedModePresenter;
import com.fenlario.hotels.gallery.api.IHotelImageGalleryMixedModeView;
import com.fenlario.hotels.gallery.di.subcomponent.HotelImageGalleryMixedModeFragmentSubComponent;
import com.fenlario.hotels.gallery.di.subcomponent.HotelImageGalleryMixedModePresenterSubComponent;
import com.fenlario.hotels.gallery.fragment.HotelImageGalleryMixedModeFragment;
import com.fenlario.hotels.gallery.fragment.HotelImageGalleryMixedModeFragment_MembersInjector;
import com.fenlario.hotels.gallery.presenter.HotelImageGalleryMixedModePresenter;
import com.fenlario.hotels.gallery.presenter.HotelImageGalleryMixedModePresenter_Factory;
import com.fenlario.hotels.photos.di.subcomponent.HotelPhotoFragmentSubComponent;
import com.fenlario.hotels.photos.fragment.HotelPhotoFragment;
import com.fenlario.hotels.photos.fragment.HotelPhotoFragment_MembersInjector;
import com.fenlario.model.user.ICustomerProfile;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Unchecked warnings come from the raw (Provider) casts below. Java generics are invariant, so a
 * provider typed to a concrete builder or implementation cannot be stored or passed where a
 * differently parameterised Provider is expected without such a cast.
 */
@SuppressWarnings("unchecked")
public final class DaggerHotelDetailsActivityComponent implements HotelDetailsActivityComponent {
    /**
     * App-level source of nearly every injected value. The injection methods of this class and of
     * every inner nested component call its getters directly on each injection, instead of going
     * through a provider, so nothing read this way is cached.
     */
    private final ActivitySubcomponent activitySubcomponent;

    /**
     * This and the next ten builder-provider fields back the 11 entries of the dispatching
     * injector map. Each get() returns a brand-new builder, so every fragment injection builds its
     * own nested component.
     */
    private Provider<AccessibilityFragmentSubComponent.Builder> accessibilityFragmentSubComponentBuilderProvider;

    /**
     * Builder provider for the details fragment; the nested component it leads to also creates a
     * presenter that lives as long as that component.
     */
    private Provider<HotelDetailsMixedModeFragmentSubComponent.Builder> hotelDetailsMixedModeFragmentSubComponentBuilderProvider;

    /**
     * Builder provider for the gallery fragment; the nested component it leads to binds the
     * fragment itself as the gallery view.
     */
    private Provider<HotelImageGalleryMixedModeFragmentSubComponent.Builder> hotelImageGalleryMixedModeFragmentSubComponentBuilderProvider;

    /**
     * Builder provider for the photo fragment, whose nested component only sets base fragment
     * fields and an image loader.
     */
    private Provider<HotelPhotoFragmentSubComponent.Builder> hotelPhotoFragmentSubComponentBuilderProvider;

    /**
     * Builder provider for the plain dialog base type; the following dialog-type builder providers
     * follow the same pattern with their own nested components.
     */
    private Provider<HwDialogFragmentSubComponent.Builder> hwDialogFragmentSubComponentBuilderProvider;

    private Provider<HwAlertDialogFragmentSubComponent.Builder> hwAlertDialogFragmentSubComponentBuilderProvider;

    private Provider<EnvironmentDialogSubComponent.Builder> environmentDialogSubComponentBuilderProvider;

    private Provider<ForceAPIErrorDialogSubComponent.Builder> forceAPIErrorDialogSubComponentBuilderProvider;

    private Provider<ForceHTTPErrorDialogSubComponent.Builder> forceHTTPErrorDialogSubComponentBuilderProvider;

    private Provider<HwPhoneDialogFragmentSubComponent.Builder> hwPhoneDialogFragmentSubComponentBuilderProvider;

    private Provider<ForceUpdateDialogFragmentSubComponent.Builder> forceUpdateDialogFragmentSubComponentBuilderProvider;

    /**
     * This provider and the next three each wrap one ActivitySubcomponent getter. They exist
     * because the data layer factory takes providers rather than ready values.
     */
    private Provider<IDeviceInfo> getDeviceInfoProvider;

    /**
     * Wraps appHwTuneTracking for the data layer factory; every get() calls the getter again.
     */
    private Provider<IHwTuneTracking> appHwTuneTrackingProvider;

    /**
     * Wraps the data access layer getter for the data layer factory.
     */
    private Provider<IDataAccessLayer> getDataAccessLayerProvider;

    /**
     * Wraps the application Context getter for the data layer factory. The value is the one the
     * ActivitySubcomponent returns, not the activity passed to the builder.
     */
    private Provider<Context> getApplicationContextProvider;

    /**
     * Supplies fresh builders for the data layer's own nested component. It is handed to the data
     * layer factory and is not placed in the dispatching injector map.
     */
    private Provider<HotelDetailsMixedModeDataLayerSubComponent.Builder> hotelDetailsMixedModeDataLayerSubComponentBuilderProvider;

    /**
     * Unscoped factory: each get() on it would construct a new data layer. Injection code never
     * reads it directly, only through the cached wrapper in the next field.
     */
    private Provider<HotelDetailsMixedModeDataLayer> hotelDetailsMixedModeDataLayerProvider;

    /**
     * Cached, interface-typed view of the data layer factory. The activity, the details fragment
     * and the details presenter all read this one provider, so they share the instance made on the
     * first get().
     */
    private Provider<IHotelDetailsMixedModeDataLayer> bindHotelDetailsMixedModeDataLayerProvider;

    /**
     * Feeds the map presenter factory; each get() calls getHwMapWrapper again and null-checks the
     * result.
     */
    private Provider<IHwMapHelper> getHwMapWrapperProvider;

    /**
     * Feeds the map presenter factory with the app-level availability flag. Unlike the other
     * app-level adapters, it passes the value through without a null check.
     */
    private Provider<Boolean> isGooglePlayServiceAvailabilityProvider;

    /**
     * Cached map presenter, created on the first get() and then returned to every later caller in
     * this component.
     */
    private Provider<IHotelDetailsMapPresenter> provideHotelDetailsMapPresenter$hotel_details_map_releaseProvider;

    /**
     * Fresh builders for the details presenter's nested component. They are passed into the
     * presenter factory inside the details fragment component.
     */
    private Provider<HotelDetailsMixedModePresenterSubComponent.Builder> hotelDetailsMixedModePresenterSubComponentBuilderProvider;

    /**
     * LocaleUtils adapter, used only as an input of the details presenter factory.
     */
    private Provider<LocaleUtils> getLocaleUtilsProvider;

    /**
     * Customer profile adapter, used only as an input of the details presenter factory.
     */
    private Provider<ICustomerProfile> sdkCustomerProfileProvider;

    /**
     * Fresh builders for the gallery presenter's nested component. They are passed into the
     * gallery presenter factory inside the gallery fragment component.
     */
    private Provider<HotelImageGalleryMixedModePresenterSubComponent.Builder> hotelImageGalleryMixedModePresenterSubComponentBuilderProvider;

    /**
     * Private, so that only ActivityComponentBuilder can create the component, after it has
     * checked that both inputs were supplied.
     */
    private DaggerHotelDetailsActivityComponent(HotelDetailsMapModule hotelDetailsMapModuleParam,
            ActivitySubcomponent appSubcomponentParam,
            HotelDetailsMixedModeActivity activityParam) {
        // The field must be set here because the injection methods and the inner classes read it.
        // initialize captures the parameter instead.
        this.activitySubcomponent = appSubcomponentParam;
        // Every provider field is assigned before the constructor returns, so no inject call can
        // see a null provider.
        initialize(hotelDetailsMapModuleParam, appSubcomponentParam, activityParam);

    }

    /**
     * Order matters only where one provider is an input to another's factory. The four app
     * adapters and the data layer builder provider must be assigned before the data layer factory
     * is created. The map wrapper and availability adapters must be assigned before the map
     * presenter factory. Reading a field before its assignment would hand null to the factory, and
     * the failure would show only when get() first runs. Nothing here calls the
     * ActivitySubcomponent yet, because each anonymous provider does its work only inside get().
     */
    private void initialize(final HotelDetailsMapModule hotelDetailsMapModuleParam,
            final ActivitySubcomponent appSubcomponentParam,
            final HotelDetailsMixedModeActivity activityParam) {
        // Each builder provider is an anonymous class whose get() creates a new inner builder.
        // Those inner classes capture this component, which is how their nested components reach
        // activitySubcomponent and the cached providers.
        this.accessibilityFragmentSubComponentBuilderProvider = new Provider<AccessibilityFragmentSubComponent.Builder>() {
            @Override
            public AccessibilityFragmentSubComponent.Builder get() {
                return new AccessibilityFragmentSubComponentBuilder();
            }
        };
        // Its builder leads to a component that builds a per-fragment presenter from this
        // component's shared providers.
        this.hotelDetailsMixedModeFragmentSubComponentBuilderProvider = new Provider<HotelDetailsMixedModeFragmentSubComponent.Builder>() {
            @Override
            public HotelDetailsMixedModeFragmentSubComponent.Builder get() {
                return new HotelDetailsFragmentSubComponentBuilder();
            }
        };
        // Its builder leads to a component that exposes the seeded fragment as the gallery view.
        this.hotelImageGalleryMixedModeFragmentSubComponentBuilderProvider = new Provider<HotelImageGalleryMixedModeFragmentSubComponent.Builder>() {
            @Override
            public HotelImageGalleryMixedModeFragmentSubComponent.Builder get() {
                return new HotelImageGalleryMixedModeFragmentSubComponentBuilder();
            }
        };
        // Its builder leads to a component that sets the base fragment fields and a photo image
        // loader.
        this.hotelPhotoFragmentSubComponentBuilderProvider = new Provider<HotelPhotoFragmentSubComponent.Builder>() {
            @Override
            public HotelPhotoFragmentSubComponent.Builder get() {
                return new HotelPhotoFragmentSubComponentBuilder();
            }
        };
        // Its builder leads to a component that sets only the dialog base's tracking helper.
        this.hwDialogFragmentSubComponentBuilderProvider = new Provider<HwDialogFragmentSubComponent.Builder>() {
            @Override
            public HwDialogFragmentSubComponent.Builder get() {
                return new HwDialogFragmentSubComponentBuilder();
            }
        };
        // The alert dialog's component sets the tracking helper for both the dialog base and the
        // alert class.
        this.hwAlertDialogFragmentSubComponentBuilderProvider = new Provider<HwAlertDialogFragmentSubComponent.Builder>() {
            @Override
            public HwAlertDialogFragmentSubComponent.Builder get() {
                return new HwAlertDialogFragmentSubComponentBuilder();
            }
        };
        // The environment dialog's component likewise sets the tracking helper at both class
        // levels.
        this.environmentDialogSubComponentBuilderProvider = new Provider<EnvironmentDialogSubComponent.Builder>() {
            @Override
            public EnvironmentDialogSubComponent.Builder get() {
                return new EnvironmentDialogSubComponentBuilder();
            }
        };
        // The class returned here is spelled ForceApi…, while the interface is ForceAPI…; both
        // names appear as written.
        this.forceAPIErrorDialogSubComponentBuilderProvider = new Provider<ForceAPIErrorDialogSubComponent.Builder>() {
            @Override
            public ForceAPIErrorDialogSubComponent.Builder get() {
                return new ForceApiErrorDialogSubComponentBuilder();
            }
        };
        // The HTTP error dialog's component sets the tracking helper plus device info, mirroring
        // the API error dialog.
        this.forceHTTPErrorDialogSubComponentBuilderProvider = new Provider<ForceHTTPErrorDialogSubComponent.Builder>() {
            @Override
            public ForceHTTPErrorDialogSubComponent.Builder get() {
                return new ForceHttpErrorDialogSubComponentBuilder();
            }
        };
        // The phone dialog's component sets the tracking helper at both class levels.
        this.hwPhoneDialogFragmentSubComponentBuilderProvider = new Provider<HwPhoneDialogFragmentSubComponent.Builder>() {
            @Override
            public HwPhoneDialogFragmentSubComponent.Builder get() {
                return new HwPhoneDialogSubComponentBuilder();
            }
        };
        // The force-update dialog's component is the only dialog component that sets no
        // dialog-base members.
        this.forceUpdateDialogFragmentSubComponentBuilderProvider = new Provider<ForceUpdateDialogFragmentSubComponent.Builder>() {
            @Override
            public ForceUpdateDialogFragmentSubComponent.Builder get() {
                return new ForceUpdateDialogSubComponentBuilder();
            }
        };
        // Its builders need no seed instance. The provider reaches the data layer only as a
        // factory input, not through the dispatching map.
        this.hotelDetailsMixedModeDataLayerSubComponentBuilderProvider = new Provider<HotelDetailsMixedModeDataLayerSubComponent.Builder>() {
            @Override
            public HotelDetailsMixedModeDataLayerSubComponent.Builder get() {
                return new HotelDetailsDataLayerSubComponentBuilder();
            }
        };
        // Each app adapter copies appSubcomponentParam into its own final field in an instance
        // initializer, then calls the matching getter on every get(). A null result throws
        // NullPointerException with the fixed message instead of being handed on.
        this.getDeviceInfoProvider = new Provider<IDeviceInfo>() {
            private final ActivitySubcomponent appSubcomponent;

            {
                this.appSubcomponent = appSubcomponentParam;
            }

            @Override
            public IDeviceInfo get() {
                // Dagger's checkNotNull returns the value unchanged when it is non-null, so the
                // caller receives exactly what the getter returned.
                return checkNotNull(this.appSubcomponent.getDeviceInfo(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The same adapter pattern, for the tracking object passed to the data layer factory.
        this.appHwTuneTrackingProvider = new Provider<IHwTuneTracking>() {
            private final ActivitySubcomponent appSubcomponent;

            {
                this.appSubcomponent = appSubcomponentParam;
            }

            @Override
            public IHwTuneTracking get() {
                return checkNotNull(this.appSubcomponent.appHwTuneTracking(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The same adapter pattern, for the data access layer.
        this.getDataAccessLayerProvider = new Provider<IDataAccessLayer>() {
            private final ActivitySubcomponent appSubcomponent;

            {
                this.appSubcomponent = appSubcomponentParam;
            }

            @Override
            public IDataAccessLayer get() {
                return checkNotNull(this.appSubcomponent.getDataAccessLayer(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The same adapter pattern, for the application context.
        this.getApplicationContextProvider = new Provider<Context>() {
            private final ActivitySubcomponent appSubcomponent;

            {
                this.appSubcomponent = appSubcomponentParam;
            }

            @Override
            public Context get() {
                return checkNotNull(this.appSubcomponent.getApplicationContext(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The factory holds providers, not values, so no data layer exists after this line. One is
        // constructed only when get() reaches the factory, which in this class happens only
        // through the cached wrapper.
        this.hotelDetailsMixedModeDataLayerProvider = HotelDetailsMixedModeDataLayer_Factory
                .create(this.hotelDetailsMixedModeDataLayerSubComponentBuilderProvider, getDeviceInfoProvider,
                        appHwTuneTrackingProvider, getDataAccessLayerProvider,
                        getApplicationContextProvider);
        // DoubleCheck.provider keeps the first object returned and gives it to every later call,
        // with locking so that concurrent first calls still produce one instance. Example:
        // activity injection calls get() first and creates the data layer; the details fragment,
        // its presenter factory and the presenter's nested component later receive that same
        // object. The raw cast lets the concrete-type factory back the interface-typed field.
        this.bindHotelDetailsMixedModeDataLayerProvider = DoubleCheck.provider(
                (Provider) hotelDetailsMixedModeDataLayerProvider);
        // The same adapter pattern, for the map wrapper consumed by the map presenter factory.
        this.getHwMapWrapperProvider = new Provider<IHwMapHelper>() {
            private final ActivitySubcomponent appSubcomponent;

            {
                this.appSubcomponent = appSubcomponentParam;
            }

            @Override
            public IHwMapHelper get() {
                return checkNotNull(this.appSubcomponent.getHwMapWrapper(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.isGooglePlayServiceAvailabilityProvider = new Provider<Boolean>() {
            private final ActivitySubcomponent appSubcomponent;

            {
                this.appSubcomponent = appSubcomponentParam;
            }

            @Override
            public Boolean get() {
                // Returned as the getter gives it, with no checkNotNull, unlike every other
                // adapter here.
                return this.appSubcomponent.isGooglePlayServiceAvailability();
            }
        };
        // The module instance comes from the builder, which makes a new HotelDetailsMapModule for
        // each component. Wrapping the factory in DoubleCheck gives exactly one map presenter per
        // component, built on first use from the wrapper and the availability flag.
        this.provideHotelDetailsMapPresenter$hotel_details_map_releaseProvider = DoubleCheck
                .provider(HotelDetailsMapModule_ProvideHotelDetailsMapPresenter$hotel_details_map_releaseFactory
                        .create(hotelDetailsMapModuleParam, getHwMapWrapperProvider,
                                isGooglePlayServiceAvailabilityProvider));
        // Each get() returns a new presenter builder. The details presenter factory receives this
        // provider and not a built component.
        this.hotelDetailsMixedModePresenterSubComponentBuilderProvider = new Provider<HotelDetailsMixedModePresenterSubComponent.Builder>() {
            @Override
            public HotelDetailsMixedModePresenterSubComponent.Builder get() {
                return new HotelDetailsPresenterSubComponentBuilder();
            }
        };
        // The same adapter pattern, for LocaleUtils, consumed by the details presenter factory.
        this.getLocaleUtilsProvider = new Provider<LocaleUtils>() {
            private final ActivitySubcomponent appSubcomponent;

            {
                this.appSubcomponent = appSubcomponentParam;
            }

            @Override
            public LocaleUtils get() {
                return checkNotNull(this.appSubcomponent.getLocaleUtils(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The same adapter pattern, for the customer profile, consumed by the details presenter
        // factory.
        this.sdkCustomerProfileProvider = new Provider<ICustomerProfile>() {
            private final ActivitySubcomponent appSubcomponent;

            {
                this.appSubcomponent = appSubcomponentParam;
            }

            @Override
            public ICustomerProfile get() {
                return checkNotNull(this.appSubcomponent.sdkCustomerProfile(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Each get() returns a new gallery presenter builder, whose component's inject has an
        // empty body.
        this.hotelImageGalleryMixedModePresenterSubComponentBuilderProvider = new Provider<HotelImageGalleryMixedModePresenterSubComponent.Builder>() {
            @Override
            public HotelImageGalleryMixedModePresenterSubComponent.Builder get() {
                return new HotelImageGalleryPresenterSubComponentBuilder();
            }
        };
    }

    /**
     * Entry point the activity calls. All field assignment happens in the helper, and its returned
     * instance is not used here.
     */
    @Override
    public void inject(HotelDetailsMixedModeActivity activity) {
        injectHotelDetailsMixedModeActivity(activity);
    }

    /**
     * Both activity and appSubcomponent must be set on the returned builder before build, or build
     * throws IllegalStateException.
     */
    public static HotelDetailsActivityComponent.Builder builder() {
        return new ActivityComponentBuilder();
    }

    /**
     * Builds a new dispatching injector on every call. It is backed by the class-keyed map and an
     * empty string-keyed map. Dagger's DispatchingAndroidInjector looks up the injected object's
     * class and throws IllegalArgumentException from inject when it has no entry for that class.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjector() {
        return DispatchingAndroidInjector_Factory
                .newInstance(getInjectorFactoryProviderMap(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Holds 11 entries, matching the expected-size hint of 11. Covering another fragment type
     * needs both a builder-provider field and a put here. ImmutableMap.Builder.build throws on a
     * duplicate key, so the same class cannot appear twice. The raw casts store each builder
     * provider as a provider of AndroidInjector.Factory, which the dispatching injector calls to
     * seed and build a nested component.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getInjectorFactoryProviderMap() {
        return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(11)
                .put(AccessibilityFragment.class,
                        (Provider) accessibilityFragmentSubComponentBuilderProvider)
                .put(HotelDetailsMixedModeFragment.class,
                        (Provider) hotelDetailsMixedModeFragmentSubComponentBuilderProvider)
                .put(HotelImageGalleryMixedModeFragment.class,
                        (Provider) hotelImageGalleryMixedModeFragmentSubComponentBuilderProvider)
                .put(HotelPhotoFragment.class,
                        (Provider) hotelPhotoFragmentSubComponentBuilderProvider)
                .put(HwDialogFragment.class,
                        (Provider) hwDialogFragmentSubComponentBuilderProvider)
                .put(HwAlertDialogFragment.class,
                        (Provider) hwAlertDialogFragmentSubComponentBuilderProvider)
                .put(EnvironmentDialog.class,
                        (Provider) environmentDialogSubComponentBuilderProvider)
                .put(ForceAPIErrorDialog.class,
                        (Provider) forceAPIErrorDialogSubComponentBuilderProvider)
                .put(ForceHTTPErrorDialog.class,
                        (Provider) forceHTTPErrorDialogSubComponentBuilderProvider)
                .put(HwPhoneDialogFragment.class,
                        (Provider) hwPhoneDialogFragmentSubComponentBuilderProvider)
                .put(ForceUpdateDialogFragment.class,
                        (Provider) forceUpdateDialogFragmentSubComponentBuilderProvider).build();
    }

    /**
     * Sets fields in three groups: the base activity layer, then the fragment-activity layer, then
     * the hotel details activity itself, which is superclass-to-subclass order. Several getters
     * run more than once per injection, for example device info once for each base layer, and each
     * call is null-checked on its own.
     */
    private HotelDetailsMixedModeActivity injectHotelDetailsMixedModeActivity(
            HotelDetailsMixedModeActivity instance) {
        // The dispatching injector is made fresh here from the builder providers that initialize
        // has already set, so fragments injected later through it get their own nested components.
        HwBaseActivity_MembersInjector
                .injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjector());
        // A null from any checked getter throws NullPointerException at that point and stops
        // injection; fields assigned earlier in the method stay assigned.
        HwBaseActivity_MembersInjector.injectMTrackingHelper(instance, checkNotNull(
                activitySubcomponent.getHwOmnitureHelper(),
                "Cannot return null from a non-@Nullable component method"));
        // A separate getter call from the one that feeds getDeviceInfoProvider; no value is reused
        // between the two paths.
        HwBaseActivity_MembersInjector.injectMDeviceInfo(instance, checkNotNull(
                activitySubcomponent.getDeviceInfo(),
                "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMUserAgent(instance, checkNotNull(
                activitySubcomponent.getUserAgent(),
                "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMCustomerCredential(instance, checkNotNull(
                activitySubcomponent.getCustomerCredential(),
                "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMDataAccessLayer(instance, checkNotNull(
                activitySubcomponent.getDataAccessLayer(),
                "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMMemoryLruImageCache(instance, checkNotNull(
                activitySubcomponent.getMemoryLruImageCache(),
                "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMHwCrashlytics(instance, checkNotNull(
                activitySubcomponent.getHwCrashlytics(),
                "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMLocaleUtils(instance, checkNotNull(
                activitySubcomponent.getLocaleUtils(),
                "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMNotificationManager(instance, checkNotNull(
                activitySubcomponent.getHwFloatingNotificationManager(),
                "Cannot return null from a non-@Nullable component method"));
        // The base layer's customer profile comes from sdkCustomerProfile, the same getter the
        // profile adapter wraps.
        HwBaseActivity_MembersInjector.injectMCustomerProfile(instance, checkNotNull(
                activitySubcomponent.sdkCustomerProfile(),
                "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMHwLeanplum(instance, checkNotNull(
                activitySubcomponent.getHwLeanplum(),
                "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMTimeOutListener(instance, checkNotNull(
                activitySubcomponent.getResultTimeoutListenerImpl(),
                "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMNotificationHelper(instance, checkNotNull(
                activitySubcomponent.getNotificationHelper(),
                "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMActivityHelper(instance, checkNotNull(
                activitySubcomponent.sdkHwBaseActivityHelper(),
                "Cannot return null from a non-@Nullable component method"));
        // The base layer's tracking object comes from sdkTuneTracking, while the fragment-activity
        // layer below gets its tracking object from appHwTuneTracking.
        HwBaseActivity_MembersInjector.injectMTuneTracking(instance, checkNotNull(
                activitySubcomponent.sdkTuneTracking(),
                "Cannot return null from a non-@Nullable component method"));
        HwBaseActivity_MembersInjector.injectMTealiumHelper(instance, checkNotNull(
                activitySubcomponent.getTealiumHelper(),
                "Cannot return null from a non-@Nullable component method"));
        // Repeats most base-layer services for the fragment-activity class's own fields, each with
        // its own getter call and null check.
        HwFragmentActivity_MembersInjector.injectMTrackingHelper(instance, checkNotNull(
                activitySubcomponent.getHwOmnitureHelper(),
                "Cannot return null from a non-@Nullable component method"));
        // appHwTuneTracking is the getter that also feeds the data layer factory's adapter.
        HwFragmentActivity_MembersInjector.injectMTuneTracking(instance, checkNotNull(
                activitySubcomponent.appHwTuneTracking(),
                "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMCustomerProfile(instance, checkNotNull(
                activitySubcomponent.sdkCustomerProfile(),
                "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMDeviceInfo(instance, checkNotNull(
                activitySubcomponent.getDeviceInfo(),
                "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMUserAgent(instance, checkNotNull(
                activitySubcomponent.getUserAgent(),
                "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMCustomerCredential(instance, checkNotNull(
                activitySubcomponent.getCustomerCredential(),
                "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMDataAccessLayer(instance, checkNotNull(
                activitySubcomponent.getDataAccessLayer(),
                "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMMemoryLruImageCache(instance, checkNotNull(
                activitySubcomponent.getMemoryLruImageCache(),
                "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMHwCrashlytics(instance, checkNotNull(
                activitySubcomponent.getHwCrashlytics(),
                "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMHwLeanplum(instance, checkNotNull(
                activitySubcomponent.getHwLeanplum(),
                "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMLocaleUtils(instance, checkNotNull(
                activitySubcomponent.getLocaleUtils(),
                "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMTimeOutListener(instance, checkNotNull(
                activitySubcomponent.getResultTimeoutListenerImpl(),
                "Cannot return null from a non-@Nullable component method"));
        HwFragmentActivity_MembersInjector.injectMNotificationManager(instance, checkNotNull(
                activitySubcomponent.getHwFloatingNotificationManager(),
                "Cannot return null from a non-@Nullable component method"));
        // Creates the data layer if no earlier caller has, via the cached provider. Later
        // injections in this component receive this same object.
        HotelDetailsMixedModeActivity_MembersInjector
                .injectMHotelDetailsMixedModeDataLayer(instance,
                        bindHotelDetailsMixedModeDataLayerProvider.get());
        // Creates the map presenter on first call. The details fragment and the details presenter
        // later receive the same instance.
        HotelDetailsMixedModeActivity_MembersInjector
                .injectMMapPresenter(instance, provideHotelDetailsMapPresenter$hotel_details_map_releaseProvider
                        .get());
        // Read directly from the ActivitySubcomponent rather than through the availability
        // adapter, and without a null check.
        HotelDetailsMixedModeActivity_MembersInjector
                .injectMIsGooglePlayServicesAvailable(instance, activitySubcomponent
                        .isGooglePlayServiceAvailability());
        // The tracking helper for the details activity layer; the base layer already received a
        // value from the same getter in a separate call.
        HotelDetailsMixedModeActivity_MembersInjector.injectMTealiumHelper(instance, checkNotNull(
                activitySubcomponent.getTealiumHelper(),
                "Cannot return null from a non-@Nullable component method"));
        // Returned for the caller's convenience; inject ignores it.
        return instance;
    }

    /**
     * Holds the two inputs until build. The setters reject null immediately, and build checks that
     * both were called, the activity first.
     */
    private static final class ActivityComponentBuilder implements Builder {
        private ActivitySubcomponent activitySubcomponent;

        private HotelDetailsMixedModeActivity activity;

        @Override
        public HotelDetailsActivityComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing type.
            // Example: calling only appSubcomponent and then build fails here on the activity
            // check.
            checkBuilderRequirement(activity, HotelDetailsMixedModeActivity.class);
            checkBuilderRequirement(activitySubcomponent, ActivitySubcomponent.class);
            // A new map module for every build, so two components never share a map presenter or a
            // data layer.
            return new DaggerHotelDetailsActivityComponent(new HotelDetailsMapModule(),
                    activitySubcomponent, activity);
        }

        @Override
        public ActivityComponentBuilder activity(HotelDetailsMixedModeActivity activity) {
            // A null activity is rejected here with NullPointerException. build's requirement
            // check therefore only catches a setter that was never called.
            this.activity = checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponentBuilder appSubcomponent(ActivitySubcomponent activitySubcomponent) {
            // The same immediate null rejection for the app-level input.
            this.activitySubcomponent = checkNotNull(activitySubcomponent);
            return this;
        }
    }

    /**
     * Every fragment builder in this class follows one contract: seedInstance stores a non-null
     * fragment, and build requires it and returns a new nested component. Dagger's
     * AndroidInjector.Builder create path calls seedInstance and then build for each fragment the
     * dispatching injector handles.
     */
    private final class AccessibilityFragmentSubComponentBuilder extends AccessibilityFragmentSubComponent.Builder {
        private AccessibilityFragment seedInstance;

        @Override
        public AccessibilityFragmentSubComponent build() {
            // Throws IllegalStateException if build runs before seedInstance.
            checkBuilderRequirement(seedInstance, AccessibilityFragment.class);
            return new AccessibilityFragmentSubComponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(AccessibilityFragment instance) {
            this.seedInstance = checkNotNull(instance);
        }
    }

    /**
     * The seed fragment is accepted but not kept; injection acts on whatever instance inject
     * receives.
     */
    private final class AccessibilityFragmentSubComponentImpl implements AccessibilityFragmentSubComponent {
        private AccessibilityFragmentSubComponentImpl(AccessibilityFragment instance) {
        }

        @Override
        public void inject(AccessibilityFragment fragment) {
            injectAccessibilityFragment(fragment);
        }

        /**
         * Sets the eight base fragment fields, then the same app value twice more, once each for
         * the accessibility base class and the accessibility fragment class.
         */
        private AccessibilityFragment injectAccessibilityFragment(AccessibilityFragment instance) {
            HwFragment_MembersInjector.injectMTrackingHelper(instance,
                    checkNotNull(activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMCustomerProfile(instance,
                    checkNotNull(activitySubcomponent.sdkCustomerProfile(),
                            "Cannot return null from a non-@Nullable component method"));
            // Taken as returned, with no null check, in line with the other uses of the
            // availability flag.
            HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance,
                    activitySubcomponent.isGooglePlayServiceAvailability());
            HwFragment_MembersInjector.injectMDeviceInfo(instance,
                    checkNotNull(activitySubcomponent.getDeviceInfo(),
                            "Cannot return null from a non-@Nullable component method"));
            // The marketing parameters getter is read only by fragment components, never by the
            // activity injection.
            HwFragment_MembersInjector.injectMMarketingParameters(instance,
                    checkNotNull(activitySubcomponent.getMarketingParameters(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMHwCrashlytics(instance,
                    checkNotNull(activitySubcomponent.getHwCrashlytics(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMHwLeanplum(instance,
                    checkNotNull(activitySubcomponent.getHwLeanplum(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMActivityHelper(instance,
                    checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            HwAccessibilityFragment_MembersInjector.injectMHwLeanplum(instance,
                    checkNotNull(activitySubcomponent.getHwLeanplum(),
                            "Cannot return null from a non-@Nullable component method"));
            AccessibilityFragment_MembersInjector.injectMHwLeanplum(instance,
                    checkNotNull(activitySubcomponent.getHwLeanplum(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Seeds and builds the details fragment component under the shared builder contract.
     */
    private final class HotelDetailsFragmentSubComponentBuilder extends HotelDetailsMixedModeFragmentSubComponent.Builder {
        private HotelDetailsMixedModeFragment seedInstance;

        @Override
        public HotelDetailsMixedModeFragmentSubComponent build() {
            checkBuilderRequirement(seedInstance, HotelDetailsMixedModeFragment.class);
            return new HotelDetailsFragmentSubComponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(HotelDetailsMixedModeFragment instance) {
            this.seedInstance = checkNotNull(instance);
        }
    }

    /**
     * Holds its own presenter providers, so each details fragment injection gets a new presenter.
     * The data layer and map presenter still come from the outer cached providers and are shared.
     */
    private final class HotelDetailsFragmentSubComponentImpl implements HotelDetailsMixedModeFragmentSubComponent {
        private Provider<HotelDetailsMixedModePresenter> hotelDetailsMixedModePresenterProvider;

        private Provider<IHotelDetailsMixedModePresenter> bindHotelDetailsMixedModePresenterProvider;

        private HotelDetailsFragmentSubComponentImpl(HotelDetailsMixedModeFragment seedInstance) {
            // Runs before inject can be called, so the presenter providers are set before they are
            // read.
            initialize(seedInstance);
        }

        /**
         * Every factory input is an outer field that the outer constructor has already set. A
         * nested component cannot exist before the outer initialize finishes.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final HotelDetailsMixedModeFragment seedInstance) {
            // Unscoped factory whose inputs include the presenter's own builder provider and the
            // outer shared data layer and map presenter providers. A presenter is built only on
            // get().
            this.hotelDetailsMixedModePresenterProvider = HotelDetailsMixedModePresenter_Factory
                    .create(hotelDetailsMixedModePresenterSubComponentBuilderProvider,
                            getLocaleUtilsProvider, bindHotelDetailsMixedModeDataLayerProvider,
                            provideHotelDetailsMapPresenter$hotel_details_map_releaseProvider,
                            sdkCustomerProfileProvider);
            // Caches the presenter inside this nested component. Since the component is used for a
            // single fragment, this yields one presenter per injected fragment.
            this.bindHotelDetailsMixedModePresenterProvider = DoubleCheck
                    .provider((Provider) hotelDetailsMixedModePresenterProvider);
        }

        @Override
        public void inject(HotelDetailsMixedModeFragment fragment) {
            injectHotelDetailsMixedModeFragment(fragment);
        }

        private HotelDetailsMixedModeFragment injectHotelDetailsMixedModeFragment(
                HotelDetailsMixedModeFragment instance) {
            HwFragment_MembersInjector.injectMTrackingHelper(instance,
                    checkNotNull(activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMCustomerProfile(instance,
                    checkNotNull(activitySubcomponent.sdkCustomerProfile(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance,
                    activitySubcomponent.isGooglePlayServiceAvailability());
            HwFragment_MembersInjector.injectMDeviceInfo(instance,
                    checkNotNull(activitySubcomponent.getDeviceInfo(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMMarketingParameters(instance,
                    checkNotNull(activitySubcomponent.getMarketingParameters(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMHwCrashlytics(instance,
                    checkNotNull(activitySubcomponent.getHwCrashlytics(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMHwLeanplum(instance,
                    checkNotNull(activitySubcomponent.getHwLeanplum(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMActivityHelper(instance,
                    checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            // Reads LocaleUtils straight from the ActivitySubcomponent rather than through the
            // outer adapter, with its own null check.
            HotelDetailsMixedModeFragment_MembersInjector.injectMLocaleUtils(instance,
                    checkNotNull(activitySubcomponent.getLocaleUtils(),
                            "Cannot return null from a non-@Nullable component method"));
            // Uses getImageLoader, while the gallery and photo fragments use getHwImageLoader.
            HotelDetailsMixedModeFragment_MembersInjector.injectMImageLoader(instance,
                    checkNotNull(activitySubcomponent.getImageLoader(),
                            "Cannot return null from a non-@Nullable component method"));
            // The first get() here builds the presenter. The fragment, the presenter factory and
            // the presenter's nested component all take the map presenter and data layer from the
            // same outer cached providers, so they hold identical objects.
            HotelDetailsMixedModeFragment_MembersInjector
                    .injectMPresenter(instance, bindHotelDetailsMixedModePresenterProvider.get());
            // The same map presenter instance the activity received.
            HotelDetailsMixedModeFragment_MembersInjector
                    .injectMMapPresenter(instance, provideHotelDetailsMapPresenter$hotel_details_map_releaseProvider
                            .get());
            HotelDetailsMixedModeFragment_MembersInjector.injectMNotificationManager(instance,
                    checkNotNull(activitySubcomponent.getHwFloatingNotificationManager(),
                            "Cannot return null from a non-@Nullable component method"));
            // The same data layer instance the activity received.
            HotelDetailsMixedModeFragment_MembersInjector
                    .injectMHotelDetailsMixedModeDataLayer(instance, bindHotelDetailsMixedModeDataLayerProvider
                            .get());
            HotelDetailsMixedModeFragment_MembersInjector.injectMDataAccessLayer(instance,
                    checkNotNull(activitySubcomponent.getDataAccessLayer(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Seeds and builds the gallery fragment component under the shared builder contract.
     */
    private final class HotelImageGalleryMixedModeFragmentSubComponentBuilder extends HotelImageGalleryMixedModeFragmentSubComponent.Builder {
        private HotelImageGalleryMixedModeFragment seedInstance;

        @Override
        public HotelImageGalleryMixedModeFragmentSubComponent build() {
            checkBuilderRequirement(seedInstance, HotelImageGalleryMixedModeFragment.class);
            return new HotelImageGalleryMixedModeFragmentSubComponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(HotelImageGalleryMixedModeFragment instance) {
            this.seedInstance = checkNotNull(instance);
        }
    }

    /**
     * Its providers make the seeded fragment act as the view of its own presenter, with one
     * presenter per nested component.
     */
    private final class HotelImageGalleryMixedModeFragmentSubComponentImpl implements HotelImageGalleryMixedModeFragmentSubComponent {
        private Provider<HotelImageGalleryMixedModeFragment> seedInstanceProvider;

        private Provider<IHotelImageGalleryMixedModeView> bindIHotelImageGalleryMixedModeViewProvider;

        private Provider<HotelImageGalleryMixedModePresenter> hotelImageGalleryMixedModePresenterProvider;

        private Provider<IHotelImageGalleryMixedModePresenter> bindIHotelImageGalleryMixedModePresenterProvider;

        private HotelImageGalleryMixedModeFragmentSubComponentImpl(
                HotelImageGalleryMixedModeFragment seedInstance) {
            // Sets all four providers before inject can run.
            initialize(seedInstance);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final HotelImageGalleryMixedModeFragment seedInstance) {
            // InstanceFactory wraps the seeded fragment so a provider returns it. It rejects null,
            // and the builder has already null-checked the fragment.
            this.seedInstanceProvider = InstanceFactory.create(seedInstance);
            // The raw cast exposes the fragment through the view-interface provider; get() still
            // returns the same seeded fragment.
            this.bindIHotelImageGalleryMixedModeViewProvider = DoubleCheck
                    .provider((Provider) seedInstanceProvider);
            // The presenter factory gets the view provider, so the presenter is tied to the seeded
            // fragment. In the dispatching flow that is the same object later passed to inject.
            this.hotelImageGalleryMixedModePresenterProvider = HotelImageGalleryMixedModePresenter_Factory
                    .create(hotelImageGalleryMixedModePresenterSubComponentBuilderProvider,
                            bindIHotelImageGalleryMixedModeViewProvider);
            // Caches the gallery presenter for this nested component, so one presenter is made per
            // injected fragment.
            this.bindIHotelImageGalleryMixedModePresenterProvider = DoubleCheck
                    .provider((Provider) hotelImageGalleryMixedModePresenterProvider);
        }

        @Override
        public void inject(HotelImageGalleryMixedModeFragment fragment) {
            injectHotelImageGalleryMixedModeFragment(fragment);
        }

        private HotelImageGalleryMixedModeFragment injectHotelImageGalleryMixedModeFragment(
                HotelImageGalleryMixedModeFragment instance) {
            HwFragment_MembersInjector.injectMTrackingHelper(instance,
                    checkNotNull(activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMCustomerProfile(instance,
                    checkNotNull(activitySubcomponent.sdkCustomerProfile(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance,
                    activitySubcomponent.isGooglePlayServiceAvailability());
            HwFragment_MembersInjector.injectMDeviceInfo(instance,
                    checkNotNull(activitySubcomponent.getDeviceInfo(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMMarketingParameters(instance,
                    checkNotNull(activitySubcomponent.getMarketingParameters(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMHwCrashlytics(instance,
                    checkNotNull(activitySubcomponent.getHwCrashlytics(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMHwLeanplum(instance,
                    checkNotNull(activitySubcomponent.getHwLeanplum(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMActivityHelper(instance,
                    checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            // Uses getHwImageLoader, the same getter as the photo fragment.
            HotelImageGalleryMixedModeFragment_MembersInjector.injectMImageLoader(instance,
                    checkNotNull(activitySubcomponent.getHwImageLoader(),
                            "Cannot return null from a non-@Nullable component method"));
            // The first get() builds the presenter, which resolves its view to the seeded
            // fragment.
            HotelImageGalleryMixedModeFragment_MembersInjector
                    .injectMPresenter(instance, bindIHotelImageGalleryMixedModePresenterProvider
                            .get());
            return instance;
        }
    }

    /**
     * Seeds and builds the photo fragment component under the shared builder contract.
     */
    private final class HotelPhotoFragmentSubComponentBuilder extends HotelPhotoFragmentSubComponent.Builder {
        private HotelPhotoFragment seedInstance;

        @Override
        public HotelPhotoFragmentSubComponent build() {
            checkBuilderRequirement(seedInstance, HotelPhotoFragment.class);
            return new HotelPhotoFragmentSubComponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(HotelPhotoFragment instance) {
            this.seedInstance = checkNotNull(instance);
        }
    }

    /**
     * Example: when a HotelPhotoFragment goes through the dispatching injector, its map entry
     * yields a new builder. seedInstance stores the fragment, build checks it and returns this
     * component, and inject then makes nine field assignments.
     */
    private final class HotelPhotoFragmentSubComponentImpl implements HotelPhotoFragmentSubComponent {
        private HotelPhotoFragmentSubComponentImpl(HotelPhotoFragment instance) {
        }

        @Override
        public void inject(HotelPhotoFragment fragment) {
            injectHotelPhotoFragment(fragment);
        }

        /**
         * Sets the eight base fragment fields shared with the other hotel fragments, then one
         * image loader.
         */
        private HotelPhotoFragment injectHotelPhotoFragment(HotelPhotoFragment instance) {
            HwFragment_MembersInjector.injectMTrackingHelper(instance,
                    checkNotNull(activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMCustomerProfile(instance,
                    checkNotNull(activitySubcomponent.sdkCustomerProfile(),
                            "Cannot return null from a non-@Nullable component method"));
            // Taken without a null check, like every other read of the availability flag.
            HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance,
                    activitySubcomponent.isGooglePlayServiceAvailability());
            HwFragment_MembersInjector.injectMDeviceInfo(instance,
                    checkNotNull(activitySubcomponent.getDeviceInfo(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMMarketingParameters(instance,
                    checkNotNull(activitySubcomponent.getMarketingParameters(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMHwCrashlytics(instance,
                    checkNotNull(activitySubcomponent.getHwCrashlytics(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMHwLeanplum(instance,
                    checkNotNull(activitySubcomponent.getHwLeanplum(),
                            "Cannot return null from a non-@Nullable component method"));
            HwFragment_MembersInjector.injectMActivityHelper(instance,
                    checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            HotelPhotoFragment_MembersInjector.injectMImageLoader(instance,
                    checkNotNull(activitySubcomponent.getHwImageLoader(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Seeds and builds the plain dialog component under the shared builder contract.
     */
    private final class HwDialogFragmentSubComponentBuilder extends HwDialogFragmentSubComponent.Builder {
        private HwDialogFragment seedInstance;

        @Override
        public HwDialogFragmentSubComponent build() {
            checkBuilderRequirement(seedInstance, HwDialogFragment.class);
            return new HwDialogFragmentSubComponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(HwDialogFragment instance) {
            this.seedInstance = checkNotNull(instance);
        }
    }

    /**
     * Keeps no state; the seed dialog is not stored.
     */
    private final class HwDialogFragmentSubComponentImpl implements HwDialogFragmentSubComponent {
        private HwDialogFragmentSubComponentImpl(HwDialogFragment instance) {
        }

        @Override
        public void inject(HwDialogFragment fragment) {
            injectHwDialogFragment(fragment);
        }

        /**
         * Sets only the dialog base's tracking helper.
         */
        private HwDialogFragment injectHwDialogFragment(HwDialogFragment instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance,
                    checkNotNull(activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Seeds and builds the alert dialog component under the shared builder contract.
     */
    private final class HwAlertDialogFragmentSubComponentBuilder extends HwAlertDialogFragmentSubComponent.Builder {
        private HwAlertDialogFragment seedInstance;

        @Override
        public HwAlertDialogFragmentSubComponent build() {
            checkBuilderRequirement(seedInstance, HwAlertDialogFragment.class);
            return new HwAlertDialogFragmentSubComponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(HwAlertDialogFragment instance) {
            this.seedInstance = checkNotNull(instance);
        }
    }

    /**
     * Keeps no state; the seed dialog is not stored.
     */
    private final class HwAlertDialogFragmentSubComponentImpl implements HwAlertDialogFragmentSubComponent {
        private HwAlertDialogFragmentSubComponentImpl(HwAlertDialogFragment instance) {
        }

        @Override
        public void inject(HwAlertDialogFragment fragment) {
            injectHwAlertDialogFragment(fragment);
        }

        /**
         * Sets the tracking helper twice, first for the dialog base class and then for the alert
         * dialog class, with a separate getter call and null check for each.
         */
        private HwAlertDialogFragment injectHwAlertDialogFragment(HwAlertDialogFragment instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance,
                    checkNotNull(activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            HwAlertDialogFragment_MembersInjector.injectMTrackingHelper(instance,
                    checkNotNull(activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Seeds and builds the environment dialog component under the shared builder contract.
     */
    private final class EnvironmentDialogSubComponentBuilder extends EnvironmentDialogSubComponent.Builder {
        private EnvironmentDialog seedInstance;

        @Override
        public EnvironmentDialogSubComponent build() {
            checkBuilderRequirement(seedInstance, EnvironmentDialog.class);
            return new EnvironmentDialogSubComponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(EnvironmentDialog instance) {
            this.seedInstance = checkNotNull(instance);
        }
    }

    /**
     * Keeps no state; the seed dialog is not stored.
     */
    private final class EnvironmentDialogSubComponentImpl implements EnvironmentDialogSubComponent {
        private EnvironmentDialogSubComponentImpl(EnvironmentDialog instance) {
        }

        @Override
        public void inject(EnvironmentDialog fragment) {
            injectEnvironmentDialog(fragment);
        }

        /**
         * Sets the tracking helper at the dialog base level and again at the environment dialog
         * level.
         */
        private EnvironmentDialog injectEnvironmentDialog(EnvironmentDialog instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance,
                    checkNotNull(activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            EnvironmentDialog_MembersInjector.injectMTrackingHelper(instance,
                    checkNotNull(activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Seeds and builds the API error dialog component under the shared builder contract.
     */
    private final class ForceApiErrorDialogSubComponentBuilder extends ForceAPIErrorDialogSubComponent.Builder {
        private ForceAPIErrorDialog seedInstance;

        @Override
        public ForceAPIErrorDialogSubComponent build() {
            checkBuilderRequirement(seedInstance, ForceAPIErrorDialog.class);
            return new ForceApiErrorDialogSubComponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(ForceAPIErrorDialog instance) {
            this.seedInstance = checkNotNull(instance);
        }
    }

    /**
     * Keeps no state; the seed dialog is not stored.
     */
    private final class ForceApiErrorDialogSubComponentImpl implements ForceAPIErrorDialogSubComponent {
        private ForceApiErrorDialogSubComponentImpl(ForceAPIErrorDialog instance) {
        }

        @Override
        public void inject(ForceAPIErrorDialog fragment) {
            injectForceAPIErrorDialog(fragment);
        }

        /**
         * Sets the dialog base tracking helper, then this dialog's own device info field.
         */
        private ForceAPIErrorDialog injectForceAPIErrorDialog(ForceAPIErrorDialog instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance,
                    checkNotNull(activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            ForceAPIErrorDialog_MembersInjector.injectMDeviceInfo(instance,
                    checkNotNull(activitySubcomponent.getDeviceInfo(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Seeds and builds the HTTP error dialog component under the shared builder contract.
     */
    private final class ForceHttpErrorDialogSubComponentBuilder extends ForceHTTPErrorDialogSubComponent.Builder {
        private ForceHTTPErrorDialog seedInstance;

        @Override
        public ForceHTTPErrorDialogSubComponent build() {
            checkBuilderRequirement(seedInstance, ForceHTTPErrorDialog.class);
            return new ForceHttpErrorDialogSubComponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(ForceHTTPErrorDialog instance) {
            this.seedInstance = checkNotNull(instance);
        }
    }

    /**
     * Keeps no state; the seed dialog is not stored.
     */
    private final class ForceHttpErrorDialogSubComponentImpl implements ForceHTTPErrorDialogSubComponent {
        private ForceHttpErrorDialogSubComponentImpl(ForceHTTPErrorDialog instance) {
        }

        @Override
        public void inject(ForceHTTPErrorDialog fragment) {
            injectForceHTTPErrorDialog(fragment);
        }

        /**
         * Mirrors the API error dialog: base tracking helper, then device info.
         */
        private ForceHTTPErrorDialog injectForceHTTPErrorDialog(ForceHTTPErrorDialog instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance,
                    checkNotNull(activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            ForceHTTPErrorDialog_MembersInjector.injectMDeviceInfo(instance,
                    checkNotNull(activitySubcomponent.getDeviceInfo(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Seeds and builds the phone dialog component under the shared builder contract.
     */
    private final class HwPhoneDialogSubComponentBuilder extends HwPhoneDialogFragmentSubComponent.Builder {
        private HwPhoneDialogFragment seedInstance;

        @Override
        public HwPhoneDialogFragmentSubComponent build() {
            checkBuilderRequirement(seedInstance, HwPhoneDialogFragment.class);
            return new HwPhoneDialogSubComponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(HwPhoneDialogFragment instance) {
            this.seedInstance = checkNotNull(instance);
        }
    }

    /**
     * Keeps no state; the seed dialog is not stored.
     */
    private final class HwPhoneDialogSubComponentImpl implements HwPhoneDialogFragmentSubComponent {
        private HwPhoneDialogSubComponentImpl(HwPhoneDialogFragment instance) {
        }

        @Override
        public void inject(HwPhoneDialogFragment fragment) {
            injectHwPhoneDialogFragment(fragment);
        }

        /**
         * Sets the tracking helper at the dialog base level and again for the phone dialog class.
         */
        private HwPhoneDialogFragment injectHwPhoneDialogFragment(HwPhoneDialogFragment instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(instance,
                    checkNotNull(activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            HwPhoneDialogFragment_MembersInjector.injectMTrackingHelper(instance,
                    checkNotNull(activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Seeds and builds the force-update dialog component under the shared builder contract.
     */
    private final class ForceUpdateDialogSubComponentBuilder extends ForceUpdateDialogFragmentSubComponent.Builder {
        private ForceUpdateDialogFragment seedInstance;

        @Override
        public ForceUpdateDialogFragmentSubComponent build() {
            checkBuilderRequirement(seedInstance, ForceUpdateDialogFragment.class);
            return new ForceUpdateDialogSubComponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(ForceUpdateDialogFragment instance) {
            this.seedInstance = checkNotNull(instance);
        }
    }

    /**
     * Keeps no state; the seed dialog is not stored.
     */
    private final class ForceUpdateDialogSubComponentImpl implements ForceUpdateDialogFragmentSubComponent {
        private ForceUpdateDialogSubComponentImpl(ForceUpdateDialogFragment instance) {
        }

        @Override
        public void inject(ForceUpdateDialogFragment fragment) {
            injectForceUpdateDialogFragment(fragment);
        }

        /**
         * Unlike the other dialog components, it sets no dialog-base members, only two fields
         * through the force-update class's own injector.
         */
        private ForceUpdateDialogFragment injectForceUpdateDialogFragment(
                ForceUpdateDialogFragment instance) {
            ForceUpdateDialogFragment_MembersInjector.injectMTrackingHelper(instance,
                    checkNotNull(activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            ForceUpdateDialogFragment_MembersInjector.injectMHwLeanplum(instance,
                    checkNotNull(activitySubcomponent.getHwLeanplum(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Needs no seed instance; build returns a new component on every call.
     */
    private final class HotelDetailsDataLayerSubComponentBuilder implements HotelDetailsMixedModeDataLayerSubComponent.Builder {
        @Override
        public HotelDetailsMixedModeDataLayerSubComponent build() {
            return new HotelDetailsDataLayerSubComponentImpl();
        }
    }

    /**
     * Sets the data layer's four fields straight from the ActivitySubcomponent. These are the same
     * four values the outer adapters give the data layer factory, read again here rather than
     * through those providers.
     */
    private final class HotelDetailsDataLayerSubComponentImpl implements HotelDetailsMixedModeDataLayerSubComponent {
        @Override
        public void inject(HotelDetailsMixedModeDataLayer layer) {
            injectHotelDetailsMixedModeDataLayer(layer);
        }

        private HotelDetailsMixedModeDataLayer injectHotelDetailsMixedModeDataLayer(
                HotelDetailsMixedModeDataLayer instance) {
            HotelDetailsMixedModeDataLayer_MembersInjector.injectMDeviceInfo(instance,
                    checkNotNull(activitySubcomponent.getDeviceInfo(),
                            "Cannot return null from a non-@Nullable component method"));
            HotelDetailsMixedModeDataLayer_MembersInjector.injectMTuneTracking(instance,
                    checkNotNull(activitySubcomponent.appHwTuneTracking(),
                            "Cannot return null from a non-@Nullable component method"));
            HotelDetailsMixedModeDataLayer_MembersInjector.injectMDataAccessLayer(instance,
                    checkNotNull(activitySubcomponent.getDataAccessLayer(),
                            "Cannot return null from a non-@Nullable component method"));
            // The application field receives the app-level Context from getApplicationContext,
            // checked for null like the other three.
            HotelDetailsMixedModeDataLayer_MembersInjector.injectMApplication(instance,
                    checkNotNull(activitySubcomponent.getApplicationContext(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Needs no seed instance; each build returns a new presenter component.
     */
    private final class HotelDetailsPresenterSubComponentBuilder implements HotelDetailsMixedModePresenterSubComponent.Builder {
        @Override
        public HotelDetailsMixedModePresenterSubComponent build() {
            return new HotelDetailsPresenterSubComponentImpl();
        }
    }

    private final class HotelDetailsPresenterSubComponentImpl implements HotelDetailsMixedModePresenterSubComponent {
        @Override
        public void inject(HotelDetailsMixedModePresenter presenter) {
            injectHotelDetailsMixedModePresenter(presenter);
        }

        /**
         * Takes the data layer and map presenter from the outer cached providers, so an injected
         * presenter shares them with the activity and the details fragment. Locale and profile
         * come straight from the app-level getters.
         */
        private HotelDetailsMixedModePresenter injectHotelDetailsMixedModePresenter(
                HotelDetailsMixedModePresenter instance) {
            HotelDetailsMixedModePresenter_MembersInjector.injectMLocaleUtils(instance,
                    checkNotNull(activitySubcomponent.getLocaleUtils(),
                            "Cannot return null from a non-@Nullable component method"));
            HotelDetailsMixedModePresenter_MembersInjector
                    .injectMDataLayer(instance, bindHotelDetailsMixedModeDataLayerProvider.get());
            HotelDetailsMixedModePresenter_MembersInjector
                    .injectMMapPresenter(instance, provideHotelDetailsMapPresenter$hotel_details_map_releaseProvider
                            .get());
            HotelDetailsMixedModePresenter_MembersInjector.injectMCustomerProfile(instance,
                    checkNotNull(activitySubcomponent.sdkCustomerProfile(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Needs no seed instance; each build returns a new gallery presenter component.
     */
    private final class HotelImageGalleryPresenterSubComponentBuilder implements HotelImageGalleryMixedModePresenterSubComponent.Builder {
        @Override
        public HotelImageGalleryMixedModePresenterSubComponent build() {
            return new HotelImageGalleryPresenterSubComponentImpl();
        }
    }

    /**
     * inject has an empty body, so passing a gallery presenter to this component leaves every
     * field of it unchanged.
     */
    private final class HotelImageGalleryPresenterSubComponentImpl implements HotelImageGalleryMixedModePresenterSubComponent {
        @Override
        public void inject(HotelImageGalleryMixedModePresenter presenter) {
        }
    }
}
