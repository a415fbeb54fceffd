/*
 * Carries the start and end coordinates of an estimate request. The coordinates are stored as
 * floats and default to 0 until the setters are called. It does not use queries: setQuery ignores
 * its argument and getQuery always returns null.
 */
package com.fenlario.common.uber.model;

import com.fenlario.database.query.IQuery;
import com.fenlario.model.IModel;

public class UberModel implements IModel {


    private float mStartLat;

    private float mStartLong;

    private float mEndLat;

    private float mEndLong;

    @Override
    public void setQuery(IQuery query) {

    }

    @Override
    public IQuery getQuery() {
        return null;
    }

    public void setEndLocation(float lat, float longitude)
    {
        mEndLat = lat;
        mEndLong = longitude;
    }

    public void setStartLocation(float lat, float longitude)
    {
        mStartLat = lat;
        mStartLong = longitude;
    }

    public float getStartLocationLatitude()
    {
        return  mStartLat;
    }

    public float getStartLocationLongitude()
    {
        return  mStartLong;
    }

    public float getEndLocationLatitude()
    {
        return  mEndLat;
    }

    public float getEndLocationLongitude()
    {
        return  mEndLong;
    }
}
