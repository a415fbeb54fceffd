/*
 * A fragment-scoped dagger-android injector for RateAppDialog; its nested abstract Builder is what
 * the builder module binds as the injector factory.
 */
package com.fenlario.common.rateapp.di.subcomponent;

import com.fenlario.common.rateapp.RateAppDialog;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.AndroidInjector;

@FragmentScope
public interface RateAppDialogSubComponent extends AndroidInjector<RateAppDialog> {
    abstract class Builder extends AndroidInjector.Builder<RateAppDialog> {
    }
}
