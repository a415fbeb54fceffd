/*
 * Dagger 1 binding that builds HotelPaymentEditPaymentFragment and fills its injected fields. The
 * constructor registers the binding's keys, attach asks the Linker for one binding per dependency,
 * and getDependencies reports those same bindings. get creates a fragment with its no-arg
 * constructor and hands it to injectMembers, which reads each binding into the matching field and
 * then delegates to the HwFragment members binding. attach must run before get or injectMembers,
 * because the binding fields stay null until it does.
 */
package com.fenlario.hotels.payment.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.common.api.service.user.MobileUserApiRequestService;
import com.fenlario.common.util.APIUtils;
import com.fenlario.hotels.common.util.ErrorUtils;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.fragment.HwFragment;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.hotels.validation.booking.CreditCardExpirationDateValidator;
import com.fenlario.hotels.validation.booking.CreditCardValidator;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that creates and injects HotelPaymentEditPaymentFragment.
 */
public final class HotelPaymentEditPaymentFragment$$InjectAdapter extends Binding<HotelPaymentEditPaymentFragment> implements Provider<HotelPaymentEditPaymentFragment>, MembersInjector<HotelPaymentEditPaymentFragment> {
    /**
     * One binding per injected field of the fragment, assigned only in attach; the field names
     * match the fragment's field names one to one.
     */
    private Binding<MobileUserApiRequestService> userApiRequestService;
    private Binding<APIUtils> apiUtils;
    private Binding<ErrorUtils> errorUtils;
    private Binding<ViewUtils> viewUtils;
    private Binding<HotelBookingModel> bookingModel;
    private Binding<CreditCardValidator> creditCardValidator;
    private Binding<CreditCardExpirationDateValidator> expirationDateValidator;
    /**
     * Members-only binding for the superclass, used to inject HwFragment's own fields into the
     * same object.
     */
    private Binding<HwFragment> supertype;

    public HotelPaymentEditPaymentFragment$$InjectAdapter() {
        // Arguments are the provide key, the members key, a false singleton flag so every get()
        // builds a new fragment, and the class that requires the binding.
        super("com.fenlario.hotels.payment.fragment.HotelPaymentEditPaymentFragment", "members/com.fenlario.hotels.payment.fragment.HotelPaymentEditPaymentFragment", false, HotelPaymentEditPaymentFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // Each lookup passes the fragment class as the requirer and this adapter's class loader to
        // resolve the key by its fully qualified name.
        userApiRequestService = (Binding<MobileUserApiRequestService>) linker.requestBinding("com.fenlario.common.api.service.user.MobileUserApiRequestService", HotelPaymentEditPaymentFragment.class, getClass().getClassLoader());
        apiUtils = (Binding<APIUtils>) linker.requestBinding("com.fenlario.common.util.APIUtils", HotelPaymentEditPaymentFragment.class, getClass().getClassLoader());
        errorUtils = (Binding<ErrorUtils>) linker.requestBinding("com.fenlario.hotels.common.util.ErrorUtils", HotelPaymentEditPaymentFragment.class, getClass().getClassLoader());
        viewUtils = (Binding<ViewUtils>) linker.requestBinding("com.fenlario.hotels.common.util.ViewUtils", HotelPaymentEditPaymentFragment.class, getClass().getClassLoader());
        bookingModel = (Binding<HotelBookingModel>) linker.requestBinding("com.fenlario.hotels.model.booking.HotelBookingModel", HotelPaymentEditPaymentFragment.class, getClass().getClassLoader());
        creditCardValidator = (Binding<CreditCardValidator>) linker.requestBinding("com.fenlario.hotels.validation.booking.CreditCardValidator", HotelPaymentEditPaymentFragment.class, getClass().getClassLoader());
        expirationDateValidator = (Binding<CreditCardExpirationDateValidator>) linker.requestBinding("com.fenlario.hotels.validation.booking.CreditCardExpirationDateValidator", HotelPaymentEditPaymentFragment.class, getClass().getClassLoader());
        // The supertype is requested by its "members/" key with two extra flags, so it resolves to
        // HwFragment's members injector rather than a provider of HwFragment.
        supertype = (Binding<HwFragment>) linker.requestBinding("members/com.fenlario.hotels.fragment.HwFragment", HotelPaymentEditPaymentFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Adds the bindings needed to inject the members of this type.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Every binding goes into the members set and none into getBindings, because the fragment
        // is built with a plain constructor and all its dependencies arrive through fields.
        injectMembersBindings.add(userApiRequestService);
        injectMembersBindings.add(apiUtils);
        injectMembersBindings.add(errorUtils);
        injectMembersBindings.add(viewUtils);
        injectMembersBindings.add(bookingModel);
        injectMembersBindings.add(creditCardValidator);
        injectMembersBindings.add(expirationDateValidator);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns a new instance with its members injected.
     */
    @Override
    public HotelPaymentEditPaymentFragment get() {
        // Fragments are created through their no-arg constructor; injection happens afterwards on
        // the new instance.
        HotelPaymentEditPaymentFragment result = new HotelPaymentEditPaymentFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@code @Inject} annotated fields in the given instance,
     * Inject also the supertypes.
     */
    @Override
    public void injectMembers(HotelPaymentEditPaymentFragment object) {
        // Each field takes whatever its binding's get() returns; whether that is a shared instance
        // depends on how the dependency is bound.
        object.userApiRequestService = userApiRequestService.get();
        object.apiUtils = apiUtils.get();
        object.errorUtils = errorUtils.get();
        object.viewUtils = viewUtils.get();
        object.bookingModel = bookingModel.get();
        object.creditCardValidator = creditCardValidator.get();
        object.expirationDateValidator = expirationDateValidator.get();
        // Superclass fields are injected last, after this class's own fields.
        supertype.injectMembers(object);
    }

}
