/*
 * Runs a multi-step car booking flow in one fragment container, showing one step at a time: driver
 * entry or list, payment entry or list, and an insurance add-on page. Intent extras set the
 * starting step, which steps are already filled, and the booking data. The fragments report back
 * through onFragmentResult, which updates the filled flags and the mode string, then calls
 * showBookingFragment to swap in the next step. The booking data object is wrapped with Parcels
 * into each fragment's arguments and unwrapped again from each result bundle. The flow ends in
 * finish, which returns the booking data and the insurance page flag, with RESULT_OK only when
 * every required step is complete.
 */
package com.fenlario.cars.booking.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.fenlario.api.response.car.details.CarSolution;
import com.fenlario.api.response.hotel.login.LoginRS;
import com.fenlario.cars.activity.HwCarsFragmentActivity;
import com.fenlario.cars.booking.fragment.CarDriverInfoFragment;
import com.fenlario.cars.booking.fragment.CarsAddInsuranceFragment;
import com.fenlario.cars.booking.fragment.CarsDriverInfoListFragment;
import com.fenlario.cars.booking.fragment.CarsPaymentAddPaymentFragment;
import com.fenlario.cars.booking.fragment.CarsPaymentListFragment;
import com.fenlario.cars.dataobjects.CarBookingDataObject;
import com.fenlario.cars.dataobjects.CarsInformationDataObject;
import com.fenlario.dataObjects.billing.PaymentMethod;
import com.fenlario.hotels.R;
import com.fenlario.hotels.fragment.HwFragment;

import org.parceler.Parcels;

/**
 * Hoststub activity supporting finish booking fragments.
 * Only one such fragment can be shown at a time, so the activity takes a string indicating
 * which fragment to show.
 */
public class CarsBookingActivity extends HwCarsFragmentActivity implements FinishBookingFragmentCallback {
    public static final String TAG = CarsBookingActivity.class.getSimpleName();

    /**
     * Mode string that picks the fragment; it must be one of the five values handled in
     * createFragmentForMode, otherwise the activity finishes.
     */
    protected String bookingMode;
    /**
     * Edit indexes arrive in a list fragment's result and are passed unchanged into the matching
     * entry fragment's arguments.
     */
    private String paymentInfoEditIndex;
    private String driverInfoEditIndex;
    protected Fragment currentFragment;
    /**
     * Replaced as a whole by the copy unwrapped from each fragment result.
     */
    private CarBookingDataObject bookingData;
    private CarsInformationDataObject carsInformation;
    /**
     * Completion flags: driver filled, payment filled, and the insurance page shown when insurance
     * is offered must all hold for onFragmentResult to end the flow and for finish to report
     * RESULT_OK.
     */
    private boolean driverInfoFilled;
    private boolean paymentInfoFilled;
    private boolean insurancePageDisplayed;
    /**
     * Whether the insurance offer applies; it is read only from the intent, while
     * insurancePageDisplayed records that the user has been through that page.
     */
    private boolean insuranceInfoDisplayed;
    /**
     * Set when an entry fragment is opened to edit an existing item, so back returns to the list
     * instead of leaving.
     */
    private boolean paymentInfoEditPending;
    private boolean driverInfoEditPending;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // savedInstanceState is not passed on; all state below comes from the intent extras
        // instead.
        super.onCreate(null);

        final Intent intent = getIntent();
        final Bundle extras = intent.getExtras();
        if (extras != null) {
            // Missing extras or a missing mode key both start at driver info entry.
            bookingMode = extras.getString("carsBookingActivityModeKey",
                    "carDriverInfoEntryMode");
            driverInfoFilled = extras.getBoolean("carDriverInfoIsFilledKey", false);
            paymentInfoFilled = extras.getBoolean("carPaymentInfoIsFilledKey", false);
            insuranceInfoDisplayed = extras.getBoolean("carInsuranceInfoIsDisplayedKey", false);
            insurancePageDisplayed = extras.getBoolean("carInsurancePageDisplayedKey", false);

            if (extras.containsKey("CarBookingDataObject")) {
                bookingData = Parcels.unwrap(extras.getParcelable("CarBookingDataObject"));
            }

            if (extras.containsKey("CarInformationDataObject")) {
                carsInformation = Parcels.unwrap(extras.getParcelable("CarInformationDataObject"));
            }
        } else {
            bookingMode = "carDriverInfoEntryMode";
        }

        // Empty objects replace absent data, so later code can use bookingData and carsInformation
        // without null checks.
        if (bookingData == null) {
            bookingData = new CarBookingDataObject();
        }

        if (carsInformation == null) {
            carsInformation = new CarsInformationDataObject();
        }

        setContentView(R.layout.car_booking_activity);

        // The first fragment is shown only when the layout provides the container.
        if (findViewById(R.id.booking_fragment_container) != null) {
            showBookingFragment();
        }

        // Default result
        setResult(Activity.RESULT_CANCELED, null);

    }

    @Override
    protected void onLoginResponse(LoginRS loginRS) {
        super.onLoginResponse(loginRS);
        // Calls the superclass finish directly, skipping this class's finish, so no booking extras
        // are attached and this result code is kept.
        setResult(47825);
        super.finish();
    }

    @Override
    protected void onErrorResponse(final String errorCode, final String messageText) {
        super.onErrorResponse(errorCode, messageText);

        // Drop the selected payment method before leaving.
        customerProfile.clear();
        // Goes through this class's finish, so the cleared payment method is returned with the
        // booking data, as RESULT_CANCELED unless all steps are already complete.
        bookingData.setPaymentMethod((PaymentMethod) null);
        this.finish();
    }

    private void showBookingFragment() {

        // A non-opaque solution without insurance needs no payment entry.
        CarSolution sol = bookingData.getCarSolution();
        // Example: with opacity code "O" or "o", payment stays required; any other non-null code
        // with no insurance selected marks payment as filled, so the payment step is skipped; a
        // null code or a null solution changes nothing.
        if (sol != null) {
            final String opacityCode = sol.getOpacityCode();
            if (opacityCode != null && !opacityCode.equalsIgnoreCase("o") && !bookingData.isInsuranceSelected()) {
                paymentInfoFilled = true;
            }
        }

        if (currentFragment != null) {
            getSupportFragmentManager().a().a(currentFragment);
        }

        // A null result means the mode was unknown and finish has already been called, so nothing
        // is replaced.
        currentFragment = createFragmentForMode();
        if (currentFragment != null) {
            // Strings added to this bundle after setArguments still reach the fragment, because
            // the fragment holds the same Bundle object.
            final Bundle bundle = new Bundle();
            bundle.putParcelable("CarBookingDataObject",
                    Parcels.wrap(bookingData));
            currentFragment.setArguments(bundle);

            String tag;
            if (bookingMode.equals("carPaymentEntryMode")) {
                tag = CarsPaymentAddPaymentFragment.TAG;
                bundle.putString("carPaymentInfoEditIndex", paymentInfoEditIndex);
            } else if (bookingMode.equals("carPaymentListMode")) {
                tag = CarsPaymentListFragment.TAG;
            } else if (bookingMode.equals("carDriverInfoListMode")) {
                // These tag strings must match the ones in saveFragmentsState, which finds
                // fragments by tag and casts them to fixed classes.
                tag = "CarsDriverInfoListFragment";
            } else if (bookingMode.equals("carDriverInfoEntryMode")) {
                tag = "CarDriverInfoFragment";
                bundle.putString("carDriverInfoEditIndex", driverInfoEditIndex);
            } else if (bookingMode.equals("carInsuranceEntryMode")) {
                tag = "CarsAddInsuranceFragment";
                bundle.putParcelable("CarInformationDataObject", Parcels.wrap(carsInformation));
            } else {
                tag = currentFragment.getTag();
            }

            // Replaced without adding to the back stack.
            getSupportFragmentManager()
                    .a()
                    .b(R.id.booking_fragment_container, currentFragment, tag)
                    .a();
        }
    }

    protected HwFragment createFragmentForMode() {
        HwFragment fragment = null;

        // Each call builds a new fragment instance for the mode.
        if (bookingMode.equals("carDriverInfoEntryMode")) {
            fragment = new CarDriverInfoFragment();
        } else if (bookingMode.equals("carDriverInfoListMode")) {
            fragment = new CarsDriverInfoListFragment();
        } else if (bookingMode.equals("carPaymentEntryMode")) {
            fragment = new CarsPaymentAddPaymentFragment();
        } else if (bookingMode.equals("carPaymentListMode")) {
            fragment = new CarsPaymentListFragment();
        } else if (bookingMode.equals("carInsuranceEntryMode")) {
            fragment = new CarsAddInsuranceFragment();
        } else {
            // Unknown mode, so finish
            this.finish();
        }

        return fragment;
    }

    @Override
    public void onFragmentResult(final Bundle bundle) {
        // Lets the current fragment save its state before any replacement below.
        saveFragmentsState();

        if (bundle == null) {
            this.finish();
        } else if (bundle.containsKey("CarBookingDataObject")) {
            // The returned booking data replaces the activity's copy; a bundle without it is
            // treated as invalid and ends the flow.
            bookingData = Parcels.unwrap(bundle.getParcelable("CarBookingDataObject"));

            // Edit and delete keys are checked before normal completion: an edit reopens the entry
            // fragment for that index, a delete returns to the list, and neither changes the
            // filled flags.
            if (bundle.containsKey("carDriverInfoEditIndex")) {
                driverInfoEditIndex = bundle.getString("carDriverInfoEditIndex");
                bookingMode = "carDriverInfoEntryMode";
                driverInfoEditPending = true;
                showBookingFragment();
            } else {
                driverInfoEditPending = false;

                if (bundle.containsKey("carDriverInfoDriverDeleted")) {
                    bookingMode = "carDriverInfoListMode";
                    showBookingFragment();
                } else if (bundle.containsKey("carPaymentInfoEditIndex")) {
                    paymentInfoEditIndex = bundle.getString("carPaymentInfoEditIndex");
                    bookingMode = "carPaymentEntryMode";
                    paymentInfoEditPending = true;
                    showBookingFragment();
                } else {
                    paymentInfoEditPending = false;

                    if (bundle.containsKey("carPaymentInfoDeleted")) {
                        bookingMode = "carPaymentListMode";
                        showBookingFragment();
                    } else {
                        // Normal completion advances through the steps. Example with insurance
                        // offered and payment not yet filled: finishing driver entry opens
                        // insurance; finishing insurance with insurance selected and no payment
                        // method opens payment entry; finishing payment leaves driver filled and
                        // the insurance page shown, so no fragment is shown and the check below
                        // finishes.
                        if (bookingMode.equals("carDriverInfoEntryMode") ||
                            bookingMode.equals("carDriverInfoListMode")) {
                            driverInfoFilled = true;

                            if (!insurancePageDisplayed && insuranceInfoDisplayed) {
                                bookingMode = "carInsuranceEntryMode";
                                showBookingFragment();
                            } else if (!paymentInfoFilled) {
                                bookingMode = "carPaymentEntryMode";
                                showBookingFragment();
                            }
                        } else if (bookingMode.equals("carPaymentEntryMode") ||
                            bookingMode.equals("carPaymentListMode")) {
                            // After payment, driver entry comes first if still needed, then the
                            // insurance page if it is offered and not yet shown.
                            paymentInfoFilled = true;

                            if (!driverInfoFilled) {
                                bookingMode = "carDriverInfoEntryMode";
                                showBookingFragment();
                            } else if (!insurancePageDisplayed && insuranceInfoDisplayed) {
                                bookingMode = "carInsuranceEntryMode";
                                showBookingFragment();
                            }
                        } else if (bookingMode.equals("carInsuranceEntryMode")){
                            // The user has interacted with the insurance add-on page
                            insurancePageDisplayed = true;

                            // Insurance was selected but there is no payment method,
                            // so payment has to be entered again.
                            if (bookingData.isInsuranceSelected() && bookingData.getPaymentMethod() == null) {
                                paymentInfoFilled = false;
                            }

                            if (!driverInfoFilled) {
                                bookingMode = "carDriverInfoEntryMode";
                                showBookingFragment();
                            } else if (!paymentInfoFilled) {
                                bookingMode = "carPaymentEntryMode";
                                showBookingFragment();
                            }
                        }

                        // Same condition that finish uses for RESULT_OK, so finishing here always
                        // returns RESULT_OK.
                        if (driverInfoFilled && paymentInfoFilled &&
                                (insurancePageDisplayed || !insuranceInfoDisplayed)) {
                            // All fields are filled, so we're done
                            this.finish();
                        }
                    }
                }
            }
        } else {
            // If we reach this point, then there is invalid data
            this.finish();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_cancel, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The cancel item is forced visible on every menu preparation, and returning true always
        // displays the menu.
        MenuItem cancelItem = menu.findItem(R.id.action_cancel);
        if (cancelItem != null) {
            cancelItem.setVisible(true);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_cancel:
                // Cancel and hardware back are tracked under different labels, but both go through
                // navigateBack.
                trackingHelper.trackEvent(this, 12, getPageName() + ":topnav:cancel");
                navigateBack();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Looks up each fragment type by its tag, and skips any type the fragment manager does not
     * currently hold; each cast relies on its tag being used only by that class.
     */
    private void saveFragmentsState() {
        // If the current fragment is the CarsPaymentAddPaymentFragment,
        // go ahead and save the state.
        Fragment addPaymentFragment = getSupportFragmentManager().findFragmentByTag(CarsPaymentAddPaymentFragment.TAG);
        if (addPaymentFragment != null) {
            ((CarsPaymentAddPaymentFragment)addPaymentFragment).saveState();
        }

        Fragment driverInfoEntryFragment = getSupportFragmentManager().findFragmentByTag("CarDriverInfoFragment");
        if (driverInfoEntryFragment != null) {
            ((CarDriverInfoFragment)driverInfoEntryFragment).saveState();
        }

        Fragment driverInfoListFragment = getSupportFragmentManager().findFragmentByTag("CarsDriverInfoListFragment");
        if (driverInfoListFragment != null) {
            ((CarsDriverInfoListFragment)driverInfoListFragment).saveState();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never pops fragments on its own; navigateBack
        // decides between returning to a list and finishing.
        trackingHelper.trackEvent(this, 12, getPageName() + ":androidnav:back");
        navigateBack();
    }

    // This is where we end up after a successful result pressing done, or after
    // navigating back from any condition not handled in the Fragment result callback
    @Override
    public void finish() {
        // The booking data is always returned, even on cancel or error, together with the
        // insurance page flag.
        saveFragmentsState();

        Intent returnIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("CarBookingDataObject",
                Parcels.wrap(bookingData));
        bundle.putBoolean("carInsurancePageDisplayedKey", insurancePageDisplayed);
        returnIntent.putExtras(bundle);

        // RESULT_OK needs driver info filled, payment filled and the insurance page shown when
        // insurance info is offered. Every
        // other exit, including back and error, returns RESULT_CANCELED with the same extras.
        if (driverInfoFilled && paymentInfoFilled &&
                (insurancePageDisplayed || !insuranceInfoDisplayed)) {
            setResult(Activity.RESULT_OK, returnIntent);
        } else {
            setResult(Activity.RESULT_CANCELED, returnIntent);
        }

        super.finish();
    }

    private void navigateBack() {
        // Example: editing driver "2" from the driver list sets driverInfoEditPending, so back
        // shows the driver list again and clears the flag; a second back then finishes. Payment
        // edits behave the same way with the payment list.
        if (driverInfoEditPending) {
            bookingMode = "carDriverInfoListMode";
            driverInfoEditPending = false;
            showBookingFragment();
            return;
        } else if (paymentInfoEditPending) {
            bookingMode = "carPaymentListMode";
            paymentInfoEditPending = false;
            showBookingFragment();
            return;
        }
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only delegates; neither the mode nor the fragment is rebuilt here.
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public int getEnterAnimation() {
        return R.anim.push_down_in;
    }

    @Override
    public int getExitAnimation() {
        return R.anim.push_down_out;
    }
}
