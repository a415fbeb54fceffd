/*
 * Response carrying a single stored email string, which stays null until setPersistedEmail runs.
 * Its id is always 0.
 */
package com.fenlario.common.api.response.tripwatcher;

import com.fenlario.api.response.IResponse;

public class PriceAlertPersistedEmailRS implements IResponse
{
	private String mPersistedEmail;
	
	@Override
	public long getId()
	{
		return 0;
	}

	public String getPersistedEmail()
	{
		return mPersistedEmail;
	}

	public void setPersistedEmail(String persistedEmail)
	{
		this.mPersistedEmail = persistedEmail;
	}
}
