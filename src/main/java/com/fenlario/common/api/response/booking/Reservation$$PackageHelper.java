/*
 * Static accessors that read and write each of Reservation's seven protected fields directly
 * through package access, bypassing Reservation's own getters and setters. Each FG method returns
 * one field and each FS method assigns one, with no checks, so callers work on the very objects
 * the Reservation holds.
 */
package com.fenlario.common.api.response.booking;

import java.util.List;

/**
 * Holds no state; every method takes the target Reservation as its first argument and touches only
 * that instance.
 */
public class Reservation$$PackageHelper{


  /**
   * Returns the top-level confirmation code, which is a separate field from the confirmationCode
   * inside Information.
   */
  public static String accessReservation$FG$confirmationCode(Reservation reservation) {
    return reservation.confirmationCode;
  }

  public static Reservation.Duration accessReservation$FG$duration(Reservation reservation) {
    return reservation.duration;
  }

  public static Reservation.Information accessReservation$FG$information(Reservation reservation) {
    return reservation.information;
  }

  public static Reservation.Location accessReservation$FG$location(Reservation reservation) {
    return reservation.location;
  }

  public static String accessReservation$FG$productVertical(Reservation reservation) {
    return reservation.productVertical;
  }

  public static List<Supplier> accessReservation$FG$supplier(Reservation reservation) {
    return reservation.supplier;
  }

  /**
   * Reads the field that Jackson fills from the JSON key reservationDetails.
   */
  public static Reservation.TripSummaryReservationDetails accessReservation$FG$tripSummaryReservationDetails(Reservation reservation) {
    return reservation.tripSummaryReservationDetails;
  }

  /**
   * Setters store whatever they are given, null included, with no validation.
   */
  public static void accessReservation$FS$confirmationCode(Reservation reservation, String confirmationCode) {
    reservation.confirmationCode = confirmationCode;
  }

  public static void accessReservation$FS$duration(Reservation reservation, Reservation.Duration duration) {
    reservation.duration = duration;
  }

  public static void accessReservation$FS$information(Reservation reservation, Reservation.Information information) {
    reservation.information = information;
  }

  public static void accessReservation$FS$location(Reservation reservation, Reservation.Location location) {
    reservation.location = location;
  }

  public static void accessReservation$FS$productVertical(Reservation reservation, String productVertical) {
    reservation.productVertical = productVertical;
  }

  public static void accessReservation$FS$supplier(Reservation reservation, List supplier) {
    reservation.supplier = supplier;
  }

  public static void accessReservation$FS$tripSummaryReservationDetails(Reservation reservation, Reservation.TripSummaryReservationDetails tripSummaryReservationDetails) {
    reservation.tripSummaryReservationDetails = tripSummaryReservationDetails;
  }

}
