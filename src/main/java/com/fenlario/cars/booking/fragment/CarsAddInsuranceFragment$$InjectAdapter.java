package com.fenlario.cars.booking.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.cars.fragment.HwCarsFragment;
import com.fenlario.common.logging.Logger;
import com.fenlario.hotels.common.util.ViewUtils;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Java representation of the {@link javax.inject.Inject @Inject} injections on the fields and
 * constructors of members of the {@link com.fenlario.cars.booking.fragment.CarsAddInsuranceFragment}
 * class.
 */
public final class CarsAddInsuranceFragment$$InjectAdapter extends Binding<com.fenlario.cars.booking.fragment.CarsAddInsuranceFragment> implements MembersInjector<com.fenlario.cars.booking.fragment.CarsAddInsuranceFragment>, Provider<com.fenlario.cars.booking.fragment.CarsAddInsuranceFragment> {
  private Binding<Logger> loggerBinding;
  private Binding<ViewUtils> viewUtilsBinding;
  private Binding<HwCarsFragment> fragmentBinding;

  public CarsAddInsuranceFragment$$InjectAdapter() {
    // The provide key and the members key are the class name, and the second one has the
    // "members/" prefix. The false marks it as not a singleton.
    super("com.fenlario.cars.booking.fragment.CarsAddInsuranceFragment", "members/com.fenlario.cars.booking.fragment.CarsAddInsuranceFragment", false, com.fenlario.cars.booking.fragment.CarsAddInsuranceFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    loggerBinding = (Binding<Logger>) linker.requestBinding("com.fenlario.common.logging.Logger", com.fenlario.cars.booking.fragment.CarsAddInsuranceFragment.class, getClass().getClassLoader());
    viewUtilsBinding = (Binding<ViewUtils>) linker.requestBinding("com.fenlario.hotels.common.util.ViewUtils", com.fenlario.cars.booking.fragment.CarsAddInsuranceFragment.class, getClass().getClassLoader());
    // The superclass is requested by its members key so that its own @Inject fields get injected
    // too.
    fragmentBinding = (Binding<HwCarsFragment>) linker.requestBinding("members/com.fenlario.cars.fragment.HwCarsFragment", com.fenlario.cars.booking.fragment.CarsAddInsuranceFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the bindings needed to inject the members of this class.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the members set only. The no-argument constructor needs nothing.
    injectMembersBindings.add(loggerBinding);
    injectMembersBindings.add(viewUtilsBinding);
    injectMembersBindings.add(fragmentBinding);
  }

  /**
   * Returns a new instance with its dependencies injected as
   * described by {@link #injectMembers}.
   */
  @Override
  public com.fenlario.cars.booking.fragment.CarsAddInsuranceFragment get() {
    com.fenlario.cars.booking.fragment.CarsAddInsuranceFragment result = new com.fenlario.cars.booking.fragment.CarsAddInsuranceFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields of {@code member}, including those
   * declared on its superclasses.
   */
  @Override
  public void injectMembers(com.fenlario.cars.booking.fragment.CarsAddInsuranceFragment member) {
    member.logger = loggerBinding.get();
    member.viewUtils = viewUtilsBinding.get();
    // Superclass fields are injected after this class's fields.
    fragmentBinding.injectMembers(member);
  }
}
