/*
 * Moves a MyTripsSummaryDataObject into and out of an Android Parcel, following the Parceler
 * library's wrapper contract. writeToParcel and CREATOR each start a fresh IdentityCollection.
 * write and read then walk the fields in one fixed order: upcoming trips, links, past trips,
 * errors. Each element goes to its own Parcelable helper, which receives the same identity map. An
 * object already in the map is written as its identity number alone, so a shared reference is read
 * back as one instance.
 */
package com.fenlario.mytrips.model.summary;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class MyTripsSummaryDataObject$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenlario.mytrips.model.summary.MyTripsSummaryDataObject>
{

  /**
   * The wrapped instance; getParcel hands it back unchanged, and writeToParcel serializes it.
   */
  private com.fenlario.mytrips.model.summary.MyTripsSummaryDataObject dataObject;

  public MyTripsSummaryDataObject$$Parcelable(com.fenlario.mytrips.model.summary.MyTripsSummaryDataObject wrappedObject) {
    dataObject = wrappedObject;
  }

  @Override
  public com.fenlario.mytrips.model.summary.MyTripsSummaryDataObject getParcel() {
    return dataObject;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // Each top-level write gets a new identity map, so identity numbers start over for every
    // parcel; createFromParcel does the same on the reading side.
    write(dataObject, parcel, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.fenlario.mytrips.model.summary.MyTripsSummaryDataObject object, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    // getKey gives -1 for an object not yet in the map; any other value means the object was
    // already written, so only that number goes out.
    int identity = identityMap.getKey(object);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put registers the object and returns its new identity, which leads the record so that read
      // can register the instance under the same number.
      parcel.writeInt(identityMap.put(object));
      // A null list is written as the count -1; a list of two trips is written as 2 followed by
      // two trip records, and an empty list as just 0.
      if (object.mUpcomingTrips == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(object.mUpcomingTrips.size());
        for (com.fenlario.common.api.response.mytrips.summary.OrderSummary upcomingTrip : object.mUpcomingTrips) {
          com.fenlario.common.api.response.mytrips.summary.OrderSummary$$Parcelable.write(upcomingTrip, parcel, flags, identityMap);
        }
      }
      if (object.mLinkList == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(object.mLinkList.size());
        for (com.fenlario.common.api.response.mytrips.summary.Link link : object.mLinkList) {
          com.fenlario.common.api.response.mytrips.summary.Link$$Parcelable.write(link, parcel, flags, identityMap);
        }
      }
      if (object.mPastTrips == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(object.mPastTrips.size());
        for (com.fenlario.common.api.response.mytrips.summary.OrderSummary pastTrip : object.mPastTrips) {
          com.fenlario.common.api.response.mytrips.summary.OrderSummary$$Parcelable.write(pastTrip, parcel, flags, identityMap);
        }
      }
      // Errors come last and get no null marker here; read must consume the fields in exactly this
      // order or every later value is misread.
      com.fenlario.common.api.response.API_RSAdapter$Errors$$Parcelable.write(object.mErrors, parcel, flags, identityMap);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<com.fenlario.mytrips.model.summary.MyTripsSummaryDataObject$$Parcelable> CREATOR = new Parcelable.Creator<com.fenlario.mytrips.model.summary.MyTripsSummaryDataObject$$Parcelable>() {
    @Override
    public com.fenlario.mytrips.model.summary.MyTripsSummaryDataObject$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // The identity map is empty at this point, so the first number read belongs to the top-level
      // summary object.
      return new com.fenlario.mytrips.model.summary.MyTripsSummaryDataObject$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public com.fenlario.mytrips.model.summary.MyTripsSummaryDataObject$$Parcelable[] newArray(int size) {
      return new com.fenlario.mytrips.model.summary.MyTripsSummaryDataObject$$Parcelable[size];
    }
  };

  public static com.fenlario.mytrips.model.summary.MyTripsSummaryDataObject read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // An identity already in the map refers back to an instance read earlier from this parcel, so
    // that stored object is returned without reading any fields.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.fenlario.mytrips.model.summary.MyTripsSummaryDataObject) identityMap.get(identity);
    }
    // The empty object is stored under a reservation before its fields are read, so nested records
    // that point back to it can find it mid-read.
    int reservation = identityMap.reserve();
    com.fenlario.mytrips.model.summary.MyTripsSummaryDataObject object = new com.fenlario.mytrips.model.summary.MyTripsSummaryDataObject();
    identityMap.put(reservation, object);
    int upcomingCount = parcel.readInt();
    java.util.ArrayList<com.fenlario.common.api.response.mytrips.summary.OrderSummary> upcomingTrips;
    // Any negative count, including the -1 written for null, restores null rather than an empty
    // list.
    if (upcomingCount < 0) {
      upcomingTrips = null;
    } else {
      upcomingTrips = new java.util.ArrayList<com.fenlario.common.api.response.mytrips.summary.OrderSummary>(upcomingCount);
      for (int i = 0; i < upcomingCount; i++) {
        upcomingTrips.add(com.fenlario.common.api.response.mytrips.summary.OrderSummary$$Parcelable.read(parcel, identityMap));
      }
    }
    object.mUpcomingTrips = upcomingTrips;
    int linkCount = parcel.readInt();
    java.util.ArrayList<com.fenlario.common.api.response.mytrips.summary.Link> links;
    if (linkCount < 0) {
      links = null;
    } else {
      links = new java.util.ArrayList<com.fenlario.common.api.response.mytrips.summary.Link>(linkCount);
      for (int i = 0; i < linkCount; i++) {
        links.add(com.fenlario.common.api.response.mytrips.summary.Link$$Parcelable.read(parcel, identityMap));
      }
    }
    object.mLinkList = links;
    int pastCount = parcel.readInt();
    java.util.ArrayList<com.fenlario.common.api.response.mytrips.summary.OrderSummary> pastTrips;
    if (pastCount < 0) {
      pastTrips = null;
    } else {
      pastTrips = new java.util.ArrayList<com.fenlario.common.api.response.mytrips.summary.OrderSummary>(pastCount);
      for (int i = 0; i < pastCount; i++) {
        pastTrips.add(com.fenlario.common.api.response.mytrips.summary.OrderSummary$$Parcelable.read(parcel, identityMap));
      }
    }
    object.mPastTrips = pastTrips;
    // Errors are read after past trips to mirror write.
    object.mErrors = com.fenlario.common.api.response.API_RSAdapter$Errors$$Parcelable.read(parcel, identityMap);
    // Registers the finished object under the identity number the writer assigned, so later
    // records carrying that number resolve to this same instance.
    identityMap.put(identity, object);
    return object;
  }
}
