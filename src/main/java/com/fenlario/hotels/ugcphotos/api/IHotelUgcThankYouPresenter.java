/*
 * Declares the thank-you presenter: init with a view and navigation, read image paths, return
 * home, and destroy.
 */
package com.fenlario.hotels.ugcphotos.api;

import java.util.List;

public interface IHotelUgcThankYouPresenter {

    public void init(IHotelUgcThankYouView view, IHotelUgcPhotosNavController navController);

    public List<String> getImagePathsList();

    public void destroy();

    public void returnToHome();

}
