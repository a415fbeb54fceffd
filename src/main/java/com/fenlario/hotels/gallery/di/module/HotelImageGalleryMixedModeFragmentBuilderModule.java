/*
 * Registers the gallery fragment's subcomponent builder in the map of injector factories keyed by
 * class. dagger.android can then find the right injector when a HotelImageGalleryMixedModeFragment
 * is injected.
 */
package com.fenlario.hotels.gallery.di.module;

import com.fenlario.hotels.gallery.di.subcomponent.HotelImageGalleryMixedModeFragmentSubComponent;
import com.fenlario.hotels.gallery.fragment.HotelImageGalleryMixedModeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module
public abstract class HotelImageGalleryMixedModeFragmentBuilderModule {
  @Binds
  @IntoMap
  @ClassKey(HotelImageGalleryMixedModeFragment.class)
  abstract AndroidInjector.Factory<?> bind(HotelImageGalleryMixedModeFragmentSubComponent.Builder builder);
}
