/*
 * Builds HotelFiltersFragment instances for the injection framework and fills their injected
 * fields. The a(h) step must run first: it asks the linker for one entry per dependency key and
 * keeps the five results in fields. The a(Set, Set) method adds those same five to its second set.
 * get() then constructs a fragment and passes it to a(object), which reads each field's get() into
 * the fragment's injected fields. If a(h) has not run, every field is still null and a(object)
 * fails with a NullPointerException.
 */
package com.fenlario.hotels.results.fragment;

import b.a.b_2;
import b.a.h;

import com.fenlario.dataengine.DataProcessor;
import com.fenlario.hotels.fragment.HwFragment;
import com.fenlario.hotels.model.search.HotelSearchModel;
import com.fenlario.search.model.PersistentFilterModel;
import com.fenlario.search.model.SearchResultModel;

import java.util.Set;

import javax.inject.Provider;

public final class HotelFiltersFragment$$InjectAdapter extends b_2<HotelFiltersFragment>
		implements b.b_2<HotelFiltersFragment>, Provider<HotelFiltersFragment> {
	private b_2<DataProcessor> dataProcessorBinding;
	private b_2<HotelSearchModel> hotelSearchModelBinding;
	private b_2<PersistentFilterModel> persistentFilterModelBinding;
	private b_2<SearchResultModel> searchResultModelBinding;
	private b_2<HwFragment> hwFragmentBinding;

	public HotelFiltersFragment$$InjectAdapter() {
		super("com.fenlario.hotels.results.fragment.HotelFiltersFragment", "members/com.fenlario.hotels.results.fragment.HotelFiltersFragment", false, HotelFiltersFragment.class);
	}

	@Override
	public void a(h linker) {
		dataProcessorBinding = (b_2<DataProcessor>)linker.a("com.fenlario.dataengine.DataProcessor", HotelFiltersFragment.class, getClass().getClassLoader());
		hotelSearchModelBinding = (b_2<HotelSearchModel>)linker.a("com.fenlario.hotels.model.search.HotelSearchModel", HotelFiltersFragment.class, getClass().getClassLoader());
		persistentFilterModelBinding = (b_2<PersistentFilterModel>)linker.a("com.fenlario.search.model.PersistentFilterModel", HotelFiltersFragment.class, getClass().getClassLoader());
		searchResultModelBinding = (b_2<SearchResultModel>)linker.a("com.fenlario.search.model.SearchResultModel", HotelFiltersFragment.class, getClass().getClassLoader());
		// Unlike the four lookups above, this one uses the members/ key and two extra boolean
		// arguments, and its result is never stored in a fragment field; instead the whole
		// fragment is handed to it at the end of a(object).
		hwFragmentBinding = (b_2<HwFragment>)linker.a("members/com.fenlario.hotels.fragment.HwFragment", HotelFiltersFragment.class, getClass().getClassLoader(), false, true);
	}

	@Override
	public void a(Set set, Set dependencies) {
		dependencies.add(dataProcessorBinding);
		dependencies.add(hotelSearchModelBinding);
		dependencies.add(persistentFilterModelBinding);
		dependencies.add(searchResultModelBinding);
		dependencies.add(hwFragmentBinding);
	}

	@Override
	public HotelFiltersFragment get() {
		HotelFiltersFragment result = new HotelFiltersFragment();
		a(result);
		return result;
	}

	@Override
	public void a(HotelFiltersFragment object) {
		object.dataProcessor = dataProcessorBinding.get();
		object.hotelSearchModel = hotelSearchModelBinding.get();
		object.persistentFilterModel = persistentFilterModelBinding.get();
		object.searchResultModel = searchResultModelBinding.get();
		// Runs after the four field assignments and passes the same fragment on to the HwFragment
		// entry.
		hwFragmentBinding.a(object);
	}
}
