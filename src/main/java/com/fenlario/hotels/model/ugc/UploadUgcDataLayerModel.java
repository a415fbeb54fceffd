package com.fenlario.hotels.model.ugc;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.Vertical;
import com.fenlario.model.HwModel;

import java.util.Date;

/*
 * Reservation info for upload process
 *
 */
public class UploadUgcDataLayerModel extends HwModel {

    private String mReservationId;
    private String mCustomerId;
    private String mCity;
    private String mState;
    private char mChannel;
    private boolean mActive;
    private Date mExpirationDate;
    private boolean mGetMostRecentTrip;

    /**
     * Constructor method for UploadUgcDataLayerModel class
     *
     * @param deviceInfo the associated deviceInfo of the current device
     */
    public UploadUgcDataLayerModel(IDeviceInfo deviceInfo) {
        // Whatever setVertical returns after setting the HOTEL vertical becomes the argument to
        // the HwModel constructor.
        super(deviceInfo.setVertical(Vertical.HOTEL));
    }

    public String getReservationId() {
        return mReservationId;
    }

    public void setReservationId(final String reservationId) {
        mReservationId = reservationId;
    }

    public String getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(final String customerId) {
        mCustomerId = customerId;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(final String city) {
        mCity = city;
    }

    public String getState() {
        return mState;
    }

    public void setState(final String state) {
        mState = state;
    }

    public char getChannel() {
        return mChannel;
    }

    public void setChannel(final char channel) {
        mChannel = channel;
    }

    public boolean isActive() {
        return mActive;
    }

    public void setActive(final boolean active) {
        mActive = active;
    }

    public Date getExpirationDate() {
        return mExpirationDate;
    }

    public void setExpirationDate(final Date expirationDate) {
        mExpirationDate = expirationDate;
    }

    /**
     * This getter and its setter below use different name spellings for the same flag.
     */
    public boolean shouldGetMostrecentTrip() {
        return mGetMostRecentTrip;
    }

    public void setShouldGetMostRecentTrip(final boolean getMostRecentTrip) {
        mGetMostRecentTrip = getMostRecentTrip;
    }
}
