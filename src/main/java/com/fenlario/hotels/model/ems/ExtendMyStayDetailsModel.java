/*
 * Collects the inputs for extending an existing stay: the itinerary number, the new check-in and
 * check-out dates, an extension type, counts of rooms, adults and children, and a latitude and
 * longitude. Construction passes the device info to HwModel and then applies the defaults. A new
 * model starts with 1 room, 2 adults, 0 children and DEFAULT_LAT_LONG for both coordinates. The
 * dates, itinerary number and extension type stay null until they are set.
 */
package com.fenlario.hotels.model.ems;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.model.HwModel;

import java.util.Date;

public class ExtendMyStayDetailsModel extends HwModel
{

    /**
     * These defaults are static and not final, so changing one affects every model constructed
     * afterwards but not models that already exist.
     */
    public static int DEFAULT_ROOMS = 1;
    public static int DEFAULT_ADULTS = 2;
    public static int DEFAULT_CHILDREN = 0;

    private String mItineraryNumber;
    private Date mCheckInDate;
    private Date mCheckOutDate;
    private String mExtentionType;
    private int mRooms;
    private int mAdults;
    private int mChildren;
    public static double DEFAULT_LAT_LONG = 0;
    protected double mLongitude;
    protected double mLatitude;

    public ExtendMyStayDetailsModel(final IDeviceInfo deviceInfo)
    {
        super(deviceInfo);
        init();
    }

    private void init()
    {
        setLatitude(DEFAULT_LAT_LONG);
        setLongitude(DEFAULT_LAT_LONG);
        mRooms = DEFAULT_ROOMS;
        mAdults = DEFAULT_ADULTS;
        mChildren = DEFAULT_CHILDREN;
    }

    public int getAdults()
    {
        return mAdults;
    }

    public Date getCheckInDate()
    {
        return mCheckInDate;
    }

    public Date getCheckOutDate()
    {
        return mCheckOutDate;
    }

    public int getChildren()
    {
        return mChildren;
    }

    public String getExtentionType()
    {
        return mExtentionType;
    }

    public String getItineraryNumber()
    {
        return mItineraryNumber;
    }

    public int getRooms()
    {
        return mRooms;
    }

    public void setAdults(final int adults)
    {
        mAdults = adults;
    }

    public void setCheckInDate(final Date checkInDate)
    {
        mCheckInDate = checkInDate;
    }

    public void setCheckOutDate(final Date checkOutDate)
    {
        mCheckOutDate = checkOutDate;
    }

    public void setChildren(final int children)
    {
        mChildren = children;
    }

    public void setExtentionType(final String extentionType)
    {
        mExtentionType = extentionType;
    }

    public void setItineraryNumber(final String itineraryNumber)
    {
        mItineraryNumber = itineraryNumber;
    }

    public void setRooms(final int rooms)
    {
        mRooms = rooms;
    }

}
