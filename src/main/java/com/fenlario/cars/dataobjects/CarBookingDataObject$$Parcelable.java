/*
 * Flattens a CarBookingDataObject into an Android Parcel and rebuilds it again. write and read
 * walk the same fields in the same fixed order. Nested objects go to their own Parcelable helpers,
 * and all of them share one IdentityCollection, so each instance is written in full once and later
 * occurrences become integer back-references. A wrapper instance holds one booking for
 * writeToParcel and getParcel, while CREATOR starts a fresh identity map for each top-level read.
 */
package com.fenlario.cars.dataobjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.car.api.response.details.CarSolution$$Parcelable;
import com.fenlario.car.api.response.search.RentalAgencies;
import com.fenlario.car.api.response.search.RentalAgencies$$Parcelable;
import com.fenlario.common.api.response.coupon.CouponValidationRS$$Parcelable;
import com.fenlario.dataObjects.billing.CreditCardDto$$Parcelable;
import com.fenlario.dataObjects.user.CustomerAccountModel$$Parcelable;
import com.fenlario.dataObjects.user.Traveler$$Parcelable;

import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CarBookingDataObject$$Parcelable implements Parcelable, ParcelWrapper<CarBookingDataObject> {

    /**
     * The booking this wrapper writes out and returns from getParcel; the constructor stores the
     * caller's instance as given.
     */
    private CarBookingDataObject carBookingDataObject;
    public static final Parcelable.Creator<CarBookingDataObject$$Parcelable> CREATOR = new Parcelable.Creator<CarBookingDataObject$$Parcelable>() {
        public com.fenlario.cars.dataobjects.CarBookingDataObject$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Each top-level read gets its own empty IdentityCollection, so back-references never
            // reach across separate parcels.
            return new com.fenlario.cars.dataobjects.CarBookingDataObject$$Parcelable(com.fenlario.cars.dataobjects.CarBookingDataObject$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public com.fenlario.cars.dataobjects.CarBookingDataObject$$Parcelable[] newArray(int size) {
            return new com.fenlario.cars.dataobjects.CarBookingDataObject$$Parcelable[size];
        }
    };

    public CarBookingDataObject$$Parcelable(com.fenlario.cars.dataobjects.CarBookingDataObject carBookingDataObject) {
        this.carBookingDataObject = carBookingDataObject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A fresh identity map here means shared instances are deduplicated only within this one
        // parcel.
        com.fenlario.cars.dataobjects.CarBookingDataObject$$Parcelable.write(carBookingDataObject, parcel, flags, new IdentityCollection());
    }

    public static void write(com.fenlario.cars.dataobjects.CarBookingDataObject object, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an instance not yet written in this parcel; any other value means
        // it went out earlier, so only its identity number is written as a back-reference.
        int identity = identityMap.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns a new identity, written ahead of the fields so read can tell a full
            // record from a back-reference. The field order below is the wire format: adding,
            // removing or moving a field here without the same change in read shifts every later
            // value.
            parcel.writeInt(identityMap.put(object));
            parcel.writeString(object.mCouponCode);
            // A null map is written as count -1 so read can tell it from an empty map, which
            // writes 0; a two-entry map writes 2, then key, value, key, value.
            if (object.mAirportInfoMetadataMap == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(object.mAirportInfoMetadataMap.size());
                for (java.util.Map.Entry<java.lang.String, java.lang.String> entry : object.mAirportInfoMetadataMap.entrySet()) {
                    parcel.writeString(entry.getKey());
                    parcel.writeString(entry.getValue());
                }
            }
            // Booleans go out as 1 or 0 ints, and read treats only 1 as true.
            parcel.writeInt(object.mShouldSavePaymentInfo ? 1 : 0);
            parcel.writeInt(object.mIsInsuranceVisited ? 1 : 0);
            parcel.writeInt(object.mIsCreateAccountFilledInTravelerFragment ? 1 : 0);
            // Nested writers receive the same identityMap, so an instance reachable from several
            // fields is written in full only the first time.
            com.fenlario.common.api.response.coupon.CouponValidationRS$$Parcelable.write(object.mCouponValidationRS, parcel, flags, identityMap);
            parcel.writeString(object.mSelectedResultID);
            com.fenlario.car.api.response.details.CarSolution$$Parcelable.write(object.mCarSolution, parcel, flags, identityMap);
            parcel.writeString(object.mNonceToken);
            com.fenlario.dataObjects.user.Traveler$$Parcelable.write(object.mTraveler, parcel, flags, identityMap);
            parcel.writeString(object.mDiscountCode);
            com.fenlario.dataObjects.billing.CreditCardDto$$Parcelable.write(object.mPaymentMethod, parcel, flags, identityMap);
            parcel.writeInt(object.mIsInsuranceSelected ? 1 : 0);
            parcel.writeInt(object.mShouldCreateAccount ? 1 : 0);
            parcel.writeFloat(object.insuranceTotalCost);
            parcel.writeInt(object.mIsAcceptedDepositTerms ? 1 : 0);
            // Same -1 or size encoding as the airport map, but each value is a nested
            // RentalAgencies record or back-reference.
            if (object.mRentalAgencyInfoMetadataMap == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(object.mRentalAgencyInfoMetadataMap.size());
                for (java.util.Map.Entry<java.lang.String, com.fenlario.car.api.response.search.RentalAgencies> entry : object.mRentalAgencyInfoMetadataMap.entrySet()) {
                    parcel.writeString(entry.getKey());
                    com.fenlario.car.api.response.search.RentalAgencies$$Parcelable.write(entry.getValue(), parcel, flags, identityMap);
                }
            }
            parcel.writeInt(object.mIsCreateAccountFilledInPaymentFragment ? 1 : 0);
            com.fenlario.dataObjects.user.CustomerAccountModel$$Parcelable.write(object.mCustomerAccountModel, parcel, flags, identityMap);
        }
    }

    public com.fenlario.cars.dataobjects.CarBookingDataObject getParcel() {
        return carBookingDataObject;
    }

    /**
     * Mirrors write: the leading int is either the identity of an object already rebuilt from this
     * parcel or the identity of a new record whose fields follow.
     */
    public static com.fenlario.cars.dataobjects.CarBookingDataObject read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved slot with no instance in it means that object is still being built
            // further up the call chain, so the reference cannot be resolved.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.fenlario.cars.dataobjects.CarBookingDataObject) identityMap.get(identity);
        }
        // The instance is created and stored under the reservation before any field is read, so a
        // nested object that refers back to this booking gets this instance instead of tripping
        // the loop check.
        int reservation = identityMap.reserve();
        com.fenlario.cars.dataobjects.CarBookingDataObject object = new com.fenlario.cars.dataobjects.CarBookingDataObject();
        identityMap.put(reservation, object);
        object.mCouponCode = parcel.readString();
        java.util.HashMap<java.lang.String, java.lang.String> airportMap;
        int airportCount = parcel.readInt();
        // A negative count restores null; zero yields an empty map.
        if (airportCount < 0) {
            airportMap = null;
        } else {
            // Presized from the count; each pass reads a key and then a value, matching the order
            // write used.
            airportMap = new java.util.HashMap<java.lang.String, java.lang.String>(MapsUtil.initialHashMapCapacity(airportCount));
            while (airportCount-- > 0) {
                airportMap.put(parcel.readString(), parcel.readString());
            }
        }
        object.mAirportInfoMetadataMap = airportMap;
        object.mShouldSavePaymentInfo = parcel.readInt() == 1;
        object.mIsInsuranceVisited = parcel.readInt() == 1;
        object.mIsCreateAccountFilledInTravelerFragment = parcel.readInt() == 1;
        object.mCouponValidationRS = com.fenlario.common.api.response.coupon.CouponValidationRS$$Parcelable.read(parcel, identityMap);
        object.mSelectedResultID = parcel.readString();
        object.mCarSolution = com.fenlario.car.api.response.details.CarSolution$$Parcelable.read(parcel, identityMap);
        object.mNonceToken = parcel.readString();
        object.mTraveler = com.fenlario.dataObjects.user.Traveler$$Parcelable.read(parcel, identityMap);
        object.mDiscountCode = parcel.readString();
        object.mPaymentMethod = com.fenlario.dataObjects.billing.CreditCardDto$$Parcelable.read(parcel, identityMap);
        object.mIsInsuranceSelected = parcel.readInt() == 1;
        object.mShouldCreateAccount = parcel.readInt() == 1;
        object.insuranceTotalCost = parcel.readFloat();
        object.mIsAcceptedDepositTerms = parcel.readInt() == 1;
        java.util.HashMap<java.lang.String, com.fenlario.car.api.response.search.RentalAgencies> agencyMap;
        int agencyCount = parcel.readInt();
        if (agencyCount < 0) {
            agencyMap = null;
        } else {
            agencyMap = new java.util.HashMap<java.lang.String, com.fenlario.car.api.response.search.RentalAgencies>(MapsUtil.initialHashMapCapacity(agencyCount));
            while (agencyCount-- > 0) {
                agencyMap.put(parcel.readString(), com.fenlario.car.api.response.search.RentalAgencies$$Parcelable.read(parcel, identityMap));
            }
        }
        object.mRentalAgencyInfoMetadataMap = agencyMap;
        object.mIsCreateAccountFilledInPaymentFragment = parcel.readInt() == 1;
        object.mCustomerAccountModel = com.fenlario.dataObjects.user.CustomerAccountModel$$Parcelable.read(parcel, identityMap);
        // Registers the finished object under the identity read from the parcel, so later
        // back-references with that number return it.
        identityMap.put(identity, object);
        return object;
    }
}
