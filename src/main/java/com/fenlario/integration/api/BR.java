/*
 * Integer ids for data-binding variable names: _all is 0, and the others follow from 1 to 5 in
 * alphabetical order.
 */
package com.fenlario.integration.api;

public class BR {
  public static final int _all = 0;

  public static final int cityName = 1;

  public static final int hotelDeal = 2;

  public static final int moduleTitle = 3;

  public static final int rangeDate = 4;

  public static final int viewModel = 5;
}
