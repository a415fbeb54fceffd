/*
 * Supplies CarsPaymentTotalFragment instances to Dagger and fills their injected fields. attach
 * resolves the LocaleUtils binding and the members binding of the parent HwCarsFragment through
 * the linker, and getDependencies reports both. get builds a fragment with its no-arg constructor
 * and runs injectMembers on it.
 */
package com.fenlario.cars.common.fragment;

import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.cars.fragment.HwCarsFragment;
import com.fenlario.hotels.common.util.LocaleUtils;

import java.util.Set;

import javax.inject.Provider;

/**
 * A dependency injection adapter that provides CarsPaymentTotalFragment
 * and injects its members.
 */
public final class CarsPaymentTotalFragment$$InjectAdapter extends Binding<CarsPaymentTotalFragment> implements dagger.MembersInjector<CarsPaymentTotalFragment>, Provider<CarsPaymentTotalFragment> {
    private Binding<LocaleUtils> localeUtilsAdapter;
    private Binding<HwCarsFragment> hwCarsFragmentAdapter;

    /**
     * Registers under both the class-name key and the "members/" key, and not as a singleton, so
     * each get call returns a new fragment.
     */
    public CarsPaymentTotalFragment$$InjectAdapter() {
        super("com.fenlario.cars.common.fragment.CarsPaymentTotalFragment", "members/com.fenlario.cars.common.fragment.CarsPaymentTotalFragment", false,
        CarsPaymentTotalFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        localeUtilsAdapter = (Binding<LocaleUtils>) linker.requestBinding("com.fenlario.hotels.common.util.LocaleUtils",
        CarsPaymentTotalFragment.class,
        getClass().getClassLoader());
        // The "members/" key asks for the superclass's field injector rather than a provider, so
        // the fields declared in HwCarsFragment are injected as well.
        hwCarsFragmentAdapter = (Binding<HwCarsFragment>) linker.requestBinding("members/com.fenlario.cars.fragment.HwCarsFragment",
        CarsPaymentTotalFragment.class,
        getClass().getClassLoader(),
        false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> providerDependencies, Set<Binding<?>> memberDependencies) {
        // Both are member dependencies because the fragment is built with a no-arg constructor, so
        // nothing goes into providerDependencies.
        memberDependencies.add(localeUtilsAdapter);
        memberDependencies.add(hwCarsFragmentAdapter);
    }

    @Override
    public CarsPaymentTotalFragment get() {
        CarsPaymentTotalFragment fragment = new CarsPaymentTotalFragment();
        injectMembers(fragment);
        return fragment;
    }

    @Override
    public void injectMembers(CarsPaymentTotalFragment fragment) {
        // attach must have run first, or both adapters are still null and this throws a
        // NullPointerException.
        fragment.localeUtils = localeUtilsAdapter.get();
        hwCarsFragmentAdapter.injectMembers(fragment);
    }

}
