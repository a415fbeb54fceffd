/*
 * Serializable generic search response carrying results T and metadata K on top of API_RSAdapter.
 */
package com.fenlario.common.api.response.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fenlario.common.api.response.API_RSAdapter;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown=true)
public class SearchRS<
		T extends SearchResults, 
		K extends SearchMetadata
		>extends API_RSAdapter
		implements Serializable
{	
	/**
	 * On this class, calling this or getMetaData throws, and the matching setters ignore their
	 * input, so subclasses override them to hold state.
	 */
	public T getSearchResults() {
		throw new UnsupportedOperationException("This method needs to be implemented");
	}
	public void setSearchResults(T searchResults) {}
	
	public K getMetaData() {
		throw new UnsupportedOperationException("This method needs to be implemented");
	}
	public void setMetaData(K metaData) {}
	
	/**
	 * Returns null, and its setter drops the value, unless a subclass overrides both.
	 */
	public String getSortOrder()
	{
		return null;
	}
	public void setSortOrder(String sortOrder) {}
}
