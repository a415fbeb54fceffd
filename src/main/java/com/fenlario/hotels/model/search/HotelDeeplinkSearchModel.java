/*
 * Holds the search URL for a hotel deeplink and extracts a hotel id from a URI string; the
 * constructor tags the device info as the hotel vertical before handing it to the base model.
 */
package com.fenlario.hotels.model.search;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.Vertical;
import com.fenlario.model.HwModel;

public class HotelDeeplinkSearchModel extends HwModel {

    private String mFenlarioSearchUrl;
    public static final String HOTEL_ID_KEY = "selectedExpediaHotelId";

    /**
     * Returns the text after "selectedExpediaHotelId" plus one separator character, up to the
     * first "&" or the end of the string. For example, "x?selectedExpediaHotelId=123&y=1" gives
     * "123". It returns null when the input is null, is shorter than the key plus one, or does not
     * contain the key. Only the first occurrence of the key is used.
     */
    public static String parseHotelId(String uri) {
        if (uri == null) {
            return null;
        }

        if (uri.length() < (HOTEL_ID_KEY.length() + 1)) {
            return null;
        }
        int keyIndex = uri.indexOf(HOTEL_ID_KEY);
        if (keyIndex < 0) {
            return null;
        }
        int valueStart = keyIndex + HOTEL_ID_KEY.length() + 1;
        if (valueStart > uri.length()) {
            return null;
        }
        String hotelIdString = uri.substring(valueStart);
        return (hotelIdString.indexOf("&") >= 0) ? hotelIdString.substring(0, hotelIdString.indexOf("&")) : hotelIdString;
    }

    public HotelDeeplinkSearchModel(IDeviceInfo deviceInfo) {
        super(deviceInfo.setVertical(Vertical.HOTEL));
    }

    public String getFenlarioDeeplinkSearchUrl() {
        return mFenlarioSearchUrl;
    }

    public void setFenlarioDeeplinkSearcUrl(String fenlarioSearchUrl) {
        mFenlarioSearchUrl = fenlarioSearchUrl;
    }
}
