/*
 * Shows a price-alert banner over a car results list and expands it into an email sign-up dialog.
 * An inner scroll listener watches the list, and when the last visible position reaches a
 * threshold it calls back into the outer class to slide the banner in; scrolling back hides it
 * again. Tapping the banner animates it into the dialog, where a typed or stored email is sent to
 * the presenter and a confirmation replaces the form. Boolean flags shared by the outer class and
 * both inner classes decide when the banner may appear. initPriceAlertContainer must run before
 * any method that touches views, and showPriceAlertIfNecessary before anything that uses the
 * dialog's form views.
 */
package com.fenlario.cars.results.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlario.cars.dataobjects.CarSearchResultModel;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.cars.search.api.ICarResultPriceAlertListItemScrollingListener;
import com.fenlario.cars.search.api.ICarsResultsFragmentPresenter;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.animation.HwAnimationListener;
import com.fenlario.common.api.HwOnSwipeDownTouchListener;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.style.CustomTypefaceSpan;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.common.util.FontUtils;
import com.fenlario.common.util.SharedPrefsUtils;
import com.fenlario.common.view.HwTextInputLayout;
import com.fenlario.model.user.ICustomerProfile;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.Date;

/**
 * The Price Alert Tray along with all the associated email registration
 */
public class CarsPriceAlert implements ICarResultPriceAlertListItemScrollingListener {

    // When the list view is at the top or not.
    private boolean isListViewScrolled = true;
    /**
     * Last state passed to onScrollStateChanged; isListViewScrolling reports any value other than
     * idle as scrolling.
     */
    private int mScrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

    // Price Alert Tray
    private static final int CAR_PRICE_ALERT_AMOUNT_OF_ITEMS_TO_SCROLL = 10;
    /**
     * Compared case-insensitively with the entered pick-up or drop-off text; on a match the API
     * location is shown instead.
     */
    public static String DEFAULT_DESTINATION = "Current location";

    // Dependencies and views
    private ICarsResultsFragmentPresenter mPresenter;
    /**
     * Copied from the remote variable in the constructor and only ever cleared afterwards, by
     * onSetForDestinationAndDate.
     */
    private boolean mIsPriceAlertEnabled = false;
    private HwTextInputLayout mEmailEditText;
    private View mPriceAlertEmailFormView;
    private View mRefineButton;
    private View mPriceAlertBannerTopDropShadow;
    private HwFragmentActivity mActivity;
    private RelativeLayout mPriceAlertBannerContainer;
    private TextView mPriceAlertEnterEmail;
    private RelativeLayout mPriceAlertDialogContainer;
    private PriceAlertDialogDismissListener mPriceAlertTrayCollapseClickListener;
    private String mEmailAddressForPriceAlert;
    private View mPriceAlertConfirmationView;
    private IPriceAlertListener onPriceAlertListener;
    private TextView mPriceAlertBannerEmailCopy;
    private TextView mPriceAlertBannerChevron;
    private IHwOmnitureHelper mTrackingHelper;
    private ICustomerProfile mCustomerProfile;

    // Flags
    private boolean mIsPriceAlertBannerVisible;
    /**
     * Whether the banner may still be shown for this search; cleared after a submit or a
     * confirmation dismissal, so it does not return.
     */
    private boolean mIsShowPriceAlertBanner;
    /**
     * Captured once in initPriceAlertContainer; it decides whether the refine button is hidden and
     * restored around the dialog, regardless of later visibility changes.
     */
    private boolean mIsRefineButtonVisible;
    /**
     * Set when the banner is suppressed while it should be on screen, so showPriceAlertByDrawer
     * knows there is something to restore.
     */
    private boolean mPriceAlertBannerHiddenByDrawer;
    /**
     * Shared with CarResultsListOnScrollListener, which sets and clears it; it stops repeated show
     * callbacks while the list stays past the threshold.
     */
    private boolean mWasBindedListItemShown;

    // Listener that will update the state of the Price Alert
    private CarResultsListOnScrollListener mResultListViewOnScrollingListener;

    // Results list view and its empty footer view
    private ListView mCarsResultsListView;
    private View mCarsResultsEmptyFooterView;

    /**
     * Set by onConfigurationChanged; the next banner show or hide then runs 100 ms later, after
     * layout.
     */
    private boolean mWaitForLayoutToRenderPriceAlertBanner;

    public CarsPriceAlert(ICarsResultsFragmentPresenter pPresenter, IHwOmnitureHelper pTrackingHelper, ICustomerProfile pCustomerProfile) {
        mPresenter = pPresenter;
        // A single read at construction time, so later changes to the remote variable do not reach
        // this instance.
        mIsPriceAlertEnabled = LeanPlumVariables.CAR_PRICE_ALERT_ENABLED;
        mTrackingHelper = pTrackingHelper;
        mCustomerProfile = pCustomerProfile;
    }

    /**
     * Handle submitting the email to the backend (if cross the guest / credential validation)
     */
    private void submit(final TextView pConfirmationMessage, final String pDestinationAndDates,
                        boolean pIsExistingEmailUser, String pExistingEmail) {

        // Trims surrounding whitespace before validation, so an address typed with a trailing
        // space can still pass isValid.
        if (mEmailEditText.getEditText().getText() != null && !mEmailEditText.getEditText().getText().toString().isEmpty()) {
            mEmailEditText.setText(mEmailEditText.getEditText().getText().toString().trim());
        }

        // A logged-in user with a stored email may submit without typing; otherwise the edit text
        // must validate.
        if (mEmailEditText.isValid() || (pIsExistingEmailUser && pExistingEmail != null)) {
            if (pIsExistingEmailUser && pExistingEmail != null) {
                // The stored email takes priority over anything typed, and no confirmation text is
                // shown for it.
                mEmailAddressForPriceAlert = pExistingEmail;

                trackEvar12ForPriceAlert(":priceAlertsTray-existingEmailSubmit");
            }
            else {
                mEmailAddressForPriceAlert = mEmailEditText.getEditText().getText().toString();

                trackEvar12ForPriceAlert(":priceAlertsTray-NewEmailSubmitSuccess");
            }

            mPriceAlertEmailFormView.setVisibility(View.GONE);

            // Only an email typed by the user is echoed back in the confirmation message; a stored
            // email hides the message.
            if (!pIsExistingEmailUser || pExistingEmail == null) {
                pConfirmationMessage.setVisibility(View.VISIBLE);

                pConfirmationMessage.setText(String.format(
                        mActivity.getString(R.string.cars_price_alert_confirmation_message_text), mEmailAddressForPriceAlert));
            }
            else  {
                pConfirmationMessage.setVisibility(View.GONE);
            }
            mPriceAlertConfirmationView.setVisibility(View.VISIBLE);

            // Don't show the price alert banner again after submitting
            mIsShowPriceAlertBanner = false;

            hideKeyboard();

            // Sends the chosen email and the "destination dates" string built in
            // showPriceAlertIfNecessary to the presenter, together with the current login state.
            mPresenter.onSubmitPriceAlert(mEmailAddressForPriceAlert, pDestinationAndDates, isUserLoggedIn());
        }
        else {
            // Of the invalid inputs, only an empty field is tracked here; other invalid text
            // produces no tracking event.
            if (mEmailEditText.getEditText() != null && (mEmailEditText.getEditText().getText() == null ||
                    mEmailEditText.getEditText().getText().toString().isEmpty())) {

                trackEvar12ForPriceAlert(":priceAlertsTray-GuestEmptyEmail");
            }
        }
    }

    /**
     * Sets tracking variable 12 to the activity's app state with the given suffix, sends a link
     * event, and then clears the variables so the value does not carry into the next event.
     */
    private void trackEvar12ForPriceAlert(String pContinuingAppState) {
        mTrackingHelper.setEvar(mActivity, 12,
                mActivity.getOmnitureAppState() + pContinuingAppState);
        mTrackingHelper.trackLink(mActivity);
        mTrackingHelper.clearVars(mActivity);
    }

    /**
     * Handle dismissal of the Sign Up confirmation
     */
    public void dismissPriceAlertConfirmation() {
        // Tells the listener the dialog is closed before the views are reset.
        if (onPriceAlertListener != null) {
            onPriceAlertListener.onPriceAlertEmailDialogShown(false);
        }

        // Leaves the banner suppressed after a saved alert, while the code below puts the dialog
        // and banner children back to their initial state.
        mIsShowPriceAlertBanner = false;

        if (mIsRefineButtonVisible) {
            mRefineButton.setVisibility(View.VISIBLE);
        }

        if (mPriceAlertDialogContainer != null) {
            mPriceAlertDialogContainer.setVisibility(View.GONE);
        }

        if (mPriceAlertEmailFormView != null) {
            mPriceAlertEmailFormView.setVisibility(View.VISIBLE);
        }

        if (mEmailEditText != null) {
            mEmailEditText.setText("");
        }

        if (mPriceAlertConfirmationView != null) {
            mPriceAlertConfirmationView.setVisibility(View.GONE);
        }

        // The banner container goes away, but its copy, chevron and shadow are made visible again,
        // because the expand animation left them gone.
        if (mPriceAlertBannerContainer != null) {
            mPriceAlertBannerContainer.setVisibility(View.GONE);
        }

        if (mPriceAlertBannerEmailCopy != null) {
            mPriceAlertBannerEmailCopy.setVisibility(View.VISIBLE);
        }

        if (mPriceAlertBannerChevron != null) {
            mPriceAlertBannerChevron.setVisibility(View.VISIBLE);
        }

        if (mPriceAlertBannerTopDropShadow != null) {
            mPriceAlertBannerTopDropShadow.setVisibility(View.VISIBLE);
        }

        trackEvar12ForPriceAlert(":priceAlertsTray-alertSaved-OK");
    }

    /**
     * Returns the logged in user's email, or null if the user isn't logged in
     */
    protected String getUserEmail() {
        // Returns null when logged out; when logged in it prefers the email cached in shared
        // preferences and falls back to the customer profile.
        String customerEmail = null;
        if (isUserLoggedIn()) {
            customerEmail = SharedPrefsUtils.getHwSharedPreferences(mActivity, 0).getString("customerEmail", null);

            customerEmail = (customerEmail == null ? mCustomerProfile.getEmail() : customerEmail);

        }

        return customerEmail;
    }

    /**
     * Hide keyboard if an edit text is selected / has its cursor
     */
    protected void hideKeyboard() {
        if (mEmailEditText != null) {
            // Uses the inner edit text's window token; flag 0 closes the keyboard whether it was
            // opened implicitly or explicitly.
            InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(mEmailEditText.getEditText().getWindowToken(), 0);
        }
    }

    /**
     * Hide the Price Alert banner
     *
     * Useful in the context where the drawer overlays the same real estate as to where the Price Alert
     * Bar is displayed (e.g. people scroll down the list view and open the drawer)
     */
    public void hidePriceAlertBanner() {
        // Check to see if banner is already visible or null because slide out will occur more than once
        if (mIsPriceAlertEnabled && mIsShowPriceAlertBanner && mActivity != null && mPriceAlertBannerContainer.getVisibility() != View.GONE
                && mPriceAlertDialogContainer.getVisibility() != View.VISIBLE) {
            // The slide-out runs only while the banner is not already gone and the dialog is not
            // open, so an expanded dialog is never hidden from under the user.
            Animation slideOutAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.slide_out_to_bottom_linear);

            // Raises the refine button above the banner before the banner slides away.
            if (mRefineButton != null && mIsRefineButtonVisible) {
                mRefineButton.bringToFront();
            }

            mPriceAlertBannerContainer.startAnimation(slideOutAnimation);
            // Setting GONE straight after starting the animation means a repeated call fails the
            // guard above and does not restart the slide-out.
            mPriceAlertBannerContainer.setVisibility(View.GONE);

            if (onPriceAlertListener != null) {
                onPriceAlertListener.onPriceAlertShown(false);
            }
        }
    }

    public void hidePriceAlertByDrawer() {
        // Acts only when the banner should be on screen and has not already been hidden this way,
        // so a drawer open followed by a close restores exactly what it removed.
        if (mIsShowPriceAlertBanner && mIsPriceAlertBannerVisible && !mPriceAlertBannerHiddenByDrawer) {
            mPriceAlertBannerHiddenByDrawer = true;

            hidePriceAlertBanner();
        }
    }

    /**
     * Initialize the Price Alert Banner for future use (showing/hiding, etc)
     */
    public void initPriceAlertContainer(View pRootView, HwFragmentActivity pActivity, ListView pListView, View pEmptyFooterParentView, View pRefineButton) {
        mActivity = pActivity;
        mCarsResultsListView = pListView;
        // The footer is looked up inside the given parent view, not in the root view; onScroll
        // toggles it.
        mCarsResultsEmptyFooterView = pEmptyFooterParentView.findViewById(R.id.price_alert_empty_footer);

        mPriceAlertBannerContainer = (RelativeLayout) pRootView.findViewById(R.id.price_alert_banner_container);
        mPriceAlertDialogContainer = (RelativeLayout) pRootView.findViewById(R.id.price_alert_dialog_container);

        mRefineButton = pRefineButton;
        // A null refine button counts as not visible, which keeps later refine-button calls
        // guarded by this flag away from null.
        mIsRefineButtonVisible = pRefineButton != null && pRefineButton.getVisibility() == View.VISIBLE;
    }

    /**
     * Up-called from the Fragment in which Price Alert is present
     *
     * @return True if Price Alert Dialog exists and is visible and we consumed the back press event
     *          False otherwise
     */
    public boolean onBackKeyPressed() {
        // Any state other than GONE, INVISIBLE included, counts as an open dialog and consumes the
        // back press.
        if (mPriceAlertDialogContainer != null && mPriceAlertDialogContainer.getVisibility() != View.GONE) {
            new PriceAlertDialogDismissListener(":priceAlertsTray-androidnavback-collapse").onClick();

            return true;
        }

        return false;
    }

    @Override
    public void onBindedListItemVisibilityChange(boolean pShown) {
        // Scroll callbacks are ignored once the banner has been suppressed or disabled for this
        // search.
        if (!mIsShowPriceAlertBanner) {
            return;
        }

        if (pShown) {
            // Records that the list position allows the banner even if the drawer suppresses it
            // right now, so showPriceAlertByDrawer can bring it back.
            mIsPriceAlertBannerVisible = true;

            if (!mPriceAlertBannerHiddenByDrawer) {
                // the price alert may displayed too soon due to the layout not being rendered yet (especially after orientation change)
                if (mWaitForLayoutToRenderPriceAlertBanner) {
                    // The flag is cleared here, so only the first show after a configuration
                    // change is delayed by 100 ms.
                    mWaitForLayoutToRenderPriceAlertBanner = false;

                    mPriceAlertBannerContainer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showPriceAlertBanner();
                        }
                    }, 100);
                }
                else {
                    showPriceAlertBanner();
                }
            }

            // Tracked on each show callback, including when the drawer keeps the banner hidden.
            trackEvar12ForPriceAlert("Price Alerts - Email Sign Up");
        }
        else {
            mIsPriceAlertBannerVisible = false;

            // Unlike the show branch, this does not clear the wait flag, so hides keep being
            // delayed until a show consumes it.
            if (mWaitForLayoutToRenderPriceAlertBanner) {
                mPriceAlertBannerContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hidePriceAlertBanner();
                    }
                }, 100);
            }
            else {
                hidePriceAlertBanner();
            }
        }
    }

    /**
     * Cleanup (e.g. if being destroyed from the Fragment)
     */
    public void onDestroyView() {
        // Only a banner marked as visible is hidden; the dialog container is left untouched.
        if (mIsPriceAlertBannerVisible) {
            mPriceAlertBannerContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScrollingTop() {
        // Called when the last visible position decreases; clearing the flag also stops
        // showPriceAlertByDrawer from restoring the banner.
        mIsPriceAlertBannerVisible = false;

        hidePriceAlertBanner();
    }

    /**
     * Disables the Price Alert when requested, otherwise keeps its current enabled state
     */
    public void onSetForDestinationAndDate(boolean pIsTripTypeAdvancedSearching) {
        // Once cleared, the enabled flag stays false for this instance, e.g. enabled true with an
        // advanced search gives false, and a later call with false keeps it false.
        mIsPriceAlertEnabled = mIsPriceAlertEnabled & !pIsTripTypeAdvancedSearching;
        mIsShowPriceAlertBanner = mIsPriceAlertEnabled;

        // Show the banner again if the bound list item was already shown
        if (mIsPriceAlertEnabled && mWasBindedListItemShown) {
            // Replays the show callback, because the scroll listener will not fire again while the
            // threshold item is already marked as shown.
            onBindedListItemVisibilityChange(true);
        }
    }

    /**
     * Needs the views found in showPriceAlertIfNecessary; logged-in users see the email in the
     * prompt, others get it prefilled in the field.
     */
    public void populatePersistedPriceAlertEmail(final String pCachedPriceAlertEmailText) {
        if (isUserLoggedIn()) {
            mPriceAlertEnterEmail.setText(String.format(mActivity.getString(R.string.cars_price_alert_email_me_text), pCachedPriceAlertEmailText));
            mEmailEditText.setVisibility(View.GONE);
        }
        else {
            mPriceAlertEnterEmail.setText(mActivity.getString(R.string.cars_price_alert_enter_your_email_text));
            mEmailEditText.setVisibility(View.VISIBLE);
            mEmailEditText.setText(pCachedPriceAlertEmailText);
        }
    }

    public void resetScrollingListener() {
        if (mResultListViewOnScrollingListener != null) {
            // The next scroll below the threshold then sends a hide even if no show was sent since
            // the reset.
            mResultListViewOnScrollingListener.reset();
        }
    }

    /**
     * Replaces any earlier listener; the new listener's constructor also clears the shared shown
     * flag.
     */
    public void setDefaultOnScrollListener() {
        /* Initialize a scroll listener */
        if (!mIsPriceAlertEnabled) {
            // With a null callback, onScroll still tracks the top state but skips the footer and
            // banner logic.
            mResultListViewOnScrollingListener = new CarResultsListOnScrollListener(mCarsResultsListView, null);
        }
        else {
            mResultListViewOnScrollingListener = new CarResultsListOnScrollListener(mCarsResultsListView, this);
        }
        mCarsResultsListView.setOnScrollListener(mResultListViewOnScrollingListener);
    }

    @Override
    public void onLastListItemReached() {    }

    /**
     * Shows the Price Alert Banner if Price Alert is enabled
     */
    protected void showPriceAlertBanner() {
        // When the presenter returns true, the banner is not shown and is marked as hidden by the
        // drawer, so it can be restored later through showPriceAlertByDrawer.
        if (mPresenter.canShowPriceAlertBanner()) {
            // Cached off and not shown when the drawer opens
            mPriceAlertBannerHiddenByDrawer = true;
            return;
        }

        // Requires both the dialog and the banner to be not visible, so the slide-in never replays
        // over an open dialog or an already visible banner.
        if (mIsPriceAlertEnabled && mIsShowPriceAlertBanner && mActivity != null &&
                mPriceAlertDialogContainer.getVisibility() != View.VISIBLE && mPriceAlertBannerContainer.getVisibility() != View.VISIBLE) {
            mPriceAlertBannerContainer.setVisibility(View.VISIBLE);

            Animation slideUpAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.slide_in_from_bottom_linear);
            mPriceAlertBannerContainer.startAnimation(slideUpAnimation);

            if (onPriceAlertListener != null) {
                onPriceAlertListener.onPriceAlertShown(true);
            }
        }
    }

    public void showPriceAlertByDrawer() {
        // Restores only a banner that was suppressed while the list position allowed it.
        if (mIsShowPriceAlertBanner && mIsPriceAlertBannerVisible && mPriceAlertBannerHiddenByDrawer) {
            mPriceAlertBannerHiddenByDrawer = false;

            showPriceAlertBanner();
        }
    }

    /**
     * Sets up the Price Alert banner and dialog for the current search.
     *
     * @return the destination and dates text, or null if Price Alert is disabled
     */
    public String showPriceAlertIfNecessary(boolean pWasFromPriceAlertEvent, CarSearchModel pCarSearchModel, CarSearchResultModel pCarResultSearchModel) {

        // Disabled alerts hide the banner and skip all dialog setup, so the form fields stay
        // unset.
        if (!mIsPriceAlertEnabled) {
            mPriceAlertBannerContainer.setVisibility(View.GONE);

            return null;
        }

        // Both values are captured once and used by the submit handlers below; a later login
        // change takes effect only when this method runs again.
        final boolean userLoggedIn = isUserLoggedIn();
        final String userEmail = getUserEmail();

        // Build up the Price Alert Dialog which opens when you tap the Bar (1. set the destination, 2. the email text)
        Date startLocalDate = pCarResultSearchModel.getStartDate();
        Date endLocalDate = pCarResultSearchModel.getEndDate();

        String dialogDestinationText;
        // One-way trips name the drop-off location, others the pick-up, each swapped for its API
        // location when the user searched from the current location.
        if (pCarResultSearchModel.isOneWay()) {
            if (pCarSearchModel.getOriginalDropOffLocation().equalsIgnoreCase(DEFAULT_DESTINATION)) {
                // Use the API location when searching from the current location
                dialogDestinationText = pCarSearchModel.getAPIDropoffLocation();
            } else {
                dialogDestinationText = pCarSearchModel.getOriginalDropOffLocation();
            }
        } else {
            if (pCarSearchModel.getOriginalPickUpLocation().equalsIgnoreCase(DEFAULT_DESTINATION)) {
                dialogDestinationText = pCarSearchModel.getAPIPickupLocation();
            } else {
                dialogDestinationText = pCarSearchModel.getOriginalPickUpLocation();
            }
        }

        // Stays empty, and the returned text is just the destination, unless both dates are
        // present; with destination D, start S and end E the result is "D S - E".
        String dialogDateRangeText = "";
        String dialogForEmailDestinationAndDate = dialogDestinationText;

        if (startLocalDate != null && endLocalDate != null) {
            SpannableStringBuilder sb = new SpannableStringBuilder();

            sb.append(DateTimeFormatUtils.getFormattedDate(startLocalDate, mActivity.getString(R.string.cars_results_month_day_format)));
            sb.append(" - ");
            sb.append(DateTimeFormatUtils.getFormattedDate(endLocalDate, mActivity.getString(R.string.cars_results_month_day_format)));

            dialogDateRangeText = sb.toString();

            dialogForEmailDestinationAndDate += " " + sb.toString();
        }

        // A banner already on screen stays visible unless this call came from a price alert event,
        // in which case it is hidden and marked for restoring by showPriceAlertByDrawer.
        if (mIsPriceAlertBannerVisible) {
            if (pWasFromPriceAlertEvent) {
                mPriceAlertBannerHiddenByDrawer = true;

                mPriceAlertBannerContainer.setVisibility(View.GONE);
            }
            else {
                mPriceAlertBannerContainer.setVisibility(View.VISIBLE);
            }
        }
        else {
            mPriceAlertBannerContainer.setVisibility(View.GONE);
        }

        // Each call starts with the dialog collapsed; the views and listeners below are looked up
        // and attached again on every call.
        mPriceAlertDialogContainer.setVisibility(View.GONE);

        // Handle filling out the sign up Dialog section

        // Form View Section
        mPriceAlertEmailFormView = mPriceAlertDialogContainer.findViewById(R.id.price_alert_email_form);
        // A swipe down on the form collapses the dialog through the shared dismiss listener
        // created further down, which exists by the time a touch arrives.
        mPriceAlertEmailFormView.setOnTouchListener(new HwOnSwipeDownTouchListener(mActivity)
        {
            @Override
            public void onSwipeDown() {
                mPriceAlertTrayCollapseClickListener.onClick();
            }
         });

        mPriceAlertConfirmationView = mPriceAlertDialogContainer.findViewById(R.id.price_alert_confirmation);

        // Banner copy

        mPriceAlertBannerEmailCopy = (TextView) mPriceAlertBannerContainer.findViewById(R.id.price_alert_banner_email_copy);
        // Runs once and then removes itself; at 0.8 horizontal scale the copy no longer reaches
        // the chevron. A chevron left edge of 0 means it is not laid out yet, so no comparison is
        // made.
        View.OnLayoutChangeListener priceAlertEmailCopyOnLayoutChangeListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                mPriceAlertBannerEmailCopy.removeOnLayoutChangeListener(this);

                // Email copy overlaps the chevron, so scale the text down
                if (mPriceAlertBannerChevron.getLeft() > 0 && right > mPriceAlertBannerChevron.getLeft()) {
                    mPriceAlertBannerEmailCopy.setTextScaleX(0.8f);
                }
            }
        };
        mPriceAlertBannerEmailCopy.addOnLayoutChangeListener(priceAlertEmailCopyOnLayoutChangeListener);

        SpannableStringBuilder sb = new SpannableStringBuilder(mActivity.getString(R.string.cars_price_alert_banner_email_copy_text));
        // Applies the bold typeface to characters 0 to 12 of the copy; setSpan throws if the
        // string is shorter than 12 characters.
        sb.setSpan(new CustomTypefaceSpan(FontUtils.getTypeface(mActivity, "lato_bold")),
                0, 12, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        mPriceAlertBannerEmailCopy.setText(sb);

        // Chevron
        mPriceAlertBannerChevron = (TextView) mPriceAlertBannerContainer.findViewById(R.id.price_alert_banner_chevron_up_icon);
        // Mirror of the copy check, because either view may finish layout first; each one compares
        // its own bounds with the other's current bounds.
        View.OnLayoutChangeListener priceAlertBannerChevronOnlayoutChangeListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                mPriceAlertBannerChevron.removeOnLayoutChangeListener(this);

                // Email copy overlaps the chevron, so scale the text down
                if (mPriceAlertBannerEmailCopy.getRight() > 0 && mPriceAlertBannerEmailCopy.getRight() > left) {
                    mPriceAlertBannerEmailCopy.setTextScaleX(0.8f);
                }

            }
        };
        mPriceAlertBannerChevron.addOnLayoutChangeListener(priceAlertBannerChevronOnlayoutChangeListener);

        mPriceAlertBannerChevron.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(mActivity, R.drawable.ic_functional_chevron_up), null);

        // Divider
        mPriceAlertBannerTopDropShadow = mPriceAlertBannerContainer.findViewById(R.id.price_alert_banner_divider);

        // Banner interactions
        mPriceAlertBannerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                // Lets the activity drop a click, e.g. a fast repeated tap, before any animation
                // starts.
                if (!mActivity.shouldAllowClickEvent()) {
                    return;
                }

                if (onPriceAlertListener != null) {
                    onPriceAlertListener.onPriceAlertEmailDialogShown(true);
                }

                Animation fadeInAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.fade_in);
                fadeInAnimation.setDuration(50);
                // The form fade-in ends at 250 + 50 = 300 ms, the same time the scale animation
                // ends.
                fadeInAnimation.setStartOffset(250); // wait for scale animation to finish
                fadeInAnimation.setAnimationListener(new HwAnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mPriceAlertEmailFormView.bringToFront();
                    }
                });

                Animation fadeOutAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.fade_out);
                fadeOutAnimation.setDuration(50);
                fadeOutAnimation.setAnimationListener(new HwAnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mPriceAlertBannerEmailCopy.setVisibility(View.GONE);
                        mPriceAlertBannerChevron.setVisibility(View.GONE);
                        mPriceAlertBannerTopDropShadow.setVisibility(View.GONE);
                    }
                });

                // Passing the UNSPECIFIED constant as a measure spec means an unspecified mode
                // with size 0, so each view reports its natural height.
                mPriceAlertBannerContainer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int height = mPriceAlertBannerContainer.getMeasuredHeight();

                if (mRefineButton != null) {
                    mRefineButton.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                }
                final int refineButtonHeight = mRefineButton != null ? mRefineButton.getMeasuredHeight() : 0;

                mPriceAlertDialogContainer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                // Grows the banner to the dialog's height, anchored at its bottom edge; e.g. a 300
                // px dialog over a 60 px banner gives a Y scale of 5.0.
                float startingYScale = (float) mPriceAlertDialogContainer.getMeasuredHeight() / height;
                Animation scaleAnimation = new ScaleAnimation(1.0f, 1.0f, 1.0f, startingYScale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
                scaleAnimation.setStartOffset(50);
                scaleAnimation.setDuration(250);

                // Moves the banner down by the refine button's height over 150 ms, which takes up
                // the space the hidden button frees.
                Animation translateAnimation = new TranslateAnimation(0, 0, 0, refineButtonHeight);
                translateAnimation.setDuration(150);

                // Passing true makes both animations share the set's linear interpolator.
                AnimationSet animationSet = new AnimationSet(true);
                animationSet.setInterpolator(new LinearInterpolator());
                animationSet.addAnimation(scaleAnimation);
                animationSet.addAnimation(translateAnimation);
                animationSet.setAnimationListener(new HwAnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        if (mIsRefineButtonVisible) {
                            mRefineButton.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mPriceAlertBannerContainer.setVisibility(View.GONE);
                    }
                });

                // Refine button first, then banner, so the expanding banner draws above the
                // button.
                if (mIsRefineButtonVisible) {
                    mRefineButton.bringToFront();
                }
                mPriceAlertBannerContainer.bringToFront();

                mPriceAlertBannerContainer.startAnimation(animationSet);
                mPriceAlertBannerEmailCopy.startAnimation(fadeOutAnimation);
                mPriceAlertBannerChevron.startAnimation(fadeOutAnimation);
                mPriceAlertBannerTopDropShadow.startAnimation(fadeOutAnimation);

                mPriceAlertDialogContainer.setVisibility(View.VISIBLE);
                mPriceAlertEmailFormView.startAnimation(fadeInAnimation);

                // Clears any validation error left from an earlier attempt before the form fades
                // in.
                mEmailEditText.clearErrorState();

                trackEvar12ForPriceAlert(":priceAlertsTray-expand");
            }
        });

        // Price Alert Dialog Interactions
        mPriceAlertTrayCollapseClickListener = new PriceAlertDialogDismissListener(":priceAlertsTray-ExtClick-collapse");
        // A tap or a swipe down on the dialog background collapses it, tracked as an external
        // click.
        mPriceAlertDialogContainer.setOnTouchListener(new HwOnSwipeDownTouchListener(mActivity) {
            @Override
            public void onClick() { mPriceAlertTrayCollapseClickListener.onClick(); } // Dismiss the tray

            @Override
            public void onSwipeDown() { mPriceAlertTrayCollapseClickListener.onClick(); } //Dismiss tray
        });

        TextView chevronDown = (TextView) mPriceAlertDialogContainer.findViewById(R.id.price_alert_dialog_chevron_down_icon);
        chevronDown.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(mActivity, R.drawable.ic_functional_chevron_down), null);

        // Collapse Drawer Interactions
        chevronDown.setOnClickListener(new PriceAlertDialogDismissListener(":priceAlertsTray-collapse"));

        // Dialog Text
        TextView dialogDestinationTextView = (TextView) mPriceAlertDialogContainer.findViewById(R.id.price_alert_destination_text);
        TextView dialogDateRangeTextView = (TextView) mPriceAlertDialogContainer.findViewById(R.id.price_alert_date_text);

        dialogDestinationTextView.setText(dialogDestinationText);
        dialogDateRangeTextView.setText(dialogDateRangeText);

        mPriceAlertEnterEmail = (TextView) mPriceAlertDialogContainer.findViewById(R.id.price_alert_enter_email);

        // Email text view
        mEmailEditText = (HwTextInputLayout) mPriceAlertDialogContainer.findViewById(R.id.price_alert_email_edit_text);
        final TextView confirmationMessage = (TextView) mPriceAlertDialogContainer.findViewById(R.id.price_alert_confirmation_message);
        // Copied into a final local so the anonymous listeners below can capture it.
        final String destinationAndDatesForSubmit = dialogForEmailDestinationAndDate;
        mEmailEditText.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action submits; other editor actions fall through to default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submit(confirmationMessage, destinationAndDatesForSubmit, userLoggedIn, userEmail);
                    return true;
                }

                // Worst case, the user is still editing, so don't consume the event
                return false;
            }
        });

        // Hide or Show the Email edit text depending on whether the user is logged in
        if (userLoggedIn && userEmail != null) {
            mPriceAlertEnterEmail.setText(String.format(mActivity.getString(R.string.cars_price_alert_email_me_text), userEmail));
            mEmailEditText.setVisibility(View.GONE);
        }
        else {
            mPriceAlertEnterEmail.setText(mActivity.getString(R.string.cars_price_alert_enter_your_email_text));
            mEmailEditText.setVisibility(View.VISIBLE);
        }

        mPriceAlertDialogContainer.findViewById(R.id.price_alert_submit_email_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(confirmationMessage, destinationAndDatesForSubmit, userLoggedIn, userEmail);
            }
        });

        mPriceAlertDialogContainer.findViewById(R.id.price_alert_ok_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPriceAlertConfirmation();
            }
        });

        // Returned even though the banner may be hidden, so the caller has the destination and
        // dates text whenever alerts are enabled.
        return dialogForEmailDestinationAndDate;
    }

    /**
     * True when the list is at its top, as set by CarResultsListOnScrollListener.onScroll.
     */
    public boolean isListViewScrolledUp() {
        return isListViewScrolled;
    }

    public boolean isListViewScrolling() {
        return mScrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
    }

    protected boolean isUserLoggedIn() {
        return mCustomerProfile.isUserLoggedIn(mActivity);
    }

    public void onConfigurationChanged(Configuration pNewConfig) {
        // Only sets the flag; the delay happens in onBindedListItemVisibilityChange.
        mWaitForLayoutToRenderPriceAlertBanner = true;
    }

    public void setOnPriceAlertListener(IPriceAlertListener pOnPriceAlertListener) {
        onPriceAlertListener = pOnPriceAlertListener;
    }

    public void setWaitForLayoutToRenderPriceAlertBanner(boolean pWaitForLayoutToRenderPriceAlertBanner) {
        mWaitForLayoutToRenderPriceAlertBanner = pWaitForLayoutToRenderPriceAlertBanner;
    }

    /**
     * Lets the host react when the banner (onPriceAlertShown) or the expanded dialog
     * (onPriceAlertEmailDialogShown) appears or goes away.
     */
    public interface IPriceAlertListener {
        public void onPriceAlertShown(boolean pIsShown);
        public void onPriceAlertEmailDialogShown(boolean pIsShown);
    }

    /**
     * Tracks direction and the last visible position of the results list and turns them into
     * banner show and hide callbacks on the outer class; it also updates the outer top-of-list
     * flag and the empty footer.
     */
    protected class CarResultsListOnScrollListener implements AbsListView.OnScrollListener {

        private final ListView mListView;
        private final ICarResultPriceAlertListItemScrollingListener mPriceAlertListItemScrollingListener;
        /**
         * -1 means no scroll has been seen yet; the first onScroll only records a position.
         */
        private int mPreviousLastVisibleListItemNumber;
        private boolean mIsScrollingDown;
        private boolean mWasScrollingListenerJustReset;

        public CarResultsListOnScrollListener(ListView pListView, ICarResultPriceAlertListItemScrollingListener pPriceAlertListItemScrollingListener) {
            mListView = pListView;
            mPriceAlertListItemScrollingListener = pPriceAlertListItemScrollingListener;

            mPreviousLastVisibleListItemNumber = -1;
            // Writes the outer class's shared flag, so installing a new listener also forgets that
            // the threshold item was shown.
            mWasBindedListItemShown = false;
        }

        /**
         * At the top means position 0 is first with its top edge at 0, or the list has no children
         * at all.
         */
        private boolean isScrolledUp(int pFirstVisibleItem) {
            return mListView != null && ((pFirstVisibleItem == 0 &&
                    mListView.getChildCount() > 0 &&
                    mListView.getChildAt(pFirstVisibleItem).getTop() == 0)
                    || mListView.getChildCount() == 0);
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (isScrolledUp(firstVisibleItem))
            {
                isListViewScrolled = true;

                // The presenter is told about first-item visibility only when children exist, so
                // an empty list sets the flag without notifying.
                if (mListView.getChildCount() > 0) {
                    mPresenter.onFirstItemVisible(true);
                }
            }
            else {
                isListViewScrolled = false;

                if (mListView != null && mListView.getChildCount() > 0) {
                    mPresenter.onFirstItemVisible(false);
                }
            }

            if (mPriceAlertListItemScrollingListener != null) {
                int lastVisibleListItemNumber = firstVisibleItem + visibleItemCount;
                // Uses the list size when it is smaller than the threshold; e.g. 6 results make
                // position 6 the trigger.
                int amountOfItemsToScroll = CAR_PRICE_ALERT_AMOUNT_OF_ITEMS_TO_SCROLL;

                if (CAR_PRICE_ALERT_AMOUNT_OF_ITEMS_TO_SCROLL > totalItemCount) {
                    amountOfItemsToScroll = totalItemCount;
                }

                // Show the empty footer if there are enough items to scroll past amount of items
                //          AND
                //       price alert is enabled for this destination
                if (mCarsResultsEmptyFooterView != null) {
                    // The footer shows once there are more than 4 results, e.g. 5 results with
                    // alerts enabled make it visible.
                    if (mIsPriceAlertEnabled && totalItemCount > CAR_PRICE_ALERT_AMOUNT_OF_ITEMS_TO_SCROLL - 6) {
                        mCarsResultsEmptyFooterView.setVisibility(View.VISIBLE);
                    }
                    else {
                        mCarsResultsEmptyFooterView.setVisibility(View.GONE);
                    }
                }

                if (mPreviousLastVisibleListItemNumber == -1) {
                    mPreviousLastVisibleListItemNumber = lastVisibleListItemNumber;
                }
                else {
                    // A smaller last position means scrolling back up, which hides the banner
                    // through onScrollingTop.
                    if (lastVisibleListItemNumber < mPreviousLastVisibleListItemNumber) {
                        mPriceAlertListItemScrollingListener.onScrollingTop();
                        mIsScrollingDown = false;
                    } else if (lastVisibleListItemNumber > mPreviousLastVisibleListItemNumber) {
                        // Case when halting the scroll and continuing to scroll again
                        if (!mIsScrollingDown && mWasBindedListItemShown) {
                            mWasBindedListItemShown = false;
                        }

                        mIsScrollingDown = true;
                    }
                    mPreviousLastVisibleListItemNumber = lastVisibleListItemNumber;
                }

                // Exactly at the threshold, the show fires only if the last visible child exists;
                // past it, it fires on the first such scroll.
                if (lastVisibleListItemNumber == amountOfItemsToScroll) {
                    if (mListView.getChildAt(visibleItemCount - 1) != null && !mWasBindedListItemShown) {
                        mWasBindedListItemShown = true;

                        mPriceAlertListItemScrollingListener.onBindedListItemVisibilityChange(true);
                    }
                } else if (lastVisibleListItemNumber > amountOfItemsToScroll) {
                    if (!mWasBindedListItemShown) {
                        mWasBindedListItemShown = true;

                        mPriceAlertListItemScrollingListener.onBindedListItemVisibilityChange(true);
                    }
                } else if (lastVisibleListItemNumber < amountOfItemsToScroll) {
                    // Below the threshold a hide is sent only if a show was sent, or once right
                    // after reset.
                    if (mWasBindedListItemShown || mWasScrollingListenerJustReset) {
                        mWasBindedListItemShown = false;
                        mWasScrollingListenerJustReset = false;

                        mPriceAlertListItemScrollingListener.onBindedListItemVisibilityChange(false);
                    }
                }
            }
        }

        public void reset() {
            // Forces the next scroll below the threshold to send a hide, and makes the next scroll
            // only record its position.
            mWasScrollingListenerJustReset = true;
            mWasBindedListItemShown = false;
            mPreviousLastVisibleListItemNumber = -1;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Stored in the outer class for isListViewScrolling.
            mScrollState = scrollState;
        }
    }

    /**
     * Collapses the dialog back into the banner and tracks the collapse under the app state given
     * at construction.
     */
    protected class PriceAlertDialogDismissListener implements View.OnClickListener {

        private final String mAppState;

        public PriceAlertDialogDismissListener(String pAppState) {
            mAppState = pAppState;
        }

        /**
         * Code-triggered dismissals, such as back and swipes, pass a null view.
         */
        public void onClick() {
            onClick(null);
        }

        @Override
        public void onClick(View v) {
            if (!mActivity.shouldAllowClickEvent()) {
                return;
            }

            if (onPriceAlertListener != null) {
                onPriceAlertListener.onPriceAlertEmailDialogShown(false);
            }

            // When the banner is suppressed or missing, the dialog is reset at once without
            // animation and the banner stays gone; only the refine button is restored.
            if (mPriceAlertBannerContainer == null || !mIsShowPriceAlertBanner) {
                if (mPriceAlertDialogContainer != null) {
                    mPriceAlertDialogContainer.setVisibility(View.GONE);

                    mPriceAlertEmailFormView.setVisibility(View.VISIBLE);
                    mEmailEditText.setText("");
                    mPriceAlertConfirmationView.setVisibility(View.GONE);
                    mPriceAlertBannerEmailCopy.setVisibility(View.VISIBLE);
                    mPriceAlertBannerChevron.setVisibility(View.VISIBLE);
                    mPriceAlertBannerTopDropShadow.setVisibility(View.VISIBLE);

                    if (mIsRefineButtonVisible) {
                        mRefineButton.setVisibility(View.VISIBLE);
                        mRefineButton.bringToFront();
                    }
                }

                hideKeyboard();

                return;
            }

            // The dialog fades out over 50 ms and becomes GONE at the end, while the banner
            // reappears and shrinks underneath it.
            Animation fadeOutAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.fade_out);
            fadeOutAnimation.setDuration(50);
            fadeOutAnimation.setAnimationListener(new HwAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    mPriceAlertDialogContainer.setVisibility(View.GONE);
                }
            });

            Animation shrinkAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.price_alert_banner_shrink_animation);
            // The refine button returns when the shrink starts and is raised above the banner when
            // it ends.
            shrinkAnimation.setAnimationListener(new HwAnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (mIsRefineButtonVisible) {
                        mRefineButton.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (mIsRefineButtonVisible) {
                        mRefineButton.bringToFront();
                    }
                }
            });

            Animation fadeInAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.fade_in);
            fadeInAnimation.setDuration(50);
            fadeInAnimation.setStartOffset(250); // wait for scale animation to finish
            fadeInAnimation.setAnimationListener(new HwAnimationListener());

            mPriceAlertDialogContainer.startAnimation(fadeOutAnimation);

            // The banner and its children are made visible before their animations start, because
            // the expand path left them gone.
            mPriceAlertBannerContainer.setVisibility(View.VISIBLE);
            mPriceAlertBannerContainer.startAnimation(shrinkAnimation);
            mPriceAlertBannerEmailCopy.setVisibility(View.VISIBLE);
            mPriceAlertBannerChevron.setVisibility(View.VISIBLE);
            mPriceAlertBannerTopDropShadow.setVisibility(View.VISIBLE);

            mPriceAlertBannerEmailCopy.startAnimation(fadeInAnimation);
            mPriceAlertBannerChevron.startAnimation(fadeInAnimation);
            mPriceAlertBannerTopDropShadow.startAnimation(fadeInAnimation);

            // Tracks with this listener's own app state, which tells back, chevron and
            // external-tap collapses apart.
            trackEvar12ForPriceAlert(mAppState);

            hideKeyboard();
        }
    }
}
