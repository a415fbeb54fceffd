/*
 * Holds fixed integer ids for data-binding variable names; _all, zero, stands for every variable.
 */
package com.fenlario.hotels.myaccountinfo;

public class BR {
  public static final int _all = 0;

  public static final int cityName = 1;

  public static final int hotelDeal = 2;

  public static final int moduleTitle = 3;

  public static final int rangeDate = 4;

  public static final int viewModel = 5;
}
