/*
 * Turns a HotelDetailSolution into values in an Android Parcel and rebuilds it, using Parceler's
 * IdentityCollection to keep shared references intact. write emits an identity key, then every
 * field in one fixed sequence, and hands nested objects to their own $$Parcelable helpers along
 * with the same collection. read consumes exactly that sequence. Lists travel as a count followed
 * by their elements, with -1 standing for null, and booleans travel as 1 or 0. The parcel carries
 * no field names, so a field that is added, removed or moved must change write and read at the
 * same spot, or every value after it shifts.
 */
package com.fenlario.hotel.api.response.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.common.api.LatLong$$Parcelable;
import com.fenlario.common.api.response.comparableHotel.ComparableHotel;
import com.fenlario.common.api.response.comparableHotel.ComparableHotel$$Parcelable;
import com.fenlario.common.api.response.details.AmenityCode;
import com.fenlario.common.api.response.details.AmenityCode$$Parcelable;
import com.fenlario.common.api.response.details.Charges$$Parcelable;
import com.fenlario.common.api.response.details.RoomInfo$$Parcelable;
import com.fenlario.common.api.response.details.Solution$$PackageHelper;
import com.fenlario.common.api.response.details.SummaryOfCharges$$Parcelable;
import com.fenlario.common.api.response.geo.Address$$Parcelable;
import com.fenlario.common.api.response.geo.Neighborhood$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one HotelDetailSolution so it can go anywhere Android accepts a Parcelable; getParcel
 * hands the wrapped object back.
 */
public class HotelDetailSolution$$Parcelable
        implements Parcelable, ParcelWrapper<HotelDetailSolution> {
    /**
     * The wrapped instance, set once by the constructor and emitted by writeToParcel.
     */
    private HotelDetailSolution hotelDetailSolution;

    /**
     * Android looks up a public static CREATOR field to rebuild the wrapper from a parcel, so this
     * field must keep that name and those modifiers.
     */
    public static final Creator<HotelDetailSolution$$Parcelable> CREATOR = new Creator<HotelDetailSolution$$Parcelable>() {
        @Override
        public HotelDetailSolution$$Parcelable createFromParcel(final Parcel parcel) {
            // Each top-level read starts a fresh IdentityCollection, so shared references are
            // recognized only within one parcel and never across separate parcels.
            return new HotelDetailSolution$$Parcelable(HotelDetailSolution$$Parcelable.read(parcel,
                    new IdentityCollection()));
        }

        @Override
        public HotelDetailSolution$$Parcelable[] newArray(final int size) {
            return new HotelDetailSolution$$Parcelable[size];
        }
    };

    public HotelDetailSolution$$Parcelable(final HotelDetailSolution hotelDetailSolution) {
        this.hotelDetailSolution = hotelDetailSolution;
    }

    /**
     * Rebuilds one HotelDetailSolution from the parcel's current position and moves past every
     * value that write produced. The nested helpers share $$collection, so an object referenced
     * twice comes back as a single instance.
     */
    public static HotelDetailSolution read(final Parcel parcel, final IdentityCollection $$collection) {
        // The first int is the identity key that write stored before the fields. A key already in
        // the collection means this object was fully read earlier and only the key follows.
        int $$key = parcel.readInt();

        if ($$collection.containsKey($$key)) {
            // A key that is known but still reserved points at an object whose fields are still
            // being read, so there is no finished instance to return and reading stops with an
            // exception.
            if ($$collection.isReserved($$key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // Back-reference: returns the instance built earlier and reads no fields, because
            // write emitted only the key.
            return (HotelDetailSolution) $$collection.get($$key);
        }
        // The new instance is registered under a reserved id before its fields are read, so nested
        // reads that refer back to it can find it in the collection.
        int $$id = $$collection.reserve();
        HotelDetailSolution hotelDetailSolution = new HotelDetailSolution();
        $$collection.put($$id, hotelDetailSolution);
        // Field reads start here and must match write's sequence one for one; swapping this line
        // with the next would hand each reader the other one's bytes.
        hotelDetailSolution.mRoomInfo = RoomInfo$$Parcelable.read(parcel, $$collection);
        hotelDetailSolution.mRoomInfos = HotelDetailSolution$RoomInfos$$Parcelable.read(parcel, $$collection);
        hotelDetailSolution.mHotelSanitationAmenities = HotelDetailSolution$Amenities$$Parcelable.read(parcel, $$collection);
        hotelDetailSolution.mHotelImageUrls = HotelDetailSolution$HotelImageUrls$$Parcelable.read(parcel, $$collection);
        // Strings are read back directly, and a null passed to writeString comes back as null.
        hotelDetailSolution.mPropertyDescription = parcel
                .readString();
        hotelDetailSolution.mLastHotelBookedInfo = HotelDetailSolution$LastHotelBookedInfo$$Parcelable.read(parcel, $$collection);
        // The count write stored is -1 for a null list and the size otherwise. For example, -1
        // leaves mBedTypes null, 0 gives an empty ArrayList, and 2 reads exactly two BedType
        // records.
        int BedType_Count = parcel.readInt();
        List<BedType> BedType_List;
        if (BedType_Count < 0) {
            BedType_List = null;
        } else {
            BedType_List = new ArrayList<>();
            // Counts down from the stored size, reading one element per pass in the same order
            // write iterated them.
            for (; BedType_Count > 0; BedType_Count--) {
                BedType_List.add(BedType$$Parcelable.read(parcel, $$collection));
            }
        }
        hotelDetailSolution.mBedTypes = BedType_List;
        hotelDetailSolution.mBookingTerms = parcel
                .readString();
        hotelDetailSolution.mHotelAmenities = HotelDetailSolution$Amenities$$Parcelable.read(parcel, $$collection);
        hotelDetailSolution.mStarRatingHotels = HotelDetailSolution$StarRatingHotels$$Parcelable.read(parcel, $$collection);
        hotelDetailSolution.mCustomerReviews = HotelDetailSolution$CustomerReviews$$Parcelable.read(parcel, $$collection);

        hotelDetailSolution.mDistanceFromUser = parcel
                .readFloat();
        hotelDetailSolution.mHotelAdditionalInfo = HotelAdditionalInfo$$Parcelable.read(parcel, $$collection);
        // Booleans travel as ints, and only 1 reads as true, so any other stored value becomes
        // false.
        hotelDetailSolution.mShouldAnimateAppExclusivePricing = parcel.readInt() == 1 ? true : false;

        // Same count-then-elements layout as the bed types, here with AmenityCode entries resolved
        // through the shared collection.
        int mSanitationAmenityCodeList_Count = parcel.readInt();
        List<AmenityCode> mSanitationAmenityCodeList_List;
        if (mSanitationAmenityCodeList_Count < 0) {
            mSanitationAmenityCodeList_List = null;
        } else {
            mSanitationAmenityCodeList_List = new ArrayList<>();
            for (; mSanitationAmenityCodeList_Count > 0; mSanitationAmenityCodeList_Count--) {
                mSanitationAmenityCodeList_List.add(AmenityCode$$Parcelable.read(parcel, $$collection));
            }
        }
        hotelDetailSolution.mSanitationAmenityCodeList = mSanitationAmenityCodeList_List;
        hotelDetailSolution.mLevelOfOpacity = parcel
                .readInt();

        // String lists use the same layout, but each element is read as a plain string with no
        // identity key.
        int mImageUrlList_Count = parcel.readInt();
        List<String> mImageUrlList_List;
        if (mImageUrlList_Count < 0) {
            mImageUrlList_List = null;
        } else {
            mImageUrlList_List = new ArrayList<>();
            for (; mImageUrlList_Count > 0; mImageUrlList_Count--) {
                mImageUrlList_List.add(parcel.readString());
            }
        }
        hotelDetailSolution.mImageUrlList = mImageUrlList_List;
        hotelDetailSolution.mExpediaReviewCount = parcel
                .readInt();
        hotelDetailSolution.mOpacity = parcel
                .readString();
        hotelDetailSolution.mNeighborhood = Neighborhood$$Parcelable.read(parcel, $$collection);
        hotelDetailSolution.mTripTotal = parcel
                .readFloat();
        hotelDetailSolution.mResortFee = parcel.readInt() == 1 ? true : false;
        hotelDetailSolution.mNightFallDeal = parcel.readInt() == 1 ? true : false;
        hotelDetailSolution.mHotelAddress = Address$$Parcelable.read(parcel, $$collection);
        hotelDetailSolution.mShouldShowAppExclusivePricing = parcel.readInt() == 1 ? true : false;
        int mBadgeList_Count = parcel.readInt();
        List<Badge> mBadgeList_List;
        if (mBadgeList_Count < 0) {
            mBadgeList_List = null;
        } else {
            mBadgeList_List = new ArrayList<>();
            for (; mBadgeList_Count > 0; mBadgeList_Count--) {
                mBadgeList_List.add(Badge$$Parcelable.read(parcel, $$collection));
            }
        }
        hotelDetailSolution.mBadgeList = mBadgeList_List;
        hotelDetailSolution.mDealOfDay = parcel.readInt() == 1 ? true : false;
        hotelDetailSolution.mHotelName = parcel
                .readString();
        hotelDetailSolution.mStarRating = parcel
                .readFloat();
        int mAmenityCodeList_Count = parcel.readInt();
        List<AmenityCode> mAmenityCodeList_List;
        if (mAmenityCodeList_Count < 0) {
            mAmenityCodeList_List = null;
        } else {
            mAmenityCodeList_List = new ArrayList<>();
            for (; mAmenityCodeList_Count > 0; mAmenityCodeList_Count--) {
                mAmenityCodeList_List.add(AmenityCode$$Parcelable.read(parcel, $$collection));
            }
        }
        hotelDetailSolution.mAmenityCodeList = mAmenityCodeList_List;
        // A double and then a long follow, and they are wider than the surrounding ints and
        // floats, so both sides must use the matching typed call or every later value shifts.
        hotelDetailSolution.mClosestOpaqueNeighborDistance = parcel
                .readDouble();
        hotelDetailSolution.mNeighborhoodId = parcel
                .readLong();

        int mHotelChainLogoImageUrls_Count = parcel.readInt();
        List<String> mHotelChainLogoImageUrls_List;
        if (mHotelChainLogoImageUrls_Count < 0) {
            mHotelChainLogoImageUrls_List = null;
        } else {
            mHotelChainLogoImageUrls_List = new ArrayList<>();
            for (; mHotelChainLogoImageUrls_Count > 0; mHotelChainLogoImageUrls_Count--) {
                mHotelChainLogoImageUrls_List.add(parcel.readString());
            }
        }
        hotelDetailSolution.mHotelChainLogoImageUrls = mHotelChainLogoImageUrls_List;
        hotelDetailSolution.mHotelLatLong = LatLong$$Parcelable.read(parcel, $$collection);
        hotelDetailSolution.mHasBedTypes = parcel.readInt() == 1 ? true : false;
        hotelDetailSolution.mNumberOfBookingsIn24Hrs = parcel
                .readInt();
        hotelDetailSolution.mHotelPosition = parcel
                .readInt();
        hotelDetailSolution.mDistanceFromSearchLocation = parcel
                .readFloat();
        int mHotelReviewVibes_Count = parcel.readInt();
        List<String> mHotelReviewVibes_List;
        if (mHotelReviewVibes_Count < 0) {
            mHotelReviewVibes_List = null;
        } else {
            mHotelReviewVibes_List = new ArrayList<>();
            for (; mHotelReviewVibes_Count > 0; mHotelReviewVibes_Count--) {
                mHotelReviewVibes_List.add(parcel.readString());
            }
        }
        hotelDetailSolution.mHotelReviewVibes = mHotelReviewVibes_List;
        hotelDetailSolution.mExpediaAverageOverallSatisfaction = parcel
                .readFloat();
        // This nested value comes from the HotelSolution helper and is read with the same
        // collection as every other nested value.
        hotelDetailSolution.mAssociatedDealSolutionInfo =
                HotelSolution$AssociatedDealSolutionInfo$$Parcelable.read(parcel, $$collection);
        hotelDetailSolution.mIsGuaranteedModuleExpanded =
                parcel.readInt() == 1 ? true : false;
        hotelDetailSolution.mDealAppeal = parcel
                .readInt();
        hotelDetailSolution.mSummaryOfCharges = SummaryOfCharges$$Parcelable.read(parcel, $$collection);
        hotelDetailSolution.mPartnerHotelId = parcel
                .readInt();
        hotelDetailSolution.mUggId = parcel
                .readLong();
        hotelDetailSolution.mExactDistanceToHotel = parcel
                .readFloat();
        // From here on, values are stored through Solution$$PackageHelper accessors instead of
        // direct field assignment, and they keep the same place in the sequence that write uses.
        Solution$$PackageHelper.accessSolution$FS$mBestValue(hotelDetailSolution, parcel
                .readFloat());
        Solution$$PackageHelper.accessSolution$FS$mIsHigherPrice(hotelDetailSolution,
                parcel.readInt() == 1 ? true : false);
        Solution$$PackageHelper.accessSolution$FS$mRateType(hotelDetailSolution, parcel
                .readString());
        Solution$$PackageHelper.accessSolution$FS$mIsDeal(hotelDetailSolution, parcel.readInt() == 1 ? true : false);
        Solution$$PackageHelper.accessSolution$FS$mSolutionName(hotelDetailSolution, parcel
                .readString());
        // The comparable hotel list uses the same -1-or-size layout, and the finished list goes to
        // the accessor only after all its elements are read.
        int mComparableHotels_Count = parcel.readInt();
        List<ComparableHotel> mComparableHotels_List;
        if (mComparableHotels_Count < 0) {
            mComparableHotels_List = null;
        } else {
            mComparableHotels_List = new ArrayList<>();
            for (; mComparableHotels_Count > 0; mComparableHotels_Count--) {
                mComparableHotels_List.add(ComparableHotel$$Parcelable.read(parcel, $$collection));
            }
        }
        Solution$$PackageHelper.accessSolution$FS$mComparableHotels(hotelDetailSolution, mComparableHotels_List);
        Solution$$PackageHelper.accessSolution$FS$mIsLowerPrice(hotelDetailSolution,
                parcel.readInt() == 1 ? true : false);
        Solution$$PackageHelper.accessSolution$FS$mHwRefNumber(hotelDetailSolution,
                parcel.readString());
        Solution$$PackageHelper.accessSolution$FS$mSuperSavingsFlag(hotelDetailSolution,
                parcel.readInt() == 1 ? true : false);
        Solution$$PackageHelper.accessSolution$FS$mCharges(hotelDetailSolution, Charges$$Parcelable.read(parcel, $$collection));
        Solution$$PackageHelper.accessSolution$FS$mDistanceInfo(hotelDetailSolution, parcel
                .readString());
        Solution$$PackageHelper.accessSolution$FS$mResultID(hotelDetailSolution, parcel
                .readString());
        Solution$$PackageHelper.accessSolution$FS$mIsNotDiscountable(hotelDetailSolution, parcel.readInt() == 1 ? true : false);
        Solution$$PackageHelper.accessSolution$FS$mPreviousPrice(hotelDetailSolution, parcel
                .readFloat());
        // Files the finished instance under the key read at the start, so later references in this
        // parcel that carry only that key resolve to this object.
        $$collection.put($$key, hotelDetailSolution);
        return hotelDetailSolution;
    }

    /**
     * Returns the object passed to the constructor or produced by CREATOR, without making a copy.
     */
    @Override
    public HotelDetailSolution getParcel() {
        return hotelDetailSolution;
    }

    /**
     * 0 tells Android that this parcelable holds no file descriptors or other special contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        // Each top-level write uses a fresh IdentityCollection, matching the fresh one in
        // createFromParcel, so the keys line up on both sides.
        write(hotelDetailSolution, parcel, i, new IdentityCollection());
    }

    /**
     * Appends item in the fixed sequence that read expects. Nested helpers receive the same flags
     * i and the same $$collection, so each object is written in full once and by key after that.
     */
    public static void write(final HotelDetailSolution item, final Parcel parcel,
                       final int i, final IdentityCollection $$collection) {
        // getKey returns -1 for an object not yet written in this operation; any other value means
        // its fields are already in the parcel.
        int $$key = $$collection.getKey(item);
        if ($$key != -1) {
            // Only the key is written. For example, if mHotelAmenities and
            // mHotelSanitationAmenities refer to one Amenities object, its list is emitted once
            // and read rebuilds both fields as that one shared instance.
            parcel.writeInt($$key);
            return;
        }
        // put registers the item and returns its new key, which is written before any field so
        // that read reserves the matching slot.
        parcel.writeInt($$collection.put(item));
        RoomInfo$$Parcelable.write(item.mRoomInfo, parcel, i, $$collection);
        HotelDetailSolution$RoomInfos$$Parcelable.write(item.mRoomInfos, parcel, i, $$collection);
        HotelDetailSolution$Amenities$$Parcelable.write(item.mHotelSanitationAmenities, parcel, i, $$collection);
        HotelDetailSolution$HotelImageUrls$$Parcelable.write(item.mHotelImageUrls, parcel, i, $$collection);
        parcel.writeString(item.mPropertyDescription);
        HotelDetailSolution$LastHotelBookedInfo$$Parcelable.write(item.mLastHotelBookedInfo, parcel, i, $$collection);
        // Null lists are marked with -1 so read can tell them apart from empty ones; a
        // three-element list writes 3 and then three BedType records.
        if (item.mBedTypes == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(item.mBedTypes.size());
            for (BedType mBedTypes_item : item.mBedTypes) {
                BedType$$Parcelable.write(mBedTypes_item, parcel, i, $$collection);
            }
        }
        parcel.writeString(item.mBookingTerms);
        HotelDetailSolution$Amenities$$Parcelable.write(item.mHotelAmenities, parcel, i, $$collection);
        HotelDetailSolution$StarRatingHotels$$Parcelable.write(item.mStarRatingHotels, parcel, i, $$collection);
        HotelDetailSolution$CustomerReviews$$Parcelable.write(item.mCustomerReviews, parcel, i, $$collection);
        parcel.writeFloat(item.mDistanceFromUser);
        HotelAdditionalInfo$$Parcelable.write(item.mHotelAdditionalInfo, parcel, i, $$collection);
        // Booleans are written as 1 or 0, and read turns them back by checking for 1.
        parcel.writeInt(item.mShouldAnimateAppExclusivePricing ? 1 : 0);
        if (item.mSanitationAmenityCodeList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(item.mSanitationAmenityCodeList.size());
            for (AmenityCode mSanitationAmenityCodeList_item : item.mSanitationAmenityCodeList) {
                AmenityCode$$Parcelable.write(mSanitationAmenityCodeList_item, parcel, i, $$collection);
            }
        }
        parcel.writeInt(item.mLevelOfOpacity);
        if (item.mImageUrlList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(item.mImageUrlList.size());
            for (String mImageUrlList_item : item.mImageUrlList) {
                parcel.writeString(mImageUrlList_item);
            }
        }
        parcel.writeInt(item.mExpediaReviewCount);
        parcel.writeString(item.mOpacity);
        Neighborhood$$Parcelable.write(item.mNeighborhood, parcel, i, $$collection);
        parcel.writeFloat(item.mTripTotal);
        parcel.writeInt(item.mResortFee ? 1 : 0);
        parcel.writeInt(item.mNightFallDeal ? 1 : 0);
        Address$$Parcelable.write(item.mHotelAddress, parcel, i, $$collection);
        parcel.writeInt(item.mShouldShowAppExclusivePricing ? 1 : 0);
        if (item.mBadgeList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(item.mBadgeList.size());
            for (Badge mBadgeList_item : item.mBadgeList) {
                Badge$$Parcelable.write(mBadgeList_item, parcel, i, $$collection);
            }
        }
        parcel.writeInt(item.mDealOfDay ? 1 : 0);
        parcel.writeString(item.mHotelName);
        parcel.writeFloat(item.mStarRating);
        if (item.mAmenityCodeList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(item.mAmenityCodeList.size());
            for (AmenityCode mAmenityCodeList_item : item.mAmenityCodeList) {
                AmenityCode$$Parcelable.write(mAmenityCodeList_item, parcel, i, $$collection);
            }
        }
        // A double and then a long are written here, matching the readDouble and readLong calls at
        // the same point in read.
        parcel.writeDouble(item.mClosestOpaqueNeighborDistance);
        parcel.writeLong(item.mNeighborhoodId);
        if (item.mHotelChainLogoImageUrls == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(item.mHotelChainLogoImageUrls.size());
            for (String mHotelChainLogoImageUrls_item : item.mHotelChainLogoImageUrls) {
                parcel.writeString(mHotelChainLogoImageUrls_item);
            }
        }
        LatLong$$Parcelable.write(item.mHotelLatLong, parcel, i, $$collection);
        parcel.writeInt(item.mHasBedTypes ? 1 : 0);
        parcel.writeInt(item.mNumberOfBookingsIn24Hrs);
        parcel.writeInt(item.mHotelPosition);
        parcel.writeFloat(item.mDistanceFromSearchLocation);
        if (item.mHotelReviewVibes == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(item.mHotelReviewVibes.size());
            for (String mHotelReviewVibes_item : item.mHotelReviewVibes) {
                parcel.writeString(mHotelReviewVibes_item);
            }
        }
        parcel.writeFloat(item.mExpediaAverageOverallSatisfaction);
        HotelSolution$AssociatedDealSolutionInfo$$Parcelable.write(item.mAssociatedDealSolutionInfo, parcel, i, $$collection);
        parcel.writeInt(item.mIsGuaranteedModuleExpanded ? 1 : 0);
        parcel.writeInt(item.mDealAppeal);
        SummaryOfCharges$$Parcelable.write(item.mSummaryOfCharges, parcel, i, $$collection);
        parcel.writeInt(item.mPartnerHotelId);
        parcel.writeLong(item.mUggId);
        parcel.writeFloat(item.mExactDistanceToHotel);
        // These values are fetched through Solution$$PackageHelper getters, in the same order in
        // which read applies the matching setters.
        parcel.writeFloat(Solution$$PackageHelper.accessSolution$FG$mBestValue(item));
        parcel.writeInt(Solution$$PackageHelper.accessSolution$FG$mIsHigherPrice(item) ? 1 : 0);
        parcel.writeString(Solution$$PackageHelper.accessSolution$FG$mRateType(item));
        parcel.writeInt(Solution$$PackageHelper.accessSolution$FG$mIsDeal(item) ? 1 : 0);
        parcel.writeString(Solution$$PackageHelper.accessSolution$FG$mSolutionName(item));
        // The null check, the size and the loop each call the accessor, and the count written must
        // equal the number of elements that follow, because read loops exactly that many times.
        if (Solution$$PackageHelper.accessSolution$FG$mComparableHotels(item) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(Solution$$PackageHelper.accessSolution$FG$mComparableHotels(item).size());
            for (ComparableHotel mComparableHotels_item : Solution$$PackageHelper.accessSolution$FG$mComparableHotels(item)) {
                ComparableHotel$$Parcelable.write(mComparableHotels_item, parcel, i, $$collection);
            }
        }
        parcel.writeInt(Solution$$PackageHelper.accessSolution$FG$mIsLowerPrice(item) ? 1 : 0);
        parcel.writeString(Solution$$PackageHelper.accessSolution$FG$mHwRefNumber(item));
        parcel.writeInt(Solution$$PackageHelper.accessSolution$FG$mSuperSavingsFlag(item) ? 1 : 0);
        Charges$$Parcelable.write(Solution$$PackageHelper.accessSolution$FG$mCharges(item), parcel, i, $$collection);
        parcel.writeString(Solution$$PackageHelper.accessSolution$FG$mDistanceInfo(item));
        parcel.writeString(Solution$$PackageHelper.accessSolution$FG$mResultID(item));
        parcel.writeInt(Solution$$PackageHelper.accessSolution$FG$mIsNotDiscountable(item) ? 1 : 0);
        // This is the last value in the sequence, so anything appended after it must also be read
        // last, after the matching readFloat.
        parcel.writeFloat(Solution$$PackageHelper.accessSolution$FG$mPreviousPrice(item));
    }

}
