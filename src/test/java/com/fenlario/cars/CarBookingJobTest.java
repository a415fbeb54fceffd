package com.fenlario.cars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fenlario.common.account.AccountTestSupport;
import android.app.Application;

import com.fenlario.api.UserAgent;
import com.fenlario.car.api.response.booking.CarBookingRS;
import com.fenlario.car.api.response.booking.CarReservation;
import com.fenlario.car.api.response.booking.CarReservationDetails;
import com.fenlario.car.api.response.details.CarSearchDetailsRS;
import com.fenlario.car.api.response.mytrips.details.CarRetailCancellationRS;
import com.fenlario.car.api.response.mytrips.details.CarRetrieveTripDetailsRS;
import com.fenlario.cars.dataengine.CarDataProcessor;
import com.fenlario.cars.model.booking.CarBookingDataLayerModel;
import com.fenlario.cars.model.cancellation.CarCancellationModel;
import com.fenlario.cars.model.search.CarSearchDetailsModel;
import com.fenlario.common.DeviceInfo;
import com.fenlario.common.HwConfiguration;
import com.fenlario.common.PropertyManager;
import com.fenlario.common.Vertical;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.datalayer.util.HWDataLayerErrorUtils;
import com.fenlario.common.util.APIUtils;
import com.fenlario.errors.ResultError;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataObjects.user.CountryCode;
import com.fenlario.dataObjects.user.Traveler;
import com.fenlario.dataengine.DataProcessor;
import com.fenlario.mytrips.model.details.TripDetailsModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;

import apiserver.ApiServer;
import fenlario.com.hwdatalayer.access.impl.DataAccessLayer;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;

/**
 * Jobs 12, 13 and 17 against the API stand-in, through the requests the booking, pre-confirmation
 * and car trip details screens send: a car books with its driver and card and the confirmation
 * carries the car, the driver and the charges; the trip opens in trip details and is cancelled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarBookingJobTest {

    private ApiServer server;
    private DeviceInfo deviceInfo;
    private IDataAccessLayer dataAccessLayer;

    @Before
    public void setUp() throws Exception {
        // the screens take the answers on the main thread
        AccountTestSupport.answerOnTheCallingThread();
        server = ApiServer.start(18089);
        Application app = RuntimeEnvironment.getApplication();
        HwConfiguration.init(new PropertyManager().getEnvironment());
        deviceInfo = new DeviceInfo(app, "US", "USD");
        dataAccessLayer = new DataAccessLayer(app, new RequestMetadata(new UserAgent(app, new Logger(false)), deviceInfo),
                (IHwCrashlytics) none(IHwCrashlytics.class), (ISplunkLogger) none(ISplunkLogger.class));
    }

    @After
    public void tearDown() {
        server.stop();
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
    }

    private static Object none(Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
                method.getReturnType() == boolean.class ? Boolean.FALSE : null);
    }

    /** The booking request of CarsPreConfirmationModel for the chosen car, driver and card. */
    private CarBookingRS book(String resultId) {
        Traveler driver = new Traveler("Ada", "Lovelace", "ada@example.com", "5125550100",
                new CountryCode("US", "United States", "1"), true);
        CreditCardDto card = new CreditCardDto.CreditCardDtoBuilder()
                .withFirstName("Ada").withLastName("Lovelace").withCardType("VISA").withCardNumber("4111111111111111")
                .withCountry("US").withAddressOne("1 Main St").withCity("Springfield").withState("IL")
                .withZipcode("62701").withExpDate("08/39").build();
        card.setSecurityCode("123");
        CarBookingDataLayerModel model = new CarBookingDataLayerModel(deviceInfo.setVertical(Vertical.CAR));
        model.setSearchResultReference(DataProcessor.extractSearchResultReference(resultId, Vertical.CAR, ""));
        model.setPaymentInstrument(DataProcessor.extractPaymentInstrument(card));
        model.setDriverInfo(CarDataProcessor.extractDriverInfo(driver));
        model.setInsuranceSelected(false);
        model.setAcceptedDepositTerms(true);
        DataLayerRequest<CarBookingDataLayerModel, CarBookingRS> request =
                new DataLayerRequest<>(model, CarBookingRS.class, DataStoreRequestType.API);
        request.setShouldCacheResult(false);
        return dataAccessLayer.read(request).toBlocking().first();
    }

    @Test
    public void aCarThatIsGoneIsRefusedWithTheCarInventoryErrorThatEndsBooking() {
        try {
            book("C999");
            fail("a booking of a car that is gone");
        } catch (RuntimeException e) {
            // as the pre-confirmation screen converts it before routing it back to booking
            ResultError error = HWDataLayerErrorUtils.convertDataLayerErrorToResultError((DataLayerError) e.getCause(), Vertical.CAR);
            assertTrue(APIUtils.isCarInventoryError(error));
            assertFalse(APIUtils.isCarPaymentMethodError(error));
        }
    }

    private CarReservation tripDetails(String itinerary) {
        TripDetailsModel model = new TripDetailsModel(deviceInfo.setVertical(Vertical.CAR));
        model.setFenlarioItineraryNumber(Long.parseLong(itinerary));
        DataLayerRequest<TripDetailsModel, CarRetrieveTripDetailsRS> request =
                new DataLayerRequest<>(model, CarRetrieveTripDetailsRS.class, DataStoreRequestType.API);
        request.setShouldCacheResult(false);
        return dataAccessLayer.read(request).toBlocking().first().getTripDetails().getReservations().get(0);
    }

    @Test
    public void aCarBooksWithItsDriverAndCardAndTheConfirmationShowsTheRental() {
        // the booking screen's details of the chosen car
        CarSearchDetailsModel detailsModel = new CarSearchDetailsModel(deviceInfo.setVertical(Vertical.CAR));
        detailsModel.setResultId("C100");
        CarSearchDetailsRS detailsRS = dataAccessLayer.read(new DataLayerRequest<>(detailsModel, CarSearchDetailsRS.class,
                DataStoreRequestType.API)).toBlocking().first();
        assertEquals("Zipline Rentals", detailsRS.getMetadata().getRentalAgencyMetaData().getRentalAgencies().get(0).getName());
        assertEquals(4, detailsRS.getMetadata().getCarInfoMetaData().getCarInfoList().get(0).getSeating().getNumberOfAdults());

        CarBookingRS rs = book("C100");

        CarReservation reservation = rs.getBookingConfirmation().getTripDetails().getReservations().get(0);
        CarReservationDetails details = reservation.getReservationDetails();
        assertTrue(reservation.getInformation().getConfirmationCode().startsWith("CF"));
        assertEquals("Economy", details.getCarType().getCarTypeName());
        assertEquals("Ada Lovelace", details.getDriverName());
        assertEquals("Zipline Rentals", details.getRentalAgency().getAgencyName());
        // 39 a day with 20 % taxes, for the rental days booked
        int days = Integer.parseInt(details.getRentalDays());
        assertEquals(39f * days * 1.2f, details.getSummaryOfCharges().getTotal(), 0.05f);
    }

    @Test
    public void theBookedTripOpensInTripDetailsAndCanBeCancelled() {
        String itinerary = book("C200").getBookingConfirmation().getTripDetails().getItineraryNumber();
        CarReservation trip = tripDetails(itinerary);
        assertEquals("Compact", trip.getReservationDetails().getCarType().getCarTypeName());
        assertEquals("Booked", trip.getInformation().getBookingStatus());

        // the cancellation sheet's request
        CarCancellationModel cancellation = new CarCancellationModel(deviceInfo);
        cancellation.setItineraryNumber(itinerary);
        DataLayerRequest<CarCancellationModel, CarRetailCancellationRS> request =
                new DataLayerRequest<>(cancellation, CarRetailCancellationRS.class, DataStoreRequestType.API);
        request.setShouldCacheResult(false);
        dataAccessLayer.read(request).toBlocking().first();

        assertEquals("Canceled", tripDetails(itinerary).getInformation().getBookingStatus());
    }
}
