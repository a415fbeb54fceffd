/*
 * Flattens an OrderSummary into an Android Parcel and rebuilds it, wrapping the object so it can
 * travel as a Parcelable. write and read walk the fields in the same fixed order and hand order
 * lines and links to their own Parcelable helpers. Both sides share an IdentityCollection, so an
 * object met twice is written once and afterwards referred to by its key. The Creator starts each
 * read with a fresh collection, and writeToParcel starts each write with one.
 */
package com.fenlario.common.api.response.mytrips.summary;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderSummary$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenlario.common.api.response.mytrips.summary.OrderSummary>
{

    private com.fenlario.common.api.response.mytrips.summary.OrderSummary orderSummary;
    public final static Parcelable.Creator<OrderSummary$$Parcelable> CREATOR = new Creator<OrderSummary$$Parcelable>() {


        @Override
        public OrderSummary$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets a new identity collection, matching the fresh one made in
            // writeToParcel, so keys from one parcel are not looked up in another.
            return new OrderSummary$$Parcelable(OrderSummary$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public OrderSummary$$Parcelable[] newArray(int size) {
            return new OrderSummary$$Parcelable[size] ;
        }

    }
    ;

    public OrderSummary$$Parcelable(com.fenlario.common.api.response.mytrips.summary.OrderSummary orderSummary) {
        this.orderSummary = orderSummary;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(orderSummary, parcel, flags, new IdentityCollection());
    }

    public static void write(com.fenlario.common.api.response.mytrips.summary.OrderSummary orderSummary, Parcel parcel, int flags, IdentityCollection identityMap) {
        // An instance already written is recorded as just its key; read then returns the object
        // stored under that key instead of reading fields.
        int identity = identityMap.getKey(orderSummary);
        if (identity != (-1)) {
            parcel.writeInt(identity);
            return ;
        }
        // For a new instance its freshly assigned key comes first, then the fields in the exact
        // order read expects; reordering either side shifts every later value.
        parcel.writeInt(identityMap.put(orderSummary));
        // Booleans travel as ints, 1 for true and 0 for false.
        parcel.writeInt((orderSummary.shouldOpenCancelSheet()? 1 : 0));
        parcel.writeLong(orderSummary.getOrderNumber());
        parcel.writeLong(orderSummary.getItineraryNumber());
        parcel.writeLong(orderSummary.getFenlarioItinerary());
        List<OrderLineSummary> orderLineSummaryList = orderSummary.getOrderLineSummaryList();
        // A size of -1 marks a null list, so read can tell null apart from an empty list, which
        // writes 0.
        if (orderLineSummaryList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(orderLineSummaryList.size());
            for (OrderLineSummary orderLineSummary : orderLineSummaryList) {
                OrderLineSummary$$Parcelable.write(orderLineSummary, parcel, flags, identityMap);
            }
        }
        List<Link> links = orderSummary.getLinks();
        if (links == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(links.size());
            for (Link link : links) {
                Link$$Parcelable.write(link, parcel, flags, identityMap);
            }
        }
        parcel.writeString(orderSummary.getEtag());
        parcel.writeString(orderSummary.getTitle());
        parcel.writeInt(orderSummary.getFirstVisiblePosition());
    }

    @Override
    public com.fenlario.common.api.response.mytrips.summary.OrderSummary getParcel() {
        return orderSummary;
    }

    public static com.fenlario.common.api.response.mytrips.summary.OrderSummary read(Parcel parcel, IdentityCollection identityMap) {
        com.fenlario.common.api.response.mytrips.summary.OrderSummary orderSummary;
        // The first int is the identity key written by write.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key that is only reserved means this object is still being built further up the
            // call chain, which is treated as a loop and stops deserialization.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.fenlario.common.api.response.mytrips.summary.OrderSummary) identityMap.get(identity);
        }
        // A key is reserved before any child is read so nested references back to this object are
        // detected; the new instance then fills the reserved slot.
        int reservation = identityMap.reserve();
        orderSummary = new com.fenlario.common.api.response.mytrips.summary.OrderSummary();
        identityMap.put(reservation, orderSummary);
        // Any value other than 1 reads as false.
        orderSummary.mShouldOpenCancelSheet = parcel.readInt() == 1;
        orderSummary.orderNumber = parcel.readLong();
        orderSummary.itineraryNumber = parcel.readLong();
        orderSummary.fenlarioItinerary = parcel.readLong();
        int orderLineCount = parcel.readInt();
        List<OrderLineSummary> orderLineSummaryList;
        // A negative count restores a null list, while zero gives an empty one.
        if (orderLineCount < 0) {
            orderLineSummaryList = null;
        } else {
            orderLineSummaryList = new ArrayList<OrderLineSummary>(orderLineCount);
            for (int index = 0; index < orderLineCount; index++) {
                orderLineSummaryList.add(OrderLineSummary$$Parcelable.read(parcel, identityMap));
            }
        }
        orderSummary.orderLineSummaryList = orderLineSummaryList;
        int linkCount = parcel.readInt();
        List<Link> links;
        if (linkCount < 0) {
            links = null;
        } else {
            links = new ArrayList<Link>(linkCount);
            for (int index = 0; index < linkCount; index++) {
                links.add(Link$$Parcelable.read(parcel, identityMap));
            }
        }
        orderSummary.links = links;
        orderSummary.etag = parcel.readString();
        orderSummary.title = parcel.readString();
        orderSummary.firstVisiblePosition = parcel.readInt();
        // Storing the finished object under the key from the stream lets later back-references in
        // this parcel resolve to this same instance.
        identityMap.put(identity, orderSummary);
        return orderSummary;
    }

}
