/*
 * Static accessors that get and set the three location strings of a Reservation.Location straight
 * through its protected fields; they are usable only from the same package. None of the methods
 * checks for a null Location, so each throws NullPointerException on null.
 */
package com.fenlario.api.response.booking;

public class Reservation$Location$$PackageHelper {
    
    public static String accessReservation$Location$FG$destinationLocation(final Reservation.Location location) {
        return location.destinationLocation;
    }
    
    public static String accessReservation$Location$FG$analyticsLocation(final Reservation.Location location) {
        return location.analyticsLocation;
    }
    
    /**
     * Returns the same field that Reservation.Location exposes publicly through
     * getmOriginalLocation, under a name that follows the field rather than that getter.
     */
    public static String accessReservation$Location$FG$originalLocation(final Reservation.Location location) {
        return location.originalLocation;
    }
    
    public static void accessReservation$Location$FS$destinationLocation(final Reservation.Location location, final String destinationLocation) {
        location.destinationLocation = destinationLocation;
    }
    
    public static void accessReservation$Location$FS$analyticsLocation(final Reservation.Location location, final String analyticsLocation) {
        location.analyticsLocation = analyticsLocation;
    }
    
    public static void accessReservation$Location$FS$originalLocation(final Reservation.Location location, final String originalLocation) {
        location.originalLocation = originalLocation;
    }
}
