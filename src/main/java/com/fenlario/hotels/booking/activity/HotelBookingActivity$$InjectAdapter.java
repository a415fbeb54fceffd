/*
 * Supplies HotelBookingActivity instances and fills their injected fields through Dagger's binding
 * graph. The linker first calls attach, which resolves one binding per dependency by key.
 * getDependencies then reports those bindings so the graph can link them. get and injectMembers
 * can only run after that, since both dereference the binding fields that attach sets. Twelve
 * bindings feed the activity's own fields directly. The thirteenth, keyed with the members/
 * prefix, injects the fields declared by the superclass HwFragmentActivity into the same object.
 */
package com.fenlario.hotels.booking.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.common.api.service.mktg.MobileMktgApiRequestService;
import com.fenlario.common.util.APIUtils;
import com.fenlario.dataengine.DataProcessor;
import com.fenlario.hotels.common.util.AmenityUtils;
import com.fenlario.hotels.common.util.DiscountCodeUtils;
import com.fenlario.hotels.common.util.HotelSolutionUtils;
import com.fenlario.hotels.common.util.SharedPrefsUtils;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.fragment.HwFragmentActivity;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.hotels.model.booking.PostPurchaseDataObject;
import com.fenlario.omniture.TrackingHelper;
import com.fenlario.search.model.SearchResultModel;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injects the dependencies of {@link HotelBookingActivity}.
 */
public final class HotelBookingActivity$$InjectAdapter extends Binding<HotelBookingActivity> implements MembersInjector<HotelBookingActivity>, Provider<HotelBookingActivity> {

    /**
     * Each binding field stays null until attach runs, and injectMembers uses them without checks,
     * so injecting before linking throws NullPointerException.
     */
    private Binding<APIUtils> apiUtilsBinding;
    private Binding<MobileMktgApiRequestService> mktgApiRequestServiceBinding;
    private Binding<DataProcessor> dataProcessorBinding;
    private Binding<SharedPrefsUtils> sharedPrefsUtilsBinding;
    private Binding<ViewUtils> viewUtilsBinding;
    private Binding<AmenityUtils> amenityUtilsBinding;
    private Binding<HotelSolutionUtils> hotelSolutionUtilsBinding;
    private Binding<SearchResultModel> searchResultModelBinding;
    private Binding<HotelBookingModel> bookingModelBinding;
    private Binding<TrackingHelper> trackingHelperBinding;
    private Binding<DiscountCodeUtils> discountCodeUtilsBinding;
    private Binding<PostPurchaseDataObject> postPurchaseDataBinding;
    /**
     * A members-only binding for the superclass: it is used to inject HwFragmentActivity's own
     * fields into an existing object, never to create one.
     */
    private Binding<HwFragmentActivity> hwFragmentActivityBinding;

    /**
     * The first key is the provide key used when the activity itself is requested, and the second
     * is its members-injection key. False marks the binding as not a singleton, so each get call
     * builds a fresh activity.
     */
    public HotelBookingActivity$$InjectAdapter() {
        super("com.fenlario.hotels.booking.activity.HotelBookingActivity", "members/com.fenlario.hotels.booking.activity.HotelBookingActivity", false, HotelBookingActivity.class);
    }

    /**
     * Get corresponding bindings.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // Keys are fully qualified class names, so each dependency is resolved by type alone with
        // no qualifier. HotelBookingActivity.class is passed as the requester, so a missing
        // binding is reported against this activity.
        apiUtilsBinding = (Binding<APIUtils>) linker.requestBinding("com.fenlario.common.util.APIUtils", HotelBookingActivity.class, getClass().getClassLoader());
        mktgApiRequestServiceBinding = (Binding<MobileMktgApiRequestService>) linker.requestBinding("com.fenlario.common.api.service.mktg.MobileMktgApiRequestService", HotelBookingActivity.class, getClass().getClassLoader());
        dataProcessorBinding = (Binding<DataProcessor>) linker.requestBinding("com.fenlario.dataengine.DataProcessor", HotelBookingActivity.class, getClass().getClassLoader());
        sharedPrefsUtilsBinding = (Binding<SharedPrefsUtils>) linker.requestBinding("com.fenlario.hotels.common.util.SharedPrefsUtils", HotelBookingActivity.class, getClass().getClassLoader());
        viewUtilsBinding = (Binding<ViewUtils>) linker.requestBinding("com.fenlario.hotels.common.util.ViewUtils", HotelBookingActivity.class, getClass().getClassLoader());
        amenityUtilsBinding = (Binding<AmenityUtils>) linker.requestBinding("com.fenlario.hotels.common.util.AmenityUtils", HotelBookingActivity.class, getClass().getClassLoader());
        hotelSolutionUtilsBinding = (Binding<HotelSolutionUtils>) linker.requestBinding("com.fenlario.hotels.common.util.HotelSolutionUtils", HotelBookingActivity.class, getClass().getClassLoader());
        searchResultModelBinding = (Binding<SearchResultModel>) linker.requestBinding("com.fenlario.search.model.SearchResultModel", HotelBookingActivity.class, getClass().getClassLoader());
        bookingModelBinding = (Binding<HotelBookingModel>) linker.requestBinding("com.fenlario.hotels.model.booking.HotelBookingModel", HotelBookingActivity.class, getClass().getClassLoader());
        trackingHelperBinding = (Binding<TrackingHelper>) linker.requestBinding("com.fenlario.omniture.TrackingHelper", HotelBookingActivity.class, getClass().getClassLoader());
        discountCodeUtilsBinding = (Binding<DiscountCodeUtils>) linker.requestBinding("com.fenlario.hotels.common.util.DiscountCodeUtils", HotelBookingActivity.class, getClass().getClassLoader());
        postPurchaseDataBinding = (Binding<PostPurchaseDataObject>) linker.requestBinding("com.fenlario.hotels.model.booking.PostPurchaseDataObject", HotelBookingActivity.class, getClass().getClassLoader());
        // The trailing false, true arguments mean the superclass is not required to have
        // injectable members of its own, and that its binding is treated as a library binding.
        hwFragmentActivityBinding = (Binding<HwFragmentActivity>) linker.requestBinding("members/com.fenlario.hotels.fragment.HwFragmentActivity", HotelBookingActivity.class, getClass().getClassLoader(), false, true);  
    }

    /**
     * Add members to the injection queue.
     */ 
    @Override 
    public void getDependencies(Set<Binding<?>> injectedBindings, Set<Binding<?>> dependentBindings) {
        // Every binding goes into the members set and none into the first set, because get uses
        // only the no-argument constructor and every dependency is field-injected.
        dependentBindings.add(apiUtilsBinding);
        dependentBindings.add(mktgApiRequestServiceBinding);
        dependentBindings.add(dataProcessorBinding);
        dependentBindings.add(sharedPrefsUtilsBinding);
        dependentBindings.add(viewUtilsBinding);
        dependentBindings.add(amenityUtilsBinding);
        dependentBindings.add(hotelSolutionUtilsBinding);
        dependentBindings.add(searchResultModelBinding);
        dependentBindings.add(bookingModelBinding);
        dependentBindings.add(trackingHelperBinding);
        dependentBindings.add(discountCodeUtilsBinding);
        dependentBindings.add(postPurchaseDataBinding);
        dependentBindings.add(hwFragmentActivityBinding);
    }

    /**
     * Create a "new" instance of this class.
     */
    @Override
    public HotelBookingActivity get() {
        // No constructor arguments are needed; the activity's dependencies are assigned by
        // injectMembers immediately afterwards.
        HotelBookingActivity result = new HotelBookingActivity();
        injectMembers(result);
        return result;
    }

    /**
     * Inject existing instance.
     */
    @Override
    public void injectMembers(HotelBookingActivity object) {
        // Each binding's get returns an instance according to that binding's own scope. The fields
        // are assigned in declaration order, and the superclass binding fills HwFragmentActivity's
        // fields on the same object last.
        object.apiUtils = apiUtilsBinding.get();
        object.mktgApiRequestService = mktgApiRequestServiceBinding.get();
        object.dataProcessor = dataProcessorBinding.get();
        object.sharedPrefsUtils = sharedPrefsUtilsBinding.get();
        object.viewUtils = viewUtilsBinding.get();
        object.amenityUtils = amenityUtilsBinding.get();
        object.hotelSolutionUtils = hotelSolutionUtilsBinding.get();
        object.searchResultModel = searchResultModelBinding.get();
        object.bookingModel = bookingModelBinding.get();
        object.trackingHelper = trackingHelperBinding.get();
        object.discountCodeUtils = discountCodeUtilsBinding.get();
        object.postPurchaseData = postPurchaseDataBinding.get();
        // Delegating here, rather than keeping superclass fields in this adapter, means the
        // superclass's injected fields are defined only by its own binding.
        hwFragmentActivityBinding.injectMembers(object);
    }
}
