/*
 * Exposes each protected field of ReservationDetails through one static read method and one static
 * write method. Code in this package can then get and set adults, child, guests, logoUrl,
 * mRoomInfo and numberOfRooms without going through the class's own getters and setters. This
 * works because protected members are visible to every class in the same package. Each method acts
 * directly on the instance it is given and holds no state of its own.
 */
package com.fenlario.common.api.response.booking;

import com.fenlario.common.api.response.details.RoomInfo;

import java.util.List;

// Static accessors for the protected fields of ReservationDetails, used by generated code.
public class ReservationDetails$$PackageHelper
{
    /**
     * The $FG$ methods return a field's current value, and the $FS$ methods further down assign
     * one.
     */
    public static int accessReservationDetails$FG$adults(ReservationDetails reservationDetails)
    {
        return reservationDetails.adults;
    }

    public static int accessReservationDetails$FG$child(ReservationDetails reservationDetails)
    {
        return reservationDetails.child;
    }

    public static List<ReservationDetails.Guest> accessReservationDetails$FG$guests(ReservationDetails reservationDetails)
    {
        return reservationDetails.guests;
    }

    public static String accessReservationDetails$FG$logoUrl(ReservationDetails reservationDetails)
    {
        return reservationDetails.logoUrl;
    }

    public static RoomInfo accessReservationDetails$FG$mRoomInfo(ReservationDetails reservationDetails)
    {
        return reservationDetails.mRoomInfo;
    }

    public static int accessReservationDetails$FG$numberOfRooms(ReservationDetails reservationDetails)
    {
        return reservationDetails.numberOfRooms;
    }

    public static void accessReservationDetails$FS$adults(ReservationDetails reservationDetails, int i)
    {
        reservationDetails.adults = i;
    }

    public static void accessReservationDetails$FS$child(ReservationDetails reservationDetails, int i)
    {
        reservationDetails.child = i;
    }

    /**
     * Stores the raw List reference as given, with no copy. Its elements are not checked against
     * Guest here.
     */
    public static void accessReservationDetails$FS$guests(ReservationDetails reservationDetails, List list)
    {
        reservationDetails.guests = list;
    }

    public static void accessReservationDetails$FS$logoUrl(ReservationDetails reservationDetails, String s)
    {
        reservationDetails.logoUrl = s;
    }

    public static void accessReservationDetails$FS$mRoomInfo(ReservationDetails reservationDetails, RoomInfo roominfo)
    {
        reservationDetails.mRoomInfo = roominfo;
    }

    public static void accessReservationDetails$FS$numberOfRooms(ReservationDetails reservationDetails, int i)
    {
        reservationDetails.numberOfRooms = i;
    }
}
