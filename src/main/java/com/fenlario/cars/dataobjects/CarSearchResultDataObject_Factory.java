/*
 * Supplies CarSearchResultDataObject instances for Dagger: get and newInstance each build a fresh
 * object through the constructor, while create always returns the one shared factory.
 */
package com.fenlario.cars.dataobjects;

import dagger.internal.Factory;

public final class CarSearchResultDataObject_Factory implements Factory<CarSearchResultDataObject>
{
  private static final CarSearchResultDataObject_Factory INSTANCE = new CarSearchResultDataObject_Factory();

  @Override
  public CarSearchResultDataObject get()
  {  
    return new CarSearchResultDataObject();
  }

  public static CarSearchResultDataObject_Factory create() {
    return INSTANCE;
  }

  public static CarSearchResultDataObject newInstance() {
    return new CarSearchResultDataObject();
  }
}
