/*
 * Holds the data behind a hotel booking confirmation screen, restored from a Bundle in initData
 * and read back through getters. It also pushes the create-account result to registered observers
 * and sends a post-booking survey through the data access layer, retrying once. The constructor
 * injects the two dependencies. initData must then run with a non-null bundle before
 * sendPostPurchaseSurvey, because only initData creates mCompositeSubscription. destroy drops
 * every observer and cancels any survey request still in flight, including a retry.
 */
package com.fenlario.hotels.confirmation.model;

import android.os.Bundle;
import android.os.Parcelable;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.api.model.PostBookingSurveyModel;
import com.fenlario.common.api.response.postbooking.PostBookingSurveyRS;
import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.datalayer.common.rx.HwSimpleSubscriber;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.confirmation.api.IHotelConfirmationMixedModeDataLayer;
import com.fenlario.hotels.confirmation.di.subcomponent.HotelConfirmationMixedModeDataLayerSubComponent;
import com.fenlario.hotels.model.booking.HotelBookingDataObject;
import com.fenlario.hotels.model.booking.PostPurchaseDataObject;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;
import com.fenlario.hotels.tripdetails.api.IHotelConfirmationDataObserver;

import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;
import javax.inject.Provider;

import org.parceler.Parcels;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class HotelConfirmationMixedModeDataLayer implements IHotelConfirmationMixedModeDataLayer {

    @Inject
    IDeviceInfo mDeviceInfo;
    @Inject
    IDataAccessLayer mDataAccessLayer;

    /**
     * A copy-on-write list means broadcastDataUpdate walks a snapshot. An observer can therefore
     * add or remove observers inside dataUpdate without a ConcurrentModificationException, and
     * such changes take effect from the next broadcast.
     */
    private CopyOnWriteArrayList<IHotelConfirmationDataObserver> mObservers;

    private HotelBookingDataObject mBookingDataObject;
    private HotelSearchModelDataObject mHotelSearchModelDataObject;
    private PostPurchaseDataObject mPostPurchaseDataObject;

    // create account results
    private ResultError mCreateAccountResultError;

    /**
     * 0 when initData runs on a bundle without the mode key.
     */
    private int mConfirmationMode;
    /**
     * Null until initData gets a non-null bundle; both the survey request and its retry are added
     * here so that destroy can cancel them together.
     */
    private CompositeSubscription mCompositeSubscription;
    private boolean isSavePaymentInfoSuccessful;
    private boolean isCreateAccountSuccessful;

    @Inject
    public HotelConfirmationMixedModeDataLayer(Provider<HotelConfirmationMixedModeDataLayerSubComponent.Builder> builder) {
        // Building the subcomponent and injecting this instance fills mDeviceInfo and
        // mDataAccessLayer before the observer list is created.
        builder.get().build().inject(this);
        mObservers = new CopyOnWriteArrayList<IHotelConfirmationDataObserver>();
    }

    /**
     * Compares with equals rather than identity, so two distinct observers that are equal count as
     * one; null is never reported as present.
     */
    private boolean containsObserver(IHotelConfirmationDataObserver observer) {
        if (observer == null) {
            return false;
        }

        for (IHotelConfirmationDataObserver obs : mObservers) {
            if (obs.equals(observer)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void addObserver(IHotelConfirmationDataObserver observer) {
        // Skips null and duplicates, so each observer gets one dataUpdate call per broadcast even
        // if it is added twice.
        if ((observer != null) && !containsObserver(observer)) {
            mObservers.add(observer);
        }
    }

    @Override
    public void removeObserver(IHotelConfirmationDataObserver observer) {
        if (observer == null) {
            return;
        }
        // CopyOnWriteArrayList.remove drops the first element equal to the observer; an observer
        // that was never added is ignored.
        mObservers.remove(observer);
    }

    /**
     * Calls observers in the order they were added, on the caller's thread; the error may be null.
     */
    public void broadcastDataUpdate(ResultError errList) {
        for (IHotelConfirmationDataObserver obs : mObservers) {
            obs.dataUpdate(errList);
        }
    }

    @Override
    public void destroy() {
        // Both checks let destroy run safely even if initData was never called, or was called with
        // a null bundle.
        if (mObservers != null) {
            mObservers.clear();
        }

        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void initData(Bundle bundle) {
        // With a null bundle every field keeps its previous value and no subscription container is
        // created.
        if (bundle != null) {
            mHotelSearchModelDataObject = ((Parcels.unwrap(bundle.getParcelable(HotelSearchModelDataObject.KEY))));
            mBookingDataObject = ((Parcels.unwrap(bundle.getParcelable(BookingModel.KEY))));
            mConfirmationMode = (bundle.getInt("hotel_confirmation_mode_key", 0));
            mPostPurchaseDataObject = (Parcels.unwrap(bundle.getParcelable(PostPurchaseDataObject.KEY)));
            // getBoolean returns false when the key is absent, so a missing flag reads as not
            // successful.
            isSavePaymentInfoSuccessful = (bundle.getBoolean("hotel_confirmation_save_payment_key"));

            // Create Account data
            isCreateAccountSuccessful = bundle.getBoolean("hotel_confirmation_create_account_key");
            Parcelable parcelableAccountErr = bundle.getParcelable("hotel_confirmation_create_account_err_key");
            // Unwraps only when the key is present; otherwise any earlier error is kept.
            if (null != parcelableAccountErr) {
                mCreateAccountResultError = (ResultError) Parcels.unwrap(parcelableAccountErr);
            }
            mCompositeSubscription = new CompositeSubscription();
        }
    }

    @Override
    public void save(Bundle bundle) {
        // Only the three data objects and the mode are written. A bundle saved here and later
        // given to initData restores both success flags as false and leaves the create-account
        // error unchanged.
        bundle.putParcelable(BookingModel.KEY, Parcels.wrap(mBookingDataObject));
        bundle.putParcelable(HotelSearchModelDataObject.KEY, Parcels.wrap(mHotelSearchModelDataObject));
        bundle.putParcelable(PostPurchaseDataObject.KEY, Parcels.wrap(mPostPurchaseDataObject));
        bundle.putInt("hotel_confirmation_mode_key", mConfirmationMode);
    }

    @Override
    public void sendPostPurchaseSurvey(PostBookingSurveyModel postBookingSurvey) {
        // The request is built once and captured, so the retry sends the same survey model.
        final DataLayerRequest requestGet = new DataLayerRequest<PostBookingSurveyModel, PostBookingSurveyRS>(postBookingSurvey, PostBookingSurveyRS.class, DataStoreRequestType.API);
        final Observable observable = mDataAccessLayer.read(requestGet);
        mCompositeSubscription.add(
                observable.subscribe(new HwSimpleSubscriber<PostBookingSurveyRS>() {
                    @Override
                    public void onHwCompleted() {
                    }

                    @Override
                    public void onHwError(DataLayerError mErrorList) {
                        // No retry for error code 70012
                        if (mErrorList.getErrorCode() != null && mErrorList.getErrorCode().equals("70012")) {
                            return;
                        }
                        //If we have error, retry
                        final Observable retryObservable = mDataAccessLayer.read(requestGet);
                        mCompositeSubscription.add(
                                retryObservable.subscribe(new HwSimpleSubscriber<PostBookingSurveyRS>() {
                                    @Override
                                    public void onHwCompleted() {
                                    }

                                    @Override
                                    public void onHwError(DataLayerError mErrorList) {
                                    }
                                }));
                    }

                }));
    }

    @Override
    public HotelBookingDataObject getBookingDataObject() {
        return mBookingDataObject;
    }

    public void setBookingDataObject(HotelBookingDataObject mBookingDataObject) {
        this.mBookingDataObject = mBookingDataObject;
    }

    @Override
    public ResultError getCreateAccountError() {
        return mCreateAccountResultError;
    }

    @Override
    public HotelSearchModelDataObject getHotelSearchModelDataObject() {
        return mHotelSearchModelDataObject;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public int getMode() {
        return mConfirmationMode;
    }

    @Override
    public PostPurchaseDataObject getPostPurchaseDataObject() {
        return mPostPurchaseDataObject;
    }

    @Override
    public boolean isSavePaymentInfoSuccessful() {
        return isSavePaymentInfoSuccessful;
    }

    @Override
    public boolean isCreateAccountSuccessful() {
        return isCreateAccountSuccessful;
    }

    @Override
    public boolean isOrderLineStatusCanceled() {
        return false;
    }

    @Override
    public boolean isDataReady() {
        // Always reports ready, because every value is already filled in by initData and no load
        // is pending.
        return true;
    }

    @Override
    public void requestData() {
        // Sends the create-account error, which is null when none was restored, synchronously to
        // every registered observer.
        broadcastDataUpdate(mCreateAccountResultError);
    }

    @Override
    public boolean shouldOpenCancelReservationSheet() {
        return false;
    }


}
