package com.fenlario.hotels.roomtype.di.subcomponent;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotels.roomtype.fragment.BedTypeSelectionFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface BedTypeSelectionFragmentSubComponent extends AndroidInjector {
    @Override
    void inject(Object fragment);

    /**
     * The raw AndroidInjector takes Object; this Builder fixes the seed type to
     * BedTypeSelectionFragment.
     */
    abstract class Builder extends AndroidInjector.Builder<BedTypeSelectionFragment> { }
}
