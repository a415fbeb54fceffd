/*
 * Fragment-scoped Dagger subcomponent that injects a FullScreenMapFragment; its Builder extends
 * AndroidInjector.Builder for that same fragment type.
 */
package com.fenlario.cars.common.map.di.subcomponent;

import com.fenlario.cars.common.map.fragment.FullScreenMapFragment;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.AndroidInjector;

@FragmentScope
public interface FullScreenMapFragmentSubComponent extends AndroidInjector<FullScreenMapFragment> {

    abstract class Builder extends AndroidInjector.Builder<FullScreenMapFragment> {}
}
