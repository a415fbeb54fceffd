/*
 * Carries the parameters for fetching hotels comparable to a given result: the result id, the
 * number of retries allowed and the maximum number of hotels. The one-argument constructor fills
 * in 3 retries and 2 hotels. It holds no query: getQuery returns null and setQuery ignores its
 * argument.
 */
package com.fenlario.hotels.model.comparableHotel;

import com.fenlario.database.query.IQuery;
import com.fenlario.model.IModel;

public class ComparableHotelModel implements IModel
{

    public static final int DEFAULT_NUMBER_RETRY = 3;
    public static final int DEFAULT_MAX_NUMBER = 2;

    private String mResultId;
    private int mNumberRetries;
    /**
     * The maximum number of hotels, read with getNaxNumberOfHotels and written with
     * setnNaxNumberOfHotels.
     */
    private int mNaxNumberOfHotels;

    public ComparableHotelModel(final String resultId)
    {
        this(resultId, DEFAULT_NUMBER_RETRY, DEFAULT_MAX_NUMBER);
    }

    public ComparableHotelModel(final String resultId, final int retries, final int maxNumberOfHotels)
    {
        mResultId = resultId;
        mNumberRetries = retries;
        mNaxNumberOfHotels = maxNumberOfHotels;
    }

    public int getNaxNumberOfHotels()
    {
        return mNaxNumberOfHotels;
    }

    public int getNumberRetries()
    {
        return mNumberRetries;
    }

    @Override
    public IQuery getQuery()
    {
        return null;
    }

    public String getResultId()
    {
        return mResultId;
    }

    public void setNumberRetries(int mNumberRetries)
    {
        this.mNumberRetries = mNumberRetries;
    }

    @Override
    public void setQuery(IQuery query)
    {

    }

    public void setResultId(String mResultId)
    {
        this.mResultId = mResultId;
    }

    public void setnNaxNumberOfHotels(int mNaxNumberOfHotels)
    {
        this.mNaxNumberOfHotels = mNaxNumberOfHotels;
    }
}
