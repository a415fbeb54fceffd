/*
 * Builds the object graph for a HotelFareFinderActivity on top of an ActivitySubcomponent that
 * supplies the shared app services. A caller goes through builder(), sets both the activity and
 * the subcomponent, calls build(), then calls inject(activity); build fails if either one was left
 * unset. Injection pulls nearly every field from the subcomponent, each checked non-null, and
 * takes the presenter from a memoized provider, so one component always hands out the same
 * presenter. It also gives the activity a fragment injector that maps seven dialog classes to
 * per-class subcomponent builders, and those nested subcomponents reach back into this component's
 * activitySubcomponent for their own dependencies.
 */
package com.fenlario.hotels.farefinder.di.component;

import androidx.fragment.app.Fragment;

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
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.hotels.farefinder.di.subcomponent.HotelFareFinderPresenterSubComponent;
import com.fenlario.hotels.farefinder.presenter.HotelFareFinderPresenter;
import com.fenlario.hotels.farefinder.presenter.HotelFareFinderPresenter_Factory;
import com.fenlario.hotels.farefinder.presenter.HotelFareFinderPresenter_MembersInjector;
import com.fenlario.hotels.farefinder.presenter.IHotelFareFinderPresenter;
import com.fenlario.hotels.farefinder.view.HotelFareFinderActivity;
import com.fenlario.hotels.farefinder.view.HotelFareFinderActivity_MembersInjector;
import com.fenlario.hotels.validation.HotelSearchModelValidator;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * The constructor is private, so instances come only from the nested builder. All providers are
 * assigned once in initialize, which the constructor calls, so they are ready before any inject
 * call.
 */
public final class DaggerHotelFareFinderActivityComponent implements HotelFareFinderActivityComponent {
  /**
   * Shared source of services for the activity and for every nested dialog and presenter
   * subcomponent. Its getters are called again on each injection, so nothing in this component
   * caches those services except the presenter.
   */
  private final ActivitySubcomponent activitySubcomponent;

  /**
   * Each of these builder providers returns a new builder on every get(), so each fragment
   * injection gets its own builder and its own subcomponent instance.
   */
  private Provider<HwDialogFragmentSubComponent.Builder> hwDialogFragmentSubComponentBuilderProvider;

  private Provider<HwAlertDialogFragmentSubComponent.Builder> hwAlertDialogFragmentSubComponentBuilderProvider;

  private Provider<EnvironmentDialogSubComponent.Builder> environmentDialogSubComponentBuilderProvider;

  private Provider<ForceAPIErrorDialogSubComponent.Builder> forceAPIErrorDialogSubComponentBuilderProvider;

  private Provider<ForceHTTPErrorDialogSubComponent.Builder> forceHTTPErrorDialogSubComponentBuilderProvider;

  private Provider<HwPhoneDialogFragmentSubComponent.Builder> hwPhoneDialogFragmentSubComponentBuilderProvider;

  private Provider<ForceUpdateDialogFragmentSubComponent.Builder> forceUpdateDialogFragmentSubComponentBuilderProvider;

  /**
   * Passed to the presenter factory in initialize; each get() yields a new
   * HotelFareFinderPresenterSubComponentBuilder.
   */
  private Provider<HotelFareFinderPresenterSubComponent.Builder> hotelFareFinderPresenterSubComponentBuilderProvider;

  /**
   * Wraps activitySubcomponent.getHotelSearchModelValidator(); it does not cache, so each get()
   * asks the subcomponent again.
   */
  private Provider<HotelSearchModelValidator> getHotelSearchModelValidatorProvider;

  private Provider<IHwOmnitureHelper> getHwOmnitureHelperProvider;

  /**
   * Unscoped: every get() on this provider would build a new presenter, which is why it is wrapped
   * again below.
   */
  private Provider<HotelFareFinderPresenter> hotelFareFinderPresenterProvider;

  /**
   * Memoized wrapper around hotelFareFinderPresenterProvider and the only provider inject reads
   * the presenter from, so the same presenter is kept for the life of this component.
   */
  private Provider<IHotelFareFinderPresenter> bindHotelConfirmationMixedModeDataLayerProvider;

  /**
   * Reached only from HotelFareFinderActivityComponentBuilder.build, which has already rejected a
   * missing subcomponent or activity.
   */
  private DaggerHotelFareFinderActivityComponent(ActivitySubcomponent activitySubcomponentParam,
      HotelFareFinderActivity activityParam) {
    this.activitySubcomponent = activitySubcomponentParam;
    // The field must be set before initialize runs, because the nested subcomponent classes read
    // activitySubcomponent when they inject.
    initialize(activitySubcomponentParam, activityParam);
  }

  /**
   * Entry point: set activity and appSubcomponent on the returned builder, in either order, then
   * call build().
   */
  public static HotelFareFinderActivityComponent.Builder builder() {
    return new HotelFareFinderActivityComponentBuilder();
  }

  /**
   * Builds a new immutable map on every call. The raw (Provider) casts are needed because a
   * Provider of a specific Builder type is not a Provider<AndroidInjector.Factory<?>> under Java
   * generics, even though each builder is such a factory. Only these seven classes are keyed, so a
   * fragment of any other class finds no entry in the dispatcher built from this map.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    return ImmutableMap
        .<Class<?>, Provider<AndroidInjector.Factory<?>>>builder()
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
   * The second map, keyed by class name, is empty, so lookups rely only on the class-keyed map.
   * Since this runs once per inject call, each injected activity receives its own dispatcher over
   * the same builder providers.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
  }

  /**
   * Order matters: the builder providers and the two subcomponent-backed providers must be
   * assigned before HotelFareFinderPresenter_Factory.create reads them, and that factory provider
   * must exist before DoubleCheck wraps it. Moving a line up would hand a null field to the
   * factory or to the wrapper.
   */
  private void initialize(final ActivitySubcomponent activitySubcomponentParam,
      final HotelFareFinderActivity activityParam) {
    // Anonymous providers create builders on demand instead of up front, so no dialog subcomponent
    // exists until a fragment of that class is injected.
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
    // Unlike the dialog builders, this one is not in the fragment map; its only consumer here is
    // the presenter factory.
    this.hotelFareFinderPresenterSubComponentBuilderProvider = new Provider<HotelFareFinderPresenterSubComponent.Builder>() {
      @Override
      public HotelFareFinderPresenterSubComponent.Builder get() {
        return new HotelFareFinderPresenterSubComponentBuilder();
      }
    };
    // Both wrappers keep the subcomponent reference and defer the getter call until get(), so a
    // null result surfaces when the value is first requested, not here.
    this.getHotelSearchModelValidatorProvider = new HotelSearchModelValidatorProvider(activitySubcomponentParam);
    this.getHwOmnitureHelperProvider = new HwOmnitureHelperProvider(activitySubcomponentParam);
    // The factory receives providers rather than values, so nothing is fetched from the
    // subcomponent until a presenter is actually created.
    this.hotelFareFinderPresenterProvider = HotelFareFinderPresenter_Factory.create(hotelFareFinderPresenterSubComponentBuilderProvider,getHotelSearchModelValidatorProvider, getHwOmnitureHelperProvider);
    // DoubleCheck caches the first get(): e.g. inject(a) creates presenter P through the factory,
    // and a later inject(b) on the same component receives that same P without calling the factory
    // again.
    this.bindHotelConfirmationMixedModeDataLayerProvider = dagger.internal.DoubleCheck.provider((Provider) hotelFareFinderPresenterProvider);
  }

  @Override
  public void inject(HotelFareFinderActivity activity) {
    injectHotelFareFinderActivity(activity);
  }

  /**
   * Fills fields in class order: the HwBaseActivity injectors first, then HwFragmentActivity, then
   * HotelFareFinderActivity. Each service is fetched from activitySubcomponent at call time and
   * passed through Preconditions.checkNotNull, so a null getter throws a NullPointerException with
   * the given message and leaves the activity with only the fields set before that point.
   */
  private HotelFareFinderActivity injectHotelFareFinderActivity(HotelFareFinderActivity instance) {
    // The raw cast adapts DispatchingAndroidInjector<Fragment> to the parameter type the base
    // injector expects; the dispatcher is built fresh by this call.
    HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, (DispatchingAndroidInjector) getDispatchingAndroidInjectorOfFragment());
    HwBaseActivity_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMUserAgent(instance, Preconditions.checkNotNull(activitySubcomponent.getUserAgent(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMCustomerCredential(instance, Preconditions.checkNotNull(activitySubcomponent.getCustomerCredential(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMDataAccessLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMMemoryLruImageCache(instance, Preconditions.checkNotNull(activitySubcomponent.getMemoryLruImageCache(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMLocaleUtils(instance, Preconditions.checkNotNull(activitySubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMNotificationManager(instance, Preconditions.checkNotNull(activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    // The customer profile comes from sdkCustomerProfile(), and the same getter feeds the
    // HwFragmentActivity level below.
    HwBaseActivity_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTimeOutListener(instance, Preconditions.checkNotNull(activitySubcomponent.getResultTimeoutListenerImpl(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMNotificationHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getNotificationHelper(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
    // The base level takes tune tracking from sdkTuneTracking(), while the HwFragmentActivity
    // level below takes it from appHwTuneTracking(), so the two fields can hold objects from
    // different getters.
    HwBaseActivity_MembersInjector.injectMTuneTracking(instance, Preconditions.checkNotNull(activitySubcomponent.sdkTuneTracking(), "Cannot return null from a non-@Nullable component method"));
    // The HwFragmentActivity level receives most of the same services again; each is a separate
    // subcomponent call, so whether both levels share one object depends on what the subcomponent
    // returns.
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
    // The presenter comes from the memoized provider, not from the subcomponent, so it skips
    // checkNotNull; the first call builds it through the factory.
    HotelFareFinderActivity_MembersInjector.injectMPresenter(instance, bindHotelConfirmationMixedModeDataLayerProvider.get());
    // These last three fields are specific to HotelFareFinderActivity and are set after all
    // base-class fields.
    HotelFareFinderActivity_MembersInjector.injectMHwLocationManager(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLocationManager(), "Cannot return null from a non-@Nullable component method"));
    HotelFareFinderActivity_MembersInjector.injectMNotificationManager(instance, Preconditions.checkNotNull(activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    HotelFareFinderActivity_MembersInjector.injectMRecentSearchManager(instance, Preconditions.checkNotNull(activitySubcomponent.getRecentSearchManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the two required inputs; a setter called twice keeps only the last value.
   */
  private static final class HotelFareFinderActivityComponentBuilder implements HotelFareFinderActivityComponent.Builder {
    private HotelFareFinderActivity activity;

    private ActivitySubcomponent subcomponent;

    @Override
    public HotelFareFinderActivityComponentBuilder activity(HotelFareFinderActivity activityParam) {
      // A null activity is rejected right away with a NullPointerException, not deferred to
      // build().
      this.activity = Preconditions.checkNotNull(activityParam);
      return this;
    }

    @Override
    public HotelFareFinderActivityComponentBuilder appSubcomponent(ActivitySubcomponent valueParam) {
      // Same immediate null check for the subcomponent.
      this.subcomponent = Preconditions.checkNotNull(valueParam);
      return this;
    }

    @Override
    public HotelFareFinderActivityComponent build() {
      // checkBuilderRequirement throws an IllegalStateException naming the class if its setter was
      // never called; the subcomponent is checked before the activity.
      Preconditions.checkBuilderRequirement(subcomponent, ActivitySubcomponent.class);
      Preconditions.checkBuilderRequirement(activity, HotelFareFinderActivity.class);
      return new DaggerHotelFareFinderActivityComponent(subcomponent, activity);
    }
  }

  /**
   * AndroidInjector.Builder.create(instance) calls seedInstance and then build, so the fragment
   * must be seeded before build or buildSubComponent fails.
   */
  private final class HwDialogFragmentSubComponentBuilder extends HwDialogFragmentSubComponent.Builder {
    private HwDialogFragment fragment;

    @Override
    public AndroidInjector build() {
      return buildSubComponent();
    }

    @Override
    public void seedInstance(HwDialogFragment fragmentParam) {
      // seedInstance only forwards, so the null check in setFragment applies to both entry points.
      setFragment(fragmentParam);
    }

    public void setFragment(HwDialogFragment fragmentParam) {
      this.fragment = Preconditions.checkNotNull(fragmentParam);
    }

    /**
     * Fails with IllegalStateException if no fragment was seeded; otherwise wraps it in a new
     * subcomponent.
     */
    public HwDialogFragmentSubComponent buildSubComponent() {
      Preconditions.checkBuilderRequirement(fragment, HwDialogFragment.class);
      return new HwDialogFragmentSubComponentImpl(fragment);
    }
  }

  /**
   * Non-static inner class, so inject can reach the enclosing component's activitySubcomponent. It
   * keeps no fields and does all its work in inject.
   */
  private final class HwDialogFragmentSubComponentImpl implements HwDialogFragmentSubComponent {
    private HwDialogFragmentSubComponentImpl(HwDialogFragment fragmentParam) {
    }

    @Override
    public void inject(HwDialogFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * A plain HwDialogFragment gets only its tracking helper, checked non-null like every
     * subcomponent value here.
     */
    private HwDialogFragment injectFragment(HwDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same seed-then-build contract as the HwDialogFragment builder: seedInstance forwards to
   * setFragment, which rejects null, and build fails if nothing was seeded.
   */
  private final class HwAlertDialogFragmentSubComponentBuilder extends HwAlertDialogFragmentSubComponent.Builder {
    private HwAlertDialogFragment fragment;

    @Override
    public AndroidInjector build() {
      return buildSubComponent();
    }

    @Override
    public void seedInstance(HwAlertDialogFragment fragmentParam) {
      setFragment(fragmentParam);
    }

    public void setFragment(HwAlertDialogFragment fragmentParam) {
      this.fragment = Preconditions.checkNotNull(fragmentParam);
    }

    public HwAlertDialogFragmentSubComponent buildSubComponent() {
      Preconditions.checkBuilderRequirement(fragment, HwAlertDialogFragment.class);
      return new HwAlertDialogFragmentSubComponentImpl(fragment);
    }
  }

  /**
   * Holds no state and reads its dependencies from the enclosing component at inject time.
   */
  private final class HwAlertDialogFragmentSubComponentImpl implements HwAlertDialogFragmentSubComponent {
    private HwAlertDialogFragmentSubComponentImpl(HwAlertDialogFragment fragmentParam) {
    }

    @Override
    public void inject(HwAlertDialogFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * Injects the HwDialogFragment-level field first and then the alert dialog's own field,
     * querying the omniture helper once for each.
     */
    private HwAlertDialogFragment injectFragment(HwAlertDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwAlertDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Seed-then-build contract as above, with setDialog as the null-checking setter.
   */
  private final class EnvironmentDialogSubComponentBuilder extends EnvironmentDialogSubComponent.Builder {
    private EnvironmentDialog dialog;

    @Override
    public AndroidInjector build() {
      return buildSubComponent();
    }

    @Override
    public void seedInstance(EnvironmentDialog fragmentParam) {
      setDialog(fragmentParam);
    }

    public void setDialog(EnvironmentDialog dialogParam) {
      this.dialog = Preconditions.checkNotNull(dialogParam);
    }

    public EnvironmentDialogSubComponent buildSubComponent() {
      Preconditions.checkBuilderRequirement(dialog, EnvironmentDialog.class);
      return new EnvironmentDialogSubComponentImpl(dialog);
    }
  }

  /**
   * Stateless; dependencies come from the enclosing component's activitySubcomponent when inject
   * runs.
   */
  private final class EnvironmentDialogSubComponentImpl implements EnvironmentDialogSubComponent {
    private EnvironmentDialogSubComponentImpl(EnvironmentDialog dialogParam) {
    }

    @Override
    public void inject(EnvironmentDialog dialog) {
      injectDialog(dialog);
    }

    /**
     * Base-class tracking helper first, then the EnvironmentDialog field, each from its own getter
     * call.
     */
    private EnvironmentDialog injectDialog(EnvironmentDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      EnvironmentDialog_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Seed-then-build contract as above; a null dialog fails in setDialog and a missing one fails in
   * buildSubComponent.
   */
  private final class ForceAPIErrorDialogSubComponentBuilder extends ForceAPIErrorDialogSubComponent.Builder {
    private ForceAPIErrorDialog dialog;

    @Override
    public AndroidInjector build() {
      return buildSubComponent();
    }

    @Override
    public void seedInstance(ForceAPIErrorDialog fragmentParam) {
      setDialog(fragmentParam);
    }

    public void setDialog(ForceAPIErrorDialog dialogParam) {
      this.dialog = Preconditions.checkNotNull(dialogParam);
    }

    public ForceAPIErrorDialogSubComponent buildSubComponent() {
      Preconditions.checkBuilderRequirement(dialog, ForceAPIErrorDialog.class);
      return new ForceAPIErrorDialogSubComponentImpl(dialog);
    }
  }

  /**
   * Stateless; reads its dependencies from the enclosing component during inject.
   */
  private final class ForceAPIErrorDialogSubComponentImpl implements ForceAPIErrorDialogSubComponent {
    private ForceAPIErrorDialogSubComponentImpl(ForceAPIErrorDialog dialogParam) {
    }

    @Override
    public void inject(ForceAPIErrorDialog dialog) {
      injectDialog(dialog);
    }

    /**
     * Besides the base tracking helper, this dialog receives device info, fetched and null-checked
     * separately.
     */
    private ForceAPIErrorDialog injectDialog(ForceAPIErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceAPIErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Seed-then-build contract as above, with setDialog rejecting null.
   */
  private final class ForceHTTPErrorDialogSubComponentBuilder extends ForceHTTPErrorDialogSubComponent.Builder {
    private ForceHTTPErrorDialog dialog;

    @Override
    public AndroidInjector build() {
      return buildSubComponent();
    }

    @Override
    public void seedInstance(ForceHTTPErrorDialog fragmentParam) {
      setDialog(fragmentParam);
    }

    public void setDialog(ForceHTTPErrorDialog dialogParam) {
      this.dialog = Preconditions.checkNotNull(dialogParam);
    }

    public ForceHTTPErrorDialogSubComponent buildSubComponent() {
      Preconditions.checkBuilderRequirement(dialog, ForceHTTPErrorDialog.class);
      return new ForceHTTPErrorDialogSubComponentImpl(dialog);
    }
  }

  /**
   * Stateless; reads its dependencies from the enclosing component during inject.
   */
  private final class ForceHTTPErrorDialogSubComponentImpl implements ForceHTTPErrorDialogSubComponent {
    private ForceHTTPErrorDialogSubComponentImpl(ForceHTTPErrorDialog dialogParam) {
    }

    @Override
    public void inject(ForceHTTPErrorDialog dialog) {
      injectDialog(dialog);
    }

    /**
     * Base tracking helper first, then device info, matching the ForceAPIErrorDialog injection.
     */
    private ForceHTTPErrorDialog injectDialog(ForceHTTPErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceHTTPErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Seed-then-build contract as above; build fails if setFragment was never reached.
   */
  private final class HwPhoneDialogFragmentSubComponentBuilder extends HwPhoneDialogFragmentSubComponent.Builder {
    private HwPhoneDialogFragment fragment;

    @Override
    public AndroidInjector build() {
      return buildSubComponent();
    }

    @Override
    public void seedInstance(HwPhoneDialogFragment fragmentParam) {
      setFragment(fragmentParam);
    }

    public void setFragment(HwPhoneDialogFragment fragmentParam) {
      this.fragment = Preconditions.checkNotNull(fragmentParam);
    }

    public HwPhoneDialogFragmentSubComponent buildSubComponent() {
      Preconditions.checkBuilderRequirement(fragment, HwPhoneDialogFragment.class);
      return new HwPhoneDialogFragmentSubComponentImpl(fragment);
    }
  }

  /**
   * Stateless; reads its dependencies from the enclosing component during inject.
   */
  private final class HwPhoneDialogFragmentSubComponentImpl implements HwPhoneDialogFragmentSubComponent {
    private HwPhoneDialogFragmentSubComponentImpl(HwPhoneDialogFragment fragmentParam) {
    }

    @Override
    public void inject(HwPhoneDialogFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * Base-class tracking helper first, then the phone dialog's own tracking field, each a
     * separate subcomponent call.
     */
    private HwPhoneDialogFragment injectFragment(HwPhoneDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwPhoneDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Seed-then-build contract as above, with setFragment rejecting null.
   */
  private final class ForceUpdateDialogFragmentSubComponentBuilder extends ForceUpdateDialogFragmentSubComponent.Builder {
    private ForceUpdateDialogFragment fragment;

    @Override
    public AndroidInjector build() {
      return buildSubComponent();
    }

    @Override
    public void seedInstance(ForceUpdateDialogFragment fragmentParam) {
      setFragment(fragmentParam);
    }

    public void setFragment(ForceUpdateDialogFragment fragmentParam) {
      this.fragment = Preconditions.checkNotNull(fragmentParam);
    }

    public ForceUpdateDialogFragmentSubComponent buildSubComponent() {
      Preconditions.checkBuilderRequirement(fragment, ForceUpdateDialogFragment.class);
      return new ForceUpdateDialogFragmentSubComponentImpl(fragment);
    }
  }

  /**
   * Stateless; reads its dependencies from the enclosing component during inject.
   */
  private final class ForceUpdateDialogFragmentSubComponentImpl implements ForceUpdateDialogFragmentSubComponent {
    private ForceUpdateDialogFragmentSubComponentImpl(ForceUpdateDialogFragment fragmentParam) {
    }

    @Override
    public void inject(ForceUpdateDialogFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * Only ForceUpdateDialogFragment's own injector is called here, setting a tracking helper and
     * a Leanplum field; no HwDialogFragment_MembersInjector call is made.
     */
    private ForceUpdateDialogFragment injectFragment(ForceUpdateDialogFragment instance) {
      ForceUpdateDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceUpdateDialogFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Needs no seed instance: build() always succeeds and returns a new, stateless subcomponent.
   */
  private final class HotelFareFinderPresenterSubComponentBuilder implements HotelFareFinderPresenterSubComponent.Builder {
    @Override
    public HotelFareFinderPresenterSubComponent build() {
      return new HotelFareFinderPresenterSubComponentImpl();
    }
  }

  /**
   * Gives the presenter a way to receive its validator and tracking helper through inject; each
   * inject call re-reads both from activitySubcomponent.
   */
  private final class HotelFareFinderPresenterSubComponentImpl implements HotelFareFinderPresenterSubComponent {
    private HotelFareFinderPresenterSubComponentImpl() {
    }

    @Override
    public void inject(HotelFareFinderPresenter instance) {
      injectPresenter(instance);
    }

    /**
     * Validator first, then tracking helper; a null from either getter throws before the rest is
     * set.
     */
    private HotelFareFinderPresenter injectPresenter(HotelFareFinderPresenter instance) {
      HotelFareFinderPresenter_MembersInjector.injectMHotelSearchValidator(instance, Preconditions.checkNotNull(activitySubcomponent.getHotelSearchModelValidator(), "Cannot return null from a non-@Nullable component method"));
      HotelFareFinderPresenter_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Adapts one subcomponent getter to the Provider interface; it holds no cache, so each get()
   * calls the subcomponent again and throws a NullPointerException with the given message on null.
   */
  private static class HotelSearchModelValidatorProvider implements Provider<HotelSearchModelValidator> {
    private final ActivitySubcomponent subcomponent;

    HotelSearchModelValidatorProvider(ActivitySubcomponent subcomponent) {
      this.subcomponent = subcomponent;
    }

    @Override
    public HotelSearchModelValidator get() {
      return Preconditions.checkNotNull(subcomponent.getHotelSearchModelValidator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the omniture helper: each get() re-queries the subcomponent and
   * rejects null.
   */
  private static class HwOmnitureHelperProvider implements Provider<IHwOmnitureHelper> {
    private final ActivitySubcomponent subcomponent;

    HwOmnitureHelperProvider(ActivitySubcomponent subcomponent) {
      this.subcomponent = subcomponent;
    }

    @Override
    public IHwOmnitureHelper get() {
      return Preconditions.checkNotNull(subcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
