/*
 * Builds the object graph for the car booking confirmation screen from a
 * CarsConfirmationActivityMVP and an ActivitySubcomponent supplied through a builder. initialize
 * wires one provider per dependency, most of them thin adapters over ActivitySubcomponent
 * accessors, and wraps the model, presenter and view factories in DoubleCheck so one component
 * instance holds a single model, presenter and view. inject(activity) fills the activity's
 * base-class fields, then its own, and installs a DispatchingAndroidInjector whose class-keyed map
 * lets fifteen fragment and dialog classes build a small inner subcomponent that injects them from
 * the same ActivitySubcomponent. Values read through Preconditions.checkNotNull raise
 * NullPointerException when the accessor returns null.
 */
package com.fenlario.cars.confirmation.di.component;

import com.google.common.collect.ImmutableMap;
import com.fenlario.cars.common.map.di.subcomponent.FullScreenMapFragmentSubComponent;
import com.fenlario.cars.common.map.fragment.FullScreenMapFragment;
import com.fenlario.cars.common.map.fragment.FullScreenMapFragment_MembersInjector;
import com.fenlario.cars.confirmation.activity.CarsConfirmationActivityMVP;
import com.fenlario.cars.confirmation.activity.CarsConfirmationActivityMVP_MembersInjector;
import com.fenlario.cars.confirmation.api.ICarsConfirmationModel;
import com.fenlario.cars.confirmation.api.ICarsConfirmationPresenter;
import com.fenlario.cars.confirmation.api.ICarsConfirmationView;
import com.fenlario.cars.confirmation.di.subcomponent.CarsConfirmationModelSubComponent;
import com.fenlario.cars.confirmation.di.subcomponent.CarsConfirmationPresenterSubComponent;
import com.fenlario.cars.confirmation.di.subcomponent.CarsConfirmationViewSubComponent;
import com.fenlario.cars.confirmation.model.CarsConfirmationModel;
import com.fenlario.cars.confirmation.model.CarsConfirmationModel_Factory;
import com.fenlario.cars.confirmation.model.CarsConfirmationModel_MembersInjector;
import com.fenlario.cars.confirmation.presenter.CarsConfirmationPresenter;
import com.fenlario.cars.confirmation.presenter.CarsConfirmationPresenter_Factory;
import com.fenlario.cars.confirmation.presenter.CarsConfirmationPresenter_MembersInjector;
import com.fenlario.cars.confirmation.view.CarsConfirmationView;
import com.fenlario.cars.confirmation.view.CarsConfirmationView_Factory;
import com.fenlario.cars.confirmation.view.CarsConfirmationView_MembersInjector;
import com.fenlario.cars.total.di.subcomponent.CarsTotalDialogFragmentSubComponent;
import com.fenlario.cars.total.fragment.CarsTotalDialogFragment;
import com.fenlario.cars.total.fragment.CarsTotalDialogFragment_MembersInjector;
import com.fenlario.cars.tripdetails.di.subcomponent.CarsInformationFragmentSubComponent;
import com.fenlario.cars.tripdetails.di.subcomponent.CarsTermsAndConditionsFragmentSubComponent;
import com.fenlario.cars.tripdetails.di.subcomponent.CarsTripSummaryFragmentSubComponent;
import com.fenlario.cars.tripdetails.fragment.CarsInformationFragment;
import com.fenlario.cars.tripdetails.fragment.CarsInformationFragment_MembersInjector;
import com.fenlario.cars.tripdetails.fragment.CarsTermsAndConditionsFragment;
import com.fenlario.cars.tripdetails.fragment.CarsTermsAndConditionsFragment_MembersInjector;
import com.fenlario.cars.tripdetails.fragment.CarsTripSummaryFragment;
import com.fenlario.cars.tripdetails.fragment.CarsTripSummaryFragment_MembersInjector;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.HwBaseActivity_MembersInjector;
import com.fenlario.common.activity.HwFragmentActivity_MembersInjector;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.campaign.di.subcomponent.MarketingCampaignDialogFragmentSubComponent;
import com.fenlario.common.campaign.di.subcomponent.SocialShareDialogFragmentSubComponent;
import com.fenlario.common.campaign.fragment.MarketingCampaignDialogFragment;
import com.fenlario.common.campaign.fragment.MarketingCampaignDialogFragment_MembersInjector;
import com.fenlario.common.campaign.fragment.SocialShareDialogFragment;
import com.fenlario.common.campaign.fragment.SocialShareDialogFragment_MembersInjector;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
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
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.fragment.HwMapFragment_MembersInjector;
import com.fenlario.common.fragment.HwPhoneDialogFragment;
import com.fenlario.common.fragment.HwPhoneDialogFragment_MembersInjector;
import com.fenlario.common.fragment.di.subcomponent.EnvironmentDialogSubComponent;
import com.fenlario.common.fragment.di.subcomponent.ForceAPIErrorDialogSubComponent;
import com.fenlario.common.fragment.di.subcomponent.ForceHTTPErrorDialogSubComponent;
import com.fenlario.common.fragment.di.subcomponent.ForceUpdateDialogFragmentSubComponent;
import com.fenlario.common.fragment.di.subcomponent.HwAlertDialogFragmentSubComponent;
import com.fenlario.common.fragment.di.subcomponent.HwDialogFragmentSubComponent;
import com.fenlario.common.fragment.di.subcomponent.HwPhoneDialogFragmentSubComponent;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.rateapp.RateAppDialog;
import com.fenlario.common.rateapp.RateAppDialog_MembersInjector;
import com.fenlario.common.rateapp.di.subcomponent.RateAppDialogSubComponent;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.model.user.ICustomerProfile;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import java.util.Map;

import javax.inject.Provider;

/**
 * Obtain instances through builder(), since the constructor is private. State is set once in the
 * constructor and initialize, and the non-static inner classes below reach the shared
 * ActivitySubcomponent through the enclosing instance, so a fragment subcomponent built from this
 * component reads exactly the services this activity was injected with.
 */
public final class DaggerCarsConfirmationActivityMVPComponent implements CarsConfirmationActivityMVPComponent {
  /**
   * The provider fields from here down to rateAppDialogSubComponentBuilderProvider back the
   * fifteen entries of the fragment injector map. Their get() methods return a newly constructed
   * builder on every call, so the fragment seeded into one builder is never seen by a later
   * injection of another fragment.
   */
  private Provider<CarsTermsAndConditionsFragmentSubComponent.Builder>
      carsTermsAndConditionsFragmentSubComponentBuilderProvider;

  private Provider<CarsTripSummaryFragmentSubComponent.Builder>
      carsTripSummaryFragmentSubComponentBuilderProvider;

  private Provider<CarsInformationFragmentSubComponent.Builder>
      carsInformationFragmentSubComponentBuilderProvider;

  private Provider<FullScreenMapFragmentSubComponent.Builder>
      fullScreenMapFragmentSubComponentBuilderProvider;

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

  private Provider<CarsTotalDialogFragmentSubComponent.Builder>
      carsTotalDialogFragmentSubComponentBuilderProvider;

  private Provider<MarketingCampaignDialogFragmentSubComponent.Builder>
      marketingCampaignDialogFragmentSubComponentBuilderProvider;

  private Provider<SocialShareDialogFragmentSubComponent.Builder>
      socialShareDialogFragmentSubComponentBuilderProvider;

  private Provider<RateAppDialogSubComponent.Builder>
      rateAppDialogSubComponentBuilderProvider;

  /**
   * Not a key in the fragment injector map; initialize hands it to CarsConfirmationModel_Factory
   * instead, giving the created model access to a CarsConfirmationModelSubComponent builder. The
   * presenter and view builder providers further down follow the same pattern with their own
   * factories.
   */
  private Provider<CarsConfirmationModelSubComponent.Builder>
      carsConfirmationModelSubComponentBuilderProvider;

  /**
   * The service providers declared from here on ask the ActivitySubcomponent again on every get()
   * and keep no result of their own; among the remaining fields, only the three bind providers
   * cache what they return.
   */
  private Provider<IDeviceInfo> getDeviceInfoProvider;

  private Provider<ICustomerProfile> sdkCustomerProfileProvider;

  private Provider<IHwCrashlytics> getHwCrashlyticsProvider;

  private Provider<IHwActivityHelper> appHwActivityHelperProvider;

  /**
   * Plain factory provider: a get() on it would create a new CarsConfirmationModel, which is why
   * the activity reads the model through bindCarsConfirmationModelProvider instead of this field.
   */
  private Provider<CarsConfirmationModel> carsConfirmationModelProvider;

  /**
   * Caching view of carsConfirmationModelProvider typed as the model interface. The first get()
   * creates the model and later calls return that same object for the life of this component.
   */
  private Provider<ICarsConfirmationModel> bindCarsConfirmationModelProvider;

  private Provider<CarsConfirmationPresenterSubComponent.Builder>
      carsConfirmationPresenterSubComponentBuilderProvider;

  private Provider<IDataAccessLayer> getDataAccessLayerProvider;

  private Provider<IHwBaseActivityHelper> sdkHwBaseActivityHelperProvider;

  /**
   * Plain factory for the presenter, wrapped by bindCarsConfirmationPresenterProvider below so
   * that the activity receives one cached presenter per component.
   */
  private Provider<CarsConfirmationPresenter> carsConfirmationPresenterProvider;

  private Provider<ICarsConfirmationPresenter> bindCarsConfirmationPresenterProvider;

  private Provider<CarsConfirmationViewSubComponent.Builder>
      carsConfirmationViewSubComponentBuilderProvider;

  private Provider<LocaleUtils> getLocaleUtilsProvider;

  private Provider<IHwOmnitureHelper> getHwOmnitureHelperProvider;

  private Provider<IHwFloatingNotificationManager> getHwFloatingNotificationManagerProvider;

  /**
   * Plain factory for the view, wrapped by bindCarsConfirmationViewProvider below; the activity
   * reads the cached wrapper, not this field.
   */
  private Provider<CarsConfirmationView> carsConfirmationViewProvider;

  private Provider<ICarsConfirmationView> bindCarsConfirmationViewProvider;

  /**
   * Read by injectCarsConfirmationActivityMVP and, through getActivitySubcomponent, by every inner
   * subcomponent when it injects; it is assigned in the constructor before initialize runs and is
   * final, so it cannot be swapped afterwards.
   */
  private final ActivitySubcomponent activitySubcomponent;

  /**
   * Called from ComponentBuilder.build, the only caller in this class, after both arguments have
   * passed their builder checks, so neither is null here.
   */
  private DaggerCarsConfirmationActivityMVPComponent(
      ActivitySubcomponent appSubcomponent, CarsConfirmationActivityMVP mvpActivityParam) {
    this.activitySubcomponent = appSubcomponent;
    initialize(appSubcomponent, mvpActivityParam);
  }

  /**
   * Assignment order follows dependency order: each Factory.create call reads the provider fields
   * as they stand at that moment, so every provider it takes must already be assigned above it.
   * Moving, for example, the getHwCrashlyticsProvider line below the model factory line would hand
   * the factory a null provider. Nothing is created here beyond providers; the model, presenter
   * and view come into being on the first inject call.
   */
  private void initialize(ActivitySubcomponent appSubcomponent, CarsConfirmationActivityMVP mvpActivityParam) {
    // The anonymous providers and the builders they return are non-static inner classes, so each
    // captures this component; the ActivitySubcomponent is not consulted until a fragment is
    // actually injected through one of them.
    this.carsTermsAndConditionsFragmentSubComponentBuilderProvider = new Provider<CarsTermsAndConditionsFragmentSubComponent.Builder>() {
      @Override
      public CarsTermsAndConditionsFragmentSubComponent.Builder get() {
        return new CarsTermsAndConditionsFragmentSubComponentBuilder();
      }
    };
    this.carsTripSummaryFragmentSubComponentBuilderProvider = new Provider<CarsTripSummaryFragmentSubComponent.Builder>() {
      @Override
      public CarsTripSummaryFragmentSubComponent.Builder get() {
        return new CarsTripSummaryFragmentSubComponentBuilder();
      }
    };
    this.carsInformationFragmentSubComponentBuilderProvider = new Provider<CarsInformationFragmentSubComponent.Builder>() {
      @Override
      public CarsInformationFragmentSubComponent.Builder get() {
        return new CarsInformationFragmentSubComponentBuilder();
      }
    };
    this.fullScreenMapFragmentSubComponentBuilderProvider = new Provider<FullScreenMapFragmentSubComponent.Builder>() {
      @Override
      public FullScreenMapFragmentSubComponent.Builder get() {
        return new FullScreenMapFragmentSubComponentBuilder();
      }
    };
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
    this.carsTotalDialogFragmentSubComponentBuilderProvider = new Provider<CarsTotalDialogFragmentSubComponent.Builder>() {
      @Override
      public CarsTotalDialogFragmentSubComponent.Builder get() {
        return new CarsTotalDialogFragmentSubComponentBuilder();
      }
    };
    this.marketingCampaignDialogFragmentSubComponentBuilderProvider = new Provider<MarketingCampaignDialogFragmentSubComponent.Builder>() {
      @Override
      public MarketingCampaignDialogFragmentSubComponent.Builder get() {
        return new MarketingCampaignDialogFragmentSubComponentBuilder();
      }
    };
    this.socialShareDialogFragmentSubComponentBuilderProvider = new Provider<SocialShareDialogFragmentSubComponent.Builder>() {
      @Override
      public SocialShareDialogFragmentSubComponent.Builder get() {
        return new SocialShareDialogFragmentSubComponentBuilder();
      }
    };
    this.rateAppDialogSubComponentBuilderProvider = new Provider<RateAppDialogSubComponent.Builder>() {
      @Override
      public RateAppDialogSubComponent.Builder get() {
        return new RateAppDialogSubComponentBuilder();
      }
    };
    // The model's builder provider is created before the model factory line, which reads it; the
    // presenter and view builder providers follow the same rule further down.
    this.carsConfirmationModelSubComponentBuilderProvider = new Provider<CarsConfirmationModelSubComponent.Builder>() {
      @Override
      public CarsConfirmationModelSubComponent.Builder get() {
        return new CarsConfirmationModelSubComponentBuilder();
      }
    };
    // Each adapter stores only the ActivitySubcomponent reference. The crashlytics adapter created
    // here is later passed to the model, presenter and view factories, and the device info and
    // customer profile adapters to both the model and presenter factories.
    this.getDeviceInfoProvider = new DeviceInfoProvider(appSubcomponent);
    this.sdkCustomerProfileProvider = new CustomerProfileProvider(appSubcomponent);
    this.getHwCrashlyticsProvider = new HwCrashlyticsProvider(appSubcomponent);
    this.appHwActivityHelperProvider = new AppHwActivityHelperProvider(appSubcomponent);
    // The factory receives providers, not values, so the dependencies are resolved when the model
    // is first requested. Arguments must match the factory's create signature by position: for
    // example, the crashlytics provider is third here but second in the presenter factory call.
    this.carsConfirmationModelProvider = CarsConfirmationModel_Factory.create(carsConfirmationModelSubComponentBuilderProvider, getDeviceInfoProvider, sdkCustomerProfileProvider, getHwCrashlyticsProvider, appHwActivityHelperProvider);
    // The raw Provider cast lets a provider of CarsConfirmationModel stand in for a provider of
    // ICarsConfirmationModel. DoubleCheck then caches the first instance, so if inject is called
    // on this component twice, with two activity objects, both receive the same model.
    this.bindCarsConfirmationModelProvider = DoubleCheck.provider((Provider) carsConfirmationModelProvider);
    this.carsConfirmationPresenterSubComponentBuilderProvider = new Provider<CarsConfirmationPresenterSubComponent.Builder>() {
      @Override
      public CarsConfirmationPresenterSubComponent.Builder get() {
        return new CarsConfirmationPresenterSubComponentBuilder();
      }
    };
    // The data access layer and base activity helper providers are needed only by the presenter
    // factory, so they are created after the model wiring and just before their single consumer.
    this.getDataAccessLayerProvider = new DataAccessLayerProvider(appSubcomponent);
    this.sdkHwBaseActivityHelperProvider = new SdkHwBaseActivityHelperProvider(appSubcomponent);
    // Builds nothing yet; the presenter's six dependencies are fetched when
    // bindCarsConfirmationPresenterProvider first calls get(). The device info, customer profile
    // and crashlytics providers are the same adapter objects handed to the model factory.
    this.carsConfirmationPresenterProvider = CarsConfirmationPresenter_Factory.create(carsConfirmationPresenterSubComponentBuilderProvider, getHwCrashlyticsProvider, getDataAccessLayerProvider, getDeviceInfoProvider, sdkHwBaseActivityHelperProvider, sdkCustomerProfileProvider);
    // Same raw cast and caching as the model binding: one presenter per component, shared by
    // repeated inject calls.
    this.bindCarsConfirmationPresenterProvider = DoubleCheck.provider((Provider) carsConfirmationPresenterProvider);
    this.carsConfirmationViewSubComponentBuilderProvider = new Provider<CarsConfirmationViewSubComponent.Builder>() {
      @Override
      public CarsConfirmationViewSubComponent.Builder get() {
        return new CarsConfirmationViewSubComponentBuilder();
      }
    };
    // These three adapters feed the view factory alone; the view also reuses
    // getHwCrashlyticsProvider, created earlier for the model.
    this.getLocaleUtilsProvider = new LocaleUtilsProvider(appSubcomponent);
    this.getHwOmnitureHelperProvider = new HwOmnitureHelperProvider(appSubcomponent);
    this.getHwFloatingNotificationManagerProvider = new HwFloatingNotificationManagerProvider(appSubcomponent);
    // Five providers, in the order the view factory's create method takes them; the builder
    // provider must be assigned above, which it is.
    this.carsConfirmationViewProvider = CarsConfirmationView_Factory.create(carsConfirmationViewSubComponentBuilderProvider, getLocaleUtilsProvider, getHwOmnitureHelperProvider, getHwCrashlyticsProvider, getHwFloatingNotificationManagerProvider);
    // Last assignment in initialize; once it runs, every provider the inject methods rely on is
    // set.
    this.bindCarsConfirmationViewProvider = DoubleCheck.provider((Provider) carsConfirmationViewProvider);
  }

  /**
   * Fills fields in three groups, HwBaseActivity first, then HwFragmentActivity, then the screen's
   * own fields, and returns the instance it was given. A null from any checked accessor throws
   * NullPointerException at that step, leaving the fields set before it already assigned and the
   * rest untouched.
   */
  private CarsConfirmationActivityMVP injectCarsConfirmationActivityMVP(CarsConfirmationActivityMVP instance) {
    // A new DispatchingAndroidInjector is built on each activity injection from the class map
    // below, and the activity holds it so that fragments it attaches can be routed to the matching
    // subcomponent builders.
    HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    // Accessors are called afresh for each field rather than fetched once and reused, so if an
    // accessor returned a new object per call, different fields here would hold different objects.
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
    // HwBaseActivity receives sdkTuneTracking while the HwFragmentActivity group below receives
    // appHwTuneTracking; these are separate accessors, so the two fields need not refer to the
    // same object.
    HwBaseActivity_MembersInjector.injectMTuneTracking(instance, Preconditions.checkNotNull(activitySubcomponent.sdkTuneTracking(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTealiumHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getTealiumHelper(), "Cannot return null from a non-@Nullable component method"));
    // Tracking helper, device info, user agent, credential, data access layer, image cache,
    // crashlytics, leanplum, locale utils, timeout listener, notification manager and customer
    // profile are injected again at this level through HwFragmentActivity_MembersInjector, each by
    // a new accessor call.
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
    // Model, presenter and view come from the caching providers, so the first inject on this
    // component creates them in this order; if creating the presenter threw, the model would
    // already exist and the view would not yet be created.
    CarsConfirmationActivityMVP_MembersInjector.injectMCarsConfirmationModel(instance, bindCarsConfirmationModelProvider.get());
    CarsConfirmationActivityMVP_MembersInjector.injectMCarsConfirmationPresenter(instance, bindCarsConfirmationPresenterProvider.get());
    CarsConfirmationActivityMVP_MembersInjector.injectMCarsConfirmationView(instance, bindCarsConfirmationViewProvider.get());
    CarsConfirmationActivityMVP_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
    // Passed straight through with no null check, unlike the neighbouring fields.
    CarsConfirmationActivityMVP_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, activitySubcomponent.isGooglePlayServiceAvailability());
    CarsConfirmationActivityMVP_MembersInjector.injectMMapHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwMapWrapper(), "Cannot return null from a non-@Nullable component method"));
    // The screen's own activity helper comes from appHwActivityHelper as an IHwActivityHelper,
    // whereas HwBaseActivity above received sdkHwBaseActivityHelper, a different accessor
    // returning IHwBaseActivityHelper.
    CarsConfirmationActivityMVP_MembersInjector.injectMHwActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.appHwActivityHelper(), "Cannot return null from a non-@Nullable component method"));
    CarsConfirmationActivityMVP_MembersInjector.injectMHomePageInMemoryStorage(instance, Preconditions.checkNotNull(activitySubcomponent.getHomePageInMemoryStorage(), "Cannot return null from a non-@Nullable component method"));
    CarsConfirmationActivityMVP_MembersInjector.injectMTealiumHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getTealiumHelper(), "Cannot return null from a non-@Nullable component method"));
    CarsConfirmationActivityMVP_MembersInjector.injectMRadiusHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwRadiusHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Package-level static accessor through which the inner subcomponents, written as
   * getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this), reach the enclosing
   * component's ActivitySubcomponent.
   */
  static ActivitySubcomponent getActivitySubcomponent(
      DaggerCarsConfirmationActivityMVPComponent instance) {
    return instance.activitySubcomponent;
  }

  /**
   * Entry point: callers must pass both activity(...) and appSubcomponent(...), in either order,
   * before build(); a builder missing either fails in build.
   */
  public static CarsConfirmationActivityMVPComponent.Builder builder() {
    return new ComponentBuilder();
  }

  /**
   * Combines the class-keyed factory map with an empty string-keyed map, so the only classes this
   * injector can serve are the fifteen keys listed below; a fragment whose runtime class is not a
   * key finds no factory here. The CarsConfirmation model, presenter and view subcomponents are
   * not reachable through it.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory
        .newInstance(
            getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
            ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  /**
   * Keys are exact classes. The raw casts turn each Provider of a subcomponent Builder into a
   * Provider of AndroidInjector.Factory, unchecked at compile time. Expected size 15 matches the
   * fifteen put calls and only presizes the builder; a duplicate key would make build() throw
   * IllegalArgumentException. A new map is built on every call.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return ImmutableMap
        .<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(15)
        .put(CarsTermsAndConditionsFragment.class, (Provider) carsTermsAndConditionsFragmentSubComponentBuilderProvider)
        .put(CarsTripSummaryFragment.class, (Provider) carsTripSummaryFragmentSubComponentBuilderProvider)
        .put(CarsInformationFragment.class, (Provider) carsInformationFragmentSubComponentBuilderProvider)
        .put(FullScreenMapFragment.class, (Provider) fullScreenMapFragmentSubComponentBuilderProvider)
        .put(HwDialogFragment.class, (Provider) hwDialogFragmentSubComponentBuilderProvider)
        .put(HwAlertDialogFragment.class, (Provider) hwAlertDialogFragmentSubComponentBuilderProvider)
        .put(EnvironmentDialog.class, (Provider) environmentDialogSubComponentBuilderProvider)
        .put(ForceAPIErrorDialog.class, (Provider) forceAPIErrorDialogSubComponentBuilderProvider)
        .put(ForceHTTPErrorDialog.class, (Provider) forceHTTPErrorDialogSubComponentBuilderProvider)
        .put(HwPhoneDialogFragment.class, (Provider) hwPhoneDialogFragmentSubComponentBuilderProvider)
        .put(ForceUpdateDialogFragment.class, (Provider) forceUpdateDialogFragmentSubComponentBuilderProvider)
        .put(CarsTotalDialogFragment.class, (Provider) carsTotalDialogFragmentSubComponentBuilderProvider)
        .put(MarketingCampaignDialogFragment.class, (Provider) marketingCampaignDialogFragmentSubComponentBuilderProvider)
        .put(SocialShareDialogFragment.class, (Provider) socialShareDialogFragmentSubComponentBuilderProvider)
        .put(RateAppDialog.class, (Provider) rateAppDialogSubComponentBuilderProvider)
        .build();
  }

  /**
   * May be called more than once; each call repeats every field assignment and builds a new
   * dispatching injector, while the model, presenter and view stay the cached instances from the
   * first call.
   */
  @Override
  public void inject(CarsConfirmationActivityMVP mvpActivity) {
    injectCarsConfirmationActivityMVP(mvpActivity);
  }

  /**
   * Collects the two required inputs. The setters reject null at once with NullPointerException,
   * and build rejects a value that was never set with IllegalStateException naming its class.
   */
  private static final class ComponentBuilder implements CarsConfirmationActivityMVPComponent.Builder {
    private CarsConfirmationActivityMVP mvpActivity;

    private ActivitySubcomponent appSubcomponent;

    @Override
    public CarsConfirmationActivityMVPComponent build() {
      // The activity is checked before the subcomponent, so when both are missing the error names
      // CarsConfirmationActivityMVP.
      Preconditions.checkBuilderRequirement(mvpActivity, CarsConfirmationActivityMVP.class);
      Preconditions.checkBuilderRequirement(appSubcomponent, ActivitySubcomponent.class);
      // Each build() returns a new component, so two builds from one builder share the activity
      // and subcomponent but not their cached model, presenter or view.
      return new DaggerCarsConfirmationActivityMVPComponent(appSubcomponent, mvpActivity);
    }

    @Override
    public ComponentBuilder activity(CarsConfirmationActivityMVP mvpActivity) {
      // Returns this for chaining; calling it again replaces the stored activity.
      this.mvpActivity = Preconditions.checkNotNull(mvpActivity);
      return this;
    }

    @Override
    public ComponentBuilder appSubcomponent(ActivitySubcomponent appSubcomponent) {
      // Returns this for chaining; a second call replaces the stored subcomponent.
      this.appSubcomponent = Preconditions.checkNotNull(appSubcomponent);
      return this;
    }
  }

  /**
   * Adapts an ActivitySubcomponent accessor to a Provider so factories can take it. get() keeps no
   * result and throws NullPointerException with the given message when getDeviceInfo returns null.
   * The model and presenter factories take it.
   */
  private static class DeviceInfoProvider implements Provider<IDeviceInfo> {
    private final ActivitySubcomponent activitySubcomponent;

    DeviceInfoProvider(ActivitySubcomponent appSubcomponent) {
      this.activitySubcomponent = appSubcomponent;
    }

    @Override
    public IDeviceInfo get() {
      return Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls sdkCustomerProfile, the same accessor the activity's customer profile fields use; given
   * to the model and presenter factories.
   */
  private static class CustomerProfileProvider implements Provider<ICustomerProfile> {
    private final ActivitySubcomponent activitySubcomponent;

    CustomerProfileProvider(ActivitySubcomponent appSubcomponent) {
      this.activitySubcomponent = appSubcomponent;
    }

    @Override
    public ICustomerProfile get() {
      return Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The single instance of this adapter is handed to the model, presenter and view factories, so
   * all three resolve crashlytics through getHwCrashlytics.
   */
  private static class HwCrashlyticsProvider implements Provider<IHwCrashlytics> {
    private final ActivitySubcomponent activitySubcomponent;

    HwCrashlyticsProvider(ActivitySubcomponent appSubcomponent) {
      this.activitySubcomponent = appSubcomponent;
    }

    @Override
    public IHwCrashlytics get() {
      return Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies IHwActivityHelper from appHwActivityHelper; the model factory is its only consumer,
   * while the presenter factory takes SdkHwBaseActivityHelperProvider instead.
   */
  private static class AppHwActivityHelperProvider implements Provider<IHwActivityHelper> {
    private final ActivitySubcomponent activitySubcomponent;

    AppHwActivityHelperProvider(ActivitySubcomponent appSubcomponent) {
      this.activitySubcomponent = appSubcomponent;
    }

    @Override
    public IHwActivityHelper get() {
      return Preconditions.checkNotNull(activitySubcomponent.appHwActivityHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed by the presenter factory alone.
   */
  private static class DataAccessLayerProvider implements Provider<IDataAccessLayer> {
    private final ActivitySubcomponent activitySubcomponent;

    DataAccessLayerProvider(ActivitySubcomponent appSubcomponent) {
      this.activitySubcomponent = appSubcomponent;
    }

    @Override
    public IDataAccessLayer get() {
      return Preconditions.checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Different accessor and type from AppHwActivityHelperProvider; consumed by the presenter
   * factory alone.
   */
  private static class SdkHwBaseActivityHelperProvider implements Provider<IHwBaseActivityHelper> {
    private final ActivitySubcomponent activitySubcomponent;

    SdkHwBaseActivityHelperProvider(ActivitySubcomponent appSubcomponent) {
      this.activitySubcomponent = appSubcomponent;
    }

    @Override
    public IHwBaseActivityHelper get() {
      return Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed by the view factory alone.
   */
  private static class LocaleUtilsProvider implements Provider<LocaleUtils> {
    private final ActivitySubcomponent activitySubcomponent;

    LocaleUtilsProvider(ActivitySubcomponent appSubcomponent) {
      this.activitySubcomponent = appSubcomponent;
    }

    @Override
    public LocaleUtils get() {
      return Preconditions.checkNotNull(activitySubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed by the view factory alone; the activity and fragments read the same accessor directly
   * rather than through this adapter.
   */
  private static class HwOmnitureHelperProvider implements Provider<IHwOmnitureHelper> {
    private final ActivitySubcomponent activitySubcomponent;

    HwOmnitureHelperProvider(ActivitySubcomponent appSubcomponent) {
      this.activitySubcomponent = appSubcomponent;
    }

    @Override
    public IHwOmnitureHelper get() {
      return Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed by the view factory alone.
   */
  private static class HwFloatingNotificationManagerProvider implements Provider<IHwFloatingNotificationManager> {
    private final ActivitySubcomponent activitySubcomponent;

    HwFloatingNotificationManagerProvider(ActivitySubcomponent appSubcomponent) {
      this.activitySubcomponent = appSubcomponent;
    }

    @Override
    public IHwFloatingNotificationManager get() {
      return Preconditions.checkNotNull(activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The dispatching injector gets a new builder from the provider, seeds it with the fragment and
   * builds. seedInstance rejects null, and build throws IllegalStateException if no fragment was
   * seeded. The fourteen other fragment and dialog builders below follow this same contract.
   */
  private final class CarsTermsAndConditionsFragmentSubComponentBuilder extends CarsTermsAndConditionsFragmentSubComponent.Builder {
    private CarsTermsAndConditionsFragment fragment;

    @Override
    public CarsTermsAndConditionsFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, CarsTermsAndConditionsFragment.class);
      return new CarsTermsAndConditionsFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(CarsTermsAndConditionsFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds no state of its own; inject reads every value from the enclosing component's
   * ActivitySubcomponent when it runs, so the fragment passed to the constructor plays no part in
   * what is injected.
   */
  private final class CarsTermsAndConditionsFragmentSubComponentImpl implements CarsTermsAndConditionsFragmentSubComponent {
    private CarsTermsAndConditionsFragmentSubComponentImpl(CarsTermsAndConditionsFragment fragment) {

    }

    /**
     * Fills the eight HwFragment base fields first, then the fragment's own leanplum field, so
     * getHwLeanplum is asked twice, once per level. A null from a checked accessor stops injection
     * part way through.
     */
    private CarsTermsAndConditionsFragment injectCarsTermsAndConditionsFragment(CarsTermsAndConditionsFragment instance) {
      HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      // Play services availability is passed through with no null check, unlike the other base
      // fields.
      HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).isGooglePlayServiceAvailability());
      HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      CarsTermsAndConditionsFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(CarsTermsAndConditionsFragment instance) {
      injectCarsTermsAndConditionsFragment(instance);
    }
  }

  private final class CarsTripSummaryFragmentSubComponentBuilder extends CarsTripSummaryFragmentSubComponent.Builder {
    private CarsTripSummaryFragment fragment;

    @Override
    public CarsTripSummaryFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, CarsTripSummaryFragment.class);
      return new CarsTripSummaryFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(CarsTripSummaryFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class CarsTripSummaryFragmentSubComponentImpl implements CarsTripSummaryFragmentSubComponent {
    private CarsTripSummaryFragmentSubComponentImpl(CarsTripSummaryFragment fragment) {

    }

    /**
     * Same eight HwFragment base fields as the terms fragment, then the trip summary's locale
     * utils and floating notification manager.
     */
    private CarsTripSummaryFragment injectCarsTripSummaryFragment(CarsTripSummaryFragment instance) {
      HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).isGooglePlayServiceAvailability());
      HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      CarsTripSummaryFragment_MembersInjector.injectMLocaleUtils(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
      CarsTripSummaryFragment_MembersInjector.injectMNotificationManager(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(CarsTripSummaryFragment instance) {
      injectCarsTripSummaryFragment(instance);
    }
  }

  private final class CarsInformationFragmentSubComponentBuilder extends CarsInformationFragmentSubComponent.Builder {
    private CarsInformationFragment fragment;

    @Override
    public CarsInformationFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, CarsInformationFragment.class);
      return new CarsInformationFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(CarsInformationFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class CarsInformationFragmentSubComponentImpl implements CarsInformationFragmentSubComponent {
    private CarsInformationFragmentSubComponentImpl(CarsInformationFragment fragment) {

    }

    /**
     * Same eight HwFragment base fields, then the information fragment's locale utils and the
     * image loader from getHwImageLoader.
     */
    private CarsInformationFragment injectCarsInformationFragment(CarsInformationFragment instance) {
      HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).isGooglePlayServiceAvailability());
      HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      CarsInformationFragment_MembersInjector.injectMLocaleUtils(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
      CarsInformationFragment_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getHwImageLoader(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(CarsInformationFragment instance) {
      injectCarsInformationFragment(instance);
    }
  }

  private final class FullScreenMapFragmentSubComponentBuilder extends FullScreenMapFragmentSubComponent.Builder {
    private FullScreenMapFragment fragment;

    @Override
    public FullScreenMapFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, FullScreenMapFragment.class);
      return new FullScreenMapFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(FullScreenMapFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class FullScreenMapFragmentSubComponentImpl implements FullScreenMapFragmentSubComponent {
    private FullScreenMapFragmentSubComponentImpl(FullScreenMapFragment fragment) {

    }

    /**
     * Three levels in order: the eight HwFragment fields, the HwMapFragment map helper from
     * getHwMapWrapper, the same accessor the activity's map helper uses, then
     * FullScreenMapFragment's locale utils.
     */
    private FullScreenMapFragment injectFullScreenMapFragment(FullScreenMapFragment instance) {
      HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).isGooglePlayServiceAvailability());
      HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      HwMapFragment_MembersInjector.injectMMapHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getHwMapWrapper(), "Cannot return null from a non-@Nullable component method"));
      FullScreenMapFragment_MembersInjector.injectMLocaleUtils(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(FullScreenMapFragment instance) {
      injectFullScreenMapFragment(instance);
    }
  }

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

  private final class HwDialogFragmentSubComponentImpl implements HwDialogFragmentSubComponent {
    private HwDialogFragmentSubComponentImpl(HwDialogFragment fragment) {

    }

    /**
     * The smallest dialog injection: only the tracking helper.
     */
    private HwDialogFragment injectHwDialogFragment(HwDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(HwDialogFragment instance) {
      injectHwDialogFragment(instance);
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
     * The tracking helper is set at the HwDialogFragment level and again at the
     * HwAlertDialogFragment level, each from its own getHwOmnitureHelper call.
     */
    private HwAlertDialogFragment injectHwAlertDialogFragment(HwAlertDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwAlertDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(HwAlertDialogFragment instance) {
      injectHwAlertDialogFragment(instance);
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
    private EnvironmentDialogSubComponentImpl(EnvironmentDialog fragment) {

    }

    /**
     * Tracking helper set at the HwDialogFragment level, then again on EnvironmentDialog itself.
     */
    private EnvironmentDialog injectEnvironmentDialog(EnvironmentDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      EnvironmentDialog_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(EnvironmentDialog instance) {
      injectEnvironmentDialog(instance);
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
    private ForceAPIErrorDialogSubComponentImpl(ForceAPIErrorDialog fragment) {

    }

    /**
     * HwDialogFragment tracking helper first, then the dialog's own device info.
     */
    private ForceAPIErrorDialog injectForceAPIErrorDialog(ForceAPIErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceAPIErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(ForceAPIErrorDialog instance) {
      injectForceAPIErrorDialog(instance);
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
    private ForceHTTPErrorDialogSubComponentImpl(ForceHTTPErrorDialog fragment) {

    }

    /**
     * Same pair as the API error dialog: base tracking helper, then device info.
     */
    private ForceHTTPErrorDialog injectForceHTTPErrorDialog(ForceHTTPErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceHTTPErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(ForceHTTPErrorDialog instance) {
      injectForceHTTPErrorDialog(instance);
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
     * Base tracking helper, then the phone dialog's own tracking helper, each a separate accessor
     * call.
     */
    private HwPhoneDialogFragment injectHwPhoneDialogFragment(HwPhoneDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwPhoneDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(HwPhoneDialogFragment instance) {
      injectHwPhoneDialogFragment(instance);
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
     * No HwDialogFragment step here, unlike most dialogs above: only this class's own tracking
     * helper and leanplum fields are filled.
     */
    private ForceUpdateDialogFragment injectForceUpdateDialogFragment(ForceUpdateDialogFragment instance) {
      ForceUpdateDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceUpdateDialogFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(ForceUpdateDialogFragment instance) {
      injectForceUpdateDialogFragment(instance);
    }
  }

  private final class CarsTotalDialogFragmentSubComponentBuilder extends CarsTotalDialogFragmentSubComponent.Builder {
    private CarsTotalDialogFragment fragment;

    @Override
    public CarsTotalDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, CarsTotalDialogFragment.class);
      return new CarsTotalDialogFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(CarsTotalDialogFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class CarsTotalDialogFragmentSubComponentImpl implements CarsTotalDialogFragmentSubComponent {
    private CarsTotalDialogFragmentSubComponentImpl(CarsTotalDialogFragment fragment) {

    }

    /**
     * Base tracking helper from the HwDialogFragment level, then the total dialog's leanplum
     * field.
     */
    private CarsTotalDialogFragment injectCarsTotalDialogFragment(CarsTotalDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      CarsTotalDialogFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(CarsTotalDialogFragment instance) {
      injectCarsTotalDialogFragment(instance);
    }
  }

  private final class MarketingCampaignDialogFragmentSubComponentBuilder extends MarketingCampaignDialogFragmentSubComponent.Builder {
    private MarketingCampaignDialogFragment fragment;

    @Override
    public MarketingCampaignDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, MarketingCampaignDialogFragment.class);
      return new MarketingCampaignDialogFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(MarketingCampaignDialogFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class MarketingCampaignDialogFragmentSubComponentImpl implements MarketingCampaignDialogFragmentSubComponent {
    private MarketingCampaignDialogFragmentSubComponentImpl(MarketingCampaignDialogFragment fragment) {

    }

    /**
     * Only this class's own tracking helper is filled; there is no HwDialogFragment step.
     */
    private MarketingCampaignDialogFragment injectMarketingCampaignDialogFragment(
        MarketingCampaignDialogFragment instance) {
      MarketingCampaignDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(MarketingCampaignDialogFragment instance) {
      injectMarketingCampaignDialogFragment(instance);
    }
  }

  private final class SocialShareDialogFragmentSubComponentBuilder extends SocialShareDialogFragmentSubComponent.Builder {
    private SocialShareDialogFragment fragment;

    @Override
    public SocialShareDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, SocialShareDialogFragment.class);
      return new SocialShareDialogFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(SocialShareDialogFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class SocialShareDialogFragmentSubComponentImpl implements SocialShareDialogFragmentSubComponent {
    private SocialShareDialogFragmentSubComponentImpl(SocialShareDialogFragment fragment) {

    }

    /**
     * Same shape as the marketing campaign dialog: just its own tracking helper.
     */
    private SocialShareDialogFragment injectSocialShareDialogFragment(
        SocialShareDialogFragment instance) {
      SocialShareDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(SocialShareDialogFragment instance) {
      injectSocialShareDialogFragment(instance);
    }
  }

  private final class RateAppDialogSubComponentBuilder extends RateAppDialogSubComponent.Builder {
    private RateAppDialog dialog;

    @Override
    public RateAppDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(dialog, RateAppDialog.class);
      return new RateAppDialogSubComponentImpl(dialog);
    }

    @Override
    public void seedInstance(RateAppDialog instance) {
      this.dialog = Preconditions.checkNotNull(instance);
    }
  }

  private final class RateAppDialogSubComponentImpl implements RateAppDialogSubComponent {
    private RateAppDialogSubComponentImpl(RateAppDialog fragment) {

    }

    /**
     * The widest dialog injection: base tracking helper, then its own tracking helper, activity
     * helper from appHwActivityHelper, customer profile, device info and user agent, in that
     * order.
     */
    private RateAppDialog injectRateAppDialog(RateAppDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      RateAppDialog_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      RateAppDialog_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).appHwActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      RateAppDialog_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      RateAppDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      RateAppDialog_MembersInjector.injectMUserAgent(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getUserAgent(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(RateAppDialog instance) {
      injectRateAppDialog(instance);
    }
  }

  /**
   * Takes no seed instance, so build() has no requirement to check and returns a new
   * implementation on every call, unlike the fragment builders.
   */
  private final class CarsConfirmationModelSubComponentBuilder implements CarsConfirmationModelSubComponent.Builder {
    @Override
    public CarsConfirmationModelSubComponent build() {
      return new CarsConfirmationModelSubComponentImpl();
    }
  }

  private final class CarsConfirmationModelSubComponentImpl implements CarsConfirmationModelSubComponent {
    private CarsConfirmationModelSubComponentImpl() {

    }

    /**
     * Fills the model's four fields from the same accessors that its factory's providers wrap:
     * device info, customer profile, crashlytics and appHwActivityHelper.
     */
    private CarsConfirmationModel injectCarsConfirmationModel(CarsConfirmationModel instance) {
      CarsConfirmationModel_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      CarsConfirmationModel_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      CarsConfirmationModel_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      CarsConfirmationModel_MembersInjector.injectMHwActivityHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).appHwActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(CarsConfirmationModel instance) {
      injectCarsConfirmationModel(instance);
    }
  }

  /**
   * Like the model builder: no seed, and each build() returns a new implementation.
   */
  private final class CarsConfirmationPresenterSubComponentBuilder implements CarsConfirmationPresenterSubComponent.Builder {
    @Override
    public CarsConfirmationPresenterSubComponent build() {
      return new CarsConfirmationPresenterSubComponentImpl();
    }
  }

  private final class CarsConfirmationPresenterSubComponentImpl implements CarsConfirmationPresenterSubComponent {
    private CarsConfirmationPresenterSubComponentImpl() {

    }

    /**
     * Five fields from the same accessors the presenter factory's providers use; the activity
     * helper here is sdkHwBaseActivityHelper, not appHwActivityHelper.
     */
    private CarsConfirmationPresenter injectCarsConfirmationPresenter(
        CarsConfirmationPresenter instance) {
      CarsConfirmationPresenter_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      CarsConfirmationPresenter_MembersInjector.injectMDataAccessLayer(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
      CarsConfirmationPresenter_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      CarsConfirmationPresenter_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      CarsConfirmationPresenter_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(CarsConfirmationPresenter instance) {
      injectCarsConfirmationPresenter(instance);
    }
  }

  /**
   * Like the model and presenter builders: no seed, and each build() returns a new implementation.
   */
  private final class CarsConfirmationViewSubComponentBuilder implements CarsConfirmationViewSubComponent.Builder {
    @Override
    public CarsConfirmationViewSubComponent build() {
      return new CarsConfirmationViewSubComponentImpl();
    }
  }

  private final class CarsConfirmationViewSubComponentImpl implements CarsConfirmationViewSubComponent {
    private CarsConfirmationViewSubComponentImpl() {

    }

    /**
     * Fills the view's locale utils, tracking helper, crashlytics and floating notification
     * manager, matching the providers given to the view factory.
     */
    private CarsConfirmationView injectCarsConfirmationView(CarsConfirmationView instance) {
      CarsConfirmationView_MembersInjector.injectMLocaleUtils(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
      CarsConfirmationView_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      CarsConfirmationView_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      CarsConfirmationView_MembersInjector.injectMNotificationManager(instance, Preconditions.checkNotNull(getActivitySubcomponent(DaggerCarsConfirmationActivityMVPComponent.this).getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(CarsConfirmationView instance) {
      injectCarsConfirmationView(instance);
    }
  }
}
