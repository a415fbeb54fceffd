/*
 * Fixed integer ids for binding variable names, starting with _all at zero, which the mapper in
 * this package turns back into names.
 */
package com.fenlario.common.trips.activity;

public class BR {
  public static final int _all = 0;

  public static final int cityName = 1;

  public static final int hotelDeal = 2;

  public static final int moduleTitle = 3;

  public static final int rangeDate = 4;

  public static final int viewModel = 5;
}
