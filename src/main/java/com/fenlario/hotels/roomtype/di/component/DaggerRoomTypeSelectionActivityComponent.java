/*
 * Builds the dependency graph for the room-type selection screen: a builder collects the activity
 * and an ActivitySubcomponent, and the component then fills the activity's fields and gives it a
 * dispatching injector keyed by nine fragment and dialog classes. Nearly every value is fetched
 * from an ActivitySubcomponent getter at injection time and null-checked there. One data layer is
 * memoized per component and shared by the activity and both selection fragments. Each fragment or
 * dialog injection goes through a fresh builder, seeded with that instance, that builds an inner
 * subcomponent whose inject fills the fields; each selection fragment subcomponent also holds its
 * own memoized presenter. The order is builder(), set both inputs, build(), then inject(activity);
 * fragments can only be dispatched after that, because inject is what installs the dispatching
 * injector.
 */
package com.fenlario.hotels.roomtype.di.component;

import com.google.common.collect.ImmutableMap;
import com.fenlario.common.activity.HwBaseActivity_MembersInjector;
import com.fenlario.common.activity.HwFragmentActivity_MembersInjector;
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
import com.fenlario.hotels.roomtype.activity.RoomTypeSelectionActivity;
import com.fenlario.hotels.roomtype.activity.RoomTypeSelectionActivity_MembersInjector;
import com.fenlario.hotels.roomtype.api.IBedTypeSelectionPresenter;
import com.fenlario.hotels.roomtype.api.IRoomTypeSelectionDataLayer;
import com.fenlario.hotels.roomtype.api.IRoomTypeSelectionPresenter;
import com.fenlario.hotels.roomtype.di.subcomponent.BedTypeSelectionFragmentSubComponent;
import com.fenlario.hotels.roomtype.di.subcomponent.BedTypeSelectionPresenterSubComponent;
import com.fenlario.hotels.roomtype.di.subcomponent.RoomTypeSelectionDataLayerSubComponent;
import com.fenlario.hotels.roomtype.di.subcomponent.RoomTypeSelectionFragmentSubComponent;
import com.fenlario.hotels.roomtype.di.subcomponent.RoomTypeSelectionPresenterSubComponent;
import com.fenlario.hotels.roomtype.fragment.BedTypeSelectionFragment;
import com.fenlario.hotels.roomtype.fragment.BedTypeSelectionFragment_MembersInjector;
import com.fenlario.hotels.roomtype.fragment.RoomTypeSelectionFragment;
import com.fenlario.hotels.roomtype.fragment.RoomTypeSelectionFragment_MembersInjector;
import com.fenlario.hotels.roomtype.model.RoomTypeSelectionDataLayer;
import com.fenlario.hotels.roomtype.model.RoomTypeSelectionDataLayer_Factory;
import com.fenlario.hotels.roomtype.presenter.BedTypeSelectionPresenter;
import com.fenlario.hotels.roomtype.presenter.BedTypeSelectionPresenter_Factory;
import com.fenlario.hotels.roomtype.presenter.RoomTypeSelectionPresenter;
import com.fenlario.hotels.roomtype.presenter.RoomTypeSelectionPresenter_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import java.util.Map;

import javax.inject.Provider;

/**
 * Every provider field is assigned once by initialize during construction and only read
 * afterwards, by the activity injection and by the inner subcomponents. Those inner classes are
 * non-static so they can reach these fields and activitySubcomponent through the enclosing
 * instance.
 */
public final class DaggerRoomTypeSelectionActivityComponent implements RoomTypeSelectionActivityComponent {
  /**
   * Each get() returns a new, unseeded builder, so no fragment is carried over from one injection
   * to the next; through a raw cast, this provider is what the dispatching map hands out for
   * BedTypeSelectionFragment.
   */
  private Provider<BedTypeSelectionFragmentSubComponent.Builder>
      bedTypeSelectionFragmentSubComponentBuilderProvider;

  /**
   * Same pattern as the bed-type provider above, registered in the dispatching map under
   * RoomTypeSelectionFragment.
   */
  private Provider<RoomTypeSelectionFragmentSubComponent.Builder>
      roomTypeSelectionFragmentSubComponentBuilderProvider;

  /**
   * This and the next six dialog builder providers follow one pattern: a new builder per get(),
   * registered in the dispatching map under the matching dialog class.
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
   * Kept out of the dispatching map; it is only passed to the data layer factory in initialize,
   * which receives a provider of builders rather than a single built subcomponent.
   */
  private Provider<RoomTypeSelectionDataLayerSubComponent.Builder>
      roomTypeSelectionDataLayerSubComponentBuilderProvider;

  /**
   * The factory behind this field does no caching, so calling its get() directly would make a new
   * data layer each time; injection sites read the memoized provider below instead.
   */
  private Provider<RoomTypeSelectionDataLayer> roomTypeSelectionDataLayerProvider;

  /**
   * Memoizing wrapper: the first get() creates the data layer and later calls return the same
   * object. The activity, every RoomTypeSelectionFragment and every BedTypeSelectionFragment
   * injected through one component therefore share one instance; a new component means a new data
   * layer.
   */
  private Provider<IRoomTypeSelectionDataLayer> bindRoomTypeSelectionDataLayerProvider;

  /**
   * Read by BedTypeSelectionFragmentSubComponentImpl when it builds its presenter factory, not by
   * the dispatching map.
   */
  private Provider<BedTypeSelectionPresenterSubComponent.Builder>
      bedTypeSelectionPresenterSubComponentBuilderProvider;

  /**
   * Read by RoomTypeSelectionFragmentSubComponentImpl when it builds its presenter factory.
   */
  private Provider<RoomTypeSelectionPresenterSubComponent.Builder>
      roomTypeSelectionPresenterSubComponentBuilderProvider;

  /**
   * Source of almost every injected value. Getters are called at each injection rather than cached
   * here, so a target receives whatever the subcomponent returns at that moment.
   */
  private final ActivitySubcomponent activitySubcomponent;

  /**
   * Private: instances come only from the builder, which has already rejected missing inputs.
   */
  private DaggerRoomTypeSelectionActivityComponent(
      ActivitySubcomponent activitySubcomponentParam,
      RoomTypeSelectionActivity activityParam) {
    this.activitySubcomponent = activitySubcomponentParam;
    // Runs inside the constructor so every provider field is non-null before inject or any inner
    // subcomponent can read it.
    initialize(activitySubcomponentParam,activityParam);
  }

  /**
   * The assignment order matters for the data layer: RoomTypeSelectionDataLayer_Factory.create
   * reads roomTypeSelectionDataLayerSubComponentBuilderProvider when it is called, so that field
   * is assigned first; swapping them would hand the factory null. The presenter builder providers
   * are assigned last, which works because they are only read later, when a fragment subcomponent
   * is constructed.
   */
  private void initialize(
      final ActivitySubcomponent activitySubcomponentParam,
      final RoomTypeSelectionActivity activityParam) {
    // An anonymous provider instead of one stored builder: builders keep the seeded fragment in a
    // field, so sharing one across injections would mix instances.
    this.bedTypeSelectionFragmentSubComponentBuilderProvider =
        new Provider<BedTypeSelectionFragmentSubComponent.Builder>() {
      @Override
      public BedTypeSelectionFragmentSubComponent.Builder get() {
        return new BedTypeSelectionFragmentSubComponentBuilderImpl();
      }
    };
    this.roomTypeSelectionFragmentSubComponentBuilderProvider =
        new Provider<RoomTypeSelectionFragmentSubComponent.Builder>() {
      @Override
      public RoomTypeSelectionFragmentSubComponent.Builder get() {
        return new RoomTypeSelectionFragmentSubComponentBuilderImpl();
      }
    };
    this.hwDialogFragmentSubComponentBuilderProvider =
        new Provider<HwDialogFragmentSubComponent.Builder>() {
      @Override
      public HwDialogFragmentSubComponent.Builder get() {
        return new HwDialogFragmentSubComponentBuilderImpl();
      }
    };
    this.hwAlertDialogFragmentSubComponentBuilderProvider =
        new Provider<HwAlertDialogFragmentSubComponent.Builder>() {
      @Override
      public HwAlertDialogFragmentSubComponent.Builder get() {
        return new HwAlertDialogFragmentSubComponentBuilderImpl();
      }
    };
    this.environmentDialogSubComponentBuilderProvider =
        new Provider<EnvironmentDialogSubComponent.Builder>() {
      @Override
      public EnvironmentDialogSubComponent.Builder get() {
        return new EnvironmentDialogSubComponentBuilderImpl();
      }
    };
    this.forceAPIErrorDialogSubComponentBuilderProvider =
        new Provider<ForceAPIErrorDialogSubComponent.Builder>() {
      @Override
      public ForceAPIErrorDialogSubComponent.Builder get() {
        return new ForceAPIErrorDialogSubComponentBuilderImpl();
      }
    };
    this.forceHTTPErrorDialogSubComponentBuilderProvider =
        new Provider<ForceHTTPErrorDialogSubComponent.Builder>() {
      @Override
      public ForceHTTPErrorDialogSubComponent.Builder get() {
        return new ForceHTTPErrorDialogSubComponentBuilderImpl();
      }
    };
    this.hwPhoneDialogFragmentSubComponentBuilderProvider =
        new Provider<HwPhoneDialogFragmentSubComponent.Builder>() {
      @Override
      public HwPhoneDialogFragmentSubComponent.Builder get() {
        return new HwPhoneDialogFragmentSubComponentBuilderImpl();
      }
    };
    this.forceUpdateDialogFragmentSubComponentBuilderProvider =
        new Provider<ForceUpdateDialogFragmentSubComponent.Builder>() {
      @Override
      public ForceUpdateDialogFragmentSubComponent.Builder get() {
        return new ForceUpdateDialogFragmentSubComponentBuilderImpl();
      }
    };
    // Its builders produce a subcomponent whose inject does nothing; the provider exists here so
    // the data layer factory on the next statement can be given it.
    this.roomTypeSelectionDataLayerSubComponentBuilderProvider =
        new Provider<RoomTypeSelectionDataLayerSubComponent.Builder>() {
      @Override
      public RoomTypeSelectionDataLayerSubComponent.Builder get() {
        return new RoomTypeSelectionDataLayerSubComponentBuilderImpl();
      }
    };
    this.roomTypeSelectionDataLayerProvider = 
        RoomTypeSelectionDataLayer_Factory.create(roomTypeSelectionDataLayerSubComponentBuilderProvider);
    // The raw cast lets a Provider of the concrete data layer stand in for a Provider of
    // IRoomTypeSelectionDataLayer, which Java generics would not accept directly; get() returns
    // the same object either way.
    this.bindRoomTypeSelectionDataLayerProvider = DoubleCheck.provider((Provider) roomTypeSelectionDataLayerProvider);
    this.bedTypeSelectionPresenterSubComponentBuilderProvider =
        new Provider<BedTypeSelectionPresenterSubComponent.Builder>() {
      @Override
      public BedTypeSelectionPresenterSubComponent.Builder get() {
        return new BedTypeSelectionPresenterSubComponentBuilderImpl();
      }
    };
    this.roomTypeSelectionPresenterSubComponentBuilderProvider =
        new Provider<RoomTypeSelectionPresenterSubComponent.Builder>() {
      @Override
      public RoomTypeSelectionPresenterSubComponent.Builder get() {
        return new RoomTypeSelectionPresenterSubComponentBuilderImpl();
      }
    };
  }

  /**
   * Fills fields from superclass to subclass: HwBaseActivity's fields, then HwFragmentActivity's,
   * then the one field this screen declares. The calls run in sequence, so if a getter returns
   * null, checkNotNull throws a NullPointerException with the shown message and every later field
   * stays unset. Returns the instance it was given.
   */
  private RoomTypeSelectionActivity injectRoomTypeSelectionActivity(RoomTypeSelectionActivity instance) {
    // A fresh DispatchingAndroidInjector is built for each activity injection; it is what later
    // lets fragments and dialogs of the nine mapped classes be injected through this component.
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
    // HwBaseActivity's tune-tracking field takes sdkTuneTracking, while HwFragmentActivity's takes
    // appHwTuneTracking below, so the two fields are fed by different getters.
    HwBaseActivity_MembersInjector.injectMTuneTracking(instance, Preconditions.checkNotNull(activitySubcomponent.sdkTuneTracking(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTealiumHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getTealiumHelper(), "Cannot return null from a non-@Nullable component method"));
    // This block sets fields that HwFragmentActivity declares, mostly from the same getters as
    // above. Each value is fetched again, so a getter that returns a new object per call gives the
    // two classes different instances.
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
    // Last, and the only value not taken from activitySubcomponent: the memoized data layer,
    // created on this call if nothing has asked for it yet.
    RoomTypeSelectionActivity_MembersInjector.injectMRoomTypeSelectionDataLayer(instance, bindRoomTypeSelectionDataLayerProvider.get());
    return instance;
  }

  /**
   * Entry point: callers chain activity(...) and appSubcomponent(...) in either order, then call
   * build(), then inject(activity).
   */
  public static RoomTypeSelectionActivityComponent.Builder builder() {
    return new RoomTypeSelectionActivityComponentBuilderImpl();
  }

  /**
   * Pairs the class-keyed map with an empty string-keyed map, so only the nine class keys can
   * match. Per dagger.android, inject on this injector throws for an instance whose class has no
   * factory, so a fragment type added elsewhere also needs an entry here.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  /**
   * Rebuilt on every call. ImmutableMap's build() throws on a duplicate key, so each class may be
   * put only once.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // Example lookup: a BedTypeSelectionFragment maps to
    // bedTypeSelectionFragmentSubComponentBuilderProvider. get() gives a new builder, seedInstance
    // stores the fragment, build() checks it and returns a
    // BedTypeSelectionFragmentSubComponentImpl, and its inject fills the fragment. The raw casts
    // are needed because Provider<X.Builder> is not a Provider<AndroidInjector.Factory<?>> in
    // Java's type system, even though each builder is used as such a factory. The expected size 9
    // matches the nine put calls.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(9).put(BedTypeSelectionFragment.class, (Provider) bedTypeSelectionFragmentSubComponentBuilderProvider).put(RoomTypeSelectionFragment.class, (Provider) roomTypeSelectionFragmentSubComponentBuilderProvider).put(HwDialogFragment.class, (Provider) hwDialogFragmentSubComponentBuilderProvider).put(HwAlertDialogFragment.class, (Provider) hwAlertDialogFragmentSubComponentBuilderProvider).put(EnvironmentDialog.class, (Provider) environmentDialogSubComponentBuilderProvider).put(ForceAPIErrorDialog.class, (Provider) forceAPIErrorDialogSubComponentBuilderProvider).put(ForceHTTPErrorDialog.class, (Provider) forceHTTPErrorDialogSubComponentBuilderProvider).put(HwPhoneDialogFragment.class, (Provider) hwPhoneDialogFragmentSubComponentBuilderProvider).put(ForceUpdateDialogFragment.class, (Provider) forceUpdateDialogFragmentSubComponentBuilderProvider).build();
  }

  /**
   * Public injection entry; every field is set by the private helper, which also returns the
   * instance, ignored here.
   */
  @Override
  public void inject(RoomTypeSelectionActivity activity) {
    injectRoomTypeSelectionActivity(activity);
  }

  /**
   * Static because it must exist before any component instance does; it only collects the two
   * inputs.
   */
  private static final class RoomTypeSelectionActivityComponentBuilderImpl implements RoomTypeSelectionActivityComponent.Builder {
    /**
     * Stays null until appSubcomponent(...) is called; build() fails if it is still null.
     */
    private ActivitySubcomponent activitySubcomponent;

    private RoomTypeSelectionActivity activity;

    @Override
    public RoomTypeSelectionActivityComponent build() {
      // Each check throws an IllegalStateException when its setter was never called. The activity
      // is checked first, so with neither input set the error names RoomTypeSelectionActivity.
      Preconditions.checkBuilderRequirement(activity, RoomTypeSelectionActivity.class);
      Preconditions.checkBuilderRequirement(activitySubcomponent, ActivitySubcomponent.class);
      // Each build() returns a separate component with its own providers, so two builds produce
      // two separate data layers.
      return new DaggerRoomTypeSelectionActivityComponent(activitySubcomponent, activity);
    }

    /**
     * Rejects null at once with a NullPointerException rather than waiting for build(); a second
     * call replaces the first activity.
     */
    @Override
    public RoomTypeSelectionActivityComponentBuilderImpl activity(RoomTypeSelectionActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Same rule as activity(...); despite the method name, it sets the activitySubcomponent field.
     */
    @Override
    public RoomTypeSelectionActivityComponentBuilderImpl appSubcomponent(
        ActivitySubcomponent subcomponent) {
      this.activitySubcomponent = Preconditions.checkNotNull(subcomponent);
      return this;
    }
  }

  /**
   * Reached only through roomTypeSelectionPresenterSubComponentBuilderProvider; it takes no seed,
   * so build() has no precondition to fail.
   */
  private final class RoomTypeSelectionPresenterSubComponentBuilderImpl implements RoomTypeSelectionPresenterSubComponent.Builder {
    @Override
    public RoomTypeSelectionPresenterSubComponent build() {
      return new RoomTypeSelectionPresenterSubComponentImpl();
    }
  }

  private final class RoomTypeSelectionPresenterSubComponentImpl implements RoomTypeSelectionPresenterSubComponent {
    private RoomTypeSelectionPresenterSubComponentImpl() {
    }

    /**
     * inject leaves the presenter untouched; there is nothing in this graph for it to set.
     */
    @Override
    public void inject(RoomTypeSelectionPresenter presenter) {
    }
  }

  /**
   * Counterpart of the room-type presenter builder; no seed and no build-time check.
   */
  private final class BedTypeSelectionPresenterSubComponentBuilderImpl implements BedTypeSelectionPresenterSubComponent.Builder {
    @Override
    public BedTypeSelectionPresenterSubComponent build() {
      return new BedTypeSelectionPresenterSubComponentImpl();
    }
  }

  private final class BedTypeSelectionPresenterSubComponentImpl implements BedTypeSelectionPresenterSubComponent {
    private BedTypeSelectionPresenterSubComponentImpl() {
    }

    /**
     * Like the room-type presenter subcomponent, inject sets nothing.
     */
    @Override
    public void inject(BedTypeSelectionPresenter presenter) {
    }
  }

  /**
   * Builders come from roomTypeSelectionDataLayerSubComponentBuilderProvider, the provider handed
   * to the data layer factory.
   */
  private final class RoomTypeSelectionDataLayerSubComponentBuilderImpl implements RoomTypeSelectionDataLayerSubComponent.Builder {
    @Override
    public RoomTypeSelectionDataLayerSubComponent build() {
      return new RoomTypeSelectionDataLayerSubComponentImpl();
    }
  }

  private final class RoomTypeSelectionDataLayerSubComponentImpl implements RoomTypeSelectionDataLayerSubComponent {
    private RoomTypeSelectionDataLayerSubComponentImpl() {
    }

    /**
     * Sets nothing on the data layer; its state comes only from the data layer factory.
     */
    @Override
    public void inject(RoomTypeSelectionDataLayer dataLayer) {
    }
  }

  /**
   * The seed-then-build flow shared by every fragment and dialog builder below: in dagger.android,
   * the dispatching injector calls seedInstance with the object being injected, then build().
   * Calling build() without a prior seedInstance throws an IllegalStateException.
   */
  private final class ForceUpdateDialogFragmentSubComponentBuilderImpl extends ForceUpdateDialogFragmentSubComponent.Builder {
    private ForceUpdateDialogFragment forceUpdateDialogFragment;

    @Override
    public ForceUpdateDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(forceUpdateDialogFragment, ForceUpdateDialogFragment.class);
      return new ForceUpdateDialogFragmentSubComponentImpl(forceUpdateDialogFragment);
    }

    @Override
    public void seedInstance(ForceUpdateDialogFragment forceUpdateDialogFragment) {
      this.forceUpdateDialogFragment = Preconditions.checkNotNull(forceUpdateDialogFragment);
    }
  }

  private final class ForceUpdateDialogFragmentSubComponentImpl implements ForceUpdateDialogFragmentSubComponent {
    /**
     * The seeded dialog is checked by the builder but not stored; the object that gets filled is
     * the one passed to inject, which on the dispatching path is that same dialog.
     */
    private ForceUpdateDialogFragmentSubComponentImpl(ForceUpdateDialogFragment forceUpdateDialogFragmentParam) {
    }

    /**
     * Sets only the tracking helper and Leanplum fields; unlike the other dialog injectors here,
     * it makes no HwDialogFragment_MembersInjector call.
     */
    private ForceUpdateDialogFragment injectForceUpdateDialogFragment(ForceUpdateDialogFragment instance) {
      ForceUpdateDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerRoomTypeSelectionActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceUpdateDialogFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(DaggerRoomTypeSelectionActivityComponent.this.activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(ForceUpdateDialogFragment fragment) {
      injectForceUpdateDialogFragment(fragment);
    }
  }

  private final class HwPhoneDialogFragmentSubComponentBuilderImpl extends HwPhoneDialogFragmentSubComponent.Builder {
    private HwPhoneDialogFragment hwPhoneDialogFragment;

    @Override
    public HwPhoneDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(hwPhoneDialogFragment, HwPhoneDialogFragment.class);
      return new HwPhoneDialogFragmentSubComponentImpl(hwPhoneDialogFragment);
    }

    @Override
    public void seedInstance(HwPhoneDialogFragment hwPhoneDialogFragment) {
      this.hwPhoneDialogFragment = Preconditions.checkNotNull(hwPhoneDialogFragment);
    }
  }

  private final class HwPhoneDialogFragmentSubComponentImpl implements HwPhoneDialogFragmentSubComponent {
    private HwPhoneDialogFragmentSubComponentImpl(HwPhoneDialogFragment hwPhoneDialogFragmentParam) {
    }

    /**
     * HwDialogFragment's field is set first, then HwPhoneDialogFragment's own tracking helper,
     * each from a separate getHwOmnitureHelper call.
     */
    private HwPhoneDialogFragment injectHwPhoneDialogFragment(HwPhoneDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerRoomTypeSelectionActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwPhoneDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerRoomTypeSelectionActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(HwPhoneDialogFragment fragment) {
      injectHwPhoneDialogFragment(fragment);
    }
  }

  private final class ForceHTTPErrorDialogSubComponentBuilderImpl extends ForceHTTPErrorDialogSubComponent.Builder {
    private ForceHTTPErrorDialog forceHTTPErrorDialog;

    @Override
    public ForceHTTPErrorDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(forceHTTPErrorDialog, ForceHTTPErrorDialog.class);
      return new ForceHTTPErrorDialogSubComponentImpl(forceHTTPErrorDialog);
    }

    @Override
    public void seedInstance(ForceHTTPErrorDialog forceHTTPErrorDialog) {
      this.forceHTTPErrorDialog = Preconditions.checkNotNull(forceHTTPErrorDialog);
    }
  }

  private final class ForceHTTPErrorDialogSubComponentImpl implements ForceHTTPErrorDialogSubComponent {
    private ForceHTTPErrorDialogSubComponentImpl(ForceHTTPErrorDialog forceHTTPErrorDialogParam) {
    }

    /**
     * Superclass tracking helper first, then device info for this dialog; a null from either
     * getter throws before the dialog is returned.
     */
    private ForceHTTPErrorDialog injectForceHTTPErrorDialog(ForceHTTPErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerRoomTypeSelectionActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceHTTPErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(DaggerRoomTypeSelectionActivityComponent.this.activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(ForceHTTPErrorDialog dialog) {
      injectForceHTTPErrorDialog(dialog);
    }
  }

  private final class ForceAPIErrorDialogSubComponentBuilderImpl extends ForceAPIErrorDialogSubComponent.Builder {
    private ForceAPIErrorDialog forceAPIErrorDialog;

    @Override
    public ForceAPIErrorDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(forceAPIErrorDialog, ForceAPIErrorDialog.class);
      return new ForceAPIErrorDialogSubComponentImpl(forceAPIErrorDialog);
    }

    @Override
    public void seedInstance(ForceAPIErrorDialog forceAPIErrorDialog) {
      this.forceAPIErrorDialog = Preconditions.checkNotNull(forceAPIErrorDialog);
    }
  }

  private final class ForceAPIErrorDialogSubComponentImpl implements ForceAPIErrorDialogSubComponent {
    private ForceAPIErrorDialogSubComponentImpl(ForceAPIErrorDialog forceAPIErrorDialogParam) {
    }

    /**
     * Same two-step pattern as the HTTP error dialog: inherited tracking helper, then this
     * dialog's device info.
     */
    private ForceAPIErrorDialog injectForceAPIErrorDialog(ForceAPIErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerRoomTypeSelectionActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceAPIErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(DaggerRoomTypeSelectionActivityComponent.this.activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(ForceAPIErrorDialog dialog) {
      injectForceAPIErrorDialog(dialog);
    }
  }

  private final class EnvironmentDialogSubComponentBuilderImpl extends EnvironmentDialogSubComponent.Builder {
    private EnvironmentDialog environmentDialog;

    @Override
    public EnvironmentDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(environmentDialog, EnvironmentDialog.class);
      return new EnvironmentDialogSubComponentImpl(environmentDialog);
    }

    @Override
    public void seedInstance(EnvironmentDialog environmentDialog) {
      this.environmentDialog = Preconditions.checkNotNull(environmentDialog);
    }
  }

  private final class EnvironmentDialogSubComponentImpl implements EnvironmentDialogSubComponent {
    private EnvironmentDialogSubComponentImpl(EnvironmentDialog environmentDialogParam) {
    }

    /**
     * Both fields receive a tracking helper, one declared in HwDialogFragment and one in
     * EnvironmentDialog, each fetched separately.
     */
    private EnvironmentDialog injectEnvironmentDialog(EnvironmentDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerRoomTypeSelectionActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      EnvironmentDialog_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerRoomTypeSelectionActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(EnvironmentDialog dialog) {
      injectEnvironmentDialog(dialog);
    }
  }

  private final class HwAlertDialogFragmentSubComponentBuilderImpl extends HwAlertDialogFragmentSubComponent.Builder {
    private HwAlertDialogFragment hwAlertDialogFragment;

    @Override
    public HwAlertDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(hwAlertDialogFragment, HwAlertDialogFragment.class);
      return new HwAlertDialogFragmentSubComponentImpl(hwAlertDialogFragment);
    }

    @Override
    public void seedInstance(HwAlertDialogFragment hwAlertDialogFragment) {
      this.hwAlertDialogFragment = Preconditions.checkNotNull(hwAlertDialogFragment);
    }
  }

  private final class HwAlertDialogFragmentSubComponentImpl implements HwAlertDialogFragmentSubComponent {
    private HwAlertDialogFragmentSubComponentImpl(HwAlertDialogFragment hwAlertDialogFragmentParam) {
    }

    /**
     * Same shape as the phone and environment dialogs: base tracking helper, then the subclass's
     * own.
     */
    private HwAlertDialogFragment injectHwAlertDialogFragment(HwAlertDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerRoomTypeSelectionActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwAlertDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerRoomTypeSelectionActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(HwAlertDialogFragment fragment) {
      injectHwAlertDialogFragment(fragment);
    }
  }

  private final class HwDialogFragmentSubComponentBuilderImpl extends HwDialogFragmentSubComponent.Builder {
    private HwDialogFragment hwDialogFragment;

    @Override
    public HwDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(hwDialogFragment, HwDialogFragment.class);
      return new HwDialogFragmentSubComponentImpl(hwDialogFragment);
    }

    @Override
    public void seedInstance(HwDialogFragment hwDialogFragment) {
      this.hwDialogFragment = Preconditions.checkNotNull(hwDialogFragment);
    }
  }

  private final class HwDialogFragmentSubComponentImpl implements HwDialogFragmentSubComponent {
    private HwDialogFragmentSubComponentImpl(HwDialogFragment hwDialogFragmentParam) {
    }

    /**
     * Base case for the dialog family: only the one field HwDialogFragment declares.
     */
    private HwDialogFragment injectHwDialogFragment(HwDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerRoomTypeSelectionActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(HwDialogFragment fragment) {
      injectHwDialogFragment(fragment);
    }
  }

  /**
   * Seeded with the RoomTypeSelectionFragment by the dispatching injector; build() fails if
   * seedInstance was skipped.
   */
  private final class RoomTypeSelectionFragmentSubComponentBuilderImpl extends RoomTypeSelectionFragmentSubComponent.Builder {
    private RoomTypeSelectionFragment roomTypeSelectionFragment;

    @Override
    public RoomTypeSelectionFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(roomTypeSelectionFragment, RoomTypeSelectionFragment.class);
      return new RoomTypeSelectionFragmentSubComponentImpl(roomTypeSelectionFragment);
    }

    @Override
    public void seedInstance(RoomTypeSelectionFragment roomTypeSelectionFragment) {
      this.roomTypeSelectionFragment = Preconditions.checkNotNull(roomTypeSelectionFragment);
    }
  }

  /**
   * Unlike the dialog subcomponents, this one owns a presenter. The dispatching path builds a new
   * subcomponent for each injection, so each injected RoomTypeSelectionFragment gets its own
   * presenter while still sharing the component-wide data layer.
   */
  private final class RoomTypeSelectionFragmentSubComponentImpl implements RoomTypeSelectionFragmentSubComponent {
    private Provider<RoomTypeSelectionPresenter> roomTypeSelectionPresenterProvider;

    /**
     * Memoized, so repeated get() calls on one subcomponent return one presenter.
     */
    private Provider<IRoomTypeSelectionPresenter> presenterInterfaceProvider;

    private RoomTypeSelectionFragmentSubComponentImpl(RoomTypeSelectionFragment roomTypeSelectionFragmentParam) {
      initialize15(roomTypeSelectionFragmentParam);
    }

    /**
     * Reads the outer presenter builder provider, which the outer initialize has already assigned,
     * so it is non-null by the time any fragment subcomponent exists.
     */
    private void initialize15(final RoomTypeSelectionFragment roomTypeSelectionFragmentParam) {
      this.roomTypeSelectionPresenterProvider = RoomTypeSelectionPresenter_Factory.create(DaggerRoomTypeSelectionActivityComponent.this.roomTypeSelectionPresenterSubComponentBuilderProvider);
      // Raw cast for the same generic reason as the data layer binding; the cached object is the
      // concrete presenter.
      this.presenterInterfaceProvider = DoubleCheck.provider((Provider) roomTypeSelectionPresenterProvider);
    }

    /**
     * HwFragment's fields are set first, then this fragment's own; the presenter and data layer
     * come near the end, so a failing null check earlier leaves them unset.
     */
    private RoomTypeSelectionFragment injectRoomTypeSelectionFragment(RoomTypeSelectionFragment instance) {
      HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerRoomTypeSelectionActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(DaggerRoomTypeSelectionActivityComponent.this.activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      // The only value here passed without a checkNotNull wrapper; the getter's result goes
      // straight into the field.
      HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, DaggerRoomTypeSelectionActivityComponent.this.activitySubcomponent.isGooglePlayServiceAvailability());
      HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(DaggerRoomTypeSelectionActivityComponent.this.activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(DaggerRoomTypeSelectionActivityComponent.this.activitySubcomponent.getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(DaggerRoomTypeSelectionActivityComponent.this.activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(DaggerRoomTypeSelectionActivityComponent.this.activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(DaggerRoomTypeSelectionActivityComponent.this.activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      RoomTypeSelectionFragment_MembersInjector.injectMLocaleUtils(instance, Preconditions.checkNotNull(DaggerRoomTypeSelectionActivityComponent.this.activitySubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
      // The first get() on this subcomponent creates the presenter through its factory.
      RoomTypeSelectionFragment_MembersInjector.injectMPresenter(instance, presenterInterfaceProvider.get());
      // The same data layer object the activity received, or the one this call creates if it is
      // the first request.
      RoomTypeSelectionFragment_MembersInjector.injectMRoomTypeSelectionDataLayer(instance, bindRoomTypeSelectionDataLayerProvider.get());
      // Customer profile is set again for the field RoomTypeSelectionFragment declares, from a
      // second sdkCustomerProfile call.
      RoomTypeSelectionFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(DaggerRoomTypeSelectionActivityComponent.this.activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(RoomTypeSelectionFragment fragment) {
      injectRoomTypeSelectionFragment(fragment);
    }
  }

  /**
   * Same contract as the room-type fragment builder: seedInstance first, then build().
   */
  private final class BedTypeSelectionFragmentSubComponentBuilderImpl extends BedTypeSelectionFragmentSubComponent.Builder {
    private BedTypeSelectionFragment bedTypeSelectionFragment;

    @Override
    public BedTypeSelectionFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(bedTypeSelectionFragment, BedTypeSelectionFragment.class);
      return new BedTypeSelectionFragmentSubComponentImpl(bedTypeSelectionFragment);
    }

    @Override
    public void seedInstance(BedTypeSelectionFragment bedTypeSelectionFragment) {
      this.bedTypeSelectionFragment = Preconditions.checkNotNull(bedTypeSelectionFragment);
    }
  }

  /**
   * Mirrors the room-type fragment subcomponent. Example: injecting two BedTypeSelectionFragments
   * calls the builder provider twice, giving two subcomponents and two BedTypeSelectionPresenter
   * objects, while both get() calls on bindRoomTypeSelectionDataLayerProvider return the one data
   * layer made on first use.
   */
  private final class BedTypeSelectionFragmentSubComponentImpl implements BedTypeSelectionFragmentSubComponent {
    private Provider<BedTypeSelectionPresenter> bedTypeSelectionPresenterProvider;

    private Provider<IBedTypeSelectionPresenter> bedPresenterInterfaceProvider;

    private BedTypeSelectionFragmentSubComponentImpl(BedTypeSelectionFragment bedTypeSelectionFragmentParam) {
      initialize16(bedTypeSelectionFragmentParam);
    }

    /**
     * Relies on the outer bedTypeSelectionPresenterSubComponentBuilderProvider, assigned near the
     * end of the outer initialize.
     */
    private void initialize16(final BedTypeSelectionFragment bedTypeSelectionFragmentParam) {
      this.bedTypeSelectionPresenterProvider = BedTypeSelectionPresenter_Factory.create(DaggerRoomTypeSelectionActivityComponent.this.bedTypeSelectionPresenterSubComponentBuilderProvider);
      // Caches one presenter for this subcomponent; the raw cast exposes it as
      // IBedTypeSelectionPresenter.
      this.bedPresenterInterfaceProvider = DoubleCheck.provider((Provider) bedTypeSelectionPresenterProvider);
    }

    /**
     * Same order as the room-type fragment: HwFragment fields, then locale utils, presenter and
     * data layer. Unlike that fragment, there is no second customer profile field here.
     */
    private BedTypeSelectionFragment injectBedTypeSelectionFragment(BedTypeSelectionFragment instance) {
      HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerRoomTypeSelectionActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(DaggerRoomTypeSelectionActivityComponent.this.activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      // Passed without a checkNotNull wrapper, as in the room-type fragment.
      HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, DaggerRoomTypeSelectionActivityComponent.this.activitySubcomponent.isGooglePlayServiceAvailability());
      HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(DaggerRoomTypeSelectionActivityComponent.this.activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(DaggerRoomTypeSelectionActivityComponent.this.activitySubcomponent.getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(DaggerRoomTypeSelectionActivityComponent.this.activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(DaggerRoomTypeSelectionActivityComponent.this.activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(DaggerRoomTypeSelectionActivityComponent.this.activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      BedTypeSelectionFragment_MembersInjector.injectMLocaleUtils(instance, Preconditions.checkNotNull(DaggerRoomTypeSelectionActivityComponent.this.activitySubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
      BedTypeSelectionFragment_MembersInjector.injectMPresenter(instance, bedPresenterInterfaceProvider.get());
      // The field is named mDatalayer but is fed from the same shared binding as the activity's
      // and the room-type fragment's data layer fields.
      BedTypeSelectionFragment_MembersInjector.injectMDatalayer(instance, bindRoomTypeSelectionDataLayerProvider.get());
      return instance;
    }

    @Override
    public void inject(BedTypeSelectionFragment fragment) {
      injectBedTypeSelectionFragment(fragment);
    }
  }
}
