/*
 * Injects the members of HwCustomDialogFragment. The a method that takes the linker must run
 * first, since it fills both binding fields. The set-taking a then adds both bindings to the
 * members set. Each a(object) call sets trackingHelper from the first binding and passes the
 * object to the binding found under the InjectingDialogFragment members key.
 */
package com.fenlario.common;

import b.a.b_2;
import b.a.h;

import com.welvevex.android.dagger.InjectingDialogFragment;
import com.fenlario.omniture.TrackingHelper;

import java.util.Set;

public final class HwCustomDialogFragment$$InjectAdapter extends b_2<HwCustomDialogFragment> implements b.b_2<HwCustomDialogFragment> {
  private b_2<TrackingHelper> trackingHelperBinding;
  private b_2<InjectingDialogFragment> injectingFragmentBinding;

  public HwCustomDialogFragment$$InjectAdapter() {
    // HwCustomDialogFragment is abstract, so the adapter gives only the members key and no provide
    // key.
    super(null, "members/com.fenlario.common.HwCustomDialogFragment", false, HwCustomDialogFragment.class);
  }

@Override
  public void a(h linker) {
  trackingHelperBinding = (b_2<TrackingHelper>)linker.a("com.fenlario.omniture.TrackingHelper", HwCustomDialogFragment.class, getClass().getClassLoader());
  injectingFragmentBinding = (b_2<InjectingDialogFragment>)linker.a("members/com.welvevex.android.dagger.InjectingDialogFragment", HwCustomDialogFragment.class, getClass().getClassLoader(), false, true);
}

@Override
  public void a(Set<b_2<?>> getBindings, Set<b_2<?>> injectMembersBindings) {
  injectMembersBindings.add(trackingHelperBinding);
  injectMembersBindings.add(injectingFragmentBinding);
}

@Override
  public void a(HwCustomDialogFragment object) {
  object.trackingHelper = trackingHelperBinding.get();
  injectingFragmentBinding.a(object);
}

}
