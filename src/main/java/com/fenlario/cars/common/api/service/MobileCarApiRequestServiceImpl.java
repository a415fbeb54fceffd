/*
 * Runs car search, car booking and trip-detail lookups as asynchronous tasks. Each public method
 * checks its listener, builds an anonymous subclass of a private task type, adds it to the
 * inherited tasks collection, calls onStart, and then executes it with a single model. The task's
 * createRequest builds the endpoint URL from Configuration, appends marketing parameters where
 * they apply, re-encodes the URL through URL and URI, and wraps everything in a request object.
 * Search and trip-detail tasks copy the X-Use-Cluster response header into the requestHeader
 * value. That value is later read by buildDetailsUrl and by the booking URL. Instances come only
 * from Builder.create, which copies every dependency in.
 */
package com.fenlario.cars.common.api.service;

import com.fenlario.api.request.AbstractAPI_RQ;
import com.fenlario.api.request.ClientInfo;
import com.fenlario.api.request.car.booking.CarBookingRQ;
import com.fenlario.api.request.car.customer.DriverInfo;
import com.fenlario.api.request.car.search.CarSearchCriteria;
import com.fenlario.api.request.car.search.CarSearchRQ;
import com.fenlario.api.request.geo.CarLocation;
import com.fenlario.api.request.mktg.coupon.CarCoupon;
import com.fenlario.api.request.mytrips.details.RetrieveTripDetailsRQ;
import com.fenlario.api.request.payment.PaymentInstrument;
import com.fenlario.api.request.search.SearchResultReference;
import com.fenlario.api.request.search.StartAndEndDate;
import com.fenlario.api.response.API_RS;
import com.fenlario.api.response.booking.BookingErrorRS;
import com.fenlario.api.response.car.booking.CarBookingRS;
import com.fenlario.api.response.car.details.CarSearchDetailsRS;
import com.fenlario.api.response.car.search.CarSearchRS;
import com.fenlario.api.response.mytrips.details.RetrieveTripDetailsErrorRS;
import com.fenlario.api.response.mytrips.details.car.CarRetrieveTripDetailsRS;
import com.fenlario.api.response.search.SearchDetailsErrorRS;
import com.fenlario.api.response.search.SearchErrorRS;
import com.fenlario.car.model.booking.CarBookingModel;
import com.fenlario.car.model.search.CarSearchModel;
import com.fenlario.common.Configuration;
import com.fenlario.common.PropertyManager;
import com.fenlario.common.api.service.AsyncTaskTemplate;
import com.fenlario.common.api.service.MobileApiRequestServiceImpl;
import com.fenlario.common.api.service.ServiceListener;
import com.fenlario.common.api.service.request.RequestMetadata;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.timeout.ResultTimeoutListener;
import com.fenlario.common.timeout.ResultTimeoutScheduler;
import com.fenlario.common.util.APIUtils;
import com.fenlario.dataObjects.RequestHeader;
import com.fenlario.dataengine.DataProcessor;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.mytrips.details.model.search.MyTripsDetailsModel;
import com.fenlario.search.model.SearchResultModel;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;

import org.springframework.http.ResponseEntity;

public class MobileCarApiRequestServiceImpl extends MobileApiRequestServiceImpl implements MobileCarApiRequestService {
    private MarketingParameters marketingParameters;

    /**
     * Protected, so callers get instances through Builder.create, which fills in the marketing
     * parameters, utilities, scheduler, logger and data processor.
     */
    protected MobileCarApiRequestServiceImpl() {
    }

    /**
     * For this service, the search-details response type and its error type are the types returned
     * by these base-class hooks.
     */
    @Override
    public Class<? extends API_RS> getResponseClass() {
        return CarSearchDetailsRS.class;
    }

    @Override
    public Class<? extends API_RS> getErrorResponseClass() {
        return SearchDetailsErrorRS.class;
    }

    @Override
    public void searchCars(final CarSearchModel carSearchModel, final ServiceListener<API_RS> serviceListener, ResultTimeoutListener timeoutListener) {
        // Both listeners are checked before any task exists, so a rejected call leaves nothing
        // registered in tasks and sends no onStart.
        checkListener(serviceListener);
        checkTimeoutListener(timeoutListener);

        // The search task takes the listener, timeout listener and scheduler in its constructor.
        // The booking and trip tasks instead override onPostExecute and deliverResult to reach
        // their listener.
        final CarSearchTask task = new CarSearchTask(
                marketingParameters,
                getApiUtils(),
                getRequestMetadata(),
                getPropertyManager(),
                logger,
                dataProcessor,
                serviceListener,
                timeoutListener,
                timeoutScheduler) {
            @Override
            protected void onCancelled() {
                super.onCancelled();
                // A cancelled task removes itself from the enclosing service's tasks collection.
                // The explicit outer this is needed because the anonymous class is built inside a
                // static nested type's subclass.
                MobileCarApiRequestServiceImpl.this.tasks.remove(this);
            }

            @Override
            protected void onResponseReceived(ResponseEntity<? extends API_RS> responseEntity) {
                // Spring's getFirst returns null when the header is absent, so a response without
                // X-Use-Cluster resets the stored value to null.
                requestHeader.setValue(responseEntity.getHeaders().getFirst("X-Use-Cluster"));
            }
        };


        // The task is registered and the listener is told it started before execute, so onStart
        // comes ahead of any result.
        tasks.add(task);
        serviceListener.onStart();

        // Only one model is passed, and createRequest reads just element 0 of its varargs.
        task.execute(carSearchModel);

    }

    @Override
    protected String buildDetailsUrl(RequestHeader requestHeader) {
        // With a requestHeader value of "c1", this yields searchServerUrl + "/v1/details/car/all?"
        // + standardParameters + "&useCluster=c1". A null value is appended as the text "null".
        return new StringBuilder()
                .append(Configuration.searchServerUrl)
                .append("/v1/details/car/all").append("?")
                .append(Configuration.standardParameters)
                .append("&useCluster=")
                .append(requestHeader.getValue())
                .toString();
    }

    @Override
    public void bookCar(final CarBookingModel bookingModel, final ServiceListener<API_RS> serviceListener, String userToken, String sessionId) {
        checkListener(serviceListener);
        // The token and session id travel in a two-element array in this order. CarBookingTask
        // reads index 0 as the OAuth token and index 1 as the client-info key.
        final CarBookingTask task = new CarBookingTask(
                new String[]{userToken, sessionId},
                marketingParameters,
                getApiUtils(),
                getRequestMetadata(),
                getPropertyManager(),
                logger,
                dataProcessor) {
            @Override
            public void onPostExecute(Object o) {
                // The raw result is cast to API_RS and sent through deliverResult, so base-class
                // delivery runs before the listener hears of it.
                deliverResult((API_RS) o);
            }

            @Override
            public void deliverResult(API_RS res) {
                super.deliverResult(res);
                // Runs after super.deliverResult, so the listener is notified only once the base
                // class has handled the result.
                this.notifyListener(this, serviceListener, res);
            }

            @Override
            protected void onCancelled() {
                super.onCancelled();
                MobileCarApiRequestServiceImpl.this.tasks.remove(this);
            }
        };

        // Registering the task lets its onCancelled override remove it again. onStart is called
        // before execute, so the listener hears of the start before any result arrives.
        this.tasks.add(task);
        serviceListener.onStart();

        task.execute(bookingModel);
    }

    @Override
    public void retrieveTripDetails(final MyTripsDetailsModel tripDetailsRequestModel, final ServiceListener<API_RS> serviceListener, String userToken) {
        checkListener(serviceListener);

        final TripDetailsTask task = new TripDetailsTask(
                userToken,
                getApiUtils(),
                getRequestMetadata(),
                getPropertyManager(),
                logger,
                dataProcessor) {
            @Override
            public void onPostExecute(Object o) {
                // Same delivery path as the booking task: the cast result goes through
                // deliverResult and then to the listener.
                deliverResult((API_RS) o);
            }

            @Override
            public void deliverResult(API_RS res) {
                super.deliverResult(res);
                this.notifyListener(this, serviceListener, res);
            }

            @Override
            protected void onCancelled() {
                super.onCancelled();
                MobileCarApiRequestServiceImpl.this.tasks.remove(this);
            }

            @Override
            protected void onResponseReceived(ResponseEntity<? extends API_RS> responseEntity) {
                // Like the search task, the trip-details task records the cluster header, leaving
                // it null when the response lacks it.
                requestHeader.setValue(responseEntity.getHeaders().getFirst("X-Use-Cluster"));
            }
        };

        this.tasks.add(task);
        serviceListener.onStart();

        task.execute(tripDetailsRequestModel);
    }

    /**
     * Adds marketing parameters and a search result model to the base builder. build() and
     * create() return the same fully populated instance.
     */
    public static class Builder extends MobileApiRequestServiceImpl.Builder {
        private SearchResultModel searchResultModel;
        private MarketingParameters marketingParameters;

        @Override
        public MobileApiRequestServiceImpl build() {
            return this.create();
        }

        public Builder setMarketingParameters(MarketingParameters marketingParameters) {
            this.marketingParameters = marketingParameters;
            return this;
        }

        public Builder setSearchResultModel(SearchResultModel searchResultModel) {
            this.searchResultModel = searchResultModel;
            return this;
        }

        /**
         * Copies each builder field onto a new service. The builder's validator becomes
         * bookingValidator, and fields never set stay null.
         */
        public MobileCarApiRequestServiceImpl create() {
            MobileCarApiRequestServiceImpl impl = new MobileCarApiRequestServiceImpl();
            impl.marketingParameters = this.marketingParameters;
            impl.searchResult = searchResultModel;
            impl.apiUtils = this.apiUtils;
            impl.requestMetadata = this.requestMetadata;
            impl.propertyManager = this.propertyManager;
            impl.bookingValidator = this.validator;
            impl.timeoutScheduler = this.timeoutScheduler;
            impl.logger = this.logger;
            impl.dataProcessor = this.dataProcessor;
            return impl;
        }
    }


    /**
     * Builds the secure trip-details request. The caller's token becomes the request's OAuth
     * token.
     */
    private static class TripDetailsTask extends AsyncTaskTemplate<MyTripsDetailsModel, AbstractAPI_RQ> {

        private String oauthToken;

        public TripDetailsTask(String oauthToken,
                               APIUtils apiUtils,
                               RequestMetadata requestMetadata,
                               PropertyManager propertyManager,
                               Logger logger,
                               DataProcessor dataProcessor) {
            super(CarRetrieveTripDetailsRS.class, RetrieveTripDetailsErrorRS.class, apiUtils, requestMetadata, propertyManager, logger, dataProcessor);
            this.oauthToken = oauthToken;
        }

        @Override
        public AbstractAPI_RQ createRequest(MyTripsDetailsModel... myTripsDetailsModels) {
            // Only the first model is used. Calling with no argument would throw
            // ArrayIndexOutOfBoundsException.
            MyTripsDetailsModel tripDetailsRequestModel = myTripsDetailsModels[0];
            // This URL never includes marketing parameters or useCluster, unlike the search and
            // booking URLs.
            String url = Configuration.secureServerUrl + "/v1/secure/trip/details?" + Configuration.standardParameters;
            RetrieveTripDetailsRQ tripDetailsRQ = new RetrieveTripDetailsRQ(
                    url,
                    tripDetailsRequestModel.getReservation());
            // Uses the default client info rather than one keyed by session, which is what booking
            // does.
            tripDetailsRQ.setClientInfo(defaultClientInfo());
            tripDetailsRQ.setOAuthToken(oauthToken);
            return tripDetailsRQ;
        }

    }

    private static class CarBookingTask extends AsyncTaskTemplate<CarBookingModel, AbstractAPI_RQ> {
        private MarketingParameters marketingParameters;

        private String oauthToken;
        private String clientInfoKey;

        public CarBookingTask(String[] data,
                              MarketingParameters marketingParameters,
                              APIUtils apiUtils,
                              RequestMetadata requestMetadata,
                              PropertyManager propertyManager,
                              Logger logger, DataProcessor dataProcessor) {

            super(CarBookingRS.class, BookingErrorRS.class, apiUtils, requestMetadata, propertyManager, logger, dataProcessor);
            // The array needs at least two elements. A shorter array fails here with
            // ArrayIndexOutOfBoundsException, before any request is built.
            oauthToken = data[0];
            clientInfoKey = data[1];
            this.marketingParameters = marketingParameters;
        }

        @Override
        public AbstractAPI_RQ createRequest(CarBookingModel... carBookingModels) {
            CarBookingModel carBookingModel = carBookingModels[0];
            // The session id passed to bookCar selects the client info attached to the request.
            ClientInfo clientInfo = clientInfo(clientInfoKey);
            SearchResultReference searchResultReference = dataProcessor.createSearchResultReference(
                    carBookingModel.getSearchResultId(),
                    "Car",
                    "");
            // The data processor turns the model's payment info and driver into the request's
            // payment instrument and driver info.
            PaymentInstrument paymentInstrument = dataProcessor.createPaymentInstrument(carBookingModel.getPaymentInfo());
            DriverInfo driverInfo = dataProcessor.createDriverInfo(carBookingModel.getDriver());


            // A null token drops the "/secure" segment. Booking with a token yields
            // bookingServerUrl + "/v1/secure/car/booking?" + standardParameters + "&useCluster=" +
            // value; booking without one yields ".../v1/car/booking?...".
            StringBuilder url = new StringBuilder().append(Configuration.bookingServerUrl) //server
                    .append("/v1") //version
                    .append(oauthToken == null ? "" : "/secure") //oauthToken
                    .append("/car") //vertical
                    .append("/booking") //method
                    .append("?") //parameterJoin
                    .append(Configuration.standardParameters).append("&useCluster=" + requestHeader.getValue()); //standardParameters


            // A snapshot taken before marketing parameters are added. It is the URL sent if
            // re-encoding below fails.
            String urlString = url.toString();


            // marketingParameters must be non-null here, or this call throws a
            // NullPointerException. The builder's setMarketingParameters is where it gets set.
            if (marketingParameters.hasParameters()) {
                /* add marketing parameters */
                url.append("&").append(marketingParameters.toQueryString(Collections.<String>emptySet()));
            }

            try {
                URL completeUrl = new URL(url.toString());
                // The multi-argument URI constructor quotes characters that are illegal in each
                // component. For example, a space in a marketing value becomes %20. On success,
                // urlString is replaced by the encoded full URL.
                urlString = new URI(completeUrl.getProtocol(), completeUrl.getAuthority(), completeUrl.getPath(), completeUrl.getQuery(), completeUrl.getRef()).toString();
            } catch (MalformedURLException e) {
                // On either parse failure, the request falls back to the snapshot, which still
                // carries useCluster but lacks the marketing parameters.
                logger.logException("MobileCarApiRequestService", "Could not create booking URL object from <" + url.toString() + "> , using url without marketing parameters <" + urlString + ">", e);
            } catch (URISyntaxException e) {
                logger.logException("MobileCarApiRequestService", "Booking URI unparseable <" + url.toString() + "> , using url without marketing parameters <" + urlString + ">", e);
            }


            CarBookingRQ carBookingRQ = new CarBookingRQ(
                    urlString,
                    "echoToken", searchResultReference, paymentInstrument, driverInfo,
                    carBookingModel.isInsuranceSelected(), carBookingModel.isPaymentRequired());

            // A null token is set as is, matching the non-secure path chosen above.
            carBookingRQ.setOAuthToken(oauthToken);
            carBookingRQ.setClientInfo(clientInfo);
            // The coupon code is copied from the model onto the request and is not added to the
            // URL.
            carBookingRQ.setCouponCode(carBookingModel.getCouponCode());
            return carBookingRQ;
        }
    }

    private static class CarSearchTask extends AsyncTaskTemplate<CarSearchModel, AbstractAPI_RQ> {
        private MarketingParameters marketingParameters;

        public CarSearchTask(MarketingParameters marketingParameters,
                             APIUtils apiUtils,
                             RequestMetadata requestMetadata,
                             PropertyManager propertyManager,
                             Logger logger,
                             DataProcessor dataProcessor,
                             final ServiceListener serviceListener,
                             ResultTimeoutListener timeoutListener,
                             ResultTimeoutScheduler scheduler) {
            super(CarSearchRS.class, SearchErrorRS.class, apiUtils, requestMetadata, propertyManager, logger, dataProcessor, serviceListener, timeoutListener, scheduler);
            this.marketingParameters = marketingParameters;
        }

        @Override
        public AbstractAPI_RQ createRequest(CarSearchModel... carSearchModels) {
            CarSearchModel carSearchModel = carSearchModels[0];
            // Client info for search is built from the model's latitude and longitude, with null
            // as the third argument.
            ClientInfo clientInfo = this.buildClientInfo(carSearchModel.getLatitude(), carSearchModel.getLongitude(), null);
            CarLocation carLocation = null;
            String localDate = carSearchModel.getPickUpTime();
            // One-way searches locate by formatted coordinates. Otherwise the location is built
            // from the pick-up time when that is set, and stays null when it is not.
            if (carSearchModel.isOneWay()) {
                carLocation = new CarLocation(formatLocation(carSearchModel.getLatitude(), carSearchModel.getLongitude()));
            } else if (localDate != null) {
                carLocation = new CarLocation(carSearchModel.getPickUpTime());
            }

            // Dates are sent only when both check-in and check-out are present. If either is null,
            // the criteria get a null StartAndEndDate.
            StartAndEndDate startAndEndDate = carSearchModel.getCheckInDate() != null && carSearchModel.getCheckOutDate() != null ?
                    new StartAndEndDate(carSearchModel.getCheckInDate(), carSearchModel.getCheckOutDate())
                    : null;
            final String pickUpLocation = carSearchModel.getPickUpLocation();
            final String dropOffLocation = carSearchModel.getDropOffLocation();
            final String currencyCode = carSearchModel.getCurrency();
            final CarCoupon coupon = carSearchModel.getCoupon();
            CarSearchCriteria criteria = new CarSearchCriteria(
                    carLocation
                    , startAndEndDate
                    , pickUpLocation
                    , currencyCode
                    , dropOffLocation
                    , coupon);

            // Without marketing parameters, this yields searchServerUrl + "/v1/search/car/all?" +
            // standardParameters. Unlike the details URL, no useCluster parameter is added.
            StringBuilder url = new StringBuilder().append(Configuration.searchServerUrl) //server
                    .append("/v1") //version
                    .append("/search") //method
                    .append("/car") //vertical
                    .append("/all") //subscript
                    .append("?") //parameterJoin
                    .append(Configuration.standardParameters); //standardParameters

            // The fallback URL without marketing parameters, used if the encoding step below
            // throws.
            String urlString = url.toString();

            if (marketingParameters.hasParameters()) {
                /* add marketing parameters */
                url.append("&").append(marketingParameters.toQueryString(Collections.<String>emptySet()));
            }

            try {
                URL completeUrl = new URL(url.toString());
                urlString = new URI(completeUrl.getProtocol(), completeUrl.getAuthority(), completeUrl.getPath(), completeUrl.getQuery(), completeUrl.getRef()).toString();
            } catch (MalformedURLException e) {
                logger.logException("MobileCarApiRequestService", "Could not create search URL object from <" + url.toString() + "> , using url without marketing parameters <" + urlString + ">", e);
            } catch (URISyntaxException e) {
                logger.logException("MobileCarApiRequestService", "Search URI unparseable <" + url.toString() + "> , using url without marketing parameters <" + urlString + ">", e);
            }

            // The search request carries the encoded URL, the coordinate-based client info and the
            // assembled criteria.
            return new CarSearchRQ(urlString, clientInfo, criteria);
        }
    }

}
