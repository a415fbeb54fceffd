/*
 * Contract for search filter settings: star level, minimum rating, maximum percent, and sets of
 * neighborhood IDs and amenities; stars can be set here but not read.
 */
package com.fenlario.search.model;

import com.fenlario.api.response.hotel.details.Amenity;

import java.util.Set;

public interface FilterModel
{
    void setHotelStars(int stars);

    float getMinRating();

    void setMinRating(float aRating);

    void setNeighborhoodIds(Set<Long> neighborhoodIds);

    float getMaxPercent();

    void setMaxPercent(float percent);

    void setAmenities(Set<Amenity> amenities);

    Set<Long> getNeighborhoodIds();

    Set<Amenity> getAmenities();
}
