/*
 * Supplies Dagger with CarsMyTripsDetailsActivity instances and fills their injected fields.
 * attach must run first: it looks up bindings for the car API service, ViewUtils, MapUtils and the
 * members injector of HwCarsFragmentActivity, and every later call reads those fields.
 * getDependencies reports all four as injection-time dependencies. get and a build a new activity
 * and pass it to injectMembers, which sets the three fields and then hands the object to the
 * superclass binding.
 */
package com.fenlario.cars.trips;

import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.cars.activity.HwCarsFragmentActivity;
import com.fenlario.cars.common.api.service.MobileCarApiRequestService;
import com.fenlario.hotels.common.util.MapUtils;
import com.fenlario.hotels.common.util.ViewUtils;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injection adapter for {@link CarsMyTripsDetailsActivity}.
 */
public final class CarsMyTripsDetailsActivity$$InjectAdapter extends Binding<CarsMyTripsDetailsActivity> implements dagger.MembersInjector<CarsMyTripsDetailsActivity>, Provider<CarsMyTripsDetailsActivity> {

    /**
     * Each of these stays null until attach runs, so get or injectMembers called before linking
     * cannot resolve anything.
     */
    private Binding<MobileCarApiRequestService> carApiServiceBinding;
    private Binding<ViewUtils> viewUtilsBinding;
    private Binding<MapUtils> mapUtilsBinding;
    private Binding<HwCarsFragmentActivity> activityBinding;

    @Override
    public CarsMyTripsDetailsActivity get() {
        return a();
    }

    public CarsMyTripsDetailsActivity$$InjectAdapter() {
        // The provide key is the class name and the members key adds the "members/" prefix; the
        // false marks the binding as not a singleton, so each get yields a fresh activity.
        super("com.fenlario.cars.trips.CarsMyTripsDetailsActivity", "members/com.fenlario.cars.trips.CarsMyTripsDetailsActivity", false, CarsMyTripsDetailsActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        carApiServiceBinding = (Binding<MobileCarApiRequestService>) linker.requestBinding("com.fenlario.cars.common.api.service.MobileCarApiRequestService", CarsMyTripsDetailsActivity.class, getClass().getClassLoader());
        viewUtilsBinding = (Binding<ViewUtils>) linker.requestBinding("com.fenlario.hotels.common.util.ViewUtils", CarsMyTripsDetailsActivity.class, getClass().getClassLoader());
        mapUtilsBinding = (Binding<MapUtils>) linker.requestBinding("com.fenlario.hotels.common.util.MapUtils", CarsMyTripsDetailsActivity.class, getClass().getClassLoader());
        // The "members/" key requests the superclass's field injector rather than a provider, so
        // its inherited fields can be filled into this subclass instance.
        activityBinding = (Binding<HwCarsFragmentActivity>) linker.requestBinding("members/com.fenlario.cars.activity.HwCarsFragmentActivity", CarsMyTripsDetailsActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set bindings, Set injectBindings) {
        // All four go into injectBindings and none into bindings, because the no-argument
        // constructor needs nothing; they are only needed once members are injected.
        injectBindings.add(carApiServiceBinding);
        injectBindings.add(viewUtilsBinding);
        injectBindings.add(mapUtilsBinding);
        injectBindings.add(activityBinding);
    }

    public CarsMyTripsDetailsActivity a() {
        CarsMyTripsDetailsActivity result = new CarsMyTripsDetailsActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(CarsMyTripsDetailsActivity object) {
        object.carApiService = carApiServiceBinding.get();
        object.viewUtils = viewUtilsBinding.get();
        object.mapUtils = mapUtilsBinding.get();
        // Superclass fields are injected last, through the superclass members binding rather than
        // by direct assignment.
        activityBinding.injectMembers(object);
    }

}
