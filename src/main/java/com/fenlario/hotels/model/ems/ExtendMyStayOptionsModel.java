/*
 * Identifies the stay whose extension options are requested, by itinerary number and customer id;
 * both are null after the no-argument constructor until they are set. It holds no query: getQuery
 * returns null and setQuery does nothing.
 */
package com.fenlario.hotels.model.ems;

import com.fenlario.database.query.IQuery;
import com.fenlario.model.IModel;

public class ExtendMyStayOptionsModel implements IModel
{

    private String itineraryNumber;
    private String customerId;

    public ExtendMyStayOptionsModel()
    {
    }

    public ExtendMyStayOptionsModel(final String itineraryNumber, final String customerId)
    {
        this.itineraryNumber = itineraryNumber;
        this.customerId = customerId;
    }

    public String getCustomerId()
    {
        return customerId;
    }

    public String getItineraryNumber()
    {
        return itineraryNumber;
    }

    @Override
    public IQuery getQuery()
    {
        return null;
    }

    public void setCustomerId(final String customerId)
    {
        this.customerId = customerId;
    }

    public void setItineraryNumber(final String itineraryNumber)
    {
        this.itineraryNumber = itineraryNumber;
    }

    @Override
    public void setQuery(IQuery query)
    {

    }

}
