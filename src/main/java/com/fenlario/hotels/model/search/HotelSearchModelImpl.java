/*
 * Holds the parameters of a hotel search: place, dates, party size, coordinates, keyword, sort
 * order and a timestamp. The constructor and resetToDefaults set a known start: the current
 * location, one room and two adults. Location and useCurrentLocation are linked, because
 * setLocation turns the flag off. After setLocation, the flag stays false until
 * setUseCurrentLocation(true) is called.
 */
package com.fenlario.hotels.model.search;

import com.fenlario.hotels.common.data.comparator.SolutionComparator;
import com.fenlario.hotels.common.data.comparator.SolutionComparator.ViewSortOptions;

import java.util.Date;

public class HotelSearchModelImpl implements HotelSearchModel {

    /**
     * A single Date made when the class loads and shared by every instance. A reset model
     * therefore has check-in and check-out as the same object, holding that load time.
     */
    public static final Date DEFAULT_DATE = new Date();
    /**
     * Null, so a reset model has no keyword.
     */
    public static final String DEFAULT_KEYWORD = null;

    private String location;
    private String searchLabel;
    private Date checkInDate;
    private Date checkOutDate;
    private int roomCount;
    private int adultCount;
    private int childCount;
    
    private double latitude;
    private double longitude;
    
    private SolutionComparator.ViewSortOptions sortOption;
    /**
     * resetToDefaults does not touch this field, so it stays 0 in a new model until setTimestamp
     * is called.
     */
    private long timestamp;
    
    private String keyword;
    
    /**
     * If useCurrentLocation is true, that means that the location field is no
     * longer applicable.  If it is false, then the location field is to be used
     * when performing the search.
     */
    private boolean useCurrentLocation;

    public HotelSearchModelImpl() {
        resetToDefaults();
    }

    /**
     * Reset the model to its default values.
     */
    public void resetToDefaults() {
        // Set the initial location to be "Current Location" and set the flag so that
        // we will use it for searching.
        location = "Current Location";
        // The location field is assigned directly above rather than through setLocation, which
        // would turn this flag off again.
        setUseCurrentLocation(true);

        checkInDate = DEFAULT_DATE;
        checkOutDate = DEFAULT_DATE;
        // The default party is 1 room, 2 adults and 0 children, with coordinates 0,0 until real
        // ones are set.
        roomCount = 1;
        adultCount = 2;
        childCount = 0;

        latitude = 0.0;
        longitude = 0.0;
        
        keyword = DEFAULT_KEYWORD;
        // searchLabel and timestamp keep their values; only the fields above are reset.
        sortOption = ViewSortOptions.BEST_VALUE_DESCENDING;
    }

    @Override
    public String getLocation() {
        return location;
    }

    @Override
    public void setLocation(String location) {
        // Any value turns the flag off here, even null or the "Current Location" text itself.
        this.location = location;
        
        // If we set the location, then the current location is no longer used
        setUseCurrentLocation(false);
    }

    @Override
    public String getSearchLabel() {
        return searchLabel;
    }

    @Override
    public void setSearchLabel(String searchLabel) {
        this.searchLabel = searchLabel;
    }

    @Override
    public boolean isUseCurrentLocation() {
        return useCurrentLocation;
    }
    
    @Override
    public void setUseCurrentLocation(boolean useCurrentLocation) {
        // Does not touch location, so the last text that was set survives a switch to the current
        // location and back.
        this.useCurrentLocation = useCurrentLocation;
    }

    @Override
    public Date getCheckInDate() {
        return checkInDate;
    }

    @Override
    public void setCheckInDate(Date checkInDate) {
        // Stores the caller's Date reference, so later changes to that object show up here.
        this.checkInDate = checkInDate;
    }

    @Override
    public Date getCheckOutDate() {
        return checkOutDate;
    }

    @Override
    public void setCheckOutDate(Date checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    @Override
    public int getRoomCount() {
        return roomCount;
    }

    @Override
    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }

    @Override
    public int getAdultCount() {
        return adultCount;
    }

    @Override
    public void setAdultCount(int adultCount) {
        this.adultCount = adultCount;
    }

    @Override
    public int getChildCount() {
        return childCount;
    }

    @Override
	public String getKeyword() {
		return keyword;
	}

    @Override
    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    @Override
    public double getLatitude() {
        return this.latitude;
    }

    @Override
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public double getLongitude() {
        return this.longitude;
    }

    @Override
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
    
    @Override
    public ViewSortOptions getSortOption() {
    	return this.sortOption;
    }
    
    @Override
    public void setSortOption(ViewSortOptions option) {
    	this.sortOption = option;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }
    
    @Override
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
    
    @Override
    public void setKeyword(String keyword) {
    	this.keyword = keyword;
    }

}
