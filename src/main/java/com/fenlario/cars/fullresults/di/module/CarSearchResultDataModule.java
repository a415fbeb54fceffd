/*
 * Creates the two search models for the results screen, and each call returns a new object: a
 * CarSearchResultDataObject typed as CarSearchResultModel, and a CarSearchModelImpl typed as
 * CarSearchModel. The two matching factory classes call these methods.
 */
package com.fenlario.cars.fullresults.di.module;

import com.fenlario.cars.dataobjects.CarSearchResultDataObject;
import com.fenlario.cars.dataobjects.CarSearchResultModel;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.cars.model.search.CarSearchModelImpl;
import com.fenlario.di.scopes.ActivityScope;

public abstract class CarSearchResultDataModule {

  @ActivityScope
  static CarSearchResultModel provideCarSearchResultModel() {
    return new CarSearchResultDataObject();
  }

  @ActivityScope
  static CarSearchModel provideCarSearchModel() {
    return new CarSearchModelImpl();
  }

}
