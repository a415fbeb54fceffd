package com.fenlario.hotel.api.request.details;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * An accessibility (ADA) amenity the traveler asked for, sent by its amenity code with a hotel
 * booking (HotelBookingRQ's ADAAmenities list).
 */
@Root(name = "ADAAmenity")
public class ADAAmenity {

    @Attribute(name = "Code")
    private String code;

    public ADAAmenity() {
    }

    public ADAAmenity(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
