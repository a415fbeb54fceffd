/*
 * Parcels HotelDetailSolution.CustomerReviews, which holds two ratings objects that each have
 * their own $$Parcelable helper. write puts an identity key first and then delegates each ratings
 * object, passing the shared IdentityCollection along. read creates the container, registers it,
 * and fills both fields from the same stream.
 */
package com.fenlario.hotel.api.response.details;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for CustomerReviews. write emits fenlarioCustomerRatings before
 * expediaCustomerRatings, which is the reverse of their declaration order. read must keep that
 * same order, or each ratings object is read from the other one's bytes.
 */
public class HotelDetailSolution$CustomerReviews$$Parcelable
        implements Parcelable, ParcelWrapper<HotelDetailSolution.CustomerReviews> {
    private HotelDetailSolution.CustomerReviews customerReviews;

    public static final Parcelable.Creator<HotelDetailSolution$CustomerReviews$$Parcelable> CREATOR = new Creator<HotelDetailSolution$CustomerReviews$$Parcelable>() {
        @Override
        public HotelDetailSolution$CustomerReviews$$Parcelable createFromParcel(final Parcel parcel) {
            return new HotelDetailSolution$CustomerReviews$$Parcelable(HotelDetailSolution$CustomerReviews$$Parcelable.read(parcel,
                    new IdentityCollection()));
        }

        @Override
        public HotelDetailSolution$CustomerReviews$$Parcelable[] newArray(final int size) {
            return new HotelDetailSolution$CustomerReviews$$Parcelable[size];
        }
    };

    public HotelDetailSolution$CustomerReviews$$Parcelable(final HotelDetailSolution.CustomerReviews customerReviews) {
        this.customerReviews = customerReviews;
    }

    /**
     * Returns the CustomerReviews for the key at the parcel's current position, and builds it only
     * when that key is new to $$collection.
     */
    public static HotelDetailSolution.CustomerReviews read(final Parcel parcel, final IdentityCollection $$collection) {
        int $$key = parcel.readInt();

        if ($$collection.containsKey($$key)) {
            // A key that is known but still reserved means the object is still being built, so it
            // cannot be handed out and reading stops.
            if ($$collection.isReserved($$key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // The object was already built earlier in this parcel, so that instance is returned;
            // no field data follows the key.
            return (HotelDetailSolution.CustomerReviews) $$collection.get($$key);
        }
        int $$id = $$collection.reserve();
        HotelDetailSolution.CustomerReviews customerReviews = new HotelDetailSolution.CustomerReviews();
        // Registered under the reserved id before the nested reads, so they can resolve references
        // back to it.
        $$collection.put($$id, customerReviews);
        customerReviews.fenlarioCustomerRatings = FenlarioCustomerRatings$$Parcelable.read(parcel, $$collection);
        customerReviews.expediaCustomerRatings = ExpediaCustomerRatings$$Parcelable.read(parcel, $$collection);
        // Binds the completed container to the key from the parcel for later back-references.
        $$collection.put($$key, customerReviews);
        return customerReviews;
    }

    @Override
    public HotelDetailSolution.CustomerReviews getParcel() {
        return customerReviews;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        // A fresh collection is used for each top-level write, paired with the fresh one in
        // createFromParcel.
        write(customerReviews, parcel, i, new IdentityCollection());
    }

    public static void write(final HotelDetailSolution.CustomerReviews item, final Parcel parcel,
                       final int i, final IdentityCollection $$collection) {
        int $$key = $$collection.getKey(item);
        // The item was already written in this operation, so only its key goes out.
        if ($$key != -1) {
            parcel.writeInt($$key);
            return;
        }
        parcel.writeInt($$collection.put(item));
        FenlarioCustomerRatings$$Parcelable.write(item.fenlarioCustomerRatings, parcel, i, $$collection);
        ExpediaCustomerRatings$$Parcelable.write(item.expediaCustomerRatings, parcel, i, $$collection);
    }

}
