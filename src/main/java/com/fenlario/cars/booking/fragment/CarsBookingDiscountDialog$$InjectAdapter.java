/*
 * Dagger adapter that builds CarsBookingDiscountDialog instances and fills their injected fields.
 * The linker first calls attach, which resolves one binding per dependency by key: the type name,
 * with a Named qualifier prefix for the validator, plus the superclass members binding.
 * getDependencies reports these bindings to the graph, and get and injectMembers read them, so
 * attach has to run before either.
 */
package com.fenlario.cars.booking.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.hotels.common.util.DiscountCodeUtils;
import com.fenlario.hotels.common.util.ErrorUtils;
import com.fenlario.hotels.fragment.HwDialogFragment;
import com.fenlario.hotels.model.booking.BookingModel;
import com.fenlario.omniture.TrackingHelper;
import com.fenlario.validation.Validator;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Java representation of the {@link javax.inject.Inject @Inject} injections on the fields and
 * constructors of members of the {@link com.fenlario.cars.booking.fragment.CarsBookingDiscountDialog}
 * class.
 */
public final class CarsBookingDiscountDialog$$InjectAdapter extends Binding<com.fenlario.cars.booking.fragment.CarsBookingDiscountDialog> implements MembersInjector<com.fenlario.cars.booking.fragment.CarsBookingDiscountDialog>, Provider<com.fenlario.cars.booking.fragment.CarsBookingDiscountDialog> {
  /**
   * Resolved under the couponValidator qualifier, so it receives only the validator bound with
   * that name.
   */
  private Binding<Validator<BookingModel>> validatorBinding;
  private Binding<ErrorUtils> errorUtilsBinding;
  private Binding<DiscountCodeUtils> discountCodeUtilsBinding;
  private Binding<TrackingHelper> trackingHelperBinding;
  /**
   * This is the members injector for the HwDialogFragment superclass, not a dialog provider; it
   * fills the fields that class declares.
   */
  private Binding<HwDialogFragment> dialogBinding;

  public CarsBookingDiscountDialog$$InjectAdapter() {
    // The false flag marks the binding as not a singleton, so each get() builds a new dialog.
    super("com.fenlario.cars.booking.fragment.CarsBookingDiscountDialog", "members/com.fenlario.cars.booking.fragment.CarsBookingDiscountDialog", false, com.fenlario.cars.booking.fragment.CarsBookingDiscountDialog.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // The key string, qualifier annotation included, must match the key the module binds for the
    // link to resolve.
    validatorBinding = (Binding<Validator<BookingModel>>) linker.requestBinding("@javax.inject.Named(value=couponValidator)/com.fenlario.validation.Validator<com.fenlario.hotels.model.booking.BookingModel>", com.fenlario.cars.booking.fragment.CarsBookingDiscountDialog.class, getClass().getClassLoader());
    errorUtilsBinding = (Binding<ErrorUtils>) linker.requestBinding("com.fenlario.hotels.common.util.ErrorUtils", com.fenlario.cars.booking.fragment.CarsBookingDiscountDialog.class, getClass().getClassLoader());
    discountCodeUtilsBinding = (Binding<DiscountCodeUtils>) linker.requestBinding("com.fenlario.hotels.common.util.DiscountCodeUtils", com.fenlario.cars.booking.fragment.CarsBookingDiscountDialog.class, getClass().getClassLoader());
    trackingHelperBinding = (Binding<TrackingHelper>) linker.requestBinding("com.fenlario.omniture.TrackingHelper", com.fenlario.cars.booking.fragment.CarsBookingDiscountDialog.class, getClass().getClassLoader());
    // The members/ prefix requests the superclass field injector; the false flag allows that class
    // to have no injected fields.
    dialogBinding = (Binding<HwDialogFragment>) linker.requestBinding("members/com.fenlario.hotels.fragment.HwDialogFragment", com.fenlario.cars.booking.fragment.CarsBookingDiscountDialog.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the bindings needed to inject the members of this class.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the members-injection set and none into the provide set, because the
    // dialog is built with a no-argument constructor and receives all dependencies through fields.
    injectMembersBindings.add(validatorBinding);
    injectMembersBindings.add(errorUtilsBinding);
    injectMembersBindings.add(discountCodeUtilsBinding);
    injectMembersBindings.add(trackingHelperBinding);
    injectMembersBindings.add(dialogBinding);
  }

  /**
   * Returns a new instance with its dependencies injected as
   * described by {@link #injectMembers}.
   */
  @Override
  public com.fenlario.cars.booking.fragment.CarsBookingDiscountDialog get() {
    // The injected fields stay null until injectMembers runs on the next line.
    com.fenlario.cars.booking.fragment.CarsBookingDiscountDialog result = new com.fenlario.cars.booking.fragment.CarsBookingDiscountDialog();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields of {@code member}, including those
   * declared on its superclasses.
   */
  @Override
  public void injectMembers(com.fenlario.cars.booking.fragment.CarsBookingDiscountDialog member) {
    member.couponValidator = validatorBinding.get();
    member.errorUtils = errorUtilsBinding.get();
    member.discountCodeUtils = discountCodeUtilsBinding.get();
    // The TrackingHelper goes into trackingHelper2, which the dialog's submit listener uses.
    member.trackingHelper2 = trackingHelperBinding.get();
    // Superclass fields are filled last, after this class's own four.
    dialogBinding.injectMembers(member);
  }
}
