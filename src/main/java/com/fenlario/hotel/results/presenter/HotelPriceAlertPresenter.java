/*
 * Decides when the price-alert banner on the mixed-results view is shown or hidden, based on three
 * flags. The first is whether the banner is allowed at all: initPriceAlertSetting sets it and
 * onPriceAlertDone clears it. The second is whether the list item carrying the banner is visible,
 * and the third is whether the navigation drawer is hiding it. Most entry points return at once
 * when the feature switch read at construction is off. initPriceAlertSetting must run before any
 * banner can appear, because the allowed flag starts false and the visibility callback returns
 * early without it.
 */
package com.fenlario.hotel.results.presenter;

import android.view.View;

import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.hotel.results.api.IHotelPriceAlertPresenter;
import com.fenlario.hotel.results.di.component.HotelPriceAlertPresenterSubComponent;
import com.fenlario.hotels.results.HotelMixedResultPage;
import com.fenlario.hotels.results.api.IHotelMixedResultsView;

import javax.inject.Inject;
import javax.inject.Provider;

public class HotelPriceAlertPresenter implements IHotelPriceAlertPresenter {
    private IHotelMixedResultsView mView;
    private boolean mIsPriceAlertEnabled;//Switch toggle from LeanPlum
    /**
     * Consumed by the next show in onBindedListItemVisibilityChange, which passes true to the view
     * and then clears it; hides pass true without clearing it.
     */
    private boolean mWaitForLayoutToRenderPriceAlertBanner;
    private boolean mIsPriceAlertBannerShowing;//seen by user or not?
    /**
     * False until initPriceAlertSetting runs and again after onPriceAlertDone; while false,
     * visibility changes are ignored.
     */
    private boolean mIsShowPriceAlertBanner;
    private boolean mPriceAlertBannerHiddenByDrawer;//Is Banner hidden by Navigationview?

    @Inject
    public HotelPriceAlertPresenter(
            Provider<HotelPriceAlertPresenterSubComponent.Builder> componentBuilderProvider,
            IHotelMixedResultsView view) {
        // Builds the subcomponent and injects this object before the view is stored and the switch
        // is read.
        HotelPriceAlertPresenterSubComponent component = componentBuilderProvider.get().build();
        component.inject(this);
        mView = view;
        // Read once here, so a later change to the LeanPlum value does not affect this instance.
        mIsPriceAlertEnabled = LeanPlumVariables.HOTEL_PRICE_ALERT_ENABLED;
    }

    @Override
    public void waitToRender(boolean waitLayout) {
        mWaitForLayoutToRenderPriceAlertBanner = waitLayout;
    }

    @Override
    public void initPriceAlertContainer(View container) {
        if (!mIsPriceAlertEnabled) {
            return;
        }

        mView.initPriceAlertBanner(container);
        mView.initPriceAlertDialog(container);
    }

    @Override
    public void initPriceAlertSetting(boolean priceAlertBannerHiddenByDrawer) {
        // Resets state without checking the switch: the banner becomes allowed but not yet seen,
        // and is explicitly hidden on the view.
        mIsShowPriceAlertBanner = true;
        mIsPriceAlertBannerShowing = false;
        mPriceAlertBannerHiddenByDrawer = priceAlertBannerHiddenByDrawer;
        mView.hidePriceAlertBanner(false);
    }

    @Override
    public void onPriceAlertDone() {
        mIsShowPriceAlertBanner = false;
    }

    @Override
    public void onPage(HotelMixedResultPage currentPage) {
        if (!mIsPriceAlertEnabled) {
            return;
        }

        boolean isPageMixed = currentPage == HotelMixedResultPage.MIXED_PAGE;

        // Example: with the banner allowed, seen and not under the drawer, switching to MIXED_PAGE
        // shows it and switching to any other page hides it; if the drawer covers it, nothing
        // happens.
        if (isPageMixed && mIsShowPriceAlertBanner && mIsPriceAlertBannerShowing
                && !mPriceAlertBannerHiddenByDrawer) {
            //Show banner when switching to mixed tab, keep hidden on other tab
            mView.showPriceAlertBanner(false);
        } else if (mIsPriceAlertBannerShowing && mIsShowPriceAlertBanner
                && !mPriceAlertBannerHiddenByDrawer) {
            //Hide banner only if the banner is currently showing
            mView.hidePriceAlertBanner(false);
        }
    }

    @Override
    public void showBannerIfNotHiddenByDrawer(HotelMixedResultPage mCurrentPage) {
        if (!mIsPriceAlertEnabled) {
            return;
        }

        if (mCurrentPage == HotelMixedResultPage.MIXED_PAGE
                && mIsShowPriceAlertBanner && mIsPriceAlertBannerShowing && !mPriceAlertBannerHiddenByDrawer) {
            //Show banner only if it is allowed currently
            mView.showPriceAlertBanner(false);
        }

        // Both show variants clear the drawer flag afterwards, whether or not they showed the
        // banner; they differ only in requiring the flag to be clear or set.
        mPriceAlertBannerHiddenByDrawer = false;
    }

    @Override
    public void showBannerIfHiddenByDrawer(HotelMixedResultPage mCurrentPage) {
        if (!mIsPriceAlertEnabled) {
            return;
        }

        if (mCurrentPage == HotelMixedResultPage.MIXED_PAGE
                && mIsShowPriceAlertBanner && mIsPriceAlertBannerShowing && mPriceAlertBannerHiddenByDrawer) {
            //Show banner only if it is allowed currently
            mView.showPriceAlertBanner(false);
        }

        mPriceAlertBannerHiddenByDrawer = false;
    }

    @Override
    public void hideBannerIfNotHiddenByDrawer(HotelMixedResultPage mCurrentPage) {
        if (!mIsPriceAlertEnabled) {
            return;
        }

        if (mCurrentPage == HotelMixedResultPage.MIXED_PAGE
                && mIsShowPriceAlertBanner && mIsPriceAlertBannerShowing && !mPriceAlertBannerHiddenByDrawer) {
            //Currently showing banner should be hidden
            mView.hidePriceAlertBanner(false);
        }

        // Recorded even when nothing was hidden, so a later showBannerIfHiddenByDrawer can restore
        // the banner.
        mPriceAlertBannerHiddenByDrawer = true;
    }

    @Override
    public void onDynamicSearch() {
        if (!mIsPriceAlertEnabled) {
            return;
        }

        // Acts on any page, unlike the drawer methods, which only show or hide on MIXED_PAGE.
        if (mIsPriceAlertBannerShowing && mIsShowPriceAlertBanner && !mPriceAlertBannerHiddenByDrawer) {
            mView.hidePriceAlertBanner(false);
        }
    }

    @Override
    public void onBindedListItemVisibilityChange(boolean isVisible) {
        if (!mIsPriceAlertEnabled) {
            return;
        }

        if (!mIsShowPriceAlertBanner) {
            return;
        }

        if (isVisible) {
            // Marked as seen even when the drawer blocks showing, so closing the drawer can bring
            // the banner back.
            mIsPriceAlertBannerShowing = true;
            // Only show the banner when it is not hidden by the drawer.
            if (!mPriceAlertBannerHiddenByDrawer) {
                if (mWaitForLayoutToRenderPriceAlertBanner) {
                    mWaitForLayoutToRenderPriceAlertBanner = false;
                    mView.showPriceAlertBanner(true);
                } else {
                    mView.showPriceAlertBanner(false);
                }
            }
            // Tracked on every visible callback while the banner is allowed, including when the
            // drawer keeps it hidden.
            mView.trackEvar12ForPriceAlert(":priceAlertsTray-display");
        } else {
            mIsPriceAlertBannerShowing = false;
            // Unlike the show branch, this branch does not clear the wait flag, so the flag still
            // applies to the next show.
            if (mWaitForLayoutToRenderPriceAlertBanner) {
                mView.hidePriceAlertBanner(true);
            } else {
                mView.hidePriceAlertBanner(false);
            }
        }
    }

    @Override
    public void onPriceAlertDialogDismissed(String tag) {
        // Runs regardless of the feature switch; the animated dismissal, which is also passed the
        // drawer flag, is used only while the banner is still allowed.
        if (mIsShowPriceAlertBanner) {
            mView.hidePriceAlertDialogWithAnimation(tag, mPriceAlertBannerHiddenByDrawer);
        } else {
            // If the price Alert banner is hiding, we do not need to keep the animation to diminish the banner in any more
            mView.hidePriceAlertDialog();
        }
    }
}
