/*
 * Requests ride estimates for a start and end coordinate pair through the data access layer and
 * reports the uberX figures to a callback. Each response is cached in mUberDataObject, and
 * getProductIdForProduct reads from that cache. getProductIdForProduct therefore returns null
 * until a response has arrived. A failed read tells the callback to remove its module instead.
 */
package com.fenlario.common.uber;

import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.uber.api.IHwUberCallback;
import com.fenlario.common.uber.api.IHwUberHelper;
import com.fenlario.common.uber.dataObjects.UberDataObject;
import com.fenlario.common.uber.model.UberModel;

import rx.Subscriber;
public class HwUberHelper implements IHwUberHelper {

    private IDataAccessLayer mDataAccessLayer;
    /**
     * Last response received; replaced on every onNext, including by null.
     */
    private UberDataObject mUberDataObject;

    public HwUberHelper(IDataAccessLayer dataAccessLayer) {
        mDataAccessLayer = dataAccessLayer;
    }

    @Override
    public String getProductIdForProduct() {

        // Reads the uberX product ID only from the cached response.
        if (mUberDataObject != null) {
            return mUberDataObject.getProductIdForProduct(UberDataObject.UberProduct.UBER_X);
        }

        return null;
    }

    @Override
    public void requestUberData(float startLatitude, float startLongitude, float endLatitude, float endLongitude,
            final IHwUberCallback callback) {

        UberModel uberModel = new UberModel();
        uberModel.setStartLocation(startLatitude, startLongitude);
        uberModel.setEndLocation(endLatitude, endLongitude);

        DataLayerRequest<?, UberDataObject> dataLayerRequest = new DataLayerRequest<>(uberModel, UberDataObject.class);

        // Subscribes with a raw Subscriber and no scheduler, so the callback methods run on
        // whatever thread the data layer emits on.
        mDataAccessLayer.read(dataLayerRequest)
                                .subscribe(new Subscriber() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        // The callback may be null. In that case errors are
                                        // silently swallowed.
                                        if (callback != null) {
                                            callback.removeUberModule();
                                        }
                                    }

                                    @Override
                                    public void onNext(Object response) {
                                        handleUberData((UberDataObject) response, callback);
                                    }
                                });
    }

    private void handleUberData(UberDataObject dataObject, IHwUberCallback callback) {

        // Caching happens before the null checks, so a null response clears previously cached
        // data.
        mUberDataObject = dataObject;

        // Fare, currency and duration may each be null, and distance may be UBER_DISTANCE_UNKNOWN,
        // when no uberX estimate exists.
        if ((callback != null) && (dataObject != null)) {
            String fare = dataObject.getEstimatePriceForProduct(UberDataObject.UberProduct.UBER_X);
            String currencyCode = dataObject.getCurrencyCodeForProduct(UberDataObject.UberProduct.UBER_X);
            String duration = dataObject.getEstimateTimeForProduct(UberDataObject.UberProduct.UBER_X);
            float distance = dataObject.getEstimateDistanceForProduct(UberDataObject.UberProduct.UBER_X);

            callback.setUberModuleInformation(fare, currencyCode, duration, distance);
        }
    }
}
