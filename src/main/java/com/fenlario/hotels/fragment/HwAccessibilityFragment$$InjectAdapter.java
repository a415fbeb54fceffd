/*
 * Dagger member injector for the abstract HwAccessibilityFragment. attach looks up bindings for
 * ViewUtils, AmenityUtils and the HwFragment member injector. injectMembers then fills the two
 * utility fields before handing the object to the superclass injector. It implements no Provider
 * and has no get, so it only injects instances created elsewhere, such as its concrete subclasses.
 */
package com.fenlario.hotels.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.hotels.common.util.AmenityUtils;
import com.fenlario.hotels.common.util.ViewUtils;

import java.util.Set;

/**
 * A class for dependency injection from the Dagger library for
 * {@link com.fenlario.hotels.fragment.HwAccessibilityFragment}.
 */
public final class HwAccessibilityFragment$$InjectAdapter extends Binding<HwAccessibilityFragment> implements MembersInjector<HwAccessibilityFragment> {
	private Binding<ViewUtils> viewUtilsBinding;
	private Binding<AmenityUtils> amenityUtilsBinding;
	private Binding<HwFragment> hwFragmentBinding;

  /**
   * Constructor.
   */
	public HwAccessibilityFragment$$InjectAdapter() {
		// The null provide key means this binding cannot construct the class, which fits an
		// abstract type; only the members key is registered.
		super(null, "members/com.fenlario.hotels.fragment.HwAccessibilityFragment", false, HwAccessibilityFragment.class);
	}

	@Override
	public void attach(Linker linker) {
		viewUtilsBinding = (Binding<ViewUtils>) linker.requestBinding("com.fenlario.hotels.common.util.ViewUtils", HwAccessibilityFragment.class, getClass().getClassLoader());
		amenityUtilsBinding = (Binding<AmenityUtils>) linker.requestBinding("com.fenlario.hotels.common.util.AmenityUtils", HwAccessibilityFragment.class, getClass().getClassLoader());
		// The members/ key asks for HwFragment's field injector, so inherited fields get filled
		// too.
		hwFragmentBinding = (Binding<HwFragment>) linker.requestBinding("members/com.fenlario.hotels.fragment.HwFragment", HwAccessibilityFragment.class, getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> provisionDependencies, Set<Binding<?>> memberDependencies) {
		memberDependencies.add(viewUtilsBinding);
		memberDependencies.add(amenityUtilsBinding);
		// All three are member dependencies. The provision set stays empty because nothing is
		// constructed here.
		memberDependencies.add(hwFragmentBinding);
	}

	@Override
	public void injectMembers(HwAccessibilityFragment object) {
		object.viewUtils = viewUtilsBinding.get();
		object.amenityUtils = amenityUtilsBinding.get();
		// Runs after the two assignments; the fields are disjoint, so the order does not affect
		// the result.
		hwFragmentBinding.injectMembers(object);
	}
}
