/*
 * Dagger binding for HwDialogFragment. attach looks up the TrackingHelper binding and the
 * InjectingDialogFragment member injector, and getDependencies lists both as member dependencies.
 * get builds a fragment with the no-argument constructor before injecting it. attach must run
 * before get or injectMembers.
 */
package com.fenlario.hotels.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import com.welvevex.android.dagger.InjectingDialogFragment;
import com.fenlario.omniture.TrackingHelper;

import java.util.Set;

import javax.inject.Provider;

/**
 * A class for dependency injection from the Dagger library for
 * {@link com.fenlario.hotels.fragment.HwDialogFragment}.
 */
public final class HwDialogFragment$$InjectAdapter extends Binding<HwDialogFragment> implements MembersInjector<HwDialogFragment>, Provider<HwDialogFragment> {
	private Binding<TrackingHelper> trackingHelperBinding;
	private Binding<InjectingDialogFragment> injectingFragmentBinding;

  /**
   * Constructor.
   */
	public HwDialogFragment$$InjectAdapter() {
		// Both a provide key and a members key are registered, and the false flag means each get
		// returns a new, non-singleton dialog.
		super("com.fenlario.hotels.fragment.HwDialogFragment", "members/com.fenlario.hotels.fragment.HwDialogFragment", false, HwDialogFragment.class);
	}

	@Override
	public void attach(Linker linker) {
		trackingHelperBinding = (Binding<TrackingHelper>) linker.requestBinding("com.fenlario.omniture.TrackingHelper", HwDialogFragment.class, getClass().getClassLoader());
		// The members/ key requests the superclass's field injector, not a way to construct an
		// InjectingDialogFragment.
		injectingFragmentBinding = (Binding<InjectingDialogFragment>) linker.requestBinding("members/com.welvevex.android.dagger.InjectingDialogFragment", HwDialogFragment.class, getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set provisionDependencies, Set memberDependencies) {
		memberDependencies.add(trackingHelperBinding);
		memberDependencies.add(injectingFragmentBinding);
	}

	/**
	 * Creates a new instance of {@link com.fenlario.hotels.fragment.HwDialogFragment}.
	 * @return A new instance of {@link com.fenlario.hotels.fragment.HwDialogFragment}.
	 */
	@Override
	public HwDialogFragment get() {
		// An instance made here has no arguments set. Unless setArguments is called first,
		// onCreateDialog finds getArguments() null.
		HwDialogFragment result = new HwDialogFragment();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(HwDialogFragment object) {
		// trackingHelper must be set before the positive button's click handler or
		// initOmnitureValue use it.
		object.trackingHelper = trackingHelperBinding.get();
		injectingFragmentBinding.injectMembers(object);
	}
}
