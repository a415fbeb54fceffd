/*
 * Fills the fields of a currency activity and of seven dialog fragment types from an
 * ActivitySubcomponent, checking that each value it fetches is non-null. A caller gets the Builder
 * from builder(), supplies both the activity and the subcomponent, and calls build(); the
 * constructor then runs initialize(), which creates one builder provider per dialog type.
 * inject(activity) pushes dependencies into the activity through its class hierarchy's member
 * injectors. One of them is a DispatchingAndroidInjector whose map routes each dialog class to its
 * provider. Every per-dialog component is an inner class that reads the outer
 * activitySubcomponent, so all injected values come from that single source.
 */
package com.fenlario.common.currency.di.component;

import com.google.common.collect.ImmutableMap;
import com.fenlario.common.activity.HwBaseActivity_MembersInjector;
import com.fenlario.common.activity.HwFragmentActivity_MembersInjector;
import com.fenlario.common.currency.activity.HwCurrencyActivity;
import com.fenlario.common.currency.activity.HwCurrencyActivity_MembersInjector;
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

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Implements the activity component; builder() is the only way to create one, because the
 * constructor is private.
 */
public final class DaggerHwCurrencyActivityComponent implements HwCurrencyActivityComponent {
  /**
   * Set once in the constructor and read on every inject call, both by the activity path and by
   * each inner dialog component through DaggerHwCurrencyActivityComponent.this.
   */
  private final ActivitySubcomponent activitySubcomponent;

  /**
   * Each of the seven provider fields below is assigned only in initialize() and returns a
   * brand-new builder on every get(), so no builder state is shared between two dialog injections.
   */
  private Provider<HwDialogFragmentSubComponent.Builder> hwDialogFragmentSubComponentBuilderProvider;

  private Provider<HwAlertDialogFragmentSubComponent.Builder> hwAlertDialogFragmentSubComponentBuilderProvider;

  private Provider<EnvironmentDialogSubComponent.Builder> environmentDialogSubComponentBuilderProvider;

  private Provider<ForceAPIErrorDialogSubComponent.Builder> forceAPIErrorDialogSubComponentBuilderProvider;

  private Provider<ForceHTTPErrorDialogSubComponent.Builder> forceHTTPErrorDialogSubComponentBuilderProvider;

  private Provider<HwPhoneDialogFragmentSubComponent.Builder> hwPhoneDialogFragmentSubComponentBuilderProvider;

  private Provider<ForceUpdateDialogFragmentSubComponent.Builder> forceUpdateDialogFragmentSubComponentBuilderProvider;

  /**
   * Reached only from Builder.build(), after both required inputs have been checked; the
   * subcomponent is stored before initialize() so that anything the providers later create can
   * read it.
   */
  private DaggerHwCurrencyActivityComponent(ActivitySubcomponent activitySubcomponentParam,
      HwCurrencyActivity activityParam) {
    this.activitySubcomponent = activitySubcomponentParam;

    initialize(activitySubcomponentParam, activityParam);
  }

  /**
   * Assigns the seven provider fields. This must finish before any inject call, because the map
   * built for the DispatchingAndroidInjector reads these fields, and Guava's ImmutableMap rejects
   * null values with a NullPointerException.
   */
  private void initialize(final ActivitySubcomponent activitySubcomponentParam,
      final HwCurrencyActivity activityParam) {
    // An anonymous Provider builds nothing until get() is called, which happens only when this
    // dialog class is resolved through the map.
    this.hwDialogFragmentSubComponentBuilderProvider =
        new Provider<HwDialogFragmentSubComponent.Builder>() {
      @Override
      public HwDialogFragmentSubComponent.Builder get() {
        return new HwDialogFragmentBuilder();
      }};

    this.hwAlertDialogFragmentSubComponentBuilderProvider =
        new Provider<HwAlertDialogFragmentSubComponent.Builder>() {
      @Override
      public HwAlertDialogFragmentSubComponent.Builder get() {
        return new HwAlertDialogFragmentBuilder();
      }};

    this.environmentDialogSubComponentBuilderProvider =
        new Provider<EnvironmentDialogSubComponent.Builder>() {
      @Override
      public EnvironmentDialogSubComponent.Builder get() {
        return new EnvironmentDialogBuilder();
      }};

    this.forceAPIErrorDialogSubComponentBuilderProvider =
        new Provider<ForceAPIErrorDialogSubComponent.Builder>() {
      @Override
      public ForceAPIErrorDialogSubComponent.Builder get() {
        return new ForceAPIErrorDialogBuilder();
      }};

    this.forceHTTPErrorDialogSubComponentBuilderProvider =
        new Provider<ForceHTTPErrorDialogSubComponent.Builder>() {
      @Override
      public ForceHTTPErrorDialogSubComponent.Builder get() {
        return new ForceHTTPErrorDialogBuilder();
      }};

    this.hwPhoneDialogFragmentSubComponentBuilderProvider =
        new Provider<HwPhoneDialogFragmentSubComponent.Builder>() {
      @Override
      public HwPhoneDialogFragmentSubComponent.Builder get() {
        return new HwPhoneDialogFragmentBuilder();
      }};

    this.forceUpdateDialogFragmentSubComponentBuilderProvider =
        new Provider<ForceUpdateDialogFragmentSubComponent.Builder>() {
      @Override
      public ForceUpdateDialogFragmentSubComponent.Builder get() {
        return new ForceUpdateDialogFragmentBuilder();
      }};
  }

  /**
   * Applies member injectors from the most general class to the most specific: the base activity
   * first, then the fragment activity, then the currency activity itself. Several values, for
   * example the locale utilities and the floating notification manager, are fetched from the
   * subcomponent once per layer, three times in total, and each fetch is null-checked separately.
   * Whether the three calls return the same object depends on the subcomponent. A null from any
   * getter aborts injection with a NullPointerException and leaves the fields set by earlier lines
   * in place.
   */
  private HwCurrencyActivity injectHwCurrencyActivity(HwCurrencyActivity instance) {
    // A fresh DispatchingAndroidInjector is built on each inject call, so the activity holds the
    // one made for this injection.
    HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    // Every dependency is fetched through a component getter and wrapped in checkNotNull, because
    // those getters are not marked @Nullable. The message is identical for every getter, so only
    // the stack trace tells which one failed.
    HwBaseActivity_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMUserAgent(instance, Preconditions.checkNotNull(activitySubcomponent.getUserAgent(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMCustomerCredential(instance, Preconditions.checkNotNull(activitySubcomponent.getCustomerCredential(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMDataAccessLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMMemoryLruImageCache(instance, Preconditions.checkNotNull(activitySubcomponent.getMemoryLruImageCache(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMLocaleUtils(instance, Preconditions.checkNotNull(activitySubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMNotificationManager(instance, Preconditions.checkNotNull(activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    // The customer profile comes from an sdk-prefixed getter, and the same getter feeds the
    // fragment-activity layer below.
    HwBaseActivity_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTimeOutListener(instance, Preconditions.checkNotNull(activitySubcomponent.getResultTimeoutListenerImpl(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMNotificationHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getNotificationHelper(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
    // This tracking value comes from an sdk-prefixed getter, while the fragment-activity layer
    // below takes its counterpart from an app-prefixed getter, so the two layers draw from
    // different getters.
    HwBaseActivity_MembersInjector.injectMTuneTracking(instance, Preconditions.checkNotNull(activitySubcomponent.sdkTuneTracking(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTealiumHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getTealiumHelper(), "Cannot return null from a non-@Nullable component method"));
    // The second layer repeats most base-layer dependencies through
    // HwFragmentActivity_MembersInjector, fetching each one again instead of reusing the values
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
    // In the last layer, the currency activity's own injector sets only the locale utilities and
    // the notification manager.
    HwCurrencyActivity_MembersInjector.injectMLocaleUtils(instance, Preconditions.checkNotNull(activitySubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
    HwCurrencyActivity_MembersInjector.injectMNotificationManager(instance, Preconditions.checkNotNull(activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    // Returning the same instance allows chaining; inject() ignores the result.
    return instance;
  }

  /**
   * Entry point; the returned Builder must receive both activity(...) and appSubcomponent(...)
   * before build() succeeds.
   */
  public static HwCurrencyActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Wraps the class-keyed factory map together with an empty second map, so only the seven dialog
   * classes listed in the map below can be resolved through this injector.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  /**
   * Builds a map from dialog class to builder provider, sized for its seven puts. The raw Provider
   * casts let each provider of a specific builder type be stored under the shared
   * AndroidInjector.Factory value type. Adding an eighth dialog needs a new field, a provider in
   * initialize() and a put here. ImmutableMap.Builder.build() throws IllegalArgumentException if
   * the same class is put twice. The map is rebuilt on each call and reads the provider fields as
   * they are at that moment.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(7).put(HwDialogFragment.class, (Provider) hwDialogFragmentSubComponentBuilderProvider).put(HwAlertDialogFragment.class, (Provider) hwAlertDialogFragmentSubComponentBuilderProvider).put(EnvironmentDialog.class, (Provider) environmentDialogSubComponentBuilderProvider).put(ForceAPIErrorDialog.class, (Provider) forceAPIErrorDialogSubComponentBuilderProvider).put(ForceHTTPErrorDialog.class, (Provider) forceHTTPErrorDialogSubComponentBuilderProvider).put(HwPhoneDialogFragment.class, (Provider) hwPhoneDialogFragmentSubComponentBuilderProvider).put(ForceUpdateDialogFragment.class, (Provider) forceUpdateDialogFragmentSubComponentBuilderProvider).build();
  }

  /**
   * Public injection entry required by HwCurrencyActivityComponent; it discards the returned
   * instance.
   */
  @Override
  public void inject(HwCurrencyActivity arg0) {
    injectHwCurrencyActivity(arg0);
  }

  /**
   * Collects the two inputs the component needs. Each setter returns this for chaining and rejects
   * null at once, so a missing value surfaces at build() but a null one surfaces at the setter.
   */
  private static final class Builder implements HwCurrencyActivityComponent.Builder {
    private HwCurrencyActivity activity;

    /**
     * The subcomponent arrives through appSubcomponent(...) and becomes the built component's
     * activitySubcomponent.
     */
    private ActivitySubcomponent subcomponent;

    @Override
    public HwCurrencyActivityComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type. For example,
      // appSubcomponent(sub).build() without activity(...) fails on this line with
      // HwCurrencyActivity in the message.
      Preconditions.checkBuilderRequirement(activity, HwCurrencyActivity.class);
      // This check runs second, so when both inputs are missing the error names
      // HwCurrencyActivity, not ActivitySubcomponent.
      Preconditions.checkBuilderRequirement(subcomponent, ActivitySubcomponent.class);
      return new DaggerHwCurrencyActivityComponent(subcomponent, activity);
    }

    @Override
    public Builder activity(HwCurrencyActivity arg0) {
      // Null is rejected here with a NullPointerException; calling activity(...) twice keeps the
      // last value.
      this.activity = Preconditions.checkNotNull(arg0);
      return this;
    }

    @Override
    public Builder appSubcomponent(ActivitySubcomponent arg0) {
      this.subcomponent = Preconditions.checkNotNull(arg0);
      return this;
    }
  }

  /**
   * hwDialogFragmentSubComponentBuilderProvider creates a fresh one of these for each request.
   * seedInstance must be called with the fragment before build(), or build() throws
   * IllegalStateException.
   */
  private final class HwDialogFragmentBuilder extends HwDialogFragmentSubComponent.Builder {
    private HwDialogFragment fragment;

    @Override
    public HwDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, HwDialogFragment.class);
      return new HwDialogFragmentComponent(fragment);
    }

    @Override
    public void seedInstance(HwDialogFragment arg0) {
      this.fragment = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * A non-static inner class, so that injection can reach the outer activitySubcomponent. It keeps
   * no state of its own, and each inject call fetches its values anew.
   */
  private final class HwDialogFragmentComponent implements HwDialogFragmentSubComponent {
    private HwDialogFragmentComponent(HwDialogFragment fragmentParam) {

    }

    /**
     * Sets only the tracking helper; if the tracking-helper getter returns null, a
     * NullPointerException is thrown before the field is set.
     */
    private HwDialogFragment injectHwDialogFragment(HwDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerHwCurrencyActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Entry point for this subcomponent; the returned instance is discarded.
     */
    @Override
    public void inject(HwDialogFragment arg0) {
      injectHwDialogFragment(arg0);
    }
  }

  /**
   * Same seed-then-build contract as HwDialogFragmentBuilder, for alert dialogs.
   */
  private final class HwAlertDialogFragmentBuilder extends HwAlertDialogFragmentSubComponent.Builder {
    private HwAlertDialogFragment fragment;

    @Override
    public HwAlertDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, HwAlertDialogFragment.class);
      return new HwAlertDialogFragmentComponent(fragment);
    }

    @Override
    public void seedInstance(HwAlertDialogFragment arg0) {
      this.fragment = Preconditions.checkNotNull(arg0);
    }
  }

  private final class HwAlertDialogFragmentComponent implements HwAlertDialogFragmentSubComponent {
    private HwAlertDialogFragmentComponent(HwAlertDialogFragment fragmentParam) {

    }

    /**
     * Alert dialogs get the tracking helper twice: first through the HwDialogFragment injector for
     * the inherited field, then through their own class's injector, with a separate getter call
     * for each.
     */
    private HwAlertDialogFragment injectHwAlertDialogFragment(HwAlertDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerHwCurrencyActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwAlertDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerHwCurrencyActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(HwAlertDialogFragment arg0) {
      injectHwAlertDialogFragment(arg0);
    }
  }

  /**
   * Seed-then-build builder for EnvironmentDialog; build() requires the seeded dialog.
   */
  private final class EnvironmentDialogBuilder extends EnvironmentDialogSubComponent.Builder {
    private EnvironmentDialog dialog;

    @Override
    public EnvironmentDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(dialog, EnvironmentDialog.class);
      return new EnvironmentDialogComponent(dialog);
    }

    @Override
    public void seedInstance(EnvironmentDialog arg0) {
      this.dialog = Preconditions.checkNotNull(arg0);
    }
  }

  private final class EnvironmentDialogComponent implements EnvironmentDialogSubComponent {
    private EnvironmentDialogComponent(EnvironmentDialog fragmentParam) {

    }

    /**
     * Like the alert dialog, sets the tracking helper through the base dialog injector and then
     * through EnvironmentDialog's own injector.
     */
    private EnvironmentDialog injectEnvironmentDialog(EnvironmentDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerHwCurrencyActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      EnvironmentDialog_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerHwCurrencyActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(EnvironmentDialog arg0) {
      injectEnvironmentDialog(arg0);
    }
  }

  /**
   * Seed-then-build builder for ForceAPIErrorDialog; each provider get() creates a new one.
   */
  private final class ForceAPIErrorDialogBuilder extends ForceAPIErrorDialogSubComponent.Builder {
    private ForceAPIErrorDialog dialog;

    @Override
    public ForceAPIErrorDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(dialog, ForceAPIErrorDialog.class);
      return new ForceAPIErrorDialogComponent(dialog);
    }

    @Override
    public void seedInstance(ForceAPIErrorDialog arg0) {
      this.dialog = Preconditions.checkNotNull(arg0);
    }
  }

  private final class ForceAPIErrorDialogComponent implements ForceAPIErrorDialogSubComponent {
    private ForceAPIErrorDialogComponent(ForceAPIErrorDialog fragmentParam) {

    }

    /**
     * After the base dialog's tracking helper, this dialog's own injector sets device information
     * instead of a second tracking helper.
     */
    private ForceAPIErrorDialog injectForceAPIErrorDialog(ForceAPIErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerHwCurrencyActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceAPIErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(DaggerHwCurrencyActivityComponent.this.activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(ForceAPIErrorDialog arg0) {
      injectForceAPIErrorDialog(arg0);
    }
  }

  /**
   * Seed-then-build builder for ForceHTTPErrorDialog.
   */
  private final class ForceHTTPErrorDialogBuilder extends ForceHTTPErrorDialogSubComponent.Builder {
    private ForceHTTPErrorDialog dialog;

    @Override
    public ForceHTTPErrorDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(dialog, ForceHTTPErrorDialog.class);
      return new ForceHTTPErrorDialogComponent(dialog);
    }

    @Override
    public void seedInstance(ForceHTTPErrorDialog arg0) {
      this.dialog = Preconditions.checkNotNull(arg0);
    }
  }

  private final class ForceHTTPErrorDialogComponent implements ForceHTTPErrorDialogSubComponent {
    private ForceHTTPErrorDialogComponent(ForceHTTPErrorDialog fragmentParam) {

    }

    /**
     * Mirrors the API error dialog: the base tracking helper first, then device information
     * through ForceHTTPErrorDialog's own injector.
     */
    private ForceHTTPErrorDialog injectForceHTTPErrorDialog(ForceHTTPErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerHwCurrencyActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceHTTPErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(DaggerHwCurrencyActivityComponent.this.activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(ForceHTTPErrorDialog arg0) {
      injectForceHTTPErrorDialog(arg0);
    }
  }

  /**
   * Seed-then-build builder for HwPhoneDialogFragment.
   */
  private final class HwPhoneDialogFragmentBuilder extends HwPhoneDialogFragmentSubComponent.Builder {
    private HwPhoneDialogFragment fragment;

    @Override
    public HwPhoneDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, HwPhoneDialogFragment.class);
      return new HwPhoneDialogFragmentComponent(fragment);
    }

    @Override
    public void seedInstance(HwPhoneDialogFragment arg0) {
      this.fragment = Preconditions.checkNotNull(arg0);
    }
  }

  private final class HwPhoneDialogFragmentComponent implements HwPhoneDialogFragmentSubComponent {
    private HwPhoneDialogFragmentComponent(HwPhoneDialogFragment fragmentParam) {

    }

    /**
     * Sets the tracking helper through both the base dialog injector and HwPhoneDialogFragment's
     * own injector.
     */
    private HwPhoneDialogFragment injectHwPhoneDialogFragment(HwPhoneDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerHwCurrencyActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwPhoneDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerHwCurrencyActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(HwPhoneDialogFragment arg0) {
      injectHwPhoneDialogFragment(arg0);
    }
  }

  /**
   * Seed-then-build builder for ForceUpdateDialogFragment.
   */
  private final class ForceUpdateDialogFragmentBuilder extends ForceUpdateDialogFragmentSubComponent.Builder {
    private ForceUpdateDialogFragment fragment;

    @Override
    public ForceUpdateDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, ForceUpdateDialogFragment.class);
      return new ForceUpdateDialogFragmentComponent(fragment);
    }

    @Override
    public void seedInstance(ForceUpdateDialogFragment arg0) {
      this.fragment = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Keeps no state; like the other dialog components, it reads the outer subcomponent on every
   * inject.
   */
  private final class ForceUpdateDialogFragmentComponent implements ForceUpdateDialogFragmentSubComponent {
    private ForceUpdateDialogFragmentComponent(ForceUpdateDialogFragment fragmentParam) {

    }

    /**
     * Only ForceUpdateDialogFragment's own injector is called here. It sets the tracking helper
     * and one further subcomponent value, and no HwDialogFragment_MembersInjector call is made for
     * this type.
     */
    private ForceUpdateDialogFragment injectForceUpdateDialogFragment(
        ForceUpdateDialogFragment instance) {
      ForceUpdateDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(DaggerHwCurrencyActivityComponent.this.activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceUpdateDialogFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(DaggerHwCurrencyActivityComponent.this.activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(ForceUpdateDialogFragment arg0) {
      injectForceUpdateDialogFragment(arg0);
    }
  }
}
