/*
 * Holds a hotel solution and an optional discount code for a hotel details request, built on
 * HwModel with the device info switched to the hotel vertical.
 */
package com.fenlario.hotels.model.details;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.Vertical;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.model.HwModel;

public class HotelDetailsModel extends HwModel
{
    public static String KEY = "com.fenlario.hotels.model.details.HotelDetailsModel";

    private HotelSolution mHotel;
    public String mDiscountCode;

    public HotelDetailsModel(final IDeviceInfo deviceInfo)
    {
        // setVertical is applied to the caller's deviceInfo before super receives the result, and
        // mApiVersion is assigned after super returns, so this value is the one the instance
        // keeps.
        super(deviceInfo.setVertical(Vertical.HOTEL));
        mApiVersion = "vnd.fenlario-v1";
    }

    public String getDiscountCode()
    {
        return mDiscountCode;
    }

    public HotelSolution getHotel()
    {
        return mHotel;
    }

    public void setDiscountCode(String discountCode)
    {
        mDiscountCode = discountCode;
    }

    public void setHotel(HotelSolution hotel)
    {
        mHotel = hotel;
    }
}
