/*
 * Supplies and fills instances of the autocomplete fragment for the injection graph. attach asks
 * the linker, by type name, for bindings of the search result model, the logger and the view
 * helper, plus the supertype's members binding, and getDependencies lists all four as
 * member-injection dependencies. injectMembers assigns the three fields from their bindings and
 * then passes the object to the supertype binding so that inherited fields are filled too. get
 * does the same for a freshly built fragment. attach has to run first, since the binding fields
 * start out null.
 */
package com.fenlario.cars.autocomplete;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.cars.fragment.HwCarsFragment;
import com.fenlario.common.logging.Logger;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.search.model.SearchResultModel;

import java.util.Set;

import javax.inject.Provider;

/**
 * A <b>dependency injection</b> helper class
 */
public final class CarsFullScreenAutocompleteFragment$$InjectAdapter extends Binding<CarsFullScreenAutocompleteFragment> implements MembersInjector<CarsFullScreenAutocompleteFragment>, Provider<CarsFullScreenAutocompleteFragment> {
    private Binding<SearchResultModel> searchResultModelBinding;
    private Binding<Logger> loggerBinding;
    private Binding<ViewUtils> viewUtilsBinding;
    private Binding<HwCarsFragment> fragmentBinding;

    public CarsFullScreenAutocompleteFragment$$InjectAdapter() {
        super("com.fenlario.cars.autocomplete.CarsFullScreenAutocompleteFragment", "members/com.fenlario.cars.autocomplete.CarsFullScreenAutocompleteFragment", false, CarsFullScreenAutocompleteFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        searchResultModelBinding = (Binding<SearchResultModel>) linker.requestBinding("com.fenlario.search.model.SearchResultModel", CarsFullScreenAutocompleteFragment.class, getClass().getClassLoader());
        loggerBinding = (Binding<Logger>) linker.requestBinding("com.fenlario.common.logging.Logger", CarsFullScreenAutocompleteFragment.class, getClass().getClassLoader());
        viewUtilsBinding = (Binding<ViewUtils>) linker.requestBinding("com.fenlario.hotels.common.util.ViewUtils", CarsFullScreenAutocompleteFragment.class, getClass().getClassLoader());
        // Unlike the three field bindings, this one is requested by its members key, because it
        // injects an existing object rather than providing a value.
        fragmentBinding = (Binding<HwCarsFragment>) linker.requestBinding("members/com.fenlario.cars.fragment.HwCarsFragment", CarsFullScreenAutocompleteFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(searchResultModelBinding);
        injectMembersBindings.add(loggerBinding);
        injectMembersBindings.add(viewUtilsBinding);
        injectMembersBindings.add(fragmentBinding);
    }

    @Override
    public CarsFullScreenAutocompleteFragment get() {
        CarsFullScreenAutocompleteFragment result = new CarsFullScreenAutocompleteFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(CarsFullScreenAutocompleteFragment object) {
        // Each field receives whatever its binding's get returns; whether instances are shared
        // depends on how those bindings are scoped.
        object.searchResultModel2 = searchResultModelBinding.get();
        object.logger = loggerBinding.get();
        object.viewUtils = viewUtilsBinding.get();
        fragmentBinding.injectMembers(object);
    }
}
