/*
 * Declares a Dagger subcomponent whose single inject method fills the injected fields of a
 * CarResultsNavController, created through its nested Builder.
 */
package com.fenlario.cars.fullresults.di.subcomponent;

import com.fenlario.cars.fullresults.activity.CarResultsNavController;

import dagger.Subcomponent;

@Subcomponent
public interface CarResultsNavControllerSubcomponent {

    @Subcomponent.Builder
    interface Builder {
        CarResultsNavControllerSubcomponent build();
    }

    void inject(CarResultsNavController presenter);
}
