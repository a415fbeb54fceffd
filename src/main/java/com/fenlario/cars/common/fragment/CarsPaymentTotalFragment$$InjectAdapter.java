package com.fenlario.cars.common.fragment;

import b.a.b_2;
import b.a.h;

import com.fenlario.cars.fragment.HwCarsFragment;
import com.fenlario.hotels.common.util.LocaleUtils;

import java.util.Set;

import javax.inject.Provider;

/**
 * A dependency injection adapter that provides CarsPaymentTotalFragment
 * and injects its members.
 */
public final class CarsPaymentTotalFragment$$InjectAdapter extends b_2<CarsPaymentTotalFragment> implements b.b_2<CarsPaymentTotalFragment>, Provider<CarsPaymentTotalFragment> {
    private b_2<LocaleUtils> localeUtilsAdapter;
    private b_2<HwCarsFragment> hwCarsFragmentAdapter;

    public CarsPaymentTotalFragment$$InjectAdapter() {
        // The first key is the plain class name. The second is the same name with the "members/"
        // prefix.
        super("com.fenlario.cars.common.fragment.CarsPaymentTotalFragment", "members/com.fenlario.cars.common.fragment.CarsPaymentTotalFragment", false,
        CarsPaymentTotalFragment.class);
    }

    @Override
    public void a(h linker) {
        localeUtilsAdapter = (b_2<LocaleUtils>) linker.a("com.fenlario.hotels.common.util.LocaleUtils",
        CarsPaymentTotalFragment.class,
        getClass().getClassLoader());
        // This is the only lookup that uses the "members/" key and passes the two extra flags.
        hwCarsFragmentAdapter = (b_2<HwCarsFragment>) linker.a("members/com.fenlario.cars.fragment.HwCarsFragment",
        CarsPaymentTotalFragment.class,
        getClass().getClassLoader(),
        false, true);
    }

    @Override
    public void a(
    Set<b_2<?>> providerDependencies, Set<b_2<?>> memberDependencies) {
        // Both go only into memberDependencies. The no-argument constructor needs nothing, so
        // providerDependencies is left untouched.
        memberDependencies.add(localeUtilsAdapter);
        memberDependencies.add(hwCarsFragmentAdapter);
    }

    @Override
    public CarsPaymentTotalFragment get() {
        CarsPaymentTotalFragment fragment = new CarsPaymentTotalFragment();
        a(fragment);
        return fragment;
    }

    @Override
    public void a(CarsPaymentTotalFragment fragment) {
        // localeUtils is package-private, so this class in the same package can assign it
        // directly.
        fragment.localeUtils = localeUtilsAdapter.get();
        // The own field is set first. The same fragment is then passed on under the HwCarsFragment
        // members key.
        hwCarsFragmentAdapter.a(fragment);
    }

}
