/*
 * Fills the injectable fields of a TravelerInfoFragmentMVP. It holds one provider per dependency.
 * injectMembers resolves each provider in turn, passes the eight inherited dependencies to the
 * static setters of HwFragment_MembersInjector, and then sets the presenter itself. The static
 * create method builds an injector from the nine providers. injectMTravelerInfoPresenter can be
 * called alone to set just the presenter field. Each injectMembers call asks every provider again,
 * so whether repeated injection gets new objects depends on the providers.
 */
package com.fenlario.common.traveler.fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.traveler.api.ITravelerInfoPresenter;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TravelerInfoFragmentMVP_MembersInjector implements MembersInjector<TravelerInfoFragmentMVP> {
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<MarketingParameters> mMarketingParametersProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  /**
   * The presenter binding in TravelerInfoFragmentMVPModule is fragment-scoped, so within one scope
   * this provider hands back the same presenter.
   */
  private final Provider<ITravelerInfoPresenter> mTravelerInfoPresenterProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until injectMembers runs.
   */
  public TravelerInfoFragmentMVP_MembersInjector(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<ITravelerInfoPresenter> mTravelerInfoPresenterProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mMarketingParametersProvider = mMarketingParametersProvider;
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
    this.mHwLeanplumProvider = mHwLeanplumProvider;
    this.mActivityHelperProvider = mActivityHelperProvider;
    this.mTravelerInfoPresenterProvider = mTravelerInfoPresenterProvider;
  }

  @Override
  public void injectMembers(TravelerInfoFragmentMVP instance) {
    // Each get() runs right before its setter. If a provider throws, injection stops, and the
    // fields set up to that point stay set while the later ones stay unset.
    HwFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    HwFragment_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
    HwFragment_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    HwFragment_MembersInjector.injectMMarketingParameters(instance, mMarketingParametersProvider.get());
    HwFragment_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    HwFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    HwFragment_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
    // The presenter is the only field written through this class's own setter. All the others go
    // through HwFragment_MembersInjector.
    injectMTravelerInfoPresenter(instance, mTravelerInfoPresenterProvider.get());
  }

  public static MembersInjector<TravelerInfoFragmentMVP> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<ITravelerInfoPresenter> mTravelerInfoPresenterProvider) {
    return new TravelerInfoFragmentMVP_MembersInjector(mTrackingHelperProvider, mCustomerProfileProvider, mIsGooglePlayServicesAvailableProvider, mDeviceInfoProvider, mMarketingParametersProvider, mHwCrashlyticsProvider, mHwLeanplumProvider, mActivityHelperProvider, mTravelerInfoPresenterProvider);
  }

  public static void injectMTravelerInfoPresenter(TravelerInfoFragmentMVP instance,
      ITravelerInfoPresenter mTravelerInfoPresenter) {
    // Writes the field directly, so mTravelerInfoPresenter must be reachable from this package. No
    // null check is made, so a null presenter is stored as given.
    instance.mTravelerInfoPresenter = mTravelerInfoPresenter;
  }
}
