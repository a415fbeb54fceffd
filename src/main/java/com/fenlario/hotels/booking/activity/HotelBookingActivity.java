/*
 * Drives the hotel booking flow. It shows the review fragment, opens the payment, guest-info and
 * accessibility screens on request, and handles the outcome of a purchase or a coupon check.
 * Callbacks from the review fragment and discount dialog arrive here. Booking failures are sorted
 * into sold-out, promo-code, validation and other errors, each with its own dialog or redirect. A
 * successful purchase copies the confirmation into the shared postPurchaseData, saves the card,
 * marks a used promo code, tracks the sale and opens the post-purchase screen. The review fragment
 * is found later by its tag string, so the tag used in onCreate must match every lookup.
 */
package com.fenlario.hotels.booking.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import com.fenlario.api.response.API_RS;
import com.fenlario.api.response.booking.hotel.HotelBookingRS;
import com.fenlario.api.response.booking.hotel.HotelReservation;
import com.fenlario.api.response.booking.hotel.HotelReservationDetails;
import com.fenlario.api.response.booking.hotel.HotelTripDetails;
import com.fenlario.api.response.details.Solution;
import com.fenlario.api.response.hotel.details.Amenity;
import com.fenlario.common.api.response.details.HotelDetails;
import com.fenlario.api.response.hotel.login.LoginRS;
import com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS;
import com.fenlario.common.Vertical;
import com.fenlario.common.api.service.mktg.MobileMktgApiRequestService;
import com.fenlario.common.util.APIUtils;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataengine.DataProcessor;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.HwError;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.R;
import com.fenlario.hotels.booking.fragment.HotelBookingAccessibilityFragment;
import com.fenlario.hotels.booking.fragment.HotelBookingDiscountDialog;
import com.fenlario.hotels.booking.fragment.HotelBookingReviewFragment;
import com.fenlario.hotels.booking.fragment.ServiceListenerAdapter;
import com.fenlario.hotels.common.notication.HwAlertDialogFragment;
import com.fenlario.hotels.common.notication.Notifier;
import com.fenlario.hotels.common.util.AmenityUtils;
import com.fenlario.hotels.common.util.DiscountCodeUtils;
import com.fenlario.hotels.common.util.HotelSolutionUtils;
import com.fenlario.hotels.common.util.SharedPrefsUtils;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.fragment.HwFragment;
import com.fenlario.hotels.fragment.HwFragmentActivity;
import com.fenlario.hotels.guestinfo.activity.HotelGuestInfoActivity;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.hotels.model.booking.PostPurchaseDataObject;
import com.fenlario.hotels.payment.activity.HotelPaymentActivity;
import com.fenlario.hotels.results.activity.HotelResultsActivity;
import com.fenlario.omniture.TrackingHelper;
import com.fenlario.post.purchase.activity.PostPurchaseActivity;
import com.fenlario.search.model.SearchResultModel;
import com.leanplum.Leanplum;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * This is the top-level activity for a Hotel Booking.
 *
 */
public class HotelBookingActivity extends HwFragmentActivity implements HotelBookingDiscountDialog.DiscountDialogListener, HotelBookingReviewFragment.OnActionListener, HotelBookingReviewFragment.OnPurchaseListener {

    /**
     * These fields are package-private (bookingModel is public) so the inject adapter in this
     * package can assign them directly.
     */
    @Inject APIUtils apiUtils;
    @Inject MobileMktgApiRequestService mktgApiRequestService;
    @Inject DataProcessor dataProcessor;
    @Inject SharedPrefsUtils sharedPrefsUtils;
    @Inject ViewUtils viewUtils;
    @Inject AmenityUtils amenityUtils;
    @Inject HotelSolutionUtils hotelSolutionUtils;
    @Inject SearchResultModel searchResultModel;
    @Inject public HotelBookingModel bookingModel;
    @Inject TrackingHelper trackingHelper;
    @Inject DiscountCodeUtils discountCodeUtils;
    @Inject PostPurchaseDataObject postPurchaseData;

    /**
     * True only for the span of a finish or startActivity call; while it is set, the four
     * animation getters return the superclass defaults instead of the push-up and push-down
     * slides.
     */
    private boolean skipTransition;

    /**
     * Holds one flag per accessibility option in bookingModel, indexed like those options, and is
     * sized once in onCreate from the model's option count.
     */
    private boolean[] checkedItems;

	/* ==================================================================================================================
																COMPONENT METHODS
	 ==================================================================================================================*/
    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initCheckedItems reads bookingModel, so the injected fields must already be set by this
        // point.
        initCheckedItems();
        setContentView(R.layout.hotel_booking_activity);

        // The review fragment is added only when the layout has the container and this is a fresh
        // start. After recreation the fragment manager restores the existing fragment, so adding
        // it again would stack a duplicate.
        if (findViewById(R.id.booking_fragment_container) != null) {

            // Create an instance of HotelBookingReviewFragment.
            if (savedInstanceState == null) {
                // The tag given to this fragment is the one that onLoginSuccess, onSessionChanged
                // and onCouponResult later search for.
                HotelBookingReviewFragment reviewFragment = createReviewFragment();
                reviewFragment.setArguments(getIntent().getExtras());

                // Add the fragment to the 'fragment_container' FrameLayout
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.booking_fragment_container, reviewFragment, "HotelBookingReviewFragment").commit();
            }
        }
    }

    private void initCheckedItems() {
        // With zero options the array is empty, and any later setItemChecked call throws
        // ArrayIndexOutOfBoundsException.
        checkedItems = new boolean[bookingModel.getAccessibilityOptionCount()];

        for (int i = 0; i < checkedItems.length; i++) {
            checkedItems[i] = false;
        }
    }

    /**
     * Returns the live array, not a copy, so a caller's writes change the activity's state.
     */
    public boolean[] getCheckedItems() {
        return checkedItems;
    }

    /**
     * index must lie between 0 and length minus 1 of the array sized in initCheckedItems; for
     * example, with 3 options index 3 throws ArrayIndexOutOfBoundsException.
     */
    public void setItemChecked(int index, boolean value) {
        checkedItems[index] = value;
    }

    /**
     * Called when the activity is about to be destroyed.
     */
    @Override
    protected void onDestroy() {
        // Drops the accessibility amenities held on the shared bookingModel so they do not outlive
        // this screen.
        bookingModel.setAccessibilityAmenities(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The suffix separates system back from the toolbar back of onTopBackPressed in the
        // tracked value.
        handleBack(":androidnav:back");
    }

    /**
     * Tracks eVar 12 as the page name plus the suffix, for example the page name followed by
     * :topnav:back. It then pops one fragment if the back stack has any, such as the accessibility
     * screen, and finishes the activity only when the stack is empty.
     */
    private void handleBack(String backSuffix) {
        // Track the back navigation
        trackingHelper.setEvar(HotelBookingActivity.this, 12, getOmniturePageName() + backSuffix);

        final FragmentManager fragmentManager = getSupportFragmentManager();

        if (fragmentManager.getBackStackEntryCount() > 0) {
            // Pop the back stack
            fragmentManager.popBackStack();
        } else {
            // The flag is raised only around finish, so any animation lookup made inside finish
            // gets the superclass values; it is reset right after.
            skipTransition = true;
            finish();
            skipTransition = false;
        }
    }

    /* ==================================================================================================================
                                                        TRACKING
   ================================================================================================================ */

    private void trackPurchase() {
        // Only Savers solutions also log a separate DiscountPurchased event with a fixed test id.
        if (hotelSolutionUtils.isSaversProduct((Solution) bookingModel.getSolution())) {
            final Map<String, Object> leanplumParams = new HashMap<String, Object>();
            leanplumParams.put("TestID", "SAV14");
            Leanplum.track("DiscountPurchased", leanplumParams);
        }

        final  Map<String, Object> trackingParams = new HashMap<String, Object>();
        // Reads the confirmation code from postPurchaseData, so this must run after
        // bindPurchaseData has filled it in onPurchased.
        trackingParams.put("ID", String.valueOf(postPurchaseData.getTripDetails().getConfirmationCode()));
        trackingParams.put("Product", "hotel");
        trackingParams.put("Type", "opaque");
        // Login state comes from customerProfile, a field inherited from HwFragmentActivity.
        if (viewUtils.hasLoginPrivilege(this, customerProfile)) {
            trackingParams.put("Login", "loggedIn");
        } else {
            trackingParams.put("Login", "loggedOut");
        }

        Leanplum.track("Purchase", trackingParams);
    }

	/* ==================================================================================================================
																ACTION LISTENER METHODS
	 ==================================================================================================================*/

    @Override
    public void onPaymentRequested() {
        // A null error opens the payment screen with no error to display.
        startPaymentActivity(null);
    }

    private void startPaymentActivity(ResultError customResultError) {
        final Intent paymentIntent = new Intent(HotelBookingActivity.this, HotelPaymentActivity.class);

        // is_guest_mode is true exactly when the customer lacks login privilege;
        // onTravelerRequested applies the same rule.
        if (!viewUtils.hasLoginPrivilege(this, customerProfile)) {
            paymentIntent.putExtra("is_guest_mode", true);
        } else {
            paymentIntent.putExtra("is_guest_mode", false);
        }

        // pass the error to display on the payment screen, may be null
        paymentIntent.putExtra("ResultError", customResultError);

        startActivity(paymentIntent);
    }

    @Override
    public void onTravelerRequested() {
        final Intent guestInfoIntent = new Intent(HotelBookingActivity.this, HotelGuestInfoActivity.class);

        if (!viewUtils.hasLoginPrivilege(this, customerProfile)) {
            guestInfoIntent.putExtra("is_guest_mode", true);
        } else {
            guestInfoIntent.putExtra("is_guest_mode", false);
        }

        startActivity(guestInfoIntent);
    }

    @Override
    public int getOpenEnterAnim() {
        // Each of the four animation getters returns the slide animation unless skipTransition is
        // set, in which case it returns the superclass default.
        return skipTransition ? super.getOpenEnterAnim() : R.anim.push_up_in;
    }

    @Override
    public int getOpenExitAnim() {
        return skipTransition ? super.getOpenExitAnim() : R.anim.push_up_out;
    }

    @Override
    public int getCloseEnterAnim() {
        return skipTransition ? super.getCloseEnterAnim() : R.anim.push_down_in;
    }

    @Override
    public int getCloseExitAnim() {
        return skipTransition ? super.getCloseExitAnim() : R.anim.push_down_out;
    }

    /**
     * Handle when the "top back" button has been pressed.
     *
     * @return true if the app handled the event
     */
    @Override
    public boolean onTopBackPressed() {
        // Returning true marks the top-back event as handled here.
        handleBack(":topnav:back");
        return true;
    }

    @Override
    public void onAccessibilityRequested() {
        List<Amenity> amenityArray = bookingModel.getAmenitiesByType("AMENITY_ACCESSIBLITY");
        Fragment accessibilityFragment = new HotelBookingAccessibilityFragment(R.layout.hotel_booking_accessibility_fragment,
            amenityArray, null);
        // Unlike the review fragment, this one goes onto the back stack, so back returns to the
        // review screen through handleBack.
        replaceFragment(accessibilityFragment, "BookingAccessibilityFragment");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPromoRequested() {
        // Passing two nulls means the dialog gets no arguments and opens with no error and no
        // previous code.
        showDiscountDialog(null, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onProfileSaved() {
        // Calls the superclass hook directly because this class overrides onSessionRefreshed with
        // an empty body.
        super.onSessionRefreshed();
    }

    /**
     * Show a discount dialog on the top of the stack.
     *
     * @param customResultError overrides the default handling of result error
     * @param previousCode previously entered promo code
     */
    private void showDiscountDialog(ResultError customResultError, final String previousCode) {
        final HotelBookingDiscountDialog discountDialog = new HotelBookingDiscountDialog();

        // Arguments are set only when an error is given; without an error, previousCode is not
        // passed to the dialog.
        if (customResultError != null) {
            final Bundle resultErrorBundle = new Bundle();
            resultErrorBundle.putSerializable("ResultError", customResultError);
            resultErrorBundle.putString("PreviousCode", previousCode);
            discountDialog.setArguments(resultErrorBundle);
        }
        discountDialog.show(getSupportFragmentManager(), "HotelBookingDiscountDialog");
    }

    /**
     * Adding to the back stack under a null name lets handleBack pop each replacement one entry at
     * a time.
     */
    private void replaceFragment(Fragment fragment, String tag) {
        // Replace whatever is in the fragment_container view with this fragment,
        // and add the transaction to the back stack so the user can navigate back
        getSupportFragmentManager().beginTransaction().replace(R.id.booking_fragment_container, fragment, tag)
                .addToBackStack(null).commit();
    }

    /**
     * The handling is chosen in the order sold-out, promo-code, validation, then other, and the
     * first match wins. In every branch the CVV field is cleared afterwards.
     */
    @Override
    public void onBookingFailed(final ResultError result, HwFragment source) {


        if (apiUtils.isSoldOutError(result)) { // sold out handling

            // Acknowledging a sold-out error refreshes the search results from bookingModel and
            // returns the user to the results list; cancelling does nothing.
            HwAlertDialogFragment.OnAcknowledgeListener listener = new HwAlertDialogFragment.OnAcknowledgeListener()  {
                @Override
                public void onAcknowledged() {
                    dataProcessor.updateSearchResults(bookingModel, searchResultModel);
                    viewUtils.launchActivity(HotelBookingActivity.this,
                        HotelResultsActivity.class);
                }

                @Override
                public void onCancelled() {

                }
            };

            new Notifier(source, apiUtils, trackingHelper).showError(result, listener);

        } else if (apiUtils.isPromoCodeError(result)) { // promocode error handling

            // Reopens the discount dialog with the error and the current promo code from
            // bookingModel so the user can correct it.
            showDiscountDialog(result, bookingModel.getPromoCode());

        } else if (apiUtils.isValidationError(result)) { // validation error handling

            // The validation error is shown first, and only once the user acknowledges it are the
            // errors mapped and sent to the payment screen.
            HwAlertDialogFragment.OnAcknowledgeListener listener = new HwAlertDialogFragment.OnAcknowledgeListener()  {
                @Override
                public void onAcknowledged() {
                    handleValidationErrors(result);
                }

                @Override
                public void onCancelled() {

                }
            };
            new Notifier(source, apiUtils, trackingHelper).showError(result, listener);

        } else {
            // Non-API errors are shown as they are; an API error is replaced by a new validation
            // error that carries only code 10001.
            ResultError displayError = result;

            // Show a generic error instead of the raw API error.
            if (result.getType() == ErrorType.API) {
                // re-purpose result error to display generic dialog
                displayError = new ResultError();
                displayError.setType(ErrorType.VALIDATION);
                displayError.rejectError("10001");
            }

            new Notifier(source, apiUtils, trackingHelper).showError(displayError);
        }

        // clear the CVV field if it exists
        TextView cvvView = (TextView) source.getView().findViewById(R.id.booking_review_cvv);

        // The view exists only if the source fragment's layout contains the CVV field, and
        // source.getView() must be non-null for the lookup above.
        if (cvvView != null) {
            cvvView.setText("");
        }
    }

    /**
     * Maps each API error to display codes: a CVV error adds 20024, a card error adds 20016, 20020
     * and 20023, and any other error adds 10001. For example, one CVV error plus one unknown error
     * yields 20024 and 10001, and the combined error then opens the payment screen.
     */
    private void handleValidationErrors(ResultError errors) {
        ResultError displayError = new ResultError();
        displayError.setType(ErrorType.VALIDATION);
        for (HwError error : errors.getErrors()) {
            if (apiUtils.isCvvError(error.getErrorCode())) {
                // cvv error
                displayError.rejectError("20024");
            } else if (apiUtils.isCreditCardError(error.getErrorCode())) {
                // credit card error
                displayError.rejectError("20016");
                displayError.rejectError("20020");
                displayError.rejectError("20023");
            } else {
                displayError.rejectError("10001");
            }
        }
        startPaymentActivity(displayError);
    }


    /**
     * Order matters here: bindPurchaseData must fill postPurchaseData before trackPurchase reads
     * the confirmation code from it.
     */
    @Override
    public void onPurchased(HotelBookingRS result) {
        // bind purchase info
        bindPurchaseData(result);

        recordCreditCard();

        customerProfile.onPurchaseCompleted();

        // remember that the active promo code has been used
        if (result.getBookingConfirmation().getTripDetails().getCouponAmountApplied() > 0) {
            // The code is stored as used under hasUsedDiscount_ plus the code, for example
            // hasUsedDiscount_SAVE10. This happens only when the confirmation shows a coupon
            // amount above zero.
            String activePromoCode = discountCodeUtils.getActivePromoCode(HotelBookingActivity.this);
            String key = "hasUsedDiscount_" + activePromoCode;
            sharedPrefsUtils.saveBoolean(HotelBookingActivity.this, key, true, 0);
        }

        trackPurchase();

        Intent postPurchaseIntent = new Intent();
        postPurchaseIntent.setClassName(getPackageName(), PostPurchaseActivity.class.getName());
        // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing PostPurchaseActivity
        // in the task instead of stacking a second one.
        postPurchaseIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The flag covers only the startActivity call, so the launch uses the superclass
        // animations.
        skipTransition = true;
        startActivity(postPurchaseIntent);
        skipTransition = false;
    }

    @Override
    protected void onLoginSuccess(LoginRS loginRS) {
        super.onLoginSuccess(loginRS);
        // After login the review fragment reloads the customer profile; the null check covers the
        // case where no fragment is attached under that tag.
        final HotelBookingReviewFragment reviewFragment = (HotelBookingReviewFragment)getSupportFragmentManager().findFragmentByTag("HotelBookingReviewFragment");
        if (reviewFragment != null) {
            reviewFragment.loadCustomerProfile(false);
        }
    }

    /**
     * Empty so that the base class refresh does not run for this screen; onProfileSaved reaches
     * the superclass version directly.
     */
    @Override
    protected void onSessionRefreshed() {
        // Intentionally empty
    }

    @Override
    protected void onSessionChanged(final String sessionToken, final String membershipId) {
        super.onSessionChanged(sessionToken, membershipId);

        // A session change resets the payment method chosen on the review fragment, if that
        // fragment is present.
        HotelBookingReviewFragment reviewFragment = (HotelBookingReviewFragment)getSupportFragmentManager().findFragmentByTag("HotelBookingReviewFragment");
        if (reviewFragment != null) {
            reviewFragment.resetPaymentMethod();
        }
    }

    private void bindPurchaseData(HotelBookingRS result) {
        final HotelTripDetails tripDetails = result.getBookingConfirmation().getTripDetails();
        // Only the first reservation is used, and an empty list throws IndexOutOfBoundsException.
        final HotelReservation reservation = tripDetails.getReservations().get(0);
        final HotelReservationDetails details = reservation.getReservationDetails();
        final HotelDetails hotelDetails = details.getPGoodDetails();

        postPurchaseData.setTripDetails(tripDetails);
        postPurchaseData.setReservation(reservation);
        postPurchaseData.setReservationDetails(details);
        postPurchaseData.setHotelDetails(hotelDetails);
        // Amenities are grouped from the hotel details once here and stored with the rest of the
        // purchase data.
        postPurchaseData.setGroupedAmenities(amenityUtils.groupDetailAmenities(hotelDetails));
    }

    private void recordCreditCard() {
        // The cast requires bookingModel's card to be a CreditCardDto; any other type throws
        // ClassCastException.
        final CreditCardDto card = (CreditCardDto)bookingModel.getCreditCard();
        dataProcessor.saveCreditCard(card);
    }

    @Override
    public void onDiscountApplied(String code) {
        // The entered code is set on bookingModel, which the coupon is read from. The false makes
        // the request non-cancellable.
        bookingModel.setCouponCode(code);
        // The outcome arrives on CouponApplyListener: success stores the validation response, and
        // failure reopens the dialog and clears the coupon.
        mktgApiRequestService.validateCoupon(bookingModel,
                new CouponApplyListener(this, false),
                180000);
    }

    @Override
    public void onDiscountRemoved() {
        // Refreshes the displayed total through onCouponResult, passing no code and no error.
        clearDiscountCode();
    }

    private void clearDiscountCode() {
        // no promo code and no error, so nothing is tracked
        onCouponResult(null, null);
    }

    /**
     * Tracking happens only when both promoCode and result are non-null. The review fragment found
     * by tag is dereferenced without a null check, so it must be attached whenever this runs.
     */
    private void onCouponResult(String promoCode, ResultError result) {
        final HotelBookingReviewFragment reviewFragment = (HotelBookingReviewFragment)getSupportFragmentManager().findFragmentByTag("HotelBookingReviewFragment");

        if (promoCode != null && result != null) {
            // Sets eVar 15 to the failed code, then reports the error together with the fragment's
            // tracking value.
            trackingHelper.setEvar(this, 15, promoCode);
            trackingHelper.trackActivityError(this, result, reviewFragment.getOmnitureValue());
        }

        // update the discount and total cost
        reviewFragment.updateTotalCost();
    }

    /**
     * Protected so a subclass can supply a different review fragment; onCreate adds whatever this
     * returns.
     */
    protected HotelBookingReviewFragment createReviewFragment() {
        return new HotelBookingReviewFragment();
    }

    /**
     * Whenever a user changes a coupon, we will try to apply it. If the coupon can be applied, this means it is valid and we will save the model. Otherwise, we
     * will show an error message and remove it from the model.
     */
    private final class CouponApplyListener extends ServiceListenerAdapter {

        /**
         * Passes serviceHelper, a field inherited from the activity, on to the adapter.
         */
        public CouponApplyListener(Context context, boolean canCancel) {
            super(context, serviceHelper, canCancel);
        }

        @Override
        public void onCouponApplied(API_RS result) {
            // On success it logs event75, tracks the page and clears the tracking variables, then
            // stores the validation response and refreshes the total.
            super.onCouponApplied(result);
            Context context = HotelBookingActivity.this;
            trackingHelper.setEvents(context, "event75");
            trackingHelper.trackPage(context);
            trackingHelper.clearVars(context);
            // coupon applied successfully, now save it in our booking model
            bookingModel.setCouponValidation((CouponValidationRS) result);
            clearDiscountCode();
        }

        @Override
        public void onError(ResultError result) {
            super.onError(result);
            // The dialog is shown before clearCoupon runs, so it receives the code the user tried,
            // and previousCode below captures that same code for tracking.
            showDiscountDialog(result, bookingModel.getPromoCode());
            // get previous promocode
            String previousCode = bookingModel.getPromoCode();
            // clear applied coupon
            bookingModel.clearCoupon();
            // tracking
            onCouponResult(previousCode, result);
        }

        @Override
        public String getMessage() {
            // Supplies the progress message text from resources.
            return getString(R.string.progress_dialog_applying_coupon);
        }

        @Override
        public void onRequestStarted() {
            // Tags the request with the hotel vertical when it starts.
            serviceHelper.setVertical(Vertical.HOTEL);
        }
    }
}
