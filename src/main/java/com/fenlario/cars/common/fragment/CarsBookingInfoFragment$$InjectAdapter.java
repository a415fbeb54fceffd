/*
 * Supplies CarsBookingInfoFragment instances to Dagger 1 and fills their injected fields. attach
 * must run first. It looks up bindings for ViewUtils, LocaleUtils and DiscountCodeUtils, plus the
 * members-injection binding of the HwCarsFragment superclass. getDependencies reports all four as
 * injection dependencies so the linker can resolve them. get builds a new fragment and hands it to
 * injectMembers, which sets the three fields and then lets the superclass binding inject the
 * inherited members.
 */
package com.fenlario.cars.common.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.cars.fragment.HwCarsFragment;
import com.fenlario.hotels.common.util.DiscountCodeUtils;
import com.fenlario.hotels.common.util.LocaleUtils;
import com.fenlario.hotels.common.util.ViewUtils;

import java.util.Set;

import javax.inject.Provider;

public final class CarsBookingInfoFragment$$InjectAdapter extends Binding<CarsBookingInfoFragment>
		implements Provider<CarsBookingInfoFragment>, MembersInjector<CarsBookingInfoFragment> {
	private Binding<ViewUtils> viewUtilsProvider;
	private Binding<LocaleUtils> localeUtilsProvider;
	private Binding<DiscountCodeUtils> discountCodeUtilsProvider;
	private Binding<HwCarsFragment> hwCarsFragmentBinding;

	public CarsBookingInfoFragment$$InjectAdapter() {
		// The plain key serves get() and the "members/" key serves injectMembers(). The false flag
		// means the binding is not a singleton, and get() builds a new fragment on every call
		// anyway.
		super("com.fenlario.cars.common.fragment.CarsBookingInfoFragment", "members/com.fenlario.cars.common.fragment.CarsBookingInfoFragment", false, CarsBookingInfoFragment.class);
	}

	@Override
	public void attach(Linker linker) {
		viewUtilsProvider = (Binding<ViewUtils>) linker.requestBinding("com.fenlario.hotels.common.util.ViewUtils", CarsBookingInfoFragment.class, getClass().getClassLoader());
		localeUtilsProvider = (Binding<LocaleUtils>) linker.requestBinding("com.fenlario.hotels.common.util.LocaleUtils", CarsBookingInfoFragment.class, getClass().getClassLoader());
		discountCodeUtilsProvider = (Binding<DiscountCodeUtils>) linker.requestBinding("com.fenlario.hotels.common.util.DiscountCodeUtils", CarsBookingInfoFragment.class, getClass().getClassLoader());
		// Unlike the three field lookups, this asks for the superclass's members binding, so
		// fields declared in HwCarsFragment are filled by that binding rather than here.
		hwCarsFragmentBinding = (Binding<HwCarsFragment>) linker.requestBinding("members/com.fenlario.cars.fragment.HwCarsFragment", CarsBookingInfoFragment.class, getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
		// All four go into injectBindings and none into getBindings, because get() calls the
		// no-argument constructor and needs nothing to build the object.
		injectBindings.add(viewUtilsProvider);
		injectBindings.add(localeUtilsProvider);
		injectBindings.add(discountCodeUtilsProvider);
		injectBindings.add(hwCarsFragmentBinding);
	}

	@Override
	public CarsBookingInfoFragment get() {
		CarsBookingInfoFragment result = new CarsBookingInfoFragment();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(CarsBookingInfoFragment object) {
		object.viewUtils = viewUtilsProvider.get();
		object.localeUtils = localeUtilsProvider.get();
		object.discountCodeUtils = discountCodeUtilsProvider.get();
		hwCarsFragmentBinding.injectMembers(object);
	}
}
