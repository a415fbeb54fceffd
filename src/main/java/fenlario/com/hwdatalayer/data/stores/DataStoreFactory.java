/*
 * Chooses and builds the data store that will serve a request, based on the response class the
 * request declares through getDataType. createDataStoreForRequestType is the entry point: it reads
 * the request type and hands off to createDatabaseDataStore or createApiDataStore. Each of those
 * walks an if-else chain of exact class comparisons and passes the factory request's context,
 * request, crashlytics and logger into the matching constructor; most API stores also receive the
 * request metadata. Some API branches set the cluster override on that shared metadata. Any
 * combination without a matching branch ends in UnsupportedOperationException rather than a null
 * return.
 */
package fenlario.com.hwdatalayer.data.stores;

import com.fenlario.api.response.IResponse;
import com.fenlario.car.api.response.booking.CarBookingRS;
import com.fenlario.car.api.response.details.CarSearchDetailsRS;
import com.fenlario.car.api.response.insurance.AllianzURLRS;
import com.fenlario.car.api.response.mytrips.details.CarRetailCancellationRS;
import com.fenlario.car.api.response.mytrips.details.CarRetrieveTripDetailsRS;
import com.fenlario.car.api.response.search.CarSearchRS;
import com.fenlario.common.api.request.customer.CCPALegalRQ;
import com.fenlario.common.api.response.DeleteAccountResponse;
import com.fenlario.common.api.response.ugc.UgcRS;
import com.fenlario.common.api.response.RawHTMLResponse;
import com.fenlario.common.api.response.coupon.CouponValidationRS;
import com.fenlario.common.api.response.customer.AutoCancellationRetrieveRS;
import com.fenlario.common.api.response.customer.AutoCancellationSaveRS;
import com.fenlario.common.api.response.customer.CCPA_RS;
import com.fenlario.common.api.response.customer.CreateCreditCardRS;
import com.fenlario.common.api.response.customer.CreateCustomerAccountRS;
import com.fenlario.common.api.response.customer.EditProfileRS;
import com.fenlario.common.api.response.customer.NotificationSubscriptionRS;
import com.fenlario.common.api.response.customer.UpdateCustomerProfileRS;
import com.fenlario.common.api.response.customer.UpdateTravelerInfoRS;
import com.fenlario.common.api.response.ess.ESS_RS;
import com.fenlario.common.api.response.gaia.poi.GaiaPOI_RS;
import com.fenlario.common.api.response.login.MeLoginRS;
import com.fenlario.common.api.response.mytrips.summary.OrderSummarySearchResponseBody;
import com.fenlario.common.api.response.nonce.EdgeTokenizerRS;
import com.fenlario.common.api.response.nonce.NonceGeneratorRS;
import com.fenlario.common.api.response.postbooking.PostBookingSurveyRS;
import com.fenlario.common.api.response.radius.RadiusPageLoadRS;
import com.fenlario.common.api.response.tripwatcher.PriceAlertHistoryRS;
import com.fenlario.common.api.response.tripwatcher.PriceAlertPersistedEmailRS;
import com.fenlario.common.api.response.tripwatcher.TripWatcherRS;
import com.fenlario.common.api.response.uhs.AddToFavoritesRS;
import com.fenlario.common.api.response.uhs.ClearAllFavoritesRS;
import com.fenlario.common.api.response.uhs.DeleteFromFavoritesRS;
import com.fenlario.common.api.response.uhs.FavoritesUserHistoryRS;
import com.fenlario.common.api.response.uhs.HideAllUserHistoryRS;
import com.fenlario.common.api.response.uhs.HideUserHistoryRS;
import com.fenlario.common.api.response.uhs.UserHistoryRS;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.hotel.api.response.booking.HotelBookingRS;
import com.fenlario.hotel.api.response.deals.ContextualDealsRS;
import com.fenlario.hotel.api.response.deals.ContextualDealsSegmentRS;
import com.fenlario.hotel.api.response.comparableHotel.ComparableHotelRS;
import com.fenlario.hotel.api.response.contentHotel.ContentHotelRS;
import com.fenlario.hotel.api.response.customer.CustomerProfileRS;
import com.fenlario.hotel.api.response.details.HotelSearchDetailsRS;
import com.fenlario.hotel.api.response.ems.ExtendMyStayDetailsRS;
import com.fenlario.hotel.api.response.ems.ExtendMyStayOptionsRS;
import com.fenlario.hotel.api.response.mytrips.details.HotelRetrieveTripDetailsRS;
import com.fenlario.hotel.api.response.reviews.HotelReviewsRS;
import com.fenlario.hotel.api.response.search.HotelDeeplinkSearchRS;
import com.fenlario.hotel.api.response.search.HotelSearchRS;
import com.fenlario.model.IModel;
import com.fenlario.transfer.DiscountCodeDTO;

import fenlario.com.hwdatalayer.access.IJSONStreamProvider;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.comparableHotel.ComparableHotelRSApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.contentHotel.ContentHotelRSApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.ess.EssApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.gaia.GaiaPoiApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.DeeplinkRetailResultsRSApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.DeleteAccountResponseApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.PostBookingSurveyApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.TripWatcherRSApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core.AutoCancellationRequestApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core.AutoCancellationRetrieveApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core.CCPALegalRSApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core.CCPA_RSApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core.CarBookingRSApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core.CarPostpaidRetailCancellationRSApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core.CarRetrieveTripDetailsRSApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core.CarSearchDetailsRSApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core.CarSearchRSApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core.CouponValidationRSApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core.CreateAccountRSApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core.CreateCreditCardRSApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core.CustomerProfileRSApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core.EdgeTokenizerApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core.EditProfileRSApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core.HotelBookingRSApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core.HotelDetailsRSApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core.HotelRetrieveTripDetailsRSApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core.HotelReviewsRSApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core.HotelSearchRSApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core.NonceGeneratorApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core.NotificationSubscriptionRSApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core.PaymentInformationRSApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core.TravelerInformationRSApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.discount.DiscountCodeRSApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.ems.ExtendMyStayDetailsApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.ems.ExtendMyStayOptionsApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.me.MeLoginRSApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.trips.OrderSummarySearchResponseApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.contextualDeal.ContextualDealRSApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.contextualDeal.ContextualDealSegmentRSApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.uhs.AddToFavoritesUserHistoryRSApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.uhs.ClearAllFavoritesUserHistoryRSApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.uhs.DeleteFavoriteUserHistoryRSApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.uhs.FavoritesUserHistoryRSApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.uhs.HideAllUserHistoryRSApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.uhs.HideUserHistoryRSApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.uhs.RetrieveUserHistoryRSApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.third_party.allianz.AllianzInsuranceDataStore;
import fenlario.com.hwdatalayer.data.stores.api.third_party.radius.RadiusTrueLinkPageLoadDataStore;
import fenlario.com.hwdatalayer.data.stores.local.database.dbDataStoreImpl.ConfirmationTripSummaryDataStore;
import fenlario.com.hwdatalayer.data.stores.local.database.dbDataStoreImpl.DiscountCodeDBDataStore;
import fenlario.com.hwdatalayer.data.stores.local.database.dbDataStoreImpl.ExtendMyStayOptionsDBDataStore;
import fenlario.com.hwdatalayer.data.stores.local.database.dbDataStoreImpl.HotelSearchRSDBDataStore;
import fenlario.com.hwdatalayer.data.stores.local.database.dbDataStoreImpl.OrderSummarySearchResponseDBDataStore;
import fenlario.com.hwdatalayer.data.stores.local.database.dbDataStoreImpl.PriceAlertHistoryRSDBDataStore;
import fenlario.com.hwdatalayer.data.stores.local.database.dbDataStoreImpl.PriceAlertPersistedEmailRSDBDataStore;
import fenlario.com.hwdatalayer.data.stores.local.database.dbDataStoreImpl.RetrieveTripDetailsRSDBDataStore;
import fenlario.com.hwdatalayer.data.stores.local.database.dbDataStoreImpl.UgcDBDataStore;

/**
 * Holds only static factory methods and no fields, so calls share no state through this class, and
 * each successful call constructs a new store object with new.
 */
public final class DataStoreFactory {

    /**
     * Maps the response class to its API-backed store. Matching uses Class.equals, so a subclass
     * of a listed response type finds no branch and ends in the exception below. Example: a
     * request whose getDataType() returns HotelSearchRS.class yields a new
     * HotelSearchRSApiDataStore. One returning PriceAlertHistoryRS.class, which has only a
     * database store, falls through every branch and throws.
     */
    public static <T1 extends IModel, T2 extends IResponse> DataStore createApiDataStore(
            DataStoreFactoryRequest<T1, T2> factoryRequest, IJSONStreamProvider jsonStreamProvider) {

        // Stays null unless a branch assigns it, and the null check after the chain turns that
        // into the single failure path.
        DataStore dataStore = null;
        // Read once up front so the error message can name the class. A non-null factoryRequest
        // must carry a non-null request, because getRequest() is dereferenced directly;
        // createDataStoreForRequestType checks this before delegating.
        Class<T2> responseClass = factoryRequest != null ? factoryRequest.getRequest().getDataType() : null;

        // A null factoryRequest skips every branch and reaches the exception, which then reports
        // the text null as the class name.
        if (factoryRequest != null) {

            // Each branch compares against a different response class, so at most one branch can
            // match and the order of the chain does not change which store is chosen. A new
            // response type needs its own branch here, or requests for it will throw.
            if (responseClass.equals(ESS_RS.class)) {
                // The usual shape of an API branch: context, request, request metadata,
                // crashlytics and logger are taken from factoryRequest and passed in that order.
                dataStore = new EssApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getRequestMetadata(), factoryRequest.getCrashlytics(), factoryRequest.getLogger());

            } else if (responseClass.equals(ContextualDealsSegmentRS.class)) {
                dataStore = new ContextualDealSegmentRSApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getRequestMetadata(), factoryRequest.getCrashlytics(), factoryRequest.getLogger());

            } else if (responseClass.equals(ContextualDealsRS.class)) {
                dataStore = new ContextualDealRSApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getRequestMetadata(), factoryRequest.getCrashlytics(), factoryRequest.getLogger());

            } else if (responseClass.equals(OrderSummarySearchResponseBody.class)) {
                // OrderSummarySearchResponseBody has both this API store and a database store in
                // createDatabaseDataStore. Which one is built depends only on the request type
                // checked in createDataStoreForRequestType.
                dataStore = new OrderSummarySearchResponseApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getRequestMetadata(), factoryRequest.getCrashlytics(), factoryRequest.getLogger());

            } else if (responseClass.equals(HotelRetrieveTripDetailsRS.class)) {
                dataStore = new HotelRetrieveTripDetailsRSApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getRequestMetadata(), factoryRequest.getCrashlytics(), factoryRequest.getLogger());

            } else if (responseClass.equals(CarRetrieveTripDetailsRS.class)) {
                dataStore = new CarRetrieveTripDetailsRSApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getRequestMetadata(), factoryRequest.getCrashlytics(), factoryRequest.getLogger());

            } else if (responseClass.equals(HotelDeeplinkSearchRS.class)) {
                // Deeplink searches get their own API store, separate from the HotelSearchRS
                // branch below, although the database side serves both classes with one store.
                dataStore = new DeeplinkRetailResultsRSApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getRequestMetadata(), factoryRequest.getCrashlytics(), factoryRequest.getLogger());

            } else if (responseClass.equals(MeLoginRS.class)) {
                dataStore = new MeLoginRSApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getRequestMetadata(), factoryRequest.getCrashlytics(), factoryRequest.getLogger());
                // The flag is set after construction, on the same metadata object that was just
                // passed to the store's constructor. The same flag is raised for
                // CreateCustomerAccountRS, CustomerProfileRS, UpdateCustomerProfileRS,
                // UpdateTravelerInfoRS, EditProfileRS and CouponValidationRS, and for no other
                // response class. These branches need getRequestMetadata() to be non-null.
                factoryRequest.getRequestMetadata().setOverrideCluster(true);

            } else if (responseClass.equals(HotelSearchRS.class)) {
                dataStore = new HotelSearchRSApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getRequestMetadata(), factoryRequest.getCrashlytics(), factoryRequest.getLogger());

            } else if (responseClass.equals(CarSearchDetailsRS.class)) {
                dataStore = new CarSearchDetailsRSApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getRequestMetadata(), factoryRequest.getCrashlytics(), factoryRequest.getLogger());

            } else if (responseClass.equals(HotelSearchDetailsRS.class)) {
                dataStore = new HotelDetailsRSApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getRequestMetadata(), factoryRequest.getCrashlytics(), factoryRequest.getLogger());

            } else if (responseClass.equals(CreateCustomerAccountRS.class)) {
                dataStore = new CreateAccountRSApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getRequestMetadata(), factoryRequest.getCrashlytics(), factoryRequest.getLogger());
                // Account creation raises the same cluster override as the login branch, after its
                // store is built.
                factoryRequest.getRequestMetadata().setOverrideCluster(true);

            } else if (responseClass.equals(CreateCreditCardRS.class)) {
                dataStore = new CreateCreditCardRSApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getRequestMetadata(), factoryRequest.getCrashlytics(), factoryRequest.getLogger());

            } else if (responseClass.equals(NotificationSubscriptionRS.class)) {
                dataStore = new NotificationSubscriptionRSApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getRequestMetadata(), factoryRequest.getCrashlytics(), factoryRequest.getLogger());

            } else if (responseClass.equals(HotelBookingRS.class)) {
                dataStore = new HotelBookingRSApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getRequestMetadata(), factoryRequest.getCrashlytics(), factoryRequest.getLogger());

            } else if (responseClass.equals(CarBookingRS.class)) {
                dataStore = new CarBookingRSApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getRequestMetadata(), factoryRequest.getCrashlytics(), factoryRequest.getLogger());

            } else if (responseClass.equals(CarSearchRS.class)) {
                dataStore = new CarSearchRSApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                            factoryRequest.getRequestMetadata(), factoryRequest.getCrashlytics(), factoryRequest.getLogger());

            } else if (responseClass.equals(CustomerProfileRS.class)) {
                dataStore = new CustomerProfileRSApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                            factoryRequest.getRequestMetadata(), factoryRequest.getCrashlytics(), factoryRequest.getLogger());
                // Profile retrieval raises the cluster override, as the other customer account
                // branches do.
                factoryRequest.getRequestMetadata().setOverrideCluster(true);

            } else if (responseClass.equals(UpdateCustomerProfileRS.class)) {
                // UpdateCustomerProfileRS is served by PaymentInformationRSApiDataStore, so a
                // change to that store affects every request declaring this response class. The
                // cluster override is raised here as well.
                dataStore = new PaymentInformationRSApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                            factoryRequest.getRequestMetadata(), factoryRequest.getCrashlytics(), factoryRequest.getLogger());
                factoryRequest.getRequestMetadata().setOverrideCluster(true);

            } else if (responseClass.equals(UpdateTravelerInfoRS.class)) {
                dataStore = new TravelerInformationRSApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                            factoryRequest.getRequestMetadata(), factoryRequest.getCrashlytics(), factoryRequest.getLogger());
                // Traveler info updates raise the same cluster override after their store is
                // built.
                factoryRequest.getRequestMetadata().setOverrideCluster(true);

            } else if (responseClass.equals(EditProfileRS.class)) {
                dataStore = new EditProfileRSApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getRequestMetadata(), factoryRequest.getCrashlytics(), factoryRequest.getLogger());
                factoryRequest.getRequestMetadata().setOverrideCluster(true);

            } else if (responseClass.equals(CouponValidationRS.class)) {
                dataStore = new CouponValidationRSApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getRequestMetadata(), factoryRequest.getCrashlytics(), factoryRequest.getLogger());
                // Coupon validation is the last branch in the chain that raises the cluster
                // override.
                factoryRequest.getRequestMetadata().setOverrideCluster(true);

            } else if (responseClass.equals(HotelReviewsRS.class)) {
                dataStore = new HotelReviewsRSApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(), factoryRequest.getRequestMetadata(),
                        factoryRequest.getCrashlytics(), factoryRequest.getLogger());

            } else if ( responseClass.equals(TripWatcherRS.class)) {
                dataStore = new TripWatcherRSApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getRequestMetadata(), factoryRequest.getCrashlytics(), factoryRequest.getLogger());

            } else if (responseClass.equals(ExtendMyStayOptionsRS.class)) {
                // ExtendMyStayOptionsRS also has a database store, while ExtendMyStayDetailsRS
                // below has only this API one.
                dataStore = new ExtendMyStayOptionsApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getRequestMetadata(), factoryRequest.getCrashlytics(), factoryRequest.getLogger());

            } else if (responseClass.equals(ExtendMyStayDetailsRS.class)) {
                dataStore = new ExtendMyStayDetailsApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getRequestMetadata(), factoryRequest.getCrashlytics(), factoryRequest.getLogger());

            } else if (responseClass.equals(PostBookingSurveyRS.class)) {
                dataStore = new PostBookingSurveyApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getRequestMetadata(), factoryRequest.getCrashlytics(), factoryRequest.getLogger());

            } else if (responseClass.equals(UserHistoryRS.class)) {
                // The user history and favorites response classes each map to their own API store,
                // and none of them appears in createDatabaseDataStore, so a DATABASE request for
                // any of them throws.
                dataStore = new RetrieveUserHistoryRSApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getRequestMetadata(), factoryRequest.getCrashlytics(), factoryRequest.getLogger());

            } else if (responseClass.equals(HideUserHistoryRS.class)) {
                dataStore = new HideUserHistoryRSApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getRequestMetadata(), factoryRequest.getCrashlytics(), factoryRequest.getLogger());

            } else if (responseClass.equals(HideAllUserHistoryRS.class)) {
                dataStore = new HideAllUserHistoryRSApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getRequestMetadata(), factoryRequest.getCrashlytics(), factoryRequest.getLogger());

            } else if (responseClass.equals(FavoritesUserHistoryRS.class)) {
                dataStore = new FavoritesUserHistoryRSApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getRequestMetadata(), factoryRequest.getCrashlytics(), factoryRequest.getLogger());

            } else if (responseClass.equals(AddToFavoritesRS.class)) {
                dataStore = new AddToFavoritesUserHistoryRSApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getRequestMetadata(), factoryRequest.getCrashlytics(), factoryRequest.getLogger());

            } else if (responseClass.equals(DeleteFromFavoritesRS.class)) {
                dataStore = new DeleteFavoriteUserHistoryRSApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getRequestMetadata(), factoryRequest.getCrashlytics(), factoryRequest.getLogger());

            } else if (responseClass.equals(ClearAllFavoritesRS.class)) {
                dataStore = new ClearAllFavoritesUserHistoryRSApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getRequestMetadata(), factoryRequest.getCrashlytics(), factoryRequest.getLogger());
            } else if (responseClass.equals(DiscountCodeDTO.class)) {
                // The key here is DiscountCodeDTO rather than an RS type. The same class also has
                // a database store, and only the request type decides between them.
                dataStore = new DiscountCodeRSApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getRequestMetadata(), factoryRequest.getCrashlytics(), factoryRequest.getLogger());

            } else if (responseClass.equals(ComparableHotelRS.class)) {
                dataStore = new ComparableHotelRSApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getRequestMetadata(), factoryRequest.getCrashlytics(), factoryRequest.getLogger());

            } else if (responseClass.equals(ContentHotelRS.class)) {
                dataStore = new ContentHotelRSApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(), factoryRequest.getRequestMetadata(),
                        factoryRequest.getCrashlytics(), factoryRequest.getLogger());

            } else if (responseClass.equals(GaiaPOI_RS.class)) {
                dataStore = new GaiaPoiApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(), factoryRequest.getRequestMetadata(),
                        factoryRequest.getCrashlytics(), factoryRequest.getLogger());

            } else if (responseClass.equals(RadiusPageLoadRS.class)) {
                // The Radius and Allianz stores are built without request metadata, so nothing set
                // on the metadata, such as the cluster override, is handed to them from this
                // method.
                dataStore = new RadiusTrueLinkPageLoadDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getCrashlytics(), factoryRequest.getLogger());

            } else if (responseClass.equals(AllianzURLRS.class)) {
                dataStore = new AllianzInsuranceDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getCrashlytics(), factoryRequest.getLogger());

            } else if (responseClass.equals(CCPA_RS.class)) {
                dataStore = new CCPA_RSApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getRequestMetadata(), factoryRequest.getCrashlytics(), factoryRequest.getLogger());

            } else if (responseClass.equals(RawHTMLResponse.class)) {
                // For RawHTMLResponse the response class alone does not decide the store. The
                // request's model type must also be CCPALegalRQ, and it must be non-null for the
                // equals call to run.
                Class<?> rq =factoryRequest.getRequest().getModelType();
                // This is an exact class match, so a subclass of CCPALegalRQ is not accepted. Any
                // other model leaves dataStore null, which leads to the exception naming
                // RawHTMLResponse.
                if(rq.equals(CCPALegalRQ.class)){
                    dataStore = new CCPALegalRSApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(), factoryRequest.getRequestMetadata(),
                            factoryRequest.getCrashlytics(), factoryRequest.getLogger());
                }
            }else if(responseClass.equals(AutoCancellationSaveRS.class)) {
                dataStore = new AutoCancellationRequestApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(), factoryRequest.getRequestMetadata(),
                        factoryRequest.getCrashlytics(), factoryRequest.getLogger());
            }else if (responseClass.equals(AutoCancellationRetrieveRS.class)) {
                dataStore = new AutoCancellationRetrieveApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(), factoryRequest.getRequestMetadata(),
                        factoryRequest.getCrashlytics(), factoryRequest.getLogger());
            }else if (responseClass.equals(CarRetailCancellationRS.class)){
                // CarRetailCancellationRS is served by
                // CarPostpaidRetailCancellationRSApiDataStore, and it has no database counterpart.
                dataStore = new CarPostpaidRetailCancellationRSApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),factoryRequest.getRequestMetadata(),
                        factoryRequest.getCrashlytics(),factoryRequest.getLogger());
            }else if (responseClass.equals(NonceGeneratorRS.class)){
                dataStore = new NonceGeneratorApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getRequestMetadata(), factoryRequest.getCrashlytics(), factoryRequest.getLogger());
            }else if (responseClass.equals(EdgeTokenizerRS.class)){
                dataStore = new EdgeTokenizerApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getRequestMetadata(), factoryRequest.getCrashlytics(), factoryRequest.getLogger());
            }	else if (responseClass.equals(DeleteAccountResponse.class)){
                dataStore = new DeleteAccountResponseApiDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getRequestMetadata(), factoryRequest.getCrashlytics(), factoryRequest.getLogger());
            }
        }

        // Both a null factoryRequest and an unmapped response class lead to this single failure
        // path, so callers never receive null from this method.
        if (dataStore == null) {
            // Example: an API request for UgcRS, which has only a database store, produces
            // "APIDataStore was not found for class " followed by the canonical name of UgcRS.
            // With a null factoryRequest the message ends in null.
            throw new UnsupportedOperationException("APIDataStore was not found for class " + (responseClass != null ? responseClass.getCanonicalName() : null));
        }

        return dataStore;
    }

    /**
     * Maps the response class to a store backed by the local database. None of these constructors
     * receives request metadata. Several response classes share one store, whereas each API branch
     * builds its own store class.
     */
    public static <T1 extends IModel, T2 extends IResponse> DataStore createDatabaseDataStore(
            DataStoreFactoryRequest<T1, T2> factoryRequest) {

        DataStore dataStore = null;
        // Same precondition as the API method: a non-null factoryRequest must return a non-null
        // request, because it is dereferenced without a check.
        Class<T2> responseClass = factoryRequest != null ? factoryRequest.getRequest().getDataType() : null;

        if (factoryRequest != null) {
            // As in the API chain, each class is tested only once, so branch order does not affect
            // the result.
            if (responseClass.equals(OrderSummarySearchResponseBody.class)) {
                dataStore = new OrderSummarySearchResponseDBDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getCrashlytics(), factoryRequest.getLogger());

            } else if (responseClass.equals(HotelRetrieveTripDetailsRS.class) || responseClass.equals(CarRetrieveTripDetailsRS.class)) {
                dataStore = new RetrieveTripDetailsRSDBDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getCrashlytics(), factoryRequest.getLogger());

            } else if (responseClass.equals(HotelBookingRS.class) || responseClass.equals(CarBookingRS.class)) {
                dataStore = new ConfirmationTripSummaryDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getCrashlytics(), factoryRequest.getLogger());

            } else if (responseClass.equals(HotelSearchRS.class) || responseClass.equals(HotelDeeplinkSearchRS.class)) {
                dataStore = new HotelSearchRSDBDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
						factoryRequest.getCrashlytics(), factoryRequest.getLogger());

			} else if (responseClass.equals(PriceAlertHistoryRS.class)) {
				// PriceAlertHistoryRS and PriceAlertPersistedEmailRS have no branch in
				// createApiDataStore, so requesting them with API type throws there.
				dataStore = new PriceAlertHistoryRSDBDataStore(factoryRequest.getContext(), factoryRequest.getRequest(), factoryRequest.getCrashlytics(),
						factoryRequest.getLogger());

			} else if (responseClass.equals(PriceAlertPersistedEmailRS.class)) {
				dataStore = new PriceAlertPersistedEmailRSDBDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getCrashlytics(), factoryRequest.getLogger());

			} else if (responseClass.equals(ExtendMyStayOptionsRS.class)) {
                dataStore = new ExtendMyStayOptionsDBDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
                        factoryRequest.getCrashlytics(), factoryRequest.getLogger());
            } else if (responseClass.equals(DiscountCodeDTO.class)) {
				dataStore = new DiscountCodeDBDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
						factoryRequest.getCrashlytics(), factoryRequest.getLogger());
} else if (responseClass.equals(UgcRS.class)) {
				// UgcRS exists only on the database side; an API request for it falls through
				// every branch of createApiDataStore.
				dataStore = new UgcDBDataStore(factoryRequest.getContext(), factoryRequest.getRequest(),
						factoryRequest.getCrashlytics(), factoryRequest.getLogger());
			}
		}

        // As in the API method, a null factoryRequest or an unlisted class ends here. For example,
        // ESS_RS has only an API store, so a DATABASE request for it gets the message prefix
        // "DBDataStore was not found for class ".
        if (dataStore == null) {
            throw new UnsupportedOperationException("DBDataStore was not found for class " + (responseClass != null ? responseClass.getCanonicalName() : null));
        }

        return dataStore;
    }

    /**
     * The entry point routes on the request's type: DATABASE goes to createDatabaseDataStore, API
     * goes to createApiDataStore with the stream provider, and any other type throws. Example: a
     * DATABASE request with data type HotelBookingRS yields ConfirmationTripSummaryDataStore,
     * while the same data type with API type yields HotelBookingRSApiDataStore.
     */
    public static <T1 extends IModel, T2 extends IResponse> DataStore createDataStoreForRequestType(
            DataStoreFactoryRequest<T1, T2> factoryRequest, IJSONStreamProvider jsonStreamProvider) {

        // Enforces the precondition both builders rely on, since each of them dereferences
        // getRequest() without checking it.
        if (factoryRequest == null || factoryRequest.getRequest() == null) {
            // Inside this branch the ternary's condition is always false, because either
            // factoryRequest or its request is null, so the message always ends with the text
            // null.
            throw new UnsupportedOperationException("More than one call is required for this data request object " +
                    (factoryRequest != null && factoryRequest.getRequest() != null ? factoryRequest.getRequest().getRequestType() : "null"));
        }

        DataStore dataStore;

        // The request type is compared by identity against the DataStoreRequestType constants. A
        // null request type matches neither comparison and reaches the final else.
        if (factoryRequest.getRequest().getRequestType() == DataStoreRequestType.DATABASE) {
            dataStore = createDatabaseDataStore(factoryRequest);

        } else if (factoryRequest.getRequest().getRequestType() == DataStoreRequestType.API) {
            dataStore = createApiDataStore(factoryRequest, jsonStreamProvider);

        } else {
            // Any request type other than DATABASE or API ends here, including null, which is
            // appended to the message as null.
            throw new UnsupportedOperationException("More than one call is required for this data request object " +
                    factoryRequest.getRequest().getRequestType());
        }

        // The result is never null, because both builders throw instead of returning an unassigned
        // store.
        return dataStore;
    }
}
