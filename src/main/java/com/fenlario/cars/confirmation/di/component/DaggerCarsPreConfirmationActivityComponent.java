/*
 * Connects a CarsPreConfirmationActivity, the dialog fragments it shows and its model to objects
 * read from an ActivitySubcomponent, using Dagger's Provider, DoubleCheck and
 * DispatchingAndroidInjector. A caller gets a Builder from builder(), sets both the activity and
 * the subcomponent, calls build(), then calls inject(activity). The constructor runs initialize
 * once, which fills provider fields that injection later reads. Fragments are injected through a
 * dispatching injector whose map sends each of seven dialog classes to a provider of a fresh
 * builder, and each builder's impl fills fields from the shared subcomponent. The model is made
 * through CarsPreConfirmationModel_Factory and cached by DoubleCheck, and every value read from
 * the subcomponent passes a null check that throws NullPointerException.
 */
package com.fenlario.cars.confirmation.di.component;

import com.google.common.collect.ImmutableMap;
import com.fenlario.cars.confirmation.activity.CarsPreConfirmationActivity;
import com.fenlario.cars.confirmation.activity.CarsPreConfirmationActivity_MembersInjector;
import com.fenlario.cars.confirmation.api.ICarsPreConfirmationModel;
import com.fenlario.cars.confirmation.api.ICarsPreConfirmationNavigator;
import com.fenlario.cars.confirmation.di.subcomponent.CarsPreConfirmationModelSubComponent;
import com.fenlario.cars.confirmation.model.CarsPreConfirmationModel;
import com.fenlario.cars.confirmation.model.CarsPreConfirmationModel_Factory;
import com.fenlario.cars.confirmation.model.CarsPreConfirmationModel_MembersInjector;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.HwBaseActivity_MembersInjector;
import com.fenlario.common.activity.HwFragmentActivity_MembersInjector;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.button.api.IHwButtonHelper;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.deviceprint.api.IHwDevicePrint;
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
 * The raw Provider casts in initialize and in the fragment injector map need these suppressions,
 * because the providers' generic types do not match the target types exactly.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerCarsPreConfirmationActivityComponent implements CarsPreConfirmationActivityComponent {
  // Read at injection time by the outer inject method and by the non-static inner subcomponent
  // classes, which reach it through their enclosing instance; it is set once in the constructor
  // and never changes.
  private final ActivitySubcomponent activitySubcomponent;

  // Each builder-provider field hands out a new builder on every get(), so each fragment injection
  // starts from its own builder and seed; these fields become the values of the fragment injector
  // map.
  private Provider<HwDialogFragmentSubComponent.Builder> hwDialogFragmentSubComponentBuilderProvider;

  private Provider<HwAlertDialogFragmentSubComponent.Builder> hwAlertDialogFragmentSubComponentBuilderProvider;

  private Provider<EnvironmentDialogSubComponent.Builder> environmentDialogSubComponentBuilderProvider;

  private Provider<ForceAPIErrorDialogSubComponent.Builder> forceAPIErrorDialogSubComponentBuilderProvider;

  private Provider<ForceHTTPErrorDialogSubComponent.Builder> forceHTTPErrorDialogSubComponentBuilderProvider;

  private Provider<HwPhoneDialogFragmentSubComponent.Builder> hwPhoneDialogFragmentSubComponentBuilderProvider;

  private Provider<ForceUpdateDialogFragmentSubComponent.Builder> forceUpdateDialogFragmentSubComponentBuilderProvider;

  // Passed to the model factory as its first argument; each get() yields a new
  // CarsPreConfirmationModelSubComponentBuilder.
  private Provider<CarsPreConfirmationModelSubComponent.Builder> carsPreConfirmationModelSubComponentBuilderProvider;

  // Always yields the same activity passed to the constructor, so the navigator and the injected
  // instance are one object.
  private Provider<CarsPreConfirmationActivity> activityProvider;

  // Wraps activityProvider in DoubleCheck, so after the first get() the cached activity is
  // returned.
  private Provider<ICarsPreConfirmationNavigator> bindCarsPreConfirmationNavigatorProvider;

  // This field and the nine provider fields after it delegate to the subcomponent and query it
  // again on each get(), with no caching of their own.
  private Provider<ICustomerProfile> sdkCustomerProfileProvider;

  private Provider<IDeviceInfo> getDeviceInfoProvider;

  private Provider<IDataAccessLayer> getDataAccessLayerProvider;

  private Provider<IHwDevicePrint> getHwDevicePrintProvider;

  private Provider<IHwActivityHelper> appHwActivityHelperProvider;

  private Provider<IHomePageInMemoryStorage> getHomePageInMemoryStorageProvider;

  private Provider<INotificationHelper> getNotificationHelperProvider;

  private Provider<IHwButtonHelper> getHwButtonHelperProvider;

  private Provider<IHwRadiusHelper> getHwRadiusHelperProvider;

  private Provider<IEGTokenizationLogger> getEGTokenizationLoggerProvider;

  // The unwrapped factory; inject reads the model only through
  // bindCarsPreConfirmationModelProvider, so the caching there decides how many models a component
  // hands out.
  private Provider<CarsPreConfirmationModel> carsPreConfirmationModelProvider;

  // DoubleCheck keeps the first model it obtains, so repeated inject calls on one component give
  // the activity the same model.
  private Provider<ICarsPreConfirmationModel> bindCarsPreConfirmationModelProvider;

  // Reachable only from Builder.build, which has already checked that both arguments are set. The
  // field is assigned before initialize runs, but initialize takes the subcomponent as a parameter
  // as well, so its delegating providers do not depend on that order.
  private DaggerCarsPreConfirmationActivityComponent(ActivitySubcomponent activitySubcomponent,
      CarsPreConfirmationActivity activity) {
    this.activitySubcomponent = activitySubcomponent;
    initialize(activitySubcomponent, activity);
  }

  // A new Builder each call; build() fails unless both activity and appSubcomponent were set on
  // it.
  public static CarsPreConfirmationActivityComponent.Builder builder() {
    return new Builder();
  }

  // Builds a new dispatching injector on each call from the seven-entry class map and an empty
  // second map, so fragments are matched only by their class keys; a fragment class outside the
  // seven has no injector here.
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  // Order inside matters: activityProvider must exist before it is wrapped for the navigator, and
  // all twelve providers must be assigned before CarsPreConfirmationModel_Factory.create captures
  // them, since a field still null at that point would be captured as null.
  @SuppressWarnings("unchecked")
  private void initialize(final ActivitySubcomponent subcomponent, final CarsPreConfirmationActivity activity) {
    // Anonymous providers are used so that each get() creates a new inner builder bound to this
    // component instance, which lets the resulting impl read activitySubcomponent.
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
    this.carsPreConfirmationModelSubComponentBuilderProvider = new Provider<CarsPreConfirmationModelSubComponent.Builder>() {
      @Override
      public CarsPreConfirmationModelSubComponent.Builder get() {
        return new CarsPreConfirmationModelSubComponentBuilder();
      }
    };
    // InstanceFactory returns the stored activity on each get(); Builder.activity has already
    // rejected null.
    this.activityProvider = InstanceFactory.create(activity);
    // The activity itself serves as the navigator
    this.bindCarsPreConfirmationNavigatorProvider = DoubleCheck.provider((Provider) activityProvider);
    // Each of these delegates forwards get() to the matching subcomponent method; a null result
    // throws NullPointerException when the value is requested, not here.
    this.sdkCustomerProfileProvider = new SdkCustomerProfileProvider(subcomponent);
    this.getDeviceInfoProvider = new DeviceInfoProvider(subcomponent);
    this.getDataAccessLayerProvider = new DataAccessLayerProvider(subcomponent);
    this.getHwDevicePrintProvider = new HwDevicePrintProvider(subcomponent);
    this.appHwActivityHelperProvider = new AppHwActivityHelperProvider(subcomponent);
    this.getHomePageInMemoryStorageProvider = new HomePageInMemoryStorageProvider(subcomponent);
    this.getNotificationHelperProvider = new NotificationHelperProvider(subcomponent);
    this.getHwButtonHelperProvider = new HwButtonHelperProvider(subcomponent);
    this.getHwRadiusHelperProvider = new HwRadiusHelperProvider(subcomponent);
    this.getEGTokenizationLoggerProvider = new EgTokenizationLoggerProvider(subcomponent);
    // The twelve providers are passed positionally in the order the factory's create method takes
    // them; the model subcomponent builder comes first and the navigator second, and every later
    // one reads from the subcomponent.
    this.carsPreConfirmationModelProvider = CarsPreConfirmationModel_Factory.create(carsPreConfirmationModelSubComponentBuilderProvider, bindCarsPreConfirmationNavigatorProvider, sdkCustomerProfileProvider, getDeviceInfoProvider, getDataAccessLayerProvider, getHwDevicePrintProvider, appHwActivityHelperProvider, getHomePageInMemoryStorageProvider, getNotificationHelperProvider, getHwButtonHelperProvider, getHwRadiusHelperProvider, getEGTokenizationLoggerProvider);
    // The raw cast turns Provider<CarsPreConfirmationModel> into
    // Provider<ICarsPreConfirmationModel>, and DoubleCheck makes the model a single instance for
    // this component.
    this.bindCarsPreConfirmationModelProvider = DoubleCheck.provider((Provider) carsPreConfirmationModelProvider);
  }

  // Fills the activity from the top of its class chain down: HwBaseActivity fields first, then
  // HwFragmentActivity fields, then the activity's own three. Many values are set at two levels by
  // calling the same subcomponent getter twice, so the objects match whenever that getter returns
  // the same instance. Any null from the subcomponent aborts injection with NullPointerException,
  // leaving earlier fields already set.
  private CarsPreConfirmationActivity injectCarsPreConfirmationActivity(CarsPreConfirmationActivity instance) {
    // A new dispatching injector is built for each injected activity, over the class map from
    // getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf.
    HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    // checkNotNull throws NullPointerException with the given message when the getter returns
    // null, so a missing binding fails at injection time rather than on first use.
    HwBaseActivity_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMUserAgent(instance, Preconditions.checkNotNull(activitySubcomponent.getUserAgent(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMCustomerCredential(instance, Preconditions.checkNotNull(activitySubcomponent.getCustomerCredential(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMDataAccessLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMMemoryLruImageCache(instance, Preconditions.checkNotNull(activitySubcomponent.getMemoryLruImageCache(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMLocaleUtils(instance, Preconditions.checkNotNull(activitySubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMNotificationManager(instance, Preconditions.checkNotNull(activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    // The customer profile comes from sdkCustomerProfile here and at the HwFragmentActivity level,
    // the same getter used for the model.
    HwBaseActivity_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTimeOutListener(instance, Preconditions.checkNotNull(activitySubcomponent.getResultTimeoutListenerImpl(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMNotificationHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getNotificationHelper(), "Cannot return null from a non-@Nullable component method"));
    // The base activity helper comes from sdkHwBaseActivityHelper, a different getter from the
    // appHwActivityHelper used for the model.
    HwBaseActivity_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
    // The base level reads sdkTuneTracking, while the HwFragmentActivity level below reads
    // appHwTuneTracking, so the two fields come from separate getters.
    HwBaseActivity_MembersInjector.injectMTuneTracking(instance, Preconditions.checkNotNull(activitySubcomponent.sdkTuneTracking(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTealiumHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getTealiumHelper(), "Cannot return null from a non-@Nullable component method"));
    // From here on the same kinds of values are set again through HwFragmentActivity's injector.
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
    // The first call to this get() makes the model through the factory; because the navigator
    // provider yields this activity, the model the activity receives is given the activity itself
    // as its navigator.
    CarsPreConfirmationActivity_MembersInjector.injectMCarsPreConfirmationModel(instance, bindCarsPreConfirmationModelProvider.get());
    // The activity's own storage and device print fields come from the same getters that back the
    // model's delegating providers, so both see whatever instances those getters return.
    CarsPreConfirmationActivity_MembersInjector.injectMHomePageInMemoryStorage(instance, Preconditions.checkNotNull(activitySubcomponent.getHomePageInMemoryStorage(), "Cannot return null from a non-@Nullable component method"));
    CarsPreConfirmationActivity_MembersInjector.injectMHwDevicePrint(instance, Preconditions.checkNotNull(activitySubcomponent.getHwDevicePrint(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // Builds a new seven-entry map each call with the expected size set to the entry count; Guava's
  // ImmutableMap builder throws IllegalArgumentException on a repeated key, so adding a class
  // twice fails when the map is built.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(7)
        .put(HwDialogFragment.class, (Provider) hwDialogFragmentSubComponentBuilderProvider)
        .put(HwAlertDialogFragment.class, (Provider) hwAlertDialogFragmentSubComponentBuilderProvider)
        .put(EnvironmentDialog.class, (Provider) environmentDialogSubComponentBuilderProvider)
        .put(ForceAPIErrorDialog.class, (Provider) forceAPIErrorDialogSubComponentBuilderProvider)
        .put(ForceHTTPErrorDialog.class, (Provider) forceHTTPErrorDialogSubComponentBuilderProvider)
        .put(HwPhoneDialogFragment.class, (Provider) hwPhoneDialogFragmentSubComponentBuilderProvider)
        .put(ForceUpdateDialogFragment.class, (Provider) forceUpdateDialogFragmentSubComponentBuilderProvider)
        .build();
  }

  // Public entry point from the component interface; the injected instance returned by the helper
  // is discarded because the caller already holds it.
  @Override
  public void inject(CarsPreConfirmationActivity activity) {
    injectCarsPreConfirmationActivity(activity);
  }

  // Static nested builder that collects the two required inputs; nothing is built until build() is
  // called.
  private static final class Builder implements CarsPreConfirmationActivityComponent.Builder {
    private CarsPreConfirmationActivity activity;

    private ActivitySubcomponent activitySubcomponent;

    @Override
    public CarsPreConfirmationActivityComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type if activity
      // or the subcomponent was never set; activity is checked first.
      Preconditions.checkBuilderRequirement(activity, CarsPreConfirmationActivity.class);
      Preconditions.checkBuilderRequirement(activitySubcomponent, ActivitySubcomponent.class);
      return new DaggerCarsPreConfirmationActivityComponent(activitySubcomponent, activity);
    }

    @Override
    public Builder activity(CarsPreConfirmationActivity activity) {
      // Null is rejected right away with NullPointerException, so a later build never sees a null
      // activity.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Builder appSubcomponent(ActivitySubcomponent component) {
      this.activitySubcomponent = Preconditions.checkNotNull(component);
      return this;
    }
  }

  // Holds the fragment passed to seedInstance so that build can require it; build throws
  // IllegalStateException if seedInstance was never called.
  private final class HwDialogFragmentSubComponentBuilder extends HwDialogFragmentSubComponent.Builder {
    private HwDialogFragment seedInstance;

    @Override
    public HwDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, HwDialogFragment.class);
      return new HwDialogFragmentSubComponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(HwDialogFragment fragment) {
      // A null fragment throws NullPointerException here, before build.
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class HwDialogFragmentSubComponentImpl implements HwDialogFragmentSubComponent {
    /**
     * The seed fragment is accepted but not stored; the object to fill arrives later through
     * inject.
     */
    private HwDialogFragmentSubComponentImpl(HwDialogFragment fragment) {
    }

    /**
     * HwDialogFragment receives only the tracking helper.
     */
    private HwDialogFragment injectHwDialogFragment(HwDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(HwDialogFragment fragment) {
      injectHwDialogFragment(fragment);
    }
  }

  // Same seed-then-build pattern as the HwDialogFragment builder, for HwAlertDialogFragment.
  private final class HwAlertDialogFragmentSubComponentBuilder extends HwAlertDialogFragmentSubComponent.Builder {
    private HwAlertDialogFragment seedInstance;

    @Override
    public HwAlertDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, HwAlertDialogFragment.class);
      return new HwAlertDialogFragmentSubComponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(HwAlertDialogFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class HwAlertDialogFragmentSubComponentImpl implements HwAlertDialogFragmentSubComponent {
    private HwAlertDialogFragmentSubComponentImpl(HwAlertDialogFragment fragment) {
    }

    /**
     * The tracking helper is set twice, first at the HwDialogFragment level and then at the
     * HwAlertDialogFragment level, each from its own getHwOmnitureHelper call.
     */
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

  // Seed-then-build builder for EnvironmentDialog; build fails with IllegalStateException without
  // a seed.
  private final class EnvironmentDialogSubComponentBuilder extends EnvironmentDialogSubComponent.Builder {
    private EnvironmentDialog seedInstance;

    @Override
    public EnvironmentDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, EnvironmentDialog.class);
      return new EnvironmentDialogSubComponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(EnvironmentDialog dialog) {
      this.seedInstance = Preconditions.checkNotNull(dialog);
    }
  }

  private final class EnvironmentDialogSubComponentImpl implements EnvironmentDialogSubComponent {
    private EnvironmentDialogSubComponentImpl(EnvironmentDialog dialog) {
    }

    /**
     * Sets the tracking helper at the HwDialogFragment level and again at the EnvironmentDialog
     * level.
     */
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

  // Seed-then-build builder for ForceAPIErrorDialog; the class name spells Api while the interface
  // spells API.
  private final class ForceApiErrorDialogSubComponentBuilder extends ForceAPIErrorDialogSubComponent.Builder {
    private ForceAPIErrorDialog seedInstance;

    @Override
    public ForceAPIErrorDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ForceAPIErrorDialog.class);
      return new ForceApiErrorDialogSubComponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(ForceAPIErrorDialog dialog) {
      this.seedInstance = Preconditions.checkNotNull(dialog);
    }
  }

  private final class ForceApiErrorDialogSubComponentImpl implements ForceAPIErrorDialogSubComponent {
    private ForceApiErrorDialogSubComponentImpl(ForceAPIErrorDialog dialog) {
    }

    /**
     * Sets the HwDialogFragment tracking helper, then the dialog's own device info from
     * getDeviceInfo.
     */
    private ForceAPIErrorDialog injectForceApiErrorDialog(ForceAPIErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceAPIErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(ForceAPIErrorDialog dialog) {
      injectForceApiErrorDialog(dialog);
    }
  }

  // Seed-then-build builder for ForceHTTPErrorDialog.
  private final class ForceHttpErrorDialogSubComponentBuilder extends ForceHTTPErrorDialogSubComponent.Builder {
    private ForceHTTPErrorDialog seedInstance;

    @Override
    public ForceHTTPErrorDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ForceHTTPErrorDialog.class);
      return new ForceHttpErrorDialogSubComponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(ForceHTTPErrorDialog dialog) {
      this.seedInstance = Preconditions.checkNotNull(dialog);
    }
  }

  private final class ForceHttpErrorDialogSubComponentImpl implements ForceHTTPErrorDialogSubComponent {
    private ForceHttpErrorDialogSubComponentImpl(ForceHTTPErrorDialog dialog) {
    }

    /**
     * Same two steps as the API error dialog: tracking helper at the HwDialogFragment level, then
     * device info at the dialog's own level.
     */
    private ForceHTTPErrorDialog injectForceHttpErrorDialog(ForceHTTPErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceHTTPErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(ForceHTTPErrorDialog dialog) {
      injectForceHttpErrorDialog(dialog);
    }
  }

  // Seed-then-build builder for HwPhoneDialogFragment.
  private final class HwPhoneDialogFragmentSubComponentBuilder extends HwPhoneDialogFragmentSubComponent.Builder {
    private HwPhoneDialogFragment seedInstance;

    @Override
    public HwPhoneDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, HwPhoneDialogFragment.class);
      return new HwPhoneDialogFragmentSubComponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(HwPhoneDialogFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class HwPhoneDialogFragmentSubComponentImpl implements HwPhoneDialogFragmentSubComponent {
    private HwPhoneDialogFragmentSubComponentImpl(HwPhoneDialogFragment fragment) {
    }

    /**
     * Tracking helper set at the HwDialogFragment level and again at the HwPhoneDialogFragment
     * level.
     */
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

  // Seed-then-build builder for ForceUpdateDialogFragment.
  private final class ForceUpdateDialogFragmentSubComponentBuilder extends ForceUpdateDialogFragmentSubComponent.Builder {
    private ForceUpdateDialogFragment seedInstance;

    @Override
    public ForceUpdateDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ForceUpdateDialogFragment.class);
      return new ForceUpdateDialogFragmentSubComponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(ForceUpdateDialogFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class ForceUpdateDialogFragmentSubComponentImpl implements ForceUpdateDialogFragmentSubComponent {
    private ForceUpdateDialogFragmentSubComponentImpl(ForceUpdateDialogFragment fragment) {
    }

    /**
     * Unlike the other six dialogs, nothing is set through HwDialogFragment_MembersInjector here;
     * only this fragment's own tracking helper and Leanplum fields are filled.
     */
    private ForceUpdateDialogFragment injectForceUpdateDialogFragment(ForceUpdateDialogFragment instance) {
      ForceUpdateDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceUpdateDialogFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(ForceUpdateDialogFragment fragment) {
      injectForceUpdateDialogFragment(fragment);
    }
  }

  // Takes no seed, so build always succeeds and returns a new impl on each call.
  private final class CarsPreConfirmationModelSubComponentBuilder implements CarsPreConfirmationModelSubComponent.Builder {
    @Override
    public CarsPreConfirmationModelSubComponent build() {
      return new CarsPreConfirmationModelSubComponentImpl();
    }
  }

  private final class CarsPreConfirmationModelSubComponentImpl implements CarsPreConfirmationModelSubComponent {
    /**
     * Fills ten model fields from the subcomponent, in the order listed; a null from any getter
     * stops injection with NullPointerException, leaving earlier fields set.
     */
    private CarsPreConfirmationModel injectCarsPreConfirmationModel(CarsPreConfirmationModel instance) {
      CarsPreConfirmationModel_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      CarsPreConfirmationModel_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      CarsPreConfirmationModel_MembersInjector.injectMDataAccessLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
      CarsPreConfirmationModel_MembersInjector.injectMHwDevicePrint(instance, Preconditions.checkNotNull(activitySubcomponent.getHwDevicePrint(), "Cannot return null from a non-@Nullable component method"));
      // Reads appHwActivityHelper, the same getter behind AppHwActivityHelperProvider, not the
      // sdkHwBaseActivityHelper given to the activity.
      CarsPreConfirmationModel_MembersInjector.injectMHwActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.appHwActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      CarsPreConfirmationModel_MembersInjector.injectMHomePageInMemoryStorage(instance, Preconditions.checkNotNull(activitySubcomponent.getHomePageInMemoryStorage(), "Cannot return null from a non-@Nullable component method"));
      CarsPreConfirmationModel_MembersInjector.injectMNotificationHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getNotificationHelper(), "Cannot return null from a non-@Nullable component method"));
      CarsPreConfirmationModel_MembersInjector.injectMButtonHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwButtonHelper(), "Cannot return null from a non-@Nullable component method"));
      CarsPreConfirmationModel_MembersInjector.injectMRadiusHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwRadiusHelper(), "Cannot return null from a non-@Nullable component method"));
      CarsPreConfirmationModel_MembersInjector.injectMEGTokenizationLogger(instance, Preconditions.checkNotNull(activitySubcomponent.getEGTokenizationLogger(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Fills the given model in place; the returned instance is discarded.
     */
    @Override
    public void inject(CarsPreConfirmationModel model) {
      injectCarsPreConfirmationModel(model);
    }
  }

  // Static delegating provider that keeps its own subcomponent reference; each get() calls
  // sdkCustomerProfile again and throws NullPointerException if it returns null.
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

  // Delegates each get() to getDeviceInfo, null-checked.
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

  // Delegates each get() to getDataAccessLayer, null-checked.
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

  // Delegates each get() to getHwDevicePrint, null-checked.
  private static class HwDevicePrintProvider implements Provider<IHwDevicePrint> {
    private final ActivitySubcomponent activitySubcomponent;

    HwDevicePrintProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public IHwDevicePrint get() {
      return Preconditions.checkNotNull(activitySubcomponent.getHwDevicePrint(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Delegates each get() to appHwActivityHelper, null-checked.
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

  // Delegates each get() to getHomePageInMemoryStorage, null-checked.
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

  // Delegates each get() to getNotificationHelper, null-checked.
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

  // Delegates each get() to getHwButtonHelper, null-checked.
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

  // Delegates each get() to getHwRadiusHelper, null-checked.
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

  // Delegates each get() to getEGTokenizationLogger; like the other delegates it caches nothing,
  // so repeated calls return whatever the subcomponent returns each time.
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
}
