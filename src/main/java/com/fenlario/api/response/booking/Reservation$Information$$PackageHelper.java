/*
 * Reads and writes the bookingStatus and confirmationCode fields of a Reservation.Information
 * directly, bypassing its public accessors. This works only from within the package, because those
 * fields are protected. A null Information argument makes each method throw NullPointerException.
 */
package com.fenlario.api.response.booking;

public class Reservation$Information$$PackageHelper {
    
    public static String accessReservation$Information$FG$bookingStatus(final Reservation.Information information) {
        return information.bookingStatus;
    }
    
    public static String accessReservation$Information$FG$confirmationCode(final Reservation.Information information) {
        return information.confirmationCode;
    }
    
    public static void accessReservation$Information$FS$bookingStatus(final Reservation.Information information, final String bookingStatus) {
        information.bookingStatus = bookingStatus;
    }
    
    public static void accessReservation$Information$FS$confirmationCode(final Reservation.Information information, final String confirmationCode) {
        information.confirmationCode = confirmationCode;
    }
}
