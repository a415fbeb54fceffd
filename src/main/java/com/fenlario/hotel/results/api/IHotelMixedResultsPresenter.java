/*
 * Declares the contract for a presenter that drives a mixed hotel results screen. The presenter is
 * handed its view, the page to display and a navigation controller through init. The other methods
 * are callbacks for button clicks, page changes, back presses, errors and price-alert and
 * discount-code actions, plus queries for the filter model, the filtered list and the search mode.
 * Two overloads of convertPagePosition convert between a page and an int position, in opposite
 * directions.
 */
package com.fenlario.hotel.results.api;

import android.view.View;

import com.fenlario.common.api.IGuaranteedHotelUpdateListener;
import com.fenlario.errors.ResultError;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotels.filter.FilterModel;
import com.fenlario.hotels.results.HotelMixedResultPage;
import com.fenlario.hotels.results.api.IHotelMixedResultsNavController;
import com.fenlario.hotels.results.api.IHotelMixedResultsView;

import java.util.List;

public interface IHotelMixedResultsPresenter {

    /**
     * Takes the view to drive, the page to show and the controller used for navigation.
     */
    void init(final IHotelMixedResultsView resultsView, final HotelMixedResultPage pageToDisplay,
              final IHotelMixedResultsNavController navController);
    FilterModel getMixedFilterModel();
    void filterButtonClicked();
    void addPoiButtonClicked();
    void modifySearchClicked();
    /**
     * The result is delivered through the given listener, not a return value.
     */
    void requestGuaranteedHotels(HotelSolution solution, IGuaranteedHotelUpdateListener callingListener);
    int getUggMode();
    void onUggCancelled();
    void requestPersistedPriceAlertEmail();
    void sendPriceAlertRequest(final String priceAlertEmail);
    void savePriceAlertSubmision(final String priceAlertEmail);
    void modToolTipSignInClicked();
    List<HotelSolution> getFilteredMixedList();
    void pageChanged(HotelMixedResultPage activePage, boolean sendToOmniture);
    /**
     * Goes from a page to an int position; the overload below goes from a position back to a page.
     */
    int convertPagePosition(HotelMixedResultPage page);
    HotelMixedResultPage convertPagePosition(int position);
    /**
     * The boolean result reports the outcome to the caller; what each value means is up to the
     * implementation.
     */
    boolean handleUggError(ResultError resultError);
    boolean handleDynamicError(ResultError resultError);
    void onPrevDynamicSearchButtonClicked();
    boolean onBackKeyPressed();
    void onPanelExpaning(boolean expanding);
    void onShowingEducation(boolean showing);
    void onLoadingDialogCancelled();
    void checkDiscountCode();
    void dismissDiscountCode();
    void deleteDiscountCode();
    void onTagsScrollChanged();
    void neighborhoodTagsDisplayed(View containerView);
    void showFixedPricePromotionToolTip(String promoToolTipCopy, int imageViewWidth, View anchorView);
    void searchURLClicked();
    void onUggButtonClicked();
    void resumeFromBack();
    void destroy();
    void onUggSearchStarted();
    boolean isDeeplinkSearch();
    void solutionSelected(final View requestingView, int pageId, final HotelSolution solution);
    void signIn(int requestCode);
    boolean isCurrentLocationSearch();
}
