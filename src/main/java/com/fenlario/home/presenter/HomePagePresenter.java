/*
 * Drives the cards of a home screen: it decides which card types the IHomePageView should show or
 * remove, and feeds them data read through IDataAccessLayer from the API or the database.
 * onCreateView ties the view's lifecycle and sign-in events to updateState. updateState checks
 * HomePageConfiguration modules, time-of-day flags and in-memory storage, then starts the discount
 * banner, upcoming trips, recent searches, hotel deals, upload UGC and image-only card flows. Each
 * asynchronous result ends in a callback that calls mView.createCard or removeAllCardsOfType, with
 * card ids drawn from one shared counter. mCompositeSubscription is created in onCreateView, so
 * that call must come before the methods that use it, and onDestroy unsubscribes it.
 */
package com.fenlario.home.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;

import com.annimon.stream.Stream;
import com.fenlario.api.response.IResponse;
import com.fenlario.car.api.response.booking.CarReservationDetails;
import com.fenlario.car.api.response.details.DropoffLocation;
import com.fenlario.car.api.response.details.PickupLocation;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.Vertical;
import com.fenlario.common.api.IHwImageLoader;
import com.fenlario.common.api.LatLong;
import com.fenlario.common.api.response.API_RSAdapter;
import com.fenlario.common.api.response.discount.DiscountStatus;
import com.fenlario.common.api.response.geo.Address;
import com.fenlario.common.api.response.mytrips.summary.OrderLineSummary;
import com.fenlario.common.api.response.mytrips.summary.OrderSummary;
import com.fenlario.common.api.response.mytrips.summary.OrderSummarySearchResponseBody;
import com.fenlario.common.api.response.onboarding.OnboardingSelectionsRS;
import com.fenlario.common.api.response.ugc.UgcRS;
import com.fenlario.common.api.response.uhs.HideAllUserHistoryRS;
import com.fenlario.common.api.response.uhs.HideUserHistoryRS;
import com.fenlario.common.custom.view.networkimage.HwImageListener;
import com.fenlario.common.custom.view.networkimage.HwImageLoader;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.datalayer.common.rx.HwSimpleSubscriber;
import com.fenlario.common.datalayer.common.rx.HwSubscriber;
import com.fenlario.common.discount.DiscountCodeBannerViewModel;
import com.fenlario.common.discount.DiscountCodeModel;
import com.fenlario.common.discountbanner.view.HwDiscountBannerView;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.home.OnboardingModel;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.location.api.IHwLocationManager;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.recentsearch.IRecentSearchManager;
import com.fenlario.common.recentsearch.RecentSearchEntry;
import com.fenlario.common.uhs.UserHistoryRequestModel;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.errors.ErrorType;
import com.fenlario.home.api.IHomePageNavigator;
import com.fenlario.home.api.IHomePageView;
import com.fenlario.home.cards.GeneralPurposeImageOnlyCard;
import com.fenlario.home.cards.HotelTonightCard;
import com.fenlario.home.cards.HwCardView;
import com.fenlario.home.dataObjects.HomePageConfiguration;
import com.fenlario.home.di.subcomponent.HomePagePresenterSubComponent;
import com.fenlario.home.fragment.R;
import com.fenlario.hotel.api.response.deals.ContextualDeal;
import com.fenlario.hotel.api.response.deals.ContextualDealsRS;
import com.fenlario.hotel.api.response.deals.ContextualDealsSegmentRS;
import com.fenlario.hotel.api.response.deals.DealPayLoad;
import com.fenlario.hotel.api.response.deals.Segment;
import com.fenlario.hotels.model.deals.HotelDealsModel;
import com.fenlario.hotels.model.deals.HotelDealsViewModel;
import com.fenlario.hotels.model.ugc.UploadUgcDataLayerModel;
import com.fenlario.mytrips.model.summary.TripSummaryModel;
import com.fenlario.transfer.DiscountCodeDTO;
import com.fenlario.user.util.UserUtils;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

import rx.Observable;
import rx.functions.Func1;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
/**
 * All card bookkeeping lives in instance fields shared by the request callbacks: the id counter,
 * the placeholder and retry flags, and the hotel tonight id. Each callback therefore acts on
 * whatever flags the latest updateState or earlier callback left behind.
 */
public class HomePagePresenter implements IHomePagePresenter {

    public static final String VENUE_IMAGE_SIZE = "248x248";
    /**
     * Passed to TripSummaryModel.setLimit in executeTripSummaryRequest for every trip summary
     * read; getNearestTrips then trims the result further to the configured upcomingTrip.limit.
     */
    public static final int   TRIP_SUMMARY_LIST_ITEMS_API_LIMIT = 30;

    /**
     * Log tag for every Logger call in this class.
     */
    public static final String TAG = "HomePagePresenter";

    // Delay before the no-deals card switches to the hotel tonight card
    private static final int                NO_DEALS_DELAY                 = 3000;

    /**
     * Used for configuration lookups, string resources and the user token helpers;
     * ModuleImageListener also checks it for null before building a card.
     */
    protected Context mContext;

    /**
     * Target of every card create and remove call, and the source of the lifecycle observables
     * that onCreateView listens to.
     */
    private IHomePageView mView;

    /**
     * Source of recent search entries and of the changed flag that makes
     * needToUpdateRecentSearchCard true.
     */
    @Inject
    IRecentSearchManager     mRecentSearchManager;

    /**
     * Read for the last known location when updateState decides how to start the hotel tonight
     * card.
     */
    @Inject
    IHwLocationManager       mHwLocationManager;

    @Inject
    IDeviceInfo              mDeviceInfo;

    /**
     * Supplies sign-in state, network availability, the tablet and post-midnight switches, OAuth
     * tokens and screen launches; getPostMidnightMode already reads it from the constructor.
     */
    @Inject
    IHomePageNavigator       mNavigator;

    @Inject
    IHwImageLoader mImageLoader;

    /**
     * Every API and database read, create and delete in this class goes through this one
     * interface, with DataStoreRequestType choosing the store.
     */
    @Inject
    IDataAccessLayer mDataAccessLayer;

    /**
     * Holds flags that the in-memory storage keeps: whether trips or the upload UGC card need
     * refreshing, cached upcoming trips, the discount code id and whether sign-in happened outside
     * this screen.
     */
    @Inject
    IHomePageInMemoryStorage mHomePageInMemoryStorage;

    /**
     * Kept apart from the other requests so checkCachedDiscountCode can skip a new database read
     * while an earlier one is still subscribed.
     */
    private Subscription mDiscountCodeSubscription;

    /**
     * Created in onCreateView and unsubscribed in onDestroy; it stays null before onCreateView, so
     * methods that use it need onCreateView to have run first.
     */
    private CompositeSubscription mCompositeSubscription;

    /**
     * Starts true and is set false once a discount code comes back with a success status; nothing
     * in this class sets it back, so the evergreen banner stays off for the rest of this
     * presenter's life.
     */
    private boolean mShowEvergreenBanner = true;

    // keeps track of upcoming trip placeholder card
    private boolean mKeepUpcomingTripPlaceHolder;

    // trip summary auto retry
    private boolean mAutoRetryUpcomingTrip;

    // recent searches triger
    private boolean mNeedUpdateRecentSearch;

    // cards id counter
    private int mCardIdCounter;

    // post midnight flag
    private boolean mPostMidnightMode;

    /**
     * One id shared by every hotel tonight card state (loading, deals, error, no deals), so each
     * later createCard call for that card passes the same value; -1 means no card is tracked, as
     * removeHotelTonightCard sets it.
     */
    private int mHotelTonightCardId = -1;

    // Upload UGC Card object
    private UgcRS mUgcInfo;

    /**
     * Injection through the sub-component runs first because getPostMidnightMode, called last,
     * reads the injected mNavigator. The post-midnight flag is computed only here, so it keeps one
     * value for the presenter's whole life.
     */
    @Inject
    public HomePagePresenter(final Context context, final Provider<HomePagePresenterSubComponent.Builder> subComponentBuilderProvider,
            final IHomePageView view) {
        subComponentBuilderProvider.get().build().inject(this);
        mContext = context;
        mView = view;
        // The placeholder starts on, so the first signed-in trip fetch shows a loading card.
        mKeepUpcomingTripPlaceHolder = true;
        mAutoRetryUpcomingTrip = false;
        // True so the first updateState fetches recent searches even when the manager reports no
        // change.
        mNeedUpdateRecentSearch = true;
        mCardIdCounter = 0;
        mPostMidnightMode = getPostMidnightMode();
    }

    @Override
    public void onCreateView() {

        // Must exist before checkUgcTable at the end of this method and before any other method
        // that uses the field.
        mCompositeSubscription = new CompositeSubscription();

        // on view created
        Subscription onCreateViewObservable = mView.getOnViewCreatedObservable().c(aVoid -> {
            // View-created and resumed events both run the full card rebuild.
            updateState();
        });
        mCompositeSubscription.a(onCreateViewObservable);

        // A sign-in state change refreshes only the trip and sign-in cards, not the rest of the
        // page.
        rx.functions.b signInStateTask = signInState -> updateSignedInState();
        Subscription signInStateKeeper = mNavigator.getSignInStateObservable().c(signInStateTask);
        mCompositeSubscription.a(signInStateKeeper);

        // on view resumed
        Subscription onResumeViewObservable = mView.getOnResumeObservable().c(aVoid -> {
            updateState();
        });
        mCompositeSubscription.a(onResumeViewObservable);

        // on view destroyed
        Subscription onDestroyViewObservable = mView.getOnDestroyObservable().c(aVoid -> {
            // Destroy ends the requests tracked in mCompositeSubscription.
            onDestroy();
        });
        mCompositeSubscription.a(onDestroyViewObservable);

        // on view paused
        Subscription onPauseViewObservable = mView.getOnPauseObservable().c(aVoid -> {
            // Pause clears the discount code id held in memory.
            onPause();
        });
        mCompositeSubscription.a(onPauseViewObservable);

        // on user signed out
        Subscription onSignInObservable = mNavigator.getSignOutStateObservable().c(signOutState -> {
            // Sign-out needs the full rebuild because the upload UGC card and the trip cards
            // depend on being signed in.
            updateState();
        });
        mCompositeSubscription.a(onSignInObservable);

        // check ugc database for info to display
        checkUgcTable();
    }

    /**
     * Rebuilds cards in a fixed order: discount banner, sign-in and trips, image-only cards,
     * recent searches, city deals, destinations, post-midnight, hotel tonight, upload UGC. Most
     * checks skip a card type that is already present, so a call on each resume mostly adds only
     * missing cards; the upload UGC card alone is removed and recreated on every call.
     */
    private void updateState() {
        HomePageConfiguration homePageConfiguration = HomePageConfiguration.getInstance(mContext);
        // With no configuration or no modules, nothing is added or removed, so cards from an
        // earlier pass stay as they were.
        if (homePageConfiguration == null) {
            return;
        }

        HomePageConfiguration.Modules activeModules = homePageConfiguration.modules;
        if (activeModules == null) {
            return;
        }

        // discount banner - validate the cached discount code
        if (activeModules.discountCodeBannerModule != null) {
            // Runs before the image-only cards, whose show check refuses to add one while a
            // discount banner card is present.
            checkCachedDiscountCode();
            Logger.d(TAG, "discount updateState() -- checkCachedDiscountCode()");
        }
        else {
            // With the module off, any banner left from an earlier pass is dropped.
            mView.removeAllCardsOfType(HwCardView.CardType.DISCOUNT_CODE_BANNER_CARD);
        }

        updateSignedInState();

        // general purpose image only card
        if (activeModules.generalPurposeImageOnlyModuleMap != null) {
            // Cards already recorded in the configuration map are kept and every other image-only
            // card is removed. Example: with module A mapped to a card and module B mapped to
            // null, only A's card survives.
            List<HwCardView> removeExceptionList = new ArrayList<>();
            Set<HomePageConfiguration.GeneralPurposeImageOnlyModule> generalPurposeImageOnlyModuleSet = activeModules.generalPurposeImageOnlyModuleMap.keySet();
            for (HomePageConfiguration.GeneralPurposeImageOnlyModule gpModule : generalPurposeImageOnlyModuleSet) {
                GeneralPurposeImageOnlyCard cardView = (GeneralPurposeImageOnlyCard)activeModules.generalPurposeImageOnlyModuleMap.get(gpModule);
                if (cardView != null) {
                    removeExceptionList.add(cardView);
                }
            }

            // An empty exception list means no module owns a card, so every card of this type
            // goes.
            if (removeExceptionList.isEmpty()) {
                mView.removeAllCardsOfType(HwCardView.CardType.GENERAL_PURPOSE_IMAGE_ONLY_CARD);
            }
            else {
                mView.removeAllCardsOfTypeExceptWhichInList(HwCardView.CardType.GENERAL_PURPOSE_IMAGE_ONLY_CARD, removeExceptionList);
            }

            for (HomePageConfiguration.GeneralPurposeImageOnlyModule gpModule : generalPurposeImageOnlyModuleSet) {
                // needToShowGeneralPurposeImageOnlyCard returns false for modules that already
                // hold a card, so only modules without one start an image load here.
                if (needToShowGeneralPurposeImageOnlyCard(gpModule)) {
                    // load the module's background image; the listener creates the card
                    new ModuleImageListener(this, (HwImageLoader)mImageLoader, gpModule.backgroundImageUrl, gpModule);
                }
            }
        }

        // recent search
        if (needToUpdateRecentSearchCard()) {
            // Runs on the first pass and afterwards only when the recent search manager reports a
            // change.
            getRecentSearchesDataIfAvailable();
        }

        // hotel deals
        if (needToShowCityDealsCard()) {
            // City deals and destinations are added once; their checks return false while a card
            // of that type exists.
            mView.createCard(HwCardView.CardType.CITY_DEALS_CARD, null, getNewCardId());
        }

        if (needToShowDestinationsCard()) {
            mView.createCard(HwCardView.CardType.DESTINATIONS_CARD, null, getNewCardId());
        }

        // post midnight card
        if (needToShowPostMidnightCard()) {
            // Because mPostMidnightMode is fixed at construction, only one of these two branches
            // can ever apply during one presenter's life.
            mView.createCard(HwCardView.CardType.POST_MIDNIGHT_CARD, null, getNewCardId());
        }
        else if (needToRemovePostMidnightCard()) {
            mView.removeAllCardsOfType(HwCardView.CardType.POST_MIDNIGHT_CARD);
        }

        // hotel tonight
        if (needToShowHotelTonightCard()) {
            // create the card in the loading state
            mHotelTonightCardId = getNewCardId();

            // With a known location the deals flow first shows the card in its loading state;
            // without one a card with null data is created and location-disabled is tracked.
            if (mHwLocationManager.getLastKnownLocation(mContext) != null) {
                requestHotelDeals(mHwLocationManager.getLastKnownLocation(mContext), true);
                mView.trackHotelDealsLocationEnabled();
            }
            else {
                mView.createCard(HwCardView.CardType.HOTEL_TONIGHT_CARD, null, mHotelTonightCardId);
                mView.trackHotelDealsLocationDisabled();
            }
        }
        else if (needToRemoveHotelTonightCard()) {
            // Also resets mHotelTonightCardId to -1.
            removeHotelTonightCard();
        }

        // upload ugc
        mView.removeAllCardsOfType(HwCardView.CardType.UPLOAD_UGC_CARD);
        // Recreated on every pass so it reflects the latest mUgcInfo stored by checkUgcTable.
        if (needToShowUploadUgcCard()) {
            mView.createCard(HwCardView.CardType.UPLOAD_UGC_CARD, mUgcInfo, getNewCardId());
        }

    }

    /**
     * Handles the trip and sign-in cards. Signed-in users get the cached body, or else an API
     * fetch, when a trips update is required and the network is up. Signed-out users get a sign-in
     * card and, when an update is flagged, a database read with no placeholder.
     */
    private void updateSignedInState() {
        if (mNavigator.isSignedInUser()) {

            if (needToUpdateTrips()) {
                mView.removeAllCardsOfType(HwCardView.CardType.UPCOMING_TRIP_CARD);
                // One id per refresh; onUpcomingTripsReceived gives it to the first trip card and
                // fresh ids to the rest.
                int cardId = getNewCardId();

                // use cached upcoming trips if present, otherwise fetch them from the api
                OrderSummarySearchResponseBody responseBody = mHomePageInMemoryStorage.getUpcomingTripsData();
                // The cached body is used once and then cleared, so the next required refresh goes
                // to the API.
                if (responseBody != null) {
                    onUpcomingTripsReceived(responseBody, cardId);
                    // clear cache
                    mHomePageInMemoryStorage.clearUpcomingTripsData();
                }
                else {
                    // Ensures a loading placeholder appears while the API call runs.
                    mKeepUpcomingTripPlaceHolder = true;
                    getUpcomingTrips(new Func1<DataLayerRequest, Observable<OrderSummarySearchResponseBody>>() {
                        @Override
                        public Observable<OrderSummarySearchResponseBody> call(DataLayerRequest dataLayerRequest) {
                            return mDataAccessLayer.read(dataLayerRequest);
                        }
                    }, DataStoreRequestType.API, cardId);
                }
            }
            else {
                // No refresh possible, either because none is required or because there is no
                // network: old trip cards go only when needToRemoveTripsCards agrees.
                if (needToRemoveTripsCards()) {
                    mView.removeAllCardsOfType(HwCardView.CardType.UPCOMING_TRIP_CARD);
                }
            }
            // remove signup card if present
            mView.removeAllCardsOfType(HwCardView.CardType.SIGN_IN_CREATE_ACCOUNT_CARD);
        }
        else {

            // show sign up or in card
            if (!mView.containsCardOfType(HwCardView.CardType.SIGN_IN_CREATE_ACCOUNT_CARD)) {
                // Added once; containsCardOfType stops duplicates across repeated updates.
                mView.createCard(HwCardView.CardType.SIGN_IN_CREATE_ACCOUNT_CARD, null, getNewCardId());
            }

            // The signed-out path ignores network availability because it reads the database.
            if (mHomePageInMemoryStorage.isTripsUpdateRequired()) {
                mView.removeAllCardsOfType(HwCardView.CardType.UPCOMING_TRIP_CARD);
                // set false to show trip placeholder should not be shown for not signed in users
                mKeepUpcomingTripPlaceHolder = false;
                // call upcoming trip with db read
                getUpcomingTrips(new Func1<DataLayerRequest, Observable<OrderSummarySearchResponseBody>>() {
                    @Override
                    public Observable<OrderSummarySearchResponseBody> call(DataLayerRequest dataLayerRequest) {
                        return mDataAccessLayer.read(dataLayerRequest);
                    }
                }, DataStoreRequestType.DATABASE, getNewCardId());
            }
            else {
                if (needToRemoveTripsCards()) {
                    mView.removeAllCardsOfType(HwCardView.CardType.UPCOMING_TRIP_CARD);
                }
            }
        }
    }

    private boolean needToRemovePostMidnightCard() {
        /*
         * remove when mPostMidnightMode is false and card exists
         */
        return !mPostMidnightMode && mView.containsCardOfType(HwCardView.CardType.POST_MIDNIGHT_CARD);
    }

    private boolean needToUpdateTrips() {
        /*
         * when trips need to be updated with network data, make api call
         * but only if network is available
         */
        return (mHomePageInMemoryStorage.isTripsUpdateRequired() && mNavigator.isNetworkConnectivityAvailable());
    }

    /**
     * Trip cards are kept while a placeholder is wanted, while an update is still pending, or
     * after a sign-in outside this screen; only when none of these hold and a trip card exists
     * does this return true.
     */
    private boolean needToRemoveTripsCards() {
        return (mView.containsCardOfType(HwCardView.CardType.UPCOMING_TRIP_CARD)
            && !mKeepUpcomingTripPlaceHolder
            && !mHomePageInMemoryStorage.isTripsUpdateRequired()
            && !mHomePageInMemoryStorage.isSignInHappenedOutsideOfHomePage());
    }

    private boolean needToUpdateRecentSearchCard() {
        /*
         * if recent search needed to be updated and change has been done
         */
        return (mNeedUpdateRecentSearch || mRecentSearchManager.isRecentSearchChanged());
    }

    private boolean needToShowDestinationsCard() {
        /*
         * show the destinations card when it is enabled and not shown yet
         */
        boolean showDestinationCard = false;
        // A null anywhere along getInstance, modules or destination throws NullPointerException,
        // which is logged and leaves the result false, so a missing configuration hides the card.
        try {
            if (HomePageConfiguration.getInstance(mContext).modules.destination.enable
                    && !mView.containsCardOfType(HwCardView.CardType.DESTINATIONS_CARD)) {
                showDestinationCard = true;
            }
        }
        catch (NullPointerException e) {
            Logger.e(TAG, "Error: NPE: HomePagePresenter: needToShowDestinationsCard: " +e.getMessage());
        }

        return showDestinationCard;
    }

    private boolean needToShowCityDealsCard() {
        boolean showCityDealsCard = false;
        // Same null handling as needToShowDestinationsCard: a missing cityDealsModule yields
        // false.
        try {
            if (HomePageConfiguration.getInstance(mContext).modules.cityDealsModule.enable
                    && !mView.containsCardOfType(HwCardView.CardType.CITY_DEALS_CARD)) {
                showCityDealsCard = true;
            }
        }
        catch (NullPointerException e) {
            Logger.e(TAG, "Error: NPE: HomePagePresenter: needToShowCityDealsCard: " +e.getMessage());
        }

        return showCityDealsCard;
    }

    /**
     * True only when the LeanPlumVariables flag is on, no discount banner card exists, the module
     * has no card in the configuration map, the current time is inside the module's window, and
     * the device is not a tablet. A null anywhere along the configuration path is caught and gives
     * false.
     */
    private boolean needToShowGeneralPurposeImageOnlyCard(HomePageConfiguration.GeneralPurposeImageOnlyModule gpModule) {
        boolean showTheGeneralPurposeImageOnly = false;
        try {
            if (LeanPlumVariables.GENERAL_PURPOSE_MODULE_ENABLE
                    && !mView.containsCardOfType(HwCardView.CardType.DISCOUNT_CODE_BANNER_CARD)
                    && HomePageConfiguration.getInstance(mContext).modules.generalPurposeImageOnlyModuleMap.get(gpModule) == null
                    && isValidTimeToShowGeneralPurposeImageOnlyCard(gpModule)
                    && !mNavigator.isTablet()) {

                showTheGeneralPurposeImageOnly = true;
            }
            else {
                showTheGeneralPurposeImageOnly = false;
            }
        }
        catch (NullPointerException e) {
            Logger.e(TAG, "Error: NPE: HomePagePresenter: needToShowGeneralPurposeImageOnlyCard: " +e.getMessage());
        }

        return showTheGeneralPurposeImageOnly;
    }

    /**
     * No hotel tonight card during post-midnight mode or between 23:45 and 05:59 (see isDarkTime),
     * and never a second one.
     */
    private boolean needToShowHotelTonightCard() {
        return (!mPostMidnightMode && !isDarkTime() && !mView.containsCardOfType(HwCardView.CardType.HOTEL_TONIGHT_CARD));
    }

    private boolean needToShowPostMidnightCard() {
        /*
         * Check if card should be rendered to user during post mid night mode
         */
        return mPostMidnightMode && !mView.containsCardOfType(HwCardView.CardType.POST_MIDNIGHT_CARD);
    }

    /**
     * Counterpart of needToShowHotelTonightCard: removal applies only when such a card exists and
     * one of the blocking time conditions holds.
     */
    private boolean needToRemoveHotelTonightCard() {
        /*
         * Remove hotel tonight card if it is dark time or it is post-midnight mode
         */
        return (isDarkTime() || mPostMidnightMode) && mView.containsCardOfType(HwCardView.CardType.HOTEL_TONIGHT_CARD);
    }

    /**
     * All five conditions must hold: the upload UGC module exists, both LeanPlumVariables checks
     * allow it, checkUgcTable found a record, and the user is signed in.
     */
    private boolean needToShowUploadUgcCard() {
        return HomePageConfiguration.getInstance(mContext).modules.uploadUgcModule != null && LeanPlumVariables.SHOW_UPLOAD_UGC_CARD &&
                LeanPlumVariables.isUGCEnabled() && mHomePageInMemoryStorage.isUploadUgcCardNeeded() && mNavigator.isSignedInUser();
    }

    /**
     * Reads the most recent trip's UGC record from the database. A result is stored and marks the
     * card as needed; an error clears both. Each path removes existing upload UGC cards before
     * possibly adding one, so this method leaves at most one such card.
     */
    @Override
    public void checkUgcTable() {

        UploadUgcDataLayerModel ugcDataModel = new UploadUgcDataLayerModel(mDeviceInfo);
        ugcDataModel.setShouldGetMostRecentTrip(true);
        DataLayerRequest<?, UgcRS> request = new DataLayerRequest<>(ugcDataModel, UgcRS.class, DataStoreRequestType.DATABASE);
        Observable<UgcRS> ugcObservable = mDataAccessLayer.read(request);

        mCompositeSubscription.a(ugcObservable.b(new HwSimpleSubscriber<UgcRS>() {
            @Override
            public void onHwNext(IResponse iResponse) {
                onUgcReceived((UgcRS) iResponse);
            }

            @Override
            public void onHwError(DataLayerError error) {
                super.onHwError(error);
                // Keeps needToShowUploadUgcCard false on later updateState passes.
                mHomePageInMemoryStorage.setUploadUgcCardNeeded(false);
                setUgcCardInfo(null);
                mView.removeAllCardsOfType(HwCardView.CardType.UPLOAD_UGC_CARD);
            }

            public void onUgcReceived(UgcRS ugcRS) {
                mHomePageInMemoryStorage.setUploadUgcCardNeeded(true);
                setUgcCardInfo(ugcRS);
                mView.removeAllCardsOfType(HwCardView.CardType.UPLOAD_UGC_CARD);
                // Still gated by sign-in and the LeanPlumVariables checks, so a received record
                // alone may show nothing.
                if (needToShowUploadUgcCard()) {
                    mView.createCard(HwCardView.CardType.UPLOAD_UGC_CARD, mUgcInfo, getNewCardId());
                }
            }
        })
        );
    }

    @Override
    public boolean shouldShowEverGreenCouponBanner() {
        // Both the LeanPlumVariables check and the local flag must be true; the local flag drops
        // to false after a successful discount code.
        return LeanPlumVariables.isEvergreenCouponBannerEnabled() && mShowEvergreenBanner;
    }

    @Override
    public void evergreenCouponBannerTermsAndConditionsClicked() {
        mNavigator.launchEvergreenCouponTermsAndConditionsActivity();
    }

    /**
     * Shows the loading state under mHotelTonightCardId, then starts the two-step segment and
     * deals lookup. isCurrentLocation is carried through to onContextualDealsError, where true
     * makes any failure switch straight to the hotel tonight state.
     */
    @Override
    public void requestHotelDeals(Location location, boolean isCurrentLocation) {
        mView.createCard(HwCardView.CardType.HOTEL_TONIGHT_CARD, HotelTonightCard.State.LOADING, mHotelTonightCardId);
        requestHotelDealsSegment(location, isCurrentLocation);
    }

    private void requestHotelDealsSegment(Location location, boolean isCurrentLocation) {
        // The segment request carries no model; only the response type and the API store are
        // given.
        DataLayerRequest<?, ContextualDealsSegmentRS> request = new DataLayerRequest<>(null, ContextualDealsSegmentRS.class, DataStoreRequestType.API);

        Observable<ContextualDealsSegmentRS> dataObservable = mDataAccessLayer.read(request);

        mCompositeSubscription.a(dataObservable.b(new HwSubscriber<ContextualDealsSegmentRS>() {
            @Override
            public void onHwNext(IResponse iResponse) {
                ContextualDealsSegmentRS responseObject = (ContextualDealsSegmentRS) iResponse;
                onSegmentsReceived(responseObject);
            }

            @Override
            public void onHwError(DataLayerError error) {
                Logger.d(TAG, "ContextualDealsAPI onError");
                onContextualDealsError(error, HotelTonightCard.State.ERROR, isCurrentLocation);
            }

            public void onSegmentsReceived(ContextualDealsSegmentRS responseObject) {
                // Check if the response object is good
                Logger.d(TAG, "read segment id");

                // The first segment whose type matches the literal case-insensitively and whose id
                // is non-empty wins; later matches are ignored.
                if (responseObject != null && responseObject.getSegments() != null && responseObject.getSegments().size() > 0) {
                    // Search through the list of segments for the correct one
                    for (Segment segment : responseObject.getSegments()) {
                        if (segment != null && segment.getType() != null && !segment.getType().isEmpty() &&
                                segment.getType().equalsIgnoreCase("DTA0CurrentGeoLocations") &&
                                segment.getId() != null && !segment.getId().isEmpty()) {

                            // Get the id and break from search loop
                            requestHotelDealsAPI(location, segment.getId(), isCurrentLocation);
                            // Returning here skips the error built below.
                            return;
                        }
                    }
                }
                // Reached when the response, its list, or every segment fails the test; the error
                // is built by hand and reported with the NO_DEALS state rather than ERROR.
                DataLayerError error = new DataLayerError();
                error.setErrorCode("10001");
                error.setErrorMessage(ErrorType.DATA_LAYER_API_ERROR.name());
                error.setErrorType(ErrorType.DATA_LAYER_API_ERROR);
                onContextualDealsError(error, HotelTonightCard.State.NO_DEALS, isCurrentLocation);
            }

            @Override
            public void onHwCompleted() {

            }
        }));
    }

    /**
     * Tracks the error, then picks one card state. switchToHotelTonight true replaces the card
     * with NO_DEALS_SWITCH_TO_HOTEL_TONIGHT at once. Otherwise NO_DEALS outside post-midnight and
     * dark time shows NO_DEALS, then after NO_DEALS_DELAY (3000 ms) the switched state. Any other
     * state, such as ERROR, or NO_DEALS during dark time, is shown as it is.
     */
    private void onContextualDealsError(DataLayerError error, HotelTonightCard.State state, boolean switchToHotelTonight) {
        // The hand-built errors in this class always set DATA_LAYER_API_ERROR as the type before
        // arriving here.
        mView.trackHotelDealsError(error.getErrorType().toString(), error.getErrorCode(), error.getErrorMessage());

        if (switchToHotelTonight) {
            // Only this branch removes existing hotel tonight cards before creating the new one.
            mView.removeAllCardsOfType(HwCardView.CardType.HOTEL_TONIGHT_CARD);
            mView.createCard(HwCardView.CardType.HOTEL_TONIGHT_CARD, HotelTonightCard.State.NO_DEALS_SWITCH_TO_HOTEL_TONIGHT, mHotelTonightCardId);
        } else if (state.equals(HotelTonightCard.State.NO_DEALS) && !mPostMidnightMode &&!isDarkTime()) {
            mView.createCard(HwCardView.CardType.HOTEL_TONIGHT_CARD, state, mHotelTonightCardId);

            // switch the no-deals card to the hotel tonight card after a short delay
            mView.startWithDelay(new Runnable() {
                @Override
                public void run() {
                    // Runs NO_DEALS_DELAY milliseconds later through the view, and rechecks mView
                    // before touching it.
                    if(mView != null) {
                        mView.removeAllCardsOfType(HwCardView.CardType.HOTEL_TONIGHT_CARD);
                        mView.createCard(HwCardView.CardType.HOTEL_TONIGHT_CARD,
                                HotelTonightCard.State.NO_DEALS_SWITCH_TO_HOTEL_TONIGHT, mHotelTonightCardId);
                    }
                }
            }, NO_DEALS_DELAY);

        } else {
            mView.createCard(HwCardView.CardType.HOTEL_TONIGHT_CARD, state, mHotelTonightCardId);
        }

        mView.trackHotelDealsLocationDisabled();
    }

    /**
     * Second step of the deals lookup: asks for deals near the location within the given segment.
     * A null location skips the request and shows the ERROR state directly.
     */
    private void requestHotelDealsAPI(Location location, String segmentID, boolean isCurrentLocation) {
        if (location != null) {
            // Coordinates are plain string concatenation of the two doubles: latitude 40.5 and
            // longitude -3.7 give "40.5,-3.7".
            String coordinates = location.getLatitude() + "," + location.getLongitude();

            // senets holds exactly the one segment id found in the segment step.
            List<String> senets = new ArrayList<>();
            senets.add(segmentID);
            HotelDealsModel model = new HotelDealsModel(senets, coordinates);

            DataLayerRequest<?, ContextualDealsRS> request = new DataLayerRequest<>(model, ContextualDealsRS.class, DataStoreRequestType.API);

            Observable<ContextualDealsRS> dataObservable = mDataAccessLayer.read(request);

            mCompositeSubscription.a(dataObservable.b(new HwSubscriber<ContextualDealsRS>() {
                @Override
                public void onHwNext(IResponse iResponse) {
                    ContextualDealsRS responseObject = (ContextualDealsRS) iResponse;
                    onHotelDealsReceived(responseObject);
                }

                @Override
                public void onHwError(DataLayerError error) {
                    Logger.d(TAG, "ContextualDealsAPI onError");
                    onContextualDealsError(error, HotelTonightCard.State.ERROR, isCurrentLocation);
                }

                public void onHotelDealsReceived(ContextualDealsRS responseObject) {
                    // Check if the response object is good
                    Logger.d(TAG, "read hotelDeals");

                    // Only the first ContextualDeal is examined. A null or empty deal list, or a
                    // first deal with null or empty payloads, is reported as NO_DEALS with the
                    // same hand-built error as the segment step.
                    if (responseObject == null || responseObject.getContextualDeals() == null || responseObject.getContextualDeals().size() == 0
                            || ((ContextualDeal) responseObject.getContextualDeals().get(0)).getDealPayLoads() == null
                            || ((ContextualDeal) responseObject.getContextualDeals().get(0)).getDealPayLoads().size() == 0) {
                        DataLayerError error = new DataLayerError();
                        error.setErrorCode("10001");
                        error.setErrorMessage(ErrorType.DATA_LAYER_API_ERROR.name());
                        error.setErrorType(ErrorType.DATA_LAYER_API_ERROR);
                        onContextualDealsError(error, HotelTonightCard.State.NO_DEALS, isCurrentLocation);
                    }
                    else {
                        // Reached only with at least one payload in the first deal, which
                        // processContextualDealRS relies on.
                        processContextualDealRS(responseObject);
                    }
                }

                @Override
                public void onHwCompleted() {

                }
            }));
        } else {
            mView.createCard(HwCardView.CardType.HOTEL_TONIGHT_CARD, HotelTonightCard.State.ERROR, mHotelTonightCardId);
        }
    }

    /**
     * Turns the first deal's payloads into a HotelDealsViewModel: at most 10 payloads, plus the
     * date range, city image and city name taken from the first payload. Example: 14 payloads give
     * subList(0, 10), a view over indexes 0 to 9; 7 payloads are passed whole.
     */
    private void processContextualDealRS(ContextualDealsRS contextualDealsRS) {
        // Update the hoteltonightCard
        HotelDealsViewModel viewModel = new HotelDealsViewModel();
        // Cut it down to 10 results
        if (((ContextualDeal) contextualDealsRS.getContextualDeals().get(0)).getDealPayLoads().size() > 10) {
            viewModel.setDealPayLoads(((ContextualDeal) contextualDealsRS.getContextualDeals().get(0)).getDealPayLoads().subList(0, 10));
        }
        else {
            viewModel.setDealPayLoads(((ContextualDeal) contextualDealsRS.getContextualDeals().get(0)).getDealPayLoads());
        }
        // Index 0 of the full list is also the first item of the trimmed list, so the header
        // matches the first deal shown.
        DealPayLoad firstDeal = (DealPayLoad) ((ContextualDeal) contextualDealsRS.getContextualDeals().get(0)).getDealPayLoads().get(0);
        // getFormattedStartEndDate returns null when a date is missing or cannot be parsed.
        viewModel.setStartEndDateString(getFormattedStartEndDate(firstDeal));
        viewModel.setCityImageUrl(firstDeal.getCityImageUrl());
        // prepend the localized "near" text to the city name
        viewModel.setCityName(mContext.getString(R.string.near_text) + " " + firstDeal.getCityName());

        // update card
        mView.createCard(HwCardView.CardType.HOTEL_TONIGHT_CARD, viewModel, mHotelTonightCardId);
    }

    private void removeHotelTonightCard() {
        mHotelTonightCardId = -1;
        mView.removeAllCardsOfType(HwCardView.CardType.HOTEL_TONIGHT_CARD);
    }

    /**
     * Parses both dates with the deals_api_date_format resource in Locale.US, then reformats them
     * with week_month_day_format in the device locale, joined by " - ". Any exception while
     * parsing, including one from a null date string, leaves a date null, and then the method
     * returns null.
     */
    private String getFormattedStartEndDate(final DealPayLoad dealPayLoad) {
        Date start = null;
        Date end = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(mContext.getString(R.string.deals_api_date_format), Locale.US);
        try {
            start = simpleDateFormat.parse(dealPayLoad.getDealSearchInfo().getStart());
            end = simpleDateFormat.parse(dealPayLoad.getDealSearchInfo().getEnd());
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        String date = null;
        if (start != null && end != null) {
            simpleDateFormat = new SimpleDateFormat(mContext.getString(R.string.week_month_day_format), Locale.getDefault());
            String startDate = simpleDateFormat.format(start);
            String endDate = simpleDateFormat.format(end);
            date = startDate + " - " + endDate;
        }
        return date;
    }

    private void setUgcCardInfo(UgcRS ugcInfo) {
        mUgcInfo = ugcInfo;
    }

    /**
     * Common entry for every trip fetch. networkOrDb receives the built request; every caller in
     * this class passes a function that forwards to mDataAccessLayer.read, and requestMode picks
     * the API or the database. Stream errors become an error card only for DATA_LAYER_API_ERROR;
     * any other throwable removes the trip cards.
     */
    private void getUpcomingTrips(final Func1<DataLayerRequest, Observable<OrderSummarySearchResponseBody>> networkOrDb , DataStoreRequestType requestMode, final int cardId) {
        // When the module is missing or disabled, nothing is fetched and the update-needed flag is
        // left as it was.
        if (HomePageConfiguration.getInstance(mContext).modules.upcomingTrip == null
                || !HomePageConfiguration.getInstance(mContext).modules.upcomingTrip.enable) {
            Logger.e(TAG, "upcomingTrip disabled");
            return;
        }

        // when new request is invoked trips old data no more required
        mHomePageInMemoryStorage.setTripsUpdateNeeded(false);

        // place for trip summary loading card
        if (!mAutoRetryUpcomingTrip && mKeepUpcomingTripPlaceHolder) {
            // The loading card is skipped during an automatic retry, which reuses the first
            // attempt's cardId, and whenever the placeholder flag is off, as on the signed-out
            // database path.
            mView.createCard(HwCardView.CardType.UPCOMING_TRIP_CARD, "LoadingCard", cardId);
        }

        Subscription subscription = getTripSummary(networkOrDb, requestMode)
                .b(new Subscriber<OrderSummarySearchResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any stream error ends retry mode and reports no upcoming trips.
                        mAutoRetryUpcomingTrip = false;
                        mView.setHasUpcomingTrips(false);
                        // Only a data layer API error becomes a visible error card, built as an
                        // Errors object holding one Error with code 10001 under the same cardId.
                        if ((e instanceof DataLayerError) && ((DataLayerError) e).getErrorType() == ErrorType.DATA_LAYER_API_ERROR) {
                            API_RSAdapter.Errors errors = new API_RSAdapter.Errors();
                            List<com.fenlario.common.api.response.Error> errorList = new ArrayList<>();
                            com.fenlario.common.api.response.Error error = new com.fenlario.common.api.response.Error();
                            error.setErrorCode("10001");
                            errorList.add(error);
                            errors.setErrorList(errorList);

                            mView.createCard(HwCardView.CardType.UPCOMING_TRIP_CARD, errors, cardId);
                        }
                        else {
                            mView.removeAllCardsOfType(HwCardView.CardType.UPCOMING_TRIP_CARD);
                        }
                    }

                    @Override
                    public void onNext(OrderSummarySearchResponseBody body) {
                        onUpcomingTripsReceived(body, cardId);
                    }
                });
        mCompositeSubscription.a(subscription);
    }

    /**
     * Handles a body from the API, the database or the in-memory cache. A body with errors gets
     * one automatic retry against the API; a second error ends retry mode and shows either nothing
     * or an error card. A body without errors renders one UPCOMING_TRIP_CARD per trip, or a single
     * empty card when there are none.
     */
    private void onUpcomingTripsReceived(OrderSummarySearchResponseBody body, int cardId) {
        body.convertApiError();
        if (body.hasErrors()) {
            // auto retry check if temp session error
            if (mAutoRetryUpcomingTrip) {
                mAutoRetryUpcomingTrip = false;
                mView.setHasUpcomingTrips(false);

                // if it is auth error show nothing
                API_RSAdapter.Errors errors = body.getErrors();
                // Only the first error's code is checked; code 80004 clears the trip cards instead
                // of showing an error card.
                if (((com.fenlario.common.api.response.Error) errors.getErrorList().get(0)).getErrorCode().equals("80004")) {
                    mView.removeAllCardsOfType(HwCardView.CardType.UPCOMING_TRIP_CARD);
                }
                else {
                    mView.createCard(HwCardView.CardType.UPCOMING_TRIP_CARD, errors, cardId);
                }
            }
            else {
                // First failure: retry mode goes on and the trips are requested again. The retry
                // always goes to the API, even when the failing body came from the database or the
                // cache, and it reuses cardId.
                mAutoRetryUpcomingTrip = true;
                // set that trip summary need to be fetched
                mHomePageInMemoryStorage.setTripsUpdateNeeded(true);

                getUpcomingTrips(new Func1<DataLayerRequest, Observable<OrderSummarySearchResponseBody>>() {
                    @Override
                    public Observable<OrderSummarySearchResponseBody> call(DataLayerRequest dataLayerRequest) {
                        return mDataAccessLayer.read(dataLayerRequest);
                    }
                }, DataStoreRequestType.API, cardId);
            }
            return;
        }

        // A body without errors ends retry mode.
        mAutoRetryUpcomingTrip = false;
        List<OrderSummary> orderSummaryList = body.getOrderSummaryList();
        int tripIdCounter = 0;
        if (orderSummaryList == null || orderSummaryList.size() == 0) {
            // show or remove placeholder based on the value
            if (mKeepUpcomingTripPlaceHolder) {
                // The empty card (null data) appears once; clearing the flag stops a repeat on the
                // next empty result and lets needToRemoveTripsCards drop the card later.
                mKeepUpcomingTripPlaceHolder = false;
                mView.createCard(HwCardView.CardType.UPCOMING_TRIP_CARD, null, cardId);
            }
        }
        else {
            // With trips present the placeholder flag stays on, so needToRemoveTripsCards leaves
            // these cards in place.
            mKeepUpcomingTripPlaceHolder = true;
            for (OrderSummary orderSummary : orderSummaryList) {
                List<OrderLineSummary> orderSummaryList1 = orderSummary.getOrderLineSummaryList();
                // Order lines are sorted in place by their natural order when there is more than
                // one.
                if (orderSummaryList1.size() > 1) {
                    Collections.sort(orderSummaryList1);
                }

                for (OrderLineSummary orderLine : orderSummaryList1) {
                    if (orderLine.getHotelReservationSummary() != null) {
                        orderLine.getHotelReservationSummary();
                        break;
                    }
                }

                // The first trip reuses cardId and each further trip takes a fresh id. Example:
                // cardId 7 and the counter at 12 with three trips give ids 7, 12 and 13.
                int id = (tripIdCounter == 0) ? cardId : getNewCardId();
                mView.createCard(HwCardView.CardType.UPCOMING_TRIP_CARD, orderSummary, id);
                tripIdCounter++;
            }
        }
    }

    /**
     * Every body, before it reaches a subscriber, has its order list replaced by getNearestTrips
     * and the view told whether any trip remains. A null list in the response stays null and
     * counts as no trips.
     */
    private Observable<OrderSummarySearchResponseBody> getTripSummary(Func1<DataLayerRequest, Observable<OrderSummarySearchResponseBody>> networkOrDb, DataStoreRequestType requestType) {
        return executeTripSummaryRequest(networkOrDb, requestType)
                .e(responseBody -> {
                    List<OrderSummary> orderSummaryList = getNearestTrips(responseBody.getOrderSummaryList());
                    // update the upcoming trip list in response object and return back
                    responseBody.setOrderSummaryList(orderSummaryList);

                    if (orderSummaryList != null && orderSummaryList.size() > 0) {
                        mView.setHasUpcomingTrips(true);
                    }
                    else {
                        mView.setHasUpcomingTrips(false);
                    }

                    return responseBody;
                });
    }

    /**
     * Keeps a trip only when it is non-null, reports itself booked, and filterOutInActiveOrder
     * returns at least one line; a null or empty line list drops it.
     */
    private boolean filterTrips(OrderSummary orderSummary) {
        if (orderSummary != null && orderSummary.isBooked()) {
            List<OrderLineSummary> listOrderLineSummary = orderSummary.filterOutInActiveOrder();
            if (listOrderLineSummary != null && listOrderLineSummary.size() != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sorts by OrderSummary's natural order, keeps the trips that pass filterTrips, and stops at
     * the configured upcomingTrip.limit. Example: limit 2 and four sorted trips, the first of them
     * not booked, give the second and third trips. Null input returns null; the result list takes
     * the limit as its initial capacity.
     */
    private List<OrderSummary> getNearestTrips(List<OrderSummary> upcomingTrips) {
        if (upcomingTrips == null) {
            return null;
        }

        int limit = HomePageConfiguration.getInstance(mContext).modules.upcomingTrip.limit;
        // list of upcoming trips
        List<OrderSummary> orderSummary = new ArrayList<>(limit);

        // keep booked trips with active order lines, up to the configured limit
        Stream.of(upcomingTrips).sorted().filter(summary -> {
            return filterTrips(summary);
        }).limit(limit).forEach(summary -> {
            orderSummary.add(summary);
        });

        return orderSummary;
    }

    /**
     * Null becomes the empty string and never gets a line break. Examples: ("Main St", true) gives
     * "Main St" followed by a newline, ("Main St", false) gives "Main St", and (null, true) gives
     * the empty string.
     */
    protected static String getNotNullString(String line, boolean addLineBreak) {
        return line != null ? (addLineBreak ? line + "\n" : line) : "";
    }

    /**
     * Shorthand that always appends the line break to a non-null line.
     */
    protected static String getNotNullString(String line) {
        return getNotNullString(line, true);
    }


    private Address getAgencyPickupAddress(CarReservationDetails carOrderDetails) {
        Address serviceAddress = carOrderDetails.getServiceAddress().getPickupAddress();
        if (serviceAddress != null) {
            return serviceAddress;
        }

        Address pickupAddress = carOrderDetails.getPickupLocation().getAddress();
        if (pickupAddress != null) {
            return pickupAddress;
        }

        // The general location description is used only when the pickup description is null, not
        // when it is empty.
        String description = carOrderDetails.getPickupLocation().getDescription();
        if (description == null) {
            description = carOrderDetails.getLocationDescription();
        }

        if (description != null) {
            Address newPickup = new Address();
            newPickup.setAddressLine1(description);
            return newPickup;
        }

        return null;
    }

    /**
     * Same fallback order as getAgencyPickupAddress, using the drop-off side of each source.
     */
    private Address getAgencyDropoffAddress(CarReservationDetails carOrderDetails) {
        Address serviceAddress = carOrderDetails.getServiceAddress().getDropoffAddress();
        if (serviceAddress != null) {
            return serviceAddress;
        }

        Address dropOffLocation = carOrderDetails.getDropOffLocation().getAddress();
        if (dropOffLocation != null) {
            return dropOffLocation;
        }

        String description = carOrderDetails.getDropOffLocation().getDescription();
        if (description == null) {
            description = carOrderDetails.getLocationDescription();
        }

        if (description != null) {
            Address newDropoff = new Address();
            newDropoff.setAddressLine1(description);
            return newDropoff;
        }

        return null;
    }

    /**
     * A null reservation or two missing locations give false, and exactly one missing location
     * gives true. With both present, the LatLongs decide: exactly one null gives true, both null
     * give false, and two present ones give true when latitude or longitude differ by exact
     * comparison. Example: pickup (10.0, 20.0) and drop-off (10.0, 20.5) is one-way; identical
     * pairs are not.
     */
    protected boolean isOneWayCar(CarReservationDetails carReservationDetails) {
        if (carReservationDetails == null) {
            return false;
        }

        PickupLocation pickupLocation = carReservationDetails.getPickupLocation();
        DropoffLocation dropoffLocation =  carReservationDetails.getDropOffLocation();
        boolean isOneWay = false;

        // cannot determine if it is one way
        if (pickupLocation == null && dropoffLocation == null) {
            return isOneWay;
        }

        // car is one way if one of the locations is null
        else if ( (pickupLocation == null && dropoffLocation != null) || (pickupLocation != null && dropoffLocation == null)) {
            return true;
        }

        // both locations exist, compare their latlong positions
        LatLong pickupLatLong = pickupLocation.getLatLong();
        // Both locations are non-null here, because the earlier branches returned for every case
        // with a null location.
        LatLong dropoffLatLong = dropoffLocation.getLatLong();

        // one more layer of check
        if (pickupLatLong == null && dropoffLatLong != null) {
            return true;
        }

        else if (pickupLatLong != null && dropoffLatLong == null) {
            return true;
        }

        // when both exists then the check should be
        else if (pickupLatLong != null && dropoffLatLong != null) {

            // different positions mean a one way rental
            if (pickupLatLong.getLatitude() != dropoffLatLong.getLatitude() || pickupLatLong.getLongitude() != dropoffLatLong.getLongitude()) {
                return true;
            }
        }

        return isOneWay;
    }

    /**
     * Triggers either a network call or a database read of the upcoming trip summary,
     * depending on the given request type.
     */
    private Observable<OrderSummarySearchResponseBody> executeTripSummaryRequest(Func1<DataLayerRequest, Observable<OrderSummarySearchResponseBody>> databaseOrApi, DataStoreRequestType type) {
        // Builds the request model from the device info and the current user's OAuth token and
        // customer id, flagged as upcoming and capped at TRIP_SUMMARY_LIST_ITEMS_API_LIMIT, then
        // hands the request to the supplied function.
        TripSummaryModel model = new TripSummaryModel(mDeviceInfo);
        model.setUpcomingFlag();
        model.setOAuthToken(UserUtils.getOAuthTokenForUser(mContext));
        model.setCustomerId(UserUtils.getCustomerIDForUserDL(mContext));
        model.setLimit(TRIP_SUMMARY_LIST_ITEMS_API_LIMIT);

        DataLayerRequest<?, OrderSummarySearchResponseBody> request = new DataLayerRequest<>(model, OrderSummarySearchResponseBody.class, type);

        return databaseOrApi.call(request);
    }

    /**
     * Removes the recent searches card and clears mNeedUpdateRecentSearch before fetching, so the
     * next updateState fetches again only if the manager marks a change. Signed-out users fetch
     * with a null token. On status 0 or 1 a non-empty list across all verticals becomes a new card
     * and refreshes the shortcuts, and the changed flag is reset; any other status leaves the card
     * removed and the flag as it was.
     */
    private void getRecentSearchesDataIfAvailable() {

        // invalidate cached recent search cards
        mView.removeAllCardsOfType(HwCardView.CardType.RECENT_SEARCHES_CARD);

        mNeedUpdateRecentSearch = false;

        String sslToken = null;

        if (mNavigator.isSignedInUser()) {
            sslToken = mNavigator.getOauthToken();
        }

        mRecentSearchManager.fetchUserSearchHistory(sslToken, status -> {

            // if data call was success and if we have any cached recent search data
            // show it to the user

            if (status == 0 || status == 1) {

                List<RecentSearchEntry> searches = mRecentSearchManager.getRecentSearchListForAllVerticals();

                if (searches != null && !searches.isEmpty()) {
                    mView.createCard(HwCardView.CardType.RECENT_SEARCHES_CARD, searches, getNewCardId());
                    // update shortcut list whenever view is created
                    mNavigator.refreshShortcutList(searches);
                }

                // reset - recent search is not dirty anymore
                mRecentSearchManager.resetRecentSearchChangedFlag();
            }
        });
    }

    /**
     * Asks the API to hide all history, sending the OAuth token only for signed-in users. A
     * success is routed through onHwError(null), so a success and an error with a null code or
     * code 70012 all clear the local recent searches and reload the card; other errors change
     * nothing.
     */
    @Override
    public void removeAllRecentSearchFromAPI() {

        UserHistoryRequestModel postData = new UserHistoryRequestModel();

        String authHeader = null;
        if (mNavigator.isSignedInUser()) {
            authHeader = mNavigator.getOauthToken();
        }

        postData.setOAuthToken(authHeader);

        DataLayerRequest<?, HideAllUserHistoryRS> request = new DataLayerRequest<>(postData, HideAllUserHistoryRS.class, DataStoreRequestType.API);
        Observable<HideAllUserHistoryRS> observable = mDataAccessLayer.read(request);

        mCompositeSubscription.a(observable.b(new HwSimpleSubscriber<HideAllUserHistoryRS>() {

            @Override
            public void onHwNext(IResponse iResponse) {
                onAllHistoryHidden((HideAllUserHistoryRS) iResponse);
            }

            @Override
            public void onHwError(final DataLayerError dataLayerError) {
                if (dataLayerError == null || dataLayerError.getErrorCode() == null ||
                        dataLayerError.getErrorCode().equals("70012")) {
                    mRecentSearchManager.clearAllRecentSearches();
                    getRecentSearchesDataIfAvailable();
                }
            }

            public void onAllHistoryHidden(HideAllUserHistoryRS hideAllUserHistoryRS) {
                // A null error passes the first test in onHwError, so success shares the
                // clear-and-reload path.
                onHwError(null);
            }

            @Override
            public void onHwCompleted() {

            }

        }));
    }

    /**
     * Hides one history entry by its id; entries with a null or empty id are never sent. Both
     * result callbacks are empty, so this call changes no local state and no cards.
     */
    @Override
    public void removeRecentSearchFromAPI(RecentSearchEntry recentSearch) {

        if (recentSearch.getId() != null && !recentSearch.getId().isEmpty()) {
            UserHistoryRequestModel postData = new UserHistoryRequestModel();
            String authHeader = null;
            if (mNavigator.isSignedInUser()) {
                authHeader = mNavigator.getOauthToken();
            }
            postData.setOAuthToken(authHeader);
            postData.setId(recentSearch.getId());

            DataLayerRequest<?, HideUserHistoryRS> request = new DataLayerRequest<>(postData, HideUserHistoryRS.class, DataStoreRequestType.API);
            Observable<HideUserHistoryRS> observable = mDataAccessLayer.read(request);

            mCompositeSubscription.a(observable.b(new HwSimpleSubscriber<HideUserHistoryRS>() {

                @Override
                public void onHwNext(IResponse iResponse) {
                    onHistoryItemHidden((HideUserHistoryRS) iResponse);
                }

                @Override
                public void onHwCompleted() {

                }

                @Override
                public void onHwError(final DataLayerError dataLayerError) {
                    //Nothing to do
                }

                public void onHistoryItemHidden(HideUserHistoryRS hideUserHistoryRS) {
                    // nothing to do
                }
            }));
        }
    }

    /***
     * Get Discount Code from the DataLayer (Cache)
     * If this returns null, it is okay since discount banner will be removed form home page
     */
    public void checkCachedDiscountCode() {
        // A read still subscribed from an earlier updateState is left to finish instead of
        // starting a second one.
        if (mDiscountCodeSubscription != null && !mDiscountCodeSubscription.isUnsubscribed()) {
            return;
        }

        // Remove any cached error messages for discount code validity
        mView.removeAllCardsOfType(HwCardView.CardType.DISCOUNT_CODE_BANNER_CARD);

        // Database read with no model, selected only by the DiscountCodeDTO type.
        DataLayerRequest<?, DiscountCodeDTO> request = new DataLayerRequest<>(null, DiscountCodeDTO.class, DataStoreRequestType.DATABASE);

        Observable<DiscountCodeDTO> dataObservable = mDataAccessLayer.read(request);

        mDiscountCodeSubscription = dataObservable.b(new HwSimpleSubscriber<DiscountCodeDTO>() {
            @Override
            public void onHwNext(IResponse iResponse) {
                onCachedDiscountCodeReceived((DiscountCodeDTO) iResponse);
            }

            @Override
            public void onHwError(final DataLayerError dataLayerError) {
                // When the cached read fails, the code id held in memory gets a fresh API check;
                // onPause sets that id to null, so after a pause the banner is removed instead.
                Logger.e(TAG, dataLayerError.toString());
                if (mHomePageInMemoryStorage.getDccId() != null) {
                    checkDiscountCode(mHomePageInMemoryStorage.getDccId());
                }
                else {
                    mView.removeAllCardsOfType(HwCardView.CardType.DISCOUNT_CODE_BANNER_CARD);
                }
            }

            public void onCachedDiscountCodeReceived(DiscountCodeDTO cachedCode) {
                // A null cached code adds nothing; the banner was already removed above.
                if (cachedCode != null) {
                    Logger.d(TAG, "cached discount code, " + cachedCode.getDiscountCode() + " found");
                    // A fresh id and an empty view model; the cached path shows no loading card.
                    int cardId = getNewCardId();
                    DiscountCodeBannerViewModel viewModel = new DiscountCodeBannerViewModel();
                    onDiscountCodeDataFetched(cachedCode, cardId, viewModel);
                }
            }
        });
        mCompositeSubscription.a(mDiscountCodeSubscription);
    }

    @Override
    public void onDiscountCodeBannerTryAgainClicked() {
        // Re-runs the API check with the id held in memory, which is null after onPause.
        checkDiscountCode(mHomePageInMemoryStorage.getDccId());
    }

    /**
     * Deletes the stored discount code; the subscriber adds no handling of its own.
     */
    @Override
    public void removeDiscountCodeDataFromDatabase() {
        DataLayerRequest<?, DiscountCodeDTO> request = new DataLayerRequest<>(null, DiscountCodeDTO.class, DataStoreRequestType.DATABASE);
        Observable<DiscountCodeDTO> dataObservable = mDataAccessLayer.delete(request);
        dataObservable.b(new HwSimpleSubscriber<DiscountCodeDTO>() {
        });
    }

    /**
     * Checks a code against the API: removes old banners, shows a LOADING banner, and reuses the
     * same cardId and view model for the outcome. A successful response is written to the database
     * by persistDiscountCode before it is handled, so a later checkCachedDiscountCode can find it.
     */
    public void checkDiscountCode(final String discountCode) {
        // Remove any cached error messages for discount code validity
        mView.removeAllCardsOfType(HwCardView.CardType.DISCOUNT_CODE_BANNER_CARD);

        final int cardId = getNewCardId();
        final DiscountCodeBannerViewModel viewModel = new DiscountCodeBannerViewModel();
        viewModel.setState(HwDiscountBannerView.BannerState.LOADING.name());
        mView.createCard(HwCardView.CardType.DISCOUNT_CODE_BANNER_CARD, viewModel, cardId);

        DataLayerRequest<?, DiscountCodeDTO> request = new DataLayerRequest<>(new DiscountCodeModel(discountCode), DiscountCodeDTO.class, DataStoreRequestType.API);
        // Turns off the data layer's own caching; storing the code is done explicitly in
        // onDiscountCodeReceived.
        request.setShouldCacheResult(false);

        mCompositeSubscription.a(mDataAccessLayer.read(request)
                .a(() -> {
                    Logger.d(TAG, "checking validity of, " + discountCode + " discount code");
                })
                .b(new HwSubscriber<DiscountCodeDTO>() {
                    @Override
                    public void onHwNext(IResponse iResponse) {
                        onDiscountCodeReceived((DiscountCodeDTO) iResponse);
                    }

                    @Override
                    public void onHwCompleted() {
                        Logger.d(TAG, "onHwCompleted");
                    }

                    @Override
                    public void onHwError(DataLayerError error) {
                        // On a data layer failure the same card id switches to ERROR with the
                        // generic error type.
                        viewModel.setState(HwDiscountBannerView.BannerState.ERROR.name());
                        viewModel.setDiscountCodeErrorType(DiscountCodeBannerViewModel.DiscountCodeErrorType.DISCOUNT_CODE_GENERIC_ERROR);
                        mView.createCard(HwCardView.CardType.DISCOUNT_CODE_BANNER_CARD, viewModel, cardId);
                        Logger.d(TAG, "onHwError " + error.toString());
                    }

                    public void onDiscountCodeReceived(DiscountCodeDTO discountCodeDTO) {
                        // Stored before the status is checked; handleInvalidDiscountInput and the
                        // expired branch of handleBusinessErrorDiscount then delete it again.
                        persistDiscountCode(discountCodeDTO);
                        onDiscountCodeDataFetched(discountCodeDTO, cardId, viewModel);
                    }
                }));
    }

    /**
     * Routes by status category, compared case-insensitively with each enum's toString. SUCCESS
     * hides the evergreen banner and shows either the discount or a currency error, BUSINESS_ERROR
     * goes to handleBusinessErrorDiscount, INVALID_INPUT shows the invalid-code error, and
     * anything else, including null, shows the generic error. Both the cached and the API paths
     * end here.
     */
    private void onDiscountCodeDataFetched(DiscountCodeDTO discountCodeDTO, int discountCodeCardId, DiscountCodeBannerViewModel viewModel) {
        String discountStatus = discountCodeDTO.getStatusCodeCategory();

        if (DiscountStatus.Category.SUCCESS.toString().equalsIgnoreCase(discountStatus)) {
            // Evergreen coupon banner is only shown if discount code banner is not shown i.e., no discount code is found,
            // unless discount code is expired
            mShowEvergreenBanner = false;
            mView.removeEvergreenCouponBanner();
            // Even with an unsupported currency the evergreen banner stays hidden, since the flag
            // was cleared just above.
            if(discountCodeDTO.isCurrencyCodeSupported(mDeviceInfo)) {
                handleValidDiscountCode(discountCodeDTO, discountCodeCardId, viewModel);
            } else {
                viewModel.setState(HwDiscountBannerView.BannerState.ERROR.name());
                viewModel.setDiscountCodeErrorType(DiscountCodeBannerViewModel.DiscountCodeErrorType.CURRENCY_CODE_NOT_SUPPORTED);
                mView.createCard(HwCardView.CardType.DISCOUNT_CODE_BANNER_CARD, viewModel, discountCodeCardId);
            }
        }
        else if (DiscountStatus.Category.BUSINESS_ERROR.toString().equalsIgnoreCase(discountStatus)) {
            // Expired discount codes still need to shown evergreen banner
            handleBusinessErrorDiscount(discountCodeDTO, discountCodeCardId, viewModel);
        }
        else if (DiscountStatus.Category.INVALID_INPUT.toString().equalsIgnoreCase(discountStatus)) {
            handleInvalidDiscountInput(discountCodeCardId, viewModel, DiscountCodeBannerViewModel.DiscountCodeErrorType.DISCOUNT_CODE_INVALID);
        }
        else {
            handleInvalidDiscountInput(discountCodeCardId, viewModel, DiscountCodeBannerViewModel.DiscountCodeErrorType.DISCOUNT_CODE_GENERIC_ERROR);
        }
    }

    /**
     * The end date is handed to new Date(long), which reads it as milliseconds since the epoch.
     */
    private void handleValidDiscountCode(DiscountCodeDTO discountCode, int discountCardId, DiscountCodeBannerViewModel viewModel) {
        Logger.d(TAG, "valid discount code");
        viewModel.setState(HwDiscountBannerView.BannerState.SUCCESS.name());
        viewModel.setDiscountAmount(discountCode.getAmount());
        viewModel.setMinimumSpendAmount(discountCode.getMinSpend());
        viewModel.setExpiredDate(new Date(discountCode.getEndDateTime()));
        viewModel.setValidFor(discountCode.getValidFor());

        mView.createCard(HwCardView.CardType.DISCOUNT_CODE_BANNER_CARD, viewModel, discountCardId);
    }

    /**
     * Shows the error card, then deletes the stored code so the next cached check finds nothing.
     */
    private void handleInvalidDiscountInput(int discountCardId, DiscountCodeBannerViewModel viewModel, DiscountCodeBannerViewModel.DiscountCodeErrorType errorType) {
        Logger.d(TAG, "invalid discount code");
        viewModel.setState(HwDiscountBannerView.BannerState.ERROR.name());
        viewModel.setDiscountCodeErrorType(errorType);

        mView.createCard(HwCardView.CardType.DISCOUNT_CODE_BANNER_CARD, viewModel, discountCardId);
        removeDiscountCodeDataFromDatabase();
    }

    /**
     * Maps the DTO's error type: EXPIRED deletes the stored code and uses the expired type,
     * NOT_VALID_YET keeps it and uses the not-yet-valid type, and anything else keeps it with the
     * generic type. The card is shown in every case.
     */
    private void handleBusinessErrorDiscount(DiscountCodeDTO discountCode, int discountCardId, DiscountCodeBannerViewModel viewModel) {
        DiscountCodeBannerViewModel.DiscountCodeErrorType errorType =
                DiscountCodeBannerViewModel.DiscountCodeErrorType.DISCOUNT_CODE_GENERIC_ERROR;

        if (isErrorOfType(discountCode.getDiscountErrorType(), "EXPIRED")) {
            Logger.d(TAG, "expired discount code");
            // Expired discount codes need to be removed from the database but not from view
            // the "evergreen banner" needs to be shown to the user
            removeDiscountCodeDataFromDatabase();
            errorType = DiscountCodeBannerViewModel.DiscountCodeErrorType.DISCOUNT_CODE_EXPIRED;
        }
        else if (isErrorOfType(discountCode.getDiscountErrorType(), "NOT_VALID_YET")) {
            Logger.d(TAG, "not yet valid discount code");
            errorType = DiscountCodeBannerViewModel.DiscountCodeErrorType.DISCOUNT_CODE_NOT_VALID_YET;
        }

        viewModel.setState(HwDiscountBannerView.BannerState.ERROR.name());
        viewModel.setDiscountCodeErrorType(errorType);

        mView.createCard(HwCardView.CardType.DISCOUNT_CODE_BANNER_CARD, viewModel, discountCardId);
    }

    /**
     * Persists the user specified discount code to the database
     */
    private void persistDiscountCode(DiscountCodeDTO discountCodeDTO) {
        // A null response writes nothing.
        if (discountCodeDTO == null) {
            return;
        }

        DataLayerRequest<?, DiscountCodeDTO> request = new DataLayerRequest<>(null, DiscountCodeDTO.class, DataStoreRequestType.DATABASE);
        // The model is null and the DTO goes in as the request data for the database create.
        request.setData(discountCodeDTO);

        mDataAccessLayer.create(request).b(new HwSimpleSubscriber<DiscountCodeDTO>() {
        });
    }

    /**
     * A case- and whitespace-insensitive match that rejects null or empty values on either side.
     * Example: " expired " matches "EXPIRED", while an empty string never matches.
     */
    private boolean isErrorOfType(String errorTypeToTest, String errorType) {
        return (errorTypeToTest != null && !errorTypeToTest.isEmpty() &&
                errorType != null && !errorType.isEmpty() &&
                errorTypeToTest.toLowerCase().trim().equals(errorType.toLowerCase().trim()));
    }

    @Override
    public void removeRecentSearchResult(RecentSearchEntry recentEntry) {
        // Removes only the manager's entry under the entry's own vertical; reAddRecentSearchResult
        // puts it back.
        mRecentSearchManager.removeRecentSearchEntryForVertical(recentEntry.getVertical(), recentEntry);
    }

    @Override
    public void reAddRecentSearchResult(RecentSearchEntry recentEntry) {
        // Restores an entry removed by removeRecentSearchResult, under the same vertical.
        mRecentSearchManager.addRecentSearchEntryForVertical(recentEntry.getVertical(), recentEntry, false);
    }

    /**
     * Returns false whenever post-midnight handling is disabled; otherwise it reads the device
     * clock on each call. Examples: 23:44 gives false, 23:50 true, 05:59 true and 06:00 false.
     */
    private boolean isDarkTime() {
        if(mNavigator.isPostMidnightDisabled()) {
            return false;
        }

        //Returns true if time is between 11:45PM and 5:59AM
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        return (hour == 23 && minute >= 45) || hour < 6;
    }

    /**
     * Post-increment, so the first call returns 0 and the next 1; the counter never resets while
     * the presenter lives.
     */
    private int getNewCardId() {
        return mCardIdCounter++;
    }

    @Override
    public void onDestroy() {
        // Requires onCreateView to have run, since mCompositeSubscription is null until then.
        mCompositeSubscription.unsubscribe();
    }

    @Override
    public void onPause() {
        // With the id cleared, a failed cached read after a pause removes the banner instead of
        // checking again, and a try-again click passes null.
        mHomePageInMemoryStorage.setDccId(null);
    }

    @Override
    public void onSignInClicked() {
        mNavigator.launchSignInPageForResult();
    }

    @Override
    public void onCreateAccountClicked() {
        mNavigator.launchCreateAccountPageForResult();
    }

    /**
     * Loads one module's banner image and, once a bitmap arrives, asks the presenter for an
     * image-only card. It holds the presenter through a WeakReference, so a pending load does not
     * keep it reachable; a collected presenter or a null context makes the callback do nothing.
     */
    private static class ModuleImageListener extends HwImageListener {
        private WeakReference<HomePagePresenter> presenterRef;
        HomePageConfiguration.GeneralPurposeImageOnlyModule module;

        /**
         * Starts loading the module's banner image
         */
        public ModuleImageListener(HomePagePresenter presenter, HwImageLoader imageLoader, String url, HomePageConfiguration.GeneralPurposeImageOnlyModule module) {
            this.presenterRef = new WeakReference<>(presenter);
            this.module = module;
            // Loading starts in the constructor, so creating the listener is enough; updateState
            // keeps no reference to it.
            getImage(imageLoader, url);
        }

        @Override
        public void onBitmapResponse(Bitmap bitmap, HwImageListener listener) {
            // Null bitmaps and callbacks meant for another listener are ignored.
            if (bitmap == null || listener != this) return;
            HomePagePresenter presenter = (HomePagePresenter) presenterRef.get();
            if (presenter == null || presenter.mContext == null) return;
            GeneralPurposeImageOnlyCard managedCard =  (GeneralPurposeImageOnlyCard)HomePageConfiguration.getInstance(presenter.mContext).modules.generalPurposeImageOnlyModuleMap.get(this.module);

            /*
             * remove the card already shown for this module
             */
            if (managedCard != null) {
                // removeGeneralPurposeImageCard removes every image-only card, not just the one
                // for this module.
                presenter.removeGeneralPurposeImageCard();
            }

            // A zero-byte bitmap produces no card.
            int bitmapSize = bitmap.getAllocationByteCount();
            if (presenter != null && bitmapSize > 0) {
                // The card data is a two-item list in fixed order: the bitmap at index 0 and the
                // module at index 1.
                List<Object> list = new ArrayList<Object>();
                list.add(bitmap);
                list.add(module);
                presenter.createGeneralPurposeImageCard(list);
            }
        }

        /**
         * Load errors are ignored, so a failed image produces no card.
         */
        @Override
        public void onError(String url, HwImageListener listener) {

        }
    }

    /**
     * Parses the module's HH:mm:ss start and end, moves both onto today's year and day of year,
     * and checks that the current time lies strictly between them. Example: start 09:00:00 and end
     * 17:00:00 give true at 12:00, and false at exactly 09:00:00 or at 18:00. An end earlier than
     * the start, such as 22:00:00 to 02:00:00, never matches; a time that cannot be parsed gives
     * false.
     */
    public boolean isValidTimeToShowGeneralPurposeImageOnlyCard(HomePageConfiguration.GeneralPurposeImageOnlyModule gpModule) {
        Calendar currentDeviceTime = Calendar.getInstance();
        Calendar startTimeCalendar = Calendar.getInstance();
        Calendar endTimeCalendar = Calendar.getInstance();
        Calendar currentDate = Calendar.getInstance();
        DateTimeFormatUtils.clearTimeFields(currentDate);
        try {
            // Parsing yields a time on the epoch day; only its time of day remains once the year
            // and day are set below.
            startTimeCalendar.setTime(new SimpleDateFormat("HH:mm:ss", java.util.Locale.getDefault()).parse(gpModule.startTime));
            startTimeCalendar.set(Calendar.YEAR, currentDate.get(Calendar.YEAR));
            startTimeCalendar.set(Calendar.DAY_OF_YEAR, currentDate.get(Calendar.DAY_OF_YEAR));

            endTimeCalendar.setTime(new SimpleDateFormat("HH:mm:ss", java.util.Locale.getDefault()).parse(gpModule.endTime));
            endTimeCalendar.set(Calendar.YEAR, currentDate.get(Calendar.YEAR));
            endTimeCalendar.set(Calendar.DAY_OF_YEAR, currentDate.get(Calendar.DAY_OF_YEAR));
        } catch (ParseException e) {
            return false;
        }

        return (currentDeviceTime.after(startTimeCalendar)) && (currentDeviceTime.before(endTimeCalendar));
    }

    /**
     * Expects the list built by ModuleImageListener and gives the card a fresh id.
     */
    public void createGeneralPurposeImageCard(List<Object> list) {
        mView.createCard(HwCardView.CardType.GENERAL_PURPOSE_IMAGE_ONLY_CARD, list, getNewCardId());
    }

    public void removeGeneralPurposeImageCard() {
        mView.removeAllCardsOfType(HwCardView.CardType.GENERAL_PURPOSE_IMAGE_ONLY_CARD);
    }

    /**
     * Reads the saved onboarding selections from the database and passes their verticals to the
     * view's pulse handler; an error passes an empty array, so the handler runs in both cases.
     */
    @Override
    public void onOnboardingDoneClicked() {

        OnboardingModel postData = new OnboardingModel(mDeviceInfo);

        DataLayerRequest<?, OnboardingSelectionsRS> request = new DataLayerRequest<>(postData, OnboardingSelectionsRS.class, DataStoreRequestType.DATABASE);
        Observable<OnboardingSelectionsRS> observable = mDataAccessLayer.read(request);

        observable.b(new HwSimpleSubscriber<OnboardingSelectionsRS>() {

            @Override
            public void onHwNext(IResponse iResponse) {
                onOnboardingSelectionsReceived((OnboardingSelectionsRS) iResponse);
            }

            @Override
            public void onHwError(final DataLayerError dataLayerError) {
                super.onHwError(dataLayerError);
                mView.triggerHandlerForOnboardingPulse(new Vertical[0]);
            }

            public void onOnboardingSelectionsReceived(OnboardingSelectionsRS selectionsRS) {
                super.onHwNext(selectionsRS);
                mView.triggerHandlerForOnboardingPulse(selectionsRS.getOnboardingSelections().getVerticalsArray());
            }

        });
    }

    /**
     * Compares the current time with today's midnight and with POST_MIDNIGHT_END_TIME moved onto
     * today's date. Example with end 04:00:00: 02:30 gives true, 04:30 false, and exactly
     * 00:00:00.000 false because after is strict. Returns false when post-midnight handling is
     * disabled or the end time cannot be parsed.
     */
    private boolean getPostMidnightMode() {
        /*
         *  true between midnight and the configured post midnight end time
         */
        if(mNavigator.isPostMidnightDisabled()) {
            return false;
        }

        boolean derivedFlag = false;
        Calendar currentDeviceTime = Calendar.getInstance();
        Calendar endTimeCalendar   = Calendar.getInstance();
        Calendar currentDate = Calendar.getInstance();
        // With its time fields cleared, currentDate is today at midnight, the lower bound of the
        // window.
        DateTimeFormatUtils.clearTimeFields(currentDate);
        try {
            endTimeCalendar.setTime(new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).parse(LeanPlumVariables.POST_MIDNIGHT_END_TIME));
            endTimeCalendar.set(Calendar.YEAR, currentDate.get(Calendar.YEAR));
            endTimeCalendar.set(Calendar.DAY_OF_YEAR, currentDate.get(Calendar.DAY_OF_YEAR));
        } catch (ParseException e) {
            return derivedFlag;
        }
        derivedFlag = (currentDeviceTime.after(currentDate)) && (currentDeviceTime.before(endTimeCalendar));
        return derivedFlag;
    }
}
