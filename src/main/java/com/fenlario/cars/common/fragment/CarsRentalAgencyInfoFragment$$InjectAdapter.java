package com.fenlario.cars.common.fragment;

import b.a.b_2;
import b.a.h;

import com.fenlario.cars.fragment.HwCarsFragment;
import com.fenlario.hotels.common.util.LocaleUtils;
import com.fenlario.hotels.common.util.MapUtils;
import com.fenlario.hotels.common.util.ViewUtils;

import java.util.Set;

import javax.inject.Provider;

/**
 * A dependency injection adapter that provides CarsRentalAgencyInfoFragment
 * and injects its members.
 */
public final class CarsRentalAgencyInfoFragment$$InjectAdapter extends b_2<CarsRentalAgencyInfoFragment> implements b.b_2<CarsRentalAgencyInfoFragment>, Provider<CarsRentalAgencyInfoFragment> {
    /**
     * One adapter for each injected field, plus one for the HwCarsFragment members.
     */
    private b_2<ViewUtils> viewUtilsAdapter;
    private b_2<MapUtils> mapUtilsAdapter;
    private b_2<LocaleUtils> localeUtilsAdapter;
    private b_2<HwCarsFragment> hwCarsFragmentAdapter;

    public CarsRentalAgencyInfoFragment$$InjectAdapter() {
        // The first key is the plain class name. The second adds the "members/" prefix.
        super("com.fenlario.cars.common.fragment.CarsRentalAgencyInfoFragment", "members/com.fenlario.cars.common.fragment.CarsRentalAgencyInfoFragment", false,
        CarsRentalAgencyInfoFragment.class);
    }

    @Override
    public void a(h linker) {
        viewUtilsAdapter = (b_2<ViewUtils>) linker.a("com.fenlario.hotels.common.util.ViewUtils",
        CarsRentalAgencyInfoFragment.class,
        getClass().getClassLoader());
        mapUtilsAdapter = (b_2<MapUtils>) linker.a("com.fenlario.hotels.common.util.MapUtils",
        CarsRentalAgencyInfoFragment.class,
        getClass().getClassLoader());
        localeUtilsAdapter = (b_2<LocaleUtils>) linker.a("com.fenlario.hotels.common.util.LocaleUtils",
        CarsRentalAgencyInfoFragment.class,
        getClass().getClassLoader());
        // This is the only lookup that uses the "members/" key and passes the two extra flags.
        hwCarsFragmentAdapter = (b_2<HwCarsFragment>) linker.a("members/com.fenlario.cars.fragment.HwCarsFragment",
        CarsRentalAgencyInfoFragment.class,
        getClass().getClassLoader(),
        false, true);
    }

    @Override
    public void a(
        Set<b_2<?>> providerDependencies, Set<b_2<?>> memberDependencies) {
        // All four go only into memberDependencies. providerDependencies is left untouched because
        // the constructor takes no arguments.
        memberDependencies.add(viewUtilsAdapter);
        memberDependencies.add(mapUtilsAdapter);
        memberDependencies.add(localeUtilsAdapter);
        memberDependencies.add(hwCarsFragmentAdapter);
    }

    @Override
    public CarsRentalAgencyInfoFragment get() {
        CarsRentalAgencyInfoFragment fragment = new CarsRentalAgencyInfoFragment();
        a(fragment);
        return fragment;
    }

    @Override
    public void a(CarsRentalAgencyInfoFragment fragment) {
        // These fields are package-private, so this adapter in the same package assigns them
        // directly.
        fragment.viewUtils = viewUtilsAdapter.get();
        fragment.mapUtils = mapUtilsAdapter.get();
        fragment.localeUtils = localeUtilsAdapter.get();
        // The fragment's own fields are filled first, then the fragment is passed on under the
        // HwCarsFragment members key.
        hwCarsFragmentAdapter.a(fragment);
    }

}
