/*
 * Declares what the UGC photo screens need from their host: gallery launch and permission
 * requests, upload progress and dialog control, reservation, customer and location getters, a
 * shared image-path list, and navigation to the thank-you page, the home page, or back off the
 * photos fragment.
 */
package com.fenlario.hotels.ugcphotos.api;

import android.view.View;

import java.util.List;

public interface IHotelUgcPhotosNavController {

    /**
     * Two fixed key strings, one for gallery data and one for clip data. Writers and readers
     * should both use these constants so the keys match.
     */
    public static final String IMAGE_GALLERY_DATA_KEY = "gallerydata_uri";
    public static final String IMAGE_CLIP_DATA_KEY = "clipdata_uri";

    public void launchGalleryToSelectPhoto();

    public void   setIsPhotoSubmitted(boolean isPhotoSubmitted);

    public View.OnClickListener getTOSClickListener();

    public void updateUgcUploadProgressBar(int progress);

    public void showDialogFragmentwithProgressBar();

    public String getReservationId();

    public String getCustomerId();

    public String getCity();

    public String getState();

    public boolean isNotificationLaunch();

    public boolean isDeeplinkLaunch();

    public void setImagePathsList(List<String> imagePathsList);

    public List<String> getImagePathsList();

    public void dismissUgcUploadDialogFragment();

    public void getDevicePermission();

   // pops the photos fragment from the back stack
    public void popPhotosFragmentFromBackStack();

    public void launchHomePage();
    public void launchThankYouFragment();

}
