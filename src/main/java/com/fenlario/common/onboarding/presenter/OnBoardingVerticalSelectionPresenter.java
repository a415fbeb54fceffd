/*
 * Tracks whether the hotel and car options are selected and saves the pair as a verticals array
 * when pause() runs after any change. The click handlers store the latest flag and mark the state
 * dirty. pause rebuilds the full list from both flags, so each save sends the complete current
 * selection rather than only the last click. The write is a non-cached database update through the
 * data access layer, and its errors are only logged. hideHotelRating skips that state and forwards
 * straight to the nav controller.
 */
package com.fenlario.common.onboarding.presenter;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.Vertical;
import com.fenlario.common.api.response.onboarding.OnboardingSelectionsRS;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.datalayer.common.rx.HwSimpleSubscriber;
import com.fenlario.common.home.OnboardingModel;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.onboarding.di.subcomponent.OnBoardingVerticalSelectionPresenterSubComponent;
import com.fenlario.onboarding.IOnBoardingNavController;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class OnBoardingVerticalSelectionPresenter implements IOnboardingVerticalSelectionPresenter {

    public static final String TAG = "OnboardingVerticalPres";

    @Inject
    IOnBoardingNavController mNavController;

    @Inject
    IDataAccessLayer mDataAccessLayer;

    @Inject
    IDeviceInfo mDeviceInfo;

    /**
     * Both start false, so an option never clicked counts as unselected when saved.
     */
    private boolean mHotelSelected;
    private boolean mCarSelected;

    /**
     * Set by either click handler and cleared in pause; without it every pause would write.
     */
    private boolean mStateChanged;

    @Inject
    public OnBoardingVerticalSelectionPresenter(Provider<OnBoardingVerticalSelectionPresenterSubComponent.Builder> requestComponent) {
        OnBoardingVerticalSelectionPresenterSubComponent component = requestComponent.get().build();
        component.inject(this);
    }

    @Override
    public void hideHotelRating(boolean hide) {
        // The flag is neither stored nor saved; it is only forwarded.
        mNavController.hideHotelRating(hide);
    }

    @Override
    public void onHotelClicked(boolean hotelSelected) {
        // Stores the value passed in rather than toggling, so a click that repeats the same value
        // still marks the state changed.
        mHotelSelected = hotelSelected;
        mStateChanged = true;
    }

    @Override
    public void onCarClicked(boolean carSelected) {
        // Same rule as the hotel flag: the passed value is kept, and any call marks the state
        // dirty.
        mCarSelected = carSelected;
        mStateChanged = true;
    }

    @Override
    public void pause() {
        if (mStateChanged) {

            OnboardingModel onboardingModel =  new OnboardingModel(mDeviceInfo);

            // The order is fixed, HOTEL before CAR. For example, hotel false and car true give
            // [CAR], and both false give an empty array, which is still saved.
            List<Vertical> verticalList = new ArrayList<>();

            if (mHotelSelected) {
                verticalList.add(Vertical.HOTEL);
            }

            if (mCarSelected) {
                verticalList.add(Vertical.CAR);
            }


            // Passing new Vertical[0] lets toArray allocate an array of the right length.
            onboardingModel.setVerticals(verticalList.toArray(new Vertical[0]));

            DataLayerRequest<OnboardingModel, OnboardingSelectionsRS> request =
                    new DataLayerRequest<>(onboardingModel, OnboardingSelectionsRS.class,
                                           DataStoreRequestType.DATABASE);
            // Keeps the result of this write out of the data layer's cache.
            request.setShouldCacheResult(false);

            // The flag is cleared right after subscribing, so a failed write is logged and not
            // resent until another click changes the state.
            mDataAccessLayer.update(request).subscribe(new HwSimpleSubscriber(TAG) {
                @Override
                public void onHwError(DataLayerError error) {
                    Logger.e(TAG,"Error updating Vertical selection",error);
                }
            });
            mStateChanged = false;
        }
    }

    /**
     * Nothing is flushed here; only pause saves the selection.
     */
    @Override
    public void destroy() {

    }
}
