/*
 * Contract a home page presenter offers: lifecycle calls for view creation, pause and destroy;
 * click handlers for sign-in, account creation, onboarding and banners; hotel deal requests by
 * location; and removal or re-adding of recent searches and removal of discount code data.
 */
package com.fenlario.home.presenter;

import android.location.Location;

import com.fenlario.common.recentsearch.RecentSearchEntry;

public interface IHomePagePresenter
{
    void onCreateView();
    void requestHotelDeals(Location location, boolean showSplashImage);
    void onCreateAccountClicked();
    void onSignInClicked();
    void removeAllRecentSearchFromAPI();
    void checkUgcTable();
    void evergreenCouponBannerTermsAndConditionsClicked();
    void onPause();
    boolean shouldShowEverGreenCouponBanner();
    void onDiscountCodeBannerTryAgainClicked();
    void removeRecentSearchFromAPI(RecentSearchEntry entry);
    void removeRecentSearchResult(RecentSearchEntry entry);
    void reAddRecentSearchResult(RecentSearchEntry entry);
    void removeDiscountCodeDataFromDatabase();
    void onDestroy();
    void onOnboardingDoneClicked();
}
