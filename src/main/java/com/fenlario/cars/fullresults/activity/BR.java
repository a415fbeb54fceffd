/*
 * Defines six int constants, one per property name, numbered 0 to 5, with _all taking 0.
 */
package com.fenlario.cars.fullresults.activity;

public class BR {

    public static final int _all = 0;

    public static final int cityName = 1;

    public static final int hotelDeal = 2;

    public static final int moduleTitle = 3;

    public static final int rangeDate = 4;

    public static final int viewModel = 5;
}
