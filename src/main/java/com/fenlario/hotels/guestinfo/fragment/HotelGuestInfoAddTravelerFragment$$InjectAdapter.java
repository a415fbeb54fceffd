/*
 * Supplies HotelGuestInfoAddTravelerFragment to Dagger's object graph and fills its eight injected
 * fields. The Linker calls attach first, which looks up one Binding per field, plus the HwFragment
 * members binding, by their string keys. getDependencies then reports all of those bindings as
 * members-injection dependencies. After that, get() builds a fragment with the no-argument
 * constructor and runs injectMembers, which copies each binding's value into the fragment's
 * package-private fields and then lets the superclass binding inject HwFragment's own fields.
 */
package com.fenlario.hotels.guestinfo.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.common.api.service.user.MobileUserApiRequestService;
import com.fenlario.common.util.APIUtils;
import com.fenlario.dataObjects.ViewDisplayData;
import com.fenlario.hotels.common.util.ErrorUtils;
import com.fenlario.hotels.common.util.FileUtils;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.fragment.HwFragment;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.hotels.validation.booking.TravelerValidator;

import java.util.Set;

import javax.inject.Provider;

/**
 * Serves as a provider (get) and as a members injector for fragments created elsewhere; every
 * Binding field stays null until attach has run.
 */
public final class HotelGuestInfoAddTravelerFragment$$InjectAdapter extends Binding<HotelGuestInfoAddTravelerFragment> implements MembersInjector<HotelGuestInfoAddTravelerFragment>, Provider<HotelGuestInfoAddTravelerFragment> {
  private Binding<APIUtils> apiUtils;
  private Binding<FileUtils> fileUtils;
  private Binding<ErrorUtils> errorUtils;
  private Binding<HotelBookingModel> bookingModel;
  private Binding<ViewUtils> viewUtils;
  private Binding<ViewDisplayData> viewDisplayData;
  private Binding<TravelerValidator> travelerValidator;
  private Binding<MobileUserApiRequestService> userApiService;
  /**
   * Binding for the members of the superclass HwFragment, so that inherited injected fields are
   * filled too.
   */
  private Binding<HwFragment> supertype;

  public HotelGuestInfoAddTravelerFragment$$InjectAdapter() {
    // The first key is the plain class name, used for provision, and the second is the "members/"
    // key used for field injection; false marks the binding as not a singleton, so each get()
    // returns a new fragment.
    super("com.fenlario.hotels.guestinfo.fragment.HotelGuestInfoAddTravelerFragment", "members/com.fenlario.hotels.guestinfo.fragment.HotelGuestInfoAddTravelerFragment", false, HotelGuestInfoAddTravelerFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    // Every lookup passes the fragment class as the requester and this class's loader, so a
    // missing binding can be reported against HotelGuestInfoAddTravelerFragment.
    apiUtils = (Binding<APIUtils>)linker.requestBinding("com.fenlario.common.util.APIUtils", HotelGuestInfoAddTravelerFragment.class, getClass().getClassLoader());
    fileUtils = (Binding<FileUtils>)linker.requestBinding("com.fenlario.hotels.common.util.FileUtils", HotelGuestInfoAddTravelerFragment.class, getClass().getClassLoader());
    errorUtils = (Binding<ErrorUtils>)linker.requestBinding("com.fenlario.hotels.common.util.ErrorUtils", HotelGuestInfoAddTravelerFragment.class, getClass().getClassLoader());
    bookingModel = (Binding<HotelBookingModel>)linker.requestBinding("com.fenlario.hotels.model.booking.HotelBookingModel", HotelGuestInfoAddTravelerFragment.class, getClass().getClassLoader());
    viewUtils = (Binding<ViewUtils>)linker.requestBinding("com.fenlario.hotels.common.util.ViewUtils", HotelGuestInfoAddTravelerFragment.class, getClass().getClassLoader());
    viewDisplayData = (Binding<ViewDisplayData>)linker.requestBinding("com.fenlario.dataObjects.ViewDisplayData", HotelGuestInfoAddTravelerFragment.class, getClass().getClassLoader());
    travelerValidator = (Binding<TravelerValidator>)linker.requestBinding("com.fenlario.hotels.validation.booking.TravelerValidator", HotelGuestInfoAddTravelerFragment.class, getClass().getClassLoader());
    userApiService = (Binding<MobileUserApiRequestService>)linker.requestBinding("com.fenlario.common.api.service.user.MobileUserApiRequestService", HotelGuestInfoAddTravelerFragment.class, getClass().getClassLoader());
    // The superclass is requested by its members key, with the two extra flags of
    // Linker.requestBinding that the other lookups leave at their defaults.
    supertype = (Binding<HwFragment>)linker.requestBinding("members/com.fenlario.hotels.fragment.HwFragment", HotelGuestInfoAddTravelerFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(apiUtils);
    injectMembersBindings.add(fileUtils);
    injectMembersBindings.add(errorUtils);
    injectMembersBindings.add(bookingModel);
    injectMembersBindings.add(viewUtils);
    injectMembersBindings.add(viewDisplayData);
    injectMembersBindings.add(travelerValidator);
    injectMembersBindings.add(userApiService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public HotelGuestInfoAddTravelerFragment get() {
    // Construction uses the no-argument constructor, and all dependencies arrive afterwards
    // through injectMembers.
    HotelGuestInfoAddTravelerFragment result = new HotelGuestInfoAddTravelerFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(HotelGuestInfoAddTravelerFragment object) {
    // Each get() call resolves the dependency through its own binding, so scoping is decided by
    // those bindings and not here.
    object.apiUtils = apiUtils.get();
    object.fileUtils = fileUtils.get();
    object.errorUtils = errorUtils.get();
    object.bookingModel = bookingModel.get();
    object.viewUtils = viewUtils.get();
    object.viewDisplayData = viewDisplayData.get();
    object.travelerValidator = travelerValidator.get();
    object.userApiService = userApiService.get();
    // Runs after this class's own fields are set, so HwFragment's injected members are filled
    // last.
    supertype.injectMembers(object);
  }

}
