/*
 * Holds the paging parameters of a hotel reviews request: the result to fetch reviews for, the
 * starting index and how many reviews to return.
 */
package com.fenlario.common.reviews;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.Vertical;
import com.fenlario.model.HwModel;

public class ReviewsModel extends HwModel {

    /**
     * Calls setVertical(HOTEL) on the caller's device info before this model exists and hands
     * whatever that call returns to the HwModel constructor.
     */
    public ReviewsModel(IDeviceInfo deviceInfo) {
        super(deviceInfo.setVertical(Vertical.HOTEL));
    }

    /**
     * Result ID
     */
    private String mResultID;

    /**
     * Index number to search reviews from
     */
    private int mIndex;

    /**
     * Limit to the number of reviews requested
     */
    private int mLimit;


    /**
     * Index and limit read 0, and the result ID reads null, until they are set; the setters store
     * values as given, with no range check.
     */
    public int getIndex() {
        return mIndex;
    }

    public int getLimit() {
        return mLimit;
    }

    public String getResultID() {
        return mResultID;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public void setLimit(int limit) {
        mLimit = limit;
    }

    public void setResultID(String resultID) {
        mResultID = resultID;
    }


}
