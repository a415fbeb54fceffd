/*
 * Holds the result id used to request a hotel's content; it holds no query, so getQuery returns
 * null and setQuery discards its argument.
 */
package com.fenlario.hotels.model.contentHotel;

import com.fenlario.database.query.IQuery;
import com.fenlario.model.IModel;

public class ContentHotelModel implements IModel
{

    private String mResultId;

    public ContentHotelModel(String resultId)
    {
        mResultId = resultId;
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

    @Override
    public void setQuery(IQuery query)
    {

    }

    public void setResultId(String resultId)
    {
        mResultId = resultId;
    }

}
