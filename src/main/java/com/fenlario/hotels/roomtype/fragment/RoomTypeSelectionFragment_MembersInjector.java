/*
 * Fills the injected fields of the room-type selection fragment from javax.inject providers,
 * following Dagger's MembersInjector contract. The constructor and create only store the eleven
 * providers. injectMembers then pulls one value from each provider and writes it. It fills the
 * inherited HwFragment fields first, through that class's injector, then the fragment's own four
 * fields through the static helpers. The customer-profile provider serves both levels, so it is
 * read twice per injection. The static helpers are public, so a single field can be set without
 * running the whole injector.
 */
package com.fenlario.hotels.roomtype.fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.hotels.roomtype.api.IRoomTypeSelectionDataLayer;
import com.fenlario.hotels.roomtype.api.IRoomTypeSelectionPresenter;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RoomTypeSelectionFragment_MembersInjector implements MembersInjector<RoomTypeSelectionFragment> {
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  /**
   * A boxed Boolean because Provider needs a reference type; it feeds the base fragment's flag.
   */
  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<MarketingParameters> mMarketingParametersProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  private final Provider<LocaleUtils> mLocaleUtilsProvider;

  private final Provider<IRoomTypeSelectionPresenter> mPresenterProvider;

  private final Provider<IRoomTypeSelectionDataLayer> mRoomTypeSelectionDataLayerProvider;

  /**
   * Stores the providers without calling get(), so no dependency is built until injectMembers
   * runs.
   */
  public RoomTypeSelectionFragment_MembersInjector(Provider<IHwOmnitureHelper> mTrackingHelperProvider, Provider<ICustomerProfile> mCustomerProfileProvider, Provider<Boolean> mIsGooglePlayServicesAvailableProvider, Provider<IDeviceInfo> mDeviceInfoProvider, Provider<MarketingParameters> mMarketingParametersProvider, Provider<IHwCrashlytics> mHwCrashlyticsProvider, Provider<IHwLeanplum> mHwLeanplumProvider, Provider<IHwBaseActivityHelper> mActivityHelperProvider, Provider<LocaleUtils> mLocaleUtilsProvider, Provider<IRoomTypeSelectionPresenter> mPresenterProvider, Provider<IRoomTypeSelectionDataLayer> mRoomTypeSelectionDataLayerProvider) {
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
    this.mRoomTypeSelectionDataLayerProvider = mRoomTypeSelectionDataLayerProvider;
  }

  @Override
  public void injectMembers(RoomTypeSelectionFragment instance) {
    // Superclass fields are filled first, through the base fragment's injector, and this class's
    // own fields follow below.
    HwFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    HwFragment_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
    HwFragment_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    HwFragment_MembersInjector.injectMMarketingParameters(instance, mMarketingParametersProvider.get());
    HwFragment_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    HwFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    HwFragment_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
    // Every injectMembers call does a fresh get(); whether it yields a new or a shared object
    // depends on the binding's scope, not on this class.
    injectMLocaleUtils(instance, mLocaleUtilsProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMRoomTypeSelectionDataLayer(instance, mRoomTypeSelectionDataLayerProvider.get());
    // The customer-profile provider is read a second time: the base call above set HwFragment's
    // field, and this one sets the field declared in RoomTypeSelectionFragment, which hides it;
    // with an unscoped binding the two fields can hold different objects.
    injectMCustomerProfile(instance, mCustomerProfileProvider.get());
  }

  /**
   * Static factory that only forwards to the constructor, argument for argument in the same order.
   */
  public static MembersInjector<RoomTypeSelectionFragment> create(Provider<IHwOmnitureHelper> mTrackingHelperProvider, Provider<ICustomerProfile> mCustomerProfileProvider, Provider<Boolean> mIsGooglePlayServicesAvailableProvider, Provider<IDeviceInfo> mDeviceInfoProvider, Provider<MarketingParameters> mMarketingParametersProvider, Provider<IHwCrashlytics> mHwCrashlyticsProvider, Provider<IHwLeanplum> mHwLeanplumProvider, Provider<IHwBaseActivityHelper> mActivityHelperProvider, Provider<LocaleUtils> mLocaleUtilsProvider, Provider<IRoomTypeSelectionPresenter> mPresenterProvider, Provider<IRoomTypeSelectionDataLayer> mRoomTypeSelectionDataLayerProvider) {
    return new RoomTypeSelectionFragment_MembersInjector(mTrackingHelperProvider, mCustomerProfileProvider, mIsGooglePlayServicesAvailableProvider, mDeviceInfoProvider, mMarketingParametersProvider, mHwCrashlyticsProvider, mHwLeanplumProvider, mActivityHelperProvider, mLocaleUtilsProvider, mPresenterProvider, mRoomTypeSelectionDataLayerProvider);
  }

  /**
   * Writes the field directly, which compiles only because the fragment's field is package-private
   * and this class shares its package.
   */
  public static void injectMCustomerProfile(RoomTypeSelectionFragment instance,
      ICustomerProfile mCustomerProfile) {
    instance.mCustomerProfile = mCustomerProfile;
  }

  /**
   * Like the other static helpers, a plain field assignment that can be called apart from
   * injectMembers.
   */
  public static void injectMLocaleUtils(RoomTypeSelectionFragment instance,
      LocaleUtils mLocaleUtils) {
    instance.mLocaleUtils = mLocaleUtils;
  }

  /**
   * The presenter set here is the one onViewCreated later initializes with the fragment, so
   * injection must happen before the view is created.
   */
  public static void injectMPresenter(RoomTypeSelectionFragment instance,
      IRoomTypeSelectionPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Sets the data layer that onViewCreated passes on to the presenter.
   */
  public static void injectMRoomTypeSelectionDataLayer(RoomTypeSelectionFragment instance,
      IRoomTypeSelectionDataLayer mRoomTypeSelectionDataLayer) {
    instance.mRoomTypeSelectionDataLayer = mRoomTypeSelectionDataLayer;
  }
}
