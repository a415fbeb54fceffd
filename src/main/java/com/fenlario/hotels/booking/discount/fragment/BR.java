package com.fenlario.hotels.booking.discount.fragment;

/**
 * A utility class that lists all binding index labels.
 *
 */
public class BR {
  /**
   * Zero is reserved for _all; the other ids follow the names in alphabetical order.
   */
  public static final int _all = 0;
  public static final int cityName = 1;
  public static final int hotelDeal = 2;
  public static final int moduleTitle = 3;
  public static final int rangeDate = 4;
  public static final int viewModel = 5;
}
