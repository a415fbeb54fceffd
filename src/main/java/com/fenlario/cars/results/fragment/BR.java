/*
 * Holds six distinct int keys numbered 0 to 5; _all takes 0 and the named keys follow in
 * alphabetical order.
 */
package com.fenlario.cars.results.fragment;

public class BR {
    public static final int _all = 0;
    public static final int cityName = 1;
    public static final int hotelDeal = 2;
    public static final int moduleTitle = 3;
    public static final int rangeDate = 4;
    public static final int viewModel = 5;
}
