/*
 * Callback notified with the response once a discount code request completes.
 */
package com.fenlario.cars.search.api;

import com.fenlario.api.response.IResponse;

public interface IDiscountCodeObserver {
    void discountCodeReceived(IResponse response);
}
