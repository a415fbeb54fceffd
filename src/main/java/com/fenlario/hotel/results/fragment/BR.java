package com.fenlario.hotel.results.fragment;

/**
 * Ids of the data binding variables known to this module.
 */
public class BR {
    /**
     * Zero is reserved for _all; variable ids start at 1 and stay unique.
     */
    public static final int _all = 0;
  
    public static final int cityName = 1;
  
    public static final int hotelDeal = 2;
  
    public static final int moduleTitle = 3;
  
    public static final int rangeDate = 4;
  
    public static final int viewModel = 5;
  
}
