/*
 * Keeps hotel search state for three search modes: default, dynamic map and UGG. Each mode has its
 * own holder that pairs a search model with its response. The default model is built first, either
 * from a recent-search JSON entry or from an unwrapped parcel. Dynamic and UGG models are derived
 * from it, so building them before a default model exists leaves their holders with a null model.
 * getData maps a SearchMode to a holder, and responses are stored only into holders that already
 * exist. The two reset methods drop the dynamic and UGG holders so they read as null until
 * rebuilt.
 */
package com.fenlario.hotels.results.model;

import android.content.Context;
import android.location.Location;
import android.os.Parcelable;

import com.fenlario.api.ILatLong;
import com.fenlario.common.api.LatLong;
import com.fenlario.common.location.api.IHwLocationManager;
import com.fenlario.common.recentsearch.RecentSearchEntry;
import com.fenlario.hotel.api.response.search.HotelSearchRS;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;
import com.fenlario.hotels.results.api.IHotelMixedResultsDataLayer;
import com.fenlario.hotels.results.api.IHotelResultRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class HotelResultRepository implements IHotelResultRepository {

    /**
     * Pairs one request model with the response returned for it; the two fields are set
     * independently, so a holder can carry a model with no response yet or an older response.
     */
    private class SearchDataHolder {
        private HotelSearchModelDataObject searchModel;
        private HotelSearchRS searchRS;

        HotelSearchModelDataObject getSearchModel() {
            return searchModel;
        }

        HotelSearchRS getSearchRS() {
            return searchRS;
        }

        void setSearchModel(HotelSearchModelDataObject model) {
            searchModel = model;
        }

        void setSearchRS(HotelSearchRS rs) {
            searchRS = rs;
        }
    }

    private Context mContext;
    /**
     * Set by field injection after construction, so it is null until the members injector runs;
     * both default build paths dereference it for current-location searches.
     */
    @Inject
    IHwLocationManager mHwLocationManager;
    /**
     * Each holder stays null until its matching build method is called; dynamic and UGG go back to
     * null on reset.
     */
    private SearchDataHolder mDefaultSearchData;
    private SearchDataHolder mDynamicSearchData;
    private SearchDataHolder mUggSearchData;

    @Inject
    public HotelResultRepository(Context context) {
        mContext = context;
    }

    /**
     * Casts every element to LatLong, so an element of another ILatLong implementation throws
     * ClassCastException; null or empty input gives a new empty list, never null.
     */
    private List<LatLong> convertLatLongList(List<ILatLong> uggMap) {
        List<LatLong> returnList = new ArrayList<>();

        if(uggMap != null && uggMap.size() > 0) {
            for(ILatLong latLong : uggMap) {
                returnList.add((LatLong) latLong);
            }
        }

        return returnList;
    }

    /**
     * Any mode other than UGG_SEARCH or DYNAMIC_SEARCH falls to the default holder; the result is
     * null when that holder has not been built, so callers check it.
     */
    private SearchDataHolder getData(IHotelMixedResultsDataLayer.SearchMode type) {
        SearchDataHolder data;

        switch (type) {
            case UGG_SEARCH:
                data = mUggSearchData;
                break;
            case DYNAMIC_SEARCH:
                data = mDynamicSearchData;
                break;
            default:
                data = mDefaultSearchData;
                break;
        }

        return data;
    }

    @Override
    public void buildDefaultSearchModel(String recentSearchEntryJson) {
        // Only the model is replaced below; a response stored earlier in an existing holder is
        // kept alongside the new model.
        if (mDefaultSearchData == null) {
            mDefaultSearchData = new SearchDataHolder();
        }

        RecentSearchEntry recentSearchEntry = new RecentSearchEntry(recentSearchEntryJson);

        final HotelSearchModelDataObject hotelSearchModelDataObject = new HotelSearchModelDataObject();

        hotelSearchModelDataObject.setAdults(recentSearchEntry.getNumberOfAdults());
        hotelSearchModelDataObject.setCheckInDate(recentSearchEntry.getStartDate());
        hotelSearchModelDataObject.setCheckOutDate(recentSearchEntry.getEndDate());
        hotelSearchModelDataObject.setChildren(recentSearchEntry.getNumberOfChildren());
        hotelSearchModelDataObject.setRooms(recentSearchEntry.getNumberOfRooms());
        hotelSearchModelDataObject.setDestination(recentSearchEntry.getDestination());
        hotelSearchModelDataObject.setSearchType(HotelSearchModelDataObject.SEARCH_TYPE_RECENT_SEARCH);

        //Set if it's a dynamic map search
        hotelSearchModelDataObject.setIsDynamicMapSearch(false);

        //Set bounds of hotel ugg map
        hotelSearchModelDataObject.setUggbounds(null);

        // For current-location searches the coordinates come from the last known device location;
        // when none is known, latitude and longitude are left untouched.
        if(hotelSearchModelDataObject.isCurrentLocationSearch()) {
            Location lastLoc = mHwLocationManager.getLastKnownLocation();

            if (lastLoc != null) {
                hotelSearchModelDataObject.setLatitude(lastLoc.getLatitude());
                hotelSearchModelDataObject.setLongitude(lastLoc.getLongitude());
            }
        }

        mDefaultSearchData.setSearchModel(hotelSearchModelDataObject);
    }

    @Override
    public void buildDynamicSearchModel(ILatLong center) {
        // The holder is created before the default model is checked, so with no default model it
        // exists with a null model and still accepts setSearchRS.
        if (mDynamicSearchData == null) {
            mDynamicSearchData = new SearchDataHolder();
        }

        HotelSearchModelDataObject copyModel = getDefaultSearchModel();
        if (copyModel != null) {
            // The dynamic model is derived from the default model, so the default must be built
            // first for this to take effect.
            HotelSearchModelDataObject dynamicModel = copyModel.buildDynamicModel(center);
            mDynamicSearchData.setSearchModel(dynamicModel);
        }
    }

    @Override
    public void buildUggV2SearchModel(ILatLong center, List<ILatLong> uggMap) {
        if (mUggSearchData == null) {
            mUggSearchData = new SearchDataHolder();
        }

        HotelSearchModelDataObject copyModel = getDefaultSearchModel();
        if (copyModel != null) {
            // The UGG map points are converted to LatLong before deriving, so a null map yields an
            // empty list rather than null.
            HotelSearchModelDataObject uggModel = copyModel.buildUggModelV2(center, convertLatLongList(uggMap));
            mUggSearchData.setSearchModel(uggModel);
        }
    }

    @Override
    public HotelSearchModelDataObject getDefaultSearchModel() {
        if (mDefaultSearchData != null) {
            return mDefaultSearchData.getSearchModel();
        }

        return null;
    }

    @Override
    public HotelSearchModelDataObject getSearchModel(IHotelMixedResultsDataLayer.SearchMode type) {
        SearchDataHolder searchModel = getData(type);
        if (searchModel != null) {
            return searchModel.getSearchModel();
        }

        return null;
    }

    @Override
    public HotelSearchRS getSearchRS(IHotelMixedResultsDataLayer.SearchMode type) {
        SearchDataHolder searchModel = getData(type);
        if (searchModel != null) {
            return searchModel.getSearchRS();
        }

        return null;
    }

    @Override
    public void setSearchRS(IHotelMixedResultsDataLayer.SearchMode type, HotelSearchRS rs) {
        SearchDataHolder searchModel = getData(type);
        if (searchModel != null) {
            searchModel.setSearchRS(rs);
        }
    }

    @Override
    public void buildDefaultSearchModel(Parcelable hotelSearchModelDataObjectParcel) {

        if (mDefaultSearchData == null) {
            mDefaultSearchData = new SearchDataHolder();
        }

        // Parcels.unwrap may give null here; the adjustments below are skipped in that case.
        HotelSearchModelDataObject hotelSearchModelDataObject = Parcels.unwrap(hotelSearchModelDataObjectParcel);
        if (hotelSearchModelDataObject != null) {

            //Set if it's a dynamic map search
            hotelSearchModelDataObject.setIsDynamicMapSearch(false);

            //Set bounds of hotel ugg map
            hotelSearchModelDataObject.setUggbounds(null);

            if(hotelSearchModelDataObject.isCurrentLocationSearch()) {
                Location lastLoc = mHwLocationManager.getLastKnownLocation();

                if (lastLoc != null) {
                    hotelSearchModelDataObject.setLatitude(lastLoc.getLatitude());
                    hotelSearchModelDataObject.setLongitude(lastLoc.getLongitude());
                }
            }
        }

        // Runs even when unwrap gave null, which clears any default model set earlier.
        mDefaultSearchData.setSearchModel(hotelSearchModelDataObject);
    }

    @Override
    public void resetDynamicSearchModel () {
        // After this, getSearchModel and getSearchRS for DYNAMIC_SEARCH return null, and
        // setSearchRS for it is ignored until buildDynamicSearchModel runs again.
        mDynamicSearchData = null;
    }

    @Override
    public void resetUggSearchModel () {
        mUggSearchData = null;
    }
}
