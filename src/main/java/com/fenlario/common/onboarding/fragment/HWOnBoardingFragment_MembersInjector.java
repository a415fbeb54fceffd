/*
 * Fills the injectable fields of an HWOnBoardingFragment from eleven providers held since
 * construction. Each injectMembers call asks every provider for a value once, in a fixed order.
 * The first eight values go through HwFragment_MembersInjector's static helpers, and the last
 * three are assigned straight to the fragment's own fields. Nothing is resolved before
 * injectMembers runs, so whether two fragments share an object depends on how each provider is
 * scoped.
 */
package com.fenlario.common.onboarding.fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.networkimage.IHwCoilImageLoader;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.onboarding.IOnboardingInMemoryStorage;
import com.fenlario.common.onboarding.helper.IHWOnBoardingTrackingHelper;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * One injector can serve many fragments, because it keeps only providers and never holds a
 * fragment or a resolved value.
 */
public final class HWOnBoardingFragment_MembersInjector implements MembersInjector<HWOnBoardingFragment> {
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  /**
   * This provider carries a boxed Boolean rather than a service object, and it is passed on
   * unchanged to the HwFragment helper.
   */
  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<MarketingParameters> mMarketingParametersProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  private final Provider<IHwCoilImageLoader> imageLoaderProvider;

  private final Provider<IOnboardingInMemoryStorage> onboardingInMemoryStorageProvider;

  private final Provider<IHWOnBoardingTrackingHelper> onBoardingOmnitureHelperProvider;

  /**
   * Only stores the providers and does not call them, so a dependency that cannot be built fails
   * at injection time, not here.
   */
  public HWOnBoardingFragment_MembersInjector(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<IHwCoilImageLoader> imageLoaderProvider,
      Provider<IOnboardingInMemoryStorage> onboardingInMemoryStorageProvider,
      Provider<IHWOnBoardingTrackingHelper> onBoardingOmnitureHelperProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mMarketingParametersProvider = mMarketingParametersProvider;
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
    this.mHwLeanplumProvider = mHwLeanplumProvider;
    this.mActivityHelperProvider = mActivityHelperProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.onboardingInMemoryStorageProvider = onboardingInMemoryStorageProvider;
    this.onBoardingOmnitureHelperProvider = onBoardingOmnitureHelperProvider;
  }

  @Override
  public void injectMembers(HWOnBoardingFragment instance) {
    // Shared HwFragment fields are set before the onboarding-specific ones, so each of the eight
    // values below comes from a fresh get() on its provider.
    HwFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    HwFragment_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
    HwFragment_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    HwFragment_MembersInjector.injectMMarketingParameters(instance, mMarketingParametersProvider.get());
    HwFragment_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    HwFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    HwFragment_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
    // These three fields belong to HWOnBoardingFragment itself and are written by the static
    // helpers at the bottom of this class.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectOnboardingInMemoryStorage(instance, onboardingInMemoryStorageProvider.get());
    injectOnBoardingOmnitureHelper(instance, onBoardingOmnitureHelperProvider.get());
  }

  /**
   * Same parameter order as the constructor, and it returns the injector typed as MembersInjector
   * so callers see only injectMembers.
   */
  public static MembersInjector<HWOnBoardingFragment> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<IHwCoilImageLoader> imageLoaderProvider,
      Provider<IOnboardingInMemoryStorage> onboardingInMemoryStorageProvider,
      Provider<IHWOnBoardingTrackingHelper> onBoardingOmnitureHelperProvider) {
    return new HWOnBoardingFragment_MembersInjector(
        mTrackingHelperProvider, 
        mCustomerProfileProvider, 
        mIsGooglePlayServicesAvailableProvider, 
        mDeviceInfoProvider, 
        mMarketingParametersProvider, 
        mHwCrashlyticsProvider, 
        mHwLeanplumProvider, 
        mActivityHelperProvider, 
        imageLoaderProvider, 
        onboardingInMemoryStorageProvider, 
        onBoardingOmnitureHelperProvider);
  }

  /**
   * Plain field assignment with no null check; calling it again overwrites the earlier loader, and
   * it can be used without any provider.
   */
  public static void injectImageLoader(HWOnBoardingFragment instance, IHwCoilImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * The field is typed by the IHWOnBoardingTrackingHelper interface, so any implementation
   * supplied by the graph is accepted.
   */
  public static void injectOnBoardingOmnitureHelper(HWOnBoardingFragment instance,
      IHWOnBoardingTrackingHelper onBoardingOmnitureHelper) {
    instance.onBoardingOmnitureHelper = onBoardingOmnitureHelper;
  }

  /**
   * Each call assigns whatever the provider returned, so the storage is only shared between
   * fragments if that provider is scoped.
   */
  public static void injectOnboardingInMemoryStorage(HWOnBoardingFragment instance,
      IOnboardingInMemoryStorage onboardingInMemoryStorage) {
    instance.onboardingInMemoryStorage = onboardingInMemoryStorage;
  }
}
