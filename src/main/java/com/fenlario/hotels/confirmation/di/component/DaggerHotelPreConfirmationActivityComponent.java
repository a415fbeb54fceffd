/*
 * Connects one HotelPreConfirmationActivity to its dependencies. A builder takes the activity and
 * an ActivitySubcomponent, the constructor turns them into providers, and inject() fills the
 * fields of the activity and its base classes. Nearly every dependency is read from the
 * ActivitySubcomponent at the moment it is needed, and Preconditions.checkNotNull rejects a null
 * result. Two bindings are kept for the life of the component: the activity itself, reused as the
 * navigator, and the HotelPreConfirmationDataLayer, built once through its factory. Dialog
 * fragments are injected through a DispatchingAndroidInjector whose map sends each of seven dialog
 * classes to a builder, and that builder makes a small subcomponent for the fragment.
 */
package com.fenlario.hotels.confirmation.di.component;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.HwBaseActivity_MembersInjector;
import com.fenlario.common.activity.HwFragmentActivity_MembersInjector;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.button.api.IHwButtonHelper;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.common.egtokenlogging.api.IEGTokenizationLogger;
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
import com.fenlario.common.notification.INotificationHelper;
import com.fenlario.common.radius.api.IHwRadiusHelper;
import com.fenlario.common.tune.api.IHwTuneTracking;
import com.fenlario.common.validation.account.TravelerValidator;
import com.fenlario.common.validation.creditcard.CreditCardValidator;
import com.fenlario.hotels.confirmation.activity.HotelPreConfirmationActivity;
import com.fenlario.hotels.confirmation.activity.HotelPreConfirmationActivity_MembersInjector;
import com.fenlario.hotels.confirmation.api.IHotelPreConfirmationNavigator;
import com.fenlario.hotels.confirmation.di.subcomponent.HotelPreConfirmationDataLayerSubComponent;
import com.fenlario.hotels.confirmation.model.HotelPreConfirmationDataLayer;
import com.fenlario.hotels.confirmation.model.HotelPreConfirmationDataLayer_Factory;
import com.fenlario.hotels.confirmation.model.HotelPreConfirmationDataLayer_MembersInjector;
import com.fenlario.hotels.tripdetails.api.IHotelPreConfirmationDataLayer;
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
 * Holds one ActivitySubcomponent for its whole life. Every nested builder and subcomponent reads
 * dependencies through that one reference, so all objects injected by one component instance draw
 * on the same upstream source. Instances come only from builder(), because the constructor is
 * private.
 */
public final class DaggerHotelPreConfirmationActivityComponent implements HotelPreConfirmationActivityComponent {
  /**
   * Set once in the constructor before initialize runs. The injection method and the inner
   * subcomponent classes dereference it on every call, so it must never be null; the builder's
   * checks guarantee that.
   */
  private final ActivitySubcomponent activitySubcomponent;

  /**
   * Each get() on this provider returns a new, unseeded builder, so every dialog injection starts
   * fresh. The six builder-provider fields below behave the same way; only the dialog type
   * differs.
   */
  private Provider<HwDialogFragmentSubComponent.Builder> hwDialogFragmentSubComponentBuilderProvider;

  private Provider<HwAlertDialogFragmentSubComponent.Builder> hwAlertDialogFragmentSubComponentBuilderProvider;

  private Provider<EnvironmentDialogSubComponent.Builder> environmentDialogSubComponentBuilderProvider;

  private Provider<ForceAPIErrorDialogSubComponent.Builder> forceAPIErrorDialogSubComponentBuilderProvider;

  private Provider<ForceHTTPErrorDialogSubComponent.Builder> forceHTTPErrorDialogSubComponentBuilderProvider;

  private Provider<HwPhoneDialogFragmentSubComponent.Builder> hwPhoneDialogFragmentSubComponentBuilderProvider;

  private Provider<ForceUpdateDialogFragmentSubComponent.Builder> forceUpdateDialogFragmentSubComponentBuilderProvider;

  /**
   * Reads the application context from the ActivitySubcomponent on each get(). It is the first of
   * the fifteen providers handed to the data-layer factory.
   */
  private Provider<Context> getApplicationContextProvider;

  /**
   * Each get() yields a new data-layer subcomponent builder. This provider is passed into the
   * data-layer factory together with the other dependencies.
   */
  private Provider<HotelPreConfirmationDataLayerSubComponent.Builder> hotelPreConfirmationDataLayerSubComponentBuilderProvider;

  /**
   * Always yields the activity given to the builder. It backs the navigator binding, so the
   * navigator and the injected activity are one object.
   */
  private Provider<HotelPreConfirmationActivity> activityProvider;

  /**
   * Memoizing view of activityProvider: the first get() stores the activity, and every later call
   * returns that stored reference.
   */
  private Provider<IHotelPreConfirmationNavigator> bindHotelPreConfirmationNavigatorProvider;

  private Provider<IDeviceInfo> getDeviceInfoProvider;

  private Provider<ICustomerProfile> sdkCustomerProfileProvider;

  private Provider<IHwTuneTracking> appHwTuneTrackingProvider;

  private Provider<IDataAccessLayer> getDataAccessLayerProvider;

  private Provider<IHwActivityHelper> appHwActivityHelperProvider;

  private Provider<IHomePageInMemoryStorage> getHomePageInMemoryStorageProvider;

  private Provider<INotificationHelper> getNotificationHelperProvider;

  private Provider<CreditCardValidator> getCreditCardValidatorProvider;

  private Provider<TravelerValidator> getTravelerValidatorProvider;

  private Provider<IHwButtonHelper> getHwButtonHelperProvider;

  private Provider<IHwRadiusHelper> getHwRadiusHelperProvider;

  private Provider<IEGTokenizationLogger> getEGTokenizationLoggerProvider;

  /**
   * Unscoped factory: each get() would construct a new HotelPreConfirmationDataLayer. That is why
   * inject goes through the scoped wrapper below instead.
   */
  private Provider<HotelPreConfirmationDataLayer> hotelPreConfirmationDataLayerProvider;

  /**
   * Scoped wrapper around the factory: the first get() builds the data layer, and every later call
   * on this component returns that same instance.
   */
  private Provider<IHotelPreConfirmationDataLayer> bindHotelPreConfirmationDataLayerProvider;

  /**
   * Reached only from ActivityComponentBuilder.build, which has already rejected missing or null
   * arguments, so both parameters are non-null here.
   */
  private DaggerHotelPreConfirmationActivityComponent(ActivitySubcomponent activitySubcomponentParam,
      HotelPreConfirmationActivity activityParam) {
    // Must be assigned before initialize and before any inner class runs. The inner subcomponents
    // and the injection method read this field, not the parameter.
    this.activitySubcomponent = activitySubcomponentParam;
    initialize(activitySubcomponentParam, activityParam);

  }

  /**
   * Creates every provider once per component. Order matters: the data-layer factory keeps the
   * provider references it is given, so each field passed to it must be assigned earlier in this
   * method, or the factory would hold null.
   */
  private void initialize(final ActivitySubcomponent activitySubcomponentParam,
      final HotelPreConfirmationActivity activityParam) {
    // Anonymous inner providers build a fresh builder on every call. Being inner classes of this
    // component, the builders they return can reach activitySubcomponent.
    this.hwDialogFragmentSubComponentBuilderProvider = new Provider<HwDialogFragmentSubComponent.Builder>() {
      @Override
      public HwDialogFragmentSubComponent.Builder get() {
        return new HwDialogFragmentSubComponentBuilder();
      }
    };
    this.hwAlertDialogFragmentSubComponentBuilderProvider = new Provider<HwAlertDialogFragmentSubComponent.Builder>() {
      @Override
      public HwAlertDialogFragmentSubComponent.Builder get() {
        return new HwAlertDialogFragmentSubComponentBuilder();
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
        return new ForceApiErrorDialogSubComponentBuilder();
      }
    };
    this.forceHTTPErrorDialogSubComponentBuilderProvider = new Provider<ForceHTTPErrorDialogSubComponent.Builder>() {
      @Override
      public ForceHTTPErrorDialogSubComponent.Builder get() {
        return new ForceHttpErrorDialogSubComponentBuilder();
      }
    };
    this.hwPhoneDialogFragmentSubComponentBuilderProvider = new Provider<HwPhoneDialogFragmentSubComponent.Builder>() {
      @Override
      public HwPhoneDialogFragmentSubComponent.Builder get() {
        return new HwPhoneDialogFragmentSubComponentBuilder();
      }
    };
    this.forceUpdateDialogFragmentSubComponentBuilderProvider = new Provider<ForceUpdateDialogFragmentSubComponent.Builder>() {
      @Override
      public ForceUpdateDialogFragmentSubComponent.Builder get() {
        return new ForceUpdateDialogFragmentSubComponentBuilder();
      }
    };
    // From here on, the adapters call through to the ActivitySubcomponent on each get() with no
    // caching, unlike the scoped providers further down.
    this.getApplicationContextProvider = new ApplicationContextProvider(activitySubcomponentParam);
    this.hotelPreConfirmationDataLayerSubComponentBuilderProvider = new Provider<HotelPreConfirmationDataLayerSubComponent.Builder>() {
      @Override
      public HotelPreConfirmationDataLayerSubComponent.Builder get() {
        return new HotelPreConfirmationDataLayerSubComponentBuilder();
      }
    };
    // InstanceFactory rejects a null instance; the builder has already checked the activity, so
    // this creation cannot fail.
    this.activityProvider = InstanceFactory.create(activityParam);
    // The raw cast lets the activity provider serve as an IHotelPreConfirmationNavigator provider,
    // because Java generics do not make Provider<HotelPreConfirmationActivity> assignable to
    // Provider<IHotelPreConfirmationNavigator>. DoubleCheck then memoizes the result.
    this.bindHotelPreConfirmationNavigatorProvider = DoubleCheck.provider((Provider) activityProvider);
    // Each adapter created below reads one accessor of the subcomponent. Their values are fetched
    // only when the data-layer factory asks for them, not here.
    this.getDeviceInfoProvider = new DeviceInfoProvider(activitySubcomponentParam);
    this.sdkCustomerProfileProvider = new SdkCustomerProfileProvider(activitySubcomponentParam);
    this.appHwTuneTrackingProvider = new AppHwTuneTrackingProvider(activitySubcomponentParam);
    this.getDataAccessLayerProvider = new DataAccessLayerProvider(activitySubcomponentParam);
    this.appHwActivityHelperProvider = new AppHwActivityHelperProvider(activitySubcomponentParam);
    this.getHomePageInMemoryStorageProvider = new HomePageInMemoryStorageProvider(activitySubcomponentParam);
    this.getNotificationHelperProvider = new NotificationHelperProvider(activitySubcomponentParam);
    this.getCreditCardValidatorProvider = new CreditCardValidatorProvider(activitySubcomponentParam);
    this.getTravelerValidatorProvider = new TravelerValidatorProvider(activitySubcomponentParam);
    this.getHwButtonHelperProvider = new HwButtonHelperProvider(activitySubcomponentParam);
    this.getHwRadiusHelperProvider = new HwRadiusHelperProvider(activitySubcomponentParam);
    this.getEGTokenizationLoggerProvider = new EgTokenizationLoggerProvider(activitySubcomponentParam);
    // The factory keeps these fifteen provider references, and a get() on it resolves all of them
    // to construct a new data layer. For example, if getEGTokenizationLoggerProvider were assigned
    // after this call, the factory would be handed null for that position.
    this.hotelPreConfirmationDataLayerProvider = HotelPreConfirmationDataLayer_Factory.create(getApplicationContextProvider, hotelPreConfirmationDataLayerSubComponentBuilderProvider, bindHotelPreConfirmationNavigatorProvider, getDeviceInfoProvider, sdkCustomerProfileProvider, appHwTuneTrackingProvider, getDataAccessLayerProvider, appHwActivityHelperProvider, getHomePageInMemoryStorageProvider, getNotificationHelperProvider, getCreditCardValidatorProvider, getTravelerValidatorProvider, getHwButtonHelperProvider, getHwRadiusHelperProvider, getEGTokenizationLoggerProvider);
    // Only this scoped provider is used by inject. A second inject on the same component therefore
    // receives the data layer already built, not a new one.
    this.bindHotelPreConfirmationDataLayerProvider = DoubleCheck.provider((Provider) hotelPreConfirmationDataLayerProvider);
  }

  /**
   * Called with the activity. It delegates to the helper, which fills the fields layer by layer,
   * base class first.
   */
  @Override
  public void inject(HotelPreConfirmationActivity activity) {
    injectHotelPreConfirmationActivity(activity);
  }

  /**
   * Fills thirty-three fields: seventeen through HwBaseActivity_MembersInjector, thirteen through
   * HwFragmentActivity_MembersInjector, then three specific to this activity. Values such as
   * device info and user agent are fetched twice, once per injector, and each fetch is
   * null-checked on its own. A null from the subcomponent throws NullPointerException and leaves
   * the fields that follow unset.
   */
  private HotelPreConfirmationActivity injectHotelPreConfirmationActivity(
      HotelPreConfirmationActivity instance) {
    // Builds a new DispatchingAndroidInjector for this activity. Fragments later injected through
    // it are handled by the seven dialog builders in its map.
    HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    HwBaseActivity_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMUserAgent(instance, Preconditions.checkNotNull(activitySubcomponent.getUserAgent(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMCustomerCredential(instance, Preconditions.checkNotNull(activitySubcomponent.getCustomerCredential(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMDataAccessLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMMemoryLruImageCache(instance, Preconditions.checkNotNull(activitySubcomponent.getMemoryLruImageCache(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMLocaleUtils(instance, Preconditions.checkNotNull(activitySubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMNotificationManager(instance, Preconditions.checkNotNull(activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTimeOutListener(instance, Preconditions.checkNotNull(activitySubcomponent.getResultTimeoutListenerImpl(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMNotificationHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getNotificationHelper(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
    // The HwBaseActivity layer takes tune tracking from sdkTuneTracking, while the
    // HwFragmentActivity layer below uses appHwTuneTracking. The two fields come from different
    // accessors.
    HwBaseActivity_MembersInjector.injectMTuneTracking(instance, Preconditions.checkNotNull(activitySubcomponent.sdkTuneTracking(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTealiumHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getTealiumHelper(), "Cannot return null from a non-@Nullable component method"));
    // This layer repeats many accessors from the layer above. Each call goes back to the
    // subcomponent instead of reusing the value already fetched.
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
    // The first get() on the scoped provider constructs the data layer through its factory, which
    // pulls all fifteen of its dependencies at that moment.
    HotelPreConfirmationActivity_MembersInjector.injectMDatalayer(instance, bindHotelPreConfirmationDataLayerProvider.get());
    HotelPreConfirmationActivity_MembersInjector.injectMHwDevicePrint(instance, Preconditions.checkNotNull(activitySubcomponent.getHwDevicePrint(), "Cannot return null from a non-@Nullable component method"));
    HotelPreConfirmationActivity_MembersInjector.injectMHomePageInMemoryStorage(instance, Preconditions.checkNotNull(activitySubcomponent.getHomePageInMemoryStorage(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The only way to obtain a component. Both activity and appSubcomponent must be supplied before
   * build is called.
   */
  public static HotelPreConfirmationActivityComponent.Builder builder() {
    return new ActivityComponentBuilder();
  }

  /**
   * Creates a new DispatchingAndroidInjector on each call, with the class-keyed map below and an
   * empty string-keyed map. Only the class entries decide which fragments it can serve.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // Maps each of seven dialog classes to its builder provider. The raw casts store a Provider of
    // a specific builder type where Provider<AndroidInjector.Factory<?>> is expected, which
    // generics alone do not allow. The expected size of 7 matches the put calls, and a repeated
    // key would make build() throw. A fragment class missing from this map has no factory in the
    // injector.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(7).put(HwDialogFragment.class, (Provider) hwDialogFragmentSubComponentBuilderProvider).put(HwAlertDialogFragment.class, (Provider) hwAlertDialogFragmentSubComponentBuilderProvider).put(EnvironmentDialog.class, (Provider) environmentDialogSubComponentBuilderProvider).put(ForceAPIErrorDialog.class, (Provider) forceAPIErrorDialogSubComponentBuilderProvider).put(ForceHTTPErrorDialog.class, (Provider) forceHTTPErrorDialogSubComponentBuilderProvider).put(HwPhoneDialogFragment.class, (Provider) hwPhoneDialogFragmentSubComponentBuilderProvider).put(ForceUpdateDialogFragment.class, (Provider) forceUpdateDialogFragmentSubComponentBuilderProvider).build();
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once, and build rejects any
   * input whose setter was never called.
   */
  private static final class ActivityComponentBuilder implements HotelPreConfirmationActivityComponent.Builder {
    private HotelPreConfirmationActivity activity;

    private ActivitySubcomponent appSubcomponent;

    @Override
    public ActivityComponentBuilder activity(HotelPreConfirmationActivity instance) {
      // checkNotNull throws NullPointerException right away, so a null activity fails at this
      // call, not later at build.
      this.activity = Preconditions.checkNotNull(instance);
      return this;
    }

    @Override
    public ActivityComponentBuilder appSubcomponent(ActivitySubcomponent instance) {
      // Same immediate null check for the subcomponent. A second call replaces the first value,
      // because the field is simply overwritten.
      this.appSubcomponent = Preconditions.checkNotNull(instance);
      return this;
    }

    @Override
    public HotelPreConfirmationActivityComponent build() {
      // checkBuilderRequirement throws IllegalStateException when a setter was never called. For
      // example, calling only activity(...) and then build() passes this check but fails the next
      // one, which names ActivitySubcomponent.
      Preconditions.checkBuilderRequirement(activity, HotelPreConfirmationActivity.class);
      Preconditions.checkBuilderRequirement(appSubcomponent, ActivitySubcomponent.class);
      // The constructor takes the subcomponent first and the activity second, the reverse of the
      // order the requirements are checked in.
      return new DaggerHotelPreConfirmationActivityComponent(appSubcomponent, activity);
    }
  }

  /**
   * Static adapter that keeps its own reference to the subcomponent. Every get() calls through and
   * null-checks the result, so it never caches and can throw NullPointerException on any call. The
   * adapters that follow have the same shape and differ only in the accessor they call.
   */
  private static class ApplicationContextProvider implements Provider<Context> {
    private final ActivitySubcomponent activitySubcomponent;

    ApplicationContextProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(activitySubcomponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DeviceInfoProvider implements Provider<IDeviceInfo> {
    private final ActivitySubcomponent activitySubcomponent;

    DeviceInfoProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public IDeviceInfo get() {
      return Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads sdkCustomerProfile, the same accessor that fills the activity's customer-profile fields.
   */
  private static class SdkCustomerProfileProvider implements Provider<ICustomerProfile> {
    private final ActivitySubcomponent activitySubcomponent;

    SdkCustomerProfileProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public ICustomerProfile get() {
      return Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uses appHwTuneTracking, as the HwFragmentActivity layer and the data-layer injection do,
   * rather than the sdkTuneTracking given to the HwBaseActivity layer.
   */
  private static class AppHwTuneTrackingProvider implements Provider<IHwTuneTracking> {
    private final ActivitySubcomponent activitySubcomponent;

    AppHwTuneTrackingProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public IHwTuneTracking get() {
      return Preconditions.checkNotNull(activitySubcomponent.appHwTuneTracking(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataAccessLayerProvider implements Provider<IDataAccessLayer> {
    private final ActivitySubcomponent activitySubcomponent;

    DataAccessLayerProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public IDataAccessLayer get() {
      return Preconditions.checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls appHwActivityHelper, not the sdkHwBaseActivityHelper accessor that fills the activity's
   * own helper field.
   */
  private static class AppHwActivityHelperProvider implements Provider<IHwActivityHelper> {
    private final ActivitySubcomponent activitySubcomponent;

    AppHwActivityHelperProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public IHwActivityHelper get() {
      return Preconditions.checkNotNull(activitySubcomponent.appHwActivityHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class HomePageInMemoryStorageProvider implements Provider<IHomePageInMemoryStorage> {
    private final ActivitySubcomponent activitySubcomponent;

    HomePageInMemoryStorageProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public IHomePageInMemoryStorage get() {
      return Preconditions.checkNotNull(activitySubcomponent.getHomePageInMemoryStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NotificationHelperProvider implements Provider<INotificationHelper> {
    private final ActivitySubcomponent activitySubcomponent;

    NotificationHelperProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public INotificationHelper get() {
      return Preconditions.checkNotNull(activitySubcomponent.getNotificationHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The data-layer subcomponent also injects this same accessor's result into its payment method
   * validator field.
   */
  private static class CreditCardValidatorProvider implements Provider<CreditCardValidator> {
    private final ActivitySubcomponent activitySubcomponent;

    CreditCardValidatorProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public CreditCardValidator get() {
      return Preconditions.checkNotNull(activitySubcomponent.getCreditCardValidator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TravelerValidatorProvider implements Provider<TravelerValidator> {
    private final ActivitySubcomponent activitySubcomponent;

    TravelerValidatorProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public TravelerValidator get() {
      return Preconditions.checkNotNull(activitySubcomponent.getTravelerValidator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class HwButtonHelperProvider implements Provider<IHwButtonHelper> {
    private final ActivitySubcomponent activitySubcomponent;

    HwButtonHelperProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public IHwButtonHelper get() {
      return Preconditions.checkNotNull(activitySubcomponent.getHwButtonHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class HwRadiusHelperProvider implements Provider<IHwRadiusHelper> {
    private final ActivitySubcomponent activitySubcomponent;

    HwRadiusHelperProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public IHwRadiusHelper get() {
      return Preconditions.checkNotNull(activitySubcomponent.getHwRadiusHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class EgTokenizationLoggerProvider implements Provider<IEGTokenizationLogger> {
    private final ActivitySubcomponent activitySubcomponent;

    EgTokenizationLoggerProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public IEGTokenizationLogger get() {
      return Preconditions.checkNotNull(activitySubcomponent.getEGTokenizationLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Inner rather than static, so the subcomponent it builds can read the outer component's
   * activitySubcomponent. An AndroidInjector builder is driven as seedInstance followed by build;
   * build throws IllegalStateException if no fragment was seeded.
   */
  private final class HwDialogFragmentSubComponentBuilder extends HwDialogFragmentSubComponent.Builder {
    private HwDialogFragment hwDialogFragment;

    @Override
    public void seedInstance(HwDialogFragment instance) {
      // Rejects a null fragment at once with NullPointerException. Seeding twice keeps only the
      // last fragment.
      this.hwDialogFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public HwDialogFragmentSubComponent build() {
      // The check fails only when seedInstance was never called, since a null seed was already
      // rejected.
      Preconditions.checkBuilderRequirement(hwDialogFragment, HwDialogFragment.class);
      return new HwDialogFragmentSubComponentImpl(hwDialogFragment);
    }
  }

  /**
   * Same seed-then-build contract as the HwDialogFragment builder, applied to
   * HwAlertDialogFragment.
   */
  private final class HwAlertDialogFragmentSubComponentBuilder extends HwAlertDialogFragmentSubComponent.Builder {
    private HwAlertDialogFragment hwAlertDialogFragment;

    @Override
    public void seedInstance(HwAlertDialogFragment instance) {
      this.hwAlertDialogFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public HwAlertDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(hwAlertDialogFragment, HwAlertDialogFragment.class);
      return new HwAlertDialogFragmentSubComponentImpl(hwAlertDialogFragment);
    }
  }

  /**
   * Same seed-then-build contract, for EnvironmentDialog. A fresh instance comes from its provider
   * for each injection.
   */
  private final class EnvironmentDialogSubComponentBuilder extends EnvironmentDialogSubComponent.Builder {
    private EnvironmentDialog environmentDialog;

    @Override
    public void seedInstance(EnvironmentDialog instance) {
      this.environmentDialog = Preconditions.checkNotNull(instance);
    }

    @Override
    public EnvironmentDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(environmentDialog, EnvironmentDialog.class);
      return new EnvironmentDialogSubComponentImpl(environmentDialog);
    }
  }

  /**
   * Seed-then-build builder for ForceAPIErrorDialog. Its subcomponent also injects device info.
   */
  private final class ForceApiErrorDialogSubComponentBuilder extends ForceAPIErrorDialogSubComponent.Builder {
    private ForceAPIErrorDialog forceAPIErrorDialog;

    @Override
    public void seedInstance(ForceAPIErrorDialog instance) {
      this.forceAPIErrorDialog = Preconditions.checkNotNull(instance);
    }

    @Override
    public ForceAPIErrorDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(forceAPIErrorDialog, ForceAPIErrorDialog.class);
      return new ForceApiErrorDialogSubComponentImpl(forceAPIErrorDialog);
    }
  }

  /**
   * Seed-then-build builder for ForceHTTPErrorDialog, paralleling the API-error builder above.
   */
  private final class ForceHttpErrorDialogSubComponentBuilder extends ForceHTTPErrorDialogSubComponent.Builder {
    private ForceHTTPErrorDialog forceHTTPErrorDialog;

    @Override
    public void seedInstance(ForceHTTPErrorDialog instance) {
      this.forceHTTPErrorDialog = Preconditions.checkNotNull(instance);
    }

    @Override
    public ForceHTTPErrorDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(forceHTTPErrorDialog, ForceHTTPErrorDialog.class);
      return new ForceHttpErrorDialogSubComponentImpl(forceHTTPErrorDialog);
    }
  }

  /**
   * Seed-then-build builder for HwPhoneDialogFragment.
   */
  private final class HwPhoneDialogFragmentSubComponentBuilder extends HwPhoneDialogFragmentSubComponent.Builder {
    private HwPhoneDialogFragment hwPhoneDialogFragment;

    @Override
    public void seedInstance(HwPhoneDialogFragment instance) {
      this.hwPhoneDialogFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public HwPhoneDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(hwPhoneDialogFragment, HwPhoneDialogFragment.class);
      return new HwPhoneDialogFragmentSubComponentImpl(hwPhoneDialogFragment);
    }
  }

  /**
   * Seed-then-build builder for ForceUpdateDialogFragment. Its subcomponent injects a Leanplum
   * helper as well as tracking.
   */
  private final class ForceUpdateDialogFragmentSubComponentBuilder extends ForceUpdateDialogFragmentSubComponent.Builder {
    private ForceUpdateDialogFragment forceUpdateDialogFragment;

    @Override
    public void seedInstance(
        ForceUpdateDialogFragment instance) {
      this.forceUpdateDialogFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public ForceUpdateDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(forceUpdateDialogFragment, ForceUpdateDialogFragment.class);
      return new ForceUpdateDialogFragmentSubComponentImpl(forceUpdateDialogFragment);
    }
  }

  /**
   * The fragment passed to the constructor is not kept. inject receives the fragment again and
   * sets only its tracking helper, read fresh from the activity subcomponent.
   */
  private final class HwDialogFragmentSubComponentImpl implements HwDialogFragmentSubComponent {
    private HwDialogFragmentSubComponentImpl(HwDialogFragment hwDialogFragmentParam) {

    }

    @Override
    public void inject(HwDialogFragment fragment) {
      injectHwDialogFragment(fragment);
    }

    private HwDialogFragment injectHwDialogFragment(HwDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Sets the tracking helper twice, first at the HwDialogFragment level and then at the
   * HwAlertDialogFragment level, each with its own lookup and null check.
   */
  private final class HwAlertDialogFragmentSubComponentImpl implements HwAlertDialogFragmentSubComponent {
    private HwAlertDialogFragmentSubComponentImpl(HwAlertDialogFragment hwAlertDialogFragmentParam) {

    }

    @Override
    public void inject(HwAlertDialogFragment fragment) {
      injectHwAlertDialogFragment(fragment);
    }

    private HwAlertDialogFragment injectHwAlertDialogFragment(HwAlertDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwAlertDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Like the alert dialog, sets the HwDialogFragment tracking helper and then the
   * EnvironmentDialog one, from two separate lookups.
   */
  private final class EnvironmentDialogSubComponentImpl implements EnvironmentDialogSubComponent {
    private EnvironmentDialogSubComponentImpl(EnvironmentDialog environmentDialogParam) {

    }

    @Override
    public void inject(EnvironmentDialog fragment) {
      injectEnvironmentDialog(fragment);
    }

    private EnvironmentDialog injectEnvironmentDialog(EnvironmentDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      EnvironmentDialog_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Injects the HwDialogFragment tracking helper first, then the device info specific to this
   * dialog. A null from either accessor throws before the rest is set.
   */
  private final class ForceApiErrorDialogSubComponentImpl implements ForceAPIErrorDialogSubComponent {
    private ForceApiErrorDialogSubComponentImpl(ForceAPIErrorDialog forceAPIErrorDialogParam) {

    }

    @Override
    public void inject(ForceAPIErrorDialog dialog) {
      injectForceApiErrorDialog(dialog);
    }

    private ForceAPIErrorDialog injectForceApiErrorDialog(ForceAPIErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceAPIErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same two-step injection as the API-error dialog: the shared tracking helper, then this
   * dialog's device info.
   */
  private final class ForceHttpErrorDialogSubComponentImpl implements ForceHTTPErrorDialogSubComponent {
    private ForceHttpErrorDialogSubComponentImpl(ForceHTTPErrorDialog forceHTTPErrorDialogParam) {

    }

    @Override
    public void inject(ForceHTTPErrorDialog dialog) {
      injectForceHttpErrorDialog(dialog);
    }

    private ForceHTTPErrorDialog injectForceHttpErrorDialog(ForceHTTPErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceHTTPErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Sets the shared HwDialogFragment tracking helper, then the HwPhoneDialogFragment one, each
   * from a separate lookup.
   */
  private final class HwPhoneDialogFragmentSubComponentImpl implements HwPhoneDialogFragmentSubComponent {
    private HwPhoneDialogFragmentSubComponentImpl(HwPhoneDialogFragment hwPhoneDialogFragmentParam) {

    }

    @Override
    public void inject(HwPhoneDialogFragment fragment) {
      injectHwPhoneDialogFragment(fragment);
    }

    private HwPhoneDialogFragment injectHwPhoneDialogFragment(HwPhoneDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwPhoneDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Unlike the other six dialog subcomponents, it makes no HwDialogFragment_MembersInjector call.
   * Its tracking helper and Leanplum helper are set only through its own injector.
   */
  private final class ForceUpdateDialogFragmentSubComponentImpl implements ForceUpdateDialogFragmentSubComponent {
    private ForceUpdateDialogFragmentSubComponentImpl(
        ForceUpdateDialogFragment forceUpdateDialogFragmentParam) {

    }

    @Override
    public void inject(ForceUpdateDialogFragment fragment) {
      injectForceUpdateDialogFragment(fragment);
    }

    private ForceUpdateDialogFragment injectForceUpdateDialogFragment(
        ForceUpdateDialogFragment instance) {
      ForceUpdateDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceUpdateDialogFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Needs no seed: each build returns a fresh subcomponent. The data-layer factory receives this
   * builder through its provider.
   */
  private final class HotelPreConfirmationDataLayerSubComponentBuilder implements HotelPreConfirmationDataLayerSubComponent.Builder {
    @Override
    public HotelPreConfirmationDataLayerSubComponent build() {
      return new HotelPreConfirmationDataLayerSubComponentImpl();
    }
  }

  /**
   * Injects twelve fields of a HotelPreConfirmationDataLayer, each read from the outer component's
   * activitySubcomponent when inject runs. Calling inject again overwrites them with new lookups.
   */
  private final class HotelPreConfirmationDataLayerSubComponentImpl implements HotelPreConfirmationDataLayerSubComponent {
    private HotelPreConfirmationDataLayerSubComponentImpl() {

    }

    @Override
    public void inject(HotelPreConfirmationDataLayer hotelPreConfirmationDataLayer) {
      injectHotelPreConfirmationDataLayer(hotelPreConfirmationDataLayer);
    }

    private HotelPreConfirmationDataLayer injectHotelPreConfirmationDataLayer(
        HotelPreConfirmationDataLayer instance) {
      // The qualified outer reference shows the value comes from the enclosing component's
      // subcomponent; this inner class holds no state of its own.
      HotelPreConfirmationDataLayer_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(DaggerHotelPreConfirmationActivityComponent.this.activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HotelPreConfirmationDataLayer_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(DaggerHotelPreConfirmationActivityComponent.this.activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      HotelPreConfirmationDataLayer_MembersInjector.injectMTuneTracking(instance, Preconditions.checkNotNull(DaggerHotelPreConfirmationActivityComponent.this.activitySubcomponent.appHwTuneTracking(), "Cannot return null from a non-@Nullable component method"));
      HotelPreConfirmationDataLayer_MembersInjector.injectMDataAccessLayer(instance, Preconditions.checkNotNull(DaggerHotelPreConfirmationActivityComponent.this.activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
      HotelPreConfirmationDataLayer_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(DaggerHotelPreConfirmationActivityComponent.this.activitySubcomponent.appHwActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      HotelPreConfirmationDataLayer_MembersInjector.injectMHomePageInMemoryStorage(instance, Preconditions.checkNotNull(DaggerHotelPreConfirmationActivityComponent.this.activitySubcomponent.getHomePageInMemoryStorage(), "Cannot return null from a non-@Nullable component method"));
      HotelPreConfirmationDataLayer_MembersInjector.injectMNotificationHelper(instance, Preconditions.checkNotNull(DaggerHotelPreConfirmationActivityComponent.this.activitySubcomponent.getNotificationHelper(), "Cannot return null from a non-@Nullable component method"));
      // The payment method validator field receives the credit card validator, the same accessor
      // that backs getCreditCardValidatorProvider.
      HotelPreConfirmationDataLayer_MembersInjector.injectMPaymentMethodValidator(instance, Preconditions.checkNotNull(DaggerHotelPreConfirmationActivityComponent.this.activitySubcomponent.getCreditCardValidator(), "Cannot return null from a non-@Nullable component method"));
      HotelPreConfirmationDataLayer_MembersInjector.injectMTravelerValidator(instance, Preconditions.checkNotNull(DaggerHotelPreConfirmationActivityComponent.this.activitySubcomponent.getTravelerValidator(), "Cannot return null from a non-@Nullable component method"));
      HotelPreConfirmationDataLayer_MembersInjector.injectMButtonHelper(instance, Preconditions.checkNotNull(DaggerHotelPreConfirmationActivityComponent.this.activitySubcomponent.getHwButtonHelper(), "Cannot return null from a non-@Nullable component method"));
      HotelPreConfirmationDataLayer_MembersInjector.injectMRadiusHelper(instance, Preconditions.checkNotNull(DaggerHotelPreConfirmationActivityComponent.this.activitySubcomponent.getHwRadiusHelper(), "Cannot return null from a non-@Nullable component method"));
      // Last of the twelve steps. A null tokenization logger throws here after the other eleven
      // fields are already set.
      HotelPreConfirmationDataLayer_MembersInjector.injectMEGTokenizationLogger(instance, Preconditions.checkNotNull(DaggerHotelPreConfirmationActivityComponent.this.activitySubcomponent.getEGTokenizationLogger(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }
}
