/*
 * Dagger binding for HotelsOnMapFragment. attach asks the linker for the SearchResultModel
 * binding, and getDependencies reports it as needed for members injection. injectMembers copies
 * that binding's current value into the fragment's field. get builds a fragment with the
 * no-argument constructor and then injects it, so attach must run before get or injectMembers.
 */
package com.fenlario.hotels.results.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.search.model.SearchResultModel;

import java.util.Set;

import javax.inject.Provider;

public final class HotelsOnMapFragment$$InjectAdapter extends Binding<HotelsOnMapFragment>
    implements MembersInjector<HotelsOnMapFragment>, Provider<HotelsOnMapFragment> {
  private Binding<SearchResultModel> searchResultModel;

  public HotelsOnMapFragment$$InjectAdapter() {
    // The arguments are the provide key, the members key, the singleton flag and the requiring
    // class. Because the flag is false, every get call builds a new fragment.
    super("com.fenlario.hotels.results.fragment.HotelsOnMapFragment", "members/com.fenlario.hotels.results.fragment.HotelsOnMapFragment", false, com.fenlario.hotels.results.fragment.HotelsOnMapFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    searchResultModel = (Binding<SearchResultModel>) linker.requestBinding("com.fenlario.search.model.SearchResultModel", com.fenlario.hotels.results.fragment.HotelsOnMapFragment.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(searchResultModel);
  }

  @Override
  public HotelsOnMapFragment get() {
    HotelsOnMapFragment result = new HotelsOnMapFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(HotelsOnMapFragment object) {
    object.searchResultModel = searchResultModel.get();
  }

}
