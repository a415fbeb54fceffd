/*
 * Writes one booking into the local database through child stores: it always converts the booking
 * to trip details for one store and, only when the request has no customer id, also to an order
 * summary for a second store. The child stores are built in setupDaos, which the parent
 * constructor calls, so they exist before create runs. With both present, create returns the two
 * write results merged; otherwise it returns the trip-details write alone.
 */
package fenlario.com.hwdatalayer.data.stores.local.database.dbDataStoreImpl;

import android.content.Context;

import com.fenlario.api.response.IResponse;
import com.fenlario.common.api.response.booking.BookingRS;
import com.fenlario.common.api.response.mytrips.details.RetrieveTripDetailsRS;
import com.fenlario.common.api.response.mytrips.summary.OrderSummarySearchResponseBody;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.database.transform.rsToRs.BookingRsToTripsTransformer;
import com.fenlario.model.HwModel;

import fenlario.com.hwdatalayer.data.stores.local.database.DBDataStore;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Transforms a {@link com.fenlario.common.api.response.booking.BookingRS} into a
 * {@link com.fenlario.common.api.response.mytrips.details.RetrieveTripDetailsRS} for one table in
 * the DB and, when no customer id is known, a
 * {@link com.fenlario.common.api.response.mytrips.summary.OrderSummarySearchResponseBody}
 * for another table in the DB. It then writes them to the DB.
 */
public class ConfirmationTripSummaryDataStore extends DBDataStore<BookingRS>
{
    /**
     * Assigned inside setupDaos while the parent constructor runs, before this class's own field
     * initializers, so giving these fields an initializer would reset them to null afterwards.
     */
    private RetrieveTripDetailsRSDBDataStore mTripDetailsStore;
    /**
     * Stays null when the request's model has a customer id, and create uses that null to skip the
     * order summary write.
     */
    private OrderSummarySearchResponseDBDataStore mOrderSummaryStore;

    public ConfirmationTripSummaryDataStore(Context applicationContext, DataLayerRequest request,
            final IHwCrashlytics iHwCrashlytics, final ISplunkLogger iSplunkLogger)
    {
        super(applicationContext, request, iHwCrashlytics, iSplunkLogger);
    }

    @Override
    protected boolean setupDaos()
    {
        mTripDetailsStore = new RetrieveTripDetailsRSDBDataStore(getContext(), getRequest(),
                getCrashlytics(), getSplunkLogger());

        final HwModel model = (HwModel) getRequest().getModel();
        // A null model is handled like a model without a customer id, so both child stores are set
        // up.
        if(model == null || model.getCustomerId() == null)
        {
            mOrderSummaryStore = new OrderSummarySearchResponseDBDataStore(getContext(), getRequest(),
                    getCrashlytics(), getSplunkLogger());

            // Readiness needs both child stores; if the first fails the second is never set up,
            // since && short-circuits.
            return mTripDetailsStore.setupDaos()
                    && mOrderSummaryStore.setupDaos();
        }

        return mTripDetailsStore.setupDaos();
    }

    @Override
    public Observable<IResponse> create(BookingRS bookingRS)
    {
        final BookingRsToTripsTransformer transformer =
                new BookingRsToTripsTransformer();

        // Convert the booking into trip details and write them into the database
        final RetrieveTripDetailsRS retrieveTripDetailsRS = transformer.transformToDetails(bookingRS);
        Observable<IResponse> getTripDetailsObservable = mTripDetailsStore.create(retrieveTripDetailsRS);

        if(mOrderSummaryStore != null)
        {
            // Convert the booking into an order summary and write it into the database
            final OrderSummarySearchResponseBody orderSummarySearchResponseBody = transformer.
                    transformToOrderSummary(bookingRS);
            Observable<IResponse> getOrderSummaryObservable = mOrderSummaryStore.create(orderSummarySearchResponseBody);

            // Both writes are subscribed on io threads and their responses arrive interleaved; an
            // error from either ends the merged stream.
            return getTripDetailsObservable.subscribeOn(Schedulers.io())
                    .mergeWith(getOrderSummaryObservable.subscribeOn(Schedulers.io()));
        }

        return getTripDetailsObservable;
    }

    @Override
    public Observable<BookingRS> read()
    {
        // Thrown as soon as read is called, not delivered through an Observable.
        throw new UnsupportedOperationException("No read functionality for Confirmation Trip Summary");
    }


}
