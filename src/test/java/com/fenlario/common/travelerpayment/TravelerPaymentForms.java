package com.fenlario.common.travelerpayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.fenlario.common.account.AccountTestSupport;
import com.fenlario.common.travelerpayment.activity.TravelerPaymentActivity;
import com.fenlario.common.view.HwTextInputLayout;
import com.fenlario.hotels.R;
import com.fenlario.hotels.hwcclib.fields.CreditCardModuleNew;

import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * The traveler and payment forms as a traveler fills them: the screen a booking (or my account)
 * opened, the guest or driver and the card typed into their fields and each form's Continue tapped,
 * and the screen's result handed back to the screen that opened it, as the system does.
 */
public final class TravelerPaymentForms {

    public static final String EMAIL = "ada@example.com";
    private static final String PHONE = "4155550100";
    public static final String CARD = "4111111111111111";
    /** The keyboard each field asks for: its input type's class and variation. */
    public static final int NAME = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME;
    public static final int ADDRESS = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS;
    public static final int PASSWORD = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    public static final int SECURITY_CODE = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
    private static final int EMAIL_ADDRESS = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;

    private TravelerPaymentForms() {
    }

    /** The traveler and payment screen the opener started last, opened as the system opens it. */
    public static TravelerPaymentActivity open(Activity opener) {
        Intent last = null;
        for (Intent next; (next = shadowOf(opener).getNextStartedActivity()) != null; ) {
            if (TravelerPaymentActivity.class.getName().equals(next.getComponent().getClassName())) {
                last = next;
            }
        }
        assertNotNull(last);
        return Robolectric.buildActivity(TravelerPaymentActivity.class, AccountTestSupport.delivered(last)).setup().get();
    }

    /**
     * Fills each form the screen shows in turn until it closes: Ada Lovelace as the guest or
     * driver, the rental protection as it stands, and her Visa with its billing address (where a
     * card is asked for); hands the result back. Each form shows its title on the screen's bar.
     */
    public static void fill(Activity opener, TravelerPaymentActivity form, String city, String state, String zip) {
        for (int step = 0; step < 4 && !form.isFinishing(); step++) {
            assertTrue(!TextUtils.isEmpty(((Toolbar) form.findViewById(R.id.toolbar)).getTitle()));
            if (shown(form, R.id.first_name) != null) {
                enterTraveler(form, "Ada", "Lovelace");
            } else if (shown(form, R.id.add_rental_car_protection_switch) != null) {
                tap(form.findViewById(R.id.continue_button));
            } else {
                enterCard(form, CARD, "Ada", "1 Main St", city, state, zip);
            }
        }
        assertTrue(form.isFinishing());
        shadowOf(opener).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        // the opener shows its button again half a second after it returns
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Types the guest or driver into the traveler form and taps its Continue. */
    public static void enterTraveler(Activity form, String firstName, String lastName) {
        enterTraveler(form, firstName, lastName, EMAIL);
    }

    /** As enterTraveler, with the email given. */
    public static void enterTraveler(Activity form, String firstName, String lastName, String email) {
        enterTraveler(form, firstName, lastName, email, PHONE);
    }

    /** As enterTraveler, with the email and phone given. */
    public static void enterTraveler(Activity form, String firstName, String lastName, String email, String phone) {
        type(form, R.id.first_name, firstName, NAME);
        type(form, R.id.last_name, lastName, NAME);
        type(form, R.id.email, email, EMAIL_ADDRESS);
        type(form, R.id.phone_number, phone, InputType.TYPE_CLASS_PHONE);
        tap(shown(form, R.id.continue_button));
    }

    /**
     * Types the card (expiring 12/30, security code 123) and, where the form asks for them, the
     * cardholder's last name Lovelace and the billing address, then taps Continue.
     */
    public static void enterCard(Activity form, String number, String firstName, String street, String city, String state, String zip) {
        CreditCardModuleNew card = form.findViewById(R.id.credit_card_module);
        card.getCreditCardNumberEditField().setText(number);
        card.getCreditCardExpirationEditField().setText("12/30");
        card.getCreditCardSecurityCodeEditField().setText("123");
        type(form, R.id.cardholder_first_name, firstName, NAME);
        type(form, R.id.cardholder_last_name, "Lovelace", NAME);
        type(form, R.id.address_line_one, street, ADDRESS);
        type(form, R.id.zipcode, zip, InputType.TYPE_CLASS_NUMBER);
        // the city and state open once the street or the zip code is typed
        type(form, R.id.city, city, ADDRESS);
        Spinner states = shown(form, R.id.state_spinner);
        if (states != null) {
            for (int i = 0; i < states.getCount(); i++) {
                if (String.valueOf(states.getItemAtPosition(i)).startsWith(state + " ")) {
                    states.setSelection(i);
                }
            }
        }
        tap(shown(form, R.id.continue_button));
    }

    /** Types into the field if the form shows it. */
    private static void type(Activity form, int id, String text, int keyboard) {
        HwTextInputLayout field = shown(form, id);
        if (field != null) {
            typeInto(field, text, keyboard);
        }
    }

    /**
     * Types over the field's text as an on-screen keyboard does: the field is focused, and the
     * text goes through the input connection it opens, which asks for the keyboard given.
     * The field is an HwTextInputLayout or a plain text field.
     */
    public static void typeInto(View field, String text, int keyboard) {
        TextView edit = field instanceof HwTextInputLayout ? ((HwTextInputLayout) field).getEditText() : (TextView) field;
        edit.requestFocus();
        EditorInfo editorInfo = new EditorInfo();
        InputConnection connection = edit.onCreateInputConnection(editorInfo);
        assertNotNull(connection);
        assertEquals(keyboard, editorInfo.inputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION));
        connection.setSelection(0, edit.length());
        connection.commitText(text, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the current form (not the screen's own bar or button) if it is shown. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T shown(Activity form, int id) {
        View view = form.findViewById(R.id.booking_fragment_container) != null
                ? form.findViewById(R.id.booking_fragment_container).findViewById(id) : form.findViewById(id);
        return view != null && view.isShown() ? (T) view : null;
    }

    /** A tap on a shown view, a moment after the last one (a screen takes no double taps); the form answers. */
    private static void tap(View view) {
        assertTrue(view != null && view.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
