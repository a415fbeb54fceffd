/*
 * Sets up the dependencies of a HwWebActivity and of the fragments and dialogs it hosts. Callers
 * get a builder from builder(), give it the activity and an ActivitySubcomponent, build, then call
 * inject on the activity. That fills the activity's fields from the ActivitySubcomponent and gives
 * it a DispatchingAndroidInjector. Later, when an instance of one of the eight mapped fragment or
 * dialog classes is sent to that dispatcher, it takes a fresh builder from the matching provider,
 * seeds it with the instance, builds the matching SubComponentImpl and runs its inject. Those
 * inner implementations read from the same ActivitySubcomponent held by the enclosing component,
 * so the activity and its fragments draw on one shared source.
 */
package com.fenlario.common.web.di.component;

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
import com.fenlario.common.web.activity.HwWebActivity;
import com.fenlario.common.web.di.subcomponent.HwWebFragmentSubComponent;
import com.fenlario.common.web.fragment.HwWebFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * The unchecked warnings come from the raw Provider casts in the injector map. There a Provider of
 * a specific subcomponent builder has to stand in for Provider<AndroidInjector.Factory<?>>, and
 * Java generics do not allow that assignment directly.
 */
@SuppressWarnings("unchecked")
public final class DaggerHwWebActivityComponent implements HwWebActivityComponent {
  /**
   * Holds the values that the activity and every inner subcomponent implementation inject. It is
   * set once in the constructor and read directly by injectHwWebActivity and through
   * getActivitySubcomponent by the fragment and dialog implementations.
   */
  private final ActivitySubcomponent activitySubcomponent;

  /**
   * One provider field per injectable fragment or dialog class. initialize fills all eight, and
   * the class map wraps them by key. Adding a fragment type means adding a field here, a provider
   * in initialize, a builder and impl class, and a map entry.
   */
  private Provider<HwWebFragmentSubComponent.Builder> hwWebFragmentSubComponentBuilderProvider;

  private Provider<HwDialogFragmentSubComponent.Builder> hwDialogFragmentSubComponentBuilderProvider;

  private Provider<HwAlertDialogFragmentSubComponent.Builder> hwAlertDialogFragmentSubComponentBuilderProvider;

  private Provider<EnvironmentDialogSubComponent.Builder> environmentDialogSubComponentBuilderProvider;

  private Provider<ForceAPIErrorDialogSubComponent.Builder> forceAPIErrorDialogSubComponentBuilderProvider;

  private Provider<ForceHTTPErrorDialogSubComponent.Builder> forceHTTPErrorDialogSubComponentBuilderProvider;

  private Provider<HwPhoneDialogFragmentSubComponent.Builder> hwPhoneDialogFragmentSubComponentBuilderProvider;

  private Provider<ForceUpdateDialogFragmentSubComponent.Builder> forceUpdateDialogFragmentSubComponentBuilderProvider;

  /**
   * Private, so the only way in is ActivityComponentBuilder.build, which has already rejected a
   * missing activity or subcomponent.
   */
  private DaggerHwWebActivityComponent(ActivitySubcomponent activitySubcomponentParam,
      HwWebActivity activityParam) {
    this.activitySubcomponent = activitySubcomponentParam;
    // The field is assigned before initialize runs. The providers created there do not read it
    // until a fragment is injected, and then the inner implementations reach it through the
    // enclosing instance.
    initialize(activitySubcomponentParam, activityParam);
  }

  private void initialize(final ActivitySubcomponent activitySubcomponentParam,
      final HwWebActivity activityParam) {
    // Each get() returns a new builder, so every fragment injection starts from empty builder
    // state. The builder is a non-static inner class and so keeps a reference to this component
    // for the impl it later builds.
    this.hwWebFragmentSubComponentBuilderProvider = new Provider<HwWebFragmentSubComponent.Builder>() {
      @Override
      public HwWebFragmentSubComponent.Builder get() {
        return new HwWebFragmentSubComponentBuilder();
      }
    };
    // Providers for the dialog classes follow the same pattern: no caching, one new builder per
    // lookup.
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
  }

  /**
   * Fills the activity's fields in two passes: first through the HwBaseActivity injector, then
   * through the HwFragmentActivity injector, which is handed many of the same getters again. Each
   * getter is called anew for each pass. If any getter returns null, checkNotNull throws a
   * NullPointerException with the given message and injection stops. The fields already set stay
   * in place.
   */
  private HwWebActivity injectHwWebActivity(HwWebActivity instance) {
    // A new dispatcher and class map are built for this call. The activity later uses this
    // dispatcher to inject the fragments and dialogs listed in the map.
    HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    // The message passed here becomes the NullPointerException text when the parent getter returns
    // null.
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
    // Second pass through the HwFragmentActivity injector. Tune tracking here comes from
    // appHwTuneTracking, while the first pass took it from sdkTuneTracking.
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
    // The same object that was passed in is returned, with its fields now set.
    return instance;
  }

  // Accessor used by the inner subcomponents to reach the parent subcomponent.
  static ActivitySubcomponent getActivitySubcomponent(DaggerHwWebActivityComponent component) {
    return component.activitySubcomponent;
  }

  /**
   * Entry point for callers. The returned builder must receive both activity() and
   * appSubcomponent() before build(), in either order.
   */
  public static HwWebActivityComponent.Builder builder() {
    return new ActivityComponentBuilder();
  }

  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    // The second argument is an empty string-keyed map, so the dispatcher resolves injections only
    // through the class-keyed map below. An instance whose class is not a key there is rejected by
    // the dispatcher instead of being injected.
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // Eight entries, matching the expected size passed to the builder. The lookup uses the
    // instance's runtime class. For example, a HwWebFragment sent to the dispatcher finds
    // HwWebFragment.class, gets a new HwWebFragmentSubComponentBuilder from the provider, is
    // seeded into it, and is injected by the HwWebFragmentSubComponentImpl it builds.
    // ImmutableMap.Builder.build would throw IllegalArgumentException if the same class were put
    // twice.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(8).put(HwWebFragment.class, ((Provider) hwWebFragmentSubComponentBuilderProvider)).put(HwDialogFragment.class, ((Provider) hwDialogFragmentSubComponentBuilderProvider)).put(HwAlertDialogFragment.class, ((Provider) hwAlertDialogFragmentSubComponentBuilderProvider)).put(EnvironmentDialog.class, ((Provider) environmentDialogSubComponentBuilderProvider)).put(ForceAPIErrorDialog.class, ((Provider) forceAPIErrorDialogSubComponentBuilderProvider)).put(ForceHTTPErrorDialog.class, ((Provider) forceHTTPErrorDialogSubComponentBuilderProvider)).put(HwPhoneDialogFragment.class, ((Provider) hwPhoneDialogFragmentSubComponentBuilderProvider)).put(ForceUpdateDialogFragment.class, ((Provider) forceUpdateDialogFragmentSubComponentBuilderProvider)).build();
  }

  /**
   * Delegates to injectHwWebActivity. Its return value is the same activity and is discarded,
   * because the fields are written onto the object passed here.
   */
  @Override
  public void inject(HwWebActivity activity) {
    injectHwWebActivity(activity);
  }

  /**
   * A static nested class, unlike the fragment and dialog builders, because it runs before any
   * component instance exists to enclose it.
   */
  private static final class ActivityComponentBuilder implements HwWebActivityComponent.Builder {
    private HwWebActivity activity;
    private ActivitySubcomponent subcomponent;

    @Override
    public HwWebActivityComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when the matching
      // setter was never called. A missing activity or subcomponent therefore fails here instead
      // of during injection.
      Preconditions.checkBuilderRequirement(activity, HwWebActivity.class);
      Preconditions.checkBuilderRequirement(subcomponent, ActivitySubcomponent.class);
      return new DaggerHwWebActivityComponent(subcomponent, activity);
    }

    @Override
    public ActivityComponentBuilder activity(HwWebActivity instance) {
      // A null argument fails at once with NullPointerException. Calling the setter again keeps
      // only the last value.
      this.activity = Preconditions.checkNotNull(instance);
      return this;
    }

    @Override
    public ActivityComponentBuilder appSubcomponent(ActivitySubcomponent subcomponent) {
      // The ActivitySubcomponent stored here is the one every later injection, for the activity
      // and all its fragments, reads from.
      this.subcomponent = Preconditions.checkNotNull(subcomponent);
      return this;
    }
  }

  /**
   * The contract is two steps: seedInstance with a non-null dialog, then build. Calling build
   * without a seed throws IllegalStateException naming HwPhoneDialogFragment.
   */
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

  /**
   * Same seed-then-build contract. A null seed throws NullPointerException from seedInstance
   * before build is reached.
   */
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

  /**
   * Handed out by the HwWebFragment provider in the class map. Because it is a non-static inner
   * class, the impl it builds can reach DaggerHwWebActivityComponent.this and so the shared
   * ActivitySubcomponent.
   */
  private final class HwWebFragmentSubComponentBuilder extends HwWebFragmentSubComponent.Builder {
    private HwWebFragment fragment;

    @Override
    public HwWebFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, HwWebFragment.class);
      return new HwWebFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(HwWebFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Used only for instances whose runtime class is HwDialogFragment itself. Subclasses such as the
   * alert or phone dialogs have their own map entries and builders.
   */
  private final class HwDialogFragmentSubComponentBuilder extends HwDialogFragmentSubComponent.Builder {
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
   * Builds the ForceHTTPErrorDialog impl once seedInstance has stored a non-null dialog. Otherwise
   * build throws IllegalStateException.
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
   * Builds the EnvironmentDialog impl under the same seed-then-build rule as the other dialog
   * builders.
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
   * Has no fields of its own. Every value is fetched from the parent ActivitySubcomponent at the
   * moment inject runs, so two fragments injected at different times each get whatever the getters
   * return then.
   */
  private final class HwWebFragmentSubComponentImpl implements HwWebFragmentSubComponent {
    private HwWebFragmentSubComponentImpl(HwWebFragment fragmentParam) {

    }

    /**
     * Eight fields are set through the HwFragment injector in this order. A null from any checked
     * getter throws and leaves the later fields unset.
     */
    private HwWebFragment injectHwWebFragment(HwWebFragment instance) {
      HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerHwWebActivityComponent.getActivitySubcomponent(DaggerHwWebActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(DaggerHwWebActivityComponent.getActivitySubcomponent(DaggerHwWebActivityComponent.this).sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      // This value is passed straight through without the checkNotNull wrapping used for the other
      // seven.
      HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, DaggerHwWebActivityComponent.getActivitySubcomponent(DaggerHwWebActivityComponent.this).isGooglePlayServiceAvailability());
      HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(DaggerHwWebActivityComponent.getActivitySubcomponent(DaggerHwWebActivityComponent.this).getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(DaggerHwWebActivityComponent.getActivitySubcomponent(DaggerHwWebActivityComponent.this).getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(DaggerHwWebActivityComponent.getActivitySubcomponent(DaggerHwWebActivityComponent.this).getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(DaggerHwWebActivityComponent.getActivitySubcomponent(DaggerHwWebActivityComponent.this).getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(DaggerHwWebActivityComponent.getActivitySubcomponent(DaggerHwWebActivityComponent.this).sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The dispatcher calls this after the builder has been seeded and built. The fragment is
     * changed in place and nothing is returned.
     */
    @Override
    public void inject(HwWebFragment fragment) {
      injectHwWebFragment(fragment);
    }
  }

  /**
   * Seed-then-build builder for HwAlertDialogFragment. It is reached only when the dispatcher sees
   * that exact class.
   */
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

  /**
   * Seed-then-build builder for ForceAPIErrorDialog. A null seed or a missing seed fails before
   * any impl is created.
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
   * Injects a HwPhoneDialogFragment through its base-class injector and then its own.
   */
  private final class HwPhoneDialogFragmentSubComponentImpl implements HwPhoneDialogFragmentSubComponent {
    private HwPhoneDialogFragmentSubComponentImpl(HwPhoneDialogFragment fragmentParam) {

    }

    /**
     * The tracking helper is set twice, first through the HwDialogFragment injector and then
     * through HwPhoneDialogFragment's own, with a separate getHwOmnitureHelper call for each.
     */
    private HwPhoneDialogFragment injectHwPhoneDialogFragment(HwPhoneDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerHwWebActivityComponent.getActivitySubcomponent(DaggerHwWebActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwPhoneDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerHwWebActivityComponent.getActivitySubcomponent(DaggerHwWebActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(HwPhoneDialogFragment fragment) {
      injectHwPhoneDialogFragment(fragment);
    }
  }

  /**
   * The plain dialog receives only the tracking helper, read from the parent subcomponent on each
   * injection.
   */
  private final class HwDialogFragmentSubComponentImpl implements HwDialogFragmentSubComponent {
    private HwDialogFragmentSubComponentImpl(HwDialogFragment fragmentParam) {

    }

    private HwDialogFragment injectHwDialogFragment(HwDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerHwWebActivityComponent.getActivitySubcomponent(DaggerHwWebActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(HwDialogFragment fragment) {
      injectHwDialogFragment(fragment);
    }
  }

  /**
   * Unlike the other dialogs here, no HwDialogFragment injector step runs. The tracking helper and
   * the Leanplum value go only through ForceUpdateDialogFragment's own injector.
   */
  private final class ForceUpdateDialogFragmentSubComponentImpl implements ForceUpdateDialogFragmentSubComponent {
    private ForceUpdateDialogFragmentSubComponentImpl(ForceUpdateDialogFragment fragmentParam) {

    }

    private ForceUpdateDialogFragment injectForceUpdateDialogFragment(
        ForceUpdateDialogFragment instance) {
      // If the tracking helper getter returns null, the exception is thrown before the Leanplum
      // value is set.
      ForceUpdateDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerHwWebActivityComponent.getActivitySubcomponent(DaggerHwWebActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceUpdateDialogFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(DaggerHwWebActivityComponent.getActivitySubcomponent(DaggerHwWebActivityComponent.this).getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(ForceUpdateDialogFragment fragment) {
      injectForceUpdateDialogFragment(fragment);
    }
  }

  /**
   * Same two-pass shape as the phone dialog: the base HwDialogFragment injector runs first, then
   * HwAlertDialogFragment's own, each with its own getHwOmnitureHelper call.
   */
  private final class HwAlertDialogFragmentSubComponentImpl implements HwAlertDialogFragmentSubComponent {
    private HwAlertDialogFragmentSubComponentImpl(HwAlertDialogFragment fragmentParam) {

    }

    private HwAlertDialogFragment injectHwAlertDialogFragment(HwAlertDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerHwWebActivityComponent.getActivitySubcomponent(DaggerHwWebActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwAlertDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerHwWebActivityComponent.getActivitySubcomponent(DaggerHwWebActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(HwAlertDialogFragment fragment) {
      injectHwAlertDialogFragment(fragment);
    }
  }

  /**
   * Injects a ForceHTTPErrorDialog in two steps.
   */
  private final class ForceHTTPErrorDialogSubComponentImpl implements ForceHTTPErrorDialogSubComponent {
    private ForceHTTPErrorDialogSubComponentImpl(ForceHTTPErrorDialog dialogParam) {

    }

    /**
     * The tracking helper goes through the HwDialogFragment injector first, then device info
     * through the dialog's own injector. A null tracking helper stops injection before device info
     * is set.
     */
    private ForceHTTPErrorDialog injectForceHTTPErrorDialog(ForceHTTPErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerHwWebActivityComponent.getActivitySubcomponent(DaggerHwWebActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceHTTPErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(DaggerHwWebActivityComponent.getActivitySubcomponent(DaggerHwWebActivityComponent.this).getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(ForceHTTPErrorDialog dialog) {
      injectForceHTTPErrorDialog(dialog);
    }
  }

  /**
   * Mirrors the HTTP error dialog: tracking helper through the base injector, then device info
   * through ForceAPIErrorDialog's own injector.
   */
  private final class ForceAPIErrorDialogSubComponentImpl implements ForceAPIErrorDialogSubComponent {
    private ForceAPIErrorDialogSubComponentImpl(ForceAPIErrorDialog dialogParam) {

    }

    private ForceAPIErrorDialog injectForceAPIErrorDialog(ForceAPIErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerHwWebActivityComponent.getActivitySubcomponent(DaggerHwWebActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceAPIErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(DaggerHwWebActivityComponent.getActivitySubcomponent(DaggerHwWebActivityComponent.this).getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(ForceAPIErrorDialog dialog) {
      injectForceAPIErrorDialog(dialog);
    }
  }

  /**
   * Injects an EnvironmentDialog from the parent subcomponent.
   */
  private final class EnvironmentDialogSubComponentImpl implements EnvironmentDialogSubComponent {
    private EnvironmentDialogSubComponentImpl(EnvironmentDialog dialogParam) {

    }

    /**
     * Like the alert and phone dialogs, the tracking helper is set through both the
     * HwDialogFragment and the EnvironmentDialog injectors, with the base step first.
     */
    private EnvironmentDialog injectEnvironmentDialog(EnvironmentDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerHwWebActivityComponent.getActivitySubcomponent(DaggerHwWebActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      EnvironmentDialog_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerHwWebActivityComponent.getActivitySubcomponent(DaggerHwWebActivityComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(EnvironmentDialog dialog) {
      injectEnvironmentDialog(dialog);
    }
  }
}
