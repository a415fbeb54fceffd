package com.fenlario.cars.confirmation.activity;

import b.a.b_2;
import b.a.h;

import com.fenlario.cars.activity.HwCarsFragmentActivity;
import com.fenlario.cars.common.api.service.MobileCarApiRequestService;
import com.fenlario.hotels.common.util.MapUtils;
import com.fenlario.hotels.model.search.HotelSearchModel;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dependency injection adapter that fills the injected fields of {@link CarsConfirmationActivity}.
 */
public final class CarsConfirmationActivity$$InjectAdapter extends b_2<CarsConfirmationActivity> implements b.b_2<CarsConfirmationActivity>, Provider<CarsConfirmationActivity>
{
    private b_2<MobileCarApiRequestService> carApiServiceBinding;
    private b_2<MapUtils> mapUtilsBinding;
    private b_2<HotelSearchModel> hotelSearchModelBinding;
    private b_2<HwCarsFragmentActivity> superBinding;

    public CarsConfirmationActivity$$InjectAdapter()
    {
        // The second key is the "members/" form of the class name, the same form used for the
        // superclass below.
        super("com.fenlario.cars.confirmation.activity.CarsConfirmationActivity", "members/com.fenlario.cars.confirmation.activity.CarsConfirmationActivity", false, CarsConfirmationActivity.class);
    }

    @Override
    public void a(h linker)
    {
        carApiServiceBinding = (b_2<MobileCarApiRequestService>) linker.a("com.fenlario.cars.common.api.service.MobileCarApiRequestService", CarsConfirmationActivity.class, getClass().getClassLoader());
        mapUtilsBinding = (b_2<MapUtils>) linker.a("com.fenlario.hotels.common.util.MapUtils", CarsConfirmationActivity.class, getClass().getClassLoader());
        hotelSearchModelBinding = (b_2<HotelSearchModel>) linker.a("com.fenlario.hotels.model.search.HotelSearchModel", CarsConfirmationActivity.class, getClass().getClassLoader());
        // The superclass is requested by its "members/" key, and that binding is applied to the
        // same object after this class's own fields.
        superBinding = (b_2<HwCarsFragmentActivity>) linker.a("members/com.fenlario.cars.activity.HwCarsFragmentActivity", CarsConfirmationActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void a(Set<b_2<?>> getBindings, Set<b_2<?>> injectMembersBindings)
    {
        // All four bindings go into the second set; the first set is left empty.
        injectMembersBindings.add(carApiServiceBinding);
        injectMembersBindings.add(mapUtilsBinding);
        injectMembersBindings.add(hotelSearchModelBinding);
        injectMembersBindings.add(superBinding);
    }

    @Override
    public CarsConfirmationActivity get()
    {
        // A new instance is created with the no-argument constructor, then filled by the method
        // below.
        CarsConfirmationActivity result = new CarsConfirmationActivity();
        a(result);
        return result;
    }

    @Override
    public void a(CarsConfirmationActivity object)
    {
        // The fields are assigned directly, which is why they are package-visible in the activity.
        object.carApiService = carApiServiceBinding.get();
        object.mapUtils = mapUtilsBinding.get();
        object.hotelSearchModel = hotelSearchModelBinding.get();
        superBinding.a(object);
    }
}
