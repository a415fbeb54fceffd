/*
 * Fragment-scoped subcomponent that injects HotelRetailBookingFragment; its Builder extends
 * AndroidInjector.Builder, which lets the builder module bind it as a factory.
 */
package com.fenlario.hotels.booking.retail.di.subcomponent;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotels.booking.retail.fragment.HotelRetailBookingFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface HotelBookingReviewMixedModeFragmentSubComponent extends AndroidInjector<HotelRetailBookingFragment> {

    abstract class Builder extends AndroidInjector.Builder<HotelRetailBookingFragment>{
    }
}
