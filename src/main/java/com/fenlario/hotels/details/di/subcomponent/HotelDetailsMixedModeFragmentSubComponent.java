/*
 * Gives HotelDetailsMixedModeFragment an AndroidInjector under FragmentScope. The nested Builder
 * inherits AndroidInjector.Builder, which takes the fragment through seedInstance before build().
 */
package com.fenlario.hotels.details.di.subcomponent;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotels.details.fragment.HotelDetailsMixedModeFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface HotelDetailsMixedModeFragmentSubComponent
        extends AndroidInjector<HotelDetailsMixedModeFragment>
{

    abstract class Builder extends AndroidInjector.Builder<HotelDetailsMixedModeFragment>{}
}
