/*
 * View contract that carries only a fixed TAG string.
 */
package com.fenlario.hotels.ugcphotos.api;

public interface IHotelUgcThankYouView {

    public static final String TAG = "com.fenlario.hotels.ugcphotos.api.IHotelUgcThankYouView";
}
