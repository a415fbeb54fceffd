/*
 * Binds the CarsPaymentTotalFragment subcomponent's Builder under the AndroidInjector.Factory
 * type, so that fragment's injector can be obtained through a factory.
 */
package com.fenlario.cars.tripdetails.di.module;

import com.fenlario.cars.tripdetails.di.subcomponent.CarsPaymentTotalFragmentSubComponent;

import dagger.android.AndroidInjector;

public abstract class CarsPaymentTotalFragmentBuilderModule {

    abstract AndroidInjector.Factory<?> bind(CarsPaymentTotalFragmentSubComponent.Builder builder);
}
