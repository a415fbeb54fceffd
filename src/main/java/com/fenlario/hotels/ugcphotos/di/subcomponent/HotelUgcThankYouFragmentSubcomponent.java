/*
 * Fragment-scoped injector for HotelUgcThankYouFragment. HotelUgcThankYouFragmentBuilderModule
 * exposes its Builder as the AndroidInjector.Factory that creates the injector.
 */
package com.fenlario.hotels.ugcphotos.di.subcomponent;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotels.ugcphotos.fragment.HotelUgcThankYouFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface HotelUgcThankYouFragmentSubcomponent extends AndroidInjector<HotelUgcThankYouFragment> {
    abstract class Builder extends AndroidInjector.Builder<HotelUgcThankYouFragment> {}
}
