/*
 * View contract for bed-type selection, filled by the presenter with the bed types, the chosen
 * hotel solution, whether choosing a bed is offered, and the selected index.
 */
package com.fenlario.hotels.roomtype.api;

import com.fenlario.hotel.api.response.details.BedType;
import com.fenlario.hotel.api.response.details.HotelDetailSolution;

import java.util.List;

public interface IBedTypeSelectionView {

    /**
     * Holds the interface's fully qualified class name.
     */
    public static final String TAG = IBedTypeSelectionView.class.getName();

    void setListViewAdapter(List<BedType> bedTypeList, HotelDetailSolution selectedHotelDetailSolution, boolean isHotelChooseBedAvailable, int selectedBedTypeIndex);

}
