package com.fenlario.cars;

import static com.fenlario.cars.CarScreens.await;
import static com.fenlario.cars.CarScreens.beside;
import static com.fenlario.cars.CarScreens.findText;
import static com.fenlario.cars.CarScreens.lastStarted;
import static com.fenlario.cars.CarScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenlario.cars.booking.activity.CarsDetailsBookingActivity;
import com.fenlario.cars.confirmation.activity.CarsConfirmationActivityMVP;
import com.fenlario.cars.fullresults.activity.CarResultsActivity;
import com.fenlario.cars.model.search.CarSearchModelImpl;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.travelerpayment.TravelerPaymentForms;
import com.fenlario.common.travelerpayment.activity.TravelerPaymentActivity;
import com.fenlario.hotels.R;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;
import com.fenlario.hotels.results.activity.HotelMixedResultsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import apiserver.ApiServer;

/**
 * Car booking and purchase on their screens, in the app as FenlarioApp starts it, against the API stand-in:
 * a car tapped on the results is booked with the rental protection, a driver and a card; the
 * purchase goes home, which opens the confirmation of what the stand-in booked, and its hotel offer
 * searches hotels where and when the car is rented. Booked without the
 * protection, the confirmation offers the insurance partner's cover (on in the remote variables):
 * a quote for the card's state, or the partner's generic page.
 */
@RunWith(RobolectricTestRunner.class)
public class CarBookingJobTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = CarScreens.startServer();
    }

    @After
    public void tearDown() {
        CarScreens.stopServer(server);
        LeanPlumVariables.CAR_INSURANCE_IN_CONFIRMATION_SCREEN = false;
    }

    @Test
    public void aCarBooksWithProtectionDriverAndCardAndTheConfirmationShowsIt() throws Exception {
        CarsDetailsBookingActivity booking = CarScreens.booking("San Francisco", "SFO");
        assertNotNull(await(booking, root -> findText(root, "Economy") != null));
        // 3 days at 39 with 20 % taxes
        assertNotNull(findText(booking.getWindow().getDecorView(), "$140.40"));
        // a car without a picture: its agency right under its models, no empty picture's room between them
        assertEquals(0, booking.findViewById(R.id.car_display_image).getHeight());

        // the protection row: yes, continue; the driver form follows, and back returns the booking with it
        tap(booking.findViewById(R.id.add_insurance_info));
        Intent offer = lastStarted(booking, TravelerPaymentActivity.class);
        TravelerPaymentActivity protection = Robolectric.buildActivity(TravelerPaymentActivity.class, offer).setup().get();
        // each cover beside its icon, and the answers side by side
        assertTrue(beside(protection.findViewById(R.id.add_rental_car_protection_options_copy1_car_icon),
                protection.findViewById(R.id.add_rental_car_protection_options_copy1)));
        assertTrue(beside(protection.findViewById(R.id.add_rental_car_protection_no_text_view),
                protection.findViewById(R.id.add_rental_car_protection_yes_text_view)));
        tap(protection.findViewById(R.id.add_rental_car_protection_yes_text_view));
        tap(protection.findViewById(R.id.continue_button));
        protection.onBackPressed();
        shadowOf(booking).receiveResult(offer, shadowOf(protection).getResultCode(), shadowOf(protection).getResultIntent());
        // and 11 a calendar day for the 4 calendar days of the rental
        assertNotNull(await(booking, root -> findText(root, "$184.40") != null));
        // the rows read across: the driver beside its icon, the total beside its label, the age switch beside
        // its words; a retail car has no Hot Rate savings row
        View driver = booking.findViewById(R.id.driver_info);
        assertTrue(beside(driver.findViewById(R.id.booking_info_icon), driver.findViewById(R.id.booking_info_text)));
        assertTrue(beside(booking.findViewById(R.id.payment_title), booking.findViewById(R.id.payment_due)));
        assertTrue(beside(booking.findViewById(R.id.age_confirm_switch), booking.findViewById(R.id.age_confirm_text)));
        assertFalse(booking.findViewById(R.id.car_booking_hotrate_savings_line_item).isShown());

        SimpleDateFormat day = new SimpleDateFormat("MMM d, yyyy", Locale.US);
        String sent = day.format(new Date());
        CarsConfirmationActivityMVP confirmation = CarScreens.bookAndConfirm(booking);
        // the stand-in's booking: its confirmation code, the driver and their email, and the charges with the protection
        assertNotNull(findText(confirmation.getWindow().getDecorView(), "CF700"));
        assertNotNull(findText(confirmation.getWindow().getDecorView(), "Ada Lovelace"));
        assertNotNull(findText(confirmation.getWindow().getDecorView(), TravelerPaymentForms.EMAIL));
        assertNotNull(findText(confirmation.getWindow().getDecorView(), "$184.40"));
        assertTrue(beside(confirmation.findViewById(R.id.payment_title), confirmation.findViewById(R.id.payment_due)));
        // a retail booking is asked no survey
        assertFalse(confirmation.findViewById(R.id.post_booking_survey_module_container).isShown());
        // booked today, to the day (the day it was sent, or the next should midnight pass meanwhile)
        assertTrue(findText(confirmation.getWindow().getDecorView(), "Booked on " + sent) != null
                || findText(confirmation.getWindow().getDecorView(), "Booked on " + day.format(new Date())) != null);

        // scrolled down to the driver, the page offers a hotel where the car is picked up, for the rental's days
        CarScreens.scrollToTheEnd(confirmation.findViewById(R.id.confirmation_scrollview));
        CarScreens.touch(confirmation.findViewById(R.id.old_style_cross_sell));
        Intent hotels = shadowOf(confirmation).getNextStartedActivity();
        assertEquals(HotelMixedResultsActivity.class.getName(), hotels.getComponent().getClassName());
        HotelSearchModelDataObject stay = Parcels.unwrap(hotels.getParcelableExtra(HotelSearchModelDataObject.KEY));
        assertEquals("San Francisco (SFO)", stay.getDestination());
        // counted in calendar days: across a daylight-saving change the days are an hour short or long
        assertEquals(3, ChronoUnit.DAYS.between(LocalDate.ofInstant(stay.getCheckInDate().toInstant(), ZoneId.systemDefault()),
                LocalDate.ofInstant(stay.getCheckOutDate().toInstant(), ZoneId.systemDefault())));
    }

    @Test
    public void aCarReturnedEarlierInTheDayThanItWasPickedUpIsOfferedProtectionForEachCalendarDay() throws Exception {
        // picked up at 10:30 and returned at 10:00 three days later: 4 calendar days at 11
        CarSearchModelImpl search = CarScreens.search("San Francisco (SFO)", "SFO");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, 10);
        day.set(Calendar.HOUR_OF_DAY, 10);
        day.set(Calendar.MINUTE, 30);
        search.setPickUpDate(day.getTime());
        day.add(Calendar.DAY_OF_YEAR, 3);
        day.set(Calendar.MINUTE, 0);
        search.setDropOffDate(day.getTime());
        ActivityController<CarResultsActivity> results = CarScreens.results(search);
        assertNotNull(await(results.get(), root -> results.get().findViewById(R.id.cars_results_refine_button).isEnabled()));
        CarsDetailsBookingActivity booking = CarScreens.openFirstCar(results.get()).get();
        assertNotNull(await(booking, root -> findText(root, "Economy") != null));
        tap(booking.findViewById(R.id.add_insurance_info));
        TravelerPaymentActivity protection = Robolectric.buildActivity(TravelerPaymentActivity.class,
                lastStarted(booking, TravelerPaymentActivity.class)).setup().get();
        assertNotNull(findText(protection.getWindow().getDecorView(), "$44.00 total"));
    }

    @Test
    public void withoutProtectionTheInsuranceOfferOpensThePartnersQuoteOrWithoutAStateItsGenericPage() throws Exception {
        LeanPlumVariables.CAR_INSURANCE_IN_CONFIRMATION_SCREEN = true;
        // Ace takes a card even without the protection, and its address gives the state
        CarsDetailsBookingActivity booking = CarScreens.booking("Seattle", "SEA");
        assertNotNull(await(booking, root -> findText(root, "$115.50") != null));
        CarsConfirmationActivityMVP confirmation = CarScreens.bookAndConfirm(booking);
        // the offer opens the partner's quote page that the stand-in made from the driver, the card's
        // address and the rental, posted with the token it issued to the agency
        tap(confirmation.findViewById(R.id.add_insurance_cta));
        assertNotNull(await(confirmation, root -> shadowOf(confirmation).peekNextStartedActivity() != null));
        Uri quote = shadowOf(confirmation).getNextStartedActivity().getData();
        assertEquals("127.0.0.1:" + server.port(), quote.getAuthority());
        assertEquals("/es-api/quote", quote.getPath());
        assertEquals("Lovelace", quote.getQueryParameter("lastName"));
        assertEquals("CA", quote.getQueryParameter("state"));
        assertEquals("115.5", quote.getQueryParameter("cost"));

        // Zipline takes no card without the protection, so the booking drops the one typed in:
        // with no state, the offer opens the partner's generic page
        booking = CarScreens.booking("San Francisco", "SFO");
        assertNotNull(await(booking, root -> findText(root, "$140.40") != null));
        CarScreens.enterDriverAndCard(booking);
        CarsConfirmationActivityMVP generic = CarScreens.slideToConfirmation(booking);
        tap(generic.findViewById(R.id.add_insurance_cta));
        assertEquals(Uri.parse("http://127.0.0.1:" + server.port() + "/acmetravel2"),
                shadowOf(generic).getNextStartedActivity().getData());
    }
}
