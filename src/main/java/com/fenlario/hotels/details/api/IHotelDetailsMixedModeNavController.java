package com.fenlario.hotels.details.api;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.fenlario.errors.ResultError;
import com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData;
import com.fenlario.hotel.api.response.details.BedType;
import com.fenlario.hotel.api.response.details.HotelDetailSolution;

/**
 * Interface of the interactions that the view will need to respond to from a parent view (activity/parent fragment).
 */

public interface IHotelDetailsMixedModeNavController {
    /**
     * The launch methods take a Bundle of arguments for the next screen, except launchDetailsView
     * and launchOpaquePhotosView.
     */
    void launchDetailsView();

    void launchBookingView(Bundle bundle);

    void launchRetailImageGallery(Bundle bundle);

    void launchOpaquePhotosView();

    void launchBedTypeSelectionView(Bundle bundle);

    void launchRoomTypeSelectionView(Bundle bundle);

    void launchAmenitiesView(Bundle bundle);

    void launchReviewsView(Bundle bundle);

    void showLoadingLayout();

    void hideLoadingLayout();

    ReviewSentimentData getReviewSentimentData();

    // method that will be called to check for errors
    void handleError(int detailErrorType, ResultError resultError, HotelDetailSolution hotelDetailSolution);

    // Show price changed
    void priceChanged(int percentageDiff, HotelDetailSolution hotelDetailSolution);

    String getBestExactPhoto();

    /**
     * Pairs with getCapturedMap, which reads the stored bitmap back.
     */
    void setCapturedMap(Bitmap bitmap);

    Bitmap getCapturedMap();

    void setupExactRoomPhotos();

    /**
     * Takes the view to update along with the chosen bed type and its new amount.
     */
    void updateFragmentWithBedType(IHotelDetailsMixedModeView hotelDetailsView, BedType updatedBedType, int newAmount);

    void showBedSelectionEducation();
}
