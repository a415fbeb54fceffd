package com.fenlario.di.modules.activity;

import dagger.internal.ModuleAdapter;

/**
 * Adapter that Dagger reads at runtime instead of reflecting over the module's annotations. An
 * activity can be passed to the graph's inject call only if its class is listed in INJECTS as a
 * "members/" key. Leaving an activity out makes its injection fail.
 */
public final class FenlarioActivityModule$$ModuleAdapter extends ModuleAdapter<FenlarioActivityModule> {
    /* A module's list of entry points or types that may have their
     * members injected directly, corresponding to the injects
     * field of @Module */
    private static final String[] INJECTS = {
            "members/com.fenlario.hotels.results.activity.HotelResultsActivity",
            "members/com.fenlario.hotels.details.activity.HotelDetailActivity",
            "members/com.fenlario.post.purchase.activity.PostPurchaseActivity",
            "members/com.fenlario.hotels.home.activity.HomeScreenActivity",
            "members/com.fenlario.common.trips.activity.MyTripsActivity",
            "members/com.fenlario.common.trips.activity.MyTripsDetailsActivity",
            "members/com.fenlario.hotels.guestinfo.activity.HotelGuestInfoActivity",
            "members/com.fenlario.hotels.feedback.activity.HwFeedbackActivity",
            "members/com.fenlario.hotels.legalprivacy.activity.HwLegalPrivacyActivity",
            "members/com.fenlario.hotels.passwordassistance.activity.HwPasswordAssistanceActivity",
            "members/com.fenlario.hotels.helpcenter.activity.HwHelpCenterActivity",
            "members/com.fenlario.common.deeplinking.activity.HwDeepLinkingActivity",
            "members/com.fenlario.hotels.splash.SplashActivity",
            "members/com.fenlario.hotels.payment.activity.HotelPaymentActivity",
            "members/com.fenlario.hotels.booking.activity.HotelBookingActivity",
            "members/com.fenlario.hotels.home.activity.FullScreenAutoCompleteActivity",
            "members/com.fenlario.hotels.home.activity.DisambiguousLocationResolutionActivity",
            "members/com.fenlario.hotels.fragment.HwFragmentActivity",
            "members/com.fenlario.hotels.currency.activity.HwCurrencyActivity",
            "members/com.fenlario.hotels.reviews.activity.ReviewsListActivity",
            "members/com.fenlario.cars.trips.CarsMyTripsDetailsActivity",
            "members/com.fenlario.debug.DirectLaunchActivity",
            "members/com.fenlario.debug.LeanPlumVariablesActivity",
            "members/com.fenlario.common.webview.HwWebViewActivity",

    };

    /* A module's list of static injections, corresponding to the staticInjections
     * field of @Module */
    private static final Class<?>[] STATIC_INJECTIONS = {
    };

    /* A module's list of other modules whose dependencies it might need 
    * to complete its own dependency graph, corresponding to the includes
    * field of @Module  */
    private static final Class<?>[] INCLUDES = {
    };

    public FenlarioActivityModule$$ModuleAdapter() {
        // With overrides false, bindings here may not replace bindings from other modules. With
        // complete true and no includes, every dependency of the listed activities must resolve in
        // the graph this module joins. With library false, unused bindings are reported when the
        // graph is validated.
        super(FenlarioActivityModule.class, INJECTS, STATIC_INJECTIONS,
                false /*overrides*/, INCLUDES, true /*complete*/,
                false /*library*/);
    }

}
