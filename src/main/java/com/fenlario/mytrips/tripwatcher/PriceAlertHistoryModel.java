/*
 * Holds one price alert history entry as plain mutable fields: a destination-and-date string, a
 * vertical string and an expiration date, each read and written through its own getter and setter
 * with no checks. It implements IModel, and toString puts the destination-and-date text directly
 * against the vertical with no separator.
 */
package com.fenlario.mytrips.tripwatcher;

import com.fenlario.database.query.IQuery;
import com.fenlario.model.IModel;

import java.util.Date;

/**
 * Model for All Price Alert History
 * 
 */
public class PriceAlertHistoryModel implements IModel
{
                
    private String mDestinationAndDate;

    private String mVertical;
    
    private Date mExpirationDate;

    public String getDestinationAndDate()
    {
        return mDestinationAndDate;
    }

    public Date getExpirationDate()
    {
        return mExpirationDate;
    }

    @Override
    public IQuery getQuery()
    {
        return null;
    }

    public String getVertical()
    {
        return mVertical;
    }

    public void setDestinationAndDate(final String destinationAndDate)
    {
        mDestinationAndDate = destinationAndDate;
    }

    public void setExpirationDate(final Date expirationDate)
    {
        mExpirationDate = expirationDate;
    }

    @Override
    public void setQuery(final IQuery query)
    {

    }

    public void setVertical(final String vertical)
    {
        mVertical = vertical;
    }
    
    
    @Override
    public String toString()
    {
        // String concatenation turns an unset field into the text null, so an entry with neither
        // field set prints as nullnull.
        return mDestinationAndDate + mVertical;
    }
}
