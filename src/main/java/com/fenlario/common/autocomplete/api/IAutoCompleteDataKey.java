package com.fenlario.common.autocomplete.api;

/**
 * Keys used to pass data to and from the auto complete module.
 */
public interface IAutoCompleteDataKey {
    // Destination for Hotel or Cars
    public static final String DESTINATION_KEY = "destination";

    // Destination Full Name for Hotel or Cars
    public static final String DESTINATION_FULL_NAME_KEY = "destination_full_name";

    // GAIA id of the selected location.
    public static final String GAIA_KEY = "gaia";

    // Latitude/longitude of the selected location.
    public static final String DESTINATION_LATLONG = "gaia_latlong";

    // Airport code for an auto complete search for an Air LOB.
    public static final String AIRPORT_CODE_KEY = "airport_code_key";

    // Country code associated with the location search.
    public static final String COUNTRY_CODE_KEY = "country_code_key";
    
    // The type of location search represented by the data passed forward
    public static final String SEARCH_TYPE_KEY = "search_type";
    /**
     * Kept separate from SEARCH_TYPE_KEY. The two must stay different strings so that their values
     * do not overwrite each other when passed together.
     */
    public static final String LOCATION_SEARCH_TYPE_KEY = "location_search_type_key";

}
