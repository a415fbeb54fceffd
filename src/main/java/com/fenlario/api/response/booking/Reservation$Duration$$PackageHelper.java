/*
 * Reads and writes the startDate and endDate fields of a Reservation.Duration directly from inside
 * the package, bypassing its public getters and setters; each method throws NullPointerException
 * if the Duration passed in is null.
 */
package com.fenlario.api.response.booking;

public class Reservation$Duration$$PackageHelper {
    
    public static String accessReservation$Duration$FG$endDate(final Reservation.Duration duration) {
        return duration.endDate;
    }
    
    public static String accessReservation$Duration$FG$startDate(final Reservation.Duration duration) {
        return duration.startDate;
    }
    
    public static void accessReservation$Duration$FS$endDate(final Reservation.Duration duration, final String endDate) {
        duration.endDate = endDate;
    }
    
    public static void accessReservation$Duration$FS$startDate(final Reservation.Duration duration, final String startDate) {
        duration.startDate = startDate;
    }
}
