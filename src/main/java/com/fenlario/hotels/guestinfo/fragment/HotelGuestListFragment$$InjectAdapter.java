/*
 * Builds and fills HotelGuestListFragment instances for Dagger's object graph. attach must run
 * first: it asks the Linker for the bindings of the four injected field types and for the members
 * binding of HwFragment. getDependencies then reports all five as members-injection dependencies.
 * get constructs the fragment with its no-argument constructor and hands it to injectMembers,
 * which sets the subclass fields and then lets the HwFragment binding fill the inherited ones.
 */
package com.fenlario.hotels.guestinfo.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.common.logging.Logger;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.fragment.HwFragment;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.hotels.validation.booking.TravelerValidator;

import java.util.Set;

import javax.inject.Provider;

/**
 * A class for Dagger to supply dependencies for
 * {@link com.fenlario.hotels.guestinfo.fragment.HotelGuestListFragment}.
 */
public final class HotelGuestListFragment$$InjectAdapter
	extends Binding<HotelGuestListFragment>
	implements MembersInjector<HotelGuestListFragment>, Provider<HotelGuestListFragment> {
	/**
	 * These are set only by attach. Until then they are null, and get or injectMembers would fail
	 * with a NullPointerException.
	 */
	private Binding<Logger> loggerProvider;
	private Binding<ViewUtils> viewUtilsProvider;
	private Binding<HotelBookingModel> bookingModelProvider;
	private Binding<TravelerValidator> travelerValidatorProvider;
	private Binding<HwFragment> fragmentMembersAdapter;

	public HotelGuestListFragment$$InjectAdapter() {
		// Registers the provide key (the class name) and the members key (prefixed with members/),
		// not as a singleton, so each get call returns a new fragment.
		super("com.fenlario.hotels.guestinfo.fragment.HotelGuestListFragment", "members/com.fenlario.hotels.guestinfo.fragment.HotelGuestListFragment", false, HotelGuestListFragment.class);
	}

	@Override
	public void attach(Linker linker) {
		loggerProvider = (Binding<Logger>) linker.requestBinding("com.fenlario.common.logging.Logger", HotelGuestListFragment.class, getClass().getClassLoader());
		viewUtilsProvider = (Binding<ViewUtils>) linker.requestBinding("com.fenlario.hotels.common.util.ViewUtils", HotelGuestListFragment.class, getClass().getClassLoader());
		bookingModelProvider = (Binding<HotelBookingModel>) linker.requestBinding("com.fenlario.hotels.model.booking.HotelBookingModel", HotelGuestListFragment.class, getClass().getClassLoader());
		travelerValidatorProvider = (Binding<TravelerValidator>) linker.requestBinding("com.fenlario.hotels.validation.booking.TravelerValidator", HotelGuestListFragment.class, getClass().getClassLoader());
		// The supertype is requested by its members key, so only its field injection is linked,
		// never its construction.
		fragmentMembersAdapter = (Binding<HwFragment>) linker.requestBinding("members/com.fenlario.hotels.fragment.HwFragment", HotelGuestListFragment.class, getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(loggerProvider);
		injectMembersBindings.add(viewUtilsProvider);
		injectMembersBindings.add(bookingModelProvider);
		injectMembersBindings.add(travelerValidatorProvider);
		injectMembersBindings.add(fragmentMembersAdapter);
	}

	@Override
	public HotelGuestListFragment get() {
		HotelGuestListFragment result = new HotelGuestListFragment();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(HotelGuestListFragment object) {
		object.logger = loggerProvider.get();
		object.viewUtils = viewUtilsProvider.get();
		object.bookingModel = bookingModelProvider.get();
		object.travelerValidator = travelerValidatorProvider.get();
		// The inherited HwFragment fields are filled after the subclass's own four fields.
		fragmentMembersAdapter.injectMembers(object);
	}
}
