package com.fenlario.common.ess;

import java.util.Locale;

/*
 * Supported Lines of Business for EssModel.Builder.withDefaults()
 * Upcase these names to reference enum values.
 */
public enum EssLob {
    HOTELS,
    FLIGHTS,
    PACKAGES,
    CARS;

    /**
     * The lowercase form is the lob value sent, e.g. HOTELS gives "hotels".
     */
    String getName() { return name().toLowerCase(Locale.ROOT); }
}
