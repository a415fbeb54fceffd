/*
 * Declares access to search models and search responses keyed by
 * IHotelMixedResultsDataLayer.SearchMode, with builders for the default, dynamic and UGG models
 * and resets for the dynamic and UGG ones.
 */
package com.fenlario.hotels.results.api;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.fenlario.api.ILatLong;
import com.fenlario.hotel.api.response.search.HotelSearchRS;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;

import java.util.List;

/**
 * Interface of HotelResultRepository.
 */
public interface IHotelResultRepository {

    public HotelSearchModelDataObject getSearchModel(
            @NonNull final IHotelMixedResultsDataLayer.SearchMode searchMode);

    public HotelSearchModelDataObject getDefaultSearchModel();

    public HotelSearchRS getSearchRS(
            @NonNull final IHotelMixedResultsDataLayer.SearchMode searchMode);

    public void setSearchRS(@NonNull final IHotelMixedResultsDataLayer.SearchMode searchMode,
                            final HotelSearchRS searchRS);

    void buildDefaultSearchModel(Parcelable searchModel);

    void buildDefaultSearchModel(String searchModel);

    void buildDynamicSearchModel(ILatLong bounding);

    /**
     * Takes a center point and a list of bounds, where buildDynamicSearchModel takes a single
     * ILatLong.
     */
    void buildUggV2SearchModel(ILatLong center, List<ILatLong> bounds);

    void resetDynamicSearchModel();

    void resetUggSearchModel();
}
