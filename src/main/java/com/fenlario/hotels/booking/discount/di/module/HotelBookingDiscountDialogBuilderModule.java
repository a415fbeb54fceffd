/*
 * Declares an abstract bind method that types the discount dialog subcomponent's builder as a
 * generic AndroidInjector factory.
 */
package com.fenlario.hotels.booking.discount.di.module;

import com.fenlario.hotels.booking.discount.di.subcomponent.HotelBookingDiscountDialogSubComponent;

import dagger.android.AndroidInjector;

public abstract class HotelBookingDiscountDialogBuilderModule {
    abstract AndroidInjector.Factory<?> bind(HotelBookingDiscountDialogSubComponent.Builder builder);
}
