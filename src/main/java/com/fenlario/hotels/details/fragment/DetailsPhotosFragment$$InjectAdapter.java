/*
 * Dagger binding for DetailsPhotosFragment. attach looks up a ViewUtils binding and the HwFragment
 * member injector, and getDependencies reports both as member dependencies. get builds the
 * fragment with its no-argument constructor and then fills its fields. attach must run before get
 * or injectMembers, because both read the bindings it sets and would hit null fields otherwise.
 */
package com.fenlario.hotels.details.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.fragment.HwFragment;

import java.util.Set;

import javax.inject.Provider;

/**
 * A class for dependency injection from the Dagger library for
 * {@link com.fenlario.hotels.details.fragment.DetailsPhotosFragment}.
 */
public final class DetailsPhotosFragment$$InjectAdapter extends Binding<DetailsPhotosFragment> implements MembersInjector<DetailsPhotosFragment>, Provider<DetailsPhotosFragment> {
	private Binding<ViewUtils> viewUtilsBinding;
	private Binding<HwFragment> fragmentBinding;

  /**
   * Constructor.
   */
	public DetailsPhotosFragment$$InjectAdapter() {
		// The first key lets the fragment be provided and the members/ key lets it be injected.
		// The false flag marks it as not a singleton, so each get call returns a new instance.
		super("com.fenlario.hotels.details.fragment.DetailsPhotosFragment", "members/com.fenlario.hotels.details.fragment.DetailsPhotosFragment", false, DetailsPhotosFragment.class);
	}

	@Override
	public void attach(Linker linker) {
		viewUtilsBinding = (Binding<ViewUtils>) linker.requestBinding("com.fenlario.hotels.common.util.ViewUtils", DetailsPhotosFragment.class, getClass().getClassLoader());
		// The members/ prefix asks for the superclass's field injector, not for a way to construct
		// an HwFragment.
		fragmentBinding = (Binding<HwFragment>) linker.requestBinding("members/com.fenlario.hotels.fragment.HwFragment", DetailsPhotosFragment.class, getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set provisionDependencies, Set memberDependencies) {
		memberDependencies.add(viewUtilsBinding);
		memberDependencies.add(fragmentBinding);
	}

	/**
	 * Creates a new instance of {@link com.fenlario.hotels.details.fragment.DetailsPhotosFragment}.
	 * @return A new instance of {@link com.fenlario.hotels.details.fragment.DetailsPhotosFragment}.
	 */
	@Override
	public DetailsPhotosFragment get() {
		DetailsPhotosFragment result = new DetailsPhotosFragment();
		// Fields are filled right after construction, so viewUtils is set before any lifecycle
		// method can read it.
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(DetailsPhotosFragment object) {
		// Sets this class's own field first, then lets the HwFragment injector fill the inherited
		// ones. The two sets of fields are separate, so this order does not change the result.
		object.viewUtils = viewUtilsBinding.get();
		fragmentBinding.injectMembers(object);
	}
}
