package com.fenlario.hotels.details.di.subcomponent;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotels.details.fragment.HotelDetailsMixedModeFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface HotelDetailsMixedModeFragmentSubComponent
        extends AndroidInjector
{
    /**
     * Takes Object, so the type of the target is not checked at compile time; the Builder below
     * ties it to HotelDetailsMixedModeFragment.
     */
    @Override
    void inject(Object instance);

    abstract class Builder extends AndroidInjector.Builder<HotelDetailsMixedModeFragment>{}
}
