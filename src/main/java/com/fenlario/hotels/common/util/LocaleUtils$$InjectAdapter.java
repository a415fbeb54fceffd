/*
 * Dagger binding that injects only the sharedPrefsUtils field of LocaleUtils. attach resolves the
 * SharedPrefsUtils binding, getDependencies reports it, and injectMembers copies its value into
 * the field.
 */
package com.fenlario.hotels.common.util;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Adapter used by Dagger to inject the members of LocaleUtils.
 * 
 */
public final class LocaleUtils$$InjectAdapter extends Binding<LocaleUtils> implements MembersInjector<LocaleUtils> 
{
	private Binding<SharedPrefsUtils> sharedPrefsUtils;

	public LocaleUtils$$InjectAdapter() {
		// The null provide key and the members/ key mean this binding injects fields but never
		// constructs LocaleUtils; false marks it as not a singleton.
		super(null, "members/com.fenlario.hotels.common.util.LocaleUtils", false, LocaleUtils.class);
	}

	@Override
	public void attach(Linker linker) {
		sharedPrefsUtils = (Binding<SharedPrefsUtils>)linker.requestBinding("com.fenlario.hotels.common.util.SharedPrefsUtils", LocaleUtils.class, getClass().getClassLoader());

	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(sharedPrefsUtils);

	}

	@Override
	public void injectMembers(LocaleUtils object) {
		object.sharedPrefsUtils = sharedPrefsUtils.get();
	}
}
