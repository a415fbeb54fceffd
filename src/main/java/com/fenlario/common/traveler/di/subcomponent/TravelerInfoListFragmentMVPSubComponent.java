/*
 * Fragment-scoped injector for TravelerInfoListFragmentMVP. Its nested abstract Builder extends
 * AndroidInjector.Builder, so the list fragment instance is seeded before the subcomponent is
 * built.
 */
package com.fenlario.common.traveler.di.subcomponent;

import com.fenlario.common.traveler.fragment.TravelerInfoListFragmentMVP;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.AndroidInjector;

@FragmentScope
public interface TravelerInfoListFragmentMVPSubComponent extends AndroidInjector<TravelerInfoListFragmentMVP> {

    public abstract class Builder extends AndroidInjector.Builder<TravelerInfoListFragmentMVP> {
    }
}
