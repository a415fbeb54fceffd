/*
 * Builds OnboardingHomeTownPresenter for Dagger. get() runs the constructor, which injects the
 * fields through the subcomponent. It then overwrites the nav controller, data access layer and
 * device info fields from this factory's providers, using the members injector's static setters.
 * create() bundles the four providers, and newOnboardingHomeTownPresenter() builds a presenter
 * through the constructor alone.
 */
package com.fenlario.common.onboarding.presenter;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.onboarding.di.subcomponent.OnboardingHomeTownPresenterSubComponent;
import com.fenlario.onboarding.IOnBoardingNavController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingHomeTownPresenter_Factory implements Factory<OnboardingHomeTownPresenter> {
  /**
   * Passed to the presenter unresolved; the presenter itself calls get() and build() and injects
   * the resulting subcomponent.
   */
  private final Provider<OnboardingHomeTownPresenterSubComponent.Builder> requestComponentProvider;
  private final Provider<IOnBoardingNavController> mNavControllerProvider;
  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;
  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  public OnboardingHomeTownPresenter_Factory(
      Provider<OnboardingHomeTownPresenterSubComponent.Builder> requestComponentProvider,
      Provider<IOnBoardingNavController> mNavControllerProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider) {
    this.requestComponentProvider = requestComponentProvider;
    this.mNavControllerProvider = mNavControllerProvider;
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
  }

  @Override
  public OnboardingHomeTownPresenter get() {
    // The constructor's subcomponent injection finishes before any of the field writes below.
    OnboardingHomeTownPresenter instance = new OnboardingHomeTownPresenter(requestComponentProvider);
    // Because these writes run after the constructor, the values from this factory's providers
    // replace those the subcomponent set; each provider is queried once per get().
    OnboardingHomeTownPresenter_MembersInjector.injectMNavController(
        instance, mNavControllerProvider.get());
    OnboardingHomeTownPresenter_MembersInjector.injectMDataAccessLayer(
        instance, mDataAccessLayerProvider.get());
    OnboardingHomeTownPresenter_MembersInjector.injectMDeviceInfo(
        instance, mDeviceInfoProvider.get());
    return instance;
  }

  /**
   * Arguments are passed in the same order as the constructor's parameters: builder, nav
   * controller, data access layer, device info.
   */
  public static OnboardingHomeTownPresenter_Factory create(
      Provider<OnboardingHomeTownPresenterSubComponent.Builder> requestComponentProvider,
      Provider<IOnBoardingNavController> mNavControllerProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider,
      Provider<IDeviceInfo> mDeviceInfoProvider) {
    return new OnboardingHomeTownPresenter_Factory(
        requestComponentProvider,
        mNavControllerProvider,
        mDataAccessLayerProvider,
        mDeviceInfoProvider);
  }

  /**
   * Leaves out the members-injector step, so the fields hold only what the subcomponent set inside
   * the constructor.
   */
  public static OnboardingHomeTownPresenter newOnboardingHomeTownPresenter(
      Provider<OnboardingHomeTownPresenterSubComponent.Builder> requestComponentProvider) {
    return new OnboardingHomeTownPresenter(requestComponentProvider);
  }
}
