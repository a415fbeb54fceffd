/*
 * Fills the single injectable field of HwPhoneDialogFragment. a(h) looks up the tracking helper by
 * key and the HwDialogFragment entry by its "members/" key. The two-Set a adds both to the second
 * set. a(HwPhoneDialogFragment) sets trackingHelper from get() before passing the object to
 * dialogFragmentBinding.a. a(h) must run first, or both entries are null.
 */
package com.fenlario.hotels.fragment;

import b.a.b_2;
import b.a.h;

import com.fenlario.omniture.TrackingHelper;

import java.util.Set;

public final class HwPhoneDialogFragment$$InjectAdapter extends b_2<HwPhoneDialogFragment> implements b.b_2<HwPhoneDialogFragment> {
  private b_2<TrackingHelper> trackingHelperBinding;
  private b_2<HwDialogFragment> dialogFragmentBinding;

  public HwPhoneDialogFragment$$InjectAdapter() {
    super(null, "members/com.fenlario.hotels.fragment.HwPhoneDialogFragment", false, HwPhoneDialogFragment.class);
  }

  @Override public void a(h aBinder) {
    trackingHelperBinding = (b_2<TrackingHelper>) aBinder.a("com.fenlario.omniture.TrackingHelper", HwPhoneDialogFragment.class, getClass().getClassLoader());
    dialogFragmentBinding = (b_2<HwDialogFragment>) aBinder.a("members/com.fenlario.hotels.fragment.HwDialogFragment", HwPhoneDialogFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override public void a(Set<b_2<?>> aInjectBindings, Set<b_2<?>> aInjectMembersBindings) {
    aInjectMembersBindings.add(trackingHelperBinding);
    aInjectMembersBindings.add(dialogFragmentBinding);
  }

  @Override public void a(HwPhoneDialogFragment aObject) {
    aObject.trackingHelper = trackingHelperBinding.get();
    dialogFragmentBinding.a(aObject);
  }
}
