package com.fenlario.cars;

import static com.fenlario.cars.CarScreens.await;
import static com.fenlario.cars.CarScreens.findText;
import static com.fenlario.cars.CarScreens.lastStarted;
import static com.fenlario.cars.CarScreens.slide;
import static com.fenlario.cars.CarScreens.tap;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fenlario.cars.booking.activity.CarsDetailsBookingActivity;
import com.fenlario.cars.confirmation.activity.CarsConfirmationActivityMVP;
import com.fenlario.cars.confirmation.activity.CarsPreConfirmationActivity;
import com.fenlario.cars.dataobjects.CarBookingDataObject;
import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.common.travelerpayment.activity.TravelerPaymentActivity;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataObjects.user.CountryCode;
import com.fenlario.dataObjects.user.Traveler;
import com.fenlario.home.activity.HomePageActivity;
import com.fenlario.hotels.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

/**
 * Jobs 12 and 13 on their screens, in the app as FenlarioApp starts it, against the API stand-in:
 * a car tapped on the results is booked with the rental protection, a driver and a card; the
 * purchase goes home, which opens the confirmation of what the stand-in booked.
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
    }

    @Test
    public void aCarBooksWithProtectionDriverAndCardAndTheConfirmationShowsIt() throws Exception {
        CarsDetailsBookingActivity booking = CarScreens.booking("San Francisco", "SFO");
        assertNotNull(await(booking, root -> findText(root, "Economy") != null));
        // 3 days at 39 with 20 % taxes
        assertNotNull(findText(booking.getWindow().getDecorView(), "$140.40"));

        // the protection row: yes, continue; the driver form follows, and back returns the booking with it
        tap(booking.findViewById(R.id.add_insurance_info));
        Intent offer = lastStarted(booking, TravelerPaymentActivity.class);
        TravelerPaymentActivity protection = Robolectric.buildActivity(TravelerPaymentActivity.class, offer).setup().get();
        tap(protection.findViewById(R.id.add_rental_car_protection_yes_text_view));
        tap(protection.findViewById(R.id.continue_button));
        protection.onBackPressed();
        shadowOf(booking).receiveResult(offer, shadowOf(protection).getResultCode(), shadowOf(protection).getResultIntent());
        // and 11 a calendar day for the 4 calendar days of the rental
        assertNotNull(await(booking, root -> findText(root, "$184.40") != null));

        // the book button asks for the driver: the traveler and payment screen hands back the driver and the card
        tap(booking.findViewById(R.id.book_now_slider));
        Intent form = lastStarted(booking, TravelerPaymentActivity.class);
        CarBookingDataObject filled = Parcels.unwrap(form.getParcelableExtra(BookingModel.KEY));
        filled.setTraveler(new Traveler("Ada", "Lovelace", "ada@example.com", "4155550100",
                new CountryCode("US", "United States", "1"), true));
        filled.setPaymentMethod(new CreditCardDto.CreditCardDtoBuilder().withFirstName("Ada").withLastName("Lovelace")
                .withCardType("VISA").withCardNumber("4111111111111111").withExpDate("12/30").withCountry("US")
                .withAddressOne("1 Main St").withCity("San Francisco").withState("CA").withZipcode("94105").build());
        shadowOf(booking).receiveResult(form, Activity.RESULT_OK, new Intent().putExtra(BookingModel.KEY, Parcels.wrap(filled)));
        assertNotNull(await(booking, root -> findText(root, "Visa ending in 1111") != null));
        ((TextView) booking.findViewById(R.id.cars_booking_review_cvv)).setText("123");
        ((CompoundButton) booking.findViewById(R.id.age_confirm_switch)).setChecked(true);
        slide(booking.findViewById(R.id.slider_to_book));

        CarsPreConfirmationActivity purchase = Robolectric.buildActivity(CarsPreConfirmationActivity.class,
                lastStarted(booking, CarsPreConfirmationActivity.class)).setup().get();
        assertNotNull(await(purchase, root -> shadowOf(purchase).peekNextStartedActivity() != null));
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, lastStarted(purchase, HomePageActivity.class)).setup().get();
        CarsConfirmationActivityMVP confirmation = Robolectric.buildActivity(CarsConfirmationActivityMVP.class,
                lastStarted(home, CarsConfirmationActivityMVP.class)).setup().get();
        assertNotNull(await(confirmation, root -> findText(root, "Economy") != null));
        // the stand-in's booking: its confirmation code, the driver, and the charges with the protection
        assertNotNull(findText(confirmation.getWindow().getDecorView(), "CF700"));
        assertNotNull(findText(confirmation.getWindow().getDecorView(), "Ada Lovelace"));
        assertNotNull(findText(confirmation.getWindow().getDecorView(), "$184.40"));
    }
}
