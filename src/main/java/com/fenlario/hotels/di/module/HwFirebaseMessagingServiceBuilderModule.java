/*
 * Binds the messaging service's subcomponent builder as an AndroidInjector factory, so the service
 * is injected through that subcomponent.
 */
package com.fenlario.hotels.di.module;

import com.fenlario.hotels.di.subcomponent.HwFirebaseMessagingServiceSubComponent;

import dagger.android.AndroidInjector;

public abstract class HwFirebaseMessagingServiceBuilderModule {
  abstract AndroidInjector.Factory<?> bind(HwFirebaseMessagingServiceSubComponent.Builder builder);
}
