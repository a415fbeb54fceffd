/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package com.fenlario.cars.booking;

public interface ICarsDetailsBookingActivity {
}
