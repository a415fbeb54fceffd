/*
 * Sends a DirectLaunchActivity.LegalLinkMock through an Android Parcel as two strings, rel then
 * href, and builds a LegalLinkMock from them. The writer and reader must keep that order, since
 * both values are strings and a swap would pass unnoticed.
 */
package com.fenlario.debug;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.api.response.car.details.LegalLink$$PackageHelper;

import org.parceler.ParcelWrapper;

/**
 * An Android Parcelable and a Parceler ParcelWrapper; getParcel returns the wrapped mock.
 */
public class DirectLaunchActivity$LegalLinkMock$$Parcelable implements Parcelable, ParcelWrapper<DirectLaunchActivity.LegalLinkMock> {

/**
 * Android finds the factory through this public static CREATOR field.
 */
public static final DirectLaunchActivity$LegalLinkMock$$Parcelable.Creator CREATOR = new DirectLaunchActivity$LegalLinkMock$$Parcelable.Creator();
private DirectLaunchActivity.LegalLinkMock legalLinkMock$$0;

    /**
     * Reads two strings at the Parcel's current position.
     */
    public DirectLaunchActivity$LegalLinkMock$$Parcelable(Parcel parcel$$3) {
    com.fenlario.debug.DirectLaunchActivity.LegalLinkMock legalLinkMock$$2;
    {
    legalLinkMock$$2 = readCom_fenlario_debug_DirectLaunchActivity$LegalLinkMock(parcel$$3);
    }
    legalLinkMock$$0 = legalLinkMock$$2;
    }

    /**
     * Holds the object by reference for writing.
     */
    public DirectLaunchActivity$LegalLinkMock$$Parcelable(DirectLaunchActivity.LegalLinkMock legalLinkMock$$3) {
    legalLinkMock$$0 = legalLinkMock$$3;
    }

    @Override
    public void writeToParcel(Parcel parcel$$4, int flags$$0) {
    {
    writeCom_fenlario_debug_DirectLaunchActivity$LegalLinkMock(legalLinkMock$$0, parcel$$4);
    }
    }

    /**
     * The constructor's sample values are replaced by the strings read, and a null written for
     * either comes back as null.
     */
    private com.fenlario.debug.DirectLaunchActivity.LegalLinkMock readCom_fenlario_debug_DirectLaunchActivity$LegalLinkMock(Parcel parcel$$5) {
    com.fenlario.debug.DirectLaunchActivity.LegalLinkMock legalLinkMock$$1 = new com.fenlario.debug.DirectLaunchActivity.LegalLinkMock();
    LegalLink$$PackageHelper.accessLegalLink$FS$rel(legalLinkMock$$1, parcel$$5.readString());
    LegalLink$$PackageHelper.accessLegalLink$FS$href(legalLinkMock$$1, parcel$$5.readString());
    return legalLinkMock$$1;
    }

    /**
     * Parcel.writeString accepts null, so neither field needs a presence flag.
     */
    private void writeCom_fenlario_debug_DirectLaunchActivity$LegalLinkMock(com.fenlario.debug.DirectLaunchActivity.LegalLinkMock legalLinkMock$$1, Parcel parcel$$6) {
    parcel$$6.writeString(LegalLink$$PackageHelper.accessLegalLink$FG$rel(legalLinkMock$$1));
    parcel$$6.writeString(LegalLink$$PackageHelper.accessLegalLink$FG$href(legalLinkMock$$1));
    }

    /**
     * 0 means no file descriptors.
     */
    @Override
    public int describeContents() {
    return 0;
    }

    /**
     * Returns the wrapped or rebuilt mock.
     */
    @Override
    public DirectLaunchActivity.LegalLinkMock getParcel() {
    return legalLinkMock$$0;
    }

    /**
     * Factory used through CREATOR; newArray returns nulls.
     */
    static private final class Creator implements android.os.Parcelable.Creator {

    @Override
    public com.fenlario.debug.DirectLaunchActivity$LegalLinkMock$$Parcelable createFromParcel(Parcel parcel$$1) {
    return new com.fenlario.debug.DirectLaunchActivity$LegalLinkMock$$Parcelable(parcel$$1);
    }

    @Override
    public com.fenlario.debug.DirectLaunchActivity$LegalLinkMock$$Parcelable[] newArray(int size$$0) {
    return new com.fenlario.debug.DirectLaunchActivity$LegalLinkMock$$Parcelable[size$$0];
    }
}

}
