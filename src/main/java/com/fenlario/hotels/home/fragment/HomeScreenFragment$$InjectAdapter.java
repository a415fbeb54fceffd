/*
 * Dagger binding that builds HomeScreenFragment objects and fills their injected fields. attach
 * looks up one binding per field by its type-name key, plus a members binding for HwFragment.
 * getDependencies reports those bindings to the graph. get constructs a fragment and passes it to
 * injectMembers, which reads a value from each binding. attach must run before get or
 * injectMembers, because the binding fields stay null until then.
 */
package com.fenlario.hotels.home.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.common.logging.Logger;
import com.fenlario.common.util.APIUtils;
import com.fenlario.dataengine.DataProcessor;
import com.fenlario.hotels.common.api.service.MobileHotelApiRequestService;
import com.fenlario.hotels.common.util.DiscountCodeUtils;
import com.fenlario.hotels.common.util.SharedPrefsUtils;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.fragment.HwFragment;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.hotels.model.search.HotelSearchModel;
import com.fenlario.hotels.validation.search.HotelSearchModelValidator;
import com.fenlario.omniture.TrackingHelper;

import java.util.Set;

import javax.inject.Provider;

/**
 * Creates instances of HomeScreenFragment and injects their members, including those of the
 * HwFragment supertype.
 */
public final class HomeScreenFragment$$InjectAdapter extends Binding<HomeScreenFragment> implements MembersInjector<HomeScreenFragment>, Provider<HomeScreenFragment> {

    /**
     * Each field holds the binding that supplies the same-named field of HomeScreenFragment;
     * supertype instead injects the fields HwFragment declares.
     */
    private Binding<HotelSearchModel> searchModel;
    private Binding<HotelBookingModel> bookingModel;
    private Binding<HotelSearchModelValidator> searchValidator;
    private Binding<MobileHotelApiRequestService> apiRequestService;
    private Binding<ViewUtils> viewUtils;
    private Binding<DataProcessor> dataProcessor;
    private Binding<DiscountCodeUtils> discountCodeUtils;
    private Binding<TrackingHelper> trackingHelper9;
    private Binding<SharedPrefsUtils> prefsUtils;
    private Binding<Logger> logger;
    private Binding<APIUtils> apiUtils;
    private Binding<HwFragment> supertype;

    public HomeScreenFragment$$InjectAdapter() {
        // The first key provides whole instances, and the "members/" key only injects an existing
        // object. The false flag marks the binding as not a singleton, so each get call builds a
        // new fragment.
        super("com.fenlario.hotels.home.fragment.HomeScreenFragment", "members/com.fenlario.hotels.home.fragment.HomeScreenFragment", false, HomeScreenFragment.class);
    }
    @Override
    public void attach(Linker linker) {
        // Keys are fully qualified type names. HomeScreenFragment.class is passed as the requiring
        // object, and this adapter's class loader is used to find the bindings.
        searchModel = (Binding<HotelSearchModel>) linker.requestBinding("com.fenlario.hotels.model.search.HotelSearchModel", HomeScreenFragment.class, getClass().getClassLoader());
        bookingModel = (Binding<HotelBookingModel>) linker.requestBinding("com.fenlario.hotels.model.booking.HotelBookingModel", HomeScreenFragment.class, getClass().getClassLoader());
        searchValidator = (Binding<HotelSearchModelValidator>) linker.requestBinding("com.fenlario.hotels.validation.search.HotelSearchModelValidator", HomeScreenFragment.class, getClass().getClassLoader());
        apiRequestService = (Binding<MobileHotelApiRequestService>) linker.requestBinding("com.fenlario.hotels.common.api.service.MobileHotelApiRequestService", HomeScreenFragment.class, getClass().getClassLoader());
        viewUtils = (Binding<ViewUtils>) linker.requestBinding("com.fenlario.hotels.common.util.ViewUtils", HomeScreenFragment.class, getClass().getClassLoader());
        dataProcessor = (Binding<DataProcessor>) linker.requestBinding("com.fenlario.dataengine.DataProcessor", HomeScreenFragment.class, getClass().getClassLoader());
        discountCodeUtils = (Binding<DiscountCodeUtils>) linker.requestBinding("com.fenlario.hotels.common.util.DiscountCodeUtils", HomeScreenFragment.class, getClass().getClassLoader());
        trackingHelper9 = (Binding<TrackingHelper>) linker.requestBinding("com.fenlario.omniture.TrackingHelper", HomeScreenFragment.class, getClass().getClassLoader());
        prefsUtils = (Binding<SharedPrefsUtils>) linker.requestBinding("com.fenlario.hotels.common.util.SharedPrefsUtils", HomeScreenFragment.class, getClass().getClassLoader());
        logger = (Binding<Logger>) linker.requestBinding("com.fenlario.common.logging.Logger", HomeScreenFragment.class, getClass().getClassLoader());
        apiUtils = (Binding<APIUtils>) linker.requestBinding("com.fenlario.common.util.APIUtils", HomeScreenFragment.class, getClass().getClassLoader());
        // The "members/" prefix asks for HwFragment's members injector rather than an HwFragment
        // provider. The two trailing flags relax the lookup, so the supertype need not have
        // injectable members of its own.
        supertype = (Binding<HwFragment>) linker.requestBinding("members/com.fenlario.hotels.fragment.HwFragment", HomeScreenFragment.class, getClass().getClassLoader(), false, true);
    }
    @Override
    public void getDependencies(Set<Binding<?>> injectionDependencies, Set<Binding<?>> dependencies) {
        // Every binding goes into dependencies and none into injectionDependencies, so the graph
        // treats all twelve as needed by this binding.
        dependencies.add(searchModel);
        dependencies.add(bookingModel);
        dependencies.add(searchValidator);
        dependencies.add(apiRequestService);
        dependencies.add(viewUtils);
        dependencies.add(dataProcessor);
        dependencies.add(discountCodeUtils);
        dependencies.add(trackingHelper9);
        dependencies.add(prefsUtils);
        dependencies.add(logger);
        dependencies.add(apiUtils);
        dependencies.add(supertype);
    }

    @Override
    public HomeScreenFragment get() {
        // The no-argument constructor leaves every injected field null until injectMembers fills
        // it.
        HomeScreenFragment result = new HomeScreenFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(HomeScreenFragment object) {
        // HomeScreenFragment declares these fields package-private, so this adapter in the same
        // package can assign them directly.
        object.searchModel = searchModel.get();
        object.bookingModel = bookingModel.get();
        object.searchValidator = searchValidator.get();
        object.apiRequestService = apiRequestService.get();
        object.viewUtils = viewUtils.get();
        object.dataProcessor = dataProcessor.get();
        object.discountCodeUtils = discountCodeUtils.get();
        object.trackingHelper9 = trackingHelper9.get();
        object.prefsUtils = prefsUtils.get();
        object.logger = logger.get();
        object.apiUtils = apiUtils.get();
        // The HwFragment fields are filled last, through the supertype's own binding, after this
        // class's eleven fields are set.
        supertype.injectMembers(object);
    }

}
