package com.fenlario.hotels.results;

import java.util.Locale;

public enum HotelMixedResultPage {

    MIXED_PAGE(0);

    int value;

    HotelMixedResultPage(int value) {
        this.value = value;
    }

    /**
     * return tab name
     *
     * @return String
     */
    public String getName() {
        // Lower-cased constant name, e.g. MIXED_PAGE gives "mixed_page".
        return  this.name().toLowerCase(Locale.ROOT);
    }
    /**
     * return value of tab
     *
     * @return int
     */
    public int getValue() {
        // MIXED_PAGE is the only constant, so this is always 0.
        return this.value;
    }
}
