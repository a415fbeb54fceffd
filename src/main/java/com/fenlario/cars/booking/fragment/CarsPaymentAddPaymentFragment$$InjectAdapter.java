package com.fenlario.cars.booking.fragment;

import b.a.b_2;
import b.a.h;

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

public final class CarsPaymentAddPaymentFragment$$InjectAdapter extends b_2<CarsPaymentAddPaymentFragment>
    implements b.b_2<CarsPaymentAddPaymentFragment>, Provider<CarsPaymentAddPaymentFragment>
{
    private b_2<APIUtils> apiUtilsBinding;
    private b_2<ErrorUtils> errorUtilsBinding;
    private b_2<ViewUtils> viewUtilsBinding;
    private b_2<CreditCardValidator> creditCardValidatorBinding;
    private b_2<PaymentMappingUtils> paymentMappingUtilsBinding;
    private b_2<MobileUserApiRequestService> userApiServiceBinding;
    private b_2<CreditCardExpirationDateValidator> expirationValidatorBinding;

    private b_2<HwCarsFragment> fragmentBinding;


    public CarsPaymentAddPaymentFragment$$InjectAdapter()
    {
        // Both keys must match the fragment's fully qualified name, so renaming or moving the
        // fragment means changing both strings.
        super("com.fenlario.cars.booking.fragment.CarsPaymentAddPaymentFragment", "members/com.fenlario.cars.booking.fragment.CarsPaymentAddPaymentFragment", false, CarsPaymentAddPaymentFragment.class);
    }

    @Override
    public void a(h injectBinder)
    {
        // Each key is the fully qualified name of the field's type. Nothing checks these strings
        // at compile time, so moving one of these classes means updating its key here.
        apiUtilsBinding = (b_2<APIUtils>) injectBinder.a("com.fenlario.common.util.APIUtils", CarsPaymentAddPaymentFragment.class, getClass().getClassLoader());
        errorUtilsBinding = (b_2<ErrorUtils>) injectBinder.a("com.fenlario.hotels.common.util.ErrorUtils", CarsPaymentAddPaymentFragment.class, getClass().getClassLoader());
        viewUtilsBinding = (b_2<ViewUtils>) injectBinder.a("com.fenlario.hotels.common.util.ViewUtils", CarsPaymentAddPaymentFragment.class, getClass().getClassLoader());
        creditCardValidatorBinding = (b_2<CreditCardValidator>) injectBinder.a("com.fenlario.hotels.validation.booking.CreditCardValidator", CarsPaymentAddPaymentFragment.class, getClass().getClassLoader());
        paymentMappingUtilsBinding = (b_2<PaymentMappingUtils>) injectBinder.a("com.fenlario.hotels.common.util.PaymentMappingUtils", CarsPaymentAddPaymentFragment.class, getClass().getClassLoader());
        userApiServiceBinding = (b_2<MobileUserApiRequestService>) injectBinder.a("com.fenlario.common.api.service.user.MobileUserApiRequestService", CarsPaymentAddPaymentFragment.class, getClass().getClassLoader());
        expirationValidatorBinding = (b_2<CreditCardExpirationDateValidator>) injectBinder.a("com.fenlario.hotels.validation.booking.CreditCardExpirationDateValidator", CarsPaymentAddPaymentFragment.class, getClass().getClassLoader());

        // Key for the superclass HwCarsFragment, in the same "members/" form as this adapter's own
        // key.
        fragmentBinding = (b_2<HwCarsFragment>) injectBinder.a("members/com.fenlario.cars.fragment.HwCarsFragment", CarsPaymentAddPaymentFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void a(Set getMembersBindings, Set injectMembersBindings)
    {
        // Every binding, including the superclass one, is listed here.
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

    public CarsPaymentAddPaymentFragment a()
    {
        // A new instance receives the same field injection as an existing object.
        CarsPaymentAddPaymentFragment result = new CarsPaymentAddPaymentFragment();
        a(result);
        return result;
    }

    @Override
    public void a(CarsPaymentAddPaymentFragment object)
    {
        object.apiUtils = apiUtilsBinding.get();
        object.errorUtils = errorUtilsBinding.get();
        object.viewUtils = viewUtilsBinding.get();
        object.creditCardValidator = creditCardValidatorBinding.get();
        object.paymentMappingUtils = paymentMappingUtilsBinding.get();
        object.userApiService = userApiServiceBinding.get();
        object.expirationValidator = expirationValidatorBinding.get();

        // The superclass binding is applied after this class's own fields are set.
        fragmentBinding.a(object);
    }
}
