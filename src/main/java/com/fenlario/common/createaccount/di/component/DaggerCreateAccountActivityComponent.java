/*
 * Builds and holds the dependency graph for the create-account activity on top of a parent
 * ActivitySubcomponent, which supplies the shared services. A caller gets a builder, sets the
 * activity and the parent, calls build, then calls inject with the activity. Inject fills the
 * activity's fields level by level, from the two base-activity injectors down to the activity's
 * own. The activity's data layer and presenter come from memoized providers, so every inject on
 * one component gets the same two objects. Dialog fragments shown by the activity are injected
 * through a dispatching injector that maps each of seven fragment classes to a builder for a small
 * subcomponent, which again reads its services from the parent.
 */
package com.fenlario.common.createaccount.di.component;

import com.google.common.collect.ImmutableMap;
import com.fenlario.common.activity.HwBaseActivity_MembersInjector;
import com.fenlario.common.activity.HwFragmentActivity_MembersInjector;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.createaccount.activity.CreateAccountActivity;
import com.fenlario.common.createaccount.activity.CreateAccountActivity_MembersInjector;
import com.fenlario.common.createaccount.activity.api.ICreateAccountDataLayer;
import com.fenlario.common.createaccount.activity.api.ICreateAccountPresenter;
import com.fenlario.common.createaccount.di.subcomponent.CreateAccountDataLayerSubComponent;
import com.fenlario.common.createaccount.di.subcomponent.CreateAccountPresenterSubComponent;
import com.fenlario.common.createaccount.model.CreateAccountDataLayer;
import com.fenlario.common.createaccount.model.CreateAccountDataLayer_Factory;
import com.fenlario.common.createaccount.model.CreateAccountDataLayer_MembersInjector;
import com.fenlario.common.createaccount.presenter.CreateAccountPresenter;
import com.fenlario.common.createaccount.presenter.CreateAccountPresenter_Factory;
import com.fenlario.common.createaccount.presenter.CreateAccountPresenter_MembersInjector;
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
import com.fenlario.model.user.CustomerCredential;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Implements CreateAccountActivityComponent. The constructor is private, so in this class
 * instances are made only through builder(), whose build() checks both inputs first.
 */
public final class DaggerCreateAccountActivityComponent implements CreateAccountActivityComponent {
  /**
   * The parent graph that the providers and injectors in this class read from. It is kept so the
   * inner subcomponents can reach it through getActivitySubcomponent.
   */
  private final ActivitySubcomponent activitySubcomponent;

  /**
   * Adapter over the parent's appHwActivityHelper. Each get() asks the parent again, so no value
   * is cached in this field.
   */
  private Provider<IHwActivityHelper> appHwActivityHelperProvider;

  /**
   * Unscoped factory for the presenter, so each get() here builds a new CreateAccountPresenter.
   * Injection goes through bindCreateAccountPresenterProvider instead, so that one presenter is
   * shared.
   */
  private Provider<CreateAccountPresenter> createAccountPresenterProvider;

  /**
   * Memoized view of createAccountPresenterProvider, typed as the interface. The first get()
   * creates the presenter, and later calls return that same object for the life of this component.
   */
  private Provider<ICreateAccountPresenter> bindCreateAccountPresenterProvider;

  private Provider<IHwCrashlytics> getHwCrashlyticsProvider;

  private Provider<IHomePageInMemoryStorage> getHomePageInMemoryStorageProvider;

  /**
   * Hands out a fresh CreateAccountDataLayerSubComponent builder on each get(). It is passed into
   * the data layer's factory along with the three parent-backed providers below.
   */
  private Provider<CreateAccountDataLayerSubComponent.Builder>
      createAccountDataLayerSubComponentBuilderProvider;

  private Provider<IDataAccessLayer> getDataAccessLayerProvider;

  private Provider<CustomerCredential> getCustomerCredentialProvider;

  /**
   * Unscoped factory for the concrete data layer: each get() builds a new CreateAccountDataLayer.
   * The activity receives its data layer through the memoized wrapper below instead.
   */
  private Provider<CreateAccountDataLayer> createAccountDataLayerProvider;

  /**
   * Memoized, interface-typed view of createAccountDataLayerProvider. It gives one data layer per
   * component, no matter how many times get() is called.
   */
  private Provider<ICreateAccountDataLayer> bindCreateAccountDataLayerProvider;

  private Provider<CreateAccountPresenterSubComponent.Builder>
      createAccountPresenterSubComponentBuilderProvider;

  /**
   * This field and the six after it each yield a new fragment subcomponent builder per get().
   * Together they are the values of the map built in
   * getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf, keyed by fragment class.
   */
  private Provider<HwDialogFragmentSubComponent.Builder>
      hwDialogFragmentSubComponentBuilderProvider;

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
   * Stores the parent before calling initialize, because the providers created there and the inner
   * subcomponents read from it. Both arguments arrive non-null, since build() checks them.
   */
  private DaggerCreateAccountActivityComponent(ActivitySubcomponent activitySubcomponentParam,
      CreateAccountActivity activityParam) {
    this.activitySubcomponent = activitySubcomponentParam;
    initialize(activitySubcomponentParam, activityParam);
  }

  /**
   * Static accessor that the inner subcomponent classes call with the enclosing instance to reach
   * the parent graph.
   */
  static ActivitySubcomponent getActivitySubcomponent(
      DaggerCreateAccountActivityComponent instance) {
    return instance.activitySubcomponent;
  }

  /**
   * Entry point that returns a new builder on each call. Both activity and appSubcomponent must be
   * set on it before build().
   */
  public static CreateAccountActivityComponent.Builder builder() {
    return new CreateAccountActivityComponentBuilder();
  }

  /**
   * Builds a new DispatchingAndroidInjector on each call. It is given the class-keyed map of seven
   * fragment builder providers and an empty second map, so only those seven fragment classes have
   * injectors registered. The activity receives the result as its fragment injector during inject.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
        ImmutableMap.of());
  }

  /**
   * Creates all providers once per component, and the order matters. The builder providers and
   * parent adapters must be assigned before the two factory create calls, because those calls
   * receive the field values at that moment; a field still null there would be passed along as
   * null. The raw Provider casts let a provider of the concrete class serve as a provider of its
   * interface, which is why the unchecked warning is suppressed.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ActivitySubcomponent activitySubcomponentParam,
      final CreateAccountActivity activityParam) {
    // Each anonymous provider returns a brand-new builder, so a fragment seeded into one builder
    // is not seen by the next injection.
    this.hwDialogFragmentSubComponentBuilderProvider = new Provider<HwDialogFragmentSubComponent.Builder>() {
      @Override
      public HwDialogFragmentSubComponent.Builder get() {
        return new HwDialogFragmentSubComponentBuilderImpl();
      }
    };
    this.hwAlertDialogFragmentSubComponentBuilderProvider = new Provider<HwAlertDialogFragmentSubComponent.Builder>() {
      @Override
      public HwAlertDialogFragmentSubComponent.Builder get() {
        return new HwAlertDialogFragmentSubComponentBuilderImpl();
      }
    };
    this.environmentDialogSubComponentBuilderProvider = new Provider<EnvironmentDialogSubComponent.Builder>() {
      @Override
      public EnvironmentDialogSubComponent.Builder get() {
        return new EnvironmentDialogSubComponentBuilderImpl();
      }
    };
    this.forceAPIErrorDialogSubComponentBuilderProvider = new Provider<ForceAPIErrorDialogSubComponent.Builder>() {
      @Override
      public ForceAPIErrorDialogSubComponent.Builder get() {
        return new ForceAPIErrorDialogSubComponentBuilderImpl();
      }
    };
    this.forceHTTPErrorDialogSubComponentBuilderProvider = new Provider<ForceHTTPErrorDialogSubComponent.Builder>() {
      @Override
      public ForceHTTPErrorDialogSubComponent.Builder get() {
        return new ForceHTTPErrorDialogSubComponentBuilderImpl();
      }
    };
    this.hwPhoneDialogFragmentSubComponentBuilderProvider = new Provider<HwPhoneDialogFragmentSubComponent.Builder>() {
      @Override
      public HwPhoneDialogFragmentSubComponent.Builder get() {
        return new HwPhoneDialogFragmentSubComponentBuilderImpl();
      }
    };
    this.forceUpdateDialogFragmentSubComponentBuilderProvider = new Provider<ForceUpdateDialogFragmentSubComponent.Builder>() {
      @Override
      public ForceUpdateDialogFragmentSubComponent.Builder get() {
        return new ForceUpdateDialogFragmentSubComponentBuilderImpl();
      }
    };
    // Builder provider for the data layer's own subcomponent. That subcomponent injects the data
    // access layer, customer credential and crashlytics from the parent into a
    // CreateAccountDataLayer.
    this.createAccountDataLayerSubComponentBuilderProvider = new Provider<CreateAccountDataLayerSubComponent.Builder>() {
      @Override
      public CreateAccountDataLayerSubComponent.Builder get() {
        return new CreateAccountDataLayerSubComponentBuilderImpl();
      }
    };
    // Adapters over the parent for the three values the data layer factory needs. Each get() calls
    // the parent afresh and throws a NullPointerException with the stated message if the parent
    // returns null.
    this.getDataAccessLayerProvider = new DataAccessLayerProvider(activitySubcomponentParam);
    this.getCustomerCredentialProvider = new CustomerCredentialProvider(activitySubcomponentParam);
    this.getHwCrashlyticsProvider = new HwCrashlyticsProvider(activitySubcomponentParam);
    // Factory for the concrete data layer. It receives its subcomponent builder provider and the
    // three adapters, which must already be assigned above.
    this.createAccountDataLayerProvider = CreateAccountDataLayer_Factory.create(createAccountDataLayerSubComponentBuilderProvider, getDataAccessLayerProvider, getCustomerCredentialProvider, getHwCrashlyticsProvider);
    // DoubleCheck wraps the factory so the first get() creates the data layer and each later get()
    // on this component returns that same object, including across repeated inject calls.
    this.bindCreateAccountDataLayerProvider = DoubleCheck.provider((Provider) createAccountDataLayerProvider);
    this.createAccountPresenterSubComponentBuilderProvider = new Provider<CreateAccountPresenterSubComponent.Builder>() {
      @Override
      public CreateAccountPresenterSubComponent.Builder get() {
        return new CreateAccountPresenterSubComponentBuilderImpl();
      }
    };
    // Parent adapters for the presenter. getHwCrashlyticsProvider, assigned earlier for the data
    // layer, is reused here for the presenter as well.
    this.appHwActivityHelperProvider = new ActivityHelperProvider(activitySubcomponentParam);
    this.getHomePageInMemoryStorageProvider = new HomePageInMemoryStorageProvider(activitySubcomponentParam);
    this.createAccountPresenterProvider = CreateAccountPresenter_Factory.create(createAccountPresenterSubComponentBuilderProvider, getHwCrashlyticsProvider, appHwActivityHelperProvider, getHomePageInMemoryStorageProvider);
    // Memoizes the presenter the same way as the data layer, giving one shared presenter per
    // component.
    this.bindCreateAccountPresenterProvider = DoubleCheck.provider((Provider) createAccountPresenterProvider);
  }

  /**
   * Fills every injectable field of the activity with superclass levels first: the HwBaseActivity
   * fields, then the HwFragmentActivity fields, then those of CreateAccountActivity. Apart from
   * the data layer, presenter and Google Play flag, each value is fetched from the parent at that
   * moment. Each checkNotNull throws a NullPointerException if the parent returns null, which
   * stops injection part way with the earlier fields already set.
   */
  private CreateAccountActivity injectCreateAccountActivity(
      CreateAccountActivity instance) {
    // A fresh dispatching injector is built for this activity. Fragments it later injects must
    // belong to one of the seven mapped classes.
    HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    // Services such as the tracking helper, device info, user agent and credential are read here
    // for the HwBaseActivity level. They are read again below for the HwFragmentActivity level, so
    // each level gets whatever the parent returns on that separate call.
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
    // At this level tune tracking comes from sdkTuneTracking, while the HwFragmentActivity level
    // below takes it from appHwTuneTracking. These are two separate parent methods.
    HwBaseActivity_MembersInjector.injectMTuneTracking(instance, Preconditions.checkNotNull(activitySubcomponent.sdkTuneTracking(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTealiumHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getTealiumHelper(), "Cannot return null from a non-@Nullable component method"));
    // Second pass for the HwFragmentActivity level. Its members injector sets that class's own
    // fields, so values that share a name with the base level are still fetched and set again
    // here.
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
    // CreateAccountActivity level: the Facebook and Google sign-in wrappers come from the parent,
    // then the two memoized objects, then the Play Services flag and the API client.
    CreateAccountActivity_MembersInjector.injectMHwFacebook(instance, Preconditions.checkNotNull(activitySubcomponent.getHwFacebook(), "Cannot return null from a non-@Nullable component method"));
    CreateAccountActivity_MembersInjector.injectMGoogleAuthWrapper(instance, Preconditions.checkNotNull(activitySubcomponent.getGoogleAuthWrapper(), "Cannot return null from a non-@Nullable component method"));
    // The data layer is fetched before the presenter. Both come from DoubleCheck providers, so
    // injecting an activity twice with one component hands it the same pair.
    CreateAccountActivity_MembersInjector.injectMCreateAccountDataLayer(instance, bindCreateAccountDataLayerProvider.get());
    CreateAccountActivity_MembersInjector.injectMCreateAccountPresenter(instance, bindCreateAccountPresenterProvider.get());
    // This value is passed straight through with no null check, unlike the parent values around
    // it.
    CreateAccountActivity_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, activitySubcomponent.isGooglePlayServiceAvailability());
    CreateAccountActivity_MembersInjector.injectMHwGoogleApiClient(instance, Preconditions.checkNotNull(activitySubcomponent.getHwGoogleApiClient(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Delegates to injectCreateAccountActivity, which sets fields on the given activity in place;
   * the returned reference is not used.
   */
  @Override
  public void inject(CreateAccountActivity activity) {
    injectCreateAccountActivity(activity);
  }

  /**
   * Returns a new immutable map from fragment class to builder provider. The raw casts widen each
   * typed builder provider to the AndroidInjector.Factory provider type the dispatching injector
   * takes.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // Guava's ImmutableMap builder rejects duplicate keys at build(), so each fragment class may
    // appear only once, and 7 is only a capacity hint. Adding a fragment needs a provider field,
    // an entry here, and a builder and subcomponent class.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(7).put(HwDialogFragment.class, (Provider) hwDialogFragmentSubComponentBuilderProvider).put(HwAlertDialogFragment.class, (Provider) hwAlertDialogFragmentSubComponentBuilderProvider).put(EnvironmentDialog.class, (Provider) environmentDialogSubComponentBuilderProvider).put(ForceAPIErrorDialog.class, (Provider) forceAPIErrorDialogSubComponentBuilderProvider).put(ForceHTTPErrorDialog.class, (Provider) forceHTTPErrorDialogSubComponentBuilderProvider).put(HwPhoneDialogFragment.class, (Provider) hwPhoneDialogFragmentSubComponentBuilderProvider).put(ForceUpdateDialogFragment.class, (Provider) forceUpdateDialogFragmentSubComponentBuilderProvider).build();
  }

  /**
   * Collects the two required inputs. Setters reject null right away, and build() rejects a
   * missing value, so the constructor only ever receives both values set.
   */
  private static final class CreateAccountActivityComponentBuilder implements CreateAccountActivityComponent.Builder {
    private CreateAccountActivity activity;

    private ActivitySubcomponent activitySubcomponent;

    /**
     * Checks the activity first, then the parent. Either check fails with an exception naming the
     * missing class if that value was never set.
     */
    @Override
    public CreateAccountActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, CreateAccountActivity.class);
      Preconditions.checkBuilderRequirement(activitySubcomponent, ActivitySubcomponent.class);
      return new DaggerCreateAccountActivityComponent(activitySubcomponent, activity);
    }

    /**
     * Returns the builder itself so calls can chain. Calling it again replaces the stored parent.
     */
    @Override
    public CreateAccountActivityComponentBuilder appSubcomponent(
        ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = Preconditions.checkNotNull(activitySubcomponent);
      return this;
    }

    @Override
    public CreateAccountActivityComponentBuilder activity(CreateAccountActivity activity) {
      // Same contract as appSubcomponent: null is rejected at once, and a later call overwrites
      // the earlier activity.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }
  }

  /**
   * Provider adapter for the presenter factory. It looks up the helper on the parent at every
   * get() instead of storing the result.
   */
  private static class ActivityHelperProvider implements Provider<IHwActivityHelper> {
    private final ActivitySubcomponent activitySubcomponent;

    ActivityHelperProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public IHwActivityHelper get() {
      return Preconditions.checkNotNull(activitySubcomponent.appHwActivityHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the presenter's home-page storage. It fetches from the parent on each get() and
   * throws if the parent returns null.
   */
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

  /**
   * Shared by both the data layer and presenter factories. Repeated get() calls go to the parent
   * each time.
   */
  private static class HwCrashlyticsProvider implements Provider<IHwCrashlytics> {
    private final ActivitySubcomponent activitySubcomponent;

    HwCrashlyticsProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public IHwCrashlytics get() {
      return Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the data layer factory's access layer. Like the other adapters, it keeps only the
   * parent reference.
   */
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
   * Adapter for the customer credential passed to the data layer factory. A null from the parent
   * raises a NullPointerException here.
   */
  private static class CustomerCredentialProvider implements Provider<CustomerCredential> {
    private final ActivitySubcomponent activitySubcomponent;

    CustomerCredentialProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public CustomerCredential get() {
      return Preconditions.checkNotNull(activitySubcomponent.getCustomerCredential(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each build() returns a new subcomponent that holds no state of its own; all its values come
   * from the enclosing component's parent.
   */
  private final class CreateAccountDataLayerSubComponentBuilderImpl implements CreateAccountDataLayerSubComponent.Builder {
    @Override
    public CreateAccountDataLayerSubComponent build() {
      return new CreateAccountDataLayerSubComponentImpl();
    }
  }

  /**
   * A non-static inner class, so that its injection code can reach the enclosing component's
   * parent graph.
   */
  private final class CreateAccountDataLayerSubComponentImpl implements CreateAccountDataLayerSubComponent {
    private CreateAccountDataLayerSubComponentImpl(
        ) {

    }

    /**
     * Sets three fields on an existing data layer from the parent and fails on the first null. The
     * same three services also reach CreateAccountDataLayer_Factory through the adapter providers.
     */
    private CreateAccountDataLayer injectCreateAccountDataLayer(
        CreateAccountDataLayer instance) {
      CreateAccountDataLayer_MembersInjector.injectMDataAccessLayer(instance, Preconditions.checkNotNull(DaggerCreateAccountActivityComponent.getActivitySubcomponent(DaggerCreateAccountActivityComponent.this).getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
      CreateAccountDataLayer_MembersInjector.injectMCustomerCredential(instance, Preconditions.checkNotNull(DaggerCreateAccountActivityComponent.getActivitySubcomponent(DaggerCreateAccountActivityComponent.this).getCustomerCredential(), "Cannot return null from a non-@Nullable component method"));
      CreateAccountDataLayer_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(DaggerCreateAccountActivityComponent.getActivitySubcomponent(DaggerCreateAccountActivityComponent.this).getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(CreateAccountDataLayer dataLayer) {
      injectCreateAccountDataLayer(dataLayer);
    }
  }

  /**
   * Mirrors the data layer builder: each build() gives a new, stateless presenter subcomponent.
   */
  private final class CreateAccountPresenterSubComponentBuilderImpl implements CreateAccountPresenterSubComponent.Builder {
    @Override
    public CreateAccountPresenterSubComponent build() {
      return new CreateAccountPresenterSubComponentImpl();
    }
  }

  private final class CreateAccountPresenterSubComponentImpl implements CreateAccountPresenterSubComponent {
    private CreateAccountPresenterSubComponentImpl(
        ) {

    }

    /**
     * Sets crashlytics, the activity helper and the home-page storage on an existing presenter.
     * These match the three parent-backed providers passed to CreateAccountPresenter_Factory in
     * initialize.
     */
    private CreateAccountPresenter injectCreateAccountPresenter(
        CreateAccountPresenter instance) {
      CreateAccountPresenter_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(DaggerCreateAccountActivityComponent.getActivitySubcomponent(DaggerCreateAccountActivityComponent.this).getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      CreateAccountPresenter_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(DaggerCreateAccountActivityComponent.getActivitySubcomponent(DaggerCreateAccountActivityComponent.this).appHwActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      CreateAccountPresenter_MembersInjector.injectMHomePageInMemoryStorage(instance, Preconditions.checkNotNull(DaggerCreateAccountActivityComponent.getActivitySubcomponent(DaggerCreateAccountActivityComponent.this).getHomePageInMemoryStorage(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(CreateAccountPresenter presenter) {
      injectCreateAccountPresenter(presenter);
    }
  }

  /**
   * Builder used through the dispatching injector. seedInstance must be called with the fragment
   * before build(), which otherwise fails its builder requirement.
   */
  private final class HwDialogFragmentSubComponentBuilderImpl extends HwDialogFragmentSubComponent.Builder {
    private HwDialogFragment seedInstance;

    @Override
    public HwDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, HwDialogFragment.class);
      return new HwDialogFragmentSubComponentImpl(seedInstance);
    }

    /**
     * Rejects null at once; a second call replaces the stored fragment.
     */
    @Override
    public void seedInstance(HwDialogFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The constructor stores nothing, so injection works only on the fragment passed to inject.
   */
  private final class HwDialogFragmentSubComponentImpl implements HwDialogFragmentSubComponent {
    private HwDialogFragmentSubComponentImpl(HwDialogFragment arg) {

    }

    /**
     * For the base dialog fragment, the tracking helper is the only field injected.
     */
    private HwDialogFragment injectHwDialogFragment(HwDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerCreateAccountActivityComponent.getActivitySubcomponent(DaggerCreateAccountActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(HwDialogFragment fragment) {
      injectHwDialogFragment(fragment);
    }
  }

  private final class HwAlertDialogFragmentSubComponentBuilderImpl extends HwAlertDialogFragmentSubComponent.Builder {
    private HwAlertDialogFragment seedInstance;

    @Override
    public HwAlertDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, HwAlertDialogFragment.class);
      return new HwAlertDialogFragmentSubComponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(HwAlertDialogFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class HwAlertDialogFragmentSubComponentImpl implements HwAlertDialogFragmentSubComponent {
    private HwAlertDialogFragmentSubComponentImpl(HwAlertDialogFragment arg) {

    }

    private HwAlertDialogFragment injectHwAlertDialogFragment(HwAlertDialogFragment instance) {
      // The alert dialog receives the tracking helper twice: once through the base
      // HwDialogFragment injector and once through its own, each from a separate call to the
      // parent.
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerCreateAccountActivityComponent.getActivitySubcomponent(DaggerCreateAccountActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwAlertDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerCreateAccountActivityComponent.getActivitySubcomponent(DaggerCreateAccountActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(HwAlertDialogFragment fragment) {
      injectHwAlertDialogFragment(fragment);
    }
  }

  /**
   * Same seed-then-build contract as the other fragment builders. The matching subcomponent sets
   * the tracking helper at both the base and EnvironmentDialog levels.
   */
  private final class EnvironmentDialogSubComponentBuilderImpl extends EnvironmentDialogSubComponent.Builder {
    private EnvironmentDialog seedInstance;

    @Override
    public EnvironmentDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, EnvironmentDialog.class);
      return new EnvironmentDialogSubComponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(EnvironmentDialog instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class EnvironmentDialogSubComponentImpl implements EnvironmentDialogSubComponent {
    private EnvironmentDialogSubComponentImpl(EnvironmentDialog arg) {

    }

    private EnvironmentDialog injectEnvironmentDialog(EnvironmentDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerCreateAccountActivityComponent.getActivitySubcomponent(DaggerCreateAccountActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      EnvironmentDialog_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerCreateAccountActivityComponent.getActivitySubcomponent(DaggerCreateAccountActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(EnvironmentDialog fragment) {
      injectEnvironmentDialog(fragment);
    }
  }

  /**
   * Seed-then-build builder for the API error dialog; a missing seed makes build() fail.
   */
  private final class ForceAPIErrorDialogSubComponentBuilderImpl extends ForceAPIErrorDialogSubComponent.Builder {
    private ForceAPIErrorDialog seedInstance;

    @Override
    public ForceAPIErrorDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ForceAPIErrorDialog.class);
      return new ForceAPIErrorDialogSubComponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(ForceAPIErrorDialog instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ForceAPIErrorDialogSubComponentImpl implements ForceAPIErrorDialogSubComponent {
    private ForceAPIErrorDialogSubComponentImpl(ForceAPIErrorDialog arg) {

    }

    private ForceAPIErrorDialog injectForceAPIErrorDialog(ForceAPIErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerCreateAccountActivityComponent.getActivitySubcomponent(DaggerCreateAccountActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      // Besides the base tracking helper, the API error dialog receives device info from the
      // parent.
      ForceAPIErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(DaggerCreateAccountActivityComponent.getActivitySubcomponent(DaggerCreateAccountActivityComponent.this).getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(ForceAPIErrorDialog fragment) {
      injectForceAPIErrorDialog(fragment);
    }
  }

  /**
   * Seed-then-build builder for the HTTP error dialog, with the same null and missing-seed checks
   * as the others.
   */
  private final class ForceHTTPErrorDialogSubComponentBuilderImpl extends ForceHTTPErrorDialogSubComponent.Builder {
    private ForceHTTPErrorDialog seedInstance;

    @Override
    public ForceHTTPErrorDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ForceHTTPErrorDialog.class);
      return new ForceHTTPErrorDialogSubComponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(ForceHTTPErrorDialog instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ForceHTTPErrorDialogSubComponentImpl implements ForceHTTPErrorDialogSubComponent {
    private ForceHTTPErrorDialogSubComponentImpl(ForceHTTPErrorDialog arg) {

    }

    private ForceHTTPErrorDialog injectForceHTTPErrorDialog(ForceHTTPErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerCreateAccountActivityComponent.getActivitySubcomponent(DaggerCreateAccountActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      // Like the API error dialog, this one gets the base tracking helper followed by device info.
      ForceHTTPErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(DaggerCreateAccountActivityComponent.getActivitySubcomponent(DaggerCreateAccountActivityComponent.this).getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(ForceHTTPErrorDialog fragment) {
      injectForceHTTPErrorDialog(fragment);
    }
  }

  /**
   * Seed-then-build builder for the phone dialog fragment.
   */
  private final class HwPhoneDialogFragmentSubComponentBuilderImpl extends HwPhoneDialogFragmentSubComponent.Builder {
    private HwPhoneDialogFragment seedInstance;

    @Override
    public HwPhoneDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, HwPhoneDialogFragment.class);
      return new HwPhoneDialogFragmentSubComponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(HwPhoneDialogFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class HwPhoneDialogFragmentSubComponentImpl implements HwPhoneDialogFragmentSubComponent {
    private HwPhoneDialogFragmentSubComponentImpl(HwPhoneDialogFragment arg) {

    }

    private HwPhoneDialogFragment injectHwPhoneDialogFragment(HwPhoneDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerCreateAccountActivityComponent.getActivitySubcomponent(DaggerCreateAccountActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      // The phone dialog gets the tracking helper at both the base level and its own level, each
      // read separately from the parent.
      HwPhoneDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerCreateAccountActivityComponent.getActivitySubcomponent(DaggerCreateAccountActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(HwPhoneDialogFragment fragment) {
      injectHwPhoneDialogFragment(fragment);
    }
  }

  /**
   * Seed-then-build builder for the force-update dialog, which is the last of the seven mapped
   * fragment classes.
   */
  private final class ForceUpdateDialogFragmentSubComponentBuilderImpl extends ForceUpdateDialogFragmentSubComponent.Builder {
    private ForceUpdateDialogFragment seedInstance;

    @Override
    public ForceUpdateDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ForceUpdateDialogFragment.class);
      return new ForceUpdateDialogFragmentSubComponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(ForceUpdateDialogFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ForceUpdateDialogFragmentSubComponentImpl implements ForceUpdateDialogFragmentSubComponent {
    private ForceUpdateDialogFragmentSubComponentImpl(ForceUpdateDialogFragment arg) {

    }

    private ForceUpdateDialogFragment injectForceUpdateDialogFragment(
        ForceUpdateDialogFragment instance) {
      // This injector does not call HwDialogFragment_MembersInjector. It sets the tracking helper
      // and Leanplum only through the fragment's own members injector.
      ForceUpdateDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerCreateAccountActivityComponent.getActivitySubcomponent(DaggerCreateAccountActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceUpdateDialogFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(DaggerCreateAccountActivityComponent.getActivitySubcomponent(DaggerCreateAccountActivityComponent.this).getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(ForceUpdateDialogFragment fragment) {
      injectForceUpdateDialogFragment(fragment);
    }
  }
}
