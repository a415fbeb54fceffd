/*
 * A fragment-scoped AndroidInjector for the opaque booking fragment, whose empty abstract Builder
 * inherits AndroidInjector.Builder's instance seeding and build steps.
 */
package com.fenlario.hotels.booking.opaque.di.subcomponent;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotels.booking.opaque.fragment.HotelOpaqueBookingFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface HotelOpaqueBookingFragmentSubComponent extends AndroidInjector<HotelOpaqueBookingFragment> {
    abstract class Builder extends AndroidInjector.Builder<HotelOpaqueBookingFragment> { }
}
