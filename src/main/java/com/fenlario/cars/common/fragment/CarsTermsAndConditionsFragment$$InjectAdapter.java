/*
 * Dagger binding that creates CarsTermsAndConditionsFragment instances and fills their injected
 * fields. The linker calls attach first to resolve the TrackingHelper binding and the members
 * binding of HwCarsFragment. get() and injectMembers() read those two bindings, so they work only
 * after attach has run. get() builds a new fragment on every call and then injects it. Injection
 * sets the fragment's own field first and then hands the object to the superclass binding.
 */
package com.fenlario.cars.common.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.cars.fragment.HwCarsFragment;
import com.fenlario.omniture.TrackingHelper;

import java.util.Set;

import javax.inject.Provider;

public final class CarsTermsAndConditionsFragment$$InjectAdapter extends Binding<CarsTermsAndConditionsFragment> implements Provider<CarsTermsAndConditionsFragment>, MembersInjector<CarsTermsAndConditionsFragment> {
  private Binding<TrackingHelper> trackingHelper3;
  private Binding<HwCarsFragment> supertype;

  public CarsTermsAndConditionsFragment$$InjectAdapter() {
    // The first key is for providing the fragment and the second, with the "members/" prefix, is
    // for member injection. The false flag marks the binding as not a singleton.
    super("com.fenlario.cars.common.fragment.CarsTermsAndConditionsFragment", "members/com.fenlario.cars.common.fragment.CarsTermsAndConditionsFragment", false, CarsTermsAndConditionsFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    trackingHelper3 = (Binding<TrackingHelper>)linker.requestBinding("com.fenlario.omniture.TrackingHelper", CarsTermsAndConditionsFragment.class, getClass().getClassLoader());
    // A members-only binding for the superclass, so that fields declared on HwCarsFragment are
    // filled on this subclass.
    supertype = (Binding<HwCarsFragment>)linker.requestBinding("members/com.fenlario.cars.fragment.HwCarsFragment", CarsTermsAndConditionsFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are listed as member-injection dependencies because this adapter uses them
    // only when injecting fields.
    injectMembersBindings.add(trackingHelper3);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CarsTermsAndConditionsFragment get() {
    CarsTermsAndConditionsFragment result = new CarsTermsAndConditionsFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CarsTermsAndConditionsFragment object) {
    object.trackingHelper3 = trackingHelper3.get();
    // Runs after the subclass field is set, so the superclass's injected members are filled on the
    // same object.
    supertype.injectMembers(object);
  }

}
