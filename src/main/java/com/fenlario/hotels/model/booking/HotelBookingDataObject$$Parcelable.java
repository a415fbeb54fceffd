/*
 * Flattens a HotelBookingDataObject into an Android Parcel and rebuilds it, using Parceler's
 * IdentityCollection to keep track of instances. write() first emits an identity key. For an
 * instance not yet seen in this parcel it then emits every field in a fixed order: strings and
 * ints directly, booleans as 1 or 0, the enum by name, collections as a count followed by their
 * items, and nested objects through their own $$Parcelable.write with the same identity
 * collection. read() consumes exactly that sequence, so the two methods must list fields in the
 * same order. writeToParcel and CREATOR are the Android entry points, and each starts its side
 * with a fresh IdentityCollection.
 */
package com.fenlario.hotels.model.booking;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelBookingDataObject$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenlario.hotels.model.booking.HotelBookingDataObject>
{

    /**
     * The booking this wrapper carries: the instance handed in for writing, or the one read()
     * rebuilt when Android calls CREATOR.
     */
    private com.fenlario.hotels.model.booking.HotelBookingDataObject hotelBookingDataObject$$0;

    public HotelBookingDataObject$$Parcelable(com.fenlario.hotels.model.booking.HotelBookingDataObject hotelBookingDataObject$$2) {
        hotelBookingDataObject$$0 = hotelBookingDataObject$$2;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is written as a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        // A new IdentityCollection per top-level write means shared references are collapsed only
        // within this one parcel; createFromParcel does the same on the way in.
        write(hotelBookingDataObject$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(com.fenlario.hotels.model.booking.HotelBookingDataObject hotelBookingDataObject$$1, Parcel parcel$$3, int flags$$0, IdentityCollection identityCollection$$0) {
        // getKey gives -1 for an instance not yet written into this parcel. Otherwise only its
        // existing key is written, and read() hands back the instance it already built, so an
        // object reached twice is neither duplicated nor recursed into forever.
        int identity$$0 = identityCollection$$0.getKey(hotelBookingDataObject$$1);
        if (identity$$0 != -1) {
            parcel$$3 .writeInt(identity$$0);
        } else {
            // put registers the instance and returns its new key, which is written before any
            // field. From here on, every write must stay in step with the reads in read();
            // inserting, removing or reordering one on only one side shifts every later value.
            parcel$$3 .writeInt(identityCollection$$0.put(hotelBookingDataObject$$1));
            parcel$$3 .writeString(hotelBookingDataObject$$1.mCouponCode);
            // Booleans travel as ints; read() treats only 1 as true.
            parcel$$3 .writeInt(hotelBookingDataObject$$1.mIsEMSBooking ? 1 : 0);
            // Nested objects go through their own wrappers with the shared identity collection, so
            // an object that is also referenced elsewhere in the booking is written in full only
            // once.
            com.fenlario.hotel.api.response.details.HotelDetailSolution$$Parcelable.write(hotelBookingDataObject$$1.mSelectedSolution, parcel$$3 , flags$$0, identityCollection$$0);
            parcel$$3 .writeInt(hotelBookingDataObject$$1.mShouldSavePaymentInfo ? 1 : 0);
            parcel$$3 .writeInt(hotelBookingDataObject$$1.mHotelChooseBedSoldOut ? 1 : 0);
            // A null collection is written as count -1, which keeps it distinct from an empty one
            // (count 0); read() maps any negative count back to null.
            if (hotelBookingDataObject$$1.mAmenityMap == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(hotelBookingDataObject$$1.mAmenityMap.size());
                // Each entry is its key string followed by its list as count plus items, e.g. a
                // map of one key with two amenities writes 1, the key, 2, amenity, amenity; a null
                // list under a key writes -1 and comes back as a null value under that key.
                for (Object name$$0 : hotelBookingDataObject$$1.mAmenityMap.entrySet()) {
                    parcel$$3 .writeString((( java.util.Map.Entry<java.lang.String, java.util.List<com.fenlario.common.api.response.details.Amenity>>  ) name$$0 ).getKey());
                    if ((( java.util.Map.Entry<java.lang.String, java.util.List<com.fenlario.common.api.response.details.Amenity>>  ) name$$0 ).getValue() == null) {
                        parcel$$3 .writeInt(-1);
                    } else {
                        parcel$$3 .writeInt((( java.util.Map.Entry<java.lang.String, java.util.List<com.fenlario.common.api.response.details.Amenity>>  ) name$$0 ).getValue().size());
                        for (Object amenity$$0 : (( java.util.Map.Entry<java.lang.String, java.util.List<com.fenlario.common.api.response.details.Amenity>>  ) name$$0 ).getValue()) {
                            com.fenlario.common.api.response.details.Amenity$$Parcelable.write(( com.fenlario.common.api.response.details.Amenity ) amenity$$0 , parcel$$3 , flags$$0, identityCollection$$0);
                        }
                    }
                }
            }
            // The enum travels by constant name, with a null string standing for a null value.
            parcel$$3 .writeString(hotelBookingDataObject$$1.mSolutionType == null ? null : hotelBookingDataObject$$1.mSolutionType.name());
            parcel$$3 .writeInt(hotelBookingDataObject$$1.mIsCreateAccountFilledInTravelerFragment ? 1 : 0);
            com.fenlario.hotel.api.response.details.BedType$$Parcelable.write(hotelBookingDataObject$$1.mBedType, parcel$$3 , flags$$0, identityCollection$$0);
            com.fenlario.common.api.response.details.RoomInfo$$Parcelable.write(hotelBookingDataObject$$1.mRoomInfo, parcel$$3 , flags$$0, identityCollection$$0);
            if (hotelBookingDataObject$$1.mSelectedAdaAmenities == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(hotelBookingDataObject$$1.mSelectedAdaAmenities.size());
                for (Object amenity$$1 : hotelBookingDataObject$$1.mSelectedAdaAmenities) {
                    com.fenlario.common.api.response.details.Amenity$$Parcelable.write(( com.fenlario.common.api.response.details.Amenity ) amenity$$1 , parcel$$3 , flags$$0, identityCollection$$0);
                }
            }
            com.fenlario.dataObjects.user.Traveler$$Parcelable.write(hotelBookingDataObject$$1.mTraveler, parcel$$3 , flags$$0, identityCollection$$0);
            parcel$$3 .writeString(hotelBookingDataObject$$1.mDiscountCode);
            com.fenlario.dataObjects.billing.CreditCardDto$$Parcelable.write(hotelBookingDataObject$$1.mPaymentMethod, parcel$$3 , flags$$0, identityCollection$$0);
            com.fenlario.common.api.response.coupon.CouponValidationRS$$Parcelable.write(hotelBookingDataObject$$1.mCouponRS, parcel$$3 , flags$$0, identityCollection$$0);
            parcel$$3 .writeInt(hotelBookingDataObject$$1.mIsAllowedDuplicateBooking ? 1 : 0);
            if (hotelBookingDataObject$$1.mHotelReviewVibes == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(hotelBookingDataObject$$1.mHotelReviewVibes.size());
                for (Object string$$0 : hotelBookingDataObject$$1.mHotelReviewVibes) {
                    // Strings in the list are written one by one after the count; null elements
                    // are written as null strings.
                    parcel$$3 .writeString(( java.lang.String ) string$$0);
                }
            }
            if (hotelBookingDataObject$$1.mRoomInfoList == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(hotelBookingDataObject$$1.mRoomInfoList.size());
                for (Object roomInfo$$0 : hotelBookingDataObject$$1.mRoomInfoList) {
                    com.fenlario.common.api.response.details.RoomInfo$$Parcelable.write(( com.fenlario.common.api.response.details.RoomInfo ) roomInfo$$0 , parcel$$3 , flags$$0, identityCollection$$0);
                }
            }
            parcel$$3 .writeString(hotelBookingDataObject$$1.mNonceToken);
            // The index is written raw with no range check against mBedTypeList.
            parcel$$3 .writeInt(hotelBookingDataObject$$1.mSelectedBedTypeIndex);
            if (hotelBookingDataObject$$1.mBedTypeList == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(hotelBookingDataObject$$1.mBedTypeList.size());
                for (Object bedType$$0 : hotelBookingDataObject$$1.mBedTypeList) {
                    com.fenlario.hotel.api.response.details.BedType$$Parcelable.write(( com.fenlario.hotel.api.response.details.BedType ) bedType$$0 , parcel$$3 , flags$$0, identityCollection$$0);
                }
            }
            com.fenlario.hotel.api.response.booking.HotelTripDetails$$Parcelable.write(hotelBookingDataObject$$1.mTripDetails, parcel$$3 , flags$$0, identityCollection$$0);
            parcel$$3 .writeInt(hotelBookingDataObject$$1.mShouldCreateAccount ? 1 : 0);
            // Written raw like the bed type index, independent of mRoomInfoList's size.
            parcel$$3 .writeInt(hotelBookingDataObject$$1.mSelectedRoomTypeIndex);
            parcel$$3 .writeInt(hotelBookingDataObject$$1.mIsCreateAccountFilledInPaymentFragment ? 1 : 0);
            com.fenlario.dataObjects.user.CustomerAccountModel$$Parcelable.write(hotelBookingDataObject$$1.mCustomerAccountModel, parcel$$3 , flags$$0, identityCollection$$0);
        }
    }

    @Override
    public com.fenlario.hotels.model.booking.HotelBookingDataObject getParcel() {
        return hotelBookingDataObject$$0;
    }

    /**
     * Android looks up this static field to recreate the wrapper from a parcel.
     */
    public static final Parcelable.Creator<HotelBookingDataObject$$Parcelable> CREATOR = new Parcelable.Creator<HotelBookingDataObject$$Parcelable>() {


        @Override
        public HotelBookingDataObject$$Parcelable[] newArray(int size) {
            // Only allocates the array; slots stay null until filled by the framework.
            return new HotelBookingDataObject$$Parcelable[size];
        }

        @Override
        public HotelBookingDataObject$$Parcelable createFromParcel(Parcel parcel$$0) {
            // A fresh IdentityCollection is used, so back-references are resolved only among
            // objects read from this same parcel.
            return new HotelBookingDataObject$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

    }
    ;

    /**
     * Rebuilds a booking from the values write() emitted, in the same order, sharing
     * identityCollection with nested reads so repeated references resolve to the same instance.
     */
    public static com.fenlario.hotels.model.booking.HotelBookingDataObject read(Parcel parcel$$1, IdentityCollection identityCollection$$1) {
        // This is the key write() emitted first, either the key of an already-written instance or
        // the key freshly assigned to this one.
        int key$$0 = parcel$$1.readInt();
        // A known key means this booking was already rebuilt earlier in the parcel, so the cached
        // instance is returned and no fields are read for it.
        if (identityCollection$$1.containsKey(key$$0)) {
            // A key that is reserved but not yet filled points at an object still under
            // construction, which this wrapper treats as an unresolvable loop and aborts on.
            if (identityCollection$$1.isReserved(key$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (( com.fenlario.hotels.model.booking.HotelBookingDataObject ) identityCollection$$1.get(key$$0));
        }
        // The object is created and registered under a newly reserved key before any field is
        // read, so a nested object that refers back to this booking gets this same partly filled
        // instance.
        int realKey$$0 = identityCollection$$1.reserve();
        com.fenlario.hotels.model.booking.HotelBookingDataObject hotelBookingDataObject$$3 = new com.fenlario.hotels.model.booking.HotelBookingDataObject();
        identityCollection$$1.put(realKey$$0, hotelBookingDataObject$$3);
        hotelBookingDataObject$$3.mCouponCode = parcel$$1.readString();
        hotelBookingDataObject$$3.mIsEMSBooking = parcel$$1.readInt() == 1;
        hotelBookingDataObject$$3.mSelectedSolution = com.fenlario.hotel.api.response.details.HotelDetailSolution$$Parcelable.read(parcel$$1, identityCollection$$1);
        hotelBookingDataObject$$3.mShouldSavePaymentInfo = parcel$$1.readInt() == 1;
        hotelBookingDataObject$$3.mHotelChooseBedSoldOut = parcel$$1.readInt() == 1;
        int count$$0 = parcel$$1.readInt();
        // Negative counts come from the -1 that write() uses for null, so the field is restored as
        // null rather than as an empty map.
        if (count$$0 < 0) {
            hotelBookingDataObject$$3.mAmenityMap = null;
        } else {
            // MapsUtil.initialHashMapCapacity derives the map's starting capacity from the entry
            // count read from the parcel.
            java.util.Map<java.lang.String, java.util.List<com.fenlario.common.api.response.details.Amenity>> map$$0 = new HashMap<java.lang.String, java.util.List<com.fenlario.common.api.response.details.Amenity>>(MapsUtil.initialHashMapCapacity(count$$0));
            for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
                java.lang.String key$$1 = null;
                key$$1 = parcel$$1.readString();
                java.util.List<com.fenlario.common.api.response.details.Amenity> value$$0 = null;
                int count$$1 = parcel$$1.readInt();
                if (count$$1 < 0) {
                    value$$0 = null;
                } else {
                    value$$0 = new ArrayList<com.fenlario.common.api.response.details.Amenity>(count$$1);
                    for (int i$$1 = 0; i$$1 < count$$1; i$$1++) {
                        com.fenlario.common.api.response.details.Amenity item$$0 = null;
                        item$$0 = com.fenlario.common.api.response.details.Amenity$$Parcelable.read(parcel$$1, identityCollection$$1);
                        value$$0 .add(item$$0);
                    }
                }
                // Keys are put in the order they were written; a null list read for a key is
                // stored as that key's value.
                map$$0 .put(key$$1, value$$0);
            }
            hotelBookingDataObject$$3.mAmenityMap = map$$0;
        }
        String name$$1 = parcel$$1.readString();
        // Enum.valueOf throws IllegalArgumentException if the stored name is not a SolutionType
        // constant, e.g. when the parcel was written with a constant that this enum no longer has.
        hotelBookingDataObject$$3.mSolutionType = name$$1 == null ? null : (( com.fenlario.hotel.api.response.details.HotelSolution.SolutionType ) Enum.valueOf(com.fenlario.hotel.api.response.details.HotelSolution.SolutionType.class, name$$1 ));
        hotelBookingDataObject$$3.mIsCreateAccountFilledInTravelerFragment = parcel$$1.readInt() == 1;
        hotelBookingDataObject$$3.mBedType = com.fenlario.hotel.api.response.details.BedType$$Parcelable.read(parcel$$1, identityCollection$$1);
        hotelBookingDataObject$$3.mRoomInfo = com.fenlario.common.api.response.details.RoomInfo$$Parcelable.read(parcel$$1, identityCollection$$1);
        int count$$2 = parcel$$1.readInt();
        if (count$$2 < 0) {
            hotelBookingDataObject$$3.mSelectedAdaAmenities = null;
        } else {
            java.util.List<com.fenlario.common.api.response.details.Amenity> list$$2 = new ArrayList<com.fenlario.common.api.response.details.Amenity>(count$$2);
            for (int i$$2 = 0; i$$2 < count$$2; i$$2++) {
                com.fenlario.common.api.response.details.Amenity item$$1 = null;
                item$$1 = com.fenlario.common.api.response.details.Amenity$$Parcelable.read(parcel$$1, identityCollection$$1);
                list$$2 .add(item$$1);
            }
            hotelBookingDataObject$$3.mSelectedAdaAmenities = list$$2;
        }
        hotelBookingDataObject$$3.mTraveler = com.fenlario.dataObjects.user.Traveler$$Parcelable.read(parcel$$1, identityCollection$$1);
        hotelBookingDataObject$$3.mDiscountCode = parcel$$1.readString();
        hotelBookingDataObject$$3.mPaymentMethod = com.fenlario.dataObjects.billing.CreditCardDto$$Parcelable.read(parcel$$1, identityCollection$$1);
        hotelBookingDataObject$$3.mCouponRS = com.fenlario.common.api.response.coupon.CouponValidationRS$$Parcelable.read(parcel$$1, identityCollection$$1);
        hotelBookingDataObject$$3.mIsAllowedDuplicateBooking = parcel$$1.readInt() == 1;
        int count$$3 = parcel$$1.readInt();
        if (count$$3 < 0) {
            hotelBookingDataObject$$3.mHotelReviewVibes = null;
        } else {
            java.util.List<java.lang.String> list$$3 = new ArrayList<java.lang.String>(count$$3);
            for (int i$$3 = 0; i$$3 < count$$3; i$$3++) {
                java.lang.String item$$2 = null;
                item$$2 = parcel$$1.readString();
                list$$3 .add(item$$2);
            }
            hotelBookingDataObject$$3.mHotelReviewVibes = list$$3;
        }
        int count$$4 = parcel$$1.readInt();
        if (count$$4 < 0) {
            hotelBookingDataObject$$3.mRoomInfoList = null;
        } else {
            java.util.List<com.fenlario.common.api.response.details.RoomInfo> list$$4 = new ArrayList<com.fenlario.common.api.response.details.RoomInfo>(count$$4);
            for (int i$$4 = 0; i$$4 < count$$4; i$$4++) {
                com.fenlario.common.api.response.details.RoomInfo item$$3 = null;
                item$$3 = com.fenlario.common.api.response.details.RoomInfo$$Parcelable.read(parcel$$1, identityCollection$$1);
                list$$4 .add(item$$3);
            }
            hotelBookingDataObject$$3.mRoomInfoList = list$$4;
        }
        hotelBookingDataObject$$3.mNonceToken = parcel$$1.readString();
        // Read back as written, with no check against the size of mBedTypeList.
        hotelBookingDataObject$$3.mSelectedBedTypeIndex = parcel$$1.readInt();
        int count$$5 = parcel$$1.readInt();
        if (count$$5 < 0) {
            hotelBookingDataObject$$3.mBedTypeList = null;
        } else {
            java.util.List<com.fenlario.hotel.api.response.details.BedType> list$$5 = new ArrayList<com.fenlario.hotel.api.response.details.BedType>(count$$5);
            for (int i$$5 = 0; i$$5 < count$$5; i$$5++) {
                com.fenlario.hotel.api.response.details.BedType item$$4 = null;
                item$$4 = com.fenlario.hotel.api.response.details.BedType$$Parcelable.read(parcel$$1, identityCollection$$1);
                list$$5 .add(item$$4);
            }
            hotelBookingDataObject$$3.mBedTypeList = list$$5;
        }
        hotelBookingDataObject$$3.mTripDetails = com.fenlario.hotel.api.response.booking.HotelTripDetails$$Parcelable.read(parcel$$1, identityCollection$$1);
        hotelBookingDataObject$$3.mShouldCreateAccount = parcel$$1.readInt() == 1;
        hotelBookingDataObject$$3.mSelectedRoomTypeIndex = parcel$$1.readInt();
        hotelBookingDataObject$$3.mIsCreateAccountFilledInPaymentFragment = parcel$$1.readInt() == 1;
        hotelBookingDataObject$$3.mCustomerAccountModel = com.fenlario.dataObjects.user.CustomerAccountModel$$Parcelable.read(parcel$$1, identityCollection$$1);
        // Registers the finished object under the key read at the start as well, so later
        // occurrences of that key in the parcel return this instance.
        identityCollection$$1.put(key$$0, hotelBookingDataObject$$3);
        return hotelBookingDataObject$$3;
    }

}
