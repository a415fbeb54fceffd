/*
 * Builds the object graph for TravelerPaymentActivity on top of a parent ActivitySubcomponent. The
 * parent supplies services such as device info, validators, tracking helpers and the traveler
 * payment data layer. A caller gets a builder, supplies both the activity and the parent, and
 * calls inject. inject fills the activity's fields in base-class-to-subclass order and hands it a
 * DispatchingAndroidInjector that maps thirteen fragment and dialog classes to providers of fresh
 * subcomponent builders. Each fragment subcomponent fills its target's fields; the four MVP
 * fragments and the insurance fragment also get a memoized presenter. That presenter is
 * constructed with a provider of a presenter subcomponent whose inject fills presenter fields from
 * the same parent.
 */
package com.fenlario.common.travelerpayment.di.component;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.fenlario.cars.payment.api.ICarsAddInsurancePresenter;
import com.fenlario.cars.payment.di.subcomponent.CarsAddInsuranceFragmentSubComponent;
import com.fenlario.cars.payment.di.subcomponent.CarsAddInsurancePresenterSubComponent;
import com.fenlario.cars.payment.fragment.CarsAddInsuranceFragment;
import com.fenlario.cars.payment.fragment.CarsAddInsuranceFragment_MembersInjector;
import com.fenlario.cars.payment.presenter.CarsAddInsurancePresenter;
import com.fenlario.cars.payment.presenter.CarsAddInsurancePresenter_Factory;
import com.fenlario.cars.payment.presenter.CarsAddInsurancePresenter_MembersInjector;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.HwBaseActivity_MembersInjector;
import com.fenlario.common.activity.HwFragmentActivity_MembersInjector;
import com.fenlario.common.citypicker.CityPickerDialog;
import com.fenlario.common.citypicker.CityPickerDialog_MembersInjector;
import com.fenlario.common.citypicker.di.subcomponent.CityPickerDialogSubComponent;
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
import com.fenlario.common.payment.api.IPaymentInfoListPresenter;
import com.fenlario.common.payment.api.IPaymentInfoPresenter;
import com.fenlario.common.payment.di.module.PaymentInfoFragmentMVPModule;
import com.fenlario.common.payment.di.module.PaymentInfoFragmentMVPModule_ProvidePaymentInfPresenterFactory;
import com.fenlario.common.payment.di.subcomponent.PaymentInfoFragmentMVPSubComponent;
import com.fenlario.common.payment.di.subcomponent.PaymentInfoListFragmentMVPSubComponent;
import com.fenlario.common.payment.di.subcomponent.PaymentInfoListPresenterSubComponent;
import com.fenlario.common.payment.di.subcomponent.PaymentInfoPresenterSubComponent;
import com.fenlario.common.payment.fragment.PaymentInfoFragmentMVP;
import com.fenlario.common.payment.fragment.PaymentInfoFragmentMVP_MembersInjector;
import com.fenlario.common.payment.fragment.PaymentInfoListFragmentMVP;
import com.fenlario.common.payment.fragment.PaymentInfoListFragmentMVP_MembersInjector;
import com.fenlario.common.payment.presenter.PaymentInfoListPresenter;
import com.fenlario.common.payment.presenter.PaymentInfoListPresenter_Factory;
import com.fenlario.common.payment.presenter.PaymentInfoListPresenter_MembersInjector;
import com.fenlario.common.payment.presenter.PaymentInfoPresenter;
import com.fenlario.common.payment.presenter.PaymentInfoPresenter_Factory;
import com.fenlario.common.payment.presenter.PaymentInfoPresenter_MembersInjector;
import com.fenlario.common.traveler.ITravelerPaymentDataAccessLayer;
import com.fenlario.common.traveler.api.ITravelerInfoListPresenter;
import com.fenlario.common.traveler.api.ITravelerInfoPresenter;
import com.fenlario.common.traveler.di.subcomponent.TravelerInfoFragmentMVPSubComponent;
import com.fenlario.common.traveler.di.subcomponent.TravelerInfoListFragmentMVPSubComponent;
import com.fenlario.common.traveler.di.subcomponent.TravelerInfoListPresenterSubComponent;
import com.fenlario.common.traveler.di.subcomponent.TravelerInfoPresenterSubComponent;
import com.fenlario.common.traveler.fragment.TravelerInfoFragmentMVP;
import com.fenlario.common.traveler.fragment.TravelerInfoFragmentMVP_MembersInjector;
import com.fenlario.common.traveler.fragment.TravelerInfoListFragmentMVP;
import com.fenlario.common.traveler.fragment.TravelerInfoListFragmentMVP_MembersInjector;
import com.fenlario.common.traveler.presenter.TravelerInfoListPresenter;
import com.fenlario.common.traveler.presenter.TravelerInfoListPresenter_Factory;
import com.fenlario.common.traveler.presenter.TravelerInfoListPresenter_MembersInjector;
import com.fenlario.common.traveler.presenter.TravelerInfoPresenter;
import com.fenlario.common.traveler.presenter.TravelerInfoPresenter_Factory;
import com.fenlario.common.traveler.presenter.TravelerInfoPresenter_MembersInjector;
import com.fenlario.common.travelerpayment.activity.TravelerPaymentActivity;
import com.fenlario.common.travelerpayment.activity.TravelerPaymentActivity_MembersInjector;
import com.fenlario.common.validation.account.TravelerValidator;
import com.fenlario.common.validation.creditcard.CreditCardValidator;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Only the private builder can create an instance, so a component always has a non-null parent and
 * activity. Every inner non-static subcomponent class reads the activitySubcomponent field through
 * the enclosing instance, which it keeps reachable. The static adapter providers hold the parent
 * directly instead.
 */
@SuppressWarnings("all")
public final class DaggerTravelerPaymentActivityComponent implements TravelerPaymentActivityComponent {
  /**
   * Parent graph that supplies nearly every injected value in this class. It is assigned once in
   * the constructor and never replaced. Its getters are called again on each injection, so nothing
   * is cached at this level.
   */
  private final ActivitySubcomponent activitySubcomponent;

  /**
   * This field and the twelve after it, through
   * forceUpdateDialogFragmentSubComponentBuilderProvider, are the values of the injector map. Each
   * get() returns a new builder, so every fragment or dialog instance that is injected gets its
   * own subcomponent.
   */
  private Provider<PaymentInfoFragmentMVPSubComponent.Builder> paymentInfoFragmentMVPSubComponentBuilderProvider;

  private Provider<PaymentInfoListFragmentMVPSubComponent.Builder> paymentInfoListFragmentMVPSubComponentBuilderProvider;

  private Provider<TravelerInfoFragmentMVPSubComponent.Builder> travelerInfoFragmentMVPSubComponentBuilderProvider;

  private Provider<TravelerInfoListFragmentMVPSubComponent.Builder> travelerInfoListFragmentMVPSubComponentBuilderProvider;

  private Provider<CarsAddInsuranceFragmentSubComponent.Builder> carsAddInsuranceFragmentSubComponentBuilderProvider;

  private Provider<CityPickerDialogSubComponent.Builder> cityPickerDialogSubComponentBuilderProvider;

  private Provider<HwDialogFragmentSubComponent.Builder> hwDialogFragmentSubComponentBuilderProvider;

  private Provider<HwAlertDialogFragmentSubComponent.Builder> hwAlertDialogFragmentSubComponentBuilderProvider;

  private Provider<EnvironmentDialogSubComponent.Builder> environmentDialogSubComponentBuilderProvider;

  private Provider<ForceAPIErrorDialogSubComponent.Builder> forceAPIErrorDialogSubComponentBuilderProvider;

  private Provider<ForceHTTPErrorDialogSubComponent.Builder> forceHTTPErrorDialogSubComponentBuilderProvider;

  private Provider<HwPhoneDialogFragmentSubComponent.Builder> hwPhoneDialogFragmentSubComponentBuilderProvider;

  private Provider<ForceUpdateDialogFragmentSubComponent.Builder> forceUpdateDialogFragmentSubComponentBuilderProvider;

  /**
   * Presenter subcomponent builder providers like this one are not in the injector map. They are
   * passed as arguments to the presenter factories inside the fragment subcomponents.
   */
  private Provider<PaymentInfoPresenterSubComponent.Builder> paymentInfoPresenterSubComponentBuilderProvider;

  /**
   * Adapter over the parent's getTravelerPaymentDataAccessLayer. All five presenter factories in
   * this class receive it.
   */
  private Provider<ITravelerPaymentDataAccessLayer> getTravelerPaymentDataAccessLayerProvider;

  /**
   * Handed only to PaymentInfoListPresenter_Factory, together with the four adapters the list
   * presenter also needs.
   */
  private Provider<PaymentInfoListPresenterSubComponent.Builder> paymentInfoListPresenterSubComponentBuilderProvider;

  /**
   * Used only by the payment info list presenter factory. The fragments that need a validator
   * fetch one straight from the parent instead.
   */
  private Provider<CreditCardValidator> getCreditCardValidatorProvider;

  /**
   * Shared by the payment info list presenter factory and the cars insurance presenter factory.
   */
  private Provider<IDeviceInfo> getDeviceInfoProvider;

  /**
   * Used only by the payment info list presenter factory. It resolves to the parent's
   * getApplicationContext on each get().
   */
  private Provider<Context> getApplicationContextProvider;

  private Provider<TravelerInfoPresenterSubComponent.Builder> travelerInfoPresenterSubComponentBuilderProvider;

  /**
   * Handed to TravelerInfoListPresenter_Factory together with the validator and data layer
   * adapters.
   */
  private Provider<TravelerInfoListPresenterSubComponent.Builder> travelerInfoListPresenterSubComponentBuilderProvider;

  /**
   * Used only by the traveler info list presenter factory. The traveler list fragment receives its
   * validator directly from the parent.
   */
  private Provider<TravelerValidator> getTravelerValidatorProvider;

  /**
   * Handed to CarsAddInsurancePresenter_Factory. A new builder is returned each time it is asked.
   */
  private Provider<CarsAddInsurancePresenterSubComponent.Builder> carsAddInsurancePresenterSubComponentBuilderProvider;

  /**
   * Private, so only TravelerPaymentActivityComponentBuilder creates a component, and only after
   * it has checked both arguments for null. The parent is stored before initialize runs, although
   * initialize reads it from its parameter rather than from the field.
   */
  private DaggerTravelerPaymentActivityComponent(ActivitySubcomponent activitySubcomponentParam,
      TravelerPaymentActivity activityParam) {
    this.activitySubcomponent = activitySubcomponentParam;
    initialize(activitySubcomponentParam,activityParam);

  }

  /**
   * Returns a new builder on every call, so two activities never share builder state.
   */
  public static TravelerPaymentActivityComponent.Builder builder() {
    return new TravelerPaymentActivityComponentBuilder();
  }

  /**
   * Only assigns providers; no builder, adapter target or presenter is created yet. The anonymous
   * providers build a builder only when get() is called, and the adapters merely capture the
   * parent. Fragment subcomponents reading these fields can only be built after the constructor
   * returns, and by then every field is set.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ActivitySubcomponent activitySubcomponentParam,
      final TravelerPaymentActivity activityParam) {
    // Example: injecting two PaymentInfoFragmentMVP instances calls get() twice and yields two
    // distinct builders, hence two subcomponents and two presenters.
    this.paymentInfoFragmentMVPSubComponentBuilderProvider = new Provider<PaymentInfoFragmentMVPSubComponent.Builder>() {
      @Override
      public PaymentInfoFragmentMVPSubComponent.Builder get() {
        return new PaymentInfoFragmentMVPSubComponentBuilderImpl();
      }
    };
    this.paymentInfoListFragmentMVPSubComponentBuilderProvider = new Provider<PaymentInfoListFragmentMVPSubComponent.Builder>() {
      @Override
      public PaymentInfoListFragmentMVPSubComponent.Builder get() {
        return new PaymentInfoListFragmentMVPSubComponentBuilderImpl();
      }
    };
    this.travelerInfoFragmentMVPSubComponentBuilderProvider = new Provider<TravelerInfoFragmentMVPSubComponent.Builder>() {
      @Override
      public TravelerInfoFragmentMVPSubComponent.Builder get() {
        return new TravelerInfoFragmentMVPSubComponentBuilderImpl();
      }
    };
    this.travelerInfoListFragmentMVPSubComponentBuilderProvider = new Provider<TravelerInfoListFragmentMVPSubComponent.Builder>() {
      @Override
      public TravelerInfoListFragmentMVPSubComponent.Builder get() {
        return new TravelerInfoListFragmentMVPSubComponentBuilderImpl();
      }
    };
    this.carsAddInsuranceFragmentSubComponentBuilderProvider = new Provider<CarsAddInsuranceFragmentSubComponent.Builder>() {
      @Override
      public CarsAddInsuranceFragmentSubComponent.Builder get() {
        return new CarsAddInsuranceFragmentSubComponentBuilderImpl();
      }
    };
    this.cityPickerDialogSubComponentBuilderProvider = new Provider<CityPickerDialogSubComponent.Builder>() {
      @Override
      public CityPickerDialogSubComponent.Builder get() {
        return new CityPickerDialogSubComponentBuilderImpl();
      }
    };
    this.hwDialogFragmentSubComponentBuilderProvider = new Provider<HwDialogFragmentSubComponent.Builder>() {
      @Override
      public HwDialogFragmentSubComponent.Builder get() {
        return new HwDialogFragmentSubComponentBuilderImpl();
      }
    };
    this.hwAlertDialogFragmentSubComponentBuilderProvider = new Provider<HwAlertDialogFragmentSubComponent.Builder>() {
      @Override
      public HwAlertDialogFragmentSubComponent.Builder get() {
        return new HwAlertDialogFragmentSubComponentBuilderImpl();
      }
    };
    this.environmentDialogSubComponentBuilderProvider = new Provider<EnvironmentDialogSubComponent.Builder>() {
      @Override
      public EnvironmentDialogSubComponent.Builder get() {
        return new EnvironmentDialogSubComponentBuilderImpl();
      }
    };
    this.forceAPIErrorDialogSubComponentBuilderProvider = new Provider<ForceAPIErrorDialogSubComponent.Builder>() {
      @Override
      public ForceAPIErrorDialogSubComponent.Builder get() {
        return new ForceAPIErrorDialogSubComponentBuilderImpl();
      }
    };
    this.forceHTTPErrorDialogSubComponentBuilderProvider = new Provider<ForceHTTPErrorDialogSubComponent.Builder>() {
      @Override
      public ForceHTTPErrorDialogSubComponent.Builder get() {
        return new ForceHTTPErrorDialogSubComponentBuilderImpl();
      }
    };
    this.hwPhoneDialogFragmentSubComponentBuilderProvider = new Provider<HwPhoneDialogFragmentSubComponent.Builder>() {
      @Override
      public HwPhoneDialogFragmentSubComponent.Builder get() {
        return new HwPhoneDialogFragmentSubComponentBuilderImpl();
      }
    };
    this.forceUpdateDialogFragmentSubComponentBuilderProvider = new Provider<ForceUpdateDialogFragmentSubComponent.Builder>() {
      @Override
      public ForceUpdateDialogFragmentSubComponent.Builder get() {
        return new ForceUpdateDialogFragmentSubComponentBuilderImpl();
      }
    };
    // Returns a builder with no seed and no inputs; any number of presenter subcomponents can be
    // built from it.
    this.paymentInfoPresenterSubComponentBuilderProvider = new Provider<PaymentInfoPresenterSubComponent.Builder>() {
      @Override
      public PaymentInfoPresenterSubComponent.Builder get() {
        return new PaymentInfoPresenterSubComponentBuilderImpl();
      }
    };
    // Adapters get the parent passed in explicitly because they are static nested classes with no
    // enclosing instance.
    this.getTravelerPaymentDataAccessLayerProvider = new TravelerPaymentDataAccessLayerProvider(activitySubcomponentParam);
    this.paymentInfoListPresenterSubComponentBuilderProvider = new Provider<PaymentInfoListPresenterSubComponent.Builder>() {
      @Override
      public PaymentInfoListPresenterSubComponent.Builder get() {
        return new PaymentInfoListPresenterSubComponentBuilderImpl();
      }
    };
    // These three adapters, like the data layer one, look up the parent on every get() and throw
    // NullPointerException if it returns null.
    this.getCreditCardValidatorProvider = new CreditCardValidatorProvider(activitySubcomponentParam);
    this.getDeviceInfoProvider = new DeviceInfoProvider(activitySubcomponentParam);
    this.getApplicationContextProvider = new ApplicationContextProvider(activitySubcomponentParam);
    this.travelerInfoPresenterSubComponentBuilderProvider = new Provider<TravelerInfoPresenterSubComponent.Builder>() {
      @Override
      public TravelerInfoPresenterSubComponent.Builder get() {
        return new TravelerInfoPresenterSubComponentBuilderImpl();
      }
    };
    this.travelerInfoListPresenterSubComponentBuilderProvider = new Provider<TravelerInfoListPresenterSubComponent.Builder>() {
      @Override
      public TravelerInfoListPresenterSubComponent.Builder get() {
        return new TravelerInfoListPresenterSubComponentBuilderImpl();
      }
    };
    // The last adapter; it is needed only by the traveler info list presenter factory.
    this.getTravelerValidatorProvider = new TravelerValidatorProvider(activitySubcomponentParam);
    this.carsAddInsurancePresenterSubComponentBuilderProvider = new Provider<CarsAddInsurancePresenterSubComponent.Builder>() {
      @Override
      public CarsAddInsurancePresenterSubComponent.Builder get() {
        return new CarsAddInsurancePresenterSubComponentBuilderImpl();
      }
    };
  }

  /**
   * Public injection point for the activity. It ignores the instance returned by the private
   * helper.
   */
  @Override
  public void inject(TravelerPaymentActivity activity) {
    injectTravelerPaymentActivity(activity);
  }

  /**
   * Fills fields declared in HwBaseActivity first, then HwFragmentActivity, then
   * TravelerPaymentActivity. If any non-null check fails, a NullPointerException with the shown
   * message stops injection and the fields set before that point stay set.
   */
  @SuppressWarnings("unchecked")
  private TravelerPaymentActivity injectTravelerPaymentActivity(TravelerPaymentActivity instance) {
    // A new DispatchingAndroidInjector is built on each call. Injecting the same activity twice
    // replaces its fragment injector with a new one over the same providers.
    HwBaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    // Each value in this run comes straight from a parent getter and is null-checked before the
    // matching HwBaseActivity field is set.
    HwBaseActivity_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMUserAgent(instance, Preconditions.checkNotNull(activitySubcomponent.getUserAgent(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMCustomerCredential(instance, Preconditions.checkNotNull(activitySubcomponent.getCustomerCredential(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMDataAccessLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMMemoryLruImageCache(instance, Preconditions.checkNotNull(activitySubcomponent.getMemoryLruImageCache(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMLocaleUtils(instance, Preconditions.checkNotNull(activitySubcomponent.getLocaleUtils(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMNotificationManager(instance, Preconditions.checkNotNull(activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    // The customer profile and the activity helper come from sdk-prefixed parent getters, not
    // get-prefixed ones.
    HwBaseActivity_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTimeOutListener(instance, Preconditions.checkNotNull(activitySubcomponent.getResultTimeoutListenerImpl(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMNotificationHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getNotificationHelper(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
    // HwBaseActivity's tune tracking field is filled from sdkTuneTracking. The HwFragmentActivity
    // field of the same name below comes from a different getter.
    HwBaseActivity_MembersInjector.injectMTuneTracking(instance, Preconditions.checkNotNull(activitySubcomponent.sdkTuneTracking(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTealiumHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getTealiumHelper(), "Cannot return null from a non-@Nullable component method"));
    // HwFragmentActivity declares its own copies of many HwBaseActivity fields, so the same parent
    // getters are called a second time for this class.
    HwFragmentActivity_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
    // Filled from appHwTuneTracking, not sdkTuneTracking as for HwBaseActivity, so the two tune
    // tracking fields can hold different objects.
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
    // Subclass fields come last. The booking info data layer is read from
    // getTravelerPaymentDataAccessLayer, the same getter that backs every presenter's data layer
    // in this graph.
    TravelerPaymentActivity_MembersInjector.injectMBookingInfoDataAccessLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getTravelerPaymentDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
    // Card IO handle is taken from the parent. The payment info fragment subcomponent reads the
    // same getter for its own field.
    TravelerPaymentActivity_MembersInjector.injectMHwCardIO(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCardIO(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The second map is empty, so only the class-keyed entries can match. A fragment whose class is
   * not one of the thirteen keys has no factory, and injecting it through this injector fails with
   * an exception.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  // Raw casts let the typed subcomponent builder providers fill the injector factory map.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // Exactly thirteen entries are put, matching the expected size hint. ImmutableMap's build
    // rejects a duplicate key with an exception, so each class may appear only once.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(13).put(PaymentInfoFragmentMVP.class, (Provider) paymentInfoFragmentMVPSubComponentBuilderProvider).put(PaymentInfoListFragmentMVP.class, (Provider) paymentInfoListFragmentMVPSubComponentBuilderProvider).put(TravelerInfoFragmentMVP.class, (Provider) travelerInfoFragmentMVPSubComponentBuilderProvider).put(TravelerInfoListFragmentMVP.class, (Provider) travelerInfoListFragmentMVPSubComponentBuilderProvider).put(CarsAddInsuranceFragment.class, (Provider) carsAddInsuranceFragmentSubComponentBuilderProvider).put(CityPickerDialog.class, (Provider) cityPickerDialogSubComponentBuilderProvider).put(HwDialogFragment.class, (Provider) hwDialogFragmentSubComponentBuilderProvider).put(HwAlertDialogFragment.class, (Provider) hwAlertDialogFragmentSubComponentBuilderProvider).put(EnvironmentDialog.class, (Provider) environmentDialogSubComponentBuilderProvider).put(ForceAPIErrorDialog.class, (Provider) forceAPIErrorDialogSubComponentBuilderProvider).put(ForceHTTPErrorDialog.class, (Provider) forceHTTPErrorDialogSubComponentBuilderProvider).put(HwPhoneDialogFragment.class, (Provider) hwPhoneDialogFragmentSubComponentBuilderProvider).put(ForceUpdateDialogFragment.class, (Provider) forceUpdateDialogFragmentSubComponentBuilderProvider).build();
  }

  /**
   * Collects the two required inputs. Each setter throws NullPointerException at once on null, and
   * build throws IllegalStateException naming the missing type if a setter was never called. build
   * reads the current fields, so calling it twice gives two independent components.
   */
  private static final class TravelerPaymentActivityComponentBuilder implements TravelerPaymentActivityComponent.Builder {
    private TravelerPaymentActivity activity;

    private ActivitySubcomponent activitySubcomponent;

    @Override
    public TravelerPaymentActivityComponentBuilder activity(TravelerPaymentActivity activity) {
      // Null is rejected here rather than at build, so the failure points at the caller that
      // passed it.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * The parameter is named appSubcomponent but is stored as activitySubcomponent, which every
     * part of the graph reads.
     */
    @Override
    public TravelerPaymentActivityComponentBuilder appSubcomponent(
        ActivitySubcomponent appSubcomponent) {
      this.activitySubcomponent = Preconditions.checkNotNull(appSubcomponent);
      return this;
    }

    @Override
    public TravelerPaymentActivityComponent build() {
      // The activity is checked first, so when both inputs are missing the error names
      // TravelerPaymentActivity.
      Preconditions.checkBuilderRequirement(activity, TravelerPaymentActivity.class);
      Preconditions.checkBuilderRequirement(activitySubcomponent, ActivitySubcomponent.class);
      return new DaggerTravelerPaymentActivityComponent(activitySubcomponent, activity);
    }
  }

  /**
   * The dispatching injector seeds this builder with the fragment being injected and then calls
   * build. If no fragment was seeded, build throws IllegalStateException.
   */
  private final class PaymentInfoFragmentMVPSubComponentBuilderImpl extends PaymentInfoFragmentMVPSubComponent.Builder {
    private PaymentInfoFragmentMVP mvp;

    @Override
    public void seedInstance(PaymentInfoFragmentMVP mvp) {
      this.mvp = Preconditions.checkNotNull(mvp);
    }

    @Override
    public PaymentInfoFragmentMVPSubComponent build() {
      Preconditions.checkBuilderRequirement(mvp, PaymentInfoFragmentMVP.class);
      // This is the only subcomponent in the class that uses a module. A fresh
      // PaymentInfoFragmentMVPModule is created per subcomponent, so no module instance is shared
      // between fragments.
      return new PaymentInfoFragmentMVPSubComponentImpl(new PaymentInfoFragmentMVPModule(), mvp);
    }
  }

  /**
   * Holds a presenter binding that lives as long as this subcomponent, and the injector builds a
   * new subcomponent for each fragment injection.
   */
  private final class PaymentInfoFragmentMVPSubComponentImpl implements PaymentInfoFragmentMVPSubComponent {
    private Provider<PaymentInfoPresenter> presenterProvider;

    /**
     * Despite its name, this field holds the IPaymentInfoPresenter produced by the module.
     */
    private Provider<IPaymentInfoPresenter> provideTravelerInfoPresenterProvider;

    private PaymentInfoFragmentMVPSubComponentImpl(PaymentInfoFragmentMVPModule module,
        PaymentInfoFragmentMVP mvpParam) {

      initialize5(module,mvpParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize5(final PaymentInfoFragmentMVPModule module,
        final PaymentInfoFragmentMVP mvpParam) {
      // The factory builds a new PaymentInfoPresenter on each get(). It passes the presenter
      // subcomponent builder provider and the data layer adapter; no presenter subcomponent is
      // built at this point.
      this.presenterProvider = PaymentInfoPresenter_Factory.create(paymentInfoPresenterSubComponentBuilderProvider, getTravelerPaymentDataAccessLayerProvider);
      // DoubleCheck memoizes the module's result, so every get() on this subcomponent returns the
      // first presenter. Since injectMvp calls get() once, a fragment injected once receives
      // exactly one presenter.
      this.provideTravelerInfoPresenterProvider = DoubleCheck.provider(PaymentInfoFragmentMVPModule_ProvidePaymentInfPresenterFactory.create(module, presenterProvider));
    }

    @Override
    public void inject(PaymentInfoFragmentMVP mvp) {
      injectMvp(mvp);
    }

    @SuppressWarnings("unchecked")
    private PaymentInfoFragmentMVP injectMvp(PaymentInfoFragmentMVP instance) {
      HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      // Passed through without a null check, unlike the other values in this method.
      HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, activitySubcomponent.isGooglePlayServiceAvailability());
      HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(activitySubcomponent.getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      // Same parent getter as the activity's card IO field.
      PaymentInfoFragmentMVP_MembersInjector.injectMHwCardIO(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCardIO(), "Cannot return null from a non-@Nullable component method"));
      // This get() is the first and only one for this subcomponent, so it is the call that
      // triggers presenter construction.
      PaymentInfoFragmentMVP_MembersInjector.injectMPaymentInfoPresenter(instance, provideTravelerInfoPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Needs no seed instance. build always returns a new presenter subcomponent with no fields of
   * its own.
   */
  private final class PaymentInfoPresenterSubComponentBuilderImpl implements PaymentInfoPresenterSubComponent.Builder {
    @Override
    public PaymentInfoPresenterSubComponent build() {
      return new PaymentInfoPresenterSubComponentImpl();
    }
  }

  private final class PaymentInfoPresenterSubComponentImpl implements PaymentInfoPresenterSubComponent {
    private PaymentInfoPresenterSubComponentImpl() {

    }

    @Override
    public void inject(PaymentInfoPresenter presenter) {
      injectPresenter(presenter);
    }

    /**
     * Sets only the data layer. If the parent returns null, a NullPointerException carrying the
     * shown message reaches whoever called inject.
     */
    private PaymentInfoPresenter injectPresenter(PaymentInfoPresenter instance) {
      PaymentInfoPresenter_MembersInjector.injectMDataLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getTravelerPaymentDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Static, so it holds the parent directly. Each get() asks the parent again and throws
   * NullPointerException on a null result; nothing is cached.
   */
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

  /**
   * Unlike the single payment fragment, this builder passes only the seeded fragment on to the
   * subcomponent and uses no module.
   */
  private final class PaymentInfoListFragmentMVPSubComponentBuilderImpl extends PaymentInfoListFragmentMVPSubComponent.Builder {
    private PaymentInfoListFragmentMVP mvp;

    @Override
    public void seedInstance(PaymentInfoListFragmentMVP mvp) {
      this.mvp = Preconditions.checkNotNull(mvp);
    }

    @Override
    public PaymentInfoListFragmentMVPSubComponent build() {
      Preconditions.checkBuilderRequirement(mvp, PaymentInfoListFragmentMVP.class);
      return new PaymentInfoListFragmentMVPSubComponentImpl(mvp);
    }
  }

  /**
   * Each subcomponent owns one memoized payment info list presenter.
   */
  private final class PaymentInfoListFragmentMVPSubComponentImpl implements PaymentInfoListFragmentMVPSubComponent {
    private Provider<PaymentInfoListPresenter> presenterProvider;

    private Provider<IPaymentInfoListPresenter> providesTravelerInfoListPresenterProvider;

    private PaymentInfoListFragmentMVPSubComponentImpl(PaymentInfoListFragmentMVP mvpParam) {

      initialize6(mvpParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize6(final PaymentInfoListFragmentMVP mvpParam) {
      // Five inputs: the presenter subcomponent builders, then four adapters for the credit card
      // validator, data layer, device info and application context. Each adapter queries the
      // parent when a presenter is constructed.
      this.presenterProvider = PaymentInfoListPresenter_Factory.create(paymentInfoListPresenterSubComponentBuilderProvider, getCreditCardValidatorProvider, getTravelerPaymentDataAccessLayerProvider, getDeviceInfoProvider, getApplicationContextProvider);
      // The raw cast widens the concrete presenter provider to the interface type. DoubleCheck
      // then creates the presenter at most once per subcomponent.
      this.providesTravelerInfoListPresenterProvider = DoubleCheck.provider((Provider) presenterProvider);
    }

    @Override
    public void inject(PaymentInfoListFragmentMVP mvp) {
      injectMvp(mvp);
    }

    @SuppressWarnings("unchecked")
    private PaymentInfoListFragmentMVP injectMvp(PaymentInfoListFragmentMVP instance) {
      HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, activitySubcomponent.isGooglePlayServiceAvailability());
      HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(activitySubcomponent.getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      // Here the presenter is set before the validator, the reverse of the traveler list
      // fragment's order.
      PaymentInfoListFragmentMVP_MembersInjector.injectMPaymentInfoListPresenter(instance, providesTravelerInfoListPresenterProvider.get());
      // Fetched directly from the parent, separately from the validator the presenter's factory
      // got through getCreditCardValidatorProvider.
      PaymentInfoListFragmentMVP_MembersInjector.injectMCreditCardValidator(instance, Preconditions.checkNotNull(activitySubcomponent.getCreditCardValidator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Returns a new list presenter subcomponent on each build, with no seed required.
   */
  private final class PaymentInfoListPresenterSubComponentBuilderImpl implements PaymentInfoListPresenterSubComponent.Builder {
    @Override
    public PaymentInfoListPresenterSubComponent build() {
      return new PaymentInfoListPresenterSubComponentImpl();
    }
  }

  private final class PaymentInfoListPresenterSubComponentImpl implements PaymentInfoListPresenterSubComponent {
    private PaymentInfoListPresenterSubComponentImpl() {

    }

    @Override
    public void inject(PaymentInfoListPresenter presenter) {
      injectPresenter(presenter);
    }

    /**
     * Sets four presenter fields from the parent in the order validator, data layer, device info,
     * context. A null at any step stops the remaining ones.
     */
    private PaymentInfoListPresenter injectPresenter(PaymentInfoListPresenter instance) {
      PaymentInfoListPresenter_MembersInjector.injectMCreditCardValidator(instance, Preconditions.checkNotNull(activitySubcomponent.getCreditCardValidator(), "Cannot return null from a non-@Nullable component method"));
      PaymentInfoListPresenter_MembersInjector.injectMDataLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getTravelerPaymentDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
      PaymentInfoListPresenter_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      PaymentInfoListPresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(activitySubcomponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Adapter for the parent's credit card validator. It is read on each get() and fails with
   * NullPointerException on null.
   */
  private static class CreditCardValidatorProvider implements Provider<CreditCardValidator> {
    private final ActivitySubcomponent activitySubcomponent;

    CreditCardValidatorProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public CreditCardValidator get() {
      return Preconditions.checkNotNull(activitySubcomponent.getCreditCardValidator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the parent's device info, shared by two presenter factories.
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
   * Supplies the parent's application Context. Only the payment info list presenter factory uses
   * it.
   */
  private static class ApplicationContextProvider implements Provider<Context> {
    private final ActivitySubcomponent activitySubcomponent;

    ApplicationContextProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(activitySubcomponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Seeded with the traveler info fragment. build throws IllegalStateException if no fragment was
   * seeded.
   */
  private final class TravelerInfoFragmentMVPSubComponentBuilderImpl extends TravelerInfoFragmentMVPSubComponent.Builder {
    private TravelerInfoFragmentMVP mvp;

    @Override
    public void seedInstance(TravelerInfoFragmentMVP mvp) {
      this.mvp = Preconditions.checkNotNull(mvp);
    }

    @Override
    public TravelerInfoFragmentMVPSubComponent build() {
      Preconditions.checkBuilderRequirement(mvp, TravelerInfoFragmentMVP.class);
      return new TravelerInfoFragmentMVPSubComponentImpl(mvp);
    }
  }

  /**
   * Each subcomponent owns one memoized traveler info presenter.
   */
  private final class TravelerInfoFragmentMVPSubComponentImpl implements TravelerInfoFragmentMVPSubComponent {
    private Provider<TravelerInfoPresenter> presenterProvider;

    private Provider<ITravelerInfoPresenter> providesTravelerInfoPresenterProvider;

    private TravelerInfoFragmentMVPSubComponentImpl(TravelerInfoFragmentMVP mvpParam) {

      initialize8(mvpParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize8(final TravelerInfoFragmentMVP mvpParam) {
      // Two inputs only: the traveler presenter subcomponent builders and the data layer adapter.
      this.presenterProvider = TravelerInfoPresenter_Factory.create(travelerInfoPresenterSubComponentBuilderProvider, getTravelerPaymentDataAccessLayerProvider);
      // Memoized behind ITravelerInfoPresenter, so repeated get() calls on one subcomponent return
      // the same presenter.
      this.providesTravelerInfoPresenterProvider = DoubleCheck.provider((Provider) presenterProvider);
    }

    @Override
    public void inject(TravelerInfoFragmentMVP mvp) {
      injectMvp(mvp);
    }

    @SuppressWarnings("unchecked")
    private TravelerInfoFragmentMVP injectMvp(TravelerInfoFragmentMVP instance) {
      HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, activitySubcomponent.isGooglePlayServiceAvailability());
      HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(activitySubcomponent.getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      // The presenter is requested last, after all base fields have been set.
      TravelerInfoFragmentMVP_MembersInjector.injectMTravelerInfoPresenter(instance, providesTravelerInfoPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Builds a presenter subcomponent with no seed.
   */
  private final class TravelerInfoPresenterSubComponentBuilderImpl implements TravelerInfoPresenterSubComponent.Builder {
    @Override
    public TravelerInfoPresenterSubComponent build() {
      return new TravelerInfoPresenterSubComponentImpl();
    }
  }

  private final class TravelerInfoPresenterSubComponentImpl implements TravelerInfoPresenterSubComponent {
    private TravelerInfoPresenterSubComponentImpl() {

    }

    @Override
    public void inject(TravelerInfoPresenter presenter) {
      injectPresenter(presenter);
    }

    /**
     * Only the presenter's data layer is set, from the same parent getter as the adapter.
     */
    private TravelerInfoPresenter injectPresenter(TravelerInfoPresenter instance) {
      TravelerInfoPresenter_MembersInjector.injectMDataLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getTravelerPaymentDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Seeded with the traveler info list fragment. A missing seed makes build throw
   * IllegalStateException.
   */
  private final class TravelerInfoListFragmentMVPSubComponentBuilderImpl extends TravelerInfoListFragmentMVPSubComponent.Builder {
    private TravelerInfoListFragmentMVP mvp;

    @Override
    public void seedInstance(TravelerInfoListFragmentMVP mvp) {
      this.mvp = Preconditions.checkNotNull(mvp);
    }

    @Override
    public TravelerInfoListFragmentMVPSubComponent build() {
      Preconditions.checkBuilderRequirement(mvp, TravelerInfoListFragmentMVP.class);
      return new TravelerInfoListFragmentMVPSubComponentImpl(mvp);
    }
  }

  /**
   * Each subcomponent owns one memoized traveler info list presenter.
   */
  private final class TravelerInfoListFragmentMVPSubComponentImpl implements TravelerInfoListFragmentMVPSubComponent {
    private Provider<TravelerInfoListPresenter> presenterProvider;

    private Provider<ITravelerInfoListPresenter> providesTravelerInfoListPresenterProvider;

    private TravelerInfoListFragmentMVPSubComponentImpl(TravelerInfoListFragmentMVP mvpParam) {

      initialize9(mvpParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize9(final TravelerInfoListFragmentMVP mvpParam) {
      // Besides the builders and the data layer, this factory receives the traveler validator
      // adapter.
      this.presenterProvider = TravelerInfoListPresenter_Factory.create(travelerInfoListPresenterSubComponentBuilderProvider, getTravelerValidatorProvider, getTravelerPaymentDataAccessLayerProvider);
      // Memoized per subcomponent, so a fragment injected once gets a single list presenter.
      this.providesTravelerInfoListPresenterProvider = DoubleCheck.provider((Provider) presenterProvider);
    }

    @Override
    public void inject(TravelerInfoListFragmentMVP mvp) {
      injectMvp(mvp);
    }

    @SuppressWarnings("unchecked")
    private TravelerInfoListFragmentMVP injectMvp(TravelerInfoListFragmentMVP instance) {
      HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, activitySubcomponent.isGooglePlayServiceAvailability());
      HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(activitySubcomponent.getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      // The validator is set before the presenter here, the reverse of the payment list fragment's
      // order. The fragment's validator comes straight from the parent.
      TravelerInfoListFragmentMVP_MembersInjector.injectMTravelerValidator(instance, Preconditions.checkNotNull(activitySubcomponent.getTravelerValidator(), "Cannot return null from a non-@Nullable component method"));
      TravelerInfoListFragmentMVP_MembersInjector.injectMTravelerInfoListPresenter(instance, providesTravelerInfoListPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Builds a traveler list presenter subcomponent with no seed.
   */
  private final class TravelerInfoListPresenterSubComponentBuilderImpl implements TravelerInfoListPresenterSubComponent.Builder {
    @Override
    public TravelerInfoListPresenterSubComponent build() {
      return new TravelerInfoListPresenterSubComponentImpl();
    }
  }

  private final class TravelerInfoListPresenterSubComponentImpl implements TravelerInfoListPresenterSubComponent {
    private TravelerInfoListPresenterSubComponentImpl() {

    }

    @Override
    public void inject(TravelerInfoListPresenter presenter) {
      injectPresenter(presenter);
    }

    /**
     * Sets the validator and then the data layer. Both come from the parent and are null-checked.
     */
    private TravelerInfoListPresenter injectPresenter(TravelerInfoListPresenter instance) {
      TravelerInfoListPresenter_MembersInjector.injectMTravelerValidator(instance, Preconditions.checkNotNull(activitySubcomponent.getTravelerValidator(), "Cannot return null from a non-@Nullable component method"));
      TravelerInfoListPresenter_MembersInjector.injectMDataLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getTravelerPaymentDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Adapter over the parent's traveler validator. It is queried on every get() and never cached.
   */
  private static class TravelerValidatorProvider implements Provider<TravelerValidator> {
    private final ActivitySubcomponent activitySubcomponent;

    TravelerValidatorProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public TravelerValidator get() {
      return Preconditions.checkNotNull(activitySubcomponent.getTravelerValidator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The seeded value is named fragment here rather than mvp. build still requires it to be set.
   */
  private final class CarsAddInsuranceFragmentSubComponentBuilderImpl extends CarsAddInsuranceFragmentSubComponent.Builder {
    private CarsAddInsuranceFragment fragment;

    @Override
    public void seedInstance(CarsAddInsuranceFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }

    @Override
    public CarsAddInsuranceFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, CarsAddInsuranceFragment.class);
      return new CarsAddInsuranceFragmentSubComponentImpl(fragment);
    }
  }

  /**
   * Two presenter fields: presenterProvider builds a new CarsAddInsurancePresenter per get(), and
   * presenterProvider2 memoizes it behind the interface type.
   */
  private final class CarsAddInsuranceFragmentSubComponentImpl implements CarsAddInsuranceFragmentSubComponent {
    private Provider<CarsAddInsurancePresenter> presenterProvider;

    private Provider<ICarsAddInsurancePresenter> presenterProvider2;

    private CarsAddInsuranceFragmentSubComponentImpl(CarsAddInsuranceFragment fragmentParam) {

      initialize7(fragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize7(final CarsAddInsuranceFragment fragmentParam) {
      // Three inputs: the cars presenter subcomponent builders, the data layer adapter and the
      // device info adapter.
      this.presenterProvider = CarsAddInsurancePresenter_Factory.create(carsAddInsurancePresenterSubComponentBuilderProvider, getTravelerPaymentDataAccessLayerProvider, getDeviceInfoProvider);
      // The raw cast lets the concrete presenter provider back an ICarsAddInsurancePresenter
      // provider. DoubleCheck makes it one instance per subcomponent.
      this.presenterProvider2 = DoubleCheck.provider((Provider) presenterProvider);
    }

    @Override
    public void inject(CarsAddInsuranceFragment fragment) {
      injectFragment(fragment);
    }

    @SuppressWarnings("unchecked")
    private CarsAddInsuranceFragment injectFragment(CarsAddInsuranceFragment instance) {
      HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, activitySubcomponent.isGooglePlayServiceAvailability());
      HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(activitySubcomponent.getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      CarsAddInsuranceFragment_MembersInjector.injectMDataLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getTravelerPaymentDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
      CarsAddInsuranceFragment_MembersInjector.injectMCreditCardValidator(instance, Preconditions.checkNotNull(activitySubcomponent.getCreditCardValidator(), "Cannot return null from a non-@Nullable component method"));
      // The presenter is built on this call. Its data layer came through the adapter, separately
      // from the fragment's own data layer set just above.
      CarsAddInsuranceFragment_MembersInjector.injectMPresenter(instance, presenterProvider2.get());
      return instance;
    }
  }

  /**
   * Builds a cars presenter subcomponent with no seed.
   */
  private final class CarsAddInsurancePresenterSubComponentBuilderImpl implements CarsAddInsurancePresenterSubComponent.Builder {
    @Override
    public CarsAddInsurancePresenterSubComponent build() {
      return new CarsAddInsurancePresenterSubComponentImpl();
    }
  }

  private final class CarsAddInsurancePresenterSubComponentImpl implements CarsAddInsurancePresenterSubComponent {
    private CarsAddInsurancePresenterSubComponentImpl() {

    }

    @Override
    public void inject(CarsAddInsurancePresenter presenter) {
      injectPresenter(presenter);
    }

    /**
     * Sets the data layer and then device info on the presenter. Both come from the parent and are
     * null-checked.
     */
    private CarsAddInsurancePresenter injectPresenter(CarsAddInsurancePresenter instance) {
      CarsAddInsurancePresenter_MembersInjector.injectMDataLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getTravelerPaymentDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
      CarsAddInsurancePresenter_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Seeded with the city picker dialog. build rejects an unseeded builder with
   * IllegalStateException.
   */
  private final class CityPickerDialogSubComponentBuilderImpl extends CityPickerDialogSubComponent.Builder {
    private CityPickerDialog dialog;

    @Override
    public void seedInstance(CityPickerDialog dialog) {
      this.dialog = Preconditions.checkNotNull(dialog);
    }

    @Override
    public CityPickerDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(dialog, CityPickerDialog.class);
      return new CityPickerDialogSubComponentImpl(dialog);
    }
  }

  private final class CityPickerDialogSubComponentImpl implements CityPickerDialogSubComponent {
    /**
     * The seeded dialog is accepted but not stored, so this subcomponent has no state and inject
     * works on whatever dialog it receives.
     */
    private CityPickerDialogSubComponentImpl(CityPickerDialog dialog) {

    }

    @Override
    public void inject(CityPickerDialog dialog) {
      injectDialog(dialog);
    }

    /**
     * Sets the base dialog's tracking helper, then the city picker's own Leanplum field.
     */
    private CityPickerDialog injectDialog(CityPickerDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      CityPickerDialog_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Seeded with the dialog fragment. A null seed throws NullPointerException.
   */
  private final class HwDialogFragmentSubComponentBuilderImpl extends HwDialogFragmentSubComponent.Builder {
    private HwDialogFragment fragment;

    @Override
    public void seedInstance(HwDialogFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }

    @Override
    public HwDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, HwDialogFragment.class);
      return new HwDialogFragmentSubComponentImpl(fragment);
    }
  }

  private final class HwDialogFragmentSubComponentImpl implements HwDialogFragmentSubComponent {
    private HwDialogFragmentSubComponentImpl(HwDialogFragment fragment) {

    }

    @Override
    public void inject(HwDialogFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * Only the base dialog's tracking helper is set.
     */
    private HwDialogFragment injectFragment(HwDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Seeded with the alert dialog. build requires the seed, as the other builders do.
   */
  private final class HwAlertDialogFragmentSubComponentBuilderImpl extends HwAlertDialogFragmentSubComponent.Builder {
    private HwAlertDialogFragment fragment;

    @Override
    public void seedInstance(HwAlertDialogFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }

    @Override
    public HwAlertDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, HwAlertDialogFragment.class);
      return new HwAlertDialogFragmentSubComponentImpl(fragment);
    }
  }

  private final class HwAlertDialogFragmentSubComponentImpl implements HwAlertDialogFragmentSubComponent {
    private HwAlertDialogFragmentSubComponentImpl(HwAlertDialogFragment fragment) {

    }

    @Override
    public void inject(HwAlertDialogFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * HwDialogFragment and HwAlertDialogFragment each declare a tracking helper field, so
     * getHwOmnitureHelper is called twice per injection, once for each class.
     */
    private HwAlertDialogFragment injectFragment(HwAlertDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwAlertDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Seeded with the environment dialog. A missing seed makes build fail.
   */
  private final class EnvironmentDialogSubComponentBuilderImpl extends EnvironmentDialogSubComponent.Builder {
    private EnvironmentDialog dialog;

    @Override
    public void seedInstance(EnvironmentDialog dialog) {
      this.dialog = Preconditions.checkNotNull(dialog);
    }

    @Override
    public EnvironmentDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(dialog, EnvironmentDialog.class);
      return new EnvironmentDialogSubComponentImpl(dialog);
    }
  }

  private final class EnvironmentDialogSubComponentImpl implements EnvironmentDialogSubComponent {
    private EnvironmentDialogSubComponentImpl(EnvironmentDialog dialog) {

    }

    @Override
    public void inject(EnvironmentDialog dialog) {
      injectDialog(dialog);
    }

    /**
     * Follows the alert dialog pattern: the base and subclass tracking helper fields are filled by
     * two separate parent calls.
     */
    private EnvironmentDialog injectDialog(EnvironmentDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      EnvironmentDialog_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Seeded with the forced API error dialog before build.
   */
  private final class ForceAPIErrorDialogSubComponentBuilderImpl extends ForceAPIErrorDialogSubComponent.Builder {
    private ForceAPIErrorDialog dialog;

    @Override
    public void seedInstance(ForceAPIErrorDialog dialog) {
      this.dialog = Preconditions.checkNotNull(dialog);
    }

    @Override
    public ForceAPIErrorDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(dialog, ForceAPIErrorDialog.class);
      return new ForceAPIErrorDialogSubComponentImpl(dialog);
    }
  }

  private final class ForceAPIErrorDialogSubComponentImpl implements ForceAPIErrorDialogSubComponent {
    private ForceAPIErrorDialogSubComponentImpl(ForceAPIErrorDialog dialog) {

    }

    @Override
    public void inject(ForceAPIErrorDialog dialog) {
      injectDialog(dialog);
    }

    /**
     * Sets the base tracking helper, then the dialog's own device info field.
     */
    private ForceAPIErrorDialog injectDialog(ForceAPIErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceAPIErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Seeded with the forced HTTP error dialog before build.
   */
  private final class ForceHTTPErrorDialogSubComponentBuilderImpl extends ForceHTTPErrorDialogSubComponent.Builder {
    private ForceHTTPErrorDialog dialog;

    @Override
    public void seedInstance(ForceHTTPErrorDialog dialog) {
      this.dialog = Preconditions.checkNotNull(dialog);
    }

    @Override
    public ForceHTTPErrorDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(dialog, ForceHTTPErrorDialog.class);
      return new ForceHTTPErrorDialogSubComponentImpl(dialog);
    }
  }

  private final class ForceHTTPErrorDialogSubComponentImpl implements ForceHTTPErrorDialogSubComponent {
    private ForceHTTPErrorDialogSubComponentImpl(ForceHTTPErrorDialog dialog) {

    }

    @Override
    public void inject(ForceHTTPErrorDialog dialog) {
      injectDialog(dialog);
    }

    /**
     * Same pair of fields as the API error dialog: the base tracking helper, then device info.
     */
    private ForceHTTPErrorDialog injectDialog(ForceHTTPErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceHTTPErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Seeded with the phone dialog fragment. A null seed throws NullPointerException.
   */
  private final class HwPhoneDialogFragmentSubComponentBuilderImpl extends HwPhoneDialogFragmentSubComponent.Builder {
    private HwPhoneDialogFragment fragment;

    @Override
    public void seedInstance(HwPhoneDialogFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }

    @Override
    public HwPhoneDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, HwPhoneDialogFragment.class);
      return new HwPhoneDialogFragmentSubComponentImpl(fragment);
    }
  }

  private final class HwPhoneDialogFragmentSubComponentImpl implements HwPhoneDialogFragmentSubComponent {
    private HwPhoneDialogFragmentSubComponentImpl(HwPhoneDialogFragment fragment) {

    }

    @Override
    public void inject(HwPhoneDialogFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * Two tracking helper fields, one declared in HwDialogFragment and one in
     * HwPhoneDialogFragment, each filled by its own parent call.
     */
    private HwPhoneDialogFragment injectFragment(HwPhoneDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwPhoneDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Seeded with the force update dialog before build.
   */
  private final class ForceUpdateDialogFragmentSubComponentBuilderImpl extends ForceUpdateDialogFragmentSubComponent.Builder {
    private ForceUpdateDialogFragment fragment;

    @Override
    public void seedInstance(ForceUpdateDialogFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }

    @Override
    public ForceUpdateDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, ForceUpdateDialogFragment.class);
      return new ForceUpdateDialogFragmentSubComponentImpl(fragment);
    }
  }

  private final class ForceUpdateDialogFragmentSubComponentImpl implements ForceUpdateDialogFragmentSubComponent {
    private ForceUpdateDialogFragmentSubComponentImpl(ForceUpdateDialogFragment fragment) {

    }

    @Override
    public void inject(ForceUpdateDialogFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * Unlike the other dialog subcomponents, no HwDialogFragment injector is called. Only
     * ForceUpdateDialogFragment's own tracking helper and Leanplum fields are set.
     */
    private ForceUpdateDialogFragment injectFragment(ForceUpdateDialogFragment instance) {
      ForceUpdateDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceUpdateDialogFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }
}
