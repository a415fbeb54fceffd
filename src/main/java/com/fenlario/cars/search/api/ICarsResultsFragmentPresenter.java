/*
 * Declares the results fragment presenter. init binds it to the fragment view and any saved state;
 * after that the view forwards item clicks, refine and location clicks, price-alert submissions,
 * first-item visibility and price changes to it.
 */
package com.fenlario.cars.search.api;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.fenlario.car.api.response.details.CarSolution;

public interface ICarsResultsFragmentPresenter {
    
    void init(ICarsFullResultsFragmentView fragment, Bundle injSavedInstanceState);

    void OnItemClick(int position, CarSolution solution);

    void onDataChanged();

    boolean canShowPriceAlertBanner();

    void onOmnitureScreenRender(Activity activity, String omniturePage);

    void onRefineClick();

    void onSubmitPriceAlert(String addManualEmail, String ar, boolean match);

    void onFirstItemVisible(boolean visible);

    void onClickForLocation(int locationType, float[] airportLatLongs, String[] names, String[] addressLines);

    void onPriceChanged(int visibleItemCount);

    void onCreateView(View view);

    String getFavoriteId();
}
