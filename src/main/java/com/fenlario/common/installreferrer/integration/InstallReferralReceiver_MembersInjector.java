/*
 * Fills the receiver's three injected fields from providers. injectMembers asks each provider for
 * a value on every call and writes it through a static setter, in the order Branch, Button, Tune;
 * the static setters can also be called on their own to set a single field.
 */
package com.fenlario.common.installreferrer.integration;

import com.fenlario.common.branch.api.IHwBranchHelper;
import com.fenlario.common.button.api.IHwButtonHelper;
import com.fenlario.common.tune.api.IHwTuneTracking;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class InstallReferralReceiver_MembersInjector implements MembersInjector<InstallReferralReceiver> {
  private final Provider<IHwBranchHelper> mHwBranchHelperProvider;

  private final Provider<IHwButtonHelper> mHwButtonHelperProvider;

  private final Provider<IHwTuneTracking> mHwTuneTrackingProvider;

  public InstallReferralReceiver_MembersInjector(
      Provider<IHwBranchHelper> mHwBranchHelperProvider,
      Provider<IHwButtonHelper> mHwButtonHelperProvider,
      Provider<IHwTuneTracking> mHwTuneTrackingProvider) {
    this.mHwBranchHelperProvider = mHwBranchHelperProvider;
    this.mHwButtonHelperProvider = mHwButtonHelperProvider;
    this.mHwTuneTrackingProvider = mHwTuneTrackingProvider;
  }

  /**
   * Factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<InstallReferralReceiver> create(
      Provider<IHwBranchHelper> mHwBranchHelperProvider,
      Provider<IHwButtonHelper> mHwButtonHelperProvider,
      Provider<IHwTuneTracking> mHwTuneTrackingProvider) {
    return new InstallReferralReceiver_MembersInjector(
        mHwBranchHelperProvider, mHwButtonHelperProvider, mHwTuneTrackingProvider);
  }

  @Override
  public void injectMembers(InstallReferralReceiver instance) {
    // Each provider is asked again on every injection, and this class keeps none of the returned
    // values.
    injectMHwBranchHelper(instance, mHwBranchHelperProvider.get());
    injectMHwButtonHelper(instance, mHwButtonHelperProvider.get());
    injectMHwTuneTracking(instance, mHwTuneTrackingProvider.get());
  }

  /**
   * Writes the field directly, so it must stay visible to this package; the same holds for the two
   * setters below.
   */
  public static void injectMHwBranchHelper(
      InstallReferralReceiver instance, IHwBranchHelper mHwBranchHelper) {
    instance.mHwBranchHelper = mHwBranchHelper;
  }

  public static void injectMHwButtonHelper(
      InstallReferralReceiver instance, IHwButtonHelper mHwButtonHelper) {
    instance.mHwButtonHelper = mHwButtonHelper;
  }

  public static void injectMHwTuneTracking(
      InstallReferralReceiver instance, IHwTuneTracking mHwTuneTracking) {
    instance.mHwTuneTracking = mHwTuneTracking;
  }
}
