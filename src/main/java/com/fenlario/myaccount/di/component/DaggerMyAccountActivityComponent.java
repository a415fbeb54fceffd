/*
 * Wires the dependencies of the account screen's activity and of the fragments, dialogs and
 * presenters it hosts, taking almost every object from a parent ActivitySubcomponent supplied at
 * build time. A caller gets a builder from builder(), sets the activity and the parent, and calls
 * build(); the constructor then assigns every Provider field before any injection can run.
 * inject(activity) writes the parent's objects into the activity's inherited and own fields, and
 * gives it a fragment injector that maps twelve fragment classes to builders of per-fragment
 * subcomponents. Each fragment subcomponent is created fresh per request, and the five that own a
 * presenter cache it only within that subcomponent. The activity instance itself is reused as the
 * navigator handed to every account-info presenter.
 */
package com.fenlario.myaccount.di.component;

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
import com.fenlario.common.myaccount.activity.api.IMyAccountNavigator;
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
import com.fenlario.common.validation.account.TravelerValidator;
import com.fenlario.common.validation.creditcard.CreditCardValidator;
import com.fenlario.model.user.ICustomerProfile;
import com.fenlario.myaccount.activity.MyAccountActivity;
import com.fenlario.myaccount.activity.MyAccountActivity_MembersInjector;
import com.fenlario.myaccountinfo.di.subcomponent.MyAccountInfoFragmentSubComponent;
import com.fenlario.myaccountinfo.di.subcomponent.MyAccountInfoPresenterSubComponent;
import com.fenlario.myaccountinfo.fragment.IMyAccountInfoView;
import com.fenlario.myaccountinfo.fragment.MyAccountInfoFragment;
import com.fenlario.myaccountinfo.fragment.MyAccountInfoFragment_MembersInjector;
import com.fenlario.myaccountinfo.presenter.IMyAccountInfoPresenter;
import com.fenlario.myaccountinfo.presenter.MyAccountInfoPresenter;
import com.fenlario.myaccountinfo.presenter.MyAccountInfoPresenter_Factory;
import com.fenlario.myaccountinfo.presenter.MyAccountInfoPresenter_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Final, with a private constructor, so instances come only from builder().build(); every inner
 * subcomponent is a non-static inner class and reads this object's fields.
 */
public final class DaggerMyAccountActivityComponent implements MyAccountActivityComponent {
  /**
   * Holds the activity given to the builder; InstanceFactory hands back that same object on every
   * get(), and the navigator provider wraps it.
   */
  private Provider<MyAccountActivity> activityProvider;

  /**
   * Yields the activity itself, typed as the navigator through a raw cast, so this only works
   * while MyAccountActivity can be used as an IMyAccountNavigator; memoized, so every account-info
   * presenter gets the same object.
   */
  private Provider<IMyAccountNavigator> bindMyAccountNavigatorProvider;

  /**
   * This and the other get* provider fields forward to the parent on each get() with no caching,
   * so a presenter factory sees whatever the parent returns at the moment the presenter is built.
   */
  private Provider<Context> getApplicationContextProvider;

  private Provider<CreditCardValidator> getCreditCardValidatorProvider;

  private Provider<IDataAccessLayer> getDataAccessLayerProvider;

  private Provider<IDeviceInfo> getDeviceInfoProvider;

  private Provider<ITravelerPaymentDataAccessLayer> getTravelerPaymentDataAccessLayerProvider;

  private Provider<TravelerValidator> getTravelerValidatorProvider;

  /**
   * Forwards to the parent's customer profile getter; used only as an input to the account-info
   * presenter factory.
   */
  private Provider<ICustomerProfile> sdkCustomerProfileProvider;

  /**
   * The five presenter-subcomponent builder providers are passed into presenter factories as
   * arguments; they never appear in the fragment map.
   */
  private Provider<TravelerInfoListPresenterSubComponent.Builder> travelerInfoListPresenterSubComponentBuilderProvider;

  private Provider<TravelerInfoPresenterSubComponent.Builder> travelerInfoPresenterSubComponentBuilderProvider;

  private Provider<PaymentInfoListPresenterSubComponent.Builder> paymentInfoListPresenterSubComponentBuilderProvider;

  private Provider<PaymentInfoPresenterSubComponent.Builder> paymentInfoPresenterSubComponentBuilderProvider;

  private Provider<MyAccountInfoPresenterSubComponent.Builder> myAccountInfoPresenterSubComponentBuilderProvider;

  /**
   * The twelve fragment-subcomponent builder providers; each is a map value in the class-keyed
   * map, so a fragment's runtime class picks which builder is used.
   */
  private Provider<ForceUpdateDialogFragmentSubComponent.Builder> forceUpdateDialogFragmentSubComponentBuilderProvider;

  private Provider<HwPhoneDialogFragmentSubComponent.Builder> hwPhoneDialogFragmentSubComponentBuilderProvider;

  private Provider<ForceHTTPErrorDialogSubComponent.Builder> forceHTTPErrorDialogSubComponentBuilderProvider;

  private Provider<ForceAPIErrorDialogSubComponent.Builder> forceAPIErrorDialogSubComponentBuilderProvider;

  private Provider<EnvironmentDialogSubComponent.Builder> environmentDialogSubComponentBuilderProvider;

  private Provider<HwAlertDialogFragmentSubComponent.Builder> hwAlertDialogFragmentSubComponentBuilderProvider;

  private Provider<HwDialogFragmentSubComponent.Builder> hwDialogFragmentSubComponentBuilderProvider;

  private Provider<PaymentInfoFragmentMVPSubComponent.Builder> paymentInfoFragmentMVPSubComponentBuilderProvider;

  private Provider<PaymentInfoListFragmentMVPSubComponent.Builder> paymentInfoListFragmentMVPSubComponentBuilderProvider;

  private Provider<TravelerInfoListFragmentMVPSubComponent.Builder> travelerInfoListFragmentMVPSubComponentBuilderProvider;

  private Provider<TravelerInfoFragmentMVPSubComponent.Builder> travelerInfoFragmentMVPSubComponentBuilderProvider;

  private Provider<MyAccountInfoFragmentSubComponent.Builder> myAccountInfoFragmentSubComponentBuilderProvider;

  /**
   * Parent graph that supplies nearly every dependency; final and read directly by the inner
   * subcomponent classes at injection time, so each injection asks the parent again.
   */
  private final ActivitySubcomponent activitySubcomponent;

  /**
   * Reached only through MyAccountActivityComponentBuilder.build(), which has already required
   * both arguments to be non-null.
   */
  private DaggerMyAccountActivityComponent(ActivitySubcomponent activitySubcomponentParam,
      MyAccountActivity activityParam) {
    this.activitySubcomponent = activitySubcomponentParam;
    // All Provider fields are set here, before the object is returned, so inject(...) and every
    // subcomponent can read them without a null check.
    initialize(activitySubcomponentParam, activityParam);
  }

  /**
   * Assigns every Provider field; the only order that matters within this method is
   * activityProvider before the navigator provider, since DoubleCheck.provider rejects a null
   * delegate with NullPointerException if the two were swapped.
   */
  private void initialize(final ActivitySubcomponent activitySubcomponentParam,
      final MyAccountActivity activityParam) {
    // Each builder provider returns a new builder on every get(), so no builder or subcomponent
    // state is carried between presenters.
    this.travelerInfoListPresenterSubComponentBuilderProvider = new Provider<TravelerInfoListPresenterSubComponent.Builder>() {
      @Override
      public TravelerInfoListPresenterSubComponent.Builder get() {
        return new TravelerInfoListPresenterSubComponentBuilder();
      }
    };
    this.travelerInfoPresenterSubComponentBuilderProvider = new Provider<TravelerInfoPresenterSubComponent.Builder>() {
      @Override
      public TravelerInfoPresenterSubComponent.Builder get() {
        return new TravelerInfoPresenterSubComponentBuilder();
      }
    };
    this.paymentInfoListPresenterSubComponentBuilderProvider = new Provider<PaymentInfoListPresenterSubComponent.Builder>() {
      @Override
      public PaymentInfoListPresenterSubComponent.Builder get() {
        return new PaymentInfoListPresenterSubComponentBuilder();
      }
    };
    this.paymentInfoPresenterSubComponentBuilderProvider = new Provider<PaymentInfoPresenterSubComponent.Builder>() {
      @Override
      public PaymentInfoPresenterSubComponent.Builder get() {
        return new PaymentInfoPresenterSubComponentBuilder();
      }
    };
    // The account-info presenter builder is consumed by MyAccountInfoPresenter_Factory in the
    // fragment subcomponent, not by the map.
    this.myAccountInfoPresenterSubComponentBuilderProvider = new Provider<MyAccountInfoPresenterSubComponent.Builder>() {
      @Override
      public MyAccountInfoPresenterSubComponent.Builder get() {
        return new MyAccountInfoPresenterSubComponentBuilder();
      }
    };
    // Fragment-side builders start here; because seedInstance stores a fragment in the builder, a
    // new builder per get() keeps one fragment's seed from reaching another fragment's build.
    this.forceUpdateDialogFragmentSubComponentBuilderProvider = new Provider<ForceUpdateDialogFragmentSubComponent.Builder>() {
      @Override
      public ForceUpdateDialogFragmentSubComponent.Builder get() {
        return new ForceUpdateDialogFragmentSubComponentBuilder();
      }
    };
    this.hwPhoneDialogFragmentSubComponentBuilderProvider = new Provider<HwPhoneDialogFragmentSubComponent.Builder>() {
      @Override
      public HwPhoneDialogFragmentSubComponent.Builder get() {
        return new HwPhoneDialogFragmentSubComponentBuilder();
      }
    };
    this.forceHTTPErrorDialogSubComponentBuilderProvider = new Provider<ForceHTTPErrorDialogSubComponent.Builder>() {
      @Override
      public ForceHTTPErrorDialogSubComponent.Builder get() {
        return new ForceHTTPErrorDialogSubComponentBuilder();
      }
    };
    this.forceAPIErrorDialogSubComponentBuilderProvider = new Provider<ForceAPIErrorDialogSubComponent.Builder>() {
      @Override
      public ForceAPIErrorDialogSubComponent.Builder get() {
        return new ForceAPIErrorDialogSubComponentBuilder();
      }
    };
    this.environmentDialogSubComponentBuilderProvider = new Provider<EnvironmentDialogSubComponent.Builder>() {
      @Override
      public EnvironmentDialogSubComponent.Builder get() {
        return new EnvironmentDialogSubComponentBuilder();
      }
    };
    this.hwAlertDialogFragmentSubComponentBuilderProvider = new Provider<HwAlertDialogFragmentSubComponent.Builder>() {
      @Override
      public HwAlertDialogFragmentSubComponent.Builder get() {
        return new HwAlertDialogFragmentSubComponentBuilder();
      }
    };
    this.hwDialogFragmentSubComponentBuilderProvider = new Provider<HwDialogFragmentSubComponent.Builder>() {
      @Override
      public HwDialogFragmentSubComponent.Builder get() {
        return new HwDialogFragmentSubComponentBuilder();
      }
    };
    // The MVP fragment builders below are the ones whose subcomponents also create a presenter.
    this.paymentInfoFragmentMVPSubComponentBuilderProvider = new Provider<PaymentInfoFragmentMVPSubComponent.Builder>() {
      @Override
      public PaymentInfoFragmentMVPSubComponent.Builder get() {
        return new PaymentInfoFragmentMVPSubComponentBuilder();
      }
    };
    this.paymentInfoListFragmentMVPSubComponentBuilderProvider = new Provider<PaymentInfoListFragmentMVPSubComponent.Builder>() {
      @Override
      public PaymentInfoListFragmentMVPSubComponent.Builder get() {
        return new PaymentInfoListFragmentMVPSubComponentBuilder();
      }
    };
    this.travelerInfoListFragmentMVPSubComponentBuilderProvider = new Provider<TravelerInfoListFragmentMVPSubComponent.Builder>() {
      @Override
      public TravelerInfoListFragmentMVPSubComponent.Builder get() {
        return new TravelerInfoListFragmentMVPSubComponentBuilder();
      }
    };
    this.travelerInfoFragmentMVPSubComponentBuilderProvider = new Provider<TravelerInfoFragmentMVPSubComponent.Builder>() {
      @Override
      public TravelerInfoFragmentMVPSubComponent.Builder get() {
        return new TravelerInfoFragmentMVPSubComponentBuilder();
      }
    };
    this.myAccountInfoFragmentSubComponentBuilderProvider = new Provider<MyAccountInfoFragmentSubComponent.Builder>() {
      @Override
      public MyAccountInfoFragmentSubComponent.Builder get() {
        return new MyAccountInfoFragmentSubComponentBuilder();
      }
    };
    // These forwarding providers keep the parent reference and call it lazily; constructing them
    // here does not call the parent yet.
    this.getApplicationContextProvider = new ApplicationContextProvider(activitySubcomponentParam);
    this.getDeviceInfoProvider = new DeviceInfoProvider(activitySubcomponentParam);
    this.getCreditCardValidatorProvider = new CreditCardValidatorProvider(activitySubcomponentParam);
    this.getTravelerPaymentDataAccessLayerProvider = new TravelerPaymentDataAccessLayerProvider(activitySubcomponentParam);
    this.getDataAccessLayerProvider = new DataAccessLayerProvider(activitySubcomponentParam);
    this.sdkCustomerProfileProvider = new SdkCustomerProfileProvider(activitySubcomponentParam);
    // InstanceFactory.create rejects null, which cannot happen here because the builder already
    // checked the activity.
    this.activityProvider = InstanceFactory.create(activityParam);
    // The raw cast lets the activity provider stand in for Provider<IMyAccountNavigator>;
    // DoubleCheck memoizes it, which for an instance provider still returns the one activity each
    // time.
    this.bindMyAccountNavigatorProvider = DoubleCheck.provider((Provider) activityProvider);
    // Assigned last but only read by subcomponents created after construction, so its position in
    // this method has no effect.
    this.getTravelerValidatorProvider = new TravelerValidatorProvider(activitySubcomponentParam);
  }

  @Override
  public void inject(MyAccountActivity activity) {
    // Delegates to the private helper that performs the field writes and returns the instance.
    injectMyAccountActivity(activity);
  }

  /**
   * Builds a new dispatcher on every activity injection; the second argument is an empty map, so
   * lookups go only through the class-keyed map.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  // Maps each injectable fragment class to the builder of its subcomponent.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The expected size of 12 equals the twelve put calls; ImmutableMap's build() throws
    // IllegalArgumentException on a duplicate key, so listing a class twice would fail during
    // activity injection. The dispatcher matches a fragment by its exact runtime class, so a
    // subclass of a listed fragment needs its own entry. Raw casts are needed because each builder
    // provider has its own generic type.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(12)
        .put(MyAccountInfoFragment.class, (Provider) myAccountInfoFragmentSubComponentBuilderProvider)
        .put(TravelerInfoListFragmentMVP.class, (Provider) travelerInfoListFragmentMVPSubComponentBuilderProvider)
        .put(TravelerInfoFragmentMVP.class, (Provider) travelerInfoFragmentMVPSubComponentBuilderProvider)
        .put(PaymentInfoListFragmentMVP.class, (Provider) paymentInfoListFragmentMVPSubComponentBuilderProvider)
        .put(PaymentInfoFragmentMVP.class, (Provider) paymentInfoFragmentMVPSubComponentBuilderProvider)
        .put(HwDialogFragment.class, (Provider) hwDialogFragmentSubComponentBuilderProvider)
        .put(HwAlertDialogFragment.class, (Provider) hwAlertDialogFragmentSubComponentBuilderProvider)
        .put(EnvironmentDialog.class, (Provider) environmentDialogSubComponentBuilderProvider)
        .put(ForceAPIErrorDialog.class, (Provider) forceAPIErrorDialogSubComponentBuilderProvider)
        .put(ForceHTTPErrorDialog.class, (Provider) forceHTTPErrorDialogSubComponentBuilderProvider)
        .put(HwPhoneDialogFragment.class, (Provider) hwPhoneDialogFragmentSubComponentBuilderProvider)
        .put(ForceUpdateDialogFragment.class, (Provider) forceUpdateDialogFragmentSubComponentBuilderProvider).build();
  }

  /**
   * Fills the activity's fields from superclass to subclass: HwBaseActivity's first, then
   * HwFragmentActivity's, then MyAccountActivity's. Each value is fetched and null-checked on its
   * own, so the parent's getters are called several times; the first null throws
   * NullPointerException with the quoted message and leaves the later fields unset.
   */
  private MyAccountActivity injectMyAccountActivity(MyAccountActivity instance) {
    // The fragment dispatcher is set first; fragments attached to the activity later use it to
    // find their subcomponent builders by class.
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
    // The customer profile passed to the activity is the same parent getter that
    // sdkCustomerProfileProvider forwards to.
    HwBaseActivity_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTimeOutListener(instance, Preconditions.checkNotNull(activitySubcomponent.getResultTimeoutListenerImpl(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMNotificationHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getNotificationHelper(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTuneTracking(instance, Preconditions.checkNotNull(activitySubcomponent.sdkTuneTracking(), "Cannot return null from a non-@Nullable component method"));
    HwBaseActivity_MembersInjector.injectMTealiumHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getTealiumHelper(), "Cannot return null from a non-@Nullable component method"));
    // HwFragmentActivity declares fields with the same names as its superclass, and both sets are
    // filled; its second tracking object comes from a different parent getter than the base-class
    // field of the same name.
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
    // MyAccountActivity's own fields come last; its booking data layer is the parent's
    // traveler-payment data layer, the same source the payment and traveler presenters use.
    MyAccountActivity_MembersInjector.injectMBookingInfoDataAccessLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getTravelerPaymentDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
    MyAccountActivity_MembersInjector.injectMNotificationManager(instance, Preconditions.checkNotNull(activitySubcomponent.getHwFloatingNotificationManager(), "Cannot return null from a non-@Nullable component method"));
    // Returning the instance lets the helper be chained, though inject() discards it.
    return instance;
  }

  /**
   * Starts a new, empty builder; both appSubcomponent(...) and activity(...) must be called before
   * build().
   */
  public static Builder builder() {
    return new MyAccountActivityComponentBuilder();
  }

  /**
   * Collects the two required inputs; setters return this for chaining and may be called again to
   * replace a value.
   */
  private static final class MyAccountActivityComponentBuilder implements Builder {
    private ActivitySubcomponent appSubcomponent;

    private MyAccountActivity activity;

    @Override
    public MyAccountActivityComponent build() {
      // Checks the activity, then the parent; an unset input makes build() throw
      // IllegalStateException naming the missing type, so a half-filled component is never
      // constructed.
      Preconditions.checkBuilderRequirement(activity, MyAccountActivity.class);
      Preconditions.checkBuilderRequirement(appSubcomponent, ActivitySubcomponent.class);
      return new DaggerMyAccountActivityComponent(appSubcomponent, activity);
    }

    @Override
    public MyAccountActivityComponentBuilder appSubcomponent(ActivitySubcomponent subcomponent) {
      // A null parent is rejected here with NullPointerException instead of failing later at
      // injection time.
      this.appSubcomponent = Preconditions.checkNotNull(subcomponent);
      return this;
    }

    @Override
    public MyAccountActivityComponentBuilder activity(MyAccountActivity activity) {
      // Same null rejection for the activity, which becomes both the injection target and the
      // shared navigator.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }
  }

  /**
   * Presenter builders take no seed instance, so build() needs no requirement check and always
   * returns a new subcomponent.
   */
  private final class TravelerInfoListPresenterSubComponentBuilder implements TravelerInfoListPresenterSubComponent.Builder {
    @Override
    public TravelerInfoListPresenterSubComponent build() {
      return new TravelerInfoListPresenterSubComponentImpl();
    }
  }

  /**
   * Holds no state of its own; it reads the outer component's parent on each inject, so one
   * instance could inject any number of presenters.
   */
  private final class TravelerInfoListPresenterSubComponentImpl implements TravelerInfoListPresenterSubComponent {
    private TravelerInfoListPresenterSubComponentImpl() {
    }

    @Override
    public void inject(TravelerInfoListPresenter presenter) {
      injectTravelerInfoListPresenter(presenter);
    }

    /**
     * Sets the traveler validator and the traveler-payment data layer from the parent; a null from
     * either getter throws before the presenter is returned, leaving it partly filled.
     */
    private TravelerInfoListPresenter injectTravelerInfoListPresenter(
        TravelerInfoListPresenter instance) {
      TravelerInfoListPresenter_MembersInjector.injectMTravelerValidator(instance, Preconditions.checkNotNull(activitySubcomponent.getTravelerValidator(), "Cannot return null from a non-@Nullable component method"));
      TravelerInfoListPresenter_MembersInjector.injectMDataLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getTravelerPaymentDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same stateless shape as the other presenter builders.
   */
  private final class TravelerInfoPresenterSubComponentBuilder implements TravelerInfoPresenterSubComponent.Builder {
    @Override
    public TravelerInfoPresenterSubComponent build() {
      return new TravelerInfoPresenterSubComponentImpl();
    }
  }

  /**
   * Stateless; each inject call asks the parent afresh for the data layer.
   */
  private final class TravelerInfoPresenterSubComponentImpl implements TravelerInfoPresenterSubComponent {
    private TravelerInfoPresenterSubComponentImpl() {
    }

    @Override
    public void inject(TravelerInfoPresenter presenter) {
      injectTravelerInfoPresenter(presenter);
    }

    /**
     * Only the traveler-payment data layer is injected into this presenter.
     */
    private TravelerInfoPresenter injectTravelerInfoPresenter(TravelerInfoPresenter instance) {
      TravelerInfoPresenter_MembersInjector.injectMDataLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getTravelerPaymentDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the payment-list presenter subcomponent; no seed, no check.
   */
  private final class PaymentInfoListPresenterSubComponentBuilder implements PaymentInfoListPresenterSubComponent.Builder {
    @Override
    public PaymentInfoListPresenterSubComponent build() {
      return new PaymentInfoListPresenterSubComponentImpl();
    }
  }

  /**
   * Stateless; reads four objects from the parent per injection.
   */
  private final class PaymentInfoListPresenterSubComponentImpl implements PaymentInfoListPresenterSubComponent {
    private PaymentInfoListPresenterSubComponentImpl() {
    }

    @Override
    public void inject(PaymentInfoListPresenter presenter) {
      injectPaymentInfoListPresenter(presenter);
    }

    /**
     * Fills the credit-card validator, the data layer, the device info and the application
     * Context, in that order; any null from the parent stops injection at that field.
     */
    private PaymentInfoListPresenter injectPaymentInfoListPresenter(PaymentInfoListPresenter instance) {
      PaymentInfoListPresenter_MembersInjector.injectMCreditCardValidator(instance, Preconditions.checkNotNull(activitySubcomponent.getCreditCardValidator(), "Cannot return null from a non-@Nullable component method"));
      PaymentInfoListPresenter_MembersInjector.injectMDataLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getTravelerPaymentDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
      PaymentInfoListPresenter_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      PaymentInfoListPresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNull(activitySubcomponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the single-payment presenter subcomponent.
   */
  private final class PaymentInfoPresenterSubComponentBuilder implements PaymentInfoPresenterSubComponent.Builder {
    @Override
    public PaymentInfoPresenterSubComponent build() {
      return new PaymentInfoPresenterSubComponentImpl();
    }
  }

  /**
   * Stateless; only the data layer is needed by this presenter.
   */
  private final class PaymentInfoPresenterSubComponentImpl implements PaymentInfoPresenterSubComponent {
    private PaymentInfoPresenterSubComponentImpl() {
    }

    @Override
    public void inject(PaymentInfoPresenter presenter) {
      injectPaymentInfoPresenter(presenter);
    }

    /**
     * Injects the traveler-payment data layer, the same one the payment-list presenter gets.
     */
    private PaymentInfoPresenter injectPaymentInfoPresenter(PaymentInfoPresenter instance) {
      PaymentInfoPresenter_MembersInjector.injectMDataLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getTravelerPaymentDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the account-info presenter subcomponent; no seed is taken.
   */
  private final class MyAccountInfoPresenterSubComponentBuilder implements MyAccountInfoPresenterSubComponent.Builder {
    @Override
    public MyAccountInfoPresenterSubComponent build() {
      return new MyAccountInfoPresenterSubComponentImpl();
    }
  }

  /**
   * Unlike the other presenter subcomponents, this one also reads an outer Provider field, not
   * just the parent.
   */
  private final class MyAccountInfoPresenterSubComponentImpl implements MyAccountInfoPresenterSubComponent {
    private MyAccountInfoPresenterSubComponentImpl() {
    }

    @Override
    public void inject(MyAccountInfoPresenter presenter) {
      injectMyAccountInfoPresenter(presenter);
    }

    /**
     * Sets the customer profile and data access layer from the parent, then the navigator from the
     * memoized provider, so every account-info presenter receives the same activity object.
     */
    private MyAccountInfoPresenter injectMyAccountInfoPresenter(MyAccountInfoPresenter instance) {
      MyAccountInfoPresenter_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      MyAccountInfoPresenter_MembersInjector.injectMDataAccessLayer(instance, Preconditions.checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method"));
      MyAccountInfoPresenter_MembersInjector.injectMMyAccountNavigator(instance, bindMyAccountNavigatorProvider.get());
      return instance;
    }
  }

  /**
   * Dialog builders share one shape: seedInstance records the fragment, and build() requires it
   * and passes it to the subcomponent constructor.
   */
  private final class ForceUpdateDialogFragmentSubComponentBuilder extends ForceUpdateDialogFragmentSubComponent.Builder {
    private ForceUpdateDialogFragment fragment;

    @Override
    public ForceUpdateDialogFragmentSubComponent build() {
      // Throws IllegalStateException if seedInstance was never called on this builder.
      Preconditions.checkBuilderRequirement(fragment, ForceUpdateDialogFragment.class);
      return new ForceUpdateDialogFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(ForceUpdateDialogFragment fragment) {
      // A null fragment is rejected here rather than at build().
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Stateless apart from the outer component; the seeded fragment is accepted by the constructor
   * but not stored.
   */
  private final class ForceUpdateDialogFragmentSubComponentImpl implements ForceUpdateDialogFragmentSubComponent {
    private ForceUpdateDialogFragmentSubComponentImpl(ForceUpdateDialogFragment forceUpdateDialogFragmentParam) {
    }

    @Override
    public void inject(ForceUpdateDialogFragment fragment) {
      injectForceUpdateDialogFragment(fragment);
    }

    /**
     * Fills only two fields, the tracking helper and the experiment helper, each fetched and
     * null-checked from the parent.
     */
    private ForceUpdateDialogFragment injectForceUpdateDialogFragment(
        ForceUpdateDialogFragment instance) {
      ForceUpdateDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceUpdateDialogFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the phone dialog; same seed-then-build rule as the other dialogs.
   */
  private final class HwPhoneDialogFragmentSubComponentBuilder extends HwPhoneDialogFragmentSubComponent.Builder {
    private HwPhoneDialogFragment fragment;

    @Override
    public HwPhoneDialogFragmentSubComponent build() {
      // Fails with IllegalStateException when no fragment was seeded.
      Preconditions.checkBuilderRequirement(fragment, HwPhoneDialogFragment.class);
      return new HwPhoneDialogFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(HwPhoneDialogFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * The constructor argument is not kept; injection uses only the instance passed to inject.
   */
  private final class HwPhoneDialogFragmentSubComponentImpl implements HwPhoneDialogFragmentSubComponent {
    private HwPhoneDialogFragmentSubComponentImpl(HwPhoneDialogFragment hwPhoneDialogFragmentParam) {
    }

    @Override
    public void inject(HwPhoneDialogFragment fragment) {
      injectHwPhoneDialogFragment(fragment);
    }

    /**
     * HwDialogFragment's tracking field is filled before the subclass's field of the same name;
     * each gets its own call to the parent's getter.
     */
    private HwPhoneDialogFragment injectHwPhoneDialogFragment(HwPhoneDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwPhoneDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the HTTP-error dialog; the seeded dialog is required by build().
   */
  private final class ForceHTTPErrorDialogSubComponentBuilder extends ForceHTTPErrorDialogSubComponent.Builder {
    private ForceHTTPErrorDialog dialog;

    @Override
    public ForceHTTPErrorDialogSubComponent build() {
      // Throws IllegalStateException if the dialog was never seeded.
      Preconditions.checkBuilderRequirement(dialog, ForceHTTPErrorDialog.class);
      return new ForceHTTPErrorDialogSubComponentImpl(dialog);
    }

    @Override
    public void seedInstance(ForceHTTPErrorDialog dialog) {
      this.dialog = Preconditions.checkNotNull(dialog);
    }
  }

  /**
   * Keeps no reference to the seeded dialog.
   */
  private final class ForceHTTPErrorDialogSubComponentImpl implements ForceHTTPErrorDialogSubComponent {
    private ForceHTTPErrorDialogSubComponentImpl(ForceHTTPErrorDialog forceHTTPErrorDialogParam) {
    }

    @Override
    public void inject(ForceHTTPErrorDialog dialog) {
      injectForceHTTPErrorDialog(dialog);
    }

    /**
     * Fills the inherited tracking helper, then the dialog's device info; a null device info
     * leaves only the first field set.
     */
    private ForceHTTPErrorDialog injectForceHTTPErrorDialog(ForceHTTPErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceHTTPErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the API-error dialog, mirroring the HTTP-error one.
   */
  private final class ForceAPIErrorDialogSubComponentBuilder extends ForceAPIErrorDialogSubComponent.Builder {
    private ForceAPIErrorDialog dialog;

    @Override
    public ForceAPIErrorDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(dialog, ForceAPIErrorDialog.class);
      return new ForceAPIErrorDialogSubComponentImpl(dialog);
    }

    @Override
    public void seedInstance(ForceAPIErrorDialog dialog) {
      this.dialog = Preconditions.checkNotNull(dialog);
    }
  }

  /**
   * Keeps no reference to the seeded dialog.
   */
  private final class ForceAPIErrorDialogSubComponentImpl implements ForceAPIErrorDialogSubComponent {
    private ForceAPIErrorDialogSubComponentImpl(ForceAPIErrorDialog forceAPIErrorDialogParam) {
    }

    @Override
    public void inject(ForceAPIErrorDialog dialog) {
      injectForceAPIErrorDialog(dialog);
    }

    /**
     * Same two fields as the HTTP-error dialog, inherited tracking helper first, then device info.
     */
    private ForceAPIErrorDialog injectForceAPIErrorDialog(ForceAPIErrorDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      ForceAPIErrorDialog_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the environment dialog; seedInstance must run before build().
   */
  private final class EnvironmentDialogSubComponentBuilder extends EnvironmentDialogSubComponent.Builder {
    private EnvironmentDialog dialog;

    @Override
    public EnvironmentDialogSubComponent build() {
      Preconditions.checkBuilderRequirement(dialog, EnvironmentDialog.class);
      return new EnvironmentDialogSubComponentImpl(dialog);
    }

    @Override
    public void seedInstance(EnvironmentDialog dialog) {
      this.dialog = Preconditions.checkNotNull(dialog);
    }
  }

  /**
   * The seeded dialog is not retained.
   */
  private final class EnvironmentDialogSubComponentImpl implements EnvironmentDialogSubComponent {
    private EnvironmentDialogSubComponentImpl(EnvironmentDialog environmentDialogParam) {
    }

    @Override
    public void inject(EnvironmentDialog dialog) {
      injectEnvironmentDialog(dialog);
    }

    /**
     * Fills the base and subclass tracking fields, in superclass-first order.
     */
    private EnvironmentDialog injectEnvironmentDialog(EnvironmentDialog instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      EnvironmentDialog_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the alert dialog fragment.
   */
  private final class HwAlertDialogFragmentSubComponentBuilder extends HwAlertDialogFragmentSubComponent.Builder {
    private HwAlertDialogFragment fragment;

    @Override
    public HwAlertDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, HwAlertDialogFragment.class);
      return new HwAlertDialogFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(HwAlertDialogFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * The seeded fragment is ignored after construction.
   */
  private final class HwAlertDialogFragmentSubComponentImpl implements HwAlertDialogFragmentSubComponent {
    private HwAlertDialogFragmentSubComponentImpl(HwAlertDialogFragment hwAlertDialogFragmentParam) {
    }

    @Override
    public void inject(HwAlertDialogFragment fragment) {
      injectHwAlertDialogFragment(fragment);
    }

    /**
     * Base then subclass tracking helper, matching the order used for the other HwDialogFragment
     * subclasses.
     */
    private HwAlertDialogFragment injectHwAlertDialogFragment(HwAlertDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwAlertDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the base dialog type itself, which has its own map entry because lookups use the
   * exact class.
   */
  private final class HwDialogFragmentSubComponentBuilder extends HwDialogFragmentSubComponent.Builder {
    private HwDialogFragment fragment;

    @Override
    public HwDialogFragmentSubComponent build() {
      Preconditions.checkBuilderRequirement(fragment, HwDialogFragment.class);
      return new HwDialogFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(HwDialogFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * The seeded fragment is not stored.
   */
  private final class HwDialogFragmentSubComponentImpl implements HwDialogFragmentSubComponent {
    private HwDialogFragmentSubComponentImpl(HwDialogFragment hwDialogFragmentParam) {
    }

    @Override
    public void inject(HwDialogFragment fragment) {
      injectHwDialogFragment(fragment);
    }

    /**
     * The base dialog needs only its tracking helper.
     */
    private HwDialogFragment injectHwDialogFragment(HwDialogFragment instance) {
      HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the payment-detail fragment; its subcomponent owns a presenter.
   */
  private final class PaymentInfoFragmentMVPSubComponentBuilder extends PaymentInfoFragmentMVPSubComponent.Builder {
    private PaymentInfoFragmentMVP mvp;

    @Override
    public PaymentInfoFragmentMVPSubComponent build() {
      Preconditions.checkBuilderRequirement(mvp, PaymentInfoFragmentMVP.class);
      // A new module is made on each build, so the presenter it provides is never shared with
      // another fragment's subcomponent.
      return new PaymentInfoFragmentMVPSubComponentImpl(new PaymentInfoFragmentMVPModule(), mvp);
    }

    @Override
    public void seedInstance(PaymentInfoFragmentMVP mvp) {
      // Rejects a null fragment with NullPointerException.
      this.mvp = Preconditions.checkNotNull(mvp);
    }
  }

  /**
   * One instance per fragment injection, because the map's builder provider makes a fresh builder
   * each time; its two provider fields are set before inject can run.
   */
  private final class PaymentInfoFragmentMVPSubComponentImpl implements PaymentInfoFragmentMVPSubComponent {
    /**
     * Unscoped: each get() on this provider builds a new PaymentInfoPresenter.
     */
    private Provider<PaymentInfoPresenter> presenterProvider;

    /**
     * Memoized within this subcomponent: the first get() creates the presenter through the module,
     * and later calls return that same object.
     */
    private Provider<IPaymentInfoPresenter> presenterInterfaceProvider;

    private PaymentInfoFragmentMVPSubComponentImpl(
        PaymentInfoFragmentMVPModule paymentInfoFragmentMVPModuleParam,
        PaymentInfoFragmentMVP mvp) {
      // The seeded fragment is passed on but initialize does not use it.
      initialize(paymentInfoFragmentMVPModuleParam, mvp);
    }

    private void initialize(final PaymentInfoFragmentMVPModule paymentInfoFragmentMVPModuleParam,
        final PaymentInfoFragmentMVP mvp) {
      // The factory receives the payment-presenter builder provider and the forwarding data layer
      // provider, both outer fields set during the component's initialize.
      this.presenterProvider = PaymentInfoPresenter_Factory.create(paymentInfoPresenterSubComponentBuilderProvider, getTravelerPaymentDataAccessLayerProvider);
      // The module's provide method turns the concrete presenter into the interface type;
      // DoubleCheck wraps it so it is built at most once here.
      this.presenterInterfaceProvider = DoubleCheck.provider(PaymentInfoFragmentMVPModule_ProvidePaymentInfPresenterFactory.create(paymentInfoFragmentMVPModuleParam, presenterProvider));
    }

    @Override
    public void inject(PaymentInfoFragmentMVP mvp) {
      injectPaymentInfoFragmentMVP(mvp);
    }

    /**
     * Fills HwFragment's base fields first, then the subclass's card helper, and the presenter
     * last; the presenter's get() here is what first creates it.
     */
    private PaymentInfoFragmentMVP injectPaymentInfoFragmentMVP(PaymentInfoFragmentMVP instance) {
      HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      // The availability flag is passed straight from the parent with no null check, unlike the
      // objects around it.
      HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, activitySubcomponent.isGooglePlayServiceAvailability());
      HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(activitySubcomponent.getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      PaymentInfoFragmentMVP_MembersInjector.injectMHwCardIO(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCardIO(), "Cannot return null from a non-@Nullable component method"));
      // First call to the memoized provider, so the presenter is built at this point, after all
      // other fields of the fragment are set.
      PaymentInfoFragmentMVP_MembersInjector.injectMPaymentInfoPresenter(instance, presenterInterfaceProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the payment-list fragment, which owns a list presenter.
   */
  private final class PaymentInfoListFragmentMVPSubComponentBuilder extends PaymentInfoListFragmentMVPSubComponent.Builder {
    private PaymentInfoListFragmentMVP mvp;

    @Override
    public PaymentInfoListFragmentMVPSubComponent build() {
      // Throws IllegalStateException when seedInstance was skipped.
      Preconditions.checkBuilderRequirement(mvp, PaymentInfoListFragmentMVP.class);
      return new PaymentInfoListFragmentMVPSubComponentImpl(mvp);
    }

    @Override
    public void seedInstance(PaymentInfoListFragmentMVP mvp) {
      this.mvp = Preconditions.checkNotNull(mvp);
    }
  }

  /**
   * Created per fragment injection; the list presenter is cached only inside this instance.
   */
  private final class PaymentInfoListFragmentMVPSubComponentImpl implements PaymentInfoListFragmentMVPSubComponent {
    private Provider<PaymentInfoListPresenter> listPresenterProvider;

    private Provider<IPaymentInfoListPresenter> listPresenterInterfaceProvider;

    private PaymentInfoListFragmentMVPSubComponentImpl(PaymentInfoListFragmentMVP mvp) {
      initialize(mvp);
    }

    private void initialize(PaymentInfoListFragmentMVP mvp) {
      // Five inputs, all outer forwarding providers or builder providers; validator, data layer,
      // device info and Context are fetched from the parent when the presenter is built, not
      // earlier.
      this.listPresenterProvider = PaymentInfoListPresenter_Factory.create(paymentInfoListPresenterSubComponentBuilderProvider, getCreditCardValidatorProvider, getTravelerPaymentDataAccessLayerProvider, getDeviceInfoProvider, getApplicationContextProvider);
      // The raw cast lets the concrete presenter provider stand in for the interface type without
      // a module method; DoubleCheck then memoizes it per subcomponent.
      this.listPresenterInterfaceProvider = DoubleCheck.provider((Provider) listPresenterProvider);
    }

    @Override
    public void inject(PaymentInfoListFragmentMVP mvp) {
      injectPaymentInfoListFragmentMVP(mvp);
    }

    /**
     * Base HwFragment fields first, then the list presenter, then the fragment's own credit-card
     * validator, so the presenter is built before that validator field is set.
     */
    private PaymentInfoListFragmentMVP injectPaymentInfoListFragmentMVP(
        PaymentInfoListFragmentMVP instance) {
      HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, activitySubcomponent.isGooglePlayServiceAvailability());
      HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(activitySubcomponent.getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      // Creates the list presenter on first use; each fragment injection gets a separate one.
      PaymentInfoListFragmentMVP_MembersInjector.injectMPaymentInfoListPresenter(instance, listPresenterInterfaceProvider.get());
      // The fragment gets its own validator from the parent, separate from the one the presenter
      // factory fetches.
      PaymentInfoListFragmentMVP_MembersInjector.injectMCreditCardValidator(instance, Preconditions.checkNotNull(activitySubcomponent.getCreditCardValidator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the traveler-list fragment.
   */
  private final class TravelerInfoListFragmentMVPSubComponentBuilder extends TravelerInfoListFragmentMVPSubComponent.Builder {
    private TravelerInfoListFragmentMVP mvp;

    @Override
    public TravelerInfoListFragmentMVPSubComponent build() {
      // Throws IllegalStateException if no fragment was seeded.
      Preconditions.checkBuilderRequirement(mvp, TravelerInfoListFragmentMVP.class);
      return new TravelerInfoListFragmentMVPSubComponentImpl(mvp);
    }

    @Override
    public void seedInstance(TravelerInfoListFragmentMVP mvp) {
      this.mvp = Preconditions.checkNotNull(mvp);
    }
  }

  /**
   * Per-fragment subcomponent whose traveler-list presenter is memoized for its lifetime.
   */
  private final class TravelerInfoListFragmentMVPSubComponentImpl implements TravelerInfoListFragmentMVPSubComponent {
    private Provider<TravelerInfoListPresenter> presenterProvider;

    private Provider<ITravelerInfoListPresenter> presenterInterfaceProvider;

    private TravelerInfoListFragmentMVPSubComponentImpl(TravelerInfoListFragmentMVP mvp) {
      initialize(mvp);
    }

    private void initialize(TravelerInfoListFragmentMVP mvp) {
      // Inputs are the presenter's builder provider, the traveler validator and the
      // traveler-payment data layer, all set on the outer component at construction.
      this.presenterProvider = TravelerInfoListPresenter_Factory.create(travelerInfoListPresenterSubComponentBuilderProvider, getTravelerValidatorProvider, getTravelerPaymentDataAccessLayerProvider);
      // Raw cast from the concrete presenter to its interface, memoized by DoubleCheck.
      this.presenterInterfaceProvider = DoubleCheck.provider((Provider) presenterProvider);
    }

    @Override
    public void inject(TravelerInfoListFragmentMVP mvp) {
      injectTravelerInfoListFragmentMVP(mvp);
    }

    /**
     * Base fields first, then the validator, and the presenter last, so the presenter is built
     * after the fragment's validator is set.
     */
    private TravelerInfoListFragmentMVP injectTravelerInfoListFragmentMVP(
        TravelerInfoListFragmentMVP instance) {
      HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, activitySubcomponent.isGooglePlayServiceAvailability());
      HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(activitySubcomponent.getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      TravelerInfoListFragmentMVP_MembersInjector.injectMTravelerValidator(instance, Preconditions.checkNotNull(activitySubcomponent.getTravelerValidator(), "Cannot return null from a non-@Nullable component method"));
      // The first get() constructs the presenter; later calls within this subcomponent would
      // return the same one.
      TravelerInfoListFragmentMVP_MembersInjector.injectMTravelerInfoListPresenter(instance, presenterInterfaceProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the single-traveler fragment.
   */
  private final class TravelerInfoFragmentMVPSubComponentBuilder extends TravelerInfoFragmentMVPSubComponent.Builder {
    private TravelerInfoFragmentMVP mvp;

    @Override
    public TravelerInfoFragmentMVPSubComponent build() {
      // Throws IllegalStateException if seedInstance was never called.
      Preconditions.checkBuilderRequirement(mvp, TravelerInfoFragmentMVP.class);
      return new TravelerInfoFragmentMVPSubComponentImpl(mvp);
    }

    @Override
    public void seedInstance(TravelerInfoFragmentMVP mvp) {
      this.mvp = Preconditions.checkNotNull(mvp);
    }
  }

  /**
   * Per-fragment subcomponent owning one traveler presenter.
   */
  private final class TravelerInfoFragmentMVPSubComponentImpl implements TravelerInfoFragmentMVPSubComponent {
    private Provider<TravelerInfoPresenter> presenterProvider;

    private Provider<ITravelerInfoPresenter> presenterInterfaceProvider;

    private TravelerInfoFragmentMVPSubComponentImpl(TravelerInfoFragmentMVP mvp) {
      initialize(mvp);
    }

    private void initialize(TravelerInfoFragmentMVP mvp) {
      // The traveler presenter needs only its builder provider and the data layer provider.
      this.presenterProvider = TravelerInfoPresenter_Factory.create(travelerInfoPresenterSubComponentBuilderProvider, getTravelerPaymentDataAccessLayerProvider);
      // Memoizes the presenter behind its interface type; one presenter per subcomponent.
      this.presenterInterfaceProvider = DoubleCheck.provider((Provider) presenterProvider);
    }

    @Override
    public void inject(TravelerInfoFragmentMVP mvp) {
      injectTravelerInfoFragmentMVP(mvp);
    }

    /**
     * Fills the eight HwFragment base fields, then hands over the presenter, which is created at
     * that call.
     */
    private TravelerInfoFragmentMVP injectTravelerInfoFragmentMVP(TravelerInfoFragmentMVP instance) {
      HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, activitySubcomponent.isGooglePlayServiceAvailability());
      HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(activitySubcomponent.getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      TravelerInfoFragmentMVP_MembersInjector.injectMTravelerInfoPresenter(instance, presenterInterfaceProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the account-info fragment; the seeded fragment also becomes the presenter's view.
   */
  private final class MyAccountInfoFragmentSubComponentBuilder extends MyAccountInfoFragmentSubComponent.Builder {
    private MyAccountInfoFragment fragment;

    @Override
    public MyAccountInfoFragmentSubComponent build() {
      // Throws IllegalStateException if no fragment was seeded, since the view provider needs it.
      Preconditions.checkBuilderRequirement(fragment, MyAccountInfoFragment.class);
      return new MyAccountInfoFragmentSubComponentImpl(fragment);
    }

    @Override
    public void seedInstance(MyAccountInfoFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Unlike the dialog subcomponents, this one keeps the seeded fragment, wrapped in a provider,
   * because the presenter receives it as its view.
   */
  private final class MyAccountInfoFragmentSubComponentImpl implements MyAccountInfoFragmentSubComponent {
    /**
     * Wraps the seeded fragment so the same object can be passed on as the view.
     */
    private Provider<MyAccountInfoFragment> fragmentProvider;

    /**
     * The same fragment typed as IMyAccountInfoView through a raw cast; memoized, so the view is
     * always that one seeded fragment.
     */
    private Provider<IMyAccountInfoView> viewProvider;

    /**
     * Unscoped factory; each get() builds a new account-info presenter.
     */
    private Provider<MyAccountInfoPresenter> presenterProvider;

    /**
     * Memoized so the fragment and anything else in this subcomponent share one presenter.
     */
    private Provider<IMyAccountInfoPresenter> presenterInterfaceProvider;

    private MyAccountInfoFragmentSubComponentImpl(MyAccountInfoFragment myAccountInfoFragmentParam) {
      initialize(myAccountInfoFragmentParam);
    }

    private void initialize(final MyAccountInfoFragment myAccountInfoFragmentParam) {
      // InstanceFactory.create would reject null, but the builder has already checked the
      // fragment.
      this.fragmentProvider = InstanceFactory.create(myAccountInfoFragmentParam);
      this.viewProvider = DoubleCheck.provider((Provider) fragmentProvider);
      // Presenter inputs are its subcomponent builder, the view, the customer profile, the data
      // access layer and the shared navigator; the view is the fragment given to seedInstance,
      // while inject's argument is used only for field writes.
      this.presenterProvider = MyAccountInfoPresenter_Factory.create(myAccountInfoPresenterSubComponentBuilderProvider, viewProvider, sdkCustomerProfileProvider, getDataAccessLayerProvider, bindMyAccountNavigatorProvider);
      // Raw cast from the concrete presenter to its interface, wrapped so it is built once per
      // subcomponent.
      this.presenterInterfaceProvider = DoubleCheck.provider((Provider) presenterProvider);
    }

    @Override
    public void inject(MyAccountInfoFragment fragment) {
      injectMyAccountInfoFragment(fragment);
    }

    /**
     * Base fields are set before the presenter is created, so the presenter is built while the
     * fragment's own presenter field is still unset.
     */
    private MyAccountInfoFragment injectMyAccountInfoFragment(MyAccountInfoFragment instance) {
      HwFragment_MembersInjector.injectMTrackingHelper(instance, Preconditions.checkNotNull(activitySubcomponent.getHwOmnitureHelper(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMCustomerProfile(instance, Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, activitySubcomponent.isGooglePlayServiceAvailability());
      HwFragment_MembersInjector.injectMDeviceInfo(instance, Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMMarketingParameters(instance, Preconditions.checkNotNull(activitySubcomponent.getMarketingParameters(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwCrashlytics(instance, Preconditions.checkNotNull(activitySubcomponent.getHwCrashlytics(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMHwLeanplum(instance, Preconditions.checkNotNull(activitySubcomponent.getHwLeanplum(), "Cannot return null from a non-@Nullable component method"));
      HwFragment_MembersInjector.injectMActivityHelper(instance, Preconditions.checkNotNull(activitySubcomponent.sdkHwBaseActivityHelper(), "Cannot return null from a non-@Nullable component method"));
      // This get() builds the presenter, passing it the view and the shared activity navigator.
      MyAccountInfoFragment_MembersInjector.injectMPresenter(instance, presenterInterfaceProvider.get());
      return instance;
    }
  }

  /**
   * Forwards to the parent on each get() with no caching, so several presenter factories can share
   * one instance.
   */
  private static class ApplicationContextProvider implements Provider<Context> {
    private final ActivitySubcomponent activitySubcomponent;

    ApplicationContextProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public Context get() {
      // A null from the parent throws NullPointerException with this message instead of reaching a
      // presenter.
      return Preconditions.checkNotNull(activitySubcomponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Device-info forwarder, read by the payment-list presenter factory.
   */
  private static class DeviceInfoProvider implements Provider<IDeviceInfo> {
    private final ActivitySubcomponent activitySubcomponent;

    DeviceInfoProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public IDeviceInfo get() {
      // Null-checked on every call, since the parent is asked again each time.
      return Preconditions.checkNotNull(activitySubcomponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Credit-card validator forwarder, used only by the payment-list presenter factory.
   */
  private static class CreditCardValidatorProvider implements Provider<CreditCardValidator> {
    private final ActivitySubcomponent activitySubcomponent;

    CreditCardValidatorProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public CreditCardValidator get() {
      // Throws NullPointerException if the parent returns no validator.
      return Preconditions.checkNotNull(activitySubcomponent.getCreditCardValidator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Traveler-payment data layer forwarder; every payment and traveler presenter factory takes it.
   */
  private static class TravelerPaymentDataAccessLayerProvider implements Provider<ITravelerPaymentDataAccessLayer> {
    private final ActivitySubcomponent activitySubcomponent;

    TravelerPaymentDataAccessLayerProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public ITravelerPaymentDataAccessLayer get() {
      // Each get() asks the parent again, so presenters built at different times receive whatever
      // the parent returns then.
      return Preconditions.checkNotNull(activitySubcomponent.getTravelerPaymentDataAccessLayer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Data access layer forwarder, read only by the account-info presenter factory.
   */
  private static class DataAccessLayerProvider implements Provider<IDataAccessLayer> {
    private final ActivitySubcomponent activitySubcomponent;

    DataAccessLayerProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public IDataAccessLayer get() {
      // A null from the parent fails here with NullPointerException.
      return Preconditions.checkNotNull(activitySubcomponent.getDataAccessLayer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Customer profile forwarder for the account-info presenter factory.
   */
  private static class SdkCustomerProfileProvider implements Provider<ICustomerProfile> {
    private final ActivitySubcomponent activitySubcomponent;

    SdkCustomerProfileProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public ICustomerProfile get() {
      // Null-checked per call, like the other forwarders.
      return Preconditions.checkNotNull(activitySubcomponent.sdkCustomerProfile(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Traveler validator forwarder, used by the traveler-list presenter factory.
   */
  private static class TravelerValidatorProvider implements Provider<TravelerValidator> {
    private final ActivitySubcomponent activitySubcomponent;

    TravelerValidatorProvider(ActivitySubcomponent activitySubcomponent) {
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public TravelerValidator get() {
      // Throws NullPointerException if the parent supplies no validator.
      return Preconditions.checkNotNull(activitySubcomponent.getTravelerValidator(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
