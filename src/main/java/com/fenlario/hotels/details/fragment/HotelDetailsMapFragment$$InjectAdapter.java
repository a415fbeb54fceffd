/*
 * Builds and fills in HotelDetailsMapFragment instances for the Dagger 1 object graph. attach asks
 * the Linker for one binding per injected field, plus the HwFragment members binding, by string
 * key. getDependencies reports those ten bindings to the graph. get() constructs a fragment and
 * passes it to injectMembers, which sets each field from its binding. attach must run before get
 * or injectMembers, because until then every binding field is null.
 */
package com.fenlario.hotels.details.fragment;

import com.fenlario.common.logging.Logger;
import com.fenlario.dataObjects.ViewDisplayData;
import com.fenlario.hotels.common.omniture.OmnitureUtils;
import com.fenlario.hotels.common.util.AmenityUtils;
import com.fenlario.hotels.common.util.HotelSolutionUtils;
import com.fenlario.hotels.common.util.LocaleUtils;
import com.fenlario.hotels.common.util.MapUtils;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.fragment.HwFragment;
import com.fenlario.hotels.model.booking.HotelBookingModel;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Serves both as a Provider, which creates and injects, and as a MembersInjector, which injects
 * into an instance the framework already created.
 */
public final class HotelDetailsMapFragment$$InjectAdapter extends Binding<HotelDetailsMapFragment> implements
    Provider<HotelDetailsMapFragment>, MembersInjector<HotelDetailsMapFragment> {

  private Binding<HotelSolutionUtils> solutionUtilsBinding;
  private Binding<Logger> loggerBinding;
  private Binding<ViewUtils> viewUtilsBinding;
  private Binding<AmenityUtils> amenityUtilsBinding;
  private Binding<HotelBookingModel> bookingModelBinding;
  private Binding<OmnitureUtils> omnitureUtilsBinding;
  private Binding<MapUtils> mapUtilsBinding;
  private Binding<ViewDisplayData> viewDisplayDataBinding;
  private Binding<LocaleUtils> localeUtilsBinding;
  private Binding<HwFragment> hwFragmentBinding;

  /**
   * Passes the provide key (the plain class name), the "members/" key used for field-only
   * injection, false for the singleton flag, and the class as the requester.
   */
  public HotelDetailsMapFragment$$InjectAdapter() {
    super("com.fenlario.hotels.details.fragment.HotelDetailsMapFragment", "members/com.fenlario.hotels.details.fragment.HotelDetailsMapFragment", false, HotelDetailsMapFragment.class);
  }

  /**
   * Stores each requested binding in a field so get and injectMembers can read them later; the
   * Linker resolves the actual values when the graph is linked.
   */
  @Override
  public void attach(Linker linker) {
    solutionUtilsBinding = (Binding<HotelSolutionUtils>)linker.requestBinding("com.fenlario.hotels.common.util.HotelSolutionUtils", HotelDetailsMapFragment.class, getClass().getClassLoader());
    loggerBinding = (Binding<Logger>)linker.requestBinding("com.fenlario.common.logging.Logger", HotelDetailsMapFragment.class, getClass().getClassLoader());
    viewUtilsBinding = (Binding<ViewUtils>)linker.requestBinding("com.fenlario.hotels.common.util.ViewUtils", HotelDetailsMapFragment.class, getClass().getClassLoader());
    amenityUtilsBinding = (Binding<AmenityUtils>)linker.requestBinding("com.fenlario.hotels.common.util.AmenityUtils", HotelDetailsMapFragment.class, getClass().getClassLoader());
    bookingModelBinding = (Binding<HotelBookingModel>)linker.requestBinding("com.fenlario.hotels.model.booking.HotelBookingModel", HotelDetailsMapFragment.class, getClass().getClassLoader());
    omnitureUtilsBinding = (Binding<OmnitureUtils>)linker.requestBinding("com.fenlario.hotels.common.omniture.OmnitureUtils", HotelDetailsMapFragment.class, getClass().getClassLoader());
    mapUtilsBinding = (Binding<MapUtils>)linker.requestBinding("com.fenlario.hotels.common.util.MapUtils", HotelDetailsMapFragment.class, getClass().getClassLoader());
    viewDisplayDataBinding = (Binding<ViewDisplayData>)linker.requestBinding("com.fenlario.dataObjects.ViewDisplayData", HotelDetailsMapFragment.class, getClass().getClassLoader());
    localeUtilsBinding = (Binding<LocaleUtils>)linker.requestBinding("com.fenlario.hotels.common.util.LocaleUtils", HotelDetailsMapFragment.class, getClass().getClassLoader());
    // Requests the superclass's "members/" binding, which only fills HwFragment's injected fields
    // and never constructs an object; it uses the overload with two extra boolean flags.
    hwFragmentBinding = (Binding<HwFragment>)linker.requestBinding("members/com.fenlario.hotels.fragment.HwFragment", HotelDetailsMapFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Ignores injectedFields and lists all ten bindings, the superclass members binding included, as
   * plain dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> injectedFields, Set<Binding<?>> dependencies) {
    dependencies.add(solutionUtilsBinding);
    dependencies.add(loggerBinding);
    dependencies.add(viewUtilsBinding);
    dependencies.add(amenityUtilsBinding);
    dependencies.add(bookingModelBinding);
    dependencies.add(omnitureUtilsBinding);
    dependencies.add(mapUtilsBinding);
    dependencies.add(viewDisplayDataBinding);
    dependencies.add(localeUtilsBinding);
    dependencies.add(hwFragmentBinding);
  }

  /**
   * Uses the fragment's public no-argument constructor, then fills the fields; the framework does
   * not populate anything through the constructor.
   */
  @Override
  public HotelDetailsMapFragment get() {
    HotelDetailsMapFragment result = new HotelDetailsMapFragment();
    injectMembers(result);
    return result;
  }

  /** Injects the @Inject annotated fields on the specified instance. */
  @Override
  public void injectMembers(HotelDetailsMapFragment object) {
    // Sets this class's package-private fields first, each from its own binding's get().
    object.solutionUtils = solutionUtilsBinding.get();
    object.logger = loggerBinding.get();
    object.viewUtils = viewUtilsBinding.get();
    object.amenityUtils = amenityUtilsBinding.get();
    object.bookingModel = bookingModelBinding.get();
    object.omnitureUtils = omnitureUtilsBinding.get();
    object.mapUtils = mapUtilsBinding.get();
    object.viewDisplayData = viewDisplayDataBinding.get();
    object.localeUtils = localeUtilsBinding.get();
    // Hands the same instance to the HwFragment members binding, so the superclass's injected
    // fields are filled after this class's fields.
    hwFragmentBinding.injectMembers(object);
  }
}
