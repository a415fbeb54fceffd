/*
 * Registers HotelPhotoFragment's subcomponent builder in Dagger's Android injector map, keyed by
 * the fragment class, so injecting that fragment builds HotelPhotoFragmentSubComponent.
 */
package com.fenlario.hotels.photos.di.module;

import com.fenlario.hotels.photos.di.subcomponent.HotelPhotoFragmentSubComponent;
import com.fenlario.hotels.photos.fragment.HotelPhotoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {HotelPhotoFragmentSubComponent.class})
public abstract class HotelPhotoFragmentBuilderModule {

    // @Binds exposes the Builder as the map's AndroidInjector.Factory value, and @ClassKey sets
    // the lookup key.
    @Binds
    @IntoMap
    @ClassKey(HotelPhotoFragment.class)
    abstract AndroidInjector.Factory<?> bind(HotelPhotoFragmentSubComponent.Builder builder);
}
