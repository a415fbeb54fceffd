/*
 * Mutable filter state held in plain fields, with sets that start empty and a sort option that
 * starts at BEST_VALUE_DESCENDING. The getters hand out the live sets, so add, remove and clear
 * calls change what earlier callers already hold. clear and the list setters swap in different set
 * objects instead. The @Parcel annotation pairs this class with FilterModelImpl$$Parcelable, which
 * reads and writes these fields directly.
 */
package com.fenlario.hotels.filter;

import com.google.common.base.Preconditions;
import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotels.comparator.HotelSolutionComparator;

import java.util.HashSet;
import java.util.Set;

import org.parceler.Parcel;

@Parcel
public class FilterModelImpl implements FilterModel {

    /**
     * Protected access includes package access, which FilterModelImpl$$Parcelable in this package
     * uses to assign these fields directly.
     */
    protected String mFilterText;
    protected float mMinExpediaGuestRating;
    protected float mMinStarRating;
    protected Set<Long> mHoodIdList;
    protected Set<Amenity> mAmenityList;
    protected Set<HotelSolution.SolutionType> mSolutionTypeList;
    protected int mMinPrice;
    protected int mMaxPrice;
    protected int mInitMinPrice;
    protected int mInitMaxPrice;
    protected boolean mSanitationAmenityFilterChecked;
    protected HotelSolutionComparator.HotelViewSortOptions mSortOption;

    public FilterModelImpl() {
        mHoodIdList = new HashSet<>();
        mAmenityList = new HashSet<>();
        mSolutionTypeList = new HashSet<>();
        // Only the constructor sets this default; clear leaves the sort option unchanged.
        mSortOption = HotelSolutionComparator.HotelViewSortOptions.BEST_VALUE_DESCENDING;
    }

    /*
    * Resets the filter text, ratings, lists and prices.
    */
    public void clear() {
        // mSortOption and mSanitationAmenityFilterChecked are not reset here and keep their
        // current values.
        mFilterText = null;
        mMinStarRating = 0;
        mMinExpediaGuestRating = 0;
        // New sets replace the old ones, so a set obtained earlier from a getter keeps its old
        // contents instead of being emptied.
        mHoodIdList = new HashSet<>();
        mAmenityList = new HashSet<>();
        mSolutionTypeList = new HashSet<>();
        mMinPrice = 0;
        mMaxPrice = 0;
        mInitMinPrice = 0;
        mInitMaxPrice = 0;
    }

    public void clearAmenityList() {
        // Empties the current set in place, so a reference from getAmenityList sees it empty too;
        // a null set is left null.
        if (mAmenityList != null) {
            mAmenityList.clear();
        }
    }

    public void clearNeighborhoodList() {
        if (mHoodIdList != null) {
            mHoodIdList.clear();
        }
    }

    public void setMinExpediaGuestRating(float minExpediaGuestRating) {
        // Only an upper bound is checked, and negative values pass. 5 passes, while 5.5 throws
        // IllegalArgumentException, and so does NaN because NaN <= 5 is false.
        Preconditions.checkArgument(minExpediaGuestRating <= 5);
        mMinExpediaGuestRating = minExpediaGuestRating;
    }

    public void setMinStarRating(float minStarRating) {
        Preconditions.checkArgument(minStarRating <= 5);
        mMinStarRating = minStarRating;
    }

    public void addAmenity(Amenity amenity) {
        mAmenityList.add(amenity);
    }

    public void addHood(long hoodId) {
        // The long is boxed to a Long, and adding an id that is already present leaves the set
        // unchanged.
        mHoodIdList.add(hoodId);
    }

    public void addSolutionType(HotelSolution.SolutionType solutionType) {
        mSolutionTypeList.add(solutionType);
    }

    public boolean canListEmptyWhenSoldOut() {
        // Only star rating, neighborhoods and amenities count here. A model with just a guest
        // rating of 4 or a price range returns false, while a single amenity alone returns true.
        return mMinStarRating > 0 || mHoodIdList.size() > 0 || mAmenityList.size() > 0;
    }

    public Set<Amenity> getAmenityList() {
        // Returns the stored set itself, not a copy.
        return mAmenityList;
    }

    public String getFilterText() {
        return mFilterText;
    }

    public Set<Long> getHoodIdList() {
        return mHoodIdList;
    }

    public int getInitMaxPrice() {
        return mInitMaxPrice;
    }

    public int getInitMinPrice() {
        return mInitMinPrice;
    }

    public int getMaxPrice() { return mMaxPrice; }

    public float getMinExpediaGuestRating() {
        return mMinExpediaGuestRating;
    }

    public int getMinPrice() {
        return mMinPrice;
    }

    public float getMinStarRating() {
        return mMinStarRating;
    }

    public boolean getSanitationAmenityFilterChecked() {
        return mSanitationAmenityFilterChecked;
    }

    public Set<HotelSolution.SolutionType> getSolutionTypeList() {
        return mSolutionTypeList;
    }

    public HotelSolutionComparator.HotelViewSortOptions getSortOption() {
        return mSortOption;
    }

    public void removeAmenity(Amenity amenity) {
        mAmenityList.remove(amenity);
    }

    public void removeHood(long hoodId) {
        // Boxed to a Long so equality with the stored ids holds; removing an id that is not
        // present does nothing.
        mHoodIdList.remove(hoodId);
    }

    public void removeSolutionType(HotelSolution.SolutionType solutionType) {
        mSolutionTypeList.remove(solutionType);
    }

    public void setAmenityList(Set<Amenity> amenityList) {
        // Throws NullPointerException on null. The caller's set is stored rather than copied, so
        // later changes to it show here.
        mAmenityList = Preconditions.checkNotNull(amenityList);
    }

    public void setFilterText(String filterText) {
        mFilterText = filterText;
    }

    public void setHoodIdList(Set<Long> hoodIdList) {
        mHoodIdList = Preconditions.checkNotNull(hoodIdList);
    }

    public void setInitMaxPrice(int initMaxPrice) {
        mInitMaxPrice = initMaxPrice;
    }

    public void setInitMinPrice(int initMinPrice) {
        mInitMinPrice = initMinPrice;
    }

    public void setMaxPrice(int maxPrice) {
        mMaxPrice = maxPrice;
    }

    public void setMinPrice(int minPrice) {
        mMinPrice = minPrice;
    }

    public void setSanitationAmenityFilterChecked(boolean checked) {
        mSanitationAmenityFilterChecked = checked;
    }

    public void setSolutionTypeList(Set<HotelSolution.SolutionType> solutionTypeList) {
        mSolutionTypeList = solutionTypeList;
    }

    public void setSortOption(HotelSolutionComparator.HotelViewSortOptions sortOption) {
        mSortOption = sortOption;
    }

}
