/*
 * Supplies CarsDetailsBookingActivity instances to Dagger and fills their injected fields. attach
 * resolves one binding for each injected field through the Linker, plus a members binding for the
 * superclass. getDependencies reports all of them as members-injection dependencies. injectMembers
 * copies each binding's value into the matching activity field, then lets the superclass binding
 * fill the inherited fields. attach must run before get or injectMembers, since every binding
 * field starts out null.
 */
package com.fenlario.cars.details.activity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.cars.activity.HwCarsFragmentActivity;
import com.fenlario.cars.common.api.service.MobileCarApiRequestService;
import com.fenlario.common.api.service.mktg.MobileMktgApiRequestService;
import com.fenlario.hotels.common.util.ErrorUtils;
import com.fenlario.hotels.validation.booking.CreditCardValidator;
import com.fenlario.hotels.validation.booking.SecurityCodeValidator;
import com.fenlario.hotels.validation.booking.TravelerValidator;

import dagger.MembersInjector;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injection management for car Details auto generated
 */
public final class CarsDetailsBookingActivity$$InjectAdapter extends Binding<CarsDetailsBookingActivity> implements MembersInjector<CarsDetailsBookingActivity>, Provider<CarsDetailsBookingActivity> {
  private Binding<MobileCarApiRequestService> carApiService;
  private Binding<MobileMktgApiRequestService> mktgApiService;
  private Binding<SecurityCodeValidator> securityCodeValidator;
  private Binding<TravelerValidator> travelerValidator;
  private Binding<CreditCardValidator> creditCardValidator;
  private Binding<ErrorUtils> errorUtils;
  /**
   * Members-only binding for HwCarsFragmentActivity, used to inject fields declared in the
   * superclass rather than to create an instance.
   */
  private Binding<HwCarsFragmentActivity> supertype;

  public CarsDetailsBookingActivity$$InjectAdapter() {
    // The first key is the provide key and the members/ key is the members-injection key; false
    // marks the binding as not singleton, and get builds a new activity on every call.
    super("com.fenlario.cars.details.activity.CarsDetailsBookingActivity", "members/com.fenlario.cars.details.activity.CarsDetailsBookingActivity", false, CarsDetailsBookingActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    carApiService = (Binding<MobileCarApiRequestService>) linker.requestBinding("com.fenlario.cars.common.api.service.MobileCarApiRequestService", CarsDetailsBookingActivity.class, getClass().getClassLoader());
    mktgApiService = (Binding<MobileMktgApiRequestService>) linker.requestBinding("com.fenlario.common.api.service.mktg.MobileMktgApiRequestService", CarsDetailsBookingActivity.class, getClass().getClassLoader());
    securityCodeValidator = (Binding<SecurityCodeValidator>) linker.requestBinding("com.fenlario.hotels.validation.booking.SecurityCodeValidator", CarsDetailsBookingActivity.class, getClass().getClassLoader());
    travelerValidator = (Binding<TravelerValidator>) linker.requestBinding("com.fenlario.hotels.validation.booking.TravelerValidator", CarsDetailsBookingActivity.class, getClass().getClassLoader());
    creditCardValidator = (Binding<CreditCardValidator>) linker.requestBinding("com.fenlario.hotels.validation.booking.CreditCardValidator", CarsDetailsBookingActivity.class, getClass().getClassLoader());
    errorUtils = (Binding<ErrorUtils>) linker.requestBinding("com.fenlario.hotels.common.util.ErrorUtils", CarsDetailsBookingActivity.class, getClass().getClassLoader());
    // Requested by the members/ key, so only superclass field injection is linked; the false flag
    // lets this bind even if the superclass declares no injected fields.
    supertype = (Binding<HwCarsFragmentActivity>) linker.requestBinding("members/com.fenlario.cars.activity.HwCarsFragmentActivity", CarsDetailsBookingActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into injectMembersBindings and none into getBindings, because all of them
    // are consumed by field injection rather than by a constructor.
    injectMembersBindings.add(carApiService);
    injectMembersBindings.add(mktgApiService);
    injectMembersBindings.add(securityCodeValidator);
    injectMembersBindings.add(travelerValidator);
    injectMembersBindings.add(creditCardValidator);
    injectMembersBindings.add(errorUtils);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CarsDetailsBookingActivity get() {
    CarsDetailsBookingActivity result = new CarsDetailsBookingActivity();
    // The no-arg constructor leaves the injected fields unset, so get fills them before returning
    // the activity.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CarsDetailsBookingActivity object) {
    object.carApiService = carApiService.get();
    object.mktgApiService = mktgApiService.get();
    object.securityCodeValidator = securityCodeValidator.get();
    object.travelerValidator = travelerValidator.get();
    object.creditCardValidator = creditCardValidator.get();
    object.errorUtils = errorUtils.get();
    // Runs last, after this class's own fields are set, so the inherited fields are injected by
    // the superclass binding.
    supertype.injectMembers(object);
  }

}
