/*
 * Abstract base for car search results that implements SearchResultModel. It declares car-specific
 * accessors for currency, search id, location, rental agencies as a list and as a map, car info,
 * extra info and the selected solution, and leaves their storage to subclasses. The hotel-oriented
 * members inherited from SearchResultModel are overridden here to throw.
 */
package com.fenlario.car.model.search;

import com.fenlario.api.response.car.details.CarSolution;
import com.fenlario.api.response.car.search.CarInfo;
import com.fenlario.car.api.response.search.RentalAgencies;
import com.fenlario.api.response.hotel.geo.Neighborhood;
import com.fenlario.search.model.SearchResultModel;

import java.util.List;
import java.util.Map;


/**
 * This class provides the abstractions between the data we've received and the
 * client view to render the Solution
 */
public abstract class CarSearchResultModel implements SearchResultModel
{
    public abstract void setCurrency(String currency);

    public abstract void setSearchId(String searchId);

    public abstract List<RentalAgencies> getRentalAgencies();

    public abstract void  setRentalAgencies(List<RentalAgencies> rentalAgenciesList);

    /**
     * The list and the map hold the same kind of objects through separate setters; nothing here
     * keeps them in step.
     */
    public abstract Map<String, RentalAgencies> getRentalAgenciesMap();

    public abstract void setRentalAgenciesMap(Map<String, RentalAgencies> rentalAgenciesMap);

    public abstract String getCurrency();

    public abstract String getLocation();

    public abstract void setLocation(String location);

    public abstract String getSearchId();

    /**
     * Car info is looked up by String key; the meaning of the keys is set by whoever fills the
     * map.
     */
    public abstract Map<String, CarInfo> getCarInfoMap();

    public abstract void setCarInfoMap(Map<String, CarInfo> carInfoMap);

    /**
     * Free-form String to String pairs with no fixed set of keys here.
     */
    public abstract void setAdditionalInfo(Map<String, String> additionalInfo);

    public abstract Map<String, String > getAdditionalInfo();

    public abstract CarSolution getSolution();

    public abstract void setSolution(CarSolution solution);

    /**
     * The hotel-oriented members of SearchResultModel have no car meaning here. Neighborhoods,
     * deal status and sort order all throw UnsupportedOperationException, so callers must not use them
     * on car results.
     */
    @Override
    public void setNeighborhoods(List<Neighborhood> neighborhoods)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Neighborhood> getNeighborhoods()
    {
       throw new UnsupportedOperationException();
    }

    @Override
    public DealStatus getDealStatus()
    {
        // Reads throw as well as writes, so code that handles result models generally must not
        // call these on car results.
        throw new UnsupportedOperationException();
    }

    @Override
    public void setDealStatus(DealStatus dealStatus)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setSortOrder(SortOrder sortOrder)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public SortOrder getSortOrder()
    {
        throw new UnsupportedOperationException();
    }
}
