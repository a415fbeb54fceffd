/*
 * Fragment-scoped injector for TravelerInfoFragmentMVP. Its nested abstract Builder extends
 * AndroidInjector.Builder, so the fragment instance is seeded into the subcomponent before it is
 * built.
 */
package com.fenlario.common.traveler.di.subcomponent;

import com.fenlario.common.traveler.fragment.TravelerInfoFragmentMVP;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.AndroidInjector;

@FragmentScope
public interface TravelerInfoFragmentMVPSubComponent extends AndroidInjector<TravelerInfoFragmentMVP> {

    public abstract class Builder extends AndroidInjector.Builder<TravelerInfoFragmentMVP> {
    }
}
