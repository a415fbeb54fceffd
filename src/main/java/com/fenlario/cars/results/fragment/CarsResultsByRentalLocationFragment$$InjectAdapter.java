/*
 * Dagger binding that builds and field-injects CarsResultsByRentalLocationFragment. The linker
 * first calls attach, which resolves one binding per injected field plus the members binding of
 * CarsResultsFragmentBase. get and injectMembers read those binding fields, so they can only run
 * after attach. injectMembers sets the five fields of this class and then hands the same object to
 * the parent binding, so the base class fields are filled as well. get creates the fragment with
 * its no-argument constructor and injects it.
 */
package com.fenlario.cars.results.fragment;

import com.fenlario.common.logging.Logger;
import com.fenlario.common.util.APIUtils;
import com.fenlario.dataengine.DataProcessor;
import com.fenlario.hotels.common.util.LocaleUtils;
import com.fenlario.hotels.common.util.ViewUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CarsResultsByRentalLocationFragment$$InjectAdapter extends Binding<CarsResultsByRentalLocationFragment>
        implements MembersInjector<CarsResultsByRentalLocationFragment>, Provider<CarsResultsByRentalLocationFragment> {
    private Binding<APIUtils> apiUtilsBinding;
    private Binding<DataProcessor> dataProcessorBinding;
    private Binding<Logger> loggerBinding;
    private Binding<ViewUtils> viewUtilsBinding;
    private Binding<LocaleUtils> localeUtilsBinding;
    private Binding<CarsResultsFragmentBase> parentBinding;

    public CarsResultsByRentalLocationFragment$$InjectAdapter() {
        // Registers the provide key and the members key for the fragment. The false argument marks
        // the binding as not a singleton, so each get call yields a new fragment.
        super("com.fenlario.cars.results.fragment.CarsResultsByRentalLocationFragment", "members/com.fenlario.cars.results.fragment.CarsResultsByRentalLocationFragment", false, CarsResultsByRentalLocationFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        this.apiUtilsBinding = (Binding<APIUtils>) linker.requestBinding("com.fenlario.common.util.APIUtils", CarsResultsByRentalLocationFragment.class, this.getClass().getClassLoader());
        this.dataProcessorBinding = (Binding<DataProcessor>) linker.requestBinding("com.fenlario.dataengine.DataProcessor", CarsResultsByRentalLocationFragment.class, this.getClass().getClassLoader());
        this.loggerBinding = (Binding<Logger>) linker.requestBinding("com.fenlario.common.logging.Logger", CarsResultsByRentalLocationFragment.class, this.getClass().getClassLoader());
        this.viewUtilsBinding = (Binding<ViewUtils>) linker.requestBinding("com.fenlario.hotels.common.util.ViewUtils", CarsResultsByRentalLocationFragment.class, this.getClass().getClassLoader());
        this.localeUtilsBinding = (Binding<LocaleUtils>) linker.requestBinding("com.fenlario.hotels.common.util.LocaleUtils", CarsResultsByRentalLocationFragment.class, this.getClass().getClassLoader());
        // The base class is requested by its members key because only its injected fields are
        // needed, not a way to construct it.
        this.parentBinding = (Binding<CarsResultsFragmentBase>) linker.requestBinding("members/com.fenlario.cars.results.fragment.CarsResultsFragmentBase", CarsResultsByRentalLocationFragment.class, this.getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> providerBindings, Set<Binding<?>> memberBindings) {
        // Every dependency goes into memberBindings and none into providerBindings. The fragment
        // is built with a plain constructor and receives all its collaborators through fields.
        memberBindings.add(this.apiUtilsBinding);
        memberBindings.add(this.dataProcessorBinding);
        memberBindings.add(this.loggerBinding);
        memberBindings.add(this.viewUtilsBinding);
        memberBindings.add(this.localeUtilsBinding);
        memberBindings.add(this.parentBinding);
    }

    @Override
    public CarsResultsByRentalLocationFragment get() {
        final CarsResultsByRentalLocationFragment result = new CarsResultsByRentalLocationFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(CarsResultsByRentalLocationFragment object) {
        object.apiUtils = apiUtilsBinding.get();
        object.dataProcessor = dataProcessorBinding.get();
        object.logger = loggerBinding.get();
        object.viewUtils = viewUtilsBinding.get();
        object.localeUtils = localeUtilsBinding.get();
        // Runs after the subclass fields are set; the parent binding then injects the fields
        // declared on CarsResultsFragmentBase into the same instance.
        parentBinding.injectMembers(object);
    }
}
