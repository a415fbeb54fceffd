package com.fenlario.common.traveler.fragment;

/**
 * A generated class to help identify layout variables
 */
public class BR {
  /**
   * Id 0 stands for all variables at once. The named ids start at 1 and must not reuse 0.
   */
  public static final int _all = 0;

  public static final int cityName = 1;

  public static final int hotelDeal = 2;

  public static final int moduleTitle = 3;

  public static final int rangeDate = 4;

  public static final int viewModel = 5;
}
