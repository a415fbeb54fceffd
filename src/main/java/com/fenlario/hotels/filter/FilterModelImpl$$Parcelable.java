/*
 * Serializes a FilterModelImpl to an Android Parcel and back using Parceler. write and read walk
 * the fields in one fixed order, using a count of -1 for a null set and enum names for enum
 * values. Both share an IdentityCollection, so an object already seen is written only as a key and
 * restored as the same instance. CREATOR rebuilds a wrapper from a parcel by calling read.
 */
package com.fenlario.hotels.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.common.api.response.details.Amenity$$Parcelable;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotels.comparator.HotelSolutionComparator;

import java.util.HashSet;
import java.util.Set;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FilterModelImpl$$Parcelable implements Parcelable, ParcelWrapper<FilterModelImpl>  {

  /**
   * The wrapped model; getParcel returns this same object.
   */
  private FilterModelImpl filterModel;

  public FilterModelImpl$$Parcelable(FilterModelImpl filterModelImpl) {
    this.filterModel = filterModelImpl;
  }

  @Override
@SuppressWarnings("unchecked")
  public void writeToParcel(Parcel parcel, int flags) {
    // Each top-level write starts a new IdentityCollection, so identity sharing spans only this
    // one parcel.
    write(filterModel, parcel, flags, new IdentityCollection());
  }

  public static void write(FilterModelImpl filterModelImpl, Parcel parcel, int flags, IdentityCollection identityCollection) {
    // A key other than -1 means this instance was already written earlier in the same parcel. Only
    // that key is written, and read resolves it to the same object.
    int identity = identityCollection.getKey(filterModelImpl);
    if (identity != -1) {
       parcel.writeInt(identity);
    } else {
       // On first occurrence the instance is registered and its new key written, then every field
       // follows in the exact layout read expects.
       parcel.writeInt(identityCollection.put(filterModelImpl));
      // A null set is encoded as count -1 and an empty set as 0, so read can restore null and
      // empty separately.
      if (filterModelImpl.mAmenityList == null) {
         parcel.writeInt(-1);
      } else {
         parcel.writeInt(filterModelImpl.mAmenityList.size());
        for (Amenity amenity : filterModelImpl.mAmenityList) {
          // Amenities are written with the same identity collection, which keeps nested objects in
          // the same identity scheme.
          Amenity$$Parcelable.write(amenity, parcel, flags, identityCollection);
        }
      }
       parcel.writeString(filterModelImpl.mFilterText);
       parcel.writeInt(filterModelImpl.mInitMaxPrice);
       // Enums are written as their name strings, so reading depends on the constant names rather
       // than ordinals; a null enum becomes a null string.
       parcel.writeString(filterModelImpl.mSortOption == null ? null : filterModelImpl.mSortOption.name());
       parcel.writeFloat(filterModelImpl.mMinExpediaGuestRating);
       // The boolean is stored as 1 or 0, and read treats only 1 as true.
       parcel.writeInt(filterModelImpl.mSanitationAmenityFilterChecked ? 1 : 0);
       parcel.writeInt(filterModelImpl.mInitMinPrice);
      if (filterModelImpl.mSolutionTypeList == null) {
         parcel.writeInt(-1);
      } else {
         parcel.writeInt(filterModelImpl.mSolutionTypeList.size());
        for (HotelSolution.SolutionType solutionType : filterModelImpl.mSolutionTypeList) {
           parcel.writeString(solutionType == null ? null : solutionType.name());
        }
      }
       parcel.writeInt(filterModelImpl.mMinPrice);
       parcel.writeFloat(filterModelImpl.mMinStarRating);
      if (filterModelImpl.mHoodIdList == null) {
         parcel.writeInt(-1);
      } else {
         parcel.writeInt(filterModelImpl.mHoodIdList.size());
        for (Long hoodId : filterModelImpl.mHoodIdList) {
          // Each element is a presence flag followed by its value. For the set {7, null} the
          // stream holds 2, 1, 7L, -1.
          if (hoodId == null) {
             parcel.writeInt(-1);
          } else {
             parcel.writeInt(1);
             parcel.writeLong(hoodId);
          }
        }
      }
       // This is the last field here and in read. Parcel has no field names, so any reordering
       // shifts every later value.
       parcel.writeInt(filterModelImpl.mMaxPrice);
    }
  }

  @Override
public int describeContents() {
    return 0;
  }

  @Override
@SuppressWarnings("unchecked")
  public FilterModelImpl getParcel() {
    return filterModel;
  }

  public static final Parcelable.Creator<FilterModelImpl$$Parcelable> CREATOR = new Parcelable.Creator<FilterModelImpl$$Parcelable>() {
    @Override
    public FilterModelImpl$$Parcelable createFromParcel(Parcel parcel) {
      // Uses a new IdentityCollection per parcel, matching the one write used.
      return new FilterModelImpl$$Parcelable(read(parcel, new IdentityCollection()));
    }
    @Override
    public FilterModelImpl$$Parcelable[] newArray(int size) {
      return new FilterModelImpl$$Parcelable[size];
    }

  };

  public static FilterModelImpl read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    // A known key is either a reference to an object already rebuilt, which is returned as is, or
    // a reserved slot whose object is still being built.
    if (identityCollection.containsKey(identity)) {
      // A key that is reserved but not yet filled points back to an object still under
      // construction, so deserialization stops with an exception.
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((FilterModelImpl) identityCollection.get(identity));
    }

    // The slot is reserved and filled before any fields are read, so nested references to this
    // same model resolve to the partly built instance.
    int reservation = identityCollection.reserve();
    // The no-argument constructor sets defaults, including a sort option, and the parcel values
    // then overwrite every field. A null sort option that was written therefore reads back as
    // null.
    FilterModelImpl filterModelImpl = new FilterModelImpl();
    identityCollection.put(reservation, filterModelImpl);
    int amenityCount = parcel.readInt();
    Set<Amenity> amenitySet;
    // A negative count restores null, and 0 gives an empty set.
    if (amenityCount < 0) {
      amenitySet = null;
    } else {
      // The count is only the initial capacity. Elements that are equal collapse, so the set can
      // end up smaller than the count.
      amenitySet = new HashSet<Amenity>(amenityCount);
      for (int i = 0; i < amenityCount; i++) {
        Amenity amenity = Amenity$$Parcelable.read(parcel, identityCollection);
        amenitySet.add(amenity);
      }
    }
    filterModelImpl.mAmenityList = amenitySet;
    filterModelImpl.mFilterText = parcel.readString();
    filterModelImpl.mInitMaxPrice = parcel.readInt();
    String sortOptionName = parcel.readString();
    // Enum.valueOf throws IllegalArgumentException if the name matches no constant of
    // HotelViewSortOptions.
    filterModelImpl.mSortOption = sortOptionName == null ? null : (HotelSolutionComparator.HotelViewSortOptions) Enum.valueOf(HotelSolutionComparator.HotelViewSortOptions.class, sortOptionName);
    filterModelImpl.mMinExpediaGuestRating = parcel.readFloat();
    filterModelImpl.mSanitationAmenityFilterChecked = parcel.readInt() == 1;
    filterModelImpl.mInitMinPrice = parcel.readInt();
    int solutionTypeCount = parcel.readInt();
    Set<HotelSolution.SolutionType> solutionTypeSet;
    if (solutionTypeCount < 0) {
      solutionTypeSet = null;
    } else {
      solutionTypeSet = new HashSet<HotelSolution.SolutionType>(solutionTypeCount);
      for (int i = 0; i < solutionTypeCount; i++) {
        String solutionTypeName = parcel.readString();
        HotelSolution.SolutionType solutionType = solutionTypeName == null ? null : (HotelSolution.SolutionType) Enum.valueOf(HotelSolution.SolutionType.class, solutionTypeName);
        solutionTypeSet.add(solutionType);
      }
    }
    filterModelImpl.mSolutionTypeList = solutionTypeSet;
    filterModelImpl.mMinPrice = parcel.readInt();
    filterModelImpl.mMinStarRating = parcel.readFloat();
    int hoodIdCount = parcel.readInt();
    Set<Long> hoodIdSet;
    if (hoodIdCount < 0) {
      hoodIdSet = null;
    } else {
      hoodIdSet = new HashSet<Long>(hoodIdCount);
      for (int i = 0; i < hoodIdCount; i++) {
        Long hoodId;
        // Reads the presence flag written with each id: a negative flag means null, otherwise a
        // long follows.
        if (parcel.readInt() < 0) {
          hoodId = null;
        } else {
          hoodId = parcel.readLong();
        }
        hoodIdSet.add(hoodId);
      }
    }
    filterModelImpl.mHoodIdList = hoodIdSet;
    filterModelImpl.mMaxPrice = parcel.readInt();
    // Also maps the model under the key read from the parcel, so later references to that key
    // return this instance.
    identityCollection.put(identity, filterModelImpl);
    return filterModelImpl;
  }

}
