package com.fenlario.hotels.gallery.api;

import java.util.List;

/**
 * The view for displaying the hotel image gallery.
 *
 */
public interface IHotelImageGalleryMixedModeView {

    /**
     * This must be called before the gallery views are built, because the adapter reads the list
     * directly.
     */
    void setHotelImageGallery(List<String> imageUrls, int currentIndex);

	String TAG = IHotelImageGalleryMixedModeView.class.getName();
}
