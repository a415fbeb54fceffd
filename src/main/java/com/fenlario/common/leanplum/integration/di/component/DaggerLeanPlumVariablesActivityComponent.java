/*
 * Builds the dependency graph for a LeanPlumVariablesActivity and for seven dialog types shown
 * from it. The nested Builder collects the activity and an ActivitySubcomponent, and build()
 * checks that both were supplied before the constructor stores the subcomponent and creates one
 * builder provider per dialog class. inject() fills the activity's fields from
 * ActivitySubcomponent getters, checking each result for null, and gives the activity a
 * DispatchingAndroidInjector over those seven providers. When a dialog is injected through that
 * dispatcher, a fresh dialog builder is seeded with the dialog and built into a small
 * subcomponent, whose inject() fills the dialog from the same shared activitySubcomponent. That
 * field is the only source of dependencies here, and initialize() must run before any injection so
 * the providers exist.
 */
package com.fenlario.common.leanplum.integration.di.component;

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
import com.fenlario.common.fragment.HwPhoneDialogFragment;
import com.fenlario.common.fragment.HwPhoneDialogFragment_MembersInjector;
import com.fenlario.common.fragment.di.subcomponent.EnvironmentDialogSubComponent;
import com.fenlario.common.fragment.di.subcomponent.ForceAPIErrorDialogSubComponent;
import com.fenlario.common.fragment.di.subcomponent.ForceHTTPErrorDialogSubComponent;
import com.fenlario.common.fragment.di.subcomponent.ForceUpdateDialogFragmentSubComponent;
import com.fenlario.common.fragment.di.subcomponent.HwAlertDialogFragmentSubComponent;
import com.fenlario.common.fragment.di.subcomponent.HwDialogFragmentSubComponent;
import com.fenlario.common.fragment.di.subcomponent.HwPhoneDialogFragmentSubComponent;
import com.fenlario.common.leanplum.LeanPlumVariablesActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Instances can only be made through builder(), because the constructor is private and is called
 * only from Builder.build() after both required values are checked.
 */
public final class DaggerLeanPlumVariablesActivityComponent implements LeanPlumVariablesActivityComponent {
  /**
   * Shared by the activity injection and by every inner dialog subcomponent, which reads it
   * through the enclosing instance. It is assigned once, in the constructor, before initialize()
   * runs.
   */
  private final ActivitySubcomponent activitySubcomponent;

  /**
   * This field and the six after it are not final because initialize() assigns them rather than
   * the constructor. Each provider's get() returns a new builder, so two dialogs never share
   * builder state.
   */
  private Provider<HwDialogFragmentSubComponent.Builder> hwDialogFragmentSubComponentBuilderProvider;

  private Provider<HwAlertDialogFragmentSubComponent.Builder> hwAlertDialogFragmentSubComponentBuilderProvider;

  private Provider<EnvironmentDialogSubComponent.Builder> environmentDialogSubComponentBuilderProvider;

  private Provider<ForceAPIErrorDialogSubComponent.Builder> forceAPIErrorDialogSubComponentBuilderProvider;

  private Provider<ForceHTTPErrorDialogSubComponent.Builder> forceHTTPErrorDialogSubComponentBuilderProvider;

  private Provider<HwPhoneDialogFragmentSubComponent.Builder> hwPhoneDialogFragmentSubComponentBuilderProvider;

  private Provider<ForceUpdateDialogFragmentSubComponent.Builder> forceUpdateDialogFragmentSubComponentBuilderProvider;

  /**
   * The subcomponent is stored before initialize() runs. The providers it creates do not read the
   * field until a dialog is actually injected.
   */
  private DaggerLeanPlumVariablesActivityComponent(ActivitySubcomponent activitySubcomponentParam,
      LeanPlumVariablesActivity leanPlumVariablesActivityParam) {
    this.activitySubcomponent = activitySubcomponentParam;
    initialize(activitySubcomponentParam, leanPlumVariablesActivityParam);
  }

  /**
   * Returns a new, empty builder on each call. The caller must call both activity() and
   * appSubcomponent() before build(), or build() throws.
   */
  public static LeanPlumVariablesActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each anonymous provider creates an inner, non-static builder class. Every builder it returns
   * therefore holds a reference to this component and resolves dependencies from this component's
   * activitySubcomponent.
   */
  private void initialize(final ActivitySubcomponent activitySubcomponentParam,
      final LeanPlumVariablesActivity leanPlumVariablesActivityParam) {
    this.hwDialogFragmentSubComponentBuilderProvider = new Provider<HwDialogFragmentSubComponent.Builder>(){
      @Override
      public HwDialogFragmentSubComponent.Builder get() {
        return new HwDialogFragmentSubComponentBuilder();
      }
    };
    this.hwAlertDialogFragmentSubComponentBuilderProvider = new Provider<HwAlertDialogFragmentSubComponent.Builder>(){
      @Override
      public HwAlertDialogFragmentSubComponent.Builder get() {
        return new HwAlertDialogFragmentSubComponentBuilder();
      }
    };
    this.environmentDialogSubComponentBuilderProvider = new Provider<EnvironmentDialogSubComponent.Builder>(){
      @Override
      public EnvironmentDialogSubComponent.Builder get() {
        return new EnvironmentDialogSubComponentBuilder();
      }
    };
    this.forceAPIErrorDialogSubComponentBuilderProvider = new Provider<ForceAPIErrorDialogSubComponent.Builder>(){
      @Override
      public ForceAPIErrorDialogSubComponent.Builder get() {
        return new ForceAPIErrorDialogSubComponentBuilder();
      }
    };
    this.forceHTTPErrorDialogSubComponentBuilderProvider = new Provider<ForceHTTPErrorDialogSubComponent.Builder>(){
      @Override
      public ForceHTTPErrorDialogSubComponent.Builder get() {
        return new ForceHTTPErrorDialogSubComponentBuilder();
      }
    };
    this.hwPhoneDialogFragmentSubComponentBuilderProvider = new Provider<HwPhoneDialogFragmentSubComponent.Builder>(){
      @Override
      public HwPhoneDialogFragmentSubComponent.Builder get() {
        return new HwPhoneDialogFragmentSubComponentBuilder();
      }
    };
    this.forceUpdateDialogFragmentSubComponentBuilderProvider = new Provider<ForceUpdateDialogFragmentSubComponent.Builder>(){
      @Override
      public ForceUpdateDialogFragmentSubComponent.Builder get() {
        return new ForceUpdateDialogFragmentSubComponentBuilder();
      }
    };
  }

  /**
   * Delegates to the private helper and discards the instance it returns.
   */
  @Override
  public void inject(LeanPlumVariablesActivity activity) {
    injectLeanPlumVariablesActivity(activity);
  }

  /**
   * Runs the HwBaseActivity member injector first and then the HwFragmentActivity one. Each
   * injector sets its own fields, so several getters, such as getDeviceInfo() and getHwLeanplum(),
   * are called once per injector. If any getter returns null, checkNotNull throws a
   * NullPointerException and the fields set before that call stay set.
   */
  private LeanPlumVariablesActivity injectLeanPlumVariablesActivity(
      LeanPlumVariablesActivity instance) {
    // A new DispatchingAndroidInjector, with a newly built map, is created for every activity
    // injection. Nothing is cached between calls.
    HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    // The message is only the text of the NullPointerException that checkNotNull throws when the
    // subcomponent method returns null.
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
    // The base-class tuning tracker comes from sdkTuneTracking(). The HwFragmentActivity field
    // further down comes from appHwTuneTracking() instead, so the two fields can hold objects from
    // different sources.
    HwBaseActivity_MembersInjector.injectMTuneTracking(instance, Preconditions.checkNotNull(activitySubcomponent.sdkTuneTracking(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTealiumHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getTealiumHelper(), "Cannot return null from a non-@Nullable component method"));
    // From here on, the second injector sets its own copies of the tracking helper, device info,
    // user agent, credentials and related fields from the same getters used above.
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
    // Returning the instance allows chaining, but inject() ignores the result.
    return instance;
  }

  /**
   * The second map is empty, so no dialog is registered under a string class name. Lookups depend
   * only on the Class-keyed map.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  /**
   * Holds exactly seven entries, and builderWithExpectedSize(7) sizes the map for them. The raw
   * Provider casts are needed because each provider is typed to its own builder rather than to
   * AndroidInjector.Factory. DispatchingAndroidInjector matches keys against the instance's exact
   * class, so an HwAlertDialogFragment uses its own entry, not the HwDialogFragment entry. A
   * dialog class missing from this map cannot be injected through this dispatcher. ImmutableMap's
   * build() rejects duplicate keys.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(7).put(HwDialogFragment.class, (Provider) hwDialogFragmentSubComponentBuilderProvider).put(HwAlertDialogFragment.class, (Provider) hwAlertDialogFragmentSubComponentBuilderProvider).put(EnvironmentDialog.class, (Provider) environmentDialogSubComponentBuilderProvider).put(ForceAPIErrorDialog.class, (Provider) forceAPIErrorDialogSubComponentBuilderProvider).put(ForceHTTPErrorDialog.class, (Provider) forceHTTPErrorDialogSubComponentBuilderProvider).put(HwPhoneDialogFragment.class, (Provider) hwPhoneDialogFragmentSubComponentBuilderProvider).put(ForceUpdateDialogFragment.class, (Provider) forceUpdateDialogFragmentSubComponentBuilderProvider).build();
  }

  /**
   * A mutable, single-use holder for the two required inputs. Each setter rejects null immediately
   * with a NullPointerException, and calling a setter again replaces the earlier value.
   */
  private static final class Builder implements LeanPlumVariablesActivityComponent.Builder {
    private ActivitySubcomponent activitySubcomponent;

    private LeanPlumVariablesActivity activity;

    /**
     * checkBuilderRequirement throws an IllegalStateException that names the missing class. The
     * activity is checked first, so if neither value was set, the error names
     * LeanPlumVariablesActivity.
     */
    @Override
    public LeanPlumVariablesActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, LeanPlumVariablesActivity.class);
      Preconditions.checkBuilderRequirement(activitySubcomponent, ActivitySubcomponent.class);
      return new DaggerLeanPlumVariablesActivityComponent(activitySubcomponent, activity);
    }

    @Override
    public Builder appSubcomponent(ActivitySubcomponent appSubcomponentBuilder) {
      this.activitySubcomponent = Preconditions.checkNotNull(appSubcomponentBuilder);
      return this;
    }

    @Override
    public Builder activity(LeanPlumVariablesActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }
  }

  /**
   * Follows the AndroidInjector builder contract: the dispatcher seeds the dialog instance and
   * then calls build(). Calling build() without a seeded instance throws an IllegalStateException
   * naming HwDialogFragment.
   */
  private final class HwDialogFragmentSubComponentBuilder extends HwDialogFragmentSubComponent.Builder {
    private HwDialogFragment fragment;

    @Override
    public HwDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, HwDialogFragment.class);
      return new HwDialogFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(HwDialogFragment fragmentParam) {
      // A null dialog is rejected here, so build() only ever sees a non-null seeded instance.
      this.fragment = Preconditions.checkNotNull(fragmentParam);
    }
  }

  /**
   * Same seed-then-build contract as above, for HwAlertDialogFragment. A new instance is created
   * by its provider for each injection.
   */
  private final class HwAlertDialogFragmentSubComponentBuilder extends HwAlertDialogFragmentSubComponent.Builder {
    private HwAlertDialogFragment fragment;

    @Override
    public HwAlertDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, HwAlertDialogFragment.class);
      return new HwAlertDialogFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(HwAlertDialogFragment fragmentParam) {
      this.fragment = Preconditions.checkNotNull(fragmentParam);
    }
  }

  /**
   * Builder for EnvironmentDialog subcomponents. The seeded dialog is kept only so build() can
   * confirm that one was supplied.
   */
  private final class EnvironmentDialogSubComponentBuilder extends EnvironmentDialogSubComponent.Builder {
    private EnvironmentDialog dialog;

    @Override
    public EnvironmentDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(dialog, EnvironmentDialog.class);
      return new EnvironmentDialogSubComponentImpl(dialog);
    }

    @Override
    public void seedInstance(EnvironmentDialog dialogParam) {
      this.dialog = Preconditions.checkNotNull(dialogParam);
    }
  }

  /**
   * Builder for ForceAPIErrorDialog. Its subcomponent injects device info as well as the tracking
   * helper.
   */
  private final class ForceAPIErrorDialogSubComponentBuilder extends ForceAPIErrorDialogSubComponent.Builder {
    private ForceAPIErrorDialog dialog;

    @Override
    public ForceAPIErrorDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(dialog, ForceAPIErrorDialog.class);
      return new ForceAPIErrorDialogSubComponentImpl(dialog);
    }

    @Override
    public void seedInstance(ForceAPIErrorDialog dialogParam) {
      this.dialog = Preconditions.checkNotNull(dialogParam);
    }
  }

  /**
   * Builder for ForceHTTPErrorDialog. It pairs with a subcomponent that injects the same two
   * dependencies as the API error variant.
   */
  private final class ForceHTTPErrorDialogSubComponentBuilder extends ForceHTTPErrorDialogSubComponent.Builder {
    private ForceHTTPErrorDialog dialog;

    @Override
    public ForceHTTPErrorDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(dialog, ForceHTTPErrorDialog.class);
      return new ForceHTTPErrorDialogSubComponentImpl(dialog);
    }

    @Override
    public void seedInstance(ForceHTTPErrorDialog dialogParam) {
      this.dialog = Preconditions.checkNotNull(dialogParam);
    }
  }

  /**
   * Builder for HwPhoneDialogFragment. Seeding rejects null before build() runs its requirement
   * check.
   */
  private final class HwPhoneDialogFragmentSubComponentBuilder extends HwPhoneDialogFragmentSubComponent.Builder {
    private HwPhoneDialogFragment fragment;

    @Override
    public HwPhoneDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, HwPhoneDialogFragment.class);
      return new HwPhoneDialogFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(HwPhoneDialogFragment fragmentParam) {
      this.fragment = Preconditions.checkNotNull(fragmentParam);
    }
  }

  /**
   * Builder for ForceUpdateDialogFragment. Its subcomponent is the only dialog subcomponent here
   * that injects the HwLeanplum dependency.
   */
  private final class ForceUpdateDialogFragmentSubComponentBuilder extends ForceUpdateDialogFragmentSubComponent.Builder {
    private ForceUpdateDialogFragment fragment;

    @Override
    public ForceUpdateDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, ForceUpdateDialogFragment.class);
      return new ForceUpdateDialogFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(ForceUpdateDialogFragment fragmentParam) {
      this.fragment = Preconditions.checkNotNull(fragmentParam);
    }
  }

  /**
   * Has no state of its own. All dependencies are read on demand from the enclosing component's
   * activitySubcomponent when inject() runs.
   */
  private final class HwDialogFragmentSubComponentImpl implements HwDialogFragmentSubComponent {
    private HwDialogFragmentSubComponentImpl(HwDialogFragment fragmentParam) {

    }

    @Override
    public void inject(HwDialogFragment fragment) {
      injectHwDialogFragment(fragment);
    }

    /**
     * Sets only the tracking helper, taken from getHwOmnitureHelper(). A null result throws before
     * the field is set.
     */
    private HwDialogFragment injectHwDialogFragment(HwDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class HwAlertDialogFragmentSubComponentImpl implements HwAlertDialogFragmentSubComponent {
    private HwAlertDialogFragmentSubComponentImpl(HwAlertDialogFragment fragmentParam) {

    }

    @Override
    public void inject(HwAlertDialogFragment fragment) {
      injectHwAlertDialogFragment(fragment);
    }

    /**
     * The HwDialogFragment injector runs before the alert-specific one. Both set a tracking helper
     * from the same getter, which is called twice.
     */
    private HwAlertDialogFragment injectHwAlertDialogFragment(HwAlertDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwAlertDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class EnvironmentDialogSubComponentImpl implements EnvironmentDialogSubComponent {
    private EnvironmentDialogSubComponentImpl(EnvironmentDialog dialogParam) {

    }

    @Override
    public void inject(EnvironmentDialog dialog) {
      injectEnvironmentDialog(dialog);
    }

    /**
     * Sets the tracking helper through the HwDialogFragment injector and then through the
     * EnvironmentDialog injector, calling getHwOmnitureHelper() once for each.
     */
    private EnvironmentDialog injectEnvironmentDialog(EnvironmentDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      EnvironmentDialog_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ForceAPIErrorDialogSubComponentImpl implements ForceAPIErrorDialogSubComponent {
    private ForceAPIErrorDialogSubComponentImpl(ForceAPIErrorDialog dialogParam) {

    }

    @Override
    public void inject(ForceAPIErrorDialog dialog) {
      injectForceAPIErrorDialog(dialog);
    }

    /**
     * After the HwDialogFragment tracking helper, sets device info through the ForceAPIErrorDialog
     * injector. A null from getDeviceInfo() throws after the tracking helper is already set.
     */
    private ForceAPIErrorDialog injectForceAPIErrorDialog(ForceAPIErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceAPIErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ForceHTTPErrorDialogSubComponentImpl implements ForceHTTPErrorDialogSubComponent {
    private ForceHTTPErrorDialogSubComponentImpl(ForceHTTPErrorDialog dialogParam) {

    }

    @Override
    public void inject(ForceHTTPErrorDialog dialog) {
      injectForceHTTPErrorDialog(dialog);
    }

    /**
     * Same two steps as the API error dialog: the tracking helper through the HwDialogFragment
     * injector, then device info through this dialog's own injector.
     */
    private ForceHTTPErrorDialog injectForceHTTPErrorDialog(ForceHTTPErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceHTTPErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class HwPhoneDialogFragmentSubComponentImpl implements HwPhoneDialogFragmentSubComponent {
    private HwPhoneDialogFragmentSubComponentImpl(HwPhoneDialogFragment fragmentParam) {

    }

    @Override
    public void inject(HwPhoneDialogFragment fragment) {
      injectHwPhoneDialogFragment(fragment);
    }

    /**
     * Sets the tracking helper twice, first through the HwDialogFragment injector and then through
     * the HwPhoneDialogFragment injector, both from getHwOmnitureHelper().
     */
    private HwPhoneDialogFragment injectHwPhoneDialogFragment(HwPhoneDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwPhoneDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ForceUpdateDialogFragmentSubComponentImpl implements ForceUpdateDialogFragmentSubComponent {
    private ForceUpdateDialogFragmentSubComponentImpl(ForceUpdateDialogFragment fragmentParam) {

    }

    @Override
    public void inject(ForceUpdateDialogFragment fragment) {
      injectForceUpdateDialogFragment(fragment);
    }

    /**
     * Unlike the other dialog subcomponents, this never calls the HwDialogFragment injector. It
     * sets the tracking helper and then HwLeanplum through ForceUpdateDialogFragment's own
     * injector, and each getter's null check runs before its own field is set.
     */
    private ForceUpdateDialogFragment injectForceUpdateDialogFragment(
        ForceUpdateDialogFragment instance) {
      ForceUpdateDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceUpdateDialogFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }
}
