/*
 * Builds and injects CarsConfirmationActivity for the dependency injection graph. attach resolves
 * one binding for each injected field, plus a members binding for HwCarsFragmentActivity.
 * getDependencies reports these bindings so the graph can link them. attach must run before get or
 * injectMembers, because both read the binding fields. get constructs the activity with its
 * no-argument constructor and then fills it through injectMembers.
 */
package com.fenlario.cars.confirmation.activity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.cars.activity.HwCarsFragmentActivity;
import com.fenlario.cars.common.api.service.MobileCarApiRequestService;
import com.fenlario.hotels.common.util.MapUtils;
import com.fenlario.hotels.model.search.HotelSearchModel;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dependency injection adapter that fills the injected fields of {@link CarsConfirmationActivity}.
 */
public final class CarsConfirmationActivity$$InjectAdapter extends Binding<CarsConfirmationActivity> implements dagger.MembersInjector<CarsConfirmationActivity>, Provider<CarsConfirmationActivity>
{
    /**
     * Each binding field stays null until attach assigns it, so injectMembers depends on attach
     * having run first.
     */
    private Binding<MobileCarApiRequestService> carApiServiceBinding;
    private Binding<MapUtils> mapUtilsBinding;
    private Binding<HotelSearchModel> hotelSearchModelBinding;
    private Binding<HwCarsFragmentActivity> superBinding;

    public CarsConfirmationActivity$$InjectAdapter()
    {
        // The first key names the provided type and the second is its members-injection key. The
        // false marks the binding as not a singleton, so each get builds a new activity.
        super("com.fenlario.cars.confirmation.activity.CarsConfirmationActivity", "members/com.fenlario.cars.confirmation.activity.CarsConfirmationActivity", false, CarsConfirmationActivity.class);
    }

    @Override
    public void attach(Linker linker)
    {
        carApiServiceBinding = (Binding<MobileCarApiRequestService>) linker.requestBinding("com.fenlario.cars.common.api.service.MobileCarApiRequestService", CarsConfirmationActivity.class, getClass().getClassLoader());
        mapUtilsBinding = (Binding<MapUtils>) linker.requestBinding("com.fenlario.hotels.common.util.MapUtils", CarsConfirmationActivity.class, getClass().getClassLoader());
        hotelSearchModelBinding = (Binding<HotelSearchModel>) linker.requestBinding("com.fenlario.hotels.model.search.HotelSearchModel", CarsConfirmationActivity.class, getClass().getClassLoader());
        // The "members/" key asks for the superclass's member injector rather than a provider.
        // This lets inherited injected fields be filled without constructing a separate
        // HwCarsFragmentActivity.
        superBinding = (Binding<HwCarsFragmentActivity>) linker.requestBinding("members/com.fenlario.cars.activity.HwCarsFragmentActivity", CarsConfirmationActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        // All four bindings serve field or superclass injection. Each therefore goes into
        // injectMembersBindings, and getBindings is left empty.
        injectMembersBindings.add(carApiServiceBinding);
        injectMembersBindings.add(mapUtilsBinding);
        injectMembersBindings.add(hotelSearchModelBinding);
        injectMembersBindings.add(superBinding);
    }

    @Override
    public CarsConfirmationActivity get()
    {
        CarsConfirmationActivity result = new CarsConfirmationActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(CarsConfirmationActivity object)
    {
        object.carApiService = carApiServiceBinding.get();
        object.mapUtils = mapUtilsBinding.get();
        object.hotelSearchModel = hotelSearchModelBinding.get();
        // Runs after this class's own three fields are set, and fills the injected fields declared
        // on HwCarsFragmentActivity.
        superBinding.injectMembers(object);
    }
}
