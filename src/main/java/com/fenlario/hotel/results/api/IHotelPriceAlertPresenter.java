/*
 * Declares the callbacks a price-alert presenter receives: banner show or hide requests for a
 * given results page, dialog and completion events, dynamic searches, list-item visibility changes
 * and the initial setting and container view.
 */
package com.fenlario.hotel.results.api;

import android.view.View;

import com.fenlario.hotels.results.HotelMixedResultPage;

public interface IHotelPriceAlertPresenter {
    void waitToRender(boolean value);

    void hideBannerIfNotHiddenByDrawer(HotelMixedResultPage hotelMixedResultPage);

    void showBannerIfNotHiddenByDrawer(HotelMixedResultPage hotelMixedResultPage);

    void onPriceAlertDialogDismissed(String providerSelected);

    void onPriceAlertDone();

    void onPage(HotelMixedResultPage page);

    void showBannerIfHiddenByDrawer(HotelMixedResultPage page);

    void onDynamicSearch();

    void onBindedListItemVisibilityChange(boolean isVisible);

    void initPriceAlertSetting(boolean isOn);

    void initPriceAlertContainer(View view);
}
