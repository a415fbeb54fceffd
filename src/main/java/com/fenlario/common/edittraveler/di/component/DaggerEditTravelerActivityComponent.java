/*
 * Wires an EditTravelerActivity, and the fragments and dialogs it hosts, to objects supplied by a
 * parent ActivitySubcomponent, using Dagger. A Builder collects the activity and the parent. The
 * constructor then creates one Provider per child-component builder. inject fills the activity's
 * fields and gives it a DispatchingAndroidInjector whose map sends each of eight fragment or
 * dialog classes to its own child component. Child components are inner classes, so they read the
 * outer activitySubcomponent field directly, and most values pass through
 * Preconditions.checkNotNull, so a null from the parent fails at injection time. The traveler info
 * fragment gets one presenter per component, built by a factory that also receives a builder for
 * the presenter's own member-injection component.
 */
package com.fenlario.common.edittraveler.di.component;

import com.google.common.collect.ImmutableMap;
import com.fenlario.common.activity.HwBaseActivity_MembersInjector;
import com.fenlario.common.activity.HwFragmentActivity_MembersInjector;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.common.edittraveler.activity.EditTravelerActivity;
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
import com.fenlario.common.traveler.ITravelerPaymentDataAccessLayer;
import com.fenlario.common.traveler.api.ITravelerInfoPresenter;
import com.fenlario.common.traveler.di.subcomponent.TravelerInfoFragmentMVPSubComponent;
import com.fenlario.common.traveler.di.subcomponent.TravelerInfoPresenterSubComponent;
import com.fenlario.common.traveler.fragment.TravelerInfoFragmentMVP;
import com.fenlario.common.traveler.fragment.TravelerInfoFragmentMVP_MembersInjector;
import com.fenlario.common.traveler.presenter.TravelerInfoPresenter;
import com.fenlario.common.traveler.presenter.TravelerInfoPresenter_Factory;
import com.fenlario.common.traveler.presenter.TravelerInfoPresenter_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerEditTravelerActivityComponent implements EditTravelerActivityComponent {
  // Parent component that supplies every shared service. Its getters are called again on each
  // injection rather than cached here, so whether two fields receive the same object depends on
  // the parent.
  private final ActivitySubcomponent activitySubcomponent;

  // Each builder provider returns a new builder on every get(), so every fragment instance gets
  // its own child component. They are kept as fields because the injector map reads them after
  // construction.
  private Provider<TravelerInfoFragmentMVPSubComponent.Builder> travelerInfoFragmentMVPSubComponentBuilderProvider;

  private Provider<HwDialogFragmentSubComponent.Builder> hwDialogFragmentSubComponentBuilderProvider;

  private Provider<HwAlertDialogFragmentSubComponent.Builder> hwAlertDialogFragmentSubComponentBuilderProvider;

  private Provider<EnvironmentDialogSubComponent.Builder> environmentDialogSubComponentBuilderProvider;

  private Provider<ForceAPIErrorDialogSubComponent.Builder> forceAPIErrorDialogSubComponentBuilderProvider;

  private Provider<ForceHTTPErrorDialogSubComponent.Builder> forceHTTPErrorDialogSubComponentBuilderProvider;

  private Provider<HwPhoneDialogFragmentSubComponent.Builder> hwPhoneDialogFragmentSubComponentBuilderProvider;

  private Provider<ForceUpdateDialogFragmentSubComponent.Builder> forceUpdateDialogFragmentSubComponentBuilderProvider;

  // Delegates to the parent on each get(), with no caching of its own.
  private Provider<ITravelerPaymentDataAccessLayer> getTravelerPaymentDataAccessLayerProvider;

  // Handed to TravelerInfoPresenter_Factory, so presenters can obtain the component that fills
  // their own fields.
  private Provider<TravelerInfoPresenterSubComponent.Builder> travelerInfoPresenterSubComponentBuilderProvider;

  // Reached only from Builder.build, after both inputs have been checked as set.
  private DaggerEditTravelerActivityComponent(ActivitySubcomponent activitySubcomponentParam,
      EditTravelerActivity activityParam) {
    this.activitySubcomponent = activitySubcomponentParam;
    initialize(activitySubcomponentParam, activityParam);
  }

  // Nothing here is read until after the constructor returns: the map and the fragment
  // subcomponent use these fields only on later calls. The assignment order among them therefore
  // has no effect. Each anonymous Provider captures this instance, and every builder it returns is
  // an inner class bound to this component and its parent.
  private void initialize(final ActivitySubcomponent activitySubcomponentParam,
      final EditTravelerActivity activityParam) {
    this.travelerInfoFragmentMVPSubComponentBuilderProvider = new Provider<TravelerInfoFragmentMVPSubComponent.Builder>() {
      @Override
      public TravelerInfoFragmentMVPSubComponent.Builder get() {
        return new TravelerInfoFragmentMVPSubComponentBuilderImpl();
      }
    };;
    this.hwDialogFragmentSubComponentBuilderProvider = new Provider<HwDialogFragmentSubComponent.Builder>() {
      @Override
      public HwDialogFragmentSubComponent.Builder get() {
        return new HwDialogFragmentSubComponentBuilderImpl();
      }
    };;
    this.hwAlertDialogFragmentSubComponentBuilderProvider = new Provider<HwAlertDialogFragmentSubComponent.Builder>() {
      @Override
      public HwAlertDialogFragmentSubComponent.Builder get() {
        return new HwAlertDialogFragmentSubComponentBuilderImpl();
      }
    };;
    this.environmentDialogSubComponentBuilderProvider = new Provider<EnvironmentDialogSubComponent.Builder>() {
      @Override
      public EnvironmentDialogSubComponent.Builder get() {
        return new EnvironmentDialogSubComponentBuilderImpl();
      }
    };;
    this.forceAPIErrorDialogSubComponentBuilderProvider = new Provider<ForceAPIErrorDialogSubComponent.Builder>() {
      @Override
      public ForceAPIErrorDialogSubComponent.Builder get() {
        return new ForceAPIErrorDialogSubComponentBuilderImpl();
      }
    };;
    this.forceHTTPErrorDialogSubComponentBuilderProvider = new Provider<ForceHTTPErrorDialogSubComponent.Builder>() {
      @Override
      public ForceHTTPErrorDialogSubComponent.Builder get() {
        return new ForceHTTPErrorDialogSubComponentBuilderImpl();
      }
    };;
    this.hwPhoneDialogFragmentSubComponentBuilderProvider = new Provider<HwPhoneDialogFragmentSubComponent.Builder>() {
      @Override
      public HwPhoneDialogFragmentSubComponent.Builder get() {
        return new HwPhoneDialogFragmentSubComponentBuilderImpl();
      }
    };;
    this.forceUpdateDialogFragmentSubComponentBuilderProvider = new Provider<ForceUpdateDialogFragmentSubComponent.Builder>() {
      @Override
      public ForceUpdateDialogFragmentSubComponent.Builder get() {
        return new ForceUpdateDialogFragmentSubComponentBuilderImpl();
      }
    };;
    this.travelerInfoPresenterSubComponentBuilderProvider = new Provider<TravelerInfoPresenterSubComponent.Builder>() {
      @Override
      public TravelerInfoPresenterSubComponent.Builder get() {
        return new TravelerInfoPresenterSubComponentBuilderImpl();
      }
    };;
    // Assigned after the builder providers. That is harmless, because only
    // TravelerInfoFragmentMVPSubComponentImpl reads it, and that class is only built through a
    // builder after construction.
    this.getTravelerPaymentDataAccessLayerProvider = new TravelerPaymentDataAccessLayerProvider(activitySubcomponentParam);;
  }

  // Entry point used by the activity. The instance returned by the helper is discarded because the
  // fields are set in place.
  @Override
  public void inject(EditTravelerActivity activity) {
    injectEditTravelerActivity(activity);
  }

  // Fills the fields declared on HwBaseActivity first, then those declared on HwFragmentActivity,
  // so several services are fetched from the parent twice. If any getter returns null, the
  // NullPointerException carries the given message and leaves the fields set before it in place,
  // with the later ones unset.
  private EditTravelerActivity injectEditTravelerActivity(EditTravelerActivity instance) {
    // A fresh DispatchingAndroidInjector is built for this activity. Fragments attached to it
    // later are injected through the class map it holds.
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
    // Fed from sdkTuneTracking, while the HwFragmentActivity field of the same name below comes
    // from appHwTuneTracking, so the two fields may hold different objects.
    HwBaseActivity_MembersInjector.injectMTuneTracking(instance, Preconditions.checkNotNull(activitySubcomponent.sdkTuneTracking(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTealiumHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getTealiumHelper(), "Cannot return null from a non-@Nullable component method"));
    // From here on, the same kinds of services go into the fields HwFragmentActivity declares
    // itself, each fetched again from the parent.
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
    return instance;
  }

  // Static entry point. Callers must set both activity and appSubcomponent before build().
  public static EditTravelerActivityComponent.Builder builder() {
    return new Builder();
  }

  // Pairs the eight-entry class map with an empty second map, so only the classes listed in the
  // class map can be injected through this injector.
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // The expected size of 8 matches the eight put calls. Each listed class has its own entry, so
    // an alert, phone, environment or error dialog is sent to its specific component rather than
    // to the plain HwDialogFragment one. The raw Provider casts widen each typed builder provider
    // to the map's value type. The class-level suppressed warnings cover these casts.
    // ImmutableMap.Builder.build throws on a duplicate key, so adding a class twice fails at
    // injection.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(8).put(TravelerInfoFragmentMVP.class, (Provider) travelerInfoFragmentMVPSubComponentBuilderProvider).put(HwDialogFragment.class, (Provider) hwDialogFragmentSubComponentBuilderProvider).put(HwAlertDialogFragment.class, (Provider) hwAlertDialogFragmentSubComponentBuilderProvider).put(EnvironmentDialog.class, (Provider) environmentDialogSubComponentBuilderProvider).put(ForceAPIErrorDialog.class, (Provider) forceAPIErrorDialogSubComponentBuilderProvider).put(ForceHTTPErrorDialog.class, (Provider) forceHTTPErrorDialogSubComponentBuilderProvider).put(HwPhoneDialogFragment.class, (Provider) hwPhoneDialogFragmentSubComponentBuilderProvider).put(ForceUpdateDialogFragment.class, (Provider) forceUpdateDialogFragmentSubComponentBuilderProvider).build();
  }

  // Setters reject null at once. build() then checks that both values were actually set, and
  // throws IllegalStateException naming the first missing type.
  private static final class Builder implements EditTravelerActivityComponent.Builder {
    private ActivitySubcomponent activitySubcomponent;

    private EditTravelerActivity activity;

    @Override
    public EditTravelerActivityComponent build() {
      // The activity is checked first, so when both are missing the error names
      // EditTravelerActivity.
      Preconditions.checkBuilderRequirement(activity, EditTravelerActivity.class);
      Preconditions.checkBuilderRequirement(activitySubcomponent, ActivitySubcomponent.class);
      return new DaggerEditTravelerActivityComponent(activitySubcomponent, activity);
    }

    @Override
    public Builder activity(EditTravelerActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Builder appSubcomponent(ActivitySubcomponent activitySubcomponent) {
      // Stores the parent under the appSubcomponent setter name. It is the only source of shared
      // services for this component and all its children.
      this.activitySubcomponent = Preconditions.checkNotNull(activitySubcomponent);
      return this;
    }
  }

  // Static nested class, so it holds only the parent reference and not the outer component. Every
  // get() repeats the parent call and the null check.
  private static class TravelerPaymentDataAccessLayerProvider implements Provider<ITravelerPaymentDataAccessLayer> {
    private final ActivitySubcomponent activitySubcomponent;

    TravelerPaymentDataAccessLayerProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public ITravelerPaymentDataAccessLayer get() {
      return Preconditions.checkNotNull(activitySubcomponent.getTravelerPaymentDataAccessLayer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Follows the AndroidInjector builder pattern: seedInstance stores the fragment, and build fails
  // with IllegalStateException if it was never seeded. A null seed is rejected at once with
  // NullPointerException.
  private final class TravelerInfoFragmentMVPSubComponentBuilderImpl extends TravelerInfoFragmentMVPSubComponent.Builder {
    private TravelerInfoFragmentMVP mvp;

    @Override
    public TravelerInfoFragmentMVPSubComponent build() {
      Preconditions.checkBuilderRequirement(mvp, TravelerInfoFragmentMVP.class);
      return new TravelerInfoFragmentMVPSubComponentImpl(mvp);
    }

    @Override
    public void seedInstance(TravelerInfoFragmentMVP instance) {
      this.mvp = Preconditions.checkNotNull(instance);
    }
  }

  // Same seed-then-build pattern as the other fragment builders. The seeded dialog is passed to
  // the component constructor, and the instance to fill arrives again through inject.
  private final class HwDialogFragmentSubComponentBuilderImpl extends HwDialogFragmentSubComponent.Builder {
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

  private final class HwAlertDialogFragmentSubComponentBuilderImpl extends HwAlertDialogFragmentSubComponent.Builder {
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

  private final class EnvironmentDialogSubComponentBuilderImpl extends EnvironmentDialogSubComponent.Builder {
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

  private final class ForceAPIErrorDialogSubComponentBuilderImpl extends ForceAPIErrorDialogSubComponent.Builder {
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

  private final class ForceHTTPErrorDialogSubComponentBuilderImpl extends ForceHTTPErrorDialogSubComponent.Builder {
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

  private final class HwPhoneDialogFragmentSubComponentBuilderImpl extends HwPhoneDialogFragmentSubComponent.Builder {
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

  private final class ForceUpdateDialogFragmentSubComponentBuilderImpl extends ForceUpdateDialogFragmentSubComponent.Builder {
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

  // Needs no seed, so build() always succeeds. Each call yields a new stateless component whose
  // inject fills one presenter.
  private final class TravelerInfoPresenterSubComponentBuilderImpl implements TravelerInfoPresenterSubComponent.Builder {
    @Override
    public TravelerInfoPresenterSubComponent build() {
      return new TravelerInfoPresenterSubComponentImpl();
    }
  }

  // Holds the presenter for one fragment. Because each fragment gets a fresh component from its
  // builder provider, presenters are not shared between fragment instances.
  private final class TravelerInfoFragmentMVPSubComponentImpl implements TravelerInfoFragmentMVPSubComponent {
    private Provider<TravelerInfoPresenter> travelerInfoPresenterProvider;

    private Provider<ITravelerInfoPresenter> presenterInterfaceProvider;

    private TravelerInfoFragmentMVPSubComponentImpl(TravelerInfoFragmentMVP mvp) {

      // Runs before any inject call, so presenterInterfaceProvider is always set when
      // injectTravelerInfoFragmentMVP reads it.
      initialize(mvp);
    }

    private void initialize(final TravelerInfoFragmentMVP mvpParam) {
      // The factory is given the presenter builder provider and the payment data access layer
      // provider as its inputs for creating TravelerInfoPresenter instances.
      this.travelerInfoPresenterProvider = TravelerInfoPresenter_Factory.create(travelerInfoPresenterSubComponentBuilderProvider, getTravelerPaymentDataAccessLayerProvider);;
      // DoubleCheck creates the presenter on the first get() and returns that same object
      // afterwards, with thread-safe initialisation. Injecting the same fragment twice through
      // this component therefore reuses one presenter. The raw cast lets the concrete presenter
      // provider serve as a provider of ITravelerInfoPresenter.
      this.presenterInterfaceProvider = dagger.internal.DoubleCheck.provider((Provider) travelerInfoPresenterProvider);;
    }

    @Override
    public void inject(TravelerInfoFragmentMVP mvp) {
      injectTravelerInfoFragmentMVP(mvp);
    }

    /**
     * Sets the HwFragment base fields first and the presenter last. The presenter is only created,
     * through the cached provider, at its own step.
     */
    private TravelerInfoFragmentMVP injectTravelerInfoFragmentMVP(TravelerInfoFragmentMVP instance) {
      HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      // The availability value goes in without the null check used by the other fields.
      HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, activitySubcomponent.isGooglePlayServiceAvailability());
      HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(activitySubcomponent.getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      // The first call on this component creates the presenter, and any later call returns the
      // cached one.
      TravelerInfoFragmentMVP_MembersInjector.injectMTravelerInfoPresenter(instance, presenterInterfaceProvider.get());
      return instance;
    }
  }

  // The seeded dialog is not kept, so the component holds no state. inject only sets the tracking
  // helper declared on HwDialogFragment.
  private final class HwDialogFragmentSubComponentImpl implements HwDialogFragmentSubComponent {
    private HwDialogFragmentSubComponentImpl(HwDialogFragment fragmentParam) {

    }

    @Override
    public void inject(HwDialogFragment fragment) {
      injectHwDialogFragment(fragment);
    }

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
     * Sets the tracking field declared on HwDialogFragment and then the one declared on
     * HwAlertDialogFragment. The parent getter is called once per field, so the two share an
     * object only if the parent returns the same one.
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
     * Like the alert dialog, this fills both the HwDialogFragment and the EnvironmentDialog
     * tracking fields, each with its own call to the parent.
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
     * Besides the base HwDialogFragment tracking helper, this dialog receives the device info
     * declared on ForceAPIErrorDialog.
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
     * Same shape as the API error dialog: the base tracking helper, then the device info field
     * declared on ForceHTTPErrorDialog.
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
     * Fills the base HwDialogFragment tracking field and the phone dialog's own tracking field,
     * calling the parent once for each.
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
     * Calls only ForceUpdateDialogFragment_MembersInjector, setting its tracking helper and then
     * the field filled from getHwLeanplum. No HwDialogFragment_MembersInjector call is made here.
     */
    private ForceUpdateDialogFragment injectForceUpdateDialogFragment(
        ForceUpdateDialogFragment instance) {
      ForceUpdateDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceUpdateDialogFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  // Holds no fields. Each component from TravelerInfoPresenterSubComponentBuilderImpl can fill any
  // number of presenters.
  private final class TravelerInfoPresenterSubComponentImpl implements TravelerInfoPresenterSubComponent {
    @Override
    public void inject(TravelerInfoPresenter presenter) {
      injectTravelerInfoPresenter(presenter);
    }

    private TravelerInfoPresenter injectTravelerInfoPresenter(TravelerInfoPresenter instance) {
      // Reads the payment data access layer straight from the parent rather than through
      // getTravelerPaymentDataAccessLayerProvider. It still fails with NullPointerException if the
      // parent returns null.
      TravelerInfoPresenter_MembersInjector.injectMDataLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getTravelerPaymentDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }
}
