/*
 * Fills the injected fields of an ExtendMyStayNightsFragment from twelve providers. The
 * constructor or the static create factory only stores the providers. injectMembers then calls
 * get() on each provider and passes the value to a setter. The first eight values go through
 * HwFragment_MembersInjector, and the last four go through this class's own static inject methods.
 * Nothing is cached, so each injectMembers call asks every provider again, and the static setters
 * write fields directly, which works only while those fields stay non-private and in this package.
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
import com.fenlario.hotels.ems.presenter.IExtendMyStayNightsPresenter;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Works as a Dagger MembersInjector: it is handed an already constructed fragment and sets its
 * fields, rather than creating the fragment itself.
 */
public final class ExtendMyStayNightsFragment_MembersInjector
    implements MembersInjector<ExtendMyStayNightsFragment> {
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  /**
   * Supplies a boxed Boolean that is passed on to HwFragment_MembersInjector as returned, with no
   * null check or unboxing here.
   */
  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<MarketingParameters> mMarketingParametersProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  /**
   * Presenter for the nights screen; this one and the three providers after it feed fields
   * declared on the nights fragment itself.
   */
  private final Provider<IExtendMyStayNightsPresenter> mPresenterProvider;

  private final Provider<LocaleUtils> mLocaleUtilsProvider;

  private final Provider<IHwImageLoader> mImageLoaderProvider;

  private final Provider<IHwLocationManager> mHwLocationManagerProvider;

  /**
   * Only keeps references; no get() is called here, so building the injector never triggers
   * creation of any dependency.
   */
  public ExtendMyStayNightsFragment_MembersInjector(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<IExtendMyStayNightsPresenter> mPresenterProvider,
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
  public void injectMembers(ExtendMyStayNightsFragment instance) {
    // These eight calls use the shared base injector, so the nights fragment receives the same
    // common services as other HwFragment subclasses.
    HwFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    HwFragment_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(
        instance, mIsGooglePlayServicesAvailableProvider.get());
    HwFragment_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    HwFragment_MembersInjector.injectMMarketingParameters(
        instance, mMarketingParametersProvider.get());
    HwFragment_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    HwFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    HwFragment_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
    // From here on the values are written to fields of the nights fragment directly, through the
    // static setters below.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMLocaleUtils(instance, mLocaleUtilsProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMHwLocationManager(instance, mHwLocationManagerProvider.get());
  }

  /**
   * Static factory with the same result as calling the constructor. It forwards every provider in
   * the same order and returns the injector typed only as the MembersInjector interface.
   */
  public static MembersInjector<ExtendMyStayNightsFragment> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<IExtendMyStayNightsPresenter> mPresenterProvider,
      Provider<LocaleUtils> mLocaleUtilsProvider,
      Provider<IHwImageLoader> mImageLoaderProvider,
      Provider<IHwLocationManager> mHwLocationManagerProvider) {
    return new ExtendMyStayNightsFragment_MembersInjector(
        mTrackingHelperProvider,
        mCustomerProfileProvider,
        mIsGooglePlayServicesAvailableProvider,
        mDeviceInfoProvider,
        mMarketingParametersProvider,
        mHwCrashlyticsProvider,
        mHwLeanplumProvider,
        mActivityHelperProvider,
        mPresenterProvider,
        mLocaleUtilsProvider,
        mImageLoaderProvider,
        mHwLocationManagerProvider);
  }

  /**
   * Each static setter assigns one field with no null check, so a null value from a provider is
   * stored as null. The setters can be called alone to set a single dependency on an instance.
   */
  public static void injectMHwLocationManager(
      ExtendMyStayNightsFragment instance, IHwLocationManager mHwLocationManager) {
    instance.mHwLocationManager = mHwLocationManager;
  }

  public static void injectMImageLoader(
      ExtendMyStayNightsFragment instance, IHwImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMLocaleUtils(
      ExtendMyStayNightsFragment instance, LocaleUtils mLocaleUtils) {
    instance.mLocaleUtils = mLocaleUtils;
  }

  /**
   * Writes the presenter field that the nights fragment uses.
   */
  public static void injectMPresenter(
      ExtendMyStayNightsFragment instance, IExtendMyStayNightsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
