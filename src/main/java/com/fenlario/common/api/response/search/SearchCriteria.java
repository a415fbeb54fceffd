/*
 * Empty Serializable search-criteria base; Jackson skips every key, and it bounds C in
 * SearchResults.
 */
package com.fenlario.common.api.response.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown=true)
public class SearchCriteria implements Serializable
{

}
