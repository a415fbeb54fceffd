/*
 * FragmentScope-marked injector interface for HwDialogFragment; its nested abstract Builder
 * extends AndroidInjector.Builder to construct the injector.
 */
package com.fenlario.common.fragment.di.subcomponent;

import com.fenlario.common.fragment.HwDialogFragment;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.AndroidInjector;

@FragmentScope
public interface HwDialogFragmentSubComponent extends AndroidInjector<HwDialogFragment> {
    abstract class Builder extends AndroidInjector.Builder<HwDialogFragment> {}
}
