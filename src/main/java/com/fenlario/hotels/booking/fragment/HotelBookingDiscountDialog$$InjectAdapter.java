/*
 * Supplies HotelBookingDiscountDialog to the Dagger graph both as a provider and as a members
 * injector. attach resolves six bindings by key, including a named coupon validator for
 * BookingModel, and getDependencies reports them. get builds a new dialog and injects it.
 * injectMembers assigns five fields and then runs the HwDialogFragment members binding. attach
 * must run before get or injectMembers.
 */
package com.fenlario.hotels.booking.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.hotels.common.util.DiscountCodeUtils;
import com.fenlario.hotels.common.util.ErrorUtils;
import com.fenlario.hotels.fragment.HwDialogFragment;
import com.fenlario.hotels.model.booking.BookingModel;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.omniture.TrackingHelper;
import com.fenlario.validation.Validator;

import java.util.Set;

import javax.inject.Provider;

public final class HotelBookingDiscountDialog$$InjectAdapter extends Binding<HotelBookingDiscountDialog> implements MembersInjector<HotelBookingDiscountDialog>, Provider<HotelBookingDiscountDialog> {
  private Binding<Validator<BookingModel>> couponValidatorBinding;
  private Binding<HotelBookingModel> hotelBookingModelBinding;
  private Binding<ErrorUtils> errorUtilsBinding;
  private Binding<DiscountCodeUtils> discountCodeUtilsBinding;
  private Binding<TrackingHelper> trackingHelperBinding;
  private Binding<HwDialogFragment> fragmentBinding;

  public HotelBookingDiscountDialog$$InjectAdapter() {
    // A non-null provide key lets the graph construct the dialog itself; false means it is not a
    // singleton.
    super("com.fenlario.hotels.booking.fragment.HotelBookingDiscountDialog", "members/com.fenlario.hotels.booking.fragment.HotelBookingDiscountDialog", false, HotelBookingDiscountDialog.class);
  }

  @Override
  public void attach(Linker linker) {
    // The key carries the @Named qualifier, so it must match the @Named("couponValidator")
    // annotation on the dialog's field.
    couponValidatorBinding = (Binding<Validator<BookingModel>>) linker.requestBinding("@javax.inject.Named(value=couponValidator)/com.fenlario.validation.Validator<com.fenlario.hotels.model.booking.BookingModel>", HotelBookingDiscountDialog.class, getClass().getClassLoader());
    hotelBookingModelBinding = (Binding<HotelBookingModel>) linker.requestBinding("com.fenlario.hotels.model.booking.HotelBookingModel", HotelBookingDiscountDialog.class, getClass().getClassLoader());
    errorUtilsBinding = (Binding<ErrorUtils>) linker.requestBinding("com.fenlario.hotels.common.util.ErrorUtils", HotelBookingDiscountDialog.class, getClass().getClassLoader());
    discountCodeUtilsBinding = (Binding<DiscountCodeUtils>) linker.requestBinding("com.fenlario.hotels.common.util.DiscountCodeUtils", HotelBookingDiscountDialog.class, getClass().getClassLoader());
    trackingHelperBinding = (Binding<TrackingHelper>) linker.requestBinding("com.fenlario.omniture.TrackingHelper", HotelBookingDiscountDialog.class, getClass().getClassLoader());
    // Superclass members binding, so the fields declared in HwDialogFragment are filled as well.
    fragmentBinding = (Binding<HwDialogFragment>) linker.requestBinding("members/com.fenlario.hotels.fragment.HwDialogFragment", HotelBookingDiscountDialog.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set required, Set dependencies) {
    dependencies.add(couponValidatorBinding);
    dependencies.add(hotelBookingModelBinding);
    dependencies.add(errorUtilsBinding);
    dependencies.add(discountCodeUtilsBinding);
    dependencies.add(trackingHelperBinding);
    dependencies.add(fragmentBinding);
  }

  @Override
  public HotelBookingDiscountDialog get() {
    // Each call returns a fresh dialog, injected before it is handed out.
    HotelBookingDiscountDialog result = new HotelBookingDiscountDialog();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(HotelBookingDiscountDialog object) {
    object.couponValidator = couponValidatorBinding.get();
    object.hotelBookingModel = hotelBookingModelBinding.get();
    object.errorUtils = errorUtilsBinding.get();
    object.discountCodeUtils = discountCodeUtilsBinding.get();
    object.trackingHelper7 = trackingHelperBinding.get();
    // The superclass members are injected after this class's own fields.
    fragmentBinding.injectMembers(object);
  }
}
