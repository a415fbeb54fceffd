package com.fenlario.hotels.booking.api;

import com.fenlario.transfer.DiscountCodeDTO;

/**
 * Contract for clearing and re-checking the cached discount code during hotel booking.
 */
public interface IHotelDetailsBookingActivity {

    /**
     * Removes cached discount code.
     *
     * @param codeDTO discount code.
     */
    void removeDiscountCodeFromCache(DiscountCodeDTO codeDTO);

    /**
     * Checks for cached discount code.
     */
    void checkCachedDiscountCode();
}
