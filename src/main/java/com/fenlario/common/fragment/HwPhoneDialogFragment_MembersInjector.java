/*
 * Member injector for HwPhoneDialogFragment that fills its tracking helper from one provider.
 * injectMembers first runs the HwDialogFragment injector's setter and then this class's own static
 * setter, calling get() separately for each.
 */
package com.fenlario.common.fragment;

import com.fenlario.common.omniture.api.IHwOmnitureHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HwPhoneDialogFragment_MembersInjector implements MembersInjector<HwPhoneDialogFragment> {
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  public HwPhoneDialogFragment_MembersInjector(Provider<IHwOmnitureHelper> mTrackingHelperProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
  }

  public static MembersInjector<HwPhoneDialogFragment> create(Provider<IHwOmnitureHelper> mTrackingHelperProvider) {
    return new HwPhoneDialogFragment_MembersInjector(mTrackingHelperProvider);
  }

  @Override
  public void injectMembers(HwPhoneDialogFragment instance) {
    HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    // A second get() call means the two setters receive the same instance only if the provider
    // returns the same object each time.
    injectMTrackingHelper(instance, mTrackingHelperProvider.get());
  }

  public static void injectMTrackingHelper(HwPhoneDialogFragment instance,
      IHwOmnitureHelper mTrackingHelper) {
    instance.mTrackingHelper = mTrackingHelper;
  }
}
