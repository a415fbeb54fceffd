/*
 * Links CarsResultsActivity into the Dagger object graph. attach looks up one binding for each
 * injected field, plus the members binding of HwCarsFragmentActivity. getDependencies reports all
 * of them as member-injection dependencies. injectMembers copies each binding's value into the
 * activity's package-visible fields and then hands the same object to the superclass binding.
 * attach must run before get or injectMembers, because the binding fields stay null until then.
 */
package com.fenlario.cars.results.activity;

import com.fenlario.cars.activity.HwCarsFragmentActivity;
import com.fenlario.common.logging.Logger;
import com.fenlario.hotels.common.util.SharedPrefsUtils;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.omniture.TrackingHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A dependency injection binding for the {@code com.fenlario.cars.results.activity.CarsResultsActivity} class.
 */
@SuppressWarnings("unchecked")
public final class CarsResultsActivity$$InjectAdapter extends Binding<CarsResultsActivity> implements Provider<CarsResultsActivity>, MembersInjector<CarsResultsActivity> {
    private Binding<Logger> loggerBinding;
    private Binding<ViewUtils> viewUtilsBinding;
    private Binding<TrackingHelper> trackingHelperBinding;
    private Binding<SharedPrefsUtils> sharedPrefsUtilsBinding;
    private Binding<HwCarsFragmentActivity> hwCarsFragmentActivityBinding;

    public CarsResultsActivity$$InjectAdapter() {
        // The false argument marks the binding as not a singleton, so every get call builds a
        // fresh activity. The members key lets the graph inject an activity that Android itself
        // created.
        super("com.fenlario.cars.results.activity.CarsResultsActivity",
                "members/com.fenlario.cars.results.activity.CarsResultsActivity", false, CarsResultsActivity.class);
    }

    @Override
    public void attach(final Linker linker) {
        loggerBinding = (Binding<Logger>) linker.requestBinding("com.fenlario.common.logging.Logger", CarsResultsActivity.class, getClass().getClassLoader());
        viewUtilsBinding = (Binding<ViewUtils>) linker.requestBinding("com.fenlario.hotels.common.util.ViewUtils", CarsResultsActivity.class, getClass().getClassLoader());
        trackingHelperBinding = (Binding<TrackingHelper>) linker.requestBinding("com.fenlario.omniture.TrackingHelper", CarsResultsActivity.class, getClass().getClassLoader());
        sharedPrefsUtilsBinding = (Binding<SharedPrefsUtils>) linker.requestBinding("com.fenlario.hotels.common.util.SharedPrefsUtils", CarsResultsActivity.class, getClass().getClassLoader());
        // Requested under the members key, so this binding fills the superclass's fields on an
        // existing object instead of creating a new one.
        hwCarsFragmentActivityBinding = (Binding<HwCarsFragmentActivity>) linker.requestBinding("members/com.fenlario.cars.activity.HwCarsFragmentActivity", CarsResultsActivity.class,
                getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(final Set getBindings, final Set injectMembersBindings) {
        // All five go into the members set and none into the get set, because the activity
        // receives everything through fields and nothing through its constructor.
        injectMembersBindings.add(loggerBinding);
        injectMembersBindings.add(viewUtilsBinding);
        injectMembersBindings.add(trackingHelperBinding);
        injectMembersBindings.add(sharedPrefsUtilsBinding);
        injectMembersBindings.add(hwCarsFragmentActivityBinding);
    }

    @Override
    public CarsResultsActivity get() {
        CarsResultsActivity result = new CarsResultsActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(final CarsResultsActivity object) {
        object.logger = loggerBinding.get();
        object.viewUtils = viewUtilsBinding.get();
        object.trackingHelper = trackingHelperBinding.get();
        object.sharedPrefsUtils = sharedPrefsUtilsBinding.get();
        // Runs after this class's own fields are set, so the superclass fields are filled last;
        // both steps act on the same object.
        hwCarsFragmentActivityBinding.injectMembers(object);
    }
}
