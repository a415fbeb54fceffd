/*
 * Integer ids for data binding variable names, with _all as 0 and the named variables numbered 1
 * through 5.
 */
package com.fenlario.common.travelerpayment.activity;

public class BR {
  public static final int _all = 0;

  public static final int cityName = 1;

  public static final int hotelDeal = 2;

  public static final int moduleTitle = 3;

  public static final int rangeDate = 4;

  public static final int viewModel = 5;
}
