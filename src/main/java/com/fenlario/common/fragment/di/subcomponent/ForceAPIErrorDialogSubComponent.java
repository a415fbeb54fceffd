package com.fenlario.common.fragment.di.subcomponent;

import com.fenlario.common.fragment.ForceAPIErrorDialog;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.AndroidInjector;

@FragmentScope
public interface ForceAPIErrorDialogSubComponent extends AndroidInjector {

    @Override
    void inject(Object instance);

    /**
     * Raw AndroidInjector makes inject take Object; only the Builder names ForceAPIErrorDialog.
     */
    abstract class Builder extends AndroidInjector.Builder<ForceAPIErrorDialog> {}
}
