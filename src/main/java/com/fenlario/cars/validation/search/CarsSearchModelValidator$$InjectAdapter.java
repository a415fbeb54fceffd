/*
 * Dagger binding for CarsSearchModelValidator: get calls createInstance, which builds a new
 * validator through the no-argument constructor, and no members are injected.
 */
package com.fenlario.cars.validation.search;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class CarsSearchModelValidator$$InjectAdapter
  extends Binding<CarsSearchModelValidator>
  implements Provider<CarsSearchModelValidator>
{
  public CarsSearchModelValidator$$InjectAdapter()
  {
    super("com.fenlario.cars.validation.search.CarsSearchModelValidator", "members/com.fenlario.cars.validation.search.CarsSearchModelValidator", true, CarsSearchModelValidator.class);
  }
  
  public CarsSearchModelValidator createInstance() {
    return new CarsSearchModelValidator();
  }

  public CarsSearchModelValidator get() {
    return createInstance();
  }
}
