/*
 * Runs the step between checkout and the home screen. It starts device-print collection, loads
 * booking state from saved instance state or the launching intent, fetches a blackbox string on a
 * background task and only then asks the pre-confirmation data layer for data. The activity
 * registers itself as that layer's observer just before the request and unregisters in both result
 * callbacks. On success it stores the booking results in home-page in-memory storage and opens the
 * home screen; on error it returns the wrapped error as its result. Because finish() and back
 * presses do nothing, superFinish() is the way this class closes itself.
 */
package com.fenlario.hotels.confirmation.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.fenlario.common.Configuration;
import com.fenlario.common.EnvironmentEnum;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.booking.dataobjects.BookingErrorDataObject;
import com.fenlario.common.deviceprint.api.IHwDevicePrint;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.logging.Logger;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.confirmation.api.IHotelPreConfirmationNavigator;
import com.fenlario.hotels.confirmation.di.component.DaggerHotelPreConfirmationActivityComponent;
import com.fenlario.hotels.model.booking.HotelBookingDataObject;
import com.fenlario.hotels.model.booking.PostPurchaseDataObject;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;
import com.fenlario.hotels.tripdetails.api.IHotelConfirmationAndTripsDataLayer;
import com.fenlario.hotels.tripdetails.api.IHotelConfirmationDataObserver;
import com.fenlario.hotels.tripdetails.api.IHotelPreConfirmationDataLayer;

import javax.inject.Inject;

import org.parceler.Parcels;

public class HotelPreConfirmationActivity extends HwFragmentActivity
        implements IHotelPreConfirmationNavigator, IHotelConfirmationDataObserver {

    /**
     * Log tag shared by both exception handlers below.
     */
    private static final String TAG = "HotelPreConfirmationActivity";

    @Inject IHotelPreConfirmationDataLayer mDatalayer;

    @Inject IHomePageInMemoryStorage mHomePageInMemoryStorage;

    @Inject IHwDevicePrint mHwDevicePrint;

    /**
     * Runs only after the background fetch has completed, so the data request always carries the
     * fetched value. In the SPOOFER environment the value is dropped and null is stored instead.
     * Elsewhere an empty string from a failed fetch is stored as is.
     */
    private void continueBooking(String blackbox) {
        if (Configuration.currentEnvironment.environmentEnum != EnvironmentEnum.SPOOFER) {
            mDeviceInfo.setBlackBox(blackbox);
        } else {
            mDeviceInfo.setBlackBox(null);
        }
        requestData();
    }

    private void getIovationBlackbox() {
        new BlackboxFetchTask().execute();
    }

    /**
     * doInBackground runs off the main thread; onPostExecute runs back on the main thread, so
     * continueBooking and the data request start there.
     */
    private class BlackboxFetchTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            String blackbox;
            // Any RuntimeException is logged and turned into an empty string, so booking still
            // continues without a blackbox.
            try {
                blackbox = mHwDevicePrint.getBlackbox();
            } catch (RuntimeException e) {
                Logger.e(TAG, "Error: PrintThread.doInBackground: " +
                        "com.iovation.mobile.android.FraudForceManager.getInstance().getBlackbox: " +
                        e.getMessage());
                blackbox = "";
            }
            return blackbox;
        }


        @Override
        protected void onPostExecute(String blackbox) {
            continueBooking(blackbox);
        }
    }

    private void requestData() {
        // The observer is added before the request so a result delivered during or right after
        // requestData reaches this activity.
        mDatalayer.addObserver(this);
        mDatalayer.requestData();
    }

    @Override
    public void createComponent() {
        DaggerHotelPreConfirmationActivityComponent.builder().appSubcomponent(getActivitySubcomponent())
                .activity(this).build().inject(this);
    }

    @Override
    public void dataRetrievalError(ResultError resultError) {
        // The dialog is dismissed and the observer removed even when the activity is already
        // finishing, so no later callback arrives here.
        dismissProgressDialog();
        mDatalayer.removeObserver(this);

        if (isFinishing()) {
            return;
        }
        Intent confirmationIntent = new Intent();
        Bundle bundle = new Bundle();
        BookingErrorDataObject bookingError = new BookingErrorDataObject();
        bookingError.setResultError(resultError);
        // The error reaches the caller as a Parceler-wrapped BookingErrorDataObject stored under
        // its KEY.
        bundle.putParcelable(BookingErrorDataObject.KEY, Parcels.wrap(bookingError));
        confirmationIntent.putExtras(bundle);
        setResult(47824, confirmationIntent);
        // superFinish is needed because finish() is overridden to do nothing.
        superFinish();
    }

    @Override
    public void dataUpdate(ResultError resultError) {
        // Skipped while finishing. The data layer's results, including the passed resultError, are
        // copied into home-page storage before the home screen starts, so that screen can read
        // them.
        if (!isFinishing()) {
            mDatalayer.removeObserver(this);
            HotelBookingDataObject hotelBooking = mDatalayer.getBookingDataObject();
            HotelSearchModelDataObject hotelSearch = mDatalayer.getHotelSearchModelDataObject();
            PostPurchaseDataObject postPurchaseDataObject = mDatalayer.getPostPurchaseDataObject();
            boolean savePaymentInfoSuccessful = mDatalayer.isSavePaymentInfoSuccessful();
            boolean isCreateAccountSuccessful = mDatalayer.isCreateAccountSuccessful();
            int savedMode = mDatalayer.getMode();

            mHomePageInMemoryStorage.saveHotelConfirmationData(savedMode, hotelBooking,
                    hotelSearch, postPurchaseDataObject, savePaymentInfoSuccessful,
                    isCreateAccountSuccessful, resultError);

            Intent intent = mActivityHelper.getHomeScreenActivityIntent(this);
            // SINGLE_TOP with CLEAR_TOP reuses a home activity already in the task and removes the
            // activities above it, instead of stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            Bundle extras = new Bundle();
            // Tells the home screen that it was reached through a completed hotel booking.
            extras.putBoolean("HomePageActivity_hotel_confirmed", true);
            intent.putExtras(extras);

            startActivity(intent);
            // Zero enter and exit animations make the switch instant.
            overridePendingTransition(0,0);
        }
    }

    @Override
    public void requestCanceled() {
        // A cancelled request closes the activity through superFinish unless it is already
        // finishing.
        if (!isFinishing()) {
            superFinish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass is handed null rather than savedInstanceState; the bundle goes only to
        // the data layer below.
        super.onCreate(null);
        setContentView(R.layout.hotel_pre_confirmation_activity);
        // A failure to start device print is logged and ignored; the blackbox fetch still runs
        // afterwards.
        try {
            mHwDevicePrint.start();
        } catch (RuntimeException e) {
            Logger.e(TAG, "Error: onCreate: " +
                    "com.iovation.mobile.android.FraudForceManager.getInstance().refresh: " +
                    e.getMessage());
        }
        // Saved state takes precedence over intent extras, so after recreation the layer restores
        // what onSaveInstanceState stored.
        if (null != savedInstanceState) {
            mDatalayer.initData(savedInstanceState);
        } else {
            mDatalayer.initData(getIntent().getExtras());
        }
        getIovationBlackbox();
    }

    @Override
    protected void onResume() {
        // Shows the progress dialog again on return while a booking request is still running; the
        // null check covers a data layer that is not set.
        if (null != mDatalayer && mDatalayer.isBookingRequestInProgress()) {
            showProgressDialog(
                    getString(R.string.hotel_confirmation_progress_dialog_booking_in_progress));
        }

        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // save our data layer
        mDatalayer.save(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The data layer is torn down before the superclass teardown.
        mDatalayer.destroy();
        super.onDestroy();
    }

    /**
     * Exposes the data layer under its IHotelConfirmationAndTripsDataLayer type.
     */
    public IHotelConfirmationAndTripsDataLayer getDataLayer() {
        return mDatalayer;
    }

    @Override
    public void finish() {
        // intentionally does nothing; superFinish() ends the activity
    }

    @Override
    public void onBackPressed() {
        // back press is ignored
    }

    @Override
    public HwFragmentActivity getActivity() {
        return this;
    }

    @Override
    public void omnitureOnScreenRender() {

    }

    /**
     * Calls the base finish() that the override above hides, and is the path the error and cancel
     * callbacks use to close the activity.
     */
    public void superFinish() {
        super.finish();
    }
}
