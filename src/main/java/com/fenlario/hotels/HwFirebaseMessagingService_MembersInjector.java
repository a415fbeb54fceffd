/*
 * Sets the one injected field of HwFirebaseMessagingService, the EvdeDex helper, from a provider
 * that injectMembers asks each time it runs. create builds a new injector around that provider.
 */
package com.fenlario.hotels;

import com.fenlario.common.evdedex.integration.api.IHwEvdeDexHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HwFirebaseMessagingService_MembersInjector implements MembersInjector<HwFirebaseMessagingService> {
  private final Provider<IHwEvdeDexHelper> mHwEvdeDexHelperProvider;

  public HwFirebaseMessagingService_MembersInjector(
      Provider<IHwEvdeDexHelper> mHwEvdeDexHelperProvider) {
    this.mHwEvdeDexHelperProvider = mHwEvdeDexHelperProvider;
  }

  @Override
  public void injectMembers(HwFirebaseMessagingService instance) {
    injectMHwEvdeDexHelper(instance, mHwEvdeDexHelperProvider.get());
  }

  public static MembersInjector<HwFirebaseMessagingService> create(
      Provider<IHwEvdeDexHelper> mHwEvdeDexHelperProvider) {
    return new HwFirebaseMessagingService_MembersInjector(mHwEvdeDexHelperProvider);
  }

  public static void injectMHwEvdeDexHelper(HwFirebaseMessagingService instance,
      IHwEvdeDexHelper mHwEvdeDexHelper) {
    // Writes the field directly with no null check, so a null argument makes onNewToken skip
    // EvdeDex registration.
    instance.mHwEvdeDexHelper = mHwEvdeDexHelper;
  }
}
