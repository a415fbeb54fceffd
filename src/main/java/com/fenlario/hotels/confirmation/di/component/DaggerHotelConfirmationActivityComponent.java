/*
 * Wires the object graph for HotelConfirmationActivityMVP and for the fragments and dialogs it
 * hosts. Builder takes the activity and an ActivitySubcomponent, and the constructor runs
 * initialize to assemble the providers. inject then fills the activity's fields, mostly straight
 * from the ActivitySubcomponent, and throws NullPointerException on any null value. Fragments and
 * dialogs are served by a class-keyed DispatchingAndroidInjector whose entries hand out fresh
 * builders. Each builder is seeded with its fragment, checked in build(), and yields a small
 * component that fills that fragment's fields. The data layer and navigator are cached per outer
 * component and shared, while presenters are cached per fragment component.
 */
package com.fenlario.hotels.confirmation.di.component;

import com.google.common.collect.ImmutableMap;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.HwBaseActivity_MembersInjector;
import com.fenlario.common.activity.HwFragmentActivity_MembersInjector;
import com.fenlario.common.campaign.di.subcomponent.MarketingCampaignDialogFragmentSubComponent;
import com.fenlario.common.campaign.di.subcomponent.SocialShareDialogFragmentSubComponent;
import com.fenlario.common.campaign.fragment.MarketingCampaignDialogFragment;
import com.fenlario.common.campaign.fragment.MarketingCampaignDialogFragment_MembersInjector;
import com.fenlario.common.campaign.fragment.SocialShareDialogFragment;
import com.fenlario.common.campaign.fragment.SocialShareDialogFragment_MembersInjector;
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
import com.fenlario.common.rateapp.RateAppDialog;
import com.fenlario.common.rateapp.RateAppDialog_MembersInjector;
import com.fenlario.common.rateapp.di.subcomponent.RateAppDialogSubComponent;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.hotels.accessibility.di.subcomponent.AccessibilityFragmentSubComponent;
import com.fenlario.hotels.accessibility.fragment.AccessibilityFragment;
import com.fenlario.hotels.accessibility.fragment.AccessibilityFragment_MembersInjector;
import com.fenlario.hotels.accessibility.fragment.HwAccessibilityFragment_MembersInjector;
import com.fenlario.hotels.confirmation.activity.HotelConfirmationActivityMVP;
import com.fenlario.hotels.confirmation.activity.HotelConfirmationActivityMVP_MembersInjector;
import com.fenlario.hotels.confirmation.api.IHotelConfirmationMixedModeDataLayer;
import com.fenlario.hotels.confirmation.api.IHotelConfirmationMixedModePresenter;
import com.fenlario.hotels.confirmation.api.IHotelConfirmationNavigator;
import com.fenlario.hotels.confirmation.di.module.HotelConfirmationMixedModePresenterComponent;
import com.fenlario.hotels.confirmation.di.subcomponent.HotelConfirmationMixedModeDataLayerSubComponent;
import com.fenlario.hotels.confirmation.di.subcomponent.HotelConfirmationMixedModeFragmentMVPSubComponent;
import com.fenlario.hotels.confirmation.fragment.HotelConfirmationMixedModeFragmentMVP;
import com.fenlario.hotels.confirmation.fragment.HotelConfirmationMixedModeFragmentMVP_MembersInjector;
import com.fenlario.hotels.confirmation.model.HotelConfirmationMixedModeDataLayer;
import com.fenlario.hotels.confirmation.model.HotelConfirmationMixedModeDataLayer_Factory;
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
import com.fenlario.hotels.tripdetails.api.IHotelConfirmationAndTripsDataLayer;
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
 * Holds the ActivitySubcomponent and the providers assigned once in initialize. The inner,
 * non-static classes below read activitySubcomponent and these provider fields through the
 * enclosing instance, so every fragment or dialog component built from one outer component sees
 * the same caches.
 */
public final class DaggerHotelConfirmationActivityComponent implements HotelConfirmationActivityComponent {
  /**
   * Returns the very activity passed to Builder.activity on each get. It is the source of the
   * navigator binding, so the navigator and the activity are one object.
   */
  private Provider<com.fenlario.hotels.confirmation.activity.HotelConfirmationActivityMVP> activityProvider;

  /**
   * Builder providers like this one are the values of the dispatch map. Each get creates a new,
   * unseeded builder, so two fragments injected one after another never share a builder or its
   * seeded instance.
   */
  private Provider<AccessibilityFragmentSubComponent.Builder> accessibilityFragmentSubComponentBuilderProvider;

  /**
   * Cached data layer. The first get builds a HotelConfirmationMixedModeDataLayer and every later
   * get on this component returns that same object. This is how the activity and the confirmation
   * fragment end up holding one instance.
   */
  private Provider<IHotelConfirmationAndTripsDataLayer> bindHotelConfirmationMixedModeDataLayerProvider;

  /**
   * Cached navigator. It resolves to the activity handed to the builder, exposed under the
   * IHotelConfirmationNavigator type through a raw Provider cast in initialize.
   */
  private Provider<IHotelConfirmationNavigator> bindHotelConfirmationNavigatorProvider;

  private Provider<EnvironmentDialogSubComponent.Builder> environmentDialogSubComponentBuilderProvider;

  private Provider<ForceAPIErrorDialogSubComponent.Builder> forceAPIErrorDialogSubComponentBuilderProvider;

  private Provider<ForceHTTPErrorDialogSubComponent.Builder> forceHTTPErrorDialogSubComponentBuilderProvider;

  private Provider<ForceUpdateDialogFragmentSubComponent.Builder> forceUpdateDialogFragmentSubComponentBuilderProvider;

  /**
   * This field, the next two, getLocaleUtilsProvider and sdkCustomerProfileProvider each wrap one
   * ActivitySubcomponent getter. Each get calls that getter again and does not cache, so they
   * return whatever the subcomponent gives at that moment.
   */
  private Provider<IDataAccessLayer> getDataAccessLayerProvider;

  private Provider<IDeviceInfo> getDeviceInfoProvider;

  private Provider<IHwFloatingNotificationManager> getHwFloatingNotificationManagerProvider;

  private Provider<LocaleUtils> getLocaleUtilsProvider;

  private Provider<HwAlertDialogFragmentSubComponent.Builder> hwAlertDialogFragmentSubComponentBuilderProvider;

  private Provider<HwDialogFragmentSubComponent.Builder> hwDialogFragmentSubComponentBuilderProvider;

  private Provider<HwPhoneDialogFragmentSubComponent.Builder> hwPhoneDialogFragmentSubComponentBuilderProvider;

  private Provider<RateAppDialogSubComponent.Builder> rateAppDialogSubComponentBuilderProvider;

  private Provider<ICustomerProfile> sdkCustomerProfileProvider;

  private Provider<SocialShareDialogFragmentSubComponent.Builder> socialShareDialogFragmentSubComponentBuilderProvider;

  private Provider<HotelConfirmationMixedModeFragmentMVPSubComponent.Builder> hotelConfirmationMixedModeFragmentMVPSubComponentBuilderProvider;

  /**
   * Not an entry in the dispatch map. The confirmation presenter factory receives this provider,
   * and each get returns a builder whose build() needs no input.
   */
  private Provider<HotelConfirmationMixedModePresenterComponent.Builder> hotelConfirmationMixedModePresenterComponentBuilderProvider;

  /**
   * Also outside the dispatch map. It is handed to the gallery presenter factory inside each
   * gallery fragment component.
   */
  private Provider<HotelImageGalleryMixedModePresenterSubComponent.Builder> hotelImageGalleryMixedModePresenterSubComponentBuilderProvider;

  private Provider<HotelImageGalleryMixedModeFragmentSubComponent.Builder> hotelImageGalleryMixedModeFragmentSubComponentBuilderProvider;

  private Provider<MarketingCampaignDialogFragmentSubComponent.Builder> marketingCampaignDialogFragmentSubComponentBuilderProvider;

  /**
   * Passed only to the data layer factory, not to the dispatch map. Its builder yields a component
   * whose inject does nothing.
   */
  private Provider<HotelConfirmationMixedModeDataLayerSubComponent.Builder> hotelConfirmationMixedModeDataLayerSubComponentBuilderProvider;

  /**
   * Unscoped factory for the concrete data layer, so each get would construct a new one. It is
   * read only once, to build the DoubleCheck wrapper kept in
   * bindHotelConfirmationMixedModeDataLayerProvider.
   */
  private Provider<HotelConfirmationMixedModeDataLayer> hotelConfirmationMixedModeDataLayerProvider;

  /**
   * The one final field. The inject methods here and in every inner component call its getters
   * directly at injection time instead of going through stored providers.
   */
  private final ActivitySubcomponent activitySubcomponent;

  /**
   * Stores the subcomponent before running initialize. initialize uses the parameters, but the
   * inject methods run later and need the field.
   */
  private DaggerHotelConfirmationActivityComponent(ActivitySubcomponent activitySubcomponentParam,
      HotelConfirmationActivityMVP activityParam) {
    this.activitySubcomponent = activitySubcomponentParam;
    initialize(activitySubcomponentParam, activityParam);
  }

  /**
   * Entry point. Callers set activity and appSubcomponent on the returned builder, then call
   * build, then inject the activity.
   */
  public static HotelConfirmationActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The static accessors below take the component explicitly and return one of its provider
   * fields. The inner fragment components call several of them with
   * DaggerHotelConfirmationActivityComponent.this when wiring presenter factories.
   */
  static Provider<IHotelConfirmationAndTripsDataLayer> getBindHotelConfirmationMixedModeDataLayerProvider(
      DaggerHotelConfirmationActivityComponent instance) {
    return instance.bindHotelConfirmationMixedModeDataLayerProvider;
  }

  static Provider<IHotelConfirmationNavigator> getBindHotelConfirmationNavigatorProvider(
      DaggerHotelConfirmationActivityComponent instance) {
    return instance.bindHotelConfirmationNavigatorProvider;
  }

  /**
   * Supplies the first input of the confirmation presenter factory inside each confirmation
   * fragment component.
   */
  static Provider<HotelConfirmationMixedModePresenterComponent.Builder> getHotelConfirmationMixedModePresenterComponentBuilderProvider(
      DaggerHotelConfirmationActivityComponent instance) {
    return instance.hotelConfirmationMixedModePresenterComponentBuilderProvider;
  }

  /**
   * Supplies the first input of the gallery presenter factory inside each gallery fragment
   * component.
   */
  static Provider<HotelImageGalleryMixedModePresenterSubComponent.Builder> getHotelImageGalleryMixedModePresenterSubComponentBuilderProvider(
      DaggerHotelConfirmationActivityComponent instance) {
    return instance.hotelImageGalleryMixedModePresenterSubComponentBuilderProvider;
  }

  /**
   * This accessor and the three after it, together with getSdkCustomerProfileProvider, supply the
   * remaining inputs of the confirmation presenter factory.
   */
  static Provider<IDataAccessLayer> getIDataAccessLayerProvider(
      DaggerHotelConfirmationActivityComponent instance) {
    return instance.getDataAccessLayerProvider;
  }

  static Provider<IDeviceInfo> getIDeviceInfoProvider(
      DaggerHotelConfirmationActivityComponent instance) {
    return instance.getDeviceInfoProvider;
  }

  static Provider<IHwFloatingNotificationManager> getIHwFloatingNotificationManagerProvider(
      DaggerHotelConfirmationActivityComponent instance) {
    return instance.getHwFloatingNotificationManagerProvider;
  }

  static Provider<LocaleUtils> getLocaleUtilsProvider(
      DaggerHotelConfirmationActivityComponent instance) {
    return instance.getLocaleUtilsProvider;
  }

  static Provider<ICustomerProfile> getSdkCustomerProfileProvider(
      DaggerHotelConfirmationActivityComponent instance) {
    return instance.sdkCustomerProfileProvider;
  }

  /**
   * Builds a new dispatcher on every call, so each activity injection gets its own. The
   * class-keyed map comes from the method below, and the second, string-keyed map is empty, so
   * lookups depend on the class keys alone.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOf() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
  }

  /**
   * Lists the 13 fragment and dialog classes that can be injected here, which matches the expected
   * size passed to the builder. The raw Provider casts let each typed subcomponent builder
   * provider be stored as a factory provider. Guava's ImmutableMap builder fails at build() on a
   * repeated key, so each class may appear only once. The presenter and data layer builder
   * providers are not entries, because factories use them directly instead of the dispatcher.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    // Example: when a HwAlertDialogFragment is injected, the dispatcher finds its class and calls
    // get on hwAlertDialogFragmentSubComponentBuilderProvider. It seeds the new builder with the
    // dialog, builds it, and calls inject, which sets the tracking helper twice.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(13).put(HotelConfirmationMixedModeFragmentMVP.class, (Provider) hotelConfirmationMixedModeFragmentMVPSubComponentBuilderProvider).put(AccessibilityFragment.class, (Provider) accessibilityFragmentSubComponentBuilderProvider).put(HotelImageGalleryMixedModeFragment.class, (Provider) hotelImageGalleryMixedModeFragmentSubComponentBuilderProvider).put(MarketingCampaignDialogFragment.class, (Provider) marketingCampaignDialogFragmentSubComponentBuilderProvider).put(SocialShareDialogFragment.class, (Provider) socialShareDialogFragmentSubComponentBuilderProvider).put(RateAppDialog.class, (Provider) rateAppDialogSubComponentBuilderProvider).put(HwDialogFragment.class, (Provider) hwDialogFragmentSubComponentBuilderProvider).put(HwAlertDialogFragment.class, (Provider) hwAlertDialogFragmentSubComponentBuilderProvider).put(EnvironmentDialog.class, (Provider) environmentDialogSubComponentBuilderProvider).put(ForceAPIErrorDialog.class, (Provider) forceAPIErrorDialogSubComponentBuilderProvider).put(ForceHTTPErrorDialog.class, (Provider) forceHTTPErrorDialogSubComponentBuilderProvider).put(HwPhoneDialogFragment.class, (Provider) hwPhoneDialogFragmentSubComponentBuilderProvider).put(ForceUpdateDialogFragment.class, (Provider) forceUpdateDialogFragmentSubComponentBuilderProvider).build();
  }

  /**
   * Assigns every provider field. Order matters where one provider is captured by another. The
   * device info and data access layer wrappers must exist before the data layer factory is
   * created, and activityProvider before the navigator wrapper, because each create call keeps the
   * provider objects it receives; a field assigned later would not reach it.
   */
  private void initialize(final ActivitySubcomponent activitySubcomponentParam,
      final HotelConfirmationActivityMVP activityParam) {
    // Anonymous providers like this one create inner builders. Those builders capture this
    // component, so their subcomponents can read activitySubcomponent and the cached providers
    // when they inject.
    this.hotelConfirmationMixedModeFragmentMVPSubComponentBuilderProvider = new Provider<HotelConfirmationMixedModeFragmentMVPSubComponent.Builder>() {
      @Override
      public HotelConfirmationMixedModeFragmentMVPSubComponent.Builder get() {
        return new HotelConfirmationFragmentSubComponentBuilder();
      }
    };
    this.accessibilityFragmentSubComponentBuilderProvider = new Provider<AccessibilityFragmentSubComponent.Builder>() {
      @Override
      public AccessibilityFragmentSubComponent.Builder get() {
        return new AccessibilityFragmentSubComponentBuilder();
      }
    };
    this.hotelImageGalleryMixedModeFragmentSubComponentBuilderProvider = new Provider<HotelImageGalleryMixedModeFragmentSubComponent.Builder>() {
      @Override
      public HotelImageGalleryMixedModeFragmentSubComponent.Builder get() {
        return new GalleryFragmentSubComponentBuilder();
      }
    };
    this.marketingCampaignDialogFragmentSubComponentBuilderProvider = new Provider<MarketingCampaignDialogFragmentSubComponent.Builder>() {
      @Override
      public MarketingCampaignDialogFragmentSubComponent.Builder get() {
        return new MarketingCampaignDialogSubComponentBuilder();
      }
    };
    this.socialShareDialogFragmentSubComponentBuilderProvider = new Provider<SocialShareDialogFragmentSubComponent.Builder>() {
      @Override
      public SocialShareDialogFragmentSubComponent.Builder get() {
        return new SocialShareDialogSubComponentBuilder();
      }
    };
    this.rateAppDialogSubComponentBuilderProvider = new Provider<RateAppDialogSubComponent.Builder>() {
      @Override
      public RateAppDialogSubComponent.Builder get() {
        return new RateAppDialogSubComponentBuilder();
      }
    };
    this.hwDialogFragmentSubComponentBuilderProvider = new Provider<HwDialogFragmentSubComponent.Builder>() {
      @Override
      public HwDialogFragmentSubComponent.Builder get() {
        return new HwDialogSubComponentBuilder();
      }
    };
    this.hwAlertDialogFragmentSubComponentBuilderProvider = new Provider<HwAlertDialogFragmentSubComponent.Builder>() {
      @Override
      public HwAlertDialogFragmentSubComponent.Builder get() {
        return new HwAlertDialogSubComponentBuilder();
      }
    };
    this.environmentDialogSubComponentBuilderProvider = new Provider<EnvironmentDialogSubComponent.Builder>() {
      @Override
      public EnvironmentDialogSubComponent.Builder get() {
        return new EnvironmentDialogSubComponentBuilder();
      }
    };
    this.forceAPIErrorDialogSubComponentBuilderProvider = new Provider<ForceAPIErrorDialogSubComponent.Builder>() {
      @Override
      public ForceAPIErrorDialogSubComponent.Builder get() {
        return new ForceAPIErrorDialogSubComponentBuilder();
      }
    };
    this.forceHTTPErrorDialogSubComponentBuilderProvider = new Provider<ForceHTTPErrorDialogSubComponent.Builder>() {
      @Override
      public ForceHTTPErrorDialogSubComponent.Builder get() {
        return new ForceHTTPErrorDialogSubComponentBuilder();
      }
    };
    this.hwPhoneDialogFragmentSubComponentBuilderProvider = new Provider<HwPhoneDialogFragmentSubComponent.Builder>() {
      @Override
      public HwPhoneDialogFragmentSubComponent.Builder get() {
        return new HwPhoneDialogSubComponentBuilder();
      }
    };
    this.forceUpdateDialogFragmentSubComponentBuilderProvider = new Provider<ForceUpdateDialogFragmentSubComponent.Builder>() {
      @Override
      public ForceUpdateDialogFragmentSubComponent.Builder get() {
        return new ForceUpdateDialogSubComponentBuilder();
      }
    };
    // Assigned before the data layer factory, which takes it as its first input.
    this.hotelConfirmationMixedModeDataLayerSubComponentBuilderProvider = new Provider<HotelConfirmationMixedModeDataLayerSubComponent.Builder>() {
      @Override
      public HotelConfirmationMixedModeDataLayerSubComponent.Builder get() {
        return new HotelConfirmationDataLayerSubComponentBuilder();
      }
    };
    // Both wrappers are created before the data layer factory takes them. Their subcomponent
    // getters are not called until a value is requested.
    this.getDeviceInfoProvider = new DeviceInfoProvider(activitySubcomponentParam);
    this.getDataAccessLayerProvider = new DataAccessLayerProvider(activitySubcomponentParam);
    // Inputs in order: the data layer subcomponent builder provider, then device info, then data
    // access layer. The result is unscoped and is wrapped on the next line.
    this.hotelConfirmationMixedModeDataLayerProvider = HotelConfirmationMixedModeDataLayer_Factory.create(hotelConfirmationMixedModeDataLayerSubComponentBuilderProvider, getDeviceInfoProvider, getDataAccessLayerProvider);
    // Worked case: the activity's inject calls get first, and the factory builds one data layer.
    // When the confirmation fragment is injected later, get returns that cached object instead of
    // building a second. The raw cast exposes the concrete type as
    // IHotelConfirmationAndTripsDataLayer.
    this.bindHotelConfirmationMixedModeDataLayerProvider = DoubleCheck.provider((Provider) hotelConfirmationMixedModeDataLayerProvider);
    // InstanceFactory hands back the given activity on every get.
    this.activityProvider = InstanceFactory.create(activityParam);
    // DoubleCheck over an instance provider does not change the result. get yields the same
    // activity, now typed as the navigator interface through the raw cast.
    this.bindHotelConfirmationNavigatorProvider = DoubleCheck.provider((Provider) activityProvider);
    // Each get yields a builder with no required inputs. Its build returns a component that fills
    // presenter fields.
    this.hotelConfirmationMixedModePresenterComponentBuilderProvider = new Provider<HotelConfirmationMixedModePresenterComponent.Builder>() {
      @Override
      public HotelConfirmationMixedModePresenterComponent.Builder get() {
        return new HotelConfirmationPresenterComponentBuilder();
      }
    };
    // These three wrappers exist for the confirmation presenter factory, which reads them through
    // the static accessors above.
    this.getLocaleUtilsProvider = new LocaleUtilsProvider(activitySubcomponentParam);
    this.sdkCustomerProfileProvider = new CustomerProfileProvider(activitySubcomponentParam);
    this.getHwFloatingNotificationManagerProvider = new FloatingNotificationManagerProvider(activitySubcomponentParam);
    // Nothing else in initialize depends on this assignment. It is read when a gallery fragment
    // component is constructed.
    this.hotelImageGalleryMixedModePresenterSubComponentBuilderProvider = new Provider<HotelImageGalleryMixedModePresenterSubComponent.Builder>() {
      @Override
      public HotelImageGalleryMixedModePresenterSubComponent.Builder get() {
        return new HotelImageGalleryPresenterSubComponentBuilder();
      }
    };
  }

  /**
   * Fills the activity's fields in three groups: HwBaseActivity members, then HwFragmentActivity
   * members, then those of HotelConfirmationActivityMVP. Except for the dispatcher and the cached
   * data layer, each value is fetched from the ActivitySubcomponent at this moment and checked.
   * The first null aborts with NullPointerException and leaves the fields set so far in place.
   */
  private HotelConfirmationActivityMVP injectHotelConfirmationActivityMVP(
      HotelConfirmationActivityMVP instance) {
    // The new dispatcher, built from this component's builder providers, is stored in the
    // activity.
    HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOf());
    HwBaseActivity_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMUserAgent(instance, Preconditions.checkNotNull(activitySubcomponent.getUserAgent(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMCustomerCredential(instance, Preconditions.checkNotNull(activitySubcomponent.getCustomerCredential(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMDataAccessLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMMemoryLruImageCache(instance, Preconditions.checkNotNull(activitySubcomponent.getMemoryLruImageCache(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMLocaleUtils(instance, Preconditions.checkNotNull(activitySubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMNotificationManager(instance, Preconditions.checkNotNull(activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    // The customer profile comes from sdkCustomerProfile. The fragment and presenter components
    // use the same getter.
    HwBaseActivity_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTimeOutListener(instance, Preconditions.checkNotNull(activitySubcomponent.getResultTimeoutListenerImpl(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMNotificationHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getNotificationHelper(), "Cannot return null from a non-@Nullable component method"));
    // At this level the activity helper and tune tracking come from the sdk-prefixed getters. The
    // HwFragmentActivity tune tracking below comes from appHwTuneTracking, a different getter, so
    // changing one source does not affect the other.
    HwBaseActivity_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTuneTracking(instance, Preconditions.checkNotNull(activitySubcomponent.sdkTuneTracking(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTealiumHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getTealiumHelper(), "Cannot return null from a non-@Nullable component method"));
    // HwFragmentActivity level. Most of these values were already requested above, so their
    // getters are called a second time during one injection.
    HwFragmentActivity_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMTuneTracking(instance, Preconditions.checkNotNull(activitySubcomponent.appHwTuneTracking(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMUserAgent(instance, Preconditions.checkNotNull(activitySubcomponent.getUserAgent(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMCustomerCredential(instance, Preconditions.checkNotNull(activitySubcomponent.getCustomerCredential(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMDataAccessLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMMemoryLruImageCache(instance, Preconditions.checkNotNull(activitySubcomponent.getMemoryLruImageCache(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMLocaleUtils(instance, Preconditions.checkNotNull(activitySubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMTimeOutListener(instance, Preconditions.checkNotNull(activitySubcomponent.getResultTimeoutListenerImpl(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMNotificationManager(instance, Preconditions.checkNotNull(activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    // HotelConfirmationActivityMVP level. Apart from the data layer, each value still comes
    // directly from the subcomponent and is checked for null.
    HotelConfirmationActivityMVP_MembersInjector.injectMNotificationHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getNotificationHelper(), "Cannot return null from a non-@Nullable component method"));
    HotelConfirmationActivityMVP_MembersInjector.injectMHomePageInMemoryStorage(instance, Preconditions.checkNotNull(activitySubcomponent.getHomePageInMemoryStorage(), "Cannot return null from a non-@Nullable component method"));
    // The only cached value in this method. On a fresh component this get creates the data layer,
    // and the confirmation fragment later receives the same object.
    HotelConfirmationActivityMVP_MembersInjector.injectMHotelConfirmationMixedModeDataLayer(instance, bindHotelConfirmationMixedModeDataLayerProvider.get());
    HotelConfirmationActivityMVP_MembersInjector.injectMHwLocationManager(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLocationManager(), "Cannot return null from a non-@Nullable component method"));
    HotelConfirmationActivityMVP_MembersInjector.injectMMapHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwMapWrapper(), "Cannot return null from a non-@Nullable component method"));
    HotelConfirmationActivityMVP_MembersInjector.injectMNotificationManager(instance, Preconditions.checkNotNull(activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    HotelConfirmationActivityMVP_MembersInjector.injectMTealiumHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getTealiumHelper(), "Cannot return null from a non-@Nullable component method"));
    HotelConfirmationActivityMVP_MembersInjector.injectMRadiusHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwRadiusHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Public entry for the activity. The private helper returns the instance, but the result is
   * dropped because the fields are set in place.
   */
  @Override
  public void inject(HotelConfirmationActivityMVP confirmationActivityMVP) {
    injectHotelConfirmationActivityMVP(confirmationActivityMVP);
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once with NullPointerException
   * and returns the builder for chaining, and calling a setter again replaces the earlier value.
   * build() checks the activity first and then the subcomponent, and throws IllegalStateException
   * naming the missing type. Each build yields an independent component with its own caches.
   */
  private static final class Builder implements HotelConfirmationActivityComponent.Builder {
    private HotelConfirmationActivityMVP activity;

    private ActivitySubcomponent activitySubcomponent;

    @Override
    public HotelConfirmationActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, HotelConfirmationActivityMVP.class);
      Preconditions.checkBuilderRequirement(activitySubcomponent, ActivitySubcomponent.class);
      return new DaggerHotelConfirmationActivityComponent(activitySubcomponent, activity);
    }

    @Override
    public Builder activity(HotelConfirmationActivityMVP activityParam) {
      this.activity = Preconditions.checkNotNull(activityParam);
      return this;
    }

    @Override
    public Builder appSubcomponent(ActivitySubcomponent activitySubcomponentParam) {
      this.activitySubcomponent = Preconditions.checkNotNull(activitySubcomponentParam);
      return this;
    }
  }

  /**
   * Per-fragment builder. seedInstance must run before build, which otherwise throws
   * IllegalStateException, and a null seed throws NullPointerException immediately.
   */
  private final class AccessibilityFragmentSubComponentBuilder extends AccessibilityFragmentSubComponent.Builder {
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

  /**
   * The constructor keeps nothing from the fragment. Injection reads only the outer
   * activitySubcomponent, so each AccessibilityFragment gets the values its getters return at that
   * moment.
   */
  private final class AccessibilityFragmentSubComponentImpl implements AccessibilityFragmentSubComponent {
    private AccessibilityFragmentSubComponentImpl(AccessibilityFragment accessibilityFragmentParam) {
    }

    /**
     * Sets the HwFragment fields first, then the HwAccessibilityFragment and AccessibilityFragment
     * fields. The Leanplum value is requested three times, once per group.
     */
    private AccessibilityFragment injectAccessibilityFragment(
        AccessibilityFragment instance) {
      HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      // The Play Services flag is the only value in this method passed without checkNotNull.
      HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, activitySubcomponent.isGooglePlayServiceAvailability());
      HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(activitySubcomponent.getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      HwAccessibilityFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      AccessibilityFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(AccessibilityFragment fragment) {
      injectAccessibilityFragment(fragment);
    }
  }

  /**
   * Static nested class with no link to the enclosing component; it keeps its own reference to the
   * subcomponent. Each get calls getDataAccessLayer again and throws NullPointerException on null
   * instead of caching.
   */
  private static class DataAccessLayerProvider implements Provider<IDataAccessLayer> {
    private final ActivitySubcomponent activitySubcomponent;

    DataAccessLayerProvider(ActivitySubcomponent activitySubcomponentParam) {
      this.activitySubcomponent = activitySubcomponentParam;
    }

    @Override
    public IDataAccessLayer get() {
      return Preconditions.checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as the data access layer wrapper, over getDeviceInfo. It feeds both the data
   * layer factory and the confirmation presenter factory.
   */
  private static class DeviceInfoProvider implements Provider<IDeviceInfo> {
    private final ActivitySubcomponent activitySubcomponent;

    DeviceInfoProvider(ActivitySubcomponent activitySubcomponentParam) {
      this.activitySubcomponent = activitySubcomponentParam;
    }

    @Override
    public IDeviceInfo get() {
      return Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern over getHwFloatingNotificationManager. It is used only as the last input of the
   * confirmation presenter factory.
   */
  private static class FloatingNotificationManagerProvider implements Provider<IHwFloatingNotificationManager> {
    private final ActivitySubcomponent activitySubcomponent;

    FloatingNotificationManagerProvider(ActivitySubcomponent activitySubcomponentParam) {
      this.activitySubcomponent = activitySubcomponentParam;
    }

    @Override
    public IHwFloatingNotificationManager get() {
      return Preconditions.checkNotNull(activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern over getLocaleUtils. It is re-queried on every get.
   */
  private static class LocaleUtilsProvider implements Provider<LocaleUtils> {
    private final ActivitySubcomponent activitySubcomponent;

    LocaleUtilsProvider(ActivitySubcomponent activitySubcomponentParam) {
      this.activitySubcomponent = activitySubcomponentParam;
    }

    @Override
    public LocaleUtils get() {
      return Preconditions.checkNotNull(activitySubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern, but it calls sdkCustomerProfile, the same getter used for the activity and
   * fragment profile fields.
   */
  private static class CustomerProfileProvider implements Provider<ICustomerProfile> {
    private final ActivitySubcomponent activitySubcomponent;

    CustomerProfileProvider(ActivitySubcomponent activitySubcomponentParam) {
      this.activitySubcomponent = activitySubcomponentParam;
    }

    @Override
    public ICustomerProfile get() {
      return Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Builder for the confirmation fragment. build fails with IllegalStateException if no fragment
   * was seeded.
   */
  private final class HotelConfirmationFragmentSubComponentBuilder extends HotelConfirmationMixedModeFragmentMVPSubComponent.Builder {
    private HotelConfirmationMixedModeFragmentMVP fragment;

    @Override
    public HotelConfirmationMixedModeFragmentMVPSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, HotelConfirmationMixedModeFragmentMVP.class);
      return new HotelConfirmationFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(HotelConfirmationMixedModeFragmentMVP instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * One instance per confirmation fragment injection, since the dispatch entry yields a new
   * builder each time. It owns a presenter cache, so each such component gets its own presenter,
   * while the data layer and navigator come from the outer component and are shared.
   */
  private final class HotelConfirmationFragmentSubComponentImpl implements HotelConfirmationMixedModeFragmentMVPSubComponent {
    private Provider<HotelConfirmationMixedModePresenter> hotelConfirmationMixedModePresenterProvider;

    private Provider<IHotelConfirmationMixedModePresenter> bindHotelConfirmationMixedModePresenterProvider;

    private HotelConfirmationFragmentSubComponentImpl(
        HotelConfirmationMixedModeFragmentMVP hotelConfirmationMixedModeFragmentMVPParam) {
      initialize(hotelConfirmationMixedModeFragmentMVPParam);
    }

    /**
     * The fragment parameter is not used for wiring. The presenter factory is built only from
     * outer providers, reached through the static accessors with the enclosing instance.
     */
    private void initialize(final HotelConfirmationMixedModeFragmentMVP hotelConfirmationMixedModeFragmentMVPParam) {
      // Six inputs in this order: presenter component builder, locale utils, customer profile,
      // data access layer, device info and floating notification manager. The last five are the
      // uncached ActivitySubcomponent wrappers, so the factory receives fresh lookups each time it
      // asks.
      this.hotelConfirmationMixedModePresenterProvider = HotelConfirmationMixedModePresenter_Factory.create(DaggerHotelConfirmationActivityComponent.getHotelConfirmationMixedModePresenterComponentBuilderProvider(DaggerHotelConfirmationActivityComponent.this), DaggerHotelConfirmationActivityComponent.getLocaleUtilsProvider(DaggerHotelConfirmationActivityComponent.this), DaggerHotelConfirmationActivityComponent.getSdkCustomerProfileProvider(DaggerHotelConfirmationActivityComponent.this), DaggerHotelConfirmationActivityComponent.getIDataAccessLayerProvider(DaggerHotelConfirmationActivityComponent.this), DaggerHotelConfirmationActivityComponent.getIDeviceInfoProvider(DaggerHotelConfirmationActivityComponent.this), DaggerHotelConfirmationActivityComponent.getIHwFloatingNotificationManagerProvider(DaggerHotelConfirmationActivityComponent.this));
      // DoubleCheck turns the presenter into one instance per fragment component. The raw cast
      // exposes the concrete presenter as IHotelConfirmationMixedModePresenter.
      this.bindHotelConfirmationMixedModePresenterProvider = DoubleCheck.provider((Provider) hotelConfirmationMixedModePresenterProvider);
    }

    /**
     * Order: HwFragment fields, then the HwMapFragment map helper, then the confirmation
     * fragment's own fields. Values from the subcomponent are checked for null. The data layer,
     * navigator and presenter come from cached providers and are passed without a check here.
     */
    private HotelConfirmationMixedModeFragmentMVP injectHotelConfirmationMixedModeFragmentMVP(
        HotelConfirmationMixedModeFragmentMVP instance) {
      HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, activitySubcomponent.isGooglePlayServiceAvailability());
      HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(activitySubcomponent.getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      HwMapFragment_MembersInjector.injectMMapHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwMapWrapper(), "Cannot return null from a non-@Nullable component method"));
      HotelConfirmationMixedModeFragmentMVP_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNull(activitySubcomponent.getHwImageLoader(), "Cannot return null from a non-@Nullable component method"));
      HotelConfirmationMixedModeFragmentMVP_MembersInjector.injectMNotificationManager(instance, Preconditions.checkNotNull(activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
      HotelConfirmationMixedModeFragmentMVP_MembersInjector.injectMDataAccessLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
      // The same data layer object the activity received, because the outer DoubleCheck already
      // holds it. If the fragment is injected before the activity, this call creates it instead.
      HotelConfirmationMixedModeFragmentMVP_MembersInjector.injectMHotelConfirmationAndTripsDataLayer(instance, bindHotelConfirmationMixedModeDataLayerProvider.get());
      // The navigator is the host activity given to the outer builder.
      HotelConfirmationMixedModeFragmentMVP_MembersInjector.injectMHotelConfirmationNavigator(instance, bindHotelConfirmationNavigatorProvider.get());
      // The first get here creates the presenter through its factory. A second inject on this same
      // component would reuse that presenter.
      HotelConfirmationMixedModeFragmentMVP_MembersInjector.injectMPresenter(instance, bindHotelConfirmationMixedModePresenterProvider.get());
      HotelConfirmationMixedModeFragmentMVP_MembersInjector.injectMLocaleUtils(instance, Preconditions.checkNotNull(activitySubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(HotelConfirmationMixedModeFragmentMVP fragment) {
      injectHotelConfirmationMixedModeFragmentMVP(fragment);
    }
  }

  /**
   * Its inject leaves the presenter untouched, so calling it sets no field.
   */
  private final class HotelImageGalleryPresenterSubComponentImpl implements HotelImageGalleryMixedModePresenterSubComponent {
    @Override
    public void inject(HotelImageGalleryMixedModePresenter presenter) {
    }
  }

  /**
   * Needs no seed, so build has no check and returns a new empty component each time.
   */
  private final class HotelImageGalleryPresenterSubComponentBuilder implements HotelImageGalleryMixedModePresenterSubComponent.Builder {
    @Override
    public HotelImageGalleryMixedModePresenterSubComponent build() {
      return new HotelImageGalleryPresenterSubComponentImpl();
    }
  }

  /**
   * Built from the builder provider passed to the confirmation presenter factory. inject fills
   * five presenter fields straight from the subcomponent, each checked for null.
   */
  private final class HotelConfirmationPresenterComponentImpl implements HotelConfirmationMixedModePresenterComponent {
    private HotelConfirmationPresenterComponentImpl() {
    }

    private HotelConfirmationMixedModePresenter injectHotelConfirmationMixedModePresenter(
        HotelConfirmationMixedModePresenter instance) {
      HotelConfirmationMixedModePresenter_MembersInjector.injectMLocaleUtils(instance, Preconditions.checkNotNull(activitySubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
      HotelConfirmationMixedModePresenter_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      HotelConfirmationMixedModePresenter_MembersInjector.injectMDataAccessLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
      HotelConfirmationMixedModePresenter_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HotelConfirmationMixedModePresenter_MembersInjector.injectMNotificationManager(instance, Preconditions.checkNotNull(activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(HotelConfirmationMixedModePresenter hotelConfirmationMixedModePresenter) {
      injectHotelConfirmationMixedModePresenter(hotelConfirmationMixedModePresenter);
    }
  }

  /**
   * No inputs; each build returns a new presenter component.
   */
  private final class HotelConfirmationPresenterComponentBuilder implements HotelConfirmationMixedModePresenterComponent.Builder {
    @Override
    public HotelConfirmationMixedModePresenterComponent build() {
      return new HotelConfirmationPresenterComponentImpl();
    }
  }

  /**
   * No seed is required, and build returns a new component each time.
   */
  private final class HotelConfirmationDataLayerSubComponentBuilder implements HotelConfirmationMixedModeDataLayerSubComponent.Builder {
    @Override
    public HotelConfirmationMixedModeDataLayerSubComponent build() {
      return new HotelConfirmationDataLayerSubComponentImpl();
    }
  }

  /**
   * inject accepts any data layer and changes nothing.
   */
  private final class HotelConfirmationDataLayerSubComponentImpl implements HotelConfirmationMixedModeDataLayerSubComponent {
    @Override
    public void inject(IHotelConfirmationMixedModeDataLayer dataLayer) {
    }
  }

  /**
   * Phone dialog builder. The dialog must be seeded before build, or build throws
   * IllegalStateException.
   */
  private final class HwPhoneDialogSubComponentBuilder extends HwPhoneDialogFragmentSubComponent.Builder {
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

  /**
   * Sets the tracking helper at the HwDialogFragment level and again at the HwPhoneDialogFragment
   * level, fetching it from the subcomponent twice.
   */
  private final class HwPhoneDialogSubComponentImpl implements HwPhoneDialogFragmentSubComponent {
    private HwPhoneDialogSubComponentImpl(HwPhoneDialogFragment hwPhoneDialogFragmentParam) {
    }

    private HwPhoneDialogFragment injectHwPhoneDialogFragment(HwPhoneDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwPhoneDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(HwPhoneDialogFragment fragment) {
      injectHwPhoneDialogFragment(fragment);
    }
  }

  /**
   * Force-update dialog builder. The same seed-then-build rule applies.
   */
  private final class ForceUpdateDialogSubComponentBuilder extends ForceUpdateDialogFragmentSubComponent.Builder {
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

  /**
   * Sets only the tracking helper and Leanplum, both through
   * ForceUpdateDialogFragment_MembersInjector. No HwDialogFragment-level field is set here.
   */
  private final class ForceUpdateDialogSubComponentImpl implements ForceUpdateDialogFragmentSubComponent {
    private ForceUpdateDialogSubComponentImpl(ForceUpdateDialogFragment forceUpdateDialogFragmentParam) {
    }

    private ForceUpdateDialogFragment injectForceUpdateDialogFragment(
        ForceUpdateDialogFragment instance) {
      ForceUpdateDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceUpdateDialogFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(ForceUpdateDialogFragment fragment) {
      injectForceUpdateDialogFragment(fragment);
    }
  }

  /**
   * HTTP error dialog builder. seedInstance must precede build.
   */
  private final class ForceHTTPErrorDialogSubComponentBuilder extends ForceHTTPErrorDialogSubComponent.Builder {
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
   * Sets the HwDialogFragment tracking helper, then the dialog's own device info.
   */
  private final class ForceHTTPErrorDialogSubComponentImpl implements ForceHTTPErrorDialogSubComponent {
    private ForceHTTPErrorDialogSubComponentImpl(ForceHTTPErrorDialog forceHTTPErrorDialogParam) {
    }

    private ForceHTTPErrorDialog injectForceHTTPErrorDialog(ForceHTTPErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceHTTPErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(ForceHTTPErrorDialog dialog) {
      injectForceHTTPErrorDialog(dialog);
    }
  }

  /**
   * API error dialog builder. seedInstance must precede build.
   */
  private final class ForceAPIErrorDialogSubComponentBuilder extends ForceAPIErrorDialogSubComponent.Builder {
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

  /**
   * Same two fields as the HTTP error dialog: the tracking helper at the base level, then device
   * info.
   */
  private final class ForceAPIErrorDialogSubComponentImpl implements ForceAPIErrorDialogSubComponent {
    private ForceAPIErrorDialogSubComponentImpl(ForceAPIErrorDialog forceAPIErrorDialogParam) {
    }

    private ForceAPIErrorDialog injectForceAPIErrorDialog(ForceAPIErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceAPIErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(ForceAPIErrorDialog dialog) {
      injectForceAPIErrorDialog(dialog);
    }
  }

  /**
   * Gallery fragment builder. The seeded fragment is passed on to the component and used there.
   */
  private final class GalleryFragmentSubComponentBuilder extends HotelImageGalleryMixedModeFragmentSubComponent.Builder {
    private HotelImageGalleryMixedModeFragment fragment;

    @Override
    public HotelImageGalleryMixedModeFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, HotelImageGalleryMixedModeFragment.class);
      return new GalleryFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(HotelImageGalleryMixedModeFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * One per gallery fragment injection. The seeded fragment becomes the view given to the gallery
   * presenter, so each gallery presenter is tied to the fragment it was created for.
   */
  private final class GalleryFragmentSubComponentImpl implements HotelImageGalleryMixedModeFragmentSubComponent {
    private Provider<IHotelImageGalleryMixedModeView> bindHotelImageGalleryMixedModeViewProvider;

    private Provider<HotelImageGalleryMixedModePresenter> hotelImageGalleryMixedModePresenterProvider;

    private Provider<IHotelImageGalleryMixedModePresenter> bindHotelImageGalleryMixedModePresenterProvider;

    private GalleryFragmentSubComponentImpl(
        HotelImageGalleryMixedModeFragment hotelImageGalleryMixedModeFragmentParam) {
      initialize(hotelImageGalleryMixedModeFragmentParam);
    }

    /**
     * Order is required. The view provider must exist before the presenter factory captures it,
     * and the factory must exist before its DoubleCheck wrapper.
     */
    private void initialize(final HotelImageGalleryMixedModeFragment hotelImageGalleryMixedModeFragmentParam) {
      // Example: for fragment F, get returns F typed as IHotelImageGalleryMixedModeView through
      // the raw cast, so the presenter built below receives F as its view.
      this.bindHotelImageGalleryMixedModeViewProvider = DoubleCheck.provider((Provider) InstanceFactory.create(hotelImageGalleryMixedModeFragmentParam));
      // Inputs: the gallery presenter subcomponent builder provider from the outer component, then
      // the view provider above.
      this.hotelImageGalleryMixedModePresenterProvider = HotelImageGalleryMixedModePresenter_Factory.create(DaggerHotelConfirmationActivityComponent.getHotelImageGalleryMixedModePresenterSubComponentBuilderProvider(DaggerHotelConfirmationActivityComponent.this), bindHotelImageGalleryMixedModeViewProvider);
      // Caches the presenter per gallery component and exposes it as
      // IHotelImageGalleryMixedModePresenter.
      this.bindHotelImageGalleryMixedModePresenterProvider = DoubleCheck.provider((Provider) hotelImageGalleryMixedModePresenterProvider);
    }

    /**
     * HwFragment fields first, then the image loader and the cached presenter. Only the
     * subcomponent values are checked for null.
     */
    private HotelImageGalleryMixedModeFragment injectHotelImageGalleryMixedModeFragment(
        HotelImageGalleryMixedModeFragment instance) {
      HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, activitySubcomponent.isGooglePlayServiceAvailability());
      HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(activitySubcomponent.getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      HotelImageGalleryMixedModeFragment_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNull(activitySubcomponent.getHwImageLoader(), "Cannot return null from a non-@Nullable component method"));
      // The presenter is created on the first get here and is bound to this fragment as its view.
      HotelImageGalleryMixedModeFragment_MembersInjector.injectMPresenter(instance, bindHotelImageGalleryMixedModePresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(HotelImageGalleryMixedModeFragment fragment) {
      injectHotelImageGalleryMixedModeFragment(fragment);
    }
  }

  /**
   * Marketing campaign dialog builder. seedInstance must precede build.
   */
  private final class MarketingCampaignDialogSubComponentBuilder extends MarketingCampaignDialogFragmentSubComponent.Builder {
    private MarketingCampaignDialogFragment fragment;

    @Override
    public MarketingCampaignDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, MarketingCampaignDialogFragment.class);
      return new MarketingCampaignDialogSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(MarketingCampaignDialogFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The seeded fragment is ignored. Injection sets one field, the tracking helper through
   * MarketingCampaignDialogFragment_MembersInjector.
   */
  private final class MarketingCampaignDialogSubComponentImpl implements MarketingCampaignDialogFragmentSubComponent {
    private MarketingCampaignDialogSubComponentImpl(
        MarketingCampaignDialogFragment marketingCampaignDialogFragmentParam) {
    }

    private MarketingCampaignDialogFragment injectMarketingCampaignDialogFragment(
        MarketingCampaignDialogFragment instance) {
      MarketingCampaignDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(MarketingCampaignDialogFragment fragment) {
      injectMarketingCampaignDialogFragment(fragment);
    }
  }

  /**
   * Social share dialog builder. seedInstance must precede build.
   */
  private final class SocialShareDialogSubComponentBuilder extends SocialShareDialogFragmentSubComponent.Builder {
    private SocialShareDialogFragment fragment;

    @Override
    public SocialShareDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, SocialShareDialogFragment.class);
      return new SocialShareDialogSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(SocialShareDialogFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * As with the marketing dialog, only the tracking helper is set, through the dialog's own
   * injector.
   */
  private final class SocialShareDialogSubComponentImpl implements SocialShareDialogFragmentSubComponent {
    private SocialShareDialogSubComponentImpl(
        SocialShareDialogFragment socialShareDialogFragmentParam) {
    }

    private SocialShareDialogFragment injectSocialShareDialogFragment(
        SocialShareDialogFragment instance) {
      SocialShareDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(SocialShareDialogFragment fragment) {
      injectSocialShareDialogFragment(fragment);
    }
  }

  /**
   * Rate-app dialog builder. build throws IllegalStateException without a seed.
   */
  private final class RateAppDialogSubComponentBuilder extends RateAppDialogSubComponent.Builder {
    private RateAppDialog dialog;

    @Override
    public RateAppDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(dialog, RateAppDialog.class);
      return new RateAppDialogSubComponentImpl(dialog);
    }

    @Override
    public void seedInstance(RateAppDialog instance) {
      this.dialog = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Sets the base tracking helper, then the rate-app dialog's tracking helper, activity helper,
   * customer profile, device info and user agent, each fetched and checked at injection time.
   */
  private final class RateAppDialogSubComponentImpl implements RateAppDialogSubComponent {
    private RateAppDialogSubComponentImpl(RateAppDialog rateAppDialogParam) {
    }

    private RateAppDialog injectRateAppDialog(RateAppDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      RateAppDialog_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      // The activity helper here comes from appHwActivityHelper, not the sdkHwBaseActivityHelper
      // used for the activity and the fragments.
      RateAppDialog_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.appHwActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      RateAppDialog_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      RateAppDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      RateAppDialog_MembersInjector.injectMUserAgent(instance, Preconditions.checkNotNull(activitySubcomponent.getUserAgent(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(RateAppDialog dialog) {
      injectRateAppDialog(dialog);
    }
  }

  /**
   * Plain dialog builder. seedInstance must precede build.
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
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Sets the single HwDialogFragment tracking helper field.
   */
  private final class HwDialogSubComponentImpl implements HwDialogFragmentSubComponent {
    private HwDialogSubComponentImpl(HwDialogFragment hwDialogFragmentParam) {
    }

    private HwDialogFragment injectHwDialogFragment(HwDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(HwDialogFragment fragment) {
      injectHwDialogFragment(fragment);
    }
  }

  /**
   * Alert dialog builder. seedInstance must precede build.
   */
  private final class HwAlertDialogSubComponentBuilder extends HwAlertDialogFragmentSubComponent.Builder {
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

  /**
   * Sets the tracking helper at the HwDialogFragment level, then again through
   * HwAlertDialogFragment_MembersInjector.
   */
  private final class HwAlertDialogSubComponentImpl implements HwAlertDialogFragmentSubComponent {
    private HwAlertDialogSubComponentImpl(HwAlertDialogFragment hwAlertDialogFragmentParam) {
    }

    private HwAlertDialogFragment injectHwAlertDialogFragment(HwAlertDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwAlertDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(HwAlertDialogFragment fragment) {
      injectHwAlertDialogFragment(fragment);
    }
  }

  /**
   * Environment dialog builder. seedInstance must precede build.
   */
  private final class EnvironmentDialogSubComponentBuilder extends EnvironmentDialogSubComponent.Builder {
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

  /**
   * Like the alert dialog, it sets the tracking helper at the base level and again at the
   * EnvironmentDialog level, calling getHwOmnitureHelper twice.
   */
  private final class EnvironmentDialogSubComponentImpl implements EnvironmentDialogSubComponent {
    private EnvironmentDialogSubComponentImpl(EnvironmentDialog environmentDialogParam) {
    }

    private EnvironmentDialog injectEnvironmentDialog(EnvironmentDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      EnvironmentDialog_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(EnvironmentDialog dialog) {
      injectEnvironmentDialog(dialog);
    }
  }
}
