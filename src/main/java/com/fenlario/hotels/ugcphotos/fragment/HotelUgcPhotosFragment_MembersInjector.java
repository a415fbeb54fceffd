/*
 * Fills a HotelUgcPhotosFragment's injected fields from ten providers that are stored at
 * construction. Each injectMembers call asks every provider for its current value and writes it.
 * The eight fields declared on the base fragment go in first, through HwFragment_MembersInjector.
 * The presenter and the notification manager, which this fragment declares itself, go in last. The
 * two public static inject methods write those fields directly, so other code can set them without
 * going through the providers.
 */
package com.fenlario.hotels.ugcphotos.fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.hotels.ugcphotos.api.IHotelUgcPhotosPresenter;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelUgcPhotosFragment_MembersInjector implements MembersInjector<HotelUgcPhotosFragment> {
  /**
   * Providers are held instead of values, so get() runs on every injection. Whether that returns a
   * new object or a shared one depends on each binding's scope.
   */
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  /**
   * The Boolean is boxed because Provider takes only reference types. The value goes straight to
   * HwFragment_MembersInjector.
   */
  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<MarketingParameters> mMarketingParametersProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  private final Provider<IHotelUgcPhotosPresenter> mHotelUgcPhotosPresenterProvider;

  private final Provider<IHwFloatingNotificationManager> mNotificationManagerProvider;

  /**
   * Every parameter is a Provider of a different type. Passing two of them in swapped order
   * therefore fails to compile instead of injecting the wrong value.
   */
  public HotelUgcPhotosFragment_MembersInjector(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<IHotelUgcPhotosPresenter> mHotelUgcPhotosPresenterProvider,
      Provider<IHwFloatingNotificationManager> mNotificationManagerProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mCustomerProfileProvider = mCustomerProfileProvider;
    this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    this.mMarketingParametersProvider = mMarketingParametersProvider;
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
    this.mHwLeanplumProvider = mHwLeanplumProvider;
    this.mActivityHelperProvider = mActivityHelperProvider;
    this.mHotelUgcPhotosPresenterProvider = mHotelUgcPhotosPresenterProvider;
    this.mNotificationManagerProvider = mNotificationManagerProvider;
  }

  /**
   * Static factory that returns the injector as a MembersInjector. It forwards the ten providers
   * to the constructor in the same order.
   */
  public static MembersInjector<HotelUgcPhotosFragment> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<ICustomerProfile> mCustomerProfileProvider,
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider,
      Provider<MarketingParameters> mMarketingParametersProvider,
      Provider<IHwCrashlytics> mHwCrashlyticsProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider,
      Provider<IHwBaseActivityHelper> mActivityHelperProvider,
      Provider<IHotelUgcPhotosPresenter> mHotelUgcPhotosPresenterProvider,
      Provider<IHwFloatingNotificationManager> mNotificationManagerProvider) {
    return new HotelUgcPhotosFragment_MembersInjector(mTrackingHelperProvider, mCustomerProfileProvider, mIsGooglePlayServicesAvailableProvider, mDeviceInfoProvider, mMarketingParametersProvider, mHwCrashlyticsProvider, mHwLeanplumProvider, mActivityHelperProvider, mHotelUgcPhotosPresenterProvider, mNotificationManagerProvider);
  }

  /**
   * Base-class fields are written before this fragment's own two. If a provider throws, the fields
   * after it stay unset and the fields before it stay written.
   */
  @Override
  public void injectMembers(HotelUgcPhotosFragment instance) {
    HwFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    HwFragment_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
    HwFragment_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    HwFragment_MembersInjector.injectMMarketingParameters(instance, mMarketingParametersProvider.get());
    HwFragment_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    HwFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    HwFragment_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
    injectMHotelUgcPhotosPresenter(instance, mHotelUgcPhotosPresenterProvider.get());
    injectMNotificationManager(instance, mNotificationManagerProvider.get());
  }

  /**
   * Assigns the field directly with no check, so a null argument is stored as is. The field must
   * be visible from this package.
   */
  public static void injectMHotelUgcPhotosPresenter(HotelUgcPhotosFragment instance,
      IHotelUgcPhotosPresenter mHotelUgcPhotosPresenter) {
    instance.mHotelUgcPhotosPresenter = mHotelUgcPhotosPresenter;
  }

  /**
   * Same direct field write as the presenter injector above, with nothing checked.
   */
  public static void injectMNotificationManager(HotelUgcPhotosFragment instance,
      IHwFloatingNotificationManager mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }
}
