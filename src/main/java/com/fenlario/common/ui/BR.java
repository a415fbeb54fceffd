/*
 * Integer ids for data-binding variable names, running from _all at 0 through viewModel at 5.
 */
package com.fenlario.common.ui;

public class BR {
  public static final int _all = 0;

  public static final int cityName = 1;

  public static final int hotelDeal = 2;

  public static final int moduleTitle = 3;

  public static final int rangeDate = 4;

  public static final int viewModel = 5;
}
