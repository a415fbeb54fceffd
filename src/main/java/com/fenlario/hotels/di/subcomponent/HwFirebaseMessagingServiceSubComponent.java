/*
 * Injector for HwFirebaseMessagingService in service scope; its Builder is what the builder module
 * binds to create it.
 */
package com.fenlario.hotels.di.subcomponent;

import com.fenlario.di.scopes.ServiceScope;
import com.fenlario.hotels.HwFirebaseMessagingService;

import dagger.android.AndroidInjector;

@ServiceScope
public interface HwFirebaseMessagingServiceSubComponent extends AndroidInjector<HwFirebaseMessagingService> {

  abstract class Builder extends AndroidInjector.Builder<HwFirebaseMessagingService> {}
}
