/*
 * Supplies and fills instances of the autocomplete activity for the injection graph. attach asks
 * the linker for a logger binding and for the supertype's members binding, and getDependencies
 * reports both as member-injection dependencies. injectMembers sets the logger field and then
 * hands the same object to the supertype binding for its inherited fields. get builds a new
 * instance and runs the same injection, so attach must run before either method while the binding
 * fields are still null.
 */
package com.fenlario.cars.autocomplete;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.cars.activity.HwCarsFragmentActivity;
import com.fenlario.common.logging.Logger;

import java.util.Set;

import javax.inject.Provider;

/**
 * A <b>dependency injection</b> helper class
 */
public final class CarsFullScreenAutocompleteActivity$$InjectAdapter extends Binding<CarsFullScreenAutocompleteActivity> implements MembersInjector<CarsFullScreenAutocompleteActivity>, Provider<CarsFullScreenAutocompleteActivity> {
    private Binding<Logger> loggerBinding;
    private Binding<HwCarsFragmentActivity> activityBinding;

    public CarsFullScreenAutocompleteActivity$$InjectAdapter() {
        super("com.fenlario.cars.autocomplete.CarsFullScreenAutocompleteActivity", "members/com.fenlario.cars.autocomplete.CarsFullScreenAutocompleteActivity", false, CarsFullScreenAutocompleteActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        // Requested by the plain type name, so whatever binding is registered for the logger type
        // fills this field.
        loggerBinding = (Binding<Logger>) linker.requestBinding("com.fenlario.common.logging.Logger", CarsFullScreenAutocompleteActivity.class, getClass().getClassLoader());
        activityBinding = (Binding<HwCarsFragmentActivity>) linker.requestBinding("members/com.fenlario.cars.activity.HwCarsFragmentActivity", CarsFullScreenAutocompleteActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(loggerBinding);
        injectMembersBindings.add(activityBinding);
    }

    @Override
    public CarsFullScreenAutocompleteActivity get() {
        CarsFullScreenAutocompleteActivity result = new CarsFullScreenAutocompleteActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(CarsFullScreenAutocompleteActivity object) {
        object.logger = loggerBinding.get();
        // Delegating here lets the parent class's binding fill the parent's own injected members
        // on the same object.
        activityBinding.injectMembers(object);
    }
}
