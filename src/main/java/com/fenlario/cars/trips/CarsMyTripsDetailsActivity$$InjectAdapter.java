package com.fenlario.cars.trips;

import b.a.b_2;
import b.a.h;

import com.fenlario.cars.activity.HwCarsFragmentActivity;
import com.fenlario.cars.common.api.service.MobileCarApiRequestService;
import com.fenlario.hotels.common.util.MapUtils;
import com.fenlario.hotels.common.util.ViewUtils;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injection adapter for {@link CarsMyTripsDetailsActivity}.
 */
public final class CarsMyTripsDetailsActivity$$InjectAdapter extends b_2<CarsMyTripsDetailsActivity> implements b.b_2<CarsMyTripsDetailsActivity>, Provider<CarsMyTripsDetailsActivity> {

    private b_2<MobileCarApiRequestService> carApiServiceBinding;
    private b_2<ViewUtils> viewUtilsBinding;
    private b_2<MapUtils> mapUtilsBinding;
    private b_2<HwCarsFragmentActivity> activityBinding;

    @Override
    public CarsMyTripsDetailsActivity get() {
        // Builds a new activity with its fields already filled.
        return a();
    }

    public CarsMyTripsDetailsActivity$$InjectAdapter() {
        super("com.fenlario.cars.trips.CarsMyTripsDetailsActivity", "members/com.fenlario.cars.trips.CarsMyTripsDetailsActivity", false, CarsMyTripsDetailsActivity.class);
    }

    @Override
    public void a(h linker) {
        // The lookup keys are the fully qualified names of the field types. They must follow any
        // rename or move of those classes.
        carApiServiceBinding = (b_2<MobileCarApiRequestService>) linker.a("com.fenlario.cars.common.api.service.MobileCarApiRequestService", CarsMyTripsDetailsActivity.class, getClass().getClassLoader());
        viewUtilsBinding = (b_2<ViewUtils>) linker.a("com.fenlario.hotels.common.util.ViewUtils", CarsMyTripsDetailsActivity.class, getClass().getClassLoader());
        mapUtilsBinding = (b_2<MapUtils>) linker.a("com.fenlario.hotels.common.util.MapUtils", CarsMyTripsDetailsActivity.class, getClass().getClassLoader());
        // Unlike the three field lookups, this one passes two extra boolean arguments.
        activityBinding = (b_2<HwCarsFragmentActivity>) linker.a("members/com.fenlario.cars.activity.HwCarsFragmentActivity", CarsMyTripsDetailsActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void a(Set bindings, Set injectBindings) {
        // All four bindings go into injectBindings. Nothing is added to bindings.
        injectBindings.add(carApiServiceBinding);
        injectBindings.add(viewUtilsBinding);
        injectBindings.add(mapUtilsBinding);
        injectBindings.add(activityBinding);
    }

    public CarsMyTripsDetailsActivity a() {
        // Uses the no-argument constructor, then fills the fields through a(result).
        CarsMyTripsDetailsActivity result = new CarsMyTripsDetailsActivity();
        a(result);
        return result;
    }

    @Override
    public void a(CarsMyTripsDetailsActivity object) {
        // The activity's own three fields are assigned first. The superclass binding is applied to
        // the same object afterwards.
        object.carApiService = carApiServiceBinding.get();
        object.viewUtils = viewUtilsBinding.get();
        object.mapUtils = mapUtilsBinding.get();
        activityBinding.a(object);
    }

}
