/*
 * Sets the injected logger on an existing HotelResultsListViewAdapter. a(h) must run first to
 * fetch the Logger entry, and a(object) then assigns its get() result to object.logger. The class
 * has no get() method, so it never constructs the adapter, and its constructor passes null in
 * place of a plain key.
 */
package com.fenlario.hotels.results.fragment;

import b.a.b_2;
import b.a.h;

import com.fenlario.common.logging.Logger;

import java.util.Set;

public final class HotelResultsListViewAdapter$$InjectAdapter extends b_2<HotelResultsListViewAdapter>
		implements b.b_2<HotelResultsListViewAdapter> {
	private b_2<Logger> loggerBinding;

	public HotelResultsListViewAdapter$$InjectAdapter() {
		super(null, "members/com.fenlario.hotels.results.fragment.HotelResultsListViewAdapter", false, HotelResultsListViewAdapter.class);
	}

	@Override
	public void a(h linker) {
		loggerBinding = (b_2<Logger>)linker.a("com.fenlario.common.logging.Logger", HotelResultsListViewAdapter.class, getClass().getClassLoader());
	}

	@Override
	public void a(Set<b_2<?>> set, Set<b_2<?>> dependencies) {
		dependencies.add(loggerBinding);
	}

	@Override
	public void a(HotelResultsListViewAdapter object) {
		object.logger = loggerBinding.get();
	}
}
