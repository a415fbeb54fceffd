package com.fenlario.common.fragment;

import androidx.core.content.ContextCompat;
import androidx.appcompat.content.res.AppCompatResources;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlario.car.api.response.mytrips.details.CarRetailCancellationRS;
import com.fenlario.cars.model.cancellation.CarCancellationModel;
import com.fenlario.common.Configuration;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.animation.HwAnimationListener;
import com.fenlario.common.api.request.customer.AutoCancellationRQ;
import com.fenlario.common.api.response.Error;
import com.fenlario.common.api.response.customer.AutoCancellationError;
import com.fenlario.common.api.response.customer.AutoCancellationRetrieveRS;
import com.fenlario.common.api.response.customer.AutoCancellationSaveRS;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.datalayer.common.rx.HwSimpleSubscriber;
import com.fenlario.common.datalayer.util.HWDataLayerErrorUtils;
import com.fenlario.common.listeners.ScrollViewListener;
import com.fenlario.common.notification.IHWDefaultSnackBar;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.common.view.HwBulletPointView;
import com.fenlario.common.view.HwScrollView;
import com.fenlario.model.user.ICustomerProfile;
import com.fenlario.user.util.UserUtils;

import java.util.Calendar;
import java.util.Date;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * A utility class for displaying, processing, and hiding a cancel reservation slide out panel.
 *
 * <b>The design of use:</b> Call getInstance(), then call showCancelSheet() when
 * the cancellation UI is required.  (This will cause the view to slide up and display.)
 * If already in process of a cancellation, call checkProcessingUI() to return to processing.
 * Calling checkProcessingUI() will also confirm or deny cancellation.  In fragments, call
 * destroy() when your fragment is stopped.
 */
public class HwCancellationSheet {
    /**
     * All state except mIsCancellationSheetShown is static, so it outlives any one activity. A
     * cancellation started on one screen can be picked up by checkProcessingUI() on the next
     * screen after getInstance() rebinds mActivity. The single instance only gives callers
     * something to call through.
     */
    static String TAG = HwCancellationSheet.class.getSimpleName();
    static private ScrollViewListener mScrollViewListener;
    static private HwCancellationSheet mInstance;
    static private View mCancellationContainer;
    static private View mToolbar;
    static private View mCancellationCloseIcon;
    static private HwScrollView mCancellationScrollView;
    static private View mCancellationButtons;
    static private View mCancellationProcessing;
    static private boolean mIsHotel;
    static private boolean mPostpaidRetailCar;
    static private HwFragmentActivity mActivity;
    static private boolean mSavedRequestInProgress;
    static private boolean mSavedRequestProcessed;
    static private DataLayerError mSavedRequestError;
    private boolean mIsCancellationSheetShown;

    // Dependencies
    static private IHwOmnitureHelper mTrackingHelper;
    static private LocaleUtils mLocaleUtils;
    static private IHwFloatingNotificationManager mNotificationManager;
    static private IDeviceInfo mDeviceInfo;
    static private ICustomerProfile mCustomerProfile;
    static private IDataAccessLayer mDataAccessLayer;

    static private CompositeSubscription mCompositeSubscription;

    private HwCancellationSheet() {
    }

    public static HwCancellationSheet getInstance (HwFragmentActivity activity,
                                                   IHwOmnitureHelper trackingHelper,
                                                   LocaleUtils localeUtils,
                                                   IHwFloatingNotificationManager notificationManager,
                                                   IDeviceInfo deviceInfo,
                                                   ICustomerProfile customerProfile,
                                                   IDataAccessLayer dataAccessLayer,
                                                   boolean isHotel) {
        // Ensure there is only one instance, and that it doesn't maintain a view;
        // the view will vary by screen, so a new one is used and received in checkProcessingUI()
        // and showCancelSheet().
        if (mInstance == null) {
            mCompositeSubscription = new CompositeSubscription();
            // Create a single instance of the class; no view
            mInstance = new HwCancellationSheet();
        }

        // Save the other inputs
        mActivity = activity;
        mTrackingHelper = trackingHelper;
        mLocaleUtils = localeUtils;
        mNotificationManager = notificationManager;
        mDeviceInfo = deviceInfo;
        mCustomerProfile = customerProfile;
        mDataAccessLayer = dataAccessLayer;
        mIsHotel = isHotel;

        // Adds/removes the elevation of the cancellation title bar while scrolling
        int elevation = activity.getResources().getDimensionPixelSize(R.dimen.elevation__2);

        // The elevation only changes when the scroll position crosses zero, not on every scroll
        // event. Changes are skipped while the processing panel is visible, because
        // showCancelProcessing() forces the toolbar flat.
        mScrollViewListener = (int scrollX, int scrollY, int oldScrollX, int oldScrollY) -> {
            if (mCancellationProcessing == null || mCancellationProcessing.getVisibility() != View.VISIBLE) {
                if (scrollY > 0 && oldScrollY == 0) {
                    mToolbar.setElevation(elevation);
                } else if (scrollY == 0 && oldScrollY > 0) {
                    mToolbar.setElevation(0f);
                }
            }
        };

        return mInstance;
    }

    /**
     * Display the cancel reservation slide-out-panel. After viewing, clients should call
     * checkProcessingUI() to ensure request further processing.
     *
     * @param view               - view to inflate view stub from
     * @param viewStubId         - view stub id to inflate
     * @param itineraryNumber    - the itinerary number
     * @param tripName           - name to display
     * @param startDate          - trip or check in date
     * @param endDate            - trip or check out date
     * @param refundPrice        - price of refund if full cancel
     * @param refundCurrencyCode - currency code of refund
     * @param omnitureEvar       - omniture evar to track
     */
    public void showCancelSheet(View view, int viewStubId, long itineraryNumber, String tripName,
                                Date startDate, Date endDate, float refundPrice, String refundCurrencyCode,
                                String omnitureEvar, boolean postpaid) {
        // Recorded even when the views already exist. It picks the request that continueCancel()
        // sends and the result path that checkProcessingUI() takes.
        mPostpaidRetailCar = postpaid;
        // If there is no activity, there is nothing to show
        if (mActivity != null && mCancellationContainer == null) {
            // Store the container view
            ViewStub stub = (ViewStub) view.findViewById(viewStubId);
            // A ViewStub inflates only once and then leaves the hierarchy, so a second
            // findViewById(viewStubId) on this screen finds nothing. The null guard above prevents
            // that second lookup.
            mCancellationContainer = stub.inflate();

            // Store other main views in the container
            mCancellationCloseIcon = mCancellationContainer.findViewById(R.id.cancellation_close_icon);
            mToolbar = mCancellationContainer.findViewById(R.id.cancellation_toolbar);
            mCancellationScrollView = (HwScrollView) mCancellationContainer.findViewById(R.id.scrollContainer);
            mCancellationButtons = mCancellationContainer.findViewById(R.id.cancellation_buttons);
            mCancellationProcessing = mCancellationContainer.findViewById(R.id.confirm_processing);

            mCancellationScrollView.addScrollViewListener(mScrollViewListener);

            // Use the trip name for the locationText
            ((TextView) mCancellationScrollView.findViewById(R.id.cancellation_name)).setText(tripName);

            // Create a calendar to pull out the date parts from the Date objects
            Calendar calendar = Calendar.getInstance();
            // startDate and endDate must be non-null; Calendar.setTime reads the date immediately.
            calendar.setTime(startDate);

            // Create the date label
            String[] daysOfTheWeek = mActivity.getResources().getStringArray(R.array.days_of_the_week);
            String[] months = mActivity.getResources().getStringArray(R.array.months);
            // DAY_OF_WEEK runs 1..7 starting on Sunday, so subtracting 1 gives an index of 0..6. A
            // Tuesday gives 3, so it uses index 2. days_of_the_week must hold 7 entries in that
            // order.
            String startDay = daysOfTheWeek[calendar.get(Calendar.DAY_OF_WEEK) - 1];
            // MONTH is zero based, so March gives index 2. The months array must hold 12 entries
            // starting with January.
            String startMonth = months[calendar.get(Calendar.MONTH)];
            String startDayOfMonth = Integer.toString(calendar.get(Calendar.DAY_OF_MONTH));
            calendar.setTime(endDate);
            String endDay = daysOfTheWeek[calendar.get(Calendar.DAY_OF_WEEK) - 1];
            String endMonth = months[calendar.get(Calendar.MONTH)];
            String endDayOfMonth = Integer.toString(calendar.get(Calendar.DAY_OF_MONTH));
            ((TextView) mCancellationScrollView.findViewById(R.id.cancellation_date)).setText(
                startDay + ", " + startMonth + " " + startDayOfMonth + " " + "-" + " " + endDay + ", "
                + endMonth + " " + endDayOfMonth);

            // Set refund
            ((TextView) mCancellationScrollView.findViewById(R.id.cancellation_amount)).setText(
                LocaleUtils.getFormattedCurrency(refundPrice, refundCurrencyCode));

            // Format the terms with a learn more link
            HwBulletPointView terms = (HwBulletPointView) mCancellationScrollView.findViewById(R.id.cancellation_terms);
            if(postpaid) {
                terms.setVisibility(View.GONE);
                // Postpaid hides the terms and adds a top margin to the accept row to fill the
                // gap. The row's parent must be a LinearLayout for this cast.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mCancellationScrollView.findViewById(R.id.cancellation_accept_container).getLayoutParams();
                params.topMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.top_bottom_spacing_6_default);
            } else {
                // This fires for a click anywhere on the bullet, not just on the link text.
                View.OnClickListener listener = (View v) -> {
                /* This listener captures if a user clicks on any part of the bullet, but we only need
                   to be concerned with the learn more link. */
                    if (mActivity != null && mActivity.shouldAllowClickEvent()) {
                        mTrackingHelper.setEvar(mActivity, 12, getOmnitureAppState() + ":learn-more");
                        mTrackingHelper.trackLink(mActivity);
                        mTrackingHelper.clearVars(mActivity);
                        savedCancellationViewMore();
                    }
                };
                terms.setColor(ContextCompat.getColor(mActivity, R.color.color__brand__2),
                               ContextCompat.getColor(mActivity, R.color.color__brand__2));
                if (mIsHotel) {
                    terms.addBulletWithLink(mActivity.getString(R.string.hotel_cancel_terms), "|",
                                            mActivity.getString(R.string.learn_more), listener);
                } else {
                    terms.addBulletWithLink(mActivity.getString(R.string.car_cancel_terms), "|",
                                            mActivity.getString(R.string.learn_more), listener);
                }
            }
            // Set up checkbox listener
            mCancellationScrollView.findViewById(R.id.acceptCancellationCheckbox).setOnClickListener((View v) -> {
                View cancellationButton = mCancellationContainer.findViewById(R.id.request_cancellation);

                // The listener flips the checked state itself. The cancel button is enabled only
                // while the box is checked.
                if (((CheckedTextView) v).isChecked()) {
                    // Checkbox not checked now, so uncheck and disable cancel button
                    ((CheckedTextView) v).setChecked(false);
                    cancellationButton.setEnabled(false);
                } else {
                    // Checkbox checked now, so check and enable cancel button
                    ((CheckedTextView) v).setChecked(true);
                    cancellationButton.setEnabled(true);
                }
            });

            // Set up the close & exit buttons
            mCancellationCloseIcon.setOnClickListener((View v) -> {
                // Ignore if it doesn't have focus
                if (mActivity != null && mActivity.shouldAllowClickEvent()) {
                    mTrackingHelper.setEvar(mActivity, 12, getOmnitureAppState() + ":close-cancel-reservation");
                    mTrackingHelper.trackLink(mActivity);
                    mTrackingHelper.clearVars(mActivity);
                    hideCancelSheet();
                }
            });
            mCancellationButtons.findViewById(R.id.not_request_cancellation).setOnClickListener((View v) -> {
                // Ignore if it doesn't have focus
                if (mActivity != null && mActivity.shouldAllowClickEvent()) {
                    // The close button is tracked differently than the close icon
                    mTrackingHelper.setEvar(mActivity, 12, getOmnitureAppState() + ":bottom-nav:close-cancel-reservation");
                    mTrackingHelper.trackLink(mActivity);
                    mTrackingHelper.clearVars(mActivity);
                    hideCancelSheet();
                }
            });
            mCancellationButtons.findViewById(R.id.request_cancellation).setOnClickListener((View v) -> {
                // Ignore if it doesn't have focus
                if (mActivity != null && mActivity.shouldAllowClickEvent()) {
                    mTrackingHelper.setEvar(mActivity, 12, getOmnitureAppState() + ":bottom-nav:cancel-reservation");
                    mTrackingHelper.trackLink(mActivity);
                    mTrackingHelper.clearVars(mActivity);
                    continueCancel(itineraryNumber);
                }
            });
        }

        // Ensure there is a activity and itinerary, which is required for cancellation
        if (mActivity != null && itineraryNumber != 0) {
            mIsCancellationSheetShown = true;
            // The listener is detached on hide, so attach it again each time the sheet is shown
            mCancellationScrollView.removeScrollViewListener(mScrollViewListener);
            mCancellationScrollView.addScrollViewListener(mScrollViewListener);
            // Set container and view visibility
            mCancellationContainer.setVisibility(View.VISIBLE);
            mCancellationCloseIcon.setVisibility(View.VISIBLE);
            mCancellationScrollView.setVisibility(View.VISIBLE);
            mCancellationButtons.setVisibility(View.VISIBLE);
            mCancellationProcessing.setVisibility(View.GONE);

            // Ensure the option menu is in a consistent state
            mActivity.blockOptionMenuByInLineProgress(true);
            mActivity.invalidateOptionsMenu();

            // Animate the slideout panel showing cancellation
            Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.sliding_panel_in_from_bottom);
            // The 200 duration set here overrides any duration in the animation resource.
            animation.setDuration(200);
            mCancellationContainer.startAnimation(animation);

            // Tracking
            String appState = getOmnitureAppState();
            mTrackingHelper.setAppState(mActivity, appState);
            mTrackingHelper.setEvar(mActivity, 82, omnitureEvar);
            mTrackingHelper.setEvar(mActivity, 83, mIsHotel ? "hotel" : "car");
            mTrackingHelper.track(mActivity);
            // Tracking variables are cleared after each track call so they don't carry into later
            // events.
            mTrackingHelper.clearVars(mActivity);
        }
    }

    /**
     * Return to the processing UI if a cancellation is in progress, or report the result of a
     * cancellation that finished while the screen was not available.
     *
     * @param view       - view to inflate view stub from
     * @param viewStubId - view stub id to inflate
     * @return true if a cancellation is in progress or its result was handled
     */
    public boolean checkProcessingUI(View view, int viewStubId) {
        // Order matters: a pending request wins over a stored result, and an error is reported
        // before a success. Each stored result is cleared as it is reported, so it appears only
        // once.
        if (mActivity != null) {
            if (mSavedRequestInProgress) {
                // Restore the views for this screen if needed
                if (mCancellationContainer == null) {
                    ViewStub stub = (ViewStub) view.findViewById(viewStubId);
                    // Only view references are restored here. No click or scroll listeners are
                    // attached, because only the processing panel is shown on this path.
                    mCancellationContainer = stub.inflate();

                    mCancellationCloseIcon = mCancellationContainer.findViewById(R.id.cancellation_close_icon);
                    mToolbar = mCancellationContainer.findViewById(R.id.cancellation_toolbar);
                    mCancellationScrollView = (HwScrollView) mCancellationContainer.findViewById(R.id.scrollContainer);
                    mCancellationButtons = mCancellationContainer.findViewById(R.id.cancellation_buttons);
                    mCancellationProcessing = mCancellationContainer.findViewById(R.id.confirm_processing);
                }
                showCancelProcessing();

                // Reached when a save finished off screen (see 507). The flag is cleared before
                // the follow-up runs so this step is not repeated on a later resume.
                if (mSavedRequestProcessed) {
                    mSavedRequestProcessed = false;
                    if (mPostpaidRetailCar) {
                        onRetailCarCancellationSucceed();
                    } else {
                        retrieveSavedCancellationStatus();
                    }
                }
                return true;
            }

            // A request failed while the screen was not available
            if (mSavedRequestError != null) {
                if (mPostpaidRetailCar) {
                    onRetailCarCancellationFailed(mSavedRequestError);
                } else {
                    onSavedCancellationError();
                }
                mSavedRequestError = null;
                return true;
            }

            // A request succeeded while the screen was not available
            if (mSavedRequestProcessed) {
                mSavedRequestProcessed = false;
                if (mPostpaidRetailCar) {
                    onRetailCarCancellationSucceed();
                } else {
                    onSavedCancellationProcessed();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Animate the slideout panel hiding cancellation.
     */
    private void hideCancelSheet() {
        // If there is no activity or views, there is nothing to hide
        if (mActivity != null && mCancellationContainer != null) {
            // The state changes wait until the slide-out finishes. Until then
            // isCancellationSheetShown() stays true and the container stays visible.
            Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.sliding_panel_out_to_bottom);
            animation.setDuration(200);
            animation.setAnimationListener(new HwAnimationListener() {

                @Override
                public void onAnimationEnd (Animation animation) {

                    mIsCancellationSheetShown = false;
                    if (mActivity == null || mCancellationContainer == null) {
                        return;
                    }
                    // Returns tracking to the activity's own app state once the sheet is gone.
                    mTrackingHelper.setAppState(mActivity, mActivity.getOmnitureAppState());
                    mCancellationContainer.setVisibility(View.GONE);
                    if (mActivity != null && mCancellationProcessing != null) {
                        mCancellationProcessing.setVisibility(View.GONE);
                        mActivity.blockOptionMenuByInLineProgress(false);
                        mActivity.invalidateOptionsMenu();
                    }
                }
            });
            mCancellationContainer.startAnimation(animation);
        }
        // The scroll listener is removed at once, not when the animation ends.
        if (mActivity != null && mCancellationScrollView != null) {
            mCancellationScrollView.removeScrollViewListener(mScrollViewListener);
        }
    }

    /**
     * Show processing UI.
     */
    private void showCancelProcessing() {
        // Ignore if there is no screen to update
        if (mActivity != null && mCancellationProcessing != null) {
            // Set elevation to 0
            mToolbar.setElevation(0);

            // Display the view that holds the cancel processing
            mCancellationContainer.setVisibility(View.VISIBLE);
            mCancellationProcessing.setVisibility(View.VISIBLE);

            // Lower the cancel reservation Slideout Panel
            mCancellationCloseIcon.setVisibility(View.GONE);
            mCancellationScrollView.setVisibility(View.GONE);
            mCancellationButtons.setVisibility(View.GONE);

            // Display the processing UI animation
            ImageView image = (ImageView) mCancellationProcessing.findViewById(R.id.cancellation_loadingImage);
            Drawable loadingAnimation = AppCompatResources.getDrawable(mActivity, R.drawable.loading_dots);
            loadingAnimation.setColorFilter(ContextCompat.getColor(mActivity, R.color.color__accent__6 ), PorterDuff.Mode.MULTIPLY);
            image.setImageDrawable(loadingAnimation);
            image.setScaleType(ImageView.ScaleType.CENTER);
            // The drawable set on the image must be an AnimationDrawable, or this cast throws. The
            // null check only covers a missing drawable.
            AnimationDrawable animationDrawable = (AnimationDrawable) image.getDrawable();
            if (animationDrawable != null) {
                animationDrawable.start();
            }
        }
    }

    private void continueCancel(long itineraryNumber) {
        // Show the please wait text while we attempt to process the cancel
        if (mActivity != null) {
            showCancelProcessing();

            // Set state to processing
            mSavedRequestInProgress = true;

            // Make REST call to cancel in backend, assume long itinerary number
            if (mPostpaidRetailCar) {
                postpaidRetailCarCancellation(itineraryNumber, new HwSimpleSubscriber<CarRetailCancellationRS>(TAG) {

                    @Override
                    public void onHwError(DataLayerError error) {
                        mSavedRequestInProgress = false;
                        mSavedRequestProcessed = false;
                        // If the activity is gone or finishing, the result is kept in the static
                        // fields instead of shown. The next screen then reports it through
                        // checkProcessingUI().
                        if (mActivity != null && !mActivity.isFinishing()) {
                            failRetailCarCancellation(HwCancellationSheet.this, error);
                        } else {
                            mSavedRequestError = error;
                        }
                    }

                    @Override
                    public void onHwNext(CarRetailCancellationRS carRetailCancellationRS) {
                        mSavedRequestInProgress = false;
                        if(carRetailCancellationRS != null && carRetailCancellationRS.hasErrors()) {
                            // Only the first entry of the error list decides the message shown.
                            Error errorObj = carRetailCancellationRS.getErrorList().get(0);
                            mSavedRequestError = HWDataLayerErrorUtils.convertResultErrorToDataLayerError(errorObj.getErrorCode(), errorObj.getErrorMessage());
                        } else {
                            mSavedRequestError = null;
                        }

                        // While the screen is usable the error is reported here and cleared at
                        // once. That stops checkProcessingUI() from showing it a second time.
                        if (mActivity != null && !mActivity.isFinishing()) {
                            if(mSavedRequestError != null) {
                                failRetailCarCancellation(HwCancellationSheet.this, mSavedRequestError);
                                mSavedRequestError = null;
                            } else {
                                succeedRetailCarCancellation(HwCancellationSheet.this);
                            }
                        } else {
                            // Keep track of error/processed flags for displaying fragment later
                            if(mSavedRequestError != null) {
                                mSavedRequestProcessed = false;
                            } else {
                                mSavedRequestProcessed = true;
                            }
                        }
                    }
                });
            } else {
                saveCancellation(itineraryNumber, new HwSimpleSubscriber<AutoCancellationSaveRS>(TAG) {

                    @Override
                    public void onHwError(DataLayerError error) {
                        mSavedRequestInProgress = false;
                        if (mActivity != null && !mActivity.isFinishing()) {
                            // The saved-cancellation path always shows one generic message; only
                            // the retail car path maps error codes to messages.
                            handleSavedCancellationError(HwCancellationSheet.this);
                        } else {
                            // Keep track of error flags for displaying fragment later
                            mSavedRequestError = error;
                            mSavedRequestProcessed = false;
                        }
                    }

                    @Override
                    public void onHwNext(AutoCancellationSaveRS autoCancellationSaveRS) {
                        // A successful save does not clear mSavedRequestInProgress. The processing
                        // panel stays up until the status retrieval that follows finishes.
                        if (mActivity != null && !mActivity.isFinishing()) {
                            // We got a response back, data layer provider will track if not a success
                            if (autoCancellationSaveRS != null && autoCancellationSaveRS.hasCancellationError()) {
                                mSavedRequestInProgress = false;
                                handleSavedCancellationError(HwCancellationSheet.this);
                            } else {
                                // Retrieve the cancellation status after a successful save
                                retrieveSavedCancellationStatus();
                            }
                        } else {
                            // Fragment hasn't resumed back yet, keep track of error flags at activity level,
                            // and let fragment handle it in checkProcessingUI
                            if (autoCancellationSaveRS != null && autoCancellationSaveRS.hasCancellationError()) {
                                mSavedRequestInProgress = false;
                                // Only the first entry of the error set is kept.
                                AutoCancellationError errorObj = autoCancellationSaveRS.getErrorSet().get(0);
                                mSavedRequestError = HWDataLayerErrorUtils.convertResultErrorToDataLayerError(errorObj.getErrorCode(), errorObj.getErrorMessage());
                                mSavedRequestProcessed = false;
                            } else {
                                // Keep track of error/processed flags for displaying fragment later
                                mSavedRequestError = null;
                                // The save succeeded but mSavedRequestInProgress stays true.
                                // checkProcessingUI() therefore takes its in-progress branch, sees
                                // mSavedRequestProcessed and starts the status retrieval that was
                                // skipped here.
                                mSavedRequestProcessed = true;
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Error handler for issues around cancel reservations (non-specific)
     */
    private void handleSavedCancellationError(HwCancellationSheet hwCancellationSheet) {
        onSavedCancellationError();
    }

    /**
     * Process the display feedback that the cancellation status was successfully retrieved
     */
    private void handleSavedCancellationProcessed(HwCancellationSheet instance) {
        onSavedCancellationProcessed();
    }

    /**
     * Check status for saved cancel reservations.
     */
    private void retrieveSavedCancellationStatus() {
        // The user's email is the key the cancellation status is looked up by, the same value sent
        // with the save request at 757.
        String mEmailKey = UserUtils.getEmail(mActivity, mCustomerProfile);

        UserUtils.getCancellationStatus(mEmailKey, mDataAccessLayer, new HwSimpleSubscriber<AutoCancellationRetrieveRS>() {

            @Override
            public void onHwError(DataLayerError dataLayerError) {
                mSavedRequestInProgress = false;
                if (mActivity != null && !mActivity.isFinishing()) {
                    handleSavedCancellationError(HwCancellationSheet.this);
                } else {
                    // Keep track of error flags for displaying fragment later
                    mSavedRequestError = dataLayerError;
                    mSavedRequestProcessed = false;
                }
            }

            @Override
            public void onHwNext(AutoCancellationRetrieveRS autoCancellationRetrieveRS) {
                // Any response that reaches onHwNext counts as processed; its contents are not
                // read.
                mSavedRequestInProgress = false;
                if (mActivity != null && !mActivity.isFinishing()) {
                    handleSavedCancellationProcessed(HwCancellationSheet.this);
                } else {
                    // Keep track of error/processed flags for displaying fragment later
                    mSavedRequestError = null;
                    mSavedRequestProcessed = true;
                }
            }
        });
    }

    private void failRetailCarCancellation(HwCancellationSheet instance, DataLayerError dataLayerError) {
        onRetailCarCancellationFailed(dataLayerError);
    }

    /**
     * Process the display feedback that retail car cancellation was successful
     */
    private void succeedRetailCarCancellation(HwCancellationSheet instance) {
        onRetailCarCancellationSucceed();
    }

    /**
     * Launch a URL for more information on how to Cancel
     */
    private void savedCancellationViewMore() {
        try {
            if (mActivity != null) {
                Intent launchAutoCancellation = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(Configuration.currentEnvironment.cancellationAssistanceUrl));

                // The cancellation help page opens in a separate task. If no app can handle the
                // URL, ActivityNotFoundException is caught below and nothing opens.
                launchAutoCancellation.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.startActivity(launchAutoCancellation);
            }
        } catch (ActivityNotFoundException e) {
            // Swallow this exception without throwing - url will not launch if nothing is available to handle it
        }
    }

    private void onRetailCarCancellationFailed (DataLayerError dataLayerError) {
        if (mActivity != null) {
            String errorMessage;
            // Look at server error code and generate message
            int errorType = -1;
            // The error code must be non-null, because a switch on a null String throws. "400",
            // "500" and any unlisted code all fall through to the default message.
            switch(dataLayerError.getErrorCode()) {
                case "20001":
                    errorType = 0;
                    break;
                case "20002":
                    errorType = 1;
                    break;
                case "20003":
                    errorType = 2;
                    break;
                case "20005":
                    errorType = 3;
                    break;
                case "20006":
                    errorType = 4;
                    break;
                case "400":
                    errorType = 5;
                    break;
                case "500":
                    errorType = 6;
                    break;
            }
            switch(errorType) {
                case 0:
                    errorMessage = mActivity.getString(R.string.car_trip_cancellation_error_20001);
                    break;
                case 1:
                    errorMessage = mActivity.getString(R.string.car_trip_cancellation_error_20002);
                    break;
                case 2:
                    errorMessage = mActivity.getString(R.string.car_trip_cancellation_error_20003);
                    break;
                case 3:
                    errorMessage = mActivity.getString(R.string.car_trip_cancellation_error_20005);
                    break;
                case 4:
                    errorMessage = mActivity.getString(R.string.car_trip_cancellation_error_20006);
                    break;
                case 5:
                    errorMessage = mActivity.getString(R.string.car_trip_cancellation_error_default);
                    break;
                case 6:
                default:
                    errorMessage = mActivity.getString(R.string.car_trip_cancellation_error_default);
                    break;
            }
            // Toast to show that error occurred, track error
            mTrackingHelper.setEvar(mActivity, 84, Boolean.toString(false));
            mTrackingHelper.track(mActivity);
            mTrackingHelper.clearVars(mActivity);

            IHWDefaultSnackBar notification = mNotificationManager
                .createSnackBarNotification(mActivity,
                    IHWDefaultSnackBar.SnackBarType.DEFAULT,
                    IHWDefaultSnackBar.AlertType.ERROR);
            // Error notices use a delay of 10000, against 3500 for success notices, so they stay
            // longer.
            notification.setDelay(IHWDefaultSnackBar.EXTRA_LONG_SNACKBAR_DELAY);
            notification.setDescription(errorMessage);
            mNotificationManager.showNotification(notification);

            hideCancelSheet();
        }
    }

    private void onRetailCarCancellationSucceed() {
        if (mActivity != null) {
            // Toast to show that cancel worked, track success
            mTrackingHelper.setEvar(mActivity, 84, Boolean.toString(true));
            mTrackingHelper.track(mActivity);
            mTrackingHelper.clearVars(mActivity);

            IHWDefaultSnackBar notification = mNotificationManager
                .createSnackBarNotification(mActivity,
                    IHWDefaultSnackBar.SnackBarType.DEFAULT,
                    IHWDefaultSnackBar.AlertType.SUCCESS);
            notification.setDelay(IHWDefaultSnackBar.LONG_SNACKBAR_DELAY);
            notification.setDescription(mActivity.getString(R.string.car_trip_canceled));
            mNotificationManager.showNotification(notification);
            hideCancelSheet();
            // The retail car success passes true to the activity callback; the saved cancellation
            // success at 717 passes false.
            if(mActivity instanceof UserUtils.IAutoCancellationCallback) {
                ((UserUtils.IAutoCancellationCallback) mActivity).onCancellationStatusRetrieved(true);
            }
        }
    }

    private void onSavedCancellationError() {
        if (mActivity != null) {
            // Toast to show that error occurred, track error
            mTrackingHelper.setEvar(mActivity, 84, Boolean.toString(false));
            mTrackingHelper.track(mActivity);
            mTrackingHelper.clearVars(mActivity);

            IHWDefaultSnackBar notification = mNotificationManager
                .createSnackBarNotification(mActivity,
                    IHWDefaultSnackBar.SnackBarType.DEFAULT,
                    IHWDefaultSnackBar.AlertType.ERROR);
            notification.setDelay(IHWDefaultSnackBar.EXTRA_LONG_SNACKBAR_DELAY);
            notification.setDescription(mActivity.getString(R.string.cancel_toast_error));
            mNotificationManager.showNotification(notification);

            hideCancelSheet();
        }
    }

    private void onSavedCancellationProcessed() {
        if (mActivity != null) {
            // Toast to show that cancel worked, track success
            mTrackingHelper.setEvar(mActivity, 84, Boolean.toString(true));
            mTrackingHelper.track(mActivity);
            mTrackingHelper.clearVars(mActivity);

            IHWDefaultSnackBar notification = mNotificationManager
                .createSnackBarNotification(mActivity,
                    IHWDefaultSnackBar.SnackBarType.DEFAULT,
                    IHWDefaultSnackBar.AlertType.INFORMATION);
            notification.setDescription(mActivity.getString(R.string.cancel_toast_success));
            notification.setDelay(IHWDefaultSnackBar.LONG_SNACKBAR_DELAY);
            mNotificationManager.showNotification(notification);

            hideCancelSheet();
            if(mActivity instanceof UserUtils.IAutoCancellationCallback) {
                ((UserUtils.IAutoCancellationCallback) mActivity).onCancellationStatusRetrieved(false);
            }
        }
    }

    /**
     * A fixed value used both as the sheet's app state and as the prefix of every link name it
     * tracks.
     */
    public String getOmnitureAppState() {
        return "confirm.cancellation";
    }

    /**
     * Post-paid API call for retail car cancellation
     */
    public void postpaidRetailCarCancellation(long itinNumber, HwSimpleSubscriber simpleSubscriber) {

        CarCancellationModel carCancellationModel = new CarCancellationModel(mDeviceInfo);
        carCancellationModel.setOAuthToken(UserUtils.getOAuthTokenForUser(mActivity));
        carCancellationModel.setClientId(mDeviceInfo.getDeviceId());
        carCancellationModel.setCustomerId(mDeviceInfo.getCustomerId());
        carCancellationModel.setItineraryNumber(Long.toString(itinNumber));

        DataLayerRequest request = new DataLayerRequest<>(carCancellationModel,
                CarRetailCancellationRS.class,
                DataStoreRequestType.API);
        // The result is not cached, so a later cancellation request never receives a stored
        // earlier response.
        request.setShouldCacheResult(false);

        Observable<CarRetailCancellationRS> responseObservable = mDataAccessLayer.read(request);

        mCompositeSubscription.add(
                responseObservable
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(simpleSubscriber));

    }

    /**
     * API call for saved cancellation
     */
    public void saveCancellation(long itinNumber, HwSimpleSubscriber simpleSubscriber) {
        AutoCancellationRQ autoCancellationRQ;
        String email = UserUtils.getEmail(mActivity, mCustomerProfile);

        // The product type is sent as "H" for hotel and "C" for car.
        autoCancellationRQ = new AutoCancellationRQ(email, itinNumber, (mIsHotel) ? "H" : "C");

        DataLayerRequest request = new DataLayerRequest<>(autoCancellationRQ,
            AutoCancellationSaveRS.class,
            DataStoreRequestType.API);
        request.setShouldCacheResult(false);

        Observable<AutoCancellationSaveRS> responseObservable = mDataAccessLayer.read(request);

        mCompositeSubscription.add(
            responseObservable
                .subscribeOn(Schedulers.newThread())
                .subscribe(simpleSubscriber));

    }

    /**
     * Must be called when the referencing class is destroyed.
     */
    public void destroy (HwFragmentActivity activity) {
        // Don't destroy the instance here because the device should contain one throughout the app
        if (mActivity == activity) {
            if (mCancellationScrollView != null) {
                mCancellationScrollView.removeScrollViewListener(mScrollViewListener);
            }
            mScrollViewListener = null;
            mCancellationContainer = null;
            mToolbar = null;
            mCancellationCloseIcon = null;
            mCancellationButtons = null;
            mCancellationProcessing = null;
            mActivity = null;
        }
    }

    /**
     * Intercept the Android back key.  Works for all screen sizes.
     *
     * @return true when the cancel reservation Slideout Panel is visible and the View's back button functionality
     * should not proceed
     */
    public boolean handleBackKey () {
        boolean ignoreBackKey = false;

        // Hide the cancel reservation Slideout Panel If it's already visible,
        // except when processing, because we have no choice in that case but to wait
        if ((mCancellationContainer != null)
            && (mCancellationContainer.getVisibility() == View.VISIBLE)) {
            // While processing, the back key is still consumed but the sheet stays up, because the
            // request cannot be abandoned from here. mCancellationProcessing is always set
            // together with the container, so it is non-null here.
            if (mCancellationProcessing.getVisibility() != View.VISIBLE) {
                hideCancelSheet();
            }
            ignoreBackKey = true;
        }

        return ignoreBackKey;
    }

    /**
     * Check to see if want to block the Up option menu item.
     *
     * @return true if want to block up option menu item
     */
    public boolean blockOverflowMenu () {
        boolean blockOverflowMenu = false;

        // If the Cancel Reservation View is visible, remove the overflow menu item.
        if ((mCancellationContainer != null) && (mCancellationContainer.getVisibility() == View.VISIBLE)) {
            blockOverflowMenu = true;
        }

        return blockOverflowMenu;
    }

    /**
     * True from showCancelSheet() until the hide animation ends. destroy() does not reset it, and
     * showing the processing panel from checkProcessingUI() does not set it.
     */
    public boolean isCancellationSheetShown() {
        return mIsCancellationSheetShown;
    }
}
