/*
 * Gives static read and write access to the seven protected fields of a Reservation, one getter
 * and one setter per field. Each method touches the field directly rather than calling the class's
 * public accessors. Because the fields are protected, these methods compile only from inside the
 * com.fenlario.api.response.booking package. No method checks for a null Reservation, so each one
 * throws NullPointerException when passed null.
 */
package com.fenlario.api.response.booking;

import java.util.List;

public class Reservation$$PackageHelper {
    
    public static Reservation.Duration accessReservation$FG$duration(final Reservation reservation) {
        return reservation.duration;
    }
    
    public static String accessReservation$FG$confirmationCode(final Reservation reservation) {
        return reservation.confirmationCode;
    }
    
    public static Reservation.Location accessReservation$FG$location(final Reservation reservation) {
        return reservation.location;
    }
    
    /**
     * Uses the raw List type, so the returned list carries no element type here, although in
     * Reservation the field is declared to hold Supplier elements.
     */
    public static List accessReservation$FG$supplier(final Reservation reservation) {
        return reservation.supplier;
    }
    
    public static long accessReservation$FG$fenlarioItineraryNumber(final Reservation reservation) {
        return reservation.fenlarioItineraryNumber;
    }
    
    public static String accessReservation$FG$productVertical(final Reservation reservation) {
        return reservation.productVertical;
    }
    
    public static Reservation.Information accessReservation$FG$information(final Reservation reservation) {
        return reservation.information;
    }
    
    /**
     * The setters store the given reference as is, so the caller's object is shared rather than
     * copied, and passing null clears the field.
     */
    public static void accessReservation$FS$duration(final Reservation reservation, final Reservation.Duration duration) {
        reservation.duration = duration;
    }
    
    public static void accessReservation$FS$confirmationCode(final Reservation reservation, final String confirmationCode) {
        reservation.confirmationCode = confirmationCode;
    }
    
    public static void accessReservation$FS$location(final Reservation reservation, final Reservation.Location location) {
        reservation.location = location;
    }
    
    public static void accessReservation$FS$supplier(final Reservation reservation, final List supplier) {
        reservation.supplier = supplier;
    }
    
    /**
     * Writes the primitive field directly, bypassing setFenlarioItineraryNumber.
     */
    public static void accessReservation$FS$fenlarioItineraryNumber(final Reservation reservation, final long fenlarioItineraryNumber) {
        reservation.fenlarioItineraryNumber = fenlarioItineraryNumber;
    }
    
    public static void accessReservation$FS$productVertical(final Reservation reservation, final String productVertical) {
        reservation.productVertical = productVertical;
    }
    
    public static void accessReservation$FS$information(final Reservation reservation, final Reservation.Information information) {
        reservation.information = information;
    }
}
