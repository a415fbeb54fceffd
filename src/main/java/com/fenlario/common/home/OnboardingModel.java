/*
 * Onboarding data on top of the device-aware base model: the chosen verticals, a star rating and a
 * start location, all settable after construction.
 */
package com.fenlario.common.home;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.Vertical;
import com.fenlario.model.HwModel;

public class OnboardingModel extends HwModel {
    private Vertical[] mVerticals;
    private String mStarRating;
    private String mStartLocation;

    /**
     * Leaves all three fields null.
     */
    public OnboardingModel(IDeviceInfo deviceInfo) {
        super(deviceInfo);
    }

    /**
     * Passing no verticals stores an empty array, and passing an array stores that same array, so
     * later changes to it show here.
     */
    public OnboardingModel(IDeviceInfo deviceInfo, String starRating, String startLocation, Vertical... verticals) {
        super(deviceInfo);
        mVerticals = verticals;
        mStarRating = starRating;
        mStartLocation = startLocation;
    }

    public Vertical[] getVerticals() {
        return mVerticals;
    }

    public void setVerticals(Vertical... verticals) {
        mVerticals = verticals;
    }

    public String getStarRating() {
        return mStarRating;
    }

    public void setStarRating(String starRating) {
        mStarRating = starRating;
    }

    public String getStartLocation() {
        return mStartLocation;
    }

    public void setStartLocation(String startLocation) {
        mStartLocation = startLocation;
    }
}
