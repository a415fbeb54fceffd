/*
 * A Location bound from JSON as a drop-off point; it adds no fields.
 */
package com.fenlario.car.api.response.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DropoffLocation extends Location {
}
