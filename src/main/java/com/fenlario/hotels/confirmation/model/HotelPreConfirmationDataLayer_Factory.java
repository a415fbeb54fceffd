/*
 * Builds HotelPreConfirmationDataLayer for Dagger's Factory interface from fifteen stored
 * providers. get() resolves the context and navigator for the constructor, and passes the
 * subcomponent builder provider through unresolved. After construction it resolves the remaining
 * twelve providers and hands each value to the matching static method of
 * HotelPreConfirmationDataLayer_MembersInjector. create and the constructor only store providers,
 * so nothing is resolved until get() is called.
 */
package com.fenlario.hotels.confirmation.model;

import android.content.Context;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.button.api.IHwButtonHelper;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.egtokenlogging.api.IEGTokenizationLogger;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.notification.INotificationHelper;
import com.fenlario.common.radius.api.IHwRadiusHelper;
import com.fenlario.common.tune.api.IHwTuneTracking;
import com.fenlario.common.validation.account.TravelerValidator;
import com.fenlario.common.validation.creditcard.CreditCardValidator;
import com.fenlario.hotels.confirmation.api.IHotelPreConfirmationNavigator;
import com.fenlario.hotels.confirmation.di.subcomponent.HotelPreConfirmationDataLayerSubComponent;
import com.fenlario.model.user.ICustomerProfile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotelPreConfirmationDataLayer_Factory implements Factory<HotelPreConfirmationDataLayer> {
  private final Provider<Context> contextProvider;

  /**
   * Kept as a Provider and given to the constructor as is, so the data layer decides when, and
   * whether, to build the subcomponent builder.
   */
  private final Provider<HotelPreConfirmationDataLayerSubComponent.Builder> componentBuilderProvider;

  private final Provider<IHotelPreConfirmationNavigator> navigatorProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<IHwTuneTracking> mTuneTrackingProvider;

  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  private final Provider<IHwActivityHelper> mActivityHelperProvider;

  private final Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider;

  private final Provider<INotificationHelper> mNotificationHelperProvider;

  /**
   * Typed as CreditCardValidator, although the field it feeds is named for payment methods.
   */
  private final Provider<CreditCardValidator> mPaymentMethodValidatorProvider;

  private final Provider<TravelerValidator> mTravelerValidatorProvider;

  private final Provider<IHwButtonHelper> mButtonHelperProvider;

  private final Provider<IHwRadiusHelper> mRadiusHelperProvider;

  private final Provider<IEGTokenizationLogger> mEGTokenizationLoggerProvider;

  public HotelPreConfirmationDataLayer_Factory(Provider<Context> contextProvider,
      Provider<HotelPreConfirmationDataLayerSubComponent.Builder> componentBuilderProvider,
      Provider<IHotelPreConfirmationNavigator> navigatorProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<IHwTuneTracking> mTuneTrackingProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<IHwActivityHelper> mActivityHelperProvider,
      Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider,
      Provider<INotificationHelper> mNotificationHelperProvider,
      Provider<CreditCardValidator> mPaymentMethodValidatorProvider,
      Provider<TravelerValidator> mTravelerValidatorProvider,
      Provider<IHwButtonHelper> mButtonHelperProvider,
      Provider<IHwRadiusHelper> mRadiusHelperProvider,
      Provider<IEGTokenizationLogger> mEGTokenizationLoggerProvider) {
    this.contextProvider = contextProvider;
    this.componentBuilderProvider = componentBuilderProvider;
    this.navigatorProvider = navigatorProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mTuneTrackingProvider = mTuneTrackingProvider;
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
    this.mActivityHelperProvider = mActivityHelperProvider;
    this.mHomePageInMemoryStorageProvider = mHomePageInMemoryStorageProvider;
    this.mNotificationHelperProvider = mNotificationHelperProvider;
    this.mPaymentMethodValidatorProvider = mPaymentMethodValidatorProvider;
    this.mTravelerValidatorProvider = mTravelerValidatorProvider;
    this.mButtonHelperProvider = mButtonHelperProvider;
    this.mRadiusHelperProvider = mRadiusHelperProvider;
    this.mEGTokenizationLoggerProvider = mEGTokenizationLoggerProvider;
  }

  @Override
  public HotelPreConfirmationDataLayer get() {
    // Context and navigator are resolved here, on every get() call, and passed into the
    // constructor. The builder provider goes in unresolved, matching the constructor's parameter
    // types.
    HotelPreConfirmationDataLayer instance = new HotelPreConfirmationDataLayer(contextProvider.get(), componentBuilderProvider, navigatorProvider.get());
    // The twelve setter calls run only after the constructor has returned, so values from these
    // providers reach the instance through these calls, not through constructor arguments. Each
    // provider is asked again on every get(); whether that yields a new object depends on its
    // scope.
    HotelPreConfirmationDataLayer_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    HotelPreConfirmationDataLayer_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    HotelPreConfirmationDataLayer_MembersInjector.injectMTuneTracking(instance, mTuneTrackingProvider.get());
    HotelPreConfirmationDataLayer_MembersInjector.injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
    HotelPreConfirmationDataLayer_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
    HotelPreConfirmationDataLayer_MembersInjector.injectMHomePageInMemoryStorage(instance, mHomePageInMemoryStorageProvider.get());
    HotelPreConfirmationDataLayer_MembersInjector.injectMNotificationHelper(instance, mNotificationHelperProvider.get());
    HotelPreConfirmationDataLayer_MembersInjector.injectMPaymentMethodValidator(instance, mPaymentMethodValidatorProvider.get());
    HotelPreConfirmationDataLayer_MembersInjector.injectMTravelerValidator(instance, mTravelerValidatorProvider.get());
    HotelPreConfirmationDataLayer_MembersInjector.injectMButtonHelper(instance, mButtonHelperProvider.get());
    HotelPreConfirmationDataLayer_MembersInjector.injectMRadiusHelper(instance, mRadiusHelperProvider.get());
    // The setters run in a fixed order; any of the provider get() calls that throws stops the
    // chain, and the partly filled instance is never returned.
    HotelPreConfirmationDataLayer_MembersInjector.injectMEGTokenizationLogger(instance, mEGTokenizationLoggerProvider.get());
    return instance;
  }

  /**
   * Wraps the same fifteen providers in a new factory in declaration order. Arguments are
   * positional, so a caller that swaps two of the same type, such as two Provider parameters of
   * matching type, would not be caught by the compiler.
   */
  public static HotelPreConfirmationDataLayer_Factory create(Provider<Context> contextProvider,
      Provider<HotelPreConfirmationDataLayerSubComponent.Builder> componentBuilderProvider,
      Provider<IHotelPreConfirmationNavigator> navigatorProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider, Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<IHwTuneTracking> mTuneTrackingProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<IHwActivityHelper> mActivityHelperProvider,
      Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider,
      Provider<INotificationHelper> mNotificationHelperProvider,
      Provider<CreditCardValidator> mPaymentMethodValidatorProvider,
      Provider<TravelerValidator> mTravelerValidatorProvider,
      Provider<IHwButtonHelper> mButtonHelperProvider,
      Provider<IHwRadiusHelper> mRadiusHelperProvider,
      Provider<IEGTokenizationLogger> mEGTokenizationLoggerProvider) {
    return new HotelPreConfirmationDataLayer_Factory(contextProvider, componentBuilderProvider, navigatorProvider, mDeviceInfoProvider, mCustomerProfileProvider, mTuneTrackingProvider, mDataAccessLayerProvider, mActivityHelperProvider, mHomePageInMemoryStorageProvider, mNotificationHelperProvider, mPaymentMethodValidatorProvider, mTravelerValidatorProvider, mButtonHelperProvider, mRadiusHelperProvider, mEGTokenizationLoggerProvider);
  }

  /**
   * Calls only the constructor with already resolved arguments. None of the twelve fields set in
   * get() is filled here, so the caller must supply them separately.
   */
  public static HotelPreConfirmationDataLayer newInstance(Context context,
      Provider<HotelPreConfirmationDataLayerSubComponent.Builder> builderProvider, IHotelPreConfirmationNavigator navigator) {
    return new HotelPreConfirmationDataLayer(context, builderProvider, navigator);
  }
}
