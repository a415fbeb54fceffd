/*
 * End-to-end tests of the data access layer: setUp starts a local API server on a free port,
 * points the configuration's host property at it, initializes the configuration from the
 * properties, and builds the layer with crash and log reporters from nothing(). Most tests build a
 * request model, wrap it in a DataLayerRequest naming the response class and whether the API or
 * the local database answers, and block on the observable's first or last item. Assertions check
 * the server's fixed data: hotel, car, deal, point-of-interest, suggestion and trip responses,
 * booking and cancellation, card tokenizing, database caching and error codes. tearDown clears the
 * property, stops the server and resets the Rx Android plugins and schedulers.
 */
package fenlario.com.hwdatalayer.access.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenlario.api.UserAgent;
import com.fenlario.common.account.AccountTestSupport;
import com.fenlario.common.Configuration;
import com.fenlario.common.DeviceInfo;
import com.fenlario.common.HwConfiguration;
import com.fenlario.common.PropertyManager;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.api.request.customer.AutoCancellationRQ;
import com.fenlario.common.api.request.customer.GuestInfo;
import com.fenlario.common.api.request.customer.Name;
import com.fenlario.common.api.request.search.SearchResult;
import com.fenlario.common.api.request.search.SearchResultReference;
import com.fenlario.common.api.response.customer.AutoCancellationSaveRS;
import com.fenlario.common.api.response.mytrips.summary.OrderSummary;
import com.fenlario.common.api.response.mytrips.summary.OrderSummarySearchResponseBody;
import com.fenlario.hotel.api.response.booking.HotelBookingRS;
import com.fenlario.common.api.response.mytrips.summary.Location;
import com.fenlario.hotel.api.response.ems.ExtendMyStayHotelDetails;
import com.fenlario.hotel.api.response.ems.ExtendMyStayHotelSolution;
import com.fenlario.hotel.api.response.ems.ExtendMyStayOptionsRS;
import com.fenlario.hotels.model.ems.ExtendMyStayOptionsModel;
import com.fenlario.hotel.api.response.deals.ContextualDealsRS;
import com.fenlario.hotel.api.response.deals.ContextualDealsSegmentRS;
import com.fenlario.hotel.api.response.deals.DealPayLoad;
import com.fenlario.hotel.api.response.deals.Segment;
import com.fenlario.hotels.model.deals.HotelDealsModel;
import com.fenlario.hotel.api.response.mytrips.details.HotelRetrieveTripDetailsRS;
import com.fenlario.hotels.model.booking.HotelBookingDataLayerModel;
import com.fenlario.mytrips.model.details.TripDetailsModel;
import com.fenlario.mytrips.model.summary.TripSummaryModel;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.hotel.api.model.search.HotelSearchType;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotel.api.response.details.HotelDetailSolution;
import com.fenlario.hotel.api.response.details.HotelSearchDetailsRS;
import com.fenlario.hotels.model.details.HotelDetailsModel;
import com.fenlario.hotel.api.response.search.HotelSearchRS;
import com.fenlario.hotels.model.search.HotelSearchModel;
import com.fenlario.car.api.response.booking.CarBookingRS;
import com.fenlario.car.api.response.details.CarSolution;
import com.fenlario.cars.model.booking.CarBookingDataLayerModel;
import com.fenlario.common.api.request.customer.DriverInfo;
import com.fenlario.car.api.response.search.CarSearchRS;
import com.fenlario.cars.model.search.CarSearchRequestModel;
import com.fenlario.common.ess.EssRegionType;
import com.fenlario.common.ess.EssLob;
import com.fenlario.common.graphql.apollo.service.HotelDealService;
import com.fenlario.query.InputPropertyDeal;
import com.fenlario.repository.HwPropertyDeal;
import com.fenlario.repository.HwResult;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import com.fenlario.common.api.response.uhs.UserHistoryRS;
import com.fenlario.common.api.response.uhs.userhistory.HotelSearch;
import com.fenlario.common.uhs.UserHistoryRequestModel;
import com.fenlario.common.ess.EssModel;
import com.fenlario.common.api.response.ess.ESS_RS;
import com.fenlario.common.api.response.gaia.poi.GaiaPOI_RS;
import com.fenlario.common.api.response.nonce.EdgeTokenizerRS;
import com.fenlario.common.api.response.nonce.NonceGeneratorRS;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.user.CreateCreditCardModel;
import com.fenlario.common.search.dataobjects.GaiaPoiModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.Date;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import apiserver.ApiServer;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The data layer as HwAppModule creates it, against the API stand-in (stubs/api-server) in the
 * SPOOFER environment that config.properties selects, on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataAccessLayerTest {

    private ApiServer server;
    private IDataAccessLayer dataAccessLayer;
    private DeviceInfo deviceInfo;

    @Before
    public void setUp() throws Exception {
        AccountTestSupport.answerOnTheCallingThread();
        // Port 0 lets the system pick a free port; server.port() reports the one chosen.
        server = ApiServer.start(0);
        // Set before HwConfiguration.init reads the environment, so the layer's requests go to
        // this server.
        System.setProperty(PropertyManager.PROPERTY_PREFIX + Configuration.SPOOFER_HOST_PROP, "127.0.0.1:" + server.port());
        HwConfiguration.init(new PropertyManager().getEnvironment());
        Application app = RuntimeEnvironment.getApplication();
        // Every request model in these tests is built from this same US and USD device info.
        deviceInfo = new DeviceInfo(app, "US", "USD");
        RequestMetadata metadata = new RequestMetadata(new UserAgent(app, new Logger(false)), deviceInfo);
        // The crash and log reporters are proxies that do nothing, so the tests depend only on the
        // layer and the server.
        dataAccessLayer = new DataAccessLayer(app, metadata, nothing(IHwCrashlytics.class), nothing(ISplunkLogger.class));
    }

    @After
    public void tearDown() {
        // Cleared so a later test does not inherit this test's port.
        System.clearProperty(PropertyManager.PROPERTY_PREFIX + Configuration.SPOOFER_HOST_PROP);
        server.stop();
        // Both are static state, so resetting them keeps one test's scheduler hooks from reaching
        // the next.
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
    }

    @Test
    public void hotelSearchFiltersByPlaceAndPricesTheStay() {
        // Check-in 20 days from today, 3 nights, 2 rooms, 2 adults.
        HotelSearchModel model = hotelSearch("San Francisco", 3, 2);

        // toBlocking().first() waits for the first emission; an error emission is rethrown as a
        // RuntimeException whose cause is the original error, which the error tests below unwrap.
        HotelSearchRS rs = dataAccessLayer.read(new DataLayerRequest<>(model, HotelSearchRS.class,
                DataStoreRequestType.API)).toBlocking().first();

        List<HotelSolution> solutions = rs.getSearchResults().getSolutionList();
        // its two hotels, and the first one's opaque offer
        assertEquals(3, solutions.size());
        HotelSolution harbor = solutions.get(0);
        assertEquals("Harbor View Hotel", harbor.getHotelName());
        assertEquals("San Francisco", harbor.getHotelAddress().getCity());
        // 189 a night, 3 nights, 2 rooms, 14 % taxes
        assertEquals(189f * 3 * 2 * 1.14f, harbor.getSummaryOfCharges().getTotal(), 0.05f);
        // its guests' score: the average of its three reviews (5, 4, 4) out of 5
        assertEquals(4.3f, harbor.getExpediaAverageOverallSatisfaction(), 0f);
        assertEquals(3, harbor.getExpediaReviewCount());
    }

    @Test
    public void aLinksDiscountCodeComesOffTheHotRateDetailsCharges() {
        // Index 1 of the San Francisco results is the opaque offer, which the details request then
        // prices.
        HotelSolution hotRate = dataAccessLayer.read(new DataLayerRequest<>(hotelSearch("San Francisco", 3, 2), HotelSearchRS.class,
                DataStoreRequestType.API)).toBlocking().first().getSearchResults().getSolutionList().get(1);
        HotelDetailsModel model = new HotelDetailsModel(deviceInfo);
        model.setHotel(hotRate);
        model.setDiscountCode("SAVE10");
        HotelDetailSolution details = (HotelDetailSolution) dataAccessLayer.read(new DataLayerRequest<>(model, HotelSearchDetailsRS.class,
                DataStoreRequestType.API)).toBlocking().first().getSearchResultDetails().getDetailSolutionList().get(0);
        // the opaque rate, 149 a night, 3 nights, 2 rooms, 14 % taxes, less the code's 10, on the stay and on each bed
        assertTrue(hotRate.isOpaqueSolution());
        assertEquals(10f, details.getSummaryOfCharges().getDiscountAmountApplied(), 0f);
        // 149 × 3 × 2 = 894, × 1.14 = 1019.16, less 10 = 1009.16 on the first bed type's total.
        assertEquals(149f * 3 * 2 * 1.14f - 10, details.getBedTypeList().get(0).getSummaryOfCharges().getTotal(), 0.05f);
    }

    @Test
    public void carSearchFiltersByPickUpPlaceAndPricesTheRental() {
        CarSearchRequestModel model = new CarSearchRequestModel(deviceInfo);
        model.setPickUpLocationForApi("SFO");
        model.setPickUpLocationNameForApi("San Francisco International Airport");
        model.setPickUpLocationTypeForApi(EssRegionType.AIRPORT);
        model.setDropOffLocationForApi("SFO");
        model.setDropOffLocationTypeForApi(EssRegionType.AIRPORT);
        // Pick-up at noon 10 days from today; drop-off 3 days later at the same hour.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, 10);
        day.set(Calendar.HOUR_OF_DAY, 12);
        model.setPickUpDate(day.getTime());
        day.add(Calendar.DAY_OF_YEAR, 3);
        model.setDropOffDate(day.getTime());

        CarSearchRS rs = dataAccessLayer.read(new DataLayerRequest<>(model, CarSearchRS.class,
                DataStoreRequestType.API)).toBlocking().first();

        List<CarSolution> cars = rs.getSearchResults().getSolutionList();
        assertEquals(2, cars.size());
        assertEquals("Economy", cars.get(0).getCarTypeName());
        // 39 a day, 3 days, 20 % taxes
        assertEquals(39f * 3 * 1.2f, cars.get(0).getCarSummaryOfCharges().getTotal(), 0.05f);
    }

    @Test
    public void userHistoryListsTheSearchesMade() {
        HotelSearchModel search = hotelSearch("Paris", 2, 1);
        // The search carries an OAuth token; the history request that follows sets none and must
        // still list this Paris search first, with its one room.
        search.setOAuthToken("tok-90001");
        dataAccessLayer.read(new DataLayerRequest<>(search, HotelSearchRS.class, DataStoreRequestType.API)).toBlocking().first();

        UserHistoryRequestModel model = new UserHistoryRequestModel();
        UserHistoryRS rs = dataAccessLayer.read(new DataLayerRequest<>(model, UserHistoryRS.class, DataStoreRequestType.API))
                .toBlocking().first();

        HotelSearch searched = (HotelSearch) rs.getUserHistories().get(0);
        assertEquals("Paris", searched.getSearch().getDestination().getRegionName());
        assertEquals(1, searched.getSearch().getNumberOfRooms());
    }

    @Test
    public void hotelDealsQueryReturnsTheDealsOfThePlace() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The deal service is built directly, outside the data access layer, with its own request
        // metadata and the IO dispatcher.
        HotelDealService service = new HotelDealService(new RequestMetadata(new UserAgent(app, new Logger(false)), deviceInfo),
                null, false, Dispatchers.getIO());
        InputPropertyDeal input = new InputPropertyDeal();
        input.setDealType(InputPropertyDeal.DEAL_TYPE_RETAIL);
        input.setLocation("Chicago");
        input.setSearchType(InputPropertyDeal.SEARCH_TYPE_SINGLE);

        // runBlocking hands the lambda a continuation, which is passed as the suspend function's
        // last argument; the cast through Object bridges the wildcard type the function expects.
        @SuppressWarnings("unchecked")
        HwResult<List<HwPropertyDeal>> result = (HwResult<List<HwPropertyDeal>>) BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE, (scope, continuation) -> service.fetchHotelDeals(input,
                        (kotlin.coroutines.Continuation<HwResult<? extends List<HwPropertyDeal>>>) (Object) continuation));

        // The result's error is the assertion message, so a failed query shows why instead of only
        // a wrong size.
        assertEquals(String.valueOf(result.getError()), 1, result.getData().size());
    }

    @Test
    public void contextualDealsOfTheActiveSegmentAreTheHotelsNearTheLocation() {
        // The segments request takes no model.
        ContextualDealsSegmentRS segments = dataAccessLayer.read(new DataLayerRequest<>(null, ContextualDealsSegmentRS.class,
                DataStoreRequestType.API)).toBlocking().first();
        assertEquals(1, segments.getSegments().size());
        Segment geo = segments.getSegments().get(0);
        assertEquals("DTA0CurrentGeoLocations", geo.getType());

        // The deals model names the active segment's id and a latitude and longitude joined by a
        // comma.
        HotelDealsModel model = new HotelDealsModel(Collections.singletonList(geo.getId()), "37.7749,-122.4194");
        // Taken before the request, so the deal's start date can be checked against the day asked
        // and against today should midnight pass meanwhile.
        LocalDate asked = LocalDate.now();
        ContextualDealsRS rs = dataAccessLayer.read(new DataLayerRequest<>(model, ContextualDealsRS.class,
                DataStoreRequestType.API)).toBlocking().first();

        // the two San Francisco hotels, nearest first, 20 % off for tonight
        List<DealPayLoad> deals = rs.getContextualDeals().get(0).getDealPayLoads();
        assertEquals(2, deals.size());
        assertEquals("San Francisco", deals.get(0).getCityName());
        // 129 × 0.8 = 103.2.
        assertEquals(129f * 0.8f, deals.get(0).getCharges().getDisplayPrice(), 0.01f);
        // tonight: the day asked, or the next should midnight pass meanwhile
        String start = deals.get(0).getDealSearchInfo().getStart();
        assertTrue(start, start.equals(asked.toString()) || start.equals(LocalDate.now().toString()));
    }

    @Test
    public void pointsOfInterestAreThoseNearTheSearchedPlace() {
        GaiaPOI_RS rs = dataAccessLayer.read(new DataLayerRequest<>(new GaiaPoiModel(41.89, -87.616), GaiaPOI_RS.class,
                DataStoreRequestType.API)).toBlocking().first();

        assertEquals(2, rs.getGaiaFeatures().size());
        assertEquals("Navy Pier", rs.getGaiaFeatures().get(0).getName());
    }

    @Test
    public void pointsOfInterestAreFoundWhereDecimalsTakeAComma() {
        Locale locale = Locale.getDefault();
        // Germany's locale writes decimals with a comma, so a coordinate formatted with the
        // default locale would read 41,89; the finally block restores the previous default for
        // later tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            GaiaPOI_RS rs = dataAccessLayer.read(new DataLayerRequest<>(new GaiaPoiModel(41.89, -87.616), GaiaPOI_RS.class,
                    DataStoreRequestType.API)).toBlocking().first();

            assertEquals(2, rs.getGaiaFeatures().size());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void carProtectionIsBookedWhereDecimalsTakeAComma() {
        Locale locale = Locale.getDefault();
        // Same locale switch as above, restored in finally, so the booked protection cost and
        // taxes must still be read as decimals.
        Locale.setDefault(Locale.GERMANY);
        try {
            CarBookingDataLayerModel booking = new CarBookingDataLayerModel(deviceInfo);
            booking.setOAuthToken("tok-90001");
            booking.setSearchResultReference(new SearchResultReference(new SearchResult("Car", "C200", null)));
            booking.setDriverInfo(new DriverInfo(true, new Name("Ada", "Lovelace"), "5550100", "", "traveler@example.com", false));
            booking.setAcceptedDepositTerms(true);
            booking.setInsuranceSelected(true);
            booking.setInsuranceTotalCost(22f);
            CarBookingRS booked = dataAccessLayer.read(new DataLayerRequest<>(booking, CarBookingRS.class,
                    DataStoreRequestType.API)).toBlocking().first();

            // 2 days at 45 with 25 % taxes, and the protection
            assertEquals(134.5f, booked.getBookingConfirmation().getTripDetails().getTripTotal(), 0.001f);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void cardIsTokenizedWithTheNonceAndANumberThatIsNoCardIsRefused() {
        // The nonce request takes no model; its JWT goes with each card to be tokenized.
        NonceGeneratorRS nonce = dataAccessLayer.read(new DataLayerRequest<>(null, NonceGeneratorRS.class,
                DataStoreRequestType.API)).toBlocking().first();
        CreditCardDto.CreditCardDtoBuilder card = new CreditCardDto.CreditCardDtoBuilder().withCardType("Visa")
                .withExpDate("08/30").withSecurityCode("123").withFirstName("Ada").withLastName("Lovelace")
                .withZipcode("94105").withCountry("US");

        // A full 16-digit number gets an edge token starting with "edge-".
        assertTrue(tokenize(nonce.getJwt(), card.withCardNumber("4111111111111111")).getEdgeToken().startsWith("edge-"));

        Throwable error = null;
        try {
            // A 4-digit number is refused: the blocking call throws a RuntimeException whose cause
            // is a DataLayerError with code 6101.
            tokenize(nonce.getJwt(), card.withCardNumber("4111"));
        } catch (RuntimeException e) {
            error = e.getCause();
        }
        assertTrue(String.valueOf(error), error instanceof DataLayerError);
        assertEquals("6101", ((DataLayerError) error).getErrorCode());
    }

    /**
     * Builds the card from the builder as it is at the call and reads the tokenizer's answer from
     * the API.
     */
    private EdgeTokenizerRS tokenize(String nonce, CreditCardDto.CreditCardDtoBuilder card) {
        CreateCreditCardModel model = new CreateCreditCardModel(deviceInfo);
        model.setNonceToken(nonce);
        model.setPayment(card.build());
        return dataAccessLayer.read(new DataLayerRequest<>(model, EdgeTokenizerRS.class, DataStoreRequestType.API))
                .toBlocking().first();
    }

    @Test
    public void suggestionsFollowTheTypedText() {
        // The typed text "Chi" must give one region, Chicago.
        EssModel model = new EssModel.Builder().withDefaults(EssLob.HOTELS).withLocationQuery("Chi").build();

        ESS_RS rs = dataAccessLayer.read(new DataLayerRequest<>(model, ESS_RS.class, DataStoreRequestType.API))
                .toBlocking().first();

        assertEquals(1, rs.getRegionList().size());
        assertEquals("Chicago", rs.getRegionList().get(0).getRegionNames().getDisplayName());
    }

    @Test
    public void cachedSearchIsReadBackFromTheDatabase() throws Exception {
        DataLayerRequest<HotelSearchModel, HotelSearchRS> search = new DataLayerRequest<>(hotelSearch("Chicago", 2, 1),
                HotelSearchRS.class, DataStoreRequestType.API);
        // Caching is asked for on the API read; the write to the database runs alongside, so the
        // database may not have it yet when the read returns.
        search.setShouldCacheResult(true);
        dataAccessLayer.read(search).toBlocking().first();

        HotelSearchRS cached = null;
        // Polls the database every 100 ms for up to 20 seconds; a failed read means the row is not
        // saved yet. Should time run out, cached stays null and the last assertion fails.
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end && cached == null; ) {
            Thread.sleep(100);
            try {
                cached = dataAccessLayer.read(new DataLayerRequest<>(hotelSearch("Chicago", 2, 1), HotelSearchRS.class,
                        DataStoreRequestType.DATABASE)).toBlocking().first();
            } catch (RuntimeException notYetSaved) {
                // the write runs beside the read; try again
            }
        }

        assertEquals("Lakeshore Grand", cached.getSearchResults().getSolutionList().get(0).getHotelName());
    }

    @Test
    public void cachedExtendMyStayOptionsKeepTheHotelsLocationAndAddress() {
        Location.Address address = new Location.Address();
        address.setCity("Chicago");
        Location location = new Location();
        location.setAddress(address);
        ExtendMyStayHotelDetails details = new ExtendMyStayHotelDetails();
        details.setLocation(location);
        // The terms list and the room occupancy are set to empty values so the stored options are
        // complete enough to save and read back.
        details.setExtendMyStayTermsList(Collections.emptyList());
        ExtendMyStayHotelSolution solution = new ExtendMyStayHotelSolution();
        solution.setRoomOccupancy(new ExtendMyStayHotelSolution.RoomOccupancy());
        solution.setExtendMyStayHotelDetails(details);
        ExtendMyStayOptionsRS options = new ExtendMyStayOptionsRS();
        options.setHotelSolution(solution);
        // The options are written straight to the database with create(); last() waits for the
        // write's final emission before reading back under the same two keys.
        DataLayerRequest<ExtendMyStayOptionsModel, ExtendMyStayOptionsRS> store = new DataLayerRequest<>(
                new ExtendMyStayOptionsModel("7101", "c1"), ExtendMyStayOptionsRS.class, DataStoreRequestType.DATABASE);
        store.setData(options);
        dataAccessLayer.create(store).toBlocking().last();

        ExtendMyStayOptionsRS cached = dataAccessLayer.read(new DataLayerRequest<>(new ExtendMyStayOptionsModel("7101", "c1"),
                ExtendMyStayOptionsRS.class, DataStoreRequestType.DATABASE)).toBlocking().first();

        assertEquals("Chicago", cached.getHotelSolution().getExtendMyStayHotelDetails().getLocation().getAddress().getCity());
    }

    @Test
    public void cachedTripTakesTheTitleTheServerChangedSinceCaching() {
        // Two writes for the same customer and itinerary 7101; the read must return the second
        // title, so the later write replaces the earlier.
        cacheTrip("Stay in Chicago");
        cacheTrip("Extended stay in Chicago");

        TripSummaryModel trips = new TripSummaryModel(deviceInfo);
        trips.setCustomerId("90001");
        OrderSummarySearchResponseBody cached = dataAccessLayer.read(new DataLayerRequest<>(trips,
                OrderSummarySearchResponseBody.class, DataStoreRequestType.DATABASE)).toBlocking().first();

        assertEquals("Extended stay in Chicago", cached.getOrderSummaryList().get(0).getTitle());
    }

    /**
     * Stores one trip, with no order lines, under customer 90001 in the database only.
     */
    private void cacheTrip(String title) {
        OrderSummary trip = new OrderSummary();
        trip.setItineraryNumber(7101);
        trip.setTitle(title);
        trip.setOrderLineSummaryList(Collections.emptyList());
        OrderSummarySearchResponseBody body = new OrderSummarySearchResponseBody();
        body.setOrderSummaryList(Collections.singletonList(trip));
        TripSummaryModel trips = new TripSummaryModel(deviceInfo);
        trips.setCustomerId("90001");
        DataLayerRequest<TripSummaryModel, OrderSummarySearchResponseBody> store = new DataLayerRequest<>(trips,
                OrderSummarySearchResponseBody.class, DataStoreRequestType.DATABASE);
        store.setData(body);
        dataAccessLayer.create(store).toBlocking().last();
    }

    @Test
    public void unknownPlaceGivesNoHotels() {
        // An unknown destination gives an empty solution list, not an error.
        HotelSearchRS rs = dataAccessLayer.read(new DataLayerRequest<>(hotelSearch("Atlantis", 1, 1), HotelSearchRS.class,
                DataStoreRequestType.API)).toBlocking().first();

        assertTrue(rs.getSearchResults().getSolutionList().isEmpty());
    }

    @Test
    public void serverThatDoesNotAnswerGivesANetworkError() {
        // With the server stopped, the request fails with a DataLayerError whose code is 70010,
        // unwrapped from the RuntimeException the blocking call throws.
        server.stop();

        Throwable error = null;
        try {
            dataAccessLayer.read(new DataLayerRequest<>(hotelSearch("Paris", 1, 1), HotelSearchRS.class,
                    DataStoreRequestType.API)).toBlocking().first();
        } catch (RuntimeException e) {
            error = e.getCause();
        }

        assertTrue(String.valueOf(error), error instanceof DataLayerError);
        assertEquals("70010", ((DataLayerError) error).getErrorCode());
    }

    @Test
    public void bookingIsListedInTripsAndDetailsAndCancellationChangesIt() {
        HotelBookingDataLayerModel booking = new HotelBookingDataLayerModel(deviceInfo);
        booking.setOAuthToken("tok-90001");
        booking.setSearchResultReference(new SearchResultReference(new SearchResult("Hotel", "H200", null)));
        booking.setAmenities(Collections.emptyList());
        booking.setHotelGuests(Collections.singletonList(
                new GuestInfo(true, new Name("Ada", "Lovelace"), "5550100", null, "traveler@example.com")));
        // Booking goes through read() like the searches; the itinerary number comes back as text
        // and is parsed to a long for the checks below.
        HotelBookingRS booked = dataAccessLayer.read(new DataLayerRequest<>(booking, HotelBookingRS.class,
                DataStoreRequestType.API)).toBlocking().first();
        long itinerary = Long.parseLong(booked.getBookingConfirmation().getTripDetails().getItineraryNumber());

        // The new booking is the first trip listed and shows as booked.
        OrderSummary trip = trips().getOrderSummaryList().get(0);
        assertEquals(itinerary, trip.getItineraryNumber());
        assertEquals("Lakeshore Grand", trip.getHotelOrderLineSummary().getHotelReservationSummary().getHotelName());
        assertTrue(trip.getHotelOrderLineSummary().getHotelReservationSummary().isBooked());

        TripDetailsModel details = new TripDetailsModel(deviceInfo);
        details.setFenlarioItineraryNumber(itinerary);
        details.setOAuthToken("tok-90001");
        HotelRetrieveTripDetailsRS detailsRs = dataAccessLayer.read(new DataLayerRequest<>(details,
                HotelRetrieveTripDetailsRS.class, DataStoreRequestType.API)).toBlocking().first();
        assertEquals(String.valueOf(itinerary), detailsRs.getTripDetails().getItineraryNumber());

        // The cancellation request goes through read() too; afterwards a fresh trips request shows
        // the same reservation canceled.
        dataAccessLayer.read(new DataLayerRequest<>(new AutoCancellationRQ("traveler@example.com", itinerary, "HOTEL"),
                AutoCancellationSaveRS.class, DataStoreRequestType.API)).toBlocking().first();
        assertTrue(trips().getOrderSummaryList().get(0).getHotelOrderLineSummary().getHotelReservationSummary().isCanceled());
    }

    /**
     * Each call asks the API anew, so the second call sees the cancellation the first could not.
     */
    private OrderSummarySearchResponseBody trips() {
        TripSummaryModel trips = new TripSummaryModel(deviceInfo);
        trips.setCustomerId("90001");
        trips.setOAuthToken("tok-90001");
        return dataAccessLayer.read(new DataLayerRequest<>(trips, OrderSummarySearchResponseBody.class,
                DataStoreRequestType.API)).toBlocking().first();
    }

    private HotelSearchModel hotelSearch(String destination, int nights, int rooms) {
        HotelSearchModel model = new HotelSearchModel(deviceInfo);
        model.setDestination(destination);
        model.setHotelSearchType(HotelSearchType.ALL);
        // Check-in is 20 days from today; getTime() gives a separate Date, so moving the calendar
        // on by the nights afterwards leaves checkIn unchanged.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, 20);
        Date checkIn = day.getTime();
        day.add(Calendar.DAY_OF_YEAR, nights);
        model.setCheckInDate(checkIn);
        model.setCheckOutDate(day.getTime());
        model.setRooms(rooms);
        model.setAdults(2);
        return model;
    }

    /** An implementation whose every method does nothing and answers false, 0 or null. */
    @SuppressWarnings("unchecked")
    private static <T> T nothing(Class<T> type) {
        // Each call goes to the handler: boolean returns get FALSE, int returns 0, long returns
        // 0L, and every other return type, void included, gets null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> r = method.getReturnType();
            return r == boolean.class ? Boolean.FALSE : r == int.class ? 0 : r == long.class ? 0L : null;
        });
    }
}
