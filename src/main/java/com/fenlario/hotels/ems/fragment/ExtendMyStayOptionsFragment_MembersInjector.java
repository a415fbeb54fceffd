/*
 * Fills the injected fields of an ExtendMyStayOptionsFragment from ten providers. The constructor
 * or the static create factory only stores the providers. injectMembers calls get() on each
 * provider and passes the value to a setter: the first eight go through
 * HwFragment_MembersInjector, and the rest through this class's static setters. The tracking
 * helper provider is read twice, once for the shared injector and once for the field the options
 * fragment declares itself. The static setters assign package-visible fields directly, so they
 * depend on this class staying in the fragment's package.
 */
package com.fenlario.hotels.ems.fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.api.IHwImageLoader;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.hotels.ems.presenter.IExtendMyStayOptionsPresenter;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * The component hands it an existing fragment instance and it only sets fields; it never creates
 * the fragment.
 */
public final class ExtendMyStayOptionsFragment_MembersInjector
    implements MembersInjector<ExtendMyStayOptionsFragment> {
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  /**
   * Its Boolean value is passed to HwFragment_MembersInjector as returned, with no null check
   * here.
   */
  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<MarketingParameters> mMarketingParametersProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  /**
   * Feeds the fragment's own presenter field, which receives the option clicks and the destroy
   * call.
   */
  private final Provider<IExtendMyStayOptionsPresenter> mPresenterProvider;

  private final Provider<IHwImageLoader> mImageLoaderProvider;

  /**
   * Stores the ten providers without calling get(), so no dependency is created until
   * injectMembers runs.
   */
  public ExtendMyStayOptionsFragment_MembersInjector(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<IExtendMyStayOptionsPresenter> mPresenterProvider,
      Provider<IHwImageLoader> mImageLoaderProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mMarketingParametersProvider = mMarketingParametersProvider;
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
    this.mHwLeanplumProvider = mHwLeanplumProvider;
    this.mActivityHelperProvider = mActivityHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  @Override
  public void injectMembers(ExtendMyStayOptionsFragment instance) {
    // These eight calls use the shared base injector, which every HwFragment subclass uses for its
    // common services.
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
    injectMPresenter(instance, mPresenterProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    // This second write sets the tracking helper field declared on the options fragment itself.
    // Without it, onResume tracking and the click listeners would find that field null.
    injectMTrackingHelper(instance, mTrackingHelperProvider.get());
  }

  /**
   * Static factory with the same result as the constructor. It forwards the providers in the same
   * order and returns only the MembersInjector interface.
   */
  public static MembersInjector<ExtendMyStayOptionsFragment> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<IExtendMyStayOptionsPresenter> mPresenterProvider,
      Provider<IHwImageLoader> mImageLoaderProvider) {
    return new ExtendMyStayOptionsFragment_MembersInjector(
        mTrackingHelperProvider,
        mCustomerProfileProvider,
        mIsGooglePlayServicesAvailableProvider,
        mDeviceInfoProvider,
        mMarketingParametersProvider,
        mHwCrashlyticsProvider,
        mHwLeanplumProvider,
        mActivityHelperProvider,
        mPresenterProvider,
        mImageLoaderProvider);
  }

  /**
   * Assigns the image loader without a null check or type check. The fragment later casts it to
   * HwImageLoader, so a different implementation fails only when the hotel card is drawn.
   */
  public static void injectMImageLoader(
      ExtendMyStayOptionsFragment instance, IHwImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  /**
   * Sets the presenter that onViewCreated initialises and onDestroy releases.
   */
  public static void injectMPresenter(
      ExtendMyStayOptionsFragment instance, IExtendMyStayOptionsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Writes the fragment's own tracking helper field, which the screen-render tracking and option
   * clicks rely on.
   */
  public static void injectMTrackingHelper(
      ExtendMyStayOptionsFragment instance, IHwOmnitureHelper mTrackingHelper) {
    instance.mTrackingHelper = mTrackingHelper;
  }
}
