/*
 * Fills the fields of an AddPoiFragment from nine providers. The constructor or create only stores
 * the providers. Each injectMembers call asks every provider for one value and assigns it: first
 * the eight base-fragment fields through HwFragment_MembersInjector's static setters, then the
 * fragment's own presenter through injectMPresenter. Because values are fetched at injection time,
 * not at construction, each fragment gets whatever its providers return at that moment.
 */
package com.fenlario.common.poi.fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.poi.presenter.IAddPoiPresenter;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;
public final class AddPoiFragment_MembersInjector implements MembersInjector<AddPoiFragment> {
  /**
   * Providers are kept unresolved; get() is called on each only inside injectMembers.
   */
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<MarketingParameters> mMarketingParametersProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  private final Provider<IAddPoiPresenter> mPresenterProvider;

  /**
   * Stores the nine providers as given; nothing is resolved or checked for null here.
   */
  public AddPoiFragment_MembersInjector(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<IAddPoiPresenter> mPresenterProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mMarketingParametersProvider = mMarketingParametersProvider;
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
    this.mHwLeanplumProvider = mHwLeanplumProvider;
    this.mActivityHelperProvider = mActivityHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AddPoiFragment instance) {
    // The eight base-fragment fields are set first, one provider call each, before the fragment's
    // own presenter field.
    com.fenlario.common.fragment.HwFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    com.fenlario.common.fragment.HwFragment_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    com.fenlario.common.fragment.HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
    com.fenlario.common.fragment.HwFragment_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    com.fenlario.common.fragment.HwFragment_MembersInjector.injectMMarketingParameters(instance, mMarketingParametersProvider.get());
    com.fenlario.common.fragment.HwFragment_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    com.fenlario.common.fragment.HwFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    com.fenlario.common.fragment.HwFragment_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
    // The presenter is set last. Whether two fragments share a presenter depends only on what
    // mPresenterProvider.get() returns on each call.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Same as the constructor. All nine parameter types differ, so two swapped arguments fail to
   * compile rather than mixing dependencies.
   */
  public static MembersInjector<AddPoiFragment> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<IAddPoiPresenter> mPresenterProvider) {
    return new AddPoiFragment_MembersInjector(mTrackingHelperProvider, mCustomerProfileProvider, mIsGooglePlayServicesAvailableProvider, mDeviceInfoProvider, mMarketingParametersProvider, mHwCrashlyticsProvider, mHwLeanplumProvider, mActivityHelperProvider, mPresenterProvider);
  }

  /**
   * Writes the field directly, so mPresenter must stay visible to this package; it can also set a
   * presenter on its own, without touching the other fields.
   */
  public static void injectMPresenter(AddPoiFragment instance, IAddPoiPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
