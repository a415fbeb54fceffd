package com.fenlario.search.model;

import com.google.b.a.b_2;
import com.google.b.b.i;
import com.fenlario.api.response.hotel.details.Amenity;

import java.util.Set;

/**
 * Filter model for search
 */
public class FilterModelImpl implements FilterModel
{
    private int hotelStars;
    private float minRating;

    private float maxPercent;

    private Set<Long> neighborhoodIds = i.a();
    private Set<Amenity> amenities = i.a();


    public int getHotelStars()
    {
        return hotelStars;
    }

    @Override
    public void setHotelStars(final int stars)
    {
        // This is only an upper bound: 0 to 5 pass, and so do negative values.
        b_2.a(stars < 6);
        hotelStars = stars;
    }

    @Override
    public float getMinRating()
    {
        return minRating;
    }

    @Override
    public void setMinRating(final float aRating)
    {
        // Ratings above 5.0 fail the check and there is no lower bound. NaN compares false, so it
        // fails too.
        b_2.a(aRating <= 5.0f);
        minRating = aRating;
    }

    /**
     * Return the max. percent.
     * @return the max percent
     */
    @Override
    public float getMaxPercent()
    {
        return maxPercent;
    }

    /**
     * Sets max. percent.
     * @param percent percent to be set.
     */
    @Override
    public void setMaxPercent(final float percent)
    {
        // Values above 100 fail the check and there is no lower bound.
        b_2.a(percent <= 100.0f);
        maxPercent = percent;
    }

    /**
     * Returns set of neighborhoods
     * @return a set of neighborhood IDs
     */
    @Override
    public Set<Long> getNeighborhoodIds()
    {
        // Returns the stored set itself, so changes made by the caller show up in this model.
        return neighborhoodIds;
    }

    /**
     * Sets the neighborhoods
     * @param ids neighborhood IDs
     */
    @Override
    public void setNeighborhoodIds(final Set<Long> ids)
    {
        neighborhoodIds = b_2.a(ids);
    }

    /**
     * Returns the amenities
     *
     * @return set of amenities
     */
    @Override
    public Set<Amenity> getAmenities()
    {
        return amenities;
    }

    /**
     * Set the amenities
     *
     * @param amenityList amenities
     */
    @Override
    public void setAmenities(final Set<Amenity> amenityList)
    {
        amenities = b_2.a(amenityList);
    }

    /**
     * Reset model
     */
    public void reset()
    {
        // Stars, rating, percent and the two sets are all reset.
        hotelStars = 0;
        minRating = 0;
        maxPercent = 0;

        neighborhoodIds = i.a();
        amenities = i.a();
    }
}
