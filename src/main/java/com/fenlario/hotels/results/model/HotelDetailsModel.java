/*
 * An empty model class with no fields or methods.
 */
package com.fenlario.hotels.results.model;

public class HotelDetailsModel {
}
