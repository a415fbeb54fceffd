/*
 * Describes a single upload that can carry key-value tags, report its state to a listener and run
 * in the background. The constants are the tag keys that setTags writes.
 */
package com.fenlario.common.amazonaws.api;

import android.content.Context;

public interface IHwTransfer
{
    String      TRIP_HIGHLIGHT_TAG_KEY = "Trip highlight";
    String      CITY_TAG_KEY = "City";
    String      STATE_TAG_KEY = "State";
    String      RESERVATION_ID_TAG_KEY = "ReservationId";
    String      CUSTOMER_ID_TAG_KEY = "CustomerId";
    String      TYPE_OF_VISIT_TAG_KEY = "Type of Visit";
    
    void setTags(boolean hasTypeOfVisit, String reservationId, String customerId, String city, String state, String typeOfVisit, String tripHighlight);
    
    void setTransferListener(ITransferListener listener);
    
    void transferInBackground(Context context, String destinationFile, String tag);
}
