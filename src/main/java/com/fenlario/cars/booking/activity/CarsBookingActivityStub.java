/*
 * Declares an empty final class with no fields or methods.
 */
package com.fenlario.cars.booking.activity;

public final class CarsBookingActivityStub {
}
