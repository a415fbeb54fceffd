/*
 * Callback that receives the response of a discount code request.
 */
package com.fenlario.hotels.results.api;

import com.fenlario.api.response.IResponse;

public interface IDiscountCodeObserver {
    void discountCodeReceived(IResponse response);
}
