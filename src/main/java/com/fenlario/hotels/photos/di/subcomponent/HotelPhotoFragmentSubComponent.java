/*
 * Declares a fragment-scoped Dagger subcomponent that injects HotelPhotoFragment; its Builder,
 * bound into the injector map, seeds the fragment instance and creates it.
 */
package com.fenlario.hotels.photos.di.subcomponent;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotels.photos.fragment.HotelPhotoFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
@FragmentScope
public interface HotelPhotoFragmentSubComponent extends AndroidInjector<HotelPhotoFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HotelPhotoFragment> { }

}
