/*
 * Holds one autocomplete destination choice, built from plain strings, from region data with
 * coordinates and a type, or from a saved recent search. Each constructor sets the final fields
 * once, while the remaining fields stay public and mutable. getTypeForString turns a stored
 * location type string into the data source's enum, and the recent-search constructor relies on
 * it.
 */
package com.fenlario.common.autocomplete;

import android.text.TextUtils;

import com.fenlario.common.api.LatLong;
import com.fenlario.common.api.response.ess.Region;
import com.fenlario.common.autocomplete.api.IAutoCompleteDataSource;
import com.fenlario.common.recentsearch.RecentSearchEntry;

import java.util.Locale;

public class AutoCompleteString {

    /**
     * The region constructor prepends this to a raw gaia code, so "123" becomes "G_123"; the
     * recent-search constructor stores its gaia value without adding it.
     */
    public static final String GAIA_PREFIX_CODE = "G_";

    public final String destination;
    public final String destinationFullName;
    public String destinationAirport;
    /**
     * displayName and countryCode stay null after the first two constructors, but the
     * recent-search constructor sets them to "".
     */
    public String countryCode;
    public final RecentSearchEntry recentSearchEntry;
    public String displayName;
    public final IAutoCompleteDataSource.Type destinationType;
    public final String gaia;
    public LatLong latLong;
    public String destination2;
    public boolean isRecentSearch;


    /**
     * Null or empty input gives city. Otherwise the value is lower-cased with the default locale
     * and looked up by constant name, so "AIRPORT" gives airport. A name with no matching constant
     * throws, and the exception is printed and also mapped to city.
     */
    public static IAutoCompleteDataSource.Type getTypeForString(String value) {
        if (TextUtils.isEmpty(value)) {
            return IAutoCompleteDataSource.Type.city;
        }

        try {
            return IAutoCompleteDataSource.Type.valueOf(value.toLowerCase(Locale.getDefault()));
        } catch (Exception e) {
            e.printStackTrace();
            return IAutoCompleteDataSource.Type.city;
        }
    }

    /**
     * Placeholder entry: the string fields are empty, and the type, gaia, recent search and
     * coordinates are null.
     */
    public AutoCompleteString(){
        destination = "";
        destinationFullName = "";
        destinationAirport = "";
        recentSearchEntry = null;
        destinationType = null;
        gaia = null;
        latLong = null;
    }

    public AutoCompleteString(String autocompleteItemDestination, String autocompleteItemDestinationAirport){
        destination = autocompleteItemDestination;
        destinationFullName = "";
        destinationAirport = autocompleteItemDestinationAirport;
        recentSearchEntry = null;

        // A non-empty airport code marks the entry as an airport; a null or "" code makes it a
        // city.
        if(TextUtils.isEmpty(autocompleteItemDestinationAirport)) {
            destinationType = IAutoCompleteDataSource.Type.city;
        } else {
            destinationType = IAutoCompleteDataSource.Type.airport;
        }

        gaia = null;
        latLong = null;
    }

    public AutoCompleteString(String autocompleteItemDestination, String autocompleteItemDisplayName, String autocompleteItemDestinationFullName,
                              String autocompleteItemDestinationAirport, String countryCode, String gaiaCode, Region.Coordinates coordinates, IAutoCompleteDataSource.Type type){
        destination = autocompleteItemDestination;
        displayName = autocompleteItemDisplayName;
        destinationFullName = autocompleteItemDestinationFullName;
        destinationAirport = autocompleteItemDestinationAirport;
        this.countryCode = countryCode;
        recentSearchEntry = null;
        destinationType = type;
        // A null gaiaCode stays null rather than becoming the bare prefix.
        if (gaiaCode != null) {
            gaia = GAIA_PREFIX_CODE + gaiaCode;
        } else {
            gaia = null;
        }
        // Coordinates arrive as strings; both must be present and parse as floats, such as "47.6"
        // and "-122.3", before latLong is set.
        if (coordinates != null && coordinates.getLat() != null && coordinates.getLng() != null) {
            try {
                // Parsing to float keeps roughly seven significant digits, so longer decimal
                // strings are rounded.
                float latFloat = Float.valueOf(coordinates.getLat());
                float lngFloat = Float.valueOf(coordinates.getLng());
                latLong = new LatLong(latFloat, lngFloat);
            } catch (NumberFormatException nfe) {
                // if there was an error creating the latlng values, just don't set a lat-long value
                latLong = null;
            }
        } else {
            // if any of the coordinate fields are null, leave the latLong val as null
            latLong = null;
        }
    }

    /**
     * Builds an entry from a recent search.
     */
    public AutoCompleteString(RecentSearchEntry recentSearchEntry) {

        // make sure that at the bare minimum that there is a non-null destination key since
        // that's what will be used in the autocomplete system to load the locations
        if (recentSearchEntry == null || recentSearchEntry.getDestination() == null) {

            // A null entry or null destination gives an empty, non-recent entry with a null type;
            // isRecentSearch stays false and destination2 null.
            this.destination = "";
            this.destinationFullName = "";
            this.displayName = "";
            this.countryCode = "";
            this.destinationAirport = "";
            this.recentSearchEntry = null;
            this.destinationType = null;
            this.gaia = null;
            latLong = null;
        }
        else {
            // Only the destination was checked above; the airport code, destination2, gaia and
            // lat-long are copied unchecked.
            this.destination = recentSearchEntry.getDestination();
            this.destinationFullName = "";
            this.displayName = "";
            this.countryCode = "";
            this.destinationAirport = recentSearchEntry.getAirportCode();
            this.recentSearchEntry = recentSearchEntry;
            // Only this branch marks the entry as recent; every other path leaves isRecentSearch
            // false.
            this.isRecentSearch = true;
            this.destination2 = recentSearchEntry.getDestination2();
            // A missing or unrecognised location type becomes city here, while the fallback branch
            // above leaves the type null.
            this.destinationType = getTypeForString(recentSearchEntry.getLocationType());
            this.gaia = recentSearchEntry.getGaia();
            latLong = recentSearchEntry.getSearchLatLong();
        }
    }
}
