/*
 * Members-only Dagger binding for HwCarsFragmentActivity. attach resolves the
 * MobileCarApiRequestService binding and the HwFragmentActivity members binding, and
 * getDependencies reports both. injectMembers fills the service field and then the inherited
 * fields on an activity created elsewhere.
 */
package com.fenlario.cars.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.cars.common.api.service.MobileCarApiRequestService;
import com.fenlario.hotels.fragment.HwFragmentActivity;

import java.util.Set;

/**
 * A {@code Binding<HwCarsFragmentActivity>} implementation which satisfies
 * JIT bindings for types with @Inject-annotated constructors or fields.
 */
@SuppressWarnings("ALL")
public final class HwCarsFragmentActivity$$InjectAdapter extends Binding<HwCarsFragmentActivity> implements MembersInjector<HwCarsFragmentActivity> {
  private Binding<MobileCarApiRequestService> carApiRequestService;
  private Binding<HwFragmentActivity> supertype;

  public HwCarsFragmentActivity$$InjectAdapter() {
    // A null provider key means the graph can only inject an existing instance, not construct one,
    // which fits the class being abstract.
    super(null, "members/com.fenlario.cars.activity.HwCarsFragmentActivity", false, HwCarsFragmentActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    carApiRequestService = (Binding<MobileCarApiRequestService>)linker.requestBinding("com.fenlario.cars.common.api.service.MobileCarApiRequestService", HwCarsFragmentActivity.class, getClass().getClassLoader());
    supertype = (Binding<HwFragmentActivity>)linker.requestBinding("members/com.fenlario.hotels.fragment.HwFragmentActivity", HwCarsFragmentActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(carApiRequestService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(HwCarsFragmentActivity object) {
    object.mobileCarApiRequestService = carApiRequestService.get();
    // The superclass injection runs after this class's own field is set.
    supertype.injectMembers(object);
  }

}
