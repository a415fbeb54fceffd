/*
 * Builds HotelPaymentListFragment instances and fills their four injected fields, including
 * through Provider.get. a(linker) must run first: it looks up five objects by string key and
 * stores them in the fields below. a(set, dependencies) then reports all five to the caller, and
 * a(object) copies four of them into the fragment before passing the fragment to
 * supertypeBinding.a.
 */
package com.fenlario.hotels.payment.fragment;

import b.a.b_2;
import b.a.h;

import com.fenlario.common.logging.Logger;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.fragment.HwFragment;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.hotels.validation.booking.CreditCardValidator;

import java.util.Set;

import javax.inject.Provider;

/**
 * Knows how to create and inject dependencies for {@link com.fenlario.hotels.payment.fragment.HotelPaymentListFragment}.
 * <p/>
 * This finds constructors for injection so it may be instantiated by other
 * injectors without falling back to slow Java reflection. It also injects
 * fields.
 */
public final class HotelPaymentListFragment$$InjectAdapter extends b_2<HotelPaymentListFragment>
    implements b.b_2<HotelPaymentListFragment>, Provider<HotelPaymentListFragment> {
    private b_2<Logger> loggerBinding;
    private b_2<ViewUtils> viewUtilsBinding;
    private b_2<HotelBookingModel> bookingModelBinding;
    private b_2<CreditCardValidator> creditCardValidatorBinding;
    private b_2<HwFragment> supertypeBinding;

    public HotelPaymentListFragment$$InjectAdapter() {
        // Gives the fragment's class name both as a plain key and with the members/ prefix, the
        // same prefix form a(linker) uses to request HwFragment.
        super("com.fenlario.hotels.payment.fragment.HotelPaymentListFragment", "members/com.fenlario.hotels.payment.fragment.HotelPaymentListFragment", false, HotelPaymentListFragment.class);
    }

    @Override
    public void a(h linker) {
        // Each lookup passes the key, the fragment class and this adapter's class loader; the
        // generic cast is unchecked, so a wrong type shows up only when a(object) assigns the
        // value.
        loggerBinding = (b_2<Logger>)linker.a("com.fenlario.common.logging.Logger", HotelPaymentListFragment.class,
            getClass().getClassLoader());
        viewUtilsBinding = (b_2<ViewUtils>)linker.a("com.fenlario.hotels.common.util.ViewUtils",
            HotelPaymentListFragment.class, getClass().getClassLoader());
        bookingModelBinding = (b_2<HotelBookingModel>)linker.a("com.fenlario.hotels.model.booking.HotelBookingModel",
            HotelPaymentListFragment.class, getClass().getClassLoader());
        creditCardValidatorBinding = (b_2<CreditCardValidator>)linker.a("com.fenlario.hotels.validation.booking.CreditCardValidator", HotelPaymentListFragment.class, getClass().getClassLoader());
        // Unlike the four field keys, this key carries the members/ prefix and the call passes two
        // extra flags, false then true.
        supertypeBinding = (b_2<HwFragment>)linker.a("members/com.fenlario.hotels.fragment.HwFragment",
            HotelPaymentListFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void a(Set<b_2<?>> set, Set<b_2<?>> dependencies) {
        // Leaves the first set untouched; if a(linker) has not run yet, all five entries added are
        // null.
        dependencies.add(loggerBinding);
        dependencies.add(viewUtilsBinding);
        dependencies.add(bookingModelBinding);
        dependencies.add(creditCardValidatorBinding);
        dependencies.add(supertypeBinding);
    }

    @Override
    public HotelPaymentListFragment get() {
        // Every call builds a new fragment; nothing is cached here.
        return newInstance();
    }

    public HotelPaymentListFragment newInstance() {
        HotelPaymentListFragment result = new HotelPaymentListFragment();
        a(result);
        return result;
    }

    @Override
    public void a(HotelPaymentListFragment object) {
        // Reads each value again on every call, so a(linker) must have run first or these calls
        // throw NullPointerException.
        object.logger = loggerBinding.get();
        object.viewUtils = viewUtilsBinding.get();
        object.bookingModel = bookingModelBinding.get();
        object.creditCardValidator = creditCardValidatorBinding.get();
        // Runs last, after the four fields are set, passing the same fragment on.
        supertypeBinding.a(object);
    }

}
