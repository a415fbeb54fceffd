/*
 * Holds a view and a navigation controller given by init, forwards the go-home action and the
 * image path lookup to that controller, and clears both references in destroy; init must run
 * before the other calls.
 */
package com.fenlario.hotels.ugcphotos.presenter;

import com.fenlario.hotels.ugcphotos.api.IHotelUgcPhotosNavController;
import com.fenlario.hotels.ugcphotos.api.IHotelUgcThankYouPresenter;
import com.fenlario.hotels.ugcphotos.api.IHotelUgcThankYouView;

import java.util.List;

public class HotelUgcThankYouPresenter implements IHotelUgcThankYouPresenter {

    private IHotelUgcPhotosNavController mHotelUgcPhotosNavController;
    private IHotelUgcThankYouView mHotelUgcThankYouView;

    @Override
    public void init(IHotelUgcThankYouView hotelUgcThankYouView, IHotelUgcPhotosNavController hotelUgcPhotosNavController) {
        mHotelUgcPhotosNavController = hotelUgcPhotosNavController;
        mHotelUgcThankYouView = hotelUgcThankYouView;
    }

    @Override
    public void returnToHome() {
        mHotelUgcPhotosNavController.launchHomePage();
    }

    @Override
    public void destroy() {
        // Once these are cleared, returnToHome or getImagePathsList would throw a
        // NullPointerException, so neither may follow destroy.
        mHotelUgcPhotosNavController = null;
        mHotelUgcThankYouView = null;
    }

    @Override
    public List<String> getImagePathsList() {
        // Returns the controller's list as is; no copy is made here.
        return mHotelUgcPhotosNavController.getImagePathsList();
    }
}
