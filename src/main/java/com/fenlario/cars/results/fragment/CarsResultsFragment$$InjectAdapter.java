/*
 * Dagger 1 binding that creates and fills a CarsResultsFragment. attach looks up one binding per
 * injected field through the Linker, using the field's fully qualified type name as the key.
 * getDependencies reports those bindings so the graph can be checked. injectMembers copies each
 * binding's instance into the matching fragment field and then hands the object to the
 * CarsResultsFragmentBase members binding. get builds a fragment with the no-arg constructor and
 * runs injectMembers, so attach must already have run or every binding field is still null.
 */
package com.fenlario.cars.results.fragment;

import com.android.volley.toolbox.ImageLoader;
import com.fenlario.cars.common.api.service.MobileCarApiRequestService;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.util.APIUtils;
import com.fenlario.dataengine.DataProcessor;
import com.fenlario.hotels.common.util.HotelSolutionUtils;
import com.fenlario.hotels.common.util.LocaleUtils;
import com.fenlario.hotels.common.util.SharedPrefsUtils;
import com.fenlario.hotels.common.util.ViewUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CarsResultsFragment$$InjectAdapter extends Binding<CarsResultsFragment> implements MembersInjector<CarsResultsFragment>, Provider<CarsResultsFragment> {
  private Binding<MobileCarApiRequestService> carApiRequestService;
  private Binding<APIUtils> apiUtils;
  private Binding<DataProcessor> dataProcessor;
  private Binding<Logger> logger;
  private Binding<ViewUtils> viewUtils;
  private Binding<HotelSolutionUtils> hotelSolutionUtils;
  private Binding<SharedPrefsUtils> sharedPrefsUtils;
  private Binding<LocaleUtils> localeUtils;
  private Binding<ImageLoader> imageLoader;
  /**
   * Members binding for the base class: it only fills fields declared there and never provides an
   * instance.
   */
  private Binding<CarsResultsFragmentBase> supertype;

  public CarsResultsFragment$$InjectAdapter() {
    // The provide key is the class name and the members key adds the "members/" prefix; false
    // makes it non-singleton, so each get() returns a new fragment.
    super("com.fenlario.cars.results.fragment.CarsResultsFragment", "members/com.fenlario.cars.results.fragment.CarsResultsFragment", false, CarsResultsFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    // CarsResultsFragment.class is passed as the requester so a failed lookup can name who needed
    // it; the class loader is used to load the keyed type.
    carApiRequestService = (Binding<MobileCarApiRequestService>) linker.requestBinding("com.fenlario.cars.common.api.service.MobileCarApiRequestService", CarsResultsFragment.class, getClass().getClassLoader());
    apiUtils = (Binding<APIUtils>) linker.requestBinding("com.fenlario.common.util.APIUtils", CarsResultsFragment.class, getClass().getClassLoader());
    dataProcessor = (Binding<DataProcessor>) linker.requestBinding("com.fenlario.dataengine.DataProcessor", CarsResultsFragment.class, getClass().getClassLoader());
    logger = (Binding<Logger>) linker.requestBinding("com.fenlario.common.logging.Logger", CarsResultsFragment.class, getClass().getClassLoader());
    viewUtils = (Binding<ViewUtils>) linker.requestBinding("com.fenlario.hotels.common.util.ViewUtils", CarsResultsFragment.class, getClass().getClassLoader());
    hotelSolutionUtils = (Binding<HotelSolutionUtils>) linker.requestBinding("com.fenlario.hotels.common.util.HotelSolutionUtils", CarsResultsFragment.class, getClass().getClassLoader());
    sharedPrefsUtils = (Binding<SharedPrefsUtils>) linker.requestBinding("com.fenlario.hotels.common.util.SharedPrefsUtils", CarsResultsFragment.class, getClass().getClassLoader());
    localeUtils = (Binding<LocaleUtils>) linker.requestBinding("com.fenlario.hotels.common.util.LocaleUtils", CarsResultsFragment.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.android.volley.toolbox.ImageLoader", CarsResultsFragment.class, getClass().getClassLoader());
    // This requests the "members/" key with mustHaveInjections set to false, so a base class with
    // no injectable fields still links.
    supertype = (Binding<CarsResultsFragmentBase>) linker.requestBinding("members/com.fenlario.cars.results.fragment.CarsResultsFragmentBase", CarsResultsFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency goes to the members set and none to getBindings, because the fragment is
    // built with a no-arg constructor.
    injectMembersBindings.add(carApiRequestService);
    injectMembersBindings.add(apiUtils);
    injectMembersBindings.add(dataProcessor);
    injectMembersBindings.add(logger);
    injectMembersBindings.add(viewUtils);
    injectMembersBindings.add(hotelSolutionUtils);
    injectMembersBindings.add(sharedPrefsUtils);
    injectMembersBindings.add(localeUtils);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CarsResultsFragment get() {
    CarsResultsFragment result = new CarsResultsFragment();
    // Construction reuses injectMembers, so provided and externally created fragments get the same
    // fields.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CarsResultsFragment object) {
    object.carApiRequestService = carApiRequestService.get();
    object.apiUtils = apiUtils.get();
    object.dataProcessor = dataProcessor.get();
    object.logger = logger.get();
    object.viewUtils = viewUtils.get();
    object.hotelSolutionUtils = hotelSolutionUtils.get();
    object.sharedPrefsUtils = sharedPrefsUtils.get();
    object.localeUtils = localeUtils.get();
    object.imageLoader = imageLoader.get();
    // Base-class fields are filled after this class's own fields.
    supertype.injectMembers(object);
  }

}
