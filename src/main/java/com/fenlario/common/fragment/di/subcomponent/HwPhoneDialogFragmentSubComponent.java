/*
 * Injector interface for HwPhoneDialogFragment carrying FragmentScope, with a nested abstract
 * Builder that extends AndroidInjector.Builder for that fragment.
 */
package com.fenlario.common.fragment.di.subcomponent;

import com.fenlario.common.fragment.HwPhoneDialogFragment;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.AndroidInjector;

@FragmentScope
public interface HwPhoneDialogFragmentSubComponent extends AndroidInjector<HwPhoneDialogFragment> {

    abstract class Builder extends AndroidInjector.Builder<HwPhoneDialogFragment> {}
}
