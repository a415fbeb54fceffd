/*
 * Dagger binding for HwFeedbackActivity, which has an injectable no-argument constructor but no
 * injected fields of its own. get constructs the activity, and injectMembers only delegates to the
 * HwFragmentActivity member injector that attach looks up. attach must run before get or
 * injectMembers, since both use the binding it stores.
 */
package com.fenlario.hotels.feedback.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.hotels.fragment.HwFragmentActivity;

import java.util.Set;

import javax.inject.Provider;

/**
 * A class for dependency injection from the Dagger library for
 * {@link com.fenlario.hotels.feedback.activity.HwFeedbackActivity}.
 */
public final class HwFeedbackActivity$$InjectAdapter extends Binding<HwFeedbackActivity> implements MembersInjector<HwFeedbackActivity>, Provider<HwFeedbackActivity> {
	private Binding<HwFragmentActivity> fragmentActivityBinding;

  /**
   * Constructor.
   */
	public HwFeedbackActivity$$InjectAdapter() {
		// A non-null provide key plus a members key means the activity can be both constructed and
		// injected. The false flag marks it as not a singleton.
		super("com.fenlario.hotels.feedback.activity.HwFeedbackActivity", "members/com.fenlario.hotels.feedback.activity.HwFeedbackActivity", false, HwFeedbackActivity.class);
	}

	@Override
	public void attach(Linker linker) {
		// The members/ prefix requests the superclass's field injector rather than a way to
		// construct HwFragmentActivity.
		fragmentActivityBinding = (Binding<HwFragmentActivity>) linker.requestBinding("members/com.fenlario.hotels.fragment.HwFragmentActivity", HwFeedbackActivity.class, getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set provisionDependencies, Set memberDependencies) {
		memberDependencies.add(fragmentActivityBinding);
	}

	/**
	 * Creates a new instance of {@link com.fenlario.hotels.feedback.activity.HwFeedbackActivity}.
	 * @return A new instance of {@link com.fenlario.hotels.feedback.activity.HwFeedbackActivity}.
	 */
	@Override
	public HwFeedbackActivity get() {
		HwFeedbackActivity result = new HwFeedbackActivity();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(HwFeedbackActivity object) {
		// Every field filled here is inherited from HwFragmentActivity.
		fragmentActivityBinding.injectMembers(object);
	}
}
