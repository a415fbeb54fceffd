package com.fenlario.common.fragment.di.subcomponent;

import com.fenlario.common.fragment.EnvironmentDialog;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.AndroidInjector;

@FragmentScope
public interface EnvironmentDialogSubComponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    /**
     * Raw AndroidInjector makes inject take Object; only the Builder names EnvironmentDialog.
     */
    abstract class Builder extends AndroidInjector.Builder<EnvironmentDialog> {}
}
