/*
 * Defines an injector for the discount dialog whose bindings carry the fragment scope.
 */
package com.fenlario.hotels.booking.discount.di.subcomponent;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotels.booking.discount.fragment.HotelBookingDiscountDialog;

import dagger.android.AndroidInjector;

@FragmentScope
public interface HotelBookingDiscountDialogSubComponent extends AndroidInjector<HotelBookingDiscountDialog> {

    /**
     * Builder, via AndroidInjector.Builder, produces this injector for one dialog instance.
     */
    abstract class Builder
    extends AndroidInjector.Builder<HotelBookingDiscountDialog> {}
}
