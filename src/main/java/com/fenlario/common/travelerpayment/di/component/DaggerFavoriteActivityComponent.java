/*
 * Fills the fields of a FavoriteActivity, and of the dialog fragments it hosts, with objects read
 * from an ActivitySubcomponent. A caller gets a builder from builder(), supplies both the activity
 * and the subcomponent, and calls build(). The constructor then sets up one Provider per dialog
 * type. inject(FavoriteActivity) fills the activity's fields, one of which is a
 * DispatchingAndroidInjector. That injector's map sends each of seven dialog classes to a builder,
 * and once the builder is seeded with a fragment it yields a small component that fills that
 * fragment's fields. Each value is read from the subcomponent at injection time and null-checked,
 * so a null getter stops injection with a NullPointerException.
 */
package com.fenlario.common.travelerpayment.di.component;

import com.google.common.collect.ImmutableMap;
import com.fenlario.common.activity.HwBaseActivity_MembersInjector;
import com.fenlario.common.activity.HwFragmentActivity_MembersInjector;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.common.favoritesearch.activity.FavoriteActivity;
import com.fenlario.common.favoritesearch.activity.FavoriteActivity_MembersInjector;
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

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * The unchecked suppression covers the raw Provider casts in the injector map, where each typed
 * builder provider is stored as a provider of AndroidInjector.Factory.
 */
@SuppressWarnings("unchecked")
public final class DaggerFavoriteActivityComponent implements FavoriteActivityComponent {
  /**
   * Source of every dependency this component and its inner dialog components inject; the inner
   * classes reach it through DaggerFavoriteActivityComponent.this.
   */
  private final ActivitySubcomponent activitySubcomponent;

  /**
   * This and the six provider fields below are assigned once in initialize and read each time the
   * injector map is built; they must be set before any inject call.
   */
  private Provider<HwDialogFragmentSubComponent.Builder> hwDialogFragmentSubComponentBuilderProvider;

  private Provider<HwAlertDialogFragmentSubComponent.Builder> hwAlertDialogFragmentSubComponentBuilderProvider;

  private Provider<EnvironmentDialogSubComponent.Builder> environmentDialogSubComponentBuilderProvider;

  private Provider<ForceAPIErrorDialogSubComponent.Builder> forceAPIErrorDialogSubComponentBuilderProvider;

  private Provider<ForceHTTPErrorDialogSubComponent.Builder> forceHTTPErrorDialogSubComponentBuilderProvider;

  private Provider<HwPhoneDialogFragmentSubComponent.Builder> hwPhoneDialogFragmentSubComponentBuilderProvider;

  private Provider<ForceUpdateDialogFragmentSubComponent.Builder> forceUpdateDialogFragmentSubComponentBuilderProvider;

  /**
   * Private, so instances come only from FavoriteActivityComponentBuilder.build, which has already
   * rejected null or missing arguments.
   */
  private DaggerFavoriteActivityComponent(ActivitySubcomponent activitySubcomponent, FavoriteActivity favoriteActivityParam) {
    // Stored for the component's lifetime because every later inject call reads from it, including
    // calls on dialog components created long after construction.
    this.activitySubcomponent = activitySubcomponent;

    // Must run before inject: the injector map reads the provider fields assigned here, and
    // ImmutableMap would reject them as null values if they were not yet set.
    initialize(activitySubcomponent, favoriteActivityParam);
  }

  /**
   * Assigns one anonymous Provider per dialog type. Each provider is created inside this
   * component, so the builders and dialog components it produces can reach this component's
   * activitySubcomponent.
   */
  private void initialize(final ActivitySubcomponent activitySubcomponent, final FavoriteActivity favoriteActivityParam) {
    this.hwDialogFragmentSubComponentBuilderProvider = new Provider<HwDialogFragmentSubComponent.Builder>() {
      @Override
      public HwDialogFragmentSubComponent.Builder get() {
        // Returns a new builder on each call, so two fragments of the same type never share a
        // seeded builder or its component.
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
   * Fills the activity in three groups: base-activity fields, then fragment-activity fields, then
   * the one favorite-specific field. Several values, such as device info and user agent, are
   * fetched once per group with separate getter calls, so each group stores whatever its own call
   * returned. Returns the same instance it was given.
   */
  private FavoriteActivity injectFavoriteActivity(FavoriteActivity instance) {
    // A new DispatchingAndroidInjector is built on every injection, holding the seven dialog
    // providers keyed by class.
    HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    // Each checkNotNull throws NullPointerException with this message if the getter returns null.
    // Injection stops at that point, and the fields set before it stay set.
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
    // The fragment-activity group repeats most base-activity getters with fresh calls. It does not
    // inject the dispatching injector, notification helper, activity helper or Tealium helper.
    HwFragmentActivity_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
    // Tune tracking comes from appHwTuneTracking here but from sdkTuneTracking in the base group,
    // so the two fields can hold different objects.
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
    // The only value specific to FavoriteActivity, set after both inherited groups.
    FavoriteActivity_MembersInjector.injectMRecentSearchManager(instance, Preconditions.checkNotNull(activitySubcomponent.getRecentSearchManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the two required inputs. The setters reject null at once, and build rejects a missing
   * input, so a component is never created without both.
   */
  private static final class FavoriteActivityComponentBuilder implements FavoriteActivityComponent.Builder {
    private FavoriteActivity favoriteActivity;

    private ActivitySubcomponent activitySubcomponent;

    @Override
    public FavoriteActivityComponent build() {
      // Example: if only appSubcomponent(...) was called, this first check throws
      // IllegalStateException naming FavoriteActivity, and the subcomponent check is never
      // reached.
      Preconditions.checkBuilderRequirement(favoriteActivity, FavoriteActivity.class);
      Preconditions.checkBuilderRequirement(activitySubcomponent, ActivitySubcomponent.class);
      // The constructor takes the subcomponent first and the activity second, the reverse of the
      // check order above.
      return new DaggerFavoriteActivityComponent(activitySubcomponent, favoriteActivity);      
    }

    @Override
    public FavoriteActivityComponentBuilder activity(FavoriteActivity favoriteActivity) {
      this.favoriteActivity = Preconditions.checkNotNull(favoriteActivity);
      return this;
    }

    @Override
    public FavoriteActivityComponentBuilder appSubcomponent(ActivitySubcomponent activitySubcomponent) {
      // A null subcomponent throws here rather than at build time, so the failure points at the
      // caller that passed it.
      this.activitySubcomponent = Preconditions.checkNotNull(activitySubcomponent);
      return this;
    }
  }

  /**
   * Builder for a plain HwDialogFragment. seedInstance must be called before build, which
   * otherwise throws IllegalStateException. Because it is an inner class, every builder belongs to
   * this component.
   */
  private final class HwDialogFragmentSubComponentBuilder extends HwDialogFragmentSubComponent.Builder {
    private HwDialogFragment hwDialogFragment;

    @Override
    public HwDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(hwDialogFragment, HwDialogFragment.class);
      return new HwDialogFragmentSubComponentImpl(hwDialogFragment);
    }

    @Override
    public void seedInstance(HwDialogFragment instance) {
      // A later seedInstance call overwrites the stored fragment; a null fragment throws at once.
      this.hwDialogFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The constructor receives the fragment but keeps no fields. inject reads the outer component's
   * activitySubcomponent each time it runs, so values are fetched per call rather than cached.
   */
  private final class HwDialogFragmentSubComponentImpl implements HwDialogFragmentSubComponent {
    private HwDialogFragmentSubComponentImpl(HwDialogFragment hwDialogFragmentParam) {

    }

    private HwDialogFragment injectHwDialogFragment(HwDialogFragment instance) {
      // A plain HwDialogFragment gets only the tracking helper.
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerFavoriteActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(HwDialogFragment hwDialogFragment) {
      injectHwDialogFragment(hwDialogFragment);
    }
  }

  private final class HwAlertDialogFragmentSubComponentBuilder extends HwAlertDialogFragmentSubComponent.Builder {
    private HwAlertDialogFragment hwAlertDialogFragment;

    @Override
    public HwAlertDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(hwAlertDialogFragment, HwAlertDialogFragment.class);
      return new HwAlertDialogFragmentSubComponentImpl(hwAlertDialogFragment);
    }

    @Override
    public void seedInstance(HwAlertDialogFragment instance) {
      this.hwAlertDialogFragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class HwAlertDialogFragmentSubComponentImpl implements HwAlertDialogFragmentSubComponent {
    private HwAlertDialogFragmentSubComponentImpl(HwAlertDialogFragment hwAlertDialogFragmentParam) {

    }

    /**
     * The field declared on HwDialogFragment is set first, then the alert dialog's own tracking
     * field, and each gets its value from a separate getHwOmnitureHelper call.
     */
    private HwAlertDialogFragment injectHwAlertDialogFragment(HwAlertDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerFavoriteActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwAlertDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerFavoriteActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(HwAlertDialogFragment hwAlertDialogFragment) {
      injectHwAlertDialogFragment(hwAlertDialogFragment);
    }
  }

  /**
   * Follows the same seed-then-build pattern as the alert dialog builder; the injector map keys it
   * by EnvironmentDialog.
   */
  private final class EnvironmentDialogSubComponentBuilder extends EnvironmentDialogSubComponent.Builder {
    private EnvironmentDialog environmentDialog;

    @Override
    public EnvironmentDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(environmentDialog, EnvironmentDialog.class);
      return new EnvironmentDialogSubComponentImpl(environmentDialog);
    }

    @Override
    public void seedInstance(EnvironmentDialog instance) {
      this.environmentDialog = Preconditions.checkNotNull(instance);
    }
  }

  private final class EnvironmentDialogSubComponentImpl implements EnvironmentDialogSubComponent {
    private EnvironmentDialogSubComponentImpl(EnvironmentDialog environmentDialogParam) {

    }

    private EnvironmentDialog injectEnvironmentDialog(EnvironmentDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerFavoriteActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      // As with the alert dialog, the subclass's own tracking helper is injected after the
      // inherited one, each from its own getter call.
      EnvironmentDialog_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerFavoriteActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(EnvironmentDialog environmentDialog) {
      injectEnvironmentDialog(environmentDialog);
    }
  }

  private final class ForceAPIErrorDialogSubComponentBuilder extends ForceAPIErrorDialogSubComponent.Builder {
    private ForceAPIErrorDialog forceAPIErrorDialog;

    @Override
    public ForceAPIErrorDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(forceAPIErrorDialog, ForceAPIErrorDialog.class);
      return new ForceAPIErrorDialogSubComponentImpl(forceAPIErrorDialog);
    }

    @Override
    public void seedInstance(ForceAPIErrorDialog instance) {
      this.forceAPIErrorDialog = Preconditions.checkNotNull(instance);
    }
  }

  private final class ForceAPIErrorDialogSubComponentImpl implements ForceAPIErrorDialogSubComponent {
    private ForceAPIErrorDialogSubComponentImpl(ForceAPIErrorDialog forceAPIErrorDialogParam) {

    }

    /**
     * Error dialogs get the inherited tracking helper plus a device info value injected through
     * their own class.
     */
    private ForceAPIErrorDialog injectForceAPIErrorDialog(ForceAPIErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerFavoriteActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceAPIErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(DaggerFavoriteActivityComponent.this.activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(ForceAPIErrorDialog forceAPIErrorDialog) {
      injectForceAPIErrorDialog(forceAPIErrorDialog);
    }
  }

  private final class ForceHTTPErrorDialogSubComponentBuilder extends ForceHTTPErrorDialogSubComponent.Builder {
    private ForceHTTPErrorDialog forceHTTPErrorDialog;

    @Override
    public ForceHTTPErrorDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(forceHTTPErrorDialog, ForceHTTPErrorDialog.class);
      return new ForceHTTPErrorDialogSubComponentImpl(forceHTTPErrorDialog);
    }

    @Override
    public void seedInstance(ForceHTTPErrorDialog instance) {
      this.forceHTTPErrorDialog = Preconditions.checkNotNull(instance);
    }
  }

  private final class ForceHTTPErrorDialogSubComponentImpl implements ForceHTTPErrorDialogSubComponent {
    private ForceHTTPErrorDialogSubComponentImpl(ForceHTTPErrorDialog forceHTTPErrorDialogParam) {

    }

    /**
     * Mirrors the API error dialog: the tracking helper goes through the HwDialogFragment injector
     * and device info through this class's injector.
     */
    private ForceHTTPErrorDialog injectForceHTTPErrorDialog(ForceHTTPErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerFavoriteActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceHTTPErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(DaggerFavoriteActivityComponent.this.activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(ForceHTTPErrorDialog forceHTTPErrorDialog) {
      injectForceHTTPErrorDialog(forceHTTPErrorDialog);
    }
  }

  private final class HwPhoneDialogFragmentSubComponentBuilder extends HwPhoneDialogFragmentSubComponent.Builder {
    private HwPhoneDialogFragment hwPhoneDialogFragment;

    @Override
    public HwPhoneDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(hwPhoneDialogFragment, HwPhoneDialogFragment.class);
      return new HwPhoneDialogFragmentSubComponentImpl(hwPhoneDialogFragment);
    }

    @Override
    public void seedInstance(HwPhoneDialogFragment instance) {
      this.hwPhoneDialogFragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class HwPhoneDialogFragmentSubComponentImpl implements HwPhoneDialogFragmentSubComponent {
    private HwPhoneDialogFragmentSubComponentImpl(HwPhoneDialogFragment hwPhoneDialogFragmentParam) {

    }

    /**
     * Uses the same two-step tracking injection as the alert and environment dialogs.
     */
    private HwPhoneDialogFragment injectHwPhoneDialogFragment(HwPhoneDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerFavoriteActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwPhoneDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerFavoriteActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(HwPhoneDialogFragment hwPhoneDialogFragment) {
      injectHwPhoneDialogFragment(hwPhoneDialogFragment);
    }
  }

  private final class ForceUpdateDialogFragmentSubComponentBuilder extends ForceUpdateDialogFragmentSubComponent.Builder {
    private ForceUpdateDialogFragment forceUpdateDialogFragment;

    @Override
    public ForceUpdateDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(forceUpdateDialogFragment, ForceUpdateDialogFragment.class);
      return new ForceUpdateDialogFragmentSubComponentImpl(forceUpdateDialogFragment);
    }

    @Override
    public void seedInstance(ForceUpdateDialogFragment instance) {
      this.forceUpdateDialogFragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class ForceUpdateDialogFragmentSubComponentImpl implements ForceUpdateDialogFragmentSubComponent {
    private ForceUpdateDialogFragmentSubComponentImpl(ForceUpdateDialogFragment forceUpdateDialogFragmentParam) {

    }

    /**
     * Unlike the other dialog subclasses here, nothing goes through
     * HwDialogFragment_MembersInjector. The tracking helper and Leanplum are both set through this
     * class's own injector.
     */
    private ForceUpdateDialogFragment injectForceUpdateDialogFragment(ForceUpdateDialogFragment instance) {
      ForceUpdateDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerFavoriteActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceUpdateDialogFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(DaggerFavoriteActivityComponent.this.activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(ForceUpdateDialogFragment forceUpdateDialogFragment) {
      injectForceUpdateDialogFragment(forceUpdateDialogFragment);
    }
  }

  /**
   * The only way to get a builder from outside, since both the builder class and the component
   * constructor are private.
   */
  public static FavoriteActivityComponent.Builder builder() {
    return new FavoriteActivityComponentBuilder();
  }

  /**
   * Builds a fresh injector on each call. The second argument, the string-keyed factory map, is
   * empty, so only the class-keyed map below supplies entries.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  /**
   * Maps each of the seven dialog classes to its builder provider. The raw Provider casts let the
   * typed providers sit in a map of AndroidInjector.Factory providers. The expected size of 7
   * matches the seven puts. ImmutableMap.Builder.build throws on a duplicate key, so a class
   * listed twice would fail on the first injection.
   */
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

  /**
   * Public entry for the activity; it delegates to injectFavoriteActivity and discards the
   * returned instance.
   */
  @Override
  public void inject(FavoriteActivity favoriteActivity) {
    injectFavoriteActivity(favoriteActivity);
  }
}
