/*
 * Supplies CarsRentalAgencyInfoFragment to Dagger and fills its injected fields. attach looks up
 * bindings for ViewUtils, MapUtils and LocaleUtils, plus the members binding of HwCarsFragment,
 * and getDependencies reports all four as member dependencies. get creates the fragment with its
 * no-arg constructor and hands it to injectMembers. injectMembers assigns the three fields and
 * then lets the parent binding inject the inherited ones.
 */
package com.fenlario.cars.common.fragment;

import dagger.internal.Binding;
import dagger.internal.Linker;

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
public final class CarsRentalAgencyInfoFragment$$InjectAdapter extends Binding<CarsRentalAgencyInfoFragment> implements dagger.MembersInjector<CarsRentalAgencyInfoFragment>, Provider<CarsRentalAgencyInfoFragment> {
    /**
     * Each of these four adapters is null until attach runs, so injectMembers relies on attach
     * having been called first.
     */
    private Binding<ViewUtils> viewUtilsAdapter;
    private Binding<MapUtils> mapUtilsAdapter;
    private Binding<LocaleUtils> localeUtilsAdapter;
    private Binding<HwCarsFragment> hwCarsFragmentAdapter;

    public CarsRentalAgencyInfoFragment$$InjectAdapter() {
        // The binding is not a singleton, so each get call returns a new fragment.
        super("com.fenlario.cars.common.fragment.CarsRentalAgencyInfoFragment", "members/com.fenlario.cars.common.fragment.CarsRentalAgencyInfoFragment", false,
        CarsRentalAgencyInfoFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        viewUtilsAdapter = (Binding<ViewUtils>) linker.requestBinding("com.fenlario.hotels.common.util.ViewUtils",
        CarsRentalAgencyInfoFragment.class,
        getClass().getClassLoader());
        mapUtilsAdapter = (Binding<MapUtils>) linker.requestBinding("com.fenlario.hotels.common.util.MapUtils",
        CarsRentalAgencyInfoFragment.class,
        getClass().getClassLoader());
        localeUtilsAdapter = (Binding<LocaleUtils>) linker.requestBinding("com.fenlario.hotels.common.util.LocaleUtils",
        CarsRentalAgencyInfoFragment.class,
        getClass().getClassLoader());
        // The "members/" prefix requests the superclass's field injector, so the fields declared
        // in HwCarsFragment get filled too.
        hwCarsFragmentAdapter = (Binding<HwCarsFragment>) linker.requestBinding("members/com.fenlario.cars.fragment.HwCarsFragment",
        CarsRentalAgencyInfoFragment.class,
        getClass().getClassLoader(),
        false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> providerDependencies, Set<Binding<?>> memberDependencies) {
        // Only member dependencies are added, since the fragment has no injected constructor and
        // providerDependencies stays untouched.
        memberDependencies.add(viewUtilsAdapter);
        memberDependencies.add(mapUtilsAdapter);
        memberDependencies.add(localeUtilsAdapter);
        memberDependencies.add(hwCarsFragmentAdapter);
    }

    @Override
    public CarsRentalAgencyInfoFragment get() {
        CarsRentalAgencyInfoFragment fragment = new CarsRentalAgencyInfoFragment();
        injectMembers(fragment);
        return fragment;
    }

    @Override
    public void injectMembers(CarsRentalAgencyInfoFragment fragment) {
        // Each field takes whatever instance its binding returns at injection time.
        fragment.viewUtils = viewUtilsAdapter.get();
        fragment.mapUtils = mapUtilsAdapter.get();
        fragment.localeUtils = localeUtilsAdapter.get();
        hwCarsFragmentAdapter.injectMembers(fragment);
    }

}
