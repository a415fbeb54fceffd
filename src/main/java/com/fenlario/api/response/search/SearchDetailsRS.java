/*
 * Generic base for search detail responses, typed by its result details and metadata, with error
 * state inherited from API_RSAdapter. Its getters throw UnsupportedOperationException and its
 * setters discard their argument. A subclass must therefore override each getter and setter pair
 * to store anything.
 */
package com.fenlario.api.response.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fenlario.api.response.API_RSAdapter;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchDetailsRS<T extends SearchResultDetails, K extends SearchMetadata> extends API_RSAdapter {

    public K getMetadata() { throw new UnsupportedOperationException("This method needs to be implemented"); }

    public void setMetadata(K metadata) {
        // implemented in derived classes
    }

    public T getSearchResultDetails() {
        throw new UnsupportedOperationException("This method needs to be implemented");
    }

    public void setSearchResultDetails(T details) {
        //implemented in derived classes
    }
}
