/*
 * Interface for hotel list filter state. It covers free text, minimum ratings, a price range with
 * initial bounds, and sets of neighborhood ids, amenities and solution types. It also holds a
 * sanitation flag, a sort option and a fixed KEY string. FilterModelImpl implements it.
 */
package com.fenlario.hotels.filter;

import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotels.comparator.HotelSolutionComparator;

import java.util.Set;

public interface FilterModel {

    /**
     * Interface fields are implicitly public static final, so KEY is computed once from createKey
     * when the interface is initialized.
     */
    String KEY = FilterModel.createKey();

    /**
     * Static interface method, callable only as FilterModel.createKey; it returns the same literal
     * on every call.
     */
    static String createKey() {
        return "com.fenlario.hotels.filter.FilterModel";
    }

	/**
	 * The cast turns the int literal into a long before autoboxing, because assigning -1 directly
	 * to a Long would not compile.
	 */
	Long ALL_NEIGHBORHOODS_ID = (long)-1;

    void addAmenity(Amenity amenity);
    void addHood(long id);
    void addSolutionType(HotelSolution.SolutionType solution);
    boolean canListEmptyWhenSoldOut();
    void clear();
    void clearAmenityList();
    void clearNeighborhoodList();
    public void setMinExpediaGuestRating(float minGuestRating);
    public void setMinStarRating(float minStars);
    public Set<Amenity> getAmenityList();
    public String getFilterText();
    public Set<Long> getHoodIdList();
    public int getInitMaxPrice();
    public int getInitMinPrice();
    public int getMaxPrice();
    public float getMinExpediaGuestRating();
    public int getMinPrice();
    public float getMinStarRating();
    public boolean getSanitationAmenityFilterChecked();
    public Set<HotelSolution.SolutionType> getSolutionTypeList();
    public HotelSolutionComparator.HotelViewSortOptions getSortOption();
    void removeAmenity(Amenity amenity);
    void removeHood(long id);
    void removeSolutionType(HotelSolution.SolutionType solution);
    void setAmenityList(Set<Amenity> actionableAmenities);
    void setFilterText(String searchText);
    void setHoodIdList(Set<Long> neighborhoodIds);
    void setInitMaxPrice(int maxPrice);
    void setInitMinPrice(int minPrice);
    void setMaxPrice(int maxPrice);
    void setMinPrice(int minPrice);
    void setSanitationAmenityFilterChecked(boolean setChecked);
    void setSolutionTypeList(Set<HotelSolution.SolutionType> solutions);
    void setSortOption(HotelSolutionComparator.HotelViewSortOptions sortOption);

}
