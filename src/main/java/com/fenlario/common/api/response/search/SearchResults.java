/*
 * Abstract base for search result payloads, typed by solution type T and criteria type C. Jackson
 * fills the deal status, the two totals, the search id and the criteria from their JSON keys and
 * skips any others. Each subclass supplies storage for the solution list through the two abstract
 * methods, and plain getters and setters expose every other field.
 */
package com.fenlario.common.api.response.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.details.Solution;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public abstract class SearchResults<T extends Solution, C extends SearchCriteria> implements Serializable
{
	@JsonProperty("dealStatus")
	protected String mDealStatus;
	
	/**
	 * Totals are kept as raw strings, and no numeric parsing happens here.
	 */
	@JsonProperty("resultsTotalOpaque")
	protected String mResultsTotalOpaque;
	
	@JsonProperty("resultsTotalRetail ")
	protected String mResultsTotalRetail;
		
	/**
	 * A missing searchID key leaves this at 0.
	 */
	@JsonProperty("searchID")
	protected long mSearchID;
	
	/**
	 * C is bounded by SearchCriteria, which is Serializable, so the criteria can be carried along
	 * when the results object is serialized.
	 */
	@JsonProperty("searchCriteria")
	protected C mSearchCriteria;

	/**
	 * No list field is declared here, so each subclass decides where solutions live and how they
	 * map from JSON.
	 */
	public abstract List<T> getSolutionList();
	public abstract void setSolutionList(List<T> solutionList);

	public C getSearchCriteria() {
		return mSearchCriteria;
	}
	public void setSearchCriteria(C searchCriteria) 
	{
		mSearchCriteria = searchCriteria;
	}
	public long getSearchID()
	{
		return mSearchID;
	}
	public void setSearchID(long searchID)
	{
		this.mSearchID = searchID;
	}
	public String getDealStatus()
	{
		return mDealStatus;
	}
	public void setDealStatus(String dealStatus)
	{
		this.mDealStatus = dealStatus;
	}
	public String getResultsTotalOpaque()
	{
		return mResultsTotalOpaque;
	}
	public void setResultsTotalOpaque(String resultsTotalOpaque)
	{
		this.mResultsTotalOpaque = resultsTotalOpaque;
	}
	public String getResultsTotalRetail()
	{
		return mResultsTotalRetail;
	}
	public void setResultsTotalRetail(String resultsTotalRetail)
	{
		this.mResultsTotalRetail = resultsTotalRetail;
	}
}
