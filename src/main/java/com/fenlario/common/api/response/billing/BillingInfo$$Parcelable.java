
package com.fenlario.common.api.response.billing;

import android.os.Parcelable;
import android.os.Parcelable.Creator;
import org.parceler.Generated;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@Generated("org.parceler.ParcelAnnotationProcessor")
@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public class BillingInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenlario.common.api.response.billing.BillingInfo>
{

    private com.fenlario.common.api.response.billing.BillingInfo billingInfo$$0;
    @SuppressWarnings("UnusedDeclaration")
    public final static Creator<BillingInfo$$Parcelable>CREATOR = new Creator<BillingInfo$$Parcelable>() {


        @Override
        public BillingInfo$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new BillingInfo$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public BillingInfo$$Parcelable[] newArray(int size) {
            return new BillingInfo$$Parcelable[size] ;
        }

    }
    ;

    public BillingInfo$$Parcelable(com.fenlario.common.api.response.billing.BillingInfo billingInfo$$2) {
        billingInfo$$0 = billingInfo$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(billingInfo$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.fenlario.common.api.response.billing.BillingInfo billingInfo$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(billingInfo$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(billingInfo$$1));
            parcel$$1 .writeString(billingInfo$$1 .contactEmail);
            parcel$$1 .writeString(billingInfo$$1 .name);
            parcel$$1 .writeString(billingInfo$$1 .dateBooked);
            parcel$$1 .writeString(billingInfo$$1 .chargedTo);
            parcel$$1 .writeString(billingInfo$$1 .contactPhone);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.fenlario.common.api.response.billing.BillingInfo getParcel() {
        return billingInfo$$0;
    }

    public static com.fenlario.common.api.response.billing.BillingInfo read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap$$1 .get(identity$$1);
        } else {
            com.fenlario.common.api.response.billing.BillingInfo billingInfo$$4;
            int reservation$$0 = identityMap$$1 .reserve();
            billingInfo$$4 = new com.fenlario.common.api.response.billing.BillingInfo();
            identityMap$$1 .put(reservation$$0, billingInfo$$4);
            billingInfo$$4 .contactEmail = parcel$$3 .readString();
            billingInfo$$4 .name = parcel$$3 .readString();
            billingInfo$$4 .dateBooked = parcel$$3 .readString();
            billingInfo$$4 .chargedTo = parcel$$3 .readString();
            billingInfo$$4 .contactPhone = parcel$$3 .readString();
            com.fenlario.common.api.response.billing.BillingInfo billingInfo$$3 = billingInfo$$4;
            identityMap$$1 .put(identity$$1, billingInfo$$3);
            return billingInfo$$3;
        }
    }

}
