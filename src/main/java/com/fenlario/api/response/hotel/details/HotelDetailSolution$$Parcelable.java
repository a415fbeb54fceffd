/*
 * Turns a HotelDetailSolution into an Android Parcel and rebuilds it, acting as its Parceler
 * ParcelWrapper. writeToParcel walks the object and its nested parts through private write
 * helpers: star-rating hotels, reviews, room info, additional info, charge summary, amenities,
 * neighborhood with its boundary vertices, and charges. The Parcel constructor undoes this with
 * matching read helpers. Both sides share one layout: each nullable nested object is preceded by
 * an int that is -1 for null or 1 for present, each list is preceded by its size or by -1 for
 * null, and each boolean is an int 1 or 0. A Parcel carries no field names, so reads must follow
 * the exact order of writes; adding, dropping or moving a value on one side only shifts every
 * later value.
 */
package com.fenlario.api.response.hotel.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.api.response.details.Charges;
import com.fenlario.api.response.details.Charges$$PackageHelper;
import com.fenlario.api.response.details.Solution$$PackageHelper;
import com.fenlario.api.response.hotel.geo.LatLong;
import com.fenlario.api.response.hotel.geo.LatLong$$PackageHelper;
import com.fenlario.api.response.hotel.geo.Neighborhood;
import com.fenlario.api.response.hotel.geo.Neighborhood$$PackageHelper;
import com.fenlario.api.response.hotel.geo.Neighborhood$Bounds$$PackageHelper;

import java.util.List;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class HotelDetailSolution$$Parcelable implements Parcelable, ParcelWrapper<com.fenlario.api.response.hotel.details.HotelDetailSolution> {

    /**
     * The wrapped model. The first constructor supplies it for writing, the Parcel constructor
     * builds it fresh when reading, and getParcel hands it out.
     */
    private HotelDetailSolution hotelDetailSolution;

    /**
     * Keeps the reference it is given rather than a copy, so changes made to the object before
     * writeToParcel runs appear in what is written.
     */
    public HotelDetailSolution$$Parcelable(HotelDetailSolution solution) {
        this.hotelDetailSolution = solution;
    }

    @Override
    public HotelDetailSolution getParcel() {
        return hotelDetailSolution;
    }

    /**
     * Writes the six nullable nested objects first, then the plain scalar fields, then the
     * neighborhood, and last the fields reached through Solution$$PackageHelper; the Parcel
     * constructor reads back in exactly this sequence. If the wrapper holds null, the first field
     * access throws NullPointerException.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        HotelDetailSolution.StarRatingHotels starRatingHotels = hotelDetailSolution.mStarRatingHotels;
        // This is the marker pattern used for every nested object. A -1 means null and nothing
        // else follows for it; a 1 means the object's own fields follow immediately.
        if (starRatingHotels == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeStarRatingHotels(starRatingHotels, parcel, flags);
        }
        HotelDetailSolution.CustomerReviews customerReviews = hotelDetailSolution.mCustomerReviews;
        if (customerReviews == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCustomerReviews(customerReviews, parcel, flags);
        }
        HotelDetailSolution.RoomInfo roomInfo = hotelDetailSolution.mRoomInfo;
        if (roomInfo == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeRoomInfo(roomInfo, parcel, flags);
        }
        HotelDetailSolution.HotelAdditionalInfo hotelAdditionalInfo = hotelDetailSolution.hotelAdditionalInfo;
        if (hotelAdditionalInfo == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeHotelAdditionalInfo(hotelAdditionalInfo, parcel, flags);
        }
        SummaryOfCharges summaryOfCharges = hotelDetailSolution.mSummaryOfCharges;
        if (summaryOfCharges == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeSummaryOfCharges(summaryOfCharges, parcel, flags);
        }
        HotelSolution.Amenities amenities = hotelDetailSolution.mHotelAmenities;
        if (amenities == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeAmenities(amenities, parcel, flags);
        }
        // Primitive fields carry no marker. Booleans go out as 1 or 0 and are read back as true
        // only when the int equals 1.
        parcel.writeFloat(hotelDetailSolution.mDistanceFromSearchLocation);
        parcel.writeInt(hotelDetailSolution.mResortFee ? 1 : 0);
        parcel.writeLong(hotelDetailSolution.mNeighborhoodId);
        parcel.writeInt(hotelDetailSolution.mNightFallDeal ? 1 : 0);
        parcel.writeFloat(hotelDetailSolution.mDistanceFromUser);
        parcel.writeFloat(hotelDetailSolution.mStarRating);
        // mAveragePercentageRecommend is followed by a constant -1 placeholder rather than a field
        // value; the reader stores that int into UNITIALIZED_INT.
        parcel.writeInt(hotelDetailSolution.mAveragePercentageRecommend);
        // slot for UNITIALIZED_INT
        parcel.writeInt(-1);
        Neighborhood neighborhood = hotelDetailSolution.mNeighborhood;
        if (neighborhood == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeNeighborhood(neighborhood, parcel, flags);
        }
        // From here on, fields are fetched through Solution$$PackageHelper accessors rather than
        // directly, and the reader calls the matching setters in the same order.
        parcel.writeFloat(Solution$$PackageHelper.accessSolution$FG$mBestValue(hotelDetailSolution));
        parcel.writeInt(Solution$$PackageHelper.accessSolution$FG$mSuperSavingsFlag(hotelDetailSolution) ? 1 : 0);
        Charges charges = Solution$$PackageHelper.accessSolution$FG$mCharges(hotelDetailSolution);
        if (charges == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCharges(charges, parcel, flags);
        }
        // Parcel.writeString accepts null and readString returns it, so string fields need no
        // presence marker.
        parcel.writeString(Solution$$PackageHelper.accessSolution$FG$mResultID(hotelDetailSolution));
        parcel.writeString(Solution$$PackageHelper.accessSolution$FG$mDistanceInfo(hotelDetailSolution));
        parcel.writeFloat(Solution$$PackageHelper.accessSolution$FG$mPreviousPrice(hotelDetailSolution));
        parcel.writeInt(Solution$$PackageHelper.accessSolution$FG$mIsLowerPrice(hotelDetailSolution) ? 1 : 0);
        parcel.writeString(Solution$$PackageHelper.accessSolution$FG$mHwRefNumber(hotelDetailSolution));
        parcel.writeString(Solution$$PackageHelper.accessSolution$FG$mSolutionName(hotelDetailSolution));
        parcel.writeInt(Solution$$PackageHelper.accessSolution$FG$mIsHigherPrice(hotelDetailSolution) ? 1 : 0);
        parcel.writeInt(Solution$$PackageHelper.accessSolution$FG$mIsDeal(hotelDetailSolution) ? 1 : 0);
    }

    /**
     * RoomInfo declares no fields, so the presence marker written by the caller is all that
     * represents it, and readRoomInfo reads nothing.
     */
    private void writeRoomInfo(HotelDetailSolution.RoomInfo roomInfo, Parcel parcel, int flags) {
    }

    /**
     * Writes the list size, then each string. A null list becomes a single -1. For example, a
     * two-element list ["A", "B"] goes out as 2, "A", "B". Strings need no per-element marker
     * because writeString already keeps nulls.
     */
    private void writeStarRatingHotels(HotelDetailSolution.StarRatingHotels starRatingHotels, Parcel parcel, int flags) {
        if (starRatingHotels.sampleHotelChainList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(starRatingHotels.sampleHotelChainList.size());
            for (java.lang.String sampleHotelChain : starRatingHotels.sampleHotelChainList) {
                parcel.writeString(sampleHotelChain);
            }
        }
    }

    /**
     * The nesting goes two levels deep: inside the reviews block, each of the two rating objects
     * gets its own -1/1 marker before its fields.
     */
    private void writeCustomerReviews(HotelDetailSolution.CustomerReviews customerReviews, Parcel parcel, int flags) {
        if (customerReviews.tripAdvisorRating == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeTripAdvisorRating(customerReviews.tripAdvisorRating, parcel, flags);
        }
        if (customerReviews.fenlarioCustomerRatings == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFenlarioCustomerRatings(customerReviews.fenlarioCustomerRatings, parcel, flags);
        }
    }

    private void writeHotelAdditionalInfo(HotelDetailSolution.HotelAdditionalInfo hotelAdditionalInfo, Parcel parcel, int flags) {
        parcel.writeString(hotelAdditionalInfo.knowBeforeYouGo);
        parcel.writeString(hotelAdditionalInfo.resortFee);
        parcel.writeString(hotelAdditionalInfo.cancellationPolicy);
    }

    /**
     * Writes eight values in a fixed order. Only mStrikeThruPrice is fetched by reflection using
     * its field name, so renaming that field breaks this line at run time rather than at compile
     * time.
     */
    private void writeSummaryOfCharges(SummaryOfCharges summaryOfCharges, Parcel parcel, int flags) {
        parcel.writeInt(summaryOfCharges.mNumberOfNights);
        parcel.writeFloat(summaryOfCharges.mResortFeeTotal);
        parcel.writeFloat(InjectionUtil.getField(float.class, SummaryOfCharges.class, summaryOfCharges, "mStrikeThruPrice")
                .floatValue());
        parcel.writeFloat(summaryOfCharges.mDailyRate);
        parcel.writeFloat(summaryOfCharges.mTotalWithFees);
        parcel.writeFloat(summaryOfCharges.mTaxesAndFees);
        parcel.writeFloat(summaryOfCharges.mSubTotal);
        parcel.writeFloat(summaryOfCharges.mTotal);
    }

    /**
     * Unlike strings, each Amenity gets its own -1/1 marker, so null entries come back as nulls in
     * the same positions. For example, a list [a, null] is written as 2, 1, a's five fields, -1.
     */
    private void writeAmenities(HotelSolution.Amenities amenities, Parcel parcel, int flags) {
        if (amenities.mAmenityList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(amenities.mAmenityList.size());
            for (Amenity amenity : amenities.mAmenityList) {
                if (amenity == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeAmenity(amenity, parcel, flags);
                }
            }
        }
    }

    /**
     * The two booleans sit between the strings as 1/0 ints, and readAmenity must consume them in
     * exactly this position.
     */
    private void writeAmenity(Amenity amenity, Parcel parcel, int flags) {
        parcel.writeString(amenity.mCode);
        parcel.writeInt(amenity.mIsAccessibilityOption ? 1 : 0);
        parcel.writeInt(amenity.mIsFreebie ? 1 : 0);
        parcel.writeString(amenity.mName);
        parcel.writeString(amenity.mDescription);
    }

    /**
     * Type, id, bounds and name are read through Neighborhood$$PackageHelper. Bounds is the only
     * part given a presence marker; the strings rely on writeString's own null handling.
     */
    private void writeNeighborhood(Neighborhood neighborhood, Parcel parcel, int flags) {
        parcel.writeString(Neighborhood$$PackageHelper.accessNeighborhood$FG$mType(neighborhood));
        parcel.writeLong(Neighborhood$$PackageHelper.accessNeighborhood$FG$mId(neighborhood));
        Neighborhood.Bounds bounds = Neighborhood$$PackageHelper.accessNeighborhood$FG$mBounds(neighborhood);
        if (bounds == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBounds(bounds, parcel, flags);
        }
        parcel.writeString(Neighborhood$$PackageHelper.accessNeighborhood$FG$mName(neighborhood));
    }

    /**
     * Uses the same layout as amenities. A null vertex list is -1. Otherwise the size is written,
     * then per vertex either -1 for null or 1 followed by two doubles.
     */
    private void writeBounds(Neighborhood.Bounds bounds, Parcel parcel, int flags) {
        if (Neighborhood$Bounds$$PackageHelper.accessNeighborhood$Bounds$FG$mVertices(bounds) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(Neighborhood$Bounds$$PackageHelper.accessNeighborhood$Bounds$FG$mVertices(bounds).size());
            for (LatLong vertex : (List<LatLong>) Neighborhood$Bounds$$PackageHelper.accessNeighborhood$Bounds$FG$mVertices(bounds)) {
                if (vertex == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeLatLong(vertex, parcel, flags);
                }
            }
        }
    }

    /**
     * Longitude is written before latitude, and readLatLong reads in that same order; swapping one
     * side alone would quietly transpose the coordinates.
     */
    private void writeLatLong(LatLong latLong, Parcel parcel, int flags) {
        parcel.writeDouble(LatLong$$PackageHelper.accessLatLong$FG$mLongitude(latLong));
        parcel.writeDouble(LatLong$$PackageHelper.accessLatLong$FG$mLatitude(latLong));
    }

    /**
     * Writes six values, two of them strings. readCharges reads them into locals in this order
     * before building a Charges.
     */
    private void writeCharges(Charges charges, Parcel parcel, int flags) {
        parcel.writeFloat(Charges$$PackageHelper.accessCharges$FG$mStrikeThruPrice(charges));
        parcel.writeInt(Charges$$PackageHelper.accessCharges$FG$mDisplayPriceType(charges));
        parcel.writeString(Charges$$PackageHelper.accessCharges$FG$mDisplayPriceLabel(charges));
        parcel.writeFloat(Charges$$PackageHelper.accessCharges$FG$mAveragePricePerNight(charges));
        parcel.writeFloat(Charges$$PackageHelper.accessCharges$FG$mDisplayPrice(charges));
        parcel.writeString(Charges$$PackageHelper.accessCharges$FG$mLocalCurrencyCode(charges));
    }

    /**
     * Writes the maximum rating, then the average, as two bare floats; the caller has already
     * written the presence marker.
     */
    private void writeTripAdvisorRating(TripAdvisorRating tripAdvisorRating, Parcel parcel, int flags) {
        parcel.writeFloat(tripAdvisorRating.mMaximumRating);
        parcel.writeFloat(tripAdvisorRating.mAverageRating);
    }

    /**
     * Writes ten values. The -1.0F and -1 slots are constants, not values taken from the object.
     * readFenlarioCustomerRatings stores whatever it finds there into UNITIALIZED_FLOAT and
     * UNITIALIZED_INT, so after a round trip those fields hold -1.0F and -1.
     */
    private void writeFenlarioCustomerRatings(FenlarioCustomerRatings fenlarioCustomerRatings, Parcel parcel, int flags) {
        parcel.writeFloat(fenlarioCustomerRatings.mAverageQualityOfService);
        parcel.writeInt(fenlarioCustomerRatings.mTotalReviews);
        // slot for UNITIALIZED_FLOAT
        parcel.writeFloat(-1.0F);
        parcel.writeFloat(fenlarioCustomerRatings.mAverageRoomCleanliness);
        parcel.writeFloat(fenlarioCustomerRatings.mAverageRoomComfort);
        parcel.writeFloat(fenlarioCustomerRatings.mAverageConditionOfHotel);
        parcel.writeFloat(fenlarioCustomerRatings.mAverageOverallSatisfaction);
        parcel.writeFloat(fenlarioCustomerRatings.mAverageLocationOfHotel);
        parcel.writeInt(fenlarioCustomerRatings.mAveragePercentageRecommend);
        // slot for UNITIALIZED_INT
        parcel.writeInt(-1);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild the wrapper. newArray only
     * allocates the array and reads nothing.
     */
    public static final Parcelable.Creator<HotelDetailSolution$$Parcelable> CREATOR = new Creator<HotelDetailSolution$$Parcelable>() {

        @Override
        public HotelDetailSolution$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelDetailSolution$$Parcelable(parcel);
        }

        @Override
        public HotelDetailSolution$$Parcelable[] newArray(int size) {
            return new HotelDetailSolution$$Parcelable[size];
        }
    };

    /**
     * Creates an empty HotelDetailSolution with its no-argument constructor, then fills it value
     * by value in the order writeToParcel used. For each nested object, a marker of -1 gives null
     * and any other int means the object's fields follow.
     */
    public HotelDetailSolution$$Parcelable(Parcel parcel) {
        this.hotelDetailSolution = new HotelDetailSolution();
        HotelDetailSolution.StarRatingHotels starRatingHotels;
        if (parcel.readInt() == -1) {
            starRatingHotels = null;
        } else {
            starRatingHotels = readStarRatingHotels(parcel);
        }
        hotelDetailSolution.mStarRatingHotels = starRatingHotels;
        HotelDetailSolution.CustomerReviews customerReviews;
        if (parcel.readInt() == -1) {
            customerReviews = null;
        } else {
            customerReviews = readCustomerReviews(parcel);
        }
        hotelDetailSolution.mCustomerReviews = customerReviews;
        HotelDetailSolution.RoomInfo roomInfo;
        if (parcel.readInt() == -1) {
            roomInfo = null;
        } else {
            roomInfo = readRoomInfo(parcel);
        }
        hotelDetailSolution.mRoomInfo = roomInfo;
        HotelDetailSolution.HotelAdditionalInfo hotelAdditionalInfo;
        if (parcel.readInt() == -1) {
            hotelAdditionalInfo = null;
        } else {
            hotelAdditionalInfo = readHotelAdditionalInfo(parcel);
        }
        hotelDetailSolution.hotelAdditionalInfo = hotelAdditionalInfo;
        SummaryOfCharges summaryOfCharges;
        if (parcel.readInt() == -1) {
            summaryOfCharges = null;
        } else {
            summaryOfCharges = readSummaryOfCharges(parcel);
        }
        hotelDetailSolution.mSummaryOfCharges = summaryOfCharges;
        HotelSolution.Amenities amenities;
        if (parcel.readInt() == -1) {
            amenities = null;
        } else {
            amenities = readAmenities(parcel);
        }
        hotelDetailSolution.mHotelAmenities = amenities;
        hotelDetailSolution.mDistanceFromSearchLocation = parcel.readFloat();
        hotelDetailSolution.mResortFee = parcel.readInt() == 1;
        hotelDetailSolution.mNeighborhoodId = parcel.readLong();
        hotelDetailSolution.mNightFallDeal = parcel.readInt() == 1;
        hotelDetailSolution.mDistanceFromUser = parcel.readFloat();
        hotelDetailSolution.mStarRating = parcel.readFloat();
        hotelDetailSolution.mAveragePercentageRecommend = parcel.readInt();
        // Reads the placeholder int, which writeToParcel always sets to -1, and assigns it by
        // field name to UNITIALIZED_INT declared on HotelSolution.
        InjectionUtil.setField(HotelSolution.class, hotelDetailSolution, "UNITIALIZED_INT", parcel.readInt());
        Neighborhood neighborhood;
        if (parcel.readInt() == -1) {
            neighborhood = null;
        } else {
            neighborhood = readNeighborhood(parcel);
        }
        hotelDetailSolution.mNeighborhood = neighborhood;
        // Sets the Solution fields through Solution$$PackageHelper in the writer's sequence.
        // mCharges sits among them as a marked nested object.
        Solution$$PackageHelper.accessSolution$FS$mBestValue(hotelDetailSolution, parcel.readFloat());
        Solution$$PackageHelper.accessSolution$FS$mSuperSavingsFlag(hotelDetailSolution, parcel.readInt() == 1);
        Charges charges;
        if (parcel.readInt() == -1) {
            charges = null;
        } else {
            charges = readCharges(parcel);
        }
        Solution$$PackageHelper.accessSolution$FS$mCharges(hotelDetailSolution, charges);
        Solution$$PackageHelper.accessSolution$FS$mResultID(hotelDetailSolution, parcel.readString());
        Solution$$PackageHelper.accessSolution$FS$mDistanceInfo(hotelDetailSolution, parcel.readString());
        Solution$$PackageHelper.accessSolution$FS$mPreviousPrice(hotelDetailSolution, parcel.readFloat());
        Solution$$PackageHelper.accessSolution$FS$mIsLowerPrice(hotelDetailSolution, parcel.readInt() == 1);
        Solution$$PackageHelper.accessSolution$FS$mHwRefNumber(hotelDetailSolution, parcel.readString());
        Solution$$PackageHelper.accessSolution$FS$mSolutionName(hotelDetailSolution, parcel.readString());
        Solution$$PackageHelper.accessSolution$FS$mIsHigherPrice(hotelDetailSolution, parcel.readInt() == 1);
        Solution$$PackageHelper.accessSolution$FS$mIsDeal(hotelDetailSolution, parcel.readInt() == 1);
    }

    /**
     * Consumes nothing from the parcel because RoomInfo has no fields. It only supplies an empty
     * instance once the caller has seen a present marker.
     */
    private HotelDetailSolution.RoomInfo readRoomInfo(Parcel parcel) {
        HotelDetailSolution.RoomInfo roomInfo = new HotelDetailSolution.RoomInfo();
        return roomInfo;
    }

    /**
     * A negative count, which the writer emits as -1, yields a null list rather than an empty one,
     * so null and empty stay distinct. For example, a count of 2 reads two strings into a new
     * ArrayList. The list is then installed through the package-private setSampleHotelChainList.
     */
    private HotelDetailSolution.StarRatingHotels readStarRatingHotels(Parcel parcel) {
        List<String> sampleHotelChainList;
        int count = parcel.readInt();
        if (count < 0) {
            sampleHotelChainList = null;
        } else {
            sampleHotelChainList = new java.util.ArrayList<String>();
            for (int i = 0; i < count; i++) {
                java.lang.String sampleHotelChain;
                sampleHotelChain = parcel.readString();
                sampleHotelChainList.add(sampleHotelChain);
            }
        }
        HotelDetailSolution.StarRatingHotels starRatingHotels = new HotelDetailSolution.StarRatingHotels();
        starRatingHotels.setSampleHotelChainList(sampleHotelChainList);
        return starRatingHotels;
    }

    private HotelDetailSolution.CustomerReviews readCustomerReviews(Parcel parcel) {
        HotelDetailSolution.CustomerReviews customerReviews = new HotelDetailSolution.CustomerReviews();
        TripAdvisorRating tripAdvisorRating;
        if (parcel.readInt() == -1) {
            tripAdvisorRating = null;
        } else {
            tripAdvisorRating = readTripAdvisorRating(parcel);
        }
        customerReviews.tripAdvisorRating = tripAdvisorRating;
        FenlarioCustomerRatings fenlarioCustomerRatings;
        if (parcel.readInt() == -1) {
            fenlarioCustomerRatings = null;
        } else {
            fenlarioCustomerRatings = readFenlarioCustomerRatings(parcel);
        }
        customerReviews.fenlarioCustomerRatings = fenlarioCustomerRatings;
        return customerReviews;
    }

    private HotelDetailSolution.HotelAdditionalInfo readHotelAdditionalInfo(Parcel parcel) {
        HotelDetailSolution.HotelAdditionalInfo hotelAdditionalInfo = new HotelDetailSolution.HotelAdditionalInfo();
        hotelAdditionalInfo.knowBeforeYouGo = parcel.readString();
        hotelAdditionalInfo.resortFee = parcel.readString();
        hotelAdditionalInfo.cancellationPolicy = parcel.readString();
        return hotelAdditionalInfo;
    }

    /**
     * Assigns fields in the order writeSummaryOfCharges emits them. mStrikeThruPrice is again set
     * by name through InjectionUtil.setField.
     */
    private SummaryOfCharges readSummaryOfCharges(Parcel parcel) {
        SummaryOfCharges summaryOfCharges = new SummaryOfCharges();
        summaryOfCharges.mNumberOfNights = parcel.readInt();
        summaryOfCharges.mResortFeeTotal = parcel.readFloat();
        InjectionUtil.setField(SummaryOfCharges.class, summaryOfCharges, "mStrikeThruPrice", parcel.readFloat());
        summaryOfCharges.mDailyRate = parcel.readFloat();
        summaryOfCharges.mTotalWithFees = parcel.readFloat();
        summaryOfCharges.mTaxesAndFees = parcel.readFloat();
        summaryOfCharges.mSubTotal = parcel.readFloat();
        summaryOfCharges.mTotal = parcel.readFloat();
        return summaryOfCharges;
    }

    /**
     * Reads each element's marker before the element itself. A -1 adds null to the list, so
     * positions match the written list.
     */
    private HotelSolution.Amenities readAmenities(Parcel parcel) {
        List<Amenity> amenityList;
        int count = parcel.readInt();
        if (count < 0) {
            amenityList = null;
        } else {
            amenityList = new java.util.ArrayList<Amenity>();
            for (int i = 0; i < count; i++) {
                Amenity amenity;
                if (parcel.readInt() == -1) {
                    amenity = null;
                } else {
                    amenity = readAmenity(parcel);
                }
                amenityList.add(amenity);
            }
        }
        HotelSolution.Amenities amenities = new HotelSolution.Amenities();
        amenities.mAmenityList = amenityList;
        return amenities;
    }

    private Amenity readAmenity(Parcel parcel) {
        Amenity amenity = new Amenity();
        amenity.mCode = parcel.readString();
        amenity.mIsAccessibilityOption = parcel.readInt() == 1;
        amenity.mIsFreebie = parcel.readInt() == 1;
        amenity.mName = parcel.readString();
        amenity.mDescription = parcel.readString();
        return amenity;
    }

    /**
     * Reads all four values into locals in stream order, and only then creates the Neighborhood
     * and applies them through the package helper setters. The read order is what must match
     * writeNeighborhood; the order of the setter calls does not.
     */
    private Neighborhood readNeighborhood(Parcel parcel) {
        String type;
        long id;
        Neighborhood.Bounds neighborhoodBounds;
        String name;
        type = parcel.readString();
        id = parcel.readLong();
        Neighborhood.Bounds bounds;
        if (parcel.readInt() == -1) {
            bounds = null;
        } else {
            bounds = readBounds(parcel);
        }
        neighborhoodBounds = bounds;
        name = parcel.readString();
        Neighborhood neighborhood = new Neighborhood();
        Neighborhood$$PackageHelper.accessNeighborhood$FS$mType(neighborhood, type);
        Neighborhood$$PackageHelper.accessNeighborhood$FS$mId(neighborhood, id);
        Neighborhood$$PackageHelper.accessNeighborhood$FS$mBounds(neighborhood, neighborhoodBounds);
        Neighborhood$$PackageHelper.accessNeighborhood$FS$mName(neighborhood, name);
        return neighborhood;
    }

    /**
     * Mirrors writeBounds: first a count, then per vertex a marker and, if present, two doubles. A
     * negative count gives a null vertex list.
     */
    private Neighborhood.Bounds readBounds(Parcel parcel) {
        List<LatLong> vertices;
        int count = parcel.readInt();
        if (count < 0) {
            vertices = null;
        } else {
            vertices = new java.util.ArrayList<LatLong>();
            for (int i = 0; i < count; i++) {
                LatLong vertex;
                if (parcel.readInt() == -1) {
                    vertex = null;
                } else {
                    vertex = readLatLong(parcel);
                }
                vertices.add(vertex);
            }
        }
        Neighborhood.Bounds bounds = new Neighborhood.Bounds();
        Neighborhood$Bounds$$PackageHelper.accessNeighborhood$Bounds$FS$mVertices(bounds, vertices);
        return bounds;
    }

    private LatLong readLatLong(Parcel parcel) {
        double longitude;
        double latitude;
        longitude = parcel.readDouble();
        latitude = parcel.readDouble();
        LatLong latLong = new LatLong();
        LatLong$$PackageHelper.accessLatLong$FS$mLongitude(latLong, longitude);
        LatLong$$PackageHelper.accessLatLong$FS$mLatitude(latLong, latitude);
        return latLong;
    }

    /**
     * Reads the six values in the order writeCharges emits them, then applies them through
     * Charges$$PackageHelper setters on a new Charges.
     */
    private Charges readCharges(Parcel parcel) {
        float strikeThruPrice;
        int displayPriceType;
        String displayPriceLabel;
        float averagePricePerNight;
        float displayPrice;
        String localCurrencyCode;
        strikeThruPrice = parcel.readFloat();
        displayPriceType = parcel.readInt();
        displayPriceLabel = parcel.readString();
        averagePricePerNight = parcel.readFloat();
        displayPrice = parcel.readFloat();
        localCurrencyCode = parcel.readString();
        Charges charges = new Charges();
        Charges$$PackageHelper.accessCharges$FS$mStrikeThruPrice(charges, strikeThruPrice);
        Charges$$PackageHelper.accessCharges$FS$mDisplayPriceType(charges, displayPriceType);
        Charges$$PackageHelper.accessCharges$FS$mDisplayPriceLabel(charges, displayPriceLabel);
        Charges$$PackageHelper.accessCharges$FS$mAveragePricePerNight(charges, averagePricePerNight);
        Charges$$PackageHelper.accessCharges$FS$mDisplayPrice(charges, displayPrice);
        Charges$$PackageHelper.accessCharges$FS$mLocalCurrencyCode(charges, localCurrencyCode);
        return charges;
    }

    private TripAdvisorRating readTripAdvisorRating(Parcel parcel) {
        float maximumRating;
        float averageRating;
        maximumRating = parcel.readFloat();
        averageRating = parcel.readFloat();
        TripAdvisorRating tripAdvisorRating = new TripAdvisorRating();
        tripAdvisorRating.mMaximumRating = maximumRating;
        tripAdvisorRating.mAverageRating = averageRating;
        return tripAdvisorRating;
    }

    /**
     * Treats the two placeholder slots like any other value, reading them in place, then assigns
     * them by field name on FenlarioCustomerRatings through InjectionUtil.setField.
     */
    private FenlarioCustomerRatings readFenlarioCustomerRatings(Parcel parcel) {
        float averageQualityOfService;
        int totalReviews;
        float uninitializedFloat;
        float averageRoomCleanliness;
        float averageRoomComfort;
        float averageConditionOfHotel;
        float averageOverallSatisfaction;
        float averageLocationOfHotel;
        int averagePercentageRecommend;
        int uninitializedInt;
        averageQualityOfService = parcel.readFloat();
        totalReviews = parcel.readInt();
        uninitializedFloat = parcel.readFloat();
        averageRoomCleanliness = parcel.readFloat();
        averageRoomComfort = parcel.readFloat();
        averageConditionOfHotel = parcel.readFloat();
        averageOverallSatisfaction = parcel.readFloat();
        averageLocationOfHotel = parcel.readFloat();
        averagePercentageRecommend = parcel.readInt();
        uninitializedInt = parcel.readInt();
        FenlarioCustomerRatings fenlarioCustomerRatings = new FenlarioCustomerRatings();
        fenlarioCustomerRatings.mAverageQualityOfService = averageQualityOfService;
        fenlarioCustomerRatings.mTotalReviews = totalReviews;
        InjectionUtil.setField(FenlarioCustomerRatings.class, fenlarioCustomerRatings, "UNITIALIZED_FLOAT", uninitializedFloat);
        fenlarioCustomerRatings.mAverageRoomCleanliness = averageRoomCleanliness;
        fenlarioCustomerRatings.mAverageRoomComfort = averageRoomComfort;
        fenlarioCustomerRatings.mAverageConditionOfHotel = averageConditionOfHotel;
        fenlarioCustomerRatings.mAverageOverallSatisfaction = averageOverallSatisfaction;
        fenlarioCustomerRatings.mAverageLocationOfHotel = averageLocationOfHotel;
        fenlarioCustomerRatings.mAveragePercentageRecommend = averagePercentageRecommend;
        InjectionUtil.setField(FenlarioCustomerRatings.class, fenlarioCustomerRatings, "UNITIALIZED_INT", uninitializedInt);
        return fenlarioCustomerRatings;
    }
}
