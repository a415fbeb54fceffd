/*
 * A Dagger members injector for HotelTripDetailIntentReceiver that holds one provider. On each
 * injectMembers call it takes a value from that provider and assigns it to the receiver's
 * mActivityHelper field through the static injectMActivityHelper.
 */
package com.fenlario.hotels.tripdetails.receiver;

import com.fenlario.common.activity.IHwActivityHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HotelTripDetailIntentReceiver_MembersInjector implements MembersInjector<HotelTripDetailIntentReceiver> {
  private final Provider<IHwActivityHelper> mActivityHelperProvider;

  public HotelTripDetailIntentReceiver_MembersInjector(
      Provider<IHwActivityHelper> pActivityHelperProvider) {
    this.mActivityHelperProvider = pActivityHelperProvider;
  }

  @Override
  public void injectMembers(HotelTripDetailIntentReceiver instance) {
    // get() is called on every injection rather than reusing an earlier value.
    injectMActivityHelper(instance, mActivityHelperProvider.get());
  }

  public static MembersInjector<HotelTripDetailIntentReceiver> create(
      Provider<IHwActivityHelper> pActivityHelperProvider) {
    return new HotelTripDetailIntentReceiver_MembersInjector(pActivityHelperProvider);
  }

  public static void injectMActivityHelper(HotelTripDetailIntentReceiver instance,
      IHwActivityHelper pActivityHelper) {
    instance.mActivityHelper = pActivityHelper;
  }
}
