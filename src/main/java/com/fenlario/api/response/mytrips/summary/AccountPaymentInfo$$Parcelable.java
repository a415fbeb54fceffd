/*
 * Carries an AccountPaymentInfo through an Android Parcel by flattening its object tree by hand:
 * first the payment method list, then the hot dollars object with its activity list, local
 * currency code and available-amounts list. A Parcel is a plain run of values with no keys, so
 * writeToParcel and the static read helpers must visit fields in exactly the same order. Lists and
 * nullable objects are framed with int markers: -1 for a null list or element, the size before a
 * list, and 1 before each present element.
 */
package com.fenlario.api.response.mytrips.summary;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class AccountPaymentInfo$$Parcelable implements Parcelable, ParcelWrapper<AccountPaymentInfo> {

    /**
     * The wrapped object, set by either constructor and returned by getParcel; writeToParcel
     * dereferences it, so it must not be null when writing.
     */
    private AccountPaymentInfo accountPaymentInfo;

    /**
     * Rebuilds the object at once from the parcel's current position, the same way CREATOR does.
     */
    public AccountPaymentInfo$$Parcelable(Parcel parcel) {
        this.accountPaymentInfo = readcom_fenlario_api_response_mytrips_summary_AccountPaymentInfo(parcel);
    }

    public AccountPaymentInfo$$Parcelable(AccountPaymentInfo accountPaymentInfo) {
        this.accountPaymentInfo = accountPaymentInfo;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A null list is written as -1 and an empty list as 0, so the reader can restore each one
        // as it was.
        if (accountPaymentInfo.mPaymentMethod == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(accountPaymentInfo.mPaymentMethod.size());
            // Example: a list of two methods whose second entry is null writes 2, then 1 followed
            // by five strings, then -1.
            for (PaymentMethod paymentMethod : accountPaymentInfo.mPaymentMethod) {
                if (paymentMethod == null) {
                    parcel.writeInt(-1);
                }
                else {
                    parcel.writeInt(1);
                    writecom_fenlario_api_response_mytrips_summary_PaymentMethod(paymentMethod, parcel);
                }
            }
        }
        // The single HotDollars object uses the same marker rule: -1 for null, 1 followed by its
        // fields otherwise.
        if (accountPaymentInfo.mHotDollars == null) {
            parcel.writeInt(-1);
        }
        else {
            parcel.writeInt(1);
            writecom_fenlario_api_response_mytrips_summary_HotDollars(accountPaymentInfo.mHotDollars, parcel);
        }
    }

    /**
     * Writes five strings in a fixed order; the PaymentMethod reader takes them back in the same
     * order, so reordering one side alone shifts every later value in the parcel.
     */
    private void writecom_fenlario_api_response_mytrips_summary_PaymentMethod(PaymentMethod paymentMethod, Parcel parcel) {
        parcel.writeString(paymentMethod.mType);
        parcel.writeString(paymentMethod.mXsi);
        parcel.writeString(paymentMethod.mCardNickName);
        parcel.writeString(paymentMethod.mCardNumber);
        parcel.writeString(paymentMethod.mPaymentCardType);
    }

    /**
     * Writes the type string, then the activity list, the currency code and the available-amounts
     * list, with both lists framed like the payment list.
     */
    private void writecom_fenlario_api_response_mytrips_summary_HotDollars(HotDollars hotDollars, Parcel parcel) {
        parcel.writeString(hotDollars.mType);
        if (hotDollars.mHotDollarActivity == null) {
            parcel.writeInt(-1);
        }
        else {
            parcel.writeInt(hotDollars.mHotDollarActivity.size());
            for (HotDollarActivity mHotDollarActivity : hotDollars.mHotDollarActivity) {
                if (mHotDollarActivity == null) {
                    parcel.writeInt(-1);
                }
                else {
                    parcel.writeInt(1);
                    writecom_fenlario_api_response_mytrips_summary_HotDollarActivity(mHotDollarActivity, parcel);
                }
            }
        }
        parcel.writeString(hotDollars.mLocalCurrencyCode);
        if (hotDollars.mAvailableHotDollars == null) {
            parcel.writeInt(-1);
        }
        else {
            parcel.writeInt(hotDollars.mAvailableHotDollars.size());
            for (AvailableHotDollars mAvailableHotDollars : hotDollars.mAvailableHotDollars) {
                if (mAvailableHotDollars == null) {
                    parcel.writeInt(-1);
                }
                else {
                    parcel.writeInt(1);
                    writecom_fenlario_api_response_mytrips_summary_AvailableHotDollars(mAvailableHotDollars, parcel);
                }
            }
        }
    }

    /**
     * Writes three strings: booking, amount used, booking date.
     */
    private void writecom_fenlario_api_response_mytrips_summary_HotDollarActivity(HotDollarActivity hotDollarActivity, Parcel parcel) {
        parcel.writeString(hotDollarActivity.mBooking);
        parcel.writeString(hotDollarActivity.mAmountUsed);
        parcel.writeString(hotDollarActivity.mBookingDate);
    }

    /**
     * Writes three strings: issue date, amount, expiration date.
     */
    private void writecom_fenlario_api_response_mytrips_summary_AvailableHotDollars(AvailableHotDollars availableHotDollars, Parcel parcel) {
        parcel.writeString(availableHotDollars.mIssueDate);
        parcel.writeString(availableHotDollars.mAmount);
        parcel.writeString(availableHotDollars.mExpirationDate);
    }

    /**
     * 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public AccountPaymentInfo getParcel() {
        return accountPaymentInfo;
    }

    /**
     * Android calls createFromParcel to rebuild the wrapper when reading a parcel; newArray only
     * allocates an empty typed array.
     */
    public static final android.os.Parcelable.Creator<AccountPaymentInfo$$Parcelable> CREATOR = new Creator<AccountPaymentInfo$$Parcelable>() {
        @Override
        public AccountPaymentInfo$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new AccountPaymentInfo$$Parcelable(readcom_fenlario_api_response_mytrips_summary_AccountPaymentInfo(parcel));
        }

        @Override
        public AccountPaymentInfo$$Parcelable[] newArray(int size) {
            return new AccountPaymentInfo$$Parcelable[size];
        }
    };

    /**
     * Reads the payment list and then hot dollars in the order writeToParcel wrote them. A count
     * below zero restores a null list and a count of zero an empty one.
     */
    private static AccountPaymentInfo readcom_fenlario_api_response_mytrips_summary_AccountPaymentInfo(Parcel parcel) {
        AccountPaymentInfo accountPaymentInfo = new AccountPaymentInfo();
        ArrayList<PaymentMethod> list;

        int mPaymentMethodCount = parcel.readInt();
        if (mPaymentMethodCount < 0) {
            list = null;
        }
        else {
            list = new ArrayList<PaymentMethod>();
            for (int mPaymentMethodIndex = 0; mPaymentMethodIndex < mPaymentMethodCount; mPaymentMethodIndex++) {
                // A marker is read before each element. The writer only ever puts -1 or 1 here,
                // and any value other than -1 is taken to mean an element follows.
                list.add((parcel.readInt() == -1) ? null : readcom_fenlario_api_response_mytrips_summary_PaymentMethod(parcel));
            }
        }
        accountPaymentInfo.mPaymentMethod = list;

        accountPaymentInfo.mHotDollars = (parcel.readInt() == -1) ? null : readcom_fenlario_api_response_mytrips_summary_HotDollars(parcel);
        return accountPaymentInfo;
    }

    /**
     * Field order must match the PaymentMethod writer: type, xsi, card nickname, card number, card
     * type.
     */
    private static PaymentMethod readcom_fenlario_api_response_mytrips_summary_PaymentMethod(Parcel parcel) {
        PaymentMethod paymentMethod = new PaymentMethod();
        paymentMethod.mType = parcel.readString();

        paymentMethod.mXsi = parcel.readString();

        paymentMethod.mCardNickName = parcel.readString();
        paymentMethod.mCardNumber = parcel.readString();

        paymentMethod.mPaymentCardType = parcel.readString();
        return paymentMethod;
    }

    /**
     * Mirrors the HotDollars writer: type, activity list, currency code, available list. Each list
     * count below zero yields null, and each element is read only when its marker is not -1.
     */
    private static HotDollars readcom_fenlario_api_response_mytrips_summary_HotDollars(Parcel parcel) {
        HotDollars hotDollars = new HotDollars();
        hotDollars.mType = parcel.readString();

        ArrayList<HotDollarActivity> mHotDollarActivity;

        int mHotDollarActivityCount = parcel.readInt();
        if (mHotDollarActivityCount < 0) {
            mHotDollarActivity = null;
        }
        else {
            mHotDollarActivity = new ArrayList<HotDollarActivity>();
            for (int mHotDollarActivityIndex = 0; mHotDollarActivityIndex < mHotDollarActivityCount; mHotDollarActivityIndex++) {
                mHotDollarActivity.add((parcel.readInt() == -1) ? null : readcom_fenlario_api_response_mytrips_summary_HotDollarActivity(parcel));
            }
        }
        hotDollars.mHotDollarActivity = mHotDollarActivity;

        hotDollars.mLocalCurrencyCode = parcel.readString();

        ArrayList<AvailableHotDollars> mAvailableHotDollars;

        int mAvailableHotDollarsCount = parcel.readInt();
        if (mAvailableHotDollarsCount < 0) {
            mAvailableHotDollars = null;
        }
        else {
            mAvailableHotDollars = new ArrayList<AvailableHotDollars>();
            for (int mAvailableHotDollarsIndex = 0; mAvailableHotDollarsIndex < mAvailableHotDollarsCount; mAvailableHotDollarsIndex++) {
                mAvailableHotDollars.add((parcel.readInt() == -1) ? null : readcom_fenlario_api_response_mytrips_summary_AvailableHotDollars(parcel));
            }
        }
        hotDollars.mAvailableHotDollars = mAvailableHotDollars;

        return hotDollars;
    }

    /**
     * Reads three strings in write order: booking, amount used, booking date.
     */
    private static HotDollarActivity readcom_fenlario_api_response_mytrips_summary_HotDollarActivity(Parcel parcel) {
        HotDollarActivity hotDollarActivity = new HotDollarActivity();
        hotDollarActivity.mBooking = parcel.readString();

        hotDollarActivity.mAmountUsed = parcel.readString();

        hotDollarActivity.mBookingDate = parcel.readString();
        return hotDollarActivity;
    }

    /**
     * Reads three strings in write order: issue date, amount, expiration date. They are stored as
     * strings and not parsed.
     */
    private static AvailableHotDollars readcom_fenlario_api_response_mytrips_summary_AvailableHotDollars(Parcel parcel) {
        AvailableHotDollars availableHotDollars = new AvailableHotDollars();
        availableHotDollars.mIssueDate = parcel.readString();

        availableHotDollars.mAmount = parcel.readString();

        availableHotDollars.mExpirationDate = parcel.readString();
        return availableHotDollars;
    }

}
