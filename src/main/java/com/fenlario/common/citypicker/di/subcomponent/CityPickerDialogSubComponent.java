/*
 * Fragment-scoped injector for CityPickerDialog whose nested abstract Builder extends the
 * AndroidInjector builder that the builder module's binding accepts.
 */
package com.fenlario.common.citypicker.di.subcomponent;

import com.fenlario.common.citypicker.CityPickerDialog;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.AndroidInjector;

@FragmentScope
public interface CityPickerDialogSubComponent extends AndroidInjector<CityPickerDialog> {
    abstract class Builder extends AndroidInjector.Builder<CityPickerDialog> {
    }
}
