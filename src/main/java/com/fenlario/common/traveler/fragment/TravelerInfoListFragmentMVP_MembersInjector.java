/*
 * Dagger members injector that fills the @Inject fields of TravelerInfoListFragmentMVP from ten
 * providers. The constructor or create stores the providers. injectMembers then calls get on each
 * one, once per injection. It sets the eight base-class fields through HwFragment_MembersInjector
 * and the validator and presenter through this class's static helpers. Whether each call yields a
 * shared or a new object depends on how each provider is bound.
 */
package com.fenlario.common.traveler.fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.traveler.api.ITravelerInfoListPresenter;
import com.fenlario.common.validation.account.TravelerValidator;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TravelerInfoListFragmentMVP_MembersInjector implements MembersInjector<TravelerInfoListFragmentMVP> {
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<MarketingParameters> mMarketingParametersProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  private final Provider<TravelerValidator> mTravelerValidatorProvider;

  private final Provider<ITravelerInfoListPresenter> mTravelerInfoListPresenterProvider;

  /**
   * Keeps the providers without calling them. Nothing is resolved until injectMembers runs.
   */
  public TravelerInfoListFragmentMVP_MembersInjector(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<TravelerValidator> mTravelerValidatorProvider,
      Provider<ITravelerInfoListPresenter> mTravelerInfoListPresenterProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mMarketingParametersProvider = mMarketingParametersProvider;
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
    this.mHwLeanplumProvider = mHwLeanplumProvider;
    this.mActivityHelperProvider = mActivityHelperProvider;
    this.mTravelerValidatorProvider = mTravelerValidatorProvider;
    this.mTravelerInfoListPresenterProvider = mTravelerInfoListPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor, with the same provider order.
   */
  public static MembersInjector<TravelerInfoListFragmentMVP> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<TravelerValidator> mTravelerValidatorProvider,
      Provider<ITravelerInfoListPresenter> mTravelerInfoListPresenterProvider) {
    return new TravelerInfoListFragmentMVP_MembersInjector(mTrackingHelperProvider, mCustomerProfileProvider, mIsGooglePlayServicesAvailableProvider, mDeviceInfoProvider, mMarketingParametersProvider, mHwCrashlyticsProvider, mHwLeanplumProvider, mActivityHelperProvider, mTravelerValidatorProvider, mTravelerInfoListPresenterProvider);
  }

  /**
   * The base-class fields are set before the two fragment fields. Each provider is resolved on
   * every call, so injecting two fragments asks each provider twice.
   */
  public void injectMembers(TravelerInfoListFragmentMVP instance) {
    HwFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    HwFragment_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
    HwFragment_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    HwFragment_MembersInjector.injectMMarketingParameters(instance, mMarketingParametersProvider.get());
    HwFragment_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    HwFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    HwFragment_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
    injectMTravelerValidator(instance, mTravelerValidatorProvider.get());
    injectMTravelerInfoListPresenter(instance, mTravelerInfoListPresenterProvider.get());
  }

  /**
   * Writes the package-private field directly, which works because this class shares the
   * fragment's package.
   */
  public static void injectMTravelerValidator(TravelerInfoListFragmentMVP instance,
      TravelerValidator mTravelerValidator) {
    instance.mTravelerValidator = mTravelerValidator;
  }

  /**
   * Sets the presenter that onActivityCreated and the click handlers rely on. Until this runs, the
   * field is null, which updateCustomerProfile checks for.
   */
  public static void injectMTravelerInfoListPresenter(TravelerInfoListFragmentMVP instance,
      ITravelerInfoListPresenter mTravelerInfoListPresenter) {
    instance.mTravelerInfoListPresenter = mTravelerInfoListPresenter;
  }
}
