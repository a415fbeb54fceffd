/*
 * Declares a fragment-scoped injector for CarsPaymentTotalFragment; its abstract Builder, an
 * AndroidInjector.Builder, creates the injector that fills that fragment's fields.
 */
package com.fenlario.cars.tripdetails.di.subcomponent;

import com.fenlario.cars.tripdetails.fragment.CarsPaymentTotalFragment;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.AndroidInjector;

@FragmentScope
public interface CarsPaymentTotalFragmentSubComponent extends AndroidInjector<CarsPaymentTotalFragment> {

    public static abstract class Builder extends AndroidInjector.Builder<CarsPaymentTotalFragment> { }
}
