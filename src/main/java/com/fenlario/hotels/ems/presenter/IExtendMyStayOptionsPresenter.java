/*
 * Presenter contract for choosing how to extend a stay. init receives the view, navigator and
 * itinerary id, and handleOptionClick reports the chosen EMS_MODE.
 */
package com.fenlario.hotels.ems.presenter;

import com.fenlario.hotels.ems.EMS_MODE;
import com.fenlario.hotels.ems.api.IExtendMyStayNavigator;
import com.fenlario.hotels.ems.view.IExtendMyStayOptionsView;

public interface IExtendMyStayOptionsPresenter {

    void init(IExtendMyStayOptionsView view, IExtendMyStayNavigator navigator, String itineraryId);

    void onDestroy();

    void handleOptionClick(EMS_MODE mode);
}
