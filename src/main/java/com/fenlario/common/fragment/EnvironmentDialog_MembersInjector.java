/*
 * Fills an EnvironmentDialog's injected field after the dialog is constructed. injectMembers first
 * lets the HwDialogFragment injector set the base-class tracking helper. It then writes
 * EnvironmentDialog's own mTrackingHelper field. The provider's get() is called separately for
 * each, so each field receives whatever its own call returns.
 */
package com.fenlario.common.fragment;

import com.fenlario.common.omniture.api.IHwOmnitureHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EnvironmentDialog_MembersInjector implements MembersInjector<EnvironmentDialog> {
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  public EnvironmentDialog_MembersInjector(Provider<IHwOmnitureHelper> mTrackingHelperProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
  }

  public static MembersInjector<EnvironmentDialog> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider) {
    return new EnvironmentDialog_MembersInjector(mTrackingHelperProvider);
  }

  @Override
  public void injectMembers(EnvironmentDialog instance) {
    HwDialogFragment_MembersInjector.injectMTrackingHelper(
        instance, mTrackingHelperProvider.get());
    injectMTrackingHelper(instance, mTrackingHelperProvider.get());
  }

  /**
   * This writes the field directly, which works because the class shares the dialog's package.
   */
  public static void injectMTrackingHelper(
      EnvironmentDialog instance, IHwOmnitureHelper mTrackingHelper) {
    instance.mTrackingHelper = mTrackingHelper;
  }
}
