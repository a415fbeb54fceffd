/*
 * FragmentScope-marked injector interface for ForceAPIErrorDialog, with a nested abstract Builder
 * that extends AndroidInjector.Builder for the same type.
 */
package com.fenlario.common.fragment.di.subcomponent;

import com.fenlario.common.fragment.ForceAPIErrorDialog;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.AndroidInjector;

@FragmentScope
public interface ForceAPIErrorDialogSubComponent extends AndroidInjector<ForceAPIErrorDialog> {


    abstract class Builder extends AndroidInjector.Builder<ForceAPIErrorDialog> {}
}
