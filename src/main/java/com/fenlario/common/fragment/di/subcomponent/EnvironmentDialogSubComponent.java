/*
 * Injector interface for EnvironmentDialog, marked FragmentScope; its nested abstract Builder
 * extends AndroidInjector.Builder to create that injector.
 */
package com.fenlario.common.fragment.di.subcomponent;

import com.fenlario.common.fragment.EnvironmentDialog;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.AndroidInjector;

@FragmentScope
public interface EnvironmentDialogSubComponent extends AndroidInjector<EnvironmentDialog> {

    abstract class Builder extends AndroidInjector.Builder<EnvironmentDialog> {}
}
