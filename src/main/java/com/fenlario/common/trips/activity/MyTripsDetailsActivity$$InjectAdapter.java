/*
 * Creates MyTripsDetailsActivity instances and fills their injected fields from bindings looked up
 * by key. The linking method must run first: it fetches a binding for each of the four field types
 * plus the members binding for HwFragmentActivity, and the dependency method reports those same
 * five bindings. Injection copies each binding's value into the matching field and then hands the
 * object to the superclass binding, so get and a() each return a new, fully injected activity.
 */
package com.fenlario.common.trips.activity;

import b.a.b_2;
import b.a.h;

import com.fenlario.hotels.common.util.AmenityUtils;
import com.fenlario.hotels.fragment.HwFragmentActivity;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.hotels.model.booking.PostPurchaseDataObject;
import com.fenlario.mytrips.model.summary.MyTripsSummaryDataObject;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding that creates {@link MyTripsDetailsActivity} and injects its fields.
 */
public final class MyTripsDetailsActivity$$InjectAdapter extends b_2<MyTripsDetailsActivity> implements b.b_2<MyTripsDetailsActivity>, Provider<MyTripsDetailsActivity>
{
    /**
     * These stay null until a(h) runs, and get and injection read them, so linking must come
     * first.
     */
    private b_2<AmenityUtils> amenityUtilsBinding;
  private b_2<MyTripsSummaryDataObject> summaryBinding;
  private b_2<HotelBookingModel> bookingModelBinding;
  private b_2<PostPurchaseDataObject> postPurchaseBinding;
  private b_2<HwFragmentActivity> fragmentActivityBinding;


public MyTripsDetailsActivity$$InjectAdapter()
  {
  // The second key, with the "members/" prefix, has the same form this adapter uses when it
  // requests the superclass binding.
  super("com.fenlario.common.trips.activity.MyTripsDetailsActivity", "members/com.fenlario.common.trips.activity.MyTripsDetailsActivity", false, MyTripsDetailsActivity.class);
  }


/**
 * Requests the bindings of the injected fields and of the superclass members.
 */
    @Override
     public void a(final h linker)
  {
    // Each lookup passes the activity class and this adapter's own class loader along with the
    // key.
    this.amenityUtilsBinding =  (b_2<AmenityUtils>)linker.a("com.fenlario.hotels.common.util.AmenityUtils", MyTripsDetailsActivity.class, getClass().getClassLoader());
    this.summaryBinding =  (b_2<MyTripsSummaryDataObject>)linker.a("com.fenlario.mytrips.model.summary.MyTripsSummaryDataObject", MyTripsDetailsActivity.class, getClass().getClassLoader());
    this.bookingModelBinding =  (b_2<HotelBookingModel>)linker.a("com.fenlario.hotels.model.booking.HotelBookingModel", MyTripsDetailsActivity.class, getClass().getClassLoader());
    this.postPurchaseBinding =  (b_2<PostPurchaseDataObject>)linker.a("com.fenlario.hotels.model.booking.PostPurchaseDataObject", MyTripsDetailsActivity.class, getClass().getClassLoader());
    // Unlike the field lookups, the superclass lookup uses the "members/" key and two extra
    // boolean arguments.
    this.fragmentActivityBinding =  (b_2<HwFragmentActivity>)linker.a("members/com.fenlario.hotels.fragment.HwFragmentActivity", MyTripsDetailsActivity.class, getClass().getClassLoader(), false, true);
  }

/**
 * Adds the field and superclass bindings to the dependency set.
 */
    @Override
     public void a(final Set<b_2<?>> injectMe,
       final Set<b_2<?>> binds)
  {
    // Only binds receives entries; injectMe is left unchanged.
    binds.add(amenityUtilsBinding);
    binds.add(summaryBinding);
    binds.add(bookingModelBinding);
    binds.add(postPurchaseBinding);
    binds.add(fragmentActivityBinding);
  }

    @Override
     public MyTripsDetailsActivity get()
  {
    // Delegates to a(), so every get call builds a new activity rather than reusing one.
    return a();
  }

/**
 * Returns a new, fully injected activity.
 */
     public MyTripsDetailsActivity a()
  {
    final MyTripsDetailsActivity result = new MyTripsDetailsActivity();
    a(result);
    return result;
  }

/**
 * Injects the fields of the activity, then the members of its superclass.
 */
    @Override
     public void a(final MyTripsDetailsActivity object)
  {
      object.amenityUtils = amenityUtilsBinding.get();
    object.tripsSummary = summaryBinding.get();
    object.bookingModel = bookingModelBinding.get();
    object.postPurchaseData = postPurchaseBinding.get();
    fragmentActivityBinding.a(object);
  }

}
