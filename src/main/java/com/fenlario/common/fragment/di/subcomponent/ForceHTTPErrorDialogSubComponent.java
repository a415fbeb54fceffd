/*
 * Injector interface for ForceHTTPErrorDialog carrying the FragmentScope annotation; its nested
 * abstract Builder inherits AndroidInjector.Builder to build it.
 */
package com.fenlario.common.fragment.di.subcomponent;

import com.fenlario.common.fragment.ForceHTTPErrorDialog;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.AndroidInjector;

@FragmentScope
public interface ForceHTTPErrorDialogSubComponent extends AndroidInjector<ForceHTTPErrorDialog> {

    abstract class Builder extends AndroidInjector.Builder<ForceHTTPErrorDialog> {}
}
