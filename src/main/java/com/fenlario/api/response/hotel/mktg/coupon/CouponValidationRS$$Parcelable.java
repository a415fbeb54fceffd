/*
 * Converts a CouponValidationRS and everything it holds into an Android Parcel and back, including
 * the errors kept on its API_RSAdapter superclass. writeToParcel walks the object graph with one
 * private write method per nested type. The Parcel constructor rebuilds a fresh graph with the
 * matching read methods, and CREATOR invokes that constructor when Android unmarshals. Each
 * nullable part written by writeToParcel is preceded by an int flag, -1 for null and 1 for
 * present, and the error list by its size or -1. The stream carries no names or tags, so the read
 * side must consume values in exactly the order the write side produced them.
 */
package com.fenlario.api.response.hotel.mktg.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.api.response.API_RSAdapter$$PackageHelper;
import com.fenlario.api.response.API_RSAdapter$Errors$$PackageHelper;
import com.fenlario.api.response.Error$$PackageHelper;
import com.fenlario.api.response.hotel.details.SummaryOfCharges;
import com.fenlario.api.response.hotel.details.SummaryOfCharges$$PackageHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class CouponValidationRS$$Parcelable
    implements Parcelable, ParcelWrapper<CouponValidationRS>
{

    /**
     * Wraps an existing response for writing; the object is held by reference, so whatever state
     * it has when writeToParcel runs is what gets written.
     */
    public CouponValidationRS$$Parcelable(CouponValidationRS coupongiftcardvalidation)
    {
        couponValidationRS = coupongiftcardvalidation;
    }

    /**
     * 0 tells Android the parcel carries no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * Returns the wrapped response, or, for a wrapper built from a Parcel, the newly rebuilt one.
     */
    public CouponValidationRS getParcel()
    {
        return couponValidationRS;
    }

    /**
     * Writes the four top-level parts in the fixed order coupon details, summary of charges, trip
     * charges, errors, which the Parcel constructor reads back in the same order. For example, a
     * response with only trip charges set yields -1, -1, 1, couponAmountApplied, tripTotal, -1.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        if(couponValidationRS.mCouponDetails == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            writeCouponDetails(couponValidationRS.mCouponDetails, parcel, i);
        }
        if(couponValidationRS.mSummaryOfCharges == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            writeSummaryOfCharges(couponValidationRS.mSummaryOfCharges, parcel, i);
        }
        if(couponValidationRS.mTripCharges == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeTripCharges(couponValidationRS.mTripCharges, parcel, i);
        }
        // The errors field belongs to the API_RSAdapter superclass in another package, so it is
        // reached through that package's helper rather than by field access.
        if(API_RSAdapter$$PackageHelper.accessAPI_RSAdapter$FG$mErrors(couponValidationRS) == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeErrors(API_RSAdapter$$PackageHelper.accessAPI_RSAdapter$FG$mErrors(couponValidationRS), parcel, i);
        }
    }

    /**
     * Reads exactly the layout writeCouponDetails produces: date, value, type flag with an
     * optional type, minimum amount, currency, star rating, then mMaxDTD.
     */
    private com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS.CouponDetails readCouponDetails(Parcel parcel)
    {
        com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS.CouponDetails coupondetails = new com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS.CouponDetails();
        // The date has no presence flag of its own; whatever Serializable the write side stored is
        // read back and cast to Date.
        coupondetails.mExpiryDate = (Date)parcel.readSerializable();
        coupondetails.mCouponValue = parcel.readFloat();
        com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS.CouponType coupontype;
        // With a -1 flag no type strings follow, so the next value read is mMinAmount; reading a
        // type here anyway would shift every later field.
        if(parcel.readInt() == -1)
            coupontype = null;
        else
            coupontype = readCouponType(parcel);
        coupondetails.mCouponType = coupontype;
        coupondetails.mMinAmount = parcel.readFloat();
        coupondetails.mCouponCurrency = parcel.readString();
        coupondetails.mMinStarRating = parcel.readInt();
        coupondetails.mMaxDTD = parcel.readInt();
        return coupondetails;
    }

    private com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS.CouponType readCouponType(Parcel parcel)
    {
        com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS.CouponType coupontype = new com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS.CouponType();
        coupontype.mCode = parcel.readString();
        coupontype.mDescription = parcel.readString();
        return coupontype;
    }

    /**
     * Field order must match writeSummaryOfCharges: night count, resort fee total, strike-through
     * price, daily rate, total with fees, taxes and fees, subtotal, total.
     */
    private SummaryOfCharges readSummaryOfCharges(Parcel parcel)
    {
        SummaryOfCharges summaryofcharges = new SummaryOfCharges();
        SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mNumberOfNights(summaryofcharges, parcel.readInt());
        SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mResortFeeTotal(summaryofcharges, parcel.readFloat());
        // mStrikeThruPrice is set by reflection through InjectionUtil using its name as a string,
        // so renaming that field in SummaryOfCharges fails only at run time.
        InjectionUtil.setField(SummaryOfCharges.class, summaryofcharges, "mStrikeThruPrice", Float.valueOf(parcel.readFloat()));
        SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mDailyRate(summaryofcharges, parcel.readFloat());
        SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mTotalWithFees(summaryofcharges, parcel.readFloat());
        SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mTaxesAndFees(summaryofcharges, parcel.readFloat());
        SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mSubTotal(summaryofcharges, parcel.readFloat());
        SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mTotal(summaryofcharges, parcel.readFloat());
        return summaryofcharges;
    }

    private com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS.TripCharges readTripCharges(Parcel parcel)
    {
        com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS.TripCharges tripcharges = new com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS.TripCharges();
        tripcharges.couponAmountApplied = parcel.readFloat();
        tripcharges.tripTotal = parcel.readFloat();
        return tripcharges;
    }

    /**
     * Rebuilds the errors holder from a size prefix, followed by a flag and an optional error for
     * each element.
     */
    private com.fenlario.api.response.API_RSAdapter.Errors readErrors(Parcel parcel)
    {
        com.fenlario.api.response.API_RSAdapter.Errors errors = new com.fenlario.api.response.API_RSAdapter.Errors();
        int i = parcel.readInt();
        Object errorList = null;
        // A size of -1 leaves the list null, while 0 yields an empty ArrayList, so null and empty
        // stay distinct across the round trip. For a two-element list whose second entry is null,
        // the stream holds 2, 1, code, message, -1, and this loop returns [error, null].
        if(i >= 0)
        {
            errorList = new ArrayList();
            for(int j = 0; j < i; j++)
            {
                com.fenlario.api.response.Error error;
                if(parcel.readInt() == -1)
                    error = null;
                else
                    error = readError(parcel);
                ((List) (errorList)).add(error);
            }

        }
        // Assigns the list, which may be null, through the superclass package helper.
        API_RSAdapter$Errors$$PackageHelper.accessAPI_RSAdapter$Errors$FS$mErrorList(errors, ((List) (errorList)));
        return errors;
    }

    /**
     * Reads the code and then the message, the order writeError uses.
     */
    private com.fenlario.api.response.Error readError(Parcel parcel)
    {
        com.fenlario.api.response.Error error = new com.fenlario.api.response.Error();
        Error$$PackageHelper.accessError$FS$mErrorCode(error, parcel.readString());
        Error$$PackageHelper.accessError$FS$mErrorMessage(error, parcel.readString());
        return error;
    }

    /**
     * Mirror of readCouponDetails; the CouponDetails wrapper uses the identical layout, so adding
     * or reordering a write here needs the same change in both readers.
     */
    private void writeCouponDetails(com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS.CouponDetails coupondetails, Parcel parcel, int i)
    {
        parcel.writeSerializable(coupondetails.mExpiryDate);
        parcel.writeFloat(coupondetails.mCouponValue);
        if(coupondetails.mCouponType == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeCouponType(coupondetails.mCouponType, parcel, i);
        }
        parcel.writeFloat(coupondetails.mMinAmount);
        parcel.writeString(coupondetails.mCouponCurrency);
        parcel.writeInt(coupondetails.mMinStarRating);
        parcel.writeInt(coupondetails.mMaxDTD);
    }

    private void writeCouponType(com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS.CouponType coupontype, Parcel parcel, int i)
    {
        parcel.writeString(coupontype.mCode);
        parcel.writeString(coupontype.mDescription);
    }

    /**
     * Writes eight values with no presence flags, and their order must stay aligned with
     * readSummaryOfCharges.
     */
    private void writeSummaryOfCharges(SummaryOfCharges summaryofcharges, Parcel parcel, int i)
    {
        parcel.writeInt(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mNumberOfNights(summaryofcharges));
        parcel.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mResortFeeTotal(summaryofcharges));
        // The reflective read asks for Float.TYPE and unboxes the result, matching the
        // Float.valueOf boxing on the read side.
        parcel.writeFloat(InjectionUtil.getField(Float.TYPE, SummaryOfCharges.class, summaryofcharges, "mStrikeThruPrice").floatValue());
        parcel.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mDailyRate(summaryofcharges));
        parcel.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mTotalWithFees(summaryofcharges));
        parcel.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mTaxesAndFees(summaryofcharges));
        parcel.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mSubTotal(summaryofcharges));
        parcel.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mTotal(summaryofcharges));
    }

    private void writeTripCharges(com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS.TripCharges tripcharges, Parcel parcel, int i)
    {
        parcel.writeFloat(tripcharges.couponAmountApplied);
        parcel.writeFloat(tripcharges.tripTotal);
    }

    /**
     * Writes -1 for a null list; otherwise it writes the size, then for each element a -1 or 1
     * flag followed, when present, by the element's code and message. Null elements are kept as
     * nulls rather than dropped.
     */
    private void writeErrors(com.fenlario.api.response.API_RSAdapter.Errors errors, Parcel parcel, int i)
    {
        if(API_RSAdapter$Errors$$PackageHelper.accessAPI_RSAdapter$Errors$FG$mErrorList(errors) == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(API_RSAdapter$Errors$$PackageHelper.accessAPI_RSAdapter$Errors$FG$mErrorList(errors).size());
            for(Iterator iterator = API_RSAdapter$Errors$$PackageHelper.accessAPI_RSAdapter$Errors$FG$mErrorList(errors).iterator(); iterator.hasNext();)
            {
                com.fenlario.api.response.Error error = (com.fenlario.api.response.Error)iterator.next();
                if(error == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(1);
                    writeError(error, parcel, i);
                }
            }

        }
    }

    private void writeError(com.fenlario.api.response.Error error, Parcel parcel, int i)
    {
        parcel.writeString(Error$$PackageHelper.accessError$FG$mErrorCode(error));
        parcel.writeString(Error$$PackageHelper.accessError$FG$mErrorMessage(error));
    }

    /**
     * Android looks up this public static field by the name CREATOR to unmarshal the wrapper.
     */
    public static final CouponValidationRSParcelCreator CREATOR = new CouponValidationRSParcelCreator();
    private CouponValidationRS couponValidationRS;


    /**
     * Rebuilds a new response from the stream; each readInt consumes the presence flag written by
     * writeToParcel before deciding whether to read that part.
     */
    public CouponValidationRS$$Parcelable(Parcel parcel)
    {
        com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS couponvalidationrs = new com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS();
        couponvalidationrs.mCouponDetails = parcel.readInt() == -1 ? null : readCouponDetails(parcel);
        couponvalidationrs.mSummaryOfCharges = parcel.readInt() == -1 ? null : readSummaryOfCharges(parcel);
        couponvalidationrs.mTripCharges = parcel.readInt() == -1 ? null : readTripCharges(parcel);
        // Errors are read last because writeToParcel writes them last.
        API_RSAdapter$$PackageHelper.accessAPI_RSAdapter$FS$mErrors(couponvalidationrs, parcel.readInt() == -1 ? null : readErrors(parcel));
        couponValidationRS = couponvalidationrs;
    }

    /**
     * Raw-typed creator, so createFromParcel and newArray return Object and delegate to the typed
     * methods below.
     */
    private static final class CouponValidationRSParcelCreator
        implements android.os.Parcelable.Creator
    {

        public Object createFromParcel(Parcel parcel)
        {
            return createParcel(parcel);
        }

        /**
         * Returns an array of nulls of the requested size, typed as the wrapper class.
         */
        public Object[] newArray(int i)
        {
            return createArray(i);
        }

        public CouponValidationRS$$Parcelable[] createArray(int i)
        {
            return new CouponValidationRS$$Parcelable[i];
        }

        public CouponValidationRS$$Parcelable createParcel(Parcel parcel)
        {
            return new CouponValidationRS$$Parcelable(parcel);
        }

        private CouponValidationRSParcelCreator()
        {
        }

    }

}
