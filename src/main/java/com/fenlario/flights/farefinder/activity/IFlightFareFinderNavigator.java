/*
 * Declares the callbacks for changing fare-search inputs (adult count, round trip or not, first
 * and last day, opening autocomplete for origin or destination, swapping locations). It also has
 * getters for the chosen airport codes and descriptions and an IHwEvent for location changes.
 */
package com.fenlario.flights.farefinder.activity;

import com.fenlario.common.hwevents.HwEventArgs;
import com.fenlario.common.hwevents.IHwEvent;

import java.util.Date;

public interface IFlightFareFinderNavigator {

    void onAdultsChanged(int adults);

    void onTripTypeChanged(boolean isRoundtrip);

    void onFirstDayChanged(Date date);

    void onLastDayChanged(Date date);

    void launchAutoComplete(boolean isOrigin);

    void onSwappeLocation();

    IHwEvent<HwEventArgs> getLocationChangedEvent();

    String getDestAirportDescription();

    String getDestAirportCode();

    String getOrigAirportCode();

    String getOrigAirportDescription();
}
