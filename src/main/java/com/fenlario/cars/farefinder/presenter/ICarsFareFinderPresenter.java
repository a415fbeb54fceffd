/*
 * Contract for the car search form presenter: init connects a view and navigator, and the
 * remaining calls replace the model, set search details or relay pause and resume.
 */
package com.fenlario.cars.farefinder.presenter;

import com.fenlario.cars.farefinder.view.ICarsFareFinderView;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.cars.search.api.ICarsFareFinderNavigator;

public interface ICarsFareFinderPresenter {

    public void init(ICarsFareFinderView view, ICarsFareFinderNavigator navigator, boolean isRestore, String pickupLocation, String dropoffLocation);

    public void updateViewAndCarSearchModel(CarSearchModel carSearchModel);

    public void setSearchType(String type);

    public void requestCarsSearchWithLocation(double latitude, double longitude);

    public void onPause();

    void onResume();
}
