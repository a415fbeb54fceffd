/*
 * Moves a DirectLaunchActivity.CarTravelerAdvisoryMock through an Android Parcel as the insurance
 * string, then the legalLinks list, then five TravelerAdvisory strings. The list is written as a
 * count, or -1 for a null list, followed by each element as a presence flag and, when present, its
 * rel and href strings. The reader builds an ArrayList from that count, so the order of values on
 * both sides must stay in step.
 */
package com.fenlario.debug;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.api.response.car.booking.CarTravelerAdvisory$$PackageHelper;
import com.fenlario.api.response.car.details.LegalLink$$PackageHelper;
import com.fenlario.api.response.info.TravelerAdvisory$$PackageHelper;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

/**
 * An Android Parcelable and a Parceler ParcelWrapper at once; getParcel returns the wrapped mock.
 */
public class DirectLaunchActivity$CarTravelerAdvisoryMock$$Parcelable implements Parcelable, ParcelWrapper<DirectLaunchActivity.CarTravelerAdvisoryMock> {

/**
 * Must stay public, static and named CREATOR for Android to unparcel the wrapper.
 */
public static final DirectLaunchActivity$CarTravelerAdvisoryMock$$Parcelable.Creator CREATOR = new DirectLaunchActivity$CarTravelerAdvisoryMock$$Parcelable.Creator();
private DirectLaunchActivity.CarTravelerAdvisoryMock carTravelerAdvisoryMock$$0;

    /**
     * Reads one whole advisory from the Parcel's current position.
     */
    public DirectLaunchActivity$CarTravelerAdvisoryMock$$Parcelable(Parcel parcel$$3) {
    com.fenlario.debug.DirectLaunchActivity.CarTravelerAdvisoryMock carTravelerAdvisoryMock$$2;
    {
    carTravelerAdvisoryMock$$2 = readCom_fenlario_debug_DirectLaunchActivity$CarTravelerAdvisoryMock(parcel$$3);
    }
    carTravelerAdvisoryMock$$0 = carTravelerAdvisoryMock$$2;
    }

    /**
     * Holds the object by reference until writeToParcel runs.
     */
    public DirectLaunchActivity$CarTravelerAdvisoryMock$$Parcelable(DirectLaunchActivity.CarTravelerAdvisoryMock carTravelerAdvisoryMock$$4) {
    carTravelerAdvisoryMock$$0 = carTravelerAdvisoryMock$$4;
    }

    /**
     * All content goes through the single top-level write helper.
     */
    @Override
    public void writeToParcel(Parcel parcel$$5, int flags$$0) {
    {
    writeCom_fenlario_debug_DirectLaunchActivity$CarTravelerAdvisoryMock(carTravelerAdvisoryMock$$0, parcel$$5);
    }
    }

    /**
     * A new mock is built first, and then each parceled field is overwritten in writer order.
     */
    private com.fenlario.debug.DirectLaunchActivity.CarTravelerAdvisoryMock readCom_fenlario_debug_DirectLaunchActivity$CarTravelerAdvisoryMock(Parcel parcel$$6) {
    com.fenlario.debug.DirectLaunchActivity.CarTravelerAdvisoryMock carTravelerAdvisoryMock$$1 = new com.fenlario.debug.DirectLaunchActivity.CarTravelerAdvisoryMock();
    // The insurance string comes before the list, so the count is always the second value read.
    CarTravelerAdvisory$$PackageHelper.accessCarTravelerAdvisory$FS$insuranceInformation(carTravelerAdvisoryMock$$1, parcel$$6.readString());
    List<com.fenlario.api.response.car.details.LegalLink> list$$0;
    // Any negative count, not only -1, yields a null list, and zero gives an empty list.
    int count$$0 = parcel$$6.readInt();
    if (count$$0 < 0) {
    list$$0 = null;
    } else {
    // The rebuilt list is always a new ArrayList, whatever List type was written.
    list$$0 = new ArrayList<com.fenlario.api.response.car.details.LegalLink>();
    for (int i$$0 = 0; i$$0 < count$$0; i$$0++)     {
    // Each element has its own flag: -1 puts a null into the list so positions are kept, and
    // anything else reads rel then href. The sample mock's one link is written as 1, 1, rel, href,
    // so this loop runs once and adds a plain LegalLink.
    list$$0.add(parcel$$6.readInt() == -1 ? null : readCom_fenlario_api_response_car_details_LegalLink(parcel$$6));
    }
    }
    CarTravelerAdvisory$$PackageHelper.accessCarTravelerAdvisory$FS$legalLinks(carTravelerAdvisoryMock$$1, list$$0);
    // The five inherited strings follow in a fixed order: resort fee note, know-before-you-go,
    // booking rules, disclaimers, information message.
    TravelerAdvisory$$PackageHelper.accessTravelerAdvisory$FS$resortFeeNote(carTravelerAdvisoryMock$$1, parcel$$6.readString());
    TravelerAdvisory$$PackageHelper.accessTravelerAdvisory$FS$knowBeforeYouGo(carTravelerAdvisoryMock$$1, parcel$$6.readString());
    TravelerAdvisory$$PackageHelper.accessTravelerAdvisory$FS$bookingRules(carTravelerAdvisoryMock$$1, parcel$$6.readString());
    TravelerAdvisory$$PackageHelper.accessTravelerAdvisory$FS$disclaimers(carTravelerAdvisoryMock$$1, parcel$$6.readString());
    TravelerAdvisory$$PackageHelper.accessTravelerAdvisory$FS$informationMessage(carTravelerAdvisoryMock$$1, parcel$$6.readString());
    return carTravelerAdvisoryMock$$1;
    }

    /**
     * Produces the plain LegalLink type, so a LegalLinkMock element comes back as its base class.
     */
    private com.fenlario.api.response.car.details.LegalLink readCom_fenlario_api_response_car_details_LegalLink(Parcel parcel$$7) {
    com.fenlario.api.response.car.details.LegalLink legalLink$$0 = new com.fenlario.api.response.car.details.LegalLink();
    LegalLink$$PackageHelper.accessLegalLink$FS$rel(legalLink$$0, parcel$$7.readString());
    LegalLink$$PackageHelper.accessLegalLink$FS$href(legalLink$$0, parcel$$7.readString());
    return legalLink$$0;
    }

    private void writeCom_fenlario_debug_DirectLaunchActivity$CarTravelerAdvisoryMock(com.fenlario.debug.DirectLaunchActivity.CarTravelerAdvisoryMock carTravelerAdvisoryMock$$3, Parcel parcel$$9) {
    parcel$$9.writeString(CarTravelerAdvisory$$PackageHelper.accessCarTravelerAdvisory$FG$insuranceInformation(carTravelerAdvisoryMock$$3));
    // A null list writes only -1, and the reader maps any negative count to null.
    if (CarTravelerAdvisory$$PackageHelper.accessCarTravelerAdvisory$FG$legalLinks(carTravelerAdvisoryMock$$3) == null) {
    parcel$$9.writeInt(-1);
    } else {
    // The size is written before the elements, so the reader knows how many flag-and-link groups
    // to take.
    parcel$$9.writeInt(CarTravelerAdvisory$$PackageHelper.accessCarTravelerAdvisory$FG$legalLinks(carTravelerAdvisoryMock$$3).size());
    for (com.fenlario.api.response.car.details.LegalLink legalLink$$1 : CarTravelerAdvisory$$PackageHelper.accessCarTravelerAdvisory$FG$legalLinks(carTravelerAdvisoryMock$$3)) {
    // Null elements are kept as -1 entries rather than skipped, so the list length survives the
    // round trip.
    if (legalLink$$1 == null) {
    parcel$$9.writeInt(-1);
    } else {
    parcel$$9.writeInt(1);
    writeCom_fenlario_api_response_car_details_LegalLink(legalLink$$1, parcel$$9);
    }
    }
    }
    parcel$$9.writeString(TravelerAdvisory$$PackageHelper.accessTravelerAdvisory$FG$resortFeeNote(carTravelerAdvisoryMock$$3));
    parcel$$9.writeString(TravelerAdvisory$$PackageHelper.accessTravelerAdvisory$FG$knowBeforeYouGo(carTravelerAdvisoryMock$$3));
    parcel$$9.writeString(TravelerAdvisory$$PackageHelper.accessTravelerAdvisory$FG$bookingRules(carTravelerAdvisoryMock$$3));
    parcel$$9.writeString(TravelerAdvisory$$PackageHelper.accessTravelerAdvisory$FG$disclaimers(carTravelerAdvisoryMock$$3));
    parcel$$9.writeString(TravelerAdvisory$$PackageHelper.accessTravelerAdvisory$FG$informationMessage(carTravelerAdvisoryMock$$3));
    }

    /**
     * rel goes before href, and the reader assigns them in the same order.
     */
    private void writeCom_fenlario_api_response_car_details_LegalLink(com.fenlario.api.response.car.details.LegalLink legalLink$$2, Parcel parcel$$10) {
    parcel$$10.writeString(LegalLink$$PackageHelper.accessLegalLink$FG$rel(legalLink$$2));
    parcel$$10.writeString(LegalLink$$PackageHelper.accessLegalLink$FG$href(legalLink$$2));
    }

    /**
     * 0 means the content holds no file descriptors.
     */
    @Override
    public int describeContents() {
    return 0;
    }

    /**
     * Returns the wrapped or rebuilt mock.
     */
    @Override
    public DirectLaunchActivity.CarTravelerAdvisoryMock getParcel() {
    return carTravelerAdvisoryMock$$0;
    }

    /**
     * Factory reached through CREATOR; newArray returns an array of nulls.
     */
    static private final class Creator implements android.os.Parcelable.Creator {

    @Override
    public com.fenlario.debug.DirectLaunchActivity$CarTravelerAdvisoryMock$$Parcelable createFromParcel(Parcel parcel$$1) {
    return new com.fenlario.debug.DirectLaunchActivity$CarTravelerAdvisoryMock$$Parcelable(parcel$$1);
    }

    @Override
    public com.fenlario.debug.DirectLaunchActivity$CarTravelerAdvisoryMock$$Parcelable[] newArray(int size$$0) {
    return new com.fenlario.debug.DirectLaunchActivity$CarTravelerAdvisoryMock$$Parcelable[size$$0];
    }
}

}
