/*
 * Binds CarsFareFinderFragment into a Dagger 1 object graph, both as a provider of new fragments
 * and as a members injector for fragments created elsewhere. The linker first calls attach, which
 * resolves one binding per injected field plus a members-only binding for the HwCarsFragment
 * superclass. getDependencies then reports all of them for graph checking. Only after that may get
 * or injectMembers run, because both read the binding fields that attach fills. injectMembers
 * assigns this class's fields first and then hands the same object to the superclass binding for
 * its inherited fields.
 */
package com.fenlario.cars.home.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.cars.fragment.HwCarsFragment;
import com.fenlario.cars.validation.search.CarsSearchModelValidator;
import com.fenlario.common.DeviceInfo;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.util.APIUtils;
import com.fenlario.dataengine.DataProcessor;
import com.fenlario.hotels.common.util.DiscountCodeUtils;
import com.fenlario.hotels.common.util.SharedPrefsUtils;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.omniture.TrackingHelper;

import java.util.Set;

import javax.inject.Provider;

public final class CarsFareFinderFragment$$InjectAdapter extends Binding<CarsFareFinderFragment> implements MembersInjector<CarsFareFinderFragment>, Provider<CarsFareFinderFragment> {
  /**
   * Every binding field stays null until attach runs, so calling get or injectMembers on an
   * unlinked adapter fails with a NullPointerException.
   */
  private Binding<CarsSearchModelValidator> validatorBinding;
  private Binding<ViewUtils> viewUtilsBinding;
  private Binding<DataProcessor> dataProcessorBinding;
  private Binding<DiscountCodeUtils> discountCodeUtilsBinding;
  private Binding<TrackingHelper> trackingHelperBinding;
  private Binding<SharedPrefsUtils> sharedPrefsUtilsBinding;
  private Binding<Logger> loggerBinding;
  private Binding<APIUtils> apiUtilsBinding;
  private Binding<DeviceInfo> deviceInfoBinding;
  /**
   * A members binding rather than a provider binding: it never creates a HwCarsFragment and is
   * used only to inject inherited fields into the object passed to injectMembers.
   */
  private Binding<HwCarsFragment> hwCarsFragmentBinding;

  public CarsFareFinderFragment$$InjectAdapter() {
    // Passes the provide key (the plain class name), the members key (the same name with the
    // "members/" prefix), false for not a singleton, and the class as the requiredBy reference, so
    // get returns a new fragment on every call.
    super("com.fenlario.cars.home.fragment.CarsFareFinderFragment", "members/com.fenlario.cars.home.fragment.CarsFareFinderFragment", false, com.fenlario.cars.home.fragment.CarsFareFinderFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // Each request is keyed by the dependency's fully qualified type name, names the fragment
    // class as the requester for error messages, and uses this adapter's class loader to find the
    // matching binding.
    validatorBinding = (Binding<CarsSearchModelValidator>) linker.requestBinding("com.fenlario.cars.validation.search.CarsSearchModelValidator", com.fenlario.cars.home.fragment.CarsFareFinderFragment.class, getClass().getClassLoader());
    viewUtilsBinding = (Binding<ViewUtils>) linker.requestBinding("com.fenlario.hotels.common.util.ViewUtils", com.fenlario.cars.home.fragment.CarsFareFinderFragment.class, getClass().getClassLoader());
    dataProcessorBinding = (Binding<DataProcessor>) linker.requestBinding("com.fenlario.dataengine.DataProcessor", com.fenlario.cars.home.fragment.CarsFareFinderFragment.class, getClass().getClassLoader());
    discountCodeUtilsBinding = (Binding<DiscountCodeUtils>) linker.requestBinding("com.fenlario.hotels.common.util.DiscountCodeUtils", com.fenlario.cars.home.fragment.CarsFareFinderFragment.class, getClass().getClassLoader());
    trackingHelperBinding = (Binding<TrackingHelper>) linker.requestBinding("com.fenlario.omniture.TrackingHelper", com.fenlario.cars.home.fragment.CarsFareFinderFragment.class, getClass().getClassLoader());
    sharedPrefsUtilsBinding = (Binding<SharedPrefsUtils>) linker.requestBinding("com.fenlario.hotels.common.util.SharedPrefsUtils", com.fenlario.cars.home.fragment.CarsFareFinderFragment.class, getClass().getClassLoader());
    loggerBinding = (Binding<Logger>) linker.requestBinding("com.fenlario.common.logging.Logger", com.fenlario.cars.home.fragment.CarsFareFinderFragment.class, getClass().getClassLoader());
    apiUtilsBinding = (Binding<APIUtils>) linker.requestBinding("com.fenlario.common.util.APIUtils", com.fenlario.cars.home.fragment.CarsFareFinderFragment.class, getClass().getClassLoader());
    deviceInfoBinding = (Binding<DeviceInfo>) linker.requestBinding("com.fenlario.common.DeviceInfo", com.fenlario.cars.home.fragment.CarsFareFinderFragment.class, getClass().getClassLoader());
    // The "members/" key asks for the superclass's field injector instead of a way to construct
    // HwCarsFragment.
    hwCarsFragmentBinding = (Binding<HwCarsFragment>) linker.requestBinding("members/com.fenlario.cars.fragment.HwCarsFragment", com.fenlario.cars.home.fragment.CarsFareFinderFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns the binding's member dependencies.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All ten bindings are reported as members-injection dependencies and none as get
    // dependencies, because the fragment is built with its no-argument constructor and receives
    // everything through fields.
    injectMembersBindings.add(validatorBinding);
    injectMembersBindings.add(viewUtilsBinding);
    injectMembersBindings.add(dataProcessorBinding);
    injectMembersBindings.add(discountCodeUtilsBinding);
    injectMembersBindings.add(trackingHelperBinding);
    injectMembersBindings.add(sharedPrefsUtilsBinding);
    injectMembersBindings.add(loggerBinding);
    injectMembersBindings.add(apiUtilsBinding);
    injectMembersBindings.add(deviceInfoBinding);
    injectMembersBindings.add(hwCarsFragmentBinding);
  }

  @Override public com.fenlario.cars.home.fragment.CarsFareFinderFragment get() {
    // A provided fragment is fully populated before it is returned, because get runs the same
    // field injection used for fragments created outside the graph.
    com.fenlario.cars.home.fragment.CarsFareFinderFragment result = new com.fenlario.cars.home.fragment.CarsFareFinderFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(com.fenlario.cars.home.fragment.CarsFareFinderFragment object) {
    // Writes package-private fields directly, which works because this adapter is declared in the
    // fragment's own package.
    object.carsSearchModelValidator = validatorBinding.get();
    object.viewUtils = viewUtilsBinding.get();
    object.dataProcessor = dataProcessorBinding.get();
    object.discountCodeUtils = discountCodeUtilsBinding.get();
    object.trackingHelper = trackingHelperBinding.get();
    object.sharedPrefsUtils = sharedPrefsUtilsBinding.get();
    object.logger = loggerBinding.get();
    object.apiUtils = apiUtilsBinding.get();
    object.deviceInfo = deviceInfoBinding.get();
    // Runs after this class's own fields are set, and delegates the inherited HwCarsFragment
    // fields to the members binding obtained in attach.
    hwCarsFragmentBinding.injectMembers(object);
  }
}
