package com.fenlario.hotels.details.api;

import java.util.List;

/**
 * This interface defines the public behaviors for the property description view.
 */
public interface IPropertyDescriptionView {
    /**
     * Holds this interface's fully qualified name, so the tag stays unique.
     */
    static final String TAG = "com.fenlario.hotels.details.api.IPropertyDescriptionView";

    void setPropertyDescriptionText(String lineOne, String lineTwo);

    void initLayout(int layoutType);

    void setNeighborhoodIllustrationImage();

    /**
     * thirdPartyHotelId is passed together with the image URLs.
     */
    void setRetailHotelImage(String thirdPartyHotelId, List<String> hotelMapImageUrl);

    void setOpaqueHotelNeighborhoodTags(String neighborhoodIllustration);
}
