/*
 * Injects dependencies into OnboardingHomeTownPresenter. It keeps providers for the nav
 * controller, data access layer and device info. injectMembers() pulls one instance from each
 * provider and assigns it to the presenter's package-visible fields. The factory calls these same
 * static setters after construction.
 */
package com.fenlario.common.onboarding.presenter;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.onboarding.IOnBoardingNavController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingHomeTownPresenter_MembersInjector implements MembersInjector<OnboardingHomeTownPresenter> {
  private final Provider<IOnBoardingNavController> mNavControllerProvider;
  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;
  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  public OnboardingHomeTownPresenter_MembersInjector(
      Provider<IOnBoardingNavController> mNavControllerProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider) {
    this.mNavControllerProvider = mNavControllerProvider;
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
  }

  /**
   * Each call draws fresh values from all three providers, in the order nav controller, data
   * access layer, device info.
   */
  @Override
  public void injectMembers(OnboardingHomeTownPresenter instance) {
    injectMNavController(instance, mNavControllerProvider.get());
    injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
    injectMDeviceInfo(instance, mDeviceInfoProvider.get());
  }

  /**
   * The three providers are stored as given, and none of them is queried until injectMembers runs.
   */
  public static MembersInjector<OnboardingHomeTownPresenter> create(
      Provider<IOnBoardingNavController> mNavControllerProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider) {
    return new OnboardingHomeTownPresenter_MembersInjector(
        mNavControllerProvider,
        mDataAccessLayerProvider,
        mDeviceInfoProvider);
  }

  /**
   * The presenter's click handler opens autocomplete through the controller set here.
   */
  public static void injectMNavController(
      OnboardingHomeTownPresenter instance, IOnBoardingNavController mNavController) {
    instance.mNavController = mNavController;
  }

  /**
   * pause() sends its database update through the data access layer set here.
   */
  public static void injectMDataAccessLayer(
      OnboardingHomeTownPresenter instance, IDataAccessLayer mDataAccessLayer) {
    instance.mDataAccessLayer = mDataAccessLayer;
  }

  /**
   * pause() passes this device info into every OnboardingModel it creates.
   */
  public static void injectMDeviceInfo(
      OnboardingHomeTownPresenter instance, IDeviceInfo mDeviceInfo) {
    instance.mDeviceInfo = mDeviceInfo;
  }
}
