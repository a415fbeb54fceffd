/*
 * Supplies CarsPaymentListFragment instances to Dagger and fills in their injected fields. attach
 * looks up bindings for the logger, the view utilities, the credit card validator and the
 * HwFragment member injector. getDependencies reports them to the graph. get creates a fragment
 * and injects it, and injectMembers sets the three fields before delegating to the superclass
 * injector. attach has to be called before get or injectMembers, since both use the binding fields
 * it assigns.
 */
package com.fenlario.cars.booking.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.common.logging.Logger;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.fragment.HwFragment;
import com.fenlario.hotels.validation.booking.CreditCardValidator;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injects the dependencies of {@link CarsPaymentListFragment}.
 */
public final class CarsPaymentListFragment$$InjectAdapter extends
		Binding<CarsPaymentListFragment> implements Provider<CarsPaymentListFragment>, MembersInjector<CarsPaymentListFragment> {
	private Binding<Logger> loggerBinding;
	private Binding<ViewUtils> viewUtilsBinding;
	private Binding<CreditCardValidator> creditCardValidatorBinding;
	private Binding<HwFragment> supertypeBinding;

	public CarsPaymentListFragment$$InjectAdapter() {
		// The plain key provides a new fragment. The "members/" key injects fields into an
		// instance that was already built elsewhere.
		super("com.fenlario.cars.booking.fragment.CarsPaymentListFragment",
				"members/com.fenlario.cars.booking.fragment.CarsPaymentListFragment", false,
				CarsPaymentListFragment.class);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void attach(Linker linker) {
		loggerBinding = (Binding<Logger>) linker.requestBinding(
				"com.fenlario.common.logging.Logger", CarsPaymentListFragment.class,
				getClass().getClassLoader());

		viewUtilsBinding = (Binding<ViewUtils>) linker.requestBinding(
				"com.fenlario.hotels.common.util.ViewUtils", CarsPaymentListFragment.class,
				getClass().getClassLoader());

		creditCardValidatorBinding = (Binding<CreditCardValidator>) linker.requestBinding(
				"com.fenlario.hotels.validation.booking.CreditCardValidator",
				CarsPaymentListFragment.class,
				getClass().getClassLoader());

		// The "members/" key asks for the injector of HwFragment's own fields, not for an
		// HwFragment object.
		supertypeBinding = (Binding<HwFragment>) linker.requestBinding(
				"members/com.fenlario.hotels.fragment.HwFragment", CarsPaymentListFragment.class,
				getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// Every binding is listed as a members dependency and getBindings stays empty, because the
		// fragment's no-argument constructor takes no injected values.
		injectMembersBindings.add(loggerBinding);
		injectMembersBindings.add(viewUtilsBinding);
		injectMembersBindings.add(creditCardValidatorBinding);
		injectMembersBindings.add(supertypeBinding);
	}

	@Override
	public CarsPaymentListFragment get() {
		CarsPaymentListFragment result = new CarsPaymentListFragment() ;
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(CarsPaymentListFragment object) {
		object.logger = loggerBinding.get();
		object.viewUtils = viewUtilsBinding.get();
		object.creditCardValidator = creditCardValidatorBinding.get();
		// The superclass fields are injected last, so the object is complete only after this
		// returns.
		supertypeBinding.injectMembers(object);
	}
}
