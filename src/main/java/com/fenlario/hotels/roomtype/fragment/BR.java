/*
 * Assigns a fixed integer id to each binding property name, starting with 0 for _all and counting
 * up by one.
 */
package com.fenlario.hotels.roomtype.fragment;

public class BR {
  public static final int _all = 0;

  public static final int cityName = 1;

  public static final int hotelDeal = 2;

  public static final int moduleTitle = 3;

  public static final int rangeDate = 4;

  public static final int viewModel = 5;
}
