/*
 * Dagger subcomponent, under receiver scope, that injects HotelTripDetailIntentReceiver; the
 * receiver builder module registers its builder as an injector factory.
 */
package com.fenlario.hotels.tripdetails.di.subcomponent;

import com.fenlario.di.scopes.ReceiverScope;
import com.fenlario.hotels.tripdetails.receiver.HotelTripDetailIntentReceiver;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@ReceiverScope
@Subcomponent()
public interface HotelTripDetailIntentReceiverSubComponent extends AndroidInjector<HotelTripDetailIntentReceiver> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HotelTripDetailIntentReceiver> {}
}
