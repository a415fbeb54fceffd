/*
 * Holds fixed integer ids for data-binding variable names, with _all at zero.
 */
package com.fenlario.common.splashscreen.activity;

public class BR {
  public static final int _all = 0;
  
  public static final int cityName = 1;
  
  public static final int hotelDeal = 2;
  
  public static final int moduleTitle = 3;
  
  public static final int rangeDate = 4;
  
  public static final int viewModel = 5;
}
