package com.fenlario.car.api.response.mytrips.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fenlario.common.api.response.API_RSAdapter;

/**
 * Car Cancellation for retail orders response class.
 */
@JsonIgnoreProperties (ignoreUnknown = true)
public class CarRetailCancellationRS extends API_RSAdapter {
}
