/*
 * Dagger members-injection binding for CarsPaymentAddPaymentFragment. attach asks the Linker for
 * one binding per injected field, plus the members binding of HwCarsFragment. getDependencies
 * reports all of them to the graph. injectMembers copies each binding's value into the fragment's
 * fields, then lets the superclass binding inject its own fields. attach has to run before get or
 * injectMembers, because until then every binding field is null.
 */
package com.fenlario.cars.booking.fragment;

import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.cars.fragment.HwCarsFragment;
import com.fenlario.common.api.service.user.MobileUserApiRequestService;
import com.fenlario.common.util.APIUtils;
import com.fenlario.hotels.common.util.ErrorUtils;
import com.fenlario.hotels.common.util.PaymentMappingUtils;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.validation.booking.CreditCardExpirationDateValidator;
import com.fenlario.hotels.validation.booking.CreditCardValidator;

import java.util.Set;

import javax.inject.Provider;

/**
 * Extends Binding so the object graph can link it, and also serves as both MembersInjector and
 * Provider for the same fragment type.
 */
public final class CarsPaymentAddPaymentFragment$$InjectAdapter extends Binding<CarsPaymentAddPaymentFragment>
    implements dagger.MembersInjector<CarsPaymentAddPaymentFragment>, Provider<CarsPaymentAddPaymentFragment>
{
    private Binding<APIUtils> apiUtilsBinding;
    private Binding<ErrorUtils> errorUtilsBinding;
    private Binding<ViewUtils> viewUtilsBinding;
    private Binding<CreditCardValidator> creditCardValidatorBinding;
    private Binding<PaymentMappingUtils> paymentMappingUtilsBinding;
    private Binding<MobileUserApiRequestService> userApiServiceBinding;
    private Binding<CreditCardExpirationDateValidator> expirationValidatorBinding;

    /**
     * Members binding of the superclass, so that fields declared on HwCarsFragment are injected
     * into the same object.
     */
    private Binding<HwCarsFragment> fragmentBinding;


    public CarsPaymentAddPaymentFragment$$InjectAdapter()
    {
        // The provide key is the plain class name and the members key carries the "members/"
        // prefix. The false argument marks the binding as not singleton, so each get builds a new
        // fragment.
        super("com.fenlario.cars.booking.fragment.CarsPaymentAddPaymentFragment", "members/com.fenlario.cars.booking.fragment.CarsPaymentAddPaymentFragment", false, CarsPaymentAddPaymentFragment.class);
    }

    @Override
    public void attach(Linker injectBinder)
    {
        // Each request names its key by fully qualified class name, passes the fragment class as
        // the type that needs it, and passes this adapter's class loader for finding generated
        // adapters.
        apiUtilsBinding = (Binding<APIUtils>) injectBinder.requestBinding("com.fenlario.common.util.APIUtils", CarsPaymentAddPaymentFragment.class, getClass().getClassLoader());
        errorUtilsBinding = (Binding<ErrorUtils>) injectBinder.requestBinding("com.fenlario.hotels.common.util.ErrorUtils", CarsPaymentAddPaymentFragment.class, getClass().getClassLoader());
        viewUtilsBinding = (Binding<ViewUtils>) injectBinder.requestBinding("com.fenlario.hotels.common.util.ViewUtils", CarsPaymentAddPaymentFragment.class, getClass().getClassLoader());
        creditCardValidatorBinding = (Binding<CreditCardValidator>) injectBinder.requestBinding("com.fenlario.hotels.validation.booking.CreditCardValidator", CarsPaymentAddPaymentFragment.class, getClass().getClassLoader());
        paymentMappingUtilsBinding = (Binding<PaymentMappingUtils>) injectBinder.requestBinding("com.fenlario.hotels.common.util.PaymentMappingUtils", CarsPaymentAddPaymentFragment.class, getClass().getClassLoader());
        userApiServiceBinding = (Binding<MobileUserApiRequestService>) injectBinder.requestBinding("com.fenlario.common.api.service.user.MobileUserApiRequestService", CarsPaymentAddPaymentFragment.class, getClass().getClassLoader());
        expirationValidatorBinding = (Binding<CreditCardExpirationDateValidator>) injectBinder.requestBinding("com.fenlario.hotels.validation.booking.CreditCardExpirationDateValidator", CarsPaymentAddPaymentFragment.class, getClass().getClassLoader());

        // The two extra flags ask for a members-only binding that need not have injections of its
        // own (false) and that may come from a library module (true).
        fragmentBinding = (Binding<HwCarsFragment>) injectBinder.requestBinding("members/com.fenlario.cars.fragment.HwCarsFragment", CarsPaymentAddPaymentFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set getMembersBindings, Set injectMembersBindings)
    {
        // All bindings go into the members set and none into the get set, because the fragment is
        // built with its no-argument constructor.
        injectMembersBindings.add(apiUtilsBinding);
        injectMembersBindings.add(errorUtilsBinding);
        injectMembersBindings.add(viewUtilsBinding);
        injectMembersBindings.add(creditCardValidatorBinding);
        injectMembersBindings.add(paymentMappingUtilsBinding);
        injectMembersBindings.add(userApiServiceBinding);
        injectMembersBindings.add(expirationValidatorBinding);
        injectMembersBindings.add(fragmentBinding);
    }

    @Override
    public CarsPaymentAddPaymentFragment get()
    {
        return a();
    }

    /**
     * Creates a new fragment on every call and injects it. No instance is kept here.
     */
    public CarsPaymentAddPaymentFragment a()
    {
        CarsPaymentAddPaymentFragment result = new CarsPaymentAddPaymentFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(CarsPaymentAddPaymentFragment object)
    {
        // The fields are assigned directly, so they must stay non-private and in this package.
        object.apiUtils = apiUtilsBinding.get();
        object.errorUtils = errorUtilsBinding.get();
        object.viewUtils = viewUtilsBinding.get();
        object.creditCardValidator = creditCardValidatorBinding.get();
        object.paymentMappingUtils = paymentMappingUtilsBinding.get();
        object.userApiService = userApiServiceBinding.get();
        object.expirationValidator = expirationValidatorBinding.get();

        // Runs after this class's own fields are set, and injects the superclass fields on the
        // same object.
        fragmentBinding.injectMembers(object);
    }
}
