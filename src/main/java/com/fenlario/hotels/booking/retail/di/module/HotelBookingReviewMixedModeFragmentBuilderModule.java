/*
 * Abstract module whose single method binds the fragment subcomponent's Builder as a
 * wildcard-typed AndroidInjector.Factory.
 */
package com.fenlario.hotels.booking.retail.di.module;

import com.fenlario.hotels.booking.retail.di.subcomponent.HotelBookingReviewMixedModeFragmentSubComponent;

import dagger.android.AndroidInjector;

public abstract class HotelBookingReviewMixedModeFragmentBuilderModule {
  abstract AndroidInjector.Factory<?> bind(HotelBookingReviewMixedModeFragmentSubComponent.Builder builder);
}
