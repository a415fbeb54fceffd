/*
 * Assigns an integer id to each binding variable name; id 0 is the "_all" entry.
 */
package com.fenlario.common.campaign.fragment;

public class BR {
  public static final int _all = 0;

  public static final int cityName = 1;

  public static final int hotelDeal = 2;

  public static final int moduleTitle = 3;

  public static final int rangeDate = 4;

  public static final int viewModel = 5;
}
