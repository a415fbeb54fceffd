package com.fenlario.common.autocomplete.api;

import com.fenlario.common.Vertical;
import com.fenlario.common.autocomplete.AutoCompleteString;
import com.fenlario.common.datatype.Triple;

import java.util.List;

import rx.Observable;

/**
 * Interface that defines the methods for getting auto complete data
 * for an LOB in the app.
 */
public interface IAutoCompleteDataSource extends IAutoCompleteDataKey {

    // Enum that defines the type of auto complete data
    public static enum Type {
        /**
         * getAutoCompleteTypeForRegionType picks one of these from the ESS region type. Unmapped
         * region types fall back to city.
         */
        city,
        airport,
        landmark,
        /**
         * Used for coordinate regions. Their position comes from the region coordinates rather
         * than a named place.
         */
        lat_long,
        gaia
    }

    /**
     * Fetches the autocomplete list for the specified string for the given type.
     * The autocomplete list may be asynchronous based on the implementor
     * of the interface
     *
     * @param autoCompleteString text entered by the user
     * @param vertical the LOB the search is for
     */
    public Observable<List<AutoCompleteString>> getAutoComplete(String autoCompleteString, Vertical vertical);


    /**
     * Gets the auto complete list.
     * @return - List
     */
    public List<Triple<String, String, String>> getFullAutoCompleteMap();



}
