/*
 * Builds and sends hotel search requests and post-processes the results. fetchFromNetwork turns
 * the HotelSearchModel into a HotelSearchRq through SearchRQBuilder, then picks one or two
 * Retrofit services by search type. A SPLIT search runs an opaque and a retail request in parallel
 * and merges them, so it emits two responses. Each service's OkHttp interceptor rewrites 300
 * replies to 200 and, on 200, decodes the X-Scenarios header into the request metadata and the
 * per-type scenariosByType map. applyScenarios reads that map for each emitted response, after the
 * interceptor for that call has already run as part of the HTTP exchange.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core;

import android.content.Context;
import android.util.Base64;

import com.fenlario.api.response.IResponse;
import com.fenlario.common.EndpointBuilder;
import com.fenlario.common.EnvironmentEnum;
import com.fenlario.common.Vertical;
import com.fenlario.common.api.request.IClientInfo;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.hotel.api.model.search.HotelSearchType;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotel.api.response.search.HotelSearchRS;
import com.fenlario.hotel.api.rq.search.GuestCount;
import com.fenlario.hotel.api.rq.search.HotelSearchCriteria;
import com.fenlario.hotel.api.rq.search.HotelSearchLocation;
import com.fenlario.hotel.api.rq.search.HotelSearchRq;
import com.fenlario.hotel.api.rq.search.LatLong;
import com.fenlario.hotel.api.rq.search.StartEndDate;
import com.fenlario.hotels.model.search.HotelSearchModel;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.Response;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Data store implementation for hotel search.
 */
public class HotelSearchRSApiDataStore extends HwApiDataStore<HotelSearchRS> {

    /**
     * Holds the scenarios decoded from X-Scenarios, keyed by the search type of the service that
     * received them. It is a ConcurrentHashMap because in a SPLIT search the opaque and retail
     * interceptors can write from different io threads at once. Nothing in this class removes
     * entries, so a type keeps its last decoded value until a new header for it arrives.
     */
    private final Map<HotelSearchType, String> scenariosByType = new ConcurrentHashMap<>();

    /**
     * Uses String.valueOf on each double, so 40.5 and -73.25 give "40.5,-73.25"; this string
     * becomes the destination for current-location searches.
     */
    private String formatCoordinates(double latitude, double longitude) {
        return String.valueOf(latitude) + "," + String.valueOf(longitude);
    }

    /**
     * Builds the request using the given criteria and creates a service to fetch the response.
     *
     * @return An observable to which callers can subscribe.
     */
    @Override
    protected Observable<HotelSearchRS> fetchFromNetwork() {
        // The cast assumes the request carries a HotelSearchModel; any other model fails here with
        // a ClassCastException.
        HotelSearchModel hotelSearchModel = (HotelSearchModel) getRequest().getModel();
        SearchRQBuilder requestBuilder = new SearchRQBuilder();
        boolean isCurrentLocationSearch = hotelSearchModel.isCurrentLocationSearch();
        // The device coordinates go into the client info only for current-location searches; other
        // searches pass 0 for both, and the third argument is always null.
        IClientInfo clientInfo = getServiceGenerator().buildClientInfo(
                                                isCurrentLocationSearch
                                                        ? hotelSearchModel.getLatitude()
                                                        : 0,
                                                isCurrentLocationSearch
                                                        ? hotelSearchModel.getLongitude()
                                                        : 0,
                                                null);
        requestBuilder.withClientInfo(clientInfo);
        // Location precedence is an explicit coordinate list first, then the device location as a
        // "lat,long" destination, then a named destination.
        if (hotelSearchModel.getCoordsForUgg() != null)
            requestBuilder.withCoordsForUgg(hotelSearchModel.getCoordsForUgg());
        else if (hotelSearchModel.isCurrentLocationSearch()) {
            requestBuilder.withDestination(formatCoordinates(hotelSearchModel.getLatitude(), hotelSearchModel.getLongitude()),
                    hotelSearchModel.getPartnerHotelId());
        } else {
            // The full name is used when it is non-null and non-empty, otherwise the short
            // destination. If both are null, no destination is set and build() creates the
            // location with a null name.
            String destinationName = (hotelSearchModel.getDestinationFullName() != null && !hotelSearchModel.getDestinationFullName().isEmpty())
                    ? hotelSearchModel.getDestinationFullName() : hotelSearchModel.getDestination();
            if (destinationName != null) {
                requestBuilder.withDestination(destinationName,
                        hotelSearchModel.getPartnerHotelId());
            }
            // the search is either a regular search or a dynamic map search
            // a dynamic map search refers to the original search id
            // a regular search uses the gaiaId
            if (hotelSearchModel.isDynamicMapSearch()) {
                // The search id becomes the original search id with method "DMAP". build() only
                // sends these when the id is non-zero, so a model whose search id is 0 yields a
                // request without them.
                requestBuilder.withOriginalSearch(hotelSearchModel.getSearchId(), "DMAP");
            } else {
                requestBuilder.withGaiaId(hotelSearchModel.getGaiaId());
            }
        }

        // Dates are only sent as a pair; if either is missing, the criteria carry no dates at all.
        if ((hotelSearchModel.getCheckInDate() != null) && (hotelSearchModel.getCheckOutDate
                () != null)) {
            requestBuilder.withDates(hotelSearchModel.getCheckInDate(), hotelSearchModel.getCheckOutDate());
        }

        requestBuilder.withGuests(hotelSearchModel.getRooms(), hotelSearchModel.getAdults(),
                hotelSearchModel.getChildren());
        // The result type is chosen by the first match. A deal hash makes it DEAL. Otherwise a
        // positive star rating and a positive display price make it PARTNERSEARCH with those
        // values, plus the hood id if positive. Otherwise a partner hotel id alone makes it
        // PARTNERSEARCH. If none apply, no result type is set; for example, rating 4 with price 0
        // and no partner id sends neither the rating nor a result type.
        String dealHash = hotelSearchModel.getDealHash();
        if (dealHash != null) {
            //deal type search
            requestBuilder.withDealHash(dealHash).withResultType(ResultType.DEAL.name());
        } else if (hotelSearchModel.getStarRating() > 0 && hotelSearchModel.getDisplayPrice() > 0) {
            requestBuilder.withDisplayPrice(hotelSearchModel.getDisplayPrice())
                    .withStarRating(hotelSearchModel.getStarRating());
            if (hotelSearchModel.getHoodId() > 0) {
                requestBuilder.withHoodId(hotelSearchModel.getHoodId());
            }
            requestBuilder.withResultType(ResultType.PARTNERSEARCH.name());
        } else if (hotelSearchModel.getPartnerHotelId() != null) {
            requestBuilder.withResultType(ResultType.PARTNERSEARCH.name());
        }

        HotelSearchRq requestRQ = requestBuilder.build();
        Logger.v("HotelSearchRSAPI_DS",
                "::readApi::" + hotelSearchModel.getHotelSearchType().name());
        Observable<HotelSearchRS> response;
        // Each branch creates its service with an explicit type, so the interceptor files
        // scenarios under that key. Any type without its own case, such as ALL, falls to the
        // default branch.
        switch (hotelSearchModel.getHotelSearchType()) {
            case OPAQUE:
                HotelSearchRSService opaqueService = createSearchService(hotelSearchModel, HotelSearchType.OPAQUE);
                response = opaqueService.searchHotels(getBaseUrl(), requestRQ);
                break;
            case RETAIL:
                HotelSearchRSService retailService = createSearchService(hotelSearchModel, HotelSearchType.RETAIL);
                response = retailService.searchHotels(getBaseUrl(), requestRQ);
                break;
            case SPLIT:
                HotelSearchRSService opaqueServiceSplit = createSearchService(hotelSearchModel, HotelSearchType.OPAQUE);
                HotelSearchRSService retailServiceSplit = createSearchService(hotelSearchModel, HotelSearchType.RETAIL);
                // Both requests share the same HotelSearchRq and are subscribed on the io
                // scheduler, so they run concurrently. mergeWith emits each response as it
                // arrives, which gives subscribers two items in completion order, tagged OPAQUE
                // and RETAIL by the map calls. An error from either request terminates the merged
                // stream.
                response = opaqueServiceSplit.searchHotels(getBaseUrl(), requestRQ)
                        .map(HotelSearchRSApiDataStore::applyOpaqueType)
                        .subscribeOn(Schedulers.io())
                        .mergeWith(
                                retailServiceSplit.searchHotels(getBaseUrl(), requestRQ)
                                        .map(HotelSearchRSApiDataStore::applyRetailType)
                                        .subscribeOn(Schedulers.io())
                        );
                break;
            default:
                HotelSearchRSService service = createSearchService(hotelSearchModel, HotelSearchType.ALL);
                response = service.searchHotels(getBaseUrl(), requestRQ);
                break;
        }

        // Runs for every emitted response, including both halves of a SPLIT search.
        return response.doOnNext((Action1<HotelSearchRS>) this::applyScenarios);
    }

    /**
     * Tags the response so applyScenarios can find the OPAQUE entry in scenariosByType; it mutates
     * and returns the same object.
     */
    private static HotelSearchRS applyOpaqueType(HotelSearchRS response) {
        response.setHotelSearchType(HotelSearchType.OPAQUE);
        Logger.d("HotelSearchRSAPI_DS", "::readApi()::OPAQUE::returning -- " + response);
        return response;
    }

    private static HotelSearchRS applyRetailType(HotelSearchRS response) {
        response.setHotelSearchType(HotelSearchType.RETAIL);
        Logger.d("HotelSearchRSAPI_DS", "::readApi()::RETAIL::returning -- " + response);
        return response;
    }

    /**
     * Only the first opaque solution in list order is marked as deal of day; the others keep their
     * flag. The scenarios come from the X-Scenarios header that interceptSearchResponse stores for
     * the response's search type, or otherwise from request metadata.
     */
    private void applyScenarios(HotelSearchRS searchRS) {
        // When the results or the solution list is null, no deal of day is marked, but scenarios
        // are still set below.
        if (searchRS.getSearchResults() != null && searchRS.getSearchResults().getSolutionList() != null) {
            // Mark the first opaque solution as deal of day
            for (HotelSolution solution : searchRS.getSearchResults().getSolutionList()) {
                if (solution.isOpaqueSolution()) {
                    solution.setDealOfDay(true);
                    break; // Stop iterating as soon as we find the first one
                }
            }
        }
        // Set the scenarios for this search type, or from the request metadata
        String typeScenarios = searchRS.getHotelSearchType() != null
                ? scenariosByType.get(searchRS.getHotelSearchType()) : null;
        searchRS.setScenarios(typeScenarios != null ? typeScenarios : getRequestMetadata().getHotelScenarios());
    }

    /**
     * The interceptor lambda captures the type passed here, not the overall search type. For SPLIT
     * this means the OPAQUE and RETAIL calls each record scenarios under their own key.
     */
    private HotelSearchRSService createSearchService(HotelSearchModel model, HotelSearchType hotelSearchType) {
        return getServiceGenerator().createServiceWithTypeAndList(HotelSearchRSService.class,
                model.getOAuthToken(),
                false,
                model.getRequestId(),
                chain -> interceptSearchResponse(chain, hotelSearchType),
                hotelSearchType,
                model.getVtHeaderList(), true);
    }

    private Response interceptSearchResponse(Interceptor.Chain chain, HotelSearchType hotelSearchType) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        Response searchResponse = originalResponse;
        // A 300 reply is rebuilt as 200 "OK", keeping its headers, body, protocol, request and
        // handshake, so Retrofit parses its body as a normal result. Scenarios are not read from a
        // 300 reply.
        if (originalResponse.code() == 300) {
            // Change the response code to OK
            searchResponse = new Response.Builder()
                    .headers(originalResponse.headers())
                    .code(200)
                    .message("OK")
                    .body(originalResponse.body())
                    .protocol(originalResponse.protocol())
                    .request(originalResponse.request())
                    .handshake(originalResponse.handshake())
                    .build();
        } else if (originalResponse.code() == 200) {
            // Only get the scenarios if the response was 200 OK
            final String scenarioString = originalResponse.header("X-Scenarios");
            if (scenarioString != null) {
                // The header is Base64-decoded and turned into a string with the platform default
                // charset. It is then written to both the request metadata and the per-type map,
                // so the metadata holds whichever call decoded last.
                String scenarios = new String(Base64.decode(scenarioString.getBytes(), Base64.DEFAULT));
                getRequestMetadata().setHotelScenarios(scenarios);
                scenariosByType.put(hotelSearchType, scenarios);
            }
        }
        return searchResponse;
    }

    @Override
    protected String buildBaseUrl() {
        EndpointBuilder builder = getEndpointBuilder();
        // PREPROD forces plain HTTP and the mixed-mode host; every other environment uses the
        // hotel search path's secure flag and the normal host. The path template is formatted with
        // the hotel vertical name under Locale.US, and the sig is built from hotelSearchAk and
        // hotelSearchSs.
        getEndpointBuilder().withHttpProtocol(HwApiDataStore.environment.environmentEnum.equals(EnvironmentEnum.PREPROD) ?
                        false :
                                HwApiDataStore.environment.paths.hotelSearch.secure)
                .withHost(HwApiDataStore.environment.environmentEnum.equals(EnvironmentEnum.PREPROD) ?
                        HwApiDataStore.environment.mixedModeHost : HwApiDataStore.environment.host)
                .withVersion(HwApiDataStore.environment.paths.hotelSearch.version)
                .withPath(String.format(Locale.US, HwApiDataStore
                        .environment.paths.hotelSearch.path, Vertical.HOTEL.getName()))
                .withSig(HwApiDataStore.environment.hotelSearchAk, HwApiDataStore.environment
                        .hotelSearchSs);

        getRequestMetadata().getCluster();

        return builder.build();
    }

    /**
     * Mechanism to add or alter data in the response before it returns to the service request.
     *
     * @param response The OK response from the service
     * @return An observable of IResponse to which subscribers can listen
     */
    @Override
    public Observable<IResponse> adaptResponse(HotelSearchRS response) {
        Observable<IResponse> responseObservable = super.adaptResponse(response);
        return responseObservable;
    }

    /**
     * Result types are sent as their enum names; this class only ever sets DEAL and PARTNERSEARCH.
     */
    protected enum ResultType {
        BEST, NEAR, DEAL, POPULARITY, CENTER, TONIGHT, LATER, PARTNERSEARCH
    }

    /** An interface mapping to the search service used to fetch the hotellist response */
    public interface HotelSearchRSService {
        @POST
        Observable<HotelSearchRS> searchHotels(@Url String url, @Body HotelSearchRq requestBuilder);
    }

    /** A convenience builder for hotellist requests */
    public static class SearchRQBuilder {
        /**
         * Unset fields stay null or zero: guest counts default to 0, originalSearchId 0 means no
         * original search, and a null resultType is passed to the request as-is.
         */
        private Date checkInDate;
        private Date checkOutDate;
        private int adults;
        private int children;
        private int rooms;
        private String destination;
        private IClientInfo clientInfo;
        private String dealHash;
        private String gaiaId;
        private String resultType;
        private Float starRating;
        private Integer hoodId;
        private Float displayPrice;
        /**
         * latLongs and the destination with its partnerHotelId are alternatives. Whichever of
         * withCoordsForUgg and withDestination runs later clears the other, and build() uses
         * latLongs whenever it is non-null.
         */
        private List<LatLong> latLongs;
        private Integer partnerHotelId;
        private long originalSearchId;
        private String searchModificationMethod;

        public HotelSearchRq build() {

            HotelSearchLocation location;
            if (latLongs != null)
                location = new HotelSearchLocation(latLongs);
            else
                location = new HotelSearchLocation(destination, partnerHotelId);

            StartEndDate dates;
            if ((checkInDate != null) && (checkOutDate != null)) {
                dates = new StartEndDate(checkInDate, checkOutDate);
            } else {
                dates = null;
            }

            GuestCount guests = new GuestCount(rooms, adults, children);
            HotelSearchCriteria criteria = new HotelSearchCriteria(guests, location, dates, dealHash, gaiaId,
                    starRating, displayPrice, hoodId);

            // The four fixed strings are passed unchanged to every request this builder creates.
            HotelSearchRq request = new HotelSearchRq(resultType, criteria, clientInfo, "search-initiated",
                    "search-results-received", "search-results-parsed",
                    "search-results-page-displayed");
            // Both values must be present: a non-zero id without a method, or a method with id 0,
            // sends neither.
            if (originalSearchId != 0 && searchModificationMethod != null) {
                request.setOriginalSearchId(originalSearchId);
                request.setSearchModificationMethod(searchModificationMethod);
            }
            return request;
        }

        public SearchRQBuilder withOriginalSearch(long originalSearchId, String searchModification) {
            this.originalSearchId = originalSearchId;
            this.searchModificationMethod = searchModification;
            return this;
        }

        public SearchRQBuilder withGuests(int rooms, int adults, int children) {
            this.rooms = rooms;
            this.adults = adults;
            this.children = children;
            return this;
        }

        public SearchRQBuilder withDestination(String destination, Integer partnerHotelId) {
            this.destination = destination;
            this.partnerHotelId = partnerHotelId;
            this.latLongs = null;
            return this;
        }

        /**
         * A null list still leaves latLongs empty but non-null, so build() creates a coordinate
         * location with no points instead of falling back to the destination. Each coordinate is
         * narrowed to float.
         */
        public SearchRQBuilder withCoordsForUgg(List<com.fenlario.common.api.LatLong> latLongs) {
            // copy the common api coordinates into the hotel api coordinate class
            this.latLongs = new ArrayList<>();
            if (latLongs != null) {
                for (com.fenlario.common.api.LatLong latLong : latLongs) {
                    this.latLongs.add(new LatLong(latLong.getLatitude().floatValue(), latLong.getLongitude().floatValue()));
                }
            }
            this.destination = null;
            this.partnerHotelId = null;
            return this;
        }

        /**
         * There is no null check here. fetchFromNetwork only calls this when both dates are
         * non-null, and build() drops a half-set pair anyway.
         */
        public SearchRQBuilder withDates(final Date checkInDate, final Date checkOutDate) {
            this.checkInDate = checkInDate;
            this.checkOutDate = checkOutDate;
            return this;
        }

        public SearchRQBuilder withClientInfo(IClientInfo clientInfo) {
            this.clientInfo = clientInfo;
            return this;
        }

        public SearchRQBuilder withDealHash(String dealHash) {
            this.dealHash = dealHash;
            return this;
        }

        public SearchRQBuilder withDisplayPrice(Float price) {
            this.displayPrice = price;
            return this;
        }

        public SearchRQBuilder withHoodId(Integer hoodId) {
            this.hoodId = hoodId;
            return this;
        }

        public SearchRQBuilder withResultType(String resultType) {
            this.resultType = resultType;
            return this;
        }

        public SearchRQBuilder withGaiaId(String gaiaId) {
            this.gaiaId = gaiaId;
            return this;
        }

        public SearchRQBuilder withStarRating(Float starRating) {
            this.starRating = starRating;
            return this;
        }
    }

    public HotelSearchRSApiDataStore(Context context, DataLayerRequest dataLayerRequest,
                                     RequestMetadata requestMetadata, IHwCrashlytics crashlytics, ISplunkLogger splunkLogger) {
        super(context, dataLayerRequest, requestMetadata, crashlytics, splunkLogger);
    }
}
