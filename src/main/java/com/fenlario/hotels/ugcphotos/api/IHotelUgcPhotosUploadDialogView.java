/*
 * Declares the upload dialog's contract: accept a progress value, dismiss itself, and expose a
 * fixed TAG.
 */
package com.fenlario.hotels.ugcphotos.api;

public interface IHotelUgcPhotosUploadDialogView {
    public static final String TAG = "com.fenlario.hotels.ugcphotos.api.IHotelUgcPhotosUploadDialogView";

    public void updateUgcUploadProgressBar( int progress);

    public void dismissDialogFragment();
}
