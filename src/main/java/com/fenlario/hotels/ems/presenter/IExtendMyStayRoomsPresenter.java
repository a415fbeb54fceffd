/*
 * Presenter contract for adding rooms to a stay. init takes the navigator, itinerary id and view.
 * priceCheck takes a location, dates, and initial room and adult counts.
 */
package com.fenlario.hotels.ems.presenter;

import android.location.Location;

import com.fenlario.hotels.ems.api.IExtendMyStayNavigator;
import com.fenlario.hotels.ems.view.IExtendMyStayRoomsView;

import java.util.Date;

public interface IExtendMyStayRoomsPresenter {

    void init(IExtendMyStayNavigator navigator, String itineraryId, IExtendMyStayRoomsView view);

    void priceCheck(Location newLocation, Date checkInDate, Date checkOutDate, int roomCountInit, int numberOfAdultsInit);

    void continueButtonClicked();

    void onDestroy();

}
