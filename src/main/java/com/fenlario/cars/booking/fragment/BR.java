/*
 * Uses the same property-name ids as the booking api BR, where 0 is _all and 1 to 5 are the named
 * properties.
 */
package com.fenlario.cars.booking.fragment;

public class BR {
  public static final int _all = 0;

  public static final int cityName = 1;

  public static final int hotelDeal = 2;

  public static final int moduleTitle = 3;

  public static final int rangeDate = 4;

  public static final int viewModel = 5;
}
