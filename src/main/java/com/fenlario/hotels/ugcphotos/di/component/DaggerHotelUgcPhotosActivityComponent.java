/*
 * Builds the object graph for HotelUgcPhotosActivity and the fragments and dialogs it hosts,
 * taking every dependency from one ActivitySubcomponent supplied through the builder. Callers go
 * through builder(), set appSubcomponent and activity, then call build(); the private constructor
 * stores the subcomponent and creates providers that fetch nothing until asked. inject(activity)
 * fills the activity's fields and hands it a DispatchingAndroidInjector whose map routes each of
 * ten fragment classes to a fresh per-fragment subcomponent. Those inner subcomponents read the
 * outer activitySubcomponent and provider fields, and the photos fragment's subcomponent also
 * builds one cached presenter from the outer providers.
 */
package com.fenlario.hotels.ugcphotos.di.component;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.common.collect.ImmutableMap;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.HwBaseActivity_MembersInjector;
import com.fenlario.common.activity.HwFragmentActivity_MembersInjector;
import com.fenlario.common.amazonaws.api.IAmazonWebServiceManager;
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
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.hotels.ugcphotos.activity.HotelUgcPhotosActivity;
import com.fenlario.hotels.ugcphotos.activity.HotelUgcPhotosActivity_MembersInjector;
import com.fenlario.hotels.ugcphotos.api.IHotelUgcPhotosPresenter;
import com.fenlario.hotels.ugcphotos.di.subcomponent.HotelUgcPhotosFragmentSubcomponent;
import com.fenlario.hotels.ugcphotos.di.subcomponent.HotelUgcPhotosPresenterSubcomponent;
import com.fenlario.hotels.ugcphotos.di.subcomponent.HotelUgcPhotosUploadDialogFragmentSubcomponent;
import com.fenlario.hotels.ugcphotos.di.subcomponent.HotelUgcThankYouFragmentSubcomponent;
import com.fenlario.hotels.ugcphotos.fragment.HotelUgcPhotosFragment;
import com.fenlario.hotels.ugcphotos.fragment.HotelUgcPhotosFragment_MembersInjector;
import com.fenlario.hotels.ugcphotos.fragment.HotelUgcPhotosUploadDialogFragment;
import com.fenlario.hotels.ugcphotos.fragment.HotelUgcThankYouFragment;
import com.fenlario.hotels.ugcphotos.fragment.HotelUgcThankYouFragment_MembersInjector;
import com.fenlario.hotels.ugcphotos.presenter.HotelUgcPhotosPresenter;
import com.fenlario.hotels.ugcphotos.presenter.HotelUgcPhotosPresenter_Factory;
import com.fenlario.hotels.ugcphotos.presenter.HotelUgcPhotosPresenter_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * The constructor is private, so an instance can only come from Builder.build(). After
 * construction the only state is the subcomponent reference and the provider fields set once in
 * initialize; every dependency value is fetched afresh when an injection or a provider's get()
 * runs.
 */
public final class DaggerHotelUgcPhotosActivityComponent implements HotelUgcPhotosActivityComponent {
    /**
     * Set once in the constructor and read by the outer inject path and by every inner
     * subcomponent class. Accessors are called at injection time, not at build time, so an
     * injection sees whatever the subcomponent returns at that moment.
     */
    private final ActivitySubcomponent activitySubcomponent;

    /**
     * Hands out a new, stateless HotelUgcPhotosPresenterSubcomponent builder on each get(). Its
     * only reader here is HotelUgcPhotosPresenter_Factory, which gets it as the first of its six
     * providers.
     */
    private Provider<HotelUgcPhotosPresenterSubcomponent.Builder> hotelUgcPhotosPresenterSubcomponentBuilderProvider;

    /**
     * This field and the four after it wrap single ActivitySubcomponent accessors. Each get()
     * calls the accessor again and null-checks it, with no caching. Their only reader here is the
     * presenter factory inside HotelUgcPhotosFragmentSubcomponentImpl.
     */
    private Provider<Context> getApplicationContextProvider;

    private Provider<IDeviceInfo> getDeviceInfoProvider;

    private Provider<IDataAccessLayer> getDataAccessLayerProvider;

    private Provider<IAmazonWebServiceManager> getAmazonWebServiceManagerProvider;

    private Provider<IHomePageInMemoryStorage> getHomePageInMemoryStorageProvider;

    /**
     * This field and the nine builder providers after it become the values of the fragment-class
     * map. Each get() returns a new builder, so each fragment injected through the dispatching
     * injector gets its own subcomponent instance.
     */
    private Provider<HotelUgcPhotosFragmentSubcomponent.Builder>
            hotelUgcPhotosFragmentSubcomponentBuilderProvider;

    private Provider<HotelUgcPhotosUploadDialogFragmentSubcomponent.Builder>
            hotelUgcPhotosUploadDialogFragmentSubcomponentBuilderProvider;

    private Provider<HotelUgcThankYouFragmentSubcomponent.Builder>
            hotelUgcThankYouFragmentSubcomponentBuilderProvider;

    /**
     * The six providers from here on serve dialog classes from the common fragment package.
     * Registering them in this activity's map lets those dialogs be injected while this activity
     * hosts them.
     */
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
     * Only Builder.build() calls this, after both arguments have passed their checks. The field is
     * assigned before initialize runs, and inner classes read it later when an injection happens.
     */
    private DaggerHotelUgcPhotosActivityComponent(ActivitySubcomponent activitySubcomponent,
            HotelUgcPhotosActivity activity) {
        this.activitySubcomponent = activitySubcomponent;
        // Creating the providers here fetches nothing from the subcomponent. A null accessor
        // result therefore fails only when some injection or provider get() later asks for that
        // value.
        initialize(activitySubcomponent, activity);
    }

    /**
     * Entry point for callers. Both appSubcomponent and activity must be set on the returned
     * builder before build(), or build() throws.
     */
    public static HotelUgcPhotosActivityComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order here does not matter, because no provider reads another while being
     * created. The presenter factory that combines the outer providers is built later, inside
     * HotelUgcPhotosFragmentSubcomponentImpl, by which time every field below is set.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ActivitySubcomponent subcomponent, final HotelUgcPhotosActivity activity) {
        // The anonymous class returns a new builder on every get(), and those builders carry no
        // state.
        this.hotelUgcPhotosPresenterSubcomponentBuilderProvider = new Provider<HotelUgcPhotosPresenterSubcomponent.Builder>() {
            @Override
            public HotelUgcPhotosPresenterSubcomponent.Builder get() {
                return new HotelUgcPhotosPresenterSubcomponentImplBuilder();
            }
        };
        // Each wrapper keeps the subcomponent reference rather than a value, so the accessor runs
        // on every get(). A null result throws a NullPointerException only at that point, carrying
        // the message shown in the wrapper.
        this.getApplicationContextProvider =
                new ApplicationContextProvider(subcomponent);
        this.getDeviceInfoProvider =
                new DeviceInfoProvider(subcomponent);
        this.getDataAccessLayerProvider =
                new DataAccessLayerProvider(subcomponent);
        this.getAmazonWebServiceManagerProvider =
                new AmazonWebServiceManagerProvider(subcomponent);
        this.getHomePageInMemoryStorageProvider =
                new HomePageInMemoryStorageProvider(subcomponent);
        // A fresh builder per get() means two HotelUgcPhotosFragment instances injected through
        // the dispatching injector get two subcomponents. Each subcomponent has its own cached
        // presenter.
        this.hotelUgcPhotosFragmentSubcomponentBuilderProvider =
                new Provider<HotelUgcPhotosFragmentSubcomponent.Builder>() {
                    @Override
                    public HotelUgcPhotosFragmentSubcomponent.Builder get() {
                        return new HotelUgcPhotosFragmentSubcomponentImplBuilder();
                    }
                };
        // Same per-call builder pattern for the upload dialog. Its subcomponent sets only one
        // field on the dialog.
        this.hotelUgcPhotosUploadDialogFragmentSubcomponentBuilderProvider =
                new Provider<HotelUgcPhotosUploadDialogFragmentSubcomponent.Builder>() {
                    @Override
                    public HotelUgcPhotosUploadDialogFragmentSubcomponent.Builder get() {
                        return new HotelUgcPhotosUploadDialogFragmentSubcomponentImplBuilder();
                    }
                };
        // Builder provider for the thank-you fragment, following the same per-call pattern.
        this.hotelUgcThankYouFragmentSubcomponentBuilderProvider =
                new Provider<HotelUgcThankYouFragmentSubcomponent.Builder>() {
                    @Override
                    public HotelUgcThankYouFragmentSubcomponent.Builder get() {
                        return new HotelUgcThankYouFragmentSubcomponentImplBuilder();
                    }
                };
        // Same per-call pattern for the common HwDialogFragment. The map key is the exact class,
        // so this entry is used only when a fragment's runtime class is HwDialogFragment itself.
        this.hwDialogFragmentSubComponentBuilderProvider =
                new Provider<HwDialogFragmentSubComponent.Builder>() {
                    @Override
                    public HwDialogFragmentSubComponent.Builder get() {
                        return new HwDialogFragmentSubComponentImplBuilder();
                    }
                };
        // The alert dialog has its own entry. Its runtime class does not match the
        // HwDialogFragment key, so it needs one to be injectable.
        this.hwAlertDialogFragmentSubComponentBuilderProvider =
                new Provider<HwAlertDialogFragmentSubComponent.Builder>() {
                    @Override
                    public HwAlertDialogFragmentSubComponent.Builder get() {
                        return new HwAlertDialogFragmentSubComponentImplBuilder();
                    }
                };
        // Builder provider for the environment dialog. Its subcomponent sets the base dialog field
        // and then the dialog's own field.
        this.environmentDialogSubComponentBuilderProvider =
                new Provider<EnvironmentDialogSubComponent.Builder>() {
                    @Override
                    public EnvironmentDialogSubComponent.Builder get() {
                        return new EnvironmentDialogSubComponentImplBuilder();
                    }
                };
        // The API-error and HTTP-error dialogs each have their own entry. Both subcomponents
        // inject the tracking helper and device info.
        this.forceAPIErrorDialogSubComponentBuilderProvider =
                new Provider<ForceAPIErrorDialogSubComponent.Builder>() {
                    @Override
                    public ForceAPIErrorDialogSubComponent.Builder get() {
                        return new ForceAPIErrorDialogSubComponentImplBuilder();
                    }
                };
        this.forceHTTPErrorDialogSubComponentBuilderProvider =
                new Provider<ForceHTTPErrorDialogSubComponent.Builder>() {
                    @Override
                    public ForceHTTPErrorDialogSubComponent.Builder get() {
                        return new ForceHTTPErrorDialogSubComponentImplBuilder();
                    }
                };
        // Builder provider for the phone dialog. Its subcomponent follows the same two-group shape
        // as the alert dialog's.
        this.hwPhoneDialogFragmentSubComponentBuilderProvider =
                new Provider<HwPhoneDialogFragmentSubComponent.Builder>() {
                    @Override
                    public HwPhoneDialogFragmentSubComponent.Builder get() {
                        return new HwPhoneDialogFragmentSubComponentImplBuilder();
                    }
                };
        // Builder provider for the force-update dialog. Its subcomponent goes through a different
        // injector class than the other dialogs.
        this.forceUpdateDialogFragmentSubComponentBuilderProvider =
                new Provider<ForceUpdateDialogFragmentSubComponent.Builder>() {
                    @Override
                    public ForceUpdateDialogFragmentSubComponent.Builder get() {
                        return new ForceUpdateDialogFragmentSubComponentImplBuilder();
                    }
                };
    }

    /**
     * The activity passes itself in. Each call rebuilds the dispatching injector and refetches
     * every dependency, so calling inject twice replaces the fields with freshly fetched values.
     */
    @Override
    public void inject(HotelUgcPhotosActivity activity) {
        injectHotelUgcPhotosActivity(activity);
    }

    /**
     * The map has ten entries keyed by exact fragment class. dagger.android looks up the
     * instance's runtime class, so a HwAlertDialogFragment resolves to its own entry and never
     * falls back to the HwDialogFragment one. The raw Provider casts are needed because Java
     * generics are invariant: a Provider of a subcomponent builder type is not a
     * Provider<AndroidInjector.Factory<?>>. ImmutableMap's build() throws IllegalArgumentException
     * on a repeated key, so a duplicated class would fail here.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
        return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builder()
                .put(
                        HotelUgcPhotosFragment.class,
                        (Provider) hotelUgcPhotosFragmentSubcomponentBuilderProvider)
                .put(
                        HotelUgcPhotosUploadDialogFragment.class,
                        (Provider) hotelUgcPhotosUploadDialogFragmentSubcomponentBuilderProvider)
                .put(
                        HotelUgcThankYouFragment.class,
                        (Provider) hotelUgcThankYouFragmentSubcomponentBuilderProvider)
                .put(
                        HwDialogFragment.class,
                        (Provider) hwDialogFragmentSubComponentBuilderProvider)
                .put(
                        HwAlertDialogFragment.class,
                        (Provider) hwAlertDialogFragmentSubComponentBuilderProvider)
                .put(
                        EnvironmentDialog.class,
                        (Provider) environmentDialogSubComponentBuilderProvider)
                .put(
                        ForceAPIErrorDialog.class,
                        (Provider) forceAPIErrorDialogSubComponentBuilderProvider)
                .put(
                        ForceHTTPErrorDialog.class,
                        (Provider) forceHTTPErrorDialogSubComponentBuilderProvider)
                .put(
                        HwPhoneDialogFragment.class,
                        (Provider) hwPhoneDialogFragmentSubComponentBuilderProvider)
                .put(
                        ForceUpdateDialogFragment.class,
                        (Provider) forceUpdateDialogFragmentSubComponentBuilderProvider)
                .build();
    }

    /**
     * Called once per activity injection, creating a new map and injector each time. The provider
     * fields it reads are shared. The second, empty map registers no lookups by class-name string,
     * so only the ten class keys can resolve.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
        return dagger.android.DispatchingAndroidInjector_Factory.newInstance(
                getMapOfClassOfAndProviderOfFactoryOf(),
                ImmutableMap.of());
    }

    /**
     * Fields are set in three groups: those declared by HwBaseActivity, then HwFragmentActivity's,
     * then HotelUgcPhotosActivity's own. Each accessor result is checked, and the first null
     * throws a NullPointerException, leaving earlier fields set and later ones untouched.
     */
    private HotelUgcPhotosActivity injectHotelUgcPhotosActivity(HotelUgcPhotosActivity instance) {
        // The dispatching injector goes in first. The raw cast lets the Fragment-typed injector
        // pass to the base-class setter whatever parameterisation that setter declares.
        HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
                instance, (DispatchingAndroidInjector) getDispatchingAndroidInjectorOfFragment());
        // getHwOmnitureHelper is called here and again for the HwFragmentActivity group below.
        // These are two separate calls, each checked on its own, so the fields hold what each call
        // returned.
        HwBaseActivity_MembersInjector.injectMTrackingHelper(
                instance,
                Preconditions.checkNotNull(
                        activitySubcomponent.getHwOmnitureHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        // Device info, user agent and customer credential are each fetched here and fetched a
        // second time for the HwFragmentActivity group.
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
        // The customer profile for both activity groups comes from sdkCustomerProfile, the
        // accessor the fragment subcomponents also use.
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
        // The timeout listener comes from getResultTimeoutListenerImpl, and the same accessor
        // serves the HwFragmentActivity field further down.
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
        // Only the HwBaseActivity group receives the activity helper. The HwFragmentActivity group
        // below sets no such field.
        HwBaseActivity_MembersInjector.injectMActivityHelper(
                instance,
                Preconditions.checkNotNull(
                        activitySubcomponent.sdkHwBaseActivityHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        // This field uses the sdk-prefixed accessor, while the HwFragmentActivity tracking field
        // below uses appHwTuneTracking. The two fields can therefore hold different objects.
        HwBaseActivity_MembersInjector.injectMTuneTracking(
                instance,
                Preconditions.checkNotNull(
                        activitySubcomponent.sdkTuneTracking(),
                        "Cannot return null from a non-@Nullable component method"));
        // The HwFragmentActivity group repeats most of the base group's dependencies, each fetched
        // and checked again rather than reused from the calls above.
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
        // The activity's own two fields come last. The floating notification manager is fetched
        // here for the third time in this method.
        HotelUgcPhotosActivity_MembersInjector.injectMAmazonWebServiceManager(
                instance,
                Preconditions.checkNotNull(
                        activitySubcomponent.getAmazonWebServiceManager(),
                        "Cannot return null from a non-@Nullable component method"));
        HotelUgcPhotosActivity_MembersInjector.injectMNotificationManager(
                instance,
                Preconditions.checkNotNull(
                        activitySubcomponent.getHwFloatingNotificationManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Holds the two required inputs until build(). Setters return this for chaining and overwrite
     * on a repeat call. Calling build() twice yields two separate components over the same
     * subcomponent.
     */
    private static final class Builder implements HotelUgcPhotosActivityComponent.Builder {
        private ActivitySubcomponent subcomponent;

        private HotelUgcPhotosActivity activity;

        @Override
        public HotelUgcPhotosActivityComponent build() {
            // The setters already reject null, so these checks catch only a setter that was never
            // called. checkBuilderRequirement then throws IllegalStateException naming the missing
            // class.
            Preconditions.checkBuilderRequirement(subcomponent, ActivitySubcomponent.class);
            Preconditions.checkBuilderRequirement(activity, HotelUgcPhotosActivity.class);
            return new DaggerHotelUgcPhotosActivityComponent(subcomponent, activity);
        }

        @Override
        public Builder activity(HotelUgcPhotosActivity activity) {
            // Fails fast with a NullPointerException at set time, so build() never sees a null
            // passed in explicitly.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public Builder appSubcomponent(ActivitySubcomponent subcomponent) {
            this.subcomponent = Preconditions.checkNotNull(subcomponent);
            return this;
        }
    }

    /**
     * Forwards to getApplicationContext on every get(), with no caching. The presenter factory is
     * the only holder of this provider.
     */
    private static class ApplicationContextProvider implements Provider<Context> {
        private final ActivitySubcomponent subcomponent;

        ApplicationContextProvider(ActivitySubcomponent subcomponent) {
            this.subcomponent = subcomponent;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(
                    subcomponent.getApplicationContext(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same forwarding pattern for device info. The activity and fragment injection paths call
     * getDeviceInfo directly instead of going through this.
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
     * Forwards to getDataAccessLayer. The presenter subcomponent also calls that accessor directly
     * when it injects the presenter.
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
     * Forwards to getAmazonWebServiceManager for the presenter factory. The activity's own field
     * takes the same accessor directly.
     */
    private static class AmazonWebServiceManagerProvider
            implements Provider<IAmazonWebServiceManager> {
        private final ActivitySubcomponent subcomponent;

        AmazonWebServiceManagerProvider(ActivitySubcomponent subcomponent) {
            this.subcomponent = subcomponent;
        }

        @Override
        public IAmazonWebServiceManager get() {
            return Preconditions.checkNotNull(
                    subcomponent.getAmazonWebServiceManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to getHomePageInMemoryStorage. Within this component only presenter creation and
     * presenter injection use this storage.
     */
    private static class HomePageInMemoryStorageProvider
            implements Provider<IHomePageInMemoryStorage> {
        private final ActivitySubcomponent subcomponent;

        HomePageInMemoryStorageProvider(ActivitySubcomponent subcomponent) {
            this.subcomponent = subcomponent;
        }

        @Override
        public IHomePageInMemoryStorage get() {
            return Preconditions.checkNotNull(
                    subcomponent.getHomePageInMemoryStorage(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * A non-static inner class, so the subcomponent it builds can reach the outer provider fields
     * and activitySubcomponent. seedInstance must run before build(). On the dispatching path, the
     * builder's create call does both in that order.
     */
    private final class HotelUgcPhotosFragmentSubcomponentImplBuilder
            extends HotelUgcPhotosFragmentSubcomponent.Builder {
        private HotelUgcPhotosFragment fragment;

        @Override
        public HotelUgcPhotosFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(fragment, HotelUgcPhotosFragment.class);
            return new HotelUgcPhotosFragmentSubcomponentImpl(fragment);
        }

        @Override
        public void seedInstance(HotelUgcPhotosFragment instance) {
            // A null fragment is rejected here. build() then throws only if seedInstance was never
            // called.
            this.fragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Same seed-then-build contract. The seeded dialog goes to the subcomponent constructor, which
     * does not keep it.
     */
    private final class HotelUgcPhotosUploadDialogFragmentSubcomponentImplBuilder
            extends HotelUgcPhotosUploadDialogFragmentSubcomponent.Builder {
        private HotelUgcPhotosUploadDialogFragment fragment;

        @Override
        public HotelUgcPhotosUploadDialogFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(fragment, HotelUgcPhotosUploadDialogFragment.class);
            return new HotelUgcPhotosUploadDialogFragmentSubcomponentImpl(fragment);
        }

        @Override
        public void seedInstance(HotelUgcPhotosUploadDialogFragment instance) {
            this.fragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Seed-then-build builder for the thank-you fragment. It produces a subcomponent with no
     * cached state.
     */
    private final class HotelUgcThankYouFragmentSubcomponentImplBuilder
            extends HotelUgcThankYouFragmentSubcomponent.Builder {
        private HotelUgcThankYouFragment fragment;

        @Override
        public HotelUgcThankYouFragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(fragment, HotelUgcThankYouFragment.class);
            return new HotelUgcThankYouFragmentSubcomponentImpl(fragment);
        }

        @Override
        public void seedInstance(HotelUgcThankYouFragment instance) {
            this.fragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builder for the base dialog's subcomponent. It is reached only when a fragment's runtime
     * class is exactly HwDialogFragment.
     */
    private final class HwDialogFragmentSubComponentImplBuilder
            extends HwDialogFragmentSubComponent.Builder {
        private HwDialogFragment fragment;

        @Override
        public HwDialogFragmentSubComponent build() {
            Preconditions.checkBuilderRequirement(fragment, HwDialogFragment.class);
            return new HwDialogFragmentSubComponentImpl(fragment);
        }

        @Override
        public void seedInstance(HwDialogFragment instance) {
            this.fragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builder for the alert dialog's subcomponent, following the same seed-then-build shape.
     */
    private final class HwAlertDialogFragmentSubComponentImplBuilder
            extends HwAlertDialogFragmentSubComponent.Builder {
        private HwAlertDialogFragment fragment;

        @Override
        public HwAlertDialogFragmentSubComponent build() {
            Preconditions.checkBuilderRequirement(fragment, HwAlertDialogFragment.class);
            return new HwAlertDialogFragmentSubComponentImpl(fragment);
        }

        @Override
        public void seedInstance(HwAlertDialogFragment instance) {
            this.fragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * This builder and the next two name their field dialog rather than fragment. The contract is
     * unchanged.
     */
    private final class EnvironmentDialogSubComponentImplBuilder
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

    private final class ForceAPIErrorDialogSubComponentImplBuilder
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

    private final class ForceHTTPErrorDialogSubComponentImplBuilder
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

    /**
     * Builder for the phone dialog's subcomponent. The check and build steps match the other
     * builders.
     */
    private final class HwPhoneDialogFragmentSubComponentImplBuilder
            extends HwPhoneDialogFragmentSubComponent.Builder {
        private HwPhoneDialogFragment fragment;

        @Override
        public HwPhoneDialogFragmentSubComponent build() {
            Preconditions.checkBuilderRequirement(fragment, HwPhoneDialogFragment.class);
            return new HwPhoneDialogFragmentSubComponentImpl(fragment);
        }

        @Override
        public void seedInstance(HwPhoneDialogFragment instance) {
            this.fragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builder for the force-update dialog's subcomponent, with the same seed-then-build contract.
     */
    private final class ForceUpdateDialogFragmentSubComponentImplBuilder
            extends ForceUpdateDialogFragmentSubComponent.Builder {
        private ForceUpdateDialogFragment fragment;

        @Override
        public ForceUpdateDialogFragmentSubComponent build() {
            Preconditions.checkBuilderRequirement(fragment, ForceUpdateDialogFragment.class);
            return new ForceUpdateDialogFragmentSubComponentImpl(fragment);
        }

        @Override
        public void seedInstance(ForceUpdateDialogFragment instance) {
            this.fragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Takes no seed instance. Every build() returns a new, stateless implementation that draws all
     * its values from the outer activitySubcomponent.
     */
    private final class HotelUgcPhotosPresenterSubcomponentImplBuilder
            implements HotelUgcPhotosPresenterSubcomponent.Builder {
        @Override
        public HotelUgcPhotosPresenterSubcomponent build() {
            return new HotelUgcPhotosPresenterSubcomponentImpl();
        }
    }

    /**
     * Injects a presenter's fields by calling the subcomponent accessors directly, not through the
     * outer provider fields. Its values match what those providers return only in that both call
     * the same accessors.
     */
    private final class HotelUgcPhotosPresenterSubcomponentImpl
            implements HotelUgcPhotosPresenterSubcomponent {
        @Override
        public void inject(HotelUgcPhotosPresenter presenter) {
            injectHotelUgcPhotosPresenter(presenter);
        }

        /**
         * Five fields are set in order: context, device info, data access layer, web service
         * manager, then home-page storage. The first null accessor result throws and leaves the
         * later fields unset.
         */
        private HotelUgcPhotosPresenter injectHotelUgcPhotosPresenter(
                HotelUgcPhotosPresenter instance) {
            HotelUgcPhotosPresenter_MembersInjector.injectMContext(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getApplicationContext(),
                            "Cannot return null from a non-@Nullable component method"));
            HotelUgcPhotosPresenter_MembersInjector.injectMDeviceInfo(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getDeviceInfo(),
                            "Cannot return null from a non-@Nullable component method"));
            HotelUgcPhotosPresenter_MembersInjector.injectMDataAccessLayer(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getDataAccessLayer(),
                            "Cannot return null from a non-@Nullable component method"));
            HotelUgcPhotosPresenter_MembersInjector.injectMAmazonWebServiceManager(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getAmazonWebServiceManager(),
                            "Cannot return null from a non-@Nullable component method"));
            HotelUgcPhotosPresenter_MembersInjector.injectMHomePageInMemoryStorage(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getHomePageInMemoryStorage(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Owns the presenter for one fragment injection. Because the outer builder provider makes a
     * new instance of this class per dispatch, the cached presenter below is per subcomponent, not
     * per activity.
     */
    private final class HotelUgcPhotosFragmentSubcomponentImpl
            implements HotelUgcPhotosFragmentSubcomponent {
        /**
         * Unscoped: each get() on this factory-backed provider makes a new
         * HotelUgcPhotosPresenter. The fragment receives its presenter only through the cached
         * wrapper below.
         */
        private Provider<HotelUgcPhotosPresenter> hotelUgcPhotosPresenterProvider;
        private Provider<IHotelUgcPhotosPresenter> iHotelUgcPhotosPresenterProvider;

        private HotelUgcPhotosFragmentSubcomponentImpl(HotelUgcPhotosFragment fragment) {
            initialize(fragment);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final HotelUgcPhotosFragment fragment) {
            // Combines six outer providers, the presenter subcomponent builder and five service
            // wrappers. The outer initialize ran in the component constructor, so none of them is
            // null here.
            this.hotelUgcPhotosPresenterProvider = HotelUgcPhotosPresenter_Factory.create(
                            hotelUgcPhotosPresenterSubcomponentBuilderProvider,
                            getApplicationContextProvider,
                            getDeviceInfoProvider,
                            getDataAccessLayerProvider,
                            getAmazonWebServiceManagerProvider,
                            getHomePageInMemoryStorageProvider);
            // DoubleCheck caches the first presenter. Injecting one fragment twice through the
            // same subcomponent reuses that presenter, while two dispatches create two
            // subcomponents and two presenters. The raw cast lets a
            // Provider<HotelUgcPhotosPresenter> be wrapped as a
            // Provider<IHotelUgcPhotosPresenter>.
            this.iHotelUgcPhotosPresenterProvider =
                    DoubleCheck.provider((Provider) hotelUgcPhotosPresenterProvider);
        }

        @Override
        public void inject(HotelUgcPhotosFragment fragment) {
            injectHotelUgcPhotosFragment(fragment);
        }

        /**
         * HwFragment's fields are set first, then the fragment's own presenter and notification
         * manager. A null from any checked accessor stops the sequence at that field.
         */
        private HotelUgcPhotosFragment injectHotelUgcPhotosFragment(HotelUgcPhotosFragment instance) {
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
            // This value goes in as returned, with no non-null check around it, unlike the other
            // dependencies in this method.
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
            // The presenter is first created here on the first get(). Its creation runs the
            // factory with the outer providers, so a null from one of their accessors surfaces as
            // a NullPointerException during this fragment's injection.
            HotelUgcPhotosFragment_MembersInjector.injectMHotelUgcPhotosPresenter(
                    instance, iHotelUgcPhotosPresenterProvider.get());
            HotelUgcPhotosFragment_MembersInjector.injectMNotificationManager(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getHwFloatingNotificationManager(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * The seeded dialog is not stored. inject sets only the tracking helper field, through
     * HwDialogFragment's injector, on whichever instance it receives.
     */
    private final class HotelUgcPhotosUploadDialogFragmentSubcomponentImpl
            implements HotelUgcPhotosUploadDialogFragmentSubcomponent {
        private HotelUgcPhotosUploadDialogFragmentSubcomponentImpl(HotelUgcPhotosUploadDialogFragment fragment) {
        }

        @Override
        public void inject(HotelUgcPhotosUploadDialogFragment fragment) {
            injectHotelUgcPhotosUploadDialogFragment(fragment);
        }

        private HotelUgcPhotosUploadDialogFragment injectHotelUgcPhotosUploadDialogFragment(
                HotelUgcPhotosUploadDialogFragment instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Sets the same HwFragment group as the photos fragment, then its own notification manager. No
     * presenter is involved, so this class keeps no fields.
     */
    private final class HotelUgcThankYouFragmentSubcomponentImpl
            implements HotelUgcThankYouFragmentSubcomponent {
        private HotelUgcThankYouFragmentSubcomponentImpl(HotelUgcThankYouFragment fragment) {
        }

        @Override
        public void inject(HotelUgcThankYouFragment fragment) {
            injectHotelUgcThankYouFragment(fragment);
        }

        private HotelUgcThankYouFragment injectHotelUgcThankYouFragment(HotelUgcThankYouFragment instance) {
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
            // As in the photos fragment, the availability value is passed without a non-null
            // check.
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
            HotelUgcThankYouFragment_MembersInjector.injectMNotificationManager(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getHwFloatingNotificationManager(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * A single field: the tracking helper declared by HwDialogFragment.
     */
    private final class HwDialogFragmentSubComponentImpl
            implements HwDialogFragmentSubComponent {
        private HwDialogFragmentSubComponentImpl(HwDialogFragment fragment) {
        }

        @Override
        public void inject(HwDialogFragment fragment) {
            injectHwDialogFragment(fragment);
        }

        private HwDialogFragment injectHwDialogFragment(HwDialogFragment instance) {
            HwDialogFragment_MembersInjector.injectMTrackingHelper(
                    instance,
                    Preconditions.checkNotNull(
                            activitySubcomponent.getHwOmnitureHelper(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Sets HwDialogFragment's tracking field, then the alert dialog's own. These are two separate
     * getHwOmnitureHelper calls, each checked independently.
     */
    private final class HwAlertDialogFragmentSubComponentImpl
            implements HwAlertDialogFragmentSubComponent {
        private HwAlertDialogFragmentSubComponentImpl(HwAlertDialogFragment fragment) {
        }

        @Override
        public void inject(HwAlertDialogFragment fragment) {
            injectHwAlertDialogFragment(fragment);
        }

        private HwAlertDialogFragment injectHwAlertDialogFragment(HwAlertDialogFragment instance) {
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
     * Same two-step shape as the alert dialog: the base dialog field first, then
     * EnvironmentDialog's own tracking field.
     */
    private final class EnvironmentDialogSubComponentImpl
            implements EnvironmentDialogSubComponent {
        private EnvironmentDialogSubComponentImpl(EnvironmentDialog dialog) {
        }

        @Override
        public void inject(EnvironmentDialog dialog) {
            injectEnvironmentDialog(dialog);
        }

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
     * Sets the base dialog tracking field, then device info through the API-error dialog's own
     * injector.
     */
    private final class ForceAPIErrorDialogSubComponentImpl
            implements ForceAPIErrorDialogSubComponent {
        private ForceAPIErrorDialogSubComponentImpl(ForceAPIErrorDialog dialog) {
        }

        @Override
        public void inject(ForceAPIErrorDialog dialog) {
            injectForceAPIErrorDialog(dialog);
        }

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
     * Mirrors the API-error dialog: the base tracking field, then device info via
     * ForceHTTPErrorDialog's injector.
     */
    private final class ForceHTTPErrorDialogSubComponentImpl
            implements ForceHTTPErrorDialogSubComponent {
        private ForceHTTPErrorDialogSubComponentImpl(ForceHTTPErrorDialog dialog) {
        }

        @Override
        public void inject(ForceHTTPErrorDialog dialog) {
            injectForceHTTPErrorDialog(dialog);
        }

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
     * Like the alert dialog, it sets the tracking helper twice through two injectors, base first.
     */
    private final class HwPhoneDialogFragmentSubComponentImpl
            implements HwPhoneDialogFragmentSubComponent {
        private HwPhoneDialogFragmentSubComponentImpl(HwPhoneDialogFragment fragment) {
        }

        @Override
        public void inject(HwPhoneDialogFragment fragment) {
            injectHwPhoneDialogFragment(fragment);
        }

        private HwPhoneDialogFragment injectHwPhoneDialogFragment(HwPhoneDialogFragment instance) {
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
     * Sets two fields, a tracking helper and one more helper, both through
     * ForceUpdateDialogFragment's own injector. Unlike the other dialogs here, it makes no
     * HwDialogFragment_MembersInjector call.
     */
    private final class ForceUpdateDialogFragmentSubComponentImpl
            implements ForceUpdateDialogFragmentSubComponent {
        private ForceUpdateDialogFragmentSubComponentImpl(ForceUpdateDialogFragment fragment) {
        }

        @Override
        public void inject(ForceUpdateDialogFragment fragment) {
            injectForceUpdateDialogFragment(fragment);
        }

        private ForceUpdateDialogFragment injectForceUpdateDialogFragment(ForceUpdateDialogFragment instance) {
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
}
