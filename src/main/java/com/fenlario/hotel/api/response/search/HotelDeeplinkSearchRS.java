/*
 * A distinct type with exactly the fields and behavior of HotelSearchRS.
 */
package com.fenlario.hotel.api.response.search;

public class HotelDeeplinkSearchRS extends HotelSearchRS
{
}
