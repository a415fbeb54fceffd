/*
 * Generic search-details response adding typed result details T and metadata K on top of
 * API_RSAdapter.
 */
package com.fenlario.common.api.response.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fenlario.common.api.response.API_RSAdapter;

@JsonIgnoreProperties(ignoreUnknown=true)
public class SearchDetailsRS<
		T extends SearchResultDetails, 
		K extends SearchMetadata
		>extends API_RSAdapter
{
	/**
	 * In this class both getters throw UnsupportedOperationException and both setters discard
	 * their argument, so a subclass must override each pair to store data.
	 */
	public T getSearchResultDetails() {
		throw new UnsupportedOperationException("This method needs to be implemented");
	}

	public void setSearchResultDetails(T searchResultDetails) {}
	
	public K getMetadata() {
		throw new UnsupportedOperationException("This method needs to be implemented");
	}
	
	public void setMetadata(K metadata) {
	}
}
