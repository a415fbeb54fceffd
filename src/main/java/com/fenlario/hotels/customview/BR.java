/*
 * Integer identifiers for data-binding variable names, from 0 for _all to 5 for viewModel.
 */
package com.fenlario.hotels.customview;

public class BR {
  public static final int _all = 0;

  public static final int cityName = 1;

  public static final int hotelDeal = 2;

  public static final int moduleTitle = 3;

  public static final int rangeDate = 4;

  public static final int viewModel = 5;
}
