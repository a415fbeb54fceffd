/*
 * Registers the receiver's subcomponent builder in dagger.android's class-keyed map of injector
 * factories, so HotelTripDetailIntentReceiver instances are injected through that subcomponent.
 */
package com.fenlario.hotels.tripdetails.di.module;

import com.fenlario.hotels.tripdetails.di.subcomponent.HotelTripDetailIntentReceiverSubComponent;
import com.fenlario.hotels.tripdetails.receiver.HotelTripDetailIntentReceiver;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module
public abstract class HotelTripDetailIntentReceiverBuilderModule {

    @Binds
    @IntoMap
    @ClassKey(HotelTripDetailIntentReceiver.class)
    abstract AndroidInjector.Factory<?> bind(HotelTripDetailIntentReceiverSubComponent.Builder builder);
}
