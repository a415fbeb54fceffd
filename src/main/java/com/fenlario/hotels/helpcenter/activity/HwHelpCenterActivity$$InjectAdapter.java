/*
 * Creates and fills HwHelpCenterActivity instances for Dagger. The activity has no injected fields
 * of its own, so attach only links the members binding of HwFragmentActivity, getDependencies
 * reports that one binding, and injectMembers just forwards to it. get builds the activity with
 * new and then injects it, which needs attach to have run first.
 */
package com.fenlario.hotels.helpcenter.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.hotels.fragment.HwFragmentActivity;

import java.util.Set;

import javax.inject.Provider;

/**
 * A class for Dagger to supply dependencies for
 * {@link com.fenlario.hotels.helpcenter.activity.HwHelpCenterActivity}.
 */
public final class HwHelpCenterActivity$$InjectAdapter
	extends Binding<HwHelpCenterActivity>
	implements MembersInjector<HwHelpCenterActivity>, Provider<HwHelpCenterActivity> {
	private Binding<HwFragmentActivity> activityMembersAdapter;

	public HwHelpCenterActivity$$InjectAdapter() {
		// Not a singleton, so each get call builds a new activity.
		super("com.fenlario.hotels.helpcenter.activity.HwHelpCenterActivity", "members/com.fenlario.hotels.helpcenter.activity.HwHelpCenterActivity", false, HwHelpCenterActivity.class);
	}

	@Override
	public void attach(Linker linker) {
		activityMembersAdapter = (Binding<HwFragmentActivity>) linker.requestBinding("members/com.fenlario.hotels.fragment.HwFragmentActivity", HwHelpCenterActivity.class, getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(activityMembersAdapter);
	}

	@Override
	public HwHelpCenterActivity get() {
		HwHelpCenterActivity result = new HwHelpCenterActivity();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(HwHelpCenterActivity object) {
		activityMembersAdapter.injectMembers(object);
	}
}
