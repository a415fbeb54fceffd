/*
 * Holds a hotel notification's values, which can be set only through the nested Builder, since the
 * class has no setters. The Builder creates one model up front. Each with method writes one field
 * of that model and returns the builder for chaining, and build hands back that same instance.
 * Fields that are never set stay null.
 */
package com.fenlario.common.notification;

import com.fenlario.common.api.LatLong;
import com.fenlario.common.api.response.geo.Address;

/**
 * Data of a hotel check-in/check-out notification: the hotel, its address and position for the
 * map action, its phone number for the call action and the image for the large icon.
 */
public class NotificationHotelModel {
    private String mHotelName;
    private String mItineraryNumber;
    private Address mHotelAddress;
    private LatLong mLatLng;
    private String mImageUrl;
    private String mHotelPhoneNumber;

    public String getHotelName() {
        return mHotelName;
    }

    public String getItineraryNumber() {
        return mItineraryNumber;
    }

    public Address getHotelAddress() {
        return mHotelAddress;
    }

    public LatLong getLatLng() {
        return mLatLng;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getHotelPhoneNumber() {
        return mHotelPhoneNumber;
    }

    @Override
    public String toString() {
        // The address is left out of this text; every other field appears, and null ones print as
        // "null".
        return "NotificationHotelModel{hotelName=" + mHotelName + ", itineraryNumber=" + mItineraryNumber
                + ", latLng=" + mLatLng + ", imageUrl=" + mImageUrl + ", hotelPhoneNumber=" + mHotelPhoneNumber + "}";
    }

    /**
     * Builds a {@link NotificationHotelModel}.
     */
    public static class Builder {
        /**
         * This is the single instance that build returns: calling build twice gives the same
         * object, and with calls made after build still change it.
         */
        private final NotificationHotelModel mModel = new NotificationHotelModel();

        public Builder withHotelName(String hotelName) {
            mModel.mHotelName = hotelName;
            return this;
        }

        public Builder withItineraryNumber(String itineraryNumber) {
            mModel.mItineraryNumber = itineraryNumber;
            return this;
        }

        /**
         * Builds a new Address from the six parts on each call and replaces any earlier one; null
         * parts are passed on as they are.
         */
        public Builder withAddress(String address1, String address2, String city, String state, String postalCode, String country) {
            Address address = new Address();
            address.setAddressLine1(address1);
            address.setAddressLine2(address2);
            address.setCity(city);
            address.setState(state);
            address.setPostalCode(postalCode);
            address.setCountry(country);
            mModel.mHotelAddress = address;
            return this;
        }

        public Builder withLatLng(float latitude, float longitude) {
            mModel.mLatLng = new LatLong(latitude, longitude);
            return this;
        }

        public Builder withImageUrl(String imageUrl) {
            mModel.mImageUrl = imageUrl;
            return this;
        }

        public Builder withHotelPhoneNumber(String hotelPhoneNumber) {
            mModel.mHotelPhoneNumber = hotelPhoneNumber;
            return this;
        }

        public NotificationHotelModel build() {
            return mModel;
        }
    }
}
