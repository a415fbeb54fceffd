package com.fenlario.common.fragment.di.subcomponent;

import com.fenlario.common.fragment.HwPhoneDialogFragment;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.AndroidInjector;

@FragmentScope
public interface HwPhoneDialogFragmentSubComponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    /**
     * Raw AndroidInjector makes inject take Object; only this Builder names HwPhoneDialogFragment.
     */
    abstract class Builder extends AndroidInjector.Builder<HwPhoneDialogFragment> {}
}
