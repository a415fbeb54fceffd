/*
 * Integer ids for data-binding variable names, numbered 0 (_all) to 5 (viewModel).
 */
package com.fenlario.hotel.tripdetails.api;

public class BR {
  public static final int _all = 0;

  public static final int cityName = 1;

  public static final int hotelDeal = 2;

  public static final int moduleTitle = 3;

  public static final int rangeDate = 4;

  public static final int viewModel = 5;
}
