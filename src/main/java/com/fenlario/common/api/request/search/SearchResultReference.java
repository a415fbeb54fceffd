package com.fenlario.common.api.request.search;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Points a booking or coupon request at the search result it is for.
 */
@Root(name = "SearchResultReference")
public class SearchResultReference {

    @Element(name = "SearchResult")
    private SearchResult searchResult;

    public SearchResultReference() {
    }

    public SearchResultReference(SearchResult searchResult) {
        this.searchResult = searchResult;
    }

    public SearchResult getSearchResult() {
        return searchResult;
    }

    public void setSearchResult(SearchResult searchResult) {
        this.searchResult = searchResult;
    }
}
