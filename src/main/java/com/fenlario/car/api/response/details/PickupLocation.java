/*
 * A pickup place whose fields all come from Location; unknown JSON properties are ignored.
 */
package com.fenlario.car.api.response.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PickupLocation extends Location {
}
