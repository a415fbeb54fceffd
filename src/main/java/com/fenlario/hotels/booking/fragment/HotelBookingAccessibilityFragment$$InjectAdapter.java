/*
 * Fills the injected members of HotelBookingAccessibilityFragment through Dagger's Binding and
 * Linker API. attach looks up two bindings by key, getDependencies reports them to the graph, and
 * injectMembers uses them. attach must run before injectMembers, because both binding fields stay
 * null until then.
 */
package com.fenlario.hotels.booking.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.fragment.HwAccessibilityFragment;

import java.util.Set;

public final class HotelBookingAccessibilityFragment$$InjectAdapter extends Binding<HotelBookingAccessibilityFragment>
  implements MembersInjector<HotelBookingAccessibilityFragment> {
  private Binding<ViewUtils> viewUtilsBinding;
  private Binding<HwAccessibilityFragment> fragmentBinding;

  public HotelBookingAccessibilityFragment$$InjectAdapter() {
    // The null provide key means this binding can only inject members into an existing fragment,
    // never construct one, and false marks it as not a singleton.
    super(null, "members/com.fenlario.hotels.booking.fragment.HotelBookingAccessibilityFragment", false, HotelBookingAccessibilityFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    viewUtilsBinding = (Binding<ViewUtils>) linker.requestBinding("com.fenlario.hotels.common.util.ViewUtils", HotelBookingAccessibilityFragment.class, getClass().getClassLoader());
    // This looks up the superclass's members binding, so the fields declared in
    // HwAccessibilityFragment are also filled; the two flags let that binding exist without
    // injectable members and mark it as a library binding.
    fragmentBinding = (Binding<HwAccessibilityFragment>) linker.requestBinding("members/com.fenlario.hotels.fragment.HwAccessibilityFragment", HotelBookingAccessibilityFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> required, Set<Binding<?>> dependencies) {
    dependencies.add(viewUtilsBinding);
    dependencies.add(fragmentBinding);
  }

  @Override
  public void injectMembers(HotelBookingAccessibilityFragment fragment) {
    fragment.viewUtils2 = viewUtilsBinding.get();
    // The fragment's own field is set first, then the superclass fields are filled through the
    // superclass binding.
    fragmentBinding.injectMembers(fragment);
  }
}
