/*
 * Criteria for a nearby-places search: a float latitude and longitude, a place type, a radius
 * string and a verbosity level. The radius defaults to "50MI" and the verbosity level to 3. It
 * implements IModel, but getQuery returns null and setQuery discards its argument, so no query is
 * ever attached.
 */
package com.fenlario.common.api.response.gaia;

import com.fenlario.database.query.IQuery;
import com.fenlario.model.IModel;

public class GaiaPlacesNearbySearchCriteraModel implements IModel
{
	/**
	 * Primitive floats, so the coordinates are 0.0 until they are set.
	 */
	private float mLat;
	private float mLng;
	private String mType;
	/**
	 * Stored verbatim as a string; setRadius does not check it.
	 */
	private String mRadius = "50MI";
	private int mVerboseLevel = 3;

	public GaiaPlacesNearbySearchCriteraModel()
	{
	}

	public float getLat()
	{
		return mLat;
	}

	public float getLng()
	{
		return mLng;
	}

	public String getRadius()
	{
		return mRadius;
	}

	public String getType()
	{
		return mType;
	}

	public int getVerboseLevel()
	{
		return mVerboseLevel;
	}

	public void setLat(float lat)
	{
		mLat = lat;
	}

	public void setLng(float lng)
	{
		mLng = lng;
	}

	public void setRadius(String radius)
	{
		mRadius = radius;
	}

	public void setType(String type)
	{
		mType = type;
	}

	public void setVerboseLevel(int verboseLevel)
	{
		mVerboseLevel = verboseLevel;
	}

	@Override
	public IQuery getQuery()
	{
		// Always null, so IModel callers must handle a missing query.
		return null;
	}

	@Override
	public void setQuery(IQuery select)
	{

	}
}
