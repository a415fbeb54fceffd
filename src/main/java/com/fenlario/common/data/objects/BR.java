package com.fenlario.common.data.objects;

/**
 * A class containing data binding IDs to integer values, where values are referred to within java using BR.ID
 */
public class BR {
    /**
     * Id 0 is the only id that DataBinderMapperImpl maps back to a name ("_all").
     */
    public static final int _all = 0;

    public static final int cityName = 1;

    public static final int hotelDeal = 2;

    public static final int moduleTitle = 3;

    public static final int rangeDate = 4;

    public static final int viewModel = 5;
}
