package com.fenlario.common.splashscreen.fragment;

/**
 * A generated class to hold constants for each variable used within any defined Layout.
 */
@SuppressWarnings("unused")
public class BR {
  /**
   * Values are fixed by the data-binding generator. _all (0) signals that every property changed.
   */
  public static final int _all = 0;

  public static final int cityName = 1;

  public static final int hotelDeal = 2;

  public static final int moduleTitle = 3;

  public static final int rangeDate = 4;

  public static final int viewModel = 5;
}
