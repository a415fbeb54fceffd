package com.fenlario.common.fragment;

import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets the tracking helper and the Leanplum fields of a ForceUpdateDialogFragment.
 */
public final class ForceUpdateDialogFragment_MembersInjector implements MembersInjector<ForceUpdateDialogFragment> {
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  public ForceUpdateDialogFragment_MembersInjector(Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mHwLeanplumProvider = mHwLeanplumProvider;
  }

  @Override
  public void injectMembers(ForceUpdateDialogFragment instance) {
    injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    injectMHwLeanplum(instance, mHwLeanplumProvider.get());
  }

  public static MembersInjector<ForceUpdateDialogFragment> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider, Provider<IHwLeanplum> mHwLeanplumProvider) {
    return new ForceUpdateDialogFragment_MembersInjector(mTrackingHelperProvider, mHwLeanplumProvider);
  }

  public static void injectMTrackingHelper(ForceUpdateDialogFragment instance, IHwOmnitureHelper mTrackingHelper) {
    HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelper);
  }

  public static void injectMHwLeanplum(ForceUpdateDialogFragment instance, IHwLeanplum mHwLeanplum) {
    instance.mHwLeanplum = mHwLeanplum;
  }
}
