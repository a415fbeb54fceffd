/*
 * Wires the notification preferences screen to its dependencies. A Builder collects the activity
 * and an ActivitySubcomponent, and the private constructor runs initialize to set up providers.
 * inject then fills the activity's fields, mostly from values fetched from the
 * ActivitySubcomponent at that moment and null-checked, so a null from any getter aborts injection
 * with a NullPointerException. The presenter is built at most once per component through a
 * memoizing provider. Dialog fragments are injected through a class-keyed dispatcher that makes a
 * fresh per-fragment component for each of seven dialog types.
 */
package com.fenlario.common.notification.preferences.di.component;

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
import com.fenlario.common.fragment.HwPhoneDialogFragment;
import com.fenlario.common.fragment.HwPhoneDialogFragment_MembersInjector;
import com.fenlario.common.fragment.di.subcomponent.EnvironmentDialogSubComponent;
import com.fenlario.common.fragment.di.subcomponent.ForceAPIErrorDialogSubComponent;
import com.fenlario.common.fragment.di.subcomponent.ForceHTTPErrorDialogSubComponent;
import com.fenlario.common.fragment.di.subcomponent.ForceUpdateDialogFragmentSubComponent;
import com.fenlario.common.fragment.di.subcomponent.HwAlertDialogFragmentSubComponent;
import com.fenlario.common.fragment.di.subcomponent.HwDialogFragmentSubComponent;
import com.fenlario.common.fragment.di.subcomponent.HwPhoneDialogFragmentSubComponent;
import com.fenlario.common.notification.INotificationHelper;
import com.fenlario.common.notification.preferences.activity.NotificationPreferencesActivity;
import com.fenlario.common.notification.preferences.activity.NotificationPreferencesActivity_MembersInjector;
import com.fenlario.common.notification.preferences.api.INotificationPreferencesPresenter;
import com.fenlario.common.notification.preferences.di.subcomponent.NotificationPreferencesPresenterSubComponent;
import com.fenlario.common.notification.preferences.presenter.NotificationPreferencesPresenter;
import com.fenlario.common.notification.preferences.presenter.NotificationPreferencesPresenter_Factory;
import com.fenlario.common.notification.preferences.presenter.NotificationPreferencesPresenter_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import java.util.Map;

import javax.inject.Provider;

/**
 * Obtainable only through builder(), since the constructor is private. One instance serves one
 * activity injection graph. Its non-static inner builder and impl classes read the outer
 * activitySubcomponent field rather than holding their own copy.
 */
public final class DaggerNotificationPreferencesActivityComponent implements NotificationPreferencesActivityComponent{
  /**
   * This and the next six builder providers are the values of the dispatcher map. Each returns a
   * new builder on every get(), so no dialog component is shared between fragments.
   */
  private Provider<EnvironmentDialogSubComponent.Builder> environmentDialogSubComponentBuilderProvider;

  private Provider<ForceAPIErrorDialogSubComponent.Builder> forceAPIErrorDialogSubComponentBuilderProvider;

  private Provider<ForceHTTPErrorDialogSubComponent.Builder> forceHTTPErrorDialogSubComponentBuilderProvider;

  private Provider<HwAlertDialogFragmentSubComponent.Builder> hwAlertDialogFragmentSubComponentBuilderProvider;

  private Provider<HwDialogFragmentSubComponent.Builder> hwDialogFragmentSubComponentBuilderProvider;

  private Provider<HwPhoneDialogFragmentSubComponent.Builder> hwPhoneDialogFragmentSubComponentBuilderProvider;

  private Provider<ForceUpdateDialogFragmentSubComponent.Builder> forceUpdateDialogFragmentSubComponentBuilderProvider;

  /**
   * Not placed in the dispatcher map; it is only handed to the presenter factory in initialize.
   */
  private Provider<NotificationPreferencesPresenterSubComponent.Builder> notificationPreferencesPresenterSubComponentBuilderProvider;

  /**
   * This and the next two adapt ActivitySubcomponent getters to Provider. They call the getter on
   * every get() and cache nothing.
   */
  private Provider<IDataAccessLayer> getDataAccessLayerProvider;

  private Provider<IDeviceInfo> getDeviceInfoProvider;

  private Provider<INotificationHelper> getNotificationHelperProvider;

  /**
   * Unscoped factory: each get() on it directly would yield a new presenter, which is why the
   * activity is fed from the wrapper below instead.
   */
  private Provider<NotificationPreferencesPresenter> notificationPreferencesPresenterProvider;

  /**
   * DoubleCheck wrapper over the factory above, so every inject call on this component receives
   * the same presenter instance.
   */
  private Provider<INotificationPreferencesPresenter> bindNotificationPreferencesPresenterProvider;

  /**
   * Source of nearly every injected value, for the activity, the dialog impls and the presenter
   * impl. It is final and assigned in the constructor, before any inject can run.
   */
  private final ActivitySubcomponent activitySubcomponent;

  /**
   * Reached only from Builder.build, which has already rejected a null or missing argument.
   */
  private DaggerNotificationPreferencesActivityComponent(ActivitySubcomponent activitySubcomponent, NotificationPreferencesActivity activity) {
    this.activitySubcomponent = activitySubcomponent;
    // Must finish before any injection. The dispatcher map reads the provider fields, and
    // ImmutableMap rejects null values, so building the map first would throw
    // NullPointerException.
    initialize(activitySubcomponent, activity);
  }

  /**
   * Callers must call both activity(...) and appSubcomponent(...) before build(), or build throws.
   */
  public static NotificationPreferencesActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Built afresh on each call, so each activity injection gets its own dispatcher, though the map
   * values are the shared provider fields. The second, empty map means there are no entries keyed
   * by class name, so only the seven classes in the first map are served.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  /**
   * Keys are exact runtime classes, and the dispatcher does not walk superclasses. A subclass of
   * HwDialogFragment not listed here therefore finds no injector. Each builder is an
   * AndroidInjector.Factory for its own fragment type, so raw casts are needed to fit one value
   * type. For example, an EnvironmentDialog instance selects
   * environmentDialogSubComponentBuilderProvider. The factory's create seeds the dialog and calls
   * build, giving an EnvironmentDialogSubComponentImpl whose inject sets the tracking helper.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // Presized for the seven put calls below. Guava's build throws IllegalArgumentException on a
    // duplicate key, so listing a class twice would fail each time this map is built.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(7)
       .put(HwDialogFragment.class, (Provider)hwDialogFragmentSubComponentBuilderProvider)
       .put(HwAlertDialogFragment.class, (Provider)hwAlertDialogFragmentSubComponentBuilderProvider)
       .put(EnvironmentDialog.class, (Provider)environmentDialogSubComponentBuilderProvider)
       .put(ForceAPIErrorDialog.class, (Provider)forceAPIErrorDialogSubComponentBuilderProvider)
       .put(ForceHTTPErrorDialog.class, (Provider)forceHTTPErrorDialogSubComponentBuilderProvider)
       .put(HwPhoneDialogFragment.class, (Provider)hwPhoneDialogFragmentSubComponentBuilderProvider)
       .put(ForceUpdateDialogFragment.class, (Provider)forceUpdateDialogFragmentSubComponentBuilderProvider)
       .build();
  }

  /**
   * The unchecked warning comes from the raw Provider cast on the last line of this method.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ActivitySubcomponent subcomponent, final NotificationPreferencesActivity activity) {
    // The anonymous providers below keep no state. Each get() constructs a new inner builder,
    // which can reach the outer activitySubcomponent because the builder classes are non-static.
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
    this.hwAlertDialogFragmentSubComponentBuilderProvider = new Provider<HwAlertDialogFragmentSubComponent.Builder>() {
      @Override
      public HwAlertDialogFragmentSubComponent.Builder get() {
        return new HwAlertDialogFragmentSubComponentBuilder();
      }
    };
    this.hwDialogFragmentSubComponentBuilderProvider = new Provider<HwDialogFragmentSubComponent.Builder>() {
      @Override
      public HwDialogFragmentSubComponent.Builder get() {
        return new HwDialogFragmentSubComponentBuilder();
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
    this.notificationPreferencesPresenterSubComponentBuilderProvider = new Provider<NotificationPreferencesPresenterSubComponent.Builder>() {
      @Override
      public NotificationPreferencesPresenterSubComponent.Builder get() {
        return new NotificationPreferencesPresenterSubComponentBuilder();
      }
    };
    // These adapters wrap the subcomponent parameter, which is the same object the constructor
    // stored in the activitySubcomponent field.
    this.getDataAccessLayerProvider = new DataAccessLayerProvider(subcomponent);
    this.getDeviceInfoProvider = new DeviceInfoProvider(subcomponent);
    this.getNotificationHelperProvider = new NotificationHelperProvider(subcomponent);
    // The factory receives the presenter subcomponent builder provider plus the three adapters. It
    // only holds these providers here; nothing is created until get() is called.
    this.notificationPreferencesPresenterProvider = NotificationPreferencesPresenter_Factory.create(notificationPreferencesPresenterSubComponentBuilderProvider, getDataAccessLayerProvider, getDeviceInfoProvider, getNotificationHelperProvider);
    // The raw cast widens the provider from NotificationPreferencesPresenter to its interface
    // type. DoubleCheck.provider makes the first get() create the presenter and every later get()
    // return that same object, with thread-safe double-checked locking.
    this.bindNotificationPreferencesPresenterProvider = DoubleCheck.provider((Provider) notificationPreferencesPresenterProvider);
  }

  /**
   * Runs in three passes over the same instance: first the fields declared at the HwBaseActivity
   * level, then those at the HwFragmentActivity level, and last the presenter. Most getters are
   * called once per pass, so the subcomponent is asked twice for most values. If it hands out new
   * objects per call, the two levels hold different instances. Returns the instance it was given.
   */
  private NotificationPreferencesActivity injectNotificationPreferencesActivity(NotificationPreferencesActivity instance) {
    // A new dispatcher for this injection, which the activity uses to inject the dialog fragments
    // listed in the map.
    HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    // Preconditions.checkNotNull throws NullPointerException with the given message when the
    // getter returns null. Injection then stops partway, leaving fields set by earlier lines in
    // place.
    HwBaseActivity_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMUserAgent(instance, Preconditions.checkNotNull(activitySubcomponent.getUserAgent(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMCustomerCredential(instance, Preconditions.checkNotNull(activitySubcomponent.getCustomerCredential(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMDataAccessLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMMemoryLruImageCache(instance, Preconditions.checkNotNull(activitySubcomponent.getMemoryLruImageCache(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMLocaleUtils(instance, Preconditions.checkNotNull(activitySubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMNotificationManager(instance, Preconditions.checkNotNull(activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    // Customer profile comes from sdkCustomerProfile, here and again in the second pass.
    HwBaseActivity_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTimeOutListener(instance, Preconditions.checkNotNull(activitySubcomponent.getResultTimeoutListenerImpl(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMNotificationHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getNotificationHelper(), "Cannot return null from a non-@Nullable component method"));
    // The activity helper, notification helper and tealium helper are set only in this first pass;
    // the HwFragmentActivity level does not receive them.
    HwBaseActivity_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
    // The HwBaseActivity-level tune tracking field is filled from sdkTuneTracking. The
    // HwFragmentActivity-level field a few lines below comes from appHwTuneTracking instead.
    HwBaseActivity_MembersInjector.injectMTuneTracking(instance, Preconditions.checkNotNull(activitySubcomponent.sdkTuneTracking(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTealiumHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getTealiumHelper(), "Cannot return null from a non-@Nullable component method"));
    // The second pass starts here, with HwFragmentActivity_MembersInjector filling its own
    // thirteen fields. It fetches each from the subcomponent again rather than reusing the values
    // above.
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
    // The first call on this component triggers presenter creation through DoubleCheck; later
    // injections reuse it. This value is not null-checked here, unlike the others.
    NotificationPreferencesActivity_MembersInjector.injectMNotificationPreferencesPresenter(instance, bindNotificationPreferencesPresenterProvider.get());
    return instance;
  }

  /**
   * The only public injection entry point. The helper's return value is discarded because the
   * instance is filled in place.
   */
  @Override
  public void inject(NotificationPreferencesActivity activity) {
    injectNotificationPreferencesActivity(activity);
  }

  /**
   * Static, so it can exist before any component instance. Each setter null-checks at once
   * (NullPointerException at the call), and build checks presence (IllegalStateException if a
   * setter was never called). Calling a setter twice keeps the last value.
   */
  private static final class Builder implements NotificationPreferencesActivityComponent.Builder {
    private NotificationPreferencesActivity activity;

    private ActivitySubcomponent subcomponent;

    @Override
    public Builder activity(NotificationPreferencesActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Builder appSubcomponent(ActivitySubcomponent subcomponent) {
      this.subcomponent = Preconditions.checkNotNull(subcomponent);
      return this;
    }

    @Override
    public NotificationPreferencesActivityComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type, checked in
      // this order: activity first, then subcomponent.
      Preconditions.checkBuilderRequirement(activity, NotificationPreferencesActivity.class);
      Preconditions.checkBuilderRequirement(subcomponent, ActivitySubcomponent.class);
      // Argument order is subcomponent then activity, the reverse of the checks above.
      return new DaggerNotificationPreferencesActivityComponent(subcomponent, activity);
    }
  }

  /**
   * seedInstance must be called before build, which is the order the dagger.android builder's
   * create(instance) follows. A new builder comes from the provider for each fragment.
   */
  private final class HwDialogFragmentSubComponentBuilder extends HwDialogFragmentSubComponent.Builder {
    private HwDialogFragment fragment;

    @Override
    public void seedInstance(HwDialogFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public HwDialogFragmentSubComponent build() {
      // Building without seeding fails here with IllegalStateException rather than later inside
      // inject.
      Preconditions.checkBuilderRequirement(fragment, HwDialogFragment.class);
      return new HwDialogFragmentSubComponentImpl(fragment);
    }
  }

  /**
   * Same seed-then-build contract as the builder above, for HwAlertDialogFragment.
   */
  private final class HwAlertDialogFragmentSubComponentBuilder extends HwAlertDialogFragmentSubComponent.Builder {
    private HwAlertDialogFragment fragment;

    @Override
    public void seedInstance(HwAlertDialogFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public HwAlertDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, HwAlertDialogFragment.class);
      return new HwAlertDialogFragmentSubComponentImpl(fragment);
    }
  }

  /**
   * Same seed-then-build contract, for EnvironmentDialog.
   */
  private final class EnvironmentDialogSubComponentBuilder extends EnvironmentDialogSubComponent.Builder {
    private EnvironmentDialog dialog;

    @Override
    public void seedInstance(EnvironmentDialog instance) {
      this.dialog = Preconditions.checkNotNull(instance);
    }

    @Override
    public EnvironmentDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(dialog, EnvironmentDialog.class);
      return new EnvironmentDialogSubComponentImpl(dialog);
    }
  }

  /**
   * Same seed-then-build contract, for ForceAPIErrorDialog.
   */
  private final class ForceAPIErrorDialogSubComponentBuilder extends ForceAPIErrorDialogSubComponent.Builder {
    private ForceAPIErrorDialog dialog;

    @Override
    public void seedInstance(ForceAPIErrorDialog instance) {
      this.dialog = Preconditions.checkNotNull(instance);
    }

    @Override
    public ForceAPIErrorDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(dialog, ForceAPIErrorDialog.class);
      return new ForceAPIErrorDialogSubComponentImpl(dialog);
    }
  }

  /**
   * Same seed-then-build contract, for ForceHTTPErrorDialog.
   */
  private final class ForceHTTPErrorDialogSubComponentBuilder extends ForceHTTPErrorDialogSubComponent.Builder {
    private ForceHTTPErrorDialog dialog;

    @Override
    public void seedInstance(ForceHTTPErrorDialog instance) {
      this.dialog = Preconditions.checkNotNull(instance);
    }

    @Override
    public ForceHTTPErrorDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(dialog, ForceHTTPErrorDialog.class);
      return new ForceHTTPErrorDialogSubComponentImpl(dialog);
    }
  }

  /**
   * Same seed-then-build contract, for HwPhoneDialogFragment.
   */
  private final class HwPhoneDialogFragmentSubComponentBuilder extends HwPhoneDialogFragmentSubComponent.Builder {
    private HwPhoneDialogFragment fragment;

    @Override
    public void seedInstance(HwPhoneDialogFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public HwPhoneDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, HwPhoneDialogFragment.class);
      return new HwPhoneDialogFragmentSubComponentImpl(fragment);
    }
  }

  /**
   * Same seed-then-build contract, for ForceUpdateDialogFragment.
   */
  private final class ForceUpdateDialogFragmentSubComponentBuilder extends ForceUpdateDialogFragmentSubComponent.Builder {
    private ForceUpdateDialogFragment fragment;

    @Override
    public void seedInstance(ForceUpdateDialogFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public ForceUpdateDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, ForceUpdateDialogFragment.class);
      return new ForceUpdateDialogFragmentSubComponentImpl(fragment);
    }
  }

  /**
   * Injects only the tracking helper declared on HwDialogFragment, fetched from the outer
   * component's subcomponent at injection time.
   */
  private final class HwDialogFragmentSubComponentImpl implements HwDialogFragmentSubComponent {
    private HwDialogFragmentSubComponentImpl(HwDialogFragment fragment) {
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
   * Sets the tracking helper twice, once at the HwDialogFragment level and once at the
   * HwAlertDialogFragment level. Each comes from its own getHwOmnitureHelper call.
   */
  private final class HwAlertDialogFragmentSubComponentImpl implements HwAlertDialogFragmentSubComponent {
    private HwAlertDialogFragmentSubComponentImpl(HwAlertDialogFragment fragment) {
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
   * Sets the base HwDialogFragment tracking helper and then the EnvironmentDialog-level tracking
   * helper, each from a separate getter call.
   */
  private final class EnvironmentDialogSubComponentImpl implements EnvironmentDialogSubComponent {
    private EnvironmentDialogSubComponentImpl(EnvironmentDialog dialog) {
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

  /**
   * Sets the base tracking helper plus device info at the ForceAPIErrorDialog level. A null from
   * either getter stops injection with NullPointerException.
   */
  private final class ForceAPIErrorDialogSubComponentImpl implements ForceAPIErrorDialogSubComponent {
    private ForceAPIErrorDialogSubComponentImpl(ForceAPIErrorDialog dialog) {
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
   * Same shape as the API error dialog impl: the base tracking helper, then device info at the
   * ForceHTTPErrorDialog level.
   */
  private final class ForceHTTPErrorDialogSubComponentImpl implements ForceHTTPErrorDialogSubComponent {
    private ForceHTTPErrorDialogSubComponentImpl(ForceHTTPErrorDialog dialog) {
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
   * Base tracking helper, then the HwPhoneDialogFragment-level tracking helper, each fetched
   * separately.
   */
  private final class HwPhoneDialogFragmentSubComponentImpl implements HwPhoneDialogFragmentSubComponent {
    private HwPhoneDialogFragmentSubComponentImpl(HwPhoneDialogFragment fragment) {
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
   * Unlike the other dialog impls, it makes no HwDialogFragment_MembersInjector call. It sets the
   * tracking helper and leanplum only through the ForceUpdateDialogFragment injector.
   */
  private final class ForceUpdateDialogFragmentSubComponentImpl implements ForceUpdateDialogFragmentSubComponent {
    private ForceUpdateDialogFragmentSubComponentImpl(ForceUpdateDialogFragment fragment) {
    }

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

  /**
   * Needs no seed: build returns a fresh impl on every call, and the provider in initialize
   * creates a new builder per get().
   */
  private final class NotificationPreferencesPresenterSubComponentBuilder implements NotificationPreferencesPresenterSubComponent.Builder {
    @Override
    public NotificationPreferencesPresenterSubComponent build() {
      return new NotificationPreferencesPresenterSubComponentImpl();
    }
  }

  /**
   * Holds no reference to a presenter, so inject must be given the instance to fill. Its three
   * fields come from the subcomponent at the time inject runs.
   */
  private final class NotificationPreferencesPresenterSubComponentImpl implements NotificationPreferencesPresenterSubComponent {
    private NotificationPreferencesPresenterSubComponentImpl() {
    }

    /**
     * Sets data access layer, device info and notification helper in that order. A null from a
     * later getter leaves the earlier fields already set.
     */
    private NotificationPreferencesPresenter injectNotificationPreferencesPresenter(NotificationPreferencesPresenter instance) {
      NotificationPreferencesPresenter_MembersInjector.injectMDataAccessLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
      NotificationPreferencesPresenter_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      NotificationPreferencesPresenter_MembersInjector.injectMNotificationHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getNotificationHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(NotificationPreferencesPresenter notificationPreferencesPresenter) {
      injectNotificationPreferencesPresenter(notificationPreferencesPresenter);
    }
  }

  /**
   * Static, so it keeps its own subcomponent reference instead of using the outer field. get()
   * calls getDataAccessLayer every time, with a null check and no caching.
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
   * Same pattern as the data access layer adapter: each get() calls getDeviceInfo anew and throws
   * NullPointerException on null.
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
   * Same pattern again for getNotificationHelper. The presenter factory receives this adapter, so
   * any caching is up to the subcomponent.
   */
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
}
