/*
 * Sets the four field-injected dependencies of an existing CarResultsActivityPresenter by writing
 * its fields directly. injectMembers resolves each provider and passes the value to the matching
 * static method. CarResultsActivityPresenter_Factory.get() calls those same static methods right
 * after the constructor.
 */
package com.fenlario.cars.fullresults.presenter;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.recentsearch.IRecentSearchManager;
import com.fenlario.common.util.LocaleUtils;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CarResultsActivityPresenter_MembersInjector implements MembersInjector<CarResultsActivityPresenter> {
  /**
   * This provider and the three below are each resolved once per injectMembers call.
   */
  private final Provider<IRecentSearchManager> mRecentSearchManagerProvider;

  private final Provider<LocaleUtils> mLocaleUtilsProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  public CarResultsActivityPresenter_MembersInjector(
      Provider<IRecentSearchManager> mRecentSearchManagerProvider,
      Provider<LocaleUtils> mLocaleUtilsProvider, Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<IHwOmnitureHelper> mTrackingHelperProvider) {
    this.mRecentSearchManagerProvider = mRecentSearchManagerProvider;
    this.mLocaleUtilsProvider = mLocaleUtilsProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mTrackingHelperProvider = mTrackingHelperProvider;
  }

  /**
   * Returns the injector through the MembersInjector interface, so callers see only injectMembers.
   */
  public static MembersInjector<CarResultsActivityPresenter> create(
      Provider<IRecentSearchManager> mRecentSearchManagerProvider,
      Provider<LocaleUtils> mLocaleUtilsProvider, Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<IHwOmnitureHelper> mTrackingHelperProvider) {
    return new CarResultsActivityPresenter_MembersInjector(mRecentSearchManagerProvider, mLocaleUtilsProvider, mDeviceInfoProvider, mTrackingHelperProvider);
  }

  /**
   * Repeated calls on one presenter resolve the providers again and replace all four earlier
   * values. No null check is made before a write.
   */
  @Override
  public void injectMembers(CarResultsActivityPresenter instance) {
    injectMRecentSearchManager(instance, mRecentSearchManagerProvider.get());
    injectMLocaleUtils(instance, mLocaleUtilsProvider.get());
    injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    injectMTrackingHelper(instance, mTrackingHelperProvider.get());
  }

  /**
   * Each static inject method only assigns one field, so it can be used on its own, as the factory
   * does.
   */
  public static void injectMRecentSearchManager(CarResultsActivityPresenter instance,
      IRecentSearchManager mRecentSearchManager) {
    instance.mRecentSearchManager = mRecentSearchManager;
  }

  public static void injectMLocaleUtils(CarResultsActivityPresenter instance,
      LocaleUtils mLocaleUtils) {
    instance.mLocaleUtils = mLocaleUtils;
  }

  public static void injectMDeviceInfo(CarResultsActivityPresenter instance,
      IDeviceInfo mDeviceInfo) {
    instance.mDeviceInfo = mDeviceInfo;
  }

  public static void injectMTrackingHelper(CarResultsActivityPresenter instance,
      IHwOmnitureHelper mTrackingHelper) {
    instance.mTrackingHelper = mTrackingHelper;
  }
}
