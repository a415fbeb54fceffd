/*
 * Region kinds as single-bit flags, plus per-product default sets formed by OR-ing those flags,
 * each with a lower-case name.
 */
package com.fenlario.common.ess;

import java.util.Locale;

public enum EssRegionType {
    AIRPORT (0x1),
    CITY (0x2),
    MULTICITY (0x4),
    NEIGHBORHOOD (0x8),
    POI (0x10),
    ADDRESS (0x20),
    METROCODE (0x40),
    HOTEL (0x80),
    MULTIREGION (0x100),
    TRAINSTATION (0x200),
    METROSTATION(0x400),
    HOTELMETADATA(0x800),
    LAT_LONG(0x1000),
    GAIA(0x2000),
    /**
     * These six flags give 0x3F, and CAR_DEFAULT has the same mask, while FLIGHT_DEFAULT swaps
     * ADDRESS for METROCODE to give 0x5F.
     */
    HOTEL_DEFAULT (AIRPORT.bitmask|CITY.bitmask|MULTICITY.bitmask|NEIGHBORHOOD.bitmask|POI.bitmask|ADDRESS.bitmask),
    FLIGHT_DEFAULT (AIRPORT.bitmask|CITY.bitmask|MULTICITY.bitmask|NEIGHBORHOOD.bitmask|POI.bitmask|METROCODE.bitmask),
    CAR_DEFAULT (AIRPORT.bitmask|CITY.bitmask|MULTICITY.bitmask|NEIGHBORHOOD.bitmask|POI.bitmask|ADDRESS.bitmask);

    int bitmask;

    EssRegionType(int bitmask) {
        this.bitmask = bitmask;
    }

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
