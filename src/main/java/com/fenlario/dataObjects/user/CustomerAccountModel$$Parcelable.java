/*
 * Flattens a CustomerAccountModel into an Android Parcel and rebuilds it, following the Parceler
 * library's ParcelWrapper contract. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and pass it to the static write or read. Those methods pass the same
 * collection on to Traveler$$Parcelable, so an object met twice in one pass is encoded once and
 * decoded as one shared instance. read must consume values in exactly the order write emits them,
 * because a Parcel carries no field names. Every record opens with an int id, and the fields
 * follow only the first time that object is seen.
 */
package com.fenlario.dataObjects.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CustomerAccountModel$$Parcelable
    implements Parcelable, ParcelWrapper<CustomerAccountModel>
{

    /**
     * Entry point the platform uses to unparcel. Each call builds a new IdentityCollection, so
     * instance sharing covers only one top-level read.
     */
    public static final Parcelable.Creator<CustomerAccountModel$$Parcelable> CREATOR = new Parcelable.Creator<CustomerAccountModel$$Parcelable>() {


        public CustomerAccountModel$$Parcelable createFromParcel(Parcel parcel)
        {
            return new CustomerAccountModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public CustomerAccountModel$$Parcelable[] newArray(int size)
        {
            return new CustomerAccountModel$$Parcelable[size];
        }
    }
;
    /**
     * The wrapped model, set once by the constructor and handed back by getParcel.
     */
    private CustomerAccountModel customerAccountModel$$0;

    public CustomerAccountModel$$Parcelable(CustomerAccountModel customeraccountmodel)
    {
        customerAccountModel$$0 = customeraccountmodel;
    }

    /**
     * Reads the leading id first. An id already in the collection means this model was decoded
     * earlier in the same pass, so that instance is returned and no field values are consumed.
     */
    public static CustomerAccountModel read(Parcel parcel, IdentityCollection identitycollection)
    {
        int id = parcel.readInt();
        if(identitycollection.containsKey(Integer.valueOf(id)))
        {
            // A reserved id means the object is still being built further up this same read, which
            // the code treats as a loop it cannot resolve.
            if(identitycollection.isReserved(Integer.valueOf(id)))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (CustomerAccountModel)identitycollection.get(Integer.valueOf(id));
        } else
        {
            // The new instance is registered under a reserved key before any field is read, so the
            // slot exists while nested records are decoded.
            int reserved = identitycollection.reserve();
            CustomerAccountModel customeraccountmodel = new CustomerAccountModel();
            identitycollection.put(reserved, customeraccountmodel);
            customeraccountmodel.mAddressTwo = parcel.readString();
            customeraccountmodel.mPasswordConfirm = parcel.readString();
            boolean tripWatcher;
            boolean creditEmailNotify;
            boolean cruiseNews;
            boolean promotionalDeals;
            boolean bigDeals;
            boolean savingNotices;
            boolean hotRateAlert;
            // Booleans travel as ints, and only 1 decodes to true, so 0 or any other value such as
            // 2 yields false.
            if(parcel.readInt() == 1)
                tripWatcher = true;
            else
                tripWatcher = false;
            customeraccountmodel.mTripWatcher = tripWatcher;
            if(parcel.readInt() == 1)
                creditEmailNotify = true;
            else
                creditEmailNotify = false;
            customeraccountmodel.mCreditEmailNotify = creditEmailNotify;
            customeraccountmodel.mZipCode = parcel.readString();
            customeraccountmodel.mAlternatePhoneNumber = parcel.readString();
            customeraccountmodel.mFirstName = parcel.readString();
            customeraccountmodel.mState = parcel.readString();
            customeraccountmodel.mPrimaryPhoneNumber = parcel.readString();
            if(parcel.readInt() == 1)
                cruiseNews = true;
            else
                cruiseNews = false;
            customeraccountmodel.mCruiseNews = cruiseNews;
            customeraccountmodel.mPassword = parcel.readString();
            customeraccountmodel.mLastName = parcel.readString();
            // The nested traveler is read from the current parcel position with the same
            // collection, and it consumes all of its own values before the city string is read.
            customeraccountmodel.mTraveler = Traveler$$Parcelable.read(parcel, identitycollection);
            customeraccountmodel.mCity = parcel.readString();
            customeraccountmodel.mCountry = parcel.readString();
            customeraccountmodel.mEmailAddress = parcel.readString();
            if(parcel.readInt() == 1)
                promotionalDeals = true;
            else
                promotionalDeals = false;
            customeraccountmodel.mPromotionalDeals = promotionalDeals;
            if(parcel.readInt() == 1)
                bigDeals = true;
            else
                bigDeals = false;
            customeraccountmodel.mBigDeals = bigDeals;
            if(parcel.readInt() == 1)
                savingNotices = true;
            else
                savingNotices = false;
            customeraccountmodel.mSavingNotices = savingNotices;
            if(parcel.readInt() == 1)
                hotRateAlert = true;
            else
                hotRateAlert = false;
            customeraccountmodel.mHotRateAlert = hotRateAlert;
            customeraccountmodel.mAddressOne = parcel.readString();
            // Records the instance under the id taken from the parcel, so later records carrying
            // only that id resolve to this same object.
            identitycollection.put(id, customeraccountmodel);
            return customeraccountmodel;
        }
    }

    /**
     * If the collection already knows the model, only its key is written. Otherwise put assigns a
     * new key, which is written first, followed by every field in the fixed order read expects.
     * For one model referenced twice in a pass, the first call emits the key and all fields, and
     * the second emits just that key.
     */
    public static void write(CustomerAccountModel customeraccountmodel, Parcel parcel, int flags, IdentityCollection identitycollection)
    {
        int key = identitycollection.getKey(customeraccountmodel);
        if(key != -1)
        {
            parcel.writeInt(key);
            return;
        }
        parcel.writeInt(identitycollection.put(customeraccountmodel));
        parcel.writeString(customeraccountmodel.mAddressTwo);
        parcel.writeString(customeraccountmodel.mPasswordConfirm);
        int tripWatcher;
        int creditEmailNotify;
        int cruiseNews;
        int promotionalDeals;
        int bigDeals;
        int savingNotices;
        int hotRateAlert;
        // true is written as 1 and false as 0, matching the == 1 test in read.
        if(customeraccountmodel.mTripWatcher)
            tripWatcher = 1;
        else
            tripWatcher = 0;
        parcel.writeInt(tripWatcher);
        if(customeraccountmodel.mCreditEmailNotify)
            creditEmailNotify = 1;
        else
            creditEmailNotify = 0;
        parcel.writeInt(creditEmailNotify);
        parcel.writeString(customeraccountmodel.mZipCode);
        parcel.writeString(customeraccountmodel.mAlternatePhoneNumber);
        parcel.writeString(customeraccountmodel.mFirstName);
        parcel.writeString(customeraccountmodel.mState);
        // Raw fields are written rather than the getters, so phone numbers cross the parcel with
        // their separators intact.
        parcel.writeString(customeraccountmodel.mPrimaryPhoneNumber);
        if(customeraccountmodel.mCruiseNews)
            cruiseNews = 1;
        else
            cruiseNews = 0;
        parcel.writeInt(cruiseNews);
        parcel.writeString(customeraccountmodel.mPassword);
        parcel.writeString(customeraccountmodel.mLastName);
        // The traveler goes into the same parcel with the same collection, between last name and
        // city. Moving this call without moving the matching read would misalign every later
        // value.
        Traveler$$Parcelable.write(customeraccountmodel.mTraveler, parcel, flags, identitycollection);
        parcel.writeString(customeraccountmodel.mCity);
        parcel.writeString(customeraccountmodel.mCountry);
        parcel.writeString(customeraccountmodel.mEmailAddress);
        if(customeraccountmodel.mPromotionalDeals)
            promotionalDeals = 1;
        else
            promotionalDeals = 0;
        parcel.writeInt(promotionalDeals);
        if(customeraccountmodel.mBigDeals)
            bigDeals = 1;
        else
            bigDeals = 0;
        parcel.writeInt(bigDeals);
        if(customeraccountmodel.mSavingNotices)
            savingNotices = 1;
        else
            savingNotices = 0;
        parcel.writeInt(savingNotices);
        if(customeraccountmodel.mHotRateAlert)
            hotRateAlert = 1;
        else
            hotRateAlert = 0;
        parcel.writeInt(hotRateAlert);
        parcel.writeString(customeraccountmodel.mAddressOne);
    }

    /**
     * Returns 0, declaring that the parcel holds no special objects such as file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    public CustomerAccountModel getParcel()
    {
        return customerAccountModel$$0;
    }

    /**
     * Each call starts a new IdentityCollection, so identity is tracked only within this one
     * write.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(customerAccountModel$$0, parcel, flags, new IdentityCollection());
    }
}
