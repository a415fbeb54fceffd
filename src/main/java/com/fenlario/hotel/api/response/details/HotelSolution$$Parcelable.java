/*
 * Flattens a HotelSolution into an Android Parcel and rebuilds it, following the Parceler
 * library's ParcelWrapper contract. The static write walks the fields in a fixed order. It hands
 * nested objects and list items to their own $$Parcelable helpers and reaches fields held by the
 * superclass Solution through Solution$$PackageHelper. The static read consumes values in exactly
 * that order. Both sides share one IdentityCollection per top-level call, so an object reached
 * twice is written once and afterwards only by its key. writeToParcel is the entry point for
 * flattening, and the Creator is Android's entry point for rebuilding.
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
import com.fenlario.common.api.response.details.Solution$$PackageHelper;
import com.fenlario.common.api.response.details.SummaryOfCharges$$Parcelable;
import com.fenlario.common.api.response.geo.Address$$Parcelable;
import com.fenlario.common.api.response.geo.Neighborhood$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelSolution$$Parcelable
    implements Parcelable, ParcelWrapper<HotelSolution>
{

    /**
     * The instance being wrapped, set by the constructor either directly or with the result of a
     * read in the Creator.
     */
    private HotelSolution hotelSolution$$0;
    /**
     * Android requires a public static CREATOR field on every Parcelable and uses it to rebuild
     * instances of this wrapper.
     */
    public static final android.os.Parcelable.Creator<HotelSolution$$Parcelable> CREATOR = new Creator();

    public HotelSolution$$Parcelable(HotelSolution solution)
    {
        hotelSolution$$0 = solution;
    }

    public HotelSolution getParcel()
    {
        return hotelSolution$$0;
    }

    /**
     * Returning 0 flags no special contents, such as file descriptors, in this parcel.
     */
    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // Each top-level write starts a fresh IdentityCollection, so keys only mean something
        // inside this one parcel and line up with the fresh collection the Creator uses on read.
        write(hotelSolution$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes one record: only the existing key if the object was already written into this parcel,
     * otherwise a new key followed by the fields. The field order here is the wire format and must
     * match read exactly; adding, removing or reordering a field on one side but not the other
     * shifts every later read onto the wrong bytes.
     */
    public static void write(HotelSolution hotelSolution$$1, Parcel parcel, int flags, IdentityCollection identitycollection)
    {
        int key = identitycollection.getKey(hotelSolution$$1);
        // getKey gives -1 for an object not seen yet; any other value is a back-reference to an
        // earlier record, and nothing more is written for it.
        if(key != -1)
            parcel.writeInt(key);
        else
        {
            // The object is registered before its fields are written, so a nested field that
            // points back to this same solution writes only this key instead of recursing.
            parcel.writeInt(identitycollection.put(hotelSolution$$1));
            parcel.writeFloat(hotelSolution$$1.mDistanceFromUser);
            HotelAdditionalInfo$$Parcelable.write(hotelSolution$$1.mHotelAdditionalInfo, parcel, flags, identitycollection);
            // Booleans travel as ints, 1 for true and 0 for false; read treats only 1 as true.
            parcel.writeInt(hotelSolution$$1.mShouldAnimateAppExclusivePricing ? 1 : 0);
            // Each list is written as its size followed by its items, with -1 standing for a null
            // list so read can tell null from empty. For example, two sanitation amenity codes
            // become 2 followed by two AmenityCode records, while an empty list is just 0.
            if(hotelSolution$$1.mSanitationAmenityCodeList == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(hotelSolution$$1.mSanitationAmenityCodeList.size());
                for(AmenityCode amenityCode : hotelSolution$$1.mSanitationAmenityCodeList)
                    AmenityCode$$Parcelable.write(amenityCode, parcel, flags, identitycollection);
            }
            parcel.writeInt(hotelSolution$$1.mLevelOfOpacity);
            if(hotelSolution$$1.mImageUrlList == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(hotelSolution$$1.mImageUrlList.size());
                for(String imageUrl : hotelSolution$$1.mImageUrlList)
                    parcel.writeString(imageUrl);
            }
            parcel.writeInt(hotelSolution$$1.mExpediaReviewCount);
            parcel.writeString(hotelSolution$$1.mOpacity);
            // Nested objects go through their own helper with the same identitycollection and
            // flags, so their records can also be shared by key.
            Neighborhood$$Parcelable.write(hotelSolution$$1.mNeighborhood, parcel, flags, identitycollection);
            parcel.writeFloat(hotelSolution$$1.mTripTotal);
            parcel.writeInt(hotelSolution$$1.mResortFee ? 1 : 0);
            parcel.writeInt(hotelSolution$$1.mNightFallDeal ? 1 : 0);
            Address$$Parcelable.write(hotelSolution$$1.mHotelAddress, parcel, flags, identitycollection);
            parcel.writeInt(hotelSolution$$1.mShouldShowAppExclusivePricing ? 1 : 0);
            if(hotelSolution$$1.mBadgeList == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(hotelSolution$$1.mBadgeList.size());
                for(Badge badge : hotelSolution$$1.mBadgeList)
                    Badge$$Parcelable.write(badge, parcel, flags, identitycollection);
            }
            parcel.writeInt(hotelSolution$$1.mDealOfDay ? 1 : 0);
            parcel.writeString(hotelSolution$$1.mHotelName);
            parcel.writeFloat(hotelSolution$$1.mStarRating);
            if(hotelSolution$$1.mAmenityCodeList == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(hotelSolution$$1.mAmenityCodeList.size());
                for(AmenityCode amenityCode : hotelSolution$$1.mAmenityCodeList)
                    AmenityCode$$Parcelable.write(amenityCode, parcel, flags, identitycollection);
            }
            parcel.writeDouble(hotelSolution$$1.mClosestOpaqueNeighborDistance);
            parcel.writeLong(hotelSolution$$1.mNeighborhoodId);
            if(hotelSolution$$1.mHotelChainLogoImageUrls == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(hotelSolution$$1.mHotelChainLogoImageUrls.size());
                for(String logoUrl : hotelSolution$$1.mHotelChainLogoImageUrls)
                    parcel.writeString(logoUrl);
            }
            LatLong$$Parcelable.write(hotelSolution$$1.mHotelLatLong, parcel, flags, identitycollection);
            parcel.writeInt(hotelSolution$$1.mHasBedTypes ? 1 : 0);
            parcel.writeInt(hotelSolution$$1.mNumberOfBookingsIn24Hrs);
            parcel.writeInt(hotelSolution$$1.mHotelPosition);
            parcel.writeFloat(hotelSolution$$1.mDistanceFromSearchLocation);
            if(hotelSolution$$1.mHotelReviewVibes == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(hotelSolution$$1.mHotelReviewVibes.size());
                for(String vibe : hotelSolution$$1.mHotelReviewVibes)
                    parcel.writeString(vibe);
            }
            parcel.writeFloat(hotelSolution$$1.mExpediaAverageOverallSatisfaction);
            HotelSolution$AssociatedDealSolutionInfo$$Parcelable.write(hotelSolution$$1.mAssociatedDealSolutionInfo, parcel, flags, identitycollection);
            parcel.writeInt(hotelSolution$$1.mIsGuaranteedModuleExpanded ? 1 : 0);
            parcel.writeInt(hotelSolution$$1.mDealAppeal);
            SummaryOfCharges$$Parcelable.write(hotelSolution$$1.mSummaryOfCharges, parcel, flags, identitycollection);
            parcel.writeInt(hotelSolution$$1.mPartnerHotelId);
            parcel.writeLong(hotelSolution$$1.mUggId);
            parcel.writeFloat(hotelSolution$$1.mExactDistanceToHotel);
            // The fields from here on are declared in the superclass Solution and are fetched
            // through Solution$$PackageHelper rather than read directly.
            parcel.writeFloat(Solution$$PackageHelper.accessSolution$FG$mBestValue(hotelSolution$$1));
            parcel.writeInt(Solution$$PackageHelper.accessSolution$FG$mIsHigherPrice(hotelSolution$$1) ? 1 : 0);
            parcel.writeString(Solution$$PackageHelper.accessSolution$FG$mRateType(hotelSolution$$1));
            parcel.writeInt(Solution$$PackageHelper.accessSolution$FG$mIsDeal(hotelSolution$$1) ? 1 : 0);
            parcel.writeString(Solution$$PackageHelper.accessSolution$FG$mSolutionName(hotelSolution$$1));
            // Comparable hotels follow the same -1, size and items scheme as the lists above.
            if(Solution$$PackageHelper.accessSolution$FG$mComparableHotels(hotelSolution$$1) == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(Solution$$PackageHelper.accessSolution$FG$mComparableHotels(hotelSolution$$1).size());
                for(ComparableHotel comparableHotel : Solution$$PackageHelper.accessSolution$FG$mComparableHotels(hotelSolution$$1))
                    ComparableHotel$$Parcelable.write(comparableHotel, parcel, flags, identitycollection);
            }
            parcel.writeInt(Solution$$PackageHelper.accessSolution$FG$mIsLowerPrice(hotelSolution$$1) ? 1 : 0);
            parcel.writeString(Solution$$PackageHelper.accessSolution$FG$mHwRefNumber(hotelSolution$$1));
            parcel.writeInt(Solution$$PackageHelper.accessSolution$FG$mSuperSavingsFlag(hotelSolution$$1) ? 1 : 0);
            Charges$$Parcelable.write(Solution$$PackageHelper.accessSolution$FG$mCharges(hotelSolution$$1), parcel, flags, identitycollection);
            parcel.writeString(Solution$$PackageHelper.accessSolution$FG$mDistanceInfo(hotelSolution$$1));
            parcel.writeString(Solution$$PackageHelper.accessSolution$FG$mResultID(hotelSolution$$1));
            parcel.writeInt(Solution$$PackageHelper.accessSolution$FG$mIsNotDiscountable(hotelSolution$$1) ? 1 : 0);
            parcel.writeFloat(Solution$$PackageHelper.accessSolution$FG$mPreviousPrice(hotelSolution$$1));
        }
    }

    /**
     * Rebuilds one HotelSolution, consuming values in exactly the order write produced them;
     * nested objects and list items are rebuilt by their own read methods with the same
     * identitycollection. When the leading key is already known, it returns the object built
     * earlier in this parcel, so shared references come back as the same instance.
     */
    public static HotelSolution read(Parcel parcel, IdentityCollection identitycollection)
    {
        int identity = parcel.readInt();
        // A known key means this record is only a back-reference. A key that is reserved but not
        // yet filled stops the read with ParcelerRuntimeException.
        if(identitycollection.containsKey(identity))
        {
            if(identitycollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (HotelSolution)identitycollection.get(identity);
        }
        // The new instance is registered under a freshly reserved key before any field is read, so
        // nested records that refer back to it resolve to this object; this needs HotelSolution's
        // no-argument constructor.
        int reservation = identitycollection.reserve();
        HotelSolution hotelsolution = new HotelSolution();
        identitycollection.put(reservation, hotelsolution);
        hotelsolution.mDistanceFromUser = parcel.readFloat();
        hotelsolution.mHotelAdditionalInfo = HotelAdditionalInfo$$Parcelable.read(parcel, identitycollection);
        hotelsolution.mShouldAnimateAppExclusivePricing = parcel.readInt() == 1;

        // A negative count marks a null list; otherwise the list is presized to the count and
        // filled with that many items. For example, a count of 3 reads three AmenityCode records,
        // and -1 leaves the field null.
        int sanitationAmenityCount = parcel.readInt();
        ArrayList<AmenityCode> sanitationAmenityCodes;
        if(sanitationAmenityCount < 0)
            sanitationAmenityCodes = null;
        else
        {
            sanitationAmenityCodes = new ArrayList<AmenityCode>(sanitationAmenityCount);
            for(int index = 0; index < sanitationAmenityCount; index++)
                sanitationAmenityCodes.add(AmenityCode$$Parcelable.read(parcel, identitycollection));
        }
        hotelsolution.mSanitationAmenityCodeList = sanitationAmenityCodes;
        hotelsolution.mLevelOfOpacity = parcel.readInt();

        // Same scheme for string lists, where each item is a single readString.
        int imageUrlCount = parcel.readInt();
        ArrayList<String> imageUrls;
        if(imageUrlCount < 0)
            imageUrls = null;
        else
        {
            imageUrls = new ArrayList<String>(imageUrlCount);
            for(int index = 0; index < imageUrlCount; index++)
                imageUrls.add(parcel.readString());
        }
        hotelsolution.mImageUrlList = imageUrls;
        hotelsolution.mExpediaReviewCount = parcel.readInt();
        hotelsolution.mOpacity = parcel.readString();
        hotelsolution.mNeighborhood = Neighborhood$$Parcelable.read(parcel, identitycollection);
        hotelsolution.mTripTotal = parcel.readFloat();
        hotelsolution.mResortFee = parcel.readInt() == 1;
        hotelsolution.mNightFallDeal = parcel.readInt() == 1;
        hotelsolution.mHotelAddress = Address$$Parcelable.read(parcel, identitycollection);
        hotelsolution.mShouldShowAppExclusivePricing = parcel.readInt() == 1;

        int badgeCount = parcel.readInt();
        ArrayList<Badge> badges;
        if(badgeCount < 0)
            badges = null;
        else
        {
            badges = new ArrayList<Badge>(badgeCount);
            for(int index = 0; index < badgeCount; index++)
                badges.add(Badge$$Parcelable.read(parcel, identitycollection));
        }
        hotelsolution.mBadgeList = badges;
        hotelsolution.mDealOfDay = parcel.readInt() == 1;
        hotelsolution.mHotelName = parcel.readString();
        hotelsolution.mStarRating = parcel.readFloat();

        int amenityCount = parcel.readInt();
        ArrayList<AmenityCode> amenityCodes;
        if(amenityCount < 0)
            amenityCodes = null;
        else
        {
            amenityCodes = new ArrayList<AmenityCode>(amenityCount);
            for(int index = 0; index < amenityCount; index++)
                amenityCodes.add(AmenityCode$$Parcelable.read(parcel, identitycollection));
        }
        hotelsolution.mAmenityCodeList = amenityCodes;
        hotelsolution.mClosestOpaqueNeighborDistance = parcel.readDouble();
        hotelsolution.mNeighborhoodId = parcel.readLong();

        int logoUrlCount = parcel.readInt();
        ArrayList<String> logoUrls;
        if(logoUrlCount < 0)
            logoUrls = null;
        else
        {
            logoUrls = new ArrayList<String>(logoUrlCount);
            for(int index = 0; index < logoUrlCount; index++)
                logoUrls.add(parcel.readString());
        }
        hotelsolution.mHotelChainLogoImageUrls = logoUrls;
        hotelsolution.mHotelLatLong = LatLong$$Parcelable.read(parcel, identitycollection);
        hotelsolution.mHasBedTypes = parcel.readInt() == 1;
        hotelsolution.mNumberOfBookingsIn24Hrs = parcel.readInt();
        hotelsolution.mHotelPosition = parcel.readInt();
        hotelsolution.mDistanceFromSearchLocation = parcel.readFloat();

        int vibeCount = parcel.readInt();
        ArrayList<String> vibes;
        if(vibeCount < 0)
            vibes = null;
        else
        {
            vibes = new ArrayList<String>(vibeCount);
            for(int index = 0; index < vibeCount; index++)
                vibes.add(parcel.readString());
        }
        hotelsolution.mHotelReviewVibes = vibes;
        hotelsolution.mExpediaAverageOverallSatisfaction = parcel.readFloat();
        hotelsolution.mAssociatedDealSolutionInfo = HotelSolution$AssociatedDealSolutionInfo$$Parcelable.read(parcel, identitycollection);
        hotelsolution.mIsGuaranteedModuleExpanded = parcel.readInt() == 1;
        hotelsolution.mDealAppeal = parcel.readInt();
        hotelsolution.mSummaryOfCharges = SummaryOfCharges$$Parcelable.read(parcel, identitycollection);
        hotelsolution.mPartnerHotelId = parcel.readInt();
        hotelsolution.mUggId = parcel.readLong();
        hotelsolution.mExactDistanceToHotel = parcel.readFloat();
        // Superclass fields are set through Solution$$PackageHelper in the same order write
        // fetched them.
        Solution$$PackageHelper.accessSolution$FS$mBestValue(hotelsolution, parcel.readFloat());
        Solution$$PackageHelper.accessSolution$FS$mIsHigherPrice(hotelsolution, parcel.readInt() == 1);
        Solution$$PackageHelper.accessSolution$FS$mRateType(hotelsolution, parcel.readString());
        Solution$$PackageHelper.accessSolution$FS$mIsDeal(hotelsolution, parcel.readInt() == 1);
        Solution$$PackageHelper.accessSolution$FS$mSolutionName(hotelsolution, parcel.readString());

        int comparableHotelCount = parcel.readInt();
        // The list starts as null and is only replaced for a count of zero or more, which has the
        // same effect as the explicit null branch used for the other lists.
        ArrayList<ComparableHotel> comparableHotels = null;
        if(comparableHotelCount >= 0)
        {
            comparableHotels = new ArrayList<ComparableHotel>(comparableHotelCount);
            for(int index = 0; index < comparableHotelCount; index++)
                comparableHotels.add(ComparableHotel$$Parcelable.read(parcel, identitycollection));
        }
        Solution$$PackageHelper.accessSolution$FS$mComparableHotels(hotelsolution, comparableHotels);
        Solution$$PackageHelper.accessSolution$FS$mIsLowerPrice(hotelsolution, parcel.readInt() == 1);
        Solution$$PackageHelper.accessSolution$FS$mHwRefNumber(hotelsolution, parcel.readString());
        Solution$$PackageHelper.accessSolution$FS$mSuperSavingsFlag(hotelsolution, parcel.readInt() == 1);
        Solution$$PackageHelper.accessSolution$FS$mCharges(hotelsolution, Charges$$Parcelable.read(parcel, identitycollection));
        Solution$$PackageHelper.accessSolution$FS$mDistanceInfo(hotelsolution, parcel.readString());
        Solution$$PackageHelper.accessSolution$FS$mResultID(hotelsolution, parcel.readString());
        Solution$$PackageHelper.accessSolution$FS$mIsNotDiscountable(hotelsolution, parcel.readInt() == 1);
        Solution$$PackageHelper.accessSolution$FS$mPreviousPrice(hotelsolution, parcel.readFloat());
        // Registers the finished object under the key read at the start, so later back-references
        // to that key in this parcel return it.
        identitycollection.put(identity, hotelsolution);
        return hotelsolution;
    }

    /**
     * createFromParcel rebuilds the solution with a fresh IdentityCollection, matching the fresh
     * one writeToParcel uses; newArray only allocates an array of the requested size with every
     * slot null.
     */
    private static class Creator
        implements android.os.Parcelable.Creator<HotelSolution$$Parcelable>
    {

        public HotelSolution$$Parcelable createFromParcel(Parcel parcel)
        {
            return new HotelSolution$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public HotelSolution$$Parcelable[] newArray(int size)
        {
            return new HotelSolution$$Parcelable[size];
        }
    }

}
