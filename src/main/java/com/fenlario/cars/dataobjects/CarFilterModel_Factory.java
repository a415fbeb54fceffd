/*
 * Dagger factory for CarFilterModel: get() and newInstance() each build a fresh model, while
 * create() returns one shared factory instance.
 */
package com.fenlario.cars.dataobjects;

import dagger.internal.Factory;

public final class CarFilterModel_Factory implements Factory<CarFilterModel> {
  private static final CarFilterModel_Factory INSTANCE = new CarFilterModel_Factory();

  @Override
  public CarFilterModel get() {
    return new CarFilterModel();
  }

  public static CarFilterModel_Factory create() {
    return INSTANCE;
  }

  public static CarFilterModel newInstance() {
    return new CarFilterModel();
  }
}
