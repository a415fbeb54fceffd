/*
 * Fragment-scoped injector for HotelUgcPhotosFragment. HotelUgcPhotosFragmentBuilderModule exposes
 * its Builder as the AndroidInjector.Factory that creates the injector.
 */
package com.fenlario.hotels.ugcphotos.di.subcomponent;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotels.ugcphotos.fragment.HotelUgcPhotosFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface HotelUgcPhotosFragmentSubcomponent extends AndroidInjector<HotelUgcPhotosFragment> {
    abstract class Builder extends AndroidInjector.Builder<HotelUgcPhotosFragment> {}
}
