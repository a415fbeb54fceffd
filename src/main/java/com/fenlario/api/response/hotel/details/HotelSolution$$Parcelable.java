/*
 * Flattens a HotelSolution, including the fields it inherits from Solution, into an Android Parcel
 * and rebuilds it from one. writeToParcel walks the object field by field and calls private write
 * helpers for the nested SummaryOfCharges, Amenities, Neighborhood, Charges and LatLong values.
 * The Parcel constructor reads the same slots back in the same order through matching read
 * helpers. A nullable nested object is preceded by a marker int, -1 for null and 1 for present,
 * and a list is preceded by its size, with -1 meaning a null list. Fields of Solution, Charges,
 * Neighborhood and LatLong, and the strike-through price of SummaryOfCharges, are read and set
 * through PackageHelper accessors or InjectionUtil reflection instead of direct field access.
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

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class HotelSolution$$Parcelable
implements Parcelable,
ParcelWrapper<HotelSolution> {
    /**
     * Android looks up this static CREATOR when unparceling, and it hands the parcel to the Parcel
     * constructor.
     */
    public static final HotelSolutionCreator CREATOR = new HotelSolutionCreator();
    /**
     * The wrapped object, set by either constructor and returned by getParcel.
     */
    private HotelSolution hotelSolution;

    /**
     * Rebuilds the object from a parcel whose cursor sits at the first slot writeToParcel wrote.
     * Each read must keep the exact order and type of the writes, or every later field shifts and
     * is read from the wrong bytes.
     */
    public HotelSolution$$Parcelable(Parcel parcel) {
        boolean trueFlag = true;
        Charges charges = null;
        boolean isDeal = false;
        this.hotelSolution = new HotelSolution();
        // A leading -1 means the nested object was null and nothing more follows for it. Any other
        // value (writeToParcel writes 1) means its fields come next.
        this.hotelSolution.mSummaryOfCharges = parcel.readInt() == -1 ? null : this.readSummaryOfCharges(parcel);
        this.hotelSolution.mHotelAmenities = parcel.readInt() == -1 ? null : this.readAmenities(parcel);
        this.hotelSolution.mDistanceFromSearchLocation = parcel.readFloat();
        HotelSolution hotelSolution = this.hotelSolution;
        // Booleans travel as ints, and only 1 reads back as true, so 0 or any other value gives
        // false.
        boolean resortFee = parcel.readInt() == 1;
        hotelSolution.mResortFee = resortFee;
        this.hotelSolution.mNeighborhoodId = parcel.readLong();
        HotelSolution solution = this.hotelSolution;
        boolean nightFallDeal = parcel.readInt() == 1;
        solution.mNightFallDeal = nightFallDeal;
        this.hotelSolution.mDistanceFromUser = parcel.readFloat();
        this.hotelSolution.mStarRating = parcel.readFloat();
        this.hotelSolution.mAveragePercentageRecommend = parcel.readInt();

        // Consumes the int slot that writeToParcel fills with -1, so the neighborhood marker after
        // it is read from the right position.
        InjectionUtil.setField(HotelSolution.class, this.hotelSolution, "UNITIALIZED_INT", parcel.readInt());
        this.hotelSolution.mNeighborhood = parcel.readInt() == -1 ? null : this.readNeighborhood(parcel);
        // From here on the fields belong to the Solution superclass, and each one is set through
        // its package helper.
        Solution$$PackageHelper.accessSolution$FS$mBestValue(this.hotelSolution, parcel.readFloat());
        boolean superSavingsFlag = parcel.readInt() == 1;
        Solution$$PackageHelper.accessSolution$FS$mSuperSavingsFlag(this.hotelSolution, superSavingsFlag);
        // charges is still null at this point, so a -1 marker leaves the Solution charges null.
        Charges solutionCharges = parcel.readInt() != -1 ? this.readCharges(parcel) : charges;
        Solution$$PackageHelper.accessSolution$FS$mCharges(this.hotelSolution, solutionCharges);
        Solution$$PackageHelper.accessSolution$FS$mResultID(this.hotelSolution, parcel.readString());
        Solution$$PackageHelper.accessSolution$FS$mDistanceInfo(this.hotelSolution, parcel.readString());
        Solution$$PackageHelper.accessSolution$FS$mPreviousPrice(this.hotelSolution, parcel.readFloat());
        boolean isLowerPrice = parcel.readInt() == 1;
        Solution$$PackageHelper.accessSolution$FS$mIsLowerPrice(this.hotelSolution, isLowerPrice);
        Solution$$PackageHelper.accessSolution$FS$mHwRefNumber(this.hotelSolution, parcel.readString());
        Solution$$PackageHelper.accessSolution$FS$mSolutionName(this.hotelSolution, parcel.readString());
        boolean isHigherPrice = parcel.readInt() == 1;
        Solution$$PackageHelper.accessSolution$FS$mIsHigherPrice(this.hotelSolution, isHigherPrice);
        // isDeal starts false and becomes true only when this last int is 1.
        if (parcel.readInt() == 1) {
            isDeal = trueFlag;
        }
        Solution$$PackageHelper.accessSolution$FS$mIsDeal(this.hotelSolution, isDeal);
        return;
    }

    /**
     * Wraps an existing object for writing. The reference is kept as is, so any change made to the
     * object before writeToParcel is what gets written.
     */
    public HotelSolution$$Parcelable(HotelSolution hotelSolution) {
        this.hotelSolution = hotelSolution;
    }

    /**
     * Reads a size, then that many entries, each behind its own null marker. A size of -1 gives a
     * null list and the loop runs zero times. For example, 2 followed by 1, amenity fields, then
     * -1 gives a two-element list whose second element is null.
     */
    private HotelSolution.Amenities readAmenities(Parcel parcel) {
        HotelSolution.Amenities amenities = new HotelSolution.Amenities();
        int size = parcel.readInt();
        ArrayList<Amenity> arrayList = size < 0 ? null : new ArrayList<Amenity>();
        amenities.mAmenityList = arrayList;
        int i = 0;
        while (true) {
            if (i >= size) {
                return amenities;
            }
            arrayList.add(parcel.readInt() == -1 ? null : this.readAmenity(parcel));
            ++i;
        }
    }

    /**
     * The field order mirrors writeAmenity: code, accessibility flag, freebie flag, name,
     * description.
     */
    private Amenity readAmenity(Parcel parcel) {
        Amenity amenity = new Amenity();
        amenity.mCode = parcel.readString();
        boolean accessibilityOption = parcel.readInt() == 1;
        amenity.mIsAccessibilityOption = accessibilityOption;
        amenity.mIsFreebie = parcel.readInt() == 1;
        amenity.mName = parcel.readString();
        amenity.mDescription = parcel.readString();
        return amenity;
    }

    /**
     * Mirrors writeCharges slot for slot: float, int, string, float, float, string.
     */
    private Charges readCharges(Parcel parcel) {
        Charges charges = new Charges();
        Charges$$PackageHelper.accessCharges$FS$mStrikeThruPrice(charges, parcel.readFloat());
        Charges$$PackageHelper.accessCharges$FS$mDisplayPriceType(charges, parcel.readInt());
        Charges$$PackageHelper.accessCharges$FS$mDisplayPriceLabel(charges, parcel.readString());
        Charges$$PackageHelper.accessCharges$FS$mAveragePricePerNight(charges, parcel.readFloat());
        Charges$$PackageHelper.accessCharges$FS$mDisplayPrice(charges, parcel.readFloat());
        Charges$$PackageHelper.accessCharges$FS$mLocalCurrencyCode(charges, parcel.readString());
        return charges;
    }

    /**
     * Longitude is read before latitude because writeLatLong writes it first.
     */
    private LatLong readLatLong(Parcel parcel) {
        LatLong latLong = new LatLong();
        LatLong$$PackageHelper.accessLatLong$FS$mLongitude(latLong, parcel.readDouble());
        LatLong$$PackageHelper.accessLatLong$FS$mLatitude(latLong, parcel.readDouble());
        return latLong;
    }

    /**
     * The bounds sit between the id and the name, behind their own null marker.
     */
    private Neighborhood readNeighborhood(Parcel parcel) {
        Neighborhood neighborhood = new Neighborhood();
        Neighborhood$$PackageHelper.accessNeighborhood$FS$mType(neighborhood, parcel.readString());
        Neighborhood$$PackageHelper.accessNeighborhood$FS$mId(neighborhood, parcel.readLong());
        Neighborhood.Bounds bounds = parcel.readInt() == -1 ? null : this.readNeighborhoodBounds(parcel);
        Neighborhood$$PackageHelper.accessNeighborhood$FS$mBounds(neighborhood, bounds);
        Neighborhood$$PackageHelper.accessNeighborhood$FS$mName(neighborhood, parcel.readString());
        return neighborhood;
    }

    /**
     * Uses the same size-then-entries layout as readAmenities, with LatLong vertices. A size of 0
     * gives an empty list and -1 gives null.
     */
    private Neighborhood.Bounds readNeighborhoodBounds(Parcel parcel) {
        Neighborhood.Bounds bounds = new Neighborhood.Bounds();
        int size = parcel.readInt();
        ArrayList arrayList = size < 0 ? null : new ArrayList();
        Neighborhood$Bounds$$PackageHelper.accessNeighborhood$Bounds$FS$mVertices(bounds, arrayList);
        int i = 0;
        while (true) {
            if (i >= size) {
                return bounds;
            }
            arrayList.add(parcel.readInt() == -1 ? null : this.readLatLong(parcel));
            ++i;
        }
    }

    /**
     * Reads one int and then seven floats. The strike-through price is set by reflection through
     * InjectionUtil, while the other fields are assigned directly.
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
     * Writes -1 for a null list. Otherwise it writes the size, then for each element either 1
     * followed by its fields or a bare -1, which is the layout readAmenities expects.
     */
    private void writeAmenities(HotelSolution.Amenities amenities, Parcel parcel) {
        if (amenities.mAmenityList == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(amenities.mAmenityList.size());
        for (Amenity amenity : amenities.mAmenityList) {
            if (amenity == null) {
                parcel.writeInt(-1);
                continue;
            }
            parcel.writeInt(1);
            this.writeAmenity(amenity, parcel);
        }
    }

    /**
     * Any change to the order here must be matched in readAmenity and in the Amenities wrapper.
     */
    private void writeAmenity(Amenity amenity, Parcel parcel) {
        parcel.writeString(amenity.mCode);
        parcel.writeInt(amenity.mIsAccessibilityOption ? 1 : 0);
        parcel.writeInt(amenity.mIsFreebie ? 1 : 0);
        parcel.writeString(amenity.mName);
        parcel.writeString(amenity.mDescription);
    }

    /**
     * These six slots must match readCharges exactly.
     */
    private void writeCharges(Charges charges, Parcel parcel) {
        parcel.writeFloat(Charges$$PackageHelper.accessCharges$FG$mStrikeThruPrice(charges));
        parcel.writeInt(Charges$$PackageHelper.accessCharges$FG$mDisplayPriceType(charges));
        parcel.writeString(Charges$$PackageHelper.accessCharges$FG$mDisplayPriceLabel(charges));
        parcel.writeFloat(Charges$$PackageHelper.accessCharges$FG$mAveragePricePerNight(charges));
        parcel.writeFloat(Charges$$PackageHelper.accessCharges$FG$mDisplayPrice(charges));
        parcel.writeString(Charges$$PackageHelper.accessCharges$FG$mLocalCurrencyCode(charges));
    }

    /**
     * Longitude goes first, as readLatLong expects.
     */
    private void writeLatLong(LatLong latLong, Parcel parcel) {
        parcel.writeDouble(LatLong$$PackageHelper.accessLatLong$FG$mLongitude(latLong));
        parcel.writeDouble(LatLong$$PackageHelper.accessLatLong$FG$mLatitude(latLong));
    }

    /**
     * Writes the type and id, then a bounds marker and the bounds, then the name. readNeighborhood
     * depends on this order.
     */
    private void writeNeighborhood(Neighborhood neighborhood, Parcel parcel) {
        parcel.writeString(Neighborhood$$PackageHelper.accessNeighborhood$FG$mType(neighborhood));
        parcel.writeLong(Neighborhood$$PackageHelper.accessNeighborhood$FG$mId(neighborhood));
        Neighborhood.Bounds bounds = Neighborhood$$PackageHelper.accessNeighborhood$FG$mBounds(neighborhood);
        if (bounds == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeNeighborhoodBounds(bounds, parcel);
        }
        parcel.writeString(Neighborhood$$PackageHelper.accessNeighborhood$FG$mName(neighborhood));
    }

    /**
     * The vertex list is fetched through the helper for each use. With a null list only -1 is
     * written and no entries follow.
     */
    private void writeNeighborhoodBounds(Neighborhood.Bounds bounds, Parcel parcel) {
        if (Neighborhood$Bounds$$PackageHelper.accessNeighborhood$Bounds$FG$mVertices(bounds) == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(Neighborhood$Bounds$$PackageHelper.accessNeighborhood$Bounds$FG$mVertices(bounds).size());
        Iterator iterator = Neighborhood$Bounds$$PackageHelper.accessNeighborhood$Bounds$FG$mVertices(bounds).iterator();
        while (true) {
            if (iterator.hasNext() != true) {
                return;
            }
            LatLong latLong = (LatLong)iterator.next();
            if (latLong == null) {
                parcel.writeInt(-1);
                continue;
            }
            parcel.writeInt(1);
            this.writeLatLong(latLong, parcel);
        }
    }

    /**
     * The strike-through price comes back from reflection as a boxed Float and is unboxed. The
     * eight slots match readSummaryOfCharges.
     */
    private void writeSummaryOfCharges(SummaryOfCharges summaryOfCharges, Parcel parcel) {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public HotelSolution getParcel() {
        return this.hotelSolution;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.hotelSolution.mSummaryOfCharges == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeSummaryOfCharges(this.hotelSolution.mSummaryOfCharges, parcel);
        }
        if (this.hotelSolution.mHotelAmenities == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeAmenities(this.hotelSolution.mHotelAmenities, parcel);
        }
        parcel.writeFloat(this.hotelSolution.mDistanceFromSearchLocation);
        parcel.writeInt(this.hotelSolution.mResortFee ? 1 : 0);
        parcel.writeLong(this.hotelSolution.mNeighborhoodId);
        parcel.writeInt(this.hotelSolution.mNightFallDeal ? 1 : 0);
        parcel.writeFloat(this.hotelSolution.mDistanceFromUser);
        parcel.writeFloat(this.hotelSolution.mStarRating);
        parcel.writeInt(this.hotelSolution.mAveragePercentageRecommend);
        HotelSolution hotelSolution = this.hotelSolution;
        // value of the UNITIALIZED_INT constant
        parcel.writeInt(-1);
        if (this.hotelSolution.mNeighborhood == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeNeighborhood(this.hotelSolution.mNeighborhood, parcel);
        }
        // Solution fields are fetched through package helpers, in the order the Parcel constructor
        // reads them back.
        parcel.writeFloat(Solution$$PackageHelper.accessSolution$FG$mBestValue(this.hotelSolution));
        parcel.writeInt(Solution$$PackageHelper.accessSolution$FG$mSuperSavingsFlag(this.hotelSolution) ? 1 : 0);
        // The helper is called twice, once for the null test and once to get the value to write.
        if (Solution$$PackageHelper.accessSolution$FG$mCharges(this.hotelSolution) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeCharges(Solution$$PackageHelper.accessSolution$FG$mCharges(this.hotelSolution), parcel);
        }
        parcel.writeString(Solution$$PackageHelper.accessSolution$FG$mResultID(this.hotelSolution));
        parcel.writeString(Solution$$PackageHelper.accessSolution$FG$mDistanceInfo(this.hotelSolution));
        parcel.writeFloat(Solution$$PackageHelper.accessSolution$FG$mPreviousPrice(this.hotelSolution));
        parcel.writeInt(Solution$$PackageHelper.accessSolution$FG$mIsLowerPrice(this.hotelSolution) ? 1 : 0);
        parcel.writeString(Solution$$PackageHelper.accessSolution$FG$mHwRefNumber(this.hotelSolution));
        parcel.writeString(Solution$$PackageHelper.accessSolution$FG$mSolutionName(this.hotelSolution));
        parcel.writeInt(Solution$$PackageHelper.accessSolution$FG$mIsHigherPrice(this.hotelSolution) ? 1 : 0);
        parcel.writeInt(Solution$$PackageHelper.accessSolution$FG$mIsDeal(this.hotelSolution) ? 1 : 0);
    }

    /**
     * With a private constructor, the CREATOR field is the only instance. newArray allocates an
     * array of the requested size, with every element null.
     */
    private static final class HotelSolutionCreator
    implements Parcelable.Creator {
        private HotelSolutionCreator() {
        }

        /**
         * Delegates all decoding to the Parcel constructor, so the parcel must have been written
         * by writeToParcel.
         */
        public HotelSolution$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelSolution$$Parcelable(parcel);
        }

        public HotelSolution$$Parcelable[] newArray(int size) {
            return new HotelSolution$$Parcelable[size];
        }
    }

}
