/*
 * Dagger binding that creates CarsTripSummaryFragment instances and fills their injected fields.
 * attach resolves the ViewUtils binding and the members binding of HwCarsFragment. get() and
 * injectMembers() depend on those bindings, so attach must run first. get() returns a new, fully
 * injected fragment each time it is called.
 */
package com.fenlario.cars.common.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.cars.fragment.HwCarsFragment;
import com.fenlario.hotels.common.util.ViewUtils;

import java.util.Set;

import javax.inject.Provider;

public final class CarsTripSummaryFragment$$InjectAdapter extends Binding<CarsTripSummaryFragment> implements Provider<CarsTripSummaryFragment>, MembersInjector<CarsTripSummaryFragment> {
  private Binding<ViewUtils> viewUtils;
  private Binding<HwCarsFragment> supertype;

  public CarsTripSummaryFragment$$InjectAdapter() {
    // The false flag marks the binding as not a singleton. The second key, with the "members/"
    // prefix, identifies member-only injection.
    super("com.fenlario.cars.common.fragment.CarsTripSummaryFragment", "members/com.fenlario.cars.common.fragment.CarsTripSummaryFragment", false, CarsTripSummaryFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    viewUtils = (Binding<ViewUtils>)linker.requestBinding("com.fenlario.hotels.common.util.ViewUtils", CarsTripSummaryFragment.class, getClass().getClassLoader());
    // A members-only request for the superclass, so that HwCarsFragment's own injected fields are
    // filled on this subclass.
    supertype = (Binding<HwCarsFragment>)linker.requestBinding("members/com.fenlario.cars.fragment.HwCarsFragment", CarsTripSummaryFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(viewUtils);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CarsTripSummaryFragment get() {
    CarsTripSummaryFragment result = new CarsTripSummaryFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CarsTripSummaryFragment object) {
    // The fragment's viewUtils field is set first, and then the superclass binding injects the
    // inherited members into the same object.
    object.viewUtils = viewUtils.get();
    supertype.injectMembers(object);
  }

}
