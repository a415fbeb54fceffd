/*
 * Response that always reports no errors, with id 0.
 */
package com.fenlario.common.api.response.tripwatcher;

import com.fenlario.common.api.response.API_RSAdapter;

import java.util.List;

public class TripWatcherRS extends API_RSAdapter
{

	/**
	 * Returns null, not an empty list, so callers must null-check before iterating.
	 */
	@Override
	public List getErrorList()
	{
		return null;
	}

	@Override
	public boolean hasErrors()
	{
		return false;
	}

	@Override
	public long getId()
	{
		return 0;
	}

}
