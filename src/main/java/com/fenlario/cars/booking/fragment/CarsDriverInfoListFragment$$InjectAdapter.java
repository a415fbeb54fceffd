/*
 * Supplies CarsDriverInfoListFragment instances to Dagger and fills in their injected fields.
 * attach looks up bindings for the logger, the view utilities, the traveler validator and the
 * HwCarsFragment member injector. getDependencies reports those bindings so the object graph can
 * link them. get builds a fragment and passes it to injectMembers, which sets the three fields and
 * then hands the object to the superclass injector. attach must run before get or injectMembers,
 * because both read the binding fields it sets.
 */
package com.fenlario.cars.booking.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.cars.fragment.HwCarsFragment;
import com.fenlario.common.logging.Logger;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.validation.booking.TravelerValidator;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injects the dependencies of {@link CarsDriverInfoListFragment}.
 */
public final class CarsDriverInfoListFragment$$InjectAdapter extends
		Binding<CarsDriverInfoListFragment> implements Provider<CarsDriverInfoListFragment>, MembersInjector<CarsDriverInfoListFragment> {
	private Binding<Logger> loggerBinding;
	private Binding<ViewUtils> viewUtilsBinding;
	private Binding<TravelerValidator> travelerValidatorBinding;
	private Binding<HwCarsFragment> supertypeBinding;

	public CarsDriverInfoListFragment$$InjectAdapter() {
		// The plain key is used to provide a new fragment. The "members/" key is used to inject
		// fields into a fragment created somewhere else, such as by the framework.
		super("com.fenlario.cars.booking.fragment.CarsDriverInfoListFragment",
				"members/com.fenlario.cars.booking.fragment.CarsDriverInfoListFragment", false,
				CarsDriverInfoListFragment.class);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void attach(Linker linker) {
		loggerBinding = (Binding<Logger>) linker.requestBinding(
				"com.fenlario.common.logging.Logger", CarsDriverInfoListFragment.class,
				getClass().getClassLoader());

		viewUtilsBinding = (Binding<ViewUtils>) linker.requestBinding(
				"com.fenlario.hotels.common.util.ViewUtils", CarsDriverInfoListFragment.class,
				getClass().getClassLoader());

		travelerValidatorBinding = (Binding<TravelerValidator>) linker.requestBinding(
				"com.fenlario.hotels.validation.booking.TravelerValidator",
				CarsDriverInfoListFragment.class,
				getClass().getClassLoader());

		// The "members/" key asks for the injector of HwCarsFragment's own fields, not for an
		// HwCarsFragment instance.
		supertypeBinding = (Binding<HwCarsFragment>) linker.requestBinding(
				"members/com.fenlario.cars.fragment.HwCarsFragment", CarsDriverInfoListFragment.class,
				getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// All four bindings go into the members set and none into getBindings, because the
		// fragment is built with its no-argument constructor and takes nothing through it.
		injectMembersBindings.add(loggerBinding);
		injectMembersBindings.add(viewUtilsBinding);
		injectMembersBindings.add(travelerValidatorBinding);
		injectMembersBindings.add(supertypeBinding);
	}

	@Override
	public CarsDriverInfoListFragment get() {
		CarsDriverInfoListFragment result = new CarsDriverInfoListFragment() ;
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(CarsDriverInfoListFragment object) {
		object.logger = loggerBinding.get();
		object.viewUtils = viewUtilsBinding.get();
		object.travelerValidator = travelerValidatorBinding.get();
		// The superclass fields are filled after this class's three, so the fragment is fully
		// injected only once this call returns.
		supertypeBinding.injectMembers(object);
	}
}
