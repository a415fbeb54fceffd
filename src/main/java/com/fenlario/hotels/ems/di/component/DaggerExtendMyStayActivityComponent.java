/*
 * Wires an ExtendMyStayActivity, its three step fragments, seven shared dialog fragments and three
 * step presenters to objects exported by an ActivitySubcomponent, using Dagger's Android injector
 * pattern. The static Builder takes the activity and the ActivitySubcomponent. The constructor
 * stores the subcomponent and fills one Provider field per fragment or presenter builder, plus
 * five small Providers that re-read the subcomponent on every get. Injecting the activity gives it
 * a DispatchingAndroidInjector built from a class-keyed map of the ten fragment builder Providers.
 * A later fragment injection looks up the fragment's class, takes a fresh builder, seeds it and
 * builds a per-fragment subcomponent. Each subcomponent copies null-checked values from the
 * ActivitySubcomponent into the fragment, and the step fragments also receive a presenter made by
 * a factory fed with this component's Providers.
 */
package com.fenlario.hotels.ems.di.component;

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
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.hotels.ems.activity.ExtendMyStayActivity;
import com.fenlario.hotels.ems.di.subcomponent.ExtendMyStayNightsFragmentSubComponent;
import com.fenlario.hotels.ems.di.subcomponent.ExtendMyStayNightsPresenterSubComponent;
import com.fenlario.hotels.ems.di.subcomponent.ExtendMyStayOptionsFragmentSubComponent;
import com.fenlario.hotels.ems.di.subcomponent.ExtendMyStayOptionsPresenterSubComponent;
import com.fenlario.hotels.ems.di.subcomponent.ExtendMyStayRoomsFragmentSubComponent;
import com.fenlario.hotels.ems.di.subcomponent.ExtendMyStayRoomsPresenterSubComponent;
import com.fenlario.hotels.ems.fragment.ExtendMyStayNightsFragment;
import com.fenlario.hotels.ems.fragment.ExtendMyStayNightsFragment_MembersInjector;
import com.fenlario.hotels.ems.fragment.ExtendMyStayOptionsFragment;
import com.fenlario.hotels.ems.fragment.ExtendMyStayOptionsFragment_MembersInjector;
import com.fenlario.hotels.ems.fragment.ExtendMyStayRoomsFragment;
import com.fenlario.hotels.ems.fragment.ExtendMyStayRoomsFragment_MembersInjector;
import com.fenlario.hotels.ems.presenter.ExtendMyStayNightsPresenter;
import com.fenlario.hotels.ems.presenter.ExtendMyStayNightsPresenter_Factory;
import com.fenlario.hotels.ems.presenter.ExtendMyStayNightsPresenter_MembersInjector;
import com.fenlario.hotels.ems.presenter.ExtendMyStayOptionsPresenter;
import com.fenlario.hotels.ems.presenter.ExtendMyStayOptionsPresenter_Factory;
import com.fenlario.hotels.ems.presenter.ExtendMyStayOptionsPresenter_MembersInjector;
import com.fenlario.hotels.ems.presenter.ExtendMyStayRoomsPresenter;
import com.fenlario.hotels.ems.presenter.ExtendMyStayRoomsPresenter_Factory;
import com.fenlario.hotels.ems.presenter.ExtendMyStayRoomsPresenter_MembersInjector;
import com.fenlario.hotels.ems.presenter.IExtendMyStayNightsPresenter;
import com.fenlario.hotels.ems.presenter.IExtendMyStayOptionsPresenter;
import com.fenlario.hotels.ems.presenter.IExtendMyStayRoomsPresenter;
import com.fenlario.model.user.ICustomerProfile;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Component for one ExtendMyStayActivity. All of its state is set once in the constructor and only
 * read afterwards. Every inner subcomponent and builder class is non-static, so it reaches the
 * activitySubcomponent field and the Provider fields of the enclosing instance. Values returned by
 * the ActivitySubcomponent are not cached anywhere except inside the per-fragment memoized
 * presenter providers, so each injection asks the ActivitySubcomponent again for every member it
 * sets.
 */
public final class DaggerExtendMyStayActivityComponent implements ExtendMyStayActivityComponent {
  /**
   * Source of every object this component injects. It is final and assigned before initialize
   * runs, so the inject paths and the inner classes can read it at any later point without a null
   * check of their own.
   */
  private final ActivitySubcomponent activitySubcomponent;

  /**
   * This field and the other Provider fields are assigned only in initialize and stay null until
   * it runs. Each of the ten fragment builder providers returns a new builder on every get, so a
   * builder, once seeded, is never shared between two fragments.
   */
  private Provider<ExtendMyStayNightsFragmentSubComponent.Builder>
      extendMyStayNightsFragmentSubComponentBuilderProvider;

  private Provider<ExtendMyStayOptionsFragmentSubComponent.Builder>
      extendMyStayOptionsFragmentSubComponentBuilderProvider;

  private Provider<ExtendMyStayRoomsFragmentSubComponent.Builder>
      extendMyStayRoomsFragmentSubComponentBuilderProvider;

  /**
   * Like the other dialog builder providers, it enters the dispatch map under the exact class of
   * its dialog and nowhere else.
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
   * Reads the application Context from the ActivitySubcomponent on every get. It is handed to the
   * nights and rooms presenter factories, but not to the options one.
   */
  private Provider<Context> getApplicationContextProvider;

  /**
   * Hands out a fresh builder for the nights presenter subcomponent. It is never put in the
   * fragment dispatch map; its only consumer is the nights presenter factory.
   */
  private Provider<ExtendMyStayNightsPresenterSubComponent.Builder>
      extendMyStayNightsPresenterSubComponentBuilderProvider;

  /**
   * This provider and the customer profile, device info and locale utils providers below all
   * delegate to the ActivitySubcomponent on each call. Every fragment subcomponent's presenter
   * factory shares them.
   */
  private Provider<IDataAccessLayer> getDataAccessLayerProvider;

  private Provider<ICustomerProfile> sdkCustomerProfileProvider;

  private Provider<IDeviceInfo> getDeviceInfoProvider;

  private Provider<LocaleUtils> getLocaleUtilsProvider;

  /**
   * Same pattern as the nights presenter builder provider. This one goes only to the options
   * presenter factory, and the rooms one below goes only to the rooms presenter factory.
   */
  private Provider<ExtendMyStayOptionsPresenterSubComponent.Builder>
      extendMyStayOptionsPresenterSubComponentBuilderProvider;

  private Provider<ExtendMyStayRoomsPresenterSubComponent.Builder>
      extendMyStayRoomsPresenterSubComponentBuilderProvider;

  /**
   * Private, so instances come only through Builder.build, which has already rejected a missing
   * subcomponent or activity. The subcomponent is stored before initialize is called, so nothing
   * initialize creates can ever see the field as null. The activity argument goes on to initialize
   * but is not kept in a field.
   */
  private DaggerExtendMyStayActivityComponent(
      ActivitySubcomponent activitySubcomponentParam,
      ExtendMyStayActivity extendMyStayActivityParam) {
    this.activitySubcomponent = activitySubcomponentParam;
    // Must run inside the constructor. injectExtendMyStayActivity and the fragment subcomponents
    // read the Provider fields it assigns. If the map were built before it ran, ImmutableMap would
    // receive null values and throw a NullPointerException.
    initialize(activitySubcomponentParam, extendMyStayActivityParam);
  }

  /**
   * Builds a new DispatchingAndroidInjector on each call from the class-keyed factory map and an
   * empty string-keyed map. Only the ten classes registered in the class-keyed map can be
   * dispatched, and an instance of any other class gets no injector from it. It is called once per
   * activity injection.
   */
  @SuppressWarnings("unchecked")
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  /**
   * Fills every Provider field in one pass. Order inside the method does not matter, because no
   * provider is used until after all assignments finish. Each anonymous provider captures only the
   * enclosing component, so every get builds a new inner builder bound to this component and its
   * ActivitySubcomponent.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final ActivitySubcomponent activitySubcomponentParam,
      final ExtendMyStayActivity extendMyStayActivityParam) {
    // Each get yields a new, unseeded builder. The dispatching injector seeds it with the fragment
    // and then builds it. build throws IllegalStateException if seeding was skipped.
    this.extendMyStayNightsFragmentSubComponentBuilderProvider =
        new Provider<ExtendMyStayNightsFragmentSubComponent.Builder>() {
          @Override
          public ExtendMyStayNightsFragmentSubComponent.Builder get() {
            return new NightsFragmentSubComponentBuilder();
          }
        };
    this.extendMyStayOptionsFragmentSubComponentBuilderProvider =
        new Provider<ExtendMyStayOptionsFragmentSubComponent.Builder>() {
          @Override
          public ExtendMyStayOptionsFragmentSubComponent.Builder get() {
            return new OptionsFragmentSubComponentBuilder();
          }
        };
    this.extendMyStayRoomsFragmentSubComponentBuilderProvider =
        new Provider<ExtendMyStayRoomsFragmentSubComponent.Builder>() {
          @Override
          public ExtendMyStayRoomsFragmentSubComponent.Builder get() {
            return new RoomsFragmentSubComponentBuilder();
          }
        };
    // The seven dialog builder providers from here on share one shape. Each get returns one new
    // builder, which builds a stateless subcomponent for the dialog it is seeded with.
    this.hwDialogFragmentSubComponentBuilderProvider =
        new Provider<HwDialogFragmentSubComponent.Builder>() {
          @Override
          public HwDialogFragmentSubComponent.Builder get() {
            return new HwDialogFragmentSubComponentBuilder();
          }
        };
    this.hwAlertDialogFragmentSubComponentBuilderProvider =
        new Provider<HwAlertDialogFragmentSubComponent.Builder>() {
          @Override
          public HwAlertDialogFragmentSubComponent.Builder get() {
            return new HwAlertDialogFragmentSubComponentBuilder();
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
            return new ForceApiErrorDialogSubComponentBuilder();
          }
        };
    this.forceHTTPErrorDialogSubComponentBuilderProvider =
        new Provider<ForceHTTPErrorDialogSubComponent.Builder>() {
          @Override
          public ForceHTTPErrorDialogSubComponent.Builder get() {
            return new ForceHttpErrorDialogSubComponentBuilder();
          }
        };
    this.hwPhoneDialogFragmentSubComponentBuilderProvider =
        new Provider<HwPhoneDialogFragmentSubComponent.Builder>() {
          @Override
          public HwPhoneDialogFragmentSubComponent.Builder get() {
            return new HwPhoneDialogFragmentSubComponentBuilder();
          }
        };
    this.forceUpdateDialogFragmentSubComponentBuilderProvider =
        new Provider<ForceUpdateDialogFragmentSubComponent.Builder>() {
          @Override
          public ForceUpdateDialogFragmentSubComponent.Builder get() {
            return new ForceUpdateDialogFragmentSubComponentBuilder();
          }
        };
    // Wraps the subcomponent instead of reading the Context now. The value is therefore fetched
    // and null-checked only when a presenter factory asks for it, which is after the fragment has
    // started injection.
    this.getApplicationContextProvider =
        new ApplicationContextProvider(activitySubcomponentParam);
    // Given only to the nights presenter factory. Presenter builders never enter the dispatch map,
    // so the dispatching injector cannot reach them.
    this.extendMyStayNightsPresenterSubComponentBuilderProvider =
        new Provider<ExtendMyStayNightsPresenterSubComponent.Builder>() {
          @Override
          public ExtendMyStayNightsPresenterSubComponent.Builder get() {
            return new NightsPresenterSubComponentBuilder();
          }
        };
    // Each of the four providers below keeps its own reference to the subcomponent passed in, the
    // same object stored in the activitySubcomponent field. A presenter factory can therefore hold
    // them without holding this component.
    this.getDataAccessLayerProvider =
        new DataAccessLayerProvider(activitySubcomponentParam);
    this.sdkCustomerProfileProvider =
        new CustomerProfileProvider(activitySubcomponentParam);
    this.getDeviceInfoProvider =
        new DeviceInfoProvider(activitySubcomponentParam);
    this.getLocaleUtilsProvider =
        new LocaleUtilsProvider(activitySubcomponentParam);
    this.extendMyStayOptionsPresenterSubComponentBuilderProvider =
        new Provider<ExtendMyStayOptionsPresenterSubComponent.Builder>() {
          @Override
          public ExtendMyStayOptionsPresenterSubComponent.Builder get() {
            return new OptionsPresenterSubComponentBuilder();
          }
        };
    // Last assignment. After it, every Provider field is non-null for the rest of the component's
    // life.
    this.extendMyStayRoomsPresenterSubComponentBuilderProvider =
        new Provider<ExtendMyStayRoomsPresenterSubComponent.Builder>() {
          @Override
          public ExtendMyStayRoomsPresenterSubComponent.Builder get() {
            return new RoomsPresenterSubComponentBuilder();
          }
        };
  }

  /**
   * Entry point declared by ExtendMyStayActivityComponent. The helper's return value is dropped
   * because injection changes the activity in place.
   */
  @Override
  public void inject(ExtendMyStayActivity extendMyStayActivity) {
    injectExtendMyStayActivity(extendMyStayActivity);
  }

  /**
   * Sets the activity's members through the static setters of the two base-class injectors, base
   * class first. HwBaseActivity gets seventeen members and HwFragmentActivity thirteen. Every
   * value except the dispatching injector is fetched from the ActivitySubcomponent afresh and
   * passed through Preconditions.checkNotNull. A null from any getter stops injection with a
   * NullPointerException carrying the shown message, leaving earlier members set and later ones
   * unset.
   */
  private ExtendMyStayActivity injectExtendMyStayActivity(ExtendMyStayActivity instance) {
    // The dispatching injector is built locally rather than fetched, so it needs no null check. A
    // new one is made on every activity injection, but it always reads the same Provider fields.
    HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfObject());
    // The message passed with each checkNotNull is what the NullPointerException carries when the
    // subcomponent getter returns null.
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
    // The same sdkCustomerProfile getter feeds the HwFragmentActivity member further down, in a
    // separate call.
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
    // HwBaseActivity receives sdkTuneTracking here, while HwFragmentActivity receives
    // appHwTuneTracking below. They come from two different subcomponent getters and need not be
    // the same object.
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
    // HwFragmentActivity members are set only after every HwBaseActivity member. Most of them
    // repeat a getter already called above, so those getters run twice per injection. A getter
    // that builds a new object on each call gives the two classes different instances.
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
    // Returned only for chaining; inject ignores it.
    return instance;
  }

  /**
   * Ten entries, which matches the expected size given to the builder. Keys are exact classes, so
   * a subclass of, for example, HwDialogFragment has no factory here unless it gets its own entry.
   * ImmutableMap.Builder.build throws IllegalArgumentException when a key is put twice, so
   * re-adding a class already listed would make every activity injection fail.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The raw Provider casts let providers typed by specific builder types sit under the map's
    // wildcard factory value type. Any mismatch between a builder and AndroidInjector.Factory
    // would show up only at runtime, when the dispatching injector uses that entry.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(10)
        .put(ExtendMyStayNightsFragment.class, (Provider) extendMyStayNightsFragmentSubComponentBuilderProvider)
        .put(ExtendMyStayOptionsFragment.class, (Provider) extendMyStayOptionsFragmentSubComponentBuilderProvider)
        .put(ExtendMyStayRoomsFragment.class, (Provider) extendMyStayRoomsFragmentSubComponentBuilderProvider)
        .put(HwDialogFragment.class, (Provider) hwDialogFragmentSubComponentBuilderProvider)
        .put(HwAlertDialogFragment.class, (Provider) hwAlertDialogFragmentSubComponentBuilderProvider)
        .put(EnvironmentDialog.class, (Provider) environmentDialogSubComponentBuilderProvider)
        .put(ForceAPIErrorDialog.class, (Provider) forceAPIErrorDialogSubComponentBuilderProvider)
        .put(ForceHTTPErrorDialog.class, (Provider) forceHTTPErrorDialogSubComponentBuilderProvider)
        .put(HwPhoneDialogFragment.class, (Provider) hwPhoneDialogFragmentSubComponentBuilderProvider)
        .put(ForceUpdateDialogFragment.class, (Provider) forceUpdateDialogFragmentSubComponentBuilderProvider)
        .build();
  }

  /**
   * The only way to obtain a component. Both activity and appSubcomponent must be called on the
   * returned builder before build.
   */
  public static ExtendMyStayActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Holds the fragment to inject until build. seedInstance rejects null with a
   * NullPointerException, and build rejects a missing seed with an IllegalStateException naming
   * the fragment class. Calling seedInstance twice keeps only the last fragment.
   */
  private final class NightsFragmentSubComponentBuilder
      extends ExtendMyStayNightsFragmentSubComponent.Builder {
    private ExtendMyStayNightsFragment seedInstance;

    @Override
    public ExtendMyStayNightsFragmentSubComponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ExtendMyStayNightsFragment.class.getCanonicalName() + " must be set");
      }
      return new NightsFragmentSubComponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(ExtendMyStayNightsFragment instance) {
      // Checked here so that a null fragment fails at seeding, before a subcomponent exists.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-fragment subcomponent that owns one memoized presenter provider. Every presenter lookup
   * through this subcomponent shares one ExtendMyStayNightsPresenter. A fragment dispatched again
   * goes through a new builder, so it gets a new subcomponent and therefore a new presenter.
   */
  private final class NightsFragmentSubComponentImpl
      implements ExtendMyStayNightsFragmentSubComponent {
    /**
     * Unmemoized factory that makes a new presenter on each get from the six providers given to
     * it.
     */
    private Provider<ExtendMyStayNightsPresenter> presenterProvider;

    /**
     * Wraps presenterProvider in DoubleCheck. The first get creates the presenter, later gets
     * return that same object, and concurrent first calls are serialized by locking.
     */
    private Provider<IExtendMyStayNightsPresenter> presenterInterfaceProvider;

    private NightsFragmentSubComponentImpl(ExtendMyStayNightsFragment fragment) {
      initialize(fragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ExtendMyStayNightsFragment fragment) {
      // Argument order must match ExtendMyStayNightsPresenter_Factory.create: context, nights
      // presenter builder, data access layer, customer profile, device info, locale utils. Every
      // argument is a provider, so nothing is read from the ActivitySubcomponent until the
      // presenter is first requested.
      this.presenterProvider = ExtendMyStayNightsPresenter_Factory.create(
          getApplicationContextProvider,
          extendMyStayNightsPresenterSubComponentBuilderProvider,
          getDataAccessLayerProvider,
          sdkCustomerProfileProvider,
          getDeviceInfoProvider,
          getLocaleUtilsProvider);
      // The raw cast lets a provider of the concrete presenter serve the interface-typed field.
      // The object it yields is what the fragment's presenter setter receives.
      this.presenterInterfaceProvider = DoubleCheck.provider((Provider) presenterProvider);
    }

    /**
     * Sets the eight HwFragment members, then the fragment's own presenter, locale utils, image
     * loader and location manager, in that order. A null from any subcomponent getter throws a
     * NullPointerException partway through, leaving earlier members set.
     */
    private ExtendMyStayNightsFragment injectExtendMyStayNightsFragment(
        ExtendMyStayNightsFragment instance) {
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
      // The availability flag is passed straight through from the subcomponent, with no null check
      // around it, unlike its neighbours.
      HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(
          instance, DaggerExtendMyStayActivityComponent.this.activitySubcomponent.isGooglePlayServiceAvailability());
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
      // The first get on the memoized provider builds the presenter, and its factory pulls
      // context, data access layer, profile, device info and locale utils from the subcomponent at
      // that moment. A second injection through this same subcomponent reuses that presenter.
      ExtendMyStayNightsFragment_MembersInjector.injectMPresenter(
          instance, presenterInterfaceProvider.get());
      ExtendMyStayNightsFragment_MembersInjector.injectMLocaleUtils(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getLocaleUtils(),
              "Cannot return null from a non-@Nullable component method"));
      ExtendMyStayNightsFragment_MembersInjector.injectMImageLoader(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwImageLoader(),
              "Cannot return null from a non-@Nullable component method"));
      ExtendMyStayNightsFragment_MembersInjector.injectMHwLocationManager(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwLocationManager(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Injects whatever fragment it is given; nothing here compares the argument with the instance
     * that was seeded.
     */
    @Override
    public void inject(ExtendMyStayNightsFragment arg0) {
      injectExtendMyStayNightsFragment(arg0);
    }
  }

  /**
   * Same contract as the nights builder: a null seed is rejected at once, and build fails with
   * IllegalStateException when no seed was set.
   */
  private final class OptionsFragmentSubComponentBuilder
      extends ExtendMyStayOptionsFragmentSubComponent.Builder {
    private ExtendMyStayOptionsFragment seedInstance;

    @Override
    public ExtendMyStayOptionsFragmentSubComponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ExtendMyStayOptionsFragment.class.getCanonicalName() + " must be set");
      }
      return new OptionsFragmentSubComponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(ExtendMyStayOptionsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-fragment subcomponent for the options step. Like the nights one it memoizes a single
   * presenter, but its presenter factory takes four providers and gets no context or locale utils.
   */
  private final class OptionsFragmentSubComponentImpl
      implements ExtendMyStayOptionsFragmentSubComponent {
    private Provider<ExtendMyStayOptionsPresenter> presenterProvider;

    private Provider<IExtendMyStayOptionsPresenter> presenterInterfaceProvider;

    private OptionsFragmentSubComponentImpl(ExtendMyStayOptionsFragment fragment) {
      initialize(fragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ExtendMyStayOptionsFragment fragment) {
      // Order follows ExtendMyStayOptionsPresenter_Factory.create: options presenter builder, data
      // access layer, customer profile, device info.
      this.presenterProvider = ExtendMyStayOptionsPresenter_Factory.create(
          extendMyStayOptionsPresenterSubComponentBuilderProvider,
          getDataAccessLayerProvider,
          sdkCustomerProfileProvider,
          getDeviceInfoProvider);
      // Memoized as in the other step subcomponents, so one options presenter exists per
      // subcomponent.
      this.presenterInterfaceProvider = DoubleCheck.provider((Provider) presenterProvider);
    }

    private ExtendMyStayOptionsFragment injectExtendMyStayOptionsFragment(
        ExtendMyStayOptionsFragment instance) {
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
          instance, DaggerExtendMyStayActivityComponent.this.activitySubcomponent.isGooglePlayServiceAvailability());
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
      // The options fragment's own members are only the presenter, the image loader and a tracking
      // helper; it receives no locale utils or location manager here.
      ExtendMyStayOptionsFragment_MembersInjector.injectMPresenter(
          instance, presenterInterfaceProvider.get());
      ExtendMyStayOptionsFragment_MembersInjector.injectMImageLoader(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwImageLoader(),
              "Cannot return null from a non-@Nullable component method"));
      // The tracking helper reaches this fragment twice: once through the HwFragment injector
      // above and once here through the options fragment's own injector, each from a separate call
      // to the same getter.
      ExtendMyStayOptionsFragment_MembersInjector.injectMTrackingHelper(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwOmnitureHelper(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(ExtendMyStayOptionsFragment arg0) {
      injectExtendMyStayOptionsFragment(arg0);
    }
  }

  /**
   * Rooms builder, with the same null and missing-seed rules as the other fragment builders.
   */
  private final class RoomsFragmentSubComponentBuilder
      extends ExtendMyStayRoomsFragmentSubComponent.Builder {
    private ExtendMyStayRoomsFragment seedInstance;

    @Override
    public ExtendMyStayRoomsFragmentSubComponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ExtendMyStayRoomsFragment.class.getCanonicalName() + " must be set");
      }
      return new RoomsFragmentSubComponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(ExtendMyStayRoomsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The rooms subcomponent mirrors the nights one: a six-provider presenter factory, a memoized
   * presenter, and the same four fragment-specific members after the HwFragment ones.
   */
  private final class RoomsFragmentSubComponentImpl
      implements ExtendMyStayRoomsFragmentSubComponent {
    private Provider<ExtendMyStayRoomsPresenter> presenterProvider;

    private Provider<IExtendMyStayRoomsPresenter> presenterInterfaceProvider;

    private RoomsFragmentSubComponentImpl(ExtendMyStayRoomsFragment fragment) {
      initialize(fragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ExtendMyStayRoomsFragment fragment) {
      // Same argument order as the nights factory, with the rooms presenter builder provider in
      // second place.
      this.presenterProvider = ExtendMyStayRoomsPresenter_Factory.create(
          getApplicationContextProvider,
          extendMyStayRoomsPresenterSubComponentBuilderProvider,
          getDataAccessLayerProvider,
          sdkCustomerProfileProvider,
          getDeviceInfoProvider,
          getLocaleUtilsProvider);
      this.presenterInterfaceProvider = DoubleCheck.provider((Provider) presenterProvider);
    }

    private ExtendMyStayRoomsFragment injectExtendMyStayRoomsFragment(
        ExtendMyStayRoomsFragment instance) {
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
          instance, DaggerExtendMyStayActivityComponent.this.activitySubcomponent.isGooglePlayServiceAvailability());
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
      // As with the nights fragment, this first get creates the rooms presenter and later
      // injections through this subcomponent reuse it.
      ExtendMyStayRoomsFragment_MembersInjector.injectMPresenter(
          instance, presenterInterfaceProvider.get());
      ExtendMyStayRoomsFragment_MembersInjector.injectMLocaleUtils(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getLocaleUtils(),
              "Cannot return null from a non-@Nullable component method"));
      ExtendMyStayRoomsFragment_MembersInjector.injectMImageLoader(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwImageLoader(),
              "Cannot return null from a non-@Nullable component method"));
      ExtendMyStayRoomsFragment_MembersInjector.injectMHwLocationManager(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwLocationManager(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(ExtendMyStayRoomsFragment arg0) {
      injectExtendMyStayRoomsFragment(arg0);
    }
  }

  /**
   * Builder for the plain dialog. Like every fragment builder here it stores one seed, rejects
   * null and refuses to build without it.
   */
  private final class HwDialogFragmentSubComponentBuilder extends HwDialogFragmentSubComponent.Builder {
    private HwDialogFragment seedInstance;

    @Override
    public HwDialogFragmentSubComponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HwDialogFragment.class.getCanonicalName() + " must be set");
      }
      return new HwDialogFragmentSubComponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(HwDialogFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Dialog subcomponents keep no state. The constructor ignores its argument, and injection reads
   * the ActivitySubcomponent directly each time.
   */
  private final class HwDialogFragmentSubComponentImpl
      implements HwDialogFragmentSubComponent {
    private HwDialogFragmentSubComponentImpl(HwDialogFragment fragment) {
    }

    /**
     * HwDialogFragment receives only a tracking helper, null-checked like the others.
     */
    private HwDialogFragment injectHwDialogFragment(HwDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwOmnitureHelper(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(HwDialogFragment arg0) {
      injectHwDialogFragment(arg0);
    }
  }

  private final class HwAlertDialogFragmentSubComponentBuilder
      extends HwAlertDialogFragmentSubComponent.Builder {
    private HwAlertDialogFragment seedInstance;

    @Override
    public HwAlertDialogFragmentSubComponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HwAlertDialogFragment.class.getCanonicalName() + " must be set");
      }
      return new HwAlertDialogFragmentSubComponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(HwAlertDialogFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Alert dialog subcomponent. Injection sets the HwDialogFragment member first, then the alert
   * dialog's own tracking helper.
   */
  private final class HwAlertDialogFragmentSubComponentImpl
      implements HwAlertDialogFragmentSubComponent {
    private HwAlertDialogFragmentSubComponentImpl(
        HwAlertDialogFragment fragment) {
    }

    private HwAlertDialogFragment injectHwAlertDialogFragment(HwAlertDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwOmnitureHelper(),
              "Cannot return null from a non-@Nullable component method"));
      // A second, separate call to the same tracking-helper getter feeds the subclass's own
      // member.
      HwAlertDialogFragment_MembersInjector.injectMTrackingHelper(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwOmnitureHelper(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(HwAlertDialogFragment arg0) {
      injectHwAlertDialogFragment(arg0);
    }
  }

  /**
   * Environment dialog builder, following the shared seed and build rules.
   */
  private final class EnvironmentDialogSubComponentBuilder
      extends EnvironmentDialogSubComponent.Builder {
    private EnvironmentDialog seedInstance;

    @Override
    public EnvironmentDialogSubComponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EnvironmentDialog.class.getCanonicalName() + " must be set");
      }
      return new EnvironmentDialogSubComponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(EnvironmentDialog instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless like the other dialog subcomponents.
   */
  private final class EnvironmentDialogSubComponentImpl
      implements EnvironmentDialogSubComponent {
    private EnvironmentDialogSubComponentImpl(EnvironmentDialog dialog) {
    }

    /**
     * Base-class tracking helper first, then the environment dialog's own tracking helper, each
     * from its own getter call.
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

    @Override
    public void inject(EnvironmentDialog arg0) {
      injectEnvironmentDialog(arg0);
    }
  }

  /**
   * Builder for the API error dialog, with the same seed and build rules as the rest.
   */
  private final class ForceApiErrorDialogSubComponentBuilder
      extends ForceAPIErrorDialogSubComponent.Builder {
    private ForceAPIErrorDialog seedInstance;

    @Override
    public ForceAPIErrorDialogSubComponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ForceAPIErrorDialog.class.getCanonicalName() + " must be set");
      }
      return new ForceApiErrorDialogSubComponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(ForceAPIErrorDialog instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless subcomponent. Injection sets the base tracking helper, then device info on the
   * dialog itself.
   */
  private final class ForceApiErrorDialogSubComponentImpl
      implements ForceAPIErrorDialogSubComponent {
    private ForceApiErrorDialogSubComponentImpl(
        ForceAPIErrorDialog dialog) {
    }

    private ForceAPIErrorDialog injectForceAPIErrorDialog(ForceAPIErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getHwOmnitureHelper(),
              "Cannot return null from a non-@Nullable component method"));
      // Device info is read from the subcomponent here rather than through DeviceInfoProvider, so
      // it is fetched and null-checked per injection.
      ForceAPIErrorDialog_MembersInjector.injectMDeviceInfo(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getDeviceInfo(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(ForceAPIErrorDialog arg0) {
      injectForceAPIErrorDialog(arg0);
    }
  }

  /**
   * Builder for the HTTP error dialog, with the same seed and build rules.
   */
  private final class ForceHttpErrorDialogSubComponentBuilder
      extends ForceHTTPErrorDialogSubComponent.Builder {
    private ForceHTTPErrorDialog seedInstance;

    @Override
    public ForceHTTPErrorDialogSubComponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ForceHTTPErrorDialog.class.getCanonicalName() + " must be set");
      }
      return new ForceHttpErrorDialogSubComponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(ForceHTTPErrorDialog instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same shape as the API error dialog subcomponent: base tracking helper, then device info.
   */
  private final class ForceHttpErrorDialogSubComponentImpl
      implements ForceHTTPErrorDialogSubComponent {
    private ForceHttpErrorDialogSubComponentImpl(
        ForceHTTPErrorDialog dialog) {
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

    @Override
    public void inject(ForceHTTPErrorDialog arg0) {
      injectForceHTTPErrorDialog(arg0);
    }
  }

  /**
   * Phone dialog builder, with the same seed and build rules.
   */
  private final class HwPhoneDialogFragmentSubComponentBuilder
      extends HwPhoneDialogFragmentSubComponent.Builder {
    private HwPhoneDialogFragment seedInstance;

    @Override
    public HwPhoneDialogFragmentSubComponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HwPhoneDialogFragment.class.getCanonicalName() + " must be set");
      }
      return new HwPhoneDialogFragmentSubComponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(HwPhoneDialogFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless. Injection sets the base tracking helper and then the phone dialog's own tracking
   * helper.
   */
  private final class HwPhoneDialogFragmentSubComponentImpl
      implements HwPhoneDialogFragmentSubComponent {
    private HwPhoneDialogFragmentSubComponentImpl(
        HwPhoneDialogFragment fragment) {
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

    @Override
    public void inject(HwPhoneDialogFragment arg0) {
      injectHwPhoneDialogFragment(arg0);
    }
  }

  /**
   * Builder for the update dialog, with the same seed and build rules.
   */
  private final class ForceUpdateDialogFragmentSubComponentBuilder
      extends ForceUpdateDialogFragmentSubComponent.Builder {
    private ForceUpdateDialogFragment seedInstance;

    @Override
    public ForceUpdateDialogFragmentSubComponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ForceUpdateDialogFragment.class.getCanonicalName() + " must be set");
      }
      return new ForceUpdateDialogFragmentSubComponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(ForceUpdateDialogFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Unlike the other dialog subcomponents, this one calls no HwDialogFragment injector.
   */
  private final class ForceUpdateDialogFragmentSubComponentImpl
      implements ForceUpdateDialogFragmentSubComponent {
    private ForceUpdateDialogFragmentSubComponentImpl(
        ForceUpdateDialogFragment fragment) {
    }

    /**
     * Sets only two members declared through the update dialog's own injector: a tracking helper
     * and one more value from the subcomponent, in that order.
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

    @Override
    public void inject(ForceUpdateDialogFragment arg0) {
      injectForceUpdateDialogFragment(arg0);
    }
  }

  /**
   * Presenter builders take no seed, so build always succeeds and returns a new subcomponent. They
   * implement the builder type instead of extending it as the fragment builders do.
   */
  private final class NightsPresenterSubComponentBuilder
      implements ExtendMyStayNightsPresenterSubComponent.Builder {
    @Override
    public ExtendMyStayNightsPresenterSubComponent build() {
      return new NightsPresenterSubComponentImpl();
    }
  }

  /**
   * Sets data access layer, customer profile, device info and locale utils on a nights presenter,
   * each freshly read and null-checked. It draws on the same ActivitySubcomponent getters as the
   * providers given to the nights presenter factory.
   */
  private final class NightsPresenterSubComponentImpl
      implements ExtendMyStayNightsPresenterSubComponent {
    private ExtendMyStayNightsPresenter injectExtendMyStayNightsPresenter(
        ExtendMyStayNightsPresenter instance) {
      ExtendMyStayNightsPresenter_MembersInjector.injectMDataAccessLayer(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getDataAccessLayer(),
              "Cannot return null from a non-@Nullable component method"));
      ExtendMyStayNightsPresenter_MembersInjector.injectMCustomerProfile(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.sdkCustomerProfile(),
              "Cannot return null from a non-@Nullable component method"));
      ExtendMyStayNightsPresenter_MembersInjector.injectMDeviceInfo(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getDeviceInfo(),
              "Cannot return null from a non-@Nullable component method"));
      ExtendMyStayNightsPresenter_MembersInjector.injectMLocaleUtils(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getLocaleUtils(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(ExtendMyStayNightsPresenter arg0) {
      injectExtendMyStayNightsPresenter(arg0);
    }
  }

  /**
   * Options presenter builder: no seed, and build always returns a new subcomponent.
   */
  private final class OptionsPresenterSubComponentBuilder
      implements ExtendMyStayOptionsPresenterSubComponent.Builder {
    @Override
    public ExtendMyStayOptionsPresenterSubComponent build() {
      return new OptionsPresenterSubComponentImpl();
    }
  }

  /**
   * Injects three members into an options presenter: data access layer, customer profile and
   * device info. Locale utils are not among them.
   */
  private final class OptionsPresenterSubComponentImpl
      implements ExtendMyStayOptionsPresenterSubComponent {
    private ExtendMyStayOptionsPresenter injectExtendMyStayOptionsPresenter(
        ExtendMyStayOptionsPresenter instance) {
      ExtendMyStayOptionsPresenter_MembersInjector.injectMDataAccessLayer(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getDataAccessLayer(),
              "Cannot return null from a non-@Nullable component method"));
      ExtendMyStayOptionsPresenter_MembersInjector.injectMCustomerProfile(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.sdkCustomerProfile(),
              "Cannot return null from a non-@Nullable component method"));
      ExtendMyStayOptionsPresenter_MembersInjector.injectMDeviceInfo(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getDeviceInfo(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(ExtendMyStayOptionsPresenter arg0) {
      injectExtendMyStayOptionsPresenter(arg0);
    }
  }

  /**
   * Rooms presenter builder: no seed, and build always returns a new subcomponent.
   */
  private final class RoomsPresenterSubComponentBuilder
      implements ExtendMyStayRoomsPresenterSubComponent.Builder {
    @Override
    public ExtendMyStayRoomsPresenterSubComponent build() {
      return new RoomsPresenterSubComponentImpl();
    }
  }

  /**
   * Injects the same four members as the nights presenter subcomponent, in the same order.
   */
  private final class RoomsPresenterSubComponentImpl
      implements ExtendMyStayRoomsPresenterSubComponent {
    private ExtendMyStayRoomsPresenter injectExtendMyStayRoomsPresenter(
        ExtendMyStayRoomsPresenter instance) {
      ExtendMyStayRoomsPresenter_MembersInjector.injectMDataAccessLayer(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getDataAccessLayer(),
              "Cannot return null from a non-@Nullable component method"));
      ExtendMyStayRoomsPresenter_MembersInjector.injectMCustomerProfile(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.sdkCustomerProfile(),
              "Cannot return null from a non-@Nullable component method"));
      ExtendMyStayRoomsPresenter_MembersInjector.injectMDeviceInfo(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getDeviceInfo(),
              "Cannot return null from a non-@Nullable component method"));
      ExtendMyStayRoomsPresenter_MembersInjector.injectMLocaleUtils(
          instance,
          Preconditions.checkNotNull(
              activitySubcomponent.getLocaleUtils(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(ExtendMyStayRoomsPresenter arg0) {
      injectExtendMyStayRoomsPresenter(arg0);
    }
  }

  /**
   * Static, so it holds no reference to the enclosing component, only to the subcomponent. get is
   * not cached: each call re-reads getApplicationContext and throws a NullPointerException if that
   * returns null.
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

  /**
   * Same uncached, null-checked delegation, reading getDataAccessLayer.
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
   * Same uncached delegation, reading sdkCustomerProfile.
   */
  private static class CustomerProfileProvider implements Provider<ICustomerProfile> {
    private final ActivitySubcomponent activitySubcomponent;

    CustomerProfileProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public ICustomerProfile get() {
      return Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same uncached delegation, reading getDeviceInfo.
   */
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
   * Same uncached delegation, reading getLocaleUtils.
   */
  private static class LocaleUtilsProvider implements Provider<LocaleUtils> {
    private final ActivitySubcomponent activitySubcomponent;

    LocaleUtilsProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public LocaleUtils get() {
      return Preconditions.checkNotNull(activitySubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two required inputs. The setters reject null at once and return this for
   * chaining, and build checks that both were set.
   */
  private static final class Builder implements ExtendMyStayActivityComponent.Builder {
    private ActivitySubcomponent activitySubcomponent;

    private ExtendMyStayActivity extendMyStayActivity;

    /**
     * Each build creates a new, independent component. Two builds from one builder share the
     * stored subcomponent and activity but none of the Provider fields.
     */
    @Override
    public ExtendMyStayActivityComponent build() {
      // The activity is checked before the subcomponent, so with neither set the exception names
      // ExtendMyStayActivity.
      if (extendMyStayActivity == null) {
        throw new IllegalStateException(ExtendMyStayActivity.class.getCanonicalName() + " must be set");
      }
      if (activitySubcomponent == null) {
        throw new IllegalStateException(ActivitySubcomponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerExtendMyStayActivityComponent(activitySubcomponent, extendMyStayActivity);
    }

    @Override
    public Builder appSubcomponent(ActivitySubcomponent activitySubcomponent) {
      // Calling this setter again replaces the earlier value, and only the last one reaches the
      // component.
      this.activitySubcomponent = Preconditions.checkNotNull(activitySubcomponent);
      return this;
    }

    @Override
    public Builder activity(ExtendMyStayActivity instance) {
      // Null is rejected here, before build, so build's own check fails only when this setter was
      // never called.
      this.extendMyStayActivity = Preconditions.checkNotNull(instance);
      return this;
    }
  }
}
