/*
 * Declares an empty final class in this package, with no declared members.
 */
package com.fenlario.hotels.booking.retail.activity;

public final class RetailActivityMarker {

}
