/*
 * Creates and fills HotelGuestInfoActivity. get() calls a(), which builds the activity with new
 * and passes it to a(HotelGuestInfoActivity). That method sets bookingModel and then hands the
 * object to activityBinding.a. The entries come from a(h), which must run first.
 */
package com.fenlario.hotels.guestinfo.activity;

import b.a.b_2;
import b.a.h;

import com.fenlario.hotels.fragment.HwFragmentActivity;
import com.fenlario.hotels.model.booking.HotelBookingModel;

import java.util.Set;

import javax.inject.Provider;

public final class HotelGuestInfoActivity$$InjectAdapter extends b_2<HotelGuestInfoActivity> implements b.b_2<HotelGuestInfoActivity>, Provider<HotelGuestInfoActivity> {
  private b_2<HotelBookingModel> bookingModelBinding;
  private b_2<HwFragmentActivity> activityBinding;

  public HotelGuestInfoActivity$$InjectAdapter() {
    // Here the first super argument is a key string, whereas the fragment adapters pass null; this
    // adapter is also the only one that implements Provider.
    super("com.fenlario.hotels.guestinfo.activity.HotelGuestInfoActivity", "members/com.fenlario.hotels.guestinfo.activity.HotelGuestInfoActivity", false, HotelGuestInfoActivity.class);
  }

  @Override public void a(h aBinder) {
    bookingModelBinding = (b_2<HotelBookingModel>) aBinder.a("com.fenlario.hotels.model.booking.HotelBookingModel", HotelGuestInfoActivity.class, getClass().getClassLoader());
    activityBinding = (b_2<HwFragmentActivity>) aBinder.a("members/com.fenlario.hotels.fragment.HwFragmentActivity", HotelGuestInfoActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override public void a(Set aInjectBindings, Set aInjectMembersBindings) {
    aInjectMembersBindings.add(bookingModelBinding);
    aInjectMembersBindings.add(activityBinding);
  }

  @Override public HotelGuestInfoActivity get() {
    return a();
  }

  /**
   * Each call builds a new HotelGuestInfoActivity and nothing is cached, so two get() calls return
   * two distinct objects.
   */
  public HotelGuestInfoActivity a() {
    HotelGuestInfoActivity result = new HotelGuestInfoActivity();
    a(result);
    return result;
  }

  @Override public void a(HotelGuestInfoActivity aObject) {
    aObject.bookingModel = bookingModelBinding.get();
    activityBinding.a(aObject);
  }
}
