/*
 * Declares the navigator of the car fare-finder screen. It exposes events for location changes,
 * search clicks and each activity lifecycle stage so listeners can subscribe. It also offers
 * actions to launch autocomplete with a request code, request a location search, enable or disable
 * search, run a search, report errors and close.
 */
package com.fenlario.cars.search.api;

import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.common.hwevents.HwEventArgs;
import com.fenlario.common.hwevents.IHwEvent;
import com.fenlario.errors.ResultError;

public interface ICarsFareFinderNavigator {
    /**
     * Extras of the pick-up and drop-off locations that open the fare finder filled in.
     */
    String CAR_DESTINATION_KEY = "carDestinationKey";
    String CAR_DESTINATION2_KEY = "carDestination2Key";


    IHwEvent<HwEventArgs> getLocationChangedEvent();

    IHwEvent<HwEventArgs> getSearchClickedEvent();

    IHwEvent<HwEventArgs> getActivityResumeEvent();

    IHwEvent<HwEventArgs> getActivitySaveInstanceStateEvent();

    IHwEvent<HwEventArgs> getActivityStopEvent();

    IHwEvent<HwEventArgs> getActivityPauseEvent();

    IHwEvent<HwEventArgs> getActivityDestroyEvent();

    IHwEvent<HwEventArgs> getActivityStartEvent();

    void launchAutoComplete(int requestCode);

    void requestLocationSearch(CarSearchModel searchModel);

    void disableSearch();

    void enableSearch();

    void search(CarSearchModel searchModel);

    boolean isFinishing();

    void notifyError(ResultError error);

    void close();

}
