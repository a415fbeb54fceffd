/*
 * Implements the hotel API calls with one AsyncTaskTemplate subclass per call, each of which turns
 * the first model it is executed with into a request object that carries its endpoint URL. Each
 * public method wraps its task in an anonymous subclass that sends the result through
 * deliverResult to the caller's ServiceListener. Each method adds the task to tasks, calls
 * listener.onStart, then execute, and the subclass removes the task again on cancellation. Search
 * and trip details store the X-Use-Cluster response header in requestHeader, whose value booking,
 * reviews and details append as useCluster. The Builder creates instances and copies its
 * collaborators into the fields.
 */
package com.fenlario.hotels.common.api.service;

import com.fenlario.api.request.AbstractAPI_RQ;
import com.fenlario.api.request.ClientInfo;
import com.fenlario.api.request.customer.GuestInfo;
import com.fenlario.api.request.geo.HotelLocation;
import com.fenlario.api.request.hotel.booking.HotelBookingRQ;
import com.fenlario.api.request.hotel.details.ADAAmenity;
import com.fenlario.api.request.hotel.reviews.HotelReviewsRQ;
import com.fenlario.api.request.hotel.search.GuestCount;
import com.fenlario.api.request.hotel.search.HotelSearchCriteria;
import com.fenlario.api.request.hotel.search.HotelSearchRQ;
import com.fenlario.api.request.mytrips.details.RetrieveTripDetailsRQ;
import com.fenlario.api.request.payment.PaymentInstrument;
import com.fenlario.api.request.search.SearchResultReference;
import com.fenlario.api.request.search.StartAndEndDate;
import com.fenlario.api.response.API_RS;
import com.fenlario.api.response.booking.BookingErrorRS;
import com.fenlario.api.response.booking.hotel.HotelBookingRS;
import com.fenlario.api.response.hotel.details.Amenity;
import com.fenlario.api.response.hotel.details.HotelSearchDetailsRS;
import com.fenlario.api.response.hotel.search.HotelSearchRS;
import com.fenlario.api.response.mytrips.details.RetrieveTripDetailsErrorRS;
import com.fenlario.api.response.mytrips.details.hotel.HotelRetrieveTripDetailsRS;
import com.fenlario.api.response.reviews.hotel.HotelReviewsErrorRS;
import com.fenlario.api.response.reviews.hotel.HotelReviewsRS;
import com.fenlario.api.response.search.SearchDetailsErrorRS;
import com.fenlario.api.response.search.SearchErrorRS;
import com.fenlario.common.Configuration;
import com.fenlario.common.PropertyManager;
import com.fenlario.common.api.service.AsyncTaskTemplate;
import com.fenlario.common.api.service.MobileApiRequestServiceImpl;
import com.fenlario.common.api.service.ServiceListener;
import com.fenlario.common.api.service.request.RequestMetadata;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.timeout.ResultTimeoutListener;
import com.fenlario.common.util.APIUtils;
import com.fenlario.dataObjects.RequestHeader;
import com.fenlario.dataengine.DataProcessor;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.model.booking.BookingModel;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.hotels.model.reviews.HotelReviewsModel;
import com.fenlario.hotels.model.search.HotelSearchModel;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.mytrips.details.model.search.MyTripsDetailsModel;
import com.fenlario.search.model.SearchResultModel;
import com.fenlario.validation.Validator;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.springframework.http.ResponseEntity;

public class MobileHotelApiRequestServiceImpl extends MobileApiRequestServiceImpl implements
                MobileHotelApiRequestService
{
    /**
     * The fields are left unset here; Builder.createService assigns them right after construction.
     */
    protected MobileHotelApiRequestServiceImpl()
    {
        super();
    }

    /*
     * ========================================================================
     * Search
     * ========================================================================
     */
    private static class SearchRequestTask extends AsyncTaskTemplate<HotelSearchModel, AbstractAPI_RQ>
    {
        /**
         * Supplies extra query parameters for the search URL; hasParameters is called on it, so it
         * must be non-null.
         */
        private MarketingParameters marketingParameters;

        public SearchRequestTask(final MarketingParameters marketingParameters, final APIUtils apiUtils,
                        final RequestMetadata requestMetadata, final PropertyManager propertyManager,
                        final Logger logger, final DataProcessor dataProcessor)
        {
            super(HotelSearchRS.class, SearchErrorRS.class, apiUtils, requestMetadata, propertyManager, logger,
                            dataProcessor);
            this.marketingParameters = marketingParameters;
        }

        /**
         * Only models[0] is read, so at least one model must be passed. The result type starts as
         * LATER, becomes NEAR for a current-location search, and becomes DEAL whenever a deal id
         * is set, so a current-location search with a deal sends DEAL.
         */
        @Override
        public AbstractAPI_RQ buildRequest(final HotelSearchModel... models)
        {
            final HotelSearchModel model = models[0];
            final ClientInfo clientInfo = buildClientInfo(model.getLatitude(), model.getLongitude(), null);

            // Default search type
            ResultType type = ResultType.LATER;

            // Stays null when the search is neither current-location nor has area text, and the
            // criteria then carry no location.
            HotelLocation location = null;
            // First, try to figure out what location we should be using
            final String areaLocation = model.getLocation();

            if (model.isCurrentLocationSearch())
            {
                // The device coordinates take precedence over any area text the model also holds.
                location = new HotelLocation(formatLocation(model.getLatitude(), model.getLongitude()));
                type = ResultType.NEAR;
            }
            else if (areaLocation != null)
            {
                location = new HotelLocation(model.getLocation());
            }

            // Dates are sent only as a pair; if either one is null, both are left out.
            StartAndEndDate startAndEndDate = null;
            // Setting up Start and end date based on whether user has selected
            // date or not.
            if (model.getStartDate() != null && model.getEndDate() != null)
            {
                startAndEndDate = new StartAndEndDate(model.getStartDate(), model.getEndDate());
            }

            final GuestCount guestCount = new GuestCount(model.getRoomCount(), model.getAdultCount(),
                            model.getChildCount());

            // check for a deal
            final String dealId = model.getDealId();
            if (dealId != null)
            {
                // Overrides the NEAR or LATER chosen above.
                type = ResultType.DEAL;
            }
            final HotelSearchCriteria searchCriteria = new HotelSearchCriteria(location, startAndEndDate, guestCount,
                            dealId);
            final StringBuilder sb = new StringBuilder();
            sb.append(Configuration.apiBaseUrl).append("/v1").append("/search").append("/hotel").append("/opaque")
                            .append("?").append(Configuration.commonQueryParameters);
            // Taken before the marketing parameters are added, so it is the URL that is sent if
            // either parse below fails.
            String searchUrl = sb.toString();
            if (marketingParameters.hasParameters())
            {
                // Marketing parameters are added only when there are any, joined after the common
                // parameters with &.
                sb.append("&")
                                .append(marketingParameters.toQueryString(Collections.<String> emptySet()));
            }

            try
            {
                final URL url = new URL(sb.toString());
                // The multi-argument URI constructor percent-encodes characters that are illegal
                // in a URI, such as a space in a marketing value, using the parts that URL has
                // already split out.
                final URI uri = new URI(url.getProtocol(), url.getAuthority(), url.getPath(), url.getQuery(),
                                url.getRef());
                // Replaced only when both parses succeed; on either exception the failure is
                // logged and the URL without marketing parameters is kept.
                searchUrl = uri.toString();
            }
            catch (final MalformedURLException e)
            {
                logger.logException("MobileHotelApiRequestService", "Could not create search URL object from <"
                                + sb.toString() + "> , using url without marketing parameters <" + searchUrl + ">", e);
            }
            catch (final URISyntaxException e)
            {
                logger.logException("MobileHotelApiRequestService", "Search URI unparseable <" + sb.toString()
                                + "> , using url without marketing parameters <" + searchUrl + ">", e);
            }
            // The enum constant's name, for example DEAL, is sent as the result type string.
            return new HotelSearchRQ(searchUrl, "echoToken", type.name(), clientInfo, searchCriteria);
        }
    }

    /*
     * ========================================================================
     * Booking
     * ========================================================================
     */
    private static class BookingRequestTask extends AsyncTaskTemplate<HotelBookingModel, AbstractAPI_RQ>
    {
        /**
         * When null, the /secure segment is left out of the booking path.
         */
        private String oauthToken;
        private String clientKey;
        private MarketingParameters marketingParameters;

        /**
         * The array must hold the token at index 0 and the client key at index 1; any further
         * entries are ignored.
         */
        public BookingRequestTask(final String[] oauthTokenAndClientKey,
                final MarketingParameters marketingParameters, final APIUtils apiUtils,
                final RequestMetadata requestMetadata, final PropertyManager propertyManager, final Logger logger,
                final DataProcessor dataProcessor)
        {
            super(HotelBookingRS.class, BookingErrorRS.class, apiUtils, requestMetadata, propertyManager, logger,
                            dataProcessor);
            this.oauthToken = oauthTokenAndClientKey[0];
            this.clientKey = oauthTokenAndClientKey[1];
            this.marketingParameters = marketingParameters;
        }

        /**
         * Only models[0] is used. The request is built from the search result id, the payment
         * method, the traveler and the amenity codes, each converted through dataProcessor.
         */
        @Override
        public AbstractAPI_RQ buildRequest(final HotelBookingModel... models)
        {
            final HotelBookingModel model = models[0];

            final ClientInfo clientInfo = clientInfo(clientKey);
            final SearchResultReference reference = dataProcessor.createSearchResultReference(model.getResultId(),
                            "Hotel", "");
            final PaymentInstrument paymentInstrument = dataProcessor.createPaymentInstrument(model.getPaymentMethod());
            final List<GuestInfo> guestInfo = dataProcessor.createGuestInfoList(model.getTraveler());

            final List<ADAAmenity> adaAmenities = new ArrayList<ADAAmenity>();
            final List<Amenity> amenities = model.getAmenities();

            // Only each amenity's code is kept; getAmenities must not return null, and an empty
            // list yields an empty ADA amenity list.
            for (final Amenity amenity : amenities)
            {
                adaAmenities.add(new ADAAmenity(amenity.getCode()));
            }

            final StringBuilder sb = new StringBuilder();
            // With a token the path is /v1/secure/hotel/booking, without one /v1/hotel/booking;
            // useCluster carries requestHeader's value, and a null value is appended as the text
            // null.
            sb.append(Configuration.bookingBaseUrl).append("/v1").append(oauthToken == null ? "" : "/secure")
                            .append("/hotel").append("/booking").append("?").append(Configuration.commonQueryParameters)
                            .append("&useCluster=" + this.requestHeader.getValue());

            // This is the booking URL without marketing parameters, kept as the fallback in the
            // same way as in search.
            String bookingUrl = sb.toString();
            if (marketingParameters.hasParameters())
            {
                sb.append("&")
                                .append(marketingParameters.toQueryString(Collections.<String> emptySet()));
            }

            // Re-encodes the full URL exactly as search does, keeping the fallback if parsing
            // fails.
            try
            {
                final URL url = new URL(sb.toString());
                final URI uri = new URI(url.getProtocol(), url.getAuthority(), url.getPath(), url.getQuery(),
                                url.getRef());
                bookingUrl = uri.toString();
            }
            catch (final MalformedURLException e)
            {
                logger.logException("MobileHotelApiRequestService", "Could not create booking URL object from <"
                                + sb.toString() + "> , using url without marketing parameters <" + bookingUrl + ">", e);
            }
            catch (final URISyntaxException e)
            {
                logger.logException("MobileHotelApiRequestService", "Booking URI unparseable <" + sb.toString()
                                + "> , using url without marketing parameters <" + bookingUrl + ">", e);
            }
            final HotelBookingRQ request = new HotelBookingRQ(bookingUrl, "echoToken", reference,
                            paymentInstrument, guestInfo, adaAmenities);

            // The token, client info and coupon code are set after construction; the token is set
            // even when it is null.
            request.setOAuthToken(oauthToken);
            request.setClientInfo(clientInfo);
            request.setCouponCode(model.getCouponCode());
            return request;
        }
    }

    /*
     * ========================================================================
     * Hotel Reviews
     * ========================================================================
     */
    private static class ReviewsRequestTask extends AsyncTaskTemplate<HotelReviewsModel, AbstractAPI_RQ>
    {

        public ReviewsRequestTask(final APIUtils apiUtils, final RequestMetadata requestMetadata,
                        final PropertyManager propertyManager, final Logger logger, final DataProcessor dataProcessor)
        {
            super(HotelReviewsRS.class, HotelReviewsErrorRS.class, apiUtils, requestMetadata, propertyManager, logger,
                            dataProcessor);
        }

        /**
         * Uses the default client info instead of the model's coordinates. Only models[0] is read,
         * and its hotel name and paging fields pick the page of reviews.
         */
        @Override
        public AbstractAPI_RQ buildRequest(final HotelReviewsModel... models)
        {
            final ClientInfo clientInfo = defaultClientInfo();
            final HotelReviewsModel model = models[0];

            // Plain concatenation with no marketing parameters and no URI re-encoding; a null
            // cluster value becomes the text null.
            final String url = Configuration.apiBaseUrl + "/v1/reviews" + "/hotel" + "?"
                            + Configuration.commonQueryParameters + "&useCluster=" + this.requestHeader.getValue();
            return new HotelReviewsRQ(url, clientInfo, model.getHotelName(), model.getPageCount(),
                            model.getPageNumber());
        }
    }

    /*
     * ========================================================================
     * TripDetails
     * ========================================================================
     */
    private static class TripDetailsRequestTask extends AsyncTaskTemplate<MyTripsDetailsModel, AbstractAPI_RQ>
    {
        /**
         * Set on every trip details request; the path contains /secure whatever this value is.
         */
        private String oauthToken;

        public TripDetailsRequestTask(final String oauthToken, final APIUtils apiUtils,
                        final RequestMetadata requestMetadata, final PropertyManager propertyManager,
                        final Logger logger, final DataProcessor dataProcessor)
        {
            super(HotelRetrieveTripDetailsRS.class, RetrieveTripDetailsErrorRS.class, apiUtils, requestMetadata,
                            propertyManager, logger, dataProcessor);
            this.oauthToken = oauthToken;
        }

        @Override
        public AbstractAPI_RQ buildRequest(final MyTripsDetailsModel... models)
        {
            final MyTripsDetailsModel model = models[0];
            // No useCluster parameter is appended to this URL, unlike booking, reviews and
            // details.
            final String url = Configuration.myTripsBaseUrl + "/v1" + "/secure" + "/trip" + "/details" + "?"
                            + Configuration.commonQueryParameters;
            final RetrieveTripDetailsRQ request = new RetrieveTripDetailsRQ(url, model.getReservation());
            request.setClientInfo(defaultClientInfo());
            request.setOAuthToken(oauthToken);
            return request;
        }
    }

    /*
     * ========================================================================
     * Interface Implementation
     * ========================================================================
     */
    @Override
    public void searchHotels(final HotelSearchModel searchModel, final ServiceListener<API_RS> listener,
                    final ResultTimeoutListener timeoutListener)
    {
        // Search checks both listeners before building anything.
        checkListener(listener);
        checkTimeoutListener(timeoutListener);

        // The anonymous subclass captures listener and timeoutListener, which ties this task's
        // result to this one call.
        final AsyncTaskTemplate<HotelSearchModel, AbstractAPI_RQ> task = new SearchRequestTask(marketingParameters,
                        getApiUtils(), getRequestMetadata(), getPropertyManager(), logger, dataProcessor)
        {
            // Receives the task's raw result and casts it to API_RS, so any other type would throw
            // ClassCastException here.
            @Override
            public void onPostExecute(final Object result)
            {
                deliverResult((API_RS) result);
            }

            @Override
            public void deliverResult(final API_RS result)
            {
                // The base handling runs first, then the listener is notified, and only after that
                // is the timeout scheduled.
                super.deliverResult(result);
                notifyListener(this, listener, result);

                // Only schedule time out once a response is received
                MobileHotelApiRequestServiceImpl.this.scheduleTimeout(timeoutListener);

            }

            @Override
            protected void onCancelled()
            {
                super.onCancelled();
                // Removes the cancelled task from the service's tasks collection.
                tasks.remove(this);
            }

            @Override
            protected void onResponseReceived(ResponseEntity<? extends API_RS> responseEntity)
            {
                // Stores the response's X-Use-Cluster header on requestHeader;
                // HttpHeaders.getFirst returns null when the header is absent, so the value then
                // becomes null.
                requestHeader.setValue(responseEntity.getHeaders().getFirst("X-Use-Cluster"));
            }

        };
        // Registered before execution so that onCancelled can remove it. onStart runs before
        // execute, so the listener sees the start before any result.
        tasks.add(task);
        listener.onStart();
        task.execute(searchModel);
    }

    @Override
    public void bookHotel(final HotelBookingModel model, final ServiceListener<API_RS> listener,
                    final String oauthToken, final String clientKey)
    {
        // The listener is checked before validation, so an invalid model can still be reported
        // through it.
        checkListener(listener);

        // Validate Model before creating task
        final ResultError error = bookingValidator2.validate(model);
        // An invalid model is reported synchronously through onError. No task is created and
        // onStart is never called.
        if (error.hasErrors())
        {
            listener.onError(error);
            return;
        }

        // The token and client key go in as a two-element array in the order the task constructor
        // reads them.
        final AsyncTaskTemplate<HotelBookingModel, AbstractAPI_RQ> task = new BookingRequestTask(new String[] { oauthToken, clientKey },
                        marketingParameters, getApiUtils(), getRequestMetadata(), getPropertyManager(), logger,
                        dataProcessor)
        {
            // Routes results the same way as search, but schedules no timeout and does not read
            // the cluster header.
            @Override
            public void onPostExecute(final Object result)
            {
                deliverResult((API_RS) result);
            }

            @Override
            public void deliverResult(final API_RS result)
            {
                super.deliverResult(result);
                notifyListener(this, listener, result);
            }

            @Override
            protected void onCancelled()
            {
                super.onCancelled();
                tasks.remove(this);
            }
        };
        tasks.add(task);
        listener.onStart();
        task.execute(model);
    }

    /**
     * Follows the same add, onStart, execute order as the other calls; the reviews task takes no
     * token and reads no response header.
     */
    @Override
    public void requestReviews(final HotelReviewsModel reviewsModel, final ServiceListener<API_RS> listener)
    {
        final AsyncTaskTemplate<HotelReviewsModel, AbstractAPI_RQ> task = new ReviewsRequestTask(getApiUtils(),
                        getRequestMetadata(), getPropertyManager(), logger, dataProcessor)
        {
            @Override
            public void onPostExecute(final Object result)
            {
                deliverResult((API_RS) result);
            }

            @Override
            public void deliverResult(final API_RS result)
            {
                super.deliverResult(result);
                notifyListener(this, listener, result);
            }

            @Override
            protected void onCancelled()
            {
                super.onCancelled();
                tasks.remove(this);
            }
        };
        tasks.add(task);
        listener.onStart();
        task.execute(reviewsModel);
    }

    @Override
    public void retrieveTripDetails(final MyTripsDetailsModel tripModel, final ServiceListener<API_RS> listener,
                    String oauthToken)
    {
        checkListener(listener);

        // The token is handed to TripDetailsRequestTask, which sets it on the request.
        final AsyncTaskTemplate<MyTripsDetailsModel, AbstractAPI_RQ> task = new TripDetailsRequestTask(oauthToken,
                        getApiUtils(), getRequestMetadata(), getPropertyManager(), logger, dataProcessor)
        {
            @Override
            public void onPostExecute(final Object result)
            {
                deliverResult((API_RS) result);
            }

            @Override
            public void deliverResult(final API_RS result)
            {
                super.deliverResult(result);
                notifyListener(this, listener, result);
            }

            @Override
            protected void onCancelled()
            {
                super.onCancelled();
                tasks.remove(this);
            }

            // As in search, the cluster header from the response is stored on requestHeader.
            @Override
            protected void onResponseReceived(ResponseEntity<? extends API_RS> responseEntity)
            {
                requestHeader.setValue(responseEntity.getHeaders().getFirst("X-Use-Cluster"));
            }
        };
        tasks.add(task);
        listener.onStart();
        task.execute(tripModel);

    }

    // ===========================================================
    // Definition of different types of search that can be performed
    // ===========================================================
    protected enum ResultType
    {
        /**
         * The search task here picks LATER, NEAR or DEAL; the constant's name is the value that
         * goes into the request.
         */
        BEST, NEAR, DEAL, POPULARITY, CENTER, TONIGHT, LATER
    }

    /**
     * Builder for {@link MobileHotelApiRequestServiceImpl}.
     */
    public static class Builder extends MobileApiRequestServiceImpl.Builder
    {
        private Validator<HotelSearchModel> searchValidator;
        private Validator<BookingModel> bookingValidator;
        private MarketingParameters marketingParameters;
        private SearchResultModel searchResultModel;

        /**
         * build() returns the same new service as createService(), typed as the base class.
         */
        @Override
        public MobileApiRequestServiceImpl build()
        {
            return createService();
        }

        public Builder setSearchValidator(Validator<HotelSearchModel> searchValidator)
        {
            this.searchValidator = searchValidator;
            return this;
        }

        public Builder setBookingValidator(Validator<BookingModel> bookingValidator)
        {
            this.bookingValidator = bookingValidator;
            return this;
        }

        public Builder setMarketingParameters(MarketingParameters marketingParameters)
        {
            this.marketingParameters = marketingParameters;
            return this;
        }

        public Builder setSearchResultModel(SearchResultModel searchResultModel)
        {
            this.searchResultModel = searchResultModel;
            return this;
        }

        /**
         * Each call creates a new service. The hotel booking validator set here goes into
         * bookingValidator2, which bookHotel uses, while the inherited bookingValidator gets the
         * base builder's validator.
         */
        public MobileHotelApiRequestServiceImpl createService()
        {
            MobileHotelApiRequestServiceImpl service = new MobileHotelApiRequestServiceImpl();
            service.searchValidator = searchValidator;
            service.bookingValidator2 = bookingValidator;
            service.marketingParameters = marketingParameters;
            service.searchResult = searchResultModel;
            service.apiUtils = this.apiUtils;
            service.requestMetadata = this.requestMetadata;
            service.propertyManager = this.propertyManager;
            service.bookingValidator = this.validator;
            service.timeoutScheduler = this.timeoutScheduler;
            service.logger = this.logger;
            service.dataProcessor = this.dataProcessor;
            return service;
        }
    }

    /**
     * Copied from the Builder, and null unless the matching setter was called.
     */
    private Validator<HotelSearchModel> searchValidator;
    /**
     * Run by bookHotel before any task is created; it is separate from the inherited
     * bookingValidator.
     */
    private Validator<BookingModel> bookingValidator2;
    /**
     * Shared by every search and booking task that this service creates.
     */
    private MarketingParameters marketingParameters;

    /**
     * These are the success and error response types for hotel details.
     */
    @Override
    public Class<? extends API_RS> getResponseClass()
    {
        return HotelSearchDetailsRS.class;
    }

    @Override
    public Class<? extends API_RS> getErrorResponseClass()
    {
        return SearchDetailsErrorRS.class;
    }

    /**
     * For base B, common parameters C and header value V the result is
     * B/v1/details/hotel/opaque?C&useCluster=V; a null value is appended as the text null.
     */
    @Override
    protected String buildDetailsUrl(RequestHeader requestHeader)
    {
        StringBuilder sb = new StringBuilder();
        sb.append(Configuration.apiBaseUrl);
        sb.append("/v1/details");
        sb.append("/hotel");
        sb.append("/opaque");
        sb.append("?").append(Configuration.commonQueryParameters);
        sb.append("&useCluster=").append(requestHeader.getValue());
        return sb.toString();
    }
}
