/*
 * Builds DirectLaunchActivity objects and fills their four injected model fields. a(h) must run
 * before get() or a(DirectLaunchActivity), because both use the five binding fields that a(h)
 * assigns and would throw NullPointerException while those fields are still null. get() calls the
 * no-argument constructor and then a(DirectLaunchActivity). That method sets the models in
 * declaration order and then hands the same object to the binding stored for HwFragmentActivity.
 */
package com.fenlario.debug;

import b.a.b_2;
import b.a.h;

import com.fenlario.hotels.fragment.HwFragmentActivity;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.hotels.model.booking.PostPurchaseDataObject;
import com.fenlario.hotels.model.search.HotelSearchModel;
import com.fenlario.search.model.SearchResultModel;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding that creates DirectLaunchActivity instances and injects their fields.
 */
@SuppressWarnings("all") public final class DirectLaunchActivity$$InjectAdapter extends b_2<DirectLaunchActivity>
    implements b.b_2<DirectLaunchActivity>, Provider<DirectLaunchActivity> {

  private b_2<HotelSearchModel> hotelSearchModelAdapter;
  private b_2<SearchResultModel> searchResultModelAdapter;
  private b_2<HotelBookingModel> hotelBookingModelAdapter;
  private b_2<PostPurchaseDataObject> postPurchaseDataAdapter;
  private b_2<HwFragmentActivity> hwFragmentActivityAdapter;

  public DirectLaunchActivity$$InjectAdapter() {
    // The second key is the first one prefixed with "members/", the same form used below for the
    // HwFragmentActivity lookup.
    super("com.fenlario.debug.DirectLaunchActivity", "members/com.fenlario.debug.DirectLaunchActivity", false, DirectLaunchActivity.class);
  }

  /**
   * Used internally to link bindings/providers together.
   */
  @Override public void a(h linker) {
    // Each model binding is requested by its fully qualified type name, together with
    // DirectLaunchActivity.class and this class's loader; each cast is unchecked.
    hotelSearchModelAdapter = (b_2<HotelSearchModel>) linker.a("com.fenlario.hotels.model.search.HotelSearchModel", DirectLaunchActivity.class, getClass().getClassLoader());
    searchResultModelAdapter = (b_2<SearchResultModel>) linker.a("com.fenlario.search.model.SearchResultModel", DirectLaunchActivity.class, getClass().getClassLoader());
    hotelBookingModelAdapter = (b_2<HotelBookingModel>) linker.a("com.fenlario.hotels.model.booking.HotelBookingModel", DirectLaunchActivity.class, getClass().getClassLoader());
    postPurchaseDataAdapter = (b_2<PostPurchaseDataObject>) linker.a("com.fenlario.hotels.model.booking.PostPurchaseDataObject", DirectLaunchActivity.class, getClass().getClassLoader());
    // Only this lookup uses a "members/" key and passes the two extra boolean arguments.
    hwFragmentActivityAdapter = (b_2<HwFragmentActivity>) linker.a("members/com.fenlario.hotels.fragment.HwFragmentActivity", DirectLaunchActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Lists all five looked-up bindings as dependencies and adds nothing to injectedSet.
   */
  @Override public void a(Set<b_2<?>> injectedSet, Set<b_2<?>> dependentSet) {
    dependentSet.add(hotelSearchModelAdapter);
    dependentSet.add(searchResultModelAdapter);
    dependentSet.add(hotelBookingModelAdapter);
    dependentSet.add(postPurchaseDataAdapter);
    dependentSet.add(hwFragmentActivityAdapter);
  }

  @Override public DirectLaunchActivity get() {
    return a();
  }

  public DirectLaunchActivity a() {
    DirectLaunchActivity result = new DirectLaunchActivity();
    a(result);
    return result;
  }

  @Override public void a(DirectLaunchActivity object) {
    // The four models are assigned before the parent binding is handed the object.
    object.hotelSearchModel = hotelSearchModelAdapter.get();
    object.searchResultModel = searchResultModelAdapter.get();
    object.hotelBookingModel = hotelBookingModelAdapter.get();
    object.postPurchaseData = postPurchaseDataAdapter.get();
    hwFragmentActivityAdapter.a(object);
  }

}
