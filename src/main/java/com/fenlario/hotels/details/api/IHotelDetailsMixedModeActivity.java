/*
 * Integer result codes 0x1 to 0x5 for a hotel details request, matching the type values listed on
 * the observer's dataRetrievalError; success is 0x4, not zero.
 */
package com.fenlario.hotels.details.api;

/**
 * Result codes reported for the hotel details request.
 */
public interface IHotelDetailsMixedModeActivity {
    public final static int DETAIL_REQUEST_ERROR = 0x1;
    public final static int DETAIL_PRICE_CHANGED = 0x2;
    public final static int DETAIL_BED_CHOICE_NOT_AVAILABLE = 0x3;
    public final static int DETAIL_NO_ERROR = 0x4;
    public final static int DETAIL_DISCOUNT_CODE_EXPIRED_ERROR = 0x5;
}
