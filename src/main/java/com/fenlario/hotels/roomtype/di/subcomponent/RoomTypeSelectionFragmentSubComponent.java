/*
 * A FragmentScope injector for RoomTypeSelectionFragment. Its Builder inherits from
 * AndroidInjector.Builder, which takes the fragment instance and builds a subcomponent that
 * injects it.
 */
package com.fenlario.hotels.roomtype.di.subcomponent;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotels.roomtype.fragment.RoomTypeSelectionFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface RoomTypeSelectionFragmentSubComponent extends AndroidInjector<RoomTypeSelectionFragment> {

    /**
     * This Builder seeds the subcomponent with a
     * RoomTypeSelectionFragment.
     */
    abstract class Builder extends AndroidInjector.Builder<RoomTypeSelectionFragment> {}
}
