/*
 * Copies the tracking helper and the Leanplum helper from their providers into a
 * ForceUpdateDialogFragment's package-visible fields. The constructor and create only store the
 * providers. injectMembers fetches one value from each provider on every call and passes it to the
 * public static setters, which can also be called on their own.
 */
package com.fenlario.common.fragment;

import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets the tracking helper and Leanplum fields on ForceUpdateDialogFragment.
 */
public final class ForceUpdateDialogFragment_MembersInjector implements MembersInjector<ForceUpdateDialogFragment> {
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;
  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  public ForceUpdateDialogFragment_MembersInjector(Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mHwLeanplumProvider = mHwLeanplumProvider;
  }

  public static MembersInjector<ForceUpdateDialogFragment> create(Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider) {
    return new ForceUpdateDialogFragment_MembersInjector(mTrackingHelperProvider, mHwLeanplumProvider);
  }

  @Override
  public void injectMembers(ForceUpdateDialogFragment instance) {
    // The tracking helper is written first, then the Leanplum helper.
    injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    injectMHwLeanplum(instance, mHwLeanplumProvider.get());
  }

  public static void injectMTrackingHelper(ForceUpdateDialogFragment instance, IHwOmnitureHelper mTrackingHelper) {
    instance.mTrackingHelper = mTrackingHelper;
  }

  public static void injectMHwLeanplum(ForceUpdateDialogFragment instance, IHwLeanplum mHwLeanplum) {
    instance.mHwLeanplum = mHwLeanplum;
  }
}
