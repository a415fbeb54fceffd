/*
 * Integer ids for bindable properties: _all is 0 and five named properties take 1 through 5.
 */
package com.fenlario.cars.tripdetails.activity;

@SuppressWarnings("unused")
public class BR {
  public static final int _all = 0;

  public static final int cityName = 1;

  public static final int hotelDeal = 2;

  public static final int moduleTitle = 3;

  public static final int rangeDate = 4;

  public static final int viewModel = 5;
}
