package com.fenlario.thirdparty.api;

public class BR {
  /**
   * Same ids as com.fenlario.splunk.BR, so either class yields the same values.
   */
  public static final int _all = 0;

  public static final int cityName = 1;

  public static final int hotelDeal = 2;

  public static final int moduleTitle = 3;

  public static final int rangeDate = 4;

  public static final int viewModel = 5;
}
