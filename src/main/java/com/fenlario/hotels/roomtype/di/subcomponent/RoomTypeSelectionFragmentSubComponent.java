package com.fenlario.hotels.roomtype.di.subcomponent;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotels.roomtype.fragment.RoomTypeSelectionFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface RoomTypeSelectionFragmentSubComponent extends AndroidInjector {
    @Override
    void inject(Object fragment);

    /**
     * The raw AndroidInjector takes Object; this Builder fixes the seed type to
     * RoomTypeSelectionFragment.
     */
    abstract class Builder extends AndroidInjector.Builder<RoomTypeSelectionFragment> {}
}
