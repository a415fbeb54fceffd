/*
 * Declares a Dagger subcomponent used to field-inject a CarResultsDataLayer; the data layer's
 * constructor builds it through the Builder.
 */
package com.fenlario.cars.fullresults.di.subcomponent;

import com.fenlario.cars.fullresults.model.CarResultsDataLayer;

import dagger.Subcomponent;

@Subcomponent()
public interface CarResultsDataLayerSubComponent {

    @Subcomponent.Builder
    interface Builder {
        CarResultsDataLayerSubComponent build();
    }

    void inject(CarResultsDataLayer carResultsDataLayer);
}
