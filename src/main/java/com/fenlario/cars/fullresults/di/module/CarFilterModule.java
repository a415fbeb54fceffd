/*
 * Supplies a new CarFilterModel, typed as ICarFilterModel, on every call;
 * CarFilterModule_ProvideCarFilterModelFactory calls it for each request.
 */
package com.fenlario.cars.fullresults.di.module;

import com.fenlario.cars.dataobjects.CarFilterModel;
import com.fenlario.cars.dataobjects.ICarFilterModel;
import com.fenlario.di.scopes.ActivityScope;

public abstract class CarFilterModule {

    @ActivityScope
    static ICarFilterModel provideCarFilterModel() {
        return new CarFilterModel();
    }
}
