/*
 * Integer ids for binding variable names, with _all as 0 and the others numbered 1 to 5.
 */
package com.fenlario.common.map.integration.api;

public class BR {
  public static final int _all = 0;

  public static final int cityName = 1;

  public static final int hotelDeal = 2;

  public static final int moduleTitle = 3;

  public static final int rangeDate = 4;

  public static final int viewModel = 5;
}
