/*
 * Supplies and injects CarsInformationFragment for the Dagger object graph. attach resolves
 * bindings for the three injected fields and for the members of HwCarsFragment. getDependencies
 * reports all four as member-injection dependencies. get builds a fragment with the no-argument
 * constructor and fills it through injectMembers. attach must run before get or injectMembers,
 * because the binding fields stay null until then.
 */
package com.fenlario.cars.common.fragment;

import com.android.volley.toolbox.ImageLoader;
import com.fenlario.cars.fragment.HwCarsFragment;
import com.fenlario.hotels.common.util.LocaleUtils;
import com.fenlario.hotels.common.util.ViewUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CarsInformationFragment$$InjectAdapter extends Binding<CarsInformationFragment> implements MembersInjector<CarsInformationFragment>, Provider<CarsInformationFragment> {
  private Binding<ViewUtils> viewUtils;
  private Binding<LocaleUtils> localeUtils;
  private Binding<ImageLoader> imageLoader;
  private Binding<HwCarsFragment> supertype;

  public CarsInformationFragment$$InjectAdapter() {
    // The provide key is the class name, and the members key carries the members/ prefix; false
    // marks the binding as not a singleton.
    super("com.fenlario.cars.common.fragment.CarsInformationFragment", "members/com.fenlario.cars.common.fragment.CarsInformationFragment", false, CarsInformationFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    viewUtils = (Binding<ViewUtils>) linker.requestBinding("com.fenlario.hotels.common.util.ViewUtils", CarsInformationFragment.class, getClass().getClassLoader());
    localeUtils = (Binding<LocaleUtils>) linker.requestBinding("com.fenlario.hotels.common.util.LocaleUtils", CarsInformationFragment.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.android.volley.toolbox.ImageLoader", CarsInformationFragment.class, getClass().getClassLoader());
    // Requests the superclass members binding with mustHaveInjections false and library true, so
    // HwCarsFragment may have nothing to inject.
    supertype = (Binding<HwCarsFragment>) linker.requestBinding("members/com.fenlario.cars.fragment.HwCarsFragment", CarsInformationFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(viewUtils);
    injectMembersBindings.add(localeUtils);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CarsInformationFragment get() {
    CarsInformationFragment result = new CarsInformationFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CarsInformationFragment object) {
    object.viewUtils = viewUtils.get();
    object.localeUtils = localeUtils.get();
    object.imageLoader = imageLoader.get();
    // This class's own fields are set first, then the superclass binding fills the fields that
    // HwCarsFragment declares.
    supertype.injectMembers(object);
  }

}
