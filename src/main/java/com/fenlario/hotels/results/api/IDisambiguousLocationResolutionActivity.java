/*
 * Declares only the key string "location_matches" for a list of location matches.
 */
package com.fenlario.hotels.results.api;

public interface IDisambiguousLocationResolutionActivity {
    String LOCATION_MATHCES_ARRAY_LIST_KEY = "location_matches";

}
