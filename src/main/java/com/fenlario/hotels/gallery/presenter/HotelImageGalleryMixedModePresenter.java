/*
 * Dagger constructs the gallery presenter with its view, and the presenter then member-injects
 * itself through a new subcomponent. A later init call turns an optional bundle into an image list
 * and a start index for that view.
 */
package com.fenlario.hotels.gallery.presenter;

import android.os.Bundle;

import com.fenlario.common.fragment.HwFragment;
import com.fenlario.hotels.gallery.api.IHotelImageGalleryMixedModePresenter;
import com.fenlario.hotels.gallery.api.IHotelImageGalleryMixedModeView;
import com.fenlario.hotels.gallery.di.subcomponent.HotelImageGalleryMixedModePresenterSubComponent;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Reads the gallery's image URLs and start index from the bundle that the details, confirmation
 * or trip-details screen built, and hands them to the gallery view.
 */
public class HotelImageGalleryMixedModePresenter implements IHotelImageGalleryMixedModePresenter {

    private final IHotelImageGalleryMixedModeView mView;

    @Inject
    public HotelImageGalleryMixedModePresenter(Provider<HotelImageGalleryMixedModePresenterSubComponent.Builder> componentProvider,
                                               IHotelImageGalleryMixedModeView view) {
        // Each presenter builds its own subcomponent, and member injection runs before mView is
        // assigned.
        componentProvider.get().build().inject(this);
        mView = view;
    }

    @Override
    public void init(Bundle data) {
        List<String> imageUrls = null;
        int currentIndex = 0;
        if (data != null) {
            if (data.containsKey(HwFragment.HOTEL_IMAGE_URLS_KEY)) {
                // The list is stored wrapped by Parceler, so it has to be unwrapped. Without the
                // key the list stays null.
                imageUrls = Parcels.unwrap(data.getParcelable(HwFragment.HOTEL_IMAGE_URLS_KEY));
            }
            // A missing key, or a null bundle, leaves the start index at 0.
            currentIndex = data.getInt(HwFragment.HOTEL_IMAGE_URLS_CURRENT_INDEX_KEY, 0);
        }
        // The view never gets null. With no bundle or no key it gets an empty list and index 0.
        mView.setHotelImageGallery(imageUrls != null ? imageUrls : new ArrayList<String>(), currentIndex);
    }
}
