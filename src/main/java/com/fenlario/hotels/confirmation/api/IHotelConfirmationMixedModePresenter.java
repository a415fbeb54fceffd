/*
 * Presenter contract for the mixed-mode hotel confirmation screen. init supplies the view,
 * navigator and data layer, and resume, pause and destroy follow lifecycle stages. The remaining
 * methods take UI clicks and map, transition and report signals.
 */
package com.fenlario.hotels.confirmation.api;

import com.fenlario.hotels.tripdetails.api.IHotelConfirmationAndTripsDataLayer;

public interface IHotelConfirmationMixedModePresenter {
    /**
     * The data layer is typed as the parent interface, so mixed-mode extras such as
     * getCreateAccountError are reachable only through a cast.
     */
    void init(IHotelConfirmationMixedModeView view, IHotelConfirmationNavigator navigator, IHotelConfirmationAndTripsDataLayer dataLayer, boolean remove);
    void resume();
    void pause();
    void destroy();
    void loadMap();
    void onMapLoading(boolean isLoading);
    boolean isDiscountCode();
    void sendPBSReport(boolean success);

    boolean isWaitingEnterTransition();

    void onEmsOptionClicked();

    void onActivitySharedTransitionDone();

    void rateThisAppDialogShouldBeDisplayed();

    void homePageShouldBeDisplayed();

    void resortFeeLabelClicked();

    void mapDirectionsClicked();

    void amenitiesClicked();

    void addressTextClicked();

    void phoneNumberClicked();

    void cancelPhoneCallClicked();

    void addToCalendarClicked();

    void crossSellBannerClicked();
}
