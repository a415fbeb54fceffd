/*
 * Data-binding property ids for this module; id 0 is _all, the only id DataBinderMapperImpl maps
 * back to a name.
 */
package com.fenlario.cars.search.map;

public class BR {
  public static final int _all = 0;

  public static final int cityName = 1;

  public static final int hotelDeal = 2;

  public static final int moduleTitle = 3;

  public static final int rangeDate = 4;

  public static final int viewModel = 5;
}
