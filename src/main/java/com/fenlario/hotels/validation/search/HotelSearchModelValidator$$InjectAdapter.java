/*
 * Lets Dagger create HotelSearchModelValidator through its no-argument constructor. The true flag
 * marks the binding as singleton, and no attach step is needed because the class has no injected
 * fields.
 */
package com.fenlario.hotels.validation.search;

import javax.inject.Provider;

import dagger.internal.Binding;

/**
 * A {@code Binding} for {@link com.fenlario.hotels.validation.search.HotelSearchModelValidator}.
 */
public final class HotelSearchModelValidator$$InjectAdapter extends Binding<HotelSearchModelValidator>
    implements Provider<HotelSearchModelValidator> {

  public HotelSearchModelValidator$$InjectAdapter() {
    super("com.fenlario.hotels.validation.search.HotelSearchModelValidator", "members/com.fenlario.hotels.validation.search.HotelSearchModelValidator", true, HotelSearchModelValidator.class);
  }

  @Override
  public HotelSearchModelValidator get() {
    HotelSearchModelValidator result = new HotelSearchModelValidator();
    return result;
  }

}
