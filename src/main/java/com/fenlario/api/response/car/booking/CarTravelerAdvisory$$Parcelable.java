/*
 * Carries a CarTravelerAdvisory across an Android Parcel. writeToParcel flattens it into a fixed
 * sequence of strings and ints, and the Parcel constructor, reached through CREATOR, builds a new
 * advisory by reading the same sequence back. The insurance text and legal links are set directly
 * as same-package fields. The five inherited TravelerAdvisory strings go through
 * TravelerAdvisory$$PackageHelper, and the LegalLink parts go through LegalLink$$PackageHelper.
 * Reads and writes must keep the same order and count, or every later value lands in the wrong
 * field.
 */
package com.fenlario.api.response.car.booking;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.api.response.car.details.LegalLink;
import com.fenlario.api.response.car.details.LegalLink$$PackageHelper;
import com.fenlario.api.response.info.TravelerAdvisory$$PackageHelper;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class CarTravelerAdvisory$$Parcelable implements Parcelable, ParcelWrapper<CarTravelerAdvisory> {
    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to size arrays of them.
     */
    public static final Creator<CarTravelerAdvisory$$Parcelable> CREATOR = new Creator<CarTravelerAdvisory$$Parcelable>() {
        public CarTravelerAdvisory$$Parcelable createFromParcel(Parcel parcel) {
            return new CarTravelerAdvisory$$Parcelable(parcel);
        }

        public CarTravelerAdvisory$$Parcelable[] newArray(int size) {
            return new CarTravelerAdvisory$$Parcelable[size];
        }
    };
    private CarTravelerAdvisory carTravelerAdvisory;

    /**
     * Reads in exactly the order writeToParcel writes: insurance text, the link list, then
     * resortFeeNote, knowBeforeYouGo, bookingRules, disclaimers and informationMessage.
     */
    public CarTravelerAdvisory$$Parcelable(Parcel parcel) {
        ArrayList<LegalLink> legalLinks = null;
        this.carTravelerAdvisory = new CarTravelerAdvisory();
        this.carTravelerAdvisory.insuranceInformation = parcel.readString();
        // A size or marker of -1 stands for a null list or a null element
        int size = parcel.readInt();
        if (size >= 0) {
            legalLinks = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                // Any marker other than -1 is taken as a present link, whose rel and href are read
                // next.
                legalLinks.add(parcel.readInt() == -1 ? null : this.readLegalLink(parcel));
            }
        }
        this.carTravelerAdvisory.legalLinks = legalLinks;
        TravelerAdvisory$$PackageHelper.accessTravelerAdvisory$FS$resortFeeNote(this.carTravelerAdvisory, parcel.readString());
        TravelerAdvisory$$PackageHelper.accessTravelerAdvisory$FS$knowBeforeYouGo(this.carTravelerAdvisory, parcel.readString());
        TravelerAdvisory$$PackageHelper.accessTravelerAdvisory$FS$bookingRules(this.carTravelerAdvisory, parcel.readString());
        TravelerAdvisory$$PackageHelper.accessTravelerAdvisory$FS$disclaimers(this.carTravelerAdvisory, parcel.readString());
        TravelerAdvisory$$PackageHelper.accessTravelerAdvisory$FS$informationMessage(this.carTravelerAdvisory, parcel.readString());
    }

    /**
     * Wraps the given advisory as is; its fields are read only when writeToParcel runs, and a null
     * advisory fails there.
     */
    public CarTravelerAdvisory$$Parcelable(CarTravelerAdvisory advisory) {
        this.carTravelerAdvisory = advisory;
    }

    /**
     * 0 signals that no file descriptors are among the written values.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * For links [A, null], the list part is written as 2, 1, A.rel, A.href, -1.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.carTravelerAdvisory.insuranceInformation);
        if (this.carTravelerAdvisory.legalLinks == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(this.carTravelerAdvisory.legalLinks.size());
            for (LegalLink link : this.carTravelerAdvisory.legalLinks) {
                if (link == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    this.writeLegalLink(link, parcel);
                }
            }
        }

        parcel.writeString(TravelerAdvisory$$PackageHelper.accessTravelerAdvisory$FG$resortFeeNote(this.carTravelerAdvisory));
        parcel.writeString(TravelerAdvisory$$PackageHelper.accessTravelerAdvisory$FG$knowBeforeYouGo(this.carTravelerAdvisory));
        parcel.writeString(TravelerAdvisory$$PackageHelper.accessTravelerAdvisory$FG$bookingRules(this.carTravelerAdvisory));
        parcel.writeString(TravelerAdvisory$$PackageHelper.accessTravelerAdvisory$FG$disclaimers(this.carTravelerAdvisory));
        parcel.writeString(TravelerAdvisory$$PackageHelper.accessTravelerAdvisory$FG$informationMessage(this.carTravelerAdvisory));
    }

    /**
     * Only rel and href are carried, in that order, matching writeLegalLink.
     */
    private LegalLink readLegalLink(Parcel parcel) {
        LegalLink link = new LegalLink();
        LegalLink$$PackageHelper.accessLegalLink$FS$rel(link, parcel.readString());
        LegalLink$$PackageHelper.accessLegalLink$FS$href(link, parcel.readString());
        return link;
    }

    private void writeLegalLink(LegalLink link, Parcel parcel) {
        parcel.writeString(LegalLink$$PackageHelper.accessLegalLink$FG$rel(link));
        parcel.writeString(LegalLink$$PackageHelper.accessLegalLink$FG$href(link));
    }

    public CarTravelerAdvisory getParcel() {
        return this.carTravelerAdvisory;
    }
}
