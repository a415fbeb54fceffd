/*
 * FragmentScope-annotated injector interface for ForceUpdateDialogFragment, whose nested abstract
 * Builder extends AndroidInjector.Builder typed to that same fragment class.
 */
package com.fenlario.common.fragment.di.subcomponent;

import com.fenlario.common.fragment.ForceUpdateDialogFragment;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.AndroidInjector;

@FragmentScope
public interface ForceUpdateDialogFragmentSubComponent extends AndroidInjector<ForceUpdateDialogFragment> {

    abstract class Builder extends AndroidInjector.Builder<ForceUpdateDialogFragment> {}
}
