/*
 * Fixed int ids for bindable property names, numbered from _all at 0 to viewModel at 5.
 */
package com.fenlario.splunk;

public class BR {
  public static final int _all = 0;

  public static final int cityName = 1;

  public static final int hotelDeal = 2;

  public static final int moduleTitle = 3;

  public static final int rangeDate = 4;

  public static final int viewModel = 5;
}
