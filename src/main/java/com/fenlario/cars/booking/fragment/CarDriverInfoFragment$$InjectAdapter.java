package com.fenlario.cars.booking.fragment;

import com.fenlario.cars.fragment.HwCarsFragment;
import com.fenlario.common.api.service.user.MobileUserApiRequestService;
import com.fenlario.common.util.APIUtils;
import com.fenlario.hotels.common.util.ErrorUtils;
import com.fenlario.hotels.common.util.FileUtils;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.validation.booking.TravelerValidator;

import java.util.Set;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

/**
 * A class for Dagger to access the Fragment class constructor
 * and all required dependent objects.
 */
public final class CarDriverInfoFragment$$InjectAdapter extends Binding<CarDriverInfoFragment> implements MembersInjector<CarDriverInfoFragment>, Provider<CarDriverInfoFragment>
{
  private Binding<APIUtils> apiUtilsBinding;
  private Binding<ViewUtils> viewUtilsBinding;
  private Binding<FileUtils> fileUtilsBinding;
  private Binding<ErrorUtils> errorUtilsBinding;
  private Binding<TravelerValidator> travelerValidatorBinding;
  private Binding<MobileUserApiRequestService> userApiServiceBinding;
  private Binding<HwCarsFragment> fragmentBinding;

  /** 
   * Creates a new instance of the Fragment class, injecting all of the @Inject
   * annotated fields.
   */
  @Override
  public CarDriverInfoFragment get()
  {
    return newInstance();
  }

  
  public CarDriverInfoFragment$$InjectAdapter()
  {
    // The provide key is the class name, and the members key is the same name with the members/
    // prefix. false means each get() builds a new fragment instead of reusing one.
    super("com.fenlario.cars.booking.fragment.CarDriverInfoFragment", "members/com.fenlario.cars.booking.fragment.CarDriverInfoFragment", false, CarDriverInfoFragment.class);
  }

  /**
   * Allows Dagger to perform the dependency linking during initialization.
   * 
   * @param linker Used to bind injected types to the Injectable adapters.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker)
  {
    // Keys are fully qualified class names. Renaming or moving an injected type means changing the
    // matching string here.
    apiUtilsBinding = (Binding<APIUtils>)linker.requestBinding("com.fenlario.common.util.APIUtils", CarDriverInfoFragment.class, getClass().getClassLoader());
    viewUtilsBinding = (Binding<ViewUtils>)linker.requestBinding("com.fenlario.hotels.common.util.ViewUtils", CarDriverInfoFragment.class, getClass().getClassLoader());
    fileUtilsBinding = (Binding<FileUtils>)linker.requestBinding("com.fenlario.hotels.common.util.FileUtils", CarDriverInfoFragment.class, getClass().getClassLoader());
    errorUtilsBinding = (Binding<ErrorUtils>)linker.requestBinding("com.fenlario.hotels.common.util.ErrorUtils", CarDriverInfoFragment.class, getClass().getClassLoader());
    travelerValidatorBinding = (Binding<TravelerValidator>)linker.requestBinding("com.fenlario.hotels.validation.booking.TravelerValidator", CarDriverInfoFragment.class, getClass().getClassLoader());
    userApiServiceBinding = (Binding<MobileUserApiRequestService>)linker.requestBinding("com.fenlario.common.api.service.user.MobileUserApiRequestService", CarDriverInfoFragment.class, getClass().getClassLoader());
    // The superclass is requested by its members key, so only its fields are injected and no
    // separate instance is built.
    fragmentBinding = (Binding<HwCarsFragment>)linker.requestBinding("members/com.fenlario.cars.fragment.HwCarsFragment", CarDriverInfoFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Gathers all of the adapters required to inject this Fragment.
   *
   * @param injectableTypes Set of adapters needed to provide this Fragment; nothing is added here.
   * @param dependencies Set that receives all of the adapters needed to inject this Fragment.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void getDependencies(Set injectableTypes, Set dependencies)
  {
    // Every binding attached above has to be listed here so the linker can check the whole graph.
    dependencies.add(apiUtilsBinding);
    dependencies.add(viewUtilsBinding);
    dependencies.add(fileUtilsBinding);
    dependencies.add(errorUtilsBinding);
    dependencies.add(travelerValidatorBinding);
    dependencies.add(userApiServiceBinding);
    dependencies.add(fragmentBinding);
  }

  /**
   * Creates a new instance of the Fragment class and injects its members.
   *
   * @return CarDriverInfoFragment
   */
  public CarDriverInfoFragment newInstance()
  {
    CarDriverInfoFragment result = new CarDriverInfoFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any @Inject annotated fields in the given Fragment class.
   *
   * @param object CarDriverInfoFragment 
   */
  @Override
  public void injectMembers(CarDriverInfoFragment object)
  {
    // Fields of this class are set first, then the superclass's. A field added to the fragment
    // needs a binding, an attach line, a dependency entry and an assignment here.
    object.apiUtils = apiUtilsBinding.get();
    object.viewUtils = viewUtilsBinding.get();
    object.fileUtils = fileUtilsBinding.get();
    object.errorUtils = errorUtilsBinding.get();
    object.travelerValidator = travelerValidatorBinding.get();
    object.userApiService = userApiServiceBinding.get();
    fragmentBinding.injectMembers(object);
  }
}
