
package com.fenlario.common.api.response.mytrips.summary;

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
public class Link$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenlario.common.api.response.mytrips.summary.Link>
{

    private com.fenlario.common.api.response.mytrips.summary.Link link$$0;
    @SuppressWarnings("UnusedDeclaration")
    public final static Creator<Link$$Parcelable>CREATOR = new Creator<Link$$Parcelable>() {


        @Override
        public Link$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new Link$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public Link$$Parcelable[] newArray(int size) {
            return new Link$$Parcelable[size] ;
        }

    }
    ;

    public Link$$Parcelable(com.fenlario.common.api.response.mytrips.summary.Link link$$2) {
        link$$0 = link$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(link$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.fenlario.common.api.response.mytrips.summary.Link link$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(link$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(link$$1));
            parcel$$1 .writeString(link$$1 .method);
            parcel$$1 .writeString(link$$1 .rel);
            parcel$$1 .writeString(link$$1 .href);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.fenlario.common.api.response.mytrips.summary.Link getParcel() {
        return link$$0;
    }

    public static com.fenlario.common.api.response.mytrips.summary.Link read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap$$1 .get(identity$$1);
        } else {
            com.fenlario.common.api.response.mytrips.summary.Link link$$4;
            int reservation$$0 = identityMap$$1 .reserve();
            link$$4 = new com.fenlario.common.api.response.mytrips.summary.Link();
            identityMap$$1 .put(reservation$$0, link$$4);
            link$$4 .method = parcel$$3 .readString();
            link$$4 .rel = parcel$$3 .readString();
            link$$4 .href = parcel$$3 .readString();
            com.fenlario.common.api.response.mytrips.summary.Link link$$3 = link$$4;
            identityMap$$1 .put(identity$$1, link$$3);
            return link$$3;
        }
    }

}
