/*
 * Gives Dagger a way to build HotelResultsMapFragment and to fill its @Inject fields. attach asks
 * the Linker for one binding per injected field, plus the members binding of HwFragment, and keeps
 * each in a field. getDependencies reports those same bindings to the graph. get and injectMembers
 * then read a value from each binding into the fragment. attach must run before get or
 * injectMembers, because until then every binding field is null.
 */
package com.fenlario.hotels.results.fragment;

import com.fenlario.common.logging.Logger;
import com.fenlario.common.util.APIUtils;
import com.fenlario.dataengine.DataProcessor;
import com.fenlario.hotels.common.api.service.MobileHotelApiRequestService;
import com.fenlario.hotels.common.util.HotelSolutionUtils;
import com.fenlario.hotels.common.util.LocaleUtils;
import com.fenlario.hotels.common.util.MapUtils;
import com.fenlario.hotels.common.util.SharedPrefsUtils;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.fragment.HwFragment;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.hotels.model.search.HotelSearchModel;
import com.fenlario.search.model.PersistentFilterModel;
import com.fenlario.search.model.SearchResultModel;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Serves as the Provider when the graph needs a new fragment, and as the MembersInjector when a
 * fragment that already exists needs its fields set.
 */
public final class HotelResultsMapFragment$$InjectAdapter extends Binding<HotelResultsMapFragment>
        implements Provider<HotelResultsMapFragment>, MembersInjector<HotelResultsMapFragment> {
    private Binding<MobileHotelApiRequestService> apiRequestService;
    private Binding<APIUtils> apiUtils;
    private Binding<DataProcessor> dataProcessor;
    private Binding<Logger> logger;
    private Binding<ViewUtils> viewUtils;
    private Binding<HotelSolutionUtils> hotelSolutionUtils;
    private Binding<MapUtils> mapUtils;
    private Binding<HotelSearchModel> hotelSearchModel;
    private Binding<SearchResultModel> searchResultModel;
    private Binding<HotelBookingModel> hotelBookingModel;
    private Binding<PersistentFilterModel> persistentFilterModel;
    private Binding<SharedPrefsUtils> sharedPrefsUtils;
    private Binding<LocaleUtils> localeUtils;
    /**
     * Covers the fields that HwFragment injects itself, so the subclass adapter doesn't have to
     * know them.
     */
    private Binding<HwFragment> supertype;

    public HotelResultsMapFragment$$InjectAdapter() {
        // The first key is used to provide the fragment, and the "members/" key is used to inject
        // its fields; the false means no singleton, so each get returns a new fragment.
        super("com.fenlario.hotels.results.fragment.HotelResultsMapFragment", "members/com.fenlario.hotels.results.fragment.HotelResultsMapFragment", false, HotelResultsMapFragment.class);
    }

    /**
     * Each binding is looked up by the fully qualified type name and cast to its type. The
     * fragment class is passed as the type that needs the binding, and this adapter's class loader
     * is used.
     */
    public void attach(Linker linker) {
        this.apiRequestService = (Binding<MobileHotelApiRequestService>) linker.requestBinding("com.fenlario.hotels.common.api.service.MobileHotelApiRequestService", HotelResultsMapFragment.class, getClass().getClassLoader());
        this.apiUtils = (Binding<APIUtils>) linker.requestBinding("com.fenlario.common.util.APIUtils", HotelResultsMapFragment.class, getClass().getClassLoader());
        this.dataProcessor = (Binding<DataProcessor>) linker.requestBinding("com.fenlario.dataengine.DataProcessor", HotelResultsMapFragment.class, getClass().getClassLoader());
        this.logger = (Binding<Logger>) linker.requestBinding("com.fenlario.common.logging.Logger", HotelResultsMapFragment.class, getClass().getClassLoader());
        this.viewUtils = (Binding<ViewUtils>) linker.requestBinding("com.fenlario.hotels.common.util.ViewUtils", HotelResultsMapFragment.class, getClass().getClassLoader());
        this.hotelSolutionUtils = (Binding<HotelSolutionUtils>) linker.requestBinding("com.fenlario.hotels.common.util.HotelSolutionUtils", HotelResultsMapFragment.class, getClass().getClassLoader());
        this.mapUtils = (Binding<MapUtils>) linker.requestBinding("com.fenlario.hotels.common.util.MapUtils", HotelResultsMapFragment.class, getClass().getClassLoader());
        this.hotelSearchModel = (Binding<HotelSearchModel>) linker.requestBinding("com.fenlario.hotels.model.search.HotelSearchModel", HotelResultsMapFragment.class, getClass().getClassLoader());
        this.searchResultModel = (Binding<SearchResultModel>) linker.requestBinding("com.fenlario.search.model.SearchResultModel", HotelResultsMapFragment.class, getClass().getClassLoader());
        this.hotelBookingModel = (Binding<HotelBookingModel>) linker.requestBinding("com.fenlario.hotels.model.booking.HotelBookingModel", HotelResultsMapFragment.class, getClass().getClassLoader());
        this.persistentFilterModel = (Binding<PersistentFilterModel>) linker.requestBinding("com.fenlario.search.model.PersistentFilterModel", HotelResultsMapFragment.class, getClass().getClassLoader());
        this.sharedPrefsUtils = (Binding<SharedPrefsUtils>) linker.requestBinding("com.fenlario.hotels.common.util.SharedPrefsUtils", HotelResultsMapFragment.class, getClass().getClassLoader());
        this.localeUtils = (Binding<LocaleUtils>) linker.requestBinding("com.fenlario.hotels.common.util.LocaleUtils", HotelResultsMapFragment.class, getClass().getClassLoader());
        // Asks for the members-injection binding of HwFragment, marked by the "members/" prefix,
        // rather than a binding that provides a HwFragment instance.
        this.supertype = (Binding<HwFragment>) linker.requestBinding("members/com.fenlario.hotels.fragment.HwFragment", HotelResultsMapFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * All fifteen bindings go into injectMembersBindings. getBindings stays empty because the
     * fragment is built with its no-argument constructor, which takes nothing from the graph.
     */
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(this.apiRequestService);
        injectMembersBindings.add(this.apiUtils);
        injectMembersBindings.add(this.dataProcessor);
        injectMembersBindings.add(this.logger);
        injectMembersBindings.add(this.viewUtils);
        injectMembersBindings.add(this.hotelSolutionUtils);
        injectMembersBindings.add(this.mapUtils);
        injectMembersBindings.add(this.hotelSearchModel);
        injectMembersBindings.add(this.searchResultModel);
        injectMembersBindings.add(this.hotelBookingModel);
        injectMembersBindings.add(this.persistentFilterModel);
        injectMembersBindings.add(this.sharedPrefsUtils);
        injectMembersBindings.add(this.localeUtils);
        injectMembersBindings.add(this.supertype);
    }

    /**
     * Builds the fragment with its no-argument constructor and fills it through injectMembers, so
     * a fragment made here has its fields set as soon as it is returned.
     */
    public HotelResultsMapFragment get() {
        HotelResultsMapFragment hotelResultsMapFragment = new HotelResultsMapFragment();
        injectMembers(hotelResultsMapFragment);
        return hotelResultsMapFragment;
    }

    /**
     * Writes one value from each binding into the fragment's package-private field, in the same
     * order as the fields are declared.
     */
    public void injectMembers(HotelResultsMapFragment hotelResultsMapFragment) {
        hotelResultsMapFragment.apiRequestService = this.apiRequestService.get();
        hotelResultsMapFragment.apiUtils = this.apiUtils.get();
        hotelResultsMapFragment.dataProcessor = this.dataProcessor.get();
        hotelResultsMapFragment.logger = this.logger.get();
        hotelResultsMapFragment.viewUtils = this.viewUtils.get();
        hotelResultsMapFragment.hotelSolutionUtils = this.hotelSolutionUtils.get();
        hotelResultsMapFragment.mapUtils = this.mapUtils.get();
        hotelResultsMapFragment.hotelSearchModel = this.hotelSearchModel.get();
        hotelResultsMapFragment.searchResultModel = this.searchResultModel.get();
        hotelResultsMapFragment.hotelBookingModel = this.hotelBookingModel.get();
        hotelResultsMapFragment.persistentFilterModel = this.persistentFilterModel.get();
        hotelResultsMapFragment.sharedPrefsUtils = this.sharedPrefsUtils.get();
        hotelResultsMapFragment.localeUtils = this.localeUtils.get();
        // Injecting the superclass comes last, after the subclass fields have been assigned.
        this.supertype.injectMembers(hotelResultsMapFragment);
    }
}
