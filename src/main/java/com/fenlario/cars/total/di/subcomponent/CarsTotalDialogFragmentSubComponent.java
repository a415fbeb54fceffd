/*
 * A Dagger subcomponent, scoped per fragment, that injects CarsTotalDialogFragment. Its nested
 * abstract Builder creates it through AndroidInjector.Builder.
 */
package com.fenlario.cars.total.di.subcomponent;

import com.fenlario.cars.total.fragment.CarsTotalDialogFragment;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.AndroidInjector;

@FragmentScope
public interface CarsTotalDialogFragmentSubComponent extends AndroidInjector<CarsTotalDialogFragment> {
    abstract class Builder extends AndroidInjector.Builder<CarsTotalDialogFragment> {

    }
}
