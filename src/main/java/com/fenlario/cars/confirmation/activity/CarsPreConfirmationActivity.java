/*
 * Shows a holding screen while a car booking completes. It unpacks the booking, car information
 * and search model from the launching intent, hands them to the injected model, and subscribes to
 * the model's static events to react to the outcome. A booking error returns an error result to
 * the caller and closes the screen, while a confirmation saves the trip data to in-memory
 * home-page storage and goes to the home screen. Other events record a purchase, persist login
 * details or close the screen. The model is connected in onStart and disconnected in onDestroy,
 * and back presses and plain finish() calls are ignored, so the screen closes only through
 * superFinish() or moves on by home-screen navigation.
 */
package com.fenlario.cars.confirmation.activity;

import android.content.Intent;
import android.os.Bundle;

import com.fenlario.car.api.response.booking.CarBookingRS;
import com.fenlario.car.api.response.booking.CarReservation;
import com.fenlario.car.api.response.booking.CarReservationDetails;
import com.fenlario.car.api.response.booking.CarTripDetails;
import com.fenlario.cars.confirmation.api.ICarsPreConfirmationModel;
import com.fenlario.cars.confirmation.api.ICarsPreConfirmationNavigator;
import com.fenlario.cars.confirmation.di.component.DaggerCarsPreConfirmationActivityComponent;
import com.fenlario.cars.dataobjects.CarBookingDataObject;
import com.fenlario.cars.dataobjects.CarsInformationDataObject;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.common.Vertical;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.booking.dataobjects.BookingErrorDataObject;
import com.fenlario.common.deviceprint.api.IHwDevicePrint;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.hwevents.HwEventArgs;
import com.fenlario.common.logging.Logger;
import com.fenlario.errors.ResultError;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Serves as the navigator the model talks to: getActivity exposes this instance, and the event
 * handlers below rely on inherited fields such as mActivityHelper, mHwCrashlytics and
 * mTuneTracking.
 */
public class CarsPreConfirmationActivity extends HwFragmentActivity implements ICarsPreConfirmationNavigator {
    private static final String TAG = CarsPreConfirmationActivity.class.getName();

    /**
     * These three fields are package-private, so the member injector in this package can assign
     * them directly when createComponent runs.
     */
    @Inject ICarsPreConfirmationModel mCarsPreConfirmationModel;
    @Inject IHomePageInMemoryStorage mHomePageInMemoryStorage;
    @Inject IHwDevicePrint mHwDevicePrint;

    @Override
    public void createComponent() {
        // Builds the activity's component from the app-level subcomponent plus this activity, then
        // injects this instance; until that happens the @Inject fields are null, which onStart and
        // onDestroy check for.
        DaggerCarsPreConfirmationActivityComponent.builder()
                .appSubcomponent(getActivitySubcomponent())
                .activity(this)
                .build()
                .inject(this);
    }

    /**
     * Starts the home screen with CLEAR_TOP and SINGLE_TOP, so an existing home instance in the
     * task is reused with the activities above it cleared, rather than a new one being stacked.
     * Only when carConfirmed is true does the intent carry HomePageActivity_car_confirmed=true and
     * the transition use zero enter and exit animations. This method does not itself finish this
     * activity.
     */
    public void goToHomePage(boolean carConfirmed) {
        Intent intent = mActivityHelper.getHomeScreenActivityIntent(this);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (carConfirmed) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("HomePageActivity_car_confirmed", true);
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (carConfirmed) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The parent receives null instead of savedInstanceState, while the branch below still
        // reads the real bundle to detect a recreated screen.
        super.onCreate(null);

        setContentView(R.layout.cars_pre_confirmation_activity_layout);

        // iovation start
        try {
            // A failure to start the device print is only logged, so onCreate goes on to set up
            // the booking flow.
            mHwDevicePrint.start();
        } catch (RuntimeException e) {
            Logger.e(TAG, "Error: onCreate: com.iovation.mobile.android.FraudForceManager.getInstance().refresh: " + e.getMessage());
        }
        // iovation end

        if (savedInstanceState == null) {
            // A missing intent or extras, a null booking object, or a recreated instance (non-null
            // savedInstanceState) each fall through to goToHomePage(false) without registering any
            // handler.
            if (getIntent() != null && getIntent().getExtras() != null) {
                Bundle bundle = getIntent().getExtras();
                // Each extra is a Parceler wrapper; only the booking object must be non-null, and
                // the information object and search model are passed to the model even when
                // absent.
                CarBookingDataObject carDetailBookingObject = (CarBookingDataObject) Parcels.unwrap(bundle.getParcelable("Cars_Detail_Booking_Object_Key"));
                CarsInformationDataObject carsInformationDataObject = (CarsInformationDataObject) Parcels.unwrap(bundle.getParcelable("Cars_Confirmation_Information_Key"));
                CarSearchModel carSearchModel = (CarSearchModel) Parcels.unwrap(bundle.getParcelable("carSearchModel"));

                if (carDetailBookingObject != null) {
                    // initialize model
                    mCarsPreConfirmationModel.setInitialData(carDetailBookingObject, carsInformationDataObject, carSearchModel);

                    // Each handler first checks the event's argument count, logs to mHwCrashlytics
                    // and throws IllegalArgumentException on a mismatch, then casts the arguments
                    // by position.
                    ICarsPreConfirmationModel.modelBookingError.addHandler((sender, args) -> {
                        if (args.getObjects().size() != 1) {
                            mHwCrashlytics.log("CarsPreConfirmationActivityMVP.onCreate() modelBookingError: Invalid number of arguments. Number of arguments should be 1");
                            throw new IllegalArgumentException("CarsPreConfirmationActivityMVP.onCreate() modelBookingError: Invalid number of arguments. Number of arguments should be 1");
                        }

                        // The single ResultError is wrapped in a BookingErrorDataObject and
                        // returned to the calling activity under BookingErrorDataObject.KEY with
                        // result code 47824; superFinish is required because finish() is disabled
                        // here.
                        ResultError resultError = (ResultError) args.getObjects().get(0);

                        Intent intent = new Intent();
                        Bundle bundle1 = new Bundle();
                        BookingErrorDataObject object = new BookingErrorDataObject();
                        object.setResultError(resultError);
                        bundle1.putParcelable(BookingErrorDataObject.KEY, Parcels.wrap(object));
                        intent.putExtras(bundle1);

                        setResult(47824, intent);
                        superFinish();
                    });

                    ICarsPreConfirmationModel.modelInformationConfirmation.addHandler((sender, args) -> {
                        if (args.getObjects().size() != 6) {
                            mHwCrashlytics.log("CarsPreConfirmationActivityMVP.onCreate() modelInformationConfirmation: Invalid number of arguments. Number of arguments should be 6");
                            throw new IllegalArgumentException("CarsPreConfirmationActivityMVP.onCreate() modelInformationConfirmation: Invalid number of arguments. Number of arguments should be 6");
                        }

                        // Argument order is fixed: trip details, booking object, information
                        // object, search model, local-department flag, result error; for example
                        // the Boolean at index 4 reaches the storage call unchanged.
                        CarTripDetails carTripDetails =(CarTripDetails) args.getObjects().get(0);
                        CarBookingDataObject carBookingDataObject =(CarBookingDataObject) args.getObjects().get(1);
                        CarsInformationDataObject carsInformationDataObject1 =(CarsInformationDataObject) args.getObjects().get(2);
                        CarSearchModel carSearchModel1 =(CarSearchModel) args.getObjects().get(3);
                        Boolean isLocalDepartment =(Boolean) args.getObjects().get(4);
                        ResultError resultError1 =(ResultError) args.getObjects().get(5);

                        // Saved before goToHomePage(true), so the data is already stored when the
                        // home screen is started with the confirmed flag.
                        mHomePageInMemoryStorage.saveCarConfirmationData(carTripDetails, carBookingDataObject,
                                carsInformationDataObject1, carSearchModel1, isLocalDepartment, resultError1);

                        goToHomePage(true);
                    });

                    ICarsPreConfirmationModel.modelTunePurchaseEvent.addHandler((sender, args) -> {
                        if (args.getObjects().size() != 3) {
                            mHwCrashlytics.log("CarsPreConfirmationActivityMVP.onCreate() modelTunePurchaseEvent: Invalid number of arguments. Number of arguments should be 3");
                            throw new IllegalArgumentException("CarsPreConfirmationActivityMVP.onCreate() modelTunePurchaseEvent: Invalid number of arguments. Number of arguments should be 3");
                        }

                        CarBookingRS carBookingRS =(CarBookingRS) args.getObjects().get(0);
                        CarBookingDataObject carBookingDataObject1 =(CarBookingDataObject) args.getObjects().get(1);
                        CarSearchModel carSearchModel1 =(CarSearchModel) args.getObjects().get(2);

                        // tune purchase event
                        CarReservationDetails carReservationDetails = carBookingRS.getBookingConfirmation().getTripDetails().getReservations().get(0).getReservationDetails();
                        // Reports one car purchase (quantity 1, Vertical.CAR) using the agency
                        // name and car type code of the first reservation in the confirmation's
                        // trip details; an empty reservation list or a null anywhere along that
                        // chain throws here.
                        mTuneTracking.purchaseEvent(carReservationDetails.getRentalAgency().getAgencyName(),
                                carReservationDetails.getCarType().getCode(),
                                carSearchModel1.getPickUpDate(),
                                carSearchModel1.getDropOffDate(),
                                Vertical.CAR, 1,
                                carBookingDataObject1.getSelectedSolution(),
                                carBookingRS.getBookingConfirmation().getTripDetails());
                    });

                    ICarsPreConfirmationModel.modelPersistLoginInfo.addHandler((sender, args) -> {
                        if (args.getObjects().size() != 2) {
                            mHwCrashlytics.log("CarsPreConfirmationActivityMVP.onCreate() modelPersistLoginInfo: Invalid number of arguments. Number of arguments should be 2");
                            throw new IllegalArgumentException("CarsPreConfirmationActivityMVP.onCreate() modelPersistLoginInfo: Invalid number of arguments. Number of arguments should be 2");
                        }

                        // Both arguments are cast to String and passed in order to the inherited
                        // persistLoginInfo.
                        persistLoginInfo((String)args.getObjects().get(0), (String)args.getObjects().get(1));
                    });

                    ICarsPreConfirmationModel.modelSuperFinish.addHandler((sender, args) -> {
                        // Unlike the other events this one carries no arguments: anything not
                        // equal to HwEventArgs.Empty is rejected.
                        if (!args.equals(HwEventArgs.Empty)) {
                            mHwCrashlytics.log("CarsPreConfirmationActivityMVP.onCreate() modelSuperFinish: Invalid number of arguments. Arguments should equal HwEventArgs");
                            throw new IllegalArgumentException("CarsPreConfirmationActivityMVP.onCreate() modelSuperFinish: Invalid number of arguments. Arguments should equal HwEventArgs");
                        }

                        superFinish();
                    });
                } else {
                    goToHomePage(false);
                }
            } else {
                goToHomePage(false);
            }
        } else {
            goToHomePage(false);
        }
    }

    @Override
    protected void onDestroy() {
        // The model is null when injection never ran; otherwise it is disconnected before the
        // parent tears down.
        if (mCarsPreConfirmationModel != null) {
            mCarsPreConfirmationModel.disconnectModel();
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Without a model the screen cannot work, so it goes to the home screen; otherwise the
        // model is connected on every start.
        if (mCarsPreConfirmationModel == null) {
            goToHomePage(false);
        } else {
            mCarsPreConfirmationModel.connectModel();
        }
    }

    // Back presses are ignored on this screen
    @Override
    public void onBackPressed() {

    }

    /**
     * Lets the model reach this activity through the navigator interface.
     */
    @Override
    public HwFragmentActivity getActivity() {
        return this;
    }

    /**
     * Overridden to do nothing, so calls to finish(), including those from inherited code, leave
     * the screen open; superFinish() is the only way to close it.
     */
    @Override
    public void finish() {
        // Disabled; superFinish() is the way to finish this activity
    }

    /**
     * Called by the booking-error and superFinish event handlers to close the screen.
     */
    public void superFinish() {
        // Finishes the activity through the parent implementation
        super.finish();
    }

    // No screen render tracking for this activity
    @Override
    public void omnitureOnScreenRender() {

    }
}
