package com.fenlario.dataObjects;

public class BR {
  /**
   * The values match com.fenlario.core.BR, so both classes give the same ID for each name.
   */
  public static final int _all = 0;

  public static final int cityName = 1;

  public static final int hotelDeal = 2;

  public static final int moduleTitle = 3;

  public static final int rangeDate = 4;

  public static final int viewModel = 5;
}
