/*
 * Wires the dependencies of a DeleteAccountActivity with Dagger, using one component per activity
 * instance. A caller gets a builder from builder(), supplies the activity and an
 * ActivitySubcomponent, builds, and then calls inject(activity). Injection fills the activity's
 * inherited and own fields from the ActivitySubcomponent, plus one presenter that is cached per
 * component. The component also keeps a class-keyed table of builder providers for seven dialog
 * and fragment types, so those fragments can be injected later through the activity's
 * DispatchingAndroidInjector. The nested subcomponents read their values from the same
 * ActivitySubcomponent the outer component holds.
 */
package com.fenlario.help.di.component;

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
import com.fenlario.common.fragment.HwPhoneDialogFragment;
import com.fenlario.common.fragment.HwPhoneDialogFragment_MembersInjector;
import com.fenlario.common.fragment.di.subcomponent.EnvironmentDialogSubComponent;
import com.fenlario.common.fragment.di.subcomponent.ForceAPIErrorDialogSubComponent;
import com.fenlario.common.fragment.di.subcomponent.ForceHTTPErrorDialogSubComponent;
import com.fenlario.common.fragment.di.subcomponent.ForceUpdateDialogFragmentSubComponent;
import com.fenlario.common.fragment.di.subcomponent.HwAlertDialogFragmentSubComponent;
import com.fenlario.common.fragment.di.subcomponent.HwDialogFragmentSubComponent;
import com.fenlario.common.fragment.di.subcomponent.HwPhoneDialogFragmentSubComponent;
import com.fenlario.help.DeleteAccountPresenter;
import com.fenlario.help.DeleteAccountPresenter_Factory;
import com.fenlario.help.DeleteAccountPresenter_MembersInjector;
import com.fenlario.help.activity.DeleteAccountActivity;
import com.fenlario.help.activity.DeleteAccountActivity_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Every nested subcomponent and builder is an inner, non-static class, so each one reads the
 * activitySubcomponent field of the instance that created it, not a copy.
 */
public final class DaggerDeleteAccountActivityComponent implements DeleteAccountActivityComponent {
  /**
   * Set once in the constructor before initialize runs; every inject method in this class reads
   * its collaborators from here at call time.
   */
  private final ActivitySubcomponent activitySubcomponent;

  /**
   * These seven builder-provider fields become the values of the map in
   * getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf; each get() returns a new, unseeded
   * builder.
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
   * Handed to DeleteAccountPresenter_Factory in initialize, so it must be assigned before that
   * factory is created.
   */
  private Provider<DeleteAccountActivityPresenterSubComponent.Builder>
      deleteAccountActivityPresenterSubComponentBuilderProvider;

  /**
   * Wraps the activity passed to the builder; get() hands back that same object every time.
   */
  private Provider<DeleteAccountActivity> activityProvider;

  /**
   * The same activity seen as IDeleteAccountActivity; this is what the presenter factory receives.
   */
  private Provider<IDeleteAccountActivity> bindDeleteAccountActivityProvider;

  /**
   * These three providers hold no cache of their own: each get() asks the ActivitySubcomponent
   * again and null-checks the answer.
   */
  private Provider<IDeviceInfo> getDeviceInfoProvider;

  private Provider<IDataAccessLayer> getDataAccessLayerProvider;

  private Provider<Context> getApplicationContextProvider;

  /**
   * Builds a new presenter on each get(); the component reads it through the cached provider
   * below, never directly.
   */
  private Provider<DeleteAccountPresenter> deleteAccountPresenterProvider;

  /**
   * Memoized presenter provider: the first get() builds the presenter and later calls return that
   * same instance for the life of this component.
   */
  private Provider<IDeleteAccountActivityPresenter> bindDeleteAccountActivityPresenterProvider;

  /**
   * Reachable only through ActivityComponentBuilder.build, which has already rejected a missing
   * activity or subcomponent.
   */
  private DaggerDeleteAccountActivityComponent(ActivitySubcomponent appSubcomponentParam,
      DeleteAccountActivity activityParam) {
    // Assigned before initialize so that any code run during setup that reads activitySubcomponent
    // finds it set.
    this.activitySubcomponent = appSubcomponentParam;

    initialize(appSubcomponentParam, activityParam);
  }

  /**
   * Order matters here: a provider passed into another factory must already be assigned, or the
   * factory captures null and fails on first use. The builder providers come first, then the
   * activity providers, the subcomponent-backed providers, and last the presenter providers that
   * depend on all of them.
   */
  private void initialize(final ActivitySubcomponent appSubcomponentParam,
      final DeleteAccountActivity activityParam) {
    // Anonymous providers make no builder when this method runs; they create a new builder each
    // time a fragment is dispatched to them.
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
        return new HwPhoneDialogFragmentSubComponentBuilder();
      }
    };

    this.forceUpdateDialogFragmentSubComponentBuilderProvider = new Provider<ForceUpdateDialogFragmentSubComponent.Builder>() {
      @Override
      public ForceUpdateDialogFragmentSubComponent.Builder get() {
        return new ForceUpdateDialogFragmentSubComponentBuilder();
      }
    };

    // Unlike the dialog builders, this one is not put into the dispatching map; its only consumer
    // is the presenter factory.
    this.deleteAccountActivityPresenterSubComponentBuilderProvider = new Provider<DeleteAccountActivityPresenterSubComponent.Builder>() {
      @Override
      public DeleteAccountActivityPresenterSubComponent.Builder get() {
        return new DeleteAccountPresenterSubComponentBuilder();
      }
    };

    // InstanceFactory wraps an object that already exists; it does not create a new one on get().
    this.activityProvider = InstanceFactory.create(activityParam);
    // DoubleCheck caches the first value it returns; the raw cast lets a Provider of
    // DeleteAccountActivity be stored as a Provider of IDeleteAccountActivity.
    this.bindDeleteAccountActivityProvider = DoubleCheck.provider((Provider) activityProvider);

    // Each of these wrappers delegates to the ActivitySubcomponent on every get(), so a value is
    // fetched only when the presenter factory asks for it.
    this.getDeviceInfoProvider = new DeviceInfoProvider(appSubcomponentParam);

    this.getDataAccessLayerProvider = new DataAccessLayerProvider(appSubcomponentParam);

    this.getApplicationContextProvider = new ApplicationContextProvider(appSubcomponentParam);

    // The factory captures the five providers as they are now; it calls them when a presenter is
    // built, which the DoubleCheck below limits to the first request.
    this.deleteAccountPresenterProvider =
        DeleteAccountPresenter_Factory.create(deleteAccountActivityPresenterSubComponentBuilderProvider,
            bindDeleteAccountActivityProvider, getDeviceInfoProvider, getDataAccessLayerProvider,
            getApplicationContextProvider);

    // Example: if inject is called twice on the same component, the first call builds the
    // presenter through the factory and the second gets the cached object back, so both activity
    // references share one presenter.
    this.bindDeleteAccountActivityPresenterProvider = DoubleCheck.provider((Provider) deleteAccountPresenterProvider);

  }

  /**
   * Fields are filled in three groups: the HwBaseActivity members first, then the
   * HwFragmentActivity members, then the activity's own presenter. Each value is read from the
   * ActivitySubcomponent at call time. If any accessor returns null, a NullPointerException
   * carrying the quoted message stops injection part way through, and the fields set before it
   * stay set.
   */
  private DeleteAccountActivity injectDeleteAccountActivity(DeleteAccountActivity instance) {
    // A new DispatchingAndroidInjector is built for this call and stored on the activity; it is
    // what later routes the seven dialog types to their subcomponents.
    HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance,
        getDispatchingAndroidInjectorOfObject());
    // Several values, such as the tracking helper and device info, are injected twice, once
    // through each base-class injector, because each injector writes a different class's field.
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
    HwBaseActivity_MembersInjector.injectMTuneTracking(instance, Preconditions.checkNotNull(activitySubcomponent.sdkTuneTracking(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTealiumHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getTealiumHelper(), "Cannot return null from a non-@Nullable component method"));
    // From here the HwFragmentActivity-level fields are set; the set of values differs a little
    // from the HwBaseActivity group, for example it has no notification, activity or Tealium
    // helper.
    HwFragmentActivity_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
    // The tune-tracking source differs between levels: the HwBaseActivity field above comes from
    // sdkTuneTracking, while this field comes from appHwTuneTracking.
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
    // The first call to get() here is what triggers presenter construction, so any failure inside
    // the presenter factory shows up during activity injection.
    DeleteAccountActivity_MembersInjector.injectMActivityPresenter(instance, bindDeleteAccountActivityPresenterProvider.get());
    return instance;
  }

  /**
   * Entry point for callers: set both activity and appSubcomponent on the returned builder before
   * build(), or build() throws.
   */
  public static DeleteAccountActivityComponent.Builder builder() {
    return new ActivityComponentBuilder();
  }

  /**
   * The second argument is an empty string-keyed map, so only the class-keyed map decides which
   * fragment types can be injected.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  /**
   * Builds a new immutable map on each call; the providers in it are the shared fields, so the
   * map's contents are the same every time.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // Sized for its seven entries; Guava's ImmutableMap.Builder rejects duplicate keys at build().
    // Example: when a ForceAPIErrorDialog is dispatched, its class maps to
    // forceAPIErrorDialogSubComponentBuilderProvider, which returns a new builder; the builder is
    // seeded with the dialog, builds an impl, and the impl sets the dialog's tracking helper and
    // device info.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(7).put(HwDialogFragment.class, (Provider) hwDialogFragmentSubComponentBuilderProvider).put(HwAlertDialogFragment.class, (Provider) hwAlertDialogFragmentSubComponentBuilderProvider).put(EnvironmentDialog.class, (Provider) environmentDialogSubComponentBuilderProvider).put(ForceAPIErrorDialog.class, (Provider) forceAPIErrorDialogSubComponentBuilderProvider).put(ForceHTTPErrorDialog.class, (Provider) forceHTTPErrorDialogSubComponentBuilderProvider).put(HwPhoneDialogFragment.class, (Provider) hwPhoneDialogFragmentSubComponentBuilderProvider).put(ForceUpdateDialogFragment.class, (Provider) forceUpdateDialogFragmentSubComponentBuilderProvider).build();
  }

  /**
   * Public entry that callers use after build(); it discards the instance returned by the private
   * helper.
   */
  @Override
  public void inject(DeleteAccountActivity activity) {
    injectDeleteAccountActivity(activity);
  }

  /**
   * Holds the two required inputs until build(); a builder with neither set fails in build(), not
   * when it is created.
   */
  private static final class ActivityComponentBuilder implements DeleteAccountActivityComponent.Builder {
    private ActivitySubcomponent appSubcomponent;

    private DeleteAccountActivity activity;

    /**
     * Checks the activity first, then the subcomponent, so when both are missing the error names
     * DeleteAccountActivity.
     */
    @Override
    public DeleteAccountActivityComponent build() {
      // Throws IllegalStateException if activity() was never called.
      Preconditions.checkBuilderRequirement(activity, DeleteAccountActivity.class);
      Preconditions.checkBuilderRequirement(appSubcomponent, ActivitySubcomponent.class);
      return new DaggerDeleteAccountActivityComponent(appSubcomponent, activity);
    }

    /**
     * Passing null fails here with a NullPointerException, which stops a null from ever reaching
     * build().
     */
    @Override
    public ActivityComponentBuilder activity(DeleteAccountActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Same null check as activity(); calling either setter twice keeps the last value.
     */
    @Override
    public ActivityComponentBuilder appSubcomponent(ActivitySubcomponent appSubcomponent) {
      this.appSubcomponent = Preconditions.checkNotNull(appSubcomponent);
      return this;
    }
  }

  /**
   * Static nested class, so it holds its own reference to the subcomponent rather than the outer
   * component's field.
   */
  private static class DeviceInfoProvider implements Provider<IDeviceInfo> {
    private final ActivitySubcomponent appSubcomponent;

    DeviceInfoProvider(ActivitySubcomponent appSubcomponent) {
      this.appSubcomponent = appSubcomponent;
    }

    /**
     * Queries the subcomponent on every call; any caching depends on that subcomponent, not on
     * this class.
     */
    @Override
    public IDeviceInfo get() {
      return Preconditions.checkNotNull(appSubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same lazy, null-checked delegation as DeviceInfoProvider, for the data access layer.
   */
  private static class DataAccessLayerProvider implements Provider<IDataAccessLayer> {
    private final ActivitySubcomponent appSubcomponent;

    DataAccessLayerProvider(ActivitySubcomponent appSubcomponent) {
      this.appSubcomponent = appSubcomponent;
    }

    @Override
    public IDataAccessLayer get() {
      return Preconditions.checkNotNull(appSubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same lazy, null-checked delegation, returning the application context from the subcomponent.
   */
  private static class ApplicationContextProvider implements Provider<Context> {
    private final ActivitySubcomponent appSubcomponent;

    ApplicationContextProvider(ActivitySubcomponent appSubcomponent) {
      this.appSubcomponent = appSubcomponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(appSubcomponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * AndroidInjector.Builder calls seedInstance with the fragment and then build(), so the fragment
   * is set by the time build() checks it.
   */
  private final class HwDialogFragmentSubComponentBuilder extends HwDialogFragmentSubComponent.Builder {
    private HwDialogFragment fragment;

    /**
     * Throws IllegalStateException if build() runs before seedInstance.
     */
    @Override
    public HwDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, HwDialogFragment.class);
      return new HwDialogFragmentSubComponentImpl(fragment);
    }

    /**
     * Rejects a null fragment with a NullPointerException before it can be stored.
     */
    @Override
    public void seedInstance(HwDialogFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects only the tracking helper; the other dialog impls follow the same pattern with more
   * fields.
   */
  private final class HwDialogFragmentSubComponentImpl implements HwDialogFragmentSubComponent {
    /**
     * The seeded fragment is accepted but not stored; injection works on the object later passed
     * to inject.
     */
    private HwDialogFragmentSubComponentImpl(HwDialogFragment fragment) {

    }

    /**
     * Reads the tracking helper from the outer component's ActivitySubcomponent at call time.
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

  private final class HwAlertDialogFragmentSubComponentBuilder extends HwAlertDialogFragmentSubComponent.Builder {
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

  private final class HwAlertDialogFragmentSubComponentImpl implements HwAlertDialogFragmentSubComponent {
    private HwAlertDialogFragmentSubComponentImpl(HwAlertDialogFragment fragment) {

    }

    /**
     * Sets the HwDialogFragment-level field first, then the HwAlertDialogFragment field, both from
     * getHwOmnitureHelper.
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

  private final class EnvironmentDialogSubComponentImpl implements EnvironmentDialogSubComponent {
    private EnvironmentDialogSubComponentImpl(EnvironmentDialog dialog) {

    }

    /**
     * Two-level injection like the alert dialog: the HwDialogFragment field first, then
     * EnvironmentDialog's own tracking helper.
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

  private final class ForceAPIErrorDialogSubComponentImpl implements ForceAPIErrorDialogSubComponent {
    private ForceAPIErrorDialogSubComponentImpl(ForceAPIErrorDialog dialog) {

    }

    /**
     * Besides the HwDialogFragment tracking helper, this dialog receives device info from the
     * subcomponent.
     */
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

  private final class ForceHTTPErrorDialogSubComponentImpl implements ForceHTTPErrorDialogSubComponent {
    private ForceHTTPErrorDialogSubComponentImpl(ForceHTTPErrorDialog dialog) {

    }

    /**
     * Mirrors the API-error dialog: tracking helper at the HwDialogFragment level, then this
     * dialog's device info.
     */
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

  private final class HwPhoneDialogFragmentSubComponentBuilder extends HwPhoneDialogFragmentSubComponent.Builder {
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

  private final class HwPhoneDialogFragmentSubComponentImpl implements HwPhoneDialogFragmentSubComponent {
    private HwPhoneDialogFragmentSubComponentImpl(HwPhoneDialogFragment fragment) {

    }

    /**
     * Both writes use getHwOmnitureHelper, first for the HwDialogFragment field, then for
     * HwPhoneDialogFragment's own.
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

  private final class ForceUpdateDialogFragmentSubComponentBuilder extends ForceUpdateDialogFragmentSubComponent.Builder {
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

  private final class ForceUpdateDialogFragmentSubComponentImpl implements ForceUpdateDialogFragmentSubComponent {
    private ForceUpdateDialogFragmentSubComponentImpl(ForceUpdateDialogFragment fragment) {

    }

    /**
     * Uses no HwDialogFragment_MembersInjector call; it sets this fragment's own tracking helper
     * and Leanplum fields.
     */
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
   * Needs no seed instance, so build() cannot fail for a missing input and returns a new impl on
   * every call.
   */
  private final class DeleteAccountPresenterSubComponentBuilder implements DeleteAccountActivityPresenterSubComponent.Builder {
    @Override
    public DeleteAccountActivityPresenterSubComponent build() {
      return new DeleteAccountPresenterSubComponentImpl();
    }
  }

  /**
   * Holds no state; each inject call reads device info, data access layer and application context
   * from the ActivitySubcomponent again.
   */
  private final class DeleteAccountPresenterSubComponentImpl implements DeleteAccountActivityPresenterSubComponent {
    private DeleteAccountPresenterSubComponentImpl() {

    }

    /**
     * A null from any of the three accessors throws and leaves the fields after it unset; the
     * instance passed in is changed in place.
     */
    private DeleteAccountPresenter injectDeleteAccountPresenter(DeleteAccountPresenter instance) {
      DeleteAccountPresenter_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      DeleteAccountPresenter_MembersInjector.injectMDataAccessLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
      DeleteAccountPresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(activitySubcomponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Works on whichever presenter is passed in, including one that was not built by this
     * component's presenter provider.
     */
    @Override
    public void inject(DeleteAccountPresenter presenter) {
      injectDeleteAccountPresenter(presenter);
    }
  }
}
