/*
 * Fills a BedTypeSelectionFragment's injectable fields from eleven providers. The first eight
 * supply fields declared in HwFragment and the last three supply fields declared on the fragment
 * itself. The providers are stored once, by the constructor or by create. injectMembers then calls
 * get() on each provider every time it runs, filling superclass fields before the fragment's own.
 * Whether repeated injections receive the same objects depends on how each provider is scoped.
 */
package com.fenlario.hotels.roomtype.fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.hotels.roomtype.api.IBedTypeSelectionPresenter;
import com.fenlario.hotels.roomtype.api.IRoomTypeSelectionDataLayer;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BedTypeSelectionFragment_MembersInjector implements MembersInjector<BedTypeSelectionFragment> {
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  /**
   * The boxed Boolean is passed through as is to the superclass's flag field.
   */
  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<MarketingParameters> mMarketingParametersProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  private final Provider<LocaleUtils> mLocaleUtilsProvider;

  private final Provider<IBedTypeSelectionPresenter> mPresenterProvider;

  private final Provider<IRoomTypeSelectionDataLayer> mDatalayerProvider;

  public BedTypeSelectionFragment_MembersInjector(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider, Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<LocaleUtils> mLocaleUtilsProvider,
      Provider<IBedTypeSelectionPresenter> mPresenterProvider,
      Provider<IRoomTypeSelectionDataLayer> mDatalayerProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mMarketingParametersProvider = mMarketingParametersProvider;
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
    this.mHwLeanplumProvider = mHwLeanplumProvider;
    this.mActivityHelperProvider = mActivityHelperProvider;
    this.mLocaleUtilsProvider = mLocaleUtilsProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDatalayerProvider = mDatalayerProvider;
  }

  /**
   * Takes the same eleven providers in the same order as the constructor. Because each Provider
   * has a distinct type argument, passing two of them in swapped positions fails to compile.
   */
  public static MembersInjector<BedTypeSelectionFragment> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider, Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<LocaleUtils> mLocaleUtilsProvider,
      Provider<IBedTypeSelectionPresenter> mPresenterProvider,
      Provider<IRoomTypeSelectionDataLayer> mDatalayerProvider) {
    return new BedTypeSelectionFragment_MembersInjector(mTrackingHelperProvider, mCustomerProfileProvider, mIsGooglePlayServicesAvailableProvider, mDeviceInfoProvider, mMarketingParametersProvider, mHwCrashlyticsProvider, mHwLeanplumProvider, mActivityHelperProvider, mLocaleUtilsProvider, mPresenterProvider, mDatalayerProvider);
  }

  @Override
  public void injectMembers(BedTypeSelectionFragment instance) {
    // These eight fields belong to HwFragment, which is in another package, so their assignment is
    // left to the static helpers of HwFragment_MembersInjector.
    HwFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    HwFragment_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
    HwFragment_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    HwFragment_MembersInjector.injectMMarketingParameters(instance, mMarketingParametersProvider.get());
    HwFragment_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    HwFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    HwFragment_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
    // These three fields have package access in BedTypeSelectionFragment, and this class is in the
    // same package, so the static helpers below can assign them directly.
    injectMLocaleUtils(instance, mLocaleUtilsProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDatalayer(instance, mDatalayerProvider.get());
  }

  /**
   * The setters are static so they can also be called on their own, without building an injector
   * or its providers.
   */
  public static void injectMLocaleUtils(BedTypeSelectionFragment instance,
      LocaleUtils mLocaleUtils) {
    instance.mLocaleUtils = mLocaleUtils;
  }

  public static void injectMPresenter(BedTypeSelectionFragment instance,
      IBedTypeSelectionPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDatalayer(BedTypeSelectionFragment instance,
      IRoomTypeSelectionDataLayer mDatalayer) {
    instance.mDatalayer = mDatalayer;
  }
}
