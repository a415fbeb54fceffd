/*
 * Sets the tracking helper on an HwAlertDialogFragment, filling both the field it redeclares and
 * the one it inherits from HwDialogFragment.
 */
package com.fenlario.common.fragment;

import com.fenlario.common.omniture.api.IHwOmnitureHelper;

import javax.inject.Provider;

import dagger.MembersInjector;
public final class HwAlertDialogFragment_MembersInjector implements MembersInjector<HwAlertDialogFragment> {
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  public HwAlertDialogFragment_MembersInjector(Provider<IHwOmnitureHelper> mTrackingHelperProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
  }

  @Override
  public void injectMembers(HwAlertDialogFragment instance) {
    // Each line asks the provider separately, first for the inherited field and then for the field
    // declared in the subclass.
    HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    injectMTrackingHelper(instance, mTrackingHelperProvider.get());
  }

  public static MembersInjector<HwAlertDialogFragment> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider) {
    return new HwAlertDialogFragment_MembersInjector(mTrackingHelperProvider);
  }

  public static void injectMTrackingHelper(HwAlertDialogFragment instance,
      IHwOmnitureHelper mTrackingHelper) {
    instance.mTrackingHelper = mTrackingHelper;
  }
}
