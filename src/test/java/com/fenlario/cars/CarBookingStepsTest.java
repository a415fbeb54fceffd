package com.fenlario.cars;

import static com.fenlario.cars.CarScreens.await;
import static com.fenlario.cars.CarScreens.findText;
import static com.fenlario.cars.CarScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fenlario.cars.booking.activity.CarsDetailsBookingActivity;
import com.fenlario.cars.confirmation.activity.CarsConfirmationActivityMVP;
import com.fenlario.cars.fullresults.activity.CarResultsActivity;
import com.fenlario.cars.model.search.CarSearchModelImpl;
import com.fenlario.common.travelerpayment.TravelerPaymentForms;
import com.fenlario.common.travelerpayment.activity.TravelerPaymentActivity;
import com.fenlario.hotels.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Calendar;

import apiserver.ApiServer;

/**
 * The booking screen's button asks for the first missing step, in order (driver, card, security
 * code, age), and only then offers the slider: a retail car of an agency that takes no card books
 * without one, the rental protection needs a card with its address, and China UnionPay can't pay
 * for the protection.
 */
@RunWith(RobolectricTestRunner.class)
public class CarBookingStepsTest {

    private ApiServer server;
    private CarsDetailsBookingActivity booking;

    @Before
    public void setUp() throws Exception {
        server = CarScreens.startServer();
    }

    @After
    public void tearDown() {
        CarScreens.stopServer(server);
    }

    @Test
    public void theBookButtonAsksForEachMissingStepBeforeTheSlider() throws Exception {
        booking = CarScreens.booking("San Francisco", "SFO");
        assertNotNull(await(booking, root -> findText(root, "Economy") != null));
        assertButton(R.string.car_enter_driver_info);

        // the agency takes no card for a retail rental: with the driver, only the age is left
        CarScreens.enterDriverAndCard(booking);
        assertButton(R.string.car_confirm_your_age);
        TextView age = booking.findViewById(R.id.age_confirm_text);
        int ageColor = age.getCurrentTextColor();
        tap(booking.findViewById(R.id.book_now_slider));
        assertNotEquals(ageColor, age.getCurrentTextColor());
        assertEquals(booking.getColor(R.color.fenlario_red), age.getCurrentTextColor());

        // the protection row: the protection needs a card, and the card form takes no China UnionPay for it
        tap(booking.findViewById(R.id.add_insurance_info));
        TravelerPaymentActivity form = TravelerPaymentForms.open(booking);
        tap(form.findViewById(R.id.add_rental_car_protection_yes_text_view));
        tap(form.findViewById(R.id.continue_button));
        TravelerPaymentForms.enterCard(form, "6212345678901232", "Ada", "1 Main St", "San Francisco", "CA", "94105");
        assertFalse(form.isFinishing());
        assertNotNull(findText(form.getWindow().getDecorView(), form.getString(R.string.insurance_cannot_be_purchased_china_unionpay_error)));

        // a Visa: its security code comes from the card form; erased, it is asked for, and the button marks its field
        TravelerPaymentForms.fill(booking, form, "San Francisco", "CA", "94105");
        TextView cvv = booking.findViewById(R.id.cars_booking_review_cvv);
        assertEquals("123", String.valueOf(cvv.getText()));
        // beside it, the word that explains it, touched where it shows
        View cvvInfo = booking.findViewById(R.id.cars_booking_review_cvv_info);
        assertTrue(CarScreens.beside(cvv, cvvInfo));
        View page = booking.findViewById(R.id.cars_details_scroll_view);
        int[] at = new int[2];
        int[] pageAt = new int[2];
        cvvInfo.getLocationInWindow(at);
        page.getLocationInWindow(pageAt);
        page.scrollBy(0, at[1] - pageAt[1]);
        CarScreens.touch(cvvInfo);
        assertNotNull(findText(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(),
                booking.getString(R.string.booking_review_cvv_dialog_text)));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        cvv.setText("");
        assertButton(R.string.enter_cvv_code);
        tap(booking.findViewById(R.id.book_now_slider));
        assertEquals(booking.getString(R.string.error_message_20030), String.valueOf(cvv.getError()));

        cvv.setText("123");
        assertButton(R.string.car_confirm_your_age);
        ((CompoundButton) booking.findViewById(R.id.age_confirm_switch)).setChecked(true);
        assertButton(R.string.car_slide_to_book);
        assertEquals(View.VISIBLE, booking.findViewById(R.id.slider_to_book).getVisibility());
    }

    @Test
    public void aDiscountCodeTheStandInRefusesIsShownInTheDialogAValidOneLowersTheTotalItsRemovalRestoresItAndItIsBookedLess() throws Exception {
        booking = CarScreens.booking("San Francisco", "SFO");
        assertNotNull(await(booking, root -> findText(root, "$140.40") != null));

        // a code the stand-in does not know: the dialog opens again with its reason
        AlertDialog entry = applyCode("NOPE");
        assertNotNull(await(booking, root -> ShadowAlertDialog.getLatestAlertDialog() != entry));
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        TextView reason = refused.findViewById(R.id.discount_code_error);
        assertEquals(View.VISIBLE, reason.getVisibility());
        assertEquals("The coupon NOPE is not valid", String.valueOf(reason.getText()));
        assertNotNull(findText(booking.getWindow().getDecorView(), "$140.40"));

        // a code for cars past its end: the reason says it expired
        ((TextView) refused.findViewById(R.id.discount_code_entry)).setText("OLD5");
        refused.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertNotNull(await(booking, root -> ShadowAlertDialog.getLatestAlertDialog() != refused));
        AlertDialog expired = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The coupon OLD5 has expired", String.valueOf(((TextView) expired.findViewById(R.id.discount_code_error)).getText()));

        // 10 off the trip's 140.40
        ((TextView) expired.findViewById(R.id.discount_code_entry)).setText("CARS10");
        expired.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertNotNull(await(booking, root -> findText(root, "$130.40") != null));

        // the code removed: the trip's total again
        tap(booking.findViewById(R.id.promo_info));
        AlertDialog applied = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("CARS10", String.valueOf(((TextView) applied.findViewById(R.id.discount_code_entry)).getText()));
        tap(applied.findViewById(R.id.discount_code_remove));
        assertNotNull(findText(booking.getWindow().getDecorView(), "$140.40"));

        // applied again and booked: the confirmation's total is the trip's less the code
        applyCode("CARS10");
        assertNotNull(await(booking, root -> findText(root, "$130.40") != null));
        CarScreens.enterDriverAndCard(booking);
        CarsConfirmationActivityMVP confirmation = CarScreens.slideToConfirmation(booking);
        assertNotNull(findText(confirmation.getWindow().getDecorView(), "$130.40"));
    }

    @Test
    public void aCodeOnARentalUnderItsMinimumIsRefusedWithTheMinimumAsAPrice() throws Exception {
        // a day of the economy car: $46.80, under the $100.00 that the code asks for
        CarSearchModelImpl oneDay = CarScreens.search("San Francisco (SFO)", "SFO");
        Calendar dropOff = Calendar.getInstance();
        dropOff.setTime(oneDay.getPickUpDate());
        dropOff.add(Calendar.DAY_OF_YEAR, 1);
        oneDay.setDropOffDate(dropOff.getTime());
        CarResultsActivity results = CarScreens.results(oneDay).get();
        assertNotNull(await(results, root -> results.findViewById(R.id.cars_results_refine_button).isEnabled()));
        booking = CarScreens.openFirstCar(results).get();
        assertNotNull(await(booking, root -> findText(root, "$46.80") != null));

        AlertDialog entry = applyCode("CARS10");
        assertNotNull(await(booking, root -> ShadowAlertDialog.getLatestAlertDialog() != entry));
        assertEquals("The coupon CARS10 needs a trip of at least $100.00",
                String.valueOf(((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.discount_code_error)).getText()));
    }

    /** The promo row opens the discount dialog, which applies the code typed in. */
    private AlertDialog applyCode(String code) {
        tap(booking.findViewById(R.id.promo_info));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) dialog.findViewById(R.id.discount_code_entry)).setText(code);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    private void assertButton(int text) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(booking.getString(text), String.valueOf(((TextView) booking.findViewById(R.id.book_now_text)).getText()));
    }
}
