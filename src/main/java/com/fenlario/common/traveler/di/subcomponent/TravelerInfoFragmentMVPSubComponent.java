package com.fenlario.common.traveler.di.subcomponent;

import com.fenlario.common.traveler.fragment.TravelerInfoFragmentMVP;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.AndroidInjector;

/**
 * Fragment-scoped injector for TravelerInfoFragmentMVP. FragmentScope bindings live as long as
 * this subcomponent.
 */
@FragmentScope
public interface TravelerInfoFragmentMVPSubComponent extends AndroidInjector {

    public abstract class Builder extends AndroidInjector.Builder<TravelerInfoFragmentMVP> {
    }

    /**
     * inject takes Object because the raw AndroidInjector is extended, so an argument of the wrong
     * type is not caught at compile time.
     */
    @Override
    void inject(Object instance);
}
