/*
 * Builds a HotelPaymentActivity and fills its dependencies for Dagger. attach resolves three
 * bindings: the booking model, the view utilities and the members injector of HwFragmentActivity.
 * getDependencies reports all three to the linker. get calls the no-argument constructor and then
 * injectMembers, which sets the activity's two injected fields before passing the object to the
 * superclass injector. attach must come first, because until then all three binding fields are
 * null.
 */
package com.fenlario.hotels.payment.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.fragment.HwFragmentActivity;
import com.fenlario.hotels.model.booking.HotelBookingModel;

import java.util.Set;

import javax.inject.Provider;

/**
 * A type-safe injection adapter for the Hotel Payment Activity;
 * members of its HwFragmentActivity superclass are injected through their own binding.
 */
@SuppressWarnings("unchecked")
public final class HotelPaymentActivity$$InjectAdapter extends Binding<HotelPaymentActivity> implements Provider<HotelPaymentActivity>,
        MembersInjector<HotelPaymentActivity> {
    /**
     * These two bindings supply the values for the activity's package-visible injected fields.
     */
    private Binding<HotelBookingModel> bookingModelAdapter;
    private Binding<ViewUtils> viewUtilsAdapter;
    /**
     * Injects only the fields declared in HwFragmentActivity.
     */
    private Binding<HwFragmentActivity> fragmentActivityAdapter;

    public HotelPaymentActivity$$InjectAdapter() {
        super("com.fenlario.hotels.payment.activity.HotelPaymentActivity",
                "members/com.fenlario.hotels.payment.activity.HotelPaymentActivity", false,
                HotelPaymentActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        bookingModelAdapter = (Binding<HotelBookingModel>) linker.requestBinding(
                "com.fenlario.hotels.model.booking.HotelBookingModel",
                HotelPaymentActivity.class,
                getClass().getClassLoader());
        viewUtilsAdapter = (Binding<ViewUtils>) linker.requestBinding(
                "com.fenlario.hotels.common.util.ViewUtils",
                HotelPaymentActivity.class,
                getClass().getClassLoader());
        // Unlike the two requests above, this uses a "members/" key with explicit flags, asking
        // only for the superclass's field injector.
        fragmentActivityAdapter = (Binding<HwFragmentActivity>)
                linker.requestBinding("members/com.fenlario.hotels.fragment.HwFragmentActivity",
                        HotelPaymentActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> injectable, Set<Binding<?>> dependencies) {
        dependencies.add(bookingModelAdapter);
        dependencies.add(viewUtilsAdapter);
        dependencies.add(fragmentActivityAdapter);
    }

    @Override
    public HotelPaymentActivity get() {
        HotelPaymentActivity result = new HotelPaymentActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(HotelPaymentActivity object) {
        // The activity's own fields are set first and the superclass fields after; the activity
        // reads bookingModel in onCreate, so both must be filled before it is created.
        object.bookingModel = bookingModelAdapter.get();
        object.viewUtils = viewUtilsAdapter.get();
        fragmentActivityAdapter.injectMembers(object);
    }
}
