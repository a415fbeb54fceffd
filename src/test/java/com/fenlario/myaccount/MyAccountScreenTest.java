/*
 * Drives the my-account screens in Robolectric against a local API server started for each test.
 * Each test signs in on the sign-in screen and then builds MyAccountActivity from the intent the
 * drawer's helper makes. It taps views, builds the edit activity from the intent the screen
 * started, and passes that child's result code and intent back with receiveResult so the profile
 * or list reloads. save seeds account records by posting as the signed-in user to the
 * profile-update endpoint, and posting "{}" to the profile endpoint reads the stored account back.
 * Waits on loaded data go through AccountTestSupport.waitUntil, and headedBy and besideItsLabel
 * check layout by comparing window coordinates.
 */
package com.fenlario.myaccount;

import static com.fenlario.common.account.AccountTestSupport.postAsSignedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlario.common.account.AccountTestSupport;
import com.fenlario.common.citypicker.CityPickerDialog;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.common.editpayment.activity.EditPaymentActivity;
import com.fenlario.common.editprofile.activity.EditProfileActivity;
import com.fenlario.common.edittraveler.activity.EditTravelerActivity;
import com.fenlario.common.signin.activity.SignInActivity;
import com.fenlario.common.travelerpayment.TravelerPaymentForms;
import com.fenlario.common.view.HwTextInputLayout;
import com.fenlario.home.activity.HomePageActivity;
import com.fenlario.hotels.FenlarioApp;
import com.fenlario.hotels.R;
import com.fenlario.myaccount.activity.MyAccountActivity;
import com.fenlario.user.util.UserUtils;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import apiserver.ApiServer;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;

/**
 * My account, edit profile, edit payment methods, edit travelers
 * and sign out, signed in on the sign-in screen, against the API stand-in: the screen the
 * drawer opens shows the profile, the saved travelers and the saved cards, a profile, card or
 * traveler edited from it is saved and shown on return, and the drawer's sign out forgets the session and goes home.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAccountScreenTest {

    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server on the same fixed
     * port.
     */
    private ApiServer server;
    /**
     * Cast to the app class to reach its dependency graph, and passed as the Context to UserUtils
     * and getSharedPreferences.
     */
    private FenlarioApp app;

    @Before
    public void setUp() throws Exception {
        // the main thread as the device has it, whatever hook an earlier test left
        RxAndroidPlugins.getInstance().reset();
        // Also resets AndroidSchedulers, not just the plugin hook, so the main-thread scheduler is
        // set up again from the reset plugins.
        AndroidSchedulers.reset();
        // The settings test uses the same port 18089, so a server left running by one test would
        // hold the port the next one needs.
        server = ApiServer.start(18089);
        app = (FenlarioApp) RuntimeEnvironment.getApplication();
        // a spinner tells of its first selection on the next layout, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheProfileTheTravelersAndTheCards() throws Exception {
        // Seeds a saved traveler; its first and last name are what the travelers tab must list.
        save("{\"AccountData\":{\"xsi:type\":\"TravelerInfo\",\"FirstName\":\"Grace\",\"LastName\":\"Hopper\"}}");
        // Seeds a saved card; its cardNickName is the text the payments tab must show.
        save("{\"PaymentCard\":{\"CardNumber\":\"4111111111111111\",\"cardNickName\":\"Travel card\",\"PaymentCardType\":\"VI\","
                + "\"ExpirationDate\":\"2028-12\",\"CardHolderInfo\":{\"FirstName\":\"Ada\",\"LastName\":\"Lovelace\"}}}");
        // Signing in happens after seeding, so the account the screen loads already holds the
        // traveler and the card.
        MyAccountActivity screen = signedInMyAccount();
        TextView name = screen.findViewById(R.id.my_account_profile_card_name);
        // The profile arrives asynchronously, so the test waits for the name before reading the
        // other profile fields.
        AccountTestSupport.waitUntil(() -> "Ada Lovelace".contentEquals(name.getText()));
        // The email is the address used to sign in in signedInMyAccount.
        assertEquals("traveler@example.com", ((TextView) screen.findViewById(R.id.my_account_email)).getText().toString());
        // each detail reads beside its label
        assertTrue(besideItsLabel(screen.findViewById(R.id.my_account_country), "Country"));
        // besideItsLabel finds the label by its text anywhere in the window and requires the same
        // top and a smaller left than the value.
        assertTrue(besideItsLabel(screen.findViewById(R.id.my_account_first_name), "First name"));

        ((TabLayout) screen.findViewById(R.id.my_account_tab_layout)).getTabAt(1).select();
        // Tab 1 is the travelers list, whose row views exist only after its data loads, so the
        // test waits for the row id to appear.
        AccountTestSupport.waitUntil(() -> screen.findViewById(R.id.traveler_list_name) != null);
        assertEquals("Grace Hopper", ((TextView) screen.findViewById(R.id.traveler_list_name)).getText().toString());
        // headedBy checks the list's "on file" heading is shown, reads this text and sits above
        // the first row.
        assertTrue(headedBy(screen.findViewById(R.id.traveler_list_name), "Travelers on file"));
        ((TabLayout) screen.findViewById(R.id.my_account_tab_layout)).getTabAt(2).select();
        // Tab 2 is the payments list, which is also waited for by row id.
        AccountTestSupport.waitUntil(() -> screen.findViewById(R.id.paymentlist_payment_name) != null);
        assertEquals("Travel card", ((TextView) screen.findViewById(R.id.paymentlist_payment_name)).getText().toString());
        // Both tabs share the onFileText heading id, so the heading text tells the two lists
        // apart.
        assertTrue(headedBy(screen.findViewById(R.id.paymentlist_payment_name), "Cards on file"));
    }

    @Test
    public void showsAUsPhoneNumberOfFewerThanSixDigitsUngrouped() throws Exception {
        // A profile whose phone has only five digits; the screen must show it exactly as stored,
        // with no grouping inserted.
        save("{\"AccountData\":{\"xsi:type\":\"CustomerProfile\",\"EmailAddress\":\"traveler@example.com\",\"FirstName\":\"Ada\","
                + "\"LastName\":\"Lovelace\",\"PrimaryPhoneNumber\":\"55501\",\"PostalCode\":\"94105\",\"Country\":\"US\"}}");
        MyAccountActivity screen = signedInMyAccount();
        TextView phone = screen.findViewById(R.id.my_account_phone_number);
        // A grouped form of the number would never match "55501", so the wait would time out.
        AccountTestSupport.waitUntil(() -> "55501".contentEquals(phone.getText()));
    }

    @Test
    public void drawerSignOutForgetsTheSessionAndGoesHome() throws Exception {
        // No records are seeded, so this test depends only on the session.
        MyAccountActivity screen = signedInMyAccount();
        ListView drawer = screen.findViewById(R.id.nav_drawer_list);
        int row = 0;
        // Scans the drawer's items by their text until it finds the sign-out entry, so the test
        // does not depend on the entry's position.
        while (!"Sign Out".equals(drawer.getItemAtPosition(row))) {
            row++;
        }
        // Passes a freshly built row view, its position and its id, as the ListView's own tap
        // would.
        drawer.performItemClick(drawer.getAdapter().getView(row, null, drawer), row, drawer.getItemIdAtPosition(row));

        // Sign-out must clear three things: the stored OAuth token, the stored customer id and the
        // SDK profile's signed-in state.
        assertEquals(null, UserUtils.getOAuthTokenForUser(app));
        assertEquals(null, UserUtils.getCustomerId(app));
        assertFalse(app.getAppComponent().getAppSubcomponentBuilder().build().sdkCustomerProfile().isUserLoggedIn(app));
        // After signing out, the screen's next started activity is the home page.
        assertEquals(HomePageActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editedProfileIsSavedAndShownOnReturn() throws Exception {
        MyAccountActivity screen = signedInMyAccount();
        TextView name = screen.findViewById(R.id.my_account_profile_card_name);
        // Waits for the loaded profile first, since the edit button works only once the profile
        // has been read (see expiredSessionAsksToSignInAgainThenShowsTheProfile).
        AccountTestSupport.waitUntil(() -> "Ada Lovelace".contentEquals(name.getText()));
        screen.findViewById(R.id.my_account_edit_profile_button).performClick();
        // The popped intent is kept, because receiveResult must get the same intent to match the
        // request.
        Intent edit = shadowOf(screen).getNextStartedActivity();
        EditProfileActivity editScreen = Robolectric.buildActivity(EditProfileActivity.class, edit).setup().get();
        HwTextInputLayout firstName = editScreen.findViewById(R.id.edit_profile_fist_name);
        HwTextInputLayout phone = editScreen.findViewById(R.id.edit_profile_phone_number);
        HwTextInputLayout zip = editScreen.findViewById(R.id.edit_profile_zip_code);
        // The phone, zip and save views must be visible, not just present in the layout.
        assertTrue(phone.isShown() && zip.isShown() && editScreen.findViewById(R.id.save_changes).isShown());
        // An empty first name is left in so the first save is refused.
        firstName.setText("");
        // typeInto types with the given input type, so each field's own filters and formatters
        // take the text.
        TravelerPaymentForms.typeInto(editScreen.findViewById(R.id.edit_profile_last_name), "Byron", TravelerPaymentForms.NAME);
        TravelerPaymentForms.typeInto(phone, "4155550100", InputType.TYPE_CLASS_PHONE);
        TravelerPaymentForms.typeInto(zip, "94105", InputType.TYPE_CLASS_NUMBER);
        editScreen.findViewById(R.id.save_changes).performClick();
        // The refusal shows its message on the first-name field.
        assertTrue(AccountTestSupport.shows(firstName, "Please enter your first name."));
        // Runs any queued main-thread work, so a save or finish posted by the click would already
        // have happened before the next check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(editScreen.isFinishing());

        // After the name is restored, the same save goes through.
        firstName.setText("Ada");
        editScreen.findViewById(R.id.save_changes).performClick();
        AccountTestSupport.waitUntil(editScreen::isFinishing);
        // Passes the edit screen's result back to the account screen as the system would on
        // return.
        shadowOf(screen).receiveResult(edit, shadowOf(editScreen).getResultCode(), shadowOf(editScreen).getResultIntent());
        // The new last name is shown only after the result makes the account screen load the
        // profile again.
        AccountTestSupport.waitUntil(() -> "Ada Byron".contentEquals(name.getText()));
        assertEquals("94105", ((TextView) screen.findViewById(R.id.my_account_zip_code)).getText().toString());
        // Checks only the last seven digits, so the assertion holds whether or not the server
        // stores the phone with separators.
        assertTrue(postAsSignedIn("/account/profile", "{}").contains("5550100"));
    }

    @Test
    public void profileEditPastTheUpdateWindowAsksToSignInAgainThenSaves() throws Exception {
        MyAccountActivity screen = signedInMyAccount();
        // Waits for the loaded profile so the edit button is active.
        AccountTestSupport.waitUntil(() -> "Ada Lovelace".contentEquals(((TextView) screen.findViewById(R.id.my_account_profile_card_name)).getText()));
        // signed in half an hour ago: still signed in, but no longer allowed to change the account
        app.getSharedPreferences("hwSharedPrefs", Context.MODE_PRIVATE).edit().putString("oAuthDate",
                new SimpleDateFormat(AccountTestSupport.loginDateFormat(), Locale.US).format(new Date(System.currentTimeMillis() - 30 * 60_000))).commit();
        // The edit screen is opened after the sign-in date is moved back, so its save sees the
        // older date.
        screen.findViewById(R.id.my_account_edit_profile_button).performClick();
        EditProfileActivity editScreen = Robolectric.buildActivity(EditProfileActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        ((HwTextInputLayout) editScreen.findViewById(R.id.edit_profile_last_name)).setText("Byron");
        ((HwTextInputLayout) editScreen.findViewById(R.id.edit_profile_phone_number)).setText("4155550100");
        ((HwTextInputLayout) editScreen.findViewById(R.id.edit_profile_zip_code)).setText("94105");
        editScreen.findViewById(R.id.save_changes).performClick();
        // Instead of saving, the edit screen starts sign-in for a result.
        ShadowActivity.IntentForResult signIn = shadowOf(editScreen).getNextStartedActivityForResult();
        assertEquals(SignInActivity.class.getName(), signIn.intent.getComponent().getClassName());
        // The refused save has not reached the server.
        assertFalse(postAsSignedIn("/account/profile", "{}").contains("Byron"));

        // Clears the recorded last tap before the sign-in screen is used.
        AccountTestSupport.forgetTheLastTap();
        AccountTestSupport.signInOnTheScreen("traveler@example.com", "Secret123");
        // RESULT_OK with no data stands for a completed sign-in; the edit screen then sends the
        // pending save and closes.
        shadowOf(editScreen).receiveResult(signIn.intent, Activity.RESULT_OK, null);
        AccountTestSupport.waitUntil(editScreen::isFinishing);
        // The server's profile JSON now has the new last name.
        assertTrue(postAsSignedIn("/account/profile", "{}").contains("\"lastName\":\"Byron\""));
    }

    @Test
    public void travelerEditedFromTheTravelersTabIsSavedAndListed() throws Exception {
        // The traveler is marked primary, so the test can check the edit keeps that flag.
        save("{\"AccountData\":{\"xsi:type\":\"TravelerInfo\",\"primary\":true,\"FirstName\":\"Grace\",\"LastName\":\"Hopper\"}}");
        MyAccountActivity screen = signedInMyAccount();
        ((TabLayout) screen.findViewById(R.id.my_account_tab_layout)).getTabAt(1).select();
        AccountTestSupport.waitUntil(() -> screen.findViewById(R.id.traveler_list_edit) != null);
        // findViewById returns the first match, so this opens the first listed traveler's edit
        // form.
        screen.findViewById(R.id.traveler_list_edit).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        EditTravelerActivity editScreen = Robolectric.buildActivity(EditTravelerActivity.class, edit).setup().get();
        HwTextInputLayout lastName = editScreen.findViewById(R.id.last_name);
        assertTrue(lastName.isShown());
        // The form is filled from the chosen traveler.
        assertEquals("Hopper", lastName.getText().toString());
        // off the booking screen only the names are asked: the account has no phone to give the traveler
        lastName.setText("Murray");
        // The continue button saves the traveler, and the screen closes when the save is done.
        editScreen.findViewById(R.id.continue_button).performClick();
        AccountTestSupport.waitUntil(editScreen::isFinishing);

        shadowOf(screen).receiveResult(edit, shadowOf(editScreen).getResultCode(), shadowOf(editScreen).getResultIntent());
        // The new name shows once the returned result has made the list reload.
        AccountTestSupport.waitUntil(() -> "Grace Murray".contentEquals(((TextView) screen.findViewById(R.id.traveler_list_name)).getText()));
        // still the primary traveler
        assertTrue(postAsSignedIn("/account/profile", "{}").contains("\"primary\":true"));
    }

    @Test
    public void cardAddedFromThePaymentsTabIsSavedAndListed() throws Exception {
        // No card is seeded, so the payments tab offers only the add button.
        MyAccountActivity screen = signedInMyAccount();
        ((TabLayout) screen.findViewById(R.id.my_account_tab_layout)).getTabAt(2).select();
        // The add button lives in the tab's list, which loads asynchronously.
        AccountTestSupport.waitUntil(() -> screen.findViewById(R.id.paymentlist_payment_add) != null);
        screen.findViewById(R.id.paymentlist_payment_add).performClick();
        Intent add = shadowOf(screen).getNextStartedActivity();
        // The add form is built from the intent the screen started, passed through
        // AccountTestSupport.delivered.
        EditPaymentActivity addScreen = Robolectric.buildActivity(EditPaymentActivity.class, AccountTestSupport.delivered(add)).setup().get();
        // The action bar title tells the add form apart from the edit form ("Edit payment info",
        // checked in openCard).
        assertEquals("Add payment", addScreen.getSupportActionBar().getTitle().toString());
        // The second address line is typed before enterCard fills the rest of the form and submits
        // it.
        TravelerPaymentForms.typeInto(addScreen.findViewById(R.id.address_line_two), "Suite 300", TravelerPaymentForms.ADDRESS);
        TravelerPaymentForms.enterCard(addScreen, TravelerPaymentForms.CARD, "Ada", "1 Main St", "San Francisco", "CA", "94105");
        // The add screen closes only when the card has been saved.
        AccountTestSupport.waitUntil(addScreen::isFinishing);

        // The server's profile now holds the card, with its number masked except the last four
        // digits.
        assertTrue(postAsSignedIn("/account/profile", "{}").contains("************1111"));
        // Returning the result makes the payments list reload and show the new card.
        shadowOf(screen).receiveResult(add, shadowOf(addScreen).getResultCode(), shadowOf(addScreen).getResultIntent());
        AccountTestSupport.waitUntil(() -> screen.findViewById(R.id.paymentlist_payment_name) != null);

        // the card opened again shows its second line, and one typed there shows the next time
        EditPaymentActivity editScreen = openCard(screen, "Suite 300");
        TravelerPaymentForms.typeInto(editScreen.findViewById(R.id.address_line_two), "Unit 5", TravelerPaymentForms.ADDRESS);
        editScreen.findViewById(R.id.continue_button).performClick();
        AccountTestSupport.waitUntil(editScreen::isFinishing);
        // openCard does not return the intent it consumed, so the edit screen's own intent serves
        // as the request intent.
        shadowOf(screen).receiveResult(editScreen.getIntent(), shadowOf(editScreen).getResultCode(), shadowOf(editScreen).getResultIntent());
        // A third opening shows the edited second line.
        openCard(screen, "Unit 5");
    }

    @Test
    public void aCityPickerOverTheCardFormClosesWhenTheScreenIsRecreated() {
        // The card form is built straight from a plain intent, with no sign-in and no account
        // screen.
        ActivityController<EditPaymentActivity> form = Robolectric.buildActivity(EditPaymentActivity.class,
                new Intent(app, EditPaymentActivity.class)).setup();
        // as the form shows it for a zip of several cities
        CityPickerDialog picker = new CityPickerDialog();
        // The pick listener does nothing; the two entries make a list like the one the form would
        // offer.
        picker.set(pos -> { }, new ArrayList<>(Arrays.asList("Springfield, IL", "Springfield, MO")));
        picker.show(form.get().getSupportFragmentManager(), CityPickerDialog.TAG);
        // Runs the fragment transaction so the dialog is actually attached before the screen is
        // recreated.
        shadowOf(Looper.getMainLooper()).idle();
        form.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation the fragment manager holds no picker under its tag, so the dialog was
        // not restored with the screen.
        assertNull(form.get().getSupportFragmentManager().findFragmentByTag(CityPickerDialog.TAG));
    }

    /** Opens the listed card as its edit button does; its form shows the billing address's second line. */
    private static EditPaymentActivity openCard(MyAccountActivity screen, String line2) throws InterruptedException {
        // The list row views are rebuilt after each returned result, so the test waits for the
        // edit button again.
        AccountTestSupport.waitUntil(() -> screen.findViewById(R.id.paymentlist_payment_edit) != null);
        // This takes the first edit button in the window, that is, the first listed card.
        screen.findViewById(R.id.paymentlist_payment_edit).performClick();
        EditPaymentActivity editScreen = Robolectric.buildActivity(EditPaymentActivity.class,
                AccountTestSupport.delivered(shadowOf(screen).getNextStartedActivity())).setup().get();
        // The edit title shows that the form opened in edit mode, not add mode.
        assertEquals("Edit payment info", editScreen.getSupportActionBar().getTitle().toString());
        HwTextInputLayout shown = editScreen.findViewById(R.id.address_line_two);
        assertTrue(shown.isShown());
        // The field shows the second address line the server returned for this card.
        assertEquals(line2, shown.getText().toString());
        return editScreen;
    }

    @Test
    public void cardEditedFromThePaymentsTabIsSavedAndListed() throws Exception {
        // Seeds a card with a full US billing address, so the edit form opens with a street to
        // clear.
        save("{\"PaymentCard\":{\"CardNumber\":\"4111111111111111\",\"cardNickName\":\"Travel card\",\"PaymentCardType\":\"VI\","
                + "\"ExpirationDate\":\"2028-12\",\"CardHolderInfo\":{\"FirstName\":\"Ada\",\"LastName\":\"Lovelace\",\"BillingAddress\":"
                + "{\"AddressLine1\":\"1 Main St\",\"City\":\"San Francisco\",\"State\":\"CA\",\"PostalCode\":\"94105\",\"Country\":\"US\"}}}}");
        MyAccountActivity screen = signedInMyAccount();
        ((TabLayout) screen.findViewById(R.id.my_account_tab_layout)).getTabAt(2).select();
        AccountTestSupport.waitUntil(() -> screen.findViewById(R.id.paymentlist_payment_edit) != null);
        screen.findViewById(R.id.paymentlist_payment_edit).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        // The form is built from the intent the screen started, which carries the card.
        EditPaymentActivity editScreen = Robolectric.buildActivity(EditPaymentActivity.class, edit).setup().get();
        // a saved card keeps its number and holder: the traveler changes its billing address
        assertFalse(((HwTextInputLayout) editScreen.findViewById(R.id.cardholder_last_name)).getEditText().isEnabled());
        HwTextInputLayout street = editScreen.findViewById(R.id.address_line_one);
        HwTextInputLayout expiration = editScreen.findViewById(R.id.car_booking_payment_expiration);
        assertTrue(street.isShown());
        // an emptied street and a past expiration are each refused in their own words
        TravelerPaymentForms.typeInto(street, "", TravelerPaymentForms.ADDRESS);
        // "01/24" is a past month and year, given with a date input type so the field's date
        // handling applies.
        TravelerPaymentForms.typeInto(expiration, "01/24", InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
        editScreen.findViewById(R.id.continue_button).performClick();
        // The empty street is refused with its own message.
        assertTrue(AccountTestSupport.shows(street, "Please enter the billing address."));
        // The past date is refused with a different message on the expiration field.
        assertTrue(AccountTestSupport.shows(expiration, "Please enter an unexpired date, as MM/YY."));
        // While any field is refused, the form stays open.
        assertFalse(editScreen.isFinishing());

        // The expiration is fixed before the street, so neither error remains once the second
        // continue is pressed.
        TravelerPaymentForms.typeInto(expiration, "12/28", InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
        TravelerPaymentForms.typeInto(street, "2 Market St", TravelerPaymentForms.ADDRESS);
        editScreen.findViewById(R.id.continue_button).performClick();
        AccountTestSupport.waitUntil(editScreen::isFinishing);

        // A successful edit closes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(editScreen).getResultCode());
        assertTrue(postAsSignedIn("/account/profile", "{}").contains("2 Market St"));
        shadowOf(screen).receiveResult(edit, shadowOf(editScreen).getResultCode(), shadowOf(editScreen).getResultIntent());
        // The nickname is unchanged by the edit, so the list still shows it after reloading.
        AccountTestSupport.waitUntil(() -> "Travel card".contentEquals(((TextView) screen.findViewById(R.id.paymentlist_payment_name)).getText()));
    }

    @Test
    public void expiredSessionAsksToSignInAgainThenShowsTheProfile() throws Exception {
        // Signs in for real first, so the customer and device records exist before the stored
        // token is replaced.
        AccountTestSupport.signInOnTheScreen("traveler@example.com", "Secret123");
        // The graph is built after sign-in, so its customer profile reflects the signed-in state.
        ActivitySubcomponent appGraph = app.getAppComponent().getAppSubcomponentBuilder().build();
        // a token the server no longer knows
        UserUtils.persistLoginInfo("tok-expired", "90001", AccountTestSupport.loginDateFormat(), appGraph.sdkCustomerProfile(),
                appGraph.getDeviceInfo(), app);
        // The screen opens with the token the server rejects, so loading the profile fails.
        MyAccountActivity screen = myAccount(appGraph);
        // The failed load ends with the screen starting sign-in for a result, which is waited for.
        AccountTestSupport.waitUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult signIn = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SignInActivity.class.getName(), signIn.intent.getComponent().getClassName());

        // the profile is not read, so it cannot be edited yet
        View edit = screen.findViewById(R.id.my_account_edit_profile_button);
        // The edit button gets its click listener only after the profile is read, so it has none
        // yet.
        assertFalse(edit.hasOnClickListeners());

        // Signs in again, so a valid token is stored before the result is returned.
        AccountTestSupport.signInOnTheScreen("traveler@example.com", "Secret123");
        shadowOf(screen).receiveResult(signIn.intent, Activity.RESULT_OK, null);
        // The listener appears once the profile loads with the new token.
        AccountTestSupport.waitUntil(edit::hasOnClickListeners);
        assertEquals("Ada Lovelace", ((TextView) screen.findViewById(R.id.my_account_profile_card_name)).getText().toString());
    }

    /** Signs in on the sign-in screen, then opens my account as the drawer does. */
    private MyAccountActivity signedInMyAccount() throws InterruptedException {
        // Signs in with the same credentials in every test.
        AccountTestSupport.signInOnTheScreen("traveler@example.com", "Secret123");
        // Builds a fresh graph after sign-in, so the customer profile it hands out is signed in.
        return myAccount(app.getAppComponent().getAppSubcomponentBuilder().build());
    }

    /** My account, opened as the drawer opens it. */
    private static MyAccountActivity myAccount(ActivitySubcomponent appGraph) {
        // The helper needs an Activity as context, so a bare, never-set-up Activity is built just
        // for the call.
        Intent intent = appGraph.appHwActivityHelper().getMyAccountActivityIntent(Robolectric.buildActivity(Activity.class).get(),
                appGraph.sdkCustomerProfile());
        // setup() runs create through resume, so the screen starts loading the profile before it
        // is returned.
        return Robolectric.buildActivity(MyAccountActivity.class, intent).setup().get();
    }

    /** Whether the list row's heading, shown above it, reads the text. */
    private static boolean headedBy(View row, String heading) {
        // laid out as the next frame draws the rows
        shadowOf(Looper.getMainLooper()).idle();
        // Climbs from the row to whichever list contains it, travelers or payments; the heading is
        // a sibling of that list.
        View list = row;
        while (list.getId() != R.id.travelerListView && list.getId() != R.id.paymentListView) {
            list = (View) list.getParent();
        }
        TextView onFile = ((View) list.getParent()).findViewById(R.id.onFileText);
        int[] headingAt = new int[2];
        int[] rowAt = new int[2];
        // getLocationInWindow writes x to index 0 and y to index 1.
        onFile.getLocationInWindow(headingAt);
        row.getLocationInWindow(rowAt);
        // Only the tops are compared: a heading at y 120 and a row at y 180 gives true, and equal
        // tops give false.
        return onFile.isShown() && heading.contentEquals(onFile.getText()) && headingAt[1] < rowAt[1];
    }

    /** Whether the value shows on the line of its label, right of it. */
    private static boolean besideItsLabel(View value, String label) {
        // Finds the view in the window that shows the label text.
        TextView shown = AccountTestSupport.showing(value.getRootView(), label);
        int[] labelAt = new int[2];
        int[] valueAt = new int[2];
        // With no such label, the value cannot be beside it.
        if (shown == null) {
            return false;
        }
        shown.getLocationInWindow(labelAt);
        value.getLocationInWindow(valueAt);
        // Same top and the label further left: label at (16, 300) and value at (200, 300) gives
        // true; a value one pixel lower gives false.
        return value.isShown() && labelAt[1] == valueAt[1] && labelAt[0] < valueAt[0];
    }

    /** Saves a traveler or a card for the stand-in's account, as edit travelers and payments do. */
    private static void save(String body) throws Exception {
        // Posts the JSON body as the signed-in user to the profile-update endpoint.
        postAsSignedIn("/account/profile/update", body);
    }

}
