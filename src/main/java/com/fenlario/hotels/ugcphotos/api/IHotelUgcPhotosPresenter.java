/*
 * Declares the photo-upload presenter: init binds it to a view and a navigation controller, and it
 * then handles image selection and its limit, submission through onSubmitClickedToS3, notification
 * and table cleanup, and up or back navigation until destroy is called.
 */
package com.fenlario.hotels.ugcphotos.api;

import java.util.List;

public interface IHotelUgcPhotosPresenter {

    public void init(IHotelUgcPhotosView view, IHotelUgcPhotosNavController navController);

    public void setImagePathsList(List<String> imagePathsList);

    public void dismissNotification();

    public void deleteUgcTableEntry();

    public void onMultiImageSelected(int selectedPhotos);

    public void setPhotoSubmitted(boolean isPhotoSubmitted);

    public void onSubmitClickedToS3();

    public void destroy();

    public int getLimit();

    public void setLimit(int limit);

    public void onImageClicked();

    public void onUpButtonAndAlertDialogPositiveButtonClicked();

    public String getState();

    public String getCity();
}
