/*
 * Flattens an AssociatedSolution into an Android Parcel and rebuilds it, so the object can travel
 * through the Parcelable contract. The instance side wraps one object: writeToParcel and CREATOR
 * each start a fresh IdentityCollection and hand off to the static write and read, which other
 * wrappers can also call with a shared identity table. Every object is preceded by an int
 * identity, and an object already in the table is written as that int alone and read back as the
 * same instance. Fields are written and read in one fixed order, which must stay identical on both
 * sides.
 */
package com.fenlario.hotel.api.response.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.common.api.response.geo.Neighborhood;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

// Injected by Parceler
@SuppressWarnings({ "unchecked", "rawtypes" })
public class AssociatedSolution$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenlario.hotel.api.response.details.AssociatedSolution>
{

    // Android looks up this static CREATOR to unparcel; each createFromParcel begins with an empty
    // IdentityCollection, so identities resolve only within one parcel.
    public static final Parcelable.Creator<AssociatedSolution$$Parcelable> CREATOR = new Creator<AssociatedSolution$$Parcelable>() {


        public AssociatedSolution$$Parcelable createFromParcel(Parcel parcel) {
            return new AssociatedSolution$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public AssociatedSolution$$Parcelable[] newArray(int size) {
            return new AssociatedSolution$$Parcelable[size] ;
        }

    }
    ;
    private com.fenlario.hotel.api.response.details.AssociatedSolution associatedSolution;

    public AssociatedSolution$$Parcelable(com.fenlario.hotel.api.response.details.AssociatedSolution solution) {
        associatedSolution = solution;
    }

    @Override
    public int describeContents() {
        return  0 ;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(associatedSolution, parcel, flags, new IdentityCollection());
    }

    public static void write(com.fenlario.hotel.api.response.details.AssociatedSolution solution, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an object not yet in the table; any other value means it was
        // already written in this parcel, so only its identity is emitted as a back-reference.
        int identity = identityMap .getKey(solution);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            // put registers the object and returns its new identity, which the reader uses as the
            // key for the instance it rebuilds.
            identity = identityMap .put(solution);
            parcel .writeInt(identity);
            // Each list is written as a count followed by its elements, with -1 standing for null;
            // an empty list writes 0 and reads back as an empty list, not null.
            if (solution .mSanitationAmenityList == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(solution .mSanitationAmenityList.size());
                for (com.fenlario.common.api.response.details.AmenityCode amenityCode : solution .mSanitationAmenityList) {
                    com.fenlario.common.api.response.details.AmenityCode$$Parcelable.write(amenityCode, parcel , flags, identityMap);
                }
            }
            if (solution .mNeighborhoodList == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(solution .mNeighborhoodList.size());
                for (Neighborhood neighborhood : solution .mNeighborhoodList) {
                    com.fenlario.common.api.response.geo.Neighborhood$$Parcelable.write(neighborhood, parcel , flags, identityMap);
                }
            }
            if (solution .mAmenityList == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(solution .mAmenityList.size());
                for (com.fenlario.common.api.response.details.AmenityCode amenityCode : solution .mAmenityList) {
                    com.fenlario.common.api.response.details.AmenityCode$$Parcelable.write(amenityCode, parcel , flags, identityMap);
                }
            }
            // Scalars and strings carry no tags, so they must go in the same order read consumes
            // them; adding, removing or reordering a field here without the same change in read
            // shifts every later value.
            parcel .writeFloat(solution .mTripTotal);
            // The shared identityMap is passed down so nested wrappers take part in the same
            // identity table as this object.
            com.fenlario.common.api.response.details.Charges$$Parcelable.write(solution .mCharges, parcel , flags, identityMap);
            parcel .writeFloat(solution .mStarRating);
            parcel .writeString(solution .mDistanceUnit);
            parcel .writeString(solution .mResultID);
            parcel .writeFloat(solution .mDistanceMin);
            parcel .writeString(solution .mNeighborhoodID);
            parcel .writeFloat(solution .mDistanceMax);
        }
    }

    public com.fenlario.hotel.api.response.details.AssociatedSolution getParcel() {
        return associatedSolution;
    }

    public static com.fenlario.hotel.api.response.details.AssociatedSolution read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // An identity already in the table means the writer emitted a back-reference; if that slot
        // is still reserved, the referenced object is not finished yet, and this code stops with
        // an exception instead of resolving it.
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.fenlario.hotel.api.response.details.AssociatedSolution) identityMap .get(identity));
        }
        // A slot is reserved and filled with the new, still empty instance before any field is
        // read, so nested reads that refer back to it can find it.
        int key = identityMap .reserve();
        com.fenlario.hotel.api.response.details.AssociatedSolution solution = new com.fenlario.hotel.api.response.details.AssociatedSolution();
        identityMap .put(key, solution);
        List<com.fenlario.common.api.response.details.AmenityCode> sanitationAmenityList;
        int sanitationAmenityCount = parcel .readInt();
        // A negative count is the null marker from write; otherwise the list is sized to the count
        // and filled by the element reader in written order.
        if (sanitationAmenityCount < 0) {
            sanitationAmenityList = null;
        } else {
            sanitationAmenityList = new ArrayList<com.fenlario.common.api.response.details.AmenityCode>(sanitationAmenityCount);
            for (int i = 0; (i <sanitationAmenityCount); i ++) {
                sanitationAmenityList .add(com.fenlario.common.api.response.details.AmenityCode$$Parcelable.read(parcel, identityMap));
            }
        }
        solution .mSanitationAmenityList = sanitationAmenityList;
        List<Neighborhood> neighborhoodList;
        int neighborhoodCount = parcel .readInt();
        if (neighborhoodCount < 0) {
            neighborhoodList = null;
        } else {
            neighborhoodList = new ArrayList<Neighborhood>(neighborhoodCount);
            for (int i = 0; (i <neighborhoodCount); i ++) {
                neighborhoodList .add(com.fenlario.common.api.response.geo.Neighborhood$$Parcelable.read(parcel, identityMap));
            }
        }
        solution .mNeighborhoodList = neighborhoodList;
        List<com.fenlario.common.api.response.details.AmenityCode> amenityList;
        int amenityCount = parcel .readInt();
        if (amenityCount < 0) {
            amenityList = null;
        } else {
            amenityList = new ArrayList<com.fenlario.common.api.response.details.AmenityCode>(amenityCount);
            for (int i = 0; (i <amenityCount); i ++) {
                amenityList .add(com.fenlario.common.api.response.details.AmenityCode$$Parcelable.read(parcel, identityMap));
            }
        }
        solution .mAmenityList = amenityList;
        solution .mTripTotal = parcel .readFloat();
        solution .mCharges = com.fenlario.common.api.response.details.Charges$$Parcelable.read(parcel, identityMap);
        solution .mStarRating = parcel .readFloat();
        solution .mDistanceUnit = parcel .readString();
        solution .mResultID = parcel .readString();
        solution .mDistanceMin = parcel .readFloat();
        solution .mNeighborhoodID = parcel .readString();
        solution .mDistanceMax = parcel .readFloat();
        // The finished instance is also stored under the identity read from the parcel, the key
        // that later back-references in this parcel use.
        identityMap .put(identity, solution);
        return solution;
    }

}
