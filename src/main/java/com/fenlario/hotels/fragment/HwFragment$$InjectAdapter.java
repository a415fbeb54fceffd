/*
 * Fills the injectable fields of an existing HwFragment, since no HwFragment is constructed here.
 * a(h) looks up one entry per dependency by key string and stores it in a field. The two-Set a
 * adds every stored entry to the second set. a(HwFragment) copies each entry's get() result into
 * the matching fragment field. a(h) has to run before the other two methods, because until then
 * every entry field is null.
 */
package com.fenlario.hotels.fragment;

import b.a.b_2;
import b.a.h;

import com.welvevex.android.dagger.InjectingFragment;
import com.fenlario.common.DeviceInfo;
import com.fenlario.hotels.model.profile.CustomerProfile;
import com.fenlario.omniture.TrackingHelper;
import com.fenlario.search.model.SearchResultModel;

import java.util.Set;

public final class HwFragment$$InjectAdapter extends b_2<HwFragment> implements b.b_2<HwFragment> {
  private b_2<TrackingHelper> trackingHelperBinding;
  private b_2<CustomerProfile> customerProfileBinding;
  private b_2<SearchResultModel> searchResultModelBinding;
  private b_2<Boolean> booleanBinding;
  private b_2<DeviceInfo> deviceInfoBinding;
  private b_2<InjectingFragment> fragmentBinding;

  public HwFragment$$InjectAdapter() {
    super(null, "members/com.fenlario.hotels.fragment.HwFragment", false, HwFragment.class);
  }

  @Override public void a(h aBinder) {
    trackingHelperBinding = (b_2<TrackingHelper>) aBinder.a("com.fenlario.omniture.TrackingHelper", HwFragment.class, getClass().getClassLoader());
    customerProfileBinding = (b_2<CustomerProfile>) aBinder.a("com.fenlario.hotels.model.profile.CustomerProfile", HwFragment.class, getClass().getClassLoader());
    searchResultModelBinding = (b_2<SearchResultModel>) aBinder.a("com.fenlario.search.model.SearchResultModel", HwFragment.class, getClass().getClassLoader());
    // This entry fills sessionFlag, which is a primitive boolean, so the value is unboxed on
    // assignment and a null from get() would throw NullPointerException.
    booleanBinding = (b_2<Boolean>) aBinder.a("java.lang.Boolean", HwFragment.class, getClass().getClassLoader());
    deviceInfoBinding = (b_2<DeviceInfo>) aBinder.a("com.fenlario.common.DeviceInfo", HwFragment.class, getClass().getClassLoader());
    // Unlike the five field entries, the superclass entry uses a "members/" key and the extra
    // false, true arguments, and it is only used at the end of a(HwFragment).
    fragmentBinding = (b_2<InjectingFragment>) aBinder.a("members/com.welvevex.android.dagger.InjectingFragment", HwFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Only aInjectMembersBindings receives entries; aInjectBindings is left unchanged.
   */
  @Override public void a(Set<b_2<?>> aInjectBindings, Set<b_2<?>> aInjectMembersBindings) {
    aInjectMembersBindings.add(trackingHelperBinding);
    aInjectMembersBindings.add(customerProfileBinding);
    aInjectMembersBindings.add(searchResultModelBinding);
    aInjectMembersBindings.add(booleanBinding);
    aInjectMembersBindings.add(deviceInfoBinding);
    aInjectMembersBindings.add(fragmentBinding);
  }

  /**
   * All five HwFragment fields are assigned first, and only then is the same object handed to
   * fragmentBinding.a.
   */
  @Override public void a(HwFragment aObject) {
    aObject.trackingHelper = trackingHelperBinding.get();
    aObject.customerProfile = customerProfileBinding.get();
    aObject.searchResultModel = searchResultModelBinding.get();
    aObject.sessionFlag = booleanBinding.get();
    aObject.deviceInfo = deviceInfoBinding.get();
    fragmentBinding.a(aObject);
  }
}
