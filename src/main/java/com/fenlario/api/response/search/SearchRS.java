/*
 * Generic base for search responses, typed by results and metadata, with error state from
 * API_RSAdapter. Only the destination location matches are stored here. The accessors for results,
 * metadata and sort order are placeholders that a subclass overrides to hold real data.
 */
package com.fenlario.api.response.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.API_RSAdapter;

/**
 * Class to contain all the REST response parameters.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchRS<T extends SearchResults, K extends SearchMetadata> extends API_RSAdapter {

    @JsonProperty("destinationLocationMatches")
    protected LocationMatches mDestinationLocationMatches;

    /**
     * Throws UnsupportedOperationException until overridden, as getSearchResults does, and the
     * matching setters drop their argument.
     */
    public K getMetaData() { throw new UnsupportedOperationException("This method needs to be implemented"); }

    public void setMetaData(K metadata) {
        // implemented in derived classes
    }

    public LocationMatches getDestinationLocationMatches() {
        return mDestinationLocationMatches;
    }

    public void setDestinationLocationMatches(LocationMatches mDestinationLocationMatches) {
        this.mDestinationLocationMatches = mDestinationLocationMatches;
    }

    public T getSearchResults() {
        throw new UnsupportedOperationException("This method needs to be implemented");
    }

    public void setSearchResults(T results) {
        //implemented in derived classes
    }

    public void setSortOrder(String currentOrder) {
        //implemented in derived classes
    }

    /**
     * Returns null in this base, and setSortOrder ignores its argument, so a sort order set on an
     * unextended instance is lost.
     */
    public String getSortOrder() {
        //implemented in derived classes
        return null;
    }

}
