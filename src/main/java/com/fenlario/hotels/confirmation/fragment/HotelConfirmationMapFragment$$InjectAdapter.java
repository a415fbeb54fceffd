/*
 * Creates and fills a HotelConfirmationMapFragment for the injection framework. The constructor
 * passes the fragment's class name, the same name prefixed with members/, false and the class
 * object to the superclass. a(b.a.h) stores into each binding field the result of linker.a for
 * that field's key: ten plain type names and one members/ key for HwFragment. a(Set, Set) adds all
 * eleven bindings to the member-injection set. get() and a() build a fragment with its no-argument
 * constructor, then a(result) sets the ten fields and passes the fragment to the HwFragment
 * binding. The linking call must come first, because every binding field is null until it runs.
 */
package com.fenlario.hotels.confirmation.fragment;

import b.a.b_2;

import com.android.volley.toolbox.ImageLoader;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.notification.utils.NotificationUtils;
import com.fenlario.hotels.common.util.AmenityUtils;
import com.fenlario.hotels.common.util.LocaleUtils;
import com.fenlario.hotels.common.util.MapUtils;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.fragment.HwFragment;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.hotels.model.booking.PostPurchaseDataObject;
import com.fenlario.hotels.model.search.HotelSearchModel;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding that injects the fields of {@link HotelConfirmationMapFragment}.
 */
public final class HotelConfirmationMapFragment$$InjectAdapter extends b_2
        implements b.b_2<HotelConfirmationMapFragment>, Provider
{
    /**
     * One binding per injected field of the fragment. Each is null until a(b.a.h) assigns it, so
     * injecting before linking would dereference null.
     */
    private b_2<Logger> loggerBinding;
    private b_2<ImageLoader> imageLoaderBinding;
    private b_2<ViewUtils> viewUtilsBinding;
    private b_2<AmenityUtils> amenityUtilsBinding;
    private b_2<HotelBookingModel> bookingModelBinding;
    private b_2<HotelSearchModel> searchModelBinding;
    private b_2<PostPurchaseDataObject> postPurchaseDataBinding;
    private b_2<MapUtils> mapUtilsBinding;
    private b_2<NotificationUtils> notificationUtilsBinding;
    private b_2<LocaleUtils> localeUtilsBinding;
    /**
     * Keyed by the members/ form of HwFragment's name instead of a plain type name.
     * a(HotelConfirmationMapFragment) hands the fragment to it after this class's own fields are
     * set.
     */
    private b_2<HwFragment> hwFragmentBinding;

    /**
     * Creates a binding to {@link HotelConfirmationMapFragment}'s fields.
     */
    public HotelConfirmationMapFragment$$InjectAdapter()
    {
        // The second argument is the first with the members/ prefix, the same form this adapter
        // uses for the HwFragment key in a(b.a.h).
        super("com.fenlario.hotels.confirmation.fragment.HotelConfirmationMapFragment", "members/com.fenlario.hotels.confirmation.fragment.HotelConfirmationMapFragment", false, HotelConfirmationMapFragment.class);
    }

    /**
     * Resolves the bindings of the injected fields.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void a(b.a.h linker)
    {
        // Each key is the fully qualified name of the field's type, passed with the fragment class
        // and this adapter's class loader.
        loggerBinding = (b_2<Logger>) linker.a("com.fenlario.common.logging.Logger", HotelConfirmationMapFragment.class, HotelConfirmationMapFragment$$InjectAdapter.class.getClassLoader());
        imageLoaderBinding = (b_2<ImageLoader>) linker.a("com.android.volley.toolbox.ImageLoader", HotelConfirmationMapFragment.class, HotelConfirmationMapFragment$$InjectAdapter.class.getClassLoader());
        viewUtilsBinding = (b_2<ViewUtils>) linker.a("com.fenlario.hotels.common.util.ViewUtils", HotelConfirmationMapFragment.class, HotelConfirmationMapFragment$$InjectAdapter.class.getClassLoader());
        amenityUtilsBinding = (b_2<AmenityUtils>) linker.a("com.fenlario.hotels.common.util.AmenityUtils", HotelConfirmationMapFragment.class, HotelConfirmationMapFragment$$InjectAdapter.class.getClassLoader());
        bookingModelBinding = (b_2<HotelBookingModel>) linker.a("com.fenlario.hotels.model.booking.HotelBookingModel", HotelConfirmationMapFragment.class, HotelConfirmationMapFragment$$InjectAdapter.class.getClassLoader());
        searchModelBinding = (b_2<HotelSearchModel>) linker.a("com.fenlario.hotels.model.search.HotelSearchModel", HotelConfirmationMapFragment.class, HotelConfirmationMapFragment$$InjectAdapter.class.getClassLoader());
        postPurchaseDataBinding = (b_2<PostPurchaseDataObject>) linker.a("com.fenlario.hotels.model.booking.PostPurchaseDataObject", HotelConfirmationMapFragment.class, HotelConfirmationMapFragment$$InjectAdapter.class.getClassLoader());
        mapUtilsBinding = (b_2<MapUtils>) linker.a("com.fenlario.hotels.common.util.MapUtils", HotelConfirmationMapFragment.class, HotelConfirmationMapFragment$$InjectAdapter.class.getClassLoader());
        notificationUtilsBinding = (b_2<NotificationUtils>) linker.a("com.fenlario.common.notification.utils.NotificationUtils", HotelConfirmationMapFragment.class, HotelConfirmationMapFragment$$InjectAdapter.class.getClassLoader());
        localeUtilsBinding = (b_2<LocaleUtils>) linker.a("com.fenlario.hotels.common.util.LocaleUtils", HotelConfirmationMapFragment.class, HotelConfirmationMapFragment$$InjectAdapter.class.getClassLoader());
        // Unlike the ten calls above, this one uses the members/ key and passes two extra
        // arguments, false and true.
        hwFragmentBinding = (b_2<HwFragment>) linker.a("members/com.fenlario.hotels.fragment.HwFragment", HotelConfirmationMapFragment.class, HotelConfirmationMapFragment$$InjectAdapter.class.getClassLoader(), false, true);
    }

    /**
     * Adds the bindings of the injected fields and of the base class.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void a(Set required, Set injectMembersBindings)
    {
        // Every linked binding goes into injectMembersBindings, including the HwFragment one; the
        // required set is left untouched.
        injectMembersBindings.add(loggerBinding);
        injectMembersBindings.add(imageLoaderBinding);
        injectMembersBindings.add(viewUtilsBinding);
        injectMembersBindings.add(amenityUtilsBinding);
        injectMembersBindings.add(bookingModelBinding);
        injectMembersBindings.add(searchModelBinding);
        injectMembersBindings.add(postPurchaseDataBinding);
        injectMembersBindings.add(mapUtilsBinding);
        injectMembersBindings.add(notificationUtilsBinding);
        injectMembersBindings.add(localeUtilsBinding);
        injectMembersBindings.add(hwFragmentBinding);
    }

    @Override
    public Object get()
    {
        // Delegates to a(), so every call builds a new fragment rather than returning a shared
        // one.
        return a();
    }

    /**
     * Returns a fully-constructed instance, with its dependencies satisfied and its members injected.
     */
    public HotelConfirmationMapFragment a()
    {
      // Built with the no-argument constructor; its fields are empty until a(result) on the next
      // line.
      HotelConfirmationMapFragment result = new HotelConfirmationMapFragment();
      a(result);
      return result;
    }

    /**
     * Injects dependencies into the fields of {@code result}.
     */
    @Override
    public void a(HotelConfirmationMapFragment result)
    {
        // Fields are set in the same order the bindings were linked, each from its binding's
        // get().
        result.logger = loggerBinding.get();
        result.imageLoader = imageLoaderBinding.get();
        result.viewUtils = viewUtilsBinding.get();
        result.amenityUtils = amenityUtilsBinding.get();
        result.bookingModel = bookingModelBinding.get();
        result.searchModel = searchModelBinding.get();
        result.postPurchaseData = postPurchaseDataBinding.get();
        result.mapUtils = mapUtilsBinding.get();
        result.notificationUtils = notificationUtilsBinding.get();
        result.localeUtils = localeUtilsBinding.get();
        // Runs after this class's ten fields are assigned.
        hwFragmentBinding.a(result);
    }
}
