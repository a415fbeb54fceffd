/*
 * A FragmentScope injector for BedTypeSelectionFragment. Its Builder inherits from
 * AndroidInjector.Builder, which takes the fragment instance and builds a subcomponent whose
 * inject fills that fragment's fields.
 */
package com.fenlario.hotels.roomtype.di.subcomponent;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotels.roomtype.fragment.BedTypeSelectionFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface BedTypeSelectionFragmentSubComponent extends AndroidInjector<BedTypeSelectionFragment> {

    /**
     * This Builder seeds the subcomponent with a
     * BedTypeSelectionFragment.
     */
    abstract class Builder extends AndroidInjector.Builder<BedTypeSelectionFragment> { }
}
