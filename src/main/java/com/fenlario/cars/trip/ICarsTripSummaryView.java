/*
 * Contract for the car trip summary screen: it lets a caller open a cancel sheet with the
 * booking's details, query the cancel-processing UI, and subscribe to four tap events.
 */
package com.fenlario.cars.trip;

import com.fenlario.common.hwevents.HwEventArgs;
import com.fenlario.common.hwevents.IHwEvent;

import java.util.Date;

public interface ICarsTripSummaryView
{
    void showCancelSheet(long carTripId, String tripLocator, Date pickup, Date dropoff, float totalPrice, String vendorCode, boolean isInsuranceBooking, String vendorName, boolean isCarCanceled);

    boolean checkCancelProcessingUI();

    IHwEvent<HwEventArgs> getAddInsuranceTapped();
    
    IHwEvent<HwEventArgs> getAddToCalendarTapped();

    IHwEvent<HwEventArgs> getAgencyAddressTapped();

    IHwEvent<HwEventArgs> getAgencyPhoneNumberTapped();
}
