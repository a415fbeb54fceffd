/*
 * Injector interface for HwAlertDialogFragment, marked FragmentScope, with a nested abstract
 * Builder extending AndroidInjector.Builder for that dialog type.
 */
package com.fenlario.common.fragment.di.subcomponent;

import com.fenlario.common.fragment.HwAlertDialogFragment;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.AndroidInjector;

@FragmentScope
public interface HwAlertDialogFragmentSubComponent extends AndroidInjector<HwAlertDialogFragment> {
    abstract class Builder extends AndroidInjector.Builder<HwAlertDialogFragment> {}
}
