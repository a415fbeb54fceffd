/*
 * Holds the detailed solutions of one search together with its search id. Jackson fills both from
 * the keys solution and searchID and skips any others.
 */
package com.fenlario.common.api.response.search;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.details.Solution;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class SearchResultDetails<T extends Solution>
{
	@JsonProperty("solution")
	protected List<T> mDetailSolutionList;
	
	/**
	 * A missing searchID key leaves this at 0.
	 */
	@JsonProperty("searchID")
	protected long mSearchId;

	@JsonIgnore
	public List<T> getDetailSolutionList()
	{
		return mDetailSolutionList;
	}

	/**
	 * Keeps the caller's list reference, not a copy, so later edits to that list show through the
	 * getter.
	 */
	public void setDetailSolutionList(List<T> solutionList)
	{
		mDetailSolutionList = solutionList;
	}

	public long getSearchId()
	{
		return mSearchId;
	}

	public void setSearchId(long searchId)
	{
		mSearchId = searchId;
	}

}
