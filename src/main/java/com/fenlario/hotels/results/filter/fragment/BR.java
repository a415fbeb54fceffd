/*
 * Assigns integer ids to the bindable property names used by data binding. The catch-all _all has
 * id 0.
 */
package com.fenlario.hotels.results.filter.fragment;

public class BR {
  public static final int _all = 0;

  public static final int cityName = 1;

  public static final int hotelDeal = 2;

  public static final int moduleTitle = 3;

  public static final int rangeDate = 4;

  public static final int viewModel = 5;
}
