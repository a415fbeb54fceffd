/*
 * Static getters and setters that read and write TripSummary's three protected fields (reservation
 * list, confirmation code, itinerary number) directly, so TripSummary$$Parcelable can move field
 * values without going through TripSummary's public accessors.
 */
package com.fenlario.api.response.mytrips.summary;

import java.util.List;

public class TripSummary$$PackageHelper {
  
  
  public static List accessTripSummary$FG$mReservation(TripSummary obj) {
    return obj.mReservation;
  }
  
  
  public static String accessTripSummary$FG$mConfirmationCode(TripSummary obj) {
    return obj.mConfirmationCode;
  }
  
  
  public static long accessTripSummary$FG$mItineraryNumber(TripSummary obj) {
    return obj.mItineraryNumber;
  }
  
  
  /**
   * Stores the list reference exactly as given, so a null list read from a parcel stays null on
   * the summary.
   */
  public static void accessTripSummary$FS$mReservation(TripSummary obj, List value) {
    obj.mReservation = value;
  }
  
  
  public static void accessTripSummary$FS$mConfirmationCode(TripSummary obj, String value) {
    obj.mConfirmationCode = value;
  }
  
  
  public static void accessTripSummary$FS$mItineraryNumber(TripSummary obj, long value) {
    obj.mItineraryNumber = value;
  }

}
