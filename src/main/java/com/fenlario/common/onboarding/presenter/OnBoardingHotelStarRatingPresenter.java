/*
 * Holds the latest star rating the user picked and writes it to the database store only when
 * pause() runs after a change. updateHotelStarRating stores the value and marks the state dirty.
 * pause builds an OnboardingModel from device info, sets the rating as a string and sends a
 * non-cached update through the data access layer. It then clears the flag, so repeated pauses
 * with no new input send nothing. The injected fields are filled by a subcomponent inside the
 * constructor.
 */
package com.fenlario.common.onboarding.presenter;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.api.response.onboarding.OnboardingSelectionsRS;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.datalayer.common.rx.HwSimpleSubscriber;
import com.fenlario.common.home.OnboardingModel;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.onboarding.di.subcomponent.OnBoardingHotelStarRatingPresenterSubComponent;

import javax.inject.Inject;
import javax.inject.Provider;

public class OnBoardingHotelStarRatingPresenter implements IOnBoardingHotelStarRatingPresenter {

    public static final String TAG = "OnboardingStarRatePres";

    @Inject
    IDataAccessLayer mDataAccessLayer;

    @Inject
    IDeviceInfo mDeviceInfo;

    /**
     * Dirty flag: set by updateHotelStarRating and cleared by pause once the update has been sent.
     */
    private boolean mStateChanged;
    /**
     * Stays 0 until updated; pause saves it as text, so a rating of 4 is stored as "4".
     */
    private int mCurrentStarRating = 0;

    @Inject
    public OnBoardingHotelStarRatingPresenter(Provider<OnBoardingHotelStarRatingPresenterSubComponent.Builder> requestComponent) {
        // Builds the subcomponent and lets it inject this instance's @Inject fields before the
        // constructor returns.
        OnBoardingHotelStarRatingPresenterSubComponent component = requestComponent.get().build();
        component.inject(this);
    }

    @Override
    public void updateHotelStarRating(int starRating) {
        mCurrentStarRating = starRating;
        mStateChanged = true;
    }

    @Override
    public void pause() {
        if (mStateChanged) {
            OnboardingModel onboardingModel =  new OnboardingModel(mDeviceInfo);
            onboardingModel.setStarRating(String.valueOf(mCurrentStarRating));

            DataLayerRequest<OnboardingModel, OnboardingSelectionsRS> request =
                    new DataLayerRequest<>(onboardingModel, OnboardingSelectionsRS.class,
                            DataStoreRequestType.DATABASE);
            // Keeps the result of this write out of the data layer's cache.
            request.setShouldCacheResult(false);

            // The flag is cleared right after subscribing, not on success, so a failed write is
            // only logged and the next pause sends nothing unless the rating changes again.
            mDataAccessLayer.update(request).subscribe(new HwSimpleSubscriber(TAG) {
                @Override
                public void onHwError(DataLayerError error) {
                    Logger.e(TAG,"Error updating Star rating",error);
                }
            });
            mStateChanged = false;
        }
    }

    /**
     * Nothing to release here, and no unsaved rating is written; only pause saves.
     */
    @Override
    public void destroy() {

    }
}
