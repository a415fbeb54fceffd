package com.fenlario.hotel.api.request.details;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * An accessibility amenity that a booking asks for, by its amenity code.
 */
@Root(name = "ADAAmenity")
public class ADAAmenity {

    @Attribute(name = "code")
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
