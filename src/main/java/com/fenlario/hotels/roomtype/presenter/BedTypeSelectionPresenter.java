/*
 * Presenter for the bed type list. init stores the view, nav controller and data layer, then fills
 * the view from the booking's bed types. actionButtonClicked writes the chosen bed type and index
 * back into the booking object it shares with the data layer, then reports OK. init must run
 * before actionButtonClicked, which uses the fields that init sets.
 */
package com.fenlario.hotels.roomtype.presenter;

import android.app.Activity;

import com.fenlario.hotel.api.response.details.BedType;
import com.fenlario.hotels.model.booking.HotelBookingDataObject;
import com.fenlario.hotels.roomtype.api.IBedTypeSelectionNavController;
import com.fenlario.hotels.roomtype.api.IBedTypeSelectionPresenter;
import com.fenlario.hotels.roomtype.api.IBedTypeSelectionView;
import com.fenlario.hotels.roomtype.api.IRoomTypeSelectionDataLayer;
import com.fenlario.hotels.roomtype.di.subcomponent.BedTypeSelectionPresenterSubComponent;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class BedTypeSelectionPresenter implements IBedTypeSelectionPresenter {
    
    private IBedTypeSelectionView mView;
    private IBedTypeSelectionNavController mNavController;
    private IRoomTypeSelectionDataLayer mDataLayer;

    @Inject
    public BedTypeSelectionPresenter(Provider<BedTypeSelectionPresenterSubComponent.Builder> presenterBuilder) {
        // Builds a subcomponent from the provider and lets it inject into this presenter during
        // construction.
        presenterBuilder.get()
            .build()
            .inject(this);
    }

    @Override
    public void init(IBedTypeSelectionView view, IBedTypeSelectionNavController navController,
                     IRoomTypeSelectionDataLayer dataLayer) {

        mView = view;

        mNavController = navController;

        mDataLayer = dataLayer;

        List<BedType> bedTypeList = mDataLayer.getBedTypeListData();

        HotelBookingDataObject bookingModel = mDataLayer.getBookingDataObject();

        if (bookingModel != null) {
            // When choosing a bed is not available, the preselected index given to the view is 0
            // instead of the stored index.
            mView.setListViewAdapter(bedTypeList, bookingModel.getSelectedSolution(), mDataLayer.isHotelChooseBedAvailable(),
                    mDataLayer.isHotelChooseBedAvailable()? bookingModel.getSelectedBedTypeIndex() : 0);
        }
    }

    @Override
    public void actionButtonClicked(int selectedPosition) {
        HotelBookingDataObject bookingModel = mDataLayer.getBookingDataObject();

        if (bookingModel != null) {

            // A negative position clears the bed type but still stores the index; for example, -1
            // leads to setSelectedBedType(null) and setSelectedBedTypeIndex(-1). A non-negative
            // position indexes the data layer's bed list directly, so it must be less than that
            // list's size.
            if (selectedPosition >= 0) {
                BedType selectedIndex = mDataLayer.getBedTypeListData().get(selectedPosition);
                bookingModel.setSelectedBedType(selectedIndex);
            } else {
                bookingModel.setSelectedBedType(null);
            }
            bookingModel.setSelectedBedTypeIndex(selectedPosition);
        }

        // RESULT_OK is set even when there is no booking object and nothing was stored.
        mNavController.setActivityResult(Activity.RESULT_OK);
    }

    @Override
    public void destroy() {
    }
}
