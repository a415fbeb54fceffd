/*
 * Builds TravelerPaymentDataAccessLayer objects for Dagger. The constructor receives the context
 * and the sub-component builder provider, and the other five dependencies are then written into
 * fields through the members injector's static setters. Each get call creates a new instance and
 * asks every field provider for a value once.
 */
package com.fenlario.common.traveler;

import android.content.Context;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.egtokenlogging.api.IEGTokenizationLogger;
import com.fenlario.common.traveler.di.subcomponent.TravelerPaymentDataAccessLayerSubComponent;
import com.fenlario.common.validation.creditcard.CreditCardValidator;
import com.fenlario.model.user.ICustomerProfile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TravelerPaymentDataAccessLayer_Factory implements Factory<TravelerPaymentDataAccessLayer> {
  private final Provider<Context> contextProvider;

  /**
   * This provider is kept and handed on as a Provider, not resolved. No builder is obtained here;
   * the layer receives the provider itself.
   */
  private final Provider<TravelerPaymentDataAccessLayerSubComponent.Builder> componentBuilderProvider;

  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<CreditCardValidator> mCreditCardValidatorProvider;

  private final Provider<IEGTokenizationLogger> mEGTokenizationLoggerProvider;

  public TravelerPaymentDataAccessLayer_Factory(Provider<Context> contextProvider,
      Provider<TravelerPaymentDataAccessLayerSubComponent.Builder> componentBuilderProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider, Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<CreditCardValidator> mCreditCardValidatorProvider,
      Provider<IEGTokenizationLogger> mEGTokenizationLoggerProvider) {
    this.contextProvider = contextProvider;
    this.componentBuilderProvider = componentBuilderProvider;
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mCreditCardValidatorProvider = mCreditCardValidatorProvider;
    this.mEGTokenizationLoggerProvider = mEGTokenizationLoggerProvider;
  }

  @Override
  public TravelerPaymentDataAccessLayer get() {
    // Construction must come first because the field injections need the instance. contextProvider
    // is resolved here, while componentBuilderProvider is passed through unresolved.
    TravelerPaymentDataAccessLayer instance = newInstance(contextProvider.get(), componentBuilderProvider);
    // Field injection runs after the constructor returns, so the constructor cannot use these five
    // fields. They are set in this order, data access layer first and tokenization logger last.
    TravelerPaymentDataAccessLayer_MembersInjector.injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
    TravelerPaymentDataAccessLayer_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    TravelerPaymentDataAccessLayer_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    TravelerPaymentDataAccessLayer_MembersInjector.injectMCreditCardValidator(instance, mCreditCardValidatorProvider.get());
    TravelerPaymentDataAccessLayer_MembersInjector.injectMEGTokenizationLogger(instance, mEGTokenizationLoggerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the seven providers; nothing is resolved until get is
   * called.
   */
  public static TravelerPaymentDataAccessLayer_Factory create(Provider<Context> contextProvider,
      Provider<TravelerPaymentDataAccessLayerSubComponent.Builder> componentBuilderProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider, Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<CreditCardValidator> mCreditCardValidatorProvider,
      Provider<IEGTokenizationLogger> mEGTokenizationLoggerProvider) {
    return new TravelerPaymentDataAccessLayer_Factory(contextProvider, componentBuilderProvider, mDataAccessLayerProvider, mDeviceInfoProvider, mCustomerProfileProvider, mCreditCardValidatorProvider, mEGTokenizationLoggerProvider);
  }

  /**
   * Constructs without field injection, so an instance made here does not have the five injected
   * fields set by this method. The members injector must run on it afterwards.
   */
  public static TravelerPaymentDataAccessLayer newInstance(Context context,
      Provider<TravelerPaymentDataAccessLayerSubComponent.Builder> componentBuilderProvider) {
    return new TravelerPaymentDataAccessLayer(context, componentBuilderProvider);
  }
}
