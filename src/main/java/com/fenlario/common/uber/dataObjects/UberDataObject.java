/*
 * Wraps Uber SDK product, price estimate and time estimate lists as a data layer response. Every
 * lookup method scans only the price estimate list. It compares the product's name to each
 * estimate's display name ignoring case and returns the first match. When the list is null or has
 * no match, string lookups return null and distance returns UBER_DISTANCE_UNKNOWN. The time
 * estimate and product lists are stored and exposed through accessors, but no lookup here reads
 * them.
 */
package com.fenlario.common.uber.dataObjects;

import com.fenlario.api.response.IResponse;
import com.uber.sdk.rides.client.model.PriceEstimate;
import com.uber.sdk.rides.client.model.Product;
import com.uber.sdk.rides.client.model.TimeEstimate;

import java.util.List;

public class UberDataObject implements IResponse {

    /**
     * Returned when no estimate matches; negative so it cannot be mistaken for a real distance.
     */
    public static final float UBER_DISTANCE_UNKNOWN = -1f;

    /**
     * Each constant carries the name compared against an estimate's display name; for example, a
     * display name of "UberX" matches UBER_X.
     */
    public enum UberProduct {
        UBER_X("uberX"),
        UBER_XL("uberXL"),
        UBER_SELECT("uberSELECT"),
        UBER_BLACK("uberBLACK"),
        UBER_SUV("uberSUV"),
        UBER_ASSIST("uberASSIST"),
        UBER_WAV("uberWAV"),
        UBER_TAXI("uberTAXI");

        private final String mProductName;

        private UberProduct(String productName){
            mProductName = productName;
        }

        public String getProductName(){
            return mProductName;
        }
    }

    List<TimeEstimate> mTimeEstimates;
    List<PriceEstimate> mPriceEstimates;
    List<Product> mUberProductList;

    public UberDataObject(List<Product> productList, List<PriceEstimate> priceEstimates, List<TimeEstimate> timeEstimates){
        mPriceEstimates = priceEstimates;
        mTimeEstimates = timeEstimates;
        mUberProductList = productList;
    }

    /**
     * Price-only variant; the time estimate and product lists start as null.
     */
    public UberDataObject(List<PriceEstimate> priceEstimates){
        mPriceEstimates = priceEstimates;
        mTimeEstimates = null;
        mUberProductList = null;
    }

    @Override
    public long getId() {
        // Returns a constant -1 for every instance.
        return -1;
    }

    public List<TimeEstimate> getTimeEstimates() {
        return mTimeEstimates;
    }

    public void setTimeEstimates(List<TimeEstimate> timeEstimates) {
        mTimeEstimates = timeEstimates;
    }

    public List<PriceEstimate> getPriceEstimates() {
        return mPriceEstimates;
    }

    public void setPriceEstimates(List<PriceEstimate> priceEstimates) {
        mPriceEstimates = priceEstimates;
    }

    public List<Product> getUberProductList() {
        return mUberProductList;
    }

    public void setUberProductList(List<Product> uberProductList) {
        mUberProductList = uberProductList;
    }

    /**
     * Returns the SDK's estimate text as-is, without formatting.
     */
    public String getEstimatePriceForProduct(UberProduct productType)
    {
        if(mPriceEstimates != null) {
            for (PriceEstimate priceEstimate : mPriceEstimates) {
                if (productType.getProductName().equalsIgnoreCase(priceEstimate.getDisplayName())) {
                    return priceEstimate.getEstimate();
                }
            }
        }

        return null;
    }

    /**
     * A matched estimate's own distance is returned even if it is zero.
     */
    public float getEstimateDistanceForProduct(UberProduct productType)
    {
        if(mPriceEstimates != null) {
            for (PriceEstimate estimate : mPriceEstimates) {
                if (productType.getProductName().equalsIgnoreCase(estimate.getDisplayName())) {
                    return estimate.getDistance();
                }
            }
        }

        return UBER_DISTANCE_UNKNOWN;
    }

    public String getEstimateTimeForProduct(UberProduct productType)
    {

        if(mPriceEstimates != null) {
            for (PriceEstimate priceEstimate : mPriceEstimates) {
                if (productType.getProductName().equalsIgnoreCase(priceEstimate.getDisplayName())) {
                    // Integer division truncates the duration toward zero: 545 seconds gives 9,
                    // returned as "9".
                    return Integer.toString(priceEstimate.getDuration() / 60);//converting to minute
                }
            }
        }

        return null;
    }

    /**
     * Looks up the product ID from price estimates, not from mUberProductList.
     */
    public String getProductIdForProduct(UberProduct productType)
    {

        if(mPriceEstimates != null) {
            for (PriceEstimate priceEstimate : mPriceEstimates) {
                if (productType.getProductName().equalsIgnoreCase(priceEstimate.getDisplayName())) {
                    return priceEstimate.getProductId();
                }
            }
        }

        return null;
    }

    /**
     * Uses the same first-match rule, so currency comes from the same estimate as the fare.
     */
    public String getCurrencyCodeForProduct(UberProduct productType)
    {

        if(mPriceEstimates != null) {
            for (PriceEstimate priceEstimate : mPriceEstimates) {
                if (productType.getProductName().equalsIgnoreCase(priceEstimate.getDisplayName())) {
                    return priceEstimate.getCurrencyCode();
                }
            }
        }

        return null;
    }
}
