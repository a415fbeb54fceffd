/*
 * Callback pair for a car search request: dataUpdate receives the CarSearchRS response and
 * dataError receives the ResultError when the request fails.
 */
package com.fenlario.cars.search.api;

import com.fenlario.car.api.response.search.CarSearchRS;
import com.fenlario.errors.ResultError;

public interface ICarResultsApiObserver {
    void dataUpdate(CarSearchRS response);

    void dataError(ResultError error);
}
