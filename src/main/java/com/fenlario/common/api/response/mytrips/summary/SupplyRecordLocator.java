/*
 * Pairs two long identifiers bound by Jackson from the keys bookingItemId and
 * bookingRecordLocator, ignoring other keys; the fields are protected, which lets
 * SupplyRecordLocator$$Parcelable in the same package read and write them directly.
 */
package com.fenlario.common.api.response.mytrips.summary;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SupplyRecordLocator {

    @JsonProperty("bookingItemId")
    protected long bookingItemId;

    @JsonProperty("bookingRecordLocator")
    protected long bookingRecordLocator;


    public long getBookingItemId() {
        return bookingItemId;
    }

    public long getBookingRecordLocator() {
        return bookingRecordLocator;
    }

    public void setBookingItemId(long bookingItemId) {
        this.bookingItemId = bookingItemId;
    }

    public void setBookingRecordLocator(long bookingRecordLocator) {
        this.bookingRecordLocator = bookingRecordLocator;
    }
}
