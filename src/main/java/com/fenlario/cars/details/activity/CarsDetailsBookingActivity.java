package com.fenlario.cars.details.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlario.api.response.API_RS;
import com.fenlario.api.response.car.booking.CarTravelerAdvisory;
import com.fenlario.api.response.car.details.CarDetailSolution;
import com.fenlario.api.response.car.details.CarSearchDetailsRS;
import com.fenlario.api.response.car.details.CarSearchResultDetails;
import com.fenlario.api.response.car.details.CarSolution;
import com.fenlario.api.response.car.search.CarInfo;
import com.fenlario.api.response.car.search.CarSearchCriteria;
import com.fenlario.car.api.response.search.RentalAgencies;
import com.fenlario.api.response.hotel.customer.CustomerProfileRS;
import com.fenlario.api.response.hotel.login.LoginRS;
import com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS;
import com.fenlario.car.model.search.CarSearchModel;
import com.fenlario.car.model.search.CarSearchResultModel;
import com.fenlario.cars.activity.HwCarsFragmentActivity;
import com.fenlario.cars.booking.activity.CarsBookingActivity;
import com.fenlario.cars.booking.fragment.CarsBookingDiscountDialog;
import com.fenlario.cars.common.api.service.MobileCarApiRequestService;
import com.fenlario.cars.common.fragment.CarsBookingInfoFragment;
import com.fenlario.cars.common.fragment.CarsInformationFragment;
import com.fenlario.cars.common.fragment.CarsTermsAndConditionsFragment;
import com.fenlario.cars.common.fragment.CarsTripSummaryFragment;
import com.fenlario.cars.confirmation.activity.CarsConfirmationActivity;
import com.fenlario.cars.dataobjects.CarBookingDataObject;
import com.fenlario.cars.dataobjects.CarBookingErrorDataObject;
import com.fenlario.cars.dataobjects.CarsInformationDataObject;
import com.fenlario.common.Vertical;
import com.fenlario.common.api.service.mktg.MobileMktgApiRequestService;
import androidx.fragment.app.FragmentTransaction;
import com.fenlario.common.view.AnnouncingScrollView;
import com.fenlario.common.view.ScrollViewEventListener;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataObjects.billing.PaymentMethod;
import com.fenlario.dataObjects.request.customer.ProfileType;
import com.fenlario.dataObjects.user.Traveler;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.HwError;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.R;
import com.fenlario.hotels.booking.fragment.ServiceListenerAdapter;
import com.fenlario.hotels.common.notication.HwAlertDialogFragment;
import com.fenlario.hotels.common.notication.Notifier;
import com.fenlario.hotels.common.util.ErrorUtils;
import com.fenlario.hotels.fragment.HwFragmentActivity;
import com.fenlario.hotels.validation.booking.CreditCardValidator;
import com.fenlario.hotels.validation.booking.SecurityCodeValidator;
import com.fenlario.hotels.validation.booking.TravelerValidator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Activity for showing car details and allowing booking
 * This handles all the flow off showing the details for a car
 * retrieving and validating information as it goes through
 * the process of showing details and booking information
 */
public class CarsDetailsBookingActivity extends HwCarsFragmentActivity implements TextWatcher, CarsBookingDiscountDialog.DiscountDialogListener, CarsBookingInfoFragment.OnPromoCodeClickedListener, CarsTermsAndConditionsFragment.AgeRequirementListener, ScrollViewEventListener, HwAlertDialogFragment.OnAcknowledgeListener {

    /**
     * Assigned by CarsDetailsBookingActivity$$InjectAdapter.injectMembers. The injected fields are
     * package-private so that the adapter, which is in the same package, can set them directly.
     */
    @Inject
    MobileCarApiRequestService carApiService;

    @Inject
    MobileMktgApiRequestService mktgApiService;

    @Inject
    SecurityCodeValidator securityCodeValidator;

    @Inject
    TravelerValidator travelerValidator;

    @Inject
    CreditCardValidator creditCardValidator;

    @Inject
    ErrorUtils errorUtils;

    // Information getting passed into/out of the class
    private CarDetailSolution detailSolution;
    private CarsInformationDataObject informationDataObject;
    private CarBookingDataObject bookingDataObject;
    private CarSearchResultDetails searchResultDetails;
    private CarSearchResultModel searchResultModel;
    private CarBookingErrorDataObject bookingError;
    /**
     * Result id of the car solution passed in the intent. When search results must be refreshed,
     * it goes back to the caller as the booking error message.
     */
    private String resultId;
    private CarSolution carSolution;

    // State information used in this class
    private boolean pendingDetailsRequest;
    private boolean pendingBookingError;
    /**
     * Last security code typed. It is copied onto the selected card on every edit and again before
     * confirmation.
     */
    private String cvvCode;
    /**
     * True when the detail solution's opacity code is "o", in any case. Opaque bookings always
     * require a card and a security code before booking.
     */
    private boolean opaque;
    /**
     * Held so that removeLayoutListener can remove the same instance. Only the most recently added
     * listener is held here.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    // UI specific elements
    private TextView bookingRulesText;
    private Button bookNowButton;
    private AnnouncingScrollView scrollView;
    /**
     * Measured size of the content view, set on every global layout pass. onScrollChanged reads
     * it, so it is null until the first layout pass has run.
     */
    private Point screenSize;

    /**
     * Reads the car solution from the intent and starts the details request. It then wires the
     * scroll and layout listeners around the book button. If the extras or the solution are
     * missing, it finishes with result 12246503.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(null);

        // set the layout holding the booking fragments
        setContentView(R.layout.cars_details_booking_activity);

        // Looked up before the restore check so later button updates have it even when onCreate
        // returns early below.
        bookNowButton = (Button) findViewById(R.id.book_now_button);

        // create the booking data record to hold this session
        if (bookingDataObject == null) {
            bookingDataObject = new CarBookingDataObject();
        }

        // keep track of detail retrieved for cars
        if (detailSolution == null) {
            detailSolution = new CarDetailSolution();
        }
        // if restored with the fragments already in place, nothing more needs to be set up
        if (savedInstanceState != null) {

            // reference to this fragment at creation signifies that the app was restore
            CarsBookingInfoFragment carsBookingInfoFragment = (CarsBookingInfoFragment)
                    getSupportFragmentManager().findFragmentByTag(CarsBookingInfoFragment.FRAGMENT_CLASS_NAME);

            // all done here if the booking info fragment was found, the rest of the activity would have been restored
            if (carsBookingInfoFragment != null) {
                // Returning here skips the details request, the bookingRulesText and scrollView
                // lookups, and addLayoutListener.
                return;
            }
        }

        // retrieve the car detail solution and with it retrieve the rest of the information needed
        if (getIntent() != null && getIntent().getExtras() != null) {

            try {

                // A missing "Cars_Detail_Solution_Key" extra leaves solution null. The
                // NullPointerException from getResultID is caught below and ends the activity.
                CarSolution solution = Parcels.unwrap(getIntent().getExtras().getParcelable("Cars_Detail_Solution_Key"));
                resultId = solution.getResultID();
                carSolution = solution;
                // get the car details based on the car id and solution.
                carApiService.requestDetails(solution, new CarDetailsServiceListener());
                // get the search result model
                searchResultModel = Parcels.unwrap(getIntent().getExtras().getParcelable("carSearchResultDataObject"));

            } catch (NullPointerException npe) {

                // Finishes with result code 12246503 and no data, so the caller receives no
                // CarBookingErrorDataObject on this path.
                setResult(12246503, null);
                finish();
                return;
            }
        } else {

            // Same result as a failed unwrap: code 12246503 and no data intent.
            setResult(12246503, null);
            finish();
            return;
        }

        bookingRulesText = (TextView) findViewById(R.id.booking_rules_text);
        scrollView = (AnnouncingScrollView) findViewById(R.id.cars_details_scroll_view);
        scrollView.setScrollViewEventListener(this);
        // Registered after bookingRulesText is found. The listener places the button on the first
        // layout and on every later one.
        addLayoutListener();

        // Default result. showError replaces it with 12246503 and an error intent when a search
        // refresh is required.
        setResult(RESULT_OK);
    }

    /**
     * Request codes 1001 and 1002 come from goToTravelerInfo and goToPaymentInfo, and 1003 from
     * goToConfirmation. Code 1004 is handled like the first two. Nothing is read once the activity
     * is finishing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // only get the data if the activity is not finishing
        if (!isFinishing()) {

            switch (requestCode) {

                case 1001:
                case 1002:
                case 1004:

                    // A canceled result may still carry the edited CarBookingDataObject, so both
                    // OK and canceled replace the local copy.
                    if ((resultCode == RESULT_OK) || (resultCode == RESULT_CANCELED)) {

                        if (data != null) {

                            Bundle activityData = data.getExtras();

                            // update booking data
                            if (activityData != null && activityData.containsKey("CarBookingDataObject")) {

                                // update the booking data properties from the activity
                                bookingDataObject = Parcels.unwrap(activityData.getParcelable("CarBookingDataObject"));

                                final CarsBookingInfoFragment carsBookingInfoFragment = getBookingInfoFragment();

                                // bookingDataObject has already been replaced at this point.
                                // Returning skips the fragment refresh and updateBookNowButton.
                                if (carsBookingInfoFragment == null)
                                    return;

                                carsBookingInfoFragment.setBookingData(bookingDataObject);

                                // refresh the information in the booking fragment
                                carsBookingInfoFragment.updateTravelerView();

                                // check for opacity code to determine if insurance is offered
                                if (!bookingDataObject.getDetailSolution().getOpacityCode().equalsIgnoreCase("o")) {

                                    // Only retail cars (opacity code other than "o") set the
                                    // payment flag here. For opaque cars the fragment keeps its
                                    // current setting.
                                    if (bookingDataObject.isPaymentRequired()) {

                                        carsBookingInfoFragment.setPaymentRequired(true);

                                    } else {

                                        carsBookingInfoFragment.setPaymentRequired(false);
                                    }
                                }

                                // update the payment due
                                carsBookingInfoFragment.updatePaymentDue();

                                // update the traveler and payment views depending on new state of data
                                carsBookingInfoFragment.updatePaymentView();
                                // The insurance view is refreshed only while the fragment shows
                                // it.
                                if (carsBookingInfoFragment.isInsuranceDisplayed()) {
                                    carsBookingInfoFragment.updateInsuranceView();
                                }

                                // if the insurance page display state was passed in, keep it
                                if (activityData.containsKey("carInsurancePageDisplayedKey")) {

                                    // The page name sent out under "carInsurancePageDisplayedKey"
                                    // by goToTravelerInfo or goToPaymentInfo returns here and is
                                    // restored.
                                    final boolean pageDisplayed = activityData.getBoolean("carInsurancePageDisplayedKey");
                                    carsBookingInfoFragment.setInsurancePageDisplayed(pageDisplayed);
                                }

                            }
                        }

                    } else if (resultCode == 47825) {

                        // Result code 47825 reloads the profile parts that are not yet loaded,
                        // with showToast false.
                        loadProfiles(false);
                    }

                    break;

                case 1003:

                    // Only result code 2989 with data carries a booking error back from
                    // confirmation.
                    if (resultCode == 2989 && data != null) {

                        final Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            bookingError =  Parcels.unwrap(bundle.getParcelable("CarBookingErrorDataObject"));
                            // The error is not shown here. onPostResume shows it after the
                            // activity has resumed.
                            pendingBookingError = true;
                        }
                    }
                    break;
            }

            // Runs for every request code, including ones not handled above, so the button matches
            // the current booking data.
            updateBookNowButton();
        }
    }

    @Override
    protected void onPostResume() {

        super.onPostResume();
        // The flag is cleared after showing, so each returned error is shown once.
        if (pendingBookingError && bookingError != null)
        {
            showError(bookingError.getError(), this);
            pendingBookingError = false;
        }
    }

    @Override
    protected void onLoginResponse(LoginRS loginRS) {

        super.onLoginResponse(loginRS);

        // get profile data on login complete
        loadProfiles(false);
    }

    @Override
    protected void onErrorResponse(String errorHeader, String errorMessage) {

        // After any error response the profile and the selected payment are cleared.
        super.onErrorResponse(errorHeader, errorMessage);

        // clear all data after error
        resetBookingData();
    }

    /**
     * Show error dialog
     * @param error
     * @param fragmentActivity
     */
    private void showError(ResultError error, HwFragmentActivity fragmentActivity) {

        showError(error, fragmentActivity, null);
    }

    /**
     * Show error dialog with callback
     * @param error
     * @param fragmentActivity
     * @param callback
     */
    private void showError(ResultError error, HwFragmentActivity fragmentActivity, HwAlertDialogFragment.OnAcknowledgeListener callback) {

        // There are three outcomes. Validation errors are shown as VALIDATION. Errors that need a
        // search refresh end the activity with the error packed into the result. All others show a
        // dialog that reports to the given callback.
        if (apiUtils.isValidationError(error)) {

            error.setErrorType(ErrorType.VALIDATION);
            new Notifier(fragmentActivity, apiUtils, omnitureTracker).showError(error);

        } else if (apiUtils.requiresSearchRefresh(error)) {

            // A booking error already received from confirmation is reused and keeps its own
            // error. Only when none exists is this error wrapped.
            if (bookingError == null)
            {
                bookingError = new CarBookingErrorDataObject();
                bookingError.setError(error);
            }

            // search results need to be refreshed
            bookingError.setMessage(resultId);

            // activity finished for reloading search results, go back to search results
            Intent dataIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("CarBookingErrorDataObject", Parcels.wrap(bookingError));
            dataIntent.putExtras(bundle);
            // Result code 12246503 with a "CarBookingErrorDataObject" extra; the error's message
            // holds resultId.
            setResult(12246503, dataIntent);
            finish();

        } else {

            // For the details request the callback is this activity, so acknowledging the dialog
            // finishes it.
            new Notifier(fragmentActivity, apiUtils, omnitureTracker).showError(error, callback);
        }
    }

    /**
     * Create trip fragment added to display the details of the pick up, drop off and trip duration
     * @return trip summary fragment to show in view
     */
    private CarsTripSummaryFragment createTripSummaryFragment(CarsInformationDataObject informationDataObject) {

        // The trip summary reads its data from the "car_information_data_object_key" argument, the
        // same key the information fragment uses.
        final CarsTripSummaryFragment carsTripSummaryFragment = new CarsTripSummaryFragment();
        Bundle activityData = new Bundle();
        activityData.putParcelable("car_information_data_object_key", Parcels.wrap(informationDataObject));
        carsTripSummaryFragment.setArguments(activityData);
        return carsTripSummaryFragment;
    }

    @Override
    protected void onStart() {

        super.onStart();
    }

    @Override
    protected void onResume() {

        super.onResume();

        if (pendingDetailsRequest) {
            pendingDetailsRequest = false;
            carApiService.requestDetails(carSolution, new CarDetailsServiceListener());
        }

        // For logged-in users the payment view is refreshed from bookingDataObject on every
        // resume.
        if (viewUtils.hasLoginPrivilege(this, customerProfile)){

            refreshPaymentInfo();
        }
    }

    @Override
    protected void onPause() {

        super.onPause();

        // Cancels pending car API requests whenever the activity leaves the foreground, including
        // the details request started in onCreate.
        pendingDetailsRequest = informationDataObject == null && carSolution != null && !isFinishing();
        carApiService.cancelAll();
    }

    @Override
    protected void onStop() {

        super.onStop();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // Removes only the listener currently held in layoutListener.
        removeLayoutListener();

        // References are dropped once destroyed, so a callback arriving later sees null fields.
        detailSolution = null;
        informationDataObject = null;
        bookingDataObject = null;
        searchResultDetails = null;
        searchResultModel = null;
        bookingError = null;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Passes the page's tracking value so the base class can record which menu item was used.
        return super.handleOptionsItemSelected(item, getOmnitureValue());
    }

    @Override
    protected boolean isHomeAsUpEnabled() {

        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // nothing needed
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // nothing needed
    }

    @Override
    public void afterTextChanged(Editable s) {

        // Each edit stores the text and copies it onto the selected card, so updateBookNowButton
        // sees the code at once.
        cvvCode = s.toString();
        // With no card selected only cvvCode keeps the text. goToConfirmation applies it to the
        // card later.
        if (bookingDataObject.getCreditCard() != null) {
            bookingDataObject.getCreditCard().setSecurityCode(cvvCode);
        }
        
        updateBookNowButton();
    }

    /**
     * Remove layout listener
     */
    public void removeLayoutListener() {

        final View content = findViewById(android.R.id.content);
        // removeOnGlobalLayoutListener exists from API 16 (Jelly Bean). Older versions only have
        // removeGlobalOnLayoutListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            content.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        } else {
            content.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        }
    }

    /**
     * Add layout listener for showing page properly taking into account the screen size
     */
    private void addLayoutListener() {

        final View content = findViewById(android.R.id.content);
        // A global layout listener fires on every layout pass, not once, so the button is
        // repositioned each time the content is laid out.
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout() {

                // determine the measure of the screen
                screenSize = new Point(content.getMeasuredWidth(),content.getMeasuredHeight());
                // Without the rules text the button is placed at the content height, just below
                // the visible area.
                if (bookingRulesText == null) {

                    bookNowButton.setY(screenSize.y);

                } else {

                    final int[] location = new int[2];
                    bookingRulesText.getLocationOnScreen(location);
                    // Converts the screen y to content coordinates by subtracting the action bar
                    // and status bar heights. For example, y 900 with bars of 56 and 24 gives 820.
                    location[1] = location[1] - (viewUtils.getActionBarHeight(CarsDetailsBookingActivity.this) + viewUtils.getStatusBarHeight(CarsDetailsBookingActivity.this));

                    final int discountBarHeight = bookingRulesText.getMeasuredHeight();

                    // no overlap, so keep the button at the bottom of the screen
                    if (location[1] + discountBarHeight <= bookNowButton.getY()) {

                        // Keeps the button at least as low as the bottom edge. With content height
                        // 1200 and button height 100, a button at y 1000 moves to 1100, while one
                        // at 1150 stays.
                        bookNowButton.setY(Math.max((int)bookNowButton.getY(),screenSize.y - bookNowButton.getMeasuredHeight()));

                    // they overlap, so move the button below the visible screen
                    } else if (location[1] + discountBarHeight > bookNowButton.getY()) {

                        // If the rules text reaches the button, the button is pushed out of view
                        // at the content height.
                        bookNowButton.setY(screenSize.y);
                    }
                }
            }
        };
        content.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }
    
    /**
     * Take them to the confirmation step
     */
    private void goToConfirmation() {

        // track that they clicked continue
        omnitureTracker.setEvar(this, 12, getOmnitureValue() + ":bottomnav:continue");
        
        // there's a credit card involved, so track info about it
        CreditCardDto creditCard = bookingDataObject.getCreditCard();
        // The card type is tracked only when both the card and its type are present.
        if ((creditCard != null) && (creditCard.getCardType() != null)) {
            omnitureTracker.setEvar(this, 2, "credit|" + creditCard.getCardType().name().toLowerCase(Locale.ROOT));
        }

        // did they accept the age wavier etc.
        final CarsTermsAndConditionsFragment fragment = (CarsTermsAndConditionsFragment) getSupportFragmentManager().findFragmentByTag(CarsTermsAndConditionsFragment.FRAGMENT_TAG);
        // When the terms fragment is missing, nothing is validated or booked.
        if (fragment != null) {

            // age requirement not confirmed yet
            if (!fragment.isAgeSwitchChecked()) {

                // If isAgeSwitchChecked returns false, the fragment gets highlightAgeRequirement
                // and no booking starts.
                fragment.highlightAgeRequirement();

                // booking data available
            } else if (bookingDataObject != null) {

                // Stays null for retail cars, which skip the security code check.
                ResultError error = null;

                // check for cvv code entered
                if (opaque && bookingDataObject.getCreditCard()!= null ) {

                    // get the text view to handle the error state if needed
                    final TextView textView = (TextView) findViewById(R.id.booking_review_cvv);


                    // creditCard was read at the start of the method. The condition above checked
                    // the booking object's current card.
                    if (creditCard == null) {
                        textView.setText("");
                        cvvCode = "";
                    } else {
                        creditCard.setSecurityCode(cvvCode);
                    }
                    // if there are validation errors, shown them in as error messages
                    error = securityCodeValidator.validate(creditCard);

                    // Error codes 20030 and 20031 both go onto the CVV field. Other codes set no
                    // field error but still block booking.
                    if (error.hasErrors()) {

                        for (HwError hwerror : error.getErrors()) {

                            final String code = hwerror.getErrorCode();
                            if (code.equalsIgnoreCase("20030")) {

                                textView.setError(errorUtils.getErrorMessage(this, code));

                            } else if (code.equalsIgnoreCase("20031")) {

                                textView.setError(errorUtils.getErrorMessage(this, code));
                            }
                        }

                        // Scroll and focus happen only when validation failed.
                        scrollToCvv();
                        textView.requestFocus();
                    }
                }

                // booked only on success of no errors reported
                if (error == null || !error.hasErrors()) {

                    // set as booked to make sure api request does not fail
                    bookingDataObject.setBooked(true);

                    // car is retail and no payment is required, clear the credit card record
                    if (!opaque && !bookingDataObject.isPaymentRequired() && bookingDataObject.getCreditCard() != null) {
                        // Retail bookings that need no payment drop the selected card before
                        // confirmation.
                        bookingDataObject.setPaymentMethod((PaymentMethod) null);
                    }

                    // clicked next show confirmation
                    final Intent activityIntent = new Intent(this, CarsConfirmationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("Cars_Confirmation_Solution_Key", Parcels.wrap(bookingDataObject));
                    bundle.putParcelable("Cars_Confirmation_Information_Key", Parcels.wrap(informationDataObject));
                    // The search model is unwrapped again from this activity's intent extra
                    // "carSearchModel".
                    bundle.putParcelable("Cars_Confirmation_Search_Model_Key", Parcels.wrap((CarSearchModel)Parcels.unwrap(getIntent().getExtras().getParcelable("carSearchModel"))));
                    activityIntent.putExtras(bundle);
                    // Request code 1003. Its result may bring back a booking error under result
                    // code 2989.
                    startActivityForResult(activityIntent, 1003);
                }
            }
        }
    }

    // callback fromm age waiver fragment used to update all the buttons states if necessary
    @Override
    public void onAgeToggled() {

        // The age toggle changes which step the book button leads to.
        updateBookNowButton();
    }
    
    private void goToTravelerInfo(boolean paymentDataRequired) {

        // track that they're going to enter traveler info
        omnitureTracker.setEvar(this, 12, getOmnitureValue() + ":bottomnav:traveler");

        // enter, edit or select primary driver
        final Intent intent = new Intent(this, CarsBookingActivity.class);
        // List mode applies only to logged-in users who already have saved travelers; everyone
        // else gets entry mode.
        if (customerProfile != null  && viewUtils.hasLoginPrivilege(this, customerProfile) && customerProfile.hasTravelers()) {
            intent.putExtra("carsBookingActivityModeKey", "carDriverInfoListMode");
        } else {
            intent.putExtra("carsBookingActivityModeKey", "carDriverInfoEntryMode");
        }
        intent.putExtra("CarBookingDataObject", Parcels.wrap(CarBookingDataObject.class, bookingDataObject));
        // Tells the next screen whether a payment method is already selected.
        intent.putExtra("carPaymentInfoIsFilledKey", paymentDataRequired);
        // add a reference to the model depending on page displayed
        final CarsBookingInfoFragment fragment = getBookingInfoFragment();
        if (fragment != null) {
            intent.putExtra("carInsuranceInfoIsDisplayedKey", fragment.isInsuranceDisplayed());
            // The value returned by isInsurancePageDisplayed goes out under
            // "carInsurancePageDisplayedKey", which onActivityResult reads back.
            intent.putExtra("carInsurancePageDisplayedKey", fragment.isInsurancePageDisplayed());
        }
        intent.putExtra("CarInformationDataObject", Parcels.wrap(CarsInformationDataObject.class, informationDataObject));

        // Result handled under request code 1001 in onActivityResult.
        startActivityForResult(intent, 1001);
    }
    
    private void goToPaymentInfo(boolean driverInfoRequired) {

        // track that they're going to enter payment info
        omnitureTracker.setEvar(this, 12, getOmnitureValue() + ":bottomnav:payment");

        // enter, edit or select payment info
        Intent intent = new Intent(this, CarsBookingActivity.class);
        // The payment screen always opens in entry mode, whether or not cards are saved.
        intent.putExtra("carsBookingActivityModeKey", "carPaymentEntryMode");
        intent.putExtra("CarBookingDataObject", Parcels.wrap(CarBookingDataObject.class, bookingDataObject));
        intent.putExtra("carDriverInfoIsFilledKey", driverInfoRequired);

        intent.putExtra("CarInformationDataObject", Parcels.wrap(CarsInformationDataObject.class, informationDataObject));

        // add a reference to the model depending on page displayed
        final CarsBookingInfoFragment fragment = getBookingInfoFragment();
        if (fragment != null) {
            intent.putExtra("carInsuranceInfoIsDisplayedKey", fragment.isInsuranceDisplayed());
            intent.putExtra("carInsurancePageDisplayedKey", fragment.isInsurancePageDisplayed());
        }

        // Result handled under request code 1002 in onActivityResult.
        startActivityForResult(intent, 1002);
    }

    /**
     * Handle scroll to the cvv field
     *
     */
    private void scrollToCvv(){

        // Posting defers the scroll until the current event has finished, after setError and
        // requestFocus have been applied.
        final Handler handler = new Handler();
        handler.post(new ScrollToViewRunnable(R.id.booking_review_cvv));
    }

    /**
     * Handle scroll to the age confirm header
     *
     */
    private void scrollToAgeConfirm(CarsTermsAndConditionsFragment fragment){

        if (fragment != null) {

            fragment.highlightAgeRequirement();
            final Handler handler = new Handler();
            handler.post(new ScrollToViewRunnable(R.id.age_confirm_header));

        } else {

            // Logged instead of scrolling, so the click does nothing visible.
            logger.e(CarsDetailsBookingActivity.class.getCanonicalName(), "Error: scrollToAgeButton: carsTermsAndConditionsFragment is null");
        }
    }

    /**
     * Create and show car booking fragments, this is mainly done for easier
     * maintenance to make the all or none information managed at once
     * Transaction ensures that all changes are shown at once.
     */
    protected void showBookingFragments(CarsInformationDataObject informationDataObject) {

        // get a reference to either the fragment manager or the transaction depending on what's needed
        final FragmentTransaction proxy = getSupportFragmentManager().beginTransaction();

        // create and add information fragment
        CarsInformationFragment informationFragment = new CarsInformationFragment();
        Bundle activityData = new Bundle();
        activityData.putParcelable("car_information_data_object_key", Parcels.wrap(informationDataObject));
        activityData.putInt("car_detail_state_key", 1);
        informationFragment.setArguments(activityData);
        proxy.add(R.id.cars_information_container, informationFragment, CarsInformationFragment.TAG);

        // create and add trip summary fragment
        CarsTripSummaryFragment carsTripSummaryFragment = createTripSummaryFragment(informationDataObject);
        proxy.add(R.id.cars_trip_summary_container, carsTripSummaryFragment, CarsTripSummaryFragment.FRAGMENT_TAG);

        // create and add booking information fragment
        CarsBookingInfoFragment carsBookingInfoFragment = new CarsBookingInfoFragment();
        activityData = new Bundle();
        activityData.putParcelable("CarInformationDataObject", Parcels.wrap(informationDataObject));
        activityData.putParcelable("CarBookingDataObject", Parcels.wrap(CarBookingDataObject.class, bookingDataObject));
        carsBookingInfoFragment.setArguments(activityData);
        proxy.add(R.id.cars_booking_info_container, carsBookingInfoFragment, CarsBookingInfoFragment.FRAGMENT_CLASS_NAME);


        // create and add terms and condition fragment
        CarsTermsAndConditionsFragment carsTermsAndConditionsFragment = new CarsTermsAndConditionsFragment();
        activityData = new Bundle();
        // Reads opaque, so onDetailsLoaded must set it before calling this method.
        activityData.putParcelable("car_travel_advisory_key", Parcels.wrap(CarTravelerAdvisory.class, informationDataObject.getTravelAdvisory()));
        activityData.putBoolean("car_is_opaque_key", opaque);
        carsTermsAndConditionsFragment.setArguments(activityData);
        proxy.add(R.id.cars_terms_and_conditions_container, carsTermsAndConditionsFragment, CarsTermsAndConditionsFragment.FRAGMENT_TAG);

        // complete them as a single transaction
        proxy.commit();
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * On load of the car detail information show it for review
     * @param searchDetailsRS info for car
     */
    protected void onDetailsLoaded(CarSearchDetailsRS searchDetailsRS) {

        // if no details were loaded, then the details cannot be shown
        if (searchDetailsRS == null) {

            // A null response ends the activity without showing a dialog.
            finishActivity();
            return;
        }

        searchResultDetails = searchDetailsRS.getSearchResultDetails();
        // Only the first car info entry and the first detail solution are used.
        final CarInfo carInfo = searchDetailsRS.getMetadata().getCarInfoMetaData().getCarInfoList().get(0);
        detailSolution = searchResultDetails.getDetailSolutionList().get(0);
        // opaque must be set before showBookingFragments and updateBookNowButton, which both read
        // it.
        opaque = detailSolution.getOpacityCode().equalsIgnoreCase("o");
        CarSearchCriteria criteria = searchResultDetails.getCarSearchCriteria();
        CarsInformationDataObject.Builder informationBuilder = new CarsInformationDataObject.Builder();
        if (!opaque) {

            // Agency name and logo are read only for retail cars. Opaque cars get no agency
            // fields.
            final RentalAgencies rentalAgencies = searchDetailsRS.getMetadata().getRentalAgencyMetaData().getRentalAgencies().get(0);
            informationBuilder.agencyLogoUrl(rentalAgencies.getAgencyLogoURL()).agencyName(rentalAgencies.getName().toLowerCase());
            setProductType("retail");

        } else {

            setProductType("opaque");
        }

        // get the occupancy and luggage space
        int occupancy = carInfo.getSeating().getNumberOfAdults() + carInfo.getSeating().getNumberOfChildren();
        // Seats and bags are shown as sums. For example, 4 adults and 1 child give "5", and 2
        // large and 2 small suitcases give "4".
        int luggage = carInfo.getCargo().getLargeSuitcaseCount() + carInfo.getCargo().getSmallSuitcaseCount();

        informationBuilder.carTypeName(carInfo.getCarTypeName()).carTypeCode(carInfo.getCarTypeCode()).models(carInfo.getModels()).imageUrl(carInfo.getCarTypeImageUrls().getSmallImageUrl()).occupancy(String.valueOf(occupancy)).luggage(String.valueOf(luggage)).dailyRate(detailSolution.getCarSummaryOfCharges().getDailyRate()).total(detailSolution.getCarSummaryOfCharges().getTotal()).mileageDescription(
        detailSolution.getMileageDescription()).pickupLocation(detailSolution.getPickupLocation().getDescription()).opacityCode(detailSolution.getOpacityCode()).travelAdvisory(detailSolution.getCarTravelAdvisory()).insurance(detailSolution.getInsurance()).subTotal(
        detailSolution.getCarSummaryOfCharges().getSubTotal()).taxesAndFees(detailSolution.getCarSummaryOfCharges().getTaxesAndFees()).rentalDays(detailSolution.getRentalDays());
        // setTripDates reads the detailSolution field, so it must run after the assignment above.
        setTripDates(informationBuilder, criteria);

        // set details in booking data object
        bookingDataObject.setDetailSolution(detailSolution);

        // show information in fragments
        informationDataObject = informationBuilder.build();
        // informationDataObject must be built first. updateBookNowButton, called next, finds the
        // terms fragment this creates.
        showBookingFragments(informationDataObject);

        // update next button based on current data
        updateBookNowButton();
        
        // click to review data was success, reload profiles, only if a user is logged in
        if (viewUtils.hasLoginPrivilege(this, customerProfile)){

            // Logged-in users have their missing profile parts loaded with showToast true. Others
            // get the not-logged-in fragment state.
            prepareBookingInfo();
            loadProfiles(true);
        }
        else{
            clearBookingInfo();
        }
    }

    /**
     * Prepare the booking for use when profiles are selected
     */
    private void prepareBookingInfo() {

        final CarsBookingInfoFragment fragment = getBookingInfoFragment();
        if (fragment != null) {

            fragment.hideSignInLink();

        }

    }

    /**
     * Notify the booking info fragment that no user is logged in
     */
    private void clearBookingInfo() {

        final CarsBookingInfoFragment fragment = getBookingInfoFragment();
        if (fragment != null) {

            fragment.showSignInLink();

        }

    }

    /**
     * Load customer profiles
     * @param showToast
     */
    public void loadProfiles(boolean showToast) {

        // Only the profile parts not yet loaded are requested. When all three are loaded,
        // continueWithoutProfile applies the existing data.
        prepareBookingInfo();
        List<ProfileType> accountProfileState = new ArrayList<ProfileType>();
        if (!customerProfile.isCustomerProfileLoaded()) {

            accountProfileState.add(ProfileType.CustomerProfile);
        }

        if (!customerProfile.isTravelerInfoLoaded()) {

            accountProfileState.add(ProfileType.TravelerInfo);
        }

        if (!customerProfile.isPaymentCardLoaded()) {

            accountProfileState.add(ProfileType.PaymentCard);
        }

        if (!accountProfileState.isEmpty()) {

            ProfileType[] accountProfiles = accountProfileState.toArray(new ProfileType[accountProfileState.size()]);
            // The result reaches ProfileUpdateListener, which calls onProfileLoaded or
            // onProfileError.
            profileService.requestCustomerProfile(accountProfiles, new ProfileUpdateListener(this, showToast), viewUtils.getOAuthToken(this), viewUtils.getCustomerId(this));

        } else {

            continueWithoutProfile();
        }
    }

    /**
     * Format text for trip to request input from user
     * @param builder
     * @param criteria
     */
    private void setTripDates(CarsInformationDataObject.Builder builder, CarSearchCriteria criteria) {

        // Both formats use Locale.US so that parsing and printing do not depend on the device
        // locale.
        final SimpleDateFormat apiFormat = new SimpleDateFormat(getString(R.string.api_date_format), Locale.US);
        final SimpleDateFormat printFormat = new SimpleDateFormat(getString(R.string.print_date_format), Locale.US);

        try {

            // locations[0] is the pickup address and locations[1] the dropoff address.
            final String[] locations = viewUtils.getCarLocationAddresses(detailSolution, searchResultModel);
            builder.addTripSummaryItem(getString(R.string.car_trip_summary_section_pickup_text), locations[0] + "\n" + printFormat.format(apiFormat.parse(criteria.getStartAndEndDate().getStartDate())));
            builder.addTripSummaryItem(getString(R.string.car_trip_summary_section_dropoff_text), locations[1] + "\n" + printFormat.format(apiFormat.parse(criteria.getStartAndEndDate().getEndDate())));

        } catch (ParseException parseException) {

            // If the start date fails to parse, neither item is added. If only the end date fails,
            // only the pickup item is added.
            parseException.printStackTrace();
        }
    }

    /**
     * Close out the Activity
     */
    private void finishActivity()
    {
        finish();
    }

    /**
     * Acknowledged dialog for car details error
     */
    @Override
    public void onAcknowledged() {

        finishActivity();
    }

    @Override
    public void onCancelled() {

        // nothing needed
    }

    @Override
    public void onBackPressed() {

        omnitureTracker.setEvar(this, 12, getOmnitureValue() + ":androidnav:back");
        // Back and up both finish with the result already set, RESULT_OK unless showError changed
        // it.
        finishActivity();
    }

    @Override
    public boolean onHomeAsUpPressed() {

        omnitureTracker.setEvar(this, 12, getOmnitureValue() + ":topnav:back");
        finish();
        return true;
    }

    //Keeps the book now button in synch with the data entered as per user interaction
    private void updateBookNowButton() {

        // car details must be loaded to get to this point, only then can the next button state be updated.
        if (detailSolution != null) {

            // The checks run in a fixed order: driver, payment, security code, age, then book. The
            // first missing item decides the label and the click action.
            boolean validSecurityCode = true;

            boolean paymentSelected = true;
            // payment and security code are only needed for opaque cars or when the retail booking requires payment
            if (opaque || bookingDataObject.isPaymentRequired()) {

                // For retail cars that need no payment, both flags stay true, so those steps are
                // skipped.
                paymentSelected = bookingDataObject.getCreditCard() != null;
                // A null or empty security code counts as missing.
                validSecurityCode = paymentSelected && bookingDataObject.getCreditCard().getSecurityCode() != null && !bookingDataObject.getCreditCard().getSecurityCode().isEmpty();
            }

            boolean travelerSelected = bookingDataObject.getTraveler() != null;

            // Null before showBookingFragments has run. In that case the age step is skipped.
            final CarsTermsAndConditionsFragment fragment = (CarsTermsAndConditionsFragment) getSupportFragmentManager().findFragmentByTag(CarsTermsAndConditionsFragment.FRAGMENT_TAG);

            // primary driver has not been selected
            if (!travelerSelected) {

                bookNowButton.setText(R.string.car_enter_driver_info);
                bookNowButton.setOnClickListener(new View.OnClickListener() {

                    // init captures the flag when the button is updated, not when it is clicked. A
                    // later data change needs another updateBookNowButton call.
                    private boolean paymentInfoFilled;

                    @Override
                    public void onClick(View v) {

                        goToTravelerInfo(paymentInfoFilled);
                    }

                    private View.OnClickListener init(boolean paymentInfoFilled) {

                        this.paymentInfoFilled = paymentInfoFilled;
                        return this;
                    }

                }.init(paymentSelected));

                // payment has not been selected
            } else if (!paymentSelected) {

                bookNowButton.setText(R.string.enter_payment_info);
                bookNowButton.setOnClickListener(new View.OnClickListener() {

                    // Same pattern: the driver flag is captured at update time.
                    private boolean driverInfoFilled;

                    @Override
                    public void onClick(View v) {

                        goToPaymentInfo(driverInfoFilled);
                    }

                    private View.OnClickListener init(boolean driverInfoFilled) {

                        this.driverInfoFilled = driverInfoFilled;
                        return this;
                    }

                }.init(travelerSelected));

                // CVV code not valid and needed for verifying credit card
            } else if (!validSecurityCode) {

                bookNowButton.setText(R.string.car_enter_cvv_code);
                bookNowButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        final TextView textView = (TextView) findViewById(R.id.booking_review_cvv);
                        if ( textView != null) {

                            // Always reports error code 20030 on the field, whatever is wrong with
                            // the code.
                            textView.setError(errorUtils.getErrorMessage(CarsDetailsBookingActivity.this, "20030"));
                            textView.requestFocus();
                            scrollToCvv();
                        }
                    }

                });

                // age has not been met, age waiver should be shown
            } else if (fragment != null && !fragment.isAgeSwitchChecked()) {

                bookNowButton.setText(R.string.car_confirm_your_age);
                bookNowButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // The fragment captured here is the one found when the button was last
                        // updated.
                        scrollToAgeConfirm(fragment);
                    }

                });

            } else {

                bookNowButton.setText(R.string.book_now);
                bookNowButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        goToConfirmation();
                    }

                });
            }
        }
    }

    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {

        // get the location
        int[] location = new int[2];

        // Looked up again on every scroll event.
        bookingRulesText = (TextView) findViewById(R.id.booking_rules_text);

        bookingRulesText.getLocationOnScreen(location);
        // Same conversion to content coordinates as in the layout listener.
        location[1] = location[1] - (viewUtils.getActionBarHeight(this) + viewUtils.getStatusBarHeight(this));

        // A positive deltaY means scrolling down, and the button moves up by the same amount. For
        // example, from y 280 to 300 a button at 1150 moves to 1130.
        float deltaY = y - oldY;
        float moveButtonTo = bookNowButton.getY() - deltaY;
        int discountBarHeight = bookingRulesText.getMeasuredHeight();

        // Scrolling down and discount bar hasn't reached Book Now Button
        if (deltaY >= 0 && (location[1] + discountBarHeight) <= bookNowButton.getY()) {

            // Never rises above the bottom-edge position screenSize.y minus the button height.
            // screenSize comes from the layout listener, so it needs a completed layout pass.
            bookNowButton.setY(Math.max((int)moveButtonTo,(screenSize.y - bookNowButton.getMeasuredHeight())));

        // Scrolling up and discount bar is greater than or equal to Book Button than keep moving Book Now button
        } else if (deltaY < 0 && ((location[1] + discountBarHeight) >= bookNowButton.getY())) {

            // Scrolling up moves the button down, but never below the bottom of the rules text.
            bookNowButton.setY(Math.min((int)moveButtonTo,(location[1] + bookingRulesText.getMeasuredHeight())));
        }

    }

    /**
     * Show welcome toast
     */
    private void showWelcomeToast() {

        final Toast toast = Toast.makeText(this, R.string.welcome_toast_message, Toast.LENGTH_SHORT);
        // Centered rather than at the default position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    
    // continue with the profile data already available
    protected void continueWithoutProfile() {

        // A null response makes onProfileLoaded apply the profile data already held without
        // updating it.
        onProfileLoaded(null);
    }

    private void onProfileLoaded(CustomerProfileRS customerProfileRS) {

        // set the updated user information, if filtered or no login update the booking fragments
        if (customerProfileRS != null) {
            customerProfile.updateProfile(customerProfileRS, this);
        }

        // update traveler information
        Traveler traveler = null;
        if (customerProfile.hasTravelers()) {

            // select the traveler if one has already been selected, if not the traveler is the first one in the list
            if (bookingDataObject.getTraveler() != null && customerProfile.getTravelers().contains(bookingDataObject.getTraveler())) {
                // The selected traveler is kept only if the profile still contains it. Otherwise
                // the first saved traveler is used.
                traveler = bookingDataObject.getTraveler();
            } else {
                traveler = customerProfile.getTravelers().get(0);
            }

            // if the traveler data is invalid it must be forgotten
            if (!travelerValidator.validate(traveler).hasErrors()) {

                // mark as saved traveler
                traveler.setNew(false);

                // assign found traveler
                bookingDataObject.setTraveler(traveler);
                // A traveler that fails validation is not assigned; the selection is cleared
                // instead.
                refreshTravelerInfo();

            } else {

                bookingDataObject.setTraveler((Traveler) null);
                refreshTravelerInfo();
            }

        } else {

            // nothing needed, resetBookingData takes care of showing the default options
            bookingDataObject.setTraveler((Traveler) null);
            refreshTravelerInfo();
        }

        // update payment information
        PaymentMethod paymentMethod = null;
        if (customerProfile.hasPaymentMethods()) {

            // select the credit card if one has already been selected, if not the credit card is the first one in the list
            if (bookingDataObject.getCreditCard() != null && customerProfile.getPaymentMethods().contains(bookingDataObject.getCreditCard())) {
                // Same rule for cards: keep the current one if it is still in the profile,
                // otherwise use the first.
                paymentMethod = bookingDataObject.getCreditCard();
            } else {
                paymentMethod = customerProfile.getPaymentMethods().get(0);
            }

            // only valid credit card data is used
            if (!creditCardValidator.validate(paymentMethod).hasErrors()) {

                // An invalid card leaves the previous payment method in place, and the payment
                // view is not refreshed.
                bookingDataObject.setPaymentMethod(paymentMethod);
                refreshPaymentInfo();
            }

        } else {

            // nothing needed, resetBookingData takes care of showing the default options
            bookingDataObject.setPaymentMethod((PaymentMethod) null);
            refreshPaymentInfo();
        }

        // make sure the buttons get updated with the new state of the information
        updateBookNowButton();
    }

    /**
     * Refresh the traveler info on the booking info fragment
     */
    private void refreshTravelerInfo() {

        final CarsBookingInfoFragment fragment = getBookingInfoFragment();
        if (fragment != null) {

            fragment.setBookingData(bookingDataObject);
            fragment.updateTravelerView();
        }
    }

    /**
     * Refresh the payment info on the booking info fragment
     */
    private void refreshPaymentInfo() {

        final CarsBookingInfoFragment fragment = getBookingInfoFragment();
        if (fragment != null) {

            fragment.setBookingData(bookingDataObject);
            fragment.updatePaymentView();
        }
    }

    // account profiles failed to load
    private void onProfileError(ResultError resultError) {

        // Any profile error clears the profile and the payment but keeps the selected traveler.
        resetBookingData();
    }

    /**
     * Reset booking data
     */
    public void resetBookingData(){

        // Clears the logged-in profile and the selected payment. The traveler is left as is.
        customerProfile.clearProfile();
        bookingDataObject.setPaymentMethod((PaymentMethod)null);

        getSupportFragmentManager();

        final CarsBookingInfoFragment fragment = getBookingInfoFragment();
        if (fragment != null) {

            fragment.clearPaymentInfo();
        }

        // update view buttons with most recent information
        updateBookNowButton();
    }

    // promo code clicked, show the discount dialog
    @Override
    public void onPromoCodeClicked() {

        omnitureTracker.setEvar(this, 12, getOmnitureValue() + ":bookinginfo:promo");
        omnitureTracker.trackAction(this);
        omnitureTracker.clearVars(this);
        // A null error and code open the dialog without an error state.
        this.showDiscountDialog(null, null);
    }

    private void showDiscountDialog(ResultError error, String previousCode) {

        CarsBookingDiscountDialog discountDialog = new CarsBookingDiscountDialog();
        Bundle args = new Bundle();
        args.putParcelable("CarBookingDataObject", Parcels.wrap(CarBookingDataObject.class, bookingDataObject));
        // An error and the previous code are passed only after a coupon failed validation.
        if (error != null) {
            args.putSerializable("ResultError", error);
            args.putString("PreviousCode", previousCode);
        }
        
        discountDialog.setArguments(args);
        discountDialog.show(getSupportFragmentManager(), "CarsBookingDiscountDialog");
    }
    
    @Override
    public void onDiscountApplied(String couponCode) {

        // The entered code is set on bookingDataObject, which the coupon is validated from.
        // CouponServiceListener either refreshes the payment due or reopens the dialog with the error.
        bookingDataObject.setCouponCode(couponCode);
        mktgApiService.validateCoupon(bookingDataObject, new CouponServiceListener(this, false), 180000);
    }
    
    @Override
    public void onDiscountRemoved() {

        showPromoDialog();
    }

    private void showPromoDialog() {

        refreshPromoInfo(null, null);
    }

    private void refreshPromoInfo(String previousCode, ResultError error) {

        // Only the payment due is refreshed; both arguments are ignored.
        getBookingInfoFragment().updatePaymentDue();
    }

    private CarsBookingInfoFragment getBookingInfoFragment() {

        // Every booking-info lookup uses this tag. The result is null until showBookingFragments
        // has committed.
        return (CarsBookingInfoFragment) getSupportFragmentManager().findFragmentByTag(CarsBookingInfoFragment.FRAGMENT_CLASS_NAME);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // Replaces the listener for the new layout, since section heights change with orientation.
        super.onConfigurationChanged(newConfig);
        removeLayoutListener();
        // create new layout listener for orientation change so that page can update the buttons locations as per new section heights
        addLayoutListener();
    }

    /**
     * Car product retrieval and maintenance of car products in activity
     */
    private final class CarDetailsServiceListener extends ServiceListenerAdapter {

        public CarDetailsServiceListener() {

            super(CarsDetailsBookingActivity.this, deviceInfo);
        }

        @Override
        public void onSuccess(API_RS response) {
            super.onSuccess(response);

            // Responses arriving after the activity has started finishing are ignored.
            if (!isFinishing()) {
                // success! unwrap the car search details and show them in the fragment
                CarSearchDetailsRS carSearchDetailsRS = (CarSearchDetailsRS)response;
                onDetailsLoaded(carSearchDetailsRS);
            }
        }

        @Override
        public void onError(ResultError resultError) {

            super.onError(resultError);
            // Cancels any other pending car requests once the details request fails.
            carApiService.cancelAll();

            if (!isFinishing()) {

                // Passing this activity as the callback means acknowledging the error finishes it.
                showError(resultError, CarsDetailsBookingActivity.this, CarsDetailsBookingActivity.this);
            }
        }

        @Override
        public String getMessage() {

            return getString(R.string.progress_dialog_details_cars);
        }

        @Override
        public void dismissProgress() {
            super.dismissProgress();

            // Dismissing the progress while not finishing cancels the car requests and ends the
            // activity.
            if (!isFinishing()) {
                carApiService.cancelAll();


                finishActivity();
            }
        }

        @Override
        public void onRequestCompleted() {

            // nothing needed
            super.onRequestCompleted();
        }

        @Override
        public void onRequestStarted() {

            // Every request from this screen is tagged with the car vertical.
            deviceInfo.setVertical(Vertical.CAR);
        }
    }

    // Runnable to handle scrolling to an error cvv or age confirm view.
    private class ScrollToViewRunnable implements Runnable{

        private int resourceId;

        public ScrollToViewRunnable(int resourceId) {

            this.resourceId = resourceId;
        }

        @Override
        public void run() {

            ScrollView scrollView = (ScrollView) findViewById(R.id.cars_details_scroll_view);
            View viewToScrollTo = findViewById(resourceId);
            int[] location = new int[2];
            int toolbarHeight = viewUtils.getActionBarHeight(CarsDetailsBookingActivity.this);
            viewToScrollTo.getLocationInWindow(location);

            // Scrolls toward the top in 10-pixel steps until the view's top in the window reaches
            // its height plus the toolbar height. For example, with a 40-pixel view and a 56-pixel
            // toolbar it stops at 96 or more.
            while (location[1] < viewToScrollTo.getMeasuredHeight() + toolbarHeight && scrollView.canScrollVertically(-1)){

                scrollView.smoothScrollBy(0,-10);
                viewToScrollTo.getLocationInWindow(location);
            }
        }
    }

    /**
     * Async listener for updating profile values
     */
    private final class ProfileUpdateListener extends ServiceListenerAdapter {

        /**
         * Passed to ProfileUpdateListener by loadProfiles.
         */
        private boolean showToast;

        /**
         * Alternative constructor to show/hide toast message
         * @param context
         * @param showToast
         */
        private ProfileUpdateListener(Context context, boolean showToast) {

            super(context, deviceInfo);
            this.showToast = showToast;
        }

        @Override
        public void onSuccess(API_RS apiResponse) {

            super.onSuccess(apiResponse);

            // show profile
            onProfileLoaded((CustomerProfileRS)apiResponse);

            // only show this toast for user driven events
            if (!showToast) {

                // The toast appears only when showToast is false, which covers the login and
                // result-code 47825 reloads.
                showWelcomeToast();
            }
        }

        @Override
        public void onError(ResultError resultError) {

            // A failed profile load resets the booking data and shows no dialog here.
            onProfileError(resultError);
        }

        @Override
        public String getMessage() {

            return getString(R.string.booking_review_update_profile);
        }

        @Override
        public void onRequestStarted() {

            deviceInfo.setVertical(Vertical.CAR);
        }
    }

    /**
     * Loading a coupon async
     */
    private final class CouponServiceListener extends ServiceListenerAdapter {

        public CouponServiceListener(Context context, boolean transparentProgress) {

            // onDiscountApplied passes false for transparentProgress.
            super(context, deviceInfo, transparentProgress);
        }

        @Override
        public void onSuccess(API_RS response) {

            super.onSuccess(response);

            final CarsDetailsBookingActivity activity = CarsDetailsBookingActivity.this;

            // track for coupon events
            omnitureTracker.setEvents(activity, "event75");
            omnitureTracker.trackLink(activity);
            omnitureTracker.clearVars(activity);

            CouponValidationRS couponValidationResponse = (CouponValidationRS) response;
            // The validation result is stored on bookingDataObject before the payment due is
            // refreshed.
            bookingDataObject.setCouponValidation(couponValidationResponse);

            // update view
            showPromoDialog();
        }

        @Override
        public void onError(ResultError resultError) {

            super.onError(resultError);

            // The coupon code is read before clearCoupon, so the dialog receives the code that was
            // rejected.
            showDiscountDialog(resultError, bookingDataObject.getCouponCode());
            String previousCode = bookingDataObject.getCouponCode();
            bookingDataObject.clearCoupon();
            refreshPromoInfo(previousCode, resultError);

            final CarsDetailsBookingActivity activity = CarsDetailsBookingActivity.this;

            // track for coupon events
            omnitureTracker.trackAction(activity);
            omnitureTracker.clearVars(activity);
        }

        @Override
        public String getMessage() {

            return getString(R.string.progress_dialog_applying_coupon);
        }

        @Override
        public void onRequestStarted() {

            deviceInfo.setVertical(Vertical.CAR);
        }
    }
}
