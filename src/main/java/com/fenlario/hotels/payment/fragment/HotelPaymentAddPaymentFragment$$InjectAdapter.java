/*
 * Injects the dependencies of the payment-entry fragment through the injection library imported
 * from b.a. a(h) looks up one binding per dependency from the linker and stores it in a private
 * field. a(Set, Set) reports those bindings. get() creates a fragment and fills it through
 * a(HotelPaymentAddPaymentFragment). The binding fields are shared by all of these calls, so a(h)
 * must run before get() or either injecting a overload, because those read the fields.
 */
package com.fenlario.hotels.payment.fragment;

import b.a.b_2;
import b.a.h;

import com.fenlario.common.util.APIUtils;
import com.fenlario.hotels.common.util.ErrorUtils;
import com.fenlario.hotels.common.util.PaymentMappingUtils;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.hotels.validation.booking.CreditCardValidator;

import java.util.Set;

import javax.inject.Provider;

public final class HotelPaymentAddPaymentFragment$$InjectAdapter extends b_2
        implements b.b_2<HotelPaymentAddPaymentFragment>, Provider
{

    public HotelPaymentAddPaymentFragment$$InjectAdapter()
    {
        // Passes the fragment's class name, the same name with a "members/" prefix, false and the
        // class object to the superclass constructor.
        super("com.fenlario.hotels.payment.fragment.HotelPaymentAddPaymentFragment", "members/com.fenlario.hotels.payment.fragment.HotelPaymentAddPaymentFragment", false, com.fenlario.hotels.payment.fragment.HotelPaymentAddPaymentFragment.class);
    }

    @Override
    public void a(Object o)
    {
        // Untyped entry point that casts and delegates to the typed overload, so passing any
        // object that is not a HotelPaymentAddPaymentFragment throws ClassCastException.
        a((HotelPaymentAddPaymentFragment) o);
    }

    @Override
    public Object get()
    {
        // Each call builds a new fragment instead of reusing one.
        return createFragment();
    }

    @Override
    public void a(h linker)
    {
        // Each dependency is looked up by its fully qualified class name, along with the fragment
        // class and this adapter's class loader; the result is cast and kept for a(Set, Set) and
        // for the injecting a overload.
        apiUtilsBinding = (b_2)linker.a("com.fenlario.common.util.APIUtils", HotelPaymentAddPaymentFragment.class, getClass().getClassLoader());
        errorUtilsBinding = (b_2)linker.a("com.fenlario.hotels.common.util.ErrorUtils", HotelPaymentAddPaymentFragment.class, getClass().getClassLoader());
        hotelBookingModelBinding = (b_2)linker.a("com.fenlario.hotels.model.booking.HotelBookingModel", HotelPaymentAddPaymentFragment.class, getClass().getClassLoader());
        viewUtilsBinding = (b_2)linker.a("com.fenlario.hotels.common.util.ViewUtils", HotelPaymentAddPaymentFragment.class, getClass().getClassLoader());
        creditCardValidatorBinding = (b_2)linker.a("com.fenlario.hotels.validation.booking.CreditCardValidator", HotelPaymentAddPaymentFragment.class, getClass().getClassLoader());
        paymentMappingUtilsBinding = (b_2)linker.a("com.fenlario.hotels.common.util.PaymentMappingUtils", HotelPaymentAddPaymentFragment.class, getClass().getClassLoader());
        // HwFragment, the superclass of HotelPaymentAddPaymentFragment, is looked up under a
        // "members/" key with two extra flags, unlike the six plain dependencies.
        hwFragmentBinding = (b_2)linker.a("members/com.fenlario.hotels.fragment.HwFragment", HotelPaymentAddPaymentFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void a(Set set, Set set1)
    {
        // All seven bindings go into the second set and the first set is left unchanged; they are
        // still null here if a(h) has not run.
        set1.add(apiUtilsBinding);
        set1.add(errorUtilsBinding);
        set1.add(hotelBookingModelBinding);
        set1.add(viewUtilsBinding);
        set1.add(creditCardValidatorBinding);
        set1.add(paymentMappingUtilsBinding);
        set1.add(hwFragmentBinding);
    }

    public HotelPaymentAddPaymentFragment createFragment()
    {
        HotelPaymentAddPaymentFragment hotelpaymentaddpaymentfragment = new HotelPaymentAddPaymentFragment();
        a(hotelpaymentaddpaymentfragment);
        return hotelpaymentaddpaymentfragment;
    }

    public void a(com.fenlario.hotels.payment.fragment.HotelPaymentAddPaymentFragment hotelpaymentaddpaymentfragment)
    {
        // Fills the six @Inject fields from their bindings' get() results, then passes the
        // fragment to the HwFragment binding's a method last.
        hotelpaymentaddpaymentfragment.apiUtils = (APIUtils)apiUtilsBinding.get();
        hotelpaymentaddpaymentfragment.errorUtils = (ErrorUtils)errorUtilsBinding.get();
        hotelpaymentaddpaymentfragment.hotelBookingModel = (HotelBookingModel)hotelBookingModelBinding.get();
        hotelpaymentaddpaymentfragment.viewUtils = (ViewUtils)viewUtilsBinding.get();
        hotelpaymentaddpaymentfragment.creditCardValidator = (CreditCardValidator)creditCardValidatorBinding.get();
        hotelpaymentaddpaymentfragment.paymentMappingUtils = (PaymentMappingUtils)paymentMappingUtilsBinding.get();
        hwFragmentBinding.a(hotelpaymentaddpaymentfragment);
    }

    private b_2 apiUtilsBinding;
    private b_2 creditCardValidatorBinding;
    private b_2 errorUtilsBinding;
    private b_2 hotelBookingModelBinding;
    private b_2 hwFragmentBinding;
    private b_2 paymentMappingUtilsBinding;
    private b_2 viewUtilsBinding;
}
