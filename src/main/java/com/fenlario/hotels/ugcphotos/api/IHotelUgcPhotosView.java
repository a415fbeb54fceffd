/*
 * Declares the photo form view: it sets a terms-of-service click listener, shows an upload-failure
 * toast, reads and writes trip-highlight text, reads the visit type, toggles image clicks, and
 * turns a list position into a clip-data URI or an image path.
 */
package com.fenlario.hotels.ugcphotos.api;

import android.view.View;

public interface IHotelUgcPhotosView {

    // identifier attributes
    public static final String UP_BUTTON_IDENTIFIER = "up_button";
    public static final String BACK_BUTTON_IDENTIFIER = "back_button";
    public static final String CLOSE_ICON_IDENTIFIER = "close_icon";

    public static final String TAG = "com.fenlario.hotels.ugcphotos.api.IHotelUgcPhotosView";

    void setTOSOnclickListener(View.OnClickListener onClickListener);

    public void showUploadOperationFailedToast();

    public String getTripHighlight();

    public void setTripHighlight(String tripHighlight);

    public void setImageClickable(boolean isClickable);

    public String getTypeOfVisit();

    public void setClipDataUriAndProcess(int itemPosition);

    public String getActualImagePathFromList(int itemPosition);

}
