/*
 * Builds the object graph that fills a SignInActivity's injected fields, and lets the dialogs that
 * activity hosts be injected as well. A static builder() hands out a Builder that needs both the
 * activity and an ActivitySubcomponent before build(). The constructor keeps the subcomponent,
 * which supplies every injected value, and initialize() creates one builder provider per dialog
 * type. inject() copies values from the subcomponent into the activity's base-class,
 * fragment-activity and sign-in fields. It also gives the activity a DispatchingAndroidInjector
 * whose map links each of seven dialog classes to its provider. When a dialog later asks that
 * injector, it gets a fresh builder seeded with itself, which builds a small inner component that
 * fills the dialog's fields from the same subcomponent.
 */
package com.fenlario.common.signin.di.component;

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
import com.fenlario.common.signin.activity.SignInActivity;
import com.fenlario.common.signin.activity.SignInActivity_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Instances come only from Builder, because the constructor is private. One instance can inject
 * any number of SignInActivity objects, and each call reads values from the stored subcomponent
 * again rather than caching them.
 */
public final class DaggerSignInActivityComponent implements SignInActivityComponent {
  /**
   * The seven provider fields are not final because they are assigned inside initialize() rather
   * than at declaration. They are read only when the dispatching injector's map is built, so
   * initialize() must have run before inject() is called. The constructor guarantees that order.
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
   * Single upstream source for every value injected into the activity and its dialogs. The inner
   * dialog components reach it through getActivitySubcomponent(), which works because they are
   * non-static inner classes holding a reference to this component.
   */
  private final ActivitySubcomponent activitySubcomponent;

  private DaggerSignInActivityComponent(ActivitySubcomponent activitySubcomponentParam, SignInActivity signInActivityParam)
  {

    // The field is assigned before initialize() runs, so any code reached from initialize()
    // already sees a non-null subcomponent. Builder has rejected null before this point.
    this.activitySubcomponent = activitySubcomponentParam;
    initialize(activitySubcomponentParam, signInActivityParam);

  }

  /**
   * Accessor used by every inner dialog component. They call it on each injection, so they always
   * see the subcomponent this outer instance was built with.
   */
  private ActivitySubcomponent getActivitySubcomponent() {
    return this.activitySubcomponent;
  }

  /**
   * Callers chain activity(...) and appSubcomponent(...) in either order, then call build(). If
   * either value is left unset, build() throws IllegalStateException from checkBuilderRequirement.
   */
  public static SignInActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is an anonymous class whose get() returns a brand-new builder. Every dialog
   * injection therefore starts from an empty builder, and no seeded dialog is carried over from
   * one injection to the next.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final ActivitySubcomponent activitySubcomponentParam,
      final SignInActivity signInActivityParam) {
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
            return new ForceAPIErrorDialogSubComponentBuilder();
          }
        };
    this.forceHTTPErrorDialogSubComponentBuilderProvider =
        new Provider<ForceHTTPErrorDialogSubComponent.Builder>() {
          @Override
          public ForceHTTPErrorDialogSubComponent.Builder get() {
            return new ForceHTTPErrorDialogSubComponentBuilder();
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
  }

  /**
   * Fills the activity in class-hierarchy order: HwBaseActivity fields first, then
   * HwFragmentActivity fields, then SignInActivity's own fields. Every object value passes through
   * checkNotNull, so a null from the subcomponent throws NullPointerException with the shown
   * message. When that happens, the fields set before the failing call stay set. The same instance
   * is returned.
   */
  private SignInActivity injectSignInActivity(SignInActivity instance) {
    // A new DispatchingAndroidInjector is built on every call, so each injected activity gets its
    // own injector. Dialogs hosted by the activity look up their builders through this injector.
    HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfObject());
    // Each getter on the subcomponent is called separately here and again for the
    // HwFragmentActivity fields below. If a getter returns a new object per call, the base-class
    // and fragment-activity fields can hold different instances of the same type.
    HwBaseActivity_MembersInjector.injectMTrackingHelper(
        instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMDeviceInfo(
        instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMUserAgent(
        instance, Preconditions.checkNotNull(activitySubcomponent.getUserAgent(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMCustomerCredential(
        instance, Preconditions.checkNotNull(activitySubcomponent.getCustomerCredential(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMDataAccessLayer(
        instance, Preconditions.checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMMemoryLruImageCache(
        instance, Preconditions.checkNotNull(activitySubcomponent.getMemoryLruImageCache(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMHwCrashlytics(
        instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMLocaleUtils(
        instance, Preconditions.checkNotNull(activitySubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMNotificationManager(
        instance, Preconditions.checkNotNull(activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    // Customer profile and activity helper come from the sdk-prefixed getters, not get-prefixed
    // ones. Keep the same source if this list is edited.
    HwBaseActivity_MembersInjector.injectMCustomerProfile(
        instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMHwLeanplum(
        instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTimeOutListener(
        instance, Preconditions.checkNotNull(activitySubcomponent.getResultTimeoutListenerImpl(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMNotificationHelper(
        instance, Preconditions.checkNotNull(activitySubcomponent.getNotificationHelper(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMActivityHelper(
        instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
    // The base-class tune tracking field is filled from sdkTuneTracking(). The fragment-activity
    // field further down uses appHwTuneTracking() instead, so the two fields are fed by different
    // subcomponent methods.
    HwBaseActivity_MembersInjector.injectMTuneTracking(
        instance, Preconditions.checkNotNull(activitySubcomponent.sdkTuneTracking(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTealiumHelper(
        instance, Preconditions.checkNotNull(activitySubcomponent.getTealiumHelper(), "Cannot return null from a non-@Nullable component method"));
    // HwFragmentActivity declares its own copies of most base-class dependencies, so the same
    // getters are read a second time to fill them. Its list has twelve entries against the base
    // class's sixteen: it has no dispatching injector, notification helper, activity helper or
    // Tealium helper.
    HwFragmentActivity_MembersInjector.injectMTrackingHelper(
        instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
    // This is the call that differs from the base-class block, using appHwTuneTracking() rather
    // than sdkTuneTracking().
    HwFragmentActivity_MembersInjector.injectMTuneTracking(
        instance, Preconditions.checkNotNull(activitySubcomponent.appHwTuneTracking(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMCustomerProfile(
        instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMDeviceInfo(
        instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMUserAgent(
        instance, Preconditions.checkNotNull(activitySubcomponent.getUserAgent(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMCustomerCredential(
        instance, Preconditions.checkNotNull(activitySubcomponent.getCustomerCredential(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMDataAccessLayer(
        instance, Preconditions.checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMMemoryLruImageCache(
        instance, Preconditions.checkNotNull(activitySubcomponent.getMemoryLruImageCache(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMHwCrashlytics(
        instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMHwLeanplum(
        instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMLocaleUtils(
        instance, Preconditions.checkNotNull(activitySubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMTimeOutListener(
        instance, Preconditions.checkNotNull(activitySubcomponent.getResultTimeoutListenerImpl(), "Cannot return null from a non-@Nullable component method"));
    HwFragmentActivity_MembersInjector.injectMNotificationManager(
        instance, Preconditions.checkNotNull(activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    // From here on are the fields declared on SignInActivity itself. These cover social sign-in,
    // the Google auth wrapper, the Play Services availability flag, the API client and the
    // reCAPTCHA helper.
    SignInActivity_MembersInjector.injectMHwFacebook(
        instance, Preconditions.checkNotNull(activitySubcomponent.getHwFacebook(), "Cannot return null from a non-@Nullable component method"));
    SignInActivity_MembersInjector.injectMGoogleAuthWrapper(
        instance, Preconditions.checkNotNull(activitySubcomponent.getGoogleAuthWrapper(), "Cannot return null from a non-@Nullable component method"));
    // Unlike its neighbours, this value is passed straight through without checkNotNull.
    SignInActivity_MembersInjector.injectMIsGooglePlayServicesAvailable(
        instance, activitySubcomponent.isGooglePlayServiceAvailability());
    SignInActivity_MembersInjector.injectMHwGoogleApiClient(
        instance, Preconditions.checkNotNull(activitySubcomponent.getHwGoogleApiClient(), "Cannot return null from a non-@Nullable component method"));
    SignInActivity_MembersInjector.injectMHwRecaptchaHelper(
        instance, Preconditions.checkNotNull(activitySubcomponent.getRecaptchaHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Public entry point declared by SignInActivityComponent. It delegates to injectSignInActivity
   * and drops the returned reference, because injection happens in place on the given activity.
   */
  @Override
  public void inject(SignInActivity signInActivity) {
    injectSignInActivity(signInActivity);
  }

  /**
   * Wraps the class-keyed map built below. The second argument is an empty map, so lookups rely
   * only on the seven class keys. Both maps are rebuilt on every call.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  /**
   * Holds seven entries, matching the expected size passed to the builder. The raw Provider casts
   * are needed because each field is typed with a specific Builder, and Java generics will not
   * widen that to Provider<AndroidInjector.Factory<?>>. A dialog class not listed here has no
   * entry in this map. ImmutableMap's build() throws IllegalArgumentException if the same key is
   * put twice.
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
   * Both fields start null. The setters reject null at once with NullPointerException, and calling
   * a setter again replaces the earlier value. Each build() returns a new component.
   */
  private static final class Builder implements SignInActivityComponent.Builder {
    private ActivitySubcomponent activitySubcomponent;

    private SignInActivity activity;

    @Override
    public SignInActivityComponent build() {
      // The activity is checked first, so when both values are missing, the error names
      // SignInActivity.
      Preconditions.checkBuilderRequirement(activity, SignInActivity.class);
      Preconditions.checkBuilderRequirement(activitySubcomponent, ActivitySubcomponent.class);
      return new DaggerSignInActivityComponent(
          activitySubcomponent,
          activity);
    }

    @Override
    public Builder activity(SignInActivity activityParam) {
      this.activity = Preconditions.checkNotNull(activityParam);
      return this;
    }

    @Override
    public Builder appSubcomponent(ActivitySubcomponent activitySubcomponentParam) {
      this.activitySubcomponent = Preconditions.checkNotNull(activitySubcomponentParam);
      return this;
    }
  }

  /**
   * Each dialog builder follows the same pattern: seedInstance stores the dialog and rejects null,
   * and build() requires that the dialog was seeded. dagger-android's
   * AndroidInjector.Builder.create calls seedInstance and then build(), so this class is used once
   * per injection through the provider in initialize().
   */
  private final class HwDialogFragmentSubComponentBuilder
      extends HwDialogFragmentSubComponent.Builder {
    private HwDialogFragment fragment;

    @Override
    public HwDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, HwDialogFragment.class);
      return new HwDialogFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(HwDialogFragment fragmentParam) {
      this.fragment = Preconditions.checkNotNull(fragmentParam);
    }
  }

  /**
   * Holds no state. The seeded fragment is received but not stored, and the instance passed to
   * inject() is the one that gets filled.
   */
  private final class HwDialogFragmentSubComponentImpl implements HwDialogFragmentSubComponent {
    private HwDialogFragmentSubComponentImpl(HwDialogFragment fragment) {
    }

    /**
     * HwDialogFragment has a single injected field, the tracking helper from
     * getHwOmnitureHelper(). A null value throws NullPointerException.
     */
    private HwDialogFragment injectMembers(HwDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(
          instance, Preconditions.checkNotNull(getActivitySubcomponent().getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(HwDialogFragment fragment) {
      injectMembers(fragment);
    }
  }

  /**
   * Same seeding contract as the HwDialogFragment builder, specialised to HwAlertDialogFragment.
   */
  private final class HwAlertDialogFragmentSubComponentBuilder
      extends HwAlertDialogFragmentSubComponent.Builder {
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
   * Injects an alert dialog through its class hierarchy, reading values from the outer component's
   * subcomponent.
   */
  private final class HwAlertDialogFragmentSubComponentImpl
      implements HwAlertDialogFragmentSubComponent {
    private HwAlertDialogFragmentSubComponentImpl(HwAlertDialogFragment fragment) {
    }

    private HwAlertDialogFragment injectMembers(HwAlertDialogFragment instance) {
      // The superclass field is set first, then the field HwAlertDialogFragment declares itself.
      // Each comes from a separate getHwOmnitureHelper() call.
      HwDialogFragment_MembersInjector.injectMTrackingHelper(
          instance, Preconditions.checkNotNull(getActivitySubcomponent().getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwAlertDialogFragment_MembersInjector.injectMTrackingHelper(
          instance, Preconditions.checkNotNull(getActivitySubcomponent().getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(HwAlertDialogFragment fragment) {
      injectMembers(fragment);
    }
  }

  /**
   * Same seeding contract, here for EnvironmentDialog. The field is named dialog rather than
   * fragment.
   */
  private final class EnvironmentDialogSubComponentBuilder
      extends EnvironmentDialogSubComponent.Builder {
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

  private final class EnvironmentDialogSubComponentImpl
      implements EnvironmentDialogSubComponent {
    private EnvironmentDialogSubComponentImpl(EnvironmentDialog dialog) {
    }

    /**
     * Fills the HwDialogFragment tracking helper, then EnvironmentDialog's own tracking helper,
     * each from a separate getter call.
     */
    private EnvironmentDialog injectMembers(EnvironmentDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(
          instance, Preconditions.checkNotNull(getActivitySubcomponent().getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      EnvironmentDialog_MembersInjector.injectMTrackingHelper(
          instance, Preconditions.checkNotNull(getActivitySubcomponent().getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(EnvironmentDialog dialog) {
      injectMembers(dialog);
    }
  }

  /**
   * Same seeding contract, for ForceAPIErrorDialog.
   */
  private final class ForceAPIErrorDialogSubComponentBuilder
      extends ForceAPIErrorDialogSubComponent.Builder {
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

  private final class ForceAPIErrorDialogSubComponentImpl
      implements ForceAPIErrorDialogSubComponent {
    private ForceAPIErrorDialogSubComponentImpl(ForceAPIErrorDialog dialog) {
    }

    /**
     * Besides the inherited tracking helper, this dialog receives device info on its own class,
     * from getDeviceInfo().
     */
    private ForceAPIErrorDialog injectMembers(ForceAPIErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(
          instance, Preconditions.checkNotNull(getActivitySubcomponent().getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceAPIErrorDialog_MembersInjector.injectMDeviceInfo(
          instance, Preconditions.checkNotNull(getActivitySubcomponent().getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(ForceAPIErrorDialog dialog) {
      injectMembers(dialog);
    }
  }

  /**
   * Same seeding contract, for ForceHTTPErrorDialog.
   */
  private final class ForceHTTPErrorDialogSubComponentBuilder
      extends ForceHTTPErrorDialogSubComponent.Builder {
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

  private final class ForceHTTPErrorDialogSubComponentImpl
      implements ForceHTTPErrorDialogSubComponent {
    private ForceHTTPErrorDialogSubComponentImpl(ForceHTTPErrorDialog dialog) {
    }

    /**
     * Same pair of values as the API error dialog: the inherited tracking helper, then device info
     * declared on ForceHTTPErrorDialog.
     */
    private ForceHTTPErrorDialog injectMembers(ForceHTTPErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(
          instance, Preconditions.checkNotNull(getActivitySubcomponent().getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceHTTPErrorDialog_MembersInjector.injectMDeviceInfo(
          instance, Preconditions.checkNotNull(getActivitySubcomponent().getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(ForceHTTPErrorDialog dialog) {
      injectMembers(dialog);
    }
  }

  /**
   * Same seeding contract, for HwPhoneDialogFragment.
   */
  private final class HwPhoneDialogFragmentSubComponentBuilder
      extends HwPhoneDialogFragmentSubComponent.Builder {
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

  private final class HwPhoneDialogFragmentSubComponentImpl
      implements HwPhoneDialogFragmentSubComponent {
    private HwPhoneDialogFragmentSubComponentImpl(HwPhoneDialogFragment fragment) {
    }

    /**
     * Superclass tracking helper first, then the one declared on HwPhoneDialogFragment, read
     * through two getter calls.
     */
    private HwPhoneDialogFragment injectMembers(HwPhoneDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(
          instance, Preconditions.checkNotNull(getActivitySubcomponent().getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwPhoneDialogFragment_MembersInjector.injectMTrackingHelper(
          instance, Preconditions.checkNotNull(getActivitySubcomponent().getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(HwPhoneDialogFragment fragment) {
      injectMembers(fragment);
    }
  }

  /**
   * Same seeding contract, for ForceUpdateDialogFragment.
   */
  private final class ForceUpdateDialogFragmentSubComponentBuilder
      extends ForceUpdateDialogFragmentSubComponent.Builder {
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

  private final class ForceUpdateDialogFragmentSubComponentImpl
      implements ForceUpdateDialogFragmentSubComponent {
    private ForceUpdateDialogFragmentSubComponentImpl(ForceUpdateDialogFragment fragment) {
    }

    /**
     * Unlike the other dialogs, this one makes no HwDialogFragment_MembersInjector call. It sets
     * only the two fields declared through ForceUpdateDialogFragment_MembersInjector: the tracking
     * helper and the value from getHwLeanplum().
     */
    private ForceUpdateDialogFragment injectMembers(ForceUpdateDialogFragment instance) {
      ForceUpdateDialogFragment_MembersInjector.injectMTrackingHelper(
          instance,
          Preconditions.checkNotNull(
              getActivitySubcomponent().getHwOmnitureHelper(),
              "Cannot return null from a non-@Nullable component method"));
      ForceUpdateDialogFragment_MembersInjector.injectMHwLeanplum(
          instance, Preconditions.checkNotNull(getActivitySubcomponent().getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(ForceUpdateDialogFragment fragment) {
      injectMembers(fragment);
    }
  }
}
