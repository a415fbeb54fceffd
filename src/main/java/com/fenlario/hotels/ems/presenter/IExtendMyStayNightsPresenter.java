/*
 * Presenter contract for extending a stay by nights. init takes the itinerary number, view,
 * navigator and EMS_MODE. priceCheck takes a location, new check-in and check-out dates and a
 * channel id.
 */
package com.fenlario.hotels.ems.presenter;

import android.location.Location;

import com.fenlario.hotels.ems.EMS_MODE;
import com.fenlario.hotels.ems.api.IExtendMyStayNavigator;
import com.fenlario.hotels.ems.view.IExtendMyStayNightsView;

import java.util.Date;

public interface IExtendMyStayNightsPresenter {

    void init(String itineraryNumber, IExtendMyStayNightsView view, IExtendMyStayNavigator navigator, EMS_MODE mode);

    void priceCheck(Location newLocation, Date checkInDate, Date checkOutDate, String channelId);

    void continueButtonClicked();

    void onDestroy();

}
