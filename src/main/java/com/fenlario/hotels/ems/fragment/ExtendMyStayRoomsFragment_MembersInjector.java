/*
 * Fills the injectable fields of an ExtendMyStayRoomsFragment from twelve Dagger providers. The
 * constructor or the static create factory only stores the providers. Each injectMembers call then
 * calls get() on every provider once and writes the result into the given fragment. The first
 * eight values go through the static setters of HwFragment_MembersInjector. The last four use this
 * class's own static setters, which assign the fragment's fields directly.
 */
package com.fenlario.hotels.ems.fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.api.IHwImageLoader;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.location.api.IHwLocationManager;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.hotels.ems.presenter.IExtendMyStayRoomsPresenter;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Implements Dagger's MembersInjector, so one instance can be reused to inject any number of
 * fragments; it keeps no per-fragment state.
 */
public final class ExtendMyStayRoomsFragment_MembersInjector implements MembersInjector<ExtendMyStayRoomsFragment> {
  /**
   * Providers are kept instead of resolved values, so each injection asks them again; whether that
   * yields a shared or a fresh object depends on how each provider is bound.
   */
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  /**
   * Supplies a boxed Boolean flag rather than an object dependency; it is passed on as whatever
   * get() returns.
   */
  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<MarketingParameters> mMarketingParametersProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  private final Provider<IExtendMyStayRoomsPresenter> mPresenterProvider;

  private final Provider<LocaleUtils> mLocaleUtilsProvider;

  private final Provider<IHwImageLoader> mImageLoaderProvider;

  private final Provider<IHwLocationManager> mHwLocationManagerProvider;

  /**
   * Nothing is resolved here: no get() is called, so a provider that would fail only fails later,
   * inside injectMembers.
   */
  public ExtendMyStayRoomsFragment_MembersInjector(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<IExtendMyStayRoomsPresenter> mPresenterProvider,
      Provider<LocaleUtils> mLocaleUtilsProvider,
      Provider<IHwImageLoader> mImageLoaderProvider,
      Provider<IHwLocationManager> mHwLocationManagerProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mMarketingParametersProvider = mMarketingParametersProvider;
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
    this.mHwLeanplumProvider = mHwLeanplumProvider;
    this.mActivityHelperProvider = mActivityHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mLocaleUtilsProvider = mLocaleUtilsProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mHwLocationManagerProvider = mHwLocationManagerProvider;
  }

  @Override
  public void injectMembers(ExtendMyStayRoomsFragment instance) {
    // Base-level fields are written first, through HwFragment_MembersInjector's setters, so the
    // same assignment code is shared with injections of that type's fields.
    HwFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    HwFragment_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
    HwFragment_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    HwFragment_MembersInjector.injectMMarketingParameters(instance, mMarketingParametersProvider.get());
    HwFragment_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    HwFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    HwFragment_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
    // The remaining four fields belong to ExtendMyStayRoomsFragment itself and are set after the
    // eight delegated ones, through the static helpers below.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMLocaleUtils(instance, mLocaleUtilsProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMHwLocationManager(instance, mHwLocationManagerProvider.get());
  }

  /**
   * Static factory with the same parameter order as the constructor; since every provider has a
   * distinct type argument, a misordered call fails to compile rather than mis-wiring a field.
   */
  public static MembersInjector<ExtendMyStayRoomsFragment> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<IExtendMyStayRoomsPresenter> mPresenterProvider,
      Provider<LocaleUtils> mLocaleUtilsProvider,
      Provider<IHwImageLoader> mImageLoaderProvider,
      Provider<IHwLocationManager> mHwLocationManagerProvider) {
    // Forwards all twelve providers unchanged; no provider is wrapped or resolved at creation
    // time.
    return new ExtendMyStayRoomsFragment_MembersInjector(mTrackingHelperProvider, mCustomerProfileProvider, mIsGooglePlayServicesAvailableProvider, mDeviceInfoProvider, mMarketingParametersProvider, mHwCrashlyticsProvider, mHwLeanplumProvider, mActivityHelperProvider, mPresenterProvider, mLocaleUtilsProvider, mImageLoaderProvider, mHwLocationManagerProvider);
  }

  /**
   * Assigns the field directly from outside the fragment, so mHwLocationManager must stay
   * non-private and visible to this package, or this line stops compiling.
   */
  public static void injectMHwLocationManager(ExtendMyStayRoomsFragment instance,
      IHwLocationManager mHwLocationManager) {
    instance.mHwLocationManager = mHwLocationManager;
  }

  /**
   * Same direct-assignment pattern; the value is stored as given, including null if the provider
   * returned null.
   */
  public static void injectMImageLoader(ExtendMyStayRoomsFragment instance,
      IHwImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  /**
   * Writes mLocaleUtils with no checks; any earlier value on the fragment is overwritten each time
   * injection runs.
   */
  public static void injectMLocaleUtils(ExtendMyStayRoomsFragment instance,
      LocaleUtils mLocaleUtils) {
    instance.mLocaleUtils = mLocaleUtils;
  }

  /**
   * The presenter is the first of this class's own four fields set during injectMembers, but it is
   * only usable once all twelve writes have finished.
   */
  public static void injectMPresenter(ExtendMyStayRoomsFragment instance,
      IExtendMyStayRoomsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
